/*
 * Fetches service stations of a given type through CarPresenter.getStationList and returns the
 * tapped one to the launching screen, with result code 1002 and the station under the extra "en".
 * onCreate starts location tracking and then requests the list. The presenter delivers it to
 * getStationList, and onDestroy stops the tracking that onCreate started.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.StationPop2ListAdapter;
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
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.List;

public class PopStationActivity extends BaseActivity implements CarView {
    TemplateTitleBar bar;
    NoScrollListview carListview;
    CarPresenter carPresenter;
    List<StationEntity> carList = new ArrayList<>();
    StationPop2ListAdapter carAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_station_list);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        carPresenter = new CarPresenter(this);
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String type = getIntent().getStringExtra("type");

        // The Intent coordinates are used when both are non-empty; for example, lat "36.1" with
        // lng "" falls back to MyLocationListenner. The fallback reads its latitude and longitude
        // at the moment of the call and does not wait for a new fix.
        BaiduMapHelper.startLocation(getApplicationContext());
        if (lat != null && !lat.equals("") && lng != null && !lng.equals("")) {
            carPresenter.getStationList(Double.parseDouble(lat), Double.parseDouble(lng), type);
        } else {
            carPresenter.getStationList(MyLocationListenner.newInstance().latitude, MyLocationListenner.newInstance().longitude, type);
        }
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The launching Intent carries the chosen station back to the caller.
                Intent i = getIntent();//发起时的页面
                i.putExtra("en", carList.get(position));
                setResult(1002, i);
                finish();
            }
        });
    }

    @Override
    public void getStationList(List<StationEntity> result) {
        if (null != result && result.size() > 0) {

            // Results are appended to what is already listed rather than replacing it, and the
            // adapter is rebuilt over the whole list; a null or empty result leaves the display
            // unchanged.
            carList.addAll(result);
            carAdapter = new StationPop2ListAdapter(this, carList);
            carListview.setAdapter(carAdapter);
        }
    }

    /**
     * Only station lists are requested here, so the other CarView callbacks stay empty.
     */
    @Override
    public void uploadImageCard(Bitmap info, AttachmentModel s) {

    }

    @Override
    public void getCarDetail(MyCarEntity list) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> result) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity result) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> result) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> result) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> result) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel result) {

    }

    @Override
    public void verifySuccess(MyCarEntity result) {

    }

    @Override
    public void getCarTrain(CarTrainEntity result) {

    }

    @Override
    public void getCarTrainOil(String result) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity result) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity result) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> result) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> result) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> result) {

    }

    @Override
    public void getLatLng(SearchAddr result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location tracking that onCreate started, so it does not outlive this screen.
        BaiduMapHelper.stopLocation();
    }
}
