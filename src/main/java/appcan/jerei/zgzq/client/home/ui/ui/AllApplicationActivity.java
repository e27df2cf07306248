/*
 * Shows an all-applications screen made of icon grids. One grid is user-editable: initData reloads
 * it from the per-user ListDataSave list on every resume. The fixed section grids are built once
 * in onCreate. Each click is matched on the item's label string and does one of several things:
 * opens a web or native activity with a built URL or extras, launches a WeChat mini program, opens
 * the car-network real-name page, shows a "coming soon" message, or asks a presenter for a token
 * or data whose callback then navigates. The myListview, exhibition, sale and service grids share
 * lastClickTime, so a second click within 1000 ms on any of them is ignored. Car-dependent entries
 * branch on MyApplication.getIsperfect() and on the current-car state, and fall back to the
 * bind-car dialog through initCar.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeOldActivity;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.ui.CarRepairCardActivity;
import appcan.jerei.zgzq.client.driver.ui.PopCar916Activity;
import appcan.jerei.zgzq.client.driver.ui.PopCarActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.driver.ui.SrtcActivity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongActivity;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.adapter.ApplicationAdapter;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.common.ListDataSave;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.FittingPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.FittingView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.manager.MenuManager;
import appcan.jerei.zgzq.client.me.entity.FleetAnalysisEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.presenter.FleetAnalysisPresenter;
import appcan.jerei.zgzq.client.me.ui.FleetAnalysisActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivity2Tong;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;
import appcan.jerei.zgzq.client.me.view.FleetAnalysisView;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.NoScrollGridView;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortatra.android.sdk.real_name.WitRealNameEntrance;

import java.util.ArrayList;
import java.util.List;

/**
 * The class implements five presenter view interfaces so that each presenter can hand results back
 * here. Only isperfect, getqueryRight, getMyCarList, getFleetAnalysis, getFleetAnalysisFail, the
 * three token callbacks and getUsertokenH5 act on those results; every other callback body is
 * empty.
 */
