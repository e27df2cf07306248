/*
 * Tests the voucher list screen, whose tabs each query the same path with different `status`
 * values. It also tests the detail screen, which queries that path plus "/" plus the voucher's
 * code and shows the code image and vehicle items. The first test relies on the reply files under
 * the backend resources, since it queues no reply. The other tests queue a failed list, a detail
 * with only an engine item, and a voucher without a code. The user is set before each test and
 * reset after, because `MyApplication.user` is static.
 */
package appcan.jerei.zgzq.client.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.vouchers.model.VouchersData;
import appcan.jerei.zgzq.client.vouchers.ui.MyVouchersActivity;
import appcan.jerei.zgzq.client.vouchers.ui.VouchersDetailActivity;
import backend.Backend;

/** My vouchers by status, and a voucher's detail with its code. */
@RunWith(RobolectricTestRunner.class)
public class VouchersTest {
    /**
     * The detail path is this one followed by "/" and the coupon code, for example `LIST +
     * "/QC2024001"`.
     */
    static final String LIST = "ZHZQ-FRONT-BASE/wcm/eshop/coupon";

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
     * Advances the main looper clock by 100 ms so delayed posts, not only immediate ones, run.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void vouchersByStatusAndTheDetail() throws Exception {
        MyVouchersActivity a = Robolectric.buildActivity(MyVouchersActivity.class).setup().get();
        // The first tab asks for unused vouchers, page 1, ten at a time; its two rows come from
        // the backend's reply files, since no reply is queued.
        assertTrue(backend.await(LIST));
        assertEquals("待使用", backend.last(LIST).params.get("status"));
        assertEquals("13800138000", backend.last(LIST).params.get("mobile"));
        assertEquals("1", backend.last(LIST).params.get("page"));
        assertEquals("10", backend.last(LIST).params.get("limit"));
        settle();
        RecyclerView rows = a.findViewById(R.id.rlv_voucher);
        assertTrue(Backend.idleUntil(() -> rows.getAdapter().getItemCount() == 2));

        // The used tab asks for written-off and locked ones together.
        ((ViewPager2) a.findViewById(R.id.vp2)).setCurrentItem(1, false);
        // The used tab sends `status` twice, so the raw query is checked, because a params map
        // would give only one value.
        String locked = "status=" + URLEncoder.encode("已锁定", "UTF-8");
        assertTrue(Backend.idleUntil(() -> backend.last(LIST).query.contains(locked)));
        assertTrue(backend.last(LIST).query.contains("status=" + URLEncoder.encode("已核销", "UTF-8")));
        ((ViewPager2) a.findViewById(R.id.vp2)).setCurrentItem(2, false);
        assertTrue(Backend.idleUntil(() -> "已过期".equals(backend.last(LIST).params.get("status"))));

        ((ViewPager2) a.findViewById(R.id.vp2)).setCurrentItem(0, false);
        // Returning to the first tab needs the delayed layout work run before its view holders can
        // be found.
        settle();
        // The use button of the first row starts the detail screen with that voucher.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_use).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(VouchersDetailActivity.class.getName(), detail.getComponent().getClassName());

        VouchersDetailActivity d = Robolectric.buildActivity(VouchersDetailActivity.class, detail).setup().get();
        // The detail is requested at the list path plus the voucher's code.
        assertTrue(backend.await(LIST + "/QC2024001"));
        assertTrue(Backend.idleUntil(() -> d.findViewById(R.id.img_code).getVisibility() == View.VISIBLE));
        // The vehicle items are split by type: engine, gearbox in brackets, and region.
        assertEquals("MC11", ((TextView) d.findViewById(R.id.tv_motor)).getText().toString());
        assertEquals("[12档]", ((TextView) d.findViewById(R.id.tv_gearbox)).getText().toString());
        assertEquals("山东省", ((TextView) d.findViewById(R.id.tv_region)).getText().toString());
    }

    @Test
    public void aFailedListIsShown() {
        // A 500 reply for the list shows its `msg` as a toast once the request has been answered.
        backend.reply(LIST, "{\"code\":500,\"msg\":\"系统繁忙\"}");
        Robolectric.buildActivity(MyVouchersActivity.class).setup();
        assertTrue(backend.await(LIST));
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDetailWithOnlyAnEngineShowsIt() {
        // The engine value is sent in full-width characters and must show as plain "MC13".
        backend.reply(LIST + "/QC2024002", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"couponCode\":\"QC2024002\",\"couponType\":\"服务优惠券\",\"vehicleItems\":[{\"itemType\":\"发动机\",\"vehicleItem\":\"ＭＣ１３\"}]}}");
        VouchersData.ListBean bean = new Gson().fromJson("{\"couponCode\":\"QC2024002\",\"couponName\":\"保养券\"}", VouchersData.ListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VouchersDetailActivity.class).putExtra("voucherData", bean);
        VouchersDetailActivity d = Robolectric.buildActivity(VouchersDetailActivity.class, intent).setup().get();
        assertTrue(backend.await(LIST + "/QC2024002"));
        assertTrue(Backend.idleUntil(() -> "MC13".equals(((TextView) d.findViewById(R.id.tv_motor)).getText().toString())));
        // With no gearbox item the gearbox field stays empty.
        assertEquals("", ((TextView) d.findViewById(R.id.tv_gearbox)).getText().toString());
    }

    @Test
    public void aVoucherWithoutCodeAsksNoNullPath() {
        backend.reply(LIST, "{\"code\":500,\"msg\":\"参数错误\"}");
        // The voucher has no `couponCode`, so the detail request goes to the bare list path, and
        // nothing is asked at the path with "null" appended.
        VouchersData.ListBean bean = new Gson().fromJson("{\"couponName\":\"无码券\",\"couponNominalValue\":\"10\"}", VouchersData.ListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VouchersDetailActivity.class).putExtra("voucherData", bean);
        Robolectric.buildActivity(VouchersDetailActivity.class, intent).setup();
        assertTrue(backend.await(LIST));
        assertEquals(null, backend.last(LIST + "null"));
    }
}
