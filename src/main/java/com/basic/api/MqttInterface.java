package com.basic.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The MqttService binding that TFPush drives: host, user, client id and topics are set first,
 * then connect logs in and subscribes. AIDL-style interface; the service runs in the app's
 * process, so asInterface returns the service's own binder object.
 */
public interface MqttInterface extends IInterface {

	void setHost(String host, int port) throws RemoteException;

	void setKeepAlive(int time) throws RemoteException;

	void setUser(String id, String pwd) throws RemoteException;

	void connect(MqttCallback callback) throws RemoteException;

	void sendMessage(String topic, String jsonData, MqttCallback callback) throws RemoteException;

	void setNickNameMsg(String topic, String content) throws RemoteException;

	void setClientId(String clientId) throws RemoteException;

	void unSubscribeTopic(String topic) throws RemoteException;

	void subscribeTopic(MqttCallback callback, String topic) throws RemoteException;

	void disConnect() throws RemoteException;

	void registReceiver(MqttReceiver receiver) throws RemoteException;

	abstract class Stub extends Binder implements MqttInterface {
		private static final String DESCRIPTOR = "com.basic.api.MqttInterface";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static MqttInterface asInterface(IBinder obj) {
			return obj == null ? null : (MqttInterface) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
