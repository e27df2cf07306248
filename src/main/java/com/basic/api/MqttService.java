/*
 * Android service that holds one MQTT client (MqttApi) and exposes it to bound clients through
 * ServiceBinder, whose calls set the host, user and keep-alive, connect, publish and subscribe.
 * Connection events arrive at MQTTListener, which forwards them to the current MqttReceiver and
 * restarts the session after a failure or a drop unless the client was kicked out or asked to
 * disconnect. The flags isLogined and isKickout are shared by onStartCommand, the binder methods
 * and the listener callbacks and decide when logins and reconnects happen. A PendingIntent
 * registered with Lifer in onCreate brings the service back with ACTION_CALLCPU, which renews the
 * keep-alive.
 */
package com.basic.api;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;

import com.business.api.MqttApi;
import com.business.api.NetworkReceiver;
import com.business.api.Receiver;
import com.business.life.HeartbeatHelper;
import com.business.life.Lifer;
import com.business.util.LogUtil;

import java.util.Arrays;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Listener;

/**
 * Started and bound at once: onStartCommand handles login, kick-out and keep-alive intents, while
 * onBind hands out the binder.
 */
public class MqttService extends Service {
    /** 触发登录 */
    public static final String ACTION_LOGIN = "com.basic.api.MqttService.action_login";
    /** 踢下线处理 */
    public static final String ACTION_KICKOUT = "com.basic.api.MqttService.action_kick_out";
    /**
     * Carried by the PendingIntent built in callCPU; on arrival, onStartCommand calls
     * mLifer.keepAlive with TIME_CALLCPU.
     */
    private static final String ACTION_CALLCPU = "com.basic.api.MqttService.action_call_cpu";

    /**
     * Set only by a successful login callback. Cleared by kick-out, connect, disConnect and the
     * listener's onFailure. It blocks repeat ACTION_LOGIN handling and gates the heartbeat
     * reconnect in onDisconnected.
     */
    private boolean isLogined;

    /**
     * Set by ACTION_KICKOUT and by disConnect(). It blocks ACTION_LOGIN and automatic reconnects
     * until connect() clears it.
     */
    private boolean isKickout;

    private MqttApi mqttApi;

    /**
     * Starts at 60 and is replaced by setKeepAlive, which passes the same value to mqttApi.
     */
    private int TIME_CALLCPU = 60;

    private Lifer mLifer = new Lifer();

    private BroadcastReceiver mNetworkReceiver;

    /**
     * Set by a client through registReceiver, or replaced by resetReceiver with a Receiver built
     * on the application context.
     */
    private MqttReceiver mqttReceiver;

    private ServiceBinder mServiceBinder;

    @Override
    public IBinder onBind(Intent intent) {
        log("onBind");
        return mServiceBinder;
    }

