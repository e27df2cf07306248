/*
 * Shows a list of projects and hands the one the user taps back to the activity that started it.
 * onCreate inflates the layout, binds views through the generated injector, and asks CarPresenter
 * for the work list. The presenter answers through the CarView callback getProjectList, which
 * fills carList and attaches the adapter. The click listener reads from that same carList, so a
 * row position maps straight to the entity that is returned. Every other CarView callback here has
 * an empty body.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.ProjectListAdapter;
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
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PopWorkActivity extends BaseActivity implements CarView {
    TemplateTitleBar bar;
    NoScrollListview carListview;
    ProjectListAdapter carAdapter;
    CarPresenter carPresenter;
    /**
     * Backing list shared by the adapter and the click handler. It starts empty, so the list shows
     * nothing until getProjectList adds items.
     */
    List<ProjectEntity> carList = new ArrayList<ProjectEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_work_list);
        // Injection must come before carListview is used below, because the field stays null until
        // the view injector assigns it.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        carPresenter = new CarPresenter(this);
        // Results come back through the getProjectList callback rather than as a return value.
        carPresenter.getWorkList();
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the intent that started this activity as the reply. It adds the tapped
                // project under "en" and returns result code 1006 before closing.
                Intent intent = getIntent();
                intent.putExtra("en", carList.get(position));
                setResult(1006, intent);
                finish();
            }
        });
    }

    /**
     * Left empty, because this screen reacts only to the project list.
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

    /**
     * Appends every received project to carList and builds a fresh adapter over it, while a null
     * or empty list changes nothing. Repeated calls accumulate items: 3 projects and then 2 more
     * leave 5 rows.
     */
    @Override
    public void getProjectList(List<ProjectEntity> projectList) {
        if (projectList != null && projectList.size() > 0) {
            carList.addAll(projectList);
            carAdapter = new ProjectListAdapter(this, carList);
            carListview.setAdapter(carAdapter);

        }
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
