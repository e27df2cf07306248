/*
 * Shows a refreshable list of truck models that can be narrowed by brand, vehicle type, truck
 * level, a typed keyword and a side panel of multi-select categories. Each filter change goes
 * through refreshData, which sets one query parameter on the list view and starts a refresh, and
 * is usually followed by intjson, which sends an analytics event built from the current filter
 * names and the panel selections. Two presenters report back through the view-interface callbacks:
 * getSearchList stores the panel categories, and loadBrand, loadCarType and loadCarModel each
 * build a ViewLeft selector whose choice updates the matching id and name fields. A four-tab
 * TabLayout at the top restyles its labels as the selection changes.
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
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.cre.presenter.CreHomePresenter;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.cre.view.CreHomeView;
import appcan.jerei.zgzq.client.home.ui.adapter.WholeCarSearchAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchGrid;
import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchList;
import appcan.jerei.zgzq.client.home.ui.presenter.HotModelsPresenter;
import appcan.jerei.zgzq.client.home.ui.view.HotModelsView;
import appcan.jerei.zgzq.client.home.ui.view.ViewLeft;
import appcan.jerei.zgzq.client.home.ui.view.WholeCarListView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixsaro.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotModelsActivity extends BaseActivity implements CreHomeView, HotModelsView {

    /**
     * Assigned by the generated injector in onCreate; they are null before ButterKnife.inject
     * runs.
     */
    WholeCarListView listview;
    EditText searchContent;
    TabLayout tab_layout;
    LinearLayout sxLin;
    LinearLayout xulin;
    TextView mTextView;

    /**
     * The three selectors are created only when the matching load callback arrives, so they stay
     * null until the presenter delivers each list.
     */
    private ViewLeft spinner1;//品牌
    private ViewLeft spinner2;//车型
    private ViewLeft spinner3;//卡车级别
    private HotModelsPresenter hotModelsPresenter;
    private CreHomePresenter homePresenter;

    /**
     * Panel categories from the presenter; the dialog flips each item's isSelect flag in place,
     * and intjson walks this list on every call, so it starts as an empty list rather than null.
     */
    List<PhoneSearchList> searchList = new ArrayList<>();

    /**
     * Selectors are appended in the order their load callbacks arrive; getPosition returns indexes
     * into this list.
     */
    private ArrayList<View> mViewArray = new ArrayList<>();

    private ArrayList<View> yViewArray = new ArrayList<>();

    /**
     * One label per filter in the order brand, vehicle type, truck level; onCreate puts the name
     * passed in the intent into the slot of the preset filter.
     */
    ArrayList<String> mTextArray = new ArrayList<>();

    /**
     * Taken from the intent: 1 presets a brand, 2 a vehicle type, 3 a truck level, and any other
     * value presets nothing.
     */
    int typeId;
    /**
     * Ids are kept as strings, and "" means the filter is off; the matching names are what intjson
     * reports.
     */
    String brandId = "";
    String brandName;
    int catId;
    String catName;
    /**
     * Sent to the list under the key "catId".
     */
    String carTypeId = "";
    int levelId;
    String levelName;
    /**
     * Holds the truck-level id, which is sent to the list under the key "levelId".
     */
    String carModelId = "";
    String searchKeyword;
    int defaultIndex = 1;

    private int currentTabPosition = 0; // 当前选中的Tab位置

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_models);

        // Injection must come first, because refreshData and the listeners below dereference the
        // bound fields.
        ButterKnife.inject(this);
        TextColor.TextColorTong(this, true);
        // Both presenters take this activity as their view and deliver results through the
        // interface callbacks further down.
        hotModelsPresenter = new HotModelsPresenter(this);
        homePresenter = new CreHomePresenter(this);
        typeId = getIntent().getIntExtra("typeId", 0);
        // In each preset branch the intent's name replaces that filter's default label, the list
        // is refreshed with the intent's id, and an event is logged. The panel list is still empty
        // here, so that event carries no panel selections.
        if (typeId == 1) {    //品牌
            brandId = getIntent().getStringExtra("brandId");
            brandName = getIntent().getStringExtra("brandName");
            mTextArray.add(brandName);
            mTextArray.add("车辆类型");
            mTextArray.add("卡车级别");
            refreshData("brandId", brandId);
            intjson();
        } else if (typeId == 2) {  //车辆类型
            carTypeId = getIntent().getStringExtra("catId");
            catName = getIntent().getStringExtra("catName");
            mTextArray.add("品牌");
            mTextArray.add(catName);
            mTextArray.add("卡车级别");
            refreshData("catId", carTypeId);
            intjson();
        } else if (typeId == 3) { //卡车级别
            carModelId = getIntent().getStringExtra("levelId");
            levelName = getIntent().getStringExtra("levelName");
            mTextArray.add("品牌");
            mTextArray.add("车辆类型");
            mTextArray.add(levelName);
            refreshData("levelId", carModelId);
            intjson();
        } else {
            mTextArray.add("品牌");
            mTextArray.add("车辆类型");
            mTextArray.add("卡车级别");
        }
        // The keyword applies on top of any preset; with typeId 1 and a keyword, two refreshes and
        // two events fire during creation.
        searchKeyword = getIntent().getStringExtra("searchContent");
        if (searchKeyword != null && !searchKeyword.equals("")) {
            searchContent.setText(searchKeyword);
            refreshData("keyWords", searchKeyword);
            intjson();
        }
        // getSelectList fills searchList through getSearchList; getbrandall leads to loadBrand,
        // which builds the first selector.
        hotModelsPresenter.getSelectList();
        homePresenter.getbrandall();
        searchContent.setOnKeyListener(new View.OnKeyListener() {

            // Enter's key-down is consumed with no action and the search runs on key-up, so one
            // press searches once. Other keys return false so the EditText still handles them.
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    refreshData("keyWords", searchContent.getText().toString());
                    intjson();
                    return true;
                }
                return false;
            }
        });

        searchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // The search button shows only while the input has focus.
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    mTextView.setVisibility(View.VISIBLE);
                } else {
                    mTextView.setVisibility(View.GONE);
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // The clicked row's id is passed to the detail screen as "machineId"; position
                // goes straight to listview.getItem.
                Intent intent = new Intent(HotModelsActivity.this, MachineInfoActivity.class);
                intent.putExtra("machineId", listview.getItem(position).getId());
                startActivity(intent);
            }
        });
        initTabLayout();
    }

    /**
     * Builds four tabs from custom views, restyles labels as the selection changes, and routes a
     * tap on a tab's custom view to handleTabClick before selecting it.
     */
    private void initTabLayout() {

        // 初始化Tab和内容
        String[] tabTitles = {"综合","品牌", "卡车级别","车辆类型",};

        // 1. 遍历创建所有Tab（传统写法）
        for (int i = 0; i < 4; i++) {
            // 加载自定义视图
            View customView = LayoutInflater.from(this).inflate(R.layout.hot_models_tab_item, null);

            // 初始化控件
            ImageView imageView = customView.findViewById(R.id.image);

            // Titles are used in array order, so tab index i shows tabTitles[i].
            TextView textView = customView.findViewById(R.id.label);
            textView.setText(tabTitles[i]);

            // 创建Tab并设置视图
            TabLayout.Tab tab = tab_layout.newTab().setCustomView(customView);
            // TabLayout selects the first tab it is given; the selection listener is attached
            // later, so that first selection does not pass through updateTabStyle.
            tab_layout.addTab(tab);

            // 创建对应的ListView
            ListView listView = new ListView(this);
            // 设置分隔线为"线"样式
            listView.setDivider(ContextCompat.getDrawable(this, R.drawable.list_divider));
            // 设置分隔线的高度
            listView.setDividerHeight(1);

        }

        // 2. 设置Tab选中监听器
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
                // 不处理重复选择
            }
        });

        // 3. 设置Tab点击监听器
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            // getTabAt can return null, and tabs without a custom view cannot take the click
            // listener.
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                // The loop index is copied into a final local so each lambda keeps its own tab
                // position.
                final int position = i;  // 必须用final来传递给lambda
                // handleTabClick runs before select(); select() then fires onTabSelected and
                // onTabUnselected, unless the tab was already selected, in which case
                // onTabReselected ignores it.
                tab.getCustomView().setOnClickListener(v -> {
                    handleTabClick(position);
                    tab.select();  // 选中当前Tab
                });
            }
        }
    }

    /**
     * 处理Tab点击事件
     * @param position Tab位置
     */
    private void handleTabClick(int position) {
    }

    /**
     * Selected labels become blue at 16sp and unselected ones black at 14sp; setTextSize(float)
     * takes scaled-pixel units. Tabs without a custom view are skipped.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            ImageView imageView = customView.findViewById(R.id.image);
            TextView textView = customView.findViewById(R.id.label);
            if (isSelected) {
                // 选中状态样式
                textView.setTextColor(ContextCompat.getColor(this, R.color.blue)); // 设置选中文字颜色为蓝色
                textView.setTextSize(16f); // 设置选中文字大小
            } else {
                // 未选中状态样式
                textView.setTextColor(ContextCompat.getColor(this,R.color.black)); // 设置未选中文字颜色为黑色
                textView.setTextSize(14f); // 设置未选中文字大小
            }
        }
    }

    @Override public void finish() {
        super.finish();
    }

    /**
     * Single click target for the three views wired by the injector, told apart by view id.
     */
    public void onClick(View view) {
        int id = view.getId();
        // Opens the panel only once the categories have arrived. Otherwise it asks for them again,
        // and the user must tap once more after getSearchList has stored them.
        if (id == R.id.sxLin) {
            if (null != searchList && searchList.size() > 0) {
                initSearchFloatWindow(searchList);
            } else {
                hotModelsPresenter.getSelectList();
            }
        } else if (id == R.id.xulin) {
            // Hides the row, makes the list clickable again and logs the current filters; it does
            // nothing if the row is already hidden.
            if (xulin.getVisibility() == View.VISIBLE) {
                xulin.setVisibility(View.GONE);
                listview.setClickable(true);
                intjson();
            }
        } else if (id == R.id.mTextView) {
            // Hides the button, sends a tracking message with the search string resource, drops
            // focus and searches with the current text. An empty text sets "keyWords" to "", which
            // replaces any earlier keyword.
            mTextView.setVisibility(View.GONE);
            hotModelsPresenter.submsgdian(getResources().getString(R.string.yunzhansousuo), null, null);
            searchContent.clearFocus();
            refreshData("keyWords", searchContent.getText().toString());
            intjson();
        }
    }

    /**
     * Shows the categories as a dialog pinned to the right edge. Reset clears every choice in
     * place; OK turns the choices into comma-joined id parameters on the list, refreshes it and
     * logs the event.
     */
    public void initSearchFloatWindow(final List<PhoneSearchList> searchList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);//弹出对话框
        View layout = LayoutInflater.from(this).inflate(R.layout.float_wholecar_search, null);
        final ListView sxListview = (ListView) layout.findViewById(R.id.sxListview);
        final TextView resetbtn = (TextView) layout.findViewById(R.id.resetbtn);
        final TextView okbtn = (TextView) layout.findViewById(R.id.okbtn);

        // The adapter gets the same list objects, so flags changed by the reset button appear
        // after notifyDataSetChanged.
        final WholeCarSearchAdapter adapter = new WholeCarSearchAdapter(this, searchList);
        sxListview.setAdapter(adapter);

        final Dialog dialog = builder.create();
        dialog.show();
        // Width is 80% of the screen, rounded up: 1080 px gives ceil(864.0) = 864. Height is the
        // screen height minus 55 px.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager wm = this.getWindowManager();
        Display d = wm.getDefaultDisplay();// 获取屏幕宽、高用

        lp.gravity = Gravity.RIGHT; // 靠右
        lp.width = (int) Math.ceil(d.getWidth() * 0.8); // 宽度
        lp.height = d.getHeight() - 55;
        window.setAttributes(lp);

        // The inflated layout is set on the window directly after show(), so it is what the dialog
        // displays.
        window.setContentView(layout);
        dialog.setCancelable(true);

        resetbtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Sets every item in every category to unselected. Nothing is sent to the list
                // until OK is pressed.
                for (PhoneSearchList pclist : searchList) {
                    List<PhoneSearchGrid> list1 = pclist.getData();
                    for (PhoneSearchGrid pcs : list1) {
                        pcs.setIsSelect(0);
                    }
                }
                HotModelsActivity.this.searchList = searchList;
                adapter.notifyDataSetChanged();
            }
        });

        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Categories are matched by title. Any title other than the five named ones falls
                // into the last branch, and because strainBuffer is shared across iterations, two
                // such categories with picks 4 and 7 produce "4,7".
                dialog.dismiss();
                StringBuffer driverBuffer = new StringBuffer();
                StringBuffer driverNameBuffer = new StringBuffer();

                StringBuffer fuelBuffer = new StringBuffer();
                StringBuffer fuelNameBuffer = new StringBuffer();

                StringBuffer emissionBuffer = new StringBuffer();
                StringBuffer emissionNameBuffer = new StringBuffer();

                StringBuffer trafficBuffer = new StringBuffer();
                StringBuffer trafficNameBuffer = new StringBuffer();

                StringBuffer fieldBuffer = new StringBuffer();
                StringBuffer fieldNameBuffer = new StringBuffer();

                StringBuffer strainBuffer = new StringBuffer();
                StringBuffer strainNameBuffer = new StringBuffer();

                String driverTypeId = "", fuelTypeId = "", emassionId = "", trafficTypeIds = "",
                        fieldTypeId = "", strainTypeId = "";

                for (PhoneSearchList pcLists : searchList) {
                    if (pcLists.getTitle().equals("驱动形式")) {
                        List<PhoneSearchGrid> lists = pcLists.getData();
                        for (PhoneSearchGrid pgt : lists) {
                            if (pgt.getIsSelect() == 1) {
                                // Each selected id gets a trailing comma, for example ids 12 and
                                // 15 give "12,15,".
                                driverBuffer.append(pgt.getId() + ",");
                                driverNameBuffer.append(pgt.getName() + ",");
                            }
                        }
                        String stringBuffer = driverBuffer.toString();
                        // 去掉字符串中最后一个逗号并赋值
                        if (stringBuffer.length() > 1) {
                            stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                        }
                        driverTypeId = stringBuffer;
                    } else if (pcLists.getTitle().equals("燃料类型")) {
                        List<PhoneSearchGrid> lists2 = pcLists.getData();
                        for (PhoneSearchGrid pgs : lists2) {
                            if (pgs.getIsSelect() == 1) {
                                fuelBuffer.append(pgs.getId() + ",");
                                fuelNameBuffer.append(pgs.getName() + ",");
                            }
                        }
                        String stringBuffer = fuelBuffer.toString();
                        // 去掉字符串中最后一个逗号并赋值
                        if (stringBuffer.length() > 1) {
                            stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                        }
                        fuelTypeId = stringBuffer;
                    } else if (pcLists.getTitle().equals("排放标准")) {
                        List<PhoneSearchGrid> lists3 = pcLists.getData();
                        for (PhoneSearchGrid pgf : lists3) {
                            if (pgf.getIsSelect() == 1) {
                                emissionBuffer.append(pgf.getId() + ",");
                                emissionNameBuffer.append(pgf.getName() + ",");
                            }
                        }
                        String stringBuffer = emissionBuffer.toString();
                        // 去掉字符串中最后一个逗号并赋值
                        if (stringBuffer.length() > 1) {
                            stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                        }
                        emassionId = stringBuffer;
                    } else if (pcLists.getTitle().equals("运营路况")) {
                        List<PhoneSearchGrid> lists3 = pcLists.getData();
                        for (PhoneSearchGrid pgf : lists3) {
                            if (pgf.getIsSelect() == 1) {
                                trafficBuffer.append(pgf.getId() + ",");
                                trafficNameBuffer.append(pgf.getName() + ",");
                            }
                        }
                        String stringBuffer = trafficBuffer.toString();
                        // 去掉字符串中最后一个逗号并赋值
                        if (stringBuffer.length() > 1) {
                            stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                        }
                        trafficTypeIds = stringBuffer;
                    } else if (pcLists.getTitle().equals("客户领域")) {
                        List<PhoneSearchGrid> lists3 = pcLists.getData();
                        for (PhoneSearchGrid pgf : lists3) {
                            if (pgf.getIsSelect() == 1) {
                                fieldBuffer.append(pgf.getId() + ",");
                                fieldNameBuffer.append(pgf.getName() + ",");
                            }
                        }
                        String stringBuffer = fieldBuffer.toString();
                        // 去掉字符串中最后一个逗号并赋值
                        if (stringBuffer.length() > 1) {
                            stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                        }
                        fieldTypeId = stringBuffer;
                    } else {
                        List<PhoneSearchGrid> lists3 = pcLists.getData();
                        for (PhoneSearchGrid pgf : lists3) {
                            if (pgf.getIsSelect() == 1) {
                                strainBuffer.append(pgf.getId() + ",");
                                strainNameBuffer.append(pgf.getName() + ",");
                            }
                        }
                        String stringBuffer = strainBuffer.toString();
                        // 去掉字符串中最后一个逗号并赋值
                        if (stringBuffer.length() > 1) {
                            stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                        }
                        strainTypeId = stringBuffer;
                    }
                }
                // All six keys are always set, with "" when nothing is picked, so clearing a
                // category also clears the filter that was sent earlier.
                if (driverTypeId != null && !driverTypeId.equals("")) {
                    listview.putParam("driverTypeIds", driverTypeId);
                } else {
                    listview.putParam("driverTypeIds", "");
                }

                if (fuelTypeId != null && !fuelTypeId.equals("")) {
                    listview.putParam("fuelIds", fuelTypeId);
                } else {
                    listview.putParam("fuelIds", "");
                }

                if (emassionId != null && !emassionId.equals("")) {
                    listview.putParam("emissionIds", emassionId);
                } else {
                    listview.putParam("emissionIds", "");
                }

                if (trafficTypeIds != null && !trafficTypeIds.equals("")) {
                    listview.putParam("trafficIds", trafficTypeIds);
                } else {
                    listview.putParam("trafficIds", "");
                }

                if (fieldTypeId != null && !fieldTypeId.equals("")) {
                    listview.putParam("fieldIds", fieldTypeId);
                } else {
                    listview.putParam("fieldIds", "");
                }

                if (strainTypeId != null && !strainTypeId.equals("")) {
                    listview.putParam("strainIds", strainTypeId);
                } else {
                    listview.putParam("strainIds", "");
                }
                // The refresh and the event both run after every parameter is set; the field is
                // then pointed at the list the dialog edited.
                listview.setRefreshing(true);
                intjson();
                HotModelsActivity.this.searchList = searchList;
            }
        });
    }

    @Override public void listHomeVehicle(List<BrandModel> brands) {

    }

    @Override public void mylistHomeVehicle(List<BigModel> modelLists) {

    }

    @Override public void getHomeImg(List<ImgEntity> lists) {

    }

    /**
     * Only stores the categories; the panel opens on the next tap of the filter toggle.
     */
    @Override public void getSearchList(List<PhoneSearchList> searchList) {
        this.searchList = searchList;

    }

    public class ListItem {
        private String text;

        public ListItem(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public void onRefresh(View view, String text) {
    }

    /**
     * Compares by identity and returns the selector's index in creation order, or -1 if the view
     * is not one of them.
     */
    public int getPosition(View tabView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tabView) {
                return i;
            }
        }
        return -1;
    }




    /**
     * A VehicleModel with id 0 is put in front as the catch-all entry, so flag 0 means no brand.
     * The call to getcatall2 asks for the vehicle-type list, which arrives in loadCarType.
     */
    @Override public void loadBrand(List<VehicleModel> lists) {
        final List<VehicleModel> brandList = new ArrayList<>();
        VehicleModel VehicleModel = new VehicleModel(0, "全部");
        brandList.add(VehicleModel);
        brandList.addAll(lists);
        homePresenter.getcatall2();
        spinner1 = new ViewLeft(HotModelsActivity.this, brandList);
        mViewArray.add(spinner1);

        spinner1.setOnSelectListener(new ViewLeft.OnSelectListener() {
            @Override public void getValue(int flag, String showText) {
                // When the catch-all entry is shown, the filter's default title is used instead.
                String text = showText;
                if (text == "全部") {
                    text = "品牌";
                }
                // Picking any selector value hides the overlay row.
                xulin.setVisibility(View.GONE);
                onRefresh(spinner1, text);
                // Flag 0 clears both id and name to "", so the list gets brandId "" and intjson
                // leaves out car_brand. Otherwise flag 37 gives brandId "37".
                if (flag == 0) {
                    brandId = "";
                    brandName = "";
                } else {
                    brandId = flag + "";
                    brandName = text + "";
                }
                refreshData("brandId", brandId);
                intjson();
            }
        });
    }

    /**
     * Same pattern as loadBrand; its request, getdetailall, leads to the truck-level list, and the
     * chosen id is sent under "catId".
     */
    @Override public void loadCarType(List<VehicleModel> carTypeLists) {
        List<VehicleModel> carTypeList = new ArrayList<>();
        VehicleModel VehicleModel = new VehicleModel(0, "全部");
        carTypeList.add(VehicleModel);
        carTypeList.addAll(carTypeLists);
        homePresenter.getdetailall();
        spinner2 = new ViewLeft(HotModelsActivity.this, carTypeList);
        mViewArray.add(spinner2);

        spinner2.setOnSelectListener(new ViewLeft.OnSelectListener() {
            @Override public void getValue(int flag, String showText) {
                String text = showText;
                if (text == "全部") {
                    text = "车辆类型";
                }
                xulin.setVisibility(View.GONE);
                onRefresh(spinner2, text);

                if (flag == 0) {
                    carTypeId = "";
                    catName = "";
                } else {
                    carTypeId = flag + "";
                    catName = text + "";
                }
                refreshData("catId", carTypeId);
                intjson();
            }
        });
    }

    /**
     * Last selector; it makes no further request. The id is stored in carModelId and sent under
     * "levelId", and the name goes to levelName.
     */
    @Override public void loadCarModel(List<VehicleModel> carModelLists) {
        List<VehicleModel> carModelList = new ArrayList<>();
        VehicleModel VehicleModel = new VehicleModel(0, "全部");
        carModelList.add(VehicleModel);
        carModelList.addAll(carModelLists);
        spinner3 = new ViewLeft(HotModelsActivity.this, carModelList);
        mViewArray.add(spinner3);

        spinner3.setOnSelectListener(new ViewLeft.OnSelectListener() {
            @Override public void getValue(int flag, String showText) {
                String text = showText;
                if (text == "全部") {
                    text = "卡车级别";
                }
                xulin.setVisibility(View.GONE);
                onRefresh(spinner3, text);

                if (flag == 0) {
                    carModelId = "";
                    levelName = "";
                } else {
                    carModelId = flag + "";
                    levelName = text + "";
                }
                refreshData("levelId", carModelId);
                intjson();
            }
        });
    }

    /*
     * 埋点
     */
    public void intjson() {
        // Builds and sends one analytics event. member_id and car_model (always "") are always
        // present; brand, type, level and keyword are added only when non-empty.
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with "" turns whatever loginMemberId returns into text.
        params.put("member_id", CommBiz.instance().loginMemberId() + "");
        if (brandName != null && !brandName.equals("")) {
            params.put("car_brand", brandName);
        }

        if (catName != null && !catName.equals("")) {
            params.put("car_type", catName);
        }

        params.put("car_model", "");

        if (levelName != null && !levelName.equals("")) {
            params.put("car_level", levelName);
        }

        StringBuffer driverBuffer = new StringBuffer();
        StringBuffer driverNameBuffer = new StringBuffer();

        StringBuffer fuelBuffer = new StringBuffer();
        StringBuffer fuelNameBuffer = new StringBuffer();

        StringBuffer emissionBuffer = new StringBuffer();
        StringBuffer emissionNameBuffer = new StringBuffer();

        StringBuffer trafficBuffer = new StringBuffer();
        StringBuffer trafficNameBuffer = new StringBuffer();

        StringBuffer fieldBuffer = new StringBuffer();
        StringBuffer fieldNameBuffer = new StringBuffer();

        StringBuffer strainBuffer = new StringBuffer();
        StringBuffer strainNameBuffer = new StringBuffer();

        String driverTypeId = "", fuelTypeId = "", emassionId = "", trafficTypeIds = "",
                fieldTypeId = "", strainTypeId = "";
        // Unlike the OK handler, this join collects display names rather than ids, so picks "A"
        // and "B" are reported as "A,B". Before the categories arrive, the list is empty and no
        // panel key is added.
        for (PhoneSearchList pcLists : searchList) {
            if (pcLists.getTitle().equals("驱动形式")) {
                List<PhoneSearchGrid> lists = pcLists.getData();
                for (PhoneSearchGrid pgt : lists) {
                    if (pgt.getIsSelect() == 1) {
                        driverBuffer.append(pgt.getId() + ",");
                        driverNameBuffer.append(pgt.getName() + ",");
                    }
                }
                String stringBuffer = driverNameBuffer.toString();
                // 去掉字符串中最后一个逗号并赋值
                if (stringBuffer.length() > 1) {
                    stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                driverTypeId = stringBuffer;
            } else if (pcLists.getTitle().equals("燃料类型")) {
                List<PhoneSearchGrid> lists2 = pcLists.getData();
                for (PhoneSearchGrid pgs : lists2) {
                    if (pgs.getIsSelect() == 1) {
                        fuelBuffer.append(pgs.getId() + ",");
                        fuelNameBuffer.append(pgs.getName() + ",");
                    }
                }
                String stringBuffer = fuelNameBuffer.toString();
                // 去掉字符串中最后一个逗号并赋值
                if (stringBuffer.length() > 1) {
                    stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                fuelTypeId = stringBuffer;
            } else if (pcLists.getTitle().equals("排放标准")) {
                List<PhoneSearchGrid> lists3 = pcLists.getData();
                for (PhoneSearchGrid pgf : lists3) {
                    if (pgf.getIsSelect() == 1) {
                        emissionBuffer.append(pgf.getId() + ",");
                        emissionNameBuffer.append(pgf.getName() + ",");
                    }
                }
                String stringBuffer = emissionNameBuffer.toString();
                // 去掉字符串中最后一个逗号并赋值
                if (stringBuffer.length() > 1) {
                    stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                emassionId = stringBuffer;
            } else if (pcLists.getTitle().equals("运营路况")) {
                List<PhoneSearchGrid> lists3 = pcLists.getData();
                for (PhoneSearchGrid pgf : lists3) {
                    if (pgf.getIsSelect() == 1) {
                        trafficBuffer.append(pgf.getId() + ",");
                        trafficNameBuffer.append(pgf.getName() + ",");
                    }
                }
                String stringBuffer = trafficNameBuffer.toString();
                // 去掉字符串中最后一个逗号并赋值
                if (stringBuffer.length() > 1) {
                    stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                trafficTypeIds = stringBuffer;
            } else if (pcLists.getTitle().equals("客户领域")) {
                List<PhoneSearchGrid> lists3 = pcLists.getData();
                for (PhoneSearchGrid pgf : lists3) {
                    if (pgf.getIsSelect() == 1) {
                        fieldBuffer.append(pgf.getId() + ",");
                        fieldNameBuffer.append(pgf.getName() + ",");
                    }
                }
                String stringBuffer = fieldNameBuffer.toString();
                // 去掉字符串中最后一个逗号并赋值
                if (stringBuffer.length() > 1) {
                    stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                fieldTypeId = stringBuffer;
            } else {
                List<PhoneSearchGrid> lists3 = pcLists.getData();
                for (PhoneSearchGrid pgf : lists3) {
                    if (pgf.getIsSelect() == 1) {
                        strainBuffer.append(pgf.getId() + ",");
                        strainNameBuffer.append(pgf.getName() + ",");
                    }
                }
                String stringBuffer = strainNameBuffer.toString();
                // 去掉字符串中最后一个逗号并赋值
                if (stringBuffer.length() > 1) {
                    stringBuffer = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                strainTypeId = stringBuffer;
            }
        }
        // Of the panel categories, only the drive, fuel, emission and last-branch joins are sent,
        // as driver_type, fuel_type, effluent_standard and car_series.
        if (driverTypeId != null && !driverTypeId.equals("")) {
            params.put("driver_type", driverTypeId);
        }

        if (fuelTypeId != null && !fuelTypeId.equals("")) {
            params.put("fuel_type", fuelTypeId);
        }

        if (emassionId != null && !emassionId.equals("")) {
            params.put("effluent_standard", emassionId);
        }

        if (strainTypeId != null && !strainTypeId.equals("")) {
            params.put("car_series", strainTypeId);
        }
        // Reads the live text of the input, which may differ from the keyword last sent to the
        // list.
        if (!searchContent.getText().toString().isEmpty()) {
            params.put("search_content", searchContent.getText().toString());
        }
        BuryingPoint.putBuryingPoint("CloudSearchCar", params);
    }

    //刷新
    private void refreshData(String key, Object data) {
        // Only the named key is passed on; filters set by earlier calls are not touched here
        // before the refresh starts.
        listview.putParam(key, data);
        listview.setRefreshing(true);
    }

    @Override public void loadMenu(List<VehicleModel> lists, int menuId) {
    }

    @Override public void getSurImg(List<ImgEntity> lists) {

    }
}