    @Override
    public void onDestroy() {
        try {
            // Disconnecting through the binder also sets isKickout, so listener callbacks fired
            // during teardown do not log in again.
            if (mServiceBinder != null) {
                mServiceBinder.disConnect();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        mLifer.release(this);
        unregisterReceiver();

        super.onDestroy();
        log("onDestroy");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        log("onCreate");
        // mqttApi must exist before the binder is used, since every ServiceBinder method forwards
        // to it.
        mqttApi = new MqttApi(new MQTTListener());
        mServiceBinder = new ServiceBinder();
        registerReceiver();
        callCPU();
        LogUtil.log("s: " + getApplicationInfo().processName + "-- " + android.os.Process.myPid());
    }

    private void registerReceiver() {
        mNetworkReceiver = new NetworkReceiver();
        // One receiver handles both connectivity changes and the screen turning on.
        IntentFilter change = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        change.addAction("android.intent.action.SCREEN_ON");
        registerReceiver(mNetworkReceiver, change);
    }

    private void unregisterReceiver() {
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        log("onStartCommand");
        // The intent may be null when the system recreates a START_STICKY service with no pending
        // start request.
        if (intent != null) {
            String action = intent.getAction();

            if (ACTION_CALLCPU.equals(action)) {
                mLifer.keepAlive(this, TIME_CALLCPU);
            } else if (ACTION_KICKOUT.equals(action)) {
                // Only the flags and mqttApi's login state are reset here; the connection itself
                // is not closed.
                isKickout = true;
                isLogined = false;
                mqttApi.resetLoginStatus();
            } else if (ACTION_LOGIN.equals(action) && !isLogined && !isKickout) {
                mqttApi.login(new MqttApi.BusinessCallback() {

                    @Override
                    public void onSuccess(Object obj) {
                        isLogined = true;
                    }

                    @Override
                    public void onFailure(Object obj) {
                    }
                });
            }
        }

        return START_STICKY;
    }

    private void log(String msg) {
        LogUtil.log("Service: " + msg);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        log("onUnbind");

        // Gives listener callbacks a local Receiver to report to once the client is gone.
        // Returning true asks the system to call onRebind when a client binds again.
        resetReceiver();
        return true;
    }

    private void callCPU() {
        Intent intent = new Intent(this, MqttService.class);
        intent.setAction(ACTION_CALLCPU);
        // Request code 0 with no flags; Lifer decides when the intent fires.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);

        mLifer.callCPU(this, pendingIntent);
    }

    public void resetReceiver() {
        mqttReceiver = new Receiver(getApplicationContext(), null);
    }

    public class ServiceBinder extends MqttInterface.Stub {

        @Override
        public void setHost(String host, int port) throws RemoteException {
            mqttApi.setHost(host, port);
        }

        @Override
        public void setKeepAlive(int time) throws RemoteException {
            // Also kept for the next keepAlive call made on ACTION_CALLCPU.
            TIME_CALLCPU = time;
            mqttApi.setKeepAlive(time);
        }

        @Override
        public void setUser(String id, String pwd) throws RemoteException {
            mqttApi.setUser(id, pwd);
        }

        @Override
        public void connect(final MqttCallback callback) throws RemoteException {
            // An existing session is closed before logging in again. Clearing isKickout here is
            // the only way the blocks set by kick-out or disConnect are lifted.
            if (isLogined) {
                mqttApi.disConnect(null);
            }

            isLogined = false;
            isKickout = false;
            mqttApi.login(new MqttApi.BusinessCallback() {

                @Override
                public void onSuccess(Object obj) {
                    isLogined = true;
                    try {
                        callback.onSuccess(null);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Object obj) {
                    try {
                        callback.onFailure(obj.toString());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void sendMessage(String topic, String jsonData, final MqttCallback callback) throws RemoteException {
            LogUtil.log("sendMessage -1");
            mqttApi.sendMessage(topic, jsonData, new MqttApi.BusinessCallback() {

                @Override
                public void onSuccess(Object obj) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(null);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Object obj) {
                    LogUtil.log("sendMessage 6");
                    if (callback != null) {
                        try {
                            callback.onFailure(obj.toString());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void setNickNameMsg(String topic, String content) throws RemoteException {
            mqttApi.setNickNameMsg(topic, content);
        }

        @Override
        public void setClientId(String clientId) throws RemoteException {
            mqttApi.setClientId(clientId);
        }

        @Override
        public void unSubscribeTopic(String topic) throws RemoteException {
            mqttApi.unSubscribeTopic(topic);
        }

        @Override
        public void subscribeTopic(MqttCallback callback, String topic) throws RemoteException {
            mqttApi.setSubscriberTopic(topic);
        }

        @Override
        public void disConnect() throws RemoteException {
            // With isKickout set, onDisconnected and onFailure skip their reconnect paths.
            isLogined = false;
            isKickout = true;
            mqttApi.disConnect(null);
        }

        @Override
        public void registReceiver(MqttReceiver receiver) throws RemoteException {
            // Replaces any receiver set earlier, including one installed by resetReceiver.
            mqttReceiver = receiver;
        }
    }

    /**
     * Each callback forwards to mqttReceiver. If that remote call throws, it installs a fresh
     * local Receiver and calls itself again. Nothing happens while mqttReceiver is null.
     */
    class MQTTListener implements Listener {

        Runnable mHeartbeatRunnable = new Runnable() {

            @Override
            public void run() {

                // Reconnects by closing the session and logging in with no callback, so isLogined
                // is not changed by this path.
                mqttApi.disConnect(null);
                mqttApi.login(null);
            }
        };

        @Override
        public void onConnected() {
            if (mqttReceiver != null) {

                try {
                    mqttReceiver.onConnected();
                    // Reached only after the receiver was told, so the heartbeat keeps running if
                    // mqttReceiver is null.
                    HeartbeatHelper.stop();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    resetReceiver();
                    onConnected();
                }
            }
        }

        @Override
        public void onDisconnected() {
            if (mqttReceiver != null) {
                try {
                    mqttReceiver.onDisconnected();

                    // A reconnect is queued only for a session that logged in and was not kicked
                    // out or disconnected on purpose.
                    if (!isKickout && isLogined) {
                        HeartbeatHelper.insert(mHeartbeatRunnable);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    resetReceiver();
                    onDisconnected();
                }
            }
        }

        @Override
        public void onPublish(UTF8Buffer topic, Buffer body, Runnable ack) {
            LogUtil.log("s:Data Coming " + body.length);

            byte[] b = body.toByteArray();
            // Bytes are passed on in array notation, not decoded: bytes {1, 2} become the text
            // "[1, 2]".
            String data = Arrays.toString(b);
            boolean flag = onPublish(topic.toString(), data, ack);
            // Retries once with a reset receiver; the result of that second attempt is not
            // checked.
            if (!flag) {
                resetReceiver();
                onPublish(topic.toString(), data, ack);
            }
        }

        private boolean onPublish(String topic, String data, Runnable ack) {
            boolean flag = false;

            try {

                if (mqttReceiver != null) {
                    mqttReceiver.onPublish(topic, data);
                    // The message is acknowledged only after the receiver accepted it, so a null
                    // receiver or a failed call leaves it unacknowledged.
                    ack.run();
                    flag = true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            return flag;
        }

        @Override
        public void onFailure(Throwable value) {
            // Cleared before notifying the receiver. The reconnect below runs only when a receiver
            // is set and isKickout is false.
            isLogined = false;
            if (mqttReceiver != null) {

                try {
                    mqttReceiver.onFailure(value.getMessage());

                    if (!isKickout) {
                        mqttApi.disConnect(null);
                        mqttApi.login(null);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    resetReceiver();
                    onFailure(value);
                }
            }
        }
    }

}
