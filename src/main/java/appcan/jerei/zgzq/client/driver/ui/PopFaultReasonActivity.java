/*
 * Lets the user pick a fault reason from a tree fetched by CarPresenter and returns the chosen
 * leaf to the caller. onCreate requests the list, and getFaultReasonList shows the top level. Each
 * tap either descends into the tapped entry's sublist or, for an entry without children, returns
 * it and closes the screen. carList is the list the adapter currently shows, and both steps share
 * it.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.FaultReasonListAdapter;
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

public class PopFaultReasonActivity extends BaseActivity implements CarView {
    TemplateTitleBar bar;
    NoScrollListview carListview;

    CarPresenter carPresenter;
    FaultReasonListAdapter carAdapter;

    /**
     * Replaced by a sublist on each descent together with a fresh adapter, so it stays the same
     * list the adapter shows and tapped positions index the visible rows.
     */
    List<FaultBean1> carList = new ArrayList<FaultBean1>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_faultreason_list);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);

        carPresenter = new CarPresenter(this);
        // Results arrive through getFaultReasonList; until then the list has no adapter, so there
        // are no rows to tap.
        carPresenter.getFaultReasonList();
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // descend into sub-reasons, or return the chosen leaf
                if (carList.get(position).getSublist() != null && carList.get(position).getSublist().size() > 0) {
                    // Example: tapping an entry whose sublist holds three children replaces the
                    // rows with those three, and the next tap indexes into that sublist because
                    // carList and the adapter switch together.
                    carList = carList.get(position).getSublist();
                    carAdapter = new FaultReasonListAdapter(PopFaultReasonActivity.this, carList);
                    carListview.setAdapter(carAdapter);
                } else {
                    // The leaf goes back under the key "en" with result code 1004 on the launching
                    // intent, so the caller's extras return with it; an entry whose sublist is
                    // null or empty counts as a leaf.
                    Intent intent = getIntent();
                    intent.putExtra("en", carList.get(position));
                    setResult(1004, intent);
                    finish();
                }
            }
        });
    }

    /**
     * This and the other empty CarView callbacks do nothing here; the screen acts only on the
     * fault reason list.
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

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {
        // Appends to carList rather than replacing it; a null or empty list attaches no adapter
        // and leaves the screen with no rows.
        if (list != null && list.size() > 0) {
            carList.addAll(list);
            carAdapter = new FaultReasonListAdapter(this, carList);
            carListview.setAdapter(carAdapter);
        }
    }
}
