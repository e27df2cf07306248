/*
 * Builds the vehicle owner's home screen and sends every tap on it to a native activity, a web
 * page or a WeChat mini program. The first onCreateView inflates and injects the cached root view,
 * creates the presenters and asks for the promo banner, the top image and the popup messages. Each
 * onResume rebuilds the service menu, and while the page is visible it also reloads the unread
 * count, the user's cars, the news and the vehicle models. The presenters answer through the
 * view-interface methods below, which fill adapters and store shared state: the selected car
 * (oneFirstCar, carVin, carnum), the last picked car id and the per-tab lists. Click handlers read
 * that state, and the checked tab, to pick the screen to open and the URL or extras to pass.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.GpsToBaidu;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.common.group.DragViewGroup;
import appcan.jerei.zgzq.client.common.group.DragViewZhuanPanGroup;
import appcan.jerei.zgzq.client.common.group.OnVideoDragListener;
import appcan.jerei.zgzq.client.cre.entity.BigModel;
import appcan.jerei.zgzq.client.cre.entity.BrandModel;
import appcan.jerei.zgzq.client.cre.entity.MessagePopModel;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.cre.presenter.CreHomePresenter;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.cre.view.CreHomeView;
import appcan.jerei.zgzq.client.customer.ui.CustomerServiceActivity;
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
import appcan.jerei.zgzq.client.driver.ui.RepairSubmitActivity;
import appcan.jerei.zgzq.client.driver.ui.SrtcActivity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.InfomationActivity;
import appcan.jerei.zgzq.client.home.ui.adapter.ExhibitionAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.HighAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.HomeBrandModelListNewAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.MenuAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.NewCarAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.NewHomeCarAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.UseCarAdapter;
import appcan.jerei.zgzq.client.home.ui.common.GlideImageLoaderZ;
import appcan.jerei.zgzq.client.home.ui.common.ListDataSave;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsCarBindModel;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.MineDetailBean;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.RecommendationOfficerModel;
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
import appcan.jerei.zgzq.client.home.ui.presenter.MessagePresenter;
import appcan.jerei.zgzq.client.home.ui.ui.AllApplicationActivity;
import appcan.jerei.zgzq.client.home.ui.ui.BdSpeechSearchActivity;
import appcan.jerei.zgzq.client.home.ui.ui.TaskCenterActivity;
import appcan.jerei.zgzq.client.home.ui.ui.WholeCarListActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.FittingView;
import appcan.jerei.zgzq.client.home.ui.view.FragmenHuiDiao;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.home.ui.view.HorizontalListView;
import appcan.jerei.zgzq.client.home.ui.view.MessageView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.lunbo.LoopViewPager;
import appcan.jerei.zgzq.client.me.entity.FleetAnalysisEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.presenter.FleetAnalysisPresenter;
import appcan.jerei.zgzq.client.me.ui.FleetAnalysisActivity;
import appcan.jerei.zgzq.client.me.ui.MyMessageActivity;
import appcan.jerei.zgzq.client.me.ui.NewMyMessageActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivity2Tong;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;
import appcan.jerei.zgzq.client.me.view.FleetAnalysisView;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.DateUtil;
import com.melrevan.widget.IOSAlertDialogRed;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortatra.android.sdk.real_name.WitRealNameEntrance;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 车主首页
 */
public class HomeOwnNewFragment1021 extends BaseFragment implements HomeView, CarView, CommView, CreHomeView, FleetAnalysisView, FittingView, MessageView {

    /**
     * Floating draggable entry. getzhuanpan shows it with a link when the server returns a
     * non-empty URL and hides it otherwise; getAliOrderInfo always hides it.
     */
    @InjectView(R.id.zhuanpan)
    DragViewZhuanPanGroup zhuanpan;

    /**
     * Passed to TextViewHeight.gaodu once, when the root view is first built.
     */
    @InjectView(R.id.gaode_tab1)
    TextView tv_gad;
    @InjectView(R.id.home_message)
    ImageView home_message;
    /**
     * Unread badge over the message icon. getMsgList hides it for zero and caps the text at "99+".
     */
    @InjectView(R.id.message_count)
    TextView message_count;
    @InjectView(R.id.rl_message)
    RelativeLayout rl_message;
    /**
     * Wrapper around mainBanner. getSurImg makes it visible only when the image list is non-empty
     * and hides it otherwise.
     */
    @InjectView(R.id.bannerlin)
    FrameLayout bannerLin;
    @InjectView(R.id.main_banner)
    Banner mainBanner;
    /**
     * Shown when no car is bound, and tapping it opens the bind-car page. msgLin2 is its opposite:
     * getMyCarList and onActivityResult always set one VISIBLE and the other GONE.
     */
    @InjectView(R.id.msgLin1)
    LinearLayout msgLin1;
    /**
     * Shown once a car is selected. Tapping it, tv_pai or tv_car_name opens ZhiNengTongActivity
     * for that car.
     */
    @InjectView(R.id.msgLin2)
    LinearLayout msgLin2;
    /**
     * Nickname of the selected car. Its current text is also sent as the "car" extra by the search
     * button, the car panel and the "更多" menu item.
     */
    @InjectView(R.id.tv_car_name)
    TextView tv_car_name;
    @InjectView(R.id.tv_pai)
    TextView tv_pai;
    @InjectView(R.id.iv_huan)
    ImageView iv_huan;
    /**
     * Vehicle model list, filled by mylistHomeVehicle with an adapter that also gets
     * commPresenter.
     */
    @InjectView(R.id.listvw)
    NoScrollListview listvw;
    @InjectView(R.id.searchbtn)
    LinearLayout searchbtn;
    @InjectView(R.id.ll_duan)
    LinearLayout ll_duan;
    /**
     * Fuel or battery value, written by getCarTrainOil as a percentage string.
     */
    @InjectView(R.id.tv_ye_num)
    TextView tv_ye_num;
    /**
     * Mileage line in the form "<today>km/<total>", written by getCarTrain.
     */
    @InjectView(R.id.tv_ri_num)
    TextView tv_ri_num;
    /**
     * Label for tv_ye_num. getCarTrain switches it between "SOC" and "燃油液位" depending on the car's
     * evStatus.
     */
    @InjectView(R.id.tv_ye)
    TextView tv_ye;
    /**
     * Fleet-analysis presenter. getFleetAnalysis() answers through getFleetAnalysis(entity) on
     * success or getFleetAnalysisFail(msg) on failure. The ybLin button, the "车队分析" menu item and
     * a matching banner URL all call it.
     */
    private FleetAnalysisPresenter presenter;

    /**
     * The four tabs above bottomlistview: 0 news, 1 new-car news, 2 use-car articles, 3 HighEntity
     * topics. Their checked state decides what a list tap opens, what moreBtn opens, and whether a
     * data callback swaps the list's adapter.
     */
    @InjectView(R.id.homebtn0)
    RadioButton homebtn0;
    @InjectView(R.id.homebtn1)
    RadioButton homebtn1;
    @InjectView(R.id.homebtn2)
    RadioButton homebtn2;
    @InjectView(R.id.homebtn3)
    RadioButton homebtn3;

    @InjectView(R.id.moreBtn)
    TextView moreBtn;

    /**
     * Top image. A tap opens the H5 base URL joined with surImgEn's url, but only when surImgEn is
     * non-null.
     */
    @InjectView(R.id.surImg)
    RoundCornerImageView surImg;
    ImgEntity surImgEn;
    /**
     * Service menu grid, rebuilt with a fresh MenuAdapter and click listener on every initMenu
     * call.
     */
    @InjectView(R.id.gridmenu)
    NoScrollGridView menuGrid;

    @InjectView(R.id.bxfwImg)
    ImageView bxfwImg;
    @InjectView(R.id.bxfwLin)
    LinearLayout bxfwLin;

    @InjectView(R.id.ybImg)
    ImageView ybImg;
    @InjectView(R.id.ybLin)
    LinearLayout ybLin;

    @InjectView(R.id.kbkImg)
    ImageView kbkImg;
    @InjectView(R.id.kbkLin)
    LinearLayout kbkLin;
    /**
     * Shared list under the four tabs. Its adapter always belongs to whichever tab was filled
     * last, and its item clicks index the list field that matches the checked tab.
     */
    @InjectView(R.id.list)
    NoScrollListview bottomlistview;

    @InjectView(R.id.bottomLin)
    LinearLayout bottomLin;

    /**
     * News list that is always visible, filled by getNewInfomationList whatever tab is checked.
     */
    @InjectView(R.id.bottomlistviewNew)
    NoScrollListview bottomlistviewNew;

    /**
     * The car the screen works on. It is the first car in getMyCarList unless a picked car is
     * still present, it comes from the picker in onActivityResult, and it is null when the user
     * has no car. Many intents pass it as "currentCar", and fragmentmycar returns it.
     */
    MyCarEntity oneFirstCar;
    /**
     * Horizontal exhibition strip. loadFail hides it, and getExhibitionList hides it when its list
     * is empty.
     */
    @InjectView(R.id.ztListview)
    HorizontalListView ztListview;
    private NewHomeCarAdapter newcaradapter;
    /**
     * Looping image pager. getImgs fills it through MyAdapter, and initceshi sets its transformer,
     * auto-loop and indicator dots.
     */
    @InjectView(R.id.mViewpager)
    LoopViewPager mViewpager;
    //轮播指示点
    @InjectView(R.id.ll_layout)
    LinearLayout mLayoutPoints;

    @InjectView(R.id.rl_re)
    RelativeLayout rl_re;
    @InjectView(R.id.rl_bao)
    RelativeLayout rl_bao;
    @InjectView(R.id.tv_bottomlistviewNew)
    TextView tv_bottomlistviewNew;


    /**
     * Container of the looping pager, visible only while mImageList holds at least one image.
     */
    @InjectView(R.id.relativelayout)
    RelativeLayout relativelayout;

    /**
     * Root layout. commHiddenKeyboard hands focus to it.
     */
    @InjectView(R.id.activity_main)
    RelativeLayout activityMain;
    //悬浮球
    @InjectView(R.id.NavigationView_FABtn)
    DragViewGroup NavigationView_FABtn;
    /**
     * Cached result of getUserVisibleHint(). onResume reloads server data only when it is true, so
     * a page that is hidden in a pager skips those requests.
     */
    private boolean isUser;

