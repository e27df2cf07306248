/*
 * Robolectric tests cover the live-video list, loaded from the VIDEOS request, and the
 * all-applications grid, which shows the shortcuts stored through ListDataSave. For the grid the
 * tests seed that store or the current car before acting, and check either the list order or the
 * screen that opens.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.PopCar916Activity;
import appcan.jerei.zgzq.client.home.ui.common.ListDataSave;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.view.MyVideoListView;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import backend.Backend;

/** The live-video list and the all-applications grid (reached from the old driver home). */
@RunWith(RobolectricTestRunner.class)
public class VideoAppsTest {
    static final String VIDEOS = "zq/doSearchLiveShowList.do";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void videoListOpensAShow() {
        MyVideoActivity a = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        assertTrue(backend.await(VIDEOS));
        MyVideoListView list = a.findViewById(R.id.videoListView);
        // Polls the list's dataList field until both items from the answer are present.
        assertTrue(Backend.idleUntil(() -> list.dataList.size() == 2));
        // The second item has nothing to open and gives the no-data toast; the first opens
        // WebActivity2 with a live URL.
        list.listView.getListView().performItemClick(null, 1, 0);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        list.listView.getListView().performItemClick(null, 0, 0);
        Intent show = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity2.class.getName(), show.getComponent().getClassName());
        assertTrue(show.getStringExtra("url").endsWith("?live=1&srcType=app"));
    }

    @Test
    public void allApplicationsShowTheSavedShortcuts() {
        ActivityController<AllApplicationActivity> c = Robolectric.buildActivity(AllApplicationActivity.class).setup();
        AllApplicationActivity a = c.get();
        GridView mine = a.findViewById(R.id.myListview);
        // With the default data the grid shows four shortcuts, and edit opens the shortcut editor.
        assertEquals(4, mine.getAdapter().getCount());
        a.findViewById(R.id.edit).performClick();
        assertEquals(SelectTabActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Saving a new list and then pausing and resuming makes the screen reload it, so the grid
        // follows the saved order and count.
        new ListDataSave(a, MyApplication.getUserName()).setDataList(MyApplication.getUserName(),
                Arrays.asList(new ModelItem(R.drawable.icon_parts, "配件中心"), new ModelItem(R.drawable.icon_repair, "一键报修")));
        c.pause().resume();   // back from the editor
        assertEquals("配件中心", ((ModelItem) mine.getAdapter().getItem(0)).getName());
        assertEquals(2, mine.getAdapter().getCount());
    }

    @Test
    public void withoutACarRepairAndWarrantyCardDoNotCrash() {
        MyApplication.setIsperfect(0);
        // An empty car list and the perfect flag at 0 make the grid's car-dependent entries take
        // their no-car path.
        CarManager.getInstance().setCurrentCar(new ArrayList<>());   // the account has no car
        AllApplicationActivity a = Robolectric.buildActivity(AllApplicationActivity.class).setup().get();
        GridView mine = a.findViewById(R.id.myListview);
        mine.performItemClick(null, 3, 3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Position 3 shows a dialog on the first screen, so a second screen is built to tap
        // position 0, which opens the car picker.
        AllApplicationActivity b = Robolectric.buildActivity(AllApplicationActivity.class).setup().get();
        ((GridView) b.findViewById(R.id.myListview)).performItemClick(null, 0, 0);
        assertEquals(PopCar916Activity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
