/*
 * Shows the signed-in user's profile page and its shortcut rows. onCreateView inflates the layout
 * once and keeps it for reuse, binds views through ButterKnife, loads the avatar, and sizes the
 * header and card margins from the screen width. Each time the page becomes visible,
 * setUserVisibleHint recreates the three presenters, refreshes name, phone, score and avatar from
 * CommBiz's logged-in member, and requests order counts, score and the server version. The score
 * and version results come back through getMyScore and getVersion. onClick dispatches taps by view
 * id, mostly to web screens that receive a URL extra, while initCantact offers a dial-or-chat
 * dialog.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.ui.MyCarActivity;
import appcan.jerei.zgzq.client.driver.view.BadgeViewCircle;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.ui.HelpCenterActivity;
import appcan.jerei.zgzq.client.me.ui.MyMessageTypeActivity;
import appcan.jerei.zgzq.client.me.ui.SetActivity;
import appcan.jerei.zgzq.client.me.ui.SuggestActivity;
import appcan.jerei.zgzq.client.me.ui.UserInfoNewActivity;
import appcan.jerei.zgzq.client.me.ui.VersionUpdateActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.CircleImageView;

import java.util.List;

/**
 * 我的
 */
public class MeFragment2021 extends BaseFragment implements MeView, CommView, LoginView {
    /**
     * The presenters are built with this fragment as their view. They are rebuilt both in
     * onCreateView and on every visible setUserVisibleHint.
     */
    MePresenter mePresenter;
    CommPresenter commPresenter;
    LoginPresenter loginPresenter;
    RelativeLayout activityMain;
    CircleImageView headimg;
    TextView name;
    TextView tel;
    TextView set;
    LinearLayout mycarlin;
    LinearLayout myshoucanglin;
    LinearLayout myOrderLin;
    ImageView imageView;
    BadgeViewCircle bageView1;
    FrameLayout order1;
    BadgeViewCircle bageView2;
    FrameLayout order2;
    BadgeViewCircle bageView3;
    FrameLayout order3;
    BadgeViewCircle bageView4;
    FrameLayout order4;
    LinearLayout wdfwdLin;
    TextView myscore;
    LinearLayout wdjfLin;
    LinearLayout suggestLin;
    TextView versionname;
    LinearLayout jcgxLin;
    LinearLayout bzzxLin;
    ImageView isver;
    LinearLayout headLin;
    FrameLayout topLin;
    LinearLayout moneyLin;
    LinearLayout kefuLin;

    LinearLayout lin1;
    LinearLayout orderLin;
    LinearLayout otherLin;
    /**
     * user is re-read from CommBiz on resume and on visibility. versionEntity stays null until
     * getVersion receives a non-null entity, and the jcgxLin case reads it.
     */
    UserModel user;
    VersionEntity versionEntity;
    /**
     * The root view outlives onDestroyView, so a recreated fragment view reuses the same inflated
     * tree instead of inflating it again.
     */
    private View view;

