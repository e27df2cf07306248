/*
 * Tests the home shell, HomeActivity. The @Before step signs in, empties the stored fleet-notice
 * tip value and answers the version check with 0.5. start sets the car-list reply, builds the
 * activity and waits for the car request. dialogWith tells the float-ad, update and fleet-notice
 * dialogs apart by a view each contains, and tab clicks a tab and lets work run. The tests cover
 * the update rules, the once-a-day fleet notice, tab paging with click events, the bind prompt
 * without a car, back-twice exit, the grey theme and the assistant entry.
 */
package appcan.jerei.zgzq.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarActivity;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.login.ui.WelcomeActivity;
import backend.Backend;

import com.melrevan.widget.TabRadioView;
import com.tencent.mmkv.MMKV;

/**
 * The home shell: the start dialogs (float ad, update, today's fleet notice), the tabs and
 * their click log, the no-car prompt of the smart tab, the two-press exit and the assistant.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    static final String FLOAT = "ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppFloatingLayer";
    static final String VERSION = "ZHZQ-FRONT-BASE/wcm/commonAppVersion/findJson";
    static final String FLEET = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/fleetMessageType";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        Session.login();
        // With this value empty, the fleet notice counts as not yet shown today.
        MMKV.defaultMMKV().putString("fleetMessageTypeTipData", "");
        // A low standing version, which tests that need the update dialog replace before start.
        backend.reply(VERSION, version("0.5"));
    }

    /**
     * The one-argument form is never forced: forceUpdate is "0".
     */
    static String version(String v) {
        return version(v, "0");
    }

    static String version(String v, String force) {
        return "{\"code\":200,\"msg\":\"成功\",\"data\":{\"version\":\"" + v + "\",\"description\":\"修复问题\","
                + "\"androidPath\":\"files/app.apk\",\"appSize\":\"2048\",\"forceUpdate\":\"" + force + "\"}}";
    }

    private HomeActivity start(String cars) {
        backend.reply(Session.CARS, cars);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(backend.await(Session.CARS));
        return home;
    }

    /**
     * Returns the first dialog that is still showing and contains the view, or null. The isShowing
     * check skips dialogs shown earlier and since closed.
     */
    static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /**
     * The index is the child position in the tab bar.
     */
    private void tab(HomeActivity home, int index) {
        TabRadioView tabs = home.findViewById(R.id.tabRadio);
        tabs.getChildAt(index).performClick();
        Backend.idleUntil(() -> true);
    }

    @Test
    public void startShowsFloatAdUpdateAndTheFleetNoticeOnceADay() {
        backend.reply(VERSION, version("9.5"));
        start(Session.ONE_CAR);
        assertTrue(backend.await(FLEET) && backend.await(VERSION) && backend.await(FLOAT));
        assertNotNull("float ad", dialogWith(R.id.img));
        assertEquals("新版更新9.5", ((TextView) dialogWith(R.id.versionname).findViewById(R.id.versionname)).getText().toString());
        Dialog fleet = dialogWith(R.id.messageRv);
        assertNotNull("fleet notice", fleet);
        fleet.findViewById(R.id.closeBtn).performClick();
        assertFalse(fleet.isShowing());

        // Requests are counted before the second start, and among the later ones no fleet request
        // may appear, since the notice was already handled today.
        int asked = backend.server.requests().size();
        start(Session.ONE_CAR);
        assertTrue(backend.await(FLOAT));
        assertEquals(0, backend.server.requests().subList(asked, backend.server.requests().size()).stream()
                .filter(r -> r.path.equals(FLEET)).count());
    }

    @Test
    public void anOlderOrEqualServerVersionShowsNoUpdate() {
        // 0.0 is not newer than the installed app, so no update dialog may appear.
        backend.reply(VERSION, version("0.0"));
        start(Session.ONE_CAR);
        assertTrue(backend.await(VERSION));
        assertNull(dialogWith(R.id.versionname));
    }

    @Test
    public void aForcedUpdateHasNoCloseAndTheGreyThemeGreysTheScreen() {
        backend.reply(VERSION, version("9.5", "1"));
        // Setting the grey theme flag before start must give the decor view a hardware layer.
        WelcomeActivity.themeGrayColor = 1;
        HomeActivity home = start(Session.ONE_CAR);
        assertTrue(backend.await(VERSION));
        // A forced update hides the close button, so the dialog cannot be dismissed.
        assertEquals(View.GONE, dialogWith(R.id.versionname).findViewById(R.id.closeBtn).getVisibility());
        assertEquals(View.LAYER_TYPE_HARDWARE, home.getWindow().getDecorView().getLayerType());
    }

    @Test
    public void tabsOpenTheirPageAndLogTheirClick() {
        HomeActivity home = start(Session.ONE_CAR);
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        // Tab i must show pager item pages[i] and log events[i]; for example, tab 1 gives item 1
        // and event 102. The home tab comes last so that its click is a real change from another
        // tab.
        int[] pages = {1, 2, 3, 4, 0};
        String[] events = {"102", "103", "104", "105", "101"};
        for (int i = 0; i < pages.length; i++) {
            tab(home, pages[i]);
            String event = events[i];
            assertTrue(Backend.idleUntil(() -> backend.last(Session.LOG) != null
                    && event.equals(backend.last(Session.LOG).params.get("eventNo"))));
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }

    @Test
    public void smartTabWithoutACarAsksToBindAndClosingGoesBack() {
        HomeActivity home = start(Session.NO_CARS);
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        // Tab 1 is opened first so there is a previous page to fall back to.
        tab(home, 1);
        tab(home, 2);
        Dialog bind = dialogWith(R.id.okbutton);
        assertNotNull(bind);
        bind.findViewById(R.id.closeBtn).performClick();
        // Closing the bind dialog without a car returns the pager to the page shown before, item
        // 1.
        assertEquals(1, pager.getCurrentItem());

        tab(home, 2);
        // Confirming the bind dialog must open the bind-new-car screen.
        dialogWith(R.id.okbutton).findViewById(R.id.okbutton).performClick();
        assertEquals(BindNewCarActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() {
        HomeActivity home = start(Session.ONE_CAR);
        // The first back press only warns with a toast; a second one right after must finish the
        // activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aFlaggedCarShowsTheAssistantWhichOpensWithTheToken() {
        HomeActivity home = start(Session.ONE_CAR);
        View robot = home.findViewById(R.id.draggableEdgeImageView);
        assertEquals(View.VISIBLE, robot.getVisibility());
        // Down and up at the same point 50 ms apart make a tap rather than a drag, which opens the
        // assistant page with the token and the car's VIN.
        robot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        robot.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        String url = shadowOf(home).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("customer-h5") && url.contains("token=tk-10086")
                && url.contains("vin=LZZ1BXSF0KA123456"));
    }
}
