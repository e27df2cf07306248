/*
 * Opens MyCarBaoYangActivity directly and checks its message list: the query it sends, when the
 * list fills, and what tapping the one message does. The first test uses the default reply, whose
 * message opens a web page. The second replaces it with a link-type message and expects a toast
 * instead of a new activity.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.ui.MyCarBaoYangActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.view.MyCarBaoListView;
import backend.Backend;

/** The maintenance messages of a car (opened from the smart-car screen with its vin). */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceMessageTest {
    static final String LIST = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryMaintenanceMessage";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void messagesOfTheCarOpenTheirPage() {
        // The vin extra is sent as the vin param of the list query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCarBaoYangActivity.class).putExtra("vin", "LZZ1CLVB8KN000001");
        MyCarBaoYangActivity a = Robolectric.buildActivity(MyCarBaoYangActivity.class, intent).setup().get();
        assertTrue(backend.await(LIST));
        assertEquals("LZZ1CLVB8KN000001", backend.last(LIST).params.get("vin"));
        MyCarBaoListView list = a.findViewById(R.id.msgListView);
        // dataList fills only after the reply is handled, so the test idles until it holds the one
        // message before clicking position 0.
        assertTrue(Backend.idleUntil(() -> list.dataList.size() == 1));
        list.listView.getListView().performItemClick(null, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity202010.class.getName(), open.getComponent().getClassName());
        assertEquals("http://localhost:8088/appuse_new/znt/service_order_list.jsp", open.getStringExtra("url"));
    }

    @Test
    public void anOldFinanceMessageNoLongerOpens() {
        // The message's extras field is itself a JSON string, escaped inside the reply, with type
        // link and a localhost id.
        backend.reply(LIST, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"totalCount\":1,\"list\":[{\"msgId\":602,"
                + "\"title\":\"金融消息\",\"content\":\"还款提醒\",\"date\":\"2020-01-02 08:00\",\"isRead\":0,"
                + "\"extras\":\"{\\\"type\\\":\\\"link\\\",\\\"id\\\":\\\"http://localhost:8088/x\\\",\\\"date\\\":\\\"2020-01-02 08:00\\\"}\"}]}}");
        // Built without a vin extra; the list is still queried.
        MyCarBaoYangActivity a = Robolectric.buildActivity(MyCarBaoYangActivity.class).setup().get();
        assertTrue(backend.await(LIST));
        MyCarBaoListView list = a.findViewById(R.id.msgListView);
        assertTrue(Backend.idleUntil(() -> list.dataList.size() == 1));
        list.listView.getListView().performItemClick(null, 0, 0);
        assertEquals("此链接已失效", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the tap must start no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
