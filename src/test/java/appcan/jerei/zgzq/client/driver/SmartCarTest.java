/*
 * Robolectric tests walk the smart-car screens of one selected truck: vehicle information, the ECU
 * check and its fault details, fault codes and clearing, energy ranking, maintenance reminders and
 * sharing. selectTruck logs in and stores the truck in both CarManager and MyApplication, for
 * screens built without extras. Screens that take extras each get a copy of one shared intent with
 * their own class set. Replies given with backend.reply before a screen is built shape what that
 * screen receives. The last test drives MaintenanceReminderAdapter alone to check how its progress
 * percentage is worked out.
 */
package appcan.jerei.zgzq.client.driver;

import static appcan.jerei.zgzq.client.driver.Drive.click;
import static appcan.jerei.zgzq.client.driver.Drive.next;
import static appcan.jerei.zgzq.client.driver.Drive.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.MaintenanceReminderAdapter;
import appcan.jerei.zgzq.client.driver.entity.MaintenanceCarMode;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.driver.ui.FaultDetailsActivity;
import appcan.jerei.zgzq.client.driver.ui.MaintenanceReminderActivity;
import appcan.jerei.zgzq.client.driver.ui.MaintenanceReminderItemActivity;
import appcan.jerei.zgzq.client.driver.ui.ShareActivity;
import appcan.jerei.zgzq.client.driver.ui.VehicleInformationActivity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongActivity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongFaultActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.CarCheckActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.CarEnergyConsumeAnalysisActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.VehicleInformationNewActivity;
import appcan.jerei.zgzq.client.driver.view.HorizontalProgressBarWithNumber;
import appcan.jerei.zgzq.client.manager.CarManager;
import backend.Backend;

/** The smart-car screens of the selected truck, and the reminder percentages they show. */
@RunWith(RobolectricTestRunner.class)
public class SmartCarTest {
    /**
     * Common prefix of the smart-car paths; each call below appends its endpoint name.
     */
    static final String IOV = "ZHZQ-FRONT-IOV/wcm/zhinengtong/";

    @Rule
    public Backend backend = new Backend();

    /** The truck the smart tab has selected, as the home screens leave it. */
    static MyCarEntity selectTruck() {
        Drive.login();
        MyCarEntity car = Drive.car(12);
        // Copies the car VIN into the VIN field so getVIN, used by the intents and reminder
        // checks, returns it.
        car.setVIN(car.getCarVin());
        // Screens built below without extras, such as the reminder list whose request must carry
        // this VIN, depend on this selection.
        CarManager.getInstance().setCurrentCar(new ArrayList<>(Arrays.asList(car)));
        MyApplication.setCar(car);
        return car;
    }

