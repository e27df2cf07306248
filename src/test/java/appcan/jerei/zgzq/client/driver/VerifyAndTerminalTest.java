/*
 * Robolectric tests drive the part-verification screens, the all-cars map, the driving-data screen
 * and the terminal intro screen against the Backend rule, which records requests by path and
 * serves replies. Each test first logs in or selects a truck. It then builds an activity and
 * clicks or types through the Drive helpers. Next it waits for the request with await, reads its
 * parameters through last(path).params and follows the next started intent. Where a screen offers
 * no setter, private fields are reached by reflection: the current car on the map and the refresh
 * timer on the driving-data screen.
 */
package appcan.jerei.zgzq.client.driver;

import static appcan.jerei.zgzq.client.driver.Drive.click;
import static appcan.jerei.zgzq.client.driver.Drive.next;
import static appcan.jerei.zgzq.client.driver.Drive.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.SurfaceView;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Timer;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.ui.CarTrainActivity;
import appcan.jerei.zgzq.client.driver.ui.MipcaActivityCaptureCode1;
import appcan.jerei.zgzq.client.driver.ui.MoreCarActivity;
import appcan.jerei.zgzq.client.driver.ui.SrtcActivity;
import appcan.jerei.zgzq.client.driver.ui.VerifyResultSuccessActivity;
import appcan.jerei.zgzq.client.driver.ui.VerifyTrueActivity;
import appcan.jerei.zgzq.client.driver.ui.VerifyTrueOldActivity;
import backend.Backend;

/** Checking a part's codes (typed, the scanner without a camera), driving data, the terminal's intro pages. */
@RunWith(RobolectricTestRunner.class)
public class VerifyAndTerminalTest {
    /**
     * Both verification screens post to this one path, so the tests tell them apart only by the
     * parameters each sends.
     */
    static final String CHECK = "core/service/app/wcm/eshop/goods/control.jsp";

