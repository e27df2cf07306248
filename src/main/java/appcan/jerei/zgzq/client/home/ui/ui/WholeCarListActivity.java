/*
 * Shows a searchable, filterable list of whole vehicles and hands a summary of each search to
 * BuryingPoint. onCreate reads the entry filter (brand, vehicle type or level, plus an optional
 * keyword) from the intent and pushes it into the list view as query parameters. It then asks the
 * presenters for the filter groups and the brand list; the brand callback asks for vehicle types,
 * and these callbacks build the dropdown spinners of the expand tab and feed the side filter
 * dialog. Every path that changes a filter sets parameters on wholecarListview, calls
 * setRefreshing(true) on it and then calls intjson. intjson rebuilds the summary map from the name
 * fields, searchList and the search box.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.cre.entity.BigModel;
import appcan.jerei.zgzq.client.cre.entity.BrandModel;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.cre.presenter.CreHomePresenter;
import appcan.jerei.zgzq.client.cre.presenter.CreMachinePresenter;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.cre.view.CreHomeView;
import appcan.jerei.zgzq.client.cre.view.CreMachineView;
import appcan.jerei.zgzq.client.home.ui.adapter.WholeCarSearchAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchGrid;
import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchList;
import appcan.jerei.zgzq.client.home.ui.presenter.WholeCarPresenter;
import appcan.jerei.zgzq.client.home.ui.view.ExpandTabView;
import appcan.jerei.zgzq.client.home.ui.view.ViewLeft;
import appcan.jerei.zgzq.client.home.ui.view.WholeCarListView;
import appcan.jerei.zgzq.client.home.ui.view.WholeCarView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixsaro.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for three presenters; only getSearchList, loadBrand and loadCarType do work,
 * and the other callbacks are left empty.
 */
