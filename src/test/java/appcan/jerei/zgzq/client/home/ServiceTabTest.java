/*
 * Checks the service tab of the home screen: the shortcut pager and its badge, the finance tile,
 * and the station card and map markers built from the stations reply, with the call and navigation
 * flows from the card. A second test drives a location fix through the fragment's location client
 * and shows that a tapped station survives the next query. The last test calls
 * MenuManager.checkMenu directly against the selected car. The marker helper finds each marker by
 * the station stored in its extra info.
 */
package appcan.jerei.zgzq.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeSeverFragment;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.manager.MenuManager;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import backend.Backend;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.melrevan.widget.TabRadioView;
import com.google.gson.Gson;
import com.zaltemex.constant.SystemConfig;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The service tab: the shortcut grid with its badge, the buy-car tiles, the nearby stations
 * as map markers with the station card, its call and navigation; and the menu gating it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {
    static final String STATIONS = "ZHZQ-FRONT-SERV/wcm/eshopStore/getServiceNewList";
    /**
     * Three stations cover the phone cases: 101 has a telephone, 102 has an empty telephone and
     * two space-separated mobiles, and 103 has neither; their distances are 3.456, 8.2 and 20.
     */
    static final String TWO_STATIONS = "{\"code\":200,\"msg\":\"成功\",\"data\":["
            + "{\"id\":101,\"name\":\"济南历城\",\"address\":\"济南市历城区工业北路1号\",\"latitude\":\"36.68\",\"longitude\":\"117.06\","
            + "\"distance\":3.456,\"telephone\":\"0531-88880001\",\"server_level\":\"一级站\",\"mainWork\":\"维修,保养,救援,钣喷\",\"acceptOrdersNum\":\"5\"},"
            + "{\"id\":102,\"name\":\"济南天桥\",\"address\":\"济南市天桥区北园大街2号\",\"latitude\":\"36.70\",\"longitude\":\"116.99\","
            + "\"distance\":8.2,\"telephone\":\"\",\"mobile\":\"13900000002 13900000003\",\"server_level\":\"二级站\",\"mainWork\":\"\"},"
            + "{\"id\":103,\"name\":\"济南长清\",\"address\":\"济南市长清区\",\"latitude\":\"36.55\",\"longitude\":\"116.75\",\"distance\":20}]}";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void gridTilesStationsCardCallAndNavigation() {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        backend.reply(STATIONS, TWO_STATIONS);
        // A package named like the Baidu map app is installed into the shadow package manager
        // before the navigation dialog's baidu choice is tapped.
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home.getPackageManager()).installPackage(baiduMap);
        ((TabRadioView) home.findViewById(R.id.tabRadio)).getChildAt(1).performClick();
        // Tab 1 is the service tab; both the stations and the unevaluated service-order count must
        // be answered before the badge and card are read.
        assertTrue(backend.await(STATIONS) && backend.await("ZHZQ-FRONT-SERV/wcm/dms/serveform/unEvaluatedCount"));
        // Without a real layout pass the ViewPager2 binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        Session.layout(home);
        View page = Session.fragment(home.getSupportFragmentManager(), HomeSeverFragment.class).getView();

        ViewPager2 grid = page.findViewById(R.id.service_view_pager);
        // The grid has two pages; item3 on the first page is the service-order tile, with badge 3,
        // and its click opens service_order_list.jsp.
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = ((RecyclerView) grid.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        View order = first.findViewById(R.id.item3);
        assertEquals("服务单", ((TextView) order.findViewById(R.id.serviceTitle)).getText().toString());
        assertEquals("3", ((TextView) order.findViewById(R.id.serviceBadge)).getText().toString());
        order.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").endsWith("service_order_list.jsp"));

        assertEquals("金融服务", ((TextView) page.findViewById(R.id.money_tv)).getText().toString());
        Session.tap(page.findViewById(R.id.money));
        Intent finance = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity2.class.getName(), finance.getComponent().getClassName());
        assertTrue(finance.getStringExtra("url").endsWith("finance_list.jsp"));

        // The first station, 101, fills the card: its name is wrapped into a longer title, and
        // distance 3.456 is rounded to two places as 3.46Km.
        assertEquals("示例汽车济南历城特约服务站", ((TextView) page.findViewById(R.id.station_name)).getText().toString());
        assertEquals("距离3.46Km", ((TextView) page.findViewById(R.id.station_distance_tv)).getText().toString());
        assertEquals(3, ((LinearLayout) page.findViewById(R.id.tag)).getChildCount());
        // The map's first child holds one view per marker: three here, one for each station,
        // including the one with no phone.
        ViewGroup markers = (ViewGroup) ((MapView) page.findViewById(R.id.bmapView)).getChildAt(0);
        assertEquals(3, markers.getChildCount());

        // Tapping the 102 marker moves the card to that station; its telephone is empty, so after
        // the confirm dialog the dial goes to the first of its mobiles, 13900000002.
        marker(markers, "济南天桥").performClick();
        assertEquals("示例汽车济南天桥特约服务站", ((TextView) page.findViewById(R.id.station_name)).getText().toString());
        Session.tap(page.findViewById(R.id.station_phone));
        assertTrue(Session.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        Session.tap(page.findViewById(R.id.station_navigation));
        Dialog maps = ShadowDialog.getLatestDialog();
        maps.findViewById(R.id.baidu).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("baidumap://"));

        // Station 103 has neither telephone nor mobile, so the phone tap only shows a no-number
        // toast.
        marker(markers, "济南长清").performClick();
        Session.tap(page.findViewById(R.id.station_phone));
        assertEquals("暂无号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedStationStaysOnTheCardWhenTheNextFixComes() throws Exception {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        backend.reply(STATIONS, TWO_STATIONS);
        // Location is granted and a last known GPS fix is placed on station 101's coordinates, so
        // the fragment queries stations around 36.68, 117.06.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.68);
        fix.setLongitude(117.06);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabRadioView) home.findViewById(R.id.tabRadio)).getChildAt(1).performClick();
        // An earlier query may go out before the fix is used, so the test idles until one query
        // carries latitude 36.68 and then waits for its reply.
        assertTrue(Backend.idleUntil(() -> backend.last(STATIONS) != null && "36.68".equals(backend.last(STATIONS).params.get("latitude"))));
        assertTrue(backend.await(STATIONS));
        Session.layout(home);
        HomeSeverFragment serve = Session.fragment(home.getSupportFragmentManager(), HomeSeverFragment.class);
        View page = serve.getView();
        marker((ViewGroup) ((MapView) page.findViewById(R.id.bmapView)).getChildAt(0), "济南天桥").performClick();
        assertEquals("示例汽车济南天桥特约服务站", ((TextView) page.findViewById(R.id.station_name)).getText().toString());

        // the client's next fix (it reports one a second)
        Field client = HomeSeverFragment.class.getDeclaredField("mLocationClient");
        // Reads the fragment's private mLocationClient to ask for one more fix, the way its
        // periodic updates would; the test expects 0 back.
        client.setAccessible(true);
        // Keeps the last query so that a newer one can be told apart by identity.
        Object asked = backend.last(STATIONS);
        assertEquals(0, ((LocationClient) client.get(serve)).requestLocation());
        Backend.idleUntil(() -> backend.last(STATIONS) != asked); // no new query: waits its 10 s out
        assertTrue(backend.await(STATIONS));
        // Whether or not the fix led to a new query, the card must keep the tapped station 102
        // instead of going back to the first.
        assertEquals("示例汽车济南天桥特约服务站", ((TextView) page.findViewById(R.id.station_name)).getText().toString());
    }

    @Test
    public void menuGatingFollowsTheSelectedCarsIdentity() {
        // Login leaves isNeedPermission false and no car selected, and track playback still
        // passes.
        Session.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(MenuManager.checkMenu(home, "轨迹回放"));

        // Gating is on, with a car whose identityType is 3: repair and finance pass, while track
        // playback and maintenance cycle are refused. The flag stays set after the test until the
        // next Session.login resets it.
        SystemConfig.isNeedPermission = true;
        MyCarEntity friend = new Gson().fromJson("{\"carVin\":\"V3\",\"VIN\":\"V3\",\"identityType\":3}", MyCarEntity.class);
        CarManager.getInstance().setCurrentCar(Collections.singletonList(friend));
        assertTrue(MenuManager.checkMenu(home, "一键报修"));
        assertTrue(MenuManager.checkMenu(home, "金融服务"));
        assertFalse(MenuManager.checkMenu(home, "轨迹回放"));
        // Dismisses the refusal dialog by its 我知道了 button.
        assertTrue(Session.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了"));
        assertFalse(MenuManager.checkMenu(home, "保养周期"));

        // With no car selected even repair is refused, and the dialog shown is the bind-car one,
        // recognised by its canclebtn view.
        CarManager.getInstance().setCurrentCar(null);
        assertFalse(MenuManager.checkMenu(home, "一键报修"));
        assertTrue("the bind-car dialog", ShadowDialog.getLatestDialog().findViewById(R.id.canclebtn) != null);
    }

    /** The marker icon of the station. */
    private static View marker(ViewGroup markers, String name) {
        // Each marker view's tag is the map Marker, whose extra info bundle holds the
        // StationEntity under info; the first name match is returned, and no match fails the test.
        for (int i = 0; i < markers.getChildCount(); i++) {
            Marker m = (Marker) markers.getChildAt(i).getTag();
            if (name.equals(((StationEntity) m.getExtraInfo().getSerializable("info")).getName())) return markers.getChildAt(i);
        }
        throw new AssertionError("no marker for " + name);
    }
}