public class AllApplicationActivity extends BaseActivity implements HomeView, CommView, CarView, FleetAnalysisView, FittingView {
    /**
     * WeChat API handle created in onCreate from appId. Every mini-program launch in this class
     * first checks isWXAppInstalled on it and shows a message instead when WeChat is absent.
     */
    IWXAPI api;
    /**
     * Created in onCreate. Its only request here is getMyCarList, whose answer arrives in the
     * getMyCarList callback.
     */
    CarPresenter carPresenter;
    /**
     * fittingsUserTokens is requested from three places: the "配件商城" entries and the isperfect
     * callback.
     */
    FittingPresenter fittingPresenter;
    NoScrollGridView exhibitionListView;
    NoScrollGridView custListView;
    NoScrollGridView saleListView;
    NoScrollGridView serviceListView;
    TextView edit;
    private ListDataSave dataSave;
    /**
     * Filled in initData, not in onCreate, so this grid is rebuilt from saved data each time the
     * activity resumes.
     */
    NoScrollGridView myListview; // 我的
    /**
     * Replaced with a new instance on every initData call. adapter1, adapter3 and adapter4 back
     * the fixed grids, and are created once and only when their lists are non-empty.
     */
    private ApplicationAdapter adapter;
    private ApplicationAdapter adapter1;
    private ApplicationAdapter adapter2;
    private ApplicationAdapter adapter3;
    private ApplicationAdapter adapter4;
    private ApplicationAdapter adapter5;
    /**
     * userToken and userTokenForH5 are requested with the logged-in member's mobile number. The
     * work after the request depends on the presenter calling back into getUsertoken or
     * getUsertokenH5.
     */
    HomePresenter homePresenter;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    /**
     * submsg takes a numeric event code. submsgdian takes a label from string resources. Both are
     * called for reporting, before the matching navigation.
     */
    CommPresenter commPresenter;
    //微信开放平台参数
    String appId = "YOUR_WECHAT_APP_ID";
    //车联网卡实名认证参数
    String clientId = "YOUR_CLIENT_ID";
    String secret = "YOUR_CLIENT_SECRET";
    String appName = "示例应用";
    /**
     * Read from the "account" preference in onCreate. userName is not reassigned anywhere in this
     * class, so the real-name page always receives its initial value.
     */
    String phone = "";
    String userName = "";
    /**
     * Chooses openProdRealNamePage when true and openTestRealNamePage when false, at all three
     * real-name entry points.
     */
    boolean isProd = true;//是否为生产环境
    /**
     * Shared debounce timestamp in milliseconds. A click handler runs only if at least 1000 ms
     * have passed since this was last set, and it is set after the switch finishes. Example:
     * handled at 5000 gives lastClickTime 5000; a click at 5600 is dropped (600 < 1000); a click
     * at 6100 is accepted.
     */
    private long lastClickTime = 0;
    /**
     * Used by the "报修服务" entries and the isperfect callback. When it is non-null the repair submit
     * screen opens directly with this car; otherwise a car picker opens.
     */
    MyCarEntity oneFirstCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks the views up in
        // this content view.
        setContentView(R.layout.activity_all_application);
        // Must run before initList1 to initList4, which call setAdapter and setVisibility on the
        // injected fields; reversing the order would hit null views.
        ButterKnife.inject(this);
        initList1();
        initList2();
        initList3();
        initList4();
        // Supplies the phone argument that every real-name page call passes on.
        phone = SharedPreferencesTool.newInstance().getStringData("account");
        // Created before any click can happen, because every grid listener and the token callbacks
        // rely on api being non-null.
        api = WXAPIFactory.createWXAPI(AllApplicationActivity.this, appId);
        commPresenter = new CommPresenter(AllApplicationActivity.this);
        homePresenter = new HomePresenter(AllApplicationActivity.this);
        fittingPresenter = new FittingPresenter(AllApplicationActivity.this);
        carPresenter = new CarPresenter(AllApplicationActivity.this);
        // Asks for the user's car list. The getMyCarList callback keeps the car only when the list
        // has exactly one entry.
        carPresenter.getMyCarList();
        // Overwrites oneFirstCar with the launch extra, which may be null. If the car-list
        // callback fires later with exactly one car, that car replaces this value, so whichever
        // assignment runs last wins.
        oneFirstCar = (MyCarEntity) getIntent().getSerializableExtra("currentCar");
        // Assigned here although the field is declared near the Handler. "车队分析" clicks call
        // presenter.getFleetAnalysis, so it must be set before the grids can be tapped.
        presenter = new FleetAnalysisPresenter(this);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0. When this activity returns to the foreground, onResume calls
                // initData again, so any change saved by the tab editor shows up in myListview.
                Intent intent = new Intent(AllApplicationActivity.this, SelectTabActivity.class);
                startActivityForResult(intent, 0);

            }
        });
    }

    /**
     * Rebuilds the user-editable grid. It loads the list saved under the current user name, falls
     * back to four default entries when nothing is saved, and attaches a click listener with the
     * widest set of label cases on this screen.
     */
    private void initData() {
        // A new ListDataSave is created on every resume, keyed by MyApplication.getUserName(), so
        // switching users picks up that user's list.
        dataSave = new ListDataSave(this, MyApplication.getUserName());
        List<ModelItem> mList = new ArrayList<>();
        List<ModelItem> finalListme = dataSave.getDataList(MyApplication.getUserName());
        // The defaults are added only to the in-memory list returned by getDataList. This method
        // does not save them, so they are added again on each resume while the saved list stays
        // empty.
        if (finalListme.size() == 0) {
            finalListme.add(new ModelItem(R.drawable.icon_repair, "一键报修"));
            finalListme.add(new ModelItem(R.drawable.icon_parts, "配件中心"));
            finalListme.add(new ModelItem(R.drawable.icon_driver_school, "驾驶学院"));
            finalListme.add(new ModelItem(R.drawable.icon_eletc_card, "电子保修卡"));
        }
        adapter = new ApplicationAdapter(AllApplicationActivity.this, finalListme);
        myListview.setAdapter(adapter);
        // finalListme is captured by the listener, so position indexes exactly the list that this
        // adapter displays.
        myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
//                列表点击事件，一秒内的重复点击忽略
                if ((System.currentTimeMillis() - lastClickTime) >= 1000) {
                    // Dispatch is on the display name, so an item's behaviour depends on its label
                    // text matching a case exactly. A label with no case does nothing but still
                    // updates lastClickTime.
                    switch (finalListme.get(position).getName()) {
                        case "一键报修":

//                            保养报修逻辑
                            if (MyApplication.getIsperfect() == 1) {
                                initCar(false);
                            } else if (MyApplication.getIsperfect() == 2) {
                                initCar(true);
                            } else if (MyApplication.getIsperfect() == 0) {
                                Intent intent;
                                // getCurrentCar() is a list and only its first car is passed on.
                                // With no list or an empty one, the 916 car picker opens. isFirst is set
                                // on both destinations.
                                if (CarManager.getInstance().getCurrentCar() != null && !CarManager.getInstance().getCurrentCar().isEmpty()) {
                                    intent = new Intent(AllApplicationActivity.this, RepairSubmit916Activity.class);
                                    intent.putExtra("currentCar", CarManager.getInstance().getCurrentCar().get(0));
                                } else {
                                    intent = new Intent(AllApplicationActivity.this, PopCar916Activity.class);
                                }
                                intent.putExtra("isFirst", true);
                                startActivity(intent);
                            }
                            break;
                        case "快速找配件":
                            // tanchuang only shows a "feature under construction" message.
                            tanchuang();
                            break;
                        case "口碑客": {
                            // Reports an event code and a labelled click before opening the web
                            // page.
                            commPresenter.submsg("1001001008", "");
                            commPresenter.submsgdian(getResources().getString(R.string.koubeike), null, null);
                            Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                            // The front-end base URL is concatenated with a path here. The other
                            // entries that open WebActivity202010 take a ready-made UrlH5
                            // constant.
                            intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/machine/recommend_parts.jsp");
                            intent.putExtra("title", "口碑客");
                            startActivity(intent);
                            break;
                        }
                        case "精品二手车": {
                            commPresenter.submsgdian(getResources().getString(R.string.ershouche), null, null);
                            Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                            intent.putExtra("url", UrlH5.H5used_index);
                            startActivity(intent);
                            break;
                        }
                        case "个性定制":
                            showMessage("陆续开放中，敬请期待");
                            break;
                        case "会员社区":
                            showMessage("陆续开放中，敬请期待");
                            break;
                        case "典型案例": {
                            commPresenter.submsg("1001001010", "");
                            commPresenter.submsgdian(getResources().getString(R.string.dianxinganli), null, null);
                            Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                            intent.putExtra("url", UrlH5.H5modelcase);
                            intent.putExtra("title", "典型案例");
                            startActivity(intent);
                            break;
                        }
                        case "同心能源": {
                            // Requests a user token for the logged-in member's mobile number.
                            // Nothing opens here; any navigation waits for the presenter's answer.
                            UserModel userModel = CommBiz.instance().loginMember();
                            homePresenter.userToken(userModel.getMobile());
                            break;
                        }
                        case "报修服务":
                            // Records which entry started the flow, so the isperfect callback can
                            // pick the matching destination if it is invoked.
                            tabname = "报修服务";
                            commPresenter.submsg("1001001003", "");
                            if (MyApplication.getIsperfect() == 0) {
                                Intent intent;
                                // Unlike "一键报修", this entry uses oneFirstCar instead of
                                // CarManager's current car, and falls back to PopCarActivity, not
                                // PopCar916Activity.
                                if (oneFirstCar != null) {
                                    intent = new Intent(AllApplicationActivity.this, RepairSubmit916Activity.class);
                                    intent.putExtra("currentCar", oneFirstCar);
                                } else {
                                    intent = new Intent(AllApplicationActivity.this, PopCarActivity.class);
                                }
                                intent.putExtra("isFirst", true);
                                startActivity(intent);
                            } else if (MyApplication.getIsperfect() == 1) {
                                initCar(false);
                            } else if (MyApplication.getIsperfect() == 2) {
                                initCar(true);
                            }
                            break;
                        case "我要配货":
                            showMessage("陆续开放中，敬请期待");
                            break;
                        case "货车地图":
                            showMessage("陆续开放中，敬请期待");
                            break;
                        case "远程诊断":
                            // Opens the fault page only when getIsperfect() is 0. Values 1 and 2
                            // show the bind-car dialog, non-closable and closable respectively.
                            if (MyApplication.getIsperfect() == 0) {
                                commPresenter.submsg("1001001006", "");
                                Intent intent = new Intent(AllApplicationActivity.this, WebActivity2.class);
                                // The path has no leading slash, so this URL depends on
                                // getFullUrlFrontH5 ending in one.
                                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/fault.jsp");
                                startActivity(intent);
                            } else if (MyApplication.getIsperfect() == 1) {
                                initCar(false);
                            } else if (MyApplication.getIsperfect() == 2) {
                                initCar(true);
                            }
                            break;
                        case "驾驶学院":
                            commPresenter.submsgdian(getResources().getString(R.string.jiashixueyuan), null, null);
                            Intent intent2 = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                            intent2.putExtra("url",
                                    UrlH5.H5driving_school
                            );
                            startActivity(intent2);
                            break;
                        case "电子保修卡":
                            // Any of three conditions sends the user to the closable bind dialog:
                            // no car list, an empty list, or a first car with an empty VIN.
                            // Example: one car with VIN "X" opens the repair card for "X"; two
                            // cars open PopCarActivity flagged with "carka" so the user can
                            // choose.
                            if (CarManager.getInstance().getCurrentCar() == null || CarManager.getInstance().getCurrentCar().size() == 0
                                    || StringUtils.isEmpty(CarManager.getInstance().getCurrentCar().get(0).getCarVin())) {
                                initCar(true);
                            } else {
                                if (CarManager.getInstance().getCurrentCar().size() == 1) {
                                    commPresenter.submsgdian(getResources().getString(R.string.dianzibaoxiuka), null, null);
                                    Intent intent3 = new Intent(AllApplicationActivity.this, CarRepairCardActivity.class);
                                    intent3.putExtra("vin",
                                            CarManager.getInstance().getCurrentCar().get(0).getCarVin()
                                    );
                                    startActivity(intent3);
                                } else {
                                    Intent intent = new Intent(AllApplicationActivity.this, PopCarActivity.class);
                                    intent.putExtra("carka", "carka");
                                    startActivity(intent);
                                }
                            }
                            break;

                        case "附近服务站":
                            // Continues only when the location authority check returns true;
                            // otherwise the click is consumed silently.
                            if (new AuthorityCheck(AllApplicationActivity.this).dingwei()) {
                                // Both province and city must be known from the last fix. If
                                // either is missing, a dialog offers to restart location through
                                // mHandler.
                                if (MyLocationListenner.newInstance().city != null && MyLocationListenner.newInstance().province != null) {
                                    commPresenter.submsg("1001001004", "");
                                    commPresenter.submsgdian(getResources().getString(R.string.fuwuzhan), null, null);
                                    Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                    intent.putExtra("url",
                                            UrlH5.H5service_station
                                    );
                                    intent.putExtra("title", "示例服务");
                                    startActivity(intent);
                                } else {
                                    showAlertDialog("温馨提示", "定位获取失败，请重新定位后重新点击进入", "重新定位", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // what = 1 is the only code that mHandler reacts to.
                                            // It restarts location, and the user must tap the
                                            // entry again afterwards.
                                            Message message = new Message();
                                            message.what = 1;
                                            mHandler.sendMessage(message);
                                        }
                                    }, "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                }
                            }
                            break;
                        case "智能通":
                            // tabname is set before the isperfect branch, so a later isperfect
                            // callback routes to SrtcActivity for this entry.
                            tabname = "智能通";
                            commPresenter.submsg("1001001005", "");
                            commPresenter.submsgdian(getResources().getString(R.string.zhinengtong), null, null);
                            if (MyApplication.getIsperfect() == 0) {
                                Intent intent3 = new Intent(AllApplicationActivity.this, ZhiNengTongActivity.class);
                                // Forwards the carvin, car and currentCar extras from this
                                // activity's own launch intent unchanged. If the launcher omitted
                                // them, ZhiNengTongActivity receives nulls.
                                intent3.putExtra("vin", getIntent().getStringExtra("carvin"));
                                intent3.putExtra("car", getIntent().getStringExtra("car"));
                                intent3.putExtra("currentCar", getIntent().getSerializableExtra("currentCar"));
                                startActivity(intent3);
                            } else if (MyApplication.getIsperfect() == 1) {
                                initCar(false);
                            } else if (MyApplication.getIsperfect() == 2) {
                                initCar(true);
                            }
                            break;
                        case "车联网卡认证":

                            // Both calls receive the same six arguments; only the environment
                            // differs.
                            if (isProd) {
                                WitRealNameEntrance.openProdRealNamePage(
                                        AllApplicationActivity.this, // 上下文
                                        clientId,
                                        secret,
                                        appName,
                                        phone,
                                        userName
                                );
                            } else {
                                WitRealNameEntrance.openTestRealNamePage(
                                        AllApplicationActivity.this, // 上下文
                                        clientId,
                                        secret,
                                        appName,
                                        phone,
                                        userName
                                );
                            }

                            break;
                        case "ETC":
                            // The token request for an H5 page. getUsertokenH5 opens
                            // WebActivity2Tong only if the returned URL is non-empty.
                            UserModel model = CommBiz.instance().loginMember();
                            homePresenter.userTokenForH5(model.getMobile());
                            break;
                        case "订单查询":

                            commPresenter.submsg("1001001011", "");

                            Intent intent3 = new Intent(AllApplicationActivity.this, WebActivity2.class);
                            intent3.putExtra("url",
                                    SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/machine_order_search.jsp"
                            );
                            startActivity(intent3);
                            break;

                        case "不停车":
                            // A latitude or longitude of exactly 0.0 is treated as "no fix". In
                            // that case the URL carries posError=1 and no coordinates. Example:
                            // lat 36.6 with lng 0.0 still takes the no-fix branch.
                            if (MyLocationListenner.newInstance().latitude == 0.0 || MyLocationListenner.newInstance().longitude == 0.0) {
                                intent3 = new Intent(AllApplicationActivity.this, WebActivity2.class);
                                intent3.putExtra("url",
                                        "https://replacement.example/serv/faultCust/index.jsp?tel=" + MyApplication.user.getUsern() + "&posError=1&head_url=" + MyApplication.user.getHeadImg() + "&platformNo=ZHZQ&userToken=" + CommBiz.instance().loginMemberId());
                                startActivity(intent3);
                            } else {
                                intent3 = new Intent(AllApplicationActivity.this, WebActivity2.class);
                                intent3.putExtra("url",
                                        "https://replacement.example/serv/faultCust/index.jsp?tel=" + MyApplication.user.getUsern() + "&lng=" + MyLocationListenner.newInstance().longitude + "&lat=" + MyLocationListenner.newInstance().latitude + "&head_url=" + MyApplication.user.getHeadImg() + "&platformNo=ZHZQ&userToken=" + CommBiz.instance().loginMemberId());
                                startActivity(intent3);
                            }
                            break;
                        case "高手支招":

                            commPresenter.submsg("1001001026", "");
                            commPresenter.submsgdian(getResources().getString(R.string.gaoshouzhizhao), null, null);
                            Intent intents = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                            intents.putExtra("url",
                                    UrlH5.H5master_index
                            );
                            intents.putExtra("title", "高手支招");
                            startActivity(intents);
                            break;

                        case "用车宝典":
                            commPresenter.submsg("1001001012", "");
                            commPresenter.submsgdian(getResources().getString(R.string.yongchebaodain), null, null);

                            // intent3 is reused from its declaration in the "订单查询" case. Java
                            // switch cases share one scope, so it is assigned, not redeclared.
                            intent3 = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                            intent3.putExtra("url",
                                    UrlH5.H5bible_index
                            );
                            intent3.putExtra("title", "用车宝典");
                            startActivity(intent3);
                            break;
                        case "我要加气":

                            commPresenter.submsg("1001001024", "");

                            // Without a fix, fixed fallback coordinates are sent so that the gas
                            // map still opens. Note the order: longitude first, then latitude.
                            if (MyLocationListenner.newInstance().latitude == 0.0 || MyLocationListenner.newInstance().longitude == 0.0) {
                                // 未取得定位时使用默认坐标
                                String url = "https://map.careland.com.cn/mobile/gas/?xy=" + "116.98" + "," + "36.67";
                                intent3 = new Intent(AllApplicationActivity.this, WebLinkActivity.class);
                                intent3.putExtra("url", url);
                                intent3.putExtra("title", "我要加气");
                                startActivity(intent3);
                            } else {
                                String url = "https://map.careland.com.cn/mobile/gas/?xy=" + MyLocationListenner.newInstance().longitude + "," + MyLocationListenner.newInstance().latitude;
                                intent3 = new Intent(AllApplicationActivity.this, WebLinkActivity.class);
                                intent3.putExtra("url", url);
                                intent3.putExtra("title", "我要加气");
                                startActivity(intent3);
                            }
                            break;


                        case "配件商城":
                            UserModel models = CommBiz.instance().loginMember();
                            // The user-token callback getFittingsUserTokens builds the
                            // mini-program path from the returned token.
                            fittingPresenter.fittingsUserTokens(models.getMobile());
                            break;
                        case "品牌商城":
                            intent3 = new Intent(AllApplicationActivity.this, WebActivity2.class);
                            intent3.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/brand_list.jsp");
                            startActivity(intent3);
                            break;
                        case "我要贷款":

                            commPresenter.submsgdian(getResources().getString(R.string.woyaodaikuan), null, null);

                            Intent intent = new Intent(AllApplicationActivity.this, WebActivity2.class);
                            intent.putExtra("url",
                                    "https://loan.example:17019/mftcc-h5-zqjr/pages/index/login"
                            );
                            startActivity(intent);
                            break;
                        case "配件中心":
                            // Shows the parts-center chooser dialog; see peijian.
                            peijian();
                            break;
                        case "配件防伪":
                            // A confirmation dialog comes first, because the action leaves this
                            // app for a WeChat mini program. The event is reported only if the
                            // user confirms.
                            showAlertDialog("温馨提示", "可能离开示例应用，打开微信小程序", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    commPresenter.submsgdian(getResources().getString(R.string.peijianfangwei), null, null);

                                    if (!api.isWXAppInstalled()) {
                                        showMessage("您的设备未安装微信客户端");
                                    } else {
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        //小程序原始id
                                        req.userName = "gh_antifake_placeholder";
                                        //拉起小程序页面的路径
                                        req.path = "antiCounterfeiting/main/pages/home/index";
                                        // 0 selects the release build of the mini program in the
                                        // WeChat SDK's mini-program type field.
                                        req.miniprogramType = 0; // 正式版
                                        api.sendReq(req);
                                    }
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            break;
                        case "车队分析":
                            // The result arrives in getFleetAnalysis, or in getFleetAnalysisFail,
                            // which shows the message.
                            presenter.getFleetAnalysis();
                            break;
                        case "重汽云展":

                            // This grid opens MachineHomeOldActivity for the same label for which
                            // the sale grid opens MachineHomeActivity.
                            startActivity(new Intent(AllApplicationActivity.this, MachineHomeOldActivity.class));

                            break;
                    }
                    // Set after the switch, so the 1000 ms window starts when the handler
                    // finishes. Slow work inside a case pushes the window later.
                    lastClickTime = System.currentTimeMillis();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs on every resume, including the first one after onCreate, so myListview
        // gets its adapter here and never in onCreate.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds the exhibition grid from five fixed items, so text1 stays visible. Its listener first
     * checks menu permission, then applies the shared debounce.
     */
    private void initList1() {
        List<ModelItem> mList = new ArrayList<>();
        mList.add(new ModelItem(R.drawable.icon_repair, "一键报修"));
        mList.add(new ModelItem(R.drawable.icon_parts, "配件中心"));
        mList.add(new ModelItem(R.drawable.icon_driver_school, "驾驶学院"));
        mList.add(new ModelItem(R.mipmap.icon_service_cycle, "保养周期"));
        mList.add(new ModelItem(R.drawable.icon_eletc_card, "电子保修卡"));
        if (mList.size() == 0) {
            text1.setVisibility(View.GONE);
        } else {
            adapter1 = new ApplicationAdapter(AllApplicationActivity.this, mList);
            exhibitionListView.setAdapter(adapter1);
            exhibitionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // MenuManager.checkMenu gates the whole handler. When it returns false,
                    // neither the action runs nor lastClickTime changes, so the next click is not
                    // debounced.
                    if (MenuManager.getInstance().checkMenu(AllApplicationActivity.this, mList.get(position).getName())) {
                        if ((System.currentTimeMillis() - lastClickTime) >= 1000) {
                            switch (mList.get(position).getName()) {
                                case "附近服务站":
                                    if (new AuthorityCheck(AllApplicationActivity.this).dingwei()) {
                                        if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
                                            commPresenter.submsg("1001001004", "");
                                            commPresenter.submsgdian(getResources().getString(R.string.fuwuzhan), null, null);
                                            Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                            intent.putExtra("url", UrlH5.H5service_station);
                                            intent.putExtra("title", "示例服务");
                                            startActivity(intent);
                                        } else {
                                            showAlertDialog("温馨提示", "定位获取失败，请重新定位后重新点击进入", "重新定位", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Message message = new Message();
                                                    message.what = 1;
                                                    mHandler.sendMessage(message);
                                                }
                                            }, "取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });
                                        }
                                    }
                                    break;
                                case "快速找配件":
                                    tanchuang();
                                    break;
                                case "电子保修卡":
                                    // This entry reads the carvin and carnum extras of the launch
                                    // intent rather than CarManager. An empty VIN shows the
                                    // non-closable bind dialog, carnum 1 opens the card directly,
                                    // and any other count opens the car picker.
                                    if (!getIntent().getStringExtra("carvin").equals("")) {
                                        if (getIntent().getIntExtra("carnum", 0) == 1) {
                                            commPresenter.submsgdian(getResources().getString(R.string.dianzibaoxiuka), null, null);
                                            Intent intent = new Intent(AllApplicationActivity.this, CarRepairCardActivity.class);
                                            intent.putExtra("vin", getIntent().getStringExtra("carvin"));
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(AllApplicationActivity.this, PopCarActivity.class);
                                            intent.putExtra("carka", "carka");
                                            startActivity(intent);
                                        }
                                    } else {
                                        // Always called with false here, with no isperfect check,
                                        // unlike the myListview version of this entry.
                                        initCar(false);
                                    }
                                    break;
                                case "车联网卡认证":
                                    if (isProd) {
                                        WitRealNameEntrance.openProdRealNamePage(
                                                AllApplicationActivity.this, // 上下文
                                                clientId,
                                                secret,
                                                appName,
                                                phone,
                                                userName
                                        );
                                    } else {
                                        WitRealNameEntrance.openTestRealNamePage(
                                                AllApplicationActivity.this, // 上下文
                                                clientId,
                                                secret,
                                                appName,
                                                phone,
                                                userName
                                        );
                                    }
                                    break;
                                case "ETC": {
                                    UserModel model = CommBiz.instance().loginMember();
                                    homePresenter.userTokenForH5(model.getMobile());
                                    break;
                                }
                                // Here this label only shows "coming soon"; in myListview the same
                                // label opens the fault page.
                                case "不停车":
                                    showMessage("陆续开放中，敬请期待");
                                    break;
                                case "智能通":
                                    tabname = "智能通";
                                    commPresenter.submsg("1001001005", "");
                                    commPresenter.submsgdian(getResources().getString(R.string.zhinengtong), null, null);
                                    if (MyApplication.getIsperfect() == 0) {
                                        Intent intent = new Intent(AllApplicationActivity.this, ZhiNengTongActivity.class);
                                        intent.putExtra("vin", getIntent().getStringExtra("carvin"));
                                        intent.putExtra("car", getIntent().getStringExtra("car"));
                                        intent.putExtra("currentCar", getIntent().getSerializableExtra("currentCar"));
                                        startActivity(intent);
                                    } else if (MyApplication.getIsperfect() == 1) {
                                        initCar(false);
                                    } else if (MyApplication.getIsperfect() == 2) {
                                        initCar(true);
                                    }
                                    break;
                                case "会员社区":
                                    showMessage("陆续开放中，敬请期待");
                                    break;
                                case "一键报修":
                                    tabname = "一键报修";
                                    // Identical rule to the myListview entry: 0 with a current car
                                    // opens RepairSubmit916Activity with the first car, 0 without
                                    // one opens PopCar916Activity, and 1 or 2 show the bind
                                    // dialog.
                                    if (MyApplication.getIsperfect() == 0) {
                                        Intent intent;
                                        if (CarManager.getInstance().getCurrentCar() != null && !CarManager.getInstance().getCurrentCar().isEmpty()) {
                                            intent = new Intent(AllApplicationActivity.this, RepairSubmit916Activity.class);
                                            intent.putExtra("currentCar", CarManager.getInstance().getCurrentCar().get(0));
                                        } else {
                                            intent = new Intent(AllApplicationActivity.this, PopCar916Activity.class);
                                        }
                                        intent.putExtra("isFirst", true);
                                        startActivity(intent);
                                    } else if (MyApplication.getIsperfect() == 1) {
                                        initCar(false);
                                    } else if (MyApplication.getIsperfect() == 2) {
                                        initCar(true);
                                    }
                                    break;
                                case "同心能源": {
                                    UserModel model = CommBiz.instance().loginMember();
                                    homePresenter.userToken(model.getMobile());
                                    break;
                                }
                                case "品牌商城": {
                                    Intent intent = new Intent(AllApplicationActivity.this, WebActivity2.class);
                                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/brand_list.jsp");
                                    startActivity(intent);
                                    break;
                                }
                                case "我要加气": {
                                    commPresenter.submsg("1001001024", "");
                                    // Requires both coordinates to be non-zero. This is the same
                                    // test as the myListview entry, written with the branches
                                    // swapped.
                                    if (MyLocationListenner.newInstance().latitude != 0.0 && MyLocationListenner.newInstance().longitude != 0.0) {
                                        Intent intent = new Intent(AllApplicationActivity.this, WebLinkActivity.class);
                                        intent.putExtra("url", "https://map.careland.com.cn/mobile/gas/?xy=" + MyLocationListenner.newInstance().longitude + "," + MyLocationListenner.newInstance().latitude);
                                        intent.putExtra("title", "我要加气");
                                        startActivity(intent);
                                    } else {
                                        // 未取得定位时使用默认坐标
                                        Intent intent = new Intent(AllApplicationActivity.this, WebLinkActivity.class);
                                        intent.putExtra("url", "https://map.careland.com.cn/mobile/gas/?xy=116.98,36.67");
                                        intent.putExtra("title", "我要加气");
                                        startActivity(intent);
                                    }
                                    break;
                                }
                                case "我要配货":
                                    showMessage("陆续开放中，敬请期待");
                                    break;
                                case "用车宝典": {
                                    commPresenter.submsg("1001001012", "");
                                    commPresenter.submsgdian(getResources().getString(R.string.yongchebaodain), null, null);
                                    Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                    intent.putExtra("url", UrlH5.H5bible_index);
                                    intent.putExtra("title", "用车宝典");
                                    startActivity(intent);
                                    break;
                                }
                                case "货车地图":
                                    showMessage("陆续开放中，敬请期待");
                                    break;
                                case "配件中心":
                                    peijian();
                                    break;
                                case "配件商城": {
                                    UserModel model = CommBiz.instance().loginMember();
                                    fittingPresenter.fittingsUserTokens(model.getMobile());
                                    break;
                                }
                                // In this grid "远程诊断" only shows "coming soon", whatever the
                                // getIsperfect() value.
                                case "远程诊断":
                                    showMessage("陆续开放中，敬请期待");
                                    break;
                                case "配件防伪":
                                    showAlertDialog("温馨提示", "可能离开示例应用，打开微信小程序", "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            commPresenter.submsgdian(getResources().getString(R.string.peijianfangwei), null, null);
                                            if (!api.isWXAppInstalled()) {
                                                showMessage("您的设备未安装微信客户端");
                                            } else {
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                //小程序原始id
                                                req.userName = "gh_antifake_placeholder";
                                                //拉起小程序页面的路径
                                                req.path = "antiCounterfeiting/main/pages/home/index";
                                                req.miniprogramType = 0; // 正式版
                                                api.sendReq(req);
                                            }
                                        }
                                    }, "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    break;
                                case "车队分析":
                                    presenter.getFleetAnalysis();
                                    break;
                                case "高手支招": {
                                    commPresenter.submsg("1001001026", "");
                                    commPresenter.submsgdian(getResources().getString(R.string.gaoshouzhizhao), null, null);
                                    Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                    intent.putExtra("url", UrlH5.H5master_index);
                                    intent.putExtra("title", "高手支招");
                                    startActivity(intent);
                                    break;
                                }
                                case "驾驶学院": {
                                    commPresenter.submsgdian(getResources().getString(R.string.jiashixueyuan), null, null);
                                    Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                    intent.putExtra("url", UrlH5.H5driving_school);
                                    startActivity(intent);
                                    break;
                                }
                            }
                            // Inside the checkMenu branch, so only permitted clicks start the
                            // debounce window.
                            lastClickTime = System.currentTimeMillis();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the cust grid from a list that starts empty. With no items added, text2 is hidden,
     * and the grid gets no adapter or listener.
     */
    private void initList2() {
        List<ModelItem> mList = new ArrayList<>();
        if (mList.size() == 0) {
            text2.setVisibility(View.GONE);
        } else {
            adapter2 = new ApplicationAdapter(AllApplicationActivity.this, mList);
            custListView.setAdapter(adapter2);
            custListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unlike the other grids, this listener does not consult or update
                    // lastClickTime.
                    switch (mList.get(position).getName()) {
                        case "附近服务站":
                            if (new AuthorityCheck(AllApplicationActivity.this).dingwei()) {
                                if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
                                    commPresenter.submsg("1001001004", "");
                                    commPresenter.submsgdian(getResources().getString(R.string.fuwuzhan), null, null);
                                    Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                    intent.putExtra("url", UrlH5.H5service_station);
                                    intent.putExtra("title", "示例服务");
                                    startActivity(intent);
                                } else {
                                    showAlertDialog("温馨提示", "定位获取失败，请重新定位后重新点击进入", "重新定位", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Message message = new Message();
                                            message.what = 1;
                                            mHandler.sendMessage(message);
                                        }
                                    }, "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                }
                            }
                            break;

                        case "配件商城":
                            UserModel models = CommBiz.instance().loginMember();
                            fittingPresenter.fittingsUserTokens(models.getMobile());
                            break;
                        case "会员社区":

                            showMessage("陆续开放中，敬请期待");
                            break;
                        case "报修服务":
                            tabname = "报修服务";

                            commPresenter.submsg("1001001003", "");

                            if (MyApplication.getIsperfect() == 0) {
                                Intent intent;
                                if (oneFirstCar != null) {
                                    intent = new Intent(AllApplicationActivity.this, RepairSubmit916Activity.class);
                                    intent.putExtra("currentCar", oneFirstCar);
                                } else {
                                    // This grid falls back to PopCar916Activity when there is no
                                    // oneFirstCar, whereas the myListview "报修服务" entry falls back
                                    // to PopCarActivity.
                                    intent = new Intent(AllApplicationActivity.this, PopCar916Activity.class);
                                }
                                intent.putExtra("isFirst", true);
                                startActivity(intent);
                            } else if (MyApplication.getIsperfect() == 1) {
                                initCar(false);
                            } else if (MyApplication.getIsperfect() == 2) {
                                initCar(true);
                            }
                            break;

                    }
                }
            });
        }
    }

    /**
     * Builds the sale grid from four fixed items. Clicks are matched by label under the shared
     * 1000 ms debounce.
     */
    private void initList3() {
        List<ModelItem> mList = new ArrayList<>();
        mList.add(new ModelItem(R.drawable.icon_money_service, "金融服务"));
        mList.add(new ModelItem(R.drawable.icon_insurance_service, "保险服务"));
        mList.add(new ModelItem(R.drawable.icon_used_car, "精品二手车"));

        mList.add(new ModelItem(R.drawable.icon_models_service, "典型案例"));
        if (mList.size() == 0) {
            text3.setVisibility(View.GONE);
        } else {
            adapter3 = new ApplicationAdapter(AllApplicationActivity.this, mList);
            saleListView.setAdapter(adapter3);
            saleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if ((System.currentTimeMillis() - lastClickTime) >= 1000) {
                        switch (mList.get(position).getName()) {
                            case "精品二手车":
                                commPresenter.submsgdian(getResources().getString(R.string.ershouche), null, null);

                                Intent intent11 = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                intent11.putExtra("url",
                                        UrlH5.H5used_index
                                );
                                startActivity(intent11);
                                break;
                            case "个性定制":
                                showMessage("陆续开放中，敬请期待");
                                break;

                            case "重汽云展":

                                // Opens MachineHomeActivity with no extras or reporting.
                                startActivity(new Intent(AllApplicationActivity.this, MachineHomeActivity.class));

                                break;
                            case "典型案例":
                                commPresenter.submsg("1001001010", "");
                                commPresenter.submsgdian(getResources().getString(R.string.dianxinganli), null, null);

                                intent11 = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                intent11.putExtra("url",
                                        UrlH5.H5modelcase
                                );
                                intent11.putExtra("title", "典型案例");
                                startActivity(intent11);
                                break;
                            case "口碑客":
                                commPresenter.submsg("1001001008", "");
                                commPresenter.submsgdian(getResources().getString(R.string.koubeike), null, null);

                                intent11 = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                intent11.putExtra("url",
                                        SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/machine/recommend_parts.jsp"
                                );
                                intent11.putExtra("title", "口碑客");
                                startActivity(intent11);
                                break;

                            case "专用车家族":
                                commPresenter.submsg("1001001009", "");
                                intent11 = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                intent11.putExtra("url",
                                        SystemConfig.getFullUrlFrontH5() + "nativeuse_new/special_car/car_index.jsp"
                                );
                                intent11.putExtra("title", "专用车家族");
                                startActivity(intent11);
                                break;
                            case "我要贷款":

                                commPresenter.submsgdian(getResources().getString(R.string.woyaodaikuan), null, null);

                                // This loan entry opens the UrlH5.H5finance_list page, while the
                                // myListview entry with the same label opens a fixed external URL.
                                Intent intent = new Intent(AllApplicationActivity.this, WebActivity2.class);
                                intent.putExtra("url",
                                        UrlH5.H5finance_list
                                );
                                startActivity(intent);
                                break;

                            case "订单查询":

                                commPresenter.submsg("1001001011", "");

                                Intent intent3 = new Intent(AllApplicationActivity.this, WebActivity2.class);
                                intent3.putExtra("url",
                                        SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/machine_order_search.jsp"
                                );
                                startActivity(intent3);
                                break;
                        }
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            });
        }
    }

    /**
     * Builds the service grid from a single item. Its listener handles only that label and still
     * updates the shared debounce time.
     */
    private void initList4() {
        List<ModelItem> mList = new ArrayList<>();
        mList.add(new ModelItem(R.drawable.ershou_icon, "精品二手车"));
        if (mList.size() == 0) {
            text4.setVisibility(View.GONE);
        } else {
            adapter4 = new ApplicationAdapter(AllApplicationActivity.this, mList);
            serviceListView.setAdapter(adapter4);
            serviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if ((System.currentTimeMillis() - lastClickTime) >= 1000) {
                        switch (mList.get(position).getName()) {
                            case "精品二手车":

                                commPresenter.submsgdian(getResources().getString(R.string.ershouche), null, null);

                                Intent intent11 = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                                intent11.putExtra("url",
                                        UrlH5.H5used_index
                                );
                                startActivity(intent11);
                                break;
                        }
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            });
        }
    }

    /**
     * Declared here but assigned in onCreate. It stays null only if a fleet-analysis click arrives
     * before onCreate finishes, which the click flow does not allow.
     */
    private FleetAnalysisPresenter presenter;
    // 收到 what == 1 时重新发起定位
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A Handler made with the no-argument constructor is bound to the looper of the thread
            // that creates it. For this field initializer that is the activity's main thread, so
            // startLocation runs on the UI thread.
            if (msg.what == 1) {
                // The application context is passed so that the location request does not hold on
                // to this activity.
                BaiduMapHelper.startLocation(getApplicationContext());
            }

        }

    };

    @Override
    public void isperfect(IsPerfect entity) {
        if (entity != null) {
            // Example: is_show_win "1" with is_show_txt "0" gives a non-closable dialog, and "1"
            // with any other text gives a closable one. Any is_show_win other than "1" falls
            // through to the tabname routing.
            if (entity.getIs_show_win().equals("1")) {
                if (entity.getIs_show_txt().equals("0")) {
                    initCar(false);
                } else {
                    initCar(true);
                }
            } else {
                // tabname is set only by the "报修服务", "智能通" and "一键报修" clicks. Here "一键报修" matches
                // no branch and does nothing, and the "配件商城" branch is matched only if tabname
                // holds that label.
                if (tabname.equals("报修服务")) {
                    Intent intent = null;
                    if (oneFirstCar != null) {
                        intent = new Intent(AllApplicationActivity.this, RepairSubmit916Activity.class);
                        intent.putExtra("currentCar", oneFirstCar);
                    } else {
                        intent = new Intent(AllApplicationActivity.this, PopCarActivity.class);
                    }
                    intent.putExtra("isFirst", true);
                    startActivity(intent);
                } else if (tabname.equals("智能通")) {
                    // This callback sends "智能通" to SrtcActivity, while the direct click path opens
                    // ZhiNengTongActivity.
                    startActivity(new Intent(AllApplicationActivity.this, SrtcActivity.class));

                } else if (tabname.equals("配件商城")) {
                    UserModel model = CommBiz.instance().loginMember();
                    fittingPresenter.fittingsUserTokens(model.getMobile());
                }
            }
        }
    }

    /**
     * This screen takes no action on the results of the empty overrides from here down to
     * getUseCarList, apart from getqueryRight. They exist only to satisfy the implemented view
     * interfaces.
     */
    @Override
    public void getSpinnerCode(List<CommCode> comList) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode mode) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> mzb) {

    }

    @Override
    public void getSurImg(List<ImgEntity> list) {
    }

    @Override
    public void getImgs(List<ImgEntity> list) {

    }

    @Override
    public void getHomeFloat(ImgEntity ad) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> list) {

    }


    @Override
    public void getVIdeoList(List<VideoItem> list) {

    }


    @Override
    public void getqueryRight(String s) {
        if (s.equals("true")) {
            if (isProd) {
                WitRealNameEntrance.openProdRealNamePage(
                        AllApplicationActivity.this, // 上下文
                        clientId,
                        secret,
                        appName,
                        phone,
                        userName
                );
            } else {
                WitRealNameEntrance.openTestRealNamePage(
                        AllApplicationActivity.this, // 上下文
                        clientId,
                        secret,
                        appName,
                        phone,
                        userName
                );
            }
        } else {

            showMessage("功能建设中，敬请期待");

        }
    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }


    @Override
    public void loadSucc(List<VerifyModel> mList) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getStationList(List<StationEntity> mList) {

    }

    @Override
    public void getCarDetail(MyCarEntity entity) {

    }

    @Override
    public void getCarTrain(CarTrainEntity train) {

    }

    @Override
    public void getCarTrainOil(String s) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity train) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel file) {

    }

    @Override
    public void uploadImageCard(Bitmap bit, AttachmentModel card) {

    }

    @Override
    public void verifySuccess(MyCarEntity attachment) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntityNew) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> mList) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> mList) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> mList) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> mList) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> mList) {

    }

    @Override
    public void getVideoDetail(VideoModel entity) {

    }

    @Override
    public void getAliOrderInfo(String s) {

    }

    @Override
    public void getOrderInfo(PayInfo mList) {

    }

    @Override
    public void getHighList(List<HighEntity> mList) {

    }


    @Override
    public void getExhibitionList(List<ImgEntity> mList) {
    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {
    }

    @Override
    public void getLatLng(SearchAddr addr) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity entity) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> list) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {
        if (list != null && list.size() == 1) {
            oneFirstCar = list.get(0);
        }
    }


    /**
     * Every car-dependent branch funnels through here. canclose decides whether the user can
     * dismiss the bind-car dialog without binding.
     */
    public void initCar(boolean canclose) {
        DialogManager.showBindCarDialog(this, canclose);
    }

    @Override
    public void getFleetAnalysis(FleetAnalysisEntity.DataBean url) {
        String mUrl = url.getUrl();
        if (TextUtils.isEmpty(mUrl))
            return;
        Intent i = new Intent(this, FleetAnalysisActivity.class);
        i.putExtra("url", mUrl);
        startActivity(i);
    }

    @Override
    public void getFleetAnalysisFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getFittingsUserTokens(String tokens) {
        Log.d("   ", "getFittingsUserTokens");

        showAlertDialog("温馨提示", "可能离开示例应用，打开微信小程序", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    showMessage("您的设备未安装微信客户端");
                } else {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    //小程序原始id
                    req.userName = "gh_mall_placeholder";
                    //拉起小程序页面的路径
                    req.path = "pages/home/main?token=" + tokens + "&channelCode=" + "ZQAPP";
                    req.miniprogramType = 0; // 正式版
                    api.sendReq(req);
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode tokens) {
        showAlertDialog("温馨提示", "可能离开示例应用，打开微信小程序", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    showMessage("您的设备未安装微信客户端");
                } else {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    //小程序原始id
                    req.userName = tokens.getTimestamp();
                    //拉起小程序页面的路径
                    req.path = tokens.getData() + "?token=" + tokens.getData();
                    req.miniprogramType = 0; // 正式版
                    api.sendReq(req);
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    @Override
    public void getCarAuditDetail(CarAuditEntity ca) {

    }

    @Override
    public void getUsertoken(UserTokenMode tokens) {
        showAlertDialog("温馨提示", "可能离开示例应用，打开微信小程序", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    showMessage("您的设备未安装微信客户端");
                } else {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    //小程序原始id
                    req.userName = tokens.getAppid();
                    //拉起小程序页面的路径
                    req.path = tokens.getApp_path() + "?token=" + tokens.getAccess_token();
                    req.miniprogramType = 0; // 正式版
                    api.sendReq(req);
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Stays null until a click in one of the "报修服务", "智能通" or "一键报修" cases assigns it. isperfect
     * reads it to choose a destination.
     */
    String tabname;

    @Override
    public void getUsertokenH5(UserTokenForH5Mode tokens) {
        // A null response, a null URL and an empty URL are all ignored silently, without a message
        // to the user.
        if (tokens != null && tokens.getUrl() != null && !tokens.getUrl().equals("")) {

            Log.v("h5url", tokens.getUrl());

            Intent intent = new Intent(AllApplicationActivity.this, WebActivity2Tong.class);
            intent.putExtra("url",
                    tokens.getUrl()
            );
            startActivity(intent);
        }
    }

    public void tanchuang() {
        showMessage("功能建设中，敬请期待");
    }


    /**
     * Shows a custom parts dialog with three choices and a close icon. Each choice acts, then
     * dismisses the dialog.
     */
    public void peijian() {
        // Inflated with a null parent because the AlertDialog supplies the window. The layout's
        // root parameters are therefore not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.peijian_layout, null);
        LinearLayout llPei = (LinearLayout) view.findViewById(R.id.ll_pei);
        LinearLayout llKuai = (LinearLayout) view.findViewById(R.id.ll_kuai);
        LinearLayout llPjjxwd = (LinearLayout) view.findViewById(R.id.ll_pjjxwd);
        ImageView iv_g = (ImageView) view.findViewById(R.id.iv_g);
        final AlertDialog alertDialog1 = new AlertDialog.Builder(this).create();
        // getWindow is valid here because create has already built the dialog. The transparent
        // background lets the custom layout's own shape show through.
        alertDialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog1.setView(view);
        // The back button and outside touches cannot close this dialog. Only the close icon iv_g
        // or one of the three choices dismisses it.
        alertDialog1.setCancelable(false);
        alertDialog1.show();
        llPei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAlertDialog("温馨提示", "可能离开示例应用，打开微信小程序", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        commPresenter.submsgdian(getResources().getString(R.string.peijianfangwei), null, null);

                        if (!api.isWXAppInstalled()) {
                            showMessage("您的设备未安装微信客户端");
                        } else {
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            //小程序原始id
                            req.userName = "gh_antifake_placeholder";
                            //拉起小程序页面的路径
                            req.path = "antiCounterfeiting/main/pages/home/index";
                            req.miniprogramType = 0; // 正式版
                            api.sendReq(req);
                        }
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // Runs right after the confirmation is requested, so the parts dialog closes
                // whatever the user then chooses in the confirmation.
                alertDialog1.dismiss();
            }
        });
        llKuai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                intent.putExtra("url",
                        UrlH5.H5partsAgents
                );
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });
        llPjjxwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored login token is appended to the page URL. Coordinates are added only
                // when both are non-zero. Example: token "abc", lng 117.0, lat 36.6 gives
                // "?token=abc&longitude=117.0&latitude=36.6", and with either at 0.0 only
                // "?token=abc".
                String url = UrlH5.H5pjjxwd + "?token=" + SharedPreferencesTool.newInstance().getStringData("token");
                double longitude = MyLocationListenner.newInstance().longitude;
                double latitude = MyLocationListenner.newInstance().latitude;
                if (latitude != 0.0 && longitude != 0.0) {
                    url += "&longitude=" + longitude + "&latitude=" + latitude;
                }
                Intent intent = new Intent(AllApplicationActivity.this, WebActivity202010.class);
                intent.putExtra("url",
                        url
                );
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });
        iv_g.setOnClickListener(new View.OnClickListener() {
            // The close icon is the one way to leave this non-cancelable dialog without choosing
            // an option.
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
    }

}