    /**
     * As a JUnit rule field it is created anew for every test, so await and last only see requests
     * made during that test.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void typedCodesAreCheckedWhenTheScannerHasNoCamera() {
        Drive.login();
        VerifyTrueActivity verify = Robolectric.buildActivity(VerifyTrueActivity.class).setup().get();
        // With both fields still empty, submitting must stop at a prompt toast.
        click(verify, R.id.sub);
        assertEquals("请输入配件条码", ShadowToast.getTextOfLatestToast());

        click(verify, R.id.sm_peijianno);
        // The intent is taken from the verify screen's started-for-result queue, so the scanner is
        // built from exactly what the verify screen launched.
        Intent scan = shadowOf(verify).getNextStartedActivityForResult().intent;
        MipcaActivityCaptureCode1 scanner = Robolectric.buildActivity(MipcaActivityCaptureCode1.class, scan).setup().get();
        // Robolectric creates no real surface, so the surface callback is driven by hand with the
        // preview view's holder.
        scanner.surfaceCreated(((SurfaceView) scanner.findViewById(com.sh.zsh.code.shqrlibrary.R.id_2.preview_view)).getHolder());
        // A denied camera answer is fed back under the scanner's own request code, and the scanner
        // must fall back to a toast pointing to manual entry.
        scanner.onRequestPermissionsResult(301, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未获得相机权限，请手动输入", ShadowToast.getTextOfLatestToast());
        // The back arrow must finish the scanner without passing a code back, leaving the verify
        // fields empty for typing.
        scanner.findViewById(com.sh.zsh.code.shqrlibrary.R.id_2.capture_imageview_back).performClick();
        assertTrue(scanner.isFinishing());

        Drive.type(verify, R.id.peijianno, "WG9725520274");
        Drive.type(verify, R.id.boxno, "BX001");
        click(verify, R.id.sub);
        // The typed part number and box number must go out as BAR_CODE and PACKING_CODE, alongside
        // method checkSecurityCode.
        assertTrue(backend.await(CHECK));
        assertEquals("checkSecurityCode", backend.last(CHECK).params.get("method"));
        assertEquals("WG9725520274", backend.last(CHECK).params.get("BAR_CODE"));
        assertEquals("BX001", backend.last(CHECK).params.get("PACKING_CODE"));
        // The reply to CHECK must lead to the success screen. That screen is built from this very
        // intent, so the serial number it shows is the one passed along.
        Intent result = next(verify);
        assertEquals(VerifyResultSuccessActivity.class.getName(), result.getComponent().getClassName());
        VerifyResultSuccessActivity success = Robolectric.buildActivity(VerifyResultSuccessActivity.class, result).setup().get();
        assertEquals("WG9725520274", text(success, R.id.serialno));
    }

    @Test
    public void theOldScreenChecksGoodsByTheirTwoNumbers() {
        Drive.login();
        VerifyTrueOldActivity verify = Robolectric.buildActivity(VerifyTrueOldActivity.class).setup().get();
        // This radio selects the mode whose two fields, anno and mingno, are sent as SECRET_CODE
        // and ANTIFAKE_CODE.
        click(verify, R.id.rab_youpin);
        Drive.type(verify, R.id.anno, "AN20240001");
        Drive.type(verify, R.id.mingno, "MN20240001");
        click(verify, R.id.sub);
        assertTrue(backend.await(CHECK));
        assertEquals("AN20240001", backend.last(CHECK).params.get("SECRET_CODE"));
        assertEquals("MN20240001", backend.last(CHECK).params.get("ANTIFAKE_CODE"));
    }

    @Test
    public void theAllCarsMapShowsTripDataWithoutFuelOrSpeed() throws Exception {
        Drive.login();
        MoreCarActivity map = Robolectric.buildActivity(MoreCarActivity.class).setup().get();
        MyCarEntity car = new MyCarEntity();
        car.setVIN("LZZ1CLVB8KW123456");
        // currentCar is private, so it is set by reflection to give getCarTrain a car to show the
        // trip for.
        Field current = MoreCarActivity.class.getDeclaredField("currentCar");
        current.setAccessible(true);
        current.set(map, car);
        CarTrainEntity trip = new CarTrainEntity();
        trip.setDEVICENO("ZNT0001");
        trip.setTODAYMILEAGE("210");
        // A blank fuel figure is the case under test, and the current mileage must still reach the
        // distance view.
        trip.setTODAYOILCONSUMPTION("");
        trip.setTODAYAVGOILCONSUMPTION("29.5");
        trip.setCURRENTMILEAGE("123456");
        map.getCarTrain(trip);
        assertEquals("123456", text(map, R.id.distance));
    }

    @Test
    public void drivingDataAndTerminalIntroPages() throws Exception {
        SmartCarTest.selectTruck();
        // The reply is registered before the activity is built so that the screen's first status
        // request already receives it.
        backend.reply("ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarStatus", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"deviceNo\":\"ZNT0001\","
                + "\"currentLocationLat\":\"36.65\",\"currentLocationLng\":\"117.12\",\"currentMileage\":\"123456\",\"todayMileage\":\"210\",\"todayOilConsumption\":\"\",\"xsfx\":\"90\"}}");
        CarTrainActivity train = Robolectric.buildActivity(CarTrainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarTrainActivity.class).putExtra("vin", "LZZ1CLVB8KW123456")).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarStatus"));
        // In this case the seven-character ZNT0001 is shown as ****0001, with only its last four
        // characters kept.
        assertEquals("设备号：****0001", text(train, R.id.deviceno));
        assertTrue(Backend.idleUntil(() -> "123456".equals(text(train, R.id.distance)))); // no fuel figure today: the rest still shows
        GridView menu = train.findViewById(R.id.menuGrid);
        // The first grid item must open the info web page with the VIN from the launch intent
        // appended.
        menu.performItemClick(null, 0, 0);
        assertTrue(next(train).getStringExtra("url").contains("nativeuse/znt/info.jsp?vin=LZZ1CLVB8KW123456"));
        // The timer field is private and is read by reflection only so that it can be cancelled.
        Field refresh = CarTrainActivity.class.getDeclaredField("timer");
        refresh.setAccessible(true);
        ((Timer) refresh.get(train)).cancel(); // the screen never stops its 30 s refresh; later tests must not see it

        SrtcActivity intro = Robolectric.buildActivity(SrtcActivity.class).setup().get();
        click(intro, R.id.jieshaoLin);
        assertTrue(next(intro).getStringExtra("url").endsWith("nativeuse/znt/intro.jsp"));
        // The first tap gets the Backend's standing reply for the terminal control path and must
        // lead to the bind-tips page.
        click(intro, R.id.managerLin);
        assertTrue(backend.await("core/service/app/wcm/zhinengtong/control.jsp"));
        assertTrue(next(intro).getStringExtra("url").endsWith("nativeuse/znt/bindTips.jsp"));
        // After a reply whose onemap carries a znt_usern, the same tap must lead to the bind-over
        // page instead.
        backend.reply("core/service/app/wcm/zhinengtong/control.jsp", "{\"code\":200,\"msg\":\"成功\",\"onemap\":{\"znt_usern\":\"13800138000\"}}");
        click(intro, R.id.managerLin);
        // This page is started only after the reply is handled, so the test idles until an intent
        // is queued before reading it.
        assertTrue(Backend.idleUntil(() -> shadowOf(intro).peekNextStartedActivity() != null));
        assertTrue(next(intro).getStringExtra("url").endsWith("nativeuse/znt/bindOver.jsp"));
    }
}
