/*
 * Runs WelcomeActivity on first launch and checks what each consent-dialog choice leads to. Before
 * consent only the launch click log is sent. Agreeing sets up the WeChat API, stores a device id,
 * clears the first-launch flag, fetches ads and moves on to the ad page. Refusing twice finishes
 * the activity with no ad fetch and the flag still set. dialog() returns the latest dialog, so
 * after a button opens another dialog it finds the new one.
 */
package appcan.jerei.zgzq.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.MySP;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.login.ui.AdvenseNewActivity;
import appcan.jerei.zgzq.client.login.ui.WelcomeActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import backend.Backend;

import com.zaltemex.cache.SharedPreferencesTool;

/** The first launch asks for consent before anything else runs. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeConsentTest {
    static final String ADS = "ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppStartPageAll";
    /**
     * The click-event log, sent at start with eventNo "启动应用" even before consent.
     */
    static final String CLICK_LOG = "ZHZQ-FRONT-BASE/wcm/common/click/event/log";

    @Rule
    public Backend backend = new Backend();

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeStartsTheSdksAndTheAdFetch() {
        // Cleared so that the assertNotNull after consent shows that agreeing created it.
        MyApplication.api = null;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(backend.await(CLICK_LOG));
        assertEquals("启动应用", backend.last(CLICK_LOG).params.get("eventNo"));
        assertNull("no ad fetch before consent", backend.last(ADS));
        assertTrue(MySP.isFirstLogin());

        dialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(backend.await(ADS));
        assertNotNull("WeChat SDK set up", MyApplication.api);
        assertFalse(MySP.isFirstLogin());
        // Consent stores a non-empty device id under DEVIVEID.
        assertFalse(SharedPreferencesTool.newInstance().getStringData("DEVIVEID").isEmpty());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AdvenseNewActivity.class.getName(), next.getComponent().getClassName());
        // The ad page comes next, with needJverLogin true.
        assertTrue(next.getBooleanExtra("needJverLogin", false));
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The first refusal opens a second dialog. okbutton goes back to the terms, and a second
        // refusal followed by button_no finishes the screen.
        dialog().findViewById(R.id.tv_no).performClick();
        dialog().findViewById(R.id.okbutton).performClick();   // read the terms again
        assertNotNull(dialog().findViewById(R.id.tv_ok));
        dialog().findViewById(R.id.tv_no).performClick();
        dialog().findViewById(R.id.button_no).performClick();
        assertTrue(welcome.isFinishing());
        // After that refusal there was no ad fetch, and the first-launch flag is still set.
        assertNull(backend.last(ADS));
        assertTrue(MySP.isFirstLogin());
    }

    @Test
    public void termsLinksOpenTheirH5Pages() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Each link starts WebActivity202010 with its H5 address in the url extra: the service
        // contract first, then the privacy policy.
        dialog().findViewById(R.id.tv_xieyi).performClick();
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebActivity202010.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlH5.H5service_contract, page.getStringExtra("url"));
        dialog().findViewById(R.id.tv_yinsi).performClick();
        assertEquals(UrlH5.H5privacy_policy_nobutton, shadowOf(welcome).getNextStartedActivity().getStringExtra("url"));
        assertTrue("the consent dialog stays", dialog().isShowing());
    }
}