    /**
     * Diagnosis callback supplied by the host through huidiaofanhhui. The ll_duan tap calls it
     * with oneFirstCar, so it has to be set before the user can tap that button.
     */
    private FragmenHuiDiao huiDiao;

    //设置诊断回调
    public void huidiaofanhhui(FragmenHuiDiao fragmenHuiDiao) {
        this.huiDiao = fragmenHuiDiao;
    }

    /**
     * Root view, kept across onCreateView calls so the inflated layout and all its one-time setup
     * survive when the fragment's view is recreated.
     */
    private View view;

    /**
     * Time of the last grid tap in milliseconds, used by the 1000 ms guard in the menu listener.
     */
    private long lastClickTime = 0L;

    private HomeBrandModelListNewAdapter adapter;
    /**
     * Entries shown in the menu grid. initMenu replaces them from saved data or defaults, and the
     * grid listener matches taps by each entry's name.
     */
    List<ModelItem> modelItemList = new ArrayList<>();
    LocationClient mLocationClient;
    /**
     * First car from getCarOwnList. It is set only while still null, so later callbacks do not
     * replace it.
     */
    MyCarEntity mapCar;
    List<MyCarEntity> mapCarList = new ArrayList<>();
    /**
     * Car passed to RepairSubmitActivity when isperfect handles the "报修服务" tab name.
     */
    MyCarEntity currentCar = null;

    /**
     * VIN of the selected car, reset to "" when the user has none. The "电子保修卡" item treats "" as
     * "no car bound".
     */
    private String carVin = "";

    CarPresenter carPresenter;
    HomePresenter homePresenter;
    CommPresenter commPresenter;
    MessagePresenter messagePresenter;

    MenuAdapter serviceAdapter;

    /**
     * Latest data behind the list tabs. Item-click handlers index these lists with the tapped row
     * position, so each must match the adapter currently shown.
     */
    List<NewInfomationEntity> infoList;
    List<NewCarEntity> newcarList;
    List<UseCarEntity> usecarList;
    List<HighEntity> highList;
    List<MsgTypeEntity> msgList;

    private CreHomePresenter crehomePresenter;

    /**
     * Pager images and their model ids, kept in parallel lists: index i in ImageListID holds the
     * id for image i, or "" when the banner has no model.
     */
    private ArrayList<ImageView> mImageList = new ArrayList<ImageView>();
    private ArrayList<String> ImageListID = new ArrayList<String>();
    /**
     * One indicator dot per pager image, built by initCircle.
     */
    private ArrayList<TextView> mTxtPoints;

    /**
     * Request code for the car picker started from iv_huan. onActivityResult matches on it.
     */
    public static final int POP_CAR = 1020;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to the container of an earlier view instance. It is
        // detached first, because a View can have only one parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Runs only for the first view of this fragment instance, so the inflation, presenter
            // creation, initial requests and listeners below are all done once.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_owncar_new1, null);
            ButterKnife.inject(this, view);

            // Alpha is on a 0–255 scale, so 100 leaves the search bar background about 39% opaque.
            searchbtn.getBackground().setAlpha(100);

            // The stored account is later passed as the phone argument of the real-name entrance.
            phone = SharedPreferencesTool.newInstance().getStringData("account");
            TextViewHeight.gaodu(getActivity(), tv_gad);
            commHiddenKeyboard();
            fittingPresenter = new FittingPresenter(this);
            carPresenter = new CarPresenter(this);
            homePresenter = new HomePresenter(this);
            commPresenter = new CommPresenter(this);
            crehomePresenter = new CreHomePresenter(this);
            presenter = new FleetAnalysisPresenter(this);
            messagePresenter = new MessagePresenter(this);
            // These three initial requests answer asynchronously through the view callbacks below,
            // such as getSurImg and getMessage.
            homePresenter.getbannerImgs();
            homePresenter.getSurImg();
           messagePresenter.getMessage();
           //微信
            api = WXAPIFactory.createWXAPI(getContext(), appId);

            Log.e("home", "第一页创建了");

