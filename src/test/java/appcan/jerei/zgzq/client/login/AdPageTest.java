/*
 * Robolectric tests drive the start-up ad page. Before each test, Clicks is enabled and an ad
 * record is stored in the database. Each test opens the page with the needJverLogin extra and
 * advances the main looper clock. The tests check where the page leads and whether the skip sends
 * a click log.
 */
package appcan.jerei.zgzq.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaltemex.db.litepal.DBHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.ui.AdvenseNewActivity;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import backend.Backend;

/** The start-up ad page counts down, can be skipped, then leads to login or home. */
@RunWith(RobolectricTestRunner.class)
public class AdPageTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void storeAnAd() {
        Clicks.enable();
        // The record's validity window covers the present and its timeInterval is "3", which sets
        // the length of the countdown.
        DBHelper.newInstance().saveOrUpdate(new Gson().fromJson("{\"instanceName\":\"APP-startPage\",\"pictUrl\":\"x.png\","
                + "\"startDate\":\"2024-01-01 00:00:00\",\"endDate\":\"2099-01-01 00:00:00\",\"timeInterval\":\"3\"}", ImgEntity.class));
    }

    /**
     * The needJverLogin flag decides the next screen: with it the page leads to login and passes
     * the flag on, and without it the page leads home.
     */
    private AdvenseNewActivity open(boolean needJverLogin) {
        return Robolectric.buildActivity(AdvenseNewActivity.class,
                new Intent().putExtra("needJverLogin", needJverLogin)).setup().get();
    }

    @Test
    public void skipLeadsToLoginAndIsLogged() {
        AdvenseNewActivity ad = open(true);
        // After 1.1 s the countdown has ticked; the ad label is visible and the timer text starts
        // with the skip word.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TextView time = ad.findViewById(R.id.time);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.tv_ad).getVisibility());
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("跳过"));
        ad.findViewById(R.id.jumpout).performClick();
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("needJverLogin", false));
        assertTrue(backend.await(WelcomeConsentTest.CLICK_LOG));
        // Skipping also sends a click log whose eventNo names the start-up ad.
        assertEquals("启动广告", backend.last(WelcomeConsentTest.CLICK_LOG).params.get("eventNo"));
    }

    @Test
    public void countdownEndLeadsHomeWhenLoggedIn() {
        AdvenseNewActivity ad = open(false);
        // Four seconds is more than the three-second interval, so the countdown ends, home opens
        // and the page finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(HomeActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void countdownGoesOnAfterThePageComesBack() {
        org.robolectric.android.controller.ActivityController<AdvenseNewActivity> c = Robolectric.buildActivity(AdvenseNewActivity.class,
                new Intent().putExtra("needJverLogin", false)).setup();
        // Pausing and resuming must not stop the countdown; home still opens after four seconds.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(HomeActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
