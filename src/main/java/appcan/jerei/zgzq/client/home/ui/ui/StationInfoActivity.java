/*
 * Shows one service station's detail screen. The station id from the launching intent drives a
 * station load through CreMachinePresenter, and its result fills a header view that sits above a
 * comment list. That load in turn starts a comment load through EvaluatePresenter. Pull-to-refresh
 * repeats the station load, and load-more fetches further comment pages. Buttons in the header
 * open a chat web page, a dial confirmation, the repair flow, the service record page or the
 * navigation dialog. Those handlers read the station saved by the latest successful load, and
 * every presenter call uses machineId.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import appcan.jerei.base.https.BaseListResponse;
import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.cre.presenter.CreMachinePresenter;
import appcan.jerei.zgzq.client.cre.presenter.EvaluatePresenter;
import appcan.jerei.zgzq.client.cre.view.CreMachineView;
import appcan.jerei.zgzq.client.cre.view.EvaluateListView;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.ui.PopCar916Activity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.home.ui.adapter.CommentDataAdapter;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.manager.MenuManager;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.utils.CustomMapDialog;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.views.ScoreRatingBar;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.StationComment;
import com.melrevan.widget.TemplateTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for both presenters, so station, collect and comment results arrive through the
 * callbacks at the end of the class.
 */
public class StationInfoActivity extends BaseActivity implements CreMachineView, EvaluateListView, View.OnClickListener {
    private static final String TAG = "StationInfoActivity";

    /**
     * Base address of the chat page; jumpToIMChat appends the user query to it when someone is
     * logged in.
     */
    private static final String IM_CHAT_URL = "https://im.example:30000/IM/MobileNew/index.html";

    private CreMachinePresenter machinePresenter;
    private EvaluatePresenter evaluatePresenter;
    /**
     * Station id read from the "id" extra; 0 when absent, and any value of 0 or below skips all
     * station loading.
     */
    private int machineId;

    private TextView tvStationName, tvStationLevel, tvAddress,
            tvDistance, tvConsultBtn, tvTelBtn, tvRepairNum, tvRecordNum, tvServiceLevel, tvHotlineNumber, tvCommentNum;

    private ScoreRatingBar scoreRatingBar;
    private TagFlowLayout tagFlowMainWork, tagFlowStrengthen;
    private Banner banner;
    private View llRepair, llRecord, headerView, ivIsHome;
    private LinearLayout popupLayout;
    private PopupWindow navigationPopup;
    private View parentView;

    private TextView tvBannerIndicator;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView commentRecyclerView;
    private CommentDataAdapter commentAdapter;
    /**
     * Drawable shown as the title bar's collect action; set from the station's collect flag and
     * again after each collect toggle.
     */
    private int collectIconResId;
    /**
     * Null until the first non-null loadStationInfo result; the phone, repair and navigation
     * handlers read it.
     */
    private CreStation stationInfo;
    private double latitude, longitude;

