/*
 * Runs the push client against a real MQTT broker on this machine and checks the whole message
 * path. Before each test, setUp starts Moquette and a second client, `peer`, which stands for the
 * server side, binds MqttService in-process, and collects local broadcasts in `received`. The test
 * logs in, reads what the client publishes, then publishes packed messages to the client's
 * personal, broadcast and main topics. It checks that they are unpacked, de-duplicated and routed
 * to the right broadcast action. tearDown logs the client out before the broker stops.
 */
package com.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import backend.Backend;
import basic.ProtbufClient;
import basic.jsnappy.SnappyCompressor;

import com.basic.api.MqttService;
import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.view.ViewUtil;
import com.business.model.BroadCastManager;
import com.business.model.ClientType;
import com.business.model.PushKey;
import com.business.model.SubscriberPolicy;
import com.business.model.SubscriberType;
import com.google.protobuf.ByteString;

import io.moquette.broker.Server;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.fusesource.mqtt.client.BlockingConnection;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.Message;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Push: log in to the broker, send a personal message, receive, unpack, de-duplicate, route, kick out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TFPushTest {

    /**
     * The driver app's client id: it is the tid of every message `msgs` builds, and with the
     * suffixes -p, -b and -m it names the topics the test publishes to.
     */
    private static final String ME = ClientType.LJ_DRIVER.getAndroidClient();
    /**
     * Started fresh in each setUp and stopped in each tearDown, so every test sees an empty
     * broker.
     */
    private Server broker;
    /**
     * A blocking fusesource client connected to the same broker. It subscribes to see what the
     * push client publishes and publishes the packs the push client must handle.
     */
    private BlockingConnection peer;
    /**
     * Broadcasts are kept in delivery order, and the assertions read them by index, so their order
     * is part of what is checked.
     */
    private final List<Intent> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewUtil.init(app);
        BaseUrlConfig.initConfig(false);
        // Broker.start retries for up to a minute while another run holds the port. The broker has
        // to be up before `peer.connect()` below, which blocks on a live server.
        broker = Broker.start(BaseUrlConfig.MQTT_PORT);
        MQTT mqtt = new MQTT();
        mqtt.setHost("localhost", BaseUrlConfig.MQTT_PORT);
        peer = mqtt.blockingConnection();
        peer.connect();
        // Android binds MqttService in-process: hand its binder to bindService as the platform would
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(null));
        // One receiver covers all three actions the push client can send, so a wrong routing still
        // lands in `received` and fails on the action check rather than on a timeout.
        IntentFilter filter = new IntentFilter(BroadCastManager.ACTION_PERSONAL);
        filter.addAction(BroadCastManager.ACTION_BROADCAST);
        filter.addAction(BroadCastManager.ACTION_KICKOUT);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
    }

    /**
     * TFPush is reached through getInstance, so it is logged out here first, while the broker it
     * is connected to is still running.
     */
    @After
    public void tearDown() throws Exception {
        TFPush.getInstance().logout();
        peer.disconnect();
        broker.stopServer();
    }

    @Test
    public void logsInSendsAndReceives() throws Exception {
        TFPush push = TFPush.getInstance();
        push.init(RuntimeEnvironment.getApplication());
        push.setHost(BaseUrlConfig.MQTT_HOST, BaseUrlConfig.MQTT_PORT);
        // Subscribes to broadcasts and to personal messages for the LJ client type.
        push.setSubscribeTopics(new SubscriberPolicy(SubscriberType.BROADCAST),
                new SubscriberPolicy(SubscriberType.PERSONAL, ClientType.LJ));
        final AtomicReference<String> login = new AtomicReference<>();
        // The failure branch keeps the exception message, so a failed login shows its cause in the
        // assertEquals on the next lines.
        push.login("1001", "token-1", "张师傅", ClientType.LJ_DRIVER, new Callback<Object>() {
            public void onSuccess(Object v) { login.set("ok"); }
            public void onFailure(Throwable t) { login.set("failed: " + t.getMessage()); }
        });
        assertTrue(Backend.idleUntil(() -> login.get() != null));
        assertEquals("ok", login.get());

        // a personal message goes to the chat client's common topic as a ClientMsg
        peer.subscribe(new Topic[]{new Topic(ClientType.LJ.getCommonClient(), QoS.AT_LEAST_ONCE)});
        // Holds "ok" or the Throwable, so a failure is visible when the wait on "ok" times out.
        final AtomicReference<Object> sent = new AtomicReference<>();
        push.sendPersonalMessage("{\"text\":\"到了吗\"}", "2002", new Callback<Object>() {
            public void onSuccess(Object v) { sent.set("ok"); }
            public void onFailure(Throwable t) { sent.set(t); }
        });
        // Waits up to ten seconds. A null here means the push client published nothing to the LJ
        // common topic.
        Message out = peer.receive(10, TimeUnit.SECONDS);
        assertNotNull(out);
        // The payload is a bare ClientMsg, not wrapped in a MsgsPack: tid is the target "2002",
        // and the body is the JSON text as UTF-8 bytes.
        ProtbufClient.ClientMsg chat = ProtbufClient.ClientMsg.parseFrom(out.getPayload());
        assertEquals("2002", chat.getTid());
        assertEquals(2000, chat.getMtype());
        assertEquals("{\"text\":\"到了吗\"}", chat.getBody().toStringUtf8());
        // Acknowledged because the subscription is at-least-once.
        out.ack();
        assertTrue(Backend.idleUntil(() -> "ok".equals(sent.get())));

        // gzip-packed personal message, sent twice: one broadcast
        byte[] msgs = msgs("m-1", 2000, "你好");
        publish(ME + "-p", pack(101, gzip(msgs)));
        publish(ME + "-p", pack(101, gzip(msgs)));
        // Snappy-packed broadcast message
        publish(ME + "-b", pack(201, SnappyCompressor.compress(msgs("m-2", 5000, "公告")).toByteArray()));
        // messages of one publisher arrive in order, so the duplicate was handled before the broadcast
        assertTrue(Backend.idleUntil(() -> received.size() >= 2));
        // Index 0 is personal and index 1 is broadcast. Had the duplicate gone through, index 1
        // would hold a second ACTION_PERSONAL intent.
        assertEquals(BroadCastManager.ACTION_PERSONAL, received.get(0).getAction());
        // The intent carries the unpacked Msgs as a Serializable extra under PushKey.DATA, after
        // gzip (101) or Snappy (201) was undone.
        ProtbufClient.Msgs personal = (ProtbufClient.Msgs) received.get(0).getSerializableExtra(PushKey.DATA);
        assertEquals("你好", personal.getMsgList(0).getBody().toStringUtf8());
        assertEquals(BroadCastManager.ACTION_BROADCAST, received.get(1).getAction());
        ProtbufClient.Msgs notice = (ProtbufClient.Msgs) received.get(1).getSerializableExtra(PushKey.DATA);
        assertEquals("公告", notice.getMsgList(0).getBody().toStringUtf8());

        // kick-out on the main topic: broadcast, and the service is told
        publish(ME + "-m", pack(0, msgs("m-3", 6002, "")));
        // Exactly three broadcasts: the kick-out adds one, and no further intent may have arrived.
        assertTrue(Backend.idleUntil(() -> received.size() == 3));
        assertEquals(BroadCastManager.ACTION_KICKOUT, received.get(2).getAction());
        // the service is started right after the broadcast, on the client's thread
        assertTrue(Backend.idleUntil(() -> {
            // getNextStartedService removes each intent it returns. The loop drains the queue and
            // skips other starts until one carries MqttService.ACTION_KICKOUT.
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (MqttService.ACTION_KICKOUT.equals(started.getAction())) return true;
            }
            return false;
        }));
    }

    /**
     * Published at-least-once and not retained, so later tests do not get these messages again.
     */
    private void publish(String topic, byte[] payload) throws Exception {
        peer.publish(topic, payload, QoS.AT_LEAST_ONCE, false);
    }

    /**
     * Wraps one ClientMsg in a Msgs list, addressed to ME with a fixed time. The body goes in as
     * UTF-8 bytes.
     */
    private static byte[] msgs(String id, int mtype, String body) {
        return ProtbufClient.Msgs.newBuilder().addMsgList(ProtbufClient.ClientMsg.newBuilder()
                .setMsgid(id).setTid(ME).setTime(1700000000L).setMtype(mtype)
                .setBody(ByteString.copyFromUtf8(body)).build()).build().toByteArray();
    }

    /**
     * compressMsg tells the receiving side how to read the body. In this file, 101 goes with gzip,
     * 201 with Snappy, and 0 with a plain body.
     */
    private static byte[] pack(int compress, byte[] body) {
        return ProtbufClient.MsgsPack.newBuilder().setCompressMsg(compress).setBody(ByteString.copyFrom(body)).build().toByteArray();
    }

    private static byte[] gzip(byte[] data) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(bos);
        gz.write(data);
        // Closing writes the gzip trailer. Reading the buffer before that would give an incomplete
        // stream.
        gz.close();
        return bos.toByteArray();
    }
}
