/*
 * Shows the user's bound cars and their cars under review as two tabs over one list, each list
 * fetched from its own presenter. Tab selection in onClick drives the loading: onCreate clicks the
 * starting tab named by the showType extra, while pull-to-refresh and each later onResume reload
 * whichever tab is checked. Results come back through the view-interface callbacks. Each of these
 * stops the refresh spinner, refills the shared carList, and builds a new adapter and row-click
 * handler. Unbinding a car reloads the car tab through subSuccess, and most other interface
 * callbacks are left empty.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.MyAuditCarNewListAdapter;
import appcan.jerei.zgzq.client.driver.adapter.MyCarNewListAdapter;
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
import appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarAppealActivity;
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
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Both tabs share one ListView and one backing list (carList). A list result replaces the adapter
 * and the row click handler only while its own tab is checked, so the visible rows belong to that tab.
 */
public class MyCarNewActivity extends BaseActivity implements CarView,CarExpView, HomeView, CommView {

    private String TAG = "MyCarNewActivity";

    ListView carListview;

    RadioButton btn1;

    View line1;
    RadioButton btn2;
    View line2;

    TemplateTitleBar bar;
    SmartRefreshLayout scroll;

    MyCarNewListAdapter carAdapter;
    MyAuditCarNewListAdapter auditCarListAdapter;

    HomePresenter homePresenter;
    CarPresenter carPresenter;
    CarExpPresenter carExpPresenter;
    CommPresenter commPresenter;


    /**
     * Both adapters are given this same list instance. Row clicks read it by position, so it must
     * hold exactly the rows of the adapter currently set on carListview.
     */
    List<MyCarEntity> carList = new ArrayList<>();

    //1:车辆列表    2：审核车辆列表
    private int showType = 1;//默认显示车辆列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycar_new_list);
        // Must come before any use of bar, scroll or the tab buttons, since those fields are null
        // until injection.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);

        homePresenter = new HomePresenter(this);
        carPresenter = new CarPresenter(this);
        carExpPresenter = new CarExpPresenter(this);
        // The presenters must exist before the performClick below, because onClick immediately
        // calls carPresenter or carExpPresenter.
        commPresenter = new CommPresenter(this);


