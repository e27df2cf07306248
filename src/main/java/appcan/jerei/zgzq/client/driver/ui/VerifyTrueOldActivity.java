/*
 * Screen for checking whether a part or a goods item is genuine: the user picks one of two
 * radio-button panels, types or scans codes into its fields, and submits. onClick switches panels,
 * launches one of three scanner activities and validates the submit. onActivityResult writes each
 * scanned code back into the field that matches its request code. Submission goes through one of
 * two presenters, which report back via loadSucc or loadFail, and those open the success, confirm
 * or fail result screen. The remaining HomeView and CommView callbacks have empty bodies.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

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
import appcan.jerei.zgzq.client.home.ui.presenter.HomeOldPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

/**
 * 货品验真
 */
public class VerifyTrueOldActivity extends BaseActivity implements HomeView, CommView {
    /**
     * The generated view injector fills these fields in onCreate, so they are null until then;
     * they are package-private so the injector, in the same package, can assign them directly.
     */
    TemplateTitleBar bar;

    RadioButton rabPeijain;
    RadioButton rabYoupin;

    EditText mingno;
    ImageView smYoupinno;

    EditText anno;
    LinearLayout youpinLin;

    EditText peijianno;
    ImageView smPeijianno;
    EditText boxno;
    ImageView smBoxno;
    LinearLayout peijianLin;
    TextView sub;

    EditText tuno;

