/*
 * Shows one bound vehicle's details and lets the user make it the current car, unbind it, or
 * change identity on it. onCreate reads the "vin" and "carid" extras and asks CarPresenter for the
 * repair card by VIN and the car item by id. The presenter answers through the CarView callbacks:
 * getRepairCardDetail fills the text fields, and getCarDetail stores carDetailInfo and sets the
 * button states. Button taps pass through confirmation dialogs before acting on carId, and
 * successful changes ask CarManager to refresh its car list.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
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
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.manager.CarManager;

import butterknife.ButterKnife;

import com.zaltemex.netowrk.listen.RequestCall;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

public class CarDetailActivity extends BaseActivity implements CarView {
    TemplateTitleBar bar;
    TextView carno;
    TextView qudongtype;
    TextView engineno;
    TextView carcompany;
    TextView enginecompany;
    TextView repairbegindate;
    TextView kehucompany;
    TextView tvIdentityType;
    TextView defaultBtn;
    TextView unbindBtn;
    TextView btnChangeIdentity;

    CarPresenter carPresenter;
    CommPresenter commpresenter;
    HomePresenter homePresenter;
    /**
     * Starts empty but is replaced by the "carid" string extra, which is null when that extra is
     * missing; the dialog handlers check for both null and empty before acting.
     */
    String carId = "";
    /**
     * Null until getCarDetail runs; subSuccess checks for that, and the change-identity handler
     * passes it on as it stands.
     */
    MyCarEntity carDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardetail);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        carPresenter = new CarPresenter(this);
        String vin = getIntent().getStringExtra("vin");
        carId = getIntent().getStringExtra("carid");
        carPresenter.getRepairCardDetail(vin);
        carPresenter.getCarItem(carId);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.defaultBtn:
                // A car already marked current shows a selected button, and tapping it does
                // nothing; only an unselected button asks for confirmation.
                if (!defaultBtn.isSelected()) {
                    showAlertDialog("温馨提示", "确定将此车设置为当前车辆", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (carId == null || carId.equals("")) {
                                showMessage("车辆id为空不能操作");
                                return;
                            }
                            // Passes carId to setStatus together with true, the set-as-current
                            // direction.
                            setStatus(carId, true);
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }, false);
                }
                break;
            case R.id.unbindBtn:
                showAlertDialog("温馨提示", "确定要解绑车辆", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (carId == null || carId.equals("")) {
                            showMessage("车辆id为空不能操作");
                            return;
                        }
                        // Unbinding goes through the presenter rather than through CarBiz
                        // directly; the cancel handler does nothing itself.
                        carPresenter.unbindCar(carId);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false);
                break;
            case R.id.btnChangeIdentity:
                // 变更身份
                showAlertDialog("温馨提示", "确定要变更身份", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands over carDetailInfo as it is, which is still null if getCarDetail
                        // has not yet run.
                        BindCarTools.openChangeIdentityPage(activity, carDetailInfo);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false);
                break;
        }
    }


    /**
     * Calls CarBiz.defaultCar directly with the given id and flag. On success the flag picks the
     * message and the button's selected state, and both branches refresh CarManager's list. On
     * failure the error message is shown and the button keeps its state. This screen only passes
     * true.
     */
    private void setStatus(String vin, final boolean openOrClose) {
        CarBiz.instance().defaultCar(vin, openOrClose, new RequestCall<Object>() {
            @Override
            public void success(Object result) {
                if (openOrClose) {
                    showMessage("设为当前车辆成功");
                    defaultBtn.setSelected(true);
                    CarManager.getInstance().updateCarList();
                } else {
                    showMessage("设为当前车辆取消");
                    defaultBtn.setSelected(false);
                    CarManager.getInstance().updateCarList();
                }
            }

            @Override
            public void failed(String errorMsg, int code) {
                showMessage(errorMsg);
            }
        });
    }

    @Override
    public void getCarDetail(MyCarEntity carDetailInfos) {
        this.carDetailInfo = carDetailInfos;

        // Copies the entity's default flag onto the button, which onClick reads to decide whether
        // confirmation is needed.
        if (carDetailInfos.isDefault()) {
            defaultBtn.setSelected(true);
        } else {
            defaultBtn.setSelected(false);
        }

        tvIdentityType.setText(carDetailInfos.getIdentityTypeName());
        btnChangeIdentity.setVisibility(View.VISIBLE);
        // The condition reduces to hiding the button when the car has no driver or the identity
        // type is IDENTITY_TYPE_OWNER. Example: hasDriver true with a non-owner type leaves it
        // visible, while hasDriver false hides it whatever the type.
        if (!carDetailInfos.isHasDriver() || (carDetailInfos.isHasDriver() && carDetailInfos.getIdentityType() == MyCarEntity.IDENTITY_TYPE_OWNER)) {
            btnChangeIdentity.setVisibility(View.GONE);
        }

    }


    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardDetail) {
        // A null card leaves the fields showing whatever the layout put in them.
        if (repairCardDetail != null) {
            carno.setText(repairCardDetail.getCAR_NICKNAME());
            qudongtype.setText(repairCardDetail.getDROVE_FORM());
            engineno.setText(repairCardDetail.getENGINE_NO());
            carcompany.setText(repairCardDetail.getORG_NAME());
            enginecompany.setText(repairCardDetail.getENGINE_PRODUCT());
            repairbegindate.setText(repairCardDetail.getWARRANT_START_DATE());
            kehucompany.setText(repairCardDetail.getDEALER_NAME());
        }
    }

    @Override
    public void subSuccess() {
        showMessage("解绑成功");
        // Deletes by the VIN in carDetailInfo when getCarDetail has arrived; the list is
        // refreshed either way.
        if (carDetailInfo != null) {
            CarManager.getInstance().deleteCar(carDetailInfo.getCarVin());
        }
        CarManager.getInstance().updateCarList();
        // Closes the detail screen after the unbind handling above.
        finish();
    }


    @Override
    public void getLatLng(SearchAddr searchAddr) {
        // Applies the same success handling as setStatus with true: the message, the selected
        // button and the list refresh.
        showMessage("设为当前车辆成功");
        defaultBtn.setSelected(true);
        CarManager.getInstance().updateCarList();
    }

    /**
     * The remaining CarView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> body) {

    }


    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectEntity) {

    }


    @Override
    public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    @Override
    public void getStationList(List<StationEntity> stationEntity) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainOil(String oilValue) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditDetail) {

    }






    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCar) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }
}
