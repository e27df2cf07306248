/*
 * Tests the prize records screen, which asks for winning records by the user's phone and member
 * id. Pages of ten are requested, and load-more asks for the next page number. Choosing a type in
 * the filter dialog restarts at page 1 with that type. A failed query shows the server's message.
 * `login` and `logout` set and reset the static `MyApplication.user` around each test so no user
 * leaks into other tests.
 */
package appcan.jerei.zgzq.client.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.prize.ui.PrizeActivity;
import backend.Backend;

/** My prizes — the winning records, paged, filtered by type; a refused query shows its message. */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest {
    /**
     * Every record request goes to this path, so `last(LIST)` holds the most recent one.
     */
    static final String LIST = "ZHZQ-FRONT-SHOW/wcm/activityDrawDetail/getWinningRecordDrawDetail";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        MyApplication.user = new Gson().fromJson("{\"memberId\":7,\"mobile\":\"13800138000\"}", UserModel.class);
    }

    @After
    public void logout() {
        MyApplication.user = new UserModel();
    }

    /**
     * Builds rows numbered `first` to `first + rows - 1`; for example, `page(11, 3)` gives rows
     * 11, 12 and 13.
     */
    private static String page(int first, int rows) {
        StringBuilder list = new StringBuilder();
        for (int i = first; i < first + rows; i++) {
            list.append(i == first ? "" : ",").append("{\"rowNumber\":").append(i)
                    .append(",\"activityName\":\"春季抽奖\",\"prizeName\":\"奖品").append(i)
                    .append("\",\"prizeType\":2,\"detailStatusName\":\"已到账\",\"addDate\":\"2024-03-02 10:00:00\"}");
        }
        return "{\"code\":200,\"msg\":\"成功\",\"data\":{\"list\":[" + list + "]}}";
    }

    @Test
    public void recordsPagedAndFiltered() {
        backend.reply(LIST, page(1, 10));
        PrizeActivity a = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        assertTrue(backend.await(LIST));
        // The first request carries the user's phone and member id, page 1 and a limit of 10.
        assertEquals("13800138000", backend.last(LIST).params.get("phone"));
        assertEquals("7", backend.last(LIST).params.get("memberId"));
        assertEquals("1", backend.last(LIST).params.get("page"));
        assertEquals("10", backend.last(LIST).params.get("limit"));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rlv_prize)).getAdapter();
        assertTrue(Backend.idleUntil(() -> rows.getData().size() == 10));

        // A full page lets the next one be asked for; a short one is the last.
        backend.reply(LIST, page(11, 3));
        // Load-more after a full page of 10 asks for page 2; its three rows are appended, giving
        // 13.
        rows.getLoadMoreModule().loadMoreToLoading();
        assertTrue(Backend.idleUntil(() -> rows.getData().size() == 13));
        assertEquals("2", backend.last(LIST).params.get("page"));

        // This reply of two rows is for the filtered query below and replaces the list rather than
        // adding to it.
        backend.reply(LIST, page(1, 2));
        a.findViewById(R.id.et_prize_type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertTrue(Backend.idleUntil(() -> rows.getData().size() == 2));
        // The dialog item at position 2 is the `积分` type, and filtering sends page 1 again.
        assertEquals("积分", backend.last(LIST).params.get("typeName"));
        assertEquals("1", backend.last(LIST).params.get("page"));

        // A 500 reply's `msg` appears as a toast when the search icon is tapped.
        backend.reply(LIST, "{\"code\":500,\"msg\":\"查询失败\"}");
        a.findViewById(R.id.iv_search).performClick();
        assertTrue(Backend.idleUntil(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}
