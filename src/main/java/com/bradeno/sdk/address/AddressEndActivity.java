/*
 * Runs a destination picker where the user drills from a province grid to a city grid to a county
 * grid and may hold up to five picks, shown as removable chips in a bottom grid. Each grid is a
 * GridView built at runtime into contentLayout, and its adapter reads the shared provinces, cities
 * or counties list. selectedProvince, selectedCity, selectedCounty and currentGridIndex (0, 1, 2)
 * record where the drill-down stands and steer the tab and back handlers in onClick. Every
 * finished pick becomes a HistoryAddress passed to addSelected, which stores it and returns to a
 * fresh province grid. The finish button saves picks to history and returns them in the result
 * intent.
 */
package com.bradeno.sdk.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseActivity;
import com.bradeno.baselib.utils.CommonViewHolder;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.view.LJTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import bradeno.com.dbmodule.DBHelper;

/**
 * One activity serves as click listener for every tab, history slot, mask and button, so onClick
 * dispatches on the view id. It also hosts three inner grid adapters that read this activity's
 * lists directly rather than holding copies.
 */
public class AddressEndActivity extends BaseActivity implements View.OnClickListener{
    private LJTitleBar titleBar;
    private LinearLayout contentLayout;// 中间内容View（省、市， 区）
    private TextView backUpLevelTv; // 返回上一级
    private TextView provinceTv, cityTv, countyTv;
    private LinearLayout historyLayout; // 历史地址
    private View historyDividerLine, maskView;
    private TextView cleanHistoryTv;
    private LinearLayout firstHistoryLayout, tabLayout, bottomLayout;

    private TextView checkTipTv; // 已选目的地
    private GridView checkAddressGrid; // 已选目的地gridview
    private Button finishBtn; // 确定选择目的地button

    AddressConfig addressConfig;

    private String operatorId;
    /**
     * Backing list for ProvinceAdapter, so its index equals the grid position passed to
     * onProvinceItemClick. When isItemShowCountry is set, a 全国 entry with code "0" sits at index 0
     * and shifts every real province up by one.
     */
    List<Address> provinces = null;
    List<HistoryAddress> historyAddresses; // 历史记录地址

    /**
     * Replaced on every city or county load and read directly by CityAdapter and CountyAdapter, so
     * each must hold the new level's rows before show*Grid attaches a fresh adapter. Index 0 may
     * be a synthetic 全省 or 全市 entry added by the loaders.
     */
    List<Address> cities = null;
    List<Address> counties = null;
    private Address selectedProvince; // 选择的省
    private Address selectedCity; // 选择的市
    private Address selectedCounty; // 选择的县
    int mainColor;
    /**
     * The only store of chosen destinations. SelectedAddressAdapter mutates this list instead of
     * keeping its own, and addSelected caps it at 5. It is saved in the instance state and
     * returned to the caller under "check_address_list".
     */
    ArrayList<HistoryAddress> selectedAddresses = new ArrayList<HistoryAddress>();

