/*
 * Keeps connection settings, builds a fusesource MQTT client and drives one login at a time:
 * connect on the connection's dispatch queue, subscribe to the configured topics, then publish a
 * nickname message. Failed connects are retried by reConnect on a background thread after
 * loginDelay, up to loginCount times, and loginGeneration lets a newer login or disConnect cancel
 * a retry that is still sleeping. Host, user and topics must be set before login(callback); the
 * long login overload sets them all itself. Message bodies travel as the Arrays.toString text of a
 * byte array, which sendMessage parses back into bytes.
 */
package com.business.api;

import android.os.SystemClock;
import android.text.TextUtils;

import com.business.model.MessageFactory;
import com.business.util.LogUtil;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.UUID;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.hawtdispatch.DispatchQueue;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;

public class MqttApi {
	private String userName;
	private String password;
	private String clientId;
	private String ip;
	private int port;

	private MQTT mqtt;
	private CallbackConnection connection;
	private Listener receiver;
	private Topic[] topic;

	/**
	 * isLogined turns true only after subscription succeeds; isLogining blocks overlapping login
	 * and reConnect calls while an attempt is running.
	 */
	private volatile boolean isLogined;
	private volatile boolean isLogining;

	private DispatchQueue queue;

	/**
	 * Failed attempts since the last login; login resets it to 0, and so do both subscribe
	 * outcomes.
	 */
	private volatile int currentLoginCount;

	/**
	 * Bumped by each login and disConnect; a retry thread captures it before sleeping and connects
	 * only if it is unchanged when it wakes.
	 */
	private volatile int loginGeneration;

	private String nickName;
	private String nickTopic;
	
	private String mqttVersion = "3.1.1";
	/**
	 * With these values a login makes at most 11 connect attempts (the first plus 10 retries),
	 * each retry starting 10 seconds after the previous failure.
	 */
	private int loginCount = 10;
	private int loginDelay = 10 * 1000;
	private short keepAlive = 30;

