/*
 * Tests the News tab of the Discover page inside HomeActivity. Each category radio sends the paged
 * notice request with its own type parameter. Loading more asks for the next page, and the live
 * radio fetches a separate live list. waitFor ties each step to the request it must cause. The
 * adapter counts show how replies merge: a further page adds to the list, while a change of
 * category replaces it.
 */
package appcan.jerei.zgzq.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeDiscoverFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeDiscoverNewsFragment;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import backend.Backend;
import backend.BackendServer;

/** Discover › News: the categories, paging, the live list and opening an article. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverNewsTest {
    static final String PAGE = "ZHZQ-FRONT-BBS/wcm/cmsNotice/getNoticeListPage";
    static final String LIVE = "ZHZQ-FRONT-BASE/wx/api/live/list";
    /**
     * A single live entry with an empty head image, so a successful live load yields exactly one
     * row.
     */
    static final String LIVE_LIST = "{\"code\":200,\"msg\":\"成功\",\"data\":[{\"nickname\":\"重卡直播间\",\"description\":\"新车发布\","
            + "\"cover_url\":\"files/news_cover.png\",\"head_url\":\"\"}]}";

    @Rule
    public Backend backend = new Backend();

    /**
     * Idles until the latest request to the path carries both the given type and page, so an
     * earlier request with other parameters never satisfies it, then returns that request for
     * further checks.
     */
    private BackendServer.Request waitFor(String path, String type, String page) {
        assertTrue(Backend.idleUntil(() -> backend.last(path) != null && type.equals(backend.last(path).params.get("type"))
                && page.equals(backend.last(path).params.get("page"))));
        backend.await(path);
        return backend.last(path);
    }

    @Test
    public void categoriesPageTheLiveListAndAnArticle() {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        backend.await(Session.CARS);
        HomeDiscoverFragment discover = Session.fragment(home.getSupportFragmentManager(), HomeDiscoverFragment.class);
        ((TabLayout) discover.getView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The first load is type 0, page 1 with a page size of 10.
        assertEquals("10", waitFor(PAGE, "0", "1").params.get("limit"));
        assertTrue(Backend.idleUntil(() -> backend.last(Session.LOG) != null
                && "101004".equals(backend.last(Session.LOG).params.get("eventNo"))));

        View page = Session.fragment(home.getSupportFragmentManager(), HomeDiscoverNewsFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycleView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page fills the list with 10 rows. Loading more asks for page 2 and appends to
        // it, giving 20.
        assertEquals(10, adapter.getData().size());
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(PAGE, "0", "2");
        assertEquals(20, adapter.getData().size());

        // Switching to hot sends type 2 from page 1 again, and its rows replace the list: 20 back
        // to 10.
        Session.tap(page.findViewById(R.id.radio_hot));
        waitFor(PAGE, "2", "1");
        assertEquals(10, adapter.getData().size());

        // A failing live list must show the server's msg text as a toast.
        backend.reply(LIVE, "{\"code\":500,\"msg\":\"直播暂不可用\"}");
        Session.tap(page.findViewById(R.id.radio_live));
        assertTrue(Backend.idleUntil(() -> "直播暂不可用".equals(ShadowToast.getTextOfLatestToast())));
        backend.reply(LIVE, LIVE_LIST);
        // Live is still the selected radio, so hot is tapped first to make the next live tap a
        // real change that asks again, this time with the one-entry reply.
        Session.tap(page.findViewById(R.id.radio_hot));
        Session.tap(page.findViewById(R.id.radio_live));
        RecyclerView live = page.findViewById(R.id.recyclerView_live);
        assertTrue(Backend.idleUntil(() -> live.getAdapter() != null && live.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, live.getVisibility());

        Session.tap(page.findViewById(R.id.radio_new));
        waitFor(PAGE, "0", "1");
        // The RecyclerView gets no real layout here. It is measured and laid out by hand at
        // 480×800 so that the holder for row 0 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performClick();
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity2.class.getName(), article.getComponent().getClassName());
        // The first row of the newest list must open WebActivity2 on article 9101.
        assertTrue(article.getStringExtra("url").endsWith("news_detail.jsp?id=9101"));
    }
}
