/*
 * Shows the settings screen. After binding views, it displays the installed version name, creates
 * both presenters and calls commPresenter.submsgdian with the code "105001". On every resume it
 * fetches member info, which sets the real-name label and the hasIdentity flag that the real-name
 * row's click later reads. onClick receives every bound click and either opens another screen,
 * opens a web page passed as a "url" extra, logs out after confirmation, or runs checkUpdate.
 * checkUpdate opens the initVersion dialog only when the server version is newer. The HomeView and
 * CommView callbacks are all empty.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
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
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.utils.DesensitizationUtil;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

public class SetActivity extends BaseActivity implements HomeView, CommView {

    /**
     * The view fields are null until ButterKnife.inject in onCreate, and null again after reset.
     * Any code touching them must run between those two calls.
     */
    TemplateTitleBar bar;
    LinearLayout personLin;
    LinearLayout realNameAuthLin;
    TextView real_name_auth;
    LinearLayout ll_ge;
    LinearLayout ll_sdk;
    LinearLayout accountLin;
    LinearLayout tongyongLin;
    LinearLayout aboutLin;
    LinearLayout feedbackLin;
    TextView exitLogin;
    LinearLayout llAddress;
    LinearLayout ll_update;
    ImageView update_iv;
    TextView txt_version;
    /**
     * Holds the last server version found to be newer than the installed one. It is written only
     * in checkUpdate's success branch.
     */
    private VersionEntity entity;
    UserModel user;
    HomePresenter homePresenter;
    private CommPresenter commPresenter;
    /**
     * Written only by the member-info callback in onResume and read by the real-name row click. It
     * stays false until the first successful response, so a click before then opens
     * RealNameAuthActivity.
     */
    private boolean hasIdentity =false;//是否实名


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, since every required view is looked
        // up in this content. inject in turn must come before bar and txt_version are used, or
        // those calls hit null fields.
        setContentView(R.layout.activity_set);
        // These flags let the layout extend under the status bar, which the next line makes
        // transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        TextColor.TextColorTong(this, true);
        ButterKnife.inject(this);
        homePresenter = new HomePresenter(this);
        bar.setcolorbg(R.color.me_gray_new);
        // getVersion returns null if the package lookup fails. String concatenation then shows the
        // text "null" after the label.
        String version = getVersion();
        txt_version.setText("当前版本："+version);
        commPresenter = new CommPresenter(this);
        commPresenter.submsgdian("105001");
    }

    /**
     * Reads versionName from this app's own PackageInfo. On NameNotFoundException it prints the
     * stack trace and returns null instead of throwing.
     */
    public String getVersion() {
        String versionName = null;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is repeated on each resume, so the label and flag are refreshed after the
        // user returns from the real-name screens. A success also replaces the application-wide
        // MyApplication.user.
        CommBiz.instance().getQUERYMEMBERINFO(new RequestCall<UserModel>() {
            @Override
            public void success(UserModel userModel) {
                JRLogUtils.d("getQUERYMEMBERINFO","getQUERYMEMBERINFO :" +new Gson().toJson(userModel));
                MyApplication.user = userModel;

                // Only a value of 1 counts as verified. Any other value, not just 0, leads to the
                // "去实名" branch.
                if (userModel.getHasIdentity() == 1) {//1已实名
                    hasIdentity = true;
                    // The card name is masked by DesensitizationUtil.hideCardName with "*" as the
                    // mask character before the verified suffix is appended.
                    real_name_auth.setText(DesensitizationUtil.hideCardName(userModel.getIdentityCardInfoDto().getCardName(),"*")+"(已实名)");
                }else {//0未实名
                    hasIdentity = false;
                    real_name_auth.setText("去实名");
                }

            }

            @Override
            public void failed(String errorMsg, int errorCode) {

            }
        });

    }

    /**
     * Versions are compared by StringUtils.compareVersion. For example, server "2.1" against
     * installed "2.05" gives 2.1 > 2.05, so the update dialog is shown. A null or empty string on
     * either side counts as 0.
     */
    private void checkUpdate() {
        CommBiz.instance().getVesion(new RequestCall<VersionEntity>() {

            @Override
            public void success(VersionEntity value) {
                // A null response shows nothing at all: no dialog and no toast.
                if (value != null) {
                    String verName = getVerName(SetActivity.this);
                    // Only a strictly greater server version triggers the update path. An equal
                    // version falls to the "already latest" toast.
                    if (StringUtils.compareVersion(value.getVersion(), verName) > 0) {
                        entity = value;
                        // Updating the indicator, storing entity and opening the dialog all happen
                        // together, only in this branch.
                        update_iv.setVisibility(View.VISIBLE);
                        initVersion(entity);

                    } else {
                        Toast.makeText(SetActivity.this, "当前已是最新版本!", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                // The server's error message is shown directly as the toast text.
                Toast.makeText(SetActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Each click bound by the injector arrives here and is dispatched on the view id. Ids with no
     * case fall through to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personLin:
                Intent intent = new Intent(SetActivity.this, UserInfoNewActivity.class);
                // Forwards whatever "user" extra this activity was started with, unchanged. If it
                // was started without one, the extra passed on is null.
                intent.putExtra("user", getIntent().getSerializableExtra("user"));
                startActivity(intent);
                break;
            case R.id.realNameAuthLin:
                // Chooses between the result screen and the verification screen from hasIdentity
                // as last set by onResume.
                if (hasIdentity) {
                    startActivity(new Intent(this, RealNameResultActivity.class));
                }else {
                    startActivity(new Intent(this, RealNameAuthActivity.class));
                }

                break;
            case R.id.instructions:
                Intent ins = new Intent(this, WebActivity202010.class);
                ins.putExtra("url", UrlH5.H5service_about_platform);
                startActivity(ins);
                break;
            case R.id.ll_ge:
                Intent ge = new Intent(this, WebActivity202010.class);
                ge.putExtra("url", UrlH5.H5service_XXQD);
                startActivity(ge);
                break;
            case R.id.ll_sdk:
                Intent sdk = new Intent(this, WebActivity202010.class);
                sdk.putExtra("url", UrlH5.H5service_SDKQD);
                startActivity(sdk);
                break;
            case R.id.accountLin:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.tongyongLin:
                startActivity(new Intent(this, GeneralActivity.class));
                break;
            case R.id.aboutLin:
                Intent web = new Intent(this, WebActivity202010.class);
                // The about page URL gets the query parameter appSysType=android appended. The
                // other web rows pass their URL constants as they are.
                web.putExtra("url", UrlH5.H5about_zq + "?appSysType=android");
                startActivity(web);
                break;
            case R.id.feedbackLin:
                startActivity(new Intent(this, SuggestActivity.class));
                break;
            case R.id.exitLogin:
                // The two-button dialog only acts on confirmation. The cancel listener is empty,
                // so cancelling leaves the session untouched.
                showAlertDialog("温馨提示", "是否确认退出登录", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirmation first requests the account logout and opens the login
                        // screen. It then empties the stored istuichu, token and myId values and
                        // clears the car held by MyApplication and both CarManager car references.
                        // It finishes with finishAllActivity.
                        homePresenter.GETLOGOUTACCOUNT();
                        startActivity(new Intent(SetActivity.this, Login2Activity.class));
                        SharedPreferencesTool.newInstance().saveData("istuichu", "");
                        SharedPreferencesTool.newInstance().saveData("token", "");
                        SharedPreferencesTool.newInstance().saveData("myId", "");
                        MyApplication.setCar(null);
                        CarManager.getInstance().setCurrentCar(null);
                        CarManager.getInstance().setSelectedCar(null);

                        finishAllActivity();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;

            case R.id.xieyi:
                Intent xy = new Intent(this, WebActivity202010.class);
                xy.putExtra("url", UrlH5.H5service_contract);
                startActivity(xy);
                break;
            case R.id.zc:
                Intent zc = new Intent(this, WebActivity202010.class);
                zc.putExtra("url", UrlH5.H5privacy_policy_nobutton);
                startActivity(zc);
                break;

            case R.id.set_ll_address:
                // The address page uses WebActivity202010No, and it is the only row that also
                // passes a "webtitle" extra.
                Intent address = new Intent(this, WebActivity202010No.class);
                address.putExtra("url", UrlH5.H5user_address);
                address.putExtra("webtitle", "地址");
                startActivity(address);
                break;

            case R.id.ll_update:
                checkUpdate();
                break;

            default:
                break;
        }
    }

    @Override
    public void showShare(ShareEntity entity) {

    }

    /**
     * 版本更新
     */
    public void initVersion(final VersionEntity versionInfo) {
        // A null version exits before any dialog is built.
        if (versionInfo == null) {
            return;
        }
        Log.v("emzsj", new Gson().toJson(versionInfo));
        LayoutInflater inflater = LayoutInflater.from(this);
        // The inflated view has no parent, so the dialog gets it through setView.
        final View versionView = inflater.inflate(R.layout.version_layout, null);
        TextView versionname = (TextView) versionView.findViewById(R.id.versionname);
        TextView versiondesc = (TextView) versionView.findViewById(R.id.versiondesc);
        TextView subbtn = (TextView) versionView.findViewById(R.id.subbtn);
        ImageView close = (ImageView) versionView.findViewById(R.id.closeBtn);
        close.setVisibility(View.VISIBLE);
        versionname.setText("V" + versionInfo.getVersion());
        versiondesc.setText(versionInfo.getDescription());
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(versionView);
        // Because the dialog is not cancelable, back presses and outside touches do not close it.
        // Only the close button or a successful submit dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        subbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AuthorityCheck authorityCheck = new AuthorityCheck(SetActivity.this);
                // If authorityCheck.cunchu() returns false, nothing happens and the dialog stays
                // open.
                if (authorityCheck.cunchu()) {
                    installNum = 1;
                    // A forceUpdate of exactly "1" passes false as update's last argument, and any
                    // other value, including null, passes true. In both cases appSize must be a
                    // decimal integer string, or Long.parseLong throws NumberFormatException.
                    if ("1".equals(versionInfo.getForceUpdate())) {
                        update("版本更新", versionInfo.getAndroidPath(), versionInfo.getVersion(), Long.parseLong(versionInfo.getAppSize()), false);
                    } else {
                        update("版本更新", versionInfo.getAndroidPath(), versionInfo.getVersion(), Long.parseLong(versionInfo.getAppSize()), true);
                    }
                    // The dialog is dismissed only after update has been called.
                    alertDialog.dismiss();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void finish() {
        // Only delegates to the superclass and adds no behaviour.
        super.finish();
    }

    /**
     * This callback and all the ones below do nothing, so anything the presenters deliver through
     * them is dropped. The screen changes only through the direct CommBiz callbacks in onResume
     * and checkUpdate.
     */
    @Override
    public void loadSucc(List<VerifyModel> list) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getImgs(List<ImgEntity> imgs) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void getSurImg(List<ImgEntity> videoBeans) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> list) {

    }

    @Override
    public void getHomeFloat(ImgEntity entity) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> entityList) {

    }

    @Override
    public void getHighList(List<HighEntity> db) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> quotationList) {

    }

    @Override
    public void getAliOrderInfo(String orderInfo) {

    }

    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenForH5Mode) {

    }

    @Override
    public void getqueryRight(String mode) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode mode) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> houseManageList) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode mode) {

    }

    @Override
    public void isperfect(IsPerfect isperfect) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew mten) {

    }

}
