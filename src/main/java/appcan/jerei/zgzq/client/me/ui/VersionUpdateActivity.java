/*
 * On creation, this screen asks the login presenter for the latest app version. When the result
 * arrives through the getVersion callback, it fills a headline, a title and a description. The
 * stored result is what the update button later hands to update. The ignore button closes the
 * screen. Of the LoginView and MeView callbacks, getVersion is the only one with a body.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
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
import appcan.jerei.zgzq.client.me.view.MeView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

public class VersionUpdateActivity extends BaseActivity implements LoginView, MeView {


    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.versionname)
    TextView versionname;
    @InjectView(R.id.updatetitle)
    TextView title;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.updatebtn)
    TextView updatebtn;
    @InjectView(R.id.ignorebtn)
    TextView ignorebtn;
    @InjectView(R.id.updateLin)
    LinearLayout updateLin;

    /**
     * Set only by getVersion. It stays null until the version request answers, and the update
     * button checks for that.
     */
    VersionEntity entity;
    PersonVerifyEntity verien;
    LoginPresenter loginPresenter;
    MePresenter mePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up the views in it. bar is
        // used only after inject has filled it.
        setContentView(R.layout.activity_versionupdate);
        MyApplication.activityList.add(this);
        ButterKnife.inject(this);
        bar.setcolorbg(R.color.colorPrimary);
        loginPresenter = new LoginPresenter(this);
        mePresenter = new MePresenter(this);
        // The answer to this request comes back later through getVersion, which is where entity
        // gets its value.
        loginPresenter.getVersion();

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updatebtn:// 更新
                AuthorityCheck authorityCheck = new AuthorityCheck(this);
                // The download starts only when entity is loaded and cunchu() returns true;
                // otherwise the tap does nothing.
                if (entity != null && authorityCheck.cunchu()) {
                    // entity.getAppSize() must hold a plain decimal number such as "10485760",
                    // because Long.parseLong throws NumberFormatException on anything else,
                    // including null.
                    update("版本更新", entity.getAndroidPath(), entity.getVersion(),
                            Long.parseLong(entity.getAppSize()), false);
                }
                break;
            case R.id.ignorebtn:// 忽略
                // Ignoring simply closes the screen. Nothing about the offered version is kept
                // here.
                finish();
                break;
        }
    }

    /**
     * Left empty, like every other LoginView and MeView callback below except getVersion. A
     * registration result changes nothing on this screen.
     */
    @Override
    public void RegisterSucc(UserModel userModel) {

    }

    @Override
    public void loginSucc(UserModel userModel) {

    }

    @Override
    public void getVersion(VersionEntity _entity) {
        // entity is stored before the version check. So the update button can use it even when the
        // version is null or empty and the labels keep their layout text.
        this.entity = _entity;
        if (null != _entity.getVersion() && !_entity.getVersion().equals("")) {
            // For version "2.1", both labels begin with "V2.1" followed by their fixed text. The
            // description is shown unchanged.
            title.setText("V" + _entity.getVersion() + "版本更新内容：");
            versionname.setText("V" + _entity.getVersion() + "新版上线");
            content.setText(_entity.getDescription());
        }
    }

    @Override
    public void getUserInfo(UserModel userModel) {

    }

    @Override
    public void editUserSuccess() {

    }


    /**
     * An error reported here is dropped, so the labels keep whatever text they already show.
     */
    @Override
    public void findFail(String err) {
    }

    @Override
    public void getMsgType(List<MsgTypeEntity> msgType) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> memberRows) {

    }


    @Override
    public void getVerify(PersonVerifyEntity entity) {

    }

    @Override
    public void getOrderCount(List<CountEntity> countEntitys) {

    }

    @Override
    public void getMyScore(ScoreEntity entity) {

    }

    @Override
    public void getIsbindznt(String code) {

    }

    @Override
    public void signInStatus(int status, String msg) {

    }

    @Override
    public void getWXUser(WXUserEntity wxUserEntity) {

    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }

    @Override
    public void startTime() {

    }


    @Override
    public void getStatus(int status) {

    }

    @Override
    public void loginSuccNew(UserModelNew userModel) {

    }

    @Override
    public void loginFail(String err) {

    }

    @Override
    public void loginOk(String err) {

    }

    @Override
    public void loginOkNew(UserModelNew userModel) {

    }

    @Override
    public void WxloginFail(String err) {

    }

    @Override
    public void updatePassSuccess(String s) {

    }
}
