/*
 * Lets a user publish an empty truck: they pick a start place, one or more destinations, a
 * departure time and two optional flags, then submit them together through AttentionManager2.
 * onCreate wires the views, restores the start place and any saved destinations, and builds the
 * time picker. Start and destination choices come back from the address screens through
 * onActivityResult under request codes 200 and 201. The destination list lives in endPlaceList, is
 * mirrored by the adapter, and is also kept as one comma-joined string in storage. onClick
 * validates the form and hands off to submitEmptyCar, which parses the shown text into an
 * EmptyCarInfo.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.RightCode;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.address.AddressActivity;
import com.bradeno.sdk.address.AddressConfig;
import com.bradeno.sdk.address.AddressEndActivity;
import com.bradeno.sdk.address.HistoryAddress;
import com.bradeno.sdk.trade.adapter.EndPlaceAdapter;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.base.TradeTracker;
import com.bradeno.sdk.trade.constant.TradeKeys;
import com.bradeno.sdk.trade.manager.AttentionManager2;
import com.bradeno.sdk.trade.model.listener.EndPlaceRemoveListener;
import com.bradeno.sdk.trade.model.entity.EmptyCarEndPlaceInfo;
import com.bradeno.sdk.trade.model.entity.EmptyCarInfo;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.view.ListViewForScrollView;
import com.bradeno.sdk.trade.view.OptionsPickerView;
import com.bradeno.sdk.trade.view.OptionsPickerView.OnOptionsSelectListener;
import com.bradeno.view.LJTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * Acts as its own click listener for every form row and as the EndPlaceRemoveListener the adapter
 * calls when a destination row is deleted.
 */
public class EmptyCarActivity extends BaseActivity implements View.OnClickListener, EndPlaceRemoveListener {

    private LJTitleBar titleBar;
    private ListViewForScrollView historyListView;
    private LinearLayout startSiteLayout;
    private RelativeLayout endSiteLayout;
    private LinearLayout timeChooseLayout;
    private LinearLayout backCarLayout;
    private LinearLayout lowPriceLayout;
    private TextView startSiteText;
    private TextView timeChooseText;
    private ImageView backCarIcon;
    private ImageView lowPriceIcon;
    private Button countButton;
    private String startAddressValue;
    private String startProvince;
    private String startCity;
    private String startRegion;
    /**
     * Passed to the address screens as addressConfig.tag.
     */
    private String logTag = "EmptyCarActivity.class";
    /**
     * Destinations last returned by AddressEndActivity; they are passed back to it on the next
     * launch so the earlier choice is kept, and the whole list is replaced by each request-201
     * result.
     */
    private ArrayList<HistoryAddress> selectedHistoryAddresses = new ArrayList<>();
    /**
     * Backing list of the adapter; each entry holds one destination, in the same order as the
     * comma-joined stored string, so list positions and string indexes match.
     */
    private ArrayList<EmptyCarEndPlaceInfo> endPlaceList = new ArrayList<>();
    private boolean backCarChecked;
    private boolean lowPriceChecked;
    private EndPlaceAdapter endPlaceAdapter;
    /**
     * One config object shared by the start and destination pickers; each launch rewrites
     * address_type, isShowLocationAddres and head_title, so a launch must set them itself and not
     * rely on values left by the other picker.
     */
    private AddressConfig addressConfig = new AddressConfig();
    private String gpsAddress;
    private Dialog errorDialog;
    /**
     * Rebuilt on each publish tap in onClick and then read by submitEmptyCar, so it must be filled
     * before that call.
     */
    private String endPlaceText = "";
    /**
     * First picker column; formatInputDate matches these three words at the start of the chosen
     * text, so changing them means changing that method too.
     */
    private String[] dayOptions = {"现在", "今天", "明天"};
    /**
     * Display labels for the hour column; hourValues holds the same 24 hours at the same indexes
     * and is what the listener writes into the chosen text.
     */
    private String[] hourOptions = {"00点", "01点", "02点", "03点", "04点", "05点", "06点", "07点", "08点", "09点",
            "10点", "11点", "12点", "13点", "14点", "15点", "16点", "17点", "18点", "19点",
            "20点", "21点", "22点", "23点"};

