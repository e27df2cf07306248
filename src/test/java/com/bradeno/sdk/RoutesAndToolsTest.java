/*
 * Covers followed routes and their goods, empty-truck publishing, call history, the distance
 * calculator and the prize list. Most place pickers are not driven; their results are injected
 * with receiveResult, using PLACE or NANJING as the JSON a picker returns under "result". The
 * empty-truck test is the exception: it drives the real AddressEndActivity for the destination.
 * Each test then waits for the expected API path and checks a toast, a started intent or a list
 * adapter's row count.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import backend.Backend;

import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.sdk.address.AddressEndActivity;
import com.bradeno.sdk.trade.ui.activity.AddFocusGoodsLineActivity;
import com.bradeno.sdk.trade.ui.activity.CallHistoryListActivity;
import com.bradeno.sdk.trade.ui.activity.EmptyCarActivity;
import com.bradeno.sdk.trade.ui.activity.FirstPagePrizeActivity;
import com.bradeno.sdk.trade.ui.activity.LengthCountActivity;
import com.bradeno.sdk.trade.ui.activity.SeeRouterActivity;
import com.bradeno.sdk.trade.ui.activity.TradeAttentionConcreteListActivity;
import com.bradeno.sdk.trade.ui.home.RouteFragment;
import com.bradeno.view.LJTitleBar;
import com.bradeno.view.ViewUtil;

import org.junit.Test;

/** Followed routes and their goods, empty-truck publishing, call history, the distance calculator and the prize list. */
public class RoutesAndToolsTest extends SdkTest {

    /**
     * Place JSON in the form the pickers return; with an empty district, the calculator shows only
     * province and city, as in "浙江-杭州市".
     */
    private static final String PLACE = "{\"province\":\"浙江\",\"city\":\"杭州市\",\"district\":\"\"}";
    private static final String NANJING = "{\"province\":\"江苏\",\"city\":\"南京市\",\"district\":\"\"}";

