/*
 * Lists projects fetched by CarPresenter and returns the tapped one to the calling screen.
 * onCreate requests the list and installs the click handler. getProjectList fills carList and
 * attaches the adapter. A tap sends back the carList entry at that position and closes the screen;
 * the list has a single level.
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

public class PopProjectActivity extends BaseActivity implements CarView {
    TemplateTitleBar bar;
    NoScrollListview carListview;

    CarPresenter carPresenter;

    ProjectListAdapter carAdapter;

    /**
     * Shared by the adapter and the click handler, so a tapped position indexes the same entries
     * that are shown; it stays empty until getProjectList adds to it.
     */
    List<ProjectEntity> carList = new ArrayList<ProjectEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_project_list);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);


        carPresenter = new CarPresenter(this);
        // The reply comes back through getProjectList; until then the list has no adapter and
        // nothing to tap.
        carPresenter.getProjectList();
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the project under the key "en" with result code 1005, reusing the
                // launching intent so that its extras go back too.
                Intent intent = getIntent();
                intent.putExtra("en", carList.get(position));
                setResult(1005, intent);
                finish();
            }
        });
    }

    /**
     * This and the other empty CarView callbacks do nothing; the screen acts only on the project
     * list.
     */
    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }
    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {
        // Appends rather than replaces, and a null or empty reply attaches no adapter, so the
        // screen stays blank. Example: a reply of four projects gives four rows, and tapping the
        // third returns carList.get(2).
        if (list != null && list.size() > 0) {
            carList.addAll(list);
            carAdapter = new ProjectListAdapter(PopProjectActivity.this, carList);
            carListview.setAdapter(carAdapter);
        }
    }

    @Override
    public void getCarDetail(MyCarEntity carEntity) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainOil(String token) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel imgModel) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override
    public void verifySuccess(MyCarEntity carEntity) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    /**
     * Empty here, because this screen shows no fault reasons.
     */
    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }
}