    /**
     * Two presenters send the two kinds of check. homePresenter takes the parts code, box number
     * and tuno; goodsPresenter takes four strings ending with the anno and mingno values. All
     * three presenters are built with this activity as their view.
     */
    HomeOldPresenter homePresenter;
    HomePresenter goodsPresenter;
    CommPresenter commpresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_true);
        // Must follow setContentView, because the injector looks the ids up in the content just
        // set; calling it earlier would fail on the first required view.
        ButterKnife.inject(this);
        homePresenter = new HomeOldPresenter(this);
        goodsPresenter = new HomePresenter(this);
        commpresenter = new CommPresenter(this);
        // Adds this activity to the application-wide activityList shared with other screens.
        MyApplication.activityList.add(this);

        // Starts on the parts option. setChecked fires no click listener, so which panel shows is
        // left to the layout until the user taps a radio button.
        rabPeijain.setChecked(true);
        bar.setMoreImgAction(R.drawable.helpicon, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VerifyTrueOldActivity.this, WebActivity202010.class);
                // The help page address is the shared help-center URL with "2" appended.
                intent.putExtra("url", UrlH5.H5memberhelp_center + "2");
                startActivity(intent);
            }
        });
    }

    /**
     * Shared click target for the six views the injector wires. It branches on the view id, and
     * any id not listed falls through with no action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // The two radio buttons only swap which input panel is visible. The submit branch
            // below reads rabYoupin's checked state, not the panels' visibility.
            case R.id.rab_peijain:
                peijianLin.setVisibility(View.VISIBLE);
                youpinLin.setVisibility(View.GONE);
                break;
            case R.id.rab_youpin:
                peijianLin.setVisibility(View.GONE);
                youpinLin.setVisibility(View.VISIBLE);
                break;
            case R.id.sm_peijianno:
                // Each scan button opens its own capture activity under a distinct request code,
                // so onActivityResult can tell which field the returned code belongs to.
                Intent intent_peijianno = new Intent(this, MipcaActivityCaptureCode1.class);
                startActivityForResult(intent_peijianno, SCAN_RESULT);
                break;
            case R.id.sm_boxno:
                Intent intent_boxno = new Intent(this, MipcaActivityCaptureCode2.class);
                startActivityForResult(intent_boxno, BOXSCAN_RESULT);
                break;
            case R.id.sm_youpinno:
                Intent intent_youpinno = new Intent(this, MipcaActivityCaptureCode3.class);
                startActivityForResult(intent_youpinno, YPSCAN_RESULT);
                break;
            case R.id.sub:

                // The goods panel sends its hidden and visible numbers, anno checked first. The parts
                // panel sends the parts code, box number and tuno fields. A 22-character
                // code is sent as is, and a 12-character code also needs tuno to be filled. Any
                // other length, such as 15, shows the error message, and boxno may be sent empty.
                if (rabYoupin.isChecked()) {
                    // Empty here means a zero-length string, so a field holding only spaces passes
                    // this check and is sent.
                    if (anno.getText().toString().equals("")) {
                        showMessage("请输入暗码号");
                    } else if (mingno.getText().toString().equals("")) {
                        showMessage("请输入明码号");
                    } else {
                        // The goods check passes two empty strings ahead of the anno and mingno
                        // texts.
                        goodsPresenter.veriifytrue("", "", anno.getText().toString(), mingno.getText().toString());
                    }
                } else if (peijianno.getText().toString().equals("")) {
                    showMessage("请输入12位或22位配件条码");
                } else {
                    // Length is counted on the raw text, so a 22-character code with a trailing
                    // space is 23 characters long and falls through to the error message.
                    if (peijianno.getText().toString().length() == 22) {
                        homePresenter.veriifytrue(peijianno.getText().toString(), boxno.getText().toString(), tuno.getText().toString());
                    } else if (peijianno.getText().toString().length() == 12) {
                        if (tuno.getText().toString().equals("")) {
                            showMessage("您输入的是12位流水号，请输入完整的配件图号进行查询");
                        } else {
                            homePresenter.veriifytrue(peijianno.getText().toString(), boxno.getText().toString(), tuno.getText().toString());
                        }
                    } else {
                        showMessage("请输入12位或22位配件条码");
                    }
                }
                break;
        }
    }

    /**
     * Request codes for the three scanners: 156 fills the parts code, 157 the box number and 158
     * the goods visible number (mingno), so anno can only be typed.
     */
    public static final int SCAN_RESULT = 156;
    public static final int BOXSCAN_RESULT = 157;
    public static final int YPSCAN_RESULT = 158;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not examined, so any returned intent is read, while a scan that returns no
        // intent leaves the field unchanged. All three scanners report their code under the same
        // "code1" extra.
        switch (requestCode) {
            case SCAN_RESULT:
                if (data != null) {
                    String code = data.getStringExtra("code1");
                    peijianno.setText(code);
                }
                break;
            case YPSCAN_RESULT:
                if (data != null) {
                    String code = data.getStringExtra("code1");
                    mingno.setText(code);
                }
                break;
            case BOXSCAN_RESULT:
                if (data != null) {
                    String code = data.getStringExtra("code1");
                    boxno.setText(code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void isperfect(IsPerfect isperfect) {

    }

    @Override
    public void loadSucc(List<VerifyModel> listVerifyModel) {
        if (listVerifyModel != null && listVerifyModel.size() > 0) {
            VerifyModel model = listVerifyModel.get(0);
            // MSG_CODE "01" and "02" both open the success screen and "03" opens the confirm
            // screen, each passing the model as the "en" extra. Any other code opens the fail
            // screen with no data.
            if (model.getMSG_CODE().equals("01") || model.getMSG_CODE().equals("02")) {
                Intent intent = new Intent(this, VerifyResultSuccessActivity.class);
                intent.putExtra("en", model);
                startActivity(intent);
            } else if (model.getMSG_CODE().equals("03")) {
                Intent intent = new Intent(this, VerifyResultSureActivity.class);
                intent.putExtra("en", model);
                startActivity(intent);
            } else {

                startActivity(new Intent(this, VerifyResultFailActivity.class));
            }
        }


    }

    @Override
    public void loadFail() {
        startActivity(new Intent(this, VerifyResultFailActivity.class));
    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoList) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoList) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> listUseCar) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> listNewCar) {

    }

    @Override
    public void getHighList(List<HighEntity> listHigh) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> listNewInfo) {

    }

    @Override
    public void getImgs(List<ImgEntity> list) {

    }

    @Override
    public void getOrderInfo(PayInfo data) {

    }

    @Override
    public void getAliOrderInfo(String data) {

    }

    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenMode) {

    }

    @Override
    public void getSurImg(List<ImgEntity> sinImg) {

    }

    @Override
    public void getHomeFloat(ImgEntity imgEntity) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void getqueryRight(String queryRight) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserTokenMode) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> list) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew entityNew) {

    }
}
