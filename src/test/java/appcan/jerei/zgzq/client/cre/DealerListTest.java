/*
 * Drives the dealer list screen under Robolectric against the Backend rule, checking the
 * parameters each dealer request carries and the rows the list ends up holding. Every test opens
 * the screen for model 1001, then reads each new request through nextQuery, which counts the
 * dealer requests already handed out so that each call returns a fresh one. Coordinates are
 * written to the shared MyLocationListenner before opening and reset after each test, so no test
 * sends another's location.
 */
package appcan.jerei.zgzq.client.cre;

import static appcan.jerei.zgzq.client.cre.Mall.DEALERS;
import static appcan.jerei.zgzq.client.cre.Mall.click;
import static appcan.jerei.zgzq.client.cre.Mall.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.citySelect.CityPickerActivity;
import appcan.jerei.zgzq.client.cre.ui.CreDealerListActivity;
import backend.Backend;

/** A model's dealers, searched by name and city, page by page. */
@RunWith(RobolectricTestRunner.class)
public class DealerListTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Builds and fully sets up the screen with 1001 as the machineId extra; that same id comes
     * back in every query as modelId.
     */
    private CreDealerListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreDealerListActivity.class).putExtra("machineId", 1001);
        return Robolectric.buildActivity(CreDealerListActivity.class, intent).setup().get();
    }

    /**
     * How many dealer requests nextQuery has already returned in this test; JUnit makes a new test
     * instance per test, so it starts at zero each time.
     */
    private int seen;

    /** The parameters of the next dealer query, once its reply is shown. */
    private Map<String, String> nextQuery() {
        // Waits for a request beyond those already seen, then records the new count. For example,
        // after the first page seen is 1, so the load-more call returns only once a second dealer
        // request exists. Without this count the same last request could be returned twice.
        int before = seen;
        assertTrue(Backend.idleUntil(() -> Mall.count(backend, DEALERS) > before));
        seen = Mall.count(backend, DEALERS);
        assertTrue(backend.await(DEALERS));
        return backend.last(DEALERS).params;
    }

    @After
    public void forgetTheLocation() {
        // The first test writes its coordinates here and then expects them in the query, so this
        // state outlives the screen; resetting it keeps the next test from sending 36.65 and
        // 117.12.
        MyLocationListenner.newInstance().latitude = Double.MIN_VALUE;
        MyLocationListenner.newInstance().longitude = Double.MIN_VALUE;
    }

    @Test
    public void dealersAreSearchedByNameAndCityAndPaged() {
        // Ten rows make a full page for the limit of 10. The same reply answers every later
        // request, so each page adds ten more rows.
        StringBuilder ten = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            ten.append(i == 0 ? "" : ",").append("{\"dealer_name\":\"经销商").append(i).append("\",\"distance\":\"").append(i).append("\"}");
        }
        backend.reply(DEALERS, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"list\":[" + ten + "]}}");
        MyLocationListenner.newInstance().latitude = 36.65;
        MyLocationListenner.newInstance().longitude = 117.12;
        CreDealerListActivity list = open();
        Map<String, String> first = nextQuery();
        assertEquals("36.65", first.get("latitude"));
        assertEquals("117.12", first.get("longitude"));
        assertEquals("1", first.get("page"));
        assertEquals("10", first.get("limit"));
        assertEquals("1001", first.get("modelId"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertEquals(10, adapter.getData().size());

        // Loading more asks for page 2 and appends its ten rows to the first ten, giving 20.
        adapter.getLoadMoreModule().loadMoreToLoading();
        assertEquals("2", nextQuery().get("page"));
        assertEquals(20, adapter.getData().size());

        // Submitting a new name restarts paging at page 1.
        type(list, R.id.ed_search, "华山");
        click(list, R.id.txt_search);
        Map<String, String> search = nextQuery();
        assertEquals("华山", search.get("search"));
        assertEquals("1", search.get("page"));

        click(list, R.id.lin_city);
        Intent picker = Mall.next(list);
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Set before the result is delivered, matching the city in the result extra. The query
        // that follows carries 泰安市 with the searched name cleared to an empty string.
        MyApplication.cityname = "泰安市";
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city", "泰安市"));
        Map<String, String> city = nextQuery();
        assertEquals("泰安市", city.get("city"));
        assertEquals("", city.get("search"));
        assertEquals("泰安市", Mall.text(list, R.id.txt_city));
    }

    @Test
    public void laterPagesKeepTheSearchedName() {
        StringBuilder ten = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            ten.append(i == 0 ? "" : ",").append("{\"dealer_name\":\"经销商").append(i).append("\",\"distance\":\"1\"}");
        }
        backend.reply(DEALERS, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"list\":[" + ten + "]}}");
        CreDealerListActivity list = open();
        nextQuery();
        type(list, R.id.ed_search, "华山");
        click(list, R.id.txt_search);
        nextQuery();
        // Typed but not submitted, so the next page must still carry the last submitted name, 华山,
        // not the box text.
        type(list, R.id.ed_search, "泰山");
        ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getLoadMoreModule().loadMoreToLoading();
        Map<String, String> more = nextQuery();
        assertEquals("2", more.get("page"));
        assertEquals("华山", more.get("search"));
    }

    @Test
    public void aFailedQueryShowsTheServersMessage() {
        // A non-200 code is reported as a toast carrying msg. The toast can come after the
        // request, which is why the test waits for it.
        backend.reply(DEALERS, "{\"code\":500,\"msg\":\"经销商查询失败\",\"data\":null}");
        open();
        nextQuery();
        assertTrue(Backend.idleUntil(() -> "经销商查询失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}
