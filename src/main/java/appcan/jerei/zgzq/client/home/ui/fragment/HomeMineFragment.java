/*
 * Drives the "mine" tab of the home screen: it inflates and caches one layout, binds its views
 * with ButterKnife, and fills the user header, car banner, daily-task banner, sign-in state,
 * member level, medal text, circle counters and order badges. onCreateView builds five presenters
 * with this fragment as their view, so their results come back later through the many
 * view-interface methods further down, several of which have empty bodies. onResume re-requests
 * nearly every section each time the tab comes back, and car changes also arrive as EventBus
 * events, which redraw the car banner only while isViewCreated is true. A single click handler
 * routes each row to a native screen or a web page, sometimes after a menu-rights check, a binding
 * check or a sign-in label check. EventBus registration in onCreateView is paired with
 * unregistration in onDestroyView.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.entity.MessagePopModel;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.customer.ui.CustomerServiceActivity;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.ui.CarDetailActivity;
import appcan.jerei.zgzq.client.driver.ui.CarRepairCardActivity;
import appcan.jerei.zgzq.client.driver.ui.MyCarNewActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairRecordActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.home.ui.InfomationActivity;
import appcan.jerei.zgzq.client.home.ui.biz.MessageBiz;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.entity.AccessTokenEntity;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsCarBindModel;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.MineDetailBean;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.RecommendationOfficerModel;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.StatusCountEntity;
import appcan.jerei.zgzq.client.home.ui.entity.TaskMode;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.MessagePresenter;
import appcan.jerei.zgzq.client.home.ui.ui.MemberCenterActivity;
import appcan.jerei.zgzq.client.home.ui.ui.TaskCenterActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.home.ui.view.MessageView;
import appcan.jerei.zgzq.client.home.ui.view.QuarterCircleMaskView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.manager.MenuManager;
import appcan.jerei.zgzq.client.me.biz.MeBiz;
import appcan.jerei.zgzq.client.me.entity.CircleInfoEntity;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.ui.HelpCenterActivity;
import appcan.jerei.zgzq.client.me.ui.MyMessageTypeActivity;
import appcan.jerei.zgzq.client.me.ui.NewMyMessageActivity;
import appcan.jerei.zgzq.client.me.ui.SetActivity;
import appcan.jerei.zgzq.client.me.ui.UserInfoNewActivity;
import appcan.jerei.zgzq.client.me.ui.VersionUpdateActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivity2New;
import appcan.jerei.zgzq.client.me.ui.WebActivityMemBer;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.prize.ui.PrizeActivity;
import appcan.jerei.zgzq.client.utils.StringUtils;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.TextViewHeight;
import appcan.jerei.zgzq.client.vouchers.ui.MyVouchersActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRLogUtils;
import com.zaltemex.tools.JRStringUtils;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.CircleImageView;
import com.stx.xhb.androidx.XBanner;
import com.dortatra.android.sdk.real_name.WitRealNameEntrance;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMineFragment extends BaseFragment implements FragmentVisibilityListener,MeView,CommView, LoginView, HomeView, MessageView {
    /**
     * Root view, inflated once and kept across view recreations; onCreateView detaches it from any
     * previous parent before returning it again, so the same widgets and their listeners survive
     * when the fragment's view is rebuilt.
     */
    private View view;
    private String TAG = "HomeMineFragment";

    /**
     * Set true at the end of onCreateView and false in onDestroyView; onMyCarEntityEvent checks it
     * so a car event posted while no view is bound does not try to redraw widgets that ButterKnife
     * has reset.
     */
    private boolean isViewCreated = false;
    //头像
    @InjectView(R.id.headimg)
    CircleImageView headimg;
    @InjectView(R.id.iv_HeadImageV)
    ImageView ivHeadImageV;


    //姓名
    @InjectView(R.id.name)
    TextView name;

    //账号
    @InjectView(R.id.tel)
    TextView tel;

    @InjectView(R.id.identity)
    TextView identity;

    @InjectView(R.id.verified_tv)
    TextView verified_tv;

    @InjectView(R.id.llayoutSignIn)
    LinearLayout llayoutSignIn;

    @InjectView(R.id.tvSignInReady)
    TextView tvSignInReady;

    @InjectView(R.id.tvSignIn)
    TextView tvSignIn;

    @InjectView(R.id.tvSignStatusTip)
    TextView tvSignStatusTip;

    @InjectView(R.id.verified_iv)
    ImageView verified_iv;

    @InjectView(R.id.identity_iv)
    ImageView identity_iv;
    /**
     * Compared with "CLWRZ" in getqueryRight to choose between the real-name page and the points
     * mall page; it starts as an empty string, which selects the mall branch.
     */
    private String typename = "";

    //消息
    @InjectView(R.id.mine_ll_message)
    LinearLayout llMessage;
    //小红点
    @InjectView(R.id.mine_iv_message_point)
    TextView message_count;

    @InjectView(R.id.txt_membercenter)
    TextView txt_membercenter;

    //活动中心
    @InjectView(R.id.wdjfLin)
    LinearLayout wdjfLin;

    //车主认证
    @InjectView(R.id.llayoutDriverAuth)
    RelativeLayout llayoutDriverAuth;


    /**
     * Current user shown in the header and passed as the "user" extra to the task center,
     * settings, profile and member center screens. It is set from the stored login in onCreateView
     * and replaced in loginSucc; when no login is stored it stays null and those extras carry
     * null.
     */
    UserModel user;
    //消息设置
    @InjectView(R.id.mine_ll_setting)
    LinearLayout llSetting;

    @InjectView(R.id.moneyLin)
    LinearLayout moneyLin;

    @InjectView(R.id.activityMain)
    RelativeLayout activityMain;
    @InjectView(R.id.myshoucanglin)
    LinearLayout myshoucanglin;
    @InjectView(R.id.mypinglun)
    LinearLayout mypinglun;
    @InjectView(R.id.myOrderLin)
    LinearLayout myOrderLin;

    @InjectView(R.id.wdfwdLin)
    LinearLayout wdfwdLin;

    @InjectView(R.id.jcgxLin)
    LinearLayout jcgxLin;
    @InjectView(R.id.kefuLin)
    LinearLayout kefuLin;
    @InjectView(R.id.bzzxLin)
    LinearLayout bzzxLin;
    @InjectView(R.id.aboutLin)
    LinearLayout aboutLin;
    @InjectView(R.id.tv_qiandao)
    TextView tv_qiandao;//签到
    @InjectView(R.id.llayoutmedal)
    RelativeLayout llayoutmedal;
    @InjectView(R.id.txt_medal)
    TextView txt_medal;
    @InjectView(R.id.headLin)
    ConstraintLayout headLin;
    @InjectView(R.id.xuanchuanCode)
    LinearLayout xuanchuanCode;//宣传推广积分

    @InjectView(R.id.ll_update)
    LinearLayout ll_update;//版本更新

    @InjectView(R.id.tv_banben)
    TextView tv_banben;
    @InjectView(R.id.iv_update)
    ImageView iv_update;
    HomePresenter homePresenter;
    /**
     * Set by getVersion(VersionEntity) from the version comparison; the jcgxLin row opens the
     * update screen only while this is true, so it keeps the value of the most recent answer.
     */
    private boolean isupdate = false;
    MessagePresenter messagePresenter;
    /**
     * Sign-in state as set by signInStatus: 0 while today's sign-in is still open, 1 once signed
     * in. It is sent to TaskCenterActivity as the string "0" or "1" under the "qiandao" extra.
     */
    private int qindao = 0;

    @InjectView(R.id.tv_level)
    TextView tv_level;
    @InjectView(R.id.tv_growth_value)
    TextView tv_growth_value;
    @InjectView(R.id.tv_growth_desc)
    TextView tv_growth_desc;
    @InjectView(R.id.member_center_more)
    TextView member_center_more;
    @InjectView(R.id.image_member)
    ImageView image_member;
    @InjectView(R.id.iv_background)
    ShapeableImageView iv_background;
    @InjectView(R.id.cl_vip)
    ConstraintLayout cl_vip;

    @InjectView(R.id.xb_car_list)
    XBanner xbCarList;

    @InjectView(R.id.xb_task_list)
    XBanner xbTaskList;

    @InjectView(R.id.ll_no_car)
    LinearLayout llNoCar;

    @InjectView(R.id.ll_no_task)
    LinearLayout llNoTask;

    @InjectView(R.id.tvTaskMore)
    TextView tvTaskMore;

    @InjectView(R.id.mine_car_tv_more)
    TextView tvCarMore;

    @InjectView(R.id.tvAddCar)
    TextView tvAddCar;

    MePresenter mePresenter;
    CommPresenter commPresenter;
    LoginPresenter loginPresenter;
    VersionEntity versionEntity;

    LinearLayout ll_xiao;
    ImageView iv_xiao;
    /**
     * Client id, secret and display name are handed, together with phone and userName, to the
     * real-name page opened from both the moneyLin click and getqueryRight.
     */
    String clientId = "YOUR_CLIENT_ID";//应用的客户号
    String secret = "YOUR_SECRET";//应用的秘钥
    String appName = "示例应用";//app名称


    /**
     * phone is refreshed from user.getUsern() in updateUserView; both values are passed to the
     * real-name page as they are at the moment of the click.
     */
    String phone = "";
    String userName = "";
    /**
     * Chooses the production or the test entry of the real-name page; both places that open it
     * branch on this flag.
     */
    boolean isProd = true;//当前是否是生产环境

    View view1;

    @InjectView(R.id.lin_pinglun)
    LinearLayout lin_pinglun;
    @InjectView(R.id.lin_recommend)
    LinearLayout lin_recommend;
    @InjectView(R.id.heavy_truck_recommender)
    LinearLayout heavy_truck_recommender;
    @InjectView(R.id.ll_csgy)
    LinearLayout ll_csgy;
    @InjectView(R.id.ll_csgy_next)
    LinearLayout ll_csgy_next;
    @InjectView(R.id.llayoutReferrer)
    LinearLayout llayoutReferrer;

    @InjectView(R.id.used_Car)
    LinearLayout used_Car;

    /**
     * 订单状态统计角标
     */
    @InjectView(R.id.tv_order_pay_badge) TextView tvPayBadge;
    @InjectView(R.id.tv_order_deliver_badge) TextView tvDeliverBadge;
    @InjectView(R.id.tv_order_receive_badge) TextView tvReceiveBadge;
    @InjectView(R.id.tv_order_refund_badge) TextView tvRefundBadge;

    ImageView iv_message;
    ImageView set;
    ImageView update_iv;
    LinearLayout ly_zqtjg5;
    LinearLayout mycarlin;
    LinearLayout suggestLin;
    QuarterCircleMaskView maskView;
    TextView tv_gao;
    TextView tv_task;
    TextView txt_version;
    TextView txtRelease;
    TextView txtCollection;
    TextView txtLike;
    TextView txtFans;
    TextView txtFollow;
    TextView txtComment;

    /**
     * Last recommender validation result. getRecommendationOfficer replaces it on each successful
     * answer and keeps the old value on failure; openRecommendationOfficerPage reads it to choose
     * the page by status.
     */
    RecommendationOfficerModel recommendationOfficerInfo;
    /**
     * Reuses the cached root when the fragment's view is recreated: an Android View can have only
     * one parent, so it is removed from the old container first, otherwise adding it again would
     * throw. Every call then registers with EventBus, injects the ButterKnife fields and creates
     * fresh presenters bound to this fragment. The stored login, if any, fills the header at once
     * so it is not blank while the network requests from onResume are still pending.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_mine,null);
        }
        // Registered on every onCreateView and unregistered in onDestroyView; the two calls must
        // stay paired, because EventBus throws when a subscriber that is already registered
        // registers again.
        EventBus.getDefault().register(this);
        // Must run before any injected view is touched; everything below, and the presenter
        // callbacks that arrive later, write into these fields.
        ButterKnife.inject(this, view);
        TextViewHeight.gaodu(getActivity(),tv_gao);
        TextColor.TextColorTong(getActivity(), true);
        homePresenter = new HomePresenter(this);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        loginPresenter = new LoginPresenter(this);
        messagePresenter = new MessagePresenter(this);
        // Early binding check so the recommender and dealer rows are toggled as soon as the view
        // exists; onResume sends the same request again on every resume.
        messagePresenter.getCarIsBind();

        tv_banben.setText("版本" + getVerName(getActivity()));

        // This local variable shadows the field and is copied into it only when non-null, so a
        // missing stored login keeps any user the field already held and skips the header update.
        UserModel user = CommBiz.instance().loginMember();
        if (user != null) {
            this.user = user;
            updateUserView();
        }

        txt_version.setText("当前版本 V" + getVersion());
        // Set last, after all bindings and presenters exist, so an EventBus car event can only
        // trigger getCarList on a fully prepared view.
        isViewCreated = true;

        return view;
    }



    /**
     * Refreshes every section each time the tab resumes. Circle counters, cars, tasks and order
     * badges are loaded by the private helpers here, while presenter results come back later
     * through the view-interface methods below, in whatever order the network answers rather than
     * the order the requests are sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCircleInfo();
        homePresenter.getMsgList();
        loginPresenter.getVersion();
        loginPresenter.getQUERYMEMBERINFO();
        loginPresenter.getqiandao();
        messagePresenter.getCarIsBind();
        messagePresenter.getDetail();//显示等级
         messagePresenter.getMedalDtail();//勋章
        // The "ispush" preference is treated as on only when it equals 1; any other stored value
        // draws the off icon. The ll_xiao click flips the same key between 1 and 0.
        int push = SharedPreferencesTool.newInstance().getIntData("ispush");
        if (push == 1) {
            iv_xiao.setImageResource(R.drawable.on_new);
        } else {
            iv_xiao.setImageResource(R.drawable.off_new);
        }
        // The car banner is rebuilt from CarManager's local list, while tasks and order badges go
        // to the network; the order badges are cleared first and then filled when their answers
        // arrive.
        getCarList();
        getTaskList();
        getOrderUnreadNumber();
    }

    /**
     * Inserts c before position index and returns the new string. Example: s = "AB12345", c = '·',
     * index = 2 gives "AB·12345". index must lie between 0 and s.length(), otherwise substring
     * throws StringIndexOutOfBoundsException; the car banner only calls it for strings of length
     * two or more.
     */
    public String addChar(String s, char c, int index) {
        return s.substring(0, index) + c + s.substring(index);
    }
    /**
     * Rebuilds the car banner from CarManager's current car list. With a null or empty list the
     * add button and banner are hidden and the empty-car panel is shown. Otherwise the header
     * identity is taken from the selected car, and each banner page is filled and wired in
     * loadBanner. Also called from onMyCarEntityEvent whenever a car change is posted while the
     * view exists.
     */
    private void getCarList() {
        List<MyCarEntity> carList = CarManager.getInstance().getCurrentCar();
        if (carList == null || carList.isEmpty()) {
            tvAddCar.setVisibility(View.GONE);
            xbCarList.setVisibility(View.GONE);
            llNoCar.setVisibility(View.VISIBLE);
            return;
        }
        tvAddCar.setVisibility(View.VISIBLE);
        // Stays 0 when no car is selected; 0 matches no case of the switch, so the header identity
        // text and icon keep whatever they showed before.
        int identityType = 0;
        if(CarManager.getInstance().getSelectedCar()!=null){
            identityType = CarManager.getInstance().getSelectedCar().getIdentityType();
        }
        switch (identityType){
            case 1:
                identity.setText("司机");
                identity_iv.setImageResource(R.drawable.icon_driver_auth);
                break;
            case 2:
                identity.setText("车主");
                identity_iv.setImageResource(R.drawable.icon_owner_auth);
                break;
            case 3:
                identity.setText("亲友");
                identity_iv.setImageResource(R.drawable.icon_friend_auth);
                break;
            case 4:
                identity.setText("车队管理员");
                break;
        }

        xbCarList.setAllowUserScrollable(true);
        xbCarList.setPointsIsVisible(true);
        xbCarList.setVisibility(View.VISIBLE);
        llNoCar.setVisibility(View.GONE);

        // Data must be set before loadImage; XBanner then calls loadBanner for each page it
        // builds, passing the MyCarEntity at that position as model, which is why the cast below
        // is safe for this banner.
        xbCarList.setBannerData(R.layout.item_mine_xb_car, carList);

        xbCarList.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                MyCarEntity entity = (MyCarEntity) model;
                LinearLayout mCarInfo = view.findViewById(R.id.llayoutCarInfoPanel);
                ImageView ivCarImage = view.findViewById(R.id.ivCarImage);

                ImageView ivCarBrandImage = view.findViewById(R.id.ivCarBrandImage);
                TextView carno = view.findViewById(R.id.carno);
                LinearLayout ll_qing = view.findViewById(R.id.ll_qing);
                LinearLayout ll_zhong = view.findViewById(R.id.ll_zhong);

                TextView typeName = view.findViewById(R.id.carType);
                TextView vinText = view.findViewById(R.id.vin);
                LinearLayout isdefault = view.findViewById(R.id.isdefault);

                // 设置车牌号
                String carNickname = entity.getCarNickname();
                // A nickname of two or more characters gets '·' inserted after its second
                // character, e.g. "AB12345" becomes "AB·12345"; a null or one-character nickname
                // is shown unchanged, which keeps addChar from receiving an index past the end.
                carno.setText(carNickname != null && carNickname.length() >= 2 ? addChar(carNickname, '·', 2) : carNickname);

                // 设置车型
                typeName.setText(entity.getCarBrand());

                // 设置身份标识
                ImageView ivIdentityIcon = view.findViewById(R.id.ivIdentityIcon);
                TextView tvIdentityName = view.findViewById(R.id.tvIdentityName);
                View llIdentity = view.findViewById(R.id.llayoutChangeIdentity);
                // Same identity mapping as the header switch, but taken from this page's own car,
                // so each banner page can show a different identity from the selected car in the
                // header.
                int icon = entity.getIdentityType();
                switch (icon){
                    case 1:
                        ivIdentityIcon.setImageResource(R.drawable.icon_driver_auth);
                        tvIdentityName.setText("司机");
                        break;
                    case 2:
                        ivIdentityIcon.setImageResource(R.drawable.icon_owner_auth);
                        tvIdentityName.setText("车主");
                        break;
                    case 3:
                        ivIdentityIcon.setImageResource(R.drawable.icon_friend_auth);
                        tvIdentityName.setText("亲友");
                        break;
                    case 4:
                        tvIdentityName.setText("车队管理员");
                        break;
                }

                llIdentity.setVisibility(View.VISIBLE);
                // The change-identity entry is hidden when the car has no driver, or has one and
                // the identity type is 2. Examples: hasDriver true with type 1 keeps it visible;
                // hasDriver true with type 2 hides it; hasDriver false hides it for any type. It
                // is first set visible so a reused page does not keep an earlier hidden state.
                if (!entity.isHasDriver() || (entity.isHasDriver() && entity.getIdentityType() == 2)) {
                    llIdentity.setVisibility(View.GONE);
                }
                llIdentity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirmation dialog first. After confirmation the car is re-fetched by
                        // id, and the change-identity page opens with the fresh entity. A failed
                        // fetch shows its message.
                        showAlertDialog("温馨提示", "确定要变更身份", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The car id is sent as a string, and getActivity() is read again
                                // inside the callback when the response arrives, so the
                                // change-identity page always gets the freshly fetched entity
                                // rather than the banner's copy.
                                CarBiz.instance().getCarItem(entity.getId()+"", new RequestCall<MyCarEntity>() {
                                    @Override
                                    public void success(MyCarEntity info) {
                                        BindCarTools.openChangeIdentityPage(getActivity(),info);
                                    }

                                    @Override
                                    public void failed(String errorMsg, int errorCode) {
                                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, false);
                    }
                });

                // 设置VIN
                vinText.setText("VIN码："+entity.getCarVin());

                // 设置车牌颜色
                String plateType = entity.getPlateType();
                // plateType "1", "3" and "4" pick the yellow, yellow-green and green plate
                // backgrounds with dark text; any other value, including null, falls through to
                // the blue background with white text. The constant is on the left of equals, so a
                // null plateType does not throw.
                if ("1".equals(plateType)) {
                    carno.setBackgroundResource(R.drawable.plate_bg_yellow);
                    carno.setTextColor(Color.parseColor("#1D2129"));
                } else if ("3".equals(plateType)) {
                    carno.setBackgroundResource(R.drawable.plate_bg_yellow_green);
                    carno.setTextColor(Color.parseColor("#1D2129"));
                } else if ("4".equals(plateType)) {
                    carno.setBackgroundResource(R.drawable.plate_bg_green);
                    carno.setTextColor(Color.parseColor("#1D2129"));
                } else {
                    carno.setBackgroundResource(R.drawable.plate_bg_blue);
                    carno.setTextColor(Color.parseColor("#FFFFFF"));
                }
                ivCarBrandImage.setVisibility(View.VISIBLE);
                String brandicon = entity.getBrandicon();
                // An empty or null icon URL skips Glide and sets the default brand image directly;
                // when Glide fails to load a given URL it shows the same default through error().
                if (!TextUtils.isEmpty(brandicon)) {
                    Glide.with(getActivity())
                            .load(brandicon)
                            .error(R.drawable.car_brand_image_default1)
                            .into(ivCarBrandImage);
                } else {
                    ivCarBrandImage.setImageResource(R.drawable.car_brand_image_default1);
                }

                LinearLayout baoxiuka = view.findViewById(R.id.baoxiuka);
                TextView baoxiuka_qing = view.findViewById(R.id.baoxiuka_qing);
                LinearLayout fuwu = view.findViewById(R.id.fuwu);

                LinearLayout baoxiu = view.findViewById(R.id.baoxiu);
                TextView baoxiu_qing = view.findViewById(R.id.baoxiu_qing);
                LinearLayout jieqin = view.findViewById(R.id.jieqin);
                TextView jieqin2 = view.findViewById(R.id.jieqin2);

                baoxiuka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // This warranty card entry opens only after the menu-rights check for the
                        // named menu passes; the baoxiuka_qing entry below opens the same card
                        // screen with the VIN without calling that check.
                        if (MenuManager.getInstance().checkMenu(getActivity(), "电子保修卡")) {

                            commPresenter.submsgdian(getActivity().getResources().getString(R.string.dianzibaoxiuka), null, null);

                            Intent i = new Intent(getActivity(), CarRepairCardActivity.class);
                            i.putExtra("vin", entity.getCarVin());
                            getActivity().startActivity(i);
                        }
                    }
                });
                baoxiuka_qing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commPresenter.submsgdian(getActivity().getResources().getString(R.string.dianzibaoxiuka), null, null);

                        Intent i = new Intent(getActivity(), CarRepairCardActivity.class);
                        i.putExtra("vin", entity.getCarVin());
                        getActivity().startActivity(i);

                    }
                });

                // The service entry is shown only for car types "K", "S" and "Q"; any other type,
                // an empty type or a null type hides it, so its click listener below is set but
                // only reachable for those three types.
                if (entity != null&&!StringUtils.isEmpty(entity.getCarType())) {
                    if (!"K".equals(entity.getCarType()) && !"S".equals(entity.getCarType()) && !"Q".equals(entity.getCarType())) {
                        fuwu.setVisibility(View.GONE);
                    } else {
                        fuwu.setVisibility(View.VISIBLE);
                    }
                } else {
                    fuwu.setVisibility(View.GONE);
                }

                fuwu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        // The VIN is appended directly to UrlH5.H5service_activity, and the car id
                        // follows as the carId parameter; the click is then reported through
                        // submsgdian with its fixed code.
                        intent.putExtra("url", UrlH5.H5service_activity + entity.getCarVin() + "&carId=" + entity.getId());
                        getActivity().startActivity(intent);

                        commPresenter.submsgdian("105004003");

                    }
                });
                // Both repair-record entries, baoxiu and baoxiu_qing, open the same screen with
                // the VIN as extra; likewise jieqin and jieqin2 below open the same titled web
                // page with the car id appended to UrlH5.H5take_engine.
                baoxiu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), RepairRecordActivity.class);
                        intent.putExtra("vin", entity.getCarVin());
                        getActivity().startActivity(intent);
                    }
                });
                baoxiu_qing.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), RepairRecordActivity.class);
                        intent.putExtra("vin", entity.getCarVin());
                        getActivity().startActivity(intent);
                    }
                });
                jieqin.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("url", UrlH5.H5take_engine + entity.getId());
                        intent.putExtra("title", "结亲工程");
                        getActivity().startActivity(intent);

                        commPresenter.submsgdian("105004005");
                    }
                });
                jieqin2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("url", UrlH5.H5take_engine + entity.getId());
                        intent.putExtra("title", "结亲工程");
                        getActivity().startActivity(intent);

                        commPresenter.submsgdian("105004005");
                    }
                });
            }
        });
        // Taps on a page outside the entries wired above open the car detail screen, passing the
        // VIN and the id (as a string) so the detail screen can identify the car either way.
        xbCarList.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                MyCarEntity entity = (MyCarEntity) model;
                Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("vin", entity.getCarVin());
                intent.putExtra("carid",entity.getId()+"");
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the daily task list (argument 1) and shows at most two tasks in the banner. A null or
     * empty list hides the banner and shows the empty-task panel; a failure is only logged, so the
     * banner keeps whatever it showed before.
     */
    private void getTaskList() {
        CommBiz.instance().EVERYDAYTASKLIST(1, new RequestCall<List<TaskMode>>() {
            @Override
            public void success(List<TaskMode> list) {
                Log.e("tasklog","获取任务列表成功："+new Gson().toJson(list));
                if (list == null || list.isEmpty()) {
                    xbTaskList.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                    return;
                }
                // Lists longer than one are cut to their first two items: five tasks give
                // subList(0, 2), two tasks stay two, and one task is used as it is. subList
                // returns a view backed by the original list, not a copy.
                List<TaskMode>list1 =list;
                    if(list.size()>1){
                          list1 = list.subList(0, 2);
                    }

                xbTaskList.setVisibility(View.VISIBLE);
                llNoTask.setVisibility(View.GONE);

                xbTaskList.setBannerData(R.layout.item_mine_xb_task_center, list1);

                xbTaskList.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        TaskMode taskMode = (TaskMode) model;
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_branch = view.findViewById(R.id.tv_branch);
                        ImageView iv_icon = view.findViewById(R.id.iv_icon);
                        TextView tv_count = view.findViewById(R.id.tv_count);
                        TextView tv_button = view.findViewById(R.id.tv_button);

                        //设置名字和进度
                        if(taskMode.getNumTotal()!=null&&!taskMode.getNumTotal().isEmpty()){
                            // The title gets "(used/total)" appended only when a non-empty total
                            // is present, e.g. title "T", used 1 and total 3 show "T(1/3)";
                            // without a total only the title is shown.
                            tv_name.setText(""+taskMode.getTitle()+"("+taskMode.getNumUsed()+"/"+taskMode.getNumTotal()+")");
                        }else{
                            tv_name.setText(taskMode.getTitle());
                        }


                        // The score text is set only when a non-empty score exists, as "+score积分";
                        // otherwise this view is not written. The icon below is likewise only
                        // loaded when a picture URL is present.
                        if(taskMode.getScore()!=null&&!taskMode.getScore().isEmpty()){
                            tv_branch.setText("+"+taskMode.getScore()+"积分");
                        }


                        //图标
                        if(taskMode.getPic()!=null&&!taskMode.getPic().isEmpty()){
                            Glide.with(getActivity())
                                    .load(taskMode.getPic())
                                    .error(R.drawable.headmoren) // 加载失败显示的默认图片
                                    .into(iv_icon);
                        }

                        //描述
                        tv_count.setText(taskMode.getRemark());
                        // Only isFinsihed == 1 counts as done and gets the grey finished button;
                        // any other value shows the go-finish button, and the click handler uses
                        // the same test.
                        if(taskMode.getIsFinsihed()==1){
                            //已完成
                            tv_button.setText("已完成");
                            tv_button.setBackgroundResource(R.drawable.bg_task_hui);
                        }else{
                            //未完成
                            tv_button.setText("去完成");
                            tv_button.setBackgroundResource(R.drawable.me_module_go_finish_btn_bg_shape);
                        }
                        tv_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clicks on finished tasks do nothing. For unfinished ones the URL
                                // field doubles as a route code: "BC", "ZC", "ZX" and "GRZL" open
                                // native screens, and any other value is passed as the "url" extra
                                // to the web page. A switch on a String throws
                                // NullPointerException for null, so every unfinished task needs a
                                // non-null URL here.
                                if(taskMode.getIsFinsihed()!=1){
                                    //未完成
                                    String url = taskMode.getUrl();
                                    switch (url){
                                        case "BC":
                                            BindCarTools.openBindCarPage(getActivity());
                                            break;
                                        case "ZC":
                                            getActivity().startActivity(new Intent(getActivity(), MachineHomeActivity.class));
                                            break;
                                        case "ZX":
                                            Intent intent =new Intent(getActivity(), InfomationActivity.class);
                                            getActivity().startActivity(intent);
                                            break;
                                        case "GRZL":
                                            Intent intent1 =new Intent(getActivity(), UserInfoNewActivity.class);
                                            // Passes the fragment's user field, which is null when
                                            // no login was stored and loginSucc has not run.
                                            intent1.putExtra("user", user);
                                            getActivity().startActivity(intent1);
                                            break;
                                        default:
                                            Intent intent2 =new Intent(getActivity(), WebActivity202010.class);
                                            intent2.putExtra("url",taskMode.getUrl());
                                            getActivity().startActivity(intent2);
                                            break;
                                    }
                                }
                            }
                        });

                    }
                });
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                Log.e("tasklog","获取任务列表失败："+errorMsg);
            }
        });
    }

    /**
     * Reverses onCreateView: ButterKnife.reset clears the injected views, EventBus unregisters
     * this subscriber, and isViewCreated is cleared so car events stop redrawing. Requests sent
     * before this may still answer afterwards, which is why signInStatus, findFail and
     * getCircleInfo check their views for null first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("devlog", "第5页销毁");
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        isViewCreated = false;
    }

    /**
     * 点击监听
     *
     * @param view
     */
    @OnClick({R.id.llayoutmedal, R.id.collection_ll, R.id.like_ll, R.id.release_ll, R.id.comment_ll,
            R.id.fans_ll, R.id.follow_ll, R.id.llayoutmembercenter, R.id.ll_update, R.id.ll_xiao,
            R.id.mine_task_tv_more, R.id.llayoutTask, R.id.tv_task, R.id.llayoutSignIn, R.id.tvSignInReady,
            R.id.tvSignIn, R.id.tv_qiandao, R.id.jcgxLin, R.id.aboutLin, R.id.kefuLin, R.id.bzzxLin,
            R.id.fwpjLin, R.id.lin_recommend, R.id.heavy_truck_recommender, R.id.order_to_pay,
            R.id.order_to_receive, R.id.order_to_deliver, R.id.order_refund, R.id.myOrderLin, R.id.mall_more,
            R.id.wdfwdLin, R.id.wdjfLin, R.id.myshoucanglin, R.id.mypinglun, R.id.xuanchuanCode,
            R.id.my_voucher, R.id.myPrize, R.id.suggestLin, R.id.mine_ll_setting, R.id.headLin,
            R.id.member_center_more, R.id.mymsglin, R.id.mine_ll_message, R.id.moneyLin, R.id.mine_ll_no_car,
            R.id.tvAddCar, R.id.mine_car_tv_more, R.id.mycarlin, R.id.used_Car, R.id.ll_csgy, R.id.ll_csgy_next})
    public void onClick(View view) {
        // Single handler for every id listed in the @OnClick annotation. Each case either opens a
        // native screen or a web page with a "url" extra, and some report the click through
        // commPresenter first or after. Cases that share a destination are stacked so several
        // widgets lead to the same screen.
        switch (view.getId()) {
            case R.id.llayoutmedal://我的勋章
                Intent intentm = new Intent(getActivity(), WebActivityMemBer.class);
                intentm.putExtra("url", UrlH5.H5_MEDALCOUNT);
                startActivity(intentm);
                break;
            case R.id.collection_ll://收藏
                Intent intentCollect = new Intent(getActivity(), WebActivity2.class);
                intentCollect.putExtra("url", UrlH5.H5_circle_collection);
                startActivity(intentCollect);
                break;
            case R.id.like_ll://点赞
                Intent intentlike = new Intent(getActivity(), WebActivity2.class);
                intentlike.putExtra("url", UrlH5.H5_circle_like);
                startActivity(intentlike);
                break;
            case R.id.release_ll://发布
                Intent intentr = new Intent(getActivity(), WebActivity2.class);
                intentr.putExtra("url", UrlH5.H5_circle_release);
                startActivity(intentr);
                break;
            case R.id.comment_ll://评论
                Intent intentc = new Intent(getActivity(), WebActivity2.class);
                intentc.putExtra("url", UrlH5.H5_circle_comment);
                startActivity(intentc);
                break;
            case R.id.fans_ll://粉丝
                Intent intentf = new Intent(getActivity(), WebActivity2.class);
                intentf.putExtra("url", UrlH5.H5_circle_fans);
                startActivity(intentf);
                break;
            case R.id.follow_ll://关注
                Intent intentfo = new Intent(getActivity(), WebActivity2.class);
                intentfo.putExtra("url", UrlH5.H5_circle_follow);
                startActivity(intentfo);
                break;
            case R.id.llayoutmembercenter:
                Intent intentc2 = new Intent(getActivity(), WebActivity202010.class);
                intentc2.putExtra("url", UrlH5.H5scoreList);
                intentc2.putExtra("title","积分明细");
                startActivity(intentc2);
                break;
            case R.id.ll_update:
                checkUpdate();
                break;
            case R.id.ll_xiao://心跳
                // Flips the "ispush" preference between 1 and 0 and swaps the icon to match;
                // onResume reads the same key, so the icon stays consistent across resumes.
                if (SharedPreferencesTool.newInstance().getIntData("ispush") == 1) {//开启状态点击，关闭心跳
                    iv_xiao.setImageResource(R.drawable.off_new);
                    SharedPreferencesTool.newInstance().saveData("ispush", 0);

                } else {//关闭状态点击，开启心跳
                    iv_xiao.setImageResource(R.drawable.on_new);
                    SharedPreferencesTool.newInstance().saveData("ispush", 1);
                }
                break;
            case R.id.mine_task_tv_more: // 每日任务 更多
            case R.id.llayoutTask: // 每日任务 布局点击事件
            case R.id.tv_task:
                // Three entries open the task center with the current sign-in state as "0" or "1"
                // and the current user, which may be null.
                Intent intentt =new Intent(getActivity(), TaskCenterActivity.class);
                intentt.putExtra("qiandao",qindao+"");
                intentt.putExtra("user",user);
                startActivity(intentt);
                break;
            case R.id.llayoutSignIn: // 签到
            case R.id.tvSignInReady:
            case R.id.tvSignIn:
                // Sends the sign-in request and opens the task center immediately without waiting
                // for the answer, so the qindao value passed here still reflects the state from
                // before this sign-in.
                loginPresenter.setqiandao();
                Intent midentity = new Intent(getActivity(), TaskCenterActivity.class);
                midentity.putExtra("qiandao",qindao+"");
                midentity.putExtra("user",user);
                startActivity(midentity);
                break;
            case R.id.tv_qiandao://签到

                // Acts only while the label reads the not-yet-signed text. The label is disabled
                // until an answer arrives, so further taps are ignored, and findFail enables it
                // again after a failure so the user can retry.
                if (tv_qiandao.getText().toString().equals("立即签到")) {
                    loginPresenter.setqiandao();

                    tv_qiandao.setEnabled(false);
                    commPresenter.submsgdian("105003");
                }

                break;

            case R.id.jcgxLin:
                //检查更新
                if (isupdate == true) {
                    // Opens the update screen only when the latest getVersion answer reported a
                    // newer server version; otherwise the tap does nothing, while the ll_update
                    // row always queries the server through checkUpdate.
                    Intent intent100 = new Intent(getActivity(), VersionUpdateActivity.class);
                    startActivity(intent100);
                }
                break;
            case R.id.aboutLin:
                Intent intent20100 = new Intent(getActivity(), WebActivity202010.class);
                intent20100.putExtra("url", UrlH5.H5about_zq);
                startActivity(intent20100);
                break;
            case R.id.kefuLin:
                //在线客服
                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                break;
            case R.id.bzzxLin:
                //帮助中心

                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.fwpjLin:
//服务评价
                Intent intentf1 = new Intent(getActivity(), WebActivity2.class);
                // The page address is the configured H5 base from SystemConfig plus a fixed
                // relative path with a time parameter.
                intentf1.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/recomm_server.jsp?time=1");
                startActivity(intentf1);

                break;
            case R.id.lin_recommend:
                Intent intentr2 = new Intent(getActivity(), WebActivityMemBer.class);
                intentr2.putExtra("url", UrlH5.H5_MY_ENQUIRY);
                startActivity(intentr2);
                break;
            // Requests a fresh recommender validation with bool true, so the page opens once the
            // answer arrives, on success or failure alike. user is dereferenced here, so this path
            // needs a stored or logged-in user.
            case R.id.heavy_truck_recommender:
//推荐官
                getRecommendationOfficer(user.getUsern(), true);

                break;
            // The order shortcuts all use UrlH5.H5_mall_order with a type query: 0 for to-pay, 10
            // for to-deliver, 20 for to-receive and 50 for refund, while mall_more uses no query;
            // each passes showTitle false to the web page.
            case R.id.order_to_pay: // 待支付
                Intent go_order_to_pay = new Intent(getActivity(), WebActivity202010.class);
                go_order_to_pay.putExtra("url", UrlH5.H5_mall_order+"?type=0");
                go_order_to_pay.putExtra("showTitle", false);
                startActivity(go_order_to_pay);
                break;
            case R.id.order_to_receive: // 待收货
                Intent order_to_receive = new Intent(getActivity(), WebActivity202010.class);
                order_to_receive.putExtra("url", UrlH5.H5_mall_order+"?type=20");
                order_to_receive.putExtra("showTitle", false);
                startActivity(order_to_receive);
                break;
            case R.id.order_to_deliver: // 待发货
                Intent order_to_deliver = new Intent(getActivity(), WebActivity202010.class);
                order_to_deliver.putExtra("url", UrlH5.H5_mall_order+"?type=10");
                order_to_deliver.putExtra("showTitle", false);
                startActivity(order_to_deliver);
                break;
            case R.id.order_refund: // 退款
                Intent order_refund = new Intent(getActivity(), WebActivity202010.class);
                order_refund.putExtra("url", UrlH5.H5_mall_order+"?type=50");
                order_refund.putExtra("showTitle", false);
                startActivity(order_refund);
                break;
            // getIsperfect 0 opens the order page with the app-wide user's account appended as the
            // mobile parameter; 1 and 2 show the bind-car dialog with false and true respectively;
            // any other value does nothing. The service-order case below follows the same
            // three-way rule.
            case R.id.myOrderLin:
                //我的订单
                if (MyApplication.getIsperfect() == 0) {
                    Intent i = new Intent(getActivity(), WebActivity202010.class);
                    i.putExtra("title", "我的订单");
                    i.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/brand_part/user_order.jsp?flag=0&mobile=" + MyApplication.user.getUsern());
                    startActivity(i);

                } else if (MyApplication.getIsperfect() == 1) {
                    DialogManager.showBindCarDialog(getActivity(), false);
                } else if (MyApplication.getIsperfect() == 2) {
                    DialogManager.showBindCarDialog(getActivity(), true);
                }
                break;
            case R.id.mall_more: // 查看全部
                Intent intent = new Intent(getActivity(), WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5_mall_order);
                intent.putExtra("showTitle", false);
                startActivity(intent);
                commPresenter.submsgdian("105005");

                break;
            case R.id.wdfwdLin://我的服务单
                if (MyApplication.getIsperfect() == 0) {
                    Intent intent11 = new Intent(getActivity(), WebActivity2New.class);


                    intent11.putExtra("url", UrlH5.H5service_order_list);

                    startActivity(intent11);
                    commPresenter.submsgdian("105006");

                } else if (MyApplication.getIsperfect() == 1) {
                    DialogManager.showBindCarDialog(getActivity(), false);
                } else if (MyApplication.getIsperfect() == 2) {
                    DialogManager.showBindCarDialog(getActivity(), true);
                }

                break;
            case R.id.wdjfLin://活动中心
                Intent intent200 = new Intent(getActivity(), WebActivity202010.class);
                intent200.putExtra("url", UrlH5.H5game_index);
                intent200.putExtra("title", "活动中心");

                startActivity(intent200);
                break;

            case R.id.myshoucanglin:
                //我的收藏
                Intent intent2 = new Intent(getActivity(), WebActivity202010.class);
                intent2.putExtra("url", UrlH5.H5_circle_collection);

                startActivity(intent2);
                commPresenter.submsgdian("105012");

                break;
            case R.id.mypinglun:
                //我的评论
                Intent intent24 = new Intent(getActivity(), WebActivity2.class);
                intent24.putExtra("url", UrlH5.H5_circle_comment);

                startActivity(intent24);
                commPresenter.submsgdian("105013");

                break;
            case R.id.xuanchuanCode:
                //宣传推广
                Intent intent25 = new Intent(getContext(), WebActivity202010.class);
                intent25.putExtra("url", UrlH5.H5goods_index);
                intent25.putExtra("newtitle","积分商城");
                startActivity(intent25);
                commPresenter.submsgdian("105010");

                break;
            case R.id.my_voucher:
                startActivity(new Intent(getActivity(), MyVouchersActivity.class));
                break;
            case R.id.myPrize:
                //我的抽奖
                startActivity(new Intent(getActivity(), PrizeActivity.class));
                break;

            case R.id.suggestLin:
                //我的心声
                Intent intent23 = new Intent(getActivity(), WebActivity2New.class);
                // The nickname and VIN are appended as query parameters only when a car is
                // selected and both values are non-empty; otherwise the bare feedback address is
                // opened.
                if (CarManager.getInstance().getSelectedCar() != null && !JRStringUtils.isEmpty(CarManager.getInstance().getSelectedCar().getCarNickname()) && !JRStringUtils.isEmpty(CarManager.getInstance().getSelectedCar().getCarVin())) {
                    intent23.putExtra("url", UrlH5.H5my_feedback+"?carNickname="+CarManager.getInstance().getSelectedCar().getCarNickname()+"&vin="+CarManager.getInstance().getSelectedCar().getCarVin());
                }else{
                    intent23.putExtra("url", UrlH5.H5my_feedback);
                }
                startActivity(intent23);
                commPresenter.submsgdian("105015");

                break;
            case R.id.mine_ll_setting:
                Intent ic = new Intent(getActivity(), SetActivity.class);
                ic.putExtra("user", user);
                startActivity(ic);
                break;
            case R.id.headLin:
                //头像
                Intent intentPT = new Intent(getActivity(), UserInfoNewActivity.class);
                intentPT.putExtra("user", user);
                startActivity(intentPT);
                break;
            case R.id.member_center_more:
                //会员中心
                Intent intentMember = new Intent(getActivity(), MemberCenterActivity.class);
                intentMember.putExtra("user", user);
                startActivity(intentMember);
                break;
            case R.id.mymsglin: //消息
                commPresenter.submsg("1001001019", "");
                startActivity(new Intent(getActivity(), MyMessageTypeActivity.class));

                break;

            case R.id.mine_ll_message:
                startActivity(new Intent(getActivity(), NewMyMessageActivity.class));
                break;
            // Opens the real-name page only after the menu-rights check passes, picking the
            // production or test entry by isProd and passing the shared credentials with the
            // current phone and userName, then reports the click.
            case R.id.moneyLin:
                //车联网卡认证
                if (MenuManager.getInstance().checkMenu(getActivity(), "车联网卡认证")) {
                    if (isProd) {
                        WitRealNameEntrance.openProdRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
                    } else {
                        WitRealNameEntrance.openTestRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
                    }
                    commPresenter.submsgdian("105009");
                }
                break;
            case R.id.mine_ll_no_car: // 没有车辆的View（提示绑定车辆）
            case R.id.tvAddCar:
                BindCarTools.openBindCarPage(getActivity());
                break;
            case R.id.mine_car_tv_more: // 更多车辆
            case R.id.mycarlin: // 绑定的车辆
                startActivity(new Intent(getActivity(), MyCarNewActivity.class));
                break;
            case R.id.used_Car: // 二手车商城
                Intent intent_used_car = new Intent(getActivity(), WebActivity202010.class);
                intent_used_car.putExtra("url",UrlH5.H5my_sale);
                startActivity(intent_used_car);
                break;
            // Both dealer rows open the same page with the stored "token" preference appended;
            // getCarIsBind shows exactly one of the two depending on whether a car is bound.
            case R.id.ll_csgy://车商共易
                Intent intent2010 = new Intent(getActivity(), WebActivity202010.class);
                intent2010.putExtra("url",UrlH5.H5_cishangongyi+"?token="+
                        SharedPreferencesTool.newInstance().getStringData("token"));
                startActivity(intent2010);
                break;
            case R.id.ll_csgy_next://车商共易
                Intent intent20101 = new Intent(getActivity(), WebActivity202010.class);
                intent20101.putExtra("url",UrlH5.H5_cishangongyi+"?token="+
                        SharedPreferencesTool.newInstance().getStringData("token"));
                startActivity(intent20101);
                break;
        }
    }

    /**
     * Returns the installed versionName, or null when the package lookup fails; getVerName returns
     * an empty string in that case instead. onCreateView concatenates this result into the version
     * text, so a failed lookup would show "null".
     */
    public String getVersion() {
        PackageManager manager = null;
        PackageInfo info = null;
        String name = null;
        int code = -1;
        try {

            //获取PackageManager的实例
            manager = getActivity().getPackageManager();
            //得到PackageInfo对象，封装了一些版本信息
            info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            code = info.versionCode;
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return name;

    }

    //接口检查更新

    private void checkUpdate() {
        // Fetches the server version and compares it with the installed name. A positive
        // compareVersion result hands the entity to the host's initVersion, so the host must be a
        // HomeActivity or the cast throws ClassCastException; an equal or older version shows an
        // up-to-date toast, and a null entity does nothing. Failures show the server's message.
        CommBiz.instance().getVesion(new RequestCall<VersionEntity>() {
            @Override
            public void success(VersionEntity versionEntity) {
                if (versionEntity != null) {
                    String s = getVerName(getActivity());
                    if (StringUtils.compareVersion(versionEntity.getVersion(), s) > 0) {

                        ((HomeActivity) getActivity()).initVersion(versionEntity);
                    } else {
                        Toast.makeText(getActivity(), "当前已是最新版本!", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Shows a cancelable contact dialog: one row dials a fixed service number, the other opens the
     * online chat page with the user's mobile and name. Each row dismisses the dialog after
     * starting its activity, so the dialog does not stay behind when the user returns.
     */
    public void initCantact() {
        //contact_layout
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.contact_layout, null);

        LinearLayout telLin = view.findViewById(R.id.telLin);
        LinearLayout onlineLin = view.findViewById(R.id.onlineLin);


        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // The window background is made transparent so only the inflated layout's own drawing is
        // visible around the content.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        alertDialog.show();
        telLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "4000-000-000"));
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
        onlineLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebActivity2.class);
                UserModel userModel = CommBiz.instance().loginMember();

                // The login check uses the stored login, while the values come from
                // MyApplication.user. A non-empty real name is preferred over the nickname, and
                // the chosen name is encoded with Uri.encode so spaces and non-ASCII characters
                // survive in the query; with no stored login the chat page opens without UID and
                // NAME.
                if (null != userModel) {
                    if (null != userModel.getRealName() && !userModel.getRealName().equals("")) {
                        intent.putExtra("url", "https://im.example:30000/IM/MobileNew/index.html?UID=" + MyApplication.user.getMobile() + "&NAME=" + Uri.encode(MyApplication.user.getRealName()));
                    } else {
                        intent.putExtra("url", "https://im.example:30000/IM/MobileNew/index.html?UID=" + MyApplication.user.getMobile() + "&NAME=" + Uri.encode(MyApplication.user.getNickName()));
                    }
                } else {
                    intent.putExtra("url", "https://im.example:30000/IM/MobileNew/index.html");
                }
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void getMemberRows(List<PhoneRow> units) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> units) {

    }

    @Override
    public void getWXUser(WXUserEntity WXUserEntity) {

    }

    @Override
    public void getUserInfo(UserModel model) {

    }

    //-----------------积分
    @Override
    public void getMyScore(ScoreEntity entity) {
        // Writes the score into the app-wide user object; both entity and MyApplication.user must
        // be non-null here, or this throws NullPointerException.
        MyApplication.user.setNowScore(entity.getNowScore());
    }

    //==================登录

    @Override
    public void loginSucc(UserModel models) {
        // A non-null login replaces the field, the app-wide user and the stored record: all
        // UserModel rows are deleted before saving, so exactly one user row remains afterwards.
        // The header is then redrawn from the new user; a null login changes nothing.
        if (models != null) {
            user = models;
            MyApplication.user = models;
            DBHelper.newInstance().delete(UserModel.class);
            DBHelper.newInstance().saveOrUpdate(models);
            updateUserView();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Messages equal to the server-error text are dropped silently; every other message is
        // passed to the base fragment's showMessage, which loginFail and getqueryRight also go
        // through.
        if (!TextUtils.equals("服务器错误", msg)) {
            super.showMessage(msg);
        }
    }

    @Override
    public void findFail(String msg) {
        // Enables the sign-in label again after a failed request, undoing the setEnabled(false) in
        // the tv_qiandao click; the null check covers a failure that arrives after onDestroyView.
        if (tv_qiandao != null) {
            tv_qiandao.setEnabled(true);
        }
    }

    @Override
    public void RegisterSucc(UserModel message) {

    }

    @Override
    public void WxloginFail(String message) {

    }

    @Override
    public void loginFail(String message) {
        // A null message or the server-error text is not shown; other login failures are displayed
        // through showMessage.
        if (message != null && !"服务器错误".equals(message)) {
            showMessage(message);
        }
    }

    @Override
    public void getAliOrderInfo(String pars) {

    }

    //获取版本
    @Override
    public void getVersion(VersionEntity version) {
        // Keeps the entity and sets isupdate and the update icon from the comparison: a positive
        // compareVersion(server, installed) marks an update as available, and zero or negative
        // clears it. A null version leaves the flag and icon as they were.
        if (version != null) {
            versionEntity = version;
            String s = getVerName(getActivity());
            if (StringUtils.compareVersion(version.getVersion(), s) > 0) {
                isupdate = true;
                iv_update.setImageResource(R.drawable.banbentishi_off);
            } else {
                isupdate = false;
                iv_update.setImageResource(R.drawable.banbenditu);

            }
        }

    }

    @Override
    public void updatePassSuccess(String message) {

    }

    @Override
    public void backAction(Object message) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode result) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void getOrderInfo(PayInfo orderinfo) {

    }

    @Override
    public void getHighList(List<HighEntity> highEntityList) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imgEntities) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getUsertoken(UserTokenMode models) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode models) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode models) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> units) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> infomationEntities) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> carEntities) {

    }

    @Override
    public void getVerify(PersonVerifyEntity personVerifyEntity) {

    }

    @Override
    public void getDetails(Object details) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> img) {

    }

    @Override
    public void getHomeFloat(ImgEntity img) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    //获取消息盒子
    @Override
    public void getMessage(List<MessagePopModel> models) {

    }


    //签到
    @Override
    public void signInStatus(int status, final String statusDesc) {
        // Returns early when any sign-in view is unbound. Status 1 answers the state query: a
        // description containing the not-signed text sets qindao 0 and offers sign-in, while any
        // other text marks the day as signed. Status 2 answers a sign-in: the already-signed-today
        // message is only shown, other text marks signed and sets qindao 1. Any other status
        // changes nothing. statusDesc must be non-null when status is 1, since indexOf is called
        // on it.
        if (tv_qiandao == null || tvSignStatusTip == null || tvSignIn == null || tvSignInReady == null) return;
        if (status == 1) {
            if (statusDesc.indexOf("未签到") != -1) {
                qindao = 0;
                tvSignStatusTip.setText("签到");
                tv_qiandao.setText("立即签到");
                tvSignIn.setVisibility(View.INVISIBLE);
                tvSignInReady.setVisibility(View.INVISIBLE);
                tv_qiandao.setBackgroundResource(R.drawable.bg_row_my1);
            } else {
                qindao = 1;
                tvSignStatusTip.setText("已签到");
                tv_qiandao.setText("已签到");
                tvSignInReady.setVisibility(View.INVISIBLE);
                tvSignIn.setVisibility(View.INVISIBLE);
                tv_qiandao.setBackgroundResource(R.drawable.bg_row_my1);
            }

        } else if (status == 2) {
            if (TextUtils.equals("今日已签到，请明天再来", statusDesc)) {
                showMessage(statusDesc);
            } else {
                tvSignStatusTip.setText("已签到");
                tv_qiandao.setText("已签到");
                tvSignInReady.setVisibility(View.INVISIBLE);
                tvSignIn.setVisibility(View.INVISIBLE);

                tv_qiandao.setBackgroundResource(R.drawable.bg_row_my1);
                qindao = 1;
            }
        }


    }

    /**
     * Static lookup of the installed versionName through the given context; returns an empty
     * string when the package is not found. Used for the header version label and for both version
     * comparisons.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;

    }

    //签到的弹窗
    public void initFloat() {
        // Builds the sign-in popup. The dialog is shown first so that its window exists, then the
        // window is resized and given the inflated layout. Cancel is turned off, so neither the
        // back key nor an outside tap closes it; only a tap on ll_qian dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);


        View view = LayoutInflater.from(getContext()).inflate(R.layout.qiandao_layout, null);

        LinearLayout ll_qian = view.findViewById(R.id.ll_qian);
        final Dialog dialog = builder.create();
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        lp.width = d.getWidth();
        lp.height = d.getHeight();

        // Width and height are copied from the display size, so the popup covers the whole screen;
        // the attributes are applied to the window only after show has created it.
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(view);
        dialog.setCancelable(false);


        ll_qian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }




    @Override
    public void getCarIsBind(IsCarBindModel result) {
        // A bound car shows the recommender row and the second dealer row and hides view1; an
        // unbound user gets the first dealer row and view1 instead. After either branch exactly
        // one of the two dealer rows is visible. result must be non-null.
        if (result.isIsBandCar() == true) {
            heavy_truck_recommender.setVisibility(View.VISIBLE);
            ll_csgy.setVisibility(View.GONE);
            ll_csgy_next.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);

        } else {
            heavy_truck_recommender.setVisibility(View.GONE);
            ll_csgy.setVisibility(View.VISIBLE);
            ll_csgy_next.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
        }
    }

    //获取消息个数
    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntityNew) {
        // Only the presence of messages is signalled: a count of 0 hides the dot, and any other
        // value shows it without writing the number into the view.
        if (msgTypeEntityNew.getData() == 0) {
            message_count.setVisibility(View.GONE);
        } else {
            message_count.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void getqueryRight(String result) {
        // Only the exact string "true" grants access; any other answer shows the
        // under-construction message. result must be non-null, since equals is called on it.
        if (result.equals("true")) {
            if (typename.equals("CLWRZ")) {
                if (isProd) {
                    WitRealNameEntrance.openProdRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
                } else {
                    WitRealNameEntrance.openTestRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
                }
            } else {
                Intent intent200 = new Intent(getContext(), WebActivity202010.class);
                intent200.putExtra("url", UrlH5.H5goods_index);
                intent200.putExtra("newtitle","积分商城");
                startActivity(intent200);
                commPresenter.submsgdian("105010");
            }

        } else {
            showMessage("功能建设中，敬请期待");
        }
    }

    /**
     * Copies the user into the header: nickname, account, avatar, official badge, real-name state
     * and score, then starts a recommender validation with bool false, which updates the cached
     * result without opening a page. Returns without changes when user is null. Called from
     * onCreateView and loginSucc.
     */
    private void updateUserView() {
        if (user == null) {
                return;
            }
        name.setText(user.getNickName());
        tel.setText(user.getUsern());
        phone = user.getUsern() + "";
        // A non-empty avatar URL loads through Glide with the default head as placeholder and
        // error image. Without a URL the default depends on sex: 0 gives the woman image, 1 the
        // man image, and any other value the neutral head.
        if (user.getHeadImg() != null && !user.getHeadImg().equals("")) {
            Glide.with(getActivity())
                    .load(user.getHeadImg())
                    .placeholder(R.drawable.headmoren) // 在图片加载过程中显示的占位图
                    .error(R.drawable.headmoren) // 加载失败显示的默认图片
                    .into(headimg);
        } else {
            if (user.getSex() == 0) {
                headimg.setImageResource(R.drawable.head_default_woman);
            } else if (user.getSex() == 1) {
                headimg.setImageResource(R.drawable.head_default_man);
            } else {
                headimg.setImageResource(R.drawable.headmoren);
            }
        }
        // The official badge shows only when isOfficial is 1, and the verified icon and text only
        // when hasIdentity is 1; every other value counts as not official and not verified.
        ivHeadImageV.setVisibility(user.getIsOfficial() == 1?View.VISIBLE:View.GONE);
        if (user.getHasIdentity() == 1) {
            verified_iv.setBackgroundResource(R.drawable.mine_verified);
            verified_tv.setText("已实名");

        } else {
            verified_iv.setBackgroundResource(R.drawable.mine_unverified);
            verified_tv.setText("未实名");
        }


        txt_membercenter.setText(formatPointsFlexible(user.getNowScore()));

        getRecommendationOfficer(user.getUsern(), false);
    }

    /**
     * Values up to 9999 are printed as plain integers. Larger values are divided by 10000 and
     * printed with at most two decimals and no trailing zeros, followed by 万. Examples: 9999 gives
     * "9999", 10000 gives "1万", 15000 gives "1.5万", 123400 gives "12.34万". Negative values take
     * the plain branch.
     */
    public String formatPointsFlexible(int points) {
        if (points > 9999) {
            DecimalFormat df = new DecimalFormat("0.##");
            double wanPoints = points / 10000.0;
            return df.format(wanPoints) + "万";
        } else {
            return String.valueOf(points);
        }
    }

    @Override
    public void getMineDetails(MineDetailBean.DataBean data) {
        // Shows the level name and growth value, then saves the level name under "levelName". A
        // non-empty name other than the no-level text shows the member background with colours and
        // images for 黄金, 铂金 or 钻石, and any other named level gets the bronze styling. A null,
        // empty or no-level name hides the background, the badge image and the VIP block.
        tv_level.setText(data.getLevelName());
        tv_growth_value.setText("示例荣耀值"+data.getGrowthValue());
        // The level name is stored before any styling so other screens reading "levelName" see the
        // latest value even when the level has no card styling.
        SharedPreferencesTool.newInstance().saveData("levelName",data.getLevelName());
        if (!TextUtils.isEmpty(data.getLevelName()) && !"无等级".equals(data.getLevelName())) {
            iv_background.setVisibility(View.VISIBLE);
            //bronze 青铜 gold 黄金  platinum 铂金 diamond 钻石
            if ("黄金".equals(data.getLevelName())) {
                tv_growth_value.setTextColor(Color.parseColor("#513A12"));
                tv_growth_desc.setTextColor(Color.parseColor("#8E743D"));
                member_center_more.setTextColor(Color.parseColor("#8E743D"));
                image_member.setImageResource(R.drawable.image_gold);
                iv_background.setBackgroundResource(R.mipmap.bg_member_gold);
            } else if("铂金".equals(data.getLevelName())) {
                tv_growth_value.setTextColor(Color.parseColor("#333333"));
                tv_growth_desc.setTextColor(Color.parseColor("#636566"));
                member_center_more.setTextColor(Color.parseColor("#636566"));
                image_member.setImageResource(R.drawable.image_platinum);
                iv_background.setBackgroundResource(R.mipmap.bg_member_platinum);
            } else if("钻石".equals(data.getLevelName())) {
                tv_growth_value.setTextColor(Color.parseColor("#003594"));
                tv_growth_desc.setTextColor(Color.parseColor("#636566"));
                member_center_more.setTextColor(Color.parseColor("#636566"));
                image_member.setImageResource(R.drawable.image_diamond);
                iv_background.setBackgroundResource(R.mipmap.bg_member_diamond);
            }else{
                tv_growth_value.setTextColor(Color.parseColor("#855140"));
                tv_growth_desc.setTextColor(Color.parseColor("#636566"));
                member_center_more.setTextColor(Color.parseColor("#636566"));
                image_member.setImageResource(R.drawable.image_bronze);
                iv_background.setBackgroundResource(R.mipmap.bg_member_bronze);
            }
        } else {
            iv_background.setVisibility(View.GONE);
            image_member.setVisibility(View.GONE);
            cl_vip.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMedalDtail(String data) {
        // The medal text is shown exactly as the server sends it.
        txt_medal.setText(data);//累计佩戴n枚
    }

    @Override
    public void getRecommendationOfficerValidation(RecommendationOfficerModel info) {
    }
    /**
     * Requests the recommender status for usn. On success the answer replaces
     * recommendationOfficerInfo; on failure the old value is kept. When bool is true the page
     * opens after either answer, so a failed request still navigates with the cached or default
     * status. The referrer row ends up hidden in every branch, both before and after the request.
     */
    private void getRecommendationOfficer(String usn, boolean bool) {
        JRLogUtils.d(TAG,"getRecommendationOfficer");
        if(recommendationOfficerInfo!=null){
            if(recommendationOfficerInfo.getStatus()==2){
                llayoutReferrer.setVisibility(View.GONE);
            }else{
                llayoutReferrer.setVisibility(View.GONE);
            }
        }
        MessageBiz.instance().getRecommendationOfficerValidation(usn, new RequestCall<RecommendationOfficerModel>() {
            @Override
            public void success(RecommendationOfficerModel info) {
                recommendationOfficerInfo = info;
                if(recommendationOfficerInfo!=null && recommendationOfficerInfo.getStatus()==2){
                    llayoutReferrer.setVisibility(View.GONE);
                }else{
                    llayoutReferrer.setVisibility(View.GONE);
                }
                JRLogUtils.d(TAG,"getRecommendationOfficerValidation success :"+bool);
                if(bool){
                    openRecommendationOfficerPage() ;
                }
            }
            @Override
            public void failed(String errorMsg, int errorCode) {
                JRLogUtils.d(TAG,"getRecommendationOfficerValidation failed :"+bool);
                llayoutReferrer.setVisibility(View.GONE);
                if(bool){
                    openRecommendationOfficerPage() ;
                }
            }
        });
    }

    /**
     * Maps the status to the suffix appended to UrlH5.H5_RECOMMENDATION_OFFICER: -1 and unknown
     * values go to "apply", 0 and 1 to "applyAuding", 2 to "main", and 3 to "applyAuditFail". With
     * no cached info at all it also opens "apply". Only the branch with cached info reports the
     * click through submsgdian.
     */
    private void openRecommendationOfficerPage() {
        if(recommendationOfficerInfo!=null){
            JRLogUtils.d(TAG,"openRecommendationOfficerPage getStatus :"+recommendationOfficerInfo.getStatus());
            commPresenter.submsgdian("105014");
            switch (recommendationOfficerInfo.getStatus()){
                case -1:
                    Intent intent25 = new Intent(getActivity(), WebActivity202010.class);
                    intent25.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER+"apply");
                    intent25.putExtra("title", "示例推荐官");
                    startActivity(intent25);
                    break;
                case 0:
                case 1:
                    Intent intent0 = new Intent(getActivity(), WebActivity202010.class);
                    intent0.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER+"applyAuding");
                    intent0.putExtra("title", "示例推荐官");
                    startActivity(intent0);
                    break;
                case 2:
                    Intent intent2 = new Intent(getActivity(), WebActivity202010.class);
                    intent2.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER+"main");
                    intent2.putExtra("title", "示例推荐官");
                    startActivity(intent2);
                    break;
                case 3:
                    Intent intent3 = new Intent(getActivity(), WebActivity202010.class);
                    intent3.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER+"applyAuditFail");
                    intent3.putExtra("title", "示例推荐官");
                    startActivity(intent3);
                    break;
                default:
                    Intent intent = new Intent(getActivity(), WebActivity202010.class);
                    intent.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER+"apply");
                    intent.putExtra("title", "示例推荐官");
                    startActivity(intent);
                    break;

            }
        }else{
            Intent intent = new Intent(getActivity(), WebActivity202010.class);
            intent.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER+"apply");
            intent.putExtra("title", "示例推荐官");
            startActivity(intent);
        }
    }

    /**
     * Fetches the circle counters directly through MeBiz rather than a presenter. The update is
     * skipped when any counter view is unset, and each null count is shown as "0", e.g. a null
     * fans count shows "0" and 12 shows "12". Failures are only logged, leaving the previous
     * numbers.
     */
    private void getCircleInfo() {
        MeBiz.instance().getCircleInfo(new RequestCall<CircleInfoEntity>() {
            @Override
            public void success(CircleInfoEntity entity) {
                if (txtRelease == null || txtCollection == null || txtLike == null
                        || txtFans == null || txtFollow == null || txtComment == null) {
                    return;
                }
                txtRelease.setText(entity.getPostCount() == null ? "0" : entity.getPostCount()+"");
                txtCollection.setText(entity.getCollectionCount() == null ? "0" : entity.getCollectionCount()+"");
                txtLike.setText(entity.getTotalLikes() == null ? "0" : entity.getTotalLikes()+"");
                txtFans.setText(entity.getFansCount() == null ? "0" : entity.getFansCount()+"");
                txtFollow.setText(entity.getFollowingCount() == null ? "0" : entity.getFollowingCount()+"");
                txtComment.setText(entity.getCommentCount() == null ? "0" : entity.getCommentCount()+"");
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                Log.e(TAG, "getCircleInfo failed :"+errorMsg);
            }
        });
    }

    //车辆变更事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMyCarEntityEvent(MyCarEntity myCarEntity){
        // Delivered on the main thread because of ThreadMode.MAIN, so views can be touched
        // directly. The event payload is not used: the whole list is re-read from CarManager, and
        // nothing happens while no view is bound.
        if(isViewCreated){
            getCarList();
        }
    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void getImgs(List<ImgEntity> hotList) {


    }

    @Override
    public void loadSucc(List<VerifyModel> verifyModels) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getIsbindznt(String versionEntity) {

    }

    @Override
    public void getOrderCount(List<CountEntity> orderCounts) {

    }

    @Override
    public void onFragmentVisible() {

    }

    @Override
    public void onFragmentInvisible() {

    }

    @Override
    public void loginSuccNew(UserModelNew user) {

    }

    @Override
    public void loginOkNew(UserModelNew login) {

    }

    @Override
    public void loginOk(String message) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    /**
     * Two-step request: first an access token, then the order counts fetched with it. All four
     * badges are cleared before the first request, so during loading and after any failure, a null
     * token or an empty token, none of them keeps numbers from an earlier resume.
     */
    private void getOrderUnreadNumber() {
        // 先清空显示
        updateOrderUnreadView(null);

        CommBiz.instance().getTokenAuth(new RequestCall<AccessTokenEntity>() {
            @Override
            public void success(AccessTokenEntity token) {
                // A missing or empty token ends the chain here with the badges hidden, without
                // calling the counts request.
                if (token == null || StringUtils.isEmpty(token.getAccessToken())) {
                    updateOrderUnreadView(null);
                    return;
                }

                MessageBiz.instance().getUnreadNumber(token.getAccessToken(), new RequestCall<StatusCountEntity>() {
                    @Override
                    public void success(StatusCountEntity statusCount) {
                        updateOrderUnreadView(statusCount);
                    }

                    @Override
                    public void failed(String errorMsg, int errorCode) {
                        updateOrderUnreadView(null);
                    }
                });
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                updateOrderUnreadView(null);
            }
        });
    }

    /**
     * null hides all four badges. Otherwise each badge follows one count: unpaid feeds the to-pay
     * badge, undelivered the to-deliver badge, delivered the to-receive badge, and after-sale the
     * refund badge.
     */
    private void updateOrderUnreadView(StatusCountEntity statusCount) {
        if (null == statusCount) {
            tvPayBadge.setVisibility(View.GONE);
            tvDeliverBadge.setVisibility(View.GONE);
            tvReceiveBadge.setVisibility(View.GONE);
            tvRefundBadge.setVisibility(View.GONE);
            return;
        }

        updateBadge(tvPayBadge, statusCount.getUnpaidCount());
        updateBadge(tvDeliverBadge, statusCount.getUndeliveredCount());
        updateBadge(tvReceiveBadge, statusCount.getDeliveredCount());
        updateBadge(tvRefundBadge, statusCount.getAfterSaleCount());
    }

    /**
     * Zero or a negative count hides the badge; 1 to 99 show the number itself; anything larger is
     * capped, e.g. 150 shows "99+" while 99 still shows "99".
     */
    private void updateBadge(TextView badgeView, long count) {
        if (count <= 0) {
            badgeView.setVisibility(View.GONE);
            return;
        }
        badgeView.setVisibility(View.VISIBLE);
        if (count > 99) {
            badgeView.setText("99+");
        } else {
            badgeView.setText(String.valueOf(count));
        }
    }
}
