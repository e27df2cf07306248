/*
 * Binder-side receiver for the MQTT service: connection events become online and offline
 * broadcasts, and each publish is decoded and routed by its topic suffix. A body is the
 * Arrays.toString text of bytes holding a compressed message pack, which is parsed into a message
 * list. Messages on a "-m" topic are checked only for the kick-out type; others are de-duplicated
 * when a batch holds one message, passed to the optional store and broadcast by suffix.
 */
package com.business.api;

import android.content.Context;
import android.content.Intent;

import basic.ProtbufClient;

import com.basic.api.MqttReceiver;
import com.basic.api.MqttService;
import com.business.decoder.PackUtil;
import com.business.model.BroadCastManager;
import com.business.model.IStore;
import com.business.util.LogUtil;
import com.business.util.MessageUniqueUtil;

import java.io.IOException;

public class Receiver extends MqttReceiver.Stub {

	private Context context;
	/**
	 * May be null, in which case nothing is stored; TFPush replaces it through setiStore.
	 */
	private IStore iStore;
	
	public Receiver (Context context, IStore iStore) {
		this.context = context;
		this.iStore = iStore;
	}

	@Override
	public void onConnected() {
		LogUtil.log("onConnected");
		BroadCastManager.sendOnlineMsg(context);
	}
	
	public void setiStore(IStore iStore) {
		this.iStore = iStore;
	}

	@Override
	public void onDisconnected() {
		LogUtil.log("onDisconnected");
		BroadCastManager.sendOfflineMsg(context);
	}

	@Override
	public void onPublish(String topic, String body) {
		try {
			// "[8, -1]" becomes the bytes 8 and -1.
			String[] strs = body.substring(1, body.length() - 1).split(", ");
			byte[] b = new byte[strs.length];
			for (int i = 0; i < strs.length; i++) {
				b[i] = Byte.valueOf(strs[i]);
			}
			LogUtil.log("Data Coming " + b.length);
			ProtbufClient.MsgsPack pack = ProtbufClient.MsgsPack.parseFrom(b);
			// The pack's compression flag and raw body go to PackUtil.uncompress before the
			// message list is parsed.
			ProtbufClient.Msgs msgs = ProtbufClient.Msgs.parseFrom(PackUtil.uncompress(pack.getCompressMsg(), pack.getBody().toByteArray()));
			String topicStr = topic.toString();
			
			// Control-topic messages are never stored or broadcast as data; the first entry of
			// type 6002 sends the kick-out broadcast, resets TFPush's login flags and starts
			// MqttService with the kick-out action.
			if(topicStr.endsWith("-m")) {
				for(ProtbufClient.ClientMsg msg : msgs.getMsgListList()) {
					if(6002 == msg.getMtype()) {
						BroadCastManager.sendKickoutMsg(context);
						
						TFPush.getInstance().kickOut();
						
						Intent intent = new Intent(context, MqttService.class);
						intent.setAction("com.basic.api.MqttService.action_kick_out");
						context.startService(intent);
						
						break;
					}
				}
				return;
			}
			// check repeat msgId
			if (msgs.getMsgListCount() == 1 ) {
				ProtbufClient.ClientMsg msg = msgs.getMsgList(0);
				String msgId = msg.getMsgid();
				if(MessageUniqueUtil.isExist(msgId)) {
					LogUtil.log("repeat msg: " + msgId);
					return;
				} 
				MessageUniqueUtil.cacheData(msgId);
			}
				
			
			if (iStore != null) {
				// A rejected insert drops the batch before any broadcast.
				if(!iStore.insertData(msgs)) {
					LogUtil.log("Data Store failure");
					return;
				}
			}
			LogUtil.log(topicStr + ": " + msgs.getMsgListCount());
			
			if(topicStr.endsWith("-b")) {
				BroadCastManager.sendNotifyMsg(context, msgs);
				return;
			}
			
			if(topicStr.endsWith("-p")) {
				BroadCastManager.sendPersonalMsg(context, msgs);
				return;
			}
	
			// Topics ending in none of these suffixes are stored but not broadcast.
			if (topicStr.endsWith("-s")) {
				BroadCastManager.sendSingleMsg(context, msgs);
			}
				
		} catch (IOException e) {
			LogUtil.log("Data parser Exception");
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String value) {
		LogUtil.log("onFailure: " + value);
	}

}
