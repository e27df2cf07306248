package com.basic.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Connection events and messages that MqttService hands to its registered client. Message bodies
 * are the Arrays.toString text of the raw bytes.
 */
public interface MqttReceiver extends IInterface {

	void onConnected() throws RemoteException;

	void onDisconnected() throws RemoteException;

	void onPublish(String topic, String body) throws RemoteException;

	void onFailure(String value) throws RemoteException;

	abstract class Stub extends Binder implements MqttReceiver {
		private static final String DESCRIPTOR = "com.basic.api.MqttReceiver";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static MqttReceiver asInterface(IBinder obj) {
			return obj == null ? null : (MqttReceiver) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
