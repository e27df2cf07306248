/*
 * Shows the user's own cars in one list under two tabs: the user's cars and cars under audit.
 * onResume and the tab buttons pick a tab by showing its indicator view, then ask CarPresenter or
 * CarExpPresenter for the matching list. The getMyCarList and getMyAuditCarList callbacks check
 * that indicator before filling the shared carList, so a list for a tab no longer shown is
 * dropped. HomePresenter's isperfect callback stores a flag in MyApplication, and the many empty
 * methods satisfy the CarView, CarExpView and HomeView interfaces without reacting.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.MyAuditCarListAdapter;
import appcan.jerei.zgzq.client.driver.adapter.MyCarListAdapter;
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
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.driver.view.CarExpView;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

//本人的车辆信息

public class MyCarActivity extends BaseActivity implements CarView, CarExpView,HomeView {


    /**
     * Filled by the view injector; the two radio buttons choose the tab, and line1 and line2 are
     * the indicator views whose visibility records which tab is active.
     */
    NoScrollListview carListview;
    TextView addbtn;//绑定
    RadioButton btn1;
    View line1;
    RadioButton btn2;
    View line2;

    CarPresenter carPresenter;

    CarExpPresenter carExpPresenter;

    /**
     * Backing list shared by both adapters: its contents are replaced on each load but the list
     * object never is, and the item click handler reads from it by position.
     */
    List<MyCarEntity> carList = new ArrayList<MyCarEntity>();


    MyCarListAdapter carAdapter;

    MyAuditCarListAdapter auditCarListAdapter;

    HomePresenter homePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycar_list);
        // Must come after setContentView, since injection looks the views up in the inflated
        // layout; the presenters are built afterwards and take this activity as their view.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        homePresenter = new HomePresenter(this);
        carPresenter = new CarPresenter(this);
        carExpPresenter = new CarExpPresenter(this);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume resets to the first tab and reloads it, so the list is fresh after returning
        // from another screen, and the completion flag is requested again.
        btn1.setChecked(true);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        addbtn.setVisibility(View.VISIBLE);
        carPresenter.getMyCarList();
        homePresenter.isPerfect();

    }


    @Override
    public void uploadImageCard(Bitmap bp, AttachmentModel model) {

    }

    @Override
    public void getImgs(List<ImgEntity> Imgs) {

    }

    @Override
    public void getSurImg(List<ImgEntity> Imgs) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> Imgs) {

    }

    @Override
    public void verifySuccess(MyCarEntity carEntity) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> carEntityList) {
        // A reply for the first tab is ignored once the user has switched to the audit tab, which
        // hides line1; otherwise it would overwrite the audit list on screen.
        if (line1.getVisibility() != View.VISIBLE) {
            return;
        }
        carList.clear();
        // A null or empty reply leaves carList empty, so the view is cleared instead of still
        // showing the previous cars.
        if (carEntityList != null && carEntityList.size() > 0) {
            carList.addAll(carEntityList);
        }
        // A new adapter wraps the same carList on each reply, and the click listener is set again
        // here because the audit tab removes it.
        carAdapter = new MyCarListAdapter(MyCarActivity.this, carList);
        carListview.setAdapter(carAdapter);
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCarActivity.this, CarDetailActivity.class);
                // position indexes carList, which is what this adapter displays; the chosen car's
                // id is passed to CarDetailActivity under the key carid.
                intent.putExtra("carid", carList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getMyAuditCarList(List<MyCarEntity> carEntityList) {
        // Same guard as the first tab: the reply is dropped unless line2 is showing, meaning the
        // audit tab is selected.
        if (line2.getVisibility() != View.VISIBLE) {
            return;
        }
        carList.clear();
        if (carEntityList != null && carEntityList.size() > 0) {
            carList.addAll(carEntityList);
        }
        auditCarListAdapter = new MyAuditCarListAdapter(MyCarActivity.this, carList);
        carListview.setAdapter(auditCarListAdapter);
        // Clearing the listener stops taps on audit entries from opening the car detail page left
        // over from the first tab.
        carListview.setOnItemClickListener(null);
    }

    @Override
    public void getCarOwnList(List<MyCarEntity> carEntities) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew entity) {

    }
    @Override
    public void isperfect(IsPerfect isPerfect) {
        // A null reply leaves the MyApplication flag unchanged. Otherwise the flag is 0 when
        // is_show_win is anything but "1", 1 when is_show_win is "1" and is_show_txt is "0", and 2
        // for any other is_show_txt; for example win "1" with txt "5" gives 2.
        if (isPerfect!=null){
            if (isPerfect.getIs_show_win().equals("1")){
                //完善有积分,送的积分
                if (isPerfect.getIs_show_txt().equals("0")){
                    //这是完善有积分弹窗点击
                    MyApplication.setIsperfect(1);
                }else {
                    //这是完善积分,点击跳转详情页面
                    MyApplication.setIsperfect(2);

                }
            }else {
                //没有完善,不用提示
                MyApplication.setIsperfect(0);


            }
        }
    }


    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> commCodes) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> carEntities) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode token) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultBeans) {

    }

    @Override
    public void loadSucc(List<VerifyModel> faultBeans) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel model) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }


    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenForH5Mode) {

    }


    @Override
    public void getStationList(List<StationEntity> stationEntities) {

    }

    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {

    }

    @Override
    public void getCarTrainOil(String result) {

    }

    @Override
    public void getHomeFloat(ImgEntity result) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity myCarEntity) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> newCarEntities) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> newInfomationEntities) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectEntities) {

    }

    @Override
    public void getMoreNearStationList(List<StationEntity> stationModels) {

    }

    @Override
    public void getHighList(List<HighEntity> highEntities) {

    }

    @Override
    public void getPositionResult(FaultPartQing faultBeans) {

    }

    @Override
    public void getFaultPartList(List<FaultPart> faultParts) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getLatLng(SearchAddr addr) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode entity) {
    }

    @Override
    public void getqueryRight(String s) {

    }

    @Override
    public void getGasStationList(List<StationEntity> stationEntities) {

    }

    @Override
    public void getAliOrderInfo(String sign) {
    }


    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> useCarEntities) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> myZntBeans) {
    }

    /**
     * Click target wired by the injector for addbtn, btn1 and btn2; each tab branch sets its
     * indicator views before requesting data, because the callbacks read those indicators to
     * decide whether to accept a reply.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The bind button is only visible on the first tab; the second tab hides it.
            case R.id.addbtn:
                BindCarTools.openBindCarPage(this);
                break;
            case R.id.btn1:
                btn1.setChecked(true);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                addbtn.setVisibility(View.VISIBLE);
                carPresenter.getMyCarList();
                break;
            case R.id.btn2:
               btn2.setChecked(true);
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                addbtn.setVisibility(View.GONE);
                // line2 was made visible just above so that getMyAuditCarList accepts the audit
                // list when it arrives.
                carExpPresenter.getMyAuditCarList();

                break;

        }
    }




}
