/*
 * Lets the user check whether a part is genuine, in one of two modes picked with radio buttons.
 * Each mode has its own input panel, whose text fields can be typed in or filled by a scanner
 * screen through onActivityResult. Submitting checks the required fields and hands them to
 * HomePresenter.veriifytrue. The presenter reports back through loadSucc or loadFail, and these
 * open a success, confirm or failure screen. The activity adds itself to
 * MyApplication.activityList when created and removes itself when destroyed.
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

public class VerifyTrueActivity extends BaseActivity implements HomeView ,CommView {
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

    /**
     * Both presenters are given this activity as their view, so their results come back through
     * the HomeView and CommView callbacks below. Only homePresenter is used on this screen.
     */
    HomePresenter homePresenter;
    CommPresenter commpresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_true);
        // Must follow setContentView, because injection looks the views up in the layout that was
        // just set. Every field below stays null until this call.
        ButterKnife.inject(this);
        homePresenter=new HomePresenter(this);
        commpresenter =new CommPresenter(this);
        MyApplication.activityList.add(this);

        // setChecked does not fire the click listener, so the panel visibility at start comes from
        // the layout, not from onClick.
        rabPeijain.setChecked(true);

        // The help icon opens the web screen at the help center URL with "2" appended, passed
        // under the "url" extra.
        bar.setMoreImgAction(R.drawable.helpicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(VerifyTrueActivity.this,WebActivity202010.class);
                intent.putExtra("url",UrlH5.H5memberhelp_center+"2");
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        MyApplication.activityList.remove(this);
        super.onDestroy();
    }

    /**
     * Every view that ViewInjector wires to a click lands here, and the view id picks the action.
     * The two radio buttons show one input panel and hide the other. The submit case then decides
     * which fields to send by which radio button is checked, not by which panel is visible.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rab_peijain:
                peijianLin.setVisibility(View.VISIBLE);
                youpinLin.setVisibility(View.GONE);
                break;
            case R.id.rab_youpin:
                peijianLin.setVisibility(View.GONE);
                youpinLin.setVisibility(View.VISIBLE);
                break;
            // Each scan icon opens its own capture activity with its own request code. The code is
            // how onActivityResult knows which text field gets the scanned value.
            case R.id.sm_youpinno:
                Intent intent=new Intent(VerifyTrueActivity.this,MipcaActivityCaptureCode3.class);
                startActivityForResult(intent, YPSCAN_RESULT);
                break;
            case R.id.sm_peijianno:
                Intent intent2=new Intent(VerifyTrueActivity.this,MipcaActivityCaptureCode1.class);
                startActivityForResult(intent2, SCAN_RESULT);
                break;
            case R.id.sm_boxno:
               Intent intent3=new Intent(VerifyTrueActivity.this,MipcaActivityCaptureCode2.class);
                startActivityForResult(intent3, BOXSCAN_RESULT);
                break;
            case R.id.sub:
                if (rabPeijain.isChecked()){
                    // In part mode only the part code is required. The box code is sent even when
                    // it is empty.
                    if (peijianno.getText().toString().equals("")){
                        showMessage("请输入配件条码");
                    }else {
                        // The presenter takes four strings in a fixed order: part code, box code,
                        // then the two youpin codes. Part mode leaves the last two as empty
                        // strings.
                        homePresenter.veriifytrue(peijianno.getText().toString(),boxno.getText().toString(),"","");
                    }
                }else if (rabYoupin.isChecked()){
                    // anno is checked before mingno, so when both are empty only the first prompt
                    // is shown. If neither radio button is checked, submit does nothing.
                    if (anno.getText().toString().equals("")){
                        showMessage("请输入暗码号");
                    }else if (mingno.getText().toString().equals("")){
                        showMessage("请输入明码号");
                    }else {
                       homePresenter.veriifytrue("","",anno.getText().toString(),mingno.getText().toString());
                    }
                }
                break;
        }
    }
    /**
     * Request codes for the three scanners. Each must differ from the other two, or a result would
     * be written into the wrong field.
     */
    public static final int SCAN_RESULT = 156;
    public static final int BOXSCAN_RESULT = 157;
    public static final int YPSCAN_RESULT = 158;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null data intent is used and the result code is not checked. Each scanner
        // returns its value under the "code1" extra, which replaces the field's text. An unknown
        // request code is ignored.
        switch (requestCode) {
            case SCAN_RESULT:
                if (data != null) {
                    String resString = data.getStringExtra("code1");
                    peijianno.setText(resString);



                }

                break;
            case BOXSCAN_RESULT:
                if (data != null) {
                    String resString = data.getStringExtra("code1");
                   boxno.setText(resString);
                }
                break;
            case YPSCAN_RESULT:

                if (data != null) {
                    String resString = data.getStringExtra("code1");
                    mingno.setText(resString);

                }
                break;
        }
    }

    @Override
    public void loadSucc(List<VerifyModel> data) {
        if (data!=null){
            if (data.size()>0){

                VerifyModel t=data.get(0);


                // MSG_CODE "01" or "02" opens the success screen and "03" opens the confirm
                // screen, both with the VerifyModel passed under "en". Any other code opens the
                // failure screen with no extras.
                if (t.getMSG_CODE().equals("01")||t.getMSG_CODE().equals("02")){
                    Intent intent=new Intent(this,VerifyResultSuccessActivity.class);
                    intent.putExtra("en",t);
                    startActivity(intent);
                    //核真验证通过
                }else  if ( t.getMSG_CODE().equals("03")){
                    Intent intent=new Intent(this,VerifyResultSureActivity.class);
                    intent.putExtra("en",t);
                    startActivity(intent);

                }else {
                    Intent intent=new Intent(this,VerifyResultFailActivity.class);
                    //核真验证失败
                    startActivity(intent);
                }



            }
        }

    }

    @Override
    public void loadFail() {
        Intent intent=new Intent(this,VerifyResultFailActivity.class);
        startActivity(intent);
    }

    /**
     * This callback and the ones after it only satisfy the HomeView and CommView interfaces. They
     * have empty bodies, so a presenter that calls them has no effect on this screen.
     */
    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntity) {

    }

    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }

    @Override
    public void getAliOrderInfo(String orderParam) {

    }

    @Override
    public void getUsertoken(UserTokenMode userToken) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> newCarEntities) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> newInfomationEntities) {

    }

    @Override
    public void getqueryRight(String state) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> newCarEntities) {

    }

    @Override
    public void getHighList(List<HighEntity> newCarEntities) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imgEntity) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void getImgs(List<ImgEntity> imgEntities) {

    }

    @Override
    public void getHomeFloat(ImgEntity imgEntity) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userToken) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode userToken) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> imgEntities) {

    }
}