    SelectedAddressAdapter selectedAdapter; // 已选目的地adapter
    /**
     * Overwritten from addressConfig.address_type in initData, then used in history queries and
     * stamped onto county-level and 全省 picks.
     */
    String addressType = "-1";// 地址类型
    private GridView provinceGrid, cityGrid, countyGrid; // 显示省市，区县GridView
    /**
     * Feeds every grid's spacing as multiples: horizontal spacing 8 × 2 = 16 and vertical spacing
     * 8 × 4 = 32, both passed to GridView, which takes pixel values.
     */
    int gridSpacing = 8; // 每个item之间的间距
    /**
     * Stays -1 until the first grid is shown. Each show*Grid then sets it to 0 for province, 1 for
     * city or 2 for county, and the switches in onClick and the restore path branch on it.
     */
    int currentGridIndex = -1; // 当前showGrid的index
    /**
     * Drawable ids are resolved by name once, at construction. The adapters give selectedBg to
     * items that are not highlighted and selectedBtnBg to the item matching their selected code.
     * The tab methods give selectedLabelBg to the active tab.
     */
    int selectedBg = EUExUtil.getResDrawableID("bg_gridview_select_item");
    int selectedBtnBg = EUExUtil.getResDrawableID("common_shape_blue_btn_normal");
    int selectedLabelBg = EUExUtil.getResDrawableID("common_selector_blue_label");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, color and view ids are all looked up by resource name through EUExUtil instead
        // of generated R constants.
        setContentView(EUExUtil.getResLayoutID("activity_end_address"));
        mainColor = ContextCompat.getColor(this,EUExUtil.getResColorID("color_0093ff"));
        // Order matters: views must be bound before initData touches bottomLayout and the mask.
        // initData must fill addressConfig before initTitle and loadInitialData read it.
        // loadInitialData then builds the first grid.
        initView();
        initData();
        initTitle();
        initListener();
        loadInitialData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        // Keys mirror those written in onSaveInstanceState. This runs after onCreate has already
        // rebuilt the province grid from the intent.
        selectedProvince = (Address) savedInstanceState.getSerializable("tempProvince");
        selectedCity = (Address) savedInstanceState.getSerializable("tempCity");
        selectedCounty = (Address) savedInstanceState.getSerializable("tempCounty");
        addressConfig = (AddressConfig) savedInstanceState.getSerializable("addressConfig");
        ArrayList<HistoryAddress> savedSelected = savedInstanceState.getParcelableArrayList("selectedAddresses");
        if (savedSelected != null) {
            // replaceAll clears selectedAddresses and refills it through the adapter, so the size
            // check on the next line sees the restored list.
            selectedAdapter.replaceAll(savedSelected);
            bottomLayout.setVisibility(selectedAddresses.size() == 0 ? View.GONE : View.VISIBLE);
            checkTipTv.setText("已选择" + selectedAdapter.getCount() + "/5目的地");
            // The mask appears exactly when the restored count is 5, matching the rule addSelected
            // applies.
            if (selectedAdapter.getCount() == 5) {
                showMask();
            } else {
                hideMask();
            }
        }
        // onCreate has shown the province grid; the saved level is shown again when its parent is known.
        int savedGridIndex = savedInstanceState.getInt("currentGridviewIndex");
        // Only the city and county levels are redrawn. loadCities builds its 全省 entry from
        // selectedProvince and loadCounties builds its 全市 entry from selectedCity, so both fields
        // must be restored first, as they are above.
        if (savedGridIndex == 1 && selectedProvince != null) {
            provinceTv.setText(selectedProvince.getAddressName());
            loadCities(selectedProvince);
        } else if (savedGridIndex == 2 && selectedProvince != null && selectedCity != null) {
            provinceTv.setText(selectedProvince.getAddressName());
            cityTv.setText(selectedCity.getAddressName());
            loadCounties(selectedCity);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelableArrayList requires HistoryAddress to be Parcelable, while the three Address
        // fields and the config travel as Serializable.
        outState.putParcelableArrayList("selectedAddresses", selectedAddresses);
        outState.putSerializable("addressConfig", addressConfig);
        outState.putSerializable("tempProvince", selectedProvince);
        outState.putSerializable("tempCity", selectedCity);
        outState.putSerializable("tempCounty", selectedCounty);
        outState.putInt("currentGridviewIndex", currentGridIndex);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("mAddressEndTitleBar"));
        // A config with an empty head_title falls back to the default 选择地址 title.
        titleBar.setTitle(TextUtils.isEmpty(addressConfig.head_title) ? "选择地址" : addressConfig.head_title);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setShowLine(true);
        // The 搜索 action appears only when the config asks for it. The search screen receives the
        // same config under "cfg", and its chosen code comes back through onActivityResult.
        if (addressConfig.isShowSearchAddress) {
            titleBar.setRightText("搜索");
            titleBar.setRightTextVisibility(true);
            titleBar.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddressEndActivity.this, AddressSerachActivity.class);
                    intent.putExtra("cfg", addressConfig);
                    // Request code 1 is sent, but onActivityResult acts on any request that
                    // returns RESULT_OK with a "value" extra.
                    startActivityForResult(intent, 1);
                }
            });
        }

    }

    @Override
    protected void initView() {
        bindViews();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Extra keys match those written by start(); the list under "check_address_list" holds the
        // picks already made on the calling screen.
        addressConfig = (AddressConfig) intent.getSerializableExtra("address_cfg");
        if (addressConfig == null) {
            finish();
        }
        ArrayList<HistoryAddress> checkedAddress = intent
                .getParcelableArrayListExtra("check_address_list");
        operatorId = addressConfig.operatorId;
        addressType = addressConfig.address_type;
        // An empty operator id becomes "-1", so history queries, records and deletes always carry
        // a non-empty id.
        if (TextUtils.isEmpty(operatorId)) {
            operatorId = "-1";
        }
        // Picks handed in by the caller seed selectedAddresses directly, and the count label and
        // mask follow. For example, five incoming picks show the mask at once, so no more can be
        // added. With no picks the bottom bar stays hidden.
        if (checkedAddress != null && !checkedAddress.isEmpty()) {
            selectedAddresses.clear();
            selectedAddresses.addAll(checkedAddress);
            bottomLayout.setVisibility(View.VISIBLE);
            checkTipTv.setText("已选择" + selectedAddresses.size() + "/5目的地");
            if (selectedAddresses.size() == 5) {
                showMask();
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // The history slot views are bound later, in loadHistory, since that layout is only filled
        // when history is shown.
        provinceTv.setOnClickListener(this);
        cityTv.setOnClickListener(this);
        countyTv.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        backUpLevelTv.setOnClickListener(this);
        cleanHistoryTv.setOnClickListener(this);
        maskView.setOnClickListener(this);
    }


    /**
     * 开始地址选择界面
     *
     * @param activity
     * @param config
     * @param rquestCode
     * @param checkedAddress 上个页面已选择的地址
     */
    public static void start(Activity activity, AddressConfig config, int rquestCode,
                             ArrayList<HistoryAddress> checkedAddress) {
        // Pairs with initData, which reads the same two extra keys. On finish this screen calls
        // setResult with code 1, so the caller's onActivityResult receives it under rquestCode.
        Intent intent = new Intent(activity, AddressEndActivity.class);
        intent.putExtra("address_cfg", config);
        intent.putParcelableArrayListExtra("check_address_list", checkedAddress);
        activity.startActivityForResult(intent, rquestCode);
    }


    private void bindViews() {
        contentLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("content_ll"));
        provinceTv = (TextView) findViewById(EUExUtil.getResIdID("address_province_tv"));
        cityTv = (TextView) findViewById(EUExUtil.getResIdID("address_city_tv"));
        countyTv = (TextView) findViewById(EUExUtil.getResIdID("address_county_tv"));
        historyLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("address_history_ll"));
        checkAddressGrid = (GridView) findViewById(EUExUtil.getResIdID("checkAddressGrid"));
        tabLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("address_tab_layout"));
        bottomLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("bottom_layout"));
        // The chips adapter wraps the outer selectedAddresses list, so anything added to that list
        // shows up after the next notifyDataSetChanged.
        selectedAdapter = new SelectedAddressAdapter(this);
        checkAddressGrid.setAdapter(selectedAdapter);
        checkTipTv = (TextView) findViewById(EUExUtil.getResIdID("check_tip_tv"));
        finishBtn = (Button) findViewById(EUExUtil.getResIdID("finish_btn"));
        backUpLevelTv = (TextView) findViewById(EUExUtil.getResIdID("mBackUpLevel"));
        cleanHistoryTv = (TextView) findViewById(EUExUtil.getResIdID("clean_history_tv"));
        historyDividerLine = findViewById(EUExUtil.getResIdID("history_divider_line"));
        firstHistoryLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("first_history_ll"));
        maskView = findViewById(EUExUtil.getResIdID("address_mask_view"));
    }

    /**
     * 初始加载省市区地址
     */
    private void loadInitialData() {
        try {
            // Both branches end with provinces loaded and an unhighlighted province grid. The
            // history branch reaches the same steps at the end of loadHistory, after it has filled
            // the history slots.
            if (addressConfig.isShowHistroyAddress) {
                loadHistory();
            } else {
                resetProvinceTabs();

                historyLayout.setVisibility(View.GONE);
                historyDividerLine.setVisibility(View.GONE);
                if (addressConfig.isShowLocationAddres) { // 显示定位到到当前地址
                }
                provinces = AddressDataSource.getInstance(this).queryAllProvinces();
                if (addressConfig.isItemShowCountry) { // 显示【全国】-0-code
                    // Index 0 becomes 全国 with code "0". onProvinceItemClick treats position 0 as
                    // this entry only while isItemShowCountry is set.
                    provinces.add(0, new Address("0", "全国", ""));
                }
                showProvinceGrid("");
            }
        } catch (Exception e) {
            // Any failure while loading is only printed, which can leave the content area empty.
            e.printStackTrace();
        }
    }

    /**
     * 加载历史记录地址
     */
    private void loadHistory() {
        historyLayout.setVisibility(View.VISIBLE);
        historyDividerLine.setVisibility(View.VISIBLE);
        if (historyAddresses != null) {
            historyAddresses.clear();
        }
        // Queries DBHelper by operator id, address type and config tag, passing 3, which matches
        // the three history slots filled below.
        historyAddresses = AddressConverter.toHistoryAddressList(DBHelper.getInstance().getHistoryAddress(
                this.operatorId, this.addressType, addressConfig.tag, 3));
        TextView ads01 = (TextView) findViewById(EUExUtil.getResIdID("histroy_ads01"));
        TextView ads02 = (TextView) findViewById(EUExUtil.getResIdID("histroy_ads02"));
        TextView ads03 = (TextView) findViewById(EUExUtil.getResIdID("histroy_ads03"));
        // Each slot is 40 dp tall with weight 1 and a 10 dp left margin. For example, at density
        // 2.0 that is 80 px tall with a 20 px margin. The third slot also gets a 10 dp right
        // margin so the row has equal edges.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, (int) (40 * DensityUtils
                .getDensity(getApplicationContext())), 1);
        layoutParams.leftMargin = (int) (10 * DensityUtils
                .getDensity(getApplicationContext()));
        ads01.setLayoutParams(layoutParams);
        ads01.setPadding(0, 0, 0, 0);
        ads02.setLayoutParams(layoutParams);
        ads02.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, (int) (40 * DensityUtils
                .getDensity(getApplicationContext())), 1);
        layoutParams3.leftMargin = (int) (10 * DensityUtils
                .getDensity(getApplicationContext()));
        layoutParams3.rightMargin = (int) (10 * DensityUtils
                .getDensity(getApplicationContext()));
        ads03.setLayoutParams(layoutParams3);
        ads03.setPadding(0, 0, 0, 0);
        ads01.setOnClickListener(this);
        ads02.setOnClickListener(this);
        ads03.setOnClickListener(this);
        List<TextView> adsItem = new ArrayList<TextView>();
        adsItem.add(ads01);
        adsItem.add(ads02);
        adsItem.add(ads03);
        // An empty result hides the whole history section and its divider; any non-empty result
        // shows the first history row.
        if (historyAddresses != null) {
            if (historyAddresses.isEmpty()) {
                historyLayout.setVisibility(View.GONE);
                historyDividerLine.setVisibility(View.GONE);
                if (addressConfig.isShowLocationAddres) { // 显示定位到到当前地址
                }
            } else if (historyAddresses.size() <= 3) {
                firstHistoryLayout.setVisibility(View.VISIBLE);
            } else {
                firstHistoryLayout.setVisibility(View.VISIBLE);
            }
        }
        if (historyAddresses != null && !historyAddresses.isEmpty()) {
            // Entry i fills slot i with its minimum area name and the unselected item background.
            for (int i = 0; i < historyAddresses.size(); i++) {
                if (i < 4) {
                    HistoryAddress custom = historyAddresses.get(i);
                    adsItem.get(i).setText(custom.getMinimumAreaName());
                    adsItem.get(i).setBackgroundResource(EUExUtil.getResDrawableID("bg_gridview_select_item"));
                }
            }
            // Slots past the number of entries are made INVISIBLE rather than GONE, so the
            // remaining slots keep their weighted widths. For example, two entries hide only the
            // third slot.
            for (int i = historyAddresses.size(); i < adsItem.size(); i++) {
                adsItem.get(i).setVisibility(View.INVISIBLE);
            }
        } else {
            for (TextView textView : adsItem) {
                textView.setVisibility(View.INVISIBLE);
            }
        }
        // From here the province list and grid are built exactly as in the no-history branch of
        // loadInitialData.
        resetProvinceTabs();
        provinces = AddressDataSource.getInstance(this).queryAllProvinces();
        if (addressConfig.isItemShowCountry) { // 显示【全国】-0-code
            provinces.add(0, new Address("0", "全国", ""));
        }
        showProvinceGrid("");
    }

    private void resetProvinceTabs()
    {
        // Puts the tabs back to their placeholder labels with the province tab active and the city
        // and county tabs plain and hidden. It is called before each new drill-down and after
        // every successful add.
        provinceTv.setText("选省份");
        cityTv.setText("选城市");
        countyTv.setText("选区县");
        provinceTv.setTextColor(mainColor);
        provinceTv.setBackgroundResource(selectedLabelBg);

        cityTv.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        // Clearing the drawable before setting the color drops any selectedLabelBg left from an
        // earlier active state.
        cityTv.setBackgroundResource(0);
        cityTv.setBackgroundColor(Color.WHITE);

        countyTv.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        countyTv.setBackgroundResource(0);
        countyTv.setBackgroundColor(Color.WHITE);

        cityTv.setVisibility(View.INVISIBLE);
        countyTv.setVisibility(View.INVISIBLE);
    }

    /**
     * 当前选中为省份时 改变 tabs 的 选中状态
     */
    private void selectProvinceTab(){
        // The city and county tabs stay visible only while their selection is held, so a user who
        // steps back to provinces can still jump forward to a chosen city or county.
        provinceTv.setTextColor(mainColor);
        provinceTv.setBackgroundResource(0);
        provinceTv.setBackgroundResource(selectedLabelBg);

        if (selectedCity == null){
            cityTv.setVisibility(View.INVISIBLE);
        }else {
            cityTv.setVisibility(View.VISIBLE);
        }
        cityTv.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        cityTv.setBackgroundResource(0);
        cityTv.setBackgroundColor(Color.WHITE);

        if (selectedCounty == null){
            countyTv.setVisibility(View.INVISIBLE);
        }else {
            countyTv.setVisibility(View.VISIBLE);
        }
        countyTv.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        countyTv.setBackgroundResource(0);
        countyTv.setBackgroundColor(Color.WHITE);
    }

    /**
     * 当前选中为城市时 改变 tabs 的 选中状态
     */
    private void selectCityTab()
    {
        // The province tab gets the main color first. If a province is held, its text is switched
        // to the dark color below and the city tab is shown; otherwise the city tab is hidden.
        provinceTv.setTextColor(mainColor);
        provinceTv.setBackgroundResource(0);
        provinceTv.setBackgroundColor(Color.WHITE);

        cityTv.setTextColor(mainColor);
        cityTv.setBackgroundResource(0);
        cityTv.setBackgroundResource(selectedLabelBg);

        if (selectedCounty == null){
            countyTv.setVisibility(View.INVISIBLE);
        }else {
            countyTv.setVisibility(View.VISIBLE);
        }

        if (selectedProvince != null){
            provinceTv.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
            cityTv.setVisibility(View.VISIBLE);
        }else {
            cityTv.setVisibility(View.INVISIBLE);
        }
        countyTv.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        countyTv.setBackgroundResource(0);
        countyTv.setBackgroundColor(Color.WHITE);
    }

    /**
     * 当前选中为区县时 改变 tabs 的 选中状态
     */
    private void selectCountyTab(){
        // Both the province and the city must be held for the county tab to show; the dark text on
        // the upper tabs marks them as completed levels.
        provinceTv.setTextColor(mainColor);
        provinceTv.setBackgroundResource(0);
        provinceTv.setBackgroundColor(Color.WHITE);

        cityTv.setTextColor(mainColor);
        cityTv.setBackgroundResource(0);
        cityTv.setBackgroundColor(Color.WHITE);

        countyTv.setTextColor(mainColor);
        countyTv.setBackgroundResource(0);
        countyTv.setBackgroundResource(selectedLabelBg);

        if (selectedProvince != null && selectedCity != null){
            cityTv.setVisibility(View.VISIBLE);
            cityTv.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
            provinceTv.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
            countyTv.setVisibility(View.VISIBLE);
        }else {
            countyTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 清空内容
     */
    private void clearContent()
    {
        // Removes the previous grid before a new one is added; any error is swallowed so the
        // caller still adds its grid.
        try {
            contentLayout.removeAllViews();
            contentLayout.setBackgroundResource(0);
            contentLayout.invalidate();
        } catch (Exception e) {

        }
    }
    /**
     * 显示省份
     */
    private void showProvinceGrid(String proviceCode) {
        selectProvinceTab();
        clearContent();

        // An empty code means a fresh start, so the back control is hidden. A non-empty code means
        // the user returned to a chosen province, so back is shown and that province is
        // highlighted.
        if (TextUtils.isEmpty(proviceCode)) {
            backUpLevelTv.setVisibility(View.INVISIBLE);
        } else {
            backUpLevelTv.setVisibility(View.VISIBLE);
        }

        // A new GridView and adapter are built on every call. The adapter reads the provinces
        // field, so the list must be loaded before this runs.
        provinceGrid = new GridView(this);
        provinceGrid.setSelector(new ColorDrawable(0x0));
		provinceGrid.setNumColumns(4);
		provinceGrid.setHorizontalSpacing(gridSpacing*2);
		provinceGrid.setVerticalSpacing(gridSpacing*4);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
        ProvinceAdapter adapter = new ProvinceAdapter();
        provinceGrid.setAdapter(adapter);
        if (!TextUtils.isEmpty(proviceCode)) {
            adapter.setSelectedCode(proviceCode);
            adapter.notifyDataSetChanged();
        }
        provinceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                try {
                    // Exceptions from the click path are swallowed, so a failed lookup leaves the
                    // current grid in place.
                    onProvinceItemClick(arg2);
                } catch (Exception e) {
                }

            }
        });
        contentLayout.addView(provinceGrid, layoutParams);
        // Set last, after the grid is attached; onClick and onSaveInstanceState read it to know
        // which level is on screen.
        currentGridIndex = 0;
    }

    /**
     * 省份item点击时
     *
     * @param position
     */
    private void onProvinceItemClick(int position) {
        String provinceName = provinces.get(position).getAddressName();
        // Choosing a different province drops the held city and county. Re-choosing the same
        // province keeps them, so the city grid that follows highlights the earlier city.
        if (selectedProvince != null && !provinces.get(position).getAddressName().equals(selectedProvince.getAddressName())) {
            selectedCity = null;
            selectedCounty = null;
        }

        resetProvinceTabs();
        // At five picks no province is entered; the mask is shown and a toast explains the limit.
        if (selectedAddresses != null && selectedAddresses.size() == 5) {
            showMask();
            showToast("最多可选择5个目的地！");
        } else {
            maskView.setVisibility(View.GONE);
            provinceTv.setText(provinceName);
            selectedProvince = provinces.get(position);

            // Position 0 is 全国 only when isItemShowCountry is set. It is recorded at once as a
            // country-wide pick with code "0", empty city and county and an empty address type.
            // addSelected then resets the picker.
            if (position == 0 ) {
                if (addressConfig.isItemShowCountry) {
                    if (selectedProvince == null) {
                        selectedProvince = new Address("0", "全国", "");
                    }
                    provinceTv.setText("全国");
                    selectProvinceTab();
                    selectedCounty = null;
                    selectedCity = null;


                    HistoryAddress history = new HistoryAddress();
                    history.provinceName = "全国";
                    history.provinceCode = "0";
                    history.cityName = "";
                    history.cityCode = "";
                    history.operatorId = operatorId;
                    history.addressType = "";
                    history.countyName = "";
                    history.countyCode = "";
                    addSelected(history);
                } else {
                    // The four municipalities skip the city grid: their cities are loaded and the
                    // last index is clicked automatically. With a 全省 entry plus one real city
                    // (size 2), index 1 opens that city's counties. If only the 全省 entry is
                    // present (size 1), index 0 records the province itself.
                    if ("北京".equals(provinceName) || "天津".equals(provinceName)
                            || "重庆".equals(provinceName)
                            || "上海".equals(provinceName)) {
                        try {
                            contentLayout.removeAllViews();
                            contentLayout.invalidate();
                            contentLayout.setBackgroundResource(0);
                            if (cities != null) {
                                cities.clear();
                            }
                            cities = AddressDataSource.getInstance(this).queryCitiesByProvinceCode(provinces.get(position).getAddressCode());
                            if (addressConfig.isItemShowFullProvince) {
                                cities.add(0, new Address(selectedProvince.getAddressCode(), "全" + selectedProvince.getAddressName(),
                                        selectedProvince.getAddressBelongCode()));
                            }

                            if (!cities.isEmpty()) {
                                onCityItemClick(cities.size() - 1);
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        // Any other province activates the city tab and builds its city grid
                        // through loadCities.
                        selectCityTab();
                        loadCities(provinces.get(position));
                    }
                }
            } else {
                // Same municipality handling as above, for provinces after index 0, so the
                // auto-pick of the last city applies whether or not 全国 is listed.
                if ("北京".equals(provinceName) || "天津".equals(provinceName)
                        || "重庆".equals(provinceName)
                        || "上海".equals(provinceName)) {
                    try {
                        contentLayout.removeAllViews();
                        contentLayout.invalidate();
                        contentLayout.setBackgroundResource(0);
                        if (cities != null) {
                            cities.clear();
                        }
                        cities = AddressDataSource.getInstance(this).queryCitiesByProvinceCode(provinces.get(position).getAddressCode());
                        if (addressConfig.isItemShowFullProvince) {
                            cities.add(0, new Address(selectedProvince.getAddressCode(), "全" + selectedProvince.getAddressName(), selectedProvince.getAddressBelongCode()));
                        }
                        if (!cities.isEmpty()) {
                            onCityItemClick(cities.size() - 1);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    selectCityTab();
                    loadCities(provinces.get(position));
                }
            }
        }
    }

    /**
     * 显示市
     */

    private void showCityGrid(String cityCode) {
        selectCityTab();
        clearContent();
        // The back control is always shown at the city level because a province is already chosen.
        backUpLevelTv.setVisibility(View.VISIBLE);
        cityGrid = new GridView(this);
		cityGrid.setNumColumns(4);
		cityGrid.setHorizontalSpacing(gridSpacing*2);
		cityGrid.setVerticalSpacing(gridSpacing*4);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
        cityGrid.setSelector(new ColorDrawable(0x0));
        CityAdapter adapter = new CityAdapter();
        cityGrid.setAdapter(adapter);
        // The highlight is applied only when returning with a held city; an empty code leaves
        // every item in the unselected style.
        if (!TextUtils.isEmpty(cityCode)) {
            adapter.setSelectedCode(cityCode);
        }
        cityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                try {
                    onCityItemClick(arg2);
                } catch (Exception e) {
                }

            }

        });
        contentLayout.addView(cityGrid, layoutParams);
        // Marks the city level as current for the tab and back handlers.
        currentGridIndex = 1;
    }

    /**
     * 市item点击时
     * @param position
     */
    private void onCityItemClick(int position) {
        // Index 0 is taken to be the 全省 entry that loadCities puts first when
        // isItemShowFullProvince is set. Choosing it records the province alone, whether or not
        // history display is on.
        if (position == 0 && addressConfig.isItemShowFullProvince) { // 点击全省
            // The tab shows 全 plus the province name, and the recorded pick has empty city and
            // county fields, so it stands for the whole province.
            cityTv.setText("全" + selectedProvince.getAddressName());
            selectCityTab();

            {
                HistoryAddress history = new HistoryAddress();
                history.provinceName = selectedProvince.getAddressName();
                history.provinceCode = selectedProvince.getAddressCode();
                history.cityName = "";
                history.cityCode = "";
                history.operatorId = operatorId;
                history.addressType = addressType;
                history.countyName = "";
                history.countyCode = "";
                history.createTime = System.currentTimeMillis() + "";
                history.tag = addressConfig.tag;
                if (selectedProvince != null) {
                    addSelected(history);
                }
            }

        } else {
            // Any other index is a real city: the county tab is activated, and a county held from
            // an earlier pass only has its tab label reset to the placeholder.
            cityTv.setText(cities.get(position).getAddressName());
            selectCountyTab();
            if (selectedCounty != null) {
                countyTv.setText("选区县");
            }
            // selectedCity must be set before loadCounties, because the 全市 entry built there
            // copies its code and name from selectedCity.
            selectedCity = cities.get(position);
            loadCounties(cities.get(position));
        }
    }

    /**
     * 显示区县页面
     */
    private void showCountyGrid(String countyCode) {
        selectCountyTab();
        clearContent();
        // A city is already chosen at the county level, so back is always available.
        backUpLevelTv.setVisibility(View.VISIBLE);
        countyGrid = new GridView(this);
        countyGrid.setSelector(new ColorDrawable(0x0));
		countyGrid.setNumColumns(4);
		countyGrid.setHorizontalSpacing(gridSpacing*2);
		countyGrid.setVerticalSpacing(gridSpacing*4);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
        CountyAdapter adapter = new CountyAdapter();
        countyGrid.setAdapter(adapter);
        if (!TextUtils.isEmpty(countyCode)) {
            adapter.setSelectedCode(countyCode);
        }
        countyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                try {
                    onCountyItemClick(arg2);
                } catch (Exception e) {
                }
            }
        });
        contentLayout.addView(countyGrid, layoutParams);
        // Marks the county level as current; the back handler then returns to the city grid of
        // selectedProvince.
        currentGridIndex = 2;
    }

    /**
     * 区县item点击时
     * @param position
     */
    private void onCountyItemClick(int position) {
        // The five-pick limit is checked here as well as in addSelected, so a full list gets a
        // toast without building a record.
        if (selectedAddresses.size() < 5) {
            Address mAddress = counties.get(position);
            // With isItemShowFullCity set, index 0 is the 全市 entry and is recorded with empty
            // county fields and a 全 plus city name tab label. Without it, index 0 is an ordinary
            // county and is recorded with its own name and code.
            if (position == 0) { // 点击全市，code为当前城市的code

                selectCountyTab();
                selectedCounty = mAddress;
                // As with a normal county, the index-0 choice is recorded whether or not history
                // display is on.
                {
                    HistoryAddress history = new HistoryAddress();
                    if (selectedProvince != null) {
                        history.provinceName = selectedProvince.getAddressName();
                        history.provinceCode = selectedProvince.getAddressCode();
                        // A record is only added when both the province and the city are held;
                        // otherwise the click changes only the tab state.
                        if (selectedCity != null) {


                            history.cityName = selectedCity.getAddressName();
                            history.cityCode = selectedCity.getAddressCode();
                            history.operatorId = operatorId;
                            history.addressType = addressType;
                            if (addressConfig.isItemShowFullCity) {
                                history.countyName = "";
                                history.countyCode = "";
                            }else {
                                history.countyName = mAddress.getAddressName();
                                history.countyCode = mAddress.getAddressCode();
                            }
                            history.createTime = System.currentTimeMillis() + "";
                            history.tag = addressConfig.tag;
                            if (addressConfig.isItemShowFullCity) {
                                countyTv.setText("全" + selectedCity.getAddressName());
                            }else {
                                countyTv.setText(selectedCounty.getAddressName());
                            }

                            addSelected(history);
                        }
                    }
                }
            } else {
                // A regular county gives a full three-level record stamped with operator, type,
                // tag and the current time in milliseconds.
                countyTv.setText(mAddress.getAddressName());
                selectCountyTab();
                selectedCounty = mAddress;
                // 保存历史记录
                HistoryAddress history = new HistoryAddress();
                if (selectedProvince != null) {
                    history.provinceName = selectedProvince.getAddressName();
                    history.provinceCode = selectedProvince.getAddressCode();
                    if (selectedCity != null) {
                        history.cityName = selectedCity.getAddressName();
                        history.cityCode = selectedCity.getAddressCode();
                        history.countyName = mAddress.getAddressName();
                        history.countyCode = mAddress.getAddressCode();
                        history.operatorId = operatorId;
                        history.addressType = addressType;
                        history.createTime = System.currentTimeMillis() + "";
                        history.tag = addressConfig.tag;
                        addSelected(history);
                    }
                }

            }
        } else {
            showToast("最多可选五个目的地！");
        }
    }

    /**
     * 加载当前省下面的市
     */
    private void loadCities(Address mAddress) {
        try {
            contentLayout.removeAllViews();
            contentLayout.invalidate();
            contentLayout.setBackgroundResource(0);
            if (cities != null) {
                cities.clear();
            }

            // The 全省 entry copies the province's code and belong code, so it shares the province's
            // code and is told apart by position 0 in onCityItemClick. For a province named X its
            // label reads 全X. selectedProvince must be set before this call.
            cities = AddressDataSource.getInstance(this).queryCitiesByProvinceCode(mAddress.getAddressCode());
            if (addressConfig.isItemShowFullProvince) { // 市列表首项显示【全省】
                cities.add(0, new Address(selectedProvince.getAddressCode(), "全"
                        + selectedProvince.getAddressName(), selectedProvince.getAddressBelongCode()));
            }
            // When coming back to a province whose city is still held, that city's code is passed
            // through so it is highlighted.
            if (selectedCity != null) {
                showCityGrid(selectedCity.getAddressCode());
            } else {
                showCityGrid("");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载当前市下面的区县
     */
    private void loadCounties(Address mAddress) {
        try {
            contentLayout.removeAllViews();
            contentLayout.setBackgroundResource(0);
            contentLayout.invalidate();
            if (counties != null) {
                counties.clear();
            }
            // Mirrors loadCities one level down: the 全市 entry copies selectedCity's codes and is
            // labelled 全 plus the city name, and a held county is highlighted.
            counties = AddressDataSource.getInstance(this).queryCountiesByCityCode(mAddress.getAddressCode());
            if (addressConfig.isItemShowFullCity) { // 区县列表首项显示【全市】
                counties.add(0, new Address(selectedCity.getAddressCode(), "全"
                        + selectedCity.getAddressName(),selectedCity.getAddressBelongCode()));
            }
            if (selectedCounty != null) {
                showCountyGrid(selectedCounty.getAddressCode());
            } else {
                showCountyGrid("");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 添加目的地到已选地址集合中
     * @param addr
     */
    private void addSelected(final HistoryAddress addr) {
        // Rules: at most 5 picks, and no duplicates as judged by HistoryAddress.equals through
        // List.contains. A rejected add leaves the current grid and selections unchanged, apart
        // from the toast and, when full, the mask.
        if (selectedAddresses.size() < 5) {
            if (selectedAddresses.contains(addr)) {
                showToast("已选择该地址！");
            } else {
                try {
                    // The adapter appends to selectedAddresses itself, so the size checks below
                    // already count the new pick.
                    selectedAdapter.add(addr);
                    bottomLayout
                            .setVisibility(selectedAddresses.size() == 0 ? View.GONE
                                    : View.VISIBLE);
                    checkAddressGrid
                            .setVisibility(selectedAddresses.size() == 0 ? View.GONE
                                    : View.VISIBLE);
                    checkTipTv.setText("已选择" + selectedAdapter.getCount()
                            + "/5目的地");
                    // For example, the fifth successful add makes the count 5 and shows the mask;
                    // any lower count hides it.
                    if (selectedAdapter.getCount() == 5) {
                        showMask();
                    } else {
                        hideMask();
                    }
                    // After a pick the tabs are reset and the held selections cleared before
                    // showProvinceGrid runs, so its selectProvinceTab call hides the city and
                    // county tabs and the new grid has nothing highlighted.
                    resetProvinceTabs();
                    selectProvinceTab();
                    contentLayout.removeAllViews();
                    contentLayout.invalidate();
                    contentLayout.setBackgroundResource(0);
                    selectedProvince = null;
                    selectedCity = null;
                    selectedCounty = null;
                    showProvinceGrid("");
                } catch (Exception e) {
                }
            }
        } else {
            showMask();
            showToast("最多仅可选择5个目的地！");
        }

    }

    /**
     * 显示蒙版
     */
    private void showMask() {
        // Shown at five picks; a tap on it only raises the limit toast through onClick.
        maskView.setVisibility(View.VISIBLE);
    }

    private void hideMask() {
        maskView.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View arg0) {
        // Tapping the province tab while on provinces restarts from scratch. From the city or
        // county level, it reloads the province list and shows it with the held province
        // highlighted; the grid is rebuilt only when a province is held.
        if (arg0.getId() == EUExUtil.getResIdID("address_province_tv")) { // 点击了省份选项
            switch (currentGridIndex) { //当前显示选项
                case 0: // 省份
                    resetProvinceTabs();
                    try { //重新加载省份选择
                        contentLayout.removeAllViews();
                        contentLayout.invalidate();
                        contentLayout.setBackgroundResource(0);
                        showProvinceGrid("");
                        selectedProvince = null;
                        selectedCity = null;
                        selectedCounty = null;
                    } catch (Exception e) {
                    }
                    break;
                case 1: // 市
                    try {
                        contentLayout.removeAllViews();
                        contentLayout.invalidate();
                        contentLayout.setBackgroundResource(0);
                        if (provinces != null) {
                            provinces.clear();
                        }
                        provinces = AddressDataSource.getInstance(this).queryAllProvinces();
                        if (addressConfig.isItemShowCountry) { // 显示【全国】-0
                            provinces.add(0, new Address("0", "全国", ""));
                        }
                        if (selectedProvince != null) {
                            selectProvinceTab();
                            showProvinceGrid(selectedProvince.getAddressCode());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2: // 区县
                    try {
                        contentLayout.removeAllViews();
                        contentLayout.setBackgroundResource(0);
                        contentLayout.invalidate();
                        if (provinces != null) {
                            provinces.clear();
                        }
                        provinces = AddressDataSource.getInstance(this).queryAllProvinces();
                        if (addressConfig.isItemShowCountry) { // 显示【全国】-0
                            provinces.add(0, new Address("0", "全国", ""));
                        }
                        if (selectedProvince != null) {
                            selectProvinceTab();
                            showProvinceGrid(selectedProvince.getAddressCode());
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        } else if (arg0.getId() == EUExUtil.getResIdID("address_city_tv")) { //市点击事件
            // The city tab needs a real province: none or 全国 gives a toast. With both a city and a
            // county held, the city grid is rebuilt with the held city highlighted; otherwise
            // loadCities builds it.
            switch (currentGridIndex) {
                case 0: // 当前显示地址为省
                    if (selectedProvince == null) {
                        showToast("请选择省!");
                    } else {
                        if (selectedProvince.getAddressName().equals("全国")) {
                            showToast("请选择省!");
                        } else {
                            selectCityTab();
                            if (null!= selectedCity&&null!=selectedCounty) { // 点击市名显示城市列表
                                try {
                                    contentLayout.removeAllViews();
                                    contentLayout.setBackgroundResource(0);
                                    contentLayout.invalidate();
                                    if (cities != null) {
                                        cities.clear();
                                    }
                                    cities = AddressDataSource.getInstance(this).queryCitiesByProvinceCode(selectedProvince.getAddressCode());
                                    if (addressConfig.isItemShowFullProvince) { // 显示【全省】
                                        cities.add(0, new Address(selectedProvince.getAddressCode(), "全"
                                                + selectedProvince.getAddressName(),selectedProvince.getAddressBelongCode()));
                                    }
                                    showCityGrid(selectedCity.getAddressCode());
                                } catch (Exception e) {
                                }


                            } else {
                                loadCities(selectedProvince);
                            }

                        }

                    }
                    break;
                case 1: // 当前显示地址为市
                    // At the city level the city tab can do nothing new, so it only prompts when
                    // no city has been picked.
                    if (selectedCity == null) {
                        showToast("请选择市!");
                    }
                    break;
                case 2: // 显示区县  点市名
                    // From the county level, the city grid is rebuilt under the held province with
                    // the current city highlighted.
                    if (selectedCity != null && selectedProvince != null) {
                        try {
                            contentLayout.removeAllViews();
                            contentLayout.setBackgroundResource(0);
                            contentLayout.invalidate();
                            if (cities != null) {
                                cities.clear();
                            }
                            cities = AddressDataSource.getInstance(this).queryCitiesByProvinceCode(selectedProvince.getAddressCode());
                            if (addressConfig.isItemShowFullProvince) { // 显示【全省】
                                cities.add(0, new Address(selectedProvince.getAddressCode(), "全"
                                        + selectedProvince.getAddressName(),selectedProvince.getAddressBelongCode()));
                            }
                            selectCityTab();
                            showCityGrid(selectedCity.getAddressCode());
                        } catch (Exception e) {
                        }
                    }
                    break;
            }
        } else if (arg0.getId() == EUExUtil.getResIdID("address_county_tv")) {
            // The county tab needs both a province and a city. From the city level, a held county
            // is highlighted in the rebuilt grid; at the county level the tap only prompts.
            switch (currentGridIndex) {
                case 0: // 当前显示地址为省份
                    if (selectedProvince == null) {
                        showToast("请选择省!");
                    } else if (selectedCity == null) {
                        showToast("请选择市!");
                    } else {
                        selectCountyTab();
                        loadCounties(selectedCity);
                    }
                    break;
                case 1: // 当前显示地址为市
                    if (selectedCity == null) {
                        showToast("请选择市!");
                    } else {
                        selectCountyTab();
                        if ( null!=selectedProvince&&null!= selectedCounty) {
                            try {
                                contentLayout.removeAllViews();
                                contentLayout.setBackgroundResource(0);
                                contentLayout.invalidate();
                                if (counties != null) {
                                    counties.clear();
                                }
                                counties = AddressDataSource.getInstance(this).queryCountiesByCityCode(selectedCity.getAddressCode());
                                if (addressConfig.isItemShowFullCity){
                                    counties.add(0, new Address(selectedCity.getAddressCode(), "全"
                                            + selectedCity.getAddressName(),selectedCity.getAddressBelongCode()));
                                }

                                showCountyGrid(selectedCounty.getAddressCode());
                            } catch (Exception e) {
                            }
                        } else {
                            loadCounties(selectedCity);
                        }
                    }
                    break;
                case 2: // 当前显示地址为区县
                    showToast("请选择区/县!");
                    break;
            }
        } else if (arg0.getId() == EUExUtil.getResIdID("histroy_ads01")) { // 点击历史地址
            // The three history slots map to entries 0, 1 and 2 of historyAddresses and go through
            // the same limit and duplicate checks as grid picks.
            addSelected(historyAddresses.get(0));
        } else if (arg0.getId() == EUExUtil.getResIdID("histroy_ads02")) {
            addSelected(historyAddresses.get(1));
        } else if (arg0.getId() == EUExUtil.getResIdID("histroy_ads03")) {
            addSelected(historyAddresses.get(2));
        } else if (arg0.getId() == EUExUtil.getResIdID("finish_btn")) { // 点击提交
            // Each pick becomes one JSON object with fixed keys and is joined into the label. For
            // example, two picks with full names A and B give the value "A,B" and a result of the
            // form {"address":[{...},{...}]}.
            if (selectedAddresses != null && selectedAddresses.size() > 0) {
                try {
                    StringBuilder labelName = new StringBuilder();
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < selectedAddresses.size(); i++) {
                        JSONObject object = new JSONObject();
                        HistoryAddress addr = selectedAddresses.get(i);
                        // Country-wide 全国 picks, named 全国 with code "0", are returned but not
                        // written to history. Every other pick is stamped with the current time
                        // and inserted.
                        if ("全国".equals(addr.provinceName) && "0".equals(addr.provinceCode)){

                        }else {
                            addr.createTime = System.currentTimeMillis() + "";
                            DBHelper.getInstance().insertHistory(AddressConverter.toDbHistory(addr));
                        }
                        object.put("province", addr.provinceName);
                        object.put("provinceCode", addr.provinceCode);
                        object.put("city", addr.cityName);
                        object.put("cityCode", addr.cityCode);
                        object.put("district", addr.countyName);
                        object.put("districtCode", addr.countyCode);
                        object.put("fullAddressName", addr.getFullAddressName());
                        object.put("minimumAreaName", addr.getMinimumAreaName());
                        object.put("shotAddressName", addr.getShortAddressName());
                        object.put("userId", addr.operatorId);
                        object.put("tag", addr.tag);
                        object.put("dispatchAddressType", addr.addressType);
                        jsonArray.put(object);
                        labelName.append(addr.getFullAddressName());
                        if (i != selectedAddresses.size() - 1) {
                            labelName.append(",");
                        }
                    }
                    JSONObject retJSOnObj = new JSONObject();
                    retJSOnObj.put("address", jsonArray);

                    selectedProvince = null;
                    selectedCity = null;
                    selectedCounty = null;
                    final String multipleAddress = retJSOnObj.toString();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("value", labelName.toString());

                    // 同已选择的数据list返回
                    mIntent.putParcelableArrayListExtra("check_address_list", selectedAddresses);
                    mIntent.putExtra("multipleAddress", multipleAddress);
                    mIntent.putExtra("result", multipleAddress);
                    // The result code is 1 rather than RESULT_OK. "multipleAddress" and "result"
                    // carry the same JSON string, and the chosen list also goes back so the caller
                    // can pass it in again through start.
                    setResult(1, mIntent);
                    finish();
                } catch (Exception e) {
                    // A failure while building the result still closes the screen with code 1, but
                    // without any data.
                    setResult(1);
                    finish();
                }
            } else {
                showToast("至少选择一个目的地");
            }
        } else if (arg0.getId() == EUExUtil.getResIdID("mBackUpLevel")) {
            // Back from the province level clears everything. Back from the city level clears the
            // city and county but keeps selectedProvince while showing an unhighlighted province
            // grid. Back from the county level clears both and rebuilds the city grid of the held
            // province.
            switch (currentGridIndex) {
                case 0: // 当前为选择省份
                    selectedCity = null;
                    selectedCounty = null;
                    selectedProvince = null;
                    resetProvinceTabs();
                    if (provinces != null) {
                        provinces.clear();
                    }
                    provinces = AddressDataSource.getInstance(this).queryAllProvinces();
                    if (addressConfig.isItemShowCountry) {
                        provinces.add(0, new Address("0", "全国", ""));
                    }
                    showProvinceGrid("");
                    // The tabs are reset after showProvinceGrid, so they end up in the placeholder
                    // state whatever selectProvinceTab set inside it.
                    resetProvinceTabs();
                    break;
                case 1: // 当前为选择城市
                    selectedCounty = null;
                    selectedCity = null;
                    if (provinces != null) {
                        provinces.clear();
                    }
                    provinces = AddressDataSource.getInstance(this).queryAllProvinces();
                    if (addressConfig.isItemShowCountry) {
                        provinces.add(0, new Address("0", "全国", ""));
                    }
                    showProvinceGrid("");
                    resetProvinceTabs();
                    break;
                case 2: // 当前为选择区县
                    selectedCounty = null;
                    selectedCity = null;
                    cityTv.setText("选城市");
                    selectCityTab();
                    loadCities(selectedProvince);
                    break;
            }
        } else if (arg0.getId() == EUExUtil.getResIdID("clean_history_tv")) { // 清空历史记录
            // Deletes the history rows for this operator, type and tag and hides the section; the
            // slots are not refilled until loadHistory runs again.
            historyLayout.setVisibility(View.GONE);
            historyDividerLine.setVisibility(View.GONE);
            DBHelper.getInstance().cleanAllHistoryAddress(operatorId, addressConfig.address_type, addressConfig.tag);
        } else if (arg0.getId() == EUExUtil.getResIdID("address_mask_view")) {
            showToast("最多选择5个目的地");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen returns its choice as an area code under "value"; only a non-empty
        // code is looked up, and failures are printed.
        if (data != null && resultCode == RESULT_OK) {
            String code = data.getStringExtra("value");
            if (!TextUtils.isEmpty(code)) {
                try {
                    recordAddressByCode(code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String recordAddressByCode(String areaCode) {
        String addrLongName = "";
        if (TextUtils.isEmpty(areaCode)) {
            return addrLongName;
        }
        String code = "";
        // A code with 2 or 3 dash-separated parts is rebuilt unchanged, while any other count
        // leaves code empty before the lookup. For example, "a-b-c" stays "a-b-c" and "a" becomes
        // "".
        String[] codes = areaCode.split("-");
        if (codes != null && codes.length == 2) {
            code = codes[0] + "-" + codes[1];
        } else if (codes != null && codes.length == 3) {
            code = codes[0] + "-" + codes[1] + "-" + codes[2];
        }
        Address address = AddressDataSource.getInstance(this).queryAddressByAreaCode(code);
        // The helper name is returned whether or not a pick is recorded, though onActivityResult
        // ignores it.
        if (address != null && !TextUtils.isEmpty(address.getAddressHelpName())) {
            addrLongName = address.getAddressHelpName();
        }
        // Walking up the hierarchy needs a belong code; without one, nothing is recorded.
        if (address == null
                || TextUtils.isEmpty(address.getAddressBelongCode())) {
            return addrLongName;
        }
        // 省名称、省编码、市名称、市编码、县名称、县编码
        HistoryAddress movingAddress = new HistoryAddress();
        Address address2 = AddressDataSource.getInstance(this)
                .queryAddressByCode(address.getAddressBelongCode());
        if (address2 == null) {
            return addrLongName;
        }
        // If the parent's belong code is "0", the found address is recorded as a city under that
        // parent province with empty county fields. Otherwise a second lookup finds the province
        // and the found address is recorded as a county.
        if (address2.getAddressBelongCode().equals("0")) {
            movingAddress.provinceName = address2.getAddressName();
            movingAddress.provinceCode = address2.getAddressCode();
            movingAddress.cityName = address.getAddressName();
            movingAddress.cityCode = address.getAddressCode();
            movingAddress.countyName = "";
            movingAddress.countyCode = "";
            movingAddress.addressType = addressConfig.address_type;
            movingAddress.tag = addressConfig.tag;
            movingAddress.operatorId = operatorId;
            movingAddress.createTime = System.currentTimeMillis() + "";
            // The pick goes through addSelected, so the five-pick limit, the duplicate check and
            // the reset to the province grid all apply.
            addSelected(movingAddress);
        } else {
            Address address3 = AddressDataSource.getInstance(this).queryAddressByCode(address2.getAddressBelongCode());
            if (address3 == null) {
                return addrLongName;
            }
            movingAddress.provinceName = address3.getAddressName();
            movingAddress.provinceCode = address3.getAddressCode();
            movingAddress.cityName = address2.getAddressName();
            movingAddress.cityCode = address2.getAddressCode();
            movingAddress.countyName = address.getAddressName();
            movingAddress.countyCode = address.getAddressCode();
            movingAddress.addressType = addressConfig.address_type;
            movingAddress.tag = addressConfig.tag;
            movingAddress.operatorId = operatorId;
            movingAddress.createTime = System.currentTimeMillis() + "";
            addSelected(movingAddress);
        }
        return addrLongName;
    }


    /**
     * 已选目的地列表适配器
     */
    public class SelectedAddressAdapter extends BaseAdapter {
        private Context context;

        public SelectedAddressAdapter(Context context) {
            this.context = context;
        }

        public void add(HistoryAddress addr) {
            selectedAddresses.add(addr);
            notifyDataSetChanged();
        }

        public void addAll(List<HistoryAddress> items) {
            selectedAddresses.addAll(items);
            notifyDataSetChanged();
        }

        public void remove(HistoryAddress addr) {
            selectedAddresses.remove(addr);
            notifyDataSetChanged();
        }

        public void removeAt(int index) {
            selectedAddresses.remove(index);
            notifyDataSetChanged();
        }

        /**
         * Used on restore, so the restored list replaces, rather than adds to, whatever initData
         * seeded from the intent.
         */
        public void replaceAll(List<HistoryAddress> items) {
            selectedAddresses.clear();
            selectedAddresses.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            return selectedAddresses.size();
        }

        @Override
        public Object getItem(int position) {
            return getAddress(position);
        }

        public HistoryAddress getAddress(int position) {
            return selectedAddresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            if (convertView == null) {
                // Views are inflated once and reused; CommonViewHolder.get finds the label inside
                // the reused view.
                convertView = LayoutInflater.from(context).inflate(
                        EUExUtil.getResLayoutID("item_gird_check_address"), null);
            }
            TextView tv = (TextView) CommonViewHolder.get(convertView,
                    EUExUtil.getResIdID("check_address_tv"));
            tv.setText(selectedAddresses.get(position).getShortAddressName());

            // Tapping a chip removes the pick bound at this position, updates the count label and
            // hides the mask, because the count is now below 5. The bottom bar is hidden once the
            // list is empty.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重置部分标签背景
                    if (!selectedAdapter.isEmpty()) {
                        selectedAdapter.remove(selectedAddresses.get(position));
                        checkTipTv.setText("已选择" + selectedAdapter.getCount()
                                + "/5目的地");
                        hideMask();
                    }
                    bottomLayout
                            .setVisibility(selectedAddresses.size() == 0 ? View.GONE
                                    : View.VISIBLE);
                }
            });
            return convertView;
        }

    }

    // ProvinceAdapter
    class ProvinceAdapter extends BaseAdapter {
        private String selectedCode;
        private boolean firstSelected = true;

        @Override
        public int getCount() {
            return provinces.size();
        }

        @Override
        public Object getItem(int position) {
            return provinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(AddressEndActivity.this,
                        EUExUtil.getResLayoutID("address_grid_item"), null);
            }
            TextView label = (TextView) convertView
                    .findViewById(EUExUtil.getResIdID("city_name_tv"));

            // Each label is a quarter of the screen width less 50 dp, and 40 dp tall. For example,
            // a 1080 px screen at density 3 gives (1080 − 150) / 4 = 232 px wide and 120 px tall.
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) ((DensityUtils.getScreenW(getApplication()) - 50 * DensityUtils.getDensity(getApplicationContext())) / 4),
                    (int) (40 * DensityUtils.getDensity(getApplicationContext()))));
            label.setPadding(0, 0, 0, 0);
            label.setText(provinces.get(position).getAddressName());
            // The matching item gets selectedBtnBg and white text, and every other item gets
            // selectedBg and the color state list, so a reused view never keeps a stale highlight.
            if (provinces.get(position).getAddressCode().equals(selectedCode)) {
                label.setBackgroundResource(selectedBtnBg);
                label.setTextColor(Color.WHITE);
                label.invalidate();
                firstSelected = false;
            } else {
                label.setBackgroundResource(selectedBg);
                label.setTextColor(getResources().getColorStateList(EUExUtil.getResColorID("color_select_address")));

            }
            return convertView;
        }

        /**
         * 选中的code
         *
         * @param selectedCode
         */
        public void setSelectedCode(String selectedCode) {
            this.selectedCode = selectedCode;
        }

    }

    // cityadapter
    class CityAdapter extends BaseAdapter {
        /**
         * Set from showCityGrid only when a held city's code is passed in; it stays null
         * otherwise.
         */
        private String selectedCode;
        private boolean firstSelected = true;

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(AddressEndActivity.this,
                        EUExUtil.getResLayoutID("address_grid_item"), null);
            }
            TextView label = (TextView) convertView.findViewById(EUExUtil.getResIdID("city_name_tv"));

            label.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) ((DensityUtils.getScreenW(getApplication()) - 50 * DensityUtils.getDensity(getApplicationContext())) / 4),
                    (int) (40 * DensityUtils.getDensity(getApplicationContext()))));
            label.setPadding(0, 0, 0, 0);

            label.setText(cities.get(position).getAddressName());
            if (cities.get(position).getAddressCode().equals(selectedCode)) {
                // Every bind of the matching item draws the highlight, including after scrolling.
                if (firstSelected) {
                    label.setBackgroundResource(selectedBtnBg);
                    label.setTextColor(Color.WHITE);
                } else {
                    label.setBackgroundResource(selectedBg);
                    label.setTextColor(getResources().getColorStateList(EUExUtil.getResColorID("color_select_address")));
                }

            } else {
                label.setBackgroundResource(selectedBg);
                label.setTextColor(getResources().getColorStateList(EUExUtil.getResColorID("color_select_address")));
            }

            return convertView;
        }

        /**
         * 选中的code
         *
         * @param selectedCode
         */
        public void setSelectedCode(String selectedCode) {
            this.selectedCode = selectedCode;
        }

    }

    // countyadapter
    class CountyAdapter extends BaseAdapter {
        /**
         * Set from showCountyGrid only when a held county's code is passed in; it stays null
         * otherwise.
         */
        private String selectedCode;
        private boolean firstSelected = true;

        @Override
        public int getCount() {
            return counties.size();
        }

        @Override
        public Object getItem(int position) {
            return counties.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(AddressEndActivity.this,
                        EUExUtil.getResLayoutID("address_grid_item"), null);
            }
            TextView label = (TextView) convertView.findViewById(EUExUtil.getResIdID("city_name_tv"));

            label.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) ((DensityUtils.getScreenW(getApplication()) - 50 * DensityUtils.getDensity(getApplicationContext())) / 4),
                    (int) (40 * DensityUtils.getDensity(getApplicationContext()))));
            label.setPadding(0, 0, 0, 0);
            label.setText(counties.get(position).getAddressName());

            if (counties.get(position).getAddressCode().equals(selectedCode)) {
                // As in CityAdapter, the matching county is highlighted on every bind.
                if (firstSelected) {
                    label.setBackgroundResource(selectedBtnBg);
                    label.setTextColor(Color.WHITE);
                    label.invalidate();
                } else {
                    label.setBackgroundResource(selectedBg);
                    label.setTextColor(getResources().getColorStateList(EUExUtil.getResColorID("color_select_address")
                    ));
                }
            } else {
                label.setBackgroundResource(selectedBg);
                label.setTextColor(getResources().getColorStateList(EUExUtil.getResColorID("color_select_address")));

            }
            return convertView;
        }

        /**
         * 选中的code
         *
         * @param selectedCode
         */
        public void setSelectedCode(String selectedCode) {
            this.selectedCode = selectedCode;
        }

    }


}
