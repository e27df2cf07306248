/*
 * Shows a repair card for one vehicle, looked up by the "vin" intent extra, and lets the user view
 * or download its PDF or open a separate driver's-manual file. onCreate binds the views, creates a
 * CarPresenter and a CommPresenter with this activity as their callback view, requests the card
 * detail, and sends a CommPresenter report. getRepairCardDetail stores the returned entity in en
 * and copies its fields into the text views. The three button handlers in onClick read en, so they
 * do nothing useful until that callback has arrived.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.AndroidDownloadManager;
import appcan.jerei.zgzq.client.common.AndroidDownloadManagerListener;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;

import butterknife.ButterKnife;

import com.zaltemex.tools.JRFileUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

/**
 * Implements two view interfaces so that both presenters created in onCreate can call back into
 * this screen. Most CarView callbacks here are empty.
 */
public class CarRepairCardActivity extends BaseActivity implements CarView, CommView {
    TemplateTitleBar bar;

    TextView vin;
    TextView company;
    TextView brand;
    TextView carplate;
    TextView lookBtn;
    TextView lookBtn_car;
    TextView downBtn;
    TextView carno;
    TextView qudongtype;
    TextView engineno;
    TextView carcompany;
    TextView enginecompany;
    TextView repairbegindate;
    TextView kehucompany;
    TextView tv_GUARANTEE;
    TextView tv_tel;

    CarPresenter carPresenter;
    CommPresenter commpresenter;
    HomePresenter homePresenter;
    /**
     * The card from the last non-null getRepairCardDetail result. It is null until the presenter
     * answers, which is why every button branch checks it first.
     */
    RepairCardEntity en;

