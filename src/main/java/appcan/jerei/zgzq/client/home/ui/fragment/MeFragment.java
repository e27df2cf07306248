/*
 * Drives the user's profile page. The fragment inflates its layout once, rebinds views on each
 * creation and creates five presenters that call back through the MeView, CommView, LoginView,
 * HomeView and MessageView methods it implements. Each onResume requests the message state, latest
 * version, member info, sign-in state and car binding again. The callbacks then update icons,
 * labels and row visibility, and store user, isupdate and qindao for later clicks to read. Every
 * bound click goes through onClick, which picks a screen by view id, asks
 * MyApplication.getIsperfect() before some of them, and records some taps through commPresenter.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.entity.MessagePopModel;
import appcan.jerei.zgzq.client.customer.ui.CustomerServiceActivity;
import appcan.jerei.zgzq.client.driver.ui.MyCarNewActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsCarBindModel;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.MineDetailBean;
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
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.MessagePresenter;
import appcan.jerei.zgzq.client.home.ui.ui.TaskCenterActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.home.ui.view.MessageView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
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
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.prize.ui.PrizeActivity;
import appcan.jerei.zgzq.client.utils.StringUtils;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.TextViewHeight;
import appcan.jerei.zgzq.client.vouchers.ui.MyVouchersActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.CircleImageView;
import com.dortatra.android.sdk.real_name.WitRealNameEntrance;

import java.util.List;

/**
 * Implements five view interfaces so each presenter can be given this fragment as its view. Many
 * callbacks have empty bodies, so results delivered to them are dropped.
 */
public class MeFragment extends BaseFragment implements MeView, CommView, LoginView, HomeView, MessageView {
    /**
     * These view fields are set by MeFragment$$ViewInjector and set to null again in
     * onDestroyView. A callback that arrives after that must check them, as startTime, findFail
     * and loginFail do for tv_qiandao.
     */
    CircleImageView headimg;
    TextView name;
    TextView tv_task;
    TextView tel;
    ImageView set;
    //我的车辆
    LinearLayout mycarlin;
    //我的收藏
    LinearLayout myshoucanglin;
    //我的订单
    LinearLayout myOrderLin;
    //我的服务单
    LinearLayout wdfwdLin;
    //我的积分
    LinearLayout wdjfLin;
    //意见反馈
    LinearLayout suggestLin;
    //检查更新
    LinearLayout jcgxLin;
    //帮助中心
    LinearLayout bzzxLin;
    //二手车
    LinearLayout used_Car;
    RelativeLayout activityMain;
    LinearLayout ll_xiao;
    LinearLayout xuanchuanCode;
    //消息小开关
    ImageView iv_xiao;
    LinearLayout kefuLin;
    LinearLayout aboutLin;
    RelativeLayout headLin;
    LinearLayout moneyLin;
    //签到
    TextView tv_qiandao;
    TextView tv_gao;
    TextView tv_banben;
    ImageView iv_update;
    ImageView iv_message;
    LinearLayout heavy_truck_recommender;
    LinearLayout ly_zqtjg5;
    /**
     * The presenters are created again on every onCreateView and each holds this fragment as its
     * view.
     */
    MePresenter mePresenter;
    /**
     * Set by loginSucc, and null before that. It is passed as the "user" extra to the task,
     * profile and settings screens even while still null.
     */
    UserModel user;
    CommPresenter commPresenter;

    /**
     * getqueryRight branches on this value. "CLWRZ" opens the real-name page; any other value
     * opens the points mall.
     */
    private String typename = "";

    LoginPresenter loginPresenter;
    /**
     * Last non-null result given to getVersion.
     */
    VersionEntity versionEntity;
    /**
     * Set only by getVersion. Until a newer version has been reported, the check-update row does
     * nothing.
     */
    private boolean isupdate=false;
    /**
     * 1 after loginFail reports that the day is already signed in, 0 after any other accepted
     * message. onClick passes it to TaskCenterActivity as the string "1" or "0".
     */
    private int qindao=0;
    MessagePresenter messagePresenter;
    HomePresenter homePresenter;


    /**
     * Root view kept across onCreateView calls, so the layout is inflated only the first time and
     * reused when the fragment's view is created again.
     */
    private View view;

