/*
 * Opens the service station details screen for station 501 and checks that its reviews load page
 * by page. open waits for the detail request and the first reviews request. Later pages are
 * triggered through the adapter's load-more module, and the reply set for a page decides whether
 * paging ends. A failed reply must surface its message as a toast.
 */
package appcan.jerei.zgzq.client.cre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.ui.StationInfoActivity;
import backend.Backend;

/** The station details screen lists the station's reviews page by page. */
@RunWith(RobolectricTestRunner.class)
public class StationReviewsTest {
    static final String REVIEWS = "ZHZQ-FRONT-SERV/wcm/eshopStore/getServeFormCommentList";

    @Rule
    public Backend backend = new Backend();

    private StationInfoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationInfoActivity.class).putExtra("id", 501);
        StationInfoActivity station = Robolectric.buildActivity(StationInfoActivity.class, intent).setup().get();
        // Both requests must have gone out before the first page's parameters and rows are read.
        assertTrue(backend.await("ZHZQ-FRONT-SERV/wcm/eshopStore/getServiceDetail"));
        assertTrue(backend.await(REVIEWS));
        return station;
    }

    @Test
    public void reviewsArePagedUntilTheLastPage() {
        StationInfoActivity station = open();
        Map<String, String> first = backend.last(REVIEWS).params;
        assertEquals("1", first.get("page"));
        assertEquals("20", first.get("limit"));
        assertEquals("501", first.get("serviceId"));
        BaseQuickAdapter<?, ?> reviews = (BaseQuickAdapter<?, ?>) ((RecyclerView) station.findViewById(R.id.recycler_reviews)).getAdapter();
        // Two rows come from the first reply, which this test does not set.
        assertEquals(2, reviews.getData().size());

        // currPage equals totalPage here, and the status check below expects loading to end after
        // this page.
        backend.reply(REVIEWS, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"totalCount\":3,\"totalPage\":2,\"currPage\":2,"
                + "\"list\":[{\"id\":\"c3\",\"nickName\":\"赵师傅\",\"content\":\"价格公道\"}]}}");
        reviews.getLoadMoreModule().loadMoreToLoading();
        // Rows appear only after the reply is handled, so the test waits until the third row has
        // been added.
        assertTrue(Backend.idleUntil(() -> reviews.getData().size() == 3));
        assertEquals("2", backend.last(REVIEWS).params.get("page"));
        assertEquals(LoadMoreStatus.End, reviews.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void aFailedPageShowsTheServersMessage() {
        // A non-200 code is reported as a toast carrying msg.
        backend.reply(REVIEWS, "{\"code\":500,\"msg\":\"评价加载失败\",\"data\":null}");
        open();
        assertTrue(Backend.idleUntil(() -> "评价加载失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}
