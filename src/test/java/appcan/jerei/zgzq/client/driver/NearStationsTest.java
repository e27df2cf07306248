/*
 * Exercises the nearby-stations screen and its helpers. The main test clears the stored location
 * and lets the screen obtain one. It then goes through marker clicks, the keyword search, a brand
 * chosen on CarBrandActivity and returned as a result, the gas tab backed by the place search, and
 * the service tab. At each step it checks request parameters and the adapter's data. Other tests
 * cover a fragment made visible before it is attached, a failed location fix that keeps the last
 * known place, and the brand sort order. Location state lives in static singletons,
 * MyLocationListenner and MyApplication.cityname, which the tests write directly.
 */
package appcan.jerei.zgzq.client.driver;

import static appcan.jerei.zgzq.client.driver.Drive.click;
import static appcan.jerei.zgzq.client.driver.Drive.next;
import static appcan.jerei.zgzq.client.driver.Drive.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.NearStationAdapter;
import appcan.jerei.zgzq.client.driver.biz.SortComparator;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.ui.CarBrandActivity;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeNear917Fragment;
import appcan.jerei.zgzq.client.home.ui.ui.StationInfoActivity;
import appcan.jerei.zgzq.client.serve.NearStationActivity;
import appcan.jerei.zgzq.client.utils.BaiduLocationUtils;
import backend.Backend;