    public MeFragment2021() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A reused root may still be attached to the container from the previous creation. It is
        // removed first because a view with a parent cannot be added to another one; Android
        // throws IllegalStateException in that case.
        if(view!=null){
            ViewGroup parent= (ViewGroup) view.getParent();
            if(parent!=null){
                parent.removeView(view);
            }
        }else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_news_my, null);
        }
        // Injection runs on every call, including reuse, because onDestroyView's reset nulled all
        // bound fields.
        ButterKnife.inject(this, view);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        loginPresenter = new LoginPresenter(this);

        // With no logged-in member the avatar is left untouched. A null or empty head image loads
        // the default avatar URL instead. The headmoren drawable is shown if either load fails.
        UserModel userModel = CommBiz.instance().loginMember();
        if (userModel != null) {
            if (userModel.getHeadImg() != null && !userModel.getHeadImg().equals("")) {
                String baseUrl = SystemConfig.getFullUrl();
                String img=userModel.getHeadImg();
                Glide.with(getActivity()).load(userModel.getHeadImg()).error(R.drawable.headmoren).into(headimg);

            }else {
                Glide.with(getActivity()).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(headimg);

            }
        }

        bageView1.setBackgroundResource(R.drawable.circle);
        bageView2.setBackgroundResource(R.drawable.circle);
        bageView3.setBackgroundResource(R.drawable.circle);
        bageView4.setBackgroundResource(R.drawable.circle);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        ViewGroup.LayoutParams params = topLin.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The header height is half the screen width. For example, a 1080 px wide screen gives a
        // 540 px header.
        params.height = (int)(width*0.5);
        topLin.setLayoutParams(params);


        WindowManager wm1 = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics1 = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(outMetrics1);
        // sw scales 16 units of a 750-unit-wide design to the real screen. For example,
        // 1080*16/750 = 17280/750, which truncates to 23 px through integer division.
        int sw = outMetrics1.widthPixels*16/750;
        // These casts require each view's parent to be a LinearLayout. Moving one into another
        // container type would throw ClassCastException here.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) lin1.getLayoutParams();
        params1.leftMargin =sw;
        params1.rightMargin =sw;
        params1.topMargin =sw;
        lin1.setLayoutParams(params1);
        // myshoucanglin, wdfwdLin and otherLin only get a left margin. The other cards get left,
        // right and top margins.
        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) myshoucanglin.getLayoutParams();
        params7.leftMargin =sw;
        myshoucanglin.setLayoutParams(params7);
        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) wdfwdLin.getLayoutParams();
        params8.leftMargin =sw;
        wdfwdLin.setLayoutParams(params8);

        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) orderLin.getLayoutParams();
        params9.leftMargin =sw;
        params9.rightMargin =sw;
        params9.topMargin =sw;
        orderLin.setLayoutParams(params9);
        LinearLayout.LayoutParams params10 = (LinearLayout.LayoutParams) otherLin.getLayoutParams();
        params10.leftMargin =sw;
        otherLin.setLayoutParams(params10);


        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) myOrderLin.getLayoutParams();
        params2.leftMargin =sw;
        params2.rightMargin =sw;
        params2.topMargin =sw;
        myOrderLin.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) moneyLin.getLayoutParams();
        params3.leftMargin =sw;
        params3.rightMargin =sw;
        params3.topMargin =sw;
        moneyLin.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) wdjfLin.getLayoutParams();
        params4.leftMargin =sw;
        params4.rightMargin =sw;
        params4.topMargin =sw;
        wdjfLin.setLayoutParams(params4);
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) kefuLin.getLayoutParams();
        params5.leftMargin =sw;
        params5.rightMargin =sw;
        params5.topMargin =sw;
        kefuLin.setLayoutParams(params5);
        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) jcgxLin.getLayoutParams();
        params6.leftMargin =sw;
        params6.rightMargin =sw;
        params6.topMargin =sw;
        jcgxLin.setLayoutParams(params6);
        LinearLayout.LayoutParams params10x = (LinearLayout.LayoutParams) suggestLin.getLayoutParams();
        params10x.leftMargin =sw;
        params10x.rightMargin =sw;
        params10x.topMargin =sw;
        suggestLin.setLayoutParams(params10x);
        // bzzxLin is the only card that also gets a bottom margin.
        LinearLayout.LayoutParams params11 = (LinearLayout.LayoutParams) bzzxLin.getLayoutParams();
        params11.leftMargin =sw;
        params11.rightMargin =sw;
        params11.topMargin =sw;
        params11.bottomMargin =sw;
        bzzxLin.setLayoutParams(params11);
        // setUserVisibleHint may have run before the views were bound, when versionname was still
        // null and the refresh was skipped. Calling it again now performs that refresh with the
        // views in place.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    @Override
    public void backAction(Object obj) {

    }

    /**
     * Re-reads the member on every resume, so edits made on other screens show up when the user
     * returns. It only reads cached member data and sends no server request.
     */
    @Override
    public void onResume() {
        super.onResume();
        user = CommBiz.instance().loginMember();
        if (user != null) {
            name.setText(user.getNickName());
            myscore.setText(user.getNowScore() + "");
            tel.setText(user.getUsern());

            if (user.getHeadImg() != null && !user.getHeadImg().equals("")) {
                Glide.with(getActivity()).load(user.getHeadImg()).error(R.drawable.headmoren).into(headimg);

            }else {
                Glide.with(getActivity()).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(headimg);
            }
        }


    }

    /**
     * Acts only when the page is visible and the views are bound; versionname being non-null is
     * the check used for the bound state. Hiding the page does nothing beyond the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && versionname != null) {
            mePresenter = new MePresenter(this);
            commPresenter = new CommPresenter(this);
            loginPresenter = new LoginPresenter(this);
            // The matching callbacks in this fragment are getOrderCount, getMyScore and
            // getVersion.
            mePresenter.getOrderCount();
            mePresenter.getScore();
            String str = getVerName(getActivity());
            // For example, a version name of 2.3.1 is shown as "V2.3.1". If getVerName fails it
            // returns "", so the text is just "V".
            versionname.setText("V" + str);
            loginPresenter.getVersion();

            user = CommBiz.instance().loginMember();
            if (user != null) {
                name.setText(user.getNickName());
                myscore.setText(user.getNowScore() + "");
                tel.setText(user.getUsern());

                if (user.getHeadImg() != null && !user.getHeadImg().equals("")) {
                    Glide.with(getActivity()).load(user.getHeadImg()).error(R.drawable.headmoren).into(headimg);

                }else {
                    Glide.with(getActivity()).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(headimg);

                }

            }

        }
    }

    /**
     * reset nulls the bound fields, but the view field keeps the layout so the next onCreateView
     * can reattach it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * One handler serves every bound click listener and branches on the view id. Most branches
     * open WebActivity2 or WebActivity202010 with the page address in the "url" extra.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fwpjLin:
                Intent nt6 = new Intent(getActivity(), WebActivity2.class);
                String urls6 = SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/recomm_server.jsp?time=1";
                nt6.putExtra("url", urls6);
                startActivity(nt6);
                break;
            case R.id.moneyLin:
                Intent nt5 = new Intent(getActivity(), WebActivity202010.class);
                String urls5 = UrlH5.H5index;
                nt5.putExtra("url", urls5);
                startActivity(nt5);
                break;
            //客服
            case R.id.kefuLin:
                initCantact();
                break;
            case R.id.mycarlin:
                startActivity(new Intent(getActivity(), MyCarActivity.class));

                break;
            case R.id.mymsglin:
                // The message event is submitted through the presenter before the message type
                // list opens.
                commPresenter.submsg("1001001019", "");
                startActivity(new Intent(getActivity(), MyMessageTypeActivity.class));
                break;
            case R.id.myscore:
                Intent ntScore = new Intent(getActivity(), WebActivity202010.class);
                String urlScore = UrlH5.H5score;
                ntScore.putExtra("url", urlScore);
                startActivity(ntScore);
                break;
            //个人信息设置
            case R.id.headLin:
                startActivity(new Intent(getActivity(), UserInfoNewActivity.class));
                break;
            case R.id.set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            //我的收藏
            case R.id.myshoucanglin:
                Intent ntas108 = new Intent(getActivity(), WebActivity202010.class);
                String urlas108 = UrlH5.H5user_collect;
                ntas108.putExtra("url", urlas108);
                startActivity(ntas108);
                // The collection page is started first, then the presenter's submsgdian is called
                // with an event code.
                commPresenter.submsgdian("105012");

                break;
            //全部订单
            case R.id.myOrderLin:
                Intent nt8 = new Intent(getActivity(), WebActivity202010.class);
                // The order URLs append the user's phone from MyApplication.user.getUsern().
                // MyApplication.user must be set, or this throws NullPointerException.
                String urls8 = SystemConfig.getFullUrlFrontH5()+"/nativeuse_new/brand_part/user_order.jsp?flag=0&mobile="+MyApplication.user.getUsern();
                nt8.putExtra("title","我的订单");
                nt8.putExtra("url", urls8);
                startActivity(nt8);
                break;
            case R.id.order1:
                Intent nt = new Intent(getActivity(), WebActivity2.class);
                // The four order tiles open the same list page and differ only in flag. For
                // example, order3 builds H5service_order_list + "?flag=3&mobile=" + phone.
                String urls=UrlH5.H5service_order_list+"?flag=1&mobile="+MyApplication.user.getUsern();
                nt.putExtra("url", urls);
                startActivity(nt);

                break;
            case R.id.order2:
                Intent nt2 = new Intent(getActivity(), WebActivity2.class);
                String url2=UrlH5.H5service_order_list+"?flag=2&mobile="+MyApplication.user.getUsern();
                nt2.putExtra("url", url2);
                startActivity(nt2);

                break;
            case R.id.order3:
                Intent nt3 = new Intent(getActivity(), WebActivity2.class);
                String url3=UrlH5.H5service_order_list+"?flag=3&mobile="+MyApplication.user.getUsern();
                nt3.putExtra("url", url3);
                startActivity(nt3);
                break;
            case R.id.order4:
                Intent nt4 = new Intent(getActivity(), WebActivity2.class);
                String url4=UrlH5.H5service_order_list+"?flag=4&mobile="+MyApplication.user.getUsern();
                nt4.putExtra("url", url4);
                startActivity(nt4);
                break;
            //我的服务订单
            case R.id.wdfwdLin:
                Intent nt7 = new Intent(getActivity(), WebActivity2.class);
                // Unlike the order tiles, this row opens the service order list with no flag or
                // mobile query.
                String urls7 = UrlH5.H5service_order_list;
                nt7.putExtra("url", urls7);
                startActivity(nt7);
                break;
            //我的积分
            case R.id.wdjfLin:
                Intent wdjfLin = new Intent(getActivity(), WebActivity202010.class);
                String urlwdjf = UrlH5.H5score;
                wdjfLin.putExtra("url", urlwdjf);
                // The "title" extra is set here and in myOrderLin, but not for the other web
                // pages.
                wdjfLin.putExtra("title","我的积分");
                startActivity(wdjfLin);
                break;
            case R.id.bzzxLin:
                //帮助中心
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.suggestLin:
                startActivity(new Intent(getActivity(), SuggestActivity.class));
                break;
            case R.id.jcgxLin:
                // Version names are compared by StringUtils.compareVersion, so "1.2.3" is newer
                // than "1.2". A missing local or server version counts as 0.
                String str = getVerName(getActivity());

                // Until getVersion stores an entity, null is passed and the comparison result is
                // at most 0, so the already-latest message is shown even before the server
                // replies.
                if (StringUtils.compareVersion(versionEntity != null ? versionEntity.getVersion() : null, str) <= 0) {
                    showMessage("已经是最新版本");
                } else {
                    startActivity(new Intent(getActivity(), VersionUpdateActivity.class));
                }
                break;

        }
    }


    /**
     * Builds a dialog from contact_layout with a transparent window background. Each option starts
     * its screen and then dismisses the dialog; cancelable lets back or an outside tap close it.
     */
    public void initCantact() {
        LayoutInflater inflator = LayoutInflater.from(getActivity());
        View view = inflator.inflate(R.layout.contact_layout, null);
        LinearLayout telLayout = view.findViewById(R.id.telLin);
        LinearLayout onlineLayout = view.findViewById(R.id.onlineLin);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        alertDialog.show();

        telLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "400-000-0000");
                intent.setData(data);
                startActivity(intent);
                alertDialog.dismiss();
            }
        });

        onlineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nt = new Intent(getActivity(), WebActivity2.class);
                // The logged-in check uses CommBiz's member, while the UID and NAME values come
                // from MyApplication.user. The real name is used when non-empty, otherwise the
                // nickname. Uri.encode escapes spaces and non-ASCII characters so the query stays
                // valid. With no member, the bare page address is used.
                String url = "";
                UserModel userModel = CommBiz.instance().loginMember();
                if (userModel != null) {
                    if (userModel.getRealName() != null && !userModel.getRealName().equals("")) {
                        url = "https://chat.example:30000/IM/MobileNew/index.html" +
                                "?UID=" + Uri.encode(MyApplication.user.getMobile()) +
                                "&NAME=" + Uri.encode(MyApplication.user.getRealName());
                    } else {
                        url = "https://chat.example:30000/IM/MobileNew/index.html" +
                                "?UID=" + Uri.encode(MyApplication.user.getMobile()) +
                                "&NAME=" + Uri.encode(MyApplication.user.getNickName());
                    }
                } else {
                    url = "https://chat.example:30000/IM/MobileNew/index.html";

                }

                nt.putExtra("url", url);
                startActivity(nt);
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Order counts are ignored, so the badge views keep whatever the layout shows.
     */
    @Override
    public void getOrderCount(List<CountEntity> listdata) {

    }

    /**
     * Writes the score to the screen if the view is still bound, and to MyApplication.user so
     * later onResume calls show it. entity must be non-null.
     */
    @Override
    public void getMyScore(ScoreEntity entity) {
        if (myscore != null) {
            myscore.setText(entity.getNowScore() + "");
        }
        MyApplication.user.setNowScore(entity.getNowScore());
    }

    @Override
    public void getIsbindznt(String str) {

    }

    /**
     * A null entity is ignored and the previous versionEntity is kept. The entity is stored before
     * the isver check, so the jcgxLin case can still compare versions after the views were reset.
     */
    @Override
    public void getVersion(VersionEntity entity) {
        if (entity != null) {
            versionEntity = entity;
            String str = getVerName(getActivity());

            if (isver == null) {
                return;
            }
            // A server version newer than the local one shows the update marker. For example,
            // server 2.0 against local 1.9.5 gives a positive result, so isver becomes VISIBLE; an
            // equal or older server version hides it.
            if (StringUtils.compareVersion(entity.getVersion(), str) <= 0) {
                isver.setVisibility(View.GONE);
            } else {
                isver.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns the installed package's versionName, or "" when the package lookup throws
     * NameNotFoundException. context must be non-null.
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
    /**
     * Each override from here to the end of the class has an empty body. These callbacks from the
     * presenters have no effect on this page.
     */
    @Override
    public void getStatus(int status) {

    }

    @Override
    public void RegisterSucc(UserModel user) {

    }

    @Override
    public void loginSuccNew(UserModelNew userModel) {

    }

    @Override
    public void updatePassSuccess(String s) {

    }

    @Override
    public void loginSucc(UserModel user) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void findFail(String msg) {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void loginOk(String response) {

    }

    @Override
    public void loginOkNew(UserModelNew userModel) {

    }

    @Override
    public void getVerify(PersonVerifyEntity verify) {

    }

    @Override
    public void getUserInfo(UserModel user) {

    }

    @Override
    public void getXieyi(ArticleData entity) {

    }

    @Override
    public void getWXUser(WXUserEntity entity) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> list) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void signInStatus(int flag, String msg) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> data) {

    }

    @Override
    public void getDetails(Object object) {

    }

}