    private String[] hourValues = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    /**
     * Minute values paired by index with minuteOptions; only half-hour steps can be picked.
     */
    private String[] minuteValues = {"00", "30"};
    private String[] minuteOptions = {"00分", "30分"};

    private List<String> dayList = new ArrayList<String>();
    private List<List<String>> hourList = new ArrayList<List<String>>();
    private List<List<List<String>>> minuteList = new ArrayList<List<List<String>>>();
    private OptionsPickerView timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs first because initData and initListener dereference the view fields it
        // fills.
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("empty_car"));
        initTitle();
        initView();
        initData();
        initListener();
    }

    /**
     * Fills the shared address config with fixed display flags and a "province-city" location
     * built from the GPS string. For "A-B" the location is "A-B"; for "A" it is "A-"; with no GPS
     * it is "-". It reads gpsAddress, so it must run after initData has loaded that field.
     */
    private void initAddressConfig() {
        addressConfig.isItemShowFullProvince = true;
        addressConfig.isItemShowCountry = false;
        addressConfig.isShowHistroyAddress = true;
        addressConfig.isShowLocationAddres = false;
        addressConfig.isItemShowFullCity = true;
        addressConfig.isShowSearchAddress = true;

        String province = "";
        String city = "";
        if (!TextUtils.isEmpty(gpsAddress)) {
            String[] prov = gpsAddress.split("-");
            if (prov.length == 1) {
                province = prov[0];
            } else if (prov.length > 1) {
                province = prov[0];
                city = prov[1];
            }
        }
        addressConfig.location_address = province + "-" + city;
        addressConfig.operatorId = BradenoCommUtil.getOperId();
        addressConfig.tag = logTag;
    }

    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("empty_title"));
        titleBar.setTitle("发布空车");
    }

    /**
     * Resets the flags, attaches the adapter, restores saved destinations, picks the start-place
     * text and builds the picker and the address config.
     */
    @Override
    protected void initData() {
        backCarChecked = false;
        lowPriceChecked = false;
        endPlaceAdapter = new EndPlaceAdapter(this, endPlaceList, this);
        historyListView.setAdapter(endPlaceAdapter);

        String endPlace = AttentionManager2.getInstance().getString(TradeKeys.EMPTY_CAR_END_PLACES);
        // Saved destinations hide the empty destination row and fill the list; with none, the list
        // is hidden and the row shown.
        if (!TextUtils.isEmpty(endPlace)) {
            String[] endPlaces = endPlace.split(",");
            for (int i = 0; i < endPlaces.length; i++) {
                EmptyCarEndPlaceInfo endPlaceObj = new EmptyCarEndPlaceInfo();
                endPlaceObj.setEndPlace(endPlaces[i]);
                endPlaceList.add(endPlaceObj);
            }
            endPlaceAdapter.replaceAll(endPlaceList);
            endSiteLayout.setVisibility(View.GONE);
        } else {
            historyListView.setVisibility(View.GONE);
            endSiteLayout.setVisibility(View.VISIBLE);
        }

        gpsAddress = SaveDataGlobal.getString("gpsLocationAddress", "");
        // Local name shadows the startCity field; the field is set only through this.startCity
        // below.
        String startCity = AttentionManager2.getInstance().getString(TradeKeys.EMPTY_CAR_START_PLACE);
        // GPS takes priority over the start place saved at the last publish; "A-B" shows "A-B" and
        // sets both fields, while a single part sets only the province.
        if (StringUtils.isNotEmpty(gpsAddress)) {
            String[] gpsCityArray = gpsAddress.split("-");
            if (gpsCityArray.length == 1) {
                startProvince = gpsCityArray[0];
                startSiteText.setText(startProvince);
            } else if (gpsCityArray.length > 1) {
                startProvince = gpsCityArray[0];
                this.startCity = gpsCityArray[1];
                startSiteText.setText(startProvince+"-"+this.startCity);
            }

        } else if (StringUtils.isNotEmpty(startCity)) {
            startSiteText.setText(startCity);
        } else {
            startSiteText.setText("");
        }

        // Called here and not in onCreate because it needs the gpsAddress read just above.
        initAddressConfig();
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any destination row opens the same multi-select screen as the empty
                // destination row, with the current selection.
                if (!AppUtil.clickFilter()) {
                    addressConfig.address_type = "1";
                    addressConfig.isShowLocationAddres = false;
                    addressConfig.head_title = "选择目的地";
                    AddressEndActivity.start(EmptyCarActivity.this, addressConfig, 201, selectedHistoryAddresses);
                }
            }
        });

        initTimePicker();
    }

    @Override
    protected void initListener() {
        endSiteLayout.setOnClickListener(this);
        startSiteLayout.setOnClickListener(this);
        countButton.setOnClickListener(this);
        timeChooseLayout.setOnClickListener(this);
        backCarLayout.setOnClickListener(this);
        lowPriceLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        historyListView = (ListViewForScrollView) findView(EUExUtil.getResIdID("empty_history"));
        startSiteLayout = (LinearLayout) findView(EUExUtil.getResIdID("start_site_ll"));
        endSiteLayout = (RelativeLayout) findView(EUExUtil.getResIdID("end_site_ll"));
        startSiteText = (TextView) findView(EUExUtil.getResIdID("start_site_tv"));

        countButton = (Button) findView(EUExUtil.getResIdID("count_btn"));

        timeChooseLayout = (LinearLayout) findView(EUExUtil.getResIdID("ll_time_choose"));
        timeChooseText = (TextView) findView(EUExUtil.getResIdID("tv_time_choose"));

        backCarLayout = (LinearLayout) findView(EUExUtil.getResIdID("back_car"));
        lowPriceLayout = (LinearLayout) findView(EUExUtil.getResIdID("low_price"));

        backCarIcon = (ImageView) findView(EUExUtil.getResIdID("iv_back_car"));
        lowPriceIcon = (ImageView) findView(EUExUtil.getResIdID("iv_low_price"));
    }

    /**
     * Dispatches by comparing the view id with ids resolved by name at runtime; they are not
     * compile-time constants, so an if chain is used in place of a switch.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (EUExUtil.getResIdID("back_car") == id) {
            //判断是否点击了回程车
            if (backCarChecked) {
                backCarChecked = false;
                backCarIcon.setImageResource(EUExUtil.getResDrawableID("moudle_unchoose"));
            } else {
                backCarIcon.setImageResource(EUExUtil.getResDrawableID("moudle_choose"));
                backCarChecked = true;
            }
        } else if (EUExUtil.getResIdID("low_price") == id) {
            if (lowPriceChecked) {
                lowPriceIcon.setImageResource(EUExUtil.getResDrawableID("moudle_unchoose"));
                lowPriceChecked = false;
            } else {
                lowPriceIcon.setImageResource(EUExUtil.getResDrawableID("moudle_choose"));
                lowPriceChecked = true;
            }
        } else if (EUExUtil.getResIdID("start_site_ll") == id) {
            // clickFilter returning true drops the tap, so repeated taps cannot open the picker
            // twice.
            if (!AppUtil.clickFilter()) {
                addressConfig.address_type = "0";
                addressConfig.isShowLocationAddres = true;
                addressConfig.head_title = "选择起始地";
                String province = "";
                String city = "";
                // Recomputes the location from GPS because the config may still hold values from
                // the destination launch.
                if (StringUtils.isNotEmpty(gpsAddress)) {
                    String[] gpsCityArray = gpsAddress.split("-");
                    if (gpsCityArray.length == 1) {
                        province = gpsCityArray[0];
                    } else if (gpsCityArray.length > 1) {
                        province = gpsCityArray[0];
                        city = gpsCityArray[1];
                    }
                }
                addressConfig.location_address = province + "-" + city;
                // Tells the picker whether a start place is already shown.
                addressConfig.isHaveAddressGoto = !TextUtils.isEmpty(startSiteText.getText().toString());
                AddressActivity.start(this, addressConfig, 200);
            }

        } else if (EUExUtil.getResIdID("end_site_ll") == id) {
            if (!AppUtil.clickFilter()) {
                addressConfig.address_type = "1";
                addressConfig.isShowLocationAddres = false;
                addressConfig.head_title = "选择目的地";
                AddressEndActivity.start(this, addressConfig, 201, selectedHistoryAddresses);
            }
        } else if (EUExUtil.getResIdID("count_btn") == id) {
            if (!AppUtil.clickFilter()) {
                TradeTracker.beginEvent("trade_publish_empty_car");
                onEvent("publishEmptyCarBtn", "发布空车");
                String start = startSiteText.getText().toString().trim();
                AttentionManager2.getInstance().putString(TradeKeys.EMPTY_CAR_START_PLACE, start);
                if (TextUtils.isEmpty(start)) {
                    showToast("起始地不能为空！");
                } else {
                    endPlaceText = "";
                    // Joins destinations with a leading comma and then cuts the first character:
                    // entries "A" and "B" give ",A,B" and then "A,B".
                    if (endPlaceList != null && endPlaceList.size() > 0) {
                        for (int i = 0; i < endPlaceList.size(); i++) {
                            EmptyCarEndPlaceInfo endPlaceInfo = endPlaceList.get(i);
                            endPlaceText += "," + endPlaceInfo.getEndPlace();
                        }
                        if (!TextUtils.isEmpty(endPlaceText)) {
                            endPlaceText = endPlaceText.substring(1, endPlaceText.length());
                        }

                    }

                    if (TextUtils.isEmpty(endPlaceText)) {
                        showToast("目的地不能为空！");
                    } else {

                        submitEmptyCar();
                    }
                }
            }
        } else if (EUExUtil.getResIdID("ll_time_choose") == id) {
            // timePicker is built in initData, which onCreate runs before any click can arrive.
            timePicker.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 1) {
            switch (requestCode) {
                case 200:
                    // Start-place result arrives as a dash-joined string of up to three parts; a
                    // missing value is treated as "".
                    startAddressValue = data.getStringExtra("value");
                    if (startAddressValue == null) {
                        startAddressValue = "";
                    }
                    LogUtil.e("start_site=" + startAddressValue);
                    // The whole-country value is shown as its first word and clears all three
                    // start fields.
                    if (startAddressValue.equals("全国--")) {
                        startSiteText.setText("全国");
                        this.startProvince = "";
                        startCity = "";
                        startRegion = "";
                        return;
                    }
                    // A trailing dash is cut before display, so "A-B-" is shown as "A-B" and
                    // parsed as province A and city B. Four or more parts leave the text and
                    // fields as they were.
                    if (!TextUtils.isEmpty(startAddressValue) && startAddressValue.endsWith("-")) {
                        startAddressValue = startAddressValue.substring(0, startAddressValue.length() - 1);
                    }

                    if (!TextUtils.isEmpty(startAddressValue)) {
                        String[] temp = startAddressValue.split("-");
                        if (temp.length == 1) {
                            startSiteText.setText(temp[0]);
                            this.startProvince = temp[0];
                            this.startCity = "";
                            startRegion = "";
                        } else if (temp.length == 2) {
                            startSiteText.setText(startAddressValue);
                            this.startProvince = temp[0];
                            this.startCity = temp[1];
                            startRegion = "";
                        } else if (temp.length == 3) {
                            startSiteText.setText(startAddressValue);
                            this.startProvince = temp[0];
                            this.startCity = temp[1];
                            this.startRegion = temp[2];
                        }
                    } else {
                        startSiteText.setText(startAddressValue);
                    }
                    break;
                case 201:
                    // Destination result: the returned addresses are joined by name and then split
                    // again to rebuild endPlaceList, so two items "A" and "B" give "A,B" and two
                    // rows.
                    selectedHistoryAddresses = data.getParcelableArrayListExtra("check_address_list");
                    endPlaceList.clear();
                    if (selectedHistoryAddresses != null && selectedHistoryAddresses.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < selectedHistoryAddresses.size(); ++i) {
                            HistoryAddress item = selectedHistoryAddresses.get(i);
                            if (null != item) {
                                String joinedName = item.getJoinedName();
                                if (!TextUtils.isEmpty(joinedName)) {
                                    sb.append(joinedName);
                                }
                                // A comma goes after every non-null item but the last, even when
                                // its joined name is empty.
                                if (i != (selectedHistoryAddresses.size() - 1)) {
                                    sb.append(",");
                                }
                            }
                        }
                        String endPlace = sb.toString();
                        String[] place = endPlace.split(",");
                        for (int i = 0; i < place.length; i++) {
                            EmptyCarEndPlaceInfo endPlaceObj = new EmptyCarEndPlaceInfo();
                            endPlaceObj.setEndPlace(place[i]);
                            endPlaceList.add(endPlaceObj);
                        }
                        endPlaceAdapter.replaceAll(endPlaceList);
                        endSiteLayout.setVisibility(View.GONE);
                        historyListView.setVisibility(View.VISIBLE);
                        // Stores the joined string, the format removeEndPlace later reads and
                        // splits by index.
                        SaveDataGlobal.putString(TradeKeys.EMPTY_CAR_END_PLACES, endPlace);
                    } else {
                        endPlaceAdapter.replaceAll(endPlaceList);
                        historyListView.setVisibility(View.GONE);
                        endSiteLayout.setVisibility(View.VISIBLE);
                        SaveDataGlobal.putString(TradeKeys.EMPTY_CAR_END_PLACES, "");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Builds the request from the text shown on screen, not from the start fields set by
     * onActivityResult; the locals shadow those fields. "A-B-C" fills province, city and region;
     * more than three parts leave all three empty.
     */
    private void submitEmptyCar() {

        String startProvince = "";
        String startCity = "";
        String startRegionVal = "";
        String start = startSiteText.getText().toString().trim();
        String[] startArray = start.split("-");
        if (startArray.length == 1) {
            startProvince = startArray[0];
        } else if (startArray.length == 2) {
            startProvince = startArray[0];
            startCity = startArray[1];
        } else if (startArray.length == 3) {
            startProvince = startArray[0];
            startCity = startArray[1];
            startRegionVal = startArray[2];
        }


        String time = timeChooseText.getText().toString().trim();
        EmptyCarInfo carInfo = new EmptyCarInfo();
        carInfo.setFromprovince(startProvince);
        carInfo.setFromcity(startCity);
        carInfo.setFromregion(startRegionVal);
        // Destinations come from endPlaceText as rebuilt by onClick just before this call.
        carInfo.setToaddress(endPlaceText);
        carInfo.setInputdate(formatInputDate(time));
        carInfo.setRemark(buildRemarkCode());
        showProgressDialog("正在努力请求中", null);
        // The progress dialog is dismissed on both success and failure, and the tracking event
        // begun in onClick is ended on both.
        AttentionManager2.getInstance().publishEmptyCar(carInfo, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object object) {
                dismissProgressDialog();
                TradeTracker.endEvent("trade_publish_empty_car");
                // On success the right code is updated, the returned object's text is shown, and
                // the screen closes with RESULT_OK.
                AuthRight.getInstance().update(0, RightCode.GOODS_FABUKONGCHE, null);
                showToast(object.toString());
                Intent intent = new Intent();

                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onException(int errorcode, String errorMsg) {
                TradeTracker.endEvent("trade_publish_empty_car");
                dismissProgressDialog();
                // Code 4001 shows a modal dialog and 1002 a toast; any other code shows nothing
                // after the progress dialog closes.
                if (errorcode == 4001) {
                    showErrorDialog(errorMsg);
                } else if (errorcode == 1002) {
                    showToast(errorMsg);
                }
            }
        });

    }

    /**
     * Shows the message in a dialog that only its confirm button can close, since back and outside
     * taps are disabled.
     */
    private void showErrorDialog(String msg) {

        errorDialog = new Dialog(this, EUExUtil.getResStyleID("pauseDialog"));
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        View errorDialogView = LayoutInflater.from(this).inflate(EUExUtil.getResLayoutID("publish_goods_dialog"), null);
        errorDialog.setContentView(errorDialogView);

        TextView noticeTv = (TextView) errorDialogView.findViewById(EUExUtil.getResIdID("login_tip"));
        TextView sureBtn = (TextView) errorDialogView.findViewById(EUExUtil.getResIdID("make_sure"));
        noticeTv.setText(msg);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });

        Window dialogWindow = errorDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is 80% of the display width, e.g. 1080 pixels gives 864.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        errorDialog.show();
    }

    @Override
    public void removeEndPlace(int position) {

        String endPlace = SaveDataGlobal.getString(TradeKeys.EMPTY_CAR_END_PLACES, "");
        endPlaceList.clear();
        String endPlaceYouLiked = "";
        if (!TextUtils.isEmpty(endPlace)) {
            String[] endPlaces = endPlace.split(",");
            for (int i = 0; i < endPlaces.length; i++) {
                EmptyCarEndPlaceInfo endPlaceObj = new EmptyCarEndPlaceInfo();
                if (i != position) {
                    endPlaceObj.setEndPlace(endPlaces[i]);
                    endPlaceList.add(endPlaceObj);
                    endPlaceYouLiked += "," + endPlaces[i];
                }
            }
            if (!TextUtils.isEmpty(endPlaceYouLiked)) {
                endPlaceYouLiked = endPlaceYouLiked.substring(1, endPlaceYouLiked.length());
            }
            SaveDataGlobal.putString(TradeKeys.EMPTY_CAR_END_PLACES, endPlaceYouLiked);
            if (endPlaceList.size() < 1) {
                historyListView.setVisibility(View.GONE);
                endSiteLayout.setVisibility(View.VISIBLE);
            }
            // The same index is dropped from the selection passed to the destination picker,
            // keeping it in step with the rows.
            if (selectedHistoryAddresses.size() > position) {
                selectedHistoryAddresses.remove(position);
            }
            endPlaceAdapter.replaceAll(endPlaceList);

        }
    }

    /**
     * Builds a three-column picker whose hour and minute columns each hold one shared list, so the
     * choices do not depend on the day chosen.
     */
    private void initTimePicker() {
        timePicker = new OptionsPickerView(this, false);

        dayList = Arrays.asList(dayOptions);
        List<String> hoursOption = Arrays.asList(hourOptions);
        hourList.add(hoursOption);

        List<String> minuteOption = Arrays.asList(minuteOptions);
        final List<String> minuteValueOption = Arrays.asList(minuteValues);
        List<List<String>> minuteOptionList = new ArrayList<List<String>>();
        minuteOptionList.add(minuteOption);
        minuteList.add(minuteOptionList);

        final List<String> hourValueOption = Arrays.asList(hourValues);

        // The value lists are passed along with the labels; the listener below reads selected
        // indexes into the value lists.
        timePicker.setLabelLists(dayList, hourValueOption, minuteValueOption);
        timePicker.setItems(dayList, hourList, minuteList);
        timePicker.setPicker(dayList, hourList, minuteList, false);

        timePicker.setTitle("时间");
        timePicker.setCyclic(false);
        timePicker.adjustTimeSelection();

        timePicker.setOnOptionsSelectListener(new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelected(int options1, int option2, int option3) {

                // Builds "today 09:30" style text from the indexes; for day 1, hour 9 and minute 1
                // the result is the second day word followed by " 09:30". The first day word is
                // written alone.
                String dayText = dayList.get(options1);
                String hourText = hourValueOption.get(option2);
                String minuteText = minuteValueOption.get(option3);
                String timeText = dayText;
                if (!"现在".equals(dayText)) {
                    timeText = dayText + " " + hourText + ":" + minuteText;
                }

                timeChooseText.setText(timeText);
            }
        });

    }

    /**
     * Turns the picker text into a date-time string. Tomorrow becomes "yyyy-MM-dd HH:mm:00" with
     * the date one day ahead; today puts DateAction.getDate in place of the word and adds ":00";
     * now uses DateAction.getDateTime. Empty or unmatched text returns "".
     */
    private String formatInputDate(String time) {
        if (!TextUtils.isEmpty(time)) {
            // Maps any hour label suffix to a colon; text written by the picker already uses a
            // colon.
            String formatDate = time.replace("点", ":");
            if (formatDate.startsWith("明天")) {
                //获得时间实例
                Date d = new Date();
                Calendar gc = new GregorianCalendar();
                gc.setTime(d);

                //加一天,实现增加天
                gc.add(Calendar.DAY_OF_MONTH, +1);
                d = gc.getTime();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = format.format(d);
                formatDate = formatDate.replace("明天", dateStr) + ":00";
                return formatDate;
            } else {
                String today = DateAction.getDate();
                if (formatDate.startsWith("现在")) {
                    return DateAction.getDateTime();
                } else if (formatDate.startsWith("今天")) {
                    formatDate = formatDate.replace("今天", today) + ":00";
                    return formatDate;
                }
            }
        }


        return "";
    }

    /**
     * Encodes the two flags as "2" for the return-trip flag, "3" for the low-price flag, "2,3" for
     * both, and "" for neither.
     */
    private String buildRemarkCode() {
        String result = "";
        if (backCarChecked && this.lowPriceChecked) {
            result = "2,3";
        } else {
            if (backCarChecked) {
                result = "2";
            }
            if (lowPriceChecked) {
                result = "3";
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