    @Test
    public void informationCheckFaultsEnergyRemindersAndShare() {
        MyCarEntity car = selectTruck();
        // Each screen gets new Intent(withCar) with its own class, so all of them see the same
        // extras.
        Intent withCar = new Intent().putExtra("vin", car.getVIN()).putExtra("evStatus", "0").putExtra("car", "鲁A12345")
                .putExtra("carBrand", "汕德卡C7H");
        VehicleInformationNewActivity info = Robolectric.buildActivity(VehicleInformationNewActivity.class,
                new Intent(withCar).setClass(RuntimeEnvironment.getApplication(), VehicleInformationNewActivity.class)).setup().get();
        assertTrue(backend.await(IOV + "queryCarInfoNoGPS"));
        assertEquals("已激活", text(info, R.id.tvSimStatus));
        // The next test's reply value "已激活@50元" yields "已激活" as SIM status, so status and balance
        // share one field split at "@".
        assertEquals("50元", text(info, R.id.tv_gpsyue));

        CarCheckActivity check = Robolectric.buildActivity(CarCheckActivity.class).setup().get();
        click(check, R.id.ll_monitor);
        assertTrue(backend.await(IOV + "queryCarInfo"));
        // The monitor tab shows a fault count of 1, and its ECU list comes from the same reply.
        assertEquals("1", text(check, R.id.tvFaultNum));
        ListView ecus = check.findViewById(R.id.carlistview);
        ecus.performItemClick(null, 0, 0);
        // ECU row 0 opens fault details with that ECU's name, which becomes the type parameter of
        // the fault request.
        Intent faults = next(check);
        assertEquals("发动机", faults.getStringExtra("name"));
        // Set before the details screen starts, so its history request gets an empty list.
        backend.reply(IOV + "queryCarDefaultHistory", "{\"code\":200,\"msg\":\"成功\",\"data\":[]}");
        FaultDetailsActivity details = Robolectric.buildActivity(FaultDetailsActivity.class, faults).setup().get();
        assertTrue(backend.await(IOV + "queryCarEcuDefault"));
        assertEquals("发动机", backend.last(IOV + "queryCarEcuDefault").params.get("type"));
        // One unresolved fault row comes from the ECU fault reply.
        assertEquals(1, ((ListView) details.findViewById(R.id.lisvtview_wei)).getAdapter().getCount());
        assertTrue(backend.await(IOV + "queryCarDefaultHistory"));
        click(details, R.id.ll_resolved); // no resolved faults: the empty-state image shows, only that tab's
        assertEquals(View.GONE, details.findViewById(R.id.iv_zanwu1).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_zanwu2).getVisibility());
        click(details, R.id.ll_Unresolved); // one unresolved fault: no empty-state image
        assertEquals(View.GONE, details.findViewById(R.id.iv_zanwu1).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.iv_zanwu2).getVisibility());

        // dtctype "1" is added to the shared extras for the fault-code screen.
        ZhiNengTongFaultActivity codes = Robolectric.buildActivity(ZhiNengTongFaultActivity.class,
                new Intent(withCar).putExtra("dtctype", "1").setClass(RuntimeEnvironment.getApplication(), ZhiNengTongFaultActivity.class)).setup().get();
        assertTrue(backend.await(IOV + "queryCarDefault"));
        assertEquals(1, ((ListView) codes.findViewById(R.id.lisvtview)).getAdapter().getCount());
        click(codes, R.id.tv_eliminate);
        assertTrue(backend.await(IOV + "clearCarDefault"));
        // Clearing reports success in the latest dialog's tv_type text.
        assertEquals("清除成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_type)).getText().toString());

        CarEnergyConsumeAnalysisActivity energy = Robolectric.buildActivity(CarEnergyConsumeAnalysisActivity.class,
                new Intent(withCar).setClass(RuntimeEnvironment.getApplication(), CarEnergyConsumeAnalysisActivity.class)).setup().get();
        assertTrue(backend.await(IOV + "queryCarRankYesterday"));
        assertEquals("35%", text(energy, R.id.tv_zrppyhrank));

        MaintenanceReminderActivity reminders = Robolectric.buildActivity(MaintenanceReminderActivity.class).setup().get();
        assertTrue(backend.await(IOV + "queryMaintenanceInfo"));
        assertEquals(car.getVIN(), backend.last(IOV + "queryMaintenanceInfo").params.get("vin"));
        ListView rows = reminders.findViewById(R.id.lisvtview_no);
        // Reminder row 1 opens its items screen, which lists a single item.
        rows.performItemClick(null, 1, 1);
        MaintenanceReminderItemActivity items = Robolectric.buildActivity(MaintenanceReminderItemActivity.class, next(reminders)).setup().get();
        ListView list = items.findViewById(R.id.lisvtview_no);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("变速箱油", ((ZhiNengTongCarMode) list.getAdapter().getItem(0)).getName());
        // A screen built with an explicit vin extra uses it instead of the selected truck's VIN.
        Robolectric.buildActivity(MaintenanceReminderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MaintenanceReminderActivity.class).putExtra("vin", "LZZ5BLSB9LN654321")).setup();
        // An earlier reminder request on the same path is already recorded, so the test polls
        // until the last one carries the new VIN instead of awaiting the path.
        assertTrue(Backend.idleUntil(() -> "LZZ5BLSB9LN654321".equals(backend.last(IOV + "queryMaintenanceInfo").params.get("vin"))));

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        click(share, R.id.sharebtn);
        // Without a chosen time, pressing share sends no control request.
        assertEquals(null, backend.last("core/service/app/wcm/zhinengtong/control.jsp"));
        click(share, R.id.time);
        // The third duration option; the request then carries Xss "3" together with the device
        // number as sbh.
        Drive.choose(2);
        click(share, R.id.sharebtn);
        assertTrue(backend.await("core/service/app/wcm/zhinengtong/control.jsp"));
        assertEquals("ZNT0001", backend.last("core/service/app/wcm/zhinengtong/control.jsp").params.get("sbh"));
        assertEquals("3", backend.last("core/service/app/wcm/zhinengtong/control.jsp").params.get("Xss"));
        // The share dialog shown after the request includes the wxpyq target view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.wxpyq));
    }

    @Test
    public void aNewTrucksMileageOfZeroIsShown() {
        MyCarEntity car = selectTruck();
        // A mileage of "0" in the reply must not stop the screen from showing its SIM status.
        backend.reply(IOV + "queryCarInfoNoGPS", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"canzlc\":\"0\",\"gpsyue\":\"已激活@50元\",\"sbh\":\"ZNT0001\"}}");
        Intent withCar = new Intent().putExtra("vin", car.getVIN()).putExtra("evStatus", "0");
        VehicleInformationNewActivity info = Robolectric.buildActivity(VehicleInformationNewActivity.class,
                new Intent(withCar).setClass(RuntimeEnvironment.getApplication(), VehicleInformationNewActivity.class)).setup().get();
        assertTrue(backend.await(IOV + "queryCarInfoNoGPS"));
        assertEquals("已激活", text(info, R.id.tvSimStatus));
        // The older information screen, built with the same extras, must show the device number
        // ZNT0001 that the reply carries.
        VehicleInformationActivity old = Robolectric.buildActivity(VehicleInformationActivity.class,
                new Intent(withCar).setClass(RuntimeEnvironment.getApplication(), VehicleInformationActivity.class)).setup().get();
        assertTrue(Backend.idleUntil(() -> "ZNT0001".equals(text(old, R.id.tv_sbh))));
    }

    @Test
    public void theCheckScreenLocatesTheTruck() {
        selectTruck();
        CarCheckActivity check = Robolectric.buildActivity(CarCheckActivity.class).setup().get();
        // The locate icon asks for the truck's status, and the speed appears once that reply is
        // bound.
        click(check, R.id.iv_dingwei);
        assertTrue(backend.await(IOV + "queryCarStatus"));
        assertTrue(Backend.idleUntil(() -> "56km/h".equals(text(check, R.id.speed))));
    }

    @Test
    public void theSmartScreenShowsATruckWithoutHeading() {
        MyCarEntity car = selectTruck();
        // The status reply has position and speed but no heading field; the screen must still show
        // the speed, "56" becoming "56km/h".
        backend.reply(IOV + "queryCarStatus", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"deviceNo\":\"ZNT0001\","
                + "\"currentLocationLat\":\"36.65\",\"currentLocationLng\":\"117.12\",\"currentSpeed\":\"56\"}}");
        ActivityController<ZhiNengTongActivity> screen = Robolectric.buildActivity(ZhiNengTongActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZhiNengTongActivity.class).putExtra("vin", car.getVIN()).putExtra("currentCar", car)).setup();
        assertTrue(backend.await(IOV + "queryCarStatus"));
        assertTrue(Backend.idleUntil(() -> "56km/h".equals(text(screen.get(), R.id.speed))));
        screen.destroy();
    }

    @Test
    public void reminderPercentagesRoundAndSurviveAnEmptyCycle() {
        // The asserted values match the share of the interval already driven: 100 − 0 = 100 with
        // 71 left gives 29; 130000 − 110000 = 20000 with 6544 left gives 13456/20000 = 67.28%,
        // shown as 67.
        assertEquals(29, percent("0", "100", 71));
        // A zero interval, where last equals next, gives 100 when nothing remains and 0 when
        // mileage is still left, and neither case fails.
        assertEquals(100, percent("20000", "20000", 0));
        assertEquals(0, percent("20000", "20000", 500));
        assertEquals(67, percent("110000", "130000", 6544));
    }

    /**
     * Builds one reminder row, binds it through the adapter with a null parent, and reads the
     * progress set on its bar.
     */
    private static int percent(String last, String next, int remaining) {
        MaintenanceCarMode row = new MaintenanceCarMode();
        row.setLast_maintenance_mileage(last);
        row.setNext_maintenance_mileage(next);
        row.setRemainingMileage(remaining);
        MaintenanceReminderAdapter adapter = new MaintenanceReminderAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(row));
        return ((HorizontalProgressBarWithNumber) adapter.getView(0, null, null).findViewById(R.id.hpbwn)).getProgress();
    }
}