    private TemplateTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_info);
        TextColor.TextColorTong(this, true);

        // Presenters must exist before loadStationData uses them. initView must run before
        // initListener, because initListener reaches into commentAdapter's load-more module.
        initPresenter();
        getIntentData();
        initView();
        initListener();
        loadStationData();
    }

    private void initPresenter() {
        machinePresenter = new CreMachinePresenter(this);
        evaluatePresenter = new EvaluatePresenter(this);
    }

    private void getIntentData() {
        machineId = getIntent().getIntExtra("id", 0);
    }

    private void initView() {
        parentView = findViewById(R.id.ll_box);

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        commentRecyclerView = findViewById(R.id.recycler_reviews);
        titleBar = findViewById(R.id.bar);

        // 设置RecyclerView的布局管理器
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 获取并设置头部View
        initCommentHeaderView();
        // Only the item layout is given here; the header is attached in loadStationInfo, so the
        // list starts empty.
        commentAdapter = new CommentDataAdapter(R.layout.item_station_comment);
        commentRecyclerView.setAdapter(commentAdapter);
    }

    private void initCommentHeaderView() {
        // The header is inflated with the RecyclerView's parent only to resolve layout params, and
        // is not attached. It is added to the adapter later, on the first station result.
        headerView = LayoutInflater.from(this).inflate(R.layout.station_header, (ViewGroup) commentRecyclerView.getParent(), false);
        tvStationName = headerView.findViewById(R.id.stationName);
        tvStationLevel = headerView.findViewById(R.id.stationLevel);
        tvAddress = headerView.findViewById(R.id.addr);
        tvDistance = headerView.findViewById(R.id.distance);
        tvConsultBtn = headerView.findViewById(R.id.zixunBtn);
        tvTelBtn = headerView.findViewById(R.id.telBtn);
        llRepair = headerView.findViewById(R.id.repairLin);
        llRecord = headerView.findViewById(R.id.recordLin);
        tvRepairNum = headerView.findViewById(R.id.repairNum);
        tvRecordNum = headerView.findViewById(R.id.recordNum);
        banner = headerView.findViewById(R.id.banner);
        tvServiceLevel = headerView.findViewById(R.id.service_level);
        scoreRatingBar = headerView.findViewById(R.id.score_rating_bar);
        tagFlowMainWork = headerView.findViewById(R.id.id_flowlayout_labs);
        tagFlowStrengthen = headerView.findViewById(R.id.id_flowlayout_strengthen);
        tvHotlineNumber = headerView.findViewById(R.id.tv_hotline_number);
        tvCommentNum = headerView.findViewById(R.id.tv_comment_num);
        tvBannerIndicator = headerView.findViewById(R.id.tv_indicator);
        ivIsHome = headerView.findViewById(R.id.iv_is_home);

        // 设置监听
        tvConsultBtn.setOnClickListener(this);
        tvTelBtn.setOnClickListener(this);
        llRepair.setOnClickListener(this);
        llRecord.setOnClickListener(this);
        headerView.findViewById(R.id.stalocBtn).setOnClickListener(this);
    }

    private void initListener() {
        // Repeats loadStationData's two steps. The refresh indicator is stopped in
        // loadStationInfo, either by a null result or when the header is already present.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (machineId > 0) {
                BaiduMapHelper.startLocation(getApplicationContext());
                machinePresenter.loadStationInfo(machineId);
            }
        });
        // Further pages come back through loadMoreEvaluateList or loadMoreComplete.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(
                () -> evaluatePresenter.loadMoreCommentList(machineId)
        );
    }

    private void loadStationData() {
        if (machineId > 0) {
            BaiduMapHelper.startLocation(getApplicationContext());
            machinePresenter.loadStationInfo(machineId);
        }
    }

    /**
     * Sizes the banner from the screen width: on a 1080-pixel-wide screen the height becomes
     * (int)(1080 * 0.6) = 648 pixels.
     */
    private void initBanner(List<Object> listCarousels) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (outMetrics.widthPixels * 0.6);
        banner.setLayoutParams(layoutParams);

        // With no images the indicator's visibility is not changed here, so it keeps whatever
        // state the layout or a previous load left.
        if (listCarousels.size() > 0) {
            tvBannerIndicator.setVisibility(View.VISIBLE);
            tvBannerIndicator.setText("1/" + listCarousels.size() + "张");
        }

        // Images rotate on their own every 5000 ms, and each image is drawn by
        // StationInfoGlideImageLoader.
        banner.setBannerStyle(0)
                .setImages(listCarousels)
                .setImageLoader(new StationInfoActivity.StationInfoGlideImageLoader())
                .isAutoPlay(true)
                .setDelayTime(5000)
                .setIndicatorGravity(7)
                .setOnBannerListener(position -> {

                }).start();
        // The list is captured by this listener, so the total in the text always matches the
        // images given to this banner.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page index is zero-based, so selecting index 2 of 5 images shows "3/5张".
                tvBannerIndicator.setText((i + 1) + "/" + listCarousels.size() + "张");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Banner image loader that hands any path object to Glide, falls back to a placeholder
     * drawable on error, and stretches each image to fill its view.
     */
    class StationInfoGlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).error(R.drawable.fujianzanwu).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
    }

    private void initMainWorkTag(String labels) {
        // A null label string becomes "", which splits into one empty element, so one empty tag is
        // shown. Input "A,B" gives two tags.
        final String[] lables = (labels == null ? "" : labels).split(",");

        TagAdapter adapter = new TagAdapter<String>(Arrays.asList(lables)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(StationInfoActivity.this).inflate(R.layout.item_main_work, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowMainWork.setAdapter(adapter);

        // Returning false leaves tag clicks unconsumed.
        tagFlowMainWork.setOnTagClickListener((view, position, parent) -> {

            return false;
        });
    }

    private void initStrengthenTag(CreStation creStation) {
        // The home icon is shown only when the flag is exactly "是"; null or any other value hides
        // it.
        if (TextUtils.equals(creStation.getIsHomeFlag(), "是")) {
            ivIsHome.setVisibility(View.VISIBLE);
        } else {
            ivIsHome.setVisibility(View.GONE);
        }
        // 去除所有空格
        String str = buildStrengthenServiceStr(creStation);
        // Whitespace is removed from the whole string, including spaces inside label text, before
        // it is split into tags.
        String cleanedStr = str.replaceAll("\\s+", "");
        // String.split drops trailing empty strings, so the "#,#" that ends most entries adds no
        // empty tag.
        final String[] lables = cleanedStr.split("#,#");

        TagAdapter adapter = new TagAdapter<String>(Arrays.asList(lables)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // A "#123#" token becomes a full-width, zero-height view that fills its row, so
                // the tags after it start on a new row.
                if ("#123#".equals(s)) {
                    View spaceView = new View(parent.getContext());
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    spaceView.setLayoutParams(layoutParams);
                    return spaceView;
                } else {
                    TextView tv = (TextView) LayoutInflater.from(StationInfoActivity.this).inflate(R.layout.item_main_work, parent, false);
                    // Feature tags use 13sp text; main-work tags keep the item layout's size.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tv.setText(s);
                    return tv;
                }
            }
        };
        tagFlowStrengthen.setAdapter(adapter);

        tagFlowStrengthen.setOnTagClickListener((view, position, parent) -> {
            return false;
        });
    }

    /**
     * Joins tag texts with "#,#" and puts "#123#" spacer tokens between groups. For example,
     * station type "A", new-energy repair "是" and wheel alignment "是", with the technician flag
     * not "否", gives "A#,##123##,#新能源维修：是#,##123##,#四轮定位：是#,#". That string splits into A, spacer,
     * repair entry, spacer, alignment entry.
     */
    private String buildStrengthenServiceStr(CreStation creStation) {
        StringBuilder builder = new StringBuilder();
        // A whitespace-stripped value of "否" hides both third-group entries; null, empty or any
        // other value lets them show.
        String isPowerCapability = cleanValue(creStation.getSeniorTechnicianFlag());
        String addStationTypeFlag = cleanValue(creStation.getStationType());
        String addNewEnergyRepair = creStation.getNewEnergyRepairFlag();
        String addNewEnergyCapability = creStation.getNewEnergyCapability();
        String addNewEnergyBrand = creStation.getNewEnergyBrand();
        String addWheelAlignmentFlag = creStation.getWheelAlignmentFlag();
        String airbotRepairFlag = creStation.getAirbotRepairFlag();
        // 第一部分
        if (!TextUtils.isEmpty(addStationTypeFlag)) {
            builder.append(addStationTypeFlag);
            builder.append("#,#");
            builder.append("#123#");
            builder.append("#,#");
        }
        // 第二部分
        if (!TextUtils.isEmpty(addNewEnergyRepair)) {
            builder.append("新能源维修：");
            builder.append(cleanValue(addNewEnergyRepair));
            builder.append("#,#");
        }
        if (!TextUtils.isEmpty(addNewEnergyCapability)) {
            builder.append("新能源维修能力：");
            builder.append(cleanValue(addNewEnergyCapability));
            builder.append("#,#");
        }
        if (!TextUtils.isEmpty(addNewEnergyBrand)) {
            builder.append("新能源大总成品牌：");
            builder.append(cleanValue(addNewEnergyBrand));
            builder.append("#,#");
        }

        // 第三部分
        if (!TextUtils.isEmpty(builder)) {
            builder.append("#123#");
            builder.append("#,#");
        }
        if (!TextUtils.isEmpty(addWheelAlignmentFlag) && !TextUtils.equals(isPowerCapability, "否")) {
            builder.append("四轮定位：");
            builder.append(cleanValue(addWheelAlignmentFlag));
            builder.append("#,#");
        }
        if (!TextUtils.isEmpty(airbotRepairFlag) && !TextUtils.equals(isPowerCapability, "否")) {
            builder.append("气瓶维修：");
            builder.append(cleanValue(airbotRepairFlag));
        }
        return builder.toString();
    }

    /**
     * Returns "" for null; otherwise returns the value's text with all whitespace removed.
     */
    private String cleanValue(Object value) {
        return value != null ? value.toString().replaceAll("\\s+", "") : "";
    }

    /**
     * Prefers the landline value. Otherwise it takes the part of the mobile field before the first
     * space, so "A B" gives "A". A null station gives "".
     */
    private String getTelephone(CreStation creStation) {
        if (creStation == null) {
            return "";
        }
        if (!TextUtils.isEmpty(creStation.getTelephone())) {
            return creStation.getTelephone();
        } else if (!TextUtils.isEmpty(creStation.getMobile())) {
            String[] split = creStation.getMobile().split(" ");
            if (split.length > 0) {
                return split[0];
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Any package the manager cannot find raises NameNotFoundException, which is reported as
     * false.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Without a logged-in user, the bare chat URL is opened. Otherwise UID is the user's mobile
     * number, and NAME is the real name, falling back to the nickname. Both values are URL-encoded
     * before they are appended.
     */
    private void jumpToIMChat() {
        Intent intent = new Intent(this, WebActivity2.class);
        String chatUrl = IM_CHAT_URL;
        UserModel userModel = CommBiz.instance().loginMember();
        if (userModel != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(IM_CHAT_URL);
            sb.append("?");
            sb.append("UID=");
            sb.append(Uri.encode(MyApplication.user.getMobile()));
            sb.append("&");
            sb.append("NAME=");
            String name = TextUtils.isEmpty(userModel.getRealName()) ? userModel.getNickName() : userModel.getRealName();
            sb.append(Uri.encode(name));
            chatUrl = sb.toString();
        }
        // WebActivity2 reads the page address from the "url" extra, as jumpToServiceRecord also
        // relies on.
        intent.putExtra("url", chatUrl);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. Checking resolveActivity first
     * avoids starting an intent that no app can handle, and shows a toast instead.
     */
    private void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "无法找到电话应用来拨打电话", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the header views that were given this listener in
        // initCommentHeaderView.
        int id = view.getId();
        if (id == R.id.zixunBtn) {// 咨询
            jumpToIMChat();

            // 打电话
        } else if (id == R.id.telBtn) {
            // Before a station has loaded, stationInfo is null, getTelephone returns "", and only
            // the toast appears.
            final String telephone = getTelephone(stationInfo);
            if (TextUtils.isEmpty(telephone)) {
                Toast.makeText(this, "暂无座机号码", Toast.LENGTH_LONG).show();
                return;
            }

            showCallDialog(telephone);

        } else if (id == R.id.repairLin) {
            handleRepairClick();

        } else if (id == R.id.recordLin) {
            jumpToServiceRecord();

        } else if (id == R.id.stalocBtn) {
            // 导航
            CustomMapDialog mapDialog = new CustomMapDialog(this, stationInfo);

        }
    }

    /**
     * Only the confirm button dials; the cancel button has no listener, so it just dismisses the
     * dialog.
     */
    private void showCallDialog(String phone) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否拨打电话：" + phone)
                .setPositiveButton("确认", (dialog, which) -> dialPhone(phone))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A perfect value of 0 goes to the repair flow after a menu permission check, with "isFirst"
     * set to true. Any other value opens the bind-car dialog, passing true only when the value is
     * 2.
     */
    private void handleRepairClick() {
        // 获取当前用户的idperfect
        JRLogUtils.d(TAG, "repairLin :" + MyApplication.getInstance().getIsperfect());

        int idperfect = MyApplication.getInstance().getIsperfect();
        if (idperfect == 0) {
            // 验证菜单权限后执行操作
            boolean hasPermission = MenuManager.getInstance().checkMenu(this, "一键报修");
            if (hasPermission) {
                // 执行一键报修逻辑
                Intent repair = getRepairIntent();
                repair.putExtra("isFirst", true);
                startActivity(repair);
            }

        } else {
            initCar(idperfect == 2);
        }
    }

    /**
     * With a current car, the submit screen receives a StationEntity built from the loaded
     * station, with bName as its number, plus the selected car. Without one, the car registration
     * screen opens.
     */
    private Intent getRepairIntent() {
        Intent repair;
        if (MyApplication.getCar() != null) {
            StationEntity stationEntity = new StationEntity();
            stationEntity.setId(stationInfo.getId());
            stationEntity.setName(stationInfo.getName());
            stationEntity.setNo(stationInfo.getbName());
            repair = new Intent(this, RepairSubmit916Activity.class);
            repair.putExtra("StationEntity", stationEntity);
            repair.putExtra("currentCar", CarManager.getInstance().getSelectedCar());
        } else {// 指定门店的车辆注册
            repair = new Intent(this, PopCar916Activity.class);
        }
        return repair;
    }

    /**
     * The record page receives flag=0 and the user's getUsern value as query parameters.
     */
    private void jumpToServiceRecord() {
        Intent intent = new Intent(this, WebActivity2.class);
        intent.putExtra("url", UrlH5.H5service_order_list
                + "?flag=0&mobile=" + MyApplication.user.getUsern());
        startActivity(intent);
    }

    private void initCar(boolean goEvent) {
        DialogManager.showBindCarDialog(this, goEvent);
    }

    @Override
    protected void onDestroy() {
        // Stops the location updates started by loadStationData and by each refresh.
        super.onDestroy();
        BaiduMapHelper.stopLocation();
    }

    @Override
    public void getSharePic(String photo) {
    }

    @Override
    public void success(String msg) {
        showMessage(msg);
        String selectResId = "取消";
        if (msg.contains(selectResId)) {
            collectIconResId = R.drawable.shoucang_noselect;
        } else {
            collectIconResId = R.drawable.shoucang_select;
        }
        titleBar.setMoreImgAction(collectIconResId, view -> machinePresenter.collectservice(machineId));
    }

    @Override
    public void loadStationInfo(CreStation creStation) {
        // A null result only stops the refresh indicator; the previously shown station and
        // stationInfo are kept.
        if (creStation == null) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        this.stationInfo = creStation;
        Log.v("stainzsj", new Gson().toJson(creStation));
        // The first result attaches the header. Later results, such as from a refresh, find it
        // already attached and close the refresh indicator.
        if (commentAdapter.getHeaderLayoutCount() == 0) {
            commentAdapter.addHeaderView(headerView);
        } else {
            smartRefreshLayout.finishRefresh();
        }

        // Comments are reloaded from page one on every station load, which replaces the current
        // list in loadEvaluateList.
        evaluatePresenter.loadCommentList(machineId);

        // Copied into a List<Object> because that is the type the banner takes; a null image list
        // leaves it empty.
        List<Object> listCarousels = new ArrayList<>();
        if (creStation.getPortalImgPathList() != null)
            listCarousels.addAll(creStation.getPortalImgPathList());

        initBanner(listCarousels);

        tvStationName.setText("示例品牌" + creStation.getName() + "特约服务站");
        tvAddress.setText(creStation.getAddress());
        // An empty count shows as 0, for example "0人已报修".
        tvRepairNum.setText(TextUtils.isEmpty(creStation.getRepairsNum()) ? "0人已报修" : creStation.getRepairsNum() + "人已报修");
        tvRecordNum.setText(TextUtils.isEmpty(creStation.getServeformNum()) ? "已有0次记录" : "已有" + creStation.getServeformNum() + "次记录");
        tvStationLevel.setText(creStation.getServerLevel());
        tvServiceLevel.setText(creStation.getServerLevel());
        // The "#.00" pattern always prints two decimals and drops a leading zero, so 3.5 shows
        // "3.50" and 0.5 shows ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        tvDistance.setText(df.format(creStation.getDistance()));
        tvHotlineNumber.setText(getTelephone(creStation));
        // 主营业务
        initMainWorkTag(creStation.getMainWork());
        // 特色服务
        initStrengthenTag(creStation);
        // 放在try-catch块中以捕获可能的解析错误
        try {
            // If the score cannot be parsed, a NumberFormatException is caught and the bar falls
            // back to 0.
            scoreRatingBar.setScore(creStation.getStoreScore());
            scoreRatingBar.setTitlePrefix("服务站评分：");
        } catch (NumberFormatException e) {
            Log.e(TAG, "解析评分失败", e);
            // 使用0作为默认评分
            scoreRatingBar.setScore(0d);
        }

        // A collect flag of 1 shows the selected icon; tapping calls collectservice, and the
        // result arrives in success.
        collectIconResId = creStation.getIsCollect() == 1 ? R.drawable.shoucang_select : R.drawable.shoucang_noselect;
        titleBar.setMoreImgAction(collectIconResId, view -> machinePresenter.collectservice(machineId));
    }

    @Override
    public void loadEvaluateList(BaseListResponse<StationComment> responses) {
        // A null response shows a count of 0 and clears the list.
        int commentNum = responses == null ? 0 : responses.getTotalCount();
        tvCommentNum.setText("门店评价(" + commentNum + ")");
        commentAdapter.setNewInstance(responses == null ? null : responses.getList());
        // Loading more stops when the current page equals the total page count, for example page 1
        // of 1.
        if (responses != null && responses.getCurrPage() == responses.getTotalPage()) {
            commentAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void loadMoreEvaluateList(BaseListResponse<StationComment> responses) {
        // Clears the loading state before appending, so later pages can still be requested.
        commentAdapter.getLoadMoreModule().loadMoreComplete();
        commentAdapter.addData(responses.getList());
    }

    @Override
    public void loadMoreComplete(BaseListResponse<StationComment> responses) {
        // Appends what is taken to be the final page and turns further loading off.
        commentAdapter.addData(responses.getList());
        commentAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void getDealerList(List<CreDealer> list) {
    }

    @Override
    public void loadDealerInfo(List<CreDealer> creDealers) {
    }

    @Override
    public void loadMachineInfo(CreMachine machineInfo) {
    }

}
