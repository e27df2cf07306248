/*
 * Lists repair records for one vehicle and, when the screen opens, reports a fixed code through
 * the shared CommPresenter. The vehicle's VIN comes from the launching intent. It is handed to
 * RepairRecordListView as a request parameter, together with a flag, before that view is told to
 * start refreshing. Every CarView callback in this class has an empty body.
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
import appcan.jerei.zgzq.client.driver.view.RepairRecordListView;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseFormActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

/**
 * Passed as itself to CommPresenter in onCreate. It also satisfies CarView, whose callbacks here
 * all do nothing.
 */
public class RepairRecordActivity extends BaseFormActivity implements CarView, CommView{
    TemplateTitleBar bar;
    RepairRecordListView recordListview;

    MyCarEntity planEntity;
    CarPresenter carPresenter;
    public static String KEY_ID = "keyId";
    private CommPresenter commPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairrecord);
        // Injection has to precede the putParam calls, because recordListview is null until the
        // injector sets it.
        ButterKnife.inject(this);
        // getStringExtra returns null when the caller supplied no "vin", and that null is passed
        // to putParam unchanged.
        String vin = getIntent().getStringExtra("vin");
        recordListview.putParam("vin",vin);
        recordListview.putParam("flag","0");
        // Both parameters are put before refreshing is switched on, so they are already set when
        // the refresh is started.
        recordListview.setRefreshing(true);
        commPresenter = new CommPresenter(this);
        // The code string is passed as a literal and is not interpreted anywhere in this class.
        commPresenter.submsgdian("105004004");
    }

    /**
     * Empty, like every CarView callback below it.
     */
    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> brandNameList) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> carList) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectList) {

    }

    @Override
    public void getStationList(List<StationEntity> stationList) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carauditEntity) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> ZntList) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultBean1List) {

    }

    @Override
    public void getCarDetail(MyCarEntity carAuditEntity) {

    }

    @Override
    public void verifySuccess(MyCarEntity entity) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> codeList) {

    }

    @Override
    public void getLatLng(SearchAddr searchaddr) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainOil(String total) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel model) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> carOwnList) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel model) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity entity) {

    }
}
