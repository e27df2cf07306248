package com.basic.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Result of one service call (connect, send). AIDL-style interface; the service runs in the
 * app's process, so the Stub is handed over as a local object.
 */
public interface MqttCallback extends IInterface {

	void onSuccess(String data) throws RemoteException;

	void onFailure(String data) throws RemoteException;

	abstract class Stub extends Binder implements MqttCallback {
		private static final String DESCRIPTOR = "com.basic.api.MqttCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static MqttCallback asInterface(IBinder obj) {
			return obj == null ? null : (MqttCallback) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
