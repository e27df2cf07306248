/*
 * Robolectric tests open the service-station screen for id 501 through open(), which waits for the
 * detail and comment requests before returning. One test walks through collect, phone call,
 * consultation and repair in order. The other tests set a different detail answer before opening.
 * The repair step puts a car on MyApplication, so noCar removes it after each test and later tests
 * start without one.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import backend.Backend;

/** Service station details — info, comments, collect, call, consult, repair at this station. */
@RunWith(RobolectricTestRunner.class)
public class StationInfoTest {
    static final String DETAIL = "ZHZQ-FRONT-SERV/wcm/eshopStore/getServiceDetail";
    static final String COMMENTS = "ZHZQ-FRONT-SERV/wcm/eshopStore/getServeFormCommentList";
    static final String COLLECT = "ZHZQ-FRONT-SERV/wcm/eshopStore/collectService";

    @Rule
    public Backend backend = new Backend();

    @After
    public void noCar() {
        MyApplication.setCar(null);
    }

    private StationInfoActivity open() {
        // The id goes in as an int extra and reaches the detail request as the string "501" in
        // serviceId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationInfoActivity.class).putExtra("id", 501);
        StationInfoActivity a = Robolectric.buildActivity(StationInfoActivity.class, intent).setup().get();
        assertTrue(backend.await(DETAIL) && backend.await(COMMENTS));
        return a;
    }

    private static String text(StationInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsCommentsCollectCallConsultAndRepair() {
        StationInfoActivity a = open();
        assertEquals("501", backend.last(DETAIL).params.get("serviceId"));
        // The screen puts a fixed prefix and suffix around the answer's name, as the last test
        // shows for a station with only a name.
        assertEquals("示例品牌济南重汽服务站特约服务站", text(a, R.id.stationName));
        // The comment count in the brackets comes from the comment answer, which has three
        // entries.
        assertEquals("门店评价(3)", text(a, R.id.tv_comment_num));

        a.findViewById(R.id.img_more2).performClick();
        // The collect button sends the station id and shows the success toast once the answer
        // arrives.
        assertTrue(backend.await(COLLECT));
        assertEquals("501", backend.last(COLLECT).params.get("serviceId"));
        assertTrue(Backend.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        // Registers a handler for this exact tel: URI so the dial intent resolves in the test's
        // package manager. The number must match the one in the default detail answer.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0531-80000009"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer);
        // The phone button shows a confirmation dialog; its positive button starts the dial
        // intent, and idle() runs any work posted by that click.
        a.findViewById(R.id.telBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0531-80000009", call.getDataString());

        a.findViewById(R.id.zixunBtn).performClick();
        assertEquals(WebActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The perfect flag set to 0 together with a current car lets the repair entry open the
        // repair form, which receives the station with id 501.
        MyApplication.setIsperfect(0);
        MyApplication.setCar(new MyCarEntity());
        a.findViewById(R.id.repairLin).performClick();
        Intent repair = shadowOf(a).getNextStartedActivity();
        assertEquals(RepairSubmit916Activity.class.getName(), repair.getComponent().getClassName());
        assertEquals(501, ((StationEntity) repair.getSerializableExtra("StationEntity")).getId());
    }

    @Test
    public void noPhoneNumberIsSaidSo() {
        // The answer has no phone field, so the phone button shows only a toast.
        backend.reply(DETAIL, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"id\":502,\"name\":\"无电话站\",\"distance\":1.0,\"mainWork\":\"整车维修\",\"storeScore\":4.0}}");
        StationInfoActivity a = open();
        a.findViewById(R.id.telBtn).performClick();
        assertEquals("暂无座机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStationWithoutMainWorkIsShown() {
        // The answer has no mainWork. The screen must still load, and idleUntil waits until the
        // name is shown.
        backend.reply(DETAIL, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"id\":503,\"name\":\"新站\",\"distance\":1.0,\"storeScore\":4.0}}");
        StationInfoActivity a = open();
        assertTrue(Backend.idleUntil(() -> "示例品牌新站特约服务站".equals(text(a, R.id.stationName))));
    }
}