    int carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrepaircard);
        // Must run before anything touches the view fields. The injector fills them and wires the
        // three buttons to onClick.
        ButterKnife.inject(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // This call only changes the builder after build() has already produced the installed
        // policy, so it does not affect that policy.
        builder.detectFileUriExposure();


        // Registers this activity in the application-wide static activityList.
        MyApplication.activityList.add(this);
        carPresenter = new CarPresenter(this);
        commpresenter = new CommPresenter(this);

        // The VIN is passed on unchecked. If the extra is missing, null is what reaches the
        // presenter.
        String vin = this.getIntent().getStringExtra("vin");
        carPresenter.getRepairCardDetail(vin);
        // Reports through CommPresenter with a fixed code string. The button handlers use a
        // three-argument overload with a resource string instead.
        commpresenter.submsgdian("105004002");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lookBtn:
                // The view-PDF branch runs only when AuthorityCheck.cunchu() returns true, and the
                // click is reported only after that check passes.
                AuthorityCheck au = new AuthorityCheck(this);
                if (au.cunchu()) {
                    commpresenter.submsgdian(getResources().getString(R.string.chakan), null, null);
                    // A non-empty PDF_URL opens the in-app viewer. Otherwise, a non-null PDF_DESC
                    // is shown as a message. With neither, or with en still null, the tap does
                    // nothing.
                    if (en != null && en.getPDF_URL() != null && !en.getPDF_URL().equals("")) {

                        String url = en.getPDF_URL();
                        String filename = url.substring(url.lastIndexOf("/") + 1);
                        // The viewer gets the full URL under the "pdf" extra and downloads the
                        // file itself.
                        Intent intent=new Intent(this,CarRepsirCardPdfActivity.class);
                        intent.putExtra("pdf",en.getPDF_URL());
                        startActivity(intent);

                    } else if (en != null && en.getPDF_DESC() != null) {
                        // Single-button dialog: the empty second label and null listener leave
                        // only "确定", whose listener does nothing beyond closing.
                        showAlertDialog("温馨提示", en.getPDF_DESC(), "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, "", null);
                    }

                }
                break;
            case R.id.lookBtn_car:
                // Unlike the other two buttons, this one has no permission check and sends no
                // report. It only needs a non-empty EPC_URL.
                if (en != null && en.getEPC_URL() != null && !en.getEPC_URL().equals("")) {

                    Intent intent = new Intent(this, ShowFileActivity.class);
                    intent.putExtra("url", en.getEPC_URL());
                    intent.putExtra("title", "驾驶员手册");

                    startActivity(intent);
                }
                break;
            case R.id.downBtn:
                // The download click is reported before the permission check, so it is counted
                // even when cunchu() returns false.
                commpresenter.submsgdian(getResources().getString(R.string.xiazai), null, null);
                au = new AuthorityCheck(this);
                if (au.cunchu()) {
                    if (en != null && en.getPDF_URL() != null && !en.getPDF_URL().equals("")) {

                        Log.v("typezsj", en.getPDF_URL());
                        String url = en.getPDF_URL();
                        // The file name is the text after the last slash. For ".../card/123", that
                        // gives "123", which is saved as "123.pdf". For ".../a/card.pdf", the name
                        // is kept. A URL with no slash gives -1 + 1 = 0, so the whole URL becomes
                        // the name.
                        int po = url.lastIndexOf("/");
                        String filename = en.getPDF_URL().substring(po + 1);

                        // files without an extension are saved as PDF
                        if (filename.lastIndexOf(".") < 0) {
                            filename = filename + ".pdf";
                        }
                        // Progress is shown in onPrepare and closed in both onSuccess and
                        // onFailed, so the dialog does not stay up after either outcome.
                        new AndroidDownloadManager(this, en.getPDF_URL(), filename).setListener(new AndroidDownloadManagerListener() {
                            @Override
                            public void onPrepare() {
                                showProgress("正在下载...");
                            }

                            @Override
                            public void onSuccess(String filename) {
                                closeProgress();
                                showMessage("下载成功");
                                // Opens the path passed back by the download manager. This
                                // parameter shadows the local filename computed above.
                                JRFileUtils.openFile(CarRepairCardActivity.this, filename);

                            }

                            @Override
                            public void onFailed(Throwable e) {
                                closeProgress();
                                showMessage("下载失败");
                            }
                        }).download();

                    } else if (en != null && en.getPDF_DESC() != null) {
                        showAlertDialog("温馨提示", en.getPDF_DESC(), "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, "", null);
                    }
                }
                break;
        }
    }


    @Override
    public void verifySuccess(MyCarEntity result) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarDetail(MyCarEntity result) {

    }


    @Override
    public void getRepairCardDetail(RepairCardEntity en) {
        if (en != null) {
            this.en = en;
            // Labels and getters do not match by name: carplate shows MODEL_NAME, carno shows
            // CAR_NICKNAME, and company shows DEALER_NAME while carcompany shows ORG_NAME.
            vin.setText(en.getVIN());
            company.setText(en.getDEALER_NAME());
            tv_tel.setText(en.getPHONE());
            brand.setText(en.getBRAND_NAME());
            carplate.setText(en.getMODEL_NAME());
            carno.setText(en.getCAR_NICKNAME());
            qudongtype.setText(en.getDROVE_FORM());
            engineno.setText(en.getENGINE_NO());
            carcompany.setText(en.getORG_NAME());
            enginecompany.setText(en.getENGINE_PRODUCT());
            repairbegindate.setText(en.getWARRANT_START_DATE());
            kehucompany.setText(en.getCUST_NAME());
            tv_GUARANTEE.setText(en.getGUARANTEE_REMARK());
        }


    }


    @Override
    public void getProjectList(List<ProjectEntity> result) {
    }

    @Override
    public void getCarNoDetail(AttachmentModel result) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> result) {
    }

    @Override
    public void getCarTrain(CarTrainEntity result) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity result) {
    }

    @Override
    public void getCarTrainOil(String result) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel result) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity result) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> result) {

    }

    @Override
    public void getStationList(List<StationEntity> result) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> result) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> result) {

    }

    @Override
    public void getLatLng(SearchAddr result) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> result) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> result) {

    }
}
