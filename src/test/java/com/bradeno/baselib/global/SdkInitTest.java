/*
 * Starts the whole driver SDK with LJDriverSdk.init and checks the global state its steps leave
 * behind: the view package name, the server and MQTT hosts read from resources, the statistics app
 * name, the crash handler and the stored operator. Before init, the test writes an encrypted
 * session to shared preferences, starts a broker on the port of the configured MQTT URL and binds
 * a real MqttService. Together these let init find a logged-in user and connect it to push.
 * tearDown stops the broker even when an assertion fails.
 */
package com.bradeno.baselib.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import backend.Backend;

import com.basic.api.MqttService;
import com.bradeno.authlib.AuthRight;
import com.bradeno.baselib.utils.CrashHandler;
import com.bradeno.baselib.utils.CryptUtils;
import com.bradeno.sdk.api.LJDriverSdk;
import com.bradeno.statistic.StatisticsApi;
import com.bradeno.view.ViewUtil;
import com.business.api.Broker;

import io.moquette.broker.Server;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** LJDriverSdk.init: every step runs against this machine's stand-ins, and a stored session logs in to push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitTest {

    /**
     * The seed the stored operatorId and token are encrypted with; getOperId later yields the
     * plain "1001", so the SDK must read them back with this same seed.
     */
    private static final String SEED = "YOUR_AES_SEED_KEY";

    @Rule
    public Backend backend = new Backend();
    /**
     * Set only once the test starts the broker, which is why tearDown checks it for null.
     */
    private Server broker;

    @After
    public void tearDown() {
        if (broker != null) broker.stopServer();
    }

    @Test
    public void initRunsEveryStepAndLogsInToPush() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a session the login saved earlier
        app.getSharedPreferences("bradeno_sdk_data", Context.MODE_PRIVATE).edit()
                .putString("operatorId", CryptUtils.encrypt("1001", SEED))
                .putString("token", CryptUtils.encrypt("token-1", SEED))
                .putString("realname", "张师傅").commit();
        // The URLs are looked up by resource name, so the test compares against exactly the values
        // the SDK reads during init.
        String server = app.getString(app.getResources().getIdentifier("server_base_url", "string", app.getPackageName()));
        String mqtt = app.getString(app.getResources().getIdentifier("bradeno_mqtt_url", "string", app.getPackageName()));
        // The broker listens on the port taken from the configured MQTT URL, so the SDK's client
        // connects to it.
        broker = Broker.start(Uri.parse(mqtt).getPort());
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        // Without this, Robolectric would return no binder for a bindService call to MqttService;
        // with it, the bind reaches the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(null));

        LJDriverSdk.init(app);

        assertEquals(app.getPackageName(), ViewUtil.packageName);
        assertEquals(server, BaseUrlConfig.HTTP);
        // Only the host part of the MQTT URL is kept in MQTT_HOST.
        assertEquals("localhost", BaseUrlConfig.MQTT_HOST);
        assertEquals("driver_online", StatisticsApi.APP_NAME);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals("1001", com.bradeno.baselib.utils.BradenoCommUtil.getOperId());

        // the rights service answers from this machine
        AtomicReference<Object> right = new AtomicReference<>();
        // The rights query works with no further setup, which shows that init already configured
        // AuthRight for the driver path.
        AuthRight.getInstance().query(0, "503", (tag, reponse) -> right.set(reponse));
        assertTrue(Backend.idleUntil(() -> right.get() != null));
        assertNotNull(backend.last("driverTradeApi/partycs/selectPartyRightByRightCode"));

        // mQttLogin connected the stored operator to the broker
        assertTrue(Backend.idleUntil(() -> broker.listConnectedClients().size() == 1));
    }
}
