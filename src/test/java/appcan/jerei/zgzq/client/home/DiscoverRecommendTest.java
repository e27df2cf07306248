/*
 * Tests the Recommend page of Discover in HomeActivity. With the standing replies it shows the
 * banner strip, two news rows and quick entries. With empty replies and no car it hides the banner
 * and turns the repair entry into a bind prompt. The @Before step signs in and registers a one-car
 * reply, and open builds the screen and waits for both the news and banner requests before looking
 * up the fragment's view. A test needing other replies sets them after that step and before open.
 */
package appcan.jerei.zgzq.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeDiscoverRecommendFragment;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.serve.NearStationActivity;
import backend.Backend;

/** Discover › Recommend: banners, quick entries and the recommended news, and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverRecommendTest {
    static final String NEWS = "ZHZQ-FRONT-BBS/wcm/cmsNotice/getNoticeList";
    static final String BANNER = "ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppIndexBanner";

    @Rule
    public Backend backend = new Backend();

    private HomeActivity home;
    private View page;

    /**
     * This runs before each test, so a reply a test registers for the same path replaces the
     * one-car reply set here.
     */
    @Before
    public void login() {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
    }

    private void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both requests must have arrived before the fragment's views are read, otherwise the
        // banner and list may still be unfilled.
        assertTrue(backend.await(NEWS) && backend.await(BANNER));
        page = Session.fragment(home.getSupportFragmentManager(), HomeDiscoverRecommendFragment.class).getView();
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsBannerEntriesAndNewsPinnedFirst() {
        open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.bannerLin).getVisibility());
        ListView news = page.findViewById(R.id.listview);
        // Two rows with the standing reply, and the one at position 0 must be article 9001.
        assertEquals(2, news.getAdapter().getCount());

        news.performItemClick(news, 0, 0);
        Intent article = next();
        assertEquals(WebActivity2.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url").endsWith("news_detail.jsp?id=9001"));
        // Opening an article must also record a view with the backend.
        assertTrue(backend.await("ZHZQ-FRONT-BBS/wcm/cmsNotice/saveNoticeView"));

        // Each quick entry must start its own screen: hot models the machine home, used car the
        // near-station screen.
        Session.tap(page.findViewById(R.id.hot_models));
        assertEquals(MachineHomeActivity.class.getName(), next().getComponent().getClassName());
        Session.tap(page.findViewById(R.id.used_car));
        assertEquals(NearStationActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void withoutNewsTheBannerHidesAndWithoutACarRepairAsksToBind() {
        // This replaces the one-car reply from the @Before step, so the home screen sees no cars.
        backend.reply(Session.CARS, Session.NO_CARS);
        backend.reply(BANNER, "{\"code\":200,\"msg\":\"成功\",\"data\":[]}");
        backend.reply(NEWS, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"list\":[]}}");
        open();
        // With an empty news list the banner strip is hidden as well, even though the banner
        // request itself succeeded.
        assertEquals(View.GONE, page.findViewById(R.id.bannerLin).getVisibility());
        assertEquals(0, ((ListView) page.findViewById(R.id.listview)).getAdapter().getCount());
        // The car list must be in before repair is tapped, because with no car the tap must give
        // the bind dialog.
        assertTrue(backend.await(Session.CARS));
        Session.tap(page.findViewById(R.id.repair));
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind.isShowing());
        // This bind dialog must offer no cancel button.
        assertEquals(View.GONE, bind.findViewById(R.id.canclebtn).getVisibility());
    }
}
