/*
 * Robolectric tests fill the repair request screen for car 12, open the fault-part and station
 * pickers as separate activities, and hand their results back with receiveResult. The submitted
 * body is parsed with Gson and checked field by field. A @Before step plants a fixed location fix
 * and grants location permissions, so the location fields in the request are known. pickFaultPart
 * is shared by all three tests and leaves the screen showing the first fault position. One test
 * walks the validation toasts, one checks that a failed picker reload keeps the earlier choice,
 * and one books a station picked from the list.
 */
package appcan.jerei.zgzq.client.driver;

import static appcan.jerei.zgzq.client.driver.Drive.click;
import static appcan.jerei.zgzq.client.driver.Drive.next;
import static appcan.jerei.zgzq.client.driver.Drive.press;
import static appcan.jerei.zgzq.client.driver.Drive.text;
import static appcan.jerei.zgzq.client.driver.Drive.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.PopFaultPartActivity;
import appcan.jerei.zgzq.client.driver.ui.PopStation916Activity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import backend.Backend;

/** The one-click repair request — car, fault part, place, description, station, contact — and what it sends. */
@RunWith(RobolectricTestRunner.class)
public class RepairRequestTest {
    /**
     * Every submitting test waits on this path and parses its last body.
     */
    static final String SUBMIT = "ZHZQ-FRONT-SERV/wcm/dms/serveform/baoXiuYuYue";

    @Rule
    public Backend backend = new Backend();

