/*
 * Base for the SDK tests. Each test gets a Backend rule, and before each test a real MqttService
 * is created and registered for bindService, then LJDriverSdk.init runs. Helpers open activities
 * and find views by resource name through EUExUtil. Others tap with the click filter reset, pick
 * places in the address grid, and read the next started intent or the latest toast. Most of them
 * call Backend.idleUntil after acting, so that queued work settles before the caller asserts.
 */
package com.bradeno.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.Backend;

import com.basic.api.MqttService;
import com.bradeno.baselib.utils.CryptUtils;
import com.bradeno.sdk.address.Address;
import com.bradeno.sdk.api.LJDriverSdk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/** What the SDK's tests share: the server stand-in, LJDriverSdk.init, a stored session and small lookups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class SdkTest {

    @Rule
    public Backend backend = new Backend();
    protected Application app;

    @Before
    public void initSdk() {
        app = RuntimeEnvironment.getApplication();
        MqttService push = Robolectric.buildService(MqttService.class).create().get();
        // Robolectric does not start bound services on its own; registering this binder makes
        // bindService for MqttService connect to the instance created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), push.onBind(null));
        LJDriverSdk.init(app);
    }

    /** The session the SMS login stores (see LoginStore). */
    protected void login() {
        String seed = "YOUR_AES_SEED_KEY";
        // The ids, token and mobile number are encrypted with the seed, and realname is stored in
        // plain form; commit() writes synchronously, so the session is in place before any
        // activity reads it.
        app.getSharedPreferences("bradeno_sdk_data", Context.MODE_PRIVATE).edit()
                .putString("operatorId", CryptUtils.encrypt("O1001", seed))
                .putString("partyId", CryptUtils.encrypt("P1001", seed))
                .putString("token", CryptUtils.encrypt("tk-driver-1001", seed))
                .putString("mobileNumber", CryptUtils.encrypt("13700001234", seed))
                .putString("realname", "张师傅").commit();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass replaces any component already on the intent, so an intent taken from next() is
        // retargeted to the given type.
        intent.setClass(app, type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.idleUntil(() -> true);
        return activity;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    protected static <V extends View> V view(Activity a, String id) {
        // The id is resolved from its name at runtime, and the result is cast unchecked to V, so a
        // wrong type only fails where the caller uses it.
        return a.findViewById(EUExUtil.getResIdID(id));
    }

    protected static String text(Activity a, String id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    protected static void click(Activity a, String id) {
        tap(view(a, id));
    }

    /** A tap. */
    protected static void tap(View v) {
        // The filter is reset before every tap, so two taps within 500 ms are both delivered.
        unfilter();
        v.performClick();
        Backend.idleUntil(() -> true);
    }

    /** AppUtil.clickFilter drops a second tap within 500 ms; a test taps on purpose. */
    protected static void unfilter() {
        try {
            // lastClickTime is a static field, hence the null target; setting it to 0 makes the
            // previous click look long past, and a missing field fails the test as an
            // AssertionError.
            java.lang.reflect.Field last = com.bradeno.baselib.utils.AppUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the confirming button of the alert on screen. */
    protected static void confirm() {
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(EUExUtil.getResIdID("btn_pos")));
    }

    /** Taps the named place in the address picker's current grid. */
    protected static void pick(Activity a, String name) {
        LinearLayout content = view(a, "content_ll");
        // The picker appends one grid per level, so its last child is the level currently on
        // offer.
        GridView grid = (GridView) content.getChildAt(content.getChildCount() - 1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((Address) grid.getAdapter().getItem(i)).getAddressName())) {
                unfilter();
                // A freshly built item view is passed, and the position doubles as the id.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        // When nothing matches, the error lists the offered names and the grid count to show which
        // level was on screen.
        StringBuilder offered = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) offered.append(((Address) grid.getAdapter().getItem(i)).getAddressName());
        throw new AssertionError(name + " not offered: " + offered + " / " + content.getChildCount());
    }

    protected static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns and gives null when none was
        // started, so calling it twice does not return the same intent.
        return shadowOf(a).getNextStartedActivity();
    }

    protected static String toast() {
        // This is the text of the most recent toast shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected boolean await(String path) {
        return backend.await(path);
    }
}
