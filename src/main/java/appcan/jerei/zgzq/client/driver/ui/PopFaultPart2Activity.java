/*
 * Lets the user choose second-level fault parts under one first-level part, whose code arrives as
 * the pcode extra. onCreate binds the views and asks CarExpPresenter for the part list for that
 * code plus the vin and car_type extras. The presenter answers through getFaultPartList, which
 * checks earlier picks and shows the list. The search button filters the loaded list by name. The
 * submit button gathers every checked part into part2List and returns it as the list extra with
 * result code 1008. Of the CarExpView callbacks, only getFaultPartList does anything here.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.FaultPartListRecyclerAdapter;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.FaultPart;
import appcan.jerei.zgzq.client.driver.entity.FaultPartQing;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarExpPresenter;
import appcan.jerei.zgzq.client.driver.view.CarExpView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PopFaultPart2Activity extends BaseActivity implements
        CarExpView {

    private String TAG = "PopFaultPart2Activity";

    TemplateTitleBar bar;
    TextView subBtn;

    EditText searchTxt;

    ImageView searchbtn;

    LinearLayout searchLin;

    RecyclerView recyclerView;
    FaultPartListRecyclerAdapter recyclerAdapter;

    CarExpPresenter carPresenter;

    /**
     * Stays null until the presenter callback arrives, and both the search and submit handlers
     * guard against that.
     */
    private List<FaultPart> partList; //二级部位
    /**
     * Result buffer that is rebuilt from the checked entries of partList on each submit.
     */
    private List<FaultPart> part2List = new ArrayList<>();
    /**
     * Second-level parts picked earlier for this pcode and passed in by the caller. It is null
     * when the caller had none to send.
     */
    private List<FaultPart> tempList;

    private String pcode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_faultpart_list);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);

        bar.setTitleText("二级部位");
        // Makes the search row visible. The first-level screen uses the same layout without this
        // call.
        searchLin.setVisibility(View.VISIBLE);
        carPresenter = new CarExpPresenter(this);

        Intent intent = getIntent();
        pcode = intent.getStringExtra("pcode");
        tempList = (List<FaultPart>) intent.getSerializableExtra("tempList");

        // The reply comes back through getFaultPartList, and partList stays null until then.
        carPresenter.getFaultPartList(pcode, getIntent().getStringExtra("vin"), getIntent().getStringExtra("car_type"));

        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPartToList();
                // The result is written into the same Intent that started this screen, so the
                // caller also gets back pcode, vin and car_type alongside list.
                intent.putExtra("list", (Serializable) part2List);
                JRLogUtils.d(TAG,"setOnClickListener part2List:"+new Gson().toJson(part2List));
                setResult(1008, intent);
                finish();
            }
        });


        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = searchTxt.getText().toString();

                // There is nothing to filter before the list has loaded. A blank key leaves
                // whatever list is shown unchanged.
                if (partList == null || partList.isEmpty())
                    return;

                if (StringUtils.isBlank(key))
                    return;

                // Case-sensitive substring match on the name: key "ab" keeps "cab" but not "AB".
                // The filtered list holds the same FaultPart objects as partList, so any check
                // flag set on them is the one addPartToList later reads.
                List<FaultPart> tempList1 = new ArrayList<>();
                for (FaultPart part : partList) {
                    if (part.getName().contains(key))
                        tempList1.add(part);
                }

                // Each search replaces the current adapter with a fresh one, and pcode is passed
                // along as on the first load.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerAdapter = new FaultPartListRecyclerAdapter(PopFaultPart2Activity.this, tempList1, pcode);
                recyclerView.setAdapter(recyclerAdapter);
            }
        });

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarDetail(MyCarEntity entity) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity entity) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getFaultPartList(List<FaultPart> list) {
        // Checks every loaded part whose code equals the code of an earlier pick. With earlier
        // code {B} and loaded codes A, B and C, only B becomes checked. The nested loop makes
        // loaded × earlier comparisons.
        if (tempList != null && !tempList.isEmpty()) {
            for (FaultPart part : list) {
                for (FaultPart part1 : tempList) {
                    if (part.getCode().equals(part1.getCode())) {
                        part.setCheck(true);
                    }
                }
            }
        }

        this.partList = list;

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerAdapter = new FaultPartListRecyclerAdapter(this, partList, pcode);
        recyclerView.setAdapter(recyclerAdapter);

    }

    /**
     * Clears part2List first so repeated calls do not duplicate entries. With no loaded list it
     * returns the buffer empty.
     */
    private void addPartToList(){
        part2List.clear();
        if (partList == null)
            return;
        for(FaultPart part : partList){
            if(part.getCheck()){
                part2List.add(part);
            }
        }
    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel model) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getMoreNearStationList(List<StationEntity> list) {

    }

    @Override
    public void getGasStationList(List<StationEntity> list) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel model) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrain) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity entity) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getCarTrainOil(String fuelConsumption) {

    }

    @Override
    public void getPositionResult(FaultPartQing qing) {

    }

    @Override
    public void getMyAuditCarList(List<MyCarEntity> list) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity myCarEntity) {

    }
}
