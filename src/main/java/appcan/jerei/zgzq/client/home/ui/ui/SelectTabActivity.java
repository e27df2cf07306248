/*
 * Lets the user choose which service shortcuts appear in a draggable grid, for either the
 * vehicle-use set (type 0) or the car-purchase set (type 1), taken from the launching intent. The
 * chosen list is loaded from ListDataSave under the user name or under "buyCar", falling back to
 * fixed defaults when the stored list is empty. A second grid offers the remaining items, and
 * tapping moves an item between the two lists. Each item list has a parallel list of drawable ids
 * that must be edited at the same index. Saving writes the chosen list back under the same key and
 * closes with result code 916.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.adapter.DragAdapter;
import appcan.jerei.zgzq.client.home.ui.common.ListDataSave;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.view.DragGridView;

import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SelectTabActivity extends BaseActivity {

    private TemplateTitleBar bar;
    private TextView title;
    /**
     * Grid of the chosen shortcuts, backed by channels and resouce.
     */
    private DragGridView gridView;
    private NoScrollGridView gridView_other;//其他 选项

    private DragAdapter dragAdapter;

    private ListDataSave dataSave;

    /**
     * Items currently chosen; replaced in initData by the stored list.
     */
    private List<ModelItem> channels = new ArrayList<>();
    /**
     * Drawable ids kept index-for-index with channels, so every add or remove on one must be
     * mirrored on the other.
     */
    private List<Integer> resouce;

    private List<ModelItem> channels_other = new ArrayList<>();
    private List<Integer> resouce_other;

    /**
     * 1 shows the save action with both grids enabled; 0 disables both grids and shows the edit
     * action.
     */
    private int state;

    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tab);
        // Missing extra gives 0, the vehicle-use set.
        type = getIntent().getIntExtra("type", 0);
        loginSucc();
    }


    private void loginSucc() {
        bar = (TemplateTitleBar) findViewById(R.id.bar);
        title = (TextView) findViewById(R.id.title);
        gridView = (DragGridView) findViewById(R.id.gridView_channel);
        gridView_other = (NoScrollGridView) findViewById(R.id.gridView_channel_other);
        bar.setTitleText(type == 0 ? "用车服务" : "购车服务");
        // Starting at 1 means the save action is shown straight away.
        state = 1;//默认可编辑状态
        // initData must run first, because initDataOther filters the offered items against the
        // chosen ones.
        initData();
        initDataOther();
        resouce_other = putList(channels_other);
        gridView_other.setAdapter(new DragAdapter(SelectTabActivity.this, channels_other, resouce_other, false));
        setMoreTab(state);

        gridView_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                channels_other.get(position).getName();
                // With 13 items chosen the tap still succeeds and brings the count to 14; at 14
                // the tap is refused.
                if (channels.size() >= 14) {
                    showMessage("最多添加14个应用");
                } else {
                    // Moves the tapped item and its drawable id together, appending to the chosen
                    // lists and removing at the same position from the offered lists. The lists
                    // handed to both adapters are changed in place, and then each adapter is told
                    // to redraw.
                    channels.add(channels_other.get(position));// 添加到最后一个
                    resouce.add(resouce_other.get(position));
                    channels_other.remove(position);// 移除的数据
                    resouce_other.remove(position);// 移除资源
                    dragAdapter.notifyDataSetChanged();
                    ((DragAdapter) gridView_other.getAdapter()).notifyDataSetChanged();
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Items with these names stay fixed in the chosen grid, and every default item
                // from initData is among them. Any other item, such as 保险服务, is moved back to the
                // offered grid.
                if (!(channels.get(i).getName().equals("一键报修") || channels.get(i).getName().equals("配件中心") ||
                        channels.get(i).getName().equals("服务单") || channels.get(i).getName().equals("驾驶学院") ||
                        channels.get(i).getName().equals("电子保修卡") || channels.get(i).getName().equals("金融服务") ||
                        channels.get(i).getName().equals("保险报价") || channels.get(i).getName().equals("精品二手车") ||
                        channels.get(i).getName().equals("典型案例"))) {
                    channels_other.add(channels.get(i));
                    resouce_other.add(resouce.get(i));
                    // Both removals use index i, so their order relative to each other does not
                    // matter. They must come after the two adds above, which read index i.
                    resouce.remove(i);
                    channels.remove(i);
                    ((DragAdapter) gridView_other.getAdapter()).notifyDataSetChanged();
                }
                dragAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the title bar's action text and handler for the given state. Tapping "编辑" enables both
     * grids and re-enters with state 1.
     */
    private void setMoreTab(int i) {
        if (i == 0) {
            gridView.setEnabled(false);
            gridView_other.setEnabled(false);
            bar.setMoreTextContextAction("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridView.setEnabled(true);
                    gridView_other.setEnabled(true);
                    state = 1;
                    setMoreTab(state);
                }
            });
        } else {
            // Saving stores only channels; the offered list is rebuilt from the fixed four items
            // on the next launch.
            bar.setMoreTextContextAction("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 0) {
                        dataSave.setDataList(MyApplication.getUserName(), channels);
                    } else {
                        dataSave.setDataList("buyCar", channels);
                    }
                    submitSuccess();
                }
            });
        }
    }

    /**
     * Fills the offered list with the fixed four, then removes the first match for each chosen
     * item. A chosen 保险报价 also removes 保险服务. Example: the type 1 defaults remove all four, leaving
     * the offered grid empty. The type 0 defaults match none, so all four stay.
     */
    private void initDataOther() {
        initAll();
        for (int i = 0; i < channels.size(); i++) {
            for (int j = 0; j < channels_other.size(); j++) {
                if (channels.get(i).getName().equals(channels_other.get(j).getName())
                        || (channels.get(i).getName().equals("保险报价") && channels_other.get(j).getName().equals("保险服务"))) {
                    channels_other.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * Loads the chosen list and its drawable ids for the current type and binds the drag-enabled
     * adapter. If the stored list is empty, it is filled with that type's defaults.
     */
    private void initData() {
        JRLogUtils.d("SelectTabActivity", "initData type :" + type);
        if (type == 0) {
            dataSave = new ListDataSave(SelectTabActivity.this, MyApplication.getUserName());
            channels = dataSave.getDataList(MyApplication.getUserName());
            if (channels != null) {
                if (channels.size() == 0) {
                    channels.add(new ModelItem(R.drawable.icon_repair, "一键报修"));
                    channels.add(new ModelItem(R.drawable.icon_parts, "配件中心"));
                    channels.add(new ModelItem(R.drawable.fuwudan_new_new, "服务单"));
                    channels.add(new ModelItem(R.drawable.icon_driver_school, "驾驶学院"));
                    channels.add(new ModelItem(R.drawable.icon_eletc_card, "电子保修卡"));
                }
                resouce = putList(channels);
                dragAdapter = new DragAdapter(SelectTabActivity.this, channels, resouce, true);
                gridView.setAdapter(dragAdapter);
            }
        } else if (type == 1) {
            dataSave = new ListDataSave(SelectTabActivity.this, "buyCar");
            channels = dataSave.getDataList("buyCar");
            if (channels != null) {
                if (channels.size() == 0) {
                    channels.add(new ModelItem(R.drawable.icon_money_service, "金融服务"));
                    channels.add(new ModelItem(R.drawable.icon_insurance_service, "保险报价"));
                    channels.add(new ModelItem(R.drawable.icon_used_car, "精品二手车"));
                    channels.add(new ModelItem(R.drawable.icon_models_service, "典型案例"));
                }
                resouce = putList(channels);
                dragAdapter = new DragAdapter(SelectTabActivity.this, channels, resouce, true);
                gridView.setAdapter(dragAdapter);
            }
        }
    }

    /**
     * Fixed pool of items that can be offered for adding, used by initDataOther.
     */
    private void initAll() {
        channels_other.add(new ModelItem(R.drawable.icon_money_service, "金融服务"));
        channels_other.add(new ModelItem(R.drawable.icon_insurance_service, "保险服务"));
        channels_other.add(new ModelItem(R.drawable.icon_used_car, "精品二手车"));
        channels_other.add(new ModelItem(R.drawable.icon_models_service, "典型案例"));
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    /**
     * Result code 916 tells the launching screen the selection was saved.
     */
    public void submitSuccess() {
        showMessage("应用更新成功");
        setResult(916);
        finish();
    }

    /**
     * Builds a drawable id list from item names. A name not in the switch adds no entry, so the
     * result lines up index-for-index with the input only when every name is one of the listed
     * cases. A null list gives an empty result.
     */
    public List<Integer> putList(List<ModelItem> list) {
        List<Integer> resources = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i).getName();
                switch (name) {
                    case "一键报修":
                        resources.add(R.drawable.icon_repair);
                        break;
                    case "配件中心":
                        resources.add(R.drawable.icon_parts);
                        break;
                    case "服务单":
                        resources.add(R.drawable.fuwudan_new_new);
                        break;
                    case "驾驶学院":
                        resources.add(R.drawable.icon_driver_school);
                        break;
                    case "电子保修卡":
                        resources.add(R.drawable.icon_eletc_card);
                        break;
                    case "保养周期":
                        resources.add(R.mipmap.icon_service_cycle);
                        break;
                    case "金融服务":
                        resources.add(R.drawable.icon_money_service);
                        break;
                    case "保险报价":
                        resources.add(R.drawable.icon_insurance_service);
                        break;
                    case "精品二手车":
                        resources.add(R.drawable.icon_used_car);
                        break;
                    case "典型案例":
                        resources.add(R.drawable.icon_models_service);
                        break;
                    // 保险服务 shares the drawable used for 保险报价.
                    case "保险服务":
                        resources.add(R.drawable.icon_insurance_service);
                        break;
                }
            }
        }
        return resources;
    }
}
