/*
 * Covers the smart tab, child 2 of the home tab bar. After the one car loads, the tab queries that
 * car's status and performance by vin and shows its nickname, masked device number, speed and
 * fuel. A function grid tap opens a web report, or only toasts a wait message when the status has
 * no device number. Switching truck goes through PopCarActivity's result. The last test drives
 * ShareActivity after HomeActivity has loaded the car, and the share sends that car's device
 * number.
 */
package appcan.jerei.zgzq.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.ui.PopCarActivity;
import appcan.jerei.zgzq.client.driver.ui.ShareActivity;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeSmartNewFragment;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import backend.Backend;

import com.google.gson.Gson;
import com.melrevan.widget.TabRadioView;

/** The smart tab: the selected truck's state, its function pages and switching truck. */
@RunWith(RobolectricTestRunner.class)
public class SmartTabTest {
    /**
     * Location-share request; its params carry the device number as sbh and the chosen hours as
     * Xss.
     */
    static final String SHARE = "core/service/app/wcm/zhinengtong/control.jsp";
    static final String STATUS = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarStatus";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheTruckOpensItsReportAndSwitchesTruck() {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(backend.await(Session.CARS));
        ((TabRadioView) home.findViewById(R.id.tabRadio)).getChildAt(2).performClick();
        assertTrue(backend.await(STATUS) && backend.await("ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarPerformanceMonitoring"));
        // The status query uses the vin of the one car in ONE_CAR.
        assertEquals("LZZ1BXSF0KA123456", backend.last(STATUS).params.get("vin"));
        HomeSmartNewFragment smart = Session.fragment(home.getSupportFragmentManager(), HomeSmartNewFragment.class);
        View page = smart.getView();
        assertEquals("鲁A12345", text(page, R.id.tv_car_name));
        // Device number ZNT0001 shows only its last four characters behind four stars; speed 56.0
        // and fuel 75.0% come from the default status reply.
        assertEquals("设备号：****0001", text(page, R.id.deviceno));
        assertEquals("56.0", text(page, R.id.speed));
        assertEquals("75.0%", text(page, R.id.tvOils));

        GridView menu = page.findViewById(R.id.menuGrid);
        // Grid position 3 is the report; its url carries the car's zd value ZNT0001 as deviceno,
        // together with the vin.
        menu.performItemClick(menu, 3, 3);
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity2.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("url"), report.getStringExtra("url").contains("report.jsp?deviceno=ZNT0001&vin=LZZ1BXSF0KA123456"));

        Session.tap(page.findViewById(R.id.ll_huan));
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(PopCarActivity.class.getName(), pick.getComponent().getClassName());
        MyCarEntity other = new Gson().fromJson("{\"id\":8,\"carVin\":\"LZZ5BLSB9LN654321\",\"VIN\":\"LZZ5BLSB9LN654321\",\"vin\":\"LZZ5BLSB9LN654321\","
                + "\"carNickname\":\"鲁A67890\",\"carType\":\"Q\",\"identityType\":1}", MyCarEntity.class);
        // The picked car is fed straight into the fragment, with POP_CAR as both request and
        // result code and the car under en. The fragment then queries the status for the new vin
        // and renames the header.
        smart.onActivityResult(HomeSmartNewFragment.POP_CAR, HomeSmartNewFragment.POP_CAR, new Intent().putExtra("en", other));
        assertTrue(Backend.idleUntil(() -> "LZZ5BLSB9LN654321".equals(backend.last(STATUS).params.get("vin"))));
        assertEquals("鲁A67890", text(page, R.id.tv_car_name));
    }

    @Test
    public void withoutADeviceNumberTheFunctionsAskToWait() {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        // The status has no deviceNo, so tapping grid position 1 only toasts a please-wait
        // message.
        backend.reply(STATUS, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"carNickname\":\"鲁A12345\",\"xsfx\":\"0\"}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(backend.await(Session.CARS));
        ((TabRadioView) home.findViewById(R.id.tabRadio)).getChildAt(2).performClick();
        assertTrue(backend.await(STATUS));
        GridView menu = Session.fragment(home.getSupportFragmentManager(), HomeSmartNewFragment.class).getView().findViewById(R.id.menuGrid);
        menu.performItemClick(menu, 1, 1);
        assertEquals("请稍后...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatusWithoutAHeadingStillShowsTheTruck() {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        // This status has a device number and a location but no xsfx field, unlike the reply
        // above, and the device number must still show.
        backend.reply(STATUS, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"carNickname\":\"鲁A12345\",\"deviceNo\":\"ZNT0001\","
                + "\"currentLocationLat\":\"36.65\",\"currentLocationLng\":\"117.12\"}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(backend.await(Session.CARS));
        ((TabRadioView) home.findViewById(R.id.tabRadio)).getChildAt(2).performClick();
        assertTrue(backend.await(STATUS));
        View page = Session.fragment(home.getSupportFragmentManager(), HomeSmartNewFragment.class).getView();
        // Idles until the device number shows, since seeing the request does not mean the view has
        // been updated yet.
        assertTrue(Backend.idleUntil(() -> "设备号：****0001".equals(text(page, R.id.deviceno))));
    }

    @Test
    public void aLocationShareSendsTheCarsDeviceNumberAndTheHours() {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        // Building HomeActivity loads the one car; the share screen is built only after that
        // reply.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(backend.await(Session.CARS));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Session.tap(share.findViewById(R.id.time));
        // The hours picker is the latest AlertDialog; choosing position 2 sends Xss 3.
        ListView hours = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        hours.performItemClick(hours, 2, 2);
        Session.tap(share.findViewById(R.id.sharebtn));
        assertTrue(backend.await(SHARE));
        assertEquals("ZNT0001", backend.last(SHARE).params.get("sbh"));
        assertEquals("3", backend.last(SHARE).params.get("Xss"));
        // After the share request a dialog is left showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
