/*
 * Drives the member's "me" screen: name, head image, score, four order-count badges and entries
 * that open other screens. onCreateView inflates the layout, binds views through ButterKnife,
 * creates three presenters with this fragment as their view, and loads the head image. onResume
 * asks MePresenter for order counts and the score and redraws name and image from CommBiz's
 * current member. getMyScore shows the score and stores it on MyApplication.user, which onClick
 * later reads into URLs. onClick maps each bound id to an activity or a WebActivity2 URL, and the
 * check-update entry goes through LoginPresenter and getVersion.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.ui.MyCarActivity;
import appcan.jerei.zgzq.client.driver.view.BadgeView;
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
import appcan.jerei.zgzq.client.me.ui.MyMessageTypeActivity;
import appcan.jerei.zgzq.client.me.ui.SetActivity;
import appcan.jerei.zgzq.client.me.ui.UserInfoNewActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.constant.SystemConfig;
import com.melrevan.widget.CircleImageView;

import java.util.List;

public class MeOldFragment extends Fragment implements MeView, CommView, LoginView {


    // views bound by MeOldFragment$$ViewInjector
    CircleImageView headimg;
    TextView name;
    ImageView set;
    LinearLayout mymsglin;
    LinearLayout mycarlin;
    LinearLayout myshoucanglin;
    LinearLayout myOrderLin;
    ImageView imageView;
    /**
     * bageView1 to bageView4 show the counts at list positions 0 to 3 in getOrderCount; order1 to
     * order4 open the order list with flag 1 to 4.
     */
    BadgeView bageView1;
    FrameLayout order1;
    BadgeView bageView2;
    FrameLayout order2;
    BadgeView bageView3;
    FrameLayout order3;
    BadgeView bageView4;
    FrameLayout order4;
    LinearLayout jypjLin;
    LinearLayout wdfwdLin;
    LinearLayout fwpjLin;
    LinearLayout grzlLin;
    LinearLayout wdjfLin;
    LinearLayout bzzxLin;
    RelativeLayout activityMain;
    TextView myscore;
    LinearLayout jcgxLin;
    LinearLayout sjznLin;

    /**
     * Created in onCreateView with this fragment as their view; onResume and onClick call them, so
     * both depend on onCreateView having run.
     */
    MePresenter mePresenter;
    CommPresenter commPresenter;
    LoginPresenter loginPresenter;
    /**
     * Reread from CommBiz on every onResume; onClick and getMyScore use MyApplication.user rather
     * than this field.
     */
    UserModel user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent returns the layout's root unattached; the fragment manager
        // attaches the returned view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_old, null);
        // Injection has to come before the myscore lines below, because the bound fields stay null
        // until then.
        ButterKnife.inject(this, view);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        loginPresenter = new LoginPresenter(this);
        // Paint.setFlags replaces all paint flags with the underline flag, clearing anti-aliasing,
        // which is why setAntiAlias(true) must follow it rather than precede it.
        myscore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        myscore.getPaint().setAntiAlias(true);

        // The head image is loaded here only when MyApplication.user is set; a null or empty head
        // URL falls back to UrlConstant.HEADMOREN_URL, and a failed load shows
        // R.drawable.headmoren.
        if (MyApplication.user != null) {
            user=  CommBiz.instance().loginMember();
            if(user.getHeadImg()!=null&&!user.getHeadImg().equals("")) {
                String weburl = SystemConfig.getFullUrlFrontH5();
                user.getHeadImg();
                Glide.with(getActivity()).load(user.getHeadImg()).error(R.drawable.headmoren).into(headimg);
            }else {
                Glide.with(getActivity()).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(headimg);
            }
        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both requests repeat on every resume, so counts and score are fetched again each time
        // the screen comes back; getOrderCount and getMyScore below are the MeView methods that
        // put them on screen.
        mePresenter.getOrderCount();
        mePresenter.getScore();
        // Rereading the member each time lets the name and image match it as it stands at this
        // resume; when it is null the views keep whatever they last showed.
        this.user= CommBiz.instance().loginMember();
        if(this.user!=null){
            name.setText(user.getNickName());
            if(user.getHeadImg()!=null&&!user.getHeadImg().equals("")) {
                Glide.with(getActivity()).load(user.getHeadImg()).error(R.drawable.headmoren).into(headimg);
            }else {
                Glide.with(getActivity()).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(headimg);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field through the injector's reset so the fragment keeps no view
        // from the destroyed tree; the next onCreateView binds them again.
        ButterKnife.reset(this);
    }

    @Override
    public void showProgress(String mess) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showMessage(String mess) {

    }


    /**
     * Runs for the nineteen views wired in the injector and switches on the clicked id; headimg
     * and grzlLin share one case, as do myscore and wdjfLin. Most cases open WebActivity2 with a
     * "url" extra built from SystemConfig.getFullUrlFrontH5() plus a page path and query.
     */
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.headimg://个人资料
            case R.id.grzlLin://个人资料
                intent = new Intent(getActivity(), UserInfoNewActivity.class);
                startActivity(intent);
                break;
            case R.id.set://设置
                intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
                break;
            case R.id.mymsglin://消息
                commPresenter.submsg("1001001019", "");
                intent = new Intent(getActivity(), MyMessageTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.mycarlin://我的车辆
                intent = new Intent(getActivity(), MyCarActivity.class);
                startActivity(intent);
                break;
            case R.id.myshoucanglin://我的收藏
                intent = new Intent(getActivity(), WebActivity2.class);
                // This case and the order, score and deal-comment cases read MyApplication.user,
                // so they rely on it being set when the view is clicked.
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/user_collect.jsp?mobile=" + MyApplication.user.getUsern());
                startActivity(intent);
                break;
            case R.id.myOrderLin://我的订单
                intent = new Intent(getActivity(), WebActivity2.class);
                // flag is 0 here, and order1 to order4 below use flag 1 to 4; for example order2
                // builds user_order.jsp?flag=2&mobile= followed by getUsern().
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/user_order.jsp?flag=0&mobile=" + MyApplication.user.getUsern());
                startActivity(intent);
                break;
            case R.id.myscore://我的积分
            case R.id.wdjfLin://我的积分
                intent = new Intent(getActivity(), WebActivity2.class);
                // The score comes from MyApplication.user.getNowScore(), which getMyScore keeps
                // current; with a stored score of 120 the URL ends in score=120.
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/score.jsp?score=" + MyApplication.user.getNowScore());
                startActivity(intent);
                break;
            case R.id.order1://待付款
                intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/user_order.jsp?flag=1&mobile=" + MyApplication.user.getUsern());
                startActivity(intent);
                break;
            case R.id.order2://待服务
                intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/user_order.jsp?flag=2&mobile=" + MyApplication.user.getUsern());
                startActivity(intent);
                break;
            case R.id.order3://待评价
                intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/user_order.jsp?flag=3&mobile=" + MyApplication.user.getUsern());
                startActivity(intent);
                break;
            case R.id.order4://退款/售后
                intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/user_order.jsp?flag=4&mobile=" + MyApplication.user.getUsern());
                startActivity(intent);
                break;
            case R.id.jypjLin://交易评价
                intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/deal_comment.jsp?time=1&mobile=" + MyApplication.user.getUsern());
                startActivity(intent);
                break;
            case R.id.wdfwdLin://我的服务单
                intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url",UrlH5.H5service_order_list);
                startActivity(intent);
                break;
            case R.id.fwpjLin://服务评价

                intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/recomm_server.jsp?time=1");
                startActivity(intent);
                break;
            case R.id.bzzxLin://帮助中心
                intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/help_center_list.jsp");
                startActivity(intent);
                break;
            case R.id.jcgxLin://检查更新
                // Starts no activity here; getVersion(VersionEntity) below is the LoginView method
                // that compares the fetched version.
                loginPresenter.getVersion();
                break;
            case R.id.sjznLin://升级指南
                intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/helpCenter/upgrade.jsp");
                startActivity(intent);
                break;

        }
    }


    @Override
    public void getStatus(int status) {

    }

    @Override
    public void getOrderCount(List<CountEntity> entity) {
        // Only a list of exactly four counts is used; null or any other size leaves every badge as
        // it was. Positions 0 to 3 go to bageView1 to bageView4 and a zero count skips its badge,
        // so counts [2, 0, 5, 0] set bageView1 to 2 and bageView3 to 5 and leave the other two
        // untouched.
        if (entity != null && entity.size() == 4) {
            if (entity.get(0).getCount() != 0) {
                bageView1.setBadgeCount(entity.get(0).getCount());
            }
            if (entity.get(1).getCount() != 0) {
                bageView2.setBadgeCount(entity.get(1).getCount());
            }
            if (entity.get(2).getCount() != 0) {
                bageView3.setBadgeCount(entity.get(2).getCount());
            }
            if (entity.get(3).getCount() != 0) {
                bageView4.setBadgeCount(entity.get(3).getCount());
            }
        }
    }

    @Override
    public void getMyScore(ScoreEntity entity) {
        // A score of 120 shows as "120分"; saving it on MyApplication.user is what puts the current
        // score into the URL that the score entries in onClick open.
        myscore.setText(entity.getNowScore() + "分");
        MyApplication.user.setNowScore(entity.getNowScore());
    }

    /**
     * Of the callbacks that carry results, only getOrderCount, getMyScore and getVersion act; this
     * one and the other empty ones below ignore what they are given.
     */
    @Override
    public void getMsgType(List<MsgTypeEntity> entity) {

    }

    @Override
    public void getIsbindznt(String entity) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getWXUser(WXUserEntity entity) {

    }

    @Override
    public void loginOkNew(UserModelNew user) {

    }

    @Override
    public void signInStatus(int integral, String day) {

    }

    @Override
    public void getVerify(PersonVerifyEntity entity) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> memberRow) {

    }

    @Override
    public void getUserInfo(UserModel UserModel) {

    }




    @Override
    public void loginOk(String entity) {

    }

    @Override
    public void loginFail(String entity) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void getVersion(final VersionEntity entity) {
        // Both version names are compared by StringUtils.compareVersion, and a null or empty name
        // counts as 0. Example: installed "2.1" and server "2.0" give the up-to-date branch.
        if (entity != null) {
            String nowver = getVerName(getActivity());
            // A server version that is not newer than the installed one yields a notice; a newer
            // one takes no branch in this method.
            if (StringUtils.compareVersion(entity.getVersion(), nowver) <= 0) {
                showMessage("已经是最新版本");
            }
        }
    }

    /**
     * Reads versionName of this app's own installed package; if the package lookup fails it prints
     * the stack trace and returns the empty string it started with.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public void getXieyi(ArticleData entity) {

    }

    @Override
    public void loginSucc(UserModel UserModel) {

    }

    @Override
    public void loginSuccNew(UserModelNew model) {

    }

    @Override
    public void RegisterSucc(UserModel entity) {

    }

    @Override
    public void findFail(String entity) {

    }

    @Override
    public void updatePassSuccess(String entity) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void backAction(Object entity) {

    }

    @Override
    public void getDetails(Object entity) {

    }


}
