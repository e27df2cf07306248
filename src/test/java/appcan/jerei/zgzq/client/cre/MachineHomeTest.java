/*
 * Opens the truck mall home screen and checks what it loads and where each tap leads. The screen
 * makes its brand, type, banner and series requests on start. The tests wait for each of them and
 * then walk the views, laying some out by hand so that Robolectric builds their children. Each tap
 * is checked through the next intent the screen started, read with Mall.next in start order. Two
 * helpers drive the paged brand list by touch and find the pager inside the banner.
 */
package appcan.jerei.zgzq.client.cre;

import static appcan.jerei.zgzq.client.cre.Mall.SHOW;
import static appcan.jerei.zgzq.client.cre.Mall.click;
import static appcan.jerei.zgzq.client.cre.Mall.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.cre.view.HorizontalListViewNew;
import appcan.jerei.zgzq.client.home.ui.ui.WholeCarListActivity;
import backend.Backend;

/** The truck mall home shows brands, types, banners and series; a brand or type filters, a model opens. */
@RunWith(RobolectricTestRunner.class)
public class MachineHomeTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theMallFiltersByBrandAndTypeAndOpensAModel() {
        // Started with no intent extras; the series request goes out with no parameters, as
        // checked below.
        MachineHomeActivity home = Robolectric.buildActivity(MachineHomeActivity.class).setup().get();
        for (String path : new String[]{"brand/all", "cat/all", "model/bannerList", "model/queryIndexList"}) {
            assertTrue(path, backend.await(SHOW + path));
        }
        assertTrue(backend.last(SHOW + "model/queryIndexList").params.isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.dataLin).getVisibility());
        ViewGroup banner = home.findViewById(R.id.banner);
        // An exact 480 by 260 measure and layout let the banner's pager create its pages. Clicking
        // the first page opens model 1001.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 260);
        click(pages(banner).getChildAt(0));
        assertEquals(1001, next(home).getIntExtra("machineId", 0));

        HorizontalListViewNew brands = home.findViewById(R.id.carlist);
        // Five brands fill two pages, so a left swipe moves to page 1 and selects the second dot.
        assertEquals(5, brands.getAdapter().getCount());
        assertEquals(2, brands.getPageCount());
        swipeLeft(brands);
        assertEquals(1, brands.getCurrentPage());
        LinearLayout dots = home.findViewById(R.id.dots_container);
        assertEquals(R.drawable.dot_selected, shadowDrawable((ImageView) dots.getChildAt(1)));

        // Item 1 opens the car list for brand id "2" with typeId 1. The types list below uses
        // typeId 2, and its item 2 gives cat id "13".
        brands.performItemClick(null, 1, 1);
        Intent byBrand = next(home);
        assertEquals(WholeCarListActivity.class.getName(), byBrand.getComponent().getClassName());
        assertEquals("2", byBrand.getStringExtra("brandId"));
        assertEquals(1, byBrand.getIntExtra("typeId", 0));
        HorizontalListViewNew types = home.findViewById(R.id.list_menuGrid);
        types.performItemClick(null, 2, 2);
        Intent byType = next(home);
        assertEquals("13", byType.getStringExtra("catId"));
        assertEquals(2, byType.getIntExtra("typeId", 0));

        ListView series = home.findViewById(R.id.listvw);
        assertEquals(2, series.getAdapter().getCount());
        View first = series.getAdapter().getView(0, null, series);
        // The info22 view in the first series row opens model 1002's details.
        click(first.findViewById(R.id.info22));
        Intent model = next(home);
        assertEquals(MachineInfoActivity.class.getName(), model.getComponent().getClassName());
        assertEquals(1002, model.getIntExtra("machineId", 0));

        // Searching with an empty box only shows a toast.
        click(home, R.id.mTextView);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCloudHallPictureIsShownAndOpensItsModel() {
        MachineHomeActivity home = Robolectric.buildActivity(MachineHomeActivity.class).setup().get();
        assertTrue(backend.await(SHOW + "model/cloudHallList"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.sueLIn).getVisibility());
        click(home, R.id.sueLIn);
        assertEquals(1002, next(home).getIntExtra("machineId", 0));
    }

    @Test
    public void aBrandWithFourModelsShowsTheFirstThree() {
        backend.reply(SHOW + "model/queryIndexList", "{\"code\":200,\"msg\":\"成功\",\"data\":[{\"brandId\":2,\"brandName\":\"豪沃\",\"models\":["
                + "{\"id\":1001,\"name\":\"A\",\"highlightsNames\":\"省油,耐用\"},{\"id\":1002,\"name\":\"B\",\"highlightsNames\":\"大马力\"},"
                + "{\"id\":1003,\"name\":\"C\"},{\"id\":1004,\"name\":\"D\"}]}]}");
        // With four models in one brand, the row shows the third model in its lin1 slot, and
        // tapping that slot opens model 1003.
        MachineHomeActivity home = Robolectric.buildActivity(MachineHomeActivity.class).setup().get();
        assertTrue(backend.await(SHOW + "model/queryIndexList"));
        ListView series = home.findViewById(R.id.listvw);
        View row = series.getAdapter().getView(0, null, series);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin1).getVisibility());
        assertEquals("C", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // each model's highlights under its own slot
        assertEquals("省油", ((TextView) ((ViewGroup) row.findViewById(R.id.statusLin1)).getChildAt(0)).getText().toString());
        assertEquals("大马力", ((TextView) row.findViewById(R.id.tag22)).getText().toString());
        click(row.findViewById(R.id.lin1));
        assertEquals(1003, next(home).getIntExtra("machineId", 0));
    }

    private static void swipeLeft(View view) {
        // Gives the view a 400 by 100 size first, so the touch points fall inside it.
        view.layout(0, 0, 400, 100);
        long t = SystemClock.uptimeMillis();
        // A drag from x 300 to x 60 at a fixed y of 50 over 300 ms: a 240 px move to the left,
        // with two move events between down and up.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 60, 50, 0));
    }

    private static ViewPager pages(ViewGroup banner) {
        // Returns the first direct child that is a ViewPager; failing here reads more clearly than
        // a null later.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pages in the banner");
    }

    private static int shadowDrawable(ImageView dot) {
        // The resource id the dot's drawable was created from, compared with
        // R.drawable.dot_selected.
        return org.robolectric.Shadows.shadowOf(dot.getDrawable()).getCreatedFromResId();
    }
}
