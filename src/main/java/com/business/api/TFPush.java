/*
 * Process-wide singleton facade over the bound MqttService. init binds the service, converts its
 * binder into MqttInterface and registers a Receiver for incoming data; login runs on a new thread
 * that waits up to TIMEOUT for that binding, pushes host, user, nickname and the subscription list
 * through the binder, then connects. Login state is kept in a nullable Boolean plus isLogining,
 * which logout, kickOut and the connect callbacks reset. Sent messages and subscriptions depend on
 * the ClientType and SubscriberPolicy values given before login.
 */
package com.business.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.basic.api.MqttCallback;
import com.basic.api.MqttInterface;
import com.basic.api.MqttService;
import com.business.model.ClientType;
import com.business.model.IStore;
import com.business.model.MessageFactory;
import com.business.model.SubscriberPolicy;
import com.business.model.SubscriberType;
import com.business.util.LogUtil;
import com.business.util.Utils;

import java.util.Arrays;

import org.fusesource.mqtt.client.Callback;

public class TFPush implements ITFPush {
	
	private String ip = "10.7.14.201";
	private int port = 8993;
	
	private ServiceConnection conn;
	
	private Receiver 	mReceiver;
	/**
	 * null means logged out or a login in progress, true means connected, false means the last
	 * attempt failed.
	 */
	private Boolean isLogined = null;
	private boolean isLogining;
	
	private IStore iStore;
	private SubscriberPolicy[] subscriberPolicies;
	private boolean isInited = false;
	/**
	 * Zero-length array used only as the monitor through which onServiceConnected wakes a login
	 * thread waiting for the binding.
	 */
	private byte[] initLock = new byte[0];
	
	private ClientType clientType = ClientType.LJ;
	
	private String mNickName;
	private String mUserName;
	private String mPassword;
	
	/**
	 * Kept together with the user, password and nickname so reLogin can repeat the last login.
	 */
	private Callback mCallback;
	
	private int TIMEOUT = 10*1000;
	/**
	 * setKeepAlive doubles its argument, so setKeepAlive(30) stores 60.
	 */
	private int keepAlive = 60;
	
	private Context context;
	private MqttInterface iMqtt;
	
	/**
	 * Destination for sendPersonalMessage; login replaces it when a PERSONAL policy is present.
	 */
	private ClientType chatClient = ClientType.LJ;
	private TFPush() {
	}
	
	public static TFPush getInstance() {
		return Instance.push;
	}
	
	/**
	 * Holder class: the instance is created when getInstance first touches it, and the JVM runs
	 * that initialisation once.
	 */
	static class Instance {
		static TFPush push = new TFPush();
	}
	

	@Override
	public void login(String user, String password, String nickName, ClientType clientType) {
		login(user, password, nickName, clientType, null);
	}

	@Override
	public void login(String user, String password, ClientType clientType) {
		login(user, password, clientType, null);
	}
	
	/**
	 * The user name doubles as the nickname.
	 */
	@Override
	public void login(String user, String password, ClientType clientType, Callback callback) {
		login(user, password, user, clientType, callback);
	}

