/*
 * Runs a three-level region picker in which province, city and county grids take turns inside one
 * content layout, while three tab labels show the path chosen so far. An AddressConfig extra
 * decides which extra entries, the location row, the history row and the search button appear. A
 * tap on a grid cell goes to onProvinceSelected, onCitySelected or onCountySelected, which fill
 * the shared selection fields and lists, load the next level through AddressDao and rebuild the
 * grid; currentLevel records which grid is showing so onClick can route tab and back taps. A
 * finished choice returns a name string in the "value" extra with result code 1 and may first
 * store a history row through DBHelper; the adapters read the shared lists at bind time, so a list
 * must be loaded before its grid is built.
 */
package com.bradeno.sdk.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseActivity;
import com.bradeno.view.LJTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import bradeno.com.dbmodule.DBHelper;

/**
 * A single onClick serves the tab labels, the back label, the location row, the clear-history
 * label and the three history labels, telling them apart by view id; grid cells use their own item
 * listeners instead.
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Read from the launching intent and replaced from saved state on restore; nearly every method
     * reads its flags, which decide whether the nationwide, whole-province and whole-city entries
     * are prepended at index 0 and whether a choice writes a history row.
     */
    AddressConfig config;

    /**
     * Index of the grid on screen: -1 before the first grid is built, then 0, 1 or 2, set as the
     * last step of showProvinces, showCities and showCounties. onClick branches on it, so any new
     * way of building a grid must set it too.
     */
    int currentLevel = -1; // province, city, county
    /**
     * The path chosen so far. A province change, compared by name, clears the city and county, and
     * the back label clears from the bottom level up; history rows and result strings are built
     * from these fields.
     */
    private Address selectedProvince;
    private Address selectedCity;
    private Address selectedCounty;
    /**
     * Each grid is created anew every time its level is shown, after clearContent or
     * removeAllViews has taken the previous one away, so one grid is attached at a time.
     */
    GridView provinceGrid;
    GridView cityGrid;
    GridView countyGrid;
    /**
     * Data behind the grids. They are replaced with a fresh DAO result rather than refilled, and
     * the adapters read them on every bind, so a list must be replaced before the grid that shows
     * it is built. When the matching config flag is set, index 0 holds a synthetic entry, which is
     * why the selection handlers test position 0.
     */
    List<Address> provinceList = null;
    List<Address> cityList = null;
    List<Address> countyList = null;
    /**
     * Filled by showHistory with a query limit of 3, so its indices line up with the three history
     * labels and with the onClick branches that read entries 0, 1 and 2.
     */
    List<HistoryAddress> historyList;
    private LinearLayout contentLayout;
    /**
     * Tab labels for the three levels plus the location row text; the tab texts also hold
     * placeholders while a level has nothing chosen.
     */
    private TextView provinceText, cityText, countyText, locationAddressText;
    private TextView backLevelText;
    /**
     * Raw location string, set by initData only when config.location_address splits into two or
     * three hyphen-separated parts; otherwise it stays null and a tap on the location row returns
     * without a result.
     */
    private String locationAddress;
    private LinearLayout historyLayout, locationLayout;
    private View divider;
    /**
     * Default kept when history is never shown; showHistory overwrites it with
     * config.address_type, and history rows written later copy it.
     */
    String addressType = "-1";
    /**
     * Set only in showHistory, falling back to "-1" when the config value is empty; it scopes the
     * history query, the rows written later and the clear-history delete.
     */
    private String operatorId;
    /**
     * Parts of the location string split by initData; provinceName is also passed on every
     * getProvinces call, and all three names feed the location row text.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private View historyDivider;
    private TextView cleanHistoryText;
    private LJTitleBar titleBar;
    /**
     * Text colour for the active tab and for a tapped county cell, resolved in onCreate.
     */
    int selectedColor;
    /**
     * Base grid gap: horizontal spacing is 8 * 2 = 16 and vertical spacing 8 * 4 = 32, in the
     * pixel units the GridView setters take.
     */
    int gridSpacing = 8;
    private LinearLayout firstHistoryLayout;
    private LinearLayout addressContainer;
    /**
     * Drawable ids looked up once when the activity object is created: the background of an
     * unselected cell, of the selected cell, and of the active tab label.
     */
    int normalItemBg = EUExUtil.getResDrawableID("bg_gridview_select_item");
    int selectedItemBg = EUExUtil.getResDrawableID("common_shape_blue_btn_normal");
    int selectedLabelBg = EUExUtil.getResDrawableID("common_selector_blue_label");

    /**
     * Setup order matters: the layout must be set before any view lookup, initData must parse the
     * location before setupInitialView reads provinceName and cityName, and initView binds the
     * fields that setupInitialView and initListener then use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_address"));
        // The key must match the one start() writes.
        config = (AddressConfig) getIntent().getSerializableExtra("address_cfg");
        if (config == null) {
            finish();
        }
        selectedColor = ContextCompat.getColor(this, EUExUtil.getResColorID("color_0093ff"));
        initData();
        initTitle();
        initView();
        setupInitialView();
        initListener();
    }

    /**
     * Level 1 and 2 rebuild through loadCities and loadCounties, which keep the restored city or
     * county highlighted; level 0 reloads the province list itself and highlights the restored
     * province code, or nothing when no province was saved. Any other saved level, such as -1,
     * leaves the grid built by onCreate in place.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate has already built the first grid. It restores the selections
        // and the level index, then rebuilds the grid for that level. The keys must match
        // onSaveInstanceState.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            selectedProvince = (Address) savedInstanceState.getSerializable("tempProvince");
            selectedCity = (Address) savedInstanceState.getSerializable("tempCity");
            selectedCounty = (Address) savedInstanceState.getSerializable("tempCounty");
            config = (AddressConfig) savedInstanceState.getSerializable("addressConfig");
            currentLevel = savedInstanceState.getInt("currentGridviewIndex");
            if (selectedProvince != null)
                provinceText.setText(selectedProvince.getAddressName());
            if (selectedCity != null)
                cityText.setText(selectedCity.getAddressName());
            if (selectedCounty != null)
                countyText.setText(selectedCounty.getAddressName());
            if (currentLevel == 1 && selectedProvince != null) {
                loadCities(selectedProvince);
            } else if (currentLevel == 2 && selectedProvince != null && selectedCity != null) {
                loadCounties(selectedCity);
            } else if (currentLevel == 0) {
                // Reloaded with the same optional nationwide entry at index 0 that every other
                // province load adds, so position 0 keeps its meaning in onProvinceSelected.
                provinceList = AddressDao.getInstance(this).getProvinces(provinceName);
                if (config.isItemShowCountry) {
                    provinceList.add(0, new Address("0", "全国", ""));
                }
                showProvinces(selectedProvince != null ? selectedProvince.getAddressCode() : "");
            }
        }
    }

    /**
     * Writes the selections, config and level under the keys onRestoreInstanceState reads back;
     * the lists are not saved and are reloaded from AddressDao on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("addressConfig", config);
        outState.putSerializable("tempProvince", selectedProvince);
        outState.putSerializable("tempCity", selectedCity);
        outState.putSerializable("tempCounty", selectedCounty);
        outState.putInt("currentGridviewIndex", currentLevel);
    }

    /**
     * The title falls back to a default when config.head_title is empty, and the left button
     * closes without setting a result. With isShowSearchAddress the right text opens
     * AddressSerachActivity with request code 1 and the config under "cfg"; a RESULT_OK reply from
     * it is forwarded by onActivityResult.
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("mAddressTitleBar"));
        titleBar.setTitle(TextUtils.isEmpty(config.head_title) ? "选择地址" : config.head_title);
        titleBar.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setShowLine(true);
        if (config.isShowSearchAddress) {
            titleBar.setRightTextVisibility(true);
            titleBar.setRightText("搜索");
            titleBar.setRightTextClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddressActivity.this,
                            AddressSerachActivity.class);
                    intent.putExtra("cfg", config);
                    startActivityForResult(intent, 1);
                }
            });
        }
    }

    @Override
    protected void initView() {
        bindViews();
    }

    /**
     * Splits config.location_address on "-": "A-B-C" gives province A, city B and county C, while
     * "A-B" gives A, B and an empty county. Any other part count, or an empty string, leaves
     * locationAddress and the three names null.
     */
    @Override
    protected void initData() {
        String location = config.location_address;
        if (!TextUtils.isEmpty(location)) {
            String[] addresses = location.split("-");
            if (addresses != null && addresses.length == 3) {
                locationAddress = location;
                provinceName = addresses[0];
                cityName = addresses[1];
                countyName = addresses[2];
            } else if (addresses != null && addresses.length == 2) {
                locationAddress = location;
                provinceName = addresses[0];
                cityName = addresses[1];
                countyName = "";
            }
        }
    }

    /**
     * The three history labels get this listener in showHistory instead, since they are looked up
     * there.
     */
    @Override
    protected void initListener() {
        locationLayout.setOnClickListener(this);
        provinceText.setOnClickListener(this); // 省份
        cityText.setOnClickListener(this); // 城市
        countyText.setOnClickListener(this); // 县区
        backLevelText.setOnClickListener(this); // 返回上一级
        cleanHistoryText.setOnClickListener(this); // 清除历史地址
    }

    /**
     * Launches the picker for a result. The config travels under "address_cfg", and the caller
     * receives result code 1 with the chosen text in the "value" extra.
     */
    public static void start(Activity context, AddressConfig config, int reqCode) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("address_cfg", config);
        context.startActivityForResult(intent, reqCode);
    }

    /**
     * Sets up the location row, then takes either the history path or a plain province grid. The
     * row shows only when isShowLocationAddres is set and both province and city names were
     * parsed; its text joins the names with no separator, so "A-B" shows "AB". Any exception is
     * printed and swallowed, leaving whatever was already built.
     */
    private void setupInitialView() {
        try {
            if (config != null && config.isShowLocationAddres) {
                locationLayout.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
                    locationLayout.setVisibility(View.GONE);
                }
                locationAddressText.setText(provinceName + cityName + countyName);
            } else {
                locationLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
            // With history on, showHistory also builds the first grid; without it the province
            // grid is built here with no highlighted cell.
            if (config.isShowHistroyAddress) {
                showHistory();
            } else {
                resetProvinceTabs();
                historyLayout.setVisibility(View.GONE);
                historyDivider.setVisibility(View.GONE);
                if (config.isShowLocationAddres) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
                provinceList = AddressDao.getInstance(this).getProvinces(provinceName);
                if (config.isItemShowCountry) {
                    // The nationwide entry has code "0" and an empty belong code, and sits at
                    // index 0, which onProvinceSelected treats specially.
                    provinceList.add(0, new Address("0", "全国", ""));
                }
                showProvinces("");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getNameByCode(String code) {
        return AddressDao.getInstance(this).getNameByCode(code);
    }

    /**
     * Loads up to three history rows scoped by operatorId, address type and config.tag, fills the
     * three history labels and builds the first grid. With isHaveAddressGoto, the first row picks
     * the starting level: a row with city and county opens that city's county grid, a row with
     * only a city opens the city grid, and a row with only a province opens the province grid,
     * each with that row's entry highlighted. With no rows, or without the flag, a plain province
     * grid is shown.
     */
    private void showHistory() {
        historyLayout.setVisibility(View.VISIBLE);
        historyDivider.setVisibility(View.VISIBLE);
        if (historyList != null) {
            historyList.clear();
        }
        operatorId = config.operatorId;
        if (TextUtils.isEmpty(operatorId))
            operatorId = "-1";
        addressType = config.address_type;
        historyList = AddressHistoryConverter.convert(DBHelper.getInstance().getHistoryAddress(operatorId,
                addressType, config.tag, 3));
        // The first history row container and the three labels are looked up here rather than in
        // bindViews, and receive their click listener here.
        firstHistoryLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("first_history_ll"));
        TextView adsView1 = (TextView) findViewById(EUExUtil
                .getResIdID("histroy_ads01")), adsView2 = (TextView) findViewById(EUExUtil
                .getResIdID("histroy_ads02")), adsView3 = (TextView) findViewById(EUExUtil
                .getResIdID("histroy_ads03"));
        adsView1.setOnClickListener(this);
        adsView2.setOnClickListener(this);
        adsView3.setOnClickListener(this);
        List<TextView> viewList = new ArrayList<TextView>();
        viewList.add(adsView1);
        viewList.add(adsView2);
        viewList.add(adsView3);


        // Both size branches make the first history row visible; an empty list hides the whole
        // history block.
        if (historyList != null) {
            if (historyList.isEmpty()) {
                historyLayout.setVisibility(View.GONE);
                historyDivider.setVisibility(View.GONE);
                firstHistoryLayout.setVisibility(View.GONE);
            } else {
                if (historyList.size() <= 3) {
                    firstHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    firstHistoryLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // No rows: all three labels become INVISIBLE, which keeps their space and stops them
        // taking taps, and a plain province grid is built.
        if (historyList == null || historyList.isEmpty()) {
            for (TextView tv : viewList) {
                tv.setVisibility(View.INVISIBLE);
            }
            resetProvinceTabs();
            provinceList = AddressDao.getInstance(this).getProvinces(provinceName);
            if (config.isItemShowCountry) {
                provinceList.add(0, new Address("0", "全国", ""));
            }
            showProvinces("");
        } else {
            // Relies on the query limit of 3 so index i stays inside the three labels; each label
            // shows the row's short name, not the full path.
            for (int i = 0; i < historyList.size(); i++) {
                viewList.get(i).setVisibility(View.VISIBLE);
                HistoryAddress ads = historyList.get(i);
                viewList.get(i).setText(ads.getShortName());
            }

            // Hides leftover labels, e.g. two rows fill labels 0 and 1 and hide label 2, so
            // onClick never reads a row that is not there.
            for (int i = historyList.size(); i < viewList.size(); i++) {
                viewList.get(i).setVisibility(View.INVISIBLE);
            }

            // Only the first row steers the starting grid.
            HistoryAddress address = historyList.get(0);
            if (config.isHaveAddressGoto) {
                // A row counts as having a city only when both its city name and code are
                // non-empty; the county test below uses the same rule.
                if (!TextUtils.isEmpty(address.cityName) && !TextUtils.isEmpty(address.cityCode)) {
                    provinceText.setText(address.provinceName);
                    cityText.setText(address.cityName);
                    if (!TextUtils.isEmpty(address.countyName)
                            && !TextUtils.isEmpty(address.countyCode)) {
                        countyText.setText(address.countyName);
                        // highlightProvinceTab gives the county label the active background,
                        // matching the county grid about to be shown.
                        highlightProvinceTab();
                        if (countyList != null) {
                            countyList.clear();
                        }
                        // Counties are loaded by the row's city code. The whole-city entry below
                        // is built from selectedCity, so that assignment must stay above it.
                        countyList = AddressDao.getInstance(this).getCounties(
                                address.cityCode);

                        selectedCounty = new Address(address.countyCode, address.countyName,
                                address.cityCode);
                        // A province's belong code is "0" here and a city's belong code is its
                        // province code; the whole-level entries reuse these codes.
                        selectedProvince = new Address(address.provinceCode, address.provinceName, "0");
                        selectedCity = new Address(address.cityCode, address.cityName, address.provinceCode);
                        // The whole-city entry takes index 0 with the city's own code and belong
                        // code, shifting the real counties one place right.
                        if (config.isItemShowFullCity) {
                            countyList.add(
                                    0,
                                    new Address(selectedCity.getAddressCode(), "全"
                                            + selectedCity.getAddressName(), selectedCity.getAddressBelongCode()));
                        }

                        // Highlights the row's county by code in the grid built from countyList.
                        showCounties(historyList.get(0).countyCode);
                    } else {
                        // City without county: the county label shows its placeholder and
                        // selectedCounty is cleared, so that label stays hidden.
                        countyText.setText("选区县");
                        highlightCountyTab();
                        selectedProvince = new Address(address.provinceCode, address.provinceName, "0");
                        selectedCity = new Address(address.cityCode, address.cityName,
                                address.provinceCode);
                        selectedCounty = null;
                        // A null city list only shows a toast; the content area stays as it was.
                        cityList = AddressDao.getInstance(this).getCities(selectedProvince.getAddressCode());
                        if (cityList != null) {
                            if (config.isItemShowFullProvince)
                                cityList.add(
                                        0,
                                        new Address(selectedProvince.getAddressCode(), "全"
                                                + selectedProvince.getAddressName(), selectedProvince
                                                .getAddressBelongCode()));
                            showCities(historyList.get(0).cityCode);
                        } else {
                            showToast("查询城市列表失败!");
                        }
                    }

                } else {
                    // Province-only row: the city and county labels show placeholders and the
                    // province grid is rebuilt with the row's province highlighted; selectedCity
                    // and selectedCounty are left as they were.
                    provinceText.setText(address.provinceName);
                    cityText.setText("选城市");
                    countyText.setText("选区县");
                    highlightCityTab();
                    selectedProvince = new Address(address.provinceCode, address.provinceName, "0");
                    if (provinceList != null) {
                        provinceList.clear();
                    }
                    provinceList = AddressDao.getInstance(this).getProvinces(provinceName);
                    if (config.isItemShowCountry) {
                        provinceList.add(0, new Address("0", "全国", ""));
                    }
                    showProvinces(historyList.get(0).provinceCode);
                }

            } else {
                resetProvinceTabs();
                provinceList = AddressDao.getInstance(this).getProvinces(provinceName);
                if (config.isItemShowCountry) {
                    provinceList.add(0, new Address("0", "全国", ""));
                }
                showProvinces("");
            }
        }
    }

    /**
     * Binds the fixed views from the layout set in onCreate; every method that touches these
     * fields depends on it having run.
     */
    private void bindViews() {
        contentLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("content_ll"));
        provinceText = (TextView) findViewById(EUExUtil.getResIdID("address_province_tv"));
        cityText = (TextView) findViewById(EUExUtil.getResIdID("address_city_tv"));
        countyText = (TextView) findViewById(EUExUtil.getResIdID("address_county_tv"));
        historyLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("address_history_ll"));
        divider = findViewById(EUExUtil.getResIdID("address_divider"));
        locationLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("location_address_ll"));
        locationAddressText = (TextView) findViewById(EUExUtil.getResIdID("location_address_tv"));
        backLevelText = (TextView) findViewById(EUExUtil.getResIdID("mBackUpLevel"));
        cleanHistoryText = (TextView) findViewById(EUExUtil.getResIdID("clean_history_tv"));
        historyDivider = findViewById(EUExUtil.getResIdID("history_divider_line"));
    }

    /**
     * Returns the tabs to their empty state: placeholder texts, the province label active with
     * selectedColor and the label background, and the city and county labels plain and INVISIBLE.
     * Callers that hold a selection set the texts again afterwards, as onProvinceSelected does
     * with the province name.
     */
    private void resetProvinceTabs() {
        provinceText.setText("选省份");
        cityText.setText("选城市");
        countyText.setText("选区县");

        provinceText.setTextColor(selectedColor);
        provinceText.setBackgroundResource(selectedLabelBg);

        cityText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        cityText.setBackgroundResource(0);
        cityText.setBackgroundColor(Color.WHITE);
        countyText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        countyText.setBackgroundResource(0);
        countyText.setBackgroundColor(Color.WHITE);
        cityText.setVisibility(View.INVISIBLE);
        countyText.setVisibility(View.INVISIBLE);
    }

    /**
     * Styling used whenever the province grid is shown: the province label keeps the active
     * background, while the city and county labels are plain and visible only when that level
     * already has a selection.
     */
    private void highlightCityTab() {
        provinceText.setTextColor(selectedColor);
        provinceText.setBackgroundResource(0);
        provinceText.setBackgroundResource(selectedLabelBg);
        if (selectedCity == null) {
            cityText.setVisibility(View.INVISIBLE);
        } else {
            cityText.setVisibility(View.VISIBLE);
        }

        cityText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        cityText.setBackgroundResource(0);
        cityText.setBackgroundColor(Color.WHITE);
        if (selectedCounty == null) {
            countyText.setVisibility(View.INVISIBLE);
        } else {
            countyText.setVisibility(View.VISIBLE);
        }
        countyText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        countyText.setBackgroundResource(0);
        countyText.setBackgroundColor(Color.WHITE);

    }

    /**
     * Styling used with the city grid: the city label takes the active background and the province
     * label turns plain white. The province text ends in the normal colour when a province is
     * chosen, otherwise in selectedColor; the city label is visible only when a province is chosen
     * and the county label only when a county is.
     */
    private void highlightCountyTab() {
        provinceText.setTextColor(selectedColor);
        provinceText.setBackgroundResource(0);
        provinceText.setBackgroundColor(Color.WHITE);
        cityText.setTextColor(selectedColor);
        cityText.setBackgroundResource(0);
        cityText.setBackgroundResource(selectedLabelBg);
        if (selectedCounty == null) {
            countyText.setVisibility(View.INVISIBLE);
        } else {
            countyText.setVisibility(View.VISIBLE);
        }
        if (selectedProvince != null) {
            provinceText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
            cityText.setVisibility(View.VISIBLE);
        } else {
            cityText.setVisibility(View.INVISIBLE);
        }
        countyText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        countyText.setBackgroundResource(0);
        countyText.setBackgroundColor(Color.WHITE);
    }

    /**
     * Styling used with the county grid: the county label takes the active background. When both a
     * province and a city are chosen all three labels are visible, with province and city text in
     * the normal colour; otherwise the county label is hidden and the other two keep selectedColor
     * text.
     */
    private void highlightProvinceTab() {
        provinceText.setTextColor(selectedColor);
        provinceText.setBackgroundResource(0);
        provinceText.setBackgroundColor(Color.WHITE);
        cityText.setTextColor(selectedColor);
        cityText.setBackgroundResource(0);
        cityText.setBackgroundColor(Color.WHITE);
        countyText.setTextColor(selectedColor);
        countyText.setBackgroundResource(0);
        countyText.setBackgroundResource(selectedLabelBg);
        if (selectedProvince != null && selectedCity != null) {
            cityText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
            provinceText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
            provinceText.setVisibility(View.VISIBLE);
            cityText.setVisibility(View.VISIBLE);
            countyText.setVisibility(View.VISIBLE);
        } else {
            countyText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds and attaches a fresh four-column province grid over provinceList, highlighting the
     * cell whose code equals selectedCode. An empty code hides the back label and highlights
     * nothing; a non-empty one shows it. Callers must load provinceList first, and currentLevel
     * becomes 0 only after the grid is attached.
     */
    private void showProvinces(String selectedCode) {
        highlightCityTab();
        clearContent();
        backLevelText.setVisibility(TextUtils.isEmpty(selectedCode) ? View.INVISIBLE : View.VISIBLE);
        provinceGrid = new GridView(AddressActivity.this);
        // A transparent selector leaves the adapter's backgrounds as the only mark of the chosen
        // cell.
        provinceGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        provinceGrid.setNumColumns(4);
        provinceGrid.setHorizontalSpacing(gridSpacing * 2);
        provinceGrid.setVerticalSpacing(gridSpacing * 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ProvinceAdapter adapter = new ProvinceAdapter();
        provinceGrid.setAdapter(adapter);
        // The code is stored before the grid is attached, so its first layout already draws the
        // highlight.
        if (!TextUtils.isEmpty(selectedCode)) {
            adapter.setSelectedCode(selectedCode);
            adapter.notifyDataSetChanged();
        }
        // Any exception raised while handling the tap is printed and swallowed instead of closing
        // the activity.
        provinceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    onProvinceSelected(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        contentLayout.addView(provinceGrid, params);
        currentLevel = 0;
    }

    /**
     * Handles a province cell tap. Position 0 with isItemShowCountry returns the nationwide result
     * at once. A municipality name skips the city grid: its cities are loaded and the last list
     * entry is chosen through onCitySelected. Any other province opens its city grid through
     * loadCities.
     */
    private void onProvinceSelected(int position) {
        String itemName = provinceList.get(position).getAddressName(); //获取省名
        // Choosing another province drops the city and county so they cannot mix with it; tapping
        // the same province again keeps them, and the next grid highlights them.
        if (selectedProvince != null && !(provinceList.get(position).getAddressName()).equals(selectedProvince.getAddressName())) { //判断上次选择的省是否与这次选择的省一样
            selectedCity = null;
            selectedCounty = null;
        }
        // resetProvinceTabs puts the placeholder back on the province label, so the real name has
        // to be set after it.
        resetProvinceTabs(); //省份重置
        provinceText.setText(itemName); // 设置省份名称
        selectedProvince = provinceList.get(position); //设置这次选择的省份

        if (position == 0) { // 全国
            if (config.isItemShowCountry) { //设置是否是全国
                if (selectedProvince == null) //如果上次选择省份为空，则里边省份只能是全国
                    selectedProvince = new Address("0", "全国", "");
                provinceText.setText("全国");
                highlightCityTab();
                Intent intent = new Intent();
                // The nationwide result is the name followed by two hyphens, the same shape as a
                // whole-province result such as "P--".
                intent.putExtra("value", "全国--");
                setResult(1, intent);
                finish();
            } else if ("北京".equals(itemName) || "天津".equals(itemName)
                    || "重庆".equals(itemName) || "上海".equals(itemName)) {
                try {
                    contentLayout.removeAllViews();
                    contentLayout.invalidate();
                    contentLayout.setBackgroundResource(0);
                    if (cityList != null) {
                        cityList.clear();
                    }
                    // selectedProvince is the tapped entry here, so the whole-province entry built
                    // from it describes the same province.
                    cityList = AddressDao.getInstance(this).getCities(provinceList.get(position).getAddressCode());
                    if (config.isItemShowFullProvince)
                        cityList.add(0, new Address(
                                selectedProvince.getAddressCode(), "全"
                                + selectedProvince.getAddressName(), selectedProvince
                                .getAddressBelongCode()));
                    // Same municipality shortcut as the branch below, reached when position 0
                    // holds a real province.
                    if (!cityList.isEmpty()) {
                        onCitySelected(cityList.size() - 1);
                    }
                } catch (Exception e) {

                }
            } else {// 不是直辖市才可以选地级市
                // highlightCountyTab is the styling for the city grid; showCities applies it again
                // after the load.
                highlightCountyTab();
                loadCities(provinceList.get(position));
            }

        } else {
            if ("北京".equals(itemName) || "天津".equals(itemName)
                    || "重庆".equals(itemName) || "上海".equals(itemName)) {// 直辖市跳过地级市选择
                // Exceptions are swallowed; the content area was already emptied, so a failure
                // leaves it blank.
                try {
                    contentLayout.removeAllViews();
                    contentLayout.invalidate();
                    contentLayout.setBackgroundResource(0);
                    if (cityList != null) {
                        cityList.clear();
                    }
                    cityList = AddressDao.getInstance(this)
                            .getCities(provinceList.get(position).getAddressCode());
                    if (config.isItemShowFullProvince)
                        cityList.add(0, new Address(
                                selectedProvince.getAddressCode(), "全"
                                + selectedProvince.getAddressName(), selectedProvince
                                .getAddressBelongCode()));
                    // Picks the last entry: with the whole-province entry, [whole P, C] has size 2
                    // and onCitySelected(1) takes C; if the DAO returned no cities, the list is
                    // just [whole P] and onCitySelected(0) returns the whole-province result.
                    if (!cityList.isEmpty()) {
                        onCitySelected(cityList.size() - 1);
                    }
                } catch (Exception e) {

                }
            } else {// 不是直辖市才可以选地级市
                highlightCountyTab();
                loadCities(provinceList.get(position));
            }
        }
    }

    /**
     * Builds the four-column city grid over cityList, highlights selectedCode, always shows the
     * back label and sets currentLevel to 1. Callers must load cityList first, including any
     * whole-province entry at index 0.
     */
    private void showCities(String selectedCode) {
        highlightCountyTab();
        clearContent();
        cityGrid = new GridView(this);
        cityGrid.setNumColumns(4);
        cityGrid.setHorizontalSpacing(gridSpacing * 2);
        cityGrid.setVerticalSpacing(gridSpacing * 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        cityGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        CityAdapter adapter = new CityAdapter();
        cityGrid.setAdapter(adapter);
        if (!TextUtils.isEmpty(selectedCode)) {
            adapter.setSelectedCode(selectedCode);
        }
        cityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    onCitySelected(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        contentLayout.addView(cityGrid, params);
        currentLevel = 1;
        backLevelText.setVisibility(View.VISIBLE);
    }

    /**
     * Handles a city cell tap, and is also called directly for municipalities. Index 0 with
     * isItemShowFullProvince returns the province alone. Otherwise the tapped city becomes
     * selectedCity and either the county grid opens, when isShowRegion is set, or "P-C" is
     * returned at once.
     */
    private void onCitySelected(int position) {
        if (config.isItemShowFullProvince && position == 0) { // 全省
            cityText.setText("全" + selectedProvince.getAddressName());
            highlightCountyTab();
            // Example: province "P" gives "P--", the same shape a province-only history row
            // produces when read back in onClick.
            String value = selectedProvince.getAddressName() + "--";
            // With history on, the row stores empty city and county parts, and the activity closes
            // only if insertHistory returns a positive id; otherwise it stays open on the city
            // grid.
            if (config.isShowHistroyAddress) {
                HistoryAddress addrss = new HistoryAddress();
                if (selectedProvince == null)
                    return;
                addrss.provinceName = selectedProvince.getAddressName();
                addrss.provinceCode = selectedProvince.getAddressCode();
                addrss.cityName = "";
                addrss.cityCode = "";
                addrss.operatorId = operatorId;
                addrss.addressType = addressType;
                addrss.countyName = "";
                addrss.countyCode = "";
                addrss.createTime = "" + System.currentTimeMillis();
                addrss.tag = config.tag;
                long id = DBHelper.getInstance().insertHistory(AddressHistoryConverter.convert(addrss));
                if (id > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("value", value);
                    setResult(1, intent);
                    finish();
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("value", value);
                setResult(1, intent);
                finish();
            }
            // Stops here so the whole-province entry, which carries the province's own code, is
            // never taken as a city.
            return;
        }

        if (config.isShowRegion) { // 展示选择区县
            cityText.setText(cityList.get(position).getAddressName());
            selectedCity = cityList.get(position);
            // A county picked under an earlier city is not cleared here; only the label text is
            // reset, and loadCounties still passes its code as the highlight.
            if (selectedCounty != null) {
                countyText.setText("选区县");
            }
            highlightProvinceTab();
            loadCounties(cityList.get(position));
        } else {
            Intent intent = new Intent();
            cityText.setText(cityList.get(position).getAddressName());
            selectedCity = cityList.get(position);
            // Region display off: the result stops at the city, e.g. "P-C", and this branch writes
            // no history row.
            String value = selectedProvince.getAddressName() + "-"
                    + selectedCity.getAddressName();
            intent.putExtra("value", value);
            setResult(1, intent);
            finish();
        }
    }

    /**
     * Builds the four-column county grid over countyList with selectedCode highlighted and sets
     * currentLevel to 2. Callers must load countyList first, including any whole-city entry at
     * index 0.
     */
    private void showCounties(String selectedCode) {
        backLevelText.setVisibility(View.VISIBLE);
        highlightProvinceTab();
        clearContent();
        countyGrid = new GridView(this);
        countyGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        countyGrid.setNumColumns(4);
        countyGrid.setHorizontalSpacing(gridSpacing * 2);
        countyGrid.setVerticalSpacing(gridSpacing * 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        CountyAdapter adapter = new CountyAdapter();
        countyGrid.setAdapter(adapter);
        if (!TextUtils.isEmpty(selectedCode)) {
            adapter.setSelectedCode(selectedCode);
        }
        countyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    onCountySelected(view, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        contentLayout.addView(countyGrid, params);
        currentLevel = 2;
    }

    /**
     * Handles a county cell tap. Position 0 takes the first branch whether or not the whole-city
     * entry was added; isItemShowFullCity only decides whether the county part is blank. Other
     * positions also tint the tapped cell. With history on, the result is sent only after an
     * insert that returns a positive id.
     */
    private void onCountySelected(View view, int position) {
        Address altAddress = countyList.get(position);
        if (position == 0) { // 全城
            highlightProvinceTab();
            selectedCounty = altAddress;
            // History on: the row is written with the current province and city; if either is null
            // the tap ends with no row and no result.
            if (config.isShowHistroyAddress) {
                HistoryAddress historyAddress = new HistoryAddress();
                if (selectedProvince == null)
                    return;
                historyAddress.provinceName = selectedProvince.getAddressName();
                historyAddress.provinceCode = selectedProvince.getAddressCode();
                if (selectedCity == null)
                    return;
                historyAddress.cityName = selectedCity.getAddressName();
                historyAddress.cityCode = selectedCity.getAddressCode();
                historyAddress.operatorId = operatorId;
                historyAddress.addressType = addressType;
                // Whole-city entry: county name and code stay empty so the row stands for the city
                // itself.
                if (config.isItemShowFullCity) { // 全城
                    historyAddress.countyName = "";
                    historyAddress.countyCode = "";
                } else {
                    historyAddress.countyName = altAddress.getAddressName();
                    historyAddress.countyCode = altAddress.getAddressCode();
                }
                historyAddress.createTime = "" + System.currentTimeMillis();
                historyAddress.tag = config.tag;
                // The county part is empty for the whole-city entry, so province "P" and city "C"
                // give "P-C-".
                String value = historyAddress.provinceName + "-"
                        + historyAddress.cityName + "-"
                        + historyAddress.countyName;
                long id = DBHelper.getInstance().insertHistory(AddressHistoryConverter.convert(historyAddress));
                if (id > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("value", value);
                    setResult(1, intent);
                    finish();
                }
            } else {
                String value;
                if (config.isItemShowFullCity) {
                    // Without history the whole-city result has no trailing hyphen, e.g. "P-C",
                    // while the history branch above yields "P-C-".
                    value = selectedProvince.getAddressName() + "-" + selectedCity.getAddressName();
                } else {
                    value = selectedProvince.getAddressName() + "-"
                            + selectedCity.getAddressName() + "-"
                            + selectedCounty.getAddressName();
                }
                Intent intent = new Intent();
                intent.putExtra("value", value);
                setResult(1, intent);
                finish();
            }
            // finish() above only asks the activity to close, so this label update still runs;
            // when the insert failed, the label still ends up matching the tap.
            if (config.isItemShowFullCity)
                countyText.setText("全" + selectedCity.getAddressName());
            else
                countyText.setText(selectedCounty.getAddressName());
        } else {
            // The tapped cell's name view is tinted directly with selectedColor instead of through
            // the adapter's selected code.
            View circleTextView = view
                    .findViewById(EUExUtil.getResIdID("city_name_tv"));
            circleTextView.setBackgroundColor(selectedColor);
            countyText.setText(altAddress.getAddressName());
            highlightProvinceTab();
            selectedCounty = altAddress;
            // Same history rule as the whole-city branch, but the row holds all three levels and
            // the result is "P-C-D".
            if (config.isShowHistroyAddress) {
                HistoryAddress historyAddress = new HistoryAddress();
                if (selectedProvince == null)
                    return;
                historyAddress.provinceName = selectedProvince.getAddressName();
                historyAddress.provinceCode = selectedProvince.getAddressCode();
                if (selectedCity == null)
                    return;
                historyAddress.cityName = selectedCity.getAddressName();
                historyAddress.cityCode = selectedCity.getAddressCode();
                historyAddress.countyName = altAddress.getAddressName();
                historyAddress.countyCode = altAddress.getAddressCode();
                historyAddress.operatorId = operatorId;
                historyAddress.addressType = addressType;
                historyAddress.createTime = "" + System.currentTimeMillis();
                historyAddress.tag = config.tag;
                String value = historyAddress.provinceName + "-"
                        + historyAddress.cityName + "-"
                        + historyAddress.countyName;
                long id = DBHelper.getInstance().insertHistory(AddressHistoryConverter.convert(historyAddress));
                if (id > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("value", value);
                    setResult(1, intent);
                    finish();
                }
            } else {
                // History off: the result is "P-C-D" built from the selection fields.
                String value = selectedProvince.getAddressName() + "-"
                        + selectedCity.getAddressName() + "-"
                        + selectedCounty.getAddressName();
                Intent intent = new Intent();
                intent.putExtra("value", value);
                setResult(1, intent);
                finish();
            }

        }
    }

    /**
     * Empties the content area, loads the cities for the given address's code, optionally prepends
     * the whole-province entry built from selectedProvince, then shows the grid with selectedCity
     * highlighted if set. selectedProvince must already be set when isItemShowFullProvince is on.
     * Exceptions are swallowed, so a failed load leaves the content area empty.
     */
    private void loadCities(Address position) {
        try {
            contentLayout.removeAllViews();
            contentLayout.invalidate();
            contentLayout.setBackgroundResource(0);
            if (cityList != null) {
                cityList.clear();
            }
            cityList = AddressDao.getInstance(AddressActivity.this).getCities(
                    position.getAddressCode());
            if (config.isItemShowFullProvince)
                cityList.add(0, new Address(selectedProvince.getAddressCode(),
                        "全" + selectedProvince.getAddressName(), selectedProvince.getAddressBelongCode()));
            if (selectedCity != null) {
                showCities(selectedCity.getAddressCode());
            } else {
                showCities("");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Same steps one level down: counties for the given address's code, an optional whole-city
     * entry built from selectedCity, which must be set, and selectedCounty highlighted if set. A
     * failed load is swallowed and leaves the content area empty.
     */
    private void loadCounties(Address position) {
        try {
            contentLayout.removeAllViews();
            contentLayout.setBackgroundResource(0);

            contentLayout.invalidate();
            if (countyList != null) {
                countyList.clear();
            }
            countyList = AddressDao.getInstance(this).getCounties(position.getAddressCode());
            if (config.isItemShowFullCity)
                countyList.add(
                        0,
                        new Address(selectedCity.getAddressCode(),
                                "全" + selectedCity.getAddressName(), selectedCity.getAddressBelongCode()));
            if (selectedCounty != null) {
                showCounties(selectedCounty.getAddressCode());
            } else
                showCounties("");
        } catch (Exception e) {
        }
    }

    /**
     * Routes taps by comparing the view id with ids looked up at run time; these are not
     * compile-time constants, so an if-else chain is used rather than a switch. Tab taps depend on
     * currentLevel: the province tab on its own grid starts over, a tab above the current level
     * rebuilds that grid with the current choice highlighted, and a tab below it needs the
     * selections above it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == EUExUtil.getResIdID("address_province_tv")) { // 省
            switch (currentLevel) {

                // Tapping the province tab while provinces show starts over: empty tabs, no
                // highlight and no selections.
                case 0: // 省级
                    try {
                        resetProvinceTabs();
                        contentLayout.removeAllViews();
                        contentLayout.invalidate();
                        contentLayout.setBackgroundResource(0);
                        showProvinces("");
                        selectedProvince = null;
                        selectedCity = null;
                        selectedCounty = null;
                    } catch (Exception e) {
                    }
                    break;
                case 1: // 地级市list
                    try {
                        contentLayout.removeAllViews();
                        contentLayout.invalidate();
                        contentLayout.setBackgroundResource(0);
                        // Levels 1 and 2 go back to the province grid with the chosen province
                        // highlighted; with no province chosen the content is left empty.
                        if (provinceList != null) {
                            provinceList.clear();
                        }
                        provinceList = AddressDao.getInstance(this).getProvinces(provinceName);
                        if (config.isItemShowCountry) {
                            provinceList.add(0, new Address("0", "全国", ""));
                        }
                        if (selectedProvince != null) {
                            highlightCityTab();
                            showProvinces(selectedProvince.getAddressCode());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2: // 县级市
                    try {
                        contentLayout.removeAllViews();
                        contentLayout.setBackgroundResource(0);
                        contentLayout.invalidate();
                        if (provinceList != null) {
                            provinceList.clear();
                        }
                        provinceList = AddressDao.getInstance(this).getProvinces(provinceName);
                        if (config.isItemShowCountry) {
                            provinceList.add(0, new Address("0", "全国", ""));
                        }
                        if (selectedProvince != null) {
                            highlightCityTab();
                            showProvinces(selectedProvince.getAddressCode());
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        } else if (id == EUExUtil.getResIdID("address_city_tv")) { // 市
            switch (currentLevel) {
                case 0:
                    if (selectedProvince == null) {
                        showToast("请选择省!");
                        return;
                    }
                    // The nationwide entry is rejected in the same way as a missing province.
                    if (selectedProvince.getAddressName().equals("全国")) {
                        showToast("请选择省!");
                        return;
                    }
                    highlightCountyTab();
                    // With a full path chosen the city grid is rebuilt here with the chosen city
                    // highlighted; otherwise loadCities does the same load and highlights
                    // selectedCity if it is set.
                    if (selectedCity != null && selectedCounty != null) {
                        try {
                            contentLayout.removeAllViews();
                            contentLayout.setBackgroundResource(0);
                            contentLayout.invalidate();
                            if (cityList != null)
                                cityList.clear();
                            cityList = AddressDao.getInstance(this).getCities(
                                    selectedProvince.getAddressCode());
                            if (config.isItemShowFullProvince)
                                cityList.add(
                                        0,
                                        new Address(selectedProvince.getAddressCode(),
                                                "全" + selectedProvince.getAddressName(),
                                                selectedProvince.getAddressBelongCode()));
                            showCities(selectedCity.getAddressCode());
                        } catch (Exception e) {
                        }
                    } else {
                        loadCities(selectedProvince);
                    }
                    break;
                case 1:
                    // Already on the city grid, so the tap only reminds the user when no city is
                    // chosen.
                    if (selectedCity == null)
                        showToast("请选择市!");
                    break;
                case 2:
                    // From the county grid back to the city grid with the current city
                    // highlighted; the county choice is kept.
                    if (selectedCity != null && selectedProvince != null) {
                        try {
                            contentLayout.removeAllViews();
                            contentLayout.setBackgroundResource(0);
                            contentLayout.invalidate();
                            if (cityList != null) {
                                cityList.clear();
                            }
                            cityList = AddressDao.getInstance(this).getCities(
                                    selectedProvince.getAddressCode());
                            if (config.isItemShowFullProvince)
                                cityList.add(0, new Address(
                                        selectedProvince.getAddressCode(), "全"
                                        + selectedProvince.getAddressName(),
                                        selectedProvince.getAddressBelongCode()));
                            highlightCountyTab();
                            showCities(selectedCity.getAddressCode());
                        } catch (Exception e) {
                        }

                    }

                    break;
            }
        } else if (id == EUExUtil.getResIdID("address_county_tv")) {// 县
            switch (currentLevel) {
                case 0:
                    // Jumping from provinces straight to counties needs both a province and a
                    // city.
                    if (selectedProvince == null) {
                        showToast("请选择省!");
                        return;
                    }
                    if (selectedCity == null) {
                        showToast("请选择市!");
                        return;
                    }
                    highlightProvinceTab();
                    loadCounties(selectedCity);
                    break;
                case 1:
                    if (selectedCity == null)
                        showToast("请选择市!");
                    else {
                        highlightProvinceTab();
                        // Both paths reload countyList for selectedCity and highlight
                        // selectedCounty when it is set.
                        if (selectedProvince != null && selectedCounty != null) {
                            try {
                                contentLayout.removeAllViews();
                                contentLayout.setBackgroundResource(0);
                                contentLayout.invalidate();
                                if (countyList != null) {
                                    countyList.clear();
                                }
                                countyList = AddressDao.getInstance(this).getCounties(selectedCity.getAddressCode());
                                if (config.isItemShowFullCity)
                                    countyList.add(
                                            0,
                                            new Address(selectedCity.getAddressCode(), "全"
                                                    + selectedCity.getAddressName(),
                                                    selectedCity.getAddressBelongCode()));
                                showCounties(selectedCounty.getAddressCode());
                            } catch (Exception e) {
                            }
                        } else
                            loadCounties(selectedCity);
                    }
                    break;
                case 2:
                    // Already on the county grid, so the tap only shows a reminder.
                    showToast("请选择区/县!");
                    break;
            }
        } else if (id == EUExUtil.getResIdID("histroy_ads01")) {
            // Each history label bumps its row's timestamp and returns "P-C-D" from the stored
            // parts; a row with empty parts yields e.g. "P--" or "P-C-". The index matches the
            // label, and labels without a row are INVISIBLE, so they take no taps.
            DBHelper.getInstance().updateHistoryAddressTimestamp(AddressHistoryConverter.convert(historyList.get(0)));
            HistoryAddress ads = historyList.get(0);
            String addresValue = ads.provinceName + "-" + ads.cityName + "-"
                    + ads.countyName;
            Intent intent = new Intent();
            intent.putExtra("value", addresValue);
            setResult(1, intent);
            finish();
        } else if (id == EUExUtil.getResIdID("histroy_ads02")) {
            HistoryAddress ads = historyList.get(1);
            DBHelper.getInstance().updateHistoryAddressTimestamp(
                    AddressHistoryConverter.convert(ads));
            String addresValue = ads.provinceName + "-" + ads.cityName + "-"
                    + ads.countyName;
            Intent intent = new Intent();
            intent.putExtra("value", addresValue);
            setResult(1, intent);
            finish();
        } else if (id == EUExUtil.getResIdID("histroy_ads03")) {
            HistoryAddress ads = historyList.get(2);
            DBHelper.getInstance().updateHistoryAddressTimestamp(AddressHistoryConverter.convert(ads));
            String addresValue = ads.provinceName + "-" + ads.cityName + "-"
                    + ads.countyName;
            Intent intent = new Intent();
            intent.putExtra("value", addresValue);
            setResult(1, intent);
            finish();
        } else if (id == EUExUtil.getResIdID("location_address_ll")) { // 系统定位
            // Location tap: one or two parts are returned as they are; three parts first try to
            // record a history row.
            if (config == null || TextUtils.isEmpty(locationAddress))
                return;
            String[] strings = locationAddress.split("-");
            switch (strings.length) {
                case 1:
                    String province = locationAddress;
                    Intent intent = new Intent();
                    intent.putExtra("value", province);
                    setResult(1, intent);
                    finish();
                    break;
                case 2:
                    String value = locationAddress;
                    Intent intent2 = new Intent();
                    intent2.putExtra("value", value);
                    setResult(1, intent2);
                    finish();
                    break;
                case 3:
                    // replace removes every 省 character from the province part before lookup; e.g.
                    // "X省-Y-Z" looks up "X", "X-Y" and "X-Y-Z", yet the result still carries the
                    // untouched "X省-Y-Z".
                    String pvalue = strings[0].replace("省", ""), cvalue = strings[1], dvalue = strings[2];

                    try {
                        Address pAddress = AddressDao.getInstance(this).getAddress(
                                pvalue);
                        Address cAddress = AddressDao.getInstance(this).getAddress(
                                pvalue + "-" + cvalue);
                        Address dAddress = AddressDao.getInstance(this).getAddress(
                                pvalue + "-" + cvalue + "-" + dvalue);
                        // A row is attempted when any of the three lookups found something; any
                        // exception is swallowed and the result is still returned, and the
                        // insert's return value is not checked here.
                        if (!(pAddress == null && cAddress == null && dAddress == null)) {
                            HistoryAddress historyAddress = new HistoryAddress();
                            historyAddress.addressType = config.address_type;
                            historyAddress.tag = config.tag;
                            historyAddress.createTime = "" + System.currentTimeMillis();
                            historyAddress.operatorId = operatorId;
                            historyAddress.cityName = cAddress.getAddressName();
                            historyAddress.cityCode = cAddress.getAddressCode();
                            historyAddress.provinceName = pAddress.getAddressName();
                            historyAddress.provinceCode = pAddress.getAddressCode();
                            historyAddress.countyName = dAddress.getAddressName();
                            historyAddress.countyCode = dAddress.getAddressCode();
                            DBHelper.getInstance().insertHistory(AddressHistoryConverter.convert(historyAddress));
                        }
                    } catch (Exception e) {
                    }
                    String value2 = locationAddress;
                    Intent intent3 = new Intent();
                    intent3.putExtra("value", value2);
                    setResult(1, intent3);
                    finish();
                    return;
            }
        } else if (id == EUExUtil.getResIdID("mBackUpLevel")) { // 返回上一级
            // Back label: levels 0 and 1 return to a province grid with no highlight, and level 2
            // returns to the city grid of the current province.
            switch (currentLevel) {
                case 0: // 省级
                    selectedCity = null;
                    selectedCounty = null;
                    selectedProvince = null;
                    resetProvinceTabs();
                    if (provinceList != null) {
                        provinceList.clear();
                    }
                    provinceList = AddressDao.getInstance(this).getProvinces(provinceName);
                    if (config.isItemShowCountry) {
                        provinceList.add(0, new Address("0", "全国", ""));
                    }
                    showProvinces("");
                    // Applied on both sides of showProvinces, so the tabs end in the reset state
                    // whatever styling showProvinces applied.
                    resetProvinceTabs();
                    break;
                // selectedProvince is kept here, though the province grid shows no highlight.
                case 1: // 地级市list-->back-->province
                    selectedCounty = null;
                    selectedCity = null;
                    if (provinceList != null) {
                        provinceList.clear();
                    }
                    provinceList = AddressDao.getInstance(this).getProvinces(provinceName);
                    if (config.isItemShowCountry) {
                        provinceList.add(0, new Address("0", "全国", ""));
                    }
                    showProvinces("");
                    resetProvinceTabs();
                    break;
                // From counties back to cities: city and county are cleared, the city label gets
                // its placeholder and the current province's cities are reloaded with nothing
                // highlighted.
                case 2: // 县级市list-->back-->city
                    selectedCounty = null;
                    selectedCity = null;
                    cityText.setText("选城市");
                    highlightCountyTab();
                    loadCities(selectedProvince);
            }
        } else if (id == EUExUtil.getResIdID("clean_history_tv")) { // 清除历史地址
            // Hides the history block and deletes the stored rows for this operator, address type
            // and tag.
            historyLayout.setVisibility(View.GONE);
            historyDivider.setVisibility(View.GONE);
            DBHelper.getInstance().cleanAllHistoryAddress(operatorId,config.address_type,config.tag);
        }
    }

    /**
     * Removes the attached grid and the background before a new grid is added; exceptions are
     * printed and ignored.
     */
    private void clearContent() {

        try {
            contentLayout.removeAllViews();
            contentLayout.setBackgroundResource(0);
            contentLayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onReservedI() {

    }

    private void onReservedJ() {

    }

    private void onReservedK() {

    }

    /**
     * Adapter over the activity's cityList, read live on every call, so replacing the list changes
     * what the next layout shows. getItemId is the position, and a null selectedCode matches no
     * cell because String.equals(null) is false.
     */
    class CityAdapter extends BaseAdapter {

        private String selectedCode;

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public Object getItem(int position) {
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private boolean firstBind = true;

        /**
         * Reuses the recycled view when one is given; both branches set the background and text
         * colour, so a recycled cell never keeps an earlier selected look.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                int layout = EUExUtil.getResLayoutID("address_grid_item");
                convertView = View.inflate(AddressActivity.this, layout, null);
            }
            TextView cityNameTv = ((TextView) convertView
                    .findViewById(EUExUtil.getResIdID("city_name_tv")));
            cityNameTv.setText(cityList.get(position).getAddressName());
            // The chosen city is drawn as selected on every bind.
            if (cityList.get(position).getAddressCode().equals(selectedCode)) {
                cityNameTv.setBackgroundResource(selectedItemBg);
                cityNameTv.setTextColor(Color.WHITE);
                firstBind = false;
            } else {
                cityNameTv.setBackgroundResource(normalItemBg);
                cityNameTv.setTextColor(getResources().getColorStateList(
                        EUExUtil.getResColorID("color_select_address")));
            }
            return convertView;
        }

        /**
         * Only stores the code; callers set it before the grid is attached, otherwise the cells
         * redraw only after notifyDataSetChanged.
         */
        public void setSelectedCode(String selectedCode) {
            this.selectedCode = selectedCode;
        }
    }

    /**
     * Same binding as CityAdapter but over provinceList; the nationwide entry has code "0", so it
     * is highlighted only when selectedCode is "0".
     */
    class ProvinceAdapter extends BaseAdapter {

        private String selectedCode;

        @Override
        public int getCount() {
            return provinceList.size();
        }

        @Override
        public Object getItem(int position) {
            return provinceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private boolean firstBind = true;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(AddressActivity.this,
                        EUExUtil.getResLayoutID("address_grid_item"), null);
            }
            TextView textName = ((TextView) convertView
                    .findViewById(EUExUtil.getResIdID("city_name_tv")));
            textName.setText(provinceList.get(position).getAddressName());
            // As in the city and county adapters, the province cell matching selectedCode is
            // drawn as selected on every bind.
            if (provinceList.get(position).getAddressCode().equals(selectedCode)) {
                textName.setBackgroundResource(selectedItemBg);
                textName.setTextColor(Color.WHITE);
                textName.invalidate();
                firstBind = false;
            } else {
                textName.setBackgroundResource(normalItemBg);
                textName.setTextColor(getResources().getColorStateList(
                        EUExUtil.getResColorID("color_select_address")));
            }
            return convertView;
        }

        public void setSelectedCode(String selectedCode) {
            this.selectedCode = selectedCode;
        }
    }

    /**
     * Same binding over countyList; when the whole-city entry sits at index 0 it carries the
     * city's code, so a highlight by that code lands on it.
     */
    class CountyAdapter extends BaseAdapter {

        private String selectedCode;

        @Override
        public int getCount() {
            return countyList.size();
        }

        @Override
        public Object getItem(int position) {
            return countyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private boolean firstBind = true;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                int layout = EUExUtil.getResLayoutID("address_grid_item");
                convertView = View.inflate(AddressActivity.this, layout, null);
            }
            TextView county_name_tv = ((TextView) convertView
                    .findViewById(EUExUtil.getResIdID("city_name_tv")));
            county_name_tv.setText(countyList.get(position).getAddressName());
            // The chosen county is drawn as selected on every bind.
            if (countyList.get(position).getAddressCode().equals(selectedCode)) {
                county_name_tv.setBackgroundResource(selectedItemBg);
                county_name_tv.setTextColor(Color.WHITE);
                county_name_tv.invalidate();
                firstBind = false;
            } else {
                county_name_tv.setBackgroundResource(normalItemBg);
                county_name_tv.setTextColor(getResources().getColorStateList(
                        EUExUtil.getResColorID("color_select_address")));
            }
            return convertView;
        }

        public void setSelectedCode(String selectedCode) {
            this.selectedCode = selectedCode;
        }
    }

    /**
     * Forwards a RESULT_OK reply that carries data as this activity's own result, copying the
     * "value" extra and setting result code 1; the search screen is the only activity started for
     * a result here. The request code is not checked, and a null intent or any other result code
     * leaves the picker open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (resultCode == RESULT_OK) {
            String value = data.getStringExtra("value");
            Intent intent2 = new Intent();
            intent2.putExtra("value", value);
            setResult(1, intent2);
            finish();
        }
    }

}
