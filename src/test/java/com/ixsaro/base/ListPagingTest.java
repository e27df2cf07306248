/*
 * Drives BaseListViewNewGet through a local backend that serves canned pages and records each
 * request. RecordList issues its first request when it is built, and listView.loadMore asks for
 * the next page. It stops once totalCount is reached, and setRefreshing starts again from page 1.
 * `page` builds the replies and `requests` counts the calls, so each test can check both the list
 * contents and how many requests were sent.
 */
package com.ixsaro.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltemex.application.JrApp;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** Paging of the list bases: first page on start, next pages on scrolling, the last page, refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JrApp.class)
public class ListPagingTest {

    /**
     * Replies are registered for this path, and `requests` counts recorded requests whose path
     * ends with it.
     */
    static final String PATH = "ZHZQ-FRONT-SERV/wcm/dms/serveform";

    /**
     * Backend.reply sets the body served for a path and Backend.last returns the latest request
     * recorded for it. A reply must be set before the request it answers is sent.
     */
    @Rule
    public Backend backend = new Backend();

    /** A list as RepairRecordListView builds it: rows from data.list, nothing past the last page. */
    static class RecordList extends BaseListViewNewGet<Row> {
        /**
         * The URL and the keyword parameter name are set here because the list starts loading on
         * its own. The first request sends "keywords" as an empty string.
         */
        RecordList(Context context, AttributeSet attrs) {
            super(context, attrs);
            setUrl(PATH);
            setKeyword("keywords");
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(context);
            view.setText(getItem(position).name);
            return view;
        }

        @Override
        protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
            if (httpUtils != null) {
                result.setResultObject(httpUtils.getList(Row.class, "data.list"));
            }
            return result;
        }
    }

    static class Row {
        String name;
    }

    /**
     * Builds a reply with the given totalCount and `count` rows named r{from} onward. For example,
     * page(15, 10, 5) gives r10 to r14.
     */
    private static String page(int total, int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"name\":\"r").append(i).append("\"}");
        }
        return "{\"code\":200,\"msg\":\"成功\",\"data\":{\"totalCount\":" + total + ",\"list\":[" + rows + "]}}";
    }

    private int requests() {
        int n = 0;
        for (backend.BackendServer.Request r : backend.server.requests()) {
            if (r.path.endsWith(PATH)) n++;
        }
        return n;
    }

    @Test
    public void pagesUntilTheLastAndRefreshStartsOver() {
        // The first page must be served before the list is built, since building it sends the
        // request at once.
        backend.reply(PATH, page(15, 0, 10));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordList list = new RecordList(activity, null);

        assertTrue(Backend.idleUntil(() -> list.getDataList().size() == 10));
        backend.BackendServer.Request first = backend.last(PATH);
        assertEquals("GET", first.method);
        // Pages are numbered from 1, with 10 rows per page.
        assertEquals("1", first.params.get("page"));
        assertEquals("10", first.params.get("limit"));
        assertEquals("", first.params.get("keywords"));

        // The second page adds five rows to the ten already there (15 in all). The last one, r14,
        // sits at index 14.
        backend.reply(PATH, page(15, 10, 5));
        list.listView.loadMore();
        assertTrue(Backend.idleUntil(() -> list.getDataList().size() == 15));
        assertEquals("2", backend.last(PATH).params.get("page"));
        assertEquals("r14", list.getItem(14).name);

        // 15 rows make two pages: page 3 is asked for once, adds nothing and ends the paging
        list.listView.loadMore();
        assertTrue(Backend.idleUntil(() -> requests() == 3 && list.listView.isLastPage()));
        assertEquals("3", backend.last(PATH).params.get("page"));
        assertEquals(15, list.getDataList().size());
        // Once the last page is reached, loadMore sends nothing: the count stays at 3 even after
        // the main looper is idled.
        list.listView.loadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, requests());

        backend.reply(PATH, page(15, 0, 10));
        // Refresh asks for page 1 again. The ten rows replace the fifteen instead of being added,
        // and the last-page flag is cleared.
        list.setRefreshing(true);
        assertTrue(Backend.idleUntil(() -> requests() == 4 && list.getDataList().size() == 10));
        assertEquals("1", backend.last(PATH).params.get("page"));
        assertFalse(list.listView.isLastPage());
    }

    @Test
    public void aFullLastPageEndsThePaging() {
        // 10 rows make one page: what the server sends for page 2 is not added
        backend.reply(PATH, page(10, 0, 10));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordList list = new RecordList(activity, null);
        assertTrue(Backend.idleUntil(() -> list.getDataList().size() == 10));

        list.listView.loadMore();
        // Two requests in all, page 1 and page 2. The second page's ten rows are not added,
        // because totalCount 10 was already reached.
        assertTrue(Backend.idleUntil(() -> requests() == 2 && list.listView.isLastPage()));
        assertEquals(10, list.getDataList().size());
    }

    @Test
    public void aFailedPageKeepsTheRows() {
        backend.reply(PATH, page(30, 0, 10));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordList list = new RecordList(activity, null);
        assertTrue(Backend.idleUntil(() -> list.getDataList().size() == 10));

        // An error reply to the refresh: the ten rows loaded earlier must stay, and the refresh
        // indicator must stop.
        backend.reply(PATH, "{\"code\":500,\"msg\":\"服务器忙\"}");
        list.setRefreshing(true);
        // The list's first child is its SwipeRefreshLayout. Once it stops refreshing, the failed
        // request has been handled.
        SwipeRefreshLayout indicator = (SwipeRefreshLayout) list.listView.getChildAt(0);
        assertTrue(Backend.idleUntil(() -> requests() == 2 && !indicator.isRefreshing()));
        assertEquals(10, list.getDataList().size());
    }
}