	public MqttApi(Listener receiver) {
		this.receiver = receiver;
		// A random UUID with its dashes removed, giving 32 hex characters; setClientId can replace
		// it.
		clientId  = UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * Builds a fresh client each time, so the latest user, password and host are used; both
	 * attempt limits are 0 so the library does not retry by itself and reConnect controls retries.
	 * A bad host URI is only printed, and the host stays unset.
	 */
	private void initMqtt() {
		isLogined = false;
		mqtt = new MQTT();
		mqtt.setReconnectAttemptsMax(0);
		mqtt.setConnectAttemptsMax(0);
		
		mqtt.setVersion(mqttVersion);

		mqtt.setClientId(clientId);
		mqtt.setKeepAlive(keepAlive);

		mqtt.setUserName(userName);
		mqtt.setPassword(password);

		try {
			mqtt.setHost(ip, port);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public void setHost(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}
	
	public void resetLoginStatus() {
		isLogined = false;
		isLogining = false;
	}
	
	public void setKeepAlive(int ka) {
	}

	public void setUser(String user, String password) {
		userName = user;
		// A null or empty password is replaced with "0".
		this.password = TextUtils.isEmpty(password) ? "0" : password;
	}

	public void setClientId(String id) {
		if (!TextUtils.isEmpty(id)) {
			this.clientId = id;
		}
	}

	/**
	 * A previous connection first gets a listener that does nothing, so its disconnect and failure
	 * events no longer reach receiver, and is then disconnected before the new connection is
	 * created.
	 */
	private void connect(final BusinessCallback callback) {
		if(connection != null) {
			connection.listener(new Listener() {
				@Override
				public void onFailure(Throwable value) {
				}
				
				@Override
				public void onDisconnected() {
				}
				
				@Override
				public void onConnected() {
				}
				
				@Override
				public void onPublish(UTF8Buffer topic, Buffer body, Runnable ack) {
				}
			});
			connection.disconnect(null);
		}
		LogUtil.log(currentLoginCount + " ：reConnect");
		isLogining = true;
		connection = mqtt.callbackConnection();
		if (receiver != null) {
			connection.listener(receiver);
		}
		queue = connection.getDispatchQueue();
		queue.execute(new Runnable() {
			@Override
			public void run() {
				connection.connect(new Callback<Void>() {

					@Override
					public void onSuccess(Void value) {
						LogUtil.log("login success");
						subscribeTopic(callback);
					}

					@Override
					public void onFailure(Throwable value) {
						isLogining = false;
						if (callback != null) {
							// Failure is reported only on the final attempt: with loginCount 10,
							// attempts with counts 0 to 9 fail silently, count 10 reports, and the
							// next reConnect raises the count to 11 and stops.
							if (currentLoginCount == loginCount) {
								callback.onFailure("connect failure " + currentLoginCount);
							}
						}
						reConnect(callback);
					}
				});
			}
		});
	}

	/**
	 * onFailure clears isLogining before calling here, so the check passes on retries. The sleep
	 * runs outside the lock, and connect runs inside it only if no login or disConnect happened
	 * meanwhile.
	 */
	public synchronized void reConnect(final BusinessCallback callback) {
		if(isLogining) {
			return;
		}
		++currentLoginCount;
		if(currentLoginCount > loginCount) {
			return;
		}
		final int generation = loginGeneration;
		new Thread() {
			public void run() {
				super.run();
				initMqtt();
				SystemClock.sleep(loginDelay );
				synchronized (MqttApi.this) {
					if (generation == loginGeneration) {
						connect(callback);
					}
				}
			};
		}.start();
		
	
	}


	/**
	 * Does nothing without a user name or while a login is active or finished; bumping the
	 * generation cancels any sleeping retry thread.
	 */
	public synchronized void login(final BusinessCallback callback) {
		if (isLogined || isLogining || TextUtils.isEmpty(userName)) {
			return;
		}
		++loginGeneration;
		
		currentLoginCount = 0;

		initMqtt();
		connect(callback);
	}

	
	public synchronized void login(String ip, int port, String userName, String password, String nickName , String nickTopic, String subscriber,
			final BusinessCallback callback) {
		if (isLogined || isLogining) {
			return;
		}
		++loginGeneration;

		setClientId(clientId);
		setHost(ip, port);
		setUser(userName, password);
		setSubscriberTopic(subscriber);
		setNickNameMsg(nickTopic, nickName);

        currentLoginCount = 0;
		initMqtt();
		connect(callback);
	}

	/**
	 * Splits on commas without trimming, so "a-m,a-p" gives two at-least-once topics. A null or
	 * empty string leaves topic null, and subscribeTopic then fails the login.
	 */
	public void setSubscriberTopic(String ts) {
		topic = null;
		// init subscriber
		if (!TextUtils.isEmpty(ts)) {
			String[] ss = ts.split(",");
			topic = new Topic[ss.length];
			for (int i = 0; i < topic.length; i++) {
				LogUtil.log(ss[i]);
				topic[i] = new Topic(ss[i], QoS.AT_LEAST_ONCE);
			}
		}
	}

	/**
	 * Success marks the client logged in, resets the retry counter and sends the nickname; a
	 * subscribe failure resets the counter and does not retry.
	 */
	private void subscribeTopic(final BusinessCallback callback) {
		if (queue == null || topic == null) {
			isLogining = false;
			if (callback != null) {
				callback.onFailure("subscribe failure");
			}
			return;
		}
		queue.execute(new Runnable() {
			@Override
			public void run() {
				connection.subscribe(topic, new Callback<byte[]>() {

					@Override
					public void onSuccess(byte[] value) {
						isLogining = false;
						isLogined = true;
						currentLoginCount = 0;
						LogUtil.log("subscribe success");
						sendNickName();
						if (callback != null) {
							callback.onSuccess(null);
						}
					}

					@Override
					public void onFailure(Throwable value) {
						isLogining = false;
						currentLoginCount = 0;
						if (callback != null) {
							callback.onFailure("subscribe failure");
						}
					}
				});

			}
		});
	}

	/**
	 * If nothing has connected yet (queue null) success is reported at once; otherwise the
	 * disconnect runs on the connection's queue.
	 */
	public void disConnect(final BusinessCallback bcallback) {
		isLogined = false;
		++loginGeneration;
		final Callback<Void> callback = new Callback<Void>() {

			@Override
			public void onSuccess(Void value) {
				if (bcallback != null) {
					bcallback.onSuccess(null);
				}

			}

			@Override
			public void onFailure(Throwable value) {
				if (bcallback != null) {
					bcallback.onFailure("disconnect failure");
				}
			}
		};
		
		if(queue == null) {
			callback.onSuccess(null);
			return;
		}
		
		queue.execute(new Runnable() {

			@Override
			public void run() {
				connection.disconnect(callback);
			}
		});
	}

	/**
	 * Needs an existing connection queue; the result of the unsubscribe is ignored.
	 */
	public void unSubscribeTopic(final String topic) {
		if (queue == null || TextUtils.isEmpty(topic)) {
			return;
		}
		final UTF8Buffer[] topics = { UTF8Buffer.utf8(topic) };
		queue.execute(new Runnable() {
			@Override
			public void run() {
				connection.unsubscribe(topics, new Callback<Void>() {

					@Override
					public void onSuccess(Void value) {
					}

					@Override
					public void onFailure(Throwable value) {
					}
				});
			}
		});
	}

	public void setNickNameMsg(String topic, String nickNameMsg) {
		this.nickTopic = topic;
		this.nickName = nickNameMsg;
	}

	/**
	 * Returns the message bytes as Arrays.toString text, the form sendMessage parses back; an
	 * empty nickname gives null, which sendMessage rejects.
	 */
	private String getNickNameMsg(String nickNameMsg) {
		if (TextUtils.isEmpty(nickNameMsg))
			return null;
		byte[] sendMsg = MessageFactory.buildSetNickMsg(nickNameMsg);
		return Arrays.toString(sendMsg);
	}
	
	
	/**
	 * Publishes on its own thread with no callback, so a failed nickname send is only logged.
	 */
	private void sendNickName() {
		new Thread() {
			public void run() {
				super.run();
				sendMessage(nickTopic, getNickNameMsg(nickName), null);				
			}
		}.start();	
		
	}


	/**
	 * json is the Arrays.toString text of a byte array: "[10, -3]" loses its brackets, is split on
	 * ", " and becomes the bytes 10 and -3.
	 */
	public void sendMessage(final String topic, String json,
			final BusinessCallback callback) {

		if (queue == null || TextUtils.isEmpty(topic) || json == null) {
			if (callback != null) {
				callback.onFailure("offline or null data");
			}
			return;
		}

		String[] strs = json.substring(1, json.length() - 1).split(", ");
		final byte[] b = new byte[strs.length];
		for (int i = 0; i < strs.length; i++) {
			b[i] = Byte.valueOf(strs[i]);
		}
		queue.execute(new Runnable() {

			@Override
			public void run() {
				connection.publish(topic, b, QoS.AT_LEAST_ONCE, false,
						new Callback<Void>() {

							@Override
							public void onSuccess(Void value) {
								LogUtil.log("sendMessage  success");
								if (callback != null)
									callback.onSuccess(null);
							}

							@Override
							public void onFailure(Throwable value) {
								LogUtil.log("sendMessage failure");
								if (callback != null)
									callback.onFailure(value.getMessage());
							}
						});
			}
		});
	}

	/**
	 * Result callback for login, disconnect and send; failures pass a message string.
	 */
	public interface BusinessCallback {

		public void onSuccess(Object result);

		public void onFailure(Object result);
	}
}