    /**
     * These five values are the arguments for the real-name page in both onClick and
     * getqueryRight. phone is replaced with the user's usern in loginSucc.
     */
    String clientId = "YOUR_CLIENT_ID";
    String secret = "YOUR_SECRET";
    String appName = "示例应用";
    String phone = "";
    String userName = "";
    /**
     * Selects the production or the test real-name entry point at both call sites.
     */
    boolean isProd=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A reused view may still be attached to its previous parent. Android throws if a view
        // that already has a parent is added to another one, so it is detached first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Inflating with a null root means container's layout params are not applied to the
            // root view.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_news, null);//第一次初始化进来执行这句代码
        }
        // Binding runs on every creation because onDestroyView resets the fields, even when the
        // view object itself is reused.
        ButterKnife.inject(this, view);
        TextViewHeight.gaodu(getActivity(), tv_gao);


        TextColor.TextColorTong(getActivity(), true);
        homePresenter = new HomePresenter(this);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        loginPresenter = new LoginPresenter(this);
        messagePresenter=new MessagePresenter(this);
        // Also requested in onResume, which runs right after creation, so the recommender rows are
        // updated twice on first display.
        messagePresenter.getCarIsBind();

        Log.e("zsj", "第5页创建了");
        // getVerName returns an empty string when the lookup fails, so the label then shows only
        // the prefix.
        tv_banben.setText("版本"+getVerName(getActivity()));

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Injecting again assigns the same view references from the cached view, so the fields are
        // set before the requests below.
        ButterKnife.inject(this, view);
        homePresenter.getMsgList();
        loginPresenter.getVersion();
        loginPresenter.getQUERYMEMBERINFO();
        loginPresenter.getqiandao();
        messagePresenter.getCarIsBind();
        // The switch icon follows the stored ispush flag: only 1 shows on_new, and any other value
        // shows off_new.
        if(SharedPreferencesTool.newInstance().getIntData("ispush")==1){
            iv_xiao.setImageResource(R.drawable.on_new);
        }else{
            iv_xiao.setImageResource(R.drawable.off_new);
        }
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("zsj", "第5页销毁");

        // Clears the bound fields while keeping the cached view, which onCreateView reuses and
        // rebinds.
        ButterKnife.reset(this);
    }



    /**
     * One handler for all bound listeners, chosen by view id. The car, order and service-order
     * rows check MyApplication.getIsperfect(): 0 opens the page, 1 shows the bind-car dialog
     * without a cancel button, 2 shows it with one, and any other value does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_message:
                startActivity(new Intent(getActivity(),NewMyMessageActivity.class));
                break;
            case R.id.xuanchuanCode:
                //积分商城
                Intent intent7 = new Intent(getContext(), WebActivity202010.class);
                intent7.putExtra("url", UrlH5.H5goods_index);
                intent7.putExtra("newtitle", "积分商城");
                startActivity(intent7);
                // Sends the tap event code after the page is started, so the page opens whatever
                // that call does.
                commPresenter.submsgdian("105010");
                break;
            case R.id.tv_task:
                Intent NIntent4 =new Intent(getActivity(), TaskCenterActivity.class);
                // For example, after loginFail reported the day as signed, this extra is "1".
                NIntent4.putExtra("qiandao", qindao + "");
                NIntent4.putExtra("user", user);
                startActivity(NIntent4);
                break;

            case R.id.headLin:
                Intent NIntent1 = new Intent(getActivity(), UserInfoNewActivity.class);
                NIntent1.putExtra("user", user);
                startActivity(NIntent1);

                break;
            case R.id.used_Car:
                Intent NIntent = new Intent(getActivity(), WebActivity202010.class);
                NIntent.putExtra("url", UrlH5.H5my_sale);
                startActivity(NIntent);

                break;
            case R.id.set:
                Intent Nintent2 = new Intent(getActivity(), SetActivity.class);
                Nintent2.putExtra("user", user);
                startActivity(Nintent2);
                break;
            case R.id.mycarlin:

                // Example: getIsperfect() returning 2 calls initCar(true), so the dialog shows the
                // cancel button.
                if (MyApplication.getIsperfect() == 0) {
                    Intent i = new Intent(getActivity(), MyCarNewActivity.class);
                    startActivity(i);
                } else if (MyApplication.getIsperfect() == 1) {
                    initCar(false);
                } else if (MyApplication.getIsperfect() == 2) {
                    initCar(true);
                }
                break;
            case R.id.fwpjLin:
                Intent i1 = new Intent(getActivity(), WebActivity2.class);
                i1.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/recomm_server.jsp?time=1");
                startActivity(i1);
                break;
            case R.id.mymsglin:
                commPresenter.submsg("1001001019", "");
                startActivity(new Intent(getActivity(), MyMessageTypeActivity.class));
                break;
            case R.id.myshoucanglin:

                Intent NIntent25 =new Intent(getActivity(), WebActivity202010.class);


                NIntent25.putExtra("url", UrlH5.H5user_collect);
                startActivity(NIntent25);

                //点
                commPresenter.submsgdian("105012");
                break;
            case R.id.myOrderLin:
                if (MyApplication.getIsperfect() == 0) {
                    Intent NIntent2=new Intent(getActivity(), WebActivity202010.class);
                    NIntent2.putExtra("title", "我的订单");
                    // The mobile parameter is read from MyApplication.user, the application-wide
                    // user, not from this fragment's user field.
                    NIntent2.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/brand_part/user_order.jsp?flag=0&mobile=" + MyApplication.user.getUsern());
                    startActivity(NIntent2);
                }else if (MyApplication.getIsperfect() == 1) {
                    initCar(false);
                }else if (MyApplication.getIsperfect() == 2) {
                    initCar(true);
                }
                break;
            case R.id.wdfwdLin:
                if (MyApplication.getIsperfect() == 0) {
                       Intent NIntent24=new Intent(getActivity(), WebActivity2New.class);

                        //服务报账
                NIntent24.putExtra("url", UrlH5.H5service_order_list);

                        startActivity(NIntent24);
                }else if (MyApplication.getIsperfect() == 1) {
                    initCar(false);
                }else if (MyApplication.getIsperfect() == 2) {
                    initCar(true);
                }
                break;
            case R.id.wdjfLin:
                Intent NIntent22=new Intent(getActivity(), WebActivity202010.class);
                NIntent22.putExtra("url", UrlH5.H5game_index);
                NIntent22.putExtra("title", "活动中心");
                startActivity(NIntent22);
                break;
            case R.id.suggestLin:
                Intent NIntent23=new Intent(getActivity(), WebActivity2New.class);

NIntent23.putExtra("url", UrlH5.H5my_feedback);

                startActivity(NIntent23);
                break;
            case R.id.jcgxLin:
                // While isupdate is false, tapping this row starts nothing.
                if (isupdate) {
                    startActivity(new Intent(getActivity(), VersionUpdateActivity.class));
                }
                break;
            case R.id.bzzxLin:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.kefuLin:
                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                break;
            case R.id.aboutLin:
                Intent NIntent228=new Intent(getActivity(), WebActivity202010.class);

                NIntent228.putExtra("url", UrlH5.H5about_zq);
                startActivity(NIntent228);
                break;
            case R.id.moneyLin://打开实名认证页面
                // Passes the phone value that loginSucc filled in. Before loginSucc it is still
                // the initial empty string.
                if(isProd){
                    WitRealNameEntrance.openProdRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
                }else {
                    WitRealNameEntrance.openTestRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
                }

                break;
            case R.id.myPrize:
                startActivity(new Intent(getActivity(), PrizeActivity.class));
                break;
            case R.id.my_voucher:
                startActivity(new Intent(getActivity(), MyVouchersActivity.class));
                break;
            case R.id.ll_xiao:
                // Flips the icon and the stored flag together, so the next onResume shows the same
                // state.
                if(SharedPreferencesTool.newInstance().getIntData("ispush")==1){
                    iv_xiao.setImageResource(R.drawable.off_new);
                    SharedPreferencesTool.newInstance().saveData("ispush",0);
                }else{
                    iv_xiao.setImageResource(R.drawable.on_new);
                    SharedPreferencesTool.newInstance().saveData("ispush",1);
                }
                break;
            case R.id.tv_qiandao:
                // Only the "立即签到" label starts a sign-in. The button stays disabled until
                // startTime or findFail enables it again, which blocks a second request while one
                // is pending.
                if(tv_qiandao.getText().toString().equals("立即签到")){
                    loginPresenter.setqiandao();
                    tv_qiandao.setEnabled(false);

                }

                break;

							case R.id.heavy_truck_recommender:
                // Falls back to the application-wide user when loginSucc has not set this.user. If
                // both are null, the tap does nothing.
                UserModel member = user != null ? user : MyApplication.user;
                if (member != null) {
                    messagePresenter.getRecommendationOfficerValidation(member.getUsern());
                }

							break;
        }
    }

    /**
     * Builds a two-choice contact dialog. The phone row opens the dialer with a fixed number, and
     * the online row opens a chat page in WebActivity2; each dismisses the dialog after starting
     * its activity.
     */
    public void initCantact() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.contact_layout, null);
        LinearLayout telLin = (LinearLayout) view.findViewById(R.id.telLin);
        LinearLayout onlineLin = (LinearLayout) view.findViewById(R.id.onlineLin);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .create();
        // A transparent window background lets only the inflated layout's own drawing show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        alertDialog.show();
        telLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL); //绑定拨号器
                intent.setData(Uri.parse("tel:400-000-0000")); //设置电话号码(tel是telphone)
                startActivity(intent); //启动动作
                alertDialog.dismiss();
            }
        });
        onlineLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getActivity(), WebActivity2.class);
                // Whether a member is logged in is checked on CommBiz's login member, but the URL
                // values are read from MyApplication.user. The name sent is the real name when
                // non-empty, otherwise the nickname, encoded with Uri.encode.
                UserModel userModel= CommBiz.instance().loginMember();
                if (userModel!=null) {
                    if (userModel.getRealName() != null && !userModel.getRealName().equals("")) {
                        intent.putExtra("url", "https://cc.service.example:30000/IM/MobileNew/index.html?UID="+MyApplication.user.getMobile()+"&NAME="+Uri.encode(MyApplication.user.getRealName()));
                    } else {
                        intent.putExtra("url", "https://cc.service.example:30000/IM/MobileNew/index.html?UID="+MyApplication.user.getMobile()+"&NAME="+Uri.encode(MyApplication.user.getNickName()));
                    }
                }else{
                    intent.putExtra("url", "https://cc.service.example:30000/IM/MobileNew/index.html");
                }
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
    }



    @Override
    public void getMyScore(ScoreEntity scoreEntity) {

        // Writes into MyApplication.user, so that user must already be set when the score arrives.
        MyApplication.user.setNowScore(scoreEntity.getNowScore());
    }

    @Override
    public void loginSucc(UserModel user) {

        // A null user changes nothing. Otherwise the stored UserModel rows are deleted before the
        // new one is saved, so the local table holds only this user; then the name, phone and
        // avatar views are filled.
        if (user != null) {
            this.user = user;
            MyApplication.user = user;
            DBHelper.newInstance().delete(UserModel.class);
            DBHelper.newInstance().saveOrUpdate(user);
            name.setText(this.user.getNickName());
            tel.setText(this.user.getUsern());
            this.phone=""+this.user.getUsern();

            // A null or empty head image loads the default avatar URL instead. If loading fails,
            // either path shows the bundled headmoren drawable.
            if (this.user.getHeadImg() != null && !this.user.getHeadImg().equals("")) {
                Glide.with(getActivity()).load(this.user.getHeadImg()).error(R.drawable.headmoren).into(headimg);
            } else {
                Glide.with(getActivity()).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(headimg);
            }

        }
    }

    @Override
    public void startTime() {
        // The null check covers a result that arrives after onDestroyView reset the fields. It
        // marks the button as signed, enables the button onClick disabled, and opens the sign-in
        // dialog.
        if(tv_qiandao!=null){
            tv_qiandao.setText("已签到");
            tv_qiandao.setBackgroundResource(R.drawable.bg_row_my1);
            tv_qiandao.setEnabled(true);
            initFloat();
        }
    }

    @Override
    public void findFail(String s) {
        // On failure the button is only enabled again, and its label stays "立即签到", so the user can
        // retry.
        if(tv_qiandao!=null){
            tv_qiandao.setEnabled(true);
        }
    }


    @Override
    public void loginOk(String s) {

    }

    @Override
    public void loginOkNew(UserModelNew userModelNew) {

    }

    @Override
    public void loginSuccNew(UserModelNew userModelNew) {

    }

    @Override
    public void RegisterSucc(UserModel userModel) {

    }

    @Override
    public void WxloginFail(String s) {

    }

    @Override
    public void loginFail(String s) {
        // Reads the message as the sign-in state. A null message or the server-error text changes
        // nothing; text containing "已签到" sets qindao to 1; any other text resets the label to the
        // sign-in prompt and qindao to 0.
        if(s!=null&&!"服务器错误".equals(s)){
            if (s.indexOf("已签到") != -1) {
                if(tv_qiandao!=null){
                    tv_qiandao.setText("已签到");
                    tv_qiandao.setBackgroundResource(R.drawable.bg_row_my1);
                    qindao = 1;
                }

            } else {
                if(tv_qiandao!=null){
                    tv_qiandao.setText("立即签到");
                    qindao = 0;
                    tv_qiandao.setBackgroundResource(R.drawable.bg_row_my1);
                }

            }
        }
    }

    /**
     * Versions are compared by StringUtils.compareVersion, for example local "2.5" against server
     * "2.6" or "2.5.1" gives an update. An empty value on either side counts as 0, so an empty
     * server version never triggers one.
     */
    @Override
    public void getVersion(VersionEntity versionEntity) {
        // A null entity leaves isupdate and the icon as they were.
        if (versionEntity != null) {
            this.versionEntity = versionEntity;
            String versionName = getVerName(getActivity());
            if (StringUtils.compareVersion(versionEntity.getVersion(), versionName) <= 0) {//当前版本号不低于新版本，不提示
                isupdate=false;
                iv_update.setImageResource(R.drawable.banbenditu);
            } else {
                isupdate=true;
                iv_update.setImageResource(R.drawable.banbentishi_off);
            }
        }
    }
    /**
     * Static, so it needs only a Context. Returns "" when getPackageInfo throws
     * NameNotFoundException.
     */
    public static String getVerName(Context context) {
        String verName = "";

        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return verName;

    }


    /**
     * Shows a full-screen sign-in dialog with no title. Its size is copied from the display, and
     * setContentView replaces the builder's empty content with qiandao_layout. Only tapping
     * ll_qian closes it.
     */
    public void initFloat() {
        //签到弹窗
        AlertDialog.Builder Dialog=new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.qiandao_layout,null);

        LinearLayout ll_qian = (LinearLayout) view.findViewById(R.id.ll_qian);
        Dialog dialog = Dialog.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams l = dialog.getWindow().getAttributes();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        l.width = display.getWidth();//让dialog宽度与屏幕一样!!!!!!
        l.height = display.getHeight();//让dialog高度与屏幕一样!!!
        dialogWindow.setAttributes(l);
        dialogWindow.setContentView(view);
        dialog.setCancelable(false); //返回键不能取消dialog
        ll_qian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }




    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntityNew) {
        // A data value of 0 selects xiaoxiwei_new; any other value selects xiaoxiwo_new.
        if(msgTypeEntityNew.getData()==0){
            iv_message.setImageResource(R.drawable.xiaoxiwei_new);
        }else{
            iv_message.setImageResource(R.drawable.xiaoxiwo_new);
        }
    }

    /**
     * The callbacks from here on with empty bodies receive results this page does not use.
     */
    @Override
    public void getOrderCount(List<CountEntity> cerList) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> cerList) {

    }

    @Override
    public void getStatus(int i) {

    }

    @Override
    public void backAction(Object message) {

    }



    @Override
    public void getDetails(Object message) {

    }


    @Override
    public void getSurImg(List<ImgEntity> msg) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> msg) {

    }

    @Override
    public void getXieyi(ArticleData msg) {

    }

    @Override
    public void getVerify(PersonVerifyEntity msg) {

    }

    @Override
    public void loadSucc(List<VerifyModel> msg) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getUserInfo(UserModel userModel) {

    }

    @Override
    public void updatePassSuccess(String mag) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> cerList) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> cerList) {

    }

    @Override
    public void getVideoDetail(VideoModel msg) {

    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getAliOrderInfo(String orderinfo) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getMessage(List<MessagePopModel> msgList) {

    }

    @Override
    public void signInStatus(int type, String titlle) {

    }

    @Override
    public void getImgs(List<ImgEntity> msg) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode msg) {

    }

    @Override
    public void getHomeFloat(ImgEntity msg) {

    }

    @Override
    public void getWXUser(WXUserEntity msg) {

    }

    @Override
    public void getHighList(List<HighEntity> cerList) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> cerList) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> cerList) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> cerList) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> msg) {

    }


    @Override
    public void getqueryRight(String isRight) {
       // Only the exact string "true" grants access, and isRight must be non-null for equals to be
       // called. When granted, the points mall branch repeats the xuanchuanCode click: same page,
       // title extra and event code. Otherwise a notice is shown.
       if(isRight.equals("true")) {

           if(typename.equals("CLWRZ")){
               if(isProd){
                   WitRealNameEntrance.openProdRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
               }else {
                   WitRealNameEntrance.openTestRealNamePage(getActivity(), clientId, secret, appName, phone, userName);
               }
           }else{
               Intent intent7 = new Intent(getContext(), WebActivity202010.class);
               intent7.putExtra("url", UrlH5.H5goods_index);
               intent7.putExtra("newtitle", "积分商城");
               startActivity(intent7);
               commPresenter.submsgdian("105010");
           }
        }else{
            showMessage("功能建设中，敬请期待");
        }
    }

    @Override
    public void getIsbindznt(String data) {

    }

    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode FitinggsusertokenMode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode FitinggsusertokenMode) {

    }

    @Override
    public void getMedalDtail(String string) {

    }

    @Override
    public void getMineDetails(MineDetailBean.DataBean data) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    /**
     * Shows the bind-car prompt. isshow decides whether the cancel button is visible, and the
     * close icon dismisses in either case. The bind button opens the bind-car page through
     * BindCarTools and then dismisses.
     */
    public void initCar(final boolean isshow) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.isperfect_layout, null);
        TextView perfectbtn = (TextView) view.findViewById(R.id.perfectbtn);
        TextView canclebtn = (TextView) view.findViewById(R.id.canclebtn);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
        if (isshow) {
            canclebtn.setVisibility(View.VISIBLE);
        } else {
            canclebtn.setVisibility(View.GONE);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.show();
        perfectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定车辆
                BindCarTools.openBindCarPage(getActivity());
                alertDialog.dismiss();
            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }

	@Override
	public void getRecommendationOfficerValidation(RecommendationOfficerModel recommendationOfficerModel) {
		// Maps the status to a page suffix: 0 and 1 go to applyAuding, 2 to main, 3 to
		// applyAuditFail, and any other status or a null model to apply. For example, status 3
		// opens H5_RECOMMENDATION_OFFICER + "applyAuditFail". Every branch uses the same title
		// extra.
		if (recommendationOfficerModel != null) {
			Log.d("yyh", "" + recommendationOfficerModel.getStatus());
			switch (recommendationOfficerModel.getStatus()) {
				case 0:
				case 1:
					//推荐官审核中
					Intent intent = new Intent(getActivity(), WebActivity202010.class);

					intent.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER + "applyAuding");
					intent.putExtra("title","示例推荐官");
					startActivity(intent);
					break;
				case 2:
					//推荐官主页
					Intent intent2 = new Intent(getActivity(), WebActivity202010.class);
					intent2.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER + "main");
					intent2.putExtra("title","示例推荐官");
					startActivity(intent2);
					break;
				case 3:
					//推荐官审核失败页面
					Intent intent1 = new Intent(getActivity(), WebActivity202010.class);

					intent1.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER + "applyAuditFail");
					intent1.putExtra("title","示例推荐官");
					startActivity(intent1);
					break;
				default:
					Intent intent3 = new Intent(getActivity(), WebActivity202010.class);

					intent3.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER + "apply");
					intent3.putExtra("title","示例推荐官");
					startActivity(intent3);
					break;
			}

		} else {
			Intent intent = new Intent(getActivity(), WebActivity202010.class);

			intent.putExtra("url", UrlH5.H5_RECOMMENDATION_OFFICER + "apply");
			intent.putExtra("title","示例推荐官");
			startActivity(intent);
		}
	}

	@Override
	public void getCarIsBind(IsCarBindModel isCarBindModel) {

		// Shows exactly one of the two rows: heavy_truck_recommender when a car is bound,
		// ly_zqtjg5 otherwise. The model and both views must be non-null.
		if (isCarBindModel.isIsBandCar()){
			heavy_truck_recommender.setVisibility(View.VISIBLE);
			ly_zqtjg5.setVisibility(View.GONE);
		}else {
			heavy_truck_recommender.setVisibility(View.GONE);
			ly_zqtjg5.setVisibility(View.VISIBLE);
		}

	}
}