    /** The phone's own location fix, as the location service leaves it. */
    @Before
    public void locatedInJinan() {
        // Sets fields on the instance newInstance returns; the latitude and city come back in the
        // sent request, as the first test asserts.
        MyLocationListenner here = MyLocationListenner.newInstance();
        here.latitude = 36.66;
        here.longitude = 117.13;
        here.addr = "山东省济南市历下区经十路100号";
        here.province = "山东省";
        here.city = "济南市";
        here.district = "历下区";
        here.county = "历下区";
        // Granted on the application's shadow before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Picks the first fault position in the picker the request opens, and hands it back. */
    static void pickFaultPart(RepairSubmit916Activity repair, Backend backend) {
        click(repair, R.id.faultpart);
        Intent pick = shadowOf(repair).getNextStartedActivityForResult().intent;
        // visible() attaches the picker to a window so its RecyclerView lays out rows and
        // getChildCount can reach 3.
        PopFaultPartActivity parts = Robolectric.buildActivity(PopFaultPartActivity.class, pick).setup().visible().get();
        assertTrue(backend.await("ZHZQ-FRONT-SERV/wcm/dms/serveform/getOnePosition"));
        RecyclerView list = parts.findViewById(R.id.recyclerView);
        // Rows appear only after the position reply is bound, so the test idles until all three
        // are present.
        assertTrue(Backend.idleUntil(() -> list.getChildCount() == 3));
        list.getChildAt(0).findViewById(R.id.name_tv).performClick();
        // Confirming sets the picker's result code and intent on its shadow, which receiveResult
        // then passes to the repair screen.
        click(parts, R.id.subBtn);
        shadowOf(repair).receiveResult(pick, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());
        // Lets the repair screen apply the result before callers read the fault-part field.
        Drive.idle();
    }

    @Test
    public void aRepairIsRequestedWithTheCarPartPlaceAndContact() {
        Drive.login();
        RepairSubmit916Activity repair = Robolectric.buildActivity(RepairSubmit916Activity.class,
                new Intent().putExtra("currentCar", Drive.car(12))).setup().get();
        // The truck info reply fills the car name and contact name checked next.
        assertTrue(backend.await("ZHZQ-FRONT-SERV/wcm/dms/serveform/getZntTruckInfo"));
        assertEquals("鲁A12345", text(repair, R.id.carName));
        assertEquals("张师傅", text(repair, R.id.contactname));

        // Submits stop in this order: fault part missing, phone malformed, description missing.
        click(repair, R.id.subBtn);
        assertEquals("故障部位必填", ShadowToast.getTextOfLatestToast());
        pickFaultPart(repair, backend);
        assertEquals("发动机", text(repair, R.id.faultpart));
        // Ten digits, one short, so the phone check fails.
        type(repair, R.id.phone, "1380013800");
        click(repair, R.id.subBtn);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(repair, R.id.phone, "13800138000");
        click(repair, R.id.subBtn);
        assertEquals("故障描述必填", ShadowToast.getTextOfLatestToast());
        type(repair, R.id.content, "发动机水温过高报警");
        click(repair, R.id.subBtn);
        // The request is sent only after this confirmation.
        press("确定");

        assertTrue(backend.await(SUBMIT));
        JsonObject sent = JsonParser.parseString(backend.last(SUBMIT).body).getAsJsonObject();
        // With no service type chosen, type is 1 and no station is picked, so expected_no carries
        // the platform-assignment text.
        assertEquals(1, sent.get("type").getAsInt());
        // "01" is the code of the first fault position, the one pickFaultPart chose.
        assertEquals("01", sent.get("one_position_code").getAsString());
        // vin_no is the full VIN of car 12 from the truck info, not anything typed on the screen.
        assertEquals("LZZ1CLVB8KW123456", sent.get("vin_no").getAsString());
        assertEquals("平台指派", sent.get("expected_no").getAsString());
        assertEquals("张师傅", sent.get("link_man").getAsString());
        assertEquals("13800138000", sent.get("link_phone").getAsString());
        assertEquals("发动机水温过高报警", sent.get("content").getAsString());
        assertEquals(36.66, sent.get("latitude").getAsDouble(), 1e-6);
        assertEquals("济南市", sent.get("city_name").getAsString());
        // Dismissing the success dialog closes the repair screen.
        press("好的");
        assertTrue(repair.isFinishing());
    }

    @Test
    public void aPartPickerLeftBeforeItsListLoadsKeepsThePartChosen() {
        Drive.login();
        RepairSubmit916Activity repair = Robolectric.buildActivity(RepairSubmit916Activity.class,
                new Intent().putExtra("currentCar", Drive.car(12))).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-SERV/wcm/dms/serveform/getZntTruckInfo"));
        pickFaultPart(repair, backend);
        // The next position-list request gets a 500 error, so the second picker never receives
        // rows.
        backend.reply("ZHZQ-FRONT-SERV/wcm/dms/serveform/getOnePosition", "{\"code\":500,\"msg\":\"系统繁忙\"}");
        click(repair, R.id.faultpart);
        Intent pick = shadowOf(repair).getNextStartedActivityForResult().intent;
        // No visible() and no wait: the picker is confirmed before any list arrives, with nothing
        // picked.
        PopFaultPartActivity parts = Robolectric.buildActivity(PopFaultPartActivity.class, pick).setup().get();
        click(parts, R.id.subBtn);
        shadowOf(repair).receiveResult(pick, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());
        Drive.idle();
        // The earlier choice survives the empty result.
        assertEquals("发动机", text(repair, R.id.faultpart));
    }

    @Test
    public void anAppointmentGoesToTheStationChosenNearTheFault() {
        Drive.login();
        RepairSubmit916Activity repair = Robolectric.buildActivity(RepairSubmit916Activity.class,
                new Intent().putExtra("currentCar", Drive.car(12))).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-SERV/wcm/dms/serveform/getZntTruckInfo"));
        // These two choices appear in the body as type 2 and book_item 6.
        click(repair, R.id.radio2);
        click(repair, R.id.radio11);
        pickFaultPart(repair, backend);
        click(repair, R.id.rl_zi);
        Intent pick = shadowOf(repair).getNextStartedActivityForResult().intent;
        PopStation916Activity stations = Robolectric.buildActivity(PopStation916Activity.class, pick).setup().get();
        String list = "ZHZQ-FRONT-SERV/wcm/dms/serveform/getServiceList";
        assertTrue(backend.await(list));
        // The station list is filtered by service type "2" and the fault code "01" from
        // pickFaultPart.
        assertEquals("2", backend.last(list).params.get("serviceType"));
        assertEquals("01", backend.last(list).params.get("oneCode"));
        ListView rows = stations.findViewById(R.id.carListview);
        // getView with a null convertView builds row 0 alone, so its phone button can be clicked
        // without a layout pass.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.mobile).performClick();
        press("确认");
        // After confirming, the picker starts a dial intent with the station's tel: URI.
        assertEquals("tel:0531-5550100", shadowOf(stations).getNextStartedActivity().getDataString());
        ((ListView) stations.findViewById(R.id.carListview)).performItemClick(null, 1, 1);
        // Row 1 is the chosen station; its name then shows on the repair screen, and its code and
        // id go out as expected_no "S302" and expected_tid 302.
        shadowOf(repair).receiveResult(pick, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        Drive.idle();
        assertEquals("历城示例", text(repair, R.id.tv_zi_name));
        click(repair, R.id.subBtn);
        press("确定");

        assertTrue(backend.await(SUBMIT));
        JsonObject sent = JsonParser.parseString(backend.last(SUBMIT).body).getAsJsonObject();
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("S302", sent.get("expected_no").getAsString());
        assertEquals(302, sent.get("expected_tid").getAsInt());
        assertEquals(6, sent.get("book_item").getAsInt());
        // book_time is whatever inTime shows, with ":00" appended as seconds.
        assertEquals(text(repair, R.id.inTime) + ":00", sent.get("book_time").getAsString());
    }
}
