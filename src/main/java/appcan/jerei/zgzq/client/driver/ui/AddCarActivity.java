/*
 * Adds a car in two steps: check a VIN with the server and confirm the returned car in a dialog,
 * then submit it with the text from noText. The button handlers call CarPresenter, whose answers
 * come back through the CarView callbacks. Only verifySuccess reacts here; the other callbacks are
 * left empty. Two pieces of state are shared across these steps: isClick, which gates submission,
 * and carEntity, which holds the confirmed car until addCar sends it. The order is verifyBtn, then
 * verifySuccess and its dialog, then subBtn.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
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

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

public class AddCarActivity extends BaseActivity implements CarView {

    TemplateTitleBar bar;
    EditText noText;
    ImageView icon;
    EditText vinText;
    Button verifyBtn;
    TextView subBtn;
    /**
     * 0 means no car is confirmed and 1 means the dialog was confirmed; onClick refuses to submit
     * while it is 0.
     */
    private int isClick = 0;

    CarPresenter carPresenter;
    /**
     * Holds the car confirmed in the verification dialog. It is set only by verifyFinish and
     * passed to addCar on submit.
     */
    private MyCarEntity carEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcar);
        // Must follow setContentView, since injection looks up views in the inflated layout.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        carPresenter = new CarPresenter(this);
        // Starts a car-list request whose answer arrives in getMyCarList, which takes no action on
        // this screen.
        carPresenter.getMyCarList();
    }

    @Override
    public void getMyCarList(List<MyCarEntity> carOwnList) {

    }

    @Override
    public void getStationList(List<StationEntity> carOwnList) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> carList) {

    }


    @Override
    public void getCarOwnList(List<MyCarEntity> carList) {

    }


    @Override
    public void verifySuccess(MyCarEntity carEntity) {
        showMessage("验证成功");
        if (carEntity != null) {
            initCar(carEntity);
        }
    }

    /**
     * Sets isClick to 1 and disables vinText, so the VIN that was checked cannot be edited before
     * it is submitted alongside this carEntity.
     */
    public void verifyFinish(MyCarEntity carEntity) {
        isClick = 1;
        subBtn.setBackgroundResource(R.drawable.login_text_shape);
        vinText.setEnabled(false);
        this.carEntity = carEntity;

    }

    /**
     * Undoes the gate set by verifyFinish and re-enables VIN entry. An earlier carEntity is kept
     * but cannot be submitted while isClick is 0.
     */
    public void verifyCancle() {
        isClick = 0;
        subBtn.setBackgroundResource(R.drawable.login_text_shape2);
        vinText.setEnabled(true);
    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getSpinnerCode(List<CommCode> codeList) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel temp) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getCarDetail(MyCarEntity temp) {

    }

    @Override
    public void getCarTrain(CarTrainEntity temp) {

    }

    @Override
    public void getCarTrainOil(String taskMaxLap) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity temp) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carEntity) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }


    @Override
    public void getFaultReasonList(List<FaultBean1> faultReasonList) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> temp) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    /**
     * Checks run in order. For subBtn, isClick 0 shows "请先验证车辆"; isClick 1 with an empty noText
     * shows "请输入车牌号"; otherwise addCar gets the noText value, the VIN and carEntity. For
     * verifyBtn, an empty VIN shows "请先填写vin码", and any other text goes to verifyCar.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subBtn:
                if (isClick != 0) {
                    if (!noText.getText().toString().equals("")) {
                        carPresenter.addCar(noText.getText().toString(), vinText.getText().toString(), carEntity);
                    } else {
                        showMessage("请输入车牌号");
                    }
                } else {
                    showMessage("请先验证车辆");
                }
                break;
            case R.id.verifyBtn:
                if (vinText.getText().toString().equals("")) {
                    showMessage("请先填写vin码");
                } else {
                    carPresenter.verifyCar(vinText.getText().toString());
                }
                break;
        }
    }


    /**
     * Fills a dialog with the car's DRIVE, GUARANTEECARD and BRAND values. Confirm calls
     * verifyFinish and cancel calls verifyCancle, while the close icon only dismisses, leaving
     * isClick and carEntity as they were.
     */
    public void initCar(final MyCarEntity carEntity) {
        LayoutInflater inflater = LayoutInflater.from(AddCarActivity.this);
        View view = inflater.inflate(R.layout.verify_car_layout, null);
        final TextView confirmButton = (TextView) view.findViewById(R.id.confrmOk);
        final TextView cancle = (TextView) view.findViewById(R.id.cancel);//取消按钮
        final TextView type = (TextView) view.findViewById(R.id.type);
        final TextView baoxiuno = (TextView) view.findViewById(R.id.baoxiuno);
        final TextView brand = (TextView) view.findViewById(R.id.brand);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
        type.setText(carEntity.getDRIVE());
        baoxiuno.setText(carEntity.getGUARANTEECARD());
        brand.setText(carEntity.getBRAND());
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setTitle("");
        builder.setView(view);
        builder.create();
        final AlertDialog alertDialog = builder;
        alertDialog.show();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyFinish(carEntity);
                alertDialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCancle();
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
}
