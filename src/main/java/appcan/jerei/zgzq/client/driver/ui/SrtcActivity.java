/*
 * Runs a menu screen with three rows. One opens MyCarActivity2, one opens an intro web page, and
 * one calls MePresenter's isBindZNT, after which the getIsbindznt callback chooses which web page
 * to open. onCreate injects the views before configuring the title bar, because bar is only set by
 * injection. Web pages open in WebActivity2 or WebActivity202010, with the address passed under
 * the "url" extra.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.view.MeView;

import butterknife.ButterKnife;

import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

public class SrtcActivity extends BaseActivity implements MeView, CommView {
    CommPresenter commPresenter;
    LinearLayout jieshaoLin;

    LinearLayout driverLin;

    LinearLayout managerLin;

    TemplateTitleBar bar;

    MePresenter mePresenter;
    boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srtc);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);

        // The help icon opens WebActivity202010 on the H5memberhelp_center address with "5"
        // appended to it.
        bar.setMoreImgAction(R.drawable.helpicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SrtcActivity.this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5memberhelp_center + "5");
                startActivity(intent);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.driverLin: {
                Intent intent = new Intent(this, MyCarActivity2.class);
                startActivity(intent);

            }
            break;
            case R.id.jieshaoLin: {
                Intent intent = new Intent(this, WebActivity2.class);
                // The page path is appended to the base returned by
                // SystemConfig.getFullUrlFrontH5, and so are the bindOver and bindTips pages
                // below.
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/intro.jsp");
                startActivity(intent);
            }
            break;
            case R.id.managerLin: {
                // No page opens here; navigation happens in the getIsbindznt callback.
                mePresenter.isBindZNT();
            }
            break;

        }
    }

    @Override
    public void getIsbindznt(String b) {
        // Any non-empty string opens bindOver.jsp, and null or an empty string opens bindTips.jsp;
        // the string's content is not otherwise checked.
        if (b != null && !b.equals("")) {
            Intent intent = new Intent(this, WebActivity2.class);
            intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/bindOver.jsp");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, WebActivity2.class);
            intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/bindTips.jsp");
            startActivity(intent);
        }
    }

    /**
     * The MeView callbacks from here to the end have empty bodies, so their results are ignored on
     * this screen.
     */
    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getWXUser(WXUserEntity user) {

    }

    @Override
    public void getOrderCount(List<CountEntity> results) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> msgs) {

    }

    @Override
    public void getVerify(PersonVerifyEntity entity) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> ph) {

    }

    @Override
    public void getMyScore(ScoreEntity mission) {

    }
}