    @Test
    public void aFollowedRouteListsItsGoods() {
        login();
        MainActivity main = open(MainActivity.class);
        assertTrue(await("driverTradeApi/attentionlinecs/selectAttentionLines"));
        // The route list lives inside the RouteFragment, found by scanning the support fragments;
        // the last match wins.
        Fragment route = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof RouteFragment) route = f;
        ListView lines = route.getView().findViewById(ViewUtil.getResIdID("lj_refresh_view"));
        // The adapter is null-checked because it is only set once the lines response is handled;
        // more rows than headers means at least one line item.
        assertTrue(Backend.idleUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() > lines.getHeaderViewsCount()));
        // performItemClick does not go through tap(), so the click filter is reset here by hand.
        unfilter();
        // Position getHeaderViewsCount() is the first real row after the header views.
        lines.performItemClick(null, lines.getHeaderViewsCount(), 0);
        Intent goods = next(main);
        assertEquals(TradeAttentionConcreteListActivity.class.getName(), goods.getComponent().getClassName());
        TradeAttentionConcreteListActivity list = open(TradeAttentionConcreteListActivity.class, goods);
        assertTrue(await("driverTradeApi/goodssourcecs/selectAttentionLineGoodsSource"));
        ListView found = view(list, "lv_goods_list");
        assertTrue(Backend.idleUntil(() -> found.getAdapter().getCount() > found.getHeaderViewsCount()));
    }

    @Test
    public void aRouteIsFollowedFromTwoPlaces() {
        login();
        AddFocusGoodsLineActivity add = open(AddFocusGoodsLineActivity.class);
        click(add, "start_site_ll");
        // next() consumes the picker intent the click started, so the end-site click must start,
        // and be answered on, its own intent.
        shadowOf(add).receiveResult(next(add), Activity.RESULT_OK, new Intent().putExtra("result", PLACE));
        click(add, "end_site_ll");
        shadowOf(add).receiveResult(next(add), Activity.RESULT_OK,
                new Intent().putExtra("result", NANJING));
        click(add, "add_line_btn");
        assertTrue(await("driverTradeApi/attentionlinecs/addAttentionLine"));
        assertEquals("路线添加成功", toast());
    }

    @Test
    public void anEmptyTruckIsPublished() {
        login();
        EmptyCarActivity car = open(EmptyCarActivity.class);
        click(car, "count_btn");
        assertEquals("起始地不能为空！", toast());
        click(car, "start_site_ll");
        // EmptyCarActivity takes its start site as a dash-joined string under "value" with result
        // code 1, unlike the "result" JSON the other screens take.
        shadowOf(car).receiveResult(next(car), 1, new Intent().putExtra("value", "浙江-杭州市-西湖区"));
        assertEquals("浙江-杭州市-西湖区", text(car, "start_site_tv"));

        click(car, "end_site_ll");
        Intent to = next(car);
        // The destination goes through the real picker: each pick of province, city and district
        // adds a grid, and finish sets the result that is then fed back to the car screen for the
        // same request intent.
        AddressEndActivity end = open(AddressEndActivity.class, to);
        pick(end, "江苏");
        pick(end, "苏州市");
        pick(end, "吴中区");
        click(end, "finish_btn");
        // The failure message carries the result intent and the latest toast, to show why the
        // address list extra is missing.
        assertTrue(String.valueOf(shadowOf(end).getResultIntent()) + toast(), shadowOf(end).getResultIntent().hasExtra("check_address_list"));
        shadowOf(car).receiveResult(to, 1, shadowOf(end).getResultIntent());
        click(car, "count_btn");
        // The first count_btn press was refused for an empty start; with both ends set, it must
        // now send the publish request and finish the screen.
        assertTrue(toast(), await("driverTradeApi/emptycarcs/publishEmptyCar"));
        assertEquals("空车发布成功", toast());
        assertTrue(car.isFinishing());
    }

    @Test
    public void callHistoryListsAndClears() {
        login();
        CallHistoryListActivity calls = open(CallHistoryListActivity.class);
        assertTrue(await("driverTradeApi/callrecordcs/selectCallHistory"));
        ListView list = view(calls, "lj_refresh_view");
        assertTrue(Backend.idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount()));
        tap(((LJTitleBar) view(calls, "lj_title")).getRightTextView());
        confirm();
        assertTrue(await("driverTradeApi/callrecordcs/deleteCallHistory"));
    }

    @Test
    public void anEmptyCallHistoryTakesATapOnItsNotice() {
        login();
        // The empty list reply is set before the screen opens, so its first request gets it.
        backend.reply("driverTradeApi/callrecordcs/selectCallHistory", "{\"result\":\"success\",\"data\":[]}");
        CallHistoryListActivity calls = open(CallHistoryListActivity.class);
        assertTrue(await("driverTradeApi/callrecordcs/selectCallHistory"));
        ListView list = view(calls, "lj_refresh_view");
        unfilter();
        // With no data, the first position after the headers is the notice row; assertNull shows
        // that tapping it starts no activity.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertNull(next(calls));
    }

    @Test
    public void theCalculatorFindsBothPlacesAndShowsTheDistance() {
        LengthCountActivity count = open(LengthCountActivity.class);
        click(count, "count_btn");
        assertEquals("起始地不能为空！", toast());
        click(count, "start_site_ll");
        shadowOf(count).receiveResult(next(count), Activity.RESULT_OK, new Intent().putExtra("result", PLACE));
        assertEquals("浙江-杭州市", text(count, "start_site_tv"));
        click(count, "count_btn");
        assertEquals("目的地不能为空！", toast());
        click(count, "end_site_ll");
        shadowOf(count).receiveResult(next(count), Activity.RESULT_OK, new Intent().putExtra("result", NANJING));
        click(count, "count_btn");
        // The route screen is started only after work that follows the click, so it is polled with
        // peek, which does not consume the intent, before next() takes it.
        assertTrue(Backend.idleUntil(() -> shadowOf(count).peekNextStartedActivity() != null));
        Intent show = next(count);
        // The destination latitude is passed as a string with two decimals.
        assertEquals("32.06", show.getStringExtra("toLat"));

        SeeRouterActivity route = open(SeeRouterActivity.class, show);
        assertTrue(Backend.idleUntil(() -> text(route, "tv_distance").endsWith("公里")));
        double km = Double.parseDouble(text(route, "tv_distance").replace("公里", ""));
        // The distance text is parsed after stripping the unit suffix, and it is checked against a
        // 200–260 range rather than an exact value.
        assertTrue(km + "", km > 200 && km < 260);
    }

    @Test
    public void prizeActivitiesAreListed() {
        login();
        FirstPagePrizeActivity prizes = open(FirstPagePrizeActivity.class);
        assertTrue(await("driverTradeApi/bannercs/selectActivityList"));
        // Exactly one request to the activity list path shows that opening the screen does not
        // load the list twice.
        assertEquals(1, backend.server.requests().stream().filter(r -> r.path.equals("driverTradeApi/bannercs/selectActivityList")).count());
        ListView list = view(prizes, "activity_list");
        assertTrue(Backend.idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount()));
    }
}