public class WholeCarListActivity extends BaseActivity implements WholeCarView, CreHomeView, CreMachineView {
    WholeCarListView wholecarListview;
    EditText searchContent;
    LinearLayout sxLin;
    ExpandTabView expandtabView1;
    TabLayout tab_layout;
    LinearLayout xulin;
    TextView mTextView;
    /**
     * Filter groups for the side dialog. It is replaced by getSearchList and by the dialog
     * buttons, and read by intjson; the dialog edits the same group objects in place.
     */
    List<PhoneSearchList> searchList = new ArrayList<>();
    String brandName;
    String catName;
    String levelName;
    String searchKeyword;
    int typeId;
    WholeCarPresenter wholeCarPresenter;
    private ViewLeft spinner1, spinner2, spinner3;
    /**
     * Dropdown contents for the expand tab. getPosition maps a spinner back to its index here,
     * which onRefresh uses as the tab title index.
     */
    private ArrayList<View> mViewArray = new ArrayList<>();
    private ArrayList<View> yViewArray = new ArrayList<>();
    /**
     * Three default titles for the expand tab, filled in onCreate and handed to
     * expandtabView1.setValue in loadCarType.
     */
    ArrayList<String> mTextArray = new ArrayList<>();
    /**
     * An empty string in these ids means no filter of that kind; the spinner callbacks reset them
     * to "" when their "全部" entry (id 0) is picked.
     */
    String brandId = "";//品牌id
    String carTypeId = "";//车辆类型id
    String carModelId = "";//车型id
    int pageIndex = 1;
    int catId;
    int levelId;
    private CreHomePresenter homePresenter;
    private CreMachinePresenter machinePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholecar);
        // Must run before any bound field is used: it assigns wholecarListview, searchContent and
        // the other views through the generated injector.
        ButterKnife.inject(this);
        TextColor.TextColorTong(this, true);
        wholeCarPresenter = new WholeCarPresenter(this);
        homePresenter = new CreHomePresenter(this);
        machinePresenter = new CreMachinePresenter(this);
        // A missing extra gives 0, which falls through to the default titles and loads nothing up
        // front.
        typeId = getIntent().getIntExtra("typeId", 0);
        // The entry type decides which of the three tab titles shows the passed-in name and which
        // list parameter is set; the other two titles keep their defaults.
        if (typeId == 1) {
            //品牌
            brandId = getIntent().getStringExtra("brandId");
            brandName = getIntent().getStringExtra("brandName");
            mTextArray.add(brandName);
            mTextArray.add("车辆类型");
            mTextArray.add("卡车级别");
            // The parameter is set before setRefreshing(true) so the refresh starts with the entry
            // filter already in place.
            wholecarListview.putParam("brandId", brandId);
            wholecarListview.setRefreshing(true);
            intjson();
        } else if (typeId == 2) {
            //车辆类型
            carTypeId = getIntent().getStringExtra("catId");
            catName = getIntent().getStringExtra("catName");
            mTextArray.add("品牌");
            mTextArray.add(catName);
            mTextArray.add("卡车级别");
            wholecarListview.putParam("catId", carTypeId);
            wholecarListview.setRefreshing(true);
            intjson();
        } else if (typeId == 3) {
            //车型
            carModelId = getIntent().getStringExtra("levelId");
            levelName = getIntent().getStringExtra("levelName");
            mTextArray.add("品牌");
            mTextArray.add("车辆类型");
            mTextArray.add(levelName);
            wholecarListview.putParam("levelId", carModelId);
            wholecarListview.setRefreshing(true);
            intjson();
        } else {
            mTextArray.add("品牌");
            mTextArray.add("车辆类型");
            mTextArray.add("卡车级别");
        }
        //展示传递过来的内容
        searchKeyword = getIntent().getStringExtra("searchContent");
        if (searchKeyword != null && !searchKeyword.equals("")) {
            searchContent.setText(searchKeyword);
            wholecarListview.putParam("keyWords", searchKeyword);
            wholecarListview.setRefreshing(true);
            intjson();
        }
        //筛选条件获取
        wholeCarPresenter.getSelectList();
        homePresenter.getbrandall();
        //搜索监听
        searchContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    wholecarListview.putParam("keyWords", searchContent.getText().toString());
                    wholecarListview.setRefreshing(true);
                    intjson();
                    return true;
                }
                return false;
            }
        });

        // The search button in mTextView is visible only while the box has focus; clearing focus
        // in onClick hides it again.
        searchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
                    mTextView.setVisibility(View.VISIBLE);
                } else {
                    mTextView.setVisibility(View.GONE);
                }
            }
        });
        // Opening a dropdown shows the xulin overlay and makes the list non-clickable; tapping the
        // overlay (onClick) or picking a spinner entry hides it again.
        expandtabView1.setOnButtonClickListener(new ExpandTabView.OnButtonClickListener() {
            @Override
            public void onClick(int selectPosition) {
                xulin.setVisibility(View.VISIBLE);
                wholecarListview.setClickable(false);
            }
        });
        wholecarListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's id is passed as "machineId" to the detail screen.
                Intent intent = new Intent(WholeCarListActivity.this, MachineInfoActivity.class);
                intent.putExtra("machineId", wholecarListview.getItem(position).getId());
                startActivity(intent);
            }
        });
        initTabLayout(typeId);
    }


    //初始化标签
    private void initTabLayout(int type) {
        String[] tabTitles = {"品牌", "车辆类型"};

        // 动态添加 TabItem
        for (int i = 0; i < tabTitles.length; i++) {
            // Inflated with a null parent, so the custom view's own root layout params are not
            // applied until TabLayout adds it.
            View custView = LayoutInflater.from(this).inflate(R.layout.hot_models_tab_item, null);
            ImageView img = (ImageView) custView.findViewById(R.id.image);
            TextView brand_type = (TextView) custView.findViewById(R.id.label);
            brand_type.setText(tabTitles[i]);
            TabLayout.Tab tab_item = tab_layout.newTab();
            tab_item.setCustomView(custView);
            tab_layout.addTab(tab_item);
        }
        // This selection happens before the listener below is attached, so updateTabStyle is
        // called for the initial tab once the listener is in place.
        if (type == 1) {
            tab_layout.getTabAt(0).select();
        } else if (type == 2) {
            tab_layout.getTabAt(1).select();
        } else {
            tab_layout.getTabAt(0).select();
        }

        // 设置标签切换监听
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        updateTabStyle(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()), true);

        // 配置每个标签的点击事件
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                final int position = i;
                tab.getCustomView().setOnClickListener(v -> {
                    handleTabClick(position);
                    tab.select();
                });
            }
        }

    }

    // 更新选中状态样式
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            ImageView imageView = (ImageView) customView.findViewById(R.id.image);
            TextView textView = (TextView) customView.findViewById(R.id.label);

            if (isSelected) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.blue_main));
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }
    }

    // 标签点击事件处理
    private void handleTabClick(int position) {
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Handles the four ids wired by the injector; any other id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.mTextView://搜索
                machinePresenter.submsgdian(getResources().getString(R.string.yunzhansousuo), null, null);
                // Clearing focus triggers the focus listener, which hides this search button.
                searchContent.clearFocus();
                wholecarListview.putParam("keyWords", searchContent.getText().toString());
                wholecarListview.setRefreshing(true);
                intjson();

                break;
            case R.id.sxLin://筛选
                // Before the filter groups have arrived, a tap only requests them again; the user
                // must tap once more after getSearchList has filled searchList to see the dialog.
                if (searchList != null && searchList.size() > 0) {
                    initSearchFloatWindow(searchList);
                } else {
                    wholeCarPresenter.getSelectList();
                }
                break;
            case R.id.xulin:
                // Closing the overlay re-enables list clicks and calls intjson again, even though
                // no filter changed.
                if (xulin.getVisibility() == View.VISIBLE) {
                    xulin.setVisibility(View.GONE);
                    wholecarListview.setClickable(true);
                    intjson();
                }
                break;
        }
    }

    /**
     * Opens a right-aligned dialog listing the filter groups through WholeCarSearchAdapter. Reset
     * clears every selection. OK turns the selections into comma-separated id parameters on the
     * list, refreshes it and calls intjson. The adapter works on the same group objects that are
     * passed in, so selections made in the dialog persist into the next opening.
     */
    public void initSearchFloatWindow(final List<PhoneSearchList> deviceTypes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.float_wholecar_search, null);
        ListView sxListView = (ListView) view.findViewById(R.id.sxListview);
        TextView resetBtn = (TextView) view.findViewById(R.id.resetbtn);
        TextView okBtn = (TextView) view.findViewById(R.id.okbtn);
        final WholeCarSearchAdapter adapter = new WholeCarSearchAdapter(this, deviceTypes);
        sxListView.setAdapter(adapter);
        // Window attributes and content are set after show(), once the dialog window has been
        // created.
        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高像素
        lp.gravity = Gravity.RIGHT;
        // Worked example: a 1080 px wide, 1920 px high display gives a width of ceil(864.0) = 864
        // and a height of 1920 - 55 = 1865.
        lp.width = (int) Math.ceil((d.getWidth() * 0.80)); // 宽度为屏幕宽度的0.80倍
        lp.height = d.getHeight() - 55;
        window.setAttributes(lp);
        window.setContentView(view);
        dialog.setCancelable(true);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelect is cleared on the passed objects themselves. When the dialog was opened
                // from onClick these are the searchList objects, so a reset holds even if the
                // dialog is then dismissed without OK.
                for (PhoneSearchList item : deviceTypes) {
                    for (PhoneSearchGrid grid : item.getData()) {
                        grid.setIsSelect(0);
                    }
                }
                searchList = deviceTypes;
                adapter.notifyDataSetChanged();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the parameters are then built from the selections
                // as they stand.
                dialog.dismiss();
                StringBuffer driverId = new StringBuffer();
                StringBuffer driverName = new StringBuffer();

                StringBuffer fuelId = new StringBuffer();
                StringBuffer fuelName = new StringBuffer();

                StringBuffer emissionId = new StringBuffer();
                StringBuffer emissionName = new StringBuffer();

                StringBuffer trafficId = new StringBuffer();
                StringBuffer trafficName = new StringBuffer();

                StringBuffer fieldId = new StringBuffer();
                StringBuffer fieldName = new StringBuffer();

                StringBuffer strainId = new StringBuffer();
                StringBuffer strainName = new StringBuffer();

                String driverTypeIds = "";
                String fuelIds = "";
                String energyIds = "";
                String levelIds = "";
                String fieldIds = "";
                String strainIds = "";
                // Groups are matched by exact title. Any title other than the five checked falls
                // into the last bucket, and if several such groups exist their ids accumulate into
                // one string.
                for (PhoneSearchList item : deviceTypes) {
                    if (item.getTitle().equals("驱动形式")) {
                        for (PhoneSearchGrid grid : item.getData()) {
                            if (grid.getIsSelect() == 1) {
                                driverId.append((grid.getId() + ","));
                                driverName.append((grid.getName() + ","));
                            }
                        }
                        driverTypeIds = driverId.toString();
                        // Drops the trailing comma. For example, selected ids 3 and 7 give "3,7,"
                        // (length 4), which is trimmed to "3,7"; with no selection the string
                        // stays "".
                        if (driverTypeIds.length() > 1) {
                            driverTypeIds = driverTypeIds.substring(0, driverTypeIds.length() - 1);
                        }
                        continue;
                    }
                    if (item.getTitle().equals("燃料类型")) {
                        for (PhoneSearchGrid grid : item.getData()) {
                            if (grid.getIsSelect() == 1) {
                                fuelId.append((grid.getId() + ","));
                                fuelName.append((grid.getName() + ","));
                            }
                        }
                        fuelIds = fuelId.toString();
                        if (fuelIds.length() > 1) {
                            fuelIds = fuelIds.substring(0, fuelIds.length() - 1);
                        }
                        continue;
                    }
                    if (item.getTitle().equals("排放标准")) {
                        for (PhoneSearchGrid grid : item.getData()) {
                            if (grid.getIsSelect() == 1) {
                                emissionId.append((grid.getId() + ","));
                                emissionName.append((grid.getName() + ","));
                            }
                        }
                        energyIds = emissionId.toString();
                        if (energyIds.length() > 1) {
                            energyIds = energyIds.substring(0, energyIds.length() - 1);
                        }
                        continue;
                    }
                    if (item.getTitle().equals("运营路况")) {
                        for (PhoneSearchGrid grid : item.getData()) {
                            if (grid.getIsSelect() == 1) {
                                trafficId.append((grid.getId() + ","));
                                trafficName.append((grid.getName() + ","));
                            }
                        }
                        levelIds = trafficId.toString();
                        if (levelIds.length() > 1) {
                            levelIds = levelIds.substring(0, levelIds.length() - 1);
                        }
                        continue;
                    }
                    if (item.getTitle().equals("客户领域")) {
                        for (PhoneSearchGrid grid : item.getData()) {
                            if (grid.getIsSelect() == 1) {
                                fieldId.append((grid.getId() + ","));
                                fieldName.append((grid.getName() + ","));
                            }
                        }
                        fieldIds = fieldId.toString();
                        if (fieldIds.length() > 1) {
                            fieldIds = fieldIds.substring(0, fieldIds.length() - 1);
                        }
                        continue;
                    } else {
                        for (PhoneSearchGrid grid : item.getData()) {
                            if (grid.getIsSelect() == 1) {
                                strainId.append((grid.getId() + ","));
                                strainName.append((grid.getName() + ","));
                            }
                        }
                        strainIds = strainId.toString();
                        if (strainIds.length() > 1) {
                            strainIds = strainIds.substring(0, strainIds.length() - 1);
                        }
                        continue;
                    }
                }
                // All six parameters are set on every OK, with "" when nothing is selected, so a
                // filter cleared in the dialog also clears the earlier value on the list.
                if (driverTypeIds != null && !driverTypeIds.equals("")) {
                    wholecarListview.putParam("driverTypeIds", driverTypeIds);
                } else {
                    wholecarListview.putParam("driverTypeIds", "");
                }
                if (fuelIds != null && !fuelIds.equals("")) {
                    wholecarListview.putParam("fuelIds", fuelIds);
                } else {
                    wholecarListview.putParam("fuelIds", "");
                }
                if (energyIds != null && !energyIds.equals("")) {
                    wholecarListview.putParam("emissionIds", energyIds);
                } else {
                    wholecarListview.putParam("emissionIds", "");
                }
                if (levelIds != null && !levelIds.equals("")) {
                    wholecarListview.putParam("trafficIds", levelIds);
                } else {
                    wholecarListview.putParam("trafficIds", "");
                }
                if (fieldIds != null && !fieldIds.equals("")) {
                    wholecarListview.putParam("fieldIds", fieldIds);
                } else {
                    wholecarListview.putParam("fieldIds", "");
                }
                if (strainIds != null && !strainIds.equals("")) {
                    wholecarListview.putParam("strainIds", strainIds);
                } else {
                    wholecarListview.putParam("strainIds", "");
                }
                wholecarListview.setRefreshing(true);
                intjson();
                // Stores the edited groups so intjson and the next dialog opening see these
                // selections.
                searchList = deviceTypes;
            }
        });
    }

    @Override
    public void success(String successString) {

    }

    @Override
    public void getSearchList(List<PhoneSearchList> list) {
        this.searchList = list;
    }

    /**
     * @param values 显示的值
     */
    public void onRefresh(View view, String values) {
        expandtabView1.onPressBack();
        int position = getPosition(view);
        if (position >= 0 && !expandtabView1.getTitle(position).equals(values)) {
            expandtabView1.setTitle(values, position);
        }
    }

    /**
     * @param tView 选项卡按钮
     * @return 位置
     */
    public int getPosition(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void loadBrand(List<VehicleModel> objects) {
        List<VehicleModel> vehicleModels = new ArrayList<>();
        vehicleModels.add(new VehicleModel(0, "全部"));
        vehicleModels.addAll(objects);
        homePresenter.getcatall2();
        spinner1 = new ViewLeft(this, vehicleModels);
        mViewArray.add(spinner1);
        spinner1.setOnSelectListener(new ViewLeft.OnSelectListener() {

            @Override
            public void getValue(int id, String showText) {
                // The "全部" entry shows the default title "品牌" instead, so the tab reads the same
                // as when no brand is chosen.
                if (showText == "全部") {
                    showText = "品牌";
                }
                xulin.setVisibility(View.GONE);
                expandtabView1.setClickable(true);
                onRefresh(spinner1, showText);
                expandtabView1.setTitle(showText, 0);
                // Id 0 clears both the id and the name, so the list parameter becomes "" and
                // intjson leaves car_brand out.
                if (id == 0) {
                    brandId = "";
                    brandName = "";
                } else {
                    brandId = id + "";
                    brandName = showText;
                }
                wholecarListview.putParam("brandId", brandId);
                wholecarListview.setRefreshing(true);
                intjson();
            }
        });
    }

    @Override
    public void loadCarType(List<VehicleModel> objects) {
        List<VehicleModel> vehicleModels = new ArrayList<>();
        vehicleModels.add(new VehicleModel(0, "全部"));
        vehicleModels.addAll(objects);
        spinner2 = new ViewLeft(this, vehicleModels);
        mViewArray.add(spinner2);
        spinner2.setOnSelectListener(new ViewLeft.OnSelectListener() {

            @Override
            public void getValue(int id, String showText) {
                if (showText == "全部") {
                    showText = "车辆类型";
                }
                xulin.setVisibility(View.GONE);
                expandtabView1.setClickable(true);
                onRefresh(spinner2, showText);
                expandtabView1.setTitle(showText, 1);
                if (id == 0) {
                    carTypeId = "";
                    catName = "";
                } else {
                    carTypeId = id + "";
                    catName = showText;
                }
                wholecarListview.putParam("catId", carTypeId);
                wholecarListview.setRefreshing(true);
                intjson();
            }
        });
        // The expand tab receives its titles and dropdowns only here, after both lists have been
        // added to mViewArray.
        expandtabView1.setValue(mTextArray, mViewArray);
    }

    @Override
    public void loadCarModel(List<VehicleModel> objects) {

    }

    @Override
    public void loadMenu(List<VehicleModel> menuList, int type) {

    }

    @Override
    public void listHomeVehicle(List<BrandModel> objects) {

    }

    @Override
    public void mylistHomeVehicle(List<BigModel> objects) {

    }

    /**
     * Builds a summary of the current search and passes it to BuryingPoint under "CloudSearchCar".
     * The map always holds member_id and an empty car_model. It holds car_brand, car_type and
     * car_level only when the matching name field is non-empty, and search_content when the box
     * has text. Selected filter values are sent as names, not ids, joined with commas in the same
     * way as the dialog.
     */
    public void intjson() {
        HashMap<String, String> map = new HashMap<>();
        map.put("member_id", CommBiz.instance().loginMemberId() + "");
        if (brandName != null && !brandName.equals("")) {
            map.put("car_brand", brandName);
        }
        if (catName != null && !catName.equals("")) {
            map.put("car_type", catName);
        }
        map.put("car_model", "");
        if (levelName != null && !levelName.equals("")) {
            map.put("car_level", levelName);
        }

        StringBuffer driverId = new StringBuffer();
        StringBuffer driverName = new StringBuffer();

        StringBuffer fuelId = new StringBuffer();
        StringBuffer fuelName = new StringBuffer();

        StringBuffer emissionId = new StringBuffer();
        StringBuffer emissionName = new StringBuffer();

        StringBuffer trafficId = new StringBuffer();
        StringBuffer trafficName = new StringBuffer();

        StringBuffer fieldId = new StringBuffer();
        StringBuffer fieldName = new StringBuffer();

        StringBuffer strainId = new StringBuffer();
        StringBuffer strainName = new StringBuffer();

        String driverTypeIds = "";
        String fuelIds = "";
        String energyIds = "";
        String levelIds = "";
        String fieldIds = "";
        String strainIds = "";
        // Reads whatever searchList holds at call time, so selections made in an open dialog but
        // not confirmed are included only when they edit the same group objects.
        for (PhoneSearchList item : searchList) {
            if (item.getTitle().equals("驱动形式")) {
                for (PhoneSearchGrid grid : item.getData()) {
                    if (grid.getIsSelect() == 1) {
                        driverId.append((grid.getId() + ","));
                        driverName.append((grid.getName() + ","));
                    }
                }
                // Here the names buffer is used; for example, selected names A and B give "A,B".
                driverTypeIds = driverName.toString();
                if (driverTypeIds.length() > 1) {
                    driverTypeIds = driverTypeIds.substring(0, driverTypeIds.length() - 1);
                }
                continue;
            }
            if (item.getTitle().equals("燃料类型")) {
                for (PhoneSearchGrid grid : item.getData()) {
                    if (grid.getIsSelect() == 1) {
                        fuelId.append((grid.getId() + ","));
                        fuelName.append((grid.getName() + ","));
                    }
                }
                fuelIds = fuelName.toString();
                if (fuelIds.length() > 1) {
                    fuelIds = fuelIds.substring(0, fuelIds.length() - 1);
                }
                continue;
            }
            if (item.getTitle().equals("排放标准")) {
                for (PhoneSearchGrid grid : item.getData()) {
                    if (grid.getIsSelect() == 1) {
                        emissionId.append((grid.getId() + ","));
                        emissionName.append((grid.getName() + ","));
                    }
                }
                energyIds = emissionName.toString();
                if (energyIds.length() > 1) {
                    energyIds = energyIds.substring(0, energyIds.length() - 1);
                }
                continue;
            }
            if (item.getTitle().equals("运营路况")) {
                for (PhoneSearchGrid grid : item.getData()) {
                    if (grid.getIsSelect() == 1) {
                        trafficId.append((grid.getId() + ","));
                        trafficName.append((grid.getName() + ","));
                    }
                }
                levelIds = trafficName.toString();
                if (levelIds.length() > 1) {
                    levelIds = levelIds.substring(0, levelIds.length() - 1);
                }
                continue;
            }
            if (item.getTitle().equals("客户领域")) {
                for (PhoneSearchGrid grid : item.getData()) {
                    if (grid.getIsSelect() == 1) {
                        fieldId.append((grid.getId() + ","));
                        fieldName.append((grid.getName() + ","));
                    }
                }
                fieldIds = fieldName.toString();
                if (fieldIds.length() > 1) {
                    fieldIds = fieldIds.substring(0, fieldIds.length() - 1);
                }
                continue;
            } else {
                for (PhoneSearchGrid grid : item.getData()) {
                    if (grid.getIsSelect() == 1) {
                        strainId.append((grid.getId() + ","));
                        strainName.append((grid.getName() + ","));
                    }
                }
                strainIds = strainName.toString();
                if (strainIds.length() > 1) {
                    strainIds = strainIds.substring(0, strainIds.length() - 1);
                }
                continue;
            }
        }
        // Of the six groups, only the first three and the last bucket are added to the map, under
        // driver_type, fuel_type, effluent_standard and car_series.
        if (driverTypeIds != null && !driverTypeIds.equals("")) {
            map.put("driver_type", driverTypeIds);
        }
        if (fuelIds != null && !fuelIds.equals("")) {
            map.put("fuel_type", fuelIds);
        }
        if (energyIds != null && !energyIds.equals("")) {
            map.put("effluent_standard", energyIds);
        }
        if (strainIds != null && !strainIds.equals("")) {
            map.put("car_series", strainIds);
        }
        if (!searchContent.getText().toString().isEmpty()) {
            map.put("search_content", searchContent.getText().toString());
        }
        // The map is rebuilt from scratch on each call, so keys for cleared filters are simply
        // absent.
        BuryingPoint.putBuryingPoint("CloudSearchCar", map);
    }

    @Override
    public void loadDealerInfo(List<CreDealer> data) {

    }

    @Override
    public void getDealerList(List<CreDealer> creDealer) {

    }

    @Override
    public void loadStationInfo(CreStation station) {

    }

    @Override
    public void getHomeImg(List<ImgEntity> getHomeImgList) {

    }

    @Override
    public void getSurImg(List<ImgEntity> getSurImgList) {

    }

    @Override
    public void loadMachineInfo(CreMachine machine) {

    }

    @Override
    public void getSharePic(String imgUrl) {

    }
}