	/**
	 * Arguments are stored before the early return so reLogin can reuse them; when already logged
	 * in, the callback succeeds at once without reconnecting.
	 */
	@Override
	public synchronized void login(final String user, final String password, final String nickName, final ClientType clientType,
			final Callback callback) {
		
		this.clientType = clientType;
		mNickName = nickName;
		mUserName = user;
		mPassword = password;
		mCallback = callback;
		
		if(isLogined != null && isLogined) {
			if(mCallback != null)
			mCallback.onSuccess(null);
			return;
		}
		
		LogUtil.log("connect: " + ip + "\n" + mUserName);
		isLogining = true;
		
		new Thread() {
			public void run() {
				isLogining = true;
				isLogined = null;
				
				// Waits only if the service has not bound yet; after TIMEOUT without a binding
				// iMqtt stays null and the thread returns without calling the callback.
				synchronized (initLock) {
					if(!isInited ) {
						try {
							initLock.wait(TIMEOUT);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				if(iMqtt == null) {
					isLogining = false;
					LogUtil.log("init failed");
					return;
				}
				try {
					iMqtt.setHost(ip, port);
					iMqtt.setKeepAlive((short) keepAlive);
					iMqtt.setUser(user, password);
					// The client id comes from Utils, not from the login arguments.
					iMqtt.setClientId(Utils.getClientID());
					
					String nickData;
					if(TextUtils.isEmpty(nickName)) 
						nickData = mUserName;
					else 
						nickData = nickName;
					
					iMqtt.setNickNameMsg(clientType.getAndroidClient(), nickData);
					
					// With android client A, common client C and one policy of value v whose
					// client type D differs, the list is "A-m,Av,Cv,Ev", where E is D's common
					// client.
					StringBuilder subscribeSets = new StringBuilder();
					String mainTopic = clientType.getAndroidClient() + "-m";
					
					subscribeSets.append(mainTopic);
					if(subscriberPolicies != null) {
						int count = subscriberPolicies.length;
						for(int i = 0; i < count; i++ ) {
							SubscriberType subscriberType = subscriberPolicies[i].getSubscriberType();
							ClientType policyClientType = subscriberPolicies[i].getClientType();
							
							
							if(subscriberType == SubscriberType.PERSONAL) {
								// If several PERSONAL policies are given, the last one decides
								// chatClient.
								chatClient = policyClientType != null ? policyClientType : clientType;
							}
							
							String type = subscriberType.getValue();
							subscribeSets.append(",").append(clientType.getAndroidClient() + type);
							subscribeSets.append(",").append(clientType.getCommonClient() + type);
							
							if(policyClientType != null && ! policyClientType.equals(clientType))
							subscribeSets.append(",").append(policyClientType.getCommonClient() + type);

						}
					}
					
					String subscriberStr  = subscribeSets.toString();
					
					// Topics are handed over before connect so the service subscribes them as part
					// of the connection.
					iMqtt.subscribeTopic(null, subscriberStr);
					iMqtt.connect(new MqttCallback.Stub() {
						
						@Override
						public void onSuccess(String data) throws RemoteException {
							LogUtil.log("login success!");
							isLogining = false;
							isLogined = true;
							if(callback != null) {
								callback.onSuccess(null);
							}
						}
						
						@Override
						public void onFailure(String data) throws RemoteException {
							LogUtil.log(data);
							isLogining = false;
							isLogined = false;
							if(callback != null){
								callback.onFailure(new Throwable(data));
							}
						}
					});
				} catch (RemoteException e) {
					e.printStackTrace();
					isLogining = false;
					isLogined = false;
					if(callback != null){
						callback.onFailure(e);
					}
				}
			}

		}.start();
	}
	
	@Override
	public void logout() {
		logout(null) ;
	}
	
	/**
	 * Flags are cleared first; after one second the disconnect happens only if no new login has
	 * started or succeeded meanwhile.
	 */
	@Override
	public void logout(Callback<Void> callBack) {
		isLogined = null;
		isLogining = false; 
		if(iMqtt != null) {
			new Thread() {
				public void run() {
					super.run();
					SystemClock.sleep(1000);
					if(isLogining || (isLogined != null && isLogined)) return;
					try {
						iMqtt.disConnect();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				};
			}.start();
		} else {
			if(callBack != null)
				callBack.onSuccess(null);
		}
	}
	
	/**
	 * Called by Receiver on a kick-out message; it resets the flags without disconnecting.
	 */
	public void kickOut() {
		isLogined = null;
		isLogining = false;
	}
	
	@Override
	public void setSubscribeTopics(SubscriberPolicy... subscribers) {
		// Null or empty input keeps the previous policies; new ones take effect at the next login.
		if(subscribers == null || subscribers.length == 0) return;
		
		subscriberPolicies = subscribers;
	}

	@Override
	@Deprecated
	public void subscriber(SubscriberPolicy... subscribers) {
	}

	@Override
	public void unSubscriber(SubscriberType type) {
		// Only while logged in; removes both the android and the common topic for the type.
		if(isLogined == null || ! isLogined) return;
		if(type == null) return;
		
		

		String typeS = type.getValue();
		
		try {
			iMqtt.unSubscribeTopic(clientType.getAndroidClient() + typeS);
			iMqtt.unSubscribeTopic(clientType.getCommonClient() + typeS);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setStorePolicy(IStore iStore) {
		this.iStore = iStore;
		// The receiver created by init got the store of that moment, so a later store is pushed to
		// it here.
		if(mReceiver != null) mReceiver.setiStore(iStore);
	}

	@Override
	public void init(Context context) {
		this.context = context;
		mReceiver = new Receiver(context, iStore);
		
		LogUtil.log("a: " + context.getApplicationInfo().processName + "-- " + android.os.Process.myPid());
		
		conn = new ServiceConnection() {
			
			@Override
			public void onServiceDisconnected(ComponentName name) {
				LogUtil.log("onServiceDisconnected");
			}
			
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				LogUtil.log("onServiceConnected");
				// Registering the receiver routes service events to Receiver; the notify then
				// wakes a login thread waiting on initLock.
				iMqtt = MqttInterface.Stub.asInterface(service);
				try {
					iMqtt.registReceiver(mReceiver);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				
				synchronized(initLock) {
					isInited = true;
					initLock.notify();
				}
			}
		};
		
		try {
			Intent intent = new Intent(context, MqttService.class);
			context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setHost(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}
	
	@Override
	public  void setTLSHost(String ip, int port) {
		this.ip = "tls://" + ip;
		this.port = port;
	}

	@Override
	public void setKeepAlive(int second) {
		this.keepAlive = second * 2;
	}

	@Override
	public  void sendPersonalMessage(String json, String toUser, boolean isFile,
			final Callback callback) {
		assert callback != null : "callback is null!";
		
		byte[] data = MessageFactory.buildPersonalMsg(json, toUser, isFile);
		try {
			// The message bytes travel as Arrays.toString text to chatClient's common topic.
			iMqtt.sendMessage(chatClient.getCommonClient(), Arrays.toString(data), new MqttCallback.Stub() {

				@Override
				public void onSuccess(String data) throws RemoteException {
					callback.onSuccess(data);
				}
				
				@Override
				public void onFailure(String data) throws RemoteException {
					LogUtil.log(data);
					callback.onFailure(new Throwable(data));
				}
			});
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sendPersonalMessage(String json, String toUser, Callback callback) {
		sendPersonalMessage(json, toUser, false, callback);
	}

	
	@Override
	public void enableDebug(boolean isEnable) {
		LogUtil.DEBUG = isEnable;
	}
	
	
	@SuppressWarnings("unused")
	private void setNickName(String mainTopic, String nickName) {
		
	}

	
	@Override
	public synchronized void reLogin() {
		// Skipped while a login is running or when no user has logged in before.
		if(! isLogining && ! TextUtils.isEmpty(mUserName)) {
			login(mUserName, mPassword, mNickName, clientType, mCallback);
		}
	}

	@Override
	public void setReLoginCount(int count) {
		
	}
}
