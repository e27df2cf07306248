/*
 * Shows the car detail form for one car id taken from the launching intent. onCreate reads the id,
 * creates a CarPresenter with this activity as its CarView, and asks for the car's detail. The
 * presenter answers through the CarView callbacks. Only getCarDetail acts on its result, passing
 * the entity to the inherited objectToForm; every other callback is an empty override.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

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

import com.ixsaro.base.activity.BaseFormActivity;
import com.ixsaro.model.AttachmentModel;

import java.util.List;

public class CarInfoActivity extends BaseFormActivity implements CarView {
    /**
     * Name of the intent extra that carries the car id. It is static but not final, so any code
     * can reassign it.
     */
    public static String KEY_ID = "keyId";
    CarPresenter carPresenter;
    MyCarEntity planEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        // Binds the views before initView and before the presenter can call back into this
        // activity.
        ButterKnife.inject(this);
        initView();
        // The presenter is given this activity as its view, so the detail request below comes back
        // through getCarDetail.
        carPresenter = new CarPresenter(this);
        // The KEY_ID extra (or the older "id" extra) must be a decimal integer string. A missing, empty or non-numeric extra
        // makes Integer.parseInt throw NumberFormatException, and the activity fails in onCreate.
        String stringExtra = this.getIntent().getStringExtra(KEY_ID);
        // Falls back to the "id" extra only when the KEY_ID extra is absent, not when it is
        // present but empty.
        if (stringExtra == null) {
            stringExtra = this.getIntent().getStringExtra("id");
        }
        // Only sends the request. The form stays unfilled until the presenter calls getCarDetail.
        carPresenter.getCarDetail(Integer.parseInt(stringExtra));
    }

    void initView() {

    }

    /**
     * The remaining CarView callbacks are required by the interface and do nothing on this screen.
     */
    @Override
    public void verifySuccess(MyCarEntity result) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarDetail(MyCarEntity result) {
        // The whole result goes to the inherited form binder. No null check is done here, so a
        // null result is passed on as it is.
        objectToForm(result);
    }

    @Override
    public void getRepairCardDetail(RepairCardEntity obj) {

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
