/*
 * Robolectric tests cover the vehicle list of one brand and the paging of RefreshLayoutGrid. The
 * list test starts WholeCarListActivity with type and brand extras and waits for the list, option,
 * brand and type requests. It then filters through the type tab and the option dialog, and opens a
 * vehicle. Each filter step sends the list request again, checked through its parameters. The
 * paging test builds two separate grids and checks that a refresh on one leaves the other's page
 * count alone.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.home.ui.view.ExpandTabView;
import appcan.jerei.zgzq.client.home.ui.view.WholeCarListView;
import backend.Backend;

import com.melrevan.widget.RefreshLayoutGrid;
import com.melrevan.widget.RefreshListViewGrid;

/** Browse whole vehicles of a brand, filter them by type and by options, open one. */
@RunWith(RobolectricTestRunner.class)
public class WholeCarListTest {
    static final String LIST = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model";
    static final String OPTIONS = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryParamsList";
    static final String BRANDS = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/brand/all";
    static final String TYPES = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/cat/all";

    @Rule
    public Backend backend = new Backend();

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void browseFilterAndOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WholeCarListActivity.class)
                .putExtra("typeId", 1).putExtra("brandId", "1").putExtra("brandName", "汕德卡");
        WholeCarListActivity a = Robolectric.buildActivity(WholeCarListActivity.class, intent).setup().get();
        assertTrue(backend.await(LIST) && backend.await(OPTIONS) && backend.await(BRANDS) && backend.await(TYPES));
        assertEquals("1", backend.last(LIST).params.get("brandId"));
        WholeCarListView list = a.findViewById(R.id.wholecarListview);
        assertTrue(Backend.idleUntil(() -> list.getDataList().size() == 2));

        // The type button opens its list; picking a type reloads the vehicles of that type.
        ExpandTabView tabs = a.findViewById(R.id.expandtab_view1);
        // The tab bar is child 0 of the tab view, and its child 1 is the type button; the popup
        // holding the type list is child 1. Picking row 1 reloads with catId "11" and puts that
        // type's name on tab title 1.
        assertEquals("汕德卡", tabs.getTitle(0));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        settle();
        ListView types = ((ViewGroup) tabs.getChildAt(1)).findViewById(R.id.listView);
        types.getChildAt(1).performClick();
        assertTrue(Backend.idleUntil(() -> "11".equals(backend.last(LIST).params.get("catId"))));
        assertEquals("牵引车", tabs.getTitle(1));

        // The option filter: choose 6X4 and confirm.
        a.findViewById(R.id.sxLin).performClick();
        settle();
        Dialog filter = ShadowDialog.getLatestDialog();
        // In the first option group the second grid cell's checkbox is checked. Confirming reloads
        // the list with driverTypeIds "2".
        ListView groups = filter.findViewById(R.id.sxListview);
        ((CheckBox) ((ViewGroup) groups.getChildAt(0).findViewById(R.id.search_gridview)).getChildAt(1).findViewById(R.id.title)).setChecked(true);
        filter.findViewById(R.id.okbtn).performClick();
        assertTrue(Backend.idleUntil(() -> "2".equals(backend.last(LIST).params.get("driverTypeIds"))));

        ((RefreshListViewGrid) list.findViewById(R.id.listview)).getListView().performItemClick(null, 0, 0);
        // Tapping the first vehicle opens the machine details with machineId 1001 from the default
        // list answer.
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MachineInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1001, open.getIntExtra("machineId", 0));
    }

    @Test
    public void twoGridsKeepTheirOwnPage() {
        // A plain Activity hosts the two grids; only grid A gets items and a load listener, which
        // records each page it is asked for.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> asked = new ArrayList<>();
        ArrayAdapter<String> items = new ArrayAdapter<>(a, android.R.layout.simple_list_item_1,
                new ArrayList<>(List.of("1", "2", "3", "4")));
        GridView gridA = new RefreshListViewGrid(a, null).getListView();
        gridA.setAdapter(items);
        RefreshLayoutGrid layoutA = (RefreshLayoutGrid) gridA.getParent();
        RefreshLayoutGrid layoutB = (RefreshLayoutGrid) new RefreshListViewGrid(a, null).getListView().getParent();
        layoutA.setOnLoadListener(new RefreshLayoutGrid.OnLoadListener() {
            public void onRefresh(int page) {
            }

            public void onLoad(int page) {
                asked.add(page);
            }
        });

        // Grid A reaches its end and asks for page 2; meanwhile grid B is pulled to refresh.
        layoutA.onScroll(gridA, 0, 4, 4);
        // The scroll call above, with first 0, visible 4 and total 4, shows the last row, so A
        // asks for page 2. The expected [2, 3] shows that B's refresh left A's page count alone.
        layoutB.onRefresh();
        items.addAll("5", "6", "7", "8");
        // Ending A's loading state lets the next end-of-list scroll, over the eight items now
        // present, ask for page 3.
        layoutA.setRefreshing(false);
        layoutA.onScroll(gridA, 4, 4, 8);
        assertEquals(List.of(2, 3), asked);
    }
}
