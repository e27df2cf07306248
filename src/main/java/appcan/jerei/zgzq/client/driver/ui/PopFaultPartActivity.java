/*
 * Runs the first-level fault part picker and keeps, for each first-level code, the second-level
 * parts chosen on PopFaultPart2Activity. Earlier picks arrive as the partList and partMap extras,
 * and onCreate asks CarExpPresenter for the top-level list with null as the parent code.
 * getFaultPartList checks the earlier picks and wires a row listener: an arrow click opens the
 * second-level screen for that row. That screen's reply lands in onActivityResult, which files the
 * returned list under the row's code in map. Submitting rebuilds partList from the checked rows,
 * empties the map entries of unchecked rows and returns both with result code 1007.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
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

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopFaultPartActivity extends BaseActivity implements
        CarExpView {

    private String TAG = "PopFaultPartActivity";

    TemplateTitleBar bar;
    TextView subBtn;

    RecyclerView recyclerView;
    FaultPartListRecyclerAdapter recyclerAdapter;

    CarExpPresenter carPresenter;
    /**
     * Second-level selections keyed by first-level part code. An unchecked first-level part keeps
     * its key, but its list is emptied.
     */
    private Map<String, List<FaultPart>> map;
    /**
     * Starts as the caller's earlier picks, and listPart refills it in place with the checked
     * rows.
     */
    private List<FaultPart> partList; //一级部位
    private List<FaultPart> dataList;
    /**
     * Code of the row whose arrow was clicked last. onActivityResult uses it to choose the map
     * entry.
     */
    private String pcode = null;
    /**
     * Position of the row clicked last, handed to the adapter when a second-level result comes
     * back.
     */
    private int post = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_faultpart_list);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);

        bar.setTitleText("一级部位");

        Intent intent = getIntent();

        map = (Map<String, List<FaultPart>>) intent.getSerializableExtra("partMap");
        // Missing extras are replaced by empty collections, so later code never has to test them
        // for null.
        if (map == null)
            map = new HashMap<>();

        partList = (List<FaultPart>) intent.getSerializableExtra("partList");
        if (partList == null)
            partList = new ArrayList<>();

        carPresenter = new CarExpPresenter(this);
        carPresenter.getFaultPartList(null, getIntent().getStringExtra("vin"), getIntent().getStringExtra("car_type"));

        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listPart();
                // This is the Intent that launched the screen, so the result keeps any extras it
                // arrived with, while partList and partMap are overwritten.
                Intent intent = getIntent();
                intent.putExtra("partList", (Serializable) partList);
                intent.putExtra("partMap", (Serializable) map);
                setResult(1007, intent);
                finish();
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
        bar.setTitleText("一级部位");

        // partList is never null here, so an empty one simply skips the checking step. A loaded
        // row is checked when its code matches any earlier pick.
        if (!partList.isEmpty()) {
            for (FaultPart part : list) {
                for (FaultPart part1 : partList) {
                    if (part.getCode().equals(part1.getCode())) {
                        part.setCheck(true);
                    }
                }
            }
        }

        // listPart reads the check flags from dataList. Before this callback it is null, so a
        // submit then returns the prior choices unchanged.
        dataList = list;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerAdapter = new FaultPartListRecyclerAdapter(this, dataList, null);
        recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(View view, int position) {
                // Recorded on every row click, not only on arrow clicks.
                post = position;
                FaultPart part = list.get(position);
                if (view.getId() == R.id.arrow) {
                    pcode = part.getCode();
                    Intent intent = new Intent(PopFaultPartActivity.this, PopFaultPart2Activity.class);
                    intent.putExtra("pcode", pcode);
                    intent.putExtra("vin", getIntent().getStringExtra("vin"));
                    intent.putExtra("car_type", getIntent().getStringExtra("car_type"));
                    // tempList is sent only for a code with stored picks. Otherwise the second
                    // screen starts with nothing checked.
                    if(map.containsKey(pcode))
                        intent.putExtra("tempList", (Serializable) map.get(pcode));

                    // onActivityResult matches on request code 1008. The second screen also
                    // returns 1008 as its result code, but only the request code is tested.
                    startActivityForResult(intent, 1008);
                }
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void listPart() {
        if (dataList == null) {
            return;
        }
        // Example: row A checked and row B unchecked, with map {B:[x]}, give partList [A] and map
        // {B:[]}.
        partList.clear();

        for (FaultPart part : dataList) {
            if (part.getCheck()) {
                partList.add(part);
            }else {
                if(map.containsKey(part.getCode())){
                    map.get(part.getCode()).clear();
                }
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
    public void getPositionResult(FaultPartQing faultPartQing) {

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1008) {
            // Leaving the second screen without submitting finishes it with no result Intent, so
            // data is null and the stored picks stay as they were.
            if(data!=null) {
                List<FaultPart> list = (List<FaultPart>) data.getSerializableExtra("list");
                recyclerAdapter.setholder(post);
                // An existing entry is refilled in place rather than replaced, so the list object
                // already held in map stays the same.
                if(map.containsKey(pcode)){
                    map.get(pcode).clear();
                    map.get(pcode).addAll(list);
                }else
                    map.put(pcode, list);
            }
        }
    }
}
