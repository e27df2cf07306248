/*
 * Shows the WeChat profile linked to the current member and lets the member unlink it. onCreate
 * injects the views and asks MePresenter for the profile. The presenter answers through getWXUser,
 * which fills nickname, sex, language and avatar and keeps the entity. A tap on unbind sends that
 * entity's openid and unionid to unbingwx, and editUserSuccess then clears the stored preferences
 * and closes the screen. The other MeView callbacks have empty bodies here.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.view.MeView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

/**
 *    微信号信息
 */

public class WxInfoActivity extends BaseActivity implements MeView {
    TemplateTitleBar bar;//顶部标题栏
    ImageView userHead;//会员头像
    LinearLayout userHeadLayout;
    TextView account;//账号昵称
    LinearLayout userNameLayout;
    TextView sex;//性别
    LinearLayout sexlin;
    TextView langua;//语言
    LinearLayout lanLayout;
    TextView unbind;//解除绑定
    MePresenter  mePresenter;
    WXUserEntity wxuser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxuser_info);
        MyApplication.activityList.add(this);
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        // The views keep their layout defaults until getWXUser is called back.
        mePresenter.getWxinfo();
    }

    @Override
    public void getIsbindznt(String mobile) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> phoneRows) {

    }

    @Override
    public void getMyScore(ScoreEntity scoreEntity) {


    }

    @Override
    public void getVerify(PersonVerifyEntity verifyEntity) {

    }

    @Override
    public void getOrderCount(List<CountEntity> med) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> med) {

    }

    @Override
    public void editUserSuccess() {
        SharedPreferences preferences=getSharedPreferences("userInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Clears every key in "userInfo", including the responseInfo JSON that
        // WechatBindingActivity.onResume binds from, so returning there will not bind again.
        editor.clear();
        editor.commit();
        showMessage("解绑成功");
        finish();
    }

    @Override
    public void getWXUser(WXUserEntity user) {
        // Stored before the null check, so a null answer also clears wxuser and makes later unbind
        // taps do nothing.
        wxuser =user;
       if (user!=null) {
           account.setText(user.getNickName());
           // Only "2" shows 女; any other value, such as "1" or "0", shows 男.
           if (user.getSex().equals("2")) {
               sex.setText("女");
           } else {
               sex.setText("男");
           }
           langua.setText(user.getLanguage());
           Glide.with(this).load(user.getHeadImg())
                   .into(userHead);

       }
    }

    public   void  onClick() {
       // This guard keeps taps made before the profile arrives from reaching the presenter.
       if (wxuser != null) {
           mePresenter.unbingwx(wxuser.getOpenid(),wxuser.getUnionid());
       }
    }
}