            // Taps on the always-visible news list. Type 1 items open the in-app news detail page
            // built from infoId, and other types open their video_url in a link page titled
            // "最新资讯".
            bottomlistviewNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    if (infoList != null && infoList.size() > 0) {
                        // Before navigating, the tap is reported through commPresenter with the
                        // item's id, and a read log and a news count are submitted for its infoId.
                        commPresenter.submsgdian(getResources().getString(R.string.rediantoushi),
                                infoList.get(i).getId() + "", null);
                        commPresenter.saveVoteLog("readNotice");
                        commPresenter.totalNewsInfo(infoList.get(i).getInfoId());
                        if (infoList.get(i).getType() == 1) {
                            Intent intent = new Intent(getActivity(), WebActivity2.class);
                            intent.putExtra("url",
                                    UrlH5.H5news_detail +
                                            infoList.get(i).getInfoId());
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(getActivity(), WebActivityLink.class);
                            intent.putExtra("url",
                                    infoList.get(i).getVideo_url());
                            intent.putExtra("title",
                                    "最新资讯");
                            startActivity(intent);
                        }
                    }
                }
            });

            bottomlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // The list is disabled so repeated taps cannot start several detail pages.
                    // onResume enables it again when the user comes back.
                    bottomlistview.setEnabled(false);
                    if (homebtn1.isChecked()) {

                        Intent intent = new Intent(getActivity(), WebActivity202010.class);
                        // When the cached list is null or empty, the intent still starts, but with
                        // no "url" extra.
                        if (newcarList != null && newcarList.size() > 0) {
                            intent.putExtra("url", SystemConfig.getFullUrlFrontH5()+"/nativeuse_new/machine/news_car_detail.jsp?id=" + newcarList.get(i).getNewsid());
                        }
                        startActivity(intent);

                    } else if (homebtn2.isChecked()) {


                        Intent intent = new Intent(getActivity(), WebActivity202010.class);
                        if (usecarList != null && usecarList.size() > 0) {

                            intent.putExtra("url", UrlH5.H5baodian_detail + usecarList.get(i).getUseId());
                        }
                        startActivity(intent);

                    } else if (homebtn3.isChecked()) {

                        Intent intent = new Intent(getActivity(), WebActivity202010.class);
                        if (highList != null && highList.size() > 0) {

                            intent.putExtra("url", SystemConfig.getFullUrlFrontH5()+ "nativeuse_new/master_new/question_detail.jsp?back=1&topicId=" + highList.get(i).getTopicId());
                        }
                        startActivity(intent);
                    } else if (homebtn0.isChecked()) {
                        if (infoList != null && infoList.size() > 0) {
                            commPresenter.saveVoteLog("readNotice");
                            commPresenter.totalNewsInfo(infoList.get(i).getInfoId());
                            if (infoList.get(i).getType() == 1) {
                                Intent intent = new Intent(getActivity(), WebActivity2.class);
                                intent.putExtra("url",
                                        UrlH5.H5news_detail +
                                                infoList.get(i).getInfoId());
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(getActivity(), WebActivityLink.class);
                                intent.putExtra("url",
                                        infoList.get(i).getVideo_url());
                                startActivity(intent);
                            }
                        }
                    }

                }
            });

            //设置gridview的间隔
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

            // Margins are derived from the screen width. For example, with widthPixels 1080:
            // 1080*16/750 = 23 (integer division), then 23/1.5 = 15.33 cast to 15 px for the
            // sides, and 15/2 = 7 px on top of the grid.
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            int leftmar = outMetrics.widthPixels * 16 / 750;

            leftmar = (int) (leftmar / 1.5);

            LinearLayout.LayoutParams menulayoutParams = (LinearLayout.LayoutParams) menuGrid.getLayoutParams();
            menulayoutParams.leftMargin = leftmar;
            menulayoutParams.rightMargin = leftmar;
            menulayoutParams.topMargin = leftmar / 2;
            menuGrid.setLayoutParams(menulayoutParams);
            //下面最新快讯的布局也设置边距

            LinearLayout.LayoutParams newparams = (LinearLayout.LayoutParams) bottomLin.getLayoutParams();
            // With the 15 px example the news block gets 15 px sides, (int)(15/1.2) = 12 px on top
            // and 15 px at the bottom.
            newparams.leftMargin = leftmar;//左边距
            newparams.rightMargin = leftmar;//右边距
            newparams.topMargin = (int) (leftmar / 1.2);//上边距
            newparams.bottomMargin = leftmar;//底边距
            bottomLin.setLayoutParams(newparams);

            // The floating button reports the tap and opens customer service when the drag view
            // fires onJoinRoom. The close callback is left empty.
            NavigationView_FABtn.setOnVideoDragListener(new OnVideoDragListener() {
                @Override
                public void onJoinRoom(String roomName) {
                    commPresenter.submsgdian(getResources().getString(R.string.kefu), null, null);
                    Intent intent = new Intent(getActivity(), CustomerServiceActivity.class);
                    getActivity().startActivity(intent);
                }

                @Override
                public void onCloseRoom(String roomName) {

                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onDestroyView calls ButterKnife.reset, which clears the injected fields. The cached view
        // is only injected in onCreateView on first inflation, so injecting again here rebinds the
        // fields to the reused view.
        ButterKnife.inject(this, view);
        if (bottomlistview != null) {
            bottomlistview.setEnabled(true);
        }
        // The menu is rebuilt on every resume so that changes saved elsewhere for this user show
        // up when returning.
        initMenu();
        if (isUser) {
            homePresenter.getMsgList();
            carPresenter.getMyCarList();
            homePresenter.getNewInfomationList();
            crehomePresenter.MylistHomeVehicle();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUser = getUserVisibleHint();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("home", "第1页销毁");
        ButterKnife.reset(this);
    }

    @OnClick({R.id.moreBtn, R.id.searchbtn, R.id.iv_huan,
            R.id.ll_duan, R.id.rl_bao, R.id.rl_re,
            R.id.msgLin1, R.id.msgLin2, R.id.tv_car_name, R.id.tv_pai, R.id.tv_bottomlistviewNew,
            R.id.surImg, R.id.homebtn0, R.id.homebtn1, R.id.homebtn2,
            R.id.homebtn3, R.id.kbkLin, R.id.bxfwLin, R.id.ybLin, R.id.rl_message})
    public void onClick(View view) {

        // The iv_huan case declares intent, and later cases reuse that variable. A switch shares
        // one scope, so those cases assign it again instead of declaring it.
        switch (view.getId()) {
            case R.id.rl_message:
                //消息中心
                commPresenter.submsgdian(getResources().getString(R.string.xiaoxi), null, null);
                Intent intent1 = new Intent(getActivity(), NewMyMessageActivity.class);
                startActivity(intent1);
                break;
            case R.id.ybLin:
                //车队分析链接
                presenter.getFleetAnalysis();
                break;
            case R.id.bxfwLin:
                //车辆报修
                if (MyApplication.getIsperfect() == 0) {

                    Intent intent;
                    if (oneFirstCar != null) {
                        intent = new Intent(getActivity(), RepairSubmit916Activity.class);
                        intent.putExtra("currentCar", oneFirstCar);

                    } else {
                        intent = new Intent(getActivity(), PopCar916Activity.class);
                    }
                    intent.putExtra("isFirst", true);
                    startActivity(intent);
                } else if (MyApplication.getIsperfect() == 1) {
                    initCar(false);
                } else if (MyApplication.getIsperfect() == 2) {
                    initCar(true);
                }


                break;

            case R.id.iv_huan:
                //我的切换车按钮
                Intent intent = new Intent(getActivity(), PopCarActivity.class);
                intent.putExtra("key", "POP_CAR");
                // The picked car comes back in onActivityResult under request code POP_CAR.
                startActivityForResult(intent, POP_CAR);
                break;

            case R.id.rl_re:
                //热点头条
                commPresenter.submsgdian(getResources().getString(R.string.rediantoushilist), null, null);
                Intent intent2 = new Intent(getActivity(), InfomationActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_duan:
                //智能诊断
              commPresenter.submsgdian(getResources().getString(R.string.zhinengzhenduan), null, null);
             // Hands the current car, possibly null, to the host's diagnosis callback.
             huiDiao.onhuidiaoClick(oneFirstCar);
                break;
            case R.id.rl_bao:
                //爆款推荐
                commPresenter.submsgdian(getResources().getString(R.string.baokuantuijianlist), null, null);
                Intent intent3 = new Intent(getActivity(), WholeCarListActivity.class);
                startActivity(intent3);
                break;
            case R.id.tv_bottomlistviewNew:
                //热点头条列表
                Intent intent32 = new Intent(getActivity(), InfomationActivity.class);
                startActivity(intent32);
                break;
            case R.id.msgLin1:
                //添加车辆
                commPresenter.submsgdian(getResources().getString(R.string.tianjiacheliang), null, null);
                BindCarTools.openBindCarPage(getActivity());
                break;
            case R.id.msgLin2:
            case R.id.tv_pai:
            case R.id.tv_car_name:
                //智能通跳转
                intent = new Intent(getActivity(), ZhiNengTongActivity.class);
                intent.putExtra("vin", carVin);
                intent.putExtra("currentCar", oneFirstCar);
                intent.putExtra("car", tv_car_name.getText().toString());
                startActivity(intent);
                break;
            case R.id.searchbtn:


                commPresenter.submsgdian(getResources().getString(R.string.sousuo), null, null);
                Intent intent5 = new Intent(getActivity(), BdSpeechSearchActivity.class);
                intent5.putExtra("vin", carVin);
                intent5.putExtra("currentCar", oneFirstCar);
                intent5.putExtra("car", tv_car_name.getText().toString());
                startActivity(intent5);

                break;
            case R.id.moreBtn:
                //跳转更多页面
                if (homebtn1.isChecked()) {
                    commPresenter.submsg("1001001007", "");
                    Intent intent2222 = new Intent(getActivity(), WebActivity202010.class);
                    intent2222.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/machine/choose_index.jsp");
                    startActivity(intent2222);
                } else if (homebtn2.isChecked()) {

                    commPresenter.submsg("1001001012", "");
                    Intent intent222 = new Intent(getActivity(), WebActivity202010.class);
                    intent222.putExtra("url", UrlH5.H5bible_index);
                    startActivity(intent222);

                } else if (homebtn3.isChecked()) {

                    commPresenter.submsg("1001001026", "");
                    Intent intent2222 = new Intent(getActivity(), WebActivity202010.class);
                    intent2222.putExtra("url", UrlH5.H5master_index);
                    startActivity(intent2222);
 
                } else if(homebtn0.isChecked()){

                    Intent intent2222 = new Intent(getActivity(), InfomationActivity.class);

                    startActivity(intent2222);

                }



                break;
            case R.id.surImg:

                Intent intent111 = new Intent(getActivity(), WebActivity2.class);
                if (surImgEn != null) {
                    intent111.putExtra("url", SystemConfig.getFullUrlFrontH5()+surImgEn.getUrl() );
                    startActivity(intent111);
                }

                break;
            case R.id.homebtn0:
                // Styles the tabs: the chosen one gets 16sp fake-bold text and the other three get
                // 14sp regular text. Each homebtn case repeats this pattern for its own button.
                homebtn0.setTextSize(16);
                homebtn1.setTextSize(14);
                homebtn2.setTextSize(14);
                homebtn3.setTextSize(14);

                homebtn0.getPaint().setFakeBoldText(true);
                homebtn1.getPaint().setFakeBoldText(false);
                homebtn2.getPaint().setFakeBoldText(false);
                homebtn3.getPaint().setFakeBoldText(false);

                // The list is cleared right away. getNewInfomationList refills it only if tab 0 is
                // still checked when the response arrives.
                bottomlistview.setAdapter(null);
                homePresenter.getNewInfomationList();
                break;
            case R.id.homebtn1:
                homebtn0.setTextSize(14);
                homebtn1.setTextSize(16);
                homebtn2.setTextSize(14);
                homebtn3.setTextSize(14);

                homebtn1.getPaint().setFakeBoldText(true);
                homebtn0.getPaint().setFakeBoldText(false);
                homebtn2.getPaint().setFakeBoldText(false);
                homebtn3.getPaint().setFakeBoldText(false);
                // Rows cached locally through DBHelper are shown at once, and the cache variant of
                // the request follows. With no cached rows the plain request runs instead. Either
                // result lands in getNewCarList, which replaces the adapter only while tab 1 is
                // checked.
                newcarList = DBHelper.newInstance().findList(NewCarEntity.class);
                if (newcarList.size() > 0) {
                    NewCarAdapter adapter = new NewCarAdapter(getActivity(), newcarList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getNewCarListCache();
                } else {
                    homePresenter.getNewCarList();
                }
                break;
            case R.id.homebtn2:
                homebtn0.setTextSize(14);
                homebtn1.setTextSize(14);
                homebtn2.setTextSize(16);
                homebtn3.setTextSize(14);

                homebtn2.getPaint().setFakeBoldText(true);
                homebtn0.getPaint().setFakeBoldText(false);
                homebtn1.getPaint().setFakeBoldText(false);
                homebtn3.getPaint().setFakeBoldText(false);

                usecarList = DBHelper.newInstance().findList(UseCarEntity.class);
                if (usecarList.size() > 0) {
                    UseCarAdapter adapter = new UseCarAdapter(getActivity(), usecarList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getUseCarListCache();
                } else {
                    // Unlike tabs 1 and 3, this tab installs an empty adapter before the network
                    // request, so old rows from another tab disappear at once.
                    UseCarAdapter adapter = new UseCarAdapter(getActivity(), usecarList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getUseCarList();
                }
                break;
            case R.id.homebtn3:

                homebtn0.setTextSize(14);
                homebtn1.setTextSize(14);
                homebtn2.setTextSize(14);
                homebtn3.setTextSize(16);

                homebtn3.getPaint().setFakeBoldText(true);
                homebtn0.getPaint().setFakeBoldText(false);
                homebtn1.getPaint().setFakeBoldText(false);
                homebtn2.getPaint().setFakeBoldText(false);
                highList = DBHelper.newInstance().findList(HighEntity.class);
                if (highList.size() > 0) {
                    HighAdapter adapter = new HighAdapter(getActivity(), highList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getHighListCache();
                } else {

                    homePresenter.getHighList();
                }
                break;

       case R.id.kbkLin:
                //云展跳转
          startActivity(new Intent(getActivity(), MachineHomeActivity.class));
     
                break;


        }
    }

    /**
     * 初始化功能菜单
     */
    public void initMenu() {
        // The menu list is rebuilt from saved data and defaults on each call, so nothing carries
        // over from the previous grid except through storage.
        modelItemList.clear();
        // Both the storage file and the key are the user's "myId" string. Concatenating with ""
        // turns a null id into the text "null".
        ListDataSave dataSave = new ListDataSave(getActivity(), SharedPreferencesTool.newInstance().getStringData("myId") + "");
        modelItemList = dataSave.getDataList(SharedPreferencesTool.newInstance().getStringData("myId") + "");
        // When nothing is saved for this user, seven default entries are shown.
        if (modelItemList.size() == 0) {
            modelItemList.add(new ModelItem(R.drawable.peijianzhongxin, "配件中心"));
            modelItemList.add(new ModelItem(R.drawable.tongx, "同心能源"));
            modelItemList.add(new ModelItem(R.drawable.ershou_icon, "精品二手车"));
            modelItemList.add(new ModelItem(R.drawable.daikuan_new, "我要贷款"));
            modelItemList.add(new ModelItem(R.drawable.jsxy, "驾驶学院"));
            modelItemList.add(new ModelItem(R.drawable.clwrz_new, "车联网卡认证"));
            modelItemList.add(new ModelItem(R.drawable.baoxiuka_new, "电子保修卡"));
        }
        // "更多" is always appended last, so the grid ends with the entry that opens the full
        // application list.
        modelItemList.add(new ModelItem(R.drawable.gengduo_new, "更多"));


        serviceAdapter = new MenuAdapter(getActivity(), modelItemList);
        menuGrid.setAdapter(serviceAdapter);
        // Taps are matched by the entry's display name, not its position, so a saved custom order
        // still routes correctly. Names with no branch below do nothing.
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Debounce: lastClickTime is updated after every tap, even an ignored one. Taps at
                // 0 ms and 600 ms lead to the second being dropped, and a third tap at 1300 ms is
                // also dropped because 1300 − 600 < 1000.
                if (System.currentTimeMillis() - lastClickTime >= 1000) {//防连击
                    if (modelItemList.get(position).getName().equals("一键报修")) {
                        //一键报修

                        tabname = "一键报修";
                        if (MyApplication.getIsperfect() == 0) {

                            Intent intent;
                            if (oneFirstCar != null) {
                                intent = new Intent(getActivity(), RepairSubmit916Activity.class);
                                intent.putExtra("currentCar", oneFirstCar);
                            } else {
                                // This path opens PopCarActivity when no car is selected, while
                                // the bxfwLin button opens PopCar916Activity.
                                intent = new Intent(getActivity(), PopCarActivity.class);
                            }
                            intent.putExtra("isFirst", true);
                            startActivity(intent);
                        } else if (MyApplication.getIsperfect() == 1) {
                            initCar(false);
                        } else if (MyApplication.getIsperfect() == 2) {
                            initCar(true);
                        }


                    } else if (modelItemList.get(position).getName().equals("智能通")) {
                        tabname = "智能通";
                        //智能通
                        commPresenter.submsg("1001001005", "");

                        commPresenter.submsgdian(getResources().getString(R.string.zhinengtong), null, null);

                        if (MyApplication.getIsperfect() == 0) {
                            Intent intent = new Intent(getActivity(), ZhiNengTongActivity.class);
                            intent.putExtra("vin", carVin);
                            intent.putExtra("currentCar", oneFirstCar);
                            intent.putExtra("car", tv_car_name.getText().toString());
                            startActivity(intent);
                        } else if (MyApplication.getIsperfect() == 1) {

                            initCar(false);
                        } else if (MyApplication.getIsperfect() == 2) {

                            initCar(true);
                        }

                    } else if (modelItemList.get(position).getName().equals("配件商城")) {
                        //配件商城
                        UserModel model = CommBiz.instance().loginMember();
                        // The token callback getFittingsUserTokens then asks to confirm and
                        // launches the parts mini program.
                        fittingPresenter.fittingsUserTokens(model.getMobile());


                    } else if (modelItemList.get(position).getName().equals("重汽云展")) {
                        //云展
                        startActivity(new Intent(getActivity(), MachineHomeActivity.class));
                    } else if (modelItemList.get(position).getName().equals("更多")) {
                        //更多
                        Intent intent = new Intent(getActivity(), AllApplicationActivity.class);
                        intent.putExtra("carvin", carVin);
                        intent.putExtra("currentCar", oneFirstCar);
                        intent.putExtra("carnum", carnum);
                        intent.putExtra("car", tv_car_name.getText().toString());
                        startActivity(intent);
                    } else if (modelItemList.get(position).getName().equals("配件防伪")) {
                        // The user must confirm before the app opens WeChat. Without WeChat
                        // installed, only a toast is shown.
                        showAlertDialog("温馨提示", "可能离开卡车助手，打开微信小程序", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                commPresenter.submsgdian(getResources().getString(R.string.peijianfangwei), null, null);
                                if (!api.isWXAppInstalled()) {
                                    showMessage("您的设备未安装微信客户端");
                                } else {

                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                    req.path = "antiCounterfeiting/main/pages/home/index";   //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                }
                            }
                        }, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

                    } else if (modelItemList.get(position).getName().equals("货车地图")) {
                        //货车地图
                        showMessage("陆续开放中，敬请期待");

                    } else if (modelItemList.get(position).getName().equals("我要加气")) {
                        //我要加气
                        commPresenter.submsg("1001001024", "");


                        // Latitude and longitude stay 0 until a location fix arrives. With a fix,
                        // the gas-station map gets the live "longitude,latitude" pair; otherwise
                        // it gets a fixed default pair.
                        if (MyLocationListenner.newInstance().latitude != 0 && MyLocationListenner.newInstance().longitude != 0) {
                            Intent intent = new Intent(getActivity(), WebLinkActivity.class);
                            intent.putExtra("url", "https://map.careland.com.cn/mobile/gas/?xy=" + MyLocationListenner.newInstance().longitude + "," + MyLocationListenner.newInstance().latitude);
                            intent.putExtra("title", "我要加气");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WebLinkActivity.class);
                            intent.putExtra("url", "https://map.careland.com.cn/mobile/gas/?xy=116.98,36.67");
                            intent.putExtra("title", "我要加气");
                            startActivity(intent);
                        }


                    } else if (modelItemList.get(position).getName().equals("不停车")) {
                        //不停车
                        showMessage("陆续开放中，敬请期待");
                    } else if (modelItemList.get(position).getName().equals("服务预约")) {
                        //服务预约
                        showMessage("陆续开放中，敬请期待");

                    } else if (modelItemList.get(position).getName().equals("远程诊断")) {
                        //远程诊断
                        showMessage("陆续开放中，敬请期待");

                    } else if (modelItemList.get(position).getName().equals("用车宝典")) {
                        commPresenter.submsg("1001001012", "");
                        commPresenter.submsgdian(getResources().getString(R.string.yongchebaodain), null, null);
                        Intent intent3 = new Intent(getActivity(), WebActivity202010.class);
                        intent3.putExtra("url", UrlH5.H5bible_index);
                        intent3.putExtra("title", "用车宝典");
                        startActivity(intent3);


                    } else if (modelItemList.get(position).getName().equals("典型案例")) {
                        commPresenter.submsgdian(getResources().getString(R.string.dianxinganli), null, null);
                        commPresenter.submsg("1001001010", "");
                        Intent intent33 = new Intent(getActivity(), WebActivity202010.class);
                        intent33.putExtra("url", UrlH5.H5modelcase);
                        intent33.putExtra("title", "典型案例");
                        startActivity(intent33);


                    } else if (modelItemList.get(position).getName().equals("高手支招")) {
                        commPresenter.submsg("1001001026", "");
                        commPresenter.submsgdian(getResources().getString(R.string.gaoshouzhizhao), null, null);
                        Intent intent333 = new Intent(getActivity(), WebActivity202010.class);
                        intent333.putExtra("url", UrlH5.H5master_index);
                        intent333.putExtra("title", "高手支招");
                        startActivity(intent333);

                    } else if (modelItemList.get(position).getName().equals("品牌商城")) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/brand_list.jsp");
                        startActivity(intent);


                    } else if (modelItemList.get(position).getName().equals("会员社区")) {
                        showMessage("陆续开放中，敬请期待");
                    } else if (modelItemList.get(position).getName().equals("我要配货")) {
                        showMessage("陆续开放中，敬请期待");


                    } else if (modelItemList.get(position).getName().equals("附近服务站")) {


                        // When the location permission check fails, the tap does nothing more
                        // here.
                        boolean bd = new AuthorityCheck(getActivity()).dingwei();
                        if (bd) {
                            // Province and city are used as proof that a location fix exists.
                            // Without them the user can restart location and tap again.
                            if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
                                BaiduMapHelper.stopLocation();
                                commPresenter.submsg("1001001004", "");
                                commPresenter.submsgdian(getResources().getString(R.string.fuwuzhan), null, null);
                                Intent intent3 = new Intent(getActivity(), WebActivity202010.class);
                                intent3.putExtra("url", UrlH5.H5service_station);
                                intent3.putExtra("title", "卡车之家亲人服务");
                                startActivity(intent3);

                            } else {
                                showAlertDialog("温馨提示", "定位获取失败，请重新定位后重新点击进入", "重新定位", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                                    }
                                }, "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });


                            }
                        }

                    } else if (modelItemList.get(position).getName().equals("快速找配件")) {
                        tanchuang();
                    } else if (modelItemList.get(position).getName().equals("专用车家族")) {
                        Intent intent = new Intent(getActivity(), WebActivity202010.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse_new/special_car/car_index.jsp");
                        intent.putExtra("title", "专用车家族");
                        startActivity(intent);

                    } else if (modelItemList.get(position).getName().equals("个性定制")) {
                        showMessage("陆续开放中，敬请期待");
                    } else if (modelItemList.get(position).getName().equals("订单查询")) {
                        commPresenter.submsg("1001001011", "");
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/machine/machine_order_search.jsp");
                        startActivity(intent);
                    } else if (modelItemList.get(position).getName().equals("口碑客")) {
                        commPresenter.submsg("1001001008", "");
                        commPresenter.submsgdian(getResources().getString(R.string.koubeike), null, null);
                        Intent intent3 = new Intent(getActivity(), WebActivity202010.class);
                        intent3.putExtra("url", SystemConfig.getFullUrlFrontH5()+"/nativeuse_new/machine/recommend_parts.jsp");
                        intent3.putExtra("title", "口碑客");
                        startActivity(intent3);
                    } else if (modelItemList.get(position).getName().equals("我要贷款")) {
                        commPresenter.submsgdian(getResources().getString(R.string.woyaodaikuan), null, null);
                        Intent intent33 = new Intent(getActivity(), WebActivity2.class);
                        intent33.putExtra("url", UrlH5.H5finance_list);
                        startActivity(intent33);
                    } else if (modelItemList.get(position).getName().equals("电子保修卡")) {


                        // An empty carVin means no car is bound, so the bind dialog opens with a
                        // cancel option. With exactly one car the warranty card opens directly,
                        // and with several the picker opens with the "carka" extra.
                        if (!carVin.equals("")) {
                            if (carnum == 1) {
                                commPresenter.submsgdian(getResources().getString(R.string.dianzibaoxiuka), null, null);
                                Intent WebIntent = new Intent(getActivity(), CarRepairCardActivity.class);
                                WebIntent.putExtra("vin", carVin);
                                startActivity(WebIntent);
                            } else {
                                Intent WebIntent = new Intent(getActivity(), PopCarActivity.class);
                                WebIntent.putExtra("carka", "carka");
                                startActivity(WebIntent);
                            }
                        } else {
                            initCar(true);
                        }

                    } else if (modelItemList.get(position).getName().equals("精品二手车")) {

                        commPresenter.submsgdian(getResources().getString(R.string.ershouche), null, null);
                        Intent Intent1 = new Intent(getActivity(), WebActivity202010.class);
                        Intent1.putExtra("url", UrlH5.H5used_index);
                        startActivity(Intent1);
                    } else if (modelItemList.get(position).getName().equals("驾驶学院")) {
                        commPresenter.submsgdian(getResources().getString(R.string.jiashixueyuan), null, null);
                        Intent Intent2 = new Intent(getActivity(), WebActivity202010.class);
                        Intent2.putExtra("url", UrlH5.H5driving_school);
                        startActivity(Intent2);
                    } else if (modelItemList.get(position).getName().equals("车联网卡认证")) {
                        // IsProd picks the production or test real-name page. Both receive the
                        // same client credentials, app name, phone and userName.
                        if (isProd) {
                            WitRealNameEntrance.openProdRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
                        } else {
                            WitRealNameEntrance.openTestRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
                        }
                    } else if (modelItemList.get(position).getName().equals("配件中心")) {
                        peijian();
                    } else if (modelItemList.get(position).getName().equals("同心能源")) {
                        UserModel model = CommBiz.instance().loginMember();
                        // The server answer arrives in getUsertoken, which launches the mini
                        // program named in the response.
                        homePresenter.userToken(model.getMobile());
                    } else if (modelItemList.get(position).getName().equals("ETC")) {
                        UserModel model = CommBiz.instance().loginMember();
                        // The server answer arrives in getUsertokenH5, which opens the returned
                        // URL.
                        homePresenter.userTokenForH5(model.getMobile());
                    } else if (modelItemList.get(position).getName().equals("车队分析")) {
                        presenter.getFleetAnalysis();
                    }
                }
                // Updated for accepted and rejected taps alike, so a steady stream of fast taps is
                // all ignored.
                lastClickTime = System.currentTimeMillis();
            }
        });
    }


    @Override
    public void loadFail() {
        if (ztListview != null) {
            ztListview.setVisibility(View.GONE);
        }
    }

    @Override
    public void listHomeVehicle(List<BrandModel> list) {

    }

    @Override
    public void mylistHomeVehicle(List<BigModel> list) {

        // The adapter gets commPresenter as well as the data, so rows inside it can report their
        // own taps.
        adapter = new HomeBrandModelListNewAdapter(getActivity(), list, commPresenter);
        listvw.setAdapter(adapter);

    }

    @Override
    public void getSurImg(final List<ImgEntity> info) {
        // Collects the image URLs. The autoplay delay starts at 5000 ms and is overwritten by each
        // entry that has a timeInterval, in whole seconds as text, so the last such entry wins.
        // Intervals "3" then "8" give 8000 ms.
        if (info != null && info.size() > 0) {
            bannerLin.setVisibility(View.VISIBLE);
            List<Object> images = new ArrayList<>();
            int delayTime = 5000;
            for (int i = 0; i < info.size(); i++) {
                images.add(info.get(i).getPictUrl());
                if (info.get(i).getTimeInterval() != null) {
                    delayTime = Integer.parseInt(info.get(i).getTimeInterval()) * 1000;
                }
            }
            mainBanner.setBannerStyle(1).setImages(images).setImageLoader(new GlideImageLoaderZ()).isAutoPlay(true)
                    .setDelayTime(delayTime).setIndicatorGravity(6).setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    //轮播点击位置从1开始
                    ImgEntity entity = info.get(position - 1);
                    String modelId;
                    // EditorParams is JSON; a non-blank "modelId" in it sends the tap to that
                    // machine's detail page as an int, skipping the appUrl handling.
                    if (entity.getEditorParams() != null && !entity.getEditorParams().equals("")) {
                        modelId = getObject(String.class, "modelId", entity.getEditorParams());
                        commPresenter.submsgdian(getResources().getString(R.string.zhengbanner), "" + modelId, null);
                    } else {
                        modelId = null;
                    }
                    if (modelId != null && !modelId.equals("")) {
                        Intent intent = new Intent(getActivity(), MachineInfoActivity.class);
                        intent.putExtra("machineId", Integer.parseInt(modelId));
                        startActivity(intent);
                    } else {
                        String appUrl = entity.getAppUrl();
                        if (appUrl != null && !appUrl.equals("")) {
                            // Banners whose appUrl contains this interface path open fleet
                            // analysis instead of a web page.
                            if (appUrl.contains("ZHZQ-API/interface/convoy/userTokenForH5")) {
                                presenter.getFleetAnalysis();
                            } else {
                                commPresenter.submsgdian(getResources().getString(R.string.banner), null, null);
                                // Absolute URLs under the H5 base open unchanged. URLs not
                                // starting with "http" are treated as relative and get the base
                                // prefixed, so "/x.jsp" becomes base + "/x.jsp". Any other http
                                // URL opens with its appUrlName as the title.
                                if (appUrl.startsWith(SystemConfig.getFullUrlFrontH5())) {
                                    Intent intent = new Intent(getActivity(), WebActivityLink.class);
                                    intent.putExtra("url", appUrl);
                                    startActivity(intent);
                                } else if (!appUrl.startsWith("http")) {
                                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + appUrl);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), WebActivityLink.class);
                                    intent.putExtra("url", appUrl);
                                    intent.putExtra("apptitle", entity.getAppUrlName());
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }).start();
        } else {
            bannerLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadSucc(List<VerifyModel> list) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void loadBrand(List<VehicleModel> list) {

    }

    @Override
    public void loadCarModel(List<VehicleModel> list) {

    }

    @Override
    public void loadCarType(List<VehicleModel> list) {

    }

    @Override
    public void loadMenu(List<VehicleModel> list, int level) {

    }

    @Override
    public void getDetails(Object obj) {

    }

    @Override
    public void backAction(Object obj) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void uploadImageCard(Bitmap zipBitmap, AttachmentModel path) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrain) {

    }


    @Override
    public void verifySuccess(MyCarEntity entity) {

    }


    @Override
    public void getCarAuditDetail(CarAuditEntity entity) {

    }

    @Override
    public void getCarDetail(MyCarEntity entity) {

    }

    @Override
    public void getCarIsBind(IsCarBindModel isCarBindModel) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachBean) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {
        // Records the owner's car count in MyApplication, or 0 for a null or empty list.
        if (list != null && list.size() > 0) {
            MyApplication.setOwnercarnum(list.size());
            if (mapCar == null) {
                mapCar = list.get(0);
            }

        } else {
            MyApplication.setOwnercarnum(0);
        }
    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {
        // Marks the user as having cars (isperfect 0) and records how many.
        if (list != null && list.size() > 0) {
            carnum = list.size();
            MyApplication.setIsperfect(0);
            // isCun stays true only when no car in the list has the id last picked through the
            // picker (carid_cun, 0 until a pick). In that case the first car is selected;
            // otherwise the user's earlier pick is kept and the UI is left alone.
            boolean isCun = true;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == carid_cun) {
                    isCun = false;
                }
            }
            if (isCun) {
                msgLin2.setVisibility(View.VISIBLE);
                msgLin1.setVisibility(View.GONE);
                oneFirstCar = list.get(0);
                // The selected car is kept in Car as Gson JSON, stored in MyApplication and posted
                // on the default EventBus so subscribers elsewhere receive it.
                Car = new Gson().toJson(oneFirstCar);
                MyApplication.setCar(oneFirstCar);
                EventBus.getDefault().post(oneFirstCar);
                tv_car_name.setText(list.get(0).getCarNickname());
                carVin = list.get(0).getCarVin();
                tv_pai.setText(list.get(0).getCarBrand());

                Log.v("zhinnenghome", "11");
                // The answer arrives in getCarTrain, which fills the mileage and may request the
                // fuel level.
                carPresenter.getCarTrain(list.get(0).getCarVin(), 1);

            }

        } else {
            // With no cars, all car state is cleared, the add-car panel is shown and isperfect
            // becomes 1, so repair and smart-link taps show the bind dialog without a cancel
            // button.
            carnum = 0;
            carVin = "";
            msgLin1.setVisibility(View.VISIBLE);
            msgLin2.setVisibility(View.GONE);
            oneFirstCar = null;
            Car = null;
            MyApplication.setIsperfect(1);
            EventBus.getDefault().post(oneFirstCar);
        }
    }

    /**
     * 收集车辆坐标范围
     */
    private void addOverlay(List<MyCarEntity> list) {
        // Converts each car's position from WGS to Baidu coordinates through GpsToBaidu.wgs2bd and
        // adds it to a bounds builder. Cars with a blank latitude or longitude string are skipped.
        mapCarList = list;
        //百度地图
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0, size = list.size(); i < size; i++) {
            MyCarEntity model = list.get(i);
            if (StringUtils.isBlank(model.getWD()) ||
                    StringUtils.isBlank(model.getJD())) {
                continue;
            }
            double gpsjd = Double.parseDouble(model.getWD());
            double gpswd = Double.parseDouble(model.getJD());
            double[] loc = GpsToBaidu.wgs2bd(gpsjd, gpswd);
            LatLng point = new LatLng(loc[0], loc[1]);
            builder.include(point);
        }
    }

    /**
     * 隐藏键盘
     */
    public void commHiddenKeyboard() {
        // Making the root container focusable and giving it focus takes focus away from any input
        // field when the view is first built.
        activityMain.setFocusable(true);
        activityMain.setFocusableInTouchMode(true);
        activityMain.requestFocus();
    }

    String tabname;
    /**
     * When the server says to show the window ("1"), the bind dialog opens: without a cancel
     * button when is_show_txt is "0", with one otherwise. Otherwise the tab name saved by the last
     * menu tap decides the destination.
     */
    @Override
    public void isperfect(IsPerfect mIsPerfect) {
        if (mIsPerfect != null) {
            if (mIsPerfect.getIs_show_win().equals("1")) {

                if (mIsPerfect.getIs_show_txt().equals("0")) {
                    initCar(false);
                } else {
                    initCar(true);
                }
            } else {
                if (tabname.equals("报修服务")) {
                    Intent WebIntent = new Intent(getActivity(), RepairSubmitActivity.class);
                    WebIntent.putExtra("currentCar", currentCar);
                    startActivity(WebIntent);
                } else if (tabname.equals("智能通")) {
                    Intent WebIntent = new Intent(getActivity(), SrtcActivity.class);
                    startActivity(WebIntent);
                } else if (tabname.equals("配件商城")) {
                    UserModel model = CommBiz.instance().loginMember();
                    fittingPresenter.fittingsUserTokens(model.getMobile());
                }
            }
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and returns null for any text that fails to parse.
     */
    public Date getDate(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows the bind-car prompt on a transparent window so only the custom layout is visible. Type
     * true shows the cancel button. The confirm button opens the bind page; confirm, cancel and
     * close all dismiss the dialog.
     */
    public void initCar(boolean type) {
        final View iosLayout = LayoutInflater.from(getActivity())
                .inflate(R.layout.isperfect_layout, null);
        final TextView perfectbtn = (TextView) iosLayout.findViewById(R.id.perfectbtn);
        TextView canclebtn = (TextView) iosLayout.findViewById(R.id.canclebtn);
        ImageView closeBtn = (ImageView) iosLayout.findViewById(R.id.closeBtn);
        if (type) {
            canclebtn.setVisibility(View.VISIBLE);
        } else {
            canclebtn.setVisibility(View.GONE);
        }


        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertDialog.setView(iosLayout);
        alertDialog.show();
        perfectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindCarTools.openBindCarPage(getActivity());
                alertDialog.dismiss();

            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
    }

    /**
     * Contact dialog. The phone option opens the dialer with the number already filled in, not a
     * direct call. The online option opens a chat page with the user's mobile and URL-encoded
     * name, preferring realName over nickName, or no parameters when nobody is logged in.
     */
    public void initCantact() {
        final View iosLayout = LayoutInflater.from(getActivity())
                .inflate(R.layout.contact_layout, null);
        LinearLayout telLin = (LinearLayout) iosLayout.findViewById(R.id.telLin);
        LinearLayout onlineLin = (LinearLayout) iosLayout.findViewById(R.id.onlineLin);

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertDialog.setView(iosLayout);
        alertDialog.setCancelable(true);
        alertDialog.show();
        telLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:400-000-0000");
                intent.setData(data);
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
        onlineLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebActivity2.class);
                UserModel model = CommBiz.instance().loginMember();
                if (model != null) {
                    if (model.getRealName() != null && !model.getRealName().equals("")) {
                        intent.putExtra("url", "https://im.example:30000/IM/MobileNew/index" +
                                ".html?UID=" + model.getMobile() + "&NAME=" + Uri.encode(model.getRealName()));
                    } else {
                        intent.putExtra("url", "https://im.example:30000/IM/MobileNew/index" +
                                ".html?UID=" + model.getMobile() + "&NAME=" + Uri.encode(model.getNickName()));
                    }
                } else {
                    intent.putExtra("url", "https://im.example:30000/IM/MobileNew/index" +
                            ".html");
                }
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void getCarTrain(CarTrainEntity carTrain) {
        if (carTrain != null) {
            Log.v("vinhome", new Gson().toJson(carTrain));
            // Missing mileages default to "0". Today's value is cut at the decimal point without
            // rounding, so "12.7" and "3456" show as "12km/3456".
            String todayMileageStr="0";
            if(carTrain.getTODAYMILEAGE()!=null) {
                todayMileageStr = carTrain.getTODAYMILEAGE();
            }
            String countMileageStr="0";
            if(carTrain.getCURRENTMILEAGE()!=null) {
                countMileageStr = carTrain.getCURRENTMILEAGE();
            }

            if (todayMileageStr.indexOf(".") != -1) {
                tv_ri_num.setText(todayMileageStr.substring(0, todayMileageStr.indexOf(".")) + "km/" + countMileageStr);
            } else {
                tv_ri_num.setText(todayMileageStr + "km/" + countMileageStr);
            }

            // The fuel level is fetched only when the car reports a device number, and the answer
            // arrives in getCarTrainOil.
            if (carTrain.getDEVICENO() != null && !carTrain.getDEVICENO().equals("")) {
                carPresenter.getOil(carTrain.getDEVICENO());
            }

            if (carTrain.getEvStatus()!=null && carTrain.getEvStatus().equals("1")) {
                tv_ye.setText("SOC");
            }else {
                tv_ye.setText("燃油液位");
            }
        }
    }


    @Override
    public void getCarTrainOil(String oil) {
        // A null value shows "0%", and "56" shows "56%".
        tv_ye_num.setText(oil == null ? "0%" : oil + "%");
    }

    @Override
    public void getAliOrderInfo(String orderInfo) {
        zhuanpan.setVisibility(View.GONE);
    }

    @Override
    public void getzhuanpan(final ZhuanPanMode mode) {

        // The floating entry appears only for a non-empty URL, and dragging or tapping it into the
        // join action opens that URL in the web activity.
        if (mode != null && mode.getUrl() != null && !mode.getUrl().equals("")) {
            zhuanpan.setVisibility(View.VISIBLE);
            zhuanpan.setOnVideoDragListener(new OnVideoDragListener() {
                @Override
                public void onJoinRoom(String roomName) {
                    Intent intent = new Intent(getActivity(), WebActivity202010.class);
                    intent.putExtra("url", mode.getUrl());
                    startActivity(intent);
                }

                @Override
                public void onCloseRoom(String roomName) {

                }
            });
        } else {
            zhuanpan.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }


    @Override
    public void getFittingsUserToken(FittingsUserTokenMode object) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    String appId = "YOUR_WECHAT_APP_ID"; // 微信开放平台应用id
    /**
     * Created in onCreateView, and every WeChat mini-program launch in this fragment goes through
     * it.
     */
    IWXAPI api; // IWXAPI 是第三方app和微信通信的openapi接口
    /**
     * Client credentials and app name passed unchanged to both real-name entrance methods.
     */
    String clientId = "YOUR_CLIENT_ID";
    String secret = "YOUR_CLIENT_SECRET"; // 必传
    String appName = "卡车助手";
    /**
     * Filled from the stored account in onCreateView. userName keeps its empty initial value in
     * this file.
     */
    String phone = "";
    String userName = "";
    /**
     * Chooses the production rather than the test real-name page, both in the menu handler and in
     * getqueryRight.
     */
    boolean isProd = true;

    @Override
    public void getqueryRight(String LeverId) {
        // Only the exact string "true" opens the real-name page; any other value shows a "coming
        // soon" toast.
        if (LeverId.equals("true")) {
            if (isProd) {
                WitRealNameEntrance.openProdRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
            } else {
                WitRealNameEntrance.openTestRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
            }
        } else {
            showMessage("功能建设中，敬请期待");
        }

    }

    @Override
    public void getFittingsUserTokens(String mode) {
        Log.d("   ", "getFittingsUserTokens");
        // After confirmation, the parts mini program opens at its home page with the received
        // token and a fixed channel code as query parameters.
        showAlertDialog("温馨提示", "可能离开卡车助手，打开微信小程序", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!api.isWXAppInstalled()) {
                    showMessage("您的设备未安装微信客户端");
                } else {

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_FITTINGS_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "pages/home/main?token="+ mode+"&channelCode=ZQAPP";   //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);

                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    @Override
    public void getRecommendationOfficerValidation(RecommendationOfficerModel mode) {


    }
    @Override
    public void getRepairCardDetail(RepairCardEntity entity) {

    }

    //时间转换
    public static String formatDateTime(String timeStamp) {
        // Relative label for a "yyyy-MM-dd HH:mm:ss" time. With now at 10:30: 10:29:40 gives 0
        // minutes, so "刚刚"; 10:05 gives "25分钟前"; 08:00 the same day gives "08:00". A day-of-year
        // gap of 1 gives "昨天" and 2 gives "前天"; other dates this year give "MM-dd", and other
        // years give the full date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(timeStamp);
            Calendar now = Calendar.getInstance();
            Calendar target = Calendar.getInstance();
            target.setTime(date);
            long diffInMillis = now.getTimeInMillis() - target.getTimeInMillis();
            long diffInMinutes = diffInMillis / (1000 * 60);
            if (diffInMinutes < 1) {
                return "刚刚";
            } else if (diffInMinutes < 60) {
                return diffInMinutes + "分钟前";
            } else if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)) {
                SimpleDateFormat todayFormat = new SimpleDateFormat("HH:mm");
                return todayFormat.format(date);
            } else if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR) == 1) {
                return "昨天";
            } else if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR) == 2) {
                return "前天";
            } else if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
                SimpleDateFormat sameYearFormat = new SimpleDateFormat("MM-dd");
                return sameYearFormat.format(date);
            } else {
                SimpleDateFormat crossYearFormat = new SimpleDateFormat("yyyy-MM-dd");
                return crossYearFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not parse is returned unchanged.
            return timeStamp;
        }
    }

    /**
     * Messages from the last getMessage call. Only the first three get popups.
     */
    private List<MessagePopModel> messageList = new ArrayList<>();
    private List<PopupWindow> popupWindows = new ArrayList<>();
    public void getItem(MessagePopModel entity) {//传递消息Id给服务器
        commPresenter.redMsg(entity.getMsgId() + "");
    }
    /**
     * Each popup is 90% of the screen width (972 px on a 1080 px screen) and is stacked under the
     * top edge by slot: 150, 350 or 550 px down for positions 0, 1 and 2 or more.
     */
    public void showPopup(MessagePopModel data,int position) {
        // 定义PopupWindow的布局
        View popupView = requireActivity().getLayoutInflater().inflate(R.layout.message_pop, null);
        TextView title_TextView  = popupView.findViewById(R.id.title_TextView);
        ImageView iconImageView = popupView.findViewById(R.id.iconImageView);
        TextView messageTextView = popupView.findViewById(R.id.messageTextView);
        ImageView toMessageView = popupView.findViewById(R.id.toMessageIV);
        TextView tv_msg_time = popupView.findViewById(R.id.tv_msg_time);
        messageTextView .setText(data.getContent());
        title_TextView.setText(data.getTitle());
        tv_msg_time.setText(formatDateTime(data.getSendDate()));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int popupWidth = (int) (screenWidth * 0.9);
        PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        if(position==0){
            popupWindow.showAtLocation(requireView(), Gravity.TOP, 0, 150);
        }else if(position==1){
            popupWindow.showAtLocation(requireView(), Gravity.TOP, 0, 350);
        }else {
            popupWindow.showAtLocation(requireView(), Gravity.TOP, 0, 550);
        }
        // Tapping the text or the arrow opens the message's target through toMsg and closes the
        // popup at once.
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMsg(data);
                popupWindow.dismiss();
            }
        });
        toMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMsg(data);
                popupWindow.dismiss();
            }
        });
            // 设置自动关闭PopupWindow的时间
        int delayMillis = 5000;
        if (position == 0) {
            delayMillis = 7000;
        } else if (position == 1) {
            delayMillis = 6000;
        }
            new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips popups the user already closed by tapping, so the fade runs only on
                // visible ones.
                if (popupWindow.isShowing()) {
                    dismissWithFadeOut(popupWindow, popupView);
                }
            }
        }, delayMillis);
    }
    /**
     * Fades the content view from alpha 1 to 0 over 500 ms and dismisses the window only when the
     * animation ends.
     */
    private void dismissWithFadeOut(final PopupWindow popupWindow, View view) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(500); // 设置淡出动画持续时间
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                popupWindow.dismiss();
            }
        });
        fadeOut.start();
    }
    /**
     * Reports the message id first, then routes. A link type of "无" opens the message list;
     * otherwise the type, id, vin, month and date fields are read from the extras JSON.
     */
    public void toMsg(MessagePopModel entity) {
        getItem(entity);
        if (entity.getLinkType().equals("无")) {

            Intent intent = new Intent(getActivity(), MyMessageActivity.class);
            intent.putExtra("linktype", entity.getLinkType());
            startActivity(intent);
            return;
        }
        JSONUtil jsonUtil = new JSONUtil(entity.getExtras());
        String type = jsonUtil.getObject(String.class, "type");
        String _id = jsonUtil.getObject(String.class, "id");
        String _vin = jsonUtil.getObject(String.class, "vin");
        String _month = jsonUtil.getObject(String.class, "month");
        String _title = entity.getTitle();
        String date = jsonUtil.getObject(String.class, "date");
        String currentTime = DateUtil.getDate();
        boolean isFinish = false;
        // Only the first 10 characters of the date, the day part, go to
        // MyMessageActivity.expireMonth. Dates shorter than that, or blank, are never treated as
        // expired.
        if (StringUtils.isNotBlank(date) && date.length() >= 10) {
            String dateDay = date.substring(0, 10);
            isFinish = MyMessageActivity.expireMonth(dateDay, currentTime);
        }
        // An expired message titled "金融消息" shows "此链接已失效" and opens nothing.
        if ("金融消息".equals(_title) && isFinish) {
            showMessage("此链接已失效");
            return;
        }
        // For "link", "inlink", "maintain", "evaluate" and "bid", the id field itself is the URL
        // to open. "news" and "content" build the page URL from the message id instead.
        if (type != null && type.equals("link")) {

            Intent intent = new Intent(getActivity(), WebLinkActivity.class);
            intent.putExtra("url", _id);
            intent.putExtra("title", entity.getTitle());
            startActivity(intent);

        } else if (type != null && type.equals("news")) {

            Intent intent = new Intent(getActivity(), WebActivity2.class);
            intent.putExtra("url", UrlH5.H5build_zhidao_detail + entity.getMsgId());
            startActivity(intent);

        } else if (type != null && type.equals("content")) {

            Intent intent = new Intent(getActivity(), WebActivity2.class);
            intent.putExtra("url", UrlH5.H5msg_huankuan_detail + entity.getMsgId());
            startActivity(intent);

        } else if (type != null && type.equals("serveform")) {

            Intent intent = new Intent(getActivity(), WebActivity2.class);
            // Service orders use the id with "&type=2", while the dealer variant below uses
            // "&type=1".
            intent.putExtra("url", UrlH5.H5service_order_detail + _id + "&type=2");
            startActivity(intent);

        } else if (type != null && type.equals("serveformdms")) {//经销商
            Intent intent = new Intent(getActivity(), WebActivity2.class);
            intent.putExtra("url", UrlH5.H5service_order_detail + _id + "&type=1");
            startActivity(intent);

        } else if (type != null && type.equals("masterdetail")) {
            Intent intent = new Intent(getActivity(), WebActivity202010.class);
            intent.putExtra("url", UrlH5.H5topicId + _id);
            startActivity(intent);

        } else if (type != null && type.equals("inlink")) {

            Intent intent = new Intent(getActivity(), WebActivity2.class);
            intent.putExtra("url", _id);
            startActivity(intent);

        } else if (type != null && type.equals("mothReport")) {

            Intent WebIntent = new Intent(getActivity(), WebActivity2.class);
            // The month report URL combines the month and vin fields from the extras.
            WebIntent.putExtra("url", UrlH5.H5monthReportDetail + _month + "&vin=" + _vin);
            startActivity(WebIntent);

        } else if (type != null && type.equals("maintain")) {

            Intent WebIntent = new Intent(getActivity(), WebActivity202010.class);
            WebIntent.putExtra("url", _id);
            startActivity(WebIntent);

        } else if (type != null && type.equals("evaluate")) {

            Intent WebIntent = new Intent(getActivity(), WebActivity202010.class);
            WebIntent.putExtra("url", _id);
            startActivity(WebIntent);

        } else if (type != null && type.equals("bid")) {

            Intent WebIntent = new Intent(getActivity(), WebActivity202010.class);
            WebIntent.putExtra("url", _id);

            startActivity(WebIntent);
        } else if (type != null && type.equals("pushScore")) {

            // "pushScore" opens its id as a link when present and falls back to the task center
            // for the current user. An unknown type opens nothing.
            if (_id != null && !_id.equals("")) {

                Intent intent = new Intent(getActivity(), WebLinkActivity.class);
                intent.putExtra("url", _id);
                intent.putExtra("title", entity.getTitle());
                startActivity(intent);

            } else {


                UserModel user = MyApplication.user;
                Intent intent = new Intent(getActivity(), TaskCenterActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
            }
        }
    }
    @Override
    public void getUsertoken(final UserTokenMode mode) {

        // After confirmation, the mini program's id and path come from the server response, and
        // the access token is appended as the "token" query value.
        showAlertDialog("温馨提示", "可能离开卡车助手，打开微信小程序", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!api.isWXAppInstalled()) {
                    showMessage("您的设备未安装微信客户端");
                } else {

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = mode.getAppid(); // 填小程序原始id
                    req.path = mode.getApp_path() + "?token=" + mode.getAccess_token();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);

                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode mode) {

        // Opens the returned URL only when it is non-empty; otherwise nothing happens.
        if (mode != null && mode.getUrl() != null && !mode.getUrl().equals("")) {
            Log.v("urlhome", mode.getUrl());
            Intent intent = new Intent(getActivity(), WebActivity2Tong.class);
            intent.putExtra("url", mode.getUrl());
            startActivity(intent);

        }


    }

    @Override
    public void getImgs(List<ImgEntity> list) {
        // Builds one full-bleed ImageView per entry, loaded by Glide with a fallback drawable on
        // error. The matching model id (or "") goes to ImageListID at the same index.
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            String lunboi = list.get(i).getPictUrl();
            Glide.with(getContext()).load(lunboi).error(R.drawable.home_car).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            String id = "";
            if (list.get(i).getEditorParams() != null && !list.get(i).getEditorParams().equals("")) {
                id = getObject(String.class, "modelId", list.get(i).getEditorParams());
            }
            ImageListID.add(id);
            mImageList.add(imageView);


        }

        // The pager is set up only when at least one image exists, and its container is hidden
        // otherwise.
        if (mImageList.size() != 0) {
            relativelayout.setVisibility(View.VISIBLE);
            initceshi();  //初始化轮播
        } else {
            relativelayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void closeProgress() {
        closeProgressDialog();
    }
    @Override
    public void getMessage(List<MessagePopModel> MessagePopModel) {
        Log.d("getMessage", "getMessage: 调用接口成功");
        this.messageList = MessagePopModel;
        // At most three popups are shown. Five messages give popups for indices 0, 1 and 2 only.
        int numberOfMessagesToShow = Math.min(3, MessagePopModel.size());
        for (int i = 0; i < numberOfMessagesToShow; i++) {
            Log.d("getMessage", "第一条getMessage: " + this.messageList.get(i));
            showPopup(this.messageList.get(i),i);
        }
    }

    /**
     * Pager adapter over the shared ImageView list. Page positions map onto images with a modulo,
     * so with 3 images page 4 shows image 1.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageList.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            View imageView = mImageList.get(position % mImageList.size());
            // The same ImageView objects are reused for every page, so a view still attached to a
            // container is removed before being added again.
            ViewGroup parent = (ViewGroup) imageView.getParent();
            if (parent != null) {
                parent.removeView(imageView);
            }
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Banners with an empty model id ignore taps. Others report the tap and open
                    // the machine detail page for the parsed id.
                    if (!ImageListID.get(position % mImageList.size()).equals("")) {
                        commPresenter.submsgdian(getResources().getString(R.string.baokuanlunbao), null, null);

                        Intent intent = new Intent(getContext(), MachineInfoActivity.class);
                        intent.putExtra("machineId", Integer.parseInt(ImageListID.get(position % mImageList.size())));
                        startActivity(intent);
                    }
                }
            });

            return imageView;
        }

        /**
         * Views stay in the container here; instantiateItem detaches them when they are needed
         * again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

    }

    public void initceshi() {


        // Turning off child clipping lets neighbouring pages draw beyond the pager's bounds, and
        // the 15 px page margin separates them.
        mViewpager.setClipChildren(false);


        DisplayMetrics dm = getResources().getDisplayMetrics();
        int pageMargin = 15;
        mViewpager.setPageMargin(pageMargin);

        mViewpager.setAdapter(new MyAdapter());

        mViewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
            private static final float MIN_SCALE = 0.65f;
            float scale = 0.85f;

            private static final float MAX_SCALE = 1.2f;
            @Override
            public void transformPage(View view, float position) {
                // Vertical scale eases from 1.0 for the centered page to 0.85 for a page one slot
                // away. At position 0.5 the right-hand page is 0.85 + 0.15*0.5 = 0.925, and at
                // −0.5 the left-hand page is 0.15*(−0.5) + 1 = 0.925. Pages further out stay at
                // 0.85.
                if (position >= 0 && position <= 1) {
                    view.setScaleY(this.scale + (1 - this.scale) * (1 - position));
                } else if (position > -1 && position < 0) {
                    view.setScaleY((1 - this.scale) * position + 1);
                } else {
                    view.setScaleY(this.scale);
                }

                if (position == 49) {
                    homePresenter.getbannerImgs();
                }
            }
        });
        mViewpager.autoLoop(true);

        initCircle();

    }

    /**
     * One 6 dp square dot per image (about 18 px at density 3) with 10 px margins on every side.
     * The first dot starts selected, and the list is handed to the pager.
     */
    private void initCircle() {
        mTxtPoints = new ArrayList<>();
        int dp = DensityUtils.dp2px(getActivity(), 6.0f);
        for (int i = 0; i < mImageList.size(); i++) {
            TextView textView = new TextView(getContext());
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.banner_select);
            } else {
                textView.setBackgroundResource(R.drawable.banner_unselected);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp, dp);
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(layoutParams);
            mTxtPoints.add(textView);
            mLayoutPoints.addView(textView);
        }
        mViewpager.setTxtPoints(mTxtPoints);
    }

    /**
     * Scales a page uniformly to max(0.8, 1−|position|) around its centre and shifts it toward the
     * middle. With height 400, width 600 and factor 0.9, the margins are 20 and 30, so a
     * right-hand page moves −30 + 10 = −20 px.
     */
    public class ScalePagerTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.8f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position) {

            if (position >= -1 || position <= 1) {
                float width = view.getHeight();
                float view_width = view.getWidth();
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float vertMargin = width * (1 - scaleFactor) / 2;
                float horzMargin = view_width * (1 - scaleFactor) / 2;
                view.setPivotY(0.5f * width); // 设置缩放时 y轴的中点是视图高度的一半
                view.setPivotX(0.5f * view_width); // 设置缩放时 x轴的中点是视图宽度的一半
                if (position < 0) { // 控件向左移动
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else { // 控件向右移动
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }
                view.setScaleX(scaleFactor); //缩放比例
                view.setScaleY(scaleFactor);
            }
        }
    }



    @Override
    public void getHomeImg(List<ImgEntity> list) {

    }

    @Override
    public void getHomeFloat(ImgEntity imgEntity) {

    }

    @Override
    public void getExhibitionList(final List<ImgEntity> info) {
        // Fills the exhibition strip. Taps open an item's url in the link activity only when it is
        // non-empty.
        if (info != null && info.size() > 0) {
            ExhibitionAdapter adapter = new ExhibitionAdapter(getActivity(), info);
            ztListview.setAdapter(adapter);


            ztListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    if (info.get(i).getUrl() != null && !info.get(i).getUrl().equals("")) {
                        Intent intent = new Intent(getActivity(), WebLinkActivity.class);
                        intent.putExtra("url", info.get(i).getUrl());
                        startActivity(intent);
                    }

                }
            });
        } else {
            ztListview.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUseCarList(List<UseCarEntity> useCarEntityList) {
        // The list is stored even when another tab is showing, so switching tabs or tapping a row
        // later uses the newest data. The adapter is replaced only while tab 2 is checked.
        usecarList = useCarEntityList;
        if (homebtn2.isChecked()) {
            UseCarAdapter adapter = new UseCarAdapter(getActivity(), useCarEntityList);
            bottomlistview.setAdapter(adapter);
        }

    }

    @Override
    public void getHighList(List<HighEntity> highList) {
        // Same pattern as the other tab callbacks: store the data always, and swap the adapter
        // only while tab 3 is checked.
        this.highList = highList;
        if (homebtn3.isChecked()) {
            HighAdapter adapter = new HighAdapter(getActivity(), highList);
            bottomlistview.setAdapter(adapter);
        }

    }


    @Override
    public void getHisVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getVideoDetail(VideoModel model) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getMineDetails(MineDetailBean.DataBean bean) {

    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> newcarEntityList) {
        // Stores the new-car news for tab 1 and shows it only if that tab is still checked.
        newcarList = newcarEntityList;
        if (homebtn1.isChecked()) {
            NewCarAdapter adapter = new NewCarAdapter(getActivity(), newcarEntityList);
            bottomlistview.setAdapter(adapter);
        }
    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> newinfoEntityList) {
        // The news list feeds both the always-visible list and, while tab 0 is checked, the shared
        // tab list, each with its own adapter instance.
        infoList = newinfoEntityList;
        newcaradapter = new NewHomeCarAdapter(getActivity(), newinfoEntityList);
        Log.v("infohome", new Gson().toJson(newinfoEntityList));
        bottomlistviewNew.setAdapter(newcaradapter);
        if (homebtn0.isChecked()) {
            bottomlistview.setAdapter(new NewHomeCarAdapter(getActivity(), newinfoEntityList));
        }

        if (newinfoEntityList == null || newinfoEntityList.size() == 0) {

            tv_bottomlistviewNew.setVisibility(View.VISIBLE);
        } else {
            tv_bottomlistviewNew.setVisibility(View.VISIBLE);
        }
        
    }

    @Override
    public void getMsgList(MsgTypeEntityNew msgEntity) {

        // A count of 0 hides the badge, 1–99 shows the number, and anything above shows "99+".
        if (msgEntity.getData() == 0) {
            message_count.setVisibility(View.GONE);
        } else {
            message_count.setVisibility(View.VISIBLE);

            if (msgEntity.getData() > 99) {
                Log.d("显示99+", "" + msgEntity.getData());
                message_count.setText("99+");
            } else {
                Log.d("显示真正消息数量", "" + msgEntity.getData());
                message_count.setText("" + msgEntity.getData());
            }

        }
    }

    /**
     * 返回功能触发
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry data are handled. The picked car's id is remembered so
        // that later getMyCarList calls keep it selected instead of falling back to the first car.
        if (requestCode == POP_CAR && data != null) {
            MyCarEntity myCarEntity = (MyCarEntity) data.getSerializableExtra("en");
            carid_cun = myCarEntity.getId();

            msgLin2.setVisibility(View.VISIBLE);
            msgLin1.setVisibility(View.GONE);
            oneFirstCar = myCarEntity;
            // The picked car is stored as JSON in Car and posted on EventBus, as getMyCarList
            // does, and its driving data is then requested again.
            Car = new Gson().toJson(oneFirstCar);
            EventBus.getDefault().post(oneFirstCar);

            tv_car_name.setText(myCarEntity.getCarNickname());
            carVin = myCarEntity.getCarVin();
            tv_pai.setText(myCarEntity.getCarBrand());

            Log.v("zhinnenghome", "12");
            carPresenter.getCarTrain(myCarEntity.getCarVin(), 1);
        }
    }

    /**
     * Lets the host read the car this screen currently works on, or null when no car is bound.
     */
    public MyCarEntity fragmentmycar() {
        return oneFirstCar;
    }


    private static final float TARGET_HEAP_UTILIZATION = 0.75f;


    public void tanchuang() {
        showMessage("功能建设中，敬请期待");
    }

    /**
     * Parts dialog that cannot be cancelled by back or outside taps, so it closes only through its
     * three choices or the close icon.
     */
    public void peijian() {
        final View iosLayout = LayoutInflater.from(getActivity())
                .inflate(R.layout.peijian_layout, null);

        LinearLayout peiLin = (LinearLayout) iosLayout.findViewById(R.id.ll_pei);
        LinearLayout kuaiLin = (LinearLayout) iosLayout.findViewById(R.id.ll_kuai);
        LinearLayout jxslayout = (LinearLayout) iosLayout.findViewById(R.id.ll_pjjxwd);
        ImageView iv_g = (ImageView) iosLayout.findViewById(R.id.iv_g);

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertDialog.setView(iosLayout);
        alertDialog.setCancelable(false);
        alertDialog.show();

        peiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation for leaving to WeChat is shown and the parts dialog closes at
                // once, whichever answer the user then gives.
                showAlertDialog("温馨提示", "可能离开卡车助手，打开微信小程序", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        commPresenter.submsgdian(getResources().getString(R.string.peijianfangwei), null, null);
                        if (!api.isWXAppInstalled()) {
                            showMessage("您的设备未安装微信客户端");
                        } else {

                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                            req.path = "antiCounterfeiting/main/pages/home/index";   //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        }
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                alertDialog.dismiss();
            }
        });

        kuaiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5partsAgents);
                startActivity(intent);
                alertDialog.dismiss();

            }
        });

        jxslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dealer-network URL always carries the stored token, and gets
                // "&longitude=…&latitude=…" only when both coordinates are non-zero, meaning a fix
                // exists.
                String  url  = UrlH5.H5pjjxwd + "?token=" + SharedPreferencesTool.newInstance().getStringData("token");
                String  format  = "";
                double longitude = MyLocationListenner.newInstance().longitude;
                double latitude = MyLocationListenner.newInstance().latitude;
                if(latitude!=0 && longitude!=0){
                    format=url+"&longitude="+longitude+"&latitude="+latitude;
                }else{
                    format=url;
                }


                Intent intent = new Intent(getActivity(), WebActivity202010.class);
                intent.putExtra("url", format);
                startActivity(intent);
                alertDialog.dismiss();

            }
        });

        iv_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

    }


    public void showNotMissDialogRed(String msg, String title, String okText, View.OnClickListener confirmListener,
                                     String otherText, View.OnClickListener otherListener) {

        // The msg argument becomes the dialog title and title becomes its body. The second button
        // is added only when otherText is non-empty, and the dialog cannot be cancelled.
        IOSAlertDialogRed iosAlertDialog = new IOSAlertDialogRed(getActivity()).builder()
                .setTitle(msg).setMsg(title).setPositiveButton(okText, confirmListener);
        if (!TextUtils.isEmpty(otherText)) {
            iosAlertDialog.setNegativeButton(otherText, otherListener);
        }

        iosAlertDialog.setCancelable(false);
        iosAlertDialog.show();

    }

    public static void toSelfSetting(Context mContext) {
        Intent localIntent = new Intent();
        // NEW_TASK is needed because the given context may not be an Activity. The intent opens
        // the system settings page for this app's package.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package",
                mContext.getPackageName(), null));
        mContext.startActivity(localIntent);
    }



    @Override
    public void getLatLng(SearchAddr addr) {

    }

    /**
     * Created in onCreateView. Both the "配件商城" menu item and isperfect use it to request the parts
     * token.
     */
    FittingPresenter fittingPresenter;

    @Override
    public void getMedalDtail(String obj) {


    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    /**
     * Id of the car last picked through the picker, 0 until the first pick. carnum is the number
     * of bound cars from the last getMyCarList call, 0 when there are none.
     */
    private int carid_cun = 0;
    private int carnum = 0;

    @Override
    public void getFleetAnalysis(FleetAnalysisEntity.DataBean entity) {
        String url = entity.getUrl();
        // A response without a URL is ignored silently, so no page opens.
        if(TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(getActivity(), FleetAnalysisActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void getFleetAnalysisFail(String msg) {
        ToastUtils.show(msg);
    }

}