        bar.setMoreImgAction(R.drawable.addicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCarTools.openBindCarPage(MyCarNewActivity.this);
            }
        });

        // The request is chosen from the checked tab. The matching result callback calls
        // finishRefresh to end the pull animation.
        scroll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (btn1.isChecked()) {
                    carPresenter.getMyCarList();
                } else {
                    carExpPresenter.getMyAuditCarList();
                }
            }
        });
        // The extra defaults to 1, and any value other than 2 opens the car tab. For example,
        // showType 3 checks btn1.
        if (getIntent() != null) {
            showType = getIntent().getIntExtra("showType", 1);
        }
        if (showType == 2) {
            // performClick runs the listener attached by the injector, so it goes through onClick,
            // which checks the tab, styles it and starts that tab's first load.
            btn2.performClick();
        } else {
            btn1.performClick();
        }

        // Set after the initial click so that the onResume which follows onCreate does not repeat
        // the load just started.
        isFisrtOnResume = true;
        // Sends a fixed code through commPresenter. Nothing else on this screen reads its result.
        commPresenter.submsgdian("105004");

    }

    /**
     * True only between onCreate and the first onResume; onResume clears it.
     */
    private boolean isFisrtOnResume = false;

    /**
     * Every resume after the first reloads the checked tab, so changes made on pages opened from
     * here show up on return. Text size and typeface are reapplied, but the indicator lines are
     * left as they are.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFisrtOnResume) {
            isFisrtOnResume = false;
        } else {
            if (btn1.isChecked()) {
                carPresenter.getMyCarList();
                btn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                btn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                btn1.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                btn2.setTypeface(null, Typeface.NORMAL);
            } else {
                btn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                btn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                btn1.setTypeface(null, Typeface.NORMAL);
                btn2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                carExpPresenter.getMyAuditCarList();
            }
        }
    }

    /**
     * Reached through the injector's debounced listeners on btn1 and btn2; any other id does
     * nothing. The checked tab gets 16 dip medium text and a visible indicator line, the other
     * gets 14 dip normal text and a hidden line, and then the matching list is requested.
     */
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn1:
                btn1.setChecked(true);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                btn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                btn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                btn1.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                btn2.setTypeface(null, Typeface.NORMAL);
                carPresenter.getMyCarList();
                break;
            case R.id.btn2:
                btn2.setChecked(true);
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                btn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                btn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                btn1.setTypeface(null, Typeface.NORMAL);
                btn2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                carExpPresenter.getMyAuditCarList();
                break;
        }
    }

    /**
     * finishRefresh and the CarManager update run before the tab check, so the spinner stops and
     * the current car list is stored even when the review tab is showing and the rows are
     * discarded.
     */
    @Override
    public void getMyCarList(List<MyCarEntity> list) {
        scroll.finishRefresh();
        CarManager.getInstance().setCurrentCar(list);
        if (!btn1.isChecked()) {
            return;
        }
        // A null or empty result still clears carList and installs a new adapter, so stale rows
        // from either tab are removed.
        carList.clear();
        if (list != null && list.size() > 0) {
            carList.addAll(list);
        }
        // A new adapter is built on every result, and the unbind and row-click listeners are
        // attached again along with it.
        carAdapter = new MyCarNewListAdapter(this, carList, commPresenter);
        carAdapter.setUnbindCarClickListener(new MyCarNewListAdapter.UnbindCarClickListener() {
            @Override
            public void onClickUnbindListener(final MyCarEntity entity) {
                // The final false argument is passed through to showAlertDialog; the cancel
                // handler does nothing.
                showAlertDialog("温馨提示", "确定要解绑车辆", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String carId = String.valueOf(entity.getId());
                        if (carId == null || carId.equals("")) {
                            showMessage("车辆id为空不能操作");
                            return;
                        }
                        // On success subSuccess runs, which shows a message and reloads the car
                        // list.
                        carPresenter.unbindCar(carId);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false);
            }
        });
        carListview.setAdapter(carAdapter);
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCarNewActivity.this, CarDetailActivity.class);
                // position indexes carList directly. The car id is passed as a string by
                // concatenating it with an empty string.
                intent.putExtra("vin", carList.get(position).getCarVin());
                intent.putExtra("carid", "" + carList.get(position).getId());
                startActivity(intent);
            }
        });
    }



    /**
     * Required by one of the implemented view interfaces; this screen does nothing with high
     * entities.
     */
    @Override
    public void getHighList(List<HighEntity> list) {

    }

    /**
     * Reloads the car tab only. If the review tab is checked, getMyCarList ignores the result
     * apart from stopping the refresh and updating CarManager.
     */
    @Override
    public void subSuccess() {
        showMessage("解绑成功");
        carPresenter.getMyCarList();
    }

    @Override
    public void getHisVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> list) {


    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> list) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> list) {

    }


    @Override
    public void getLatLng(SearchAddr addr) {

    }

    @Override
    public void getHomeFloat(ImgEntity entity) {

    }

    @Override
    public void getSurImg(List<ImgEntity> list) {

    }



    @Override
    public void getCarNoDetail(AttachmentModel addr) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> saleDeptCarEntities) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity entity) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> entities) {

    }

    @Override
    public void loadSucc(List<VerifyModel> tipList) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode sp) {


    }

    @Override
    public void getqueryRight(String data) {

    }

    @Override
    public void verifySuccess(MyCarEntity entity) {

    }

    @Override
    public void getStationList(List<StationEntity> entityList) {

    }
    @Override
    public void getFaultReasonList(List<FaultBean1> entityList) {
    }

    @Override
    public void getFaultPartList(List<FaultPart> entityList) {
    }

    @Override
    public void getzhinengtong(List<MyZntBean> mylist) {
    }

    @Override
    public void getImgs(List<ImgEntity> list) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> newInfomationList) {

    }

    /**
     * Empty, so a failed load neither stops the refresh animation nor shows a message here.
     */
    @Override
    public void loadFail() {

    }

    @Override
    public void showShare(ShareEntity entityShare) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> list) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew newList) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getUsertoken(UserTokenMode ut) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode mode) {

    }

    @Override
    public void getOrderInfo(PayInfo StringOrderInfo) {

    }

    @Override
    public void getAliOrderInfo(String data) {

    }

    @Override
    public void getGasStationList(List<StationEntity> entityList) {

    }

    @Override
    public void getMoreNearStationList(List<StationEntity> entityList) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel brandModel) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity entity) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode ut) {

    }
    @Override
    public void getCarTrainDate(CarTrainEntity entity) {

    }

    @Override
    public void getCarDetail(MyCarEntity entity) {

    }

    @Override
    public void getCarTrain(CarTrainEntity entity) {

    }
    @Override
    public void getCarTrainOil(String car_oil_length) {

    }

    /**
     * Mirrors getMyCarList, but CarManager is not updated and the result is dropped whenever btn1
     * is checked.
     */
    @Override
    public void getMyAuditCarList(List<appcan.jerei.zgzq.client.driver.entity.MyCarEntity> carEntityList) {
        scroll.finishRefresh();
        if (btn1.isChecked()) {
            return;
        }
        carList.clear();
        if (carEntityList != null && carEntityList.size() > 0) {
            carList.addAll(carEntityList);
        }
        // The review adapter takes no presenter and sets no unbind listener, so rows here cannot
        // be unbound.
        auditCarListAdapter = new MyAuditCarNewListAdapter(MyCarNewActivity.this, carList);
        carListview.setAdapter(auditCarListAdapter);
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                appcan.jerei.zgzq.client.driver.entity.MyCarEntity carEntity = carList.get(position);
                // Only status -1 opens the appeal page, carrying the car id and nickname. Status 2
                // and every other value make a row click do nothing.
                if (carEntity.getCheckStatus() == 2) {
                    //审核完成
                } else if (carEntity.getCheckStatus() == -1) {
                    //审核未通过
                    Intent intent = new Intent(MyCarNewActivity.this, BindNewCarAppealActivity.class);
                    intent.putExtra("carId", carEntity.getId());
                    intent.putExtra("carNickName", carEntity.getCarNickname());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Maps the two flags to a value stored in MyApplication. For example, is_show_win "1" with
     * is_show_txt "0" gives 1, is_show_win "1" with any other is_show_txt gives 2, and any
     * is_show_win other than "1" gives 0. A null result leaves the stored value unchanged.
     */
    @Override
    public void isperfect(IsPerfect isPerfect) {
        if (isPerfect == null) {
            return;
        }
        if (isPerfect.getIs_show_win().equals("1")) {
            if (isPerfect.getIs_show_txt().equals("0")) {
                MyApplication.setIsperfect(1);
            } else {
                MyApplication.setIsperfect(2);
            }
        } else {
            MyApplication.setIsperfect(0);
        }
    }

    /**
     * Required by an implemented view interface and does nothing on this screen.
     */
    @Override
    public void getPositionResult(FaultPartQing mResult) {

    }
}
