package zzscratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.*;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.generic.RoundingParams;
import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.mmkv.MMKV;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubScratchTest {

    @Test
    public void map() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mv = new MapView(a);
        a.setContentView(mv);
        BaiduMap map = mv.getMap();
        final List<Object> got = new ArrayList<>();
        map.setOnMapLoadedCallback(() -> got.add("loaded"));
        map.setOnMarkerClickListener(m -> got.add(m) != false);
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            public void onMapClick(LatLng p) { got.add(p); }
            public void onMapPoiClick(MapPoi p) {}
        });
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(36.6, 117.0), 14));
        Marker mk = (Marker) map.addOverlay(new MarkerOptions().position(new LatLng(36.6, 117.0)).icon(BitmapDescriptorFactory.fromResource(android.R.drawable.star_on)));
        mv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        mv.layout(0, 0, 800, 600);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(got.contains("loaded"));
        ViewGroup surface = (ViewGroup) mv.getChildAt(0);
        assertEquals(1, surface.getChildCount());
        View icon = surface.getChildAt(0);
        System.out.println("icon at " + icon.getLeft() + "," + icon.getTop() + " size " + icon.getWidth() + "x" + icon.getHeight());
        icon.performClick();
        assertTrue(got.contains(mk));
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 400, 300, 0));
        LatLng p = (LatLng) got.get(got.size() - 1);
        System.out.println("tap " + p);
        LatLngBounds b = new LatLngBounds.Builder().include(new LatLng(36, 117)).include(new LatLng(37, 118)).build();
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(b));
        System.out.println("zoom " + map.getMapStatus().zoom + " target " + map.getMapStatus().target);
    }

    @Test
    public void locationAndGeocode() {
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(36.65); l.setLongitude(117.12); l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        LocationClient c = new LocationClient(app);
        LocationClientOption o = new LocationClientOption();
        o.setOpenGps(true); o.setIsNeedAddress(true);
        c.setLocOption(o);
        final List<BDLocation> got = new ArrayList<>();
        c.registerLocationListener(new BDAbstractLocationListener() {
            public void onReceiveLocation(BDLocation loc) { got.add(loc); }
        });
        c.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(61, got.get(0).getLocType());
        assertEquals(36.65, got.get(0).getLatitude(), 1e-9);

        GeoCoder g = GeoCoder.newInstance();
        final List<Object> res = new ArrayList<>();
        g.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult r) { res.add(r.error); }
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult r) { res.add(r.error); }
        });
        g.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(36.6, 117.0)));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("reverse: " + res);
        assertEquals(1, res.size());
    }

    @Test
    public void bannerAndTags() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        Banner banner = new Banner(a);
        TagFlowLayout tags = new TagFlowLayout(a);
        root.addView(banner, new FrameLayout.LayoutParams(600, 300));
        root.addView(tags, new FrameLayout.LayoutParams(300, -2));
        a.setContentView(root);
        final List<Object> shown = new ArrayList<>();
        final List<Integer> clicks = new ArrayList<>();
        banner.setImages(Arrays.asList("a", "b", "c")).setImageLoader(new ImageLoader() {
            public void displayImage(Context c, Object path, ImageView v) { shown.add(path); }
        }).setDelayTime(1000).setOnBannerClickListener(p -> clicks.add(p)).start();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("shown " + shown);
        androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        assertEquals(0, vp.getCurrentItem());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, vp.getCurrentItem());
        final Set<Integer>[] sel = new Set[1];
        tags.setAdapter(new TagAdapter<String>(Arrays.asList("one", "two", "three", "four", "five")) {
            public View getView(FlowLayout parent, int position, String s) { TextView t = new TextView(a); t.setText(s); return t; }
        });
        tags.setOnSelectListener(s -> sel[0] = s);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("tags h=" + tags.getHeight() + " children " + tags.getChildCount() + " row2 top " + tags.getChildAt(4).getTop());
        tags.getChildAt(1).performClick();
        assertEquals(Collections.singleton(1), sel[0]);
        tags.getAdapter().setSelectedList(new HashSet<>(Arrays.asList(0, 2)));
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), tags.getSelectedList());
    }

    @Test
    public void misc() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshScrollView p = new PullToRefreshScrollView(a);
        p.addView(new TextView(a));
        assertEquals(1, p.getRefreshableView().getChildCount());
        SimpleDraweeView d = new SimpleDraweeView(a);
        d.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(true).setBorder(0xffffffff, 4));
        d.getHierarchy().setPlaceholderImage(a.getDrawable(android.R.drawable.star_on));
        assertNotNull(d.getDrawable());
        PDFView pdf = new PDFView(a);
        pdf.fromBytes("%PDF-1.4 nonsense".getBytes()).defaultPage(0).enableSwipe(true).load();
        MMKV.defaultMMKV().putString("k", "v");
        assertEquals("v", MMKV.defaultMMKV().getString("k", ""));
        // crop
        File src = new File(a.getCacheDir(), "src.png");
        Bitmap bm = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(src)) { bm.compress(Bitmap.CompressFormat.PNG, 100, out); }
        File dst = new File(a.getCacheDir(), "dst.jpg");
        UCrop.of(Uri.fromFile(src), Uri.fromFile(dst)).withAspectRatio(1, 1).start(a);
        android.content.Intent started = shadowOf(a).getNextStartedActivity();
        UCropActivity ca = Robolectric.buildActivity(UCropActivity.class, started).setup().get();
        TextView done = null;
        ViewGroup root = (ViewGroup) ((ViewGroup) ca.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(1);
        done = (TextView) bar.getChildAt(bar.getChildCount() - 1);
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Throwable err = UCrop.getError(shadowOf(ca).getResultIntent()); if (err != null) err.printStackTrace(System.out);
        System.out.println("crop result " + shadowOf(ca).getResultCode() + " dst exists " + dst.exists() + " " + dst.length());
        android.graphics.BitmapFactory.Options op = new android.graphics.BitmapFactory.Options();
        Bitmap out = android.graphics.BitmapFactory.decodeFile(dst.getPath());
        System.out.println("crop size " + (out == null ? null : out.getWidth() + "x" + out.getHeight()));
    }

    @Test
    public void optionsAndXBanner() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] got = new int[3];
        com.bigkoo.pickerview.view.OptionsPickerView<String> pv = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(a,
            (o1, o2, o3, v) -> { got[0] = o1; got[1] = o2; got[2] = o3; }).setTitleText("城市选择").build();
        pv.setPicker(Arrays.asList("山东", "河北"), Arrays.asList(Arrays.asList("济南", "青岛"), Arrays.asList("石家庄")),
            Arrays.asList(Arrays.asList(Arrays.asList("历下"), Arrays.asList("市南", "崂山")), Arrays.asList(Arrays.asList("长安"))));
        pv.setSelectOptions(0, 1, 1);
        pv.show();
        assertTrue(pv.isShowing());
        List<View> submit = new ArrayList<>();
        collect(a.getWindow().getDecorView(), submit);
        for (View v : submit) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        assertArrayEquals(new int[]{0, 1, 1}, got);
        assertFalse(pv.isShowing());
        com.stx.xhb.androidx.XBanner xb = new com.stx.xhb.androidx.XBanner(a);
        a.setContentView(xb);
        final List<Object> bound = new ArrayList<>();
        com.stx.xhb.androidx.entity.BaseBannerInfo info = new com.stx.xhb.androidx.entity.BaseBannerInfo() {
            public Object getXBannerUrl() { return null; }
            public String getXBannerTitle() { return "t"; }
        };
        xb.setBannerData(android.R.layout.simple_list_item_1, Arrays.asList(info, info));
        xb.loadImage((b, m, v, p) -> bound.add(p));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("xbanner bound " + bound);
        com.lzj.sidebar.SideBarLayout sb = new com.lzj.sidebar.SideBarLayout(a);
        final String[] letter = new String[1];
        sb.setSideBarLayout(l -> letter[0] = l);
        a.setContentView(sb);
        shadowOf(Looper.getMainLooper()).idle();
        View col = sb.getChildAt(sb.getChildCount() - 1);
        long t = SystemClock.uptimeMillis();
        col.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 1, 0));
        System.out.println("sidebar letter " + letter[0] + " col h " + col.getHeight());
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