/** Nearby service, gas and charging stations on the map and in the list, by car type and keyword. */
@RunWith(RobolectricTestRunner.class)
public class NearStationsTest {
    /**
     * Store requests carry latitude, serType and keywords as parameters; PLACES is the place
     * search that the gas tab queries.
     */
    static final String STORES = "ZHZQ-FRONT-SERV/wcm/eshopStore/getEshopStoreList";
    static final String PLACES = "place/v2/search";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void stationsByTabCarTypeAndKeywordOnMapAndList() {
        // Reuses the vehicle setup from SmartCarTest; the first store request is then expected to
        // carry serType K.
        SmartCarTest.selectTruck();
        // newInstance returns the same listener here each time, so both coordinates become
        // Double.MIN_VALUE and the city is cleared on one object.
        MyLocationListenner.newInstance().latitude = MyLocationListenner.newInstance().longitude = Double.MIN_VALUE; // no fix yet
        MyLocationListenner.newInstance().city = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        NearStationActivity near = Robolectric.buildActivity(NearStationActivity.class).setup().get();
        // Earlier store requests may carry another latitude; idleUntil keeps draining the looper
        // until the latest one has latitude 36.6512.
        assertTrue(Backend.idleUntil(() -> backend.last(STORES) != null && "36.6512".equals(backend.last(STORES).params.get("latitude"))));
        assertTrue(backend.await(STORES));
        assertEquals("K", backend.last(STORES).params.get("serType"));
        assertEquals(2, stations(near).size());
        // The markers are found in the map view's tree as ImageViews tagged with a Marker.
        List<ImageView> markers = markers(near.findViewById(R.id.bmapView), new ArrayList<>());
        assertEquals(2, markers.size());

        // Clicking the second marker narrows the list to that one station.
        markers.get(1).performClick();
        Drive.idle();
        assertEquals("历城示例", stations(near).get(0).getName());
        assertEquals(1, stations(near).size());

        Drive.type(near, R.id.et_sousuo, "经十路");
        click(near, R.id.search);
        assertTrue(Backend.idleUntil(() -> "经十路".equals(backend.last(STORES).params.get("keywords"))));

        click(near, R.id.rl_4);
        // The brand page is started for a result. The test builds it from the captured intent,
        // taps the row at position 2, and feeds the page's result intent back with result code
        // 101.
        Intent pick = shadowOf(near).getNextStartedActivityForResult().intent;
        CarBrandActivity brands = Robolectric.buildActivity(CarBrandActivity.class, pick).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/lightTruckBrandNameListSortByfirstChar"));
        RecyclerView list = brands.findViewById(R.id.recyclerView);
        // A RecyclerView creates view holders only after measure and layout. So it is sized to 480
        // by 1600 by hand; without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_1).performClick();
        shadowOf(near).receiveResult(pick, 101, shadowOf(brands).getResultIntent());
        assertTrue(Backend.idleUntil(() -> "S".equals(backend.last(STORES).params.get("serType"))));
        assertEquals("汕德卡", text(near, R.id.tv_car_name));

        click(near, R.id.gas_rb);
        // The gas tab sends the place search with the same query text that it shows as the station
        // type label.
        assertTrue(backend.await(PLACES));
        assertEquals("加油站", backend.last(PLACES).params.get("query"));
        assertEquals("加油站", text(near, R.id.station_type));
        // the second gas query's reply replaces the first one's list instead of adding to it
        assertTrue(Backend.idleUntil(() -> stations(near).get(0).getName().endsWith("加油站")));
        // The extra idle lets a later reply land; the size of 2 afterwards shows the list was
        // replaced, not appended to.
        Drive.idle();
        assertEquals(2, stations(near).size());
        click(near, R.id.radio5);
        // radio5 narrows the gas list to names with one prefix; the list must not be empty, or the
        // loop below would check nothing.
        assertFalse(stations(near).isEmpty());
        for (StationEntity s : stations(near)) {
            assertTrue(s.getName(), s.getName().startsWith("中国石化"));
        }

        click(near, R.id.service_rb);
        // Back on the service tab, the store list reloads, and the condition waits for the two
        // stores with station 301 first.
        assertTrue(Backend.idleUntil(() -> stations(near).size() == 2 && stations(near).get(0).getId() == 301));
        RecyclerView rows = near.findViewById(R.id.recyclerview);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ll).performClick();
        Intent open = next(near);
        assertEquals(StationInfoActivity.class.getName(), open.getComponent().getClassName());
        // The station id is passed as an int extra, so getIntExtra with a default of 0 reads it.
        assertEquals(301, open.getIntExtra("id", 0));
    }

    @Test
    public void theNearPageMarkedVisibleBeforeItIsAddedOpens() {
        HomeNear917Fragment near = new HomeNear917Fragment();
        near.setUserVisibleHint(true);   // a pager does this before it adds its first page
        // The fragment is added to a bare FragmentActivity with commitNow, so its view exists
        // synchronously for the isShown check.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, near).commitNow();
        assertTrue(near.getView().findViewById(R.id.bmapView).isShown());
    }

    @Test
    public void aFailedFixKeepsThePlaceKnownBefore() throws Exception {
        MyLocationListenner.newInstance().latitude = 36.66;
        MyLocationListenner.newInstance().city = MyApplication.cityname = "济南市";
        // setLocType is reached by reflection to give a fresh BDLocation the network-exception
        // type.
        BDLocation noNetwork = new BDLocation();
        Method type = BDLocation.class.getDeclaredMethod("setLocType", int.class);
        type.setAccessible(true);
        type.invoke(noNetwork, BDLocation.TypeNetWorkException);
        // The myListener field is read from the BaiduLocationUtils singleton by reflection, and
        // the failed location is passed straight to it.
        Field listener = BaiduLocationUtils.class.getDeclaredField("myListener");
        listener.setAccessible(true);
        ((BDAbstractLocationListener) listener.get(BaiduLocationUtils.getInstance())).onReceiveLocation(noNetwork);
        // The listener's latitude, the listener's city and the application's city must all keep
        // the values set before the failed fix.
        assertEquals(36.66, MyLocationListenner.newInstance().latitude, 1e-6);
        assertEquals("济南市", MyLocationListenner.newInstance().city);
        assertEquals("济南市", MyApplication.cityname);
    }

    @Test
    public void brandsSortByLetterWithTheRestLast() {
        // Two entries have the same letter H, one has a lowercase s, one has the key "#" and one
        // has no key at all. The expected order is A, H, H, s, then "#", then the entry with no
        // key. The two H brands keep their input order because Collections.sort is stable for
        // equal keys.
        List<SaleDeptCarEntity> brands = new Gson().fromJson("[{\"name\":\"其他\",\"firstChar\":\"#\"},{\"name\":\"汕德卡\",\"firstChar\":\"s\"},"
                + "{\"name\":\"豪沃\",\"firstChar\":\"H\"},{\"name\":\"无字母\"},{\"name\":\"黄河\",\"firstChar\":\"H\"},{\"name\":\"奥龙\",\"firstChar\":\"A\"}]",
                new TypeToken<List<SaleDeptCarEntity>>() {
                }.getType());
        Collections.sort(brands, new SortComparator());
        StringBuilder order = new StringBuilder();
        for (SaleDeptCarEntity b : brands) {
            order.append(b.getName()).append(' ');
        }
        assertEquals("奥龙 豪沃 黄河 汕德卡 其他 无字母 ", order.toString());
    }

    /**
     * Reads the list behind the screen's recycler adapter, which is cast to NearStationAdapter.
     */
    private static List<StationEntity> stations(NearStationActivity near) {
        return ((NearStationAdapter) ((RecyclerView) near.findViewById(R.id.recyclerview)).getAdapter()).getData();
    }

    /** The marker icons the map stand-in shows. */
    private static List<ImageView> markers(View view, List<ImageView> found) {
        if (view instanceof ImageView && view.getTag() instanceof Marker) {
            found.add((ImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                markers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
