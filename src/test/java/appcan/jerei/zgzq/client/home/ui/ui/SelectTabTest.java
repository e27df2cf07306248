/*
 * Robolectric tests drive the editor for the service shortcut grid, where the upper DragGridView
 * holds the chosen entries and the lower GridView holds the rest. A drag is simulated by calling
 * the grid's long-click listener and then feeding MOVE and UP events to the grid. settle()
 * advances the main looper clock so delayed work runs before adapter order is read through
 * names(). Saving stores the chosen list through ListDataSave under the user name key, and a test
 * can seed that store before the screen starts to control what it loads.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.ListDataSave;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.view.DragGridView;

/** Customise the service shortcut grid — drag to order, add, remove (defaults stay), save. */
@RunWith(RobolectricTestRunner.class)
public class SelectTabTest {

    /**
     * Reads adapter items rather than child views, so the result follows data order even before
     * the grid lays out again.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((ModelItem) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * The long click at from arms dragging. The move and the release land 2 px inside the target
     * cell's top-left corner, measured in grid coordinates because getLeft and getTop are relative
     * to the grid. For example, drag(mine, 0, 2) puts the first entry at index 2 and shifts the
     * two after it left.
     */
    private static void drag(DragGridView grid, int from, int to) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(from), from, from);
        View target = grid.getChildAt(to);
        long t = SystemClock.uptimeMillis();
        grid.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, target.getLeft() + 2, target.getTop() + 2, 0));
        grid.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, target.getLeft() + 2, target.getTop() + 2, 0));
        settle();
    }

    private static void settle() {
        // Advances the main looper clock by 100 ms, which runs any tasks posted with a delay up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void orderAddRemoveAndSave() {
        SelectTabActivity a = Robolectric.buildActivity(SelectTabActivity.class).setup().get();
        DragGridView mine = a.findViewById(R.id.gridView_channel);
        GridView other = a.findViewById(R.id.gridView_channel_other);
        settle();
        // With nothing saved, five default entries are chosen and four are offered.
        assertEquals("[一键报修, 配件中心, 服务单, 驾驶学院, 电子保修卡]", names(mine).toString());
        assertEquals("[金融服务, 保险服务, 精品二手车, 典型案例]", names(other).toString());

        drag(mine, 0, 2);
        assertEquals("[配件中心, 服务单, 一键报修, 驾驶学院, 电子保修卡]", names(mine).toString());
        // Moving the last entry to the front shifts each other entry one place to the right.
        drag(mine, 4, 0);
        assertEquals("[电子保修卡, 配件中心, 服务单, 一键报修, 驾驶学院]", names(mine).toString());

        // Tapping an offered entry appends it to the chosen grid at index 5 and removes it from
        // the offered one.
        other.performItemClick(other.getChildAt(1), 1, 1);
        assertEquals("保险服务", names(mine).get(5));
        assertEquals("[金融服务, 精品二手车, 典型案例]", names(other).toString());
        settle();
        mine.performItemClick(mine.getChildAt(0), 0, 0);   // a default entry stays
        assertEquals(6, mine.getAdapter().getCount());
        mine.performItemClick(mine.getChildAt(5), 5, 5);   // an added one goes
        assertEquals(5, mine.getAdapter().getCount());

        // Saving shows the success toast, sets result code 916 and finishes the screen.
        a.findViewById(R.id.txt_more2).performClick();
        assertEquals("应用更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(916, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // Read back with the same user name key, the saved list keeps the dragged order and has
        // five entries, because the added entry was removed again.
        List<ModelItem> saved = new ListDataSave(a, MyApplication.getUserName()).getDataList(MyApplication.getUserName());
        assertEquals("电子保修卡", saved.get(0).getName());
        assertEquals(5, saved.size());
    }

    @Test
    public void atMostFourteenEntries() {
        // Fourteen entries are stored before the screen starts, so it loads a full grid; any
        // further add is refused with the limit toast and the count stays at 14.
        List<ModelItem> full = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            full.add(new ModelItem(R.drawable.icon_repair, "一键报修"));
        }
        new ListDataSave(RuntimeEnvironment.getApplication(), MyApplication.getUserName()).setDataList(MyApplication.getUserName(), full);
        SelectTabActivity a = Robolectric.buildActivity(SelectTabActivity.class).setup().get();
        GridView other = a.findViewById(R.id.gridView_channel_other);
        settle();
        other.performItemClick(other.getChildAt(0), 0, 0);
        assertEquals("最多添加14个应用", ShadowToast.getTextOfLatestToast());
        assertEquals(14, ((GridView) a.findViewById(R.id.gridView_channel)).getAdapter().getCount());
    }

    @Test
    public void aRemovedEntryCanBeAddedAgain() {
        SelectTabActivity a = Robolectric.buildActivity(SelectTabActivity.class).setup().get();
        DragGridView mine = a.findViewById(R.id.gridView_channel);
        GridView other = a.findViewById(R.id.gridView_channel_other);
        settle();
        other.performItemClick(other.getChildAt(1), 1, 1);
        settle();
        mine.performItemClick(mine.getChildAt(5), 5, 5);
        // An entry removed from the chosen grid goes back to the end of the offered list, not to
        // its former position.
        assertEquals("[金融服务, 精品二手车, 典型案例, 保险服务]", names(other).toString());
    }
}
