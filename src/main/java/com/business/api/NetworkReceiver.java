package com.business.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.basic.api.MqttService;
import com.business.util.LogUtil;

/**
 * Registered by MqttService for connectivity changes and screen-on. When the network is up it
 * asks the service to log in again (ACTION_LOGIN), which the service skips while logged in or
 * kicked out.
 */
public class NetworkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			LogUtil.log("network up: " + intent.getAction());
			Intent login = new Intent(context, MqttService.class);
			login.setAction(MqttService.ACTION_LOGIN);
			context.startService(login);
		}
	}
}
