/*
 * Sends push events as local broadcasts that only reach receivers registered in this app process
 * through LocalBroadcastManager. Each action string names one event kind. The personal, single,
 * group and notify senders attach the received Msgs under PushKey.DATA. The online, offline and
 * kickout events pass null, so their intents carry no data extra and receivers must not expect
 * one.
 */
package com.business.model;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import basic.ProtbufClient.Msgs;

public class BroadCastManager {
	public final static String ACTION_PERSONAL = "tf_push_personal_action";
	public final static String ACTION_SINGLE = "tf_push_single_action";
	public final static String ACTION_GROUP = "tf_push_group_action";
	public final static String ACTION_BROADCAST = "tf_push_broadcast_action";
	public final static String ACTION_OFFLINE = "tf_push_offline_action";
	public final static String ACTION_ONLINE = "tf_push_online_action";
	public final static String ACTION_KICKOUT = "tf_push_kickout_action";

	public static void sendBroadcast(Context context, String action, Msgs msgs) {
		Intent intent = new Intent(action);
		// A null msgs leaves out the extra rather than storing a null value.
		if (msgs != null)
			intent.putExtra(PushKey.DATA, msgs);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	public static void sendPersonalMsg(Context context, Msgs msgs) {
		sendBroadcast(context, ACTION_PERSONAL, msgs);
	}

	public static void sendSingleMsg(Context context, Msgs msgs) {
		sendBroadcast(context, ACTION_SINGLE, msgs);
	}

	public static void sendGroupMsg(Context context, Msgs msgs) {
		sendBroadcast(context, ACTION_GROUP, msgs);
	}

	public static void sendNotifyMsg(Context context, Msgs msgs) {
		sendBroadcast(context, ACTION_BROADCAST, msgs);
	}

	public static void sendOnlineMsg(Context context) {
		sendBroadcast(context, ACTION_ONLINE, null);
	}

	public static void sendOfflineMsg(Context context) {
		sendBroadcast(context, ACTION_OFFLINE, null);
	}

	public static void sendKickoutMsg(Context context) {
		sendBroadcast(context, ACTION_KICKOUT, null);
	}
}
