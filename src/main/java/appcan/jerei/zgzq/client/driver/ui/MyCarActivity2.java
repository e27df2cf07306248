/*
 * Shows the user's cars in two tabs: the bound-car list, with an add button and rows that open a
 * web detail page, and a list from the audit presenter whose rows have no tap action. The
 * radio-button handlers and onResume switch the underline views and ask the matching presenter for
 * data. The presenter later calls back getMyCarList or getMyAuditCarList, which check the visible
 * underline to decide whether the result still belongs on screen. onResume also asks HomePresenter
 * whether the profile is complete, and isperfect stores the answer in MyApplication. Of the many
 * view callbacks, only those three act on their data.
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
import appcan.jerei.zgzq.client.me.ui.WebActivity2;

import butterknife.ButterKnife;

import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆列表新版
 */
public class MyCarActivity2 extends BaseActivity implements CarView, CarExpView, HomeView {
	/**
	 * Set by the generated view injector during ButterKnife.inject; null before that and after
	 * reset.
	 */
	NoScrollListview carListview;
	TextView addbtn;
	RadioButton btn1;
	View line1;
	RadioButton btn2;
	View line2;

	/**
	 * A fresh adapter is built on every list callback, and both adapters read the shared carList.
	 */
	MyCarListAdapter carAdapter;
	MyAuditCarListAdapter auditCarListAdapter;
	/**
	 * Both tabs share this list. Each list callback clears and refills it only while its tab is
	 * selected, so it holds the selected tab's latest list.
	 */
	List<MyCarEntity> carList = new ArrayList<>();

	CarPresenter carPresenter;
	CarExpPresenter carExpPresenter;
	HomePresenter homePresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycar_list2);
		// Must follow setContentView, because injection looks the views up in the layout that call
		// inflates.
		ButterKnife.inject(this);

		MyApplication.activityList.add(this);
		// Each presenter gets this activity as its view, so its results come back through the
		// callback methods below.
		homePresenter=new HomePresenter(this);
		carPresenter = new CarPresenter(this);
		carExpPresenter = new CarExpPresenter(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume reopens the first tab and requests its list again, so returning from
		// another screen, such as the bind page, always lands on a freshly requested bound-car
		// list.
		btn1.setChecked(true);
		line1.setVisibility(View.VISIBLE);
		line2.setVisibility(View.GONE);
		addbtn.setVisibility(View.VISIBLE);
		carPresenter.getMyCarList();
		homePresenter.isPerfect();
	}

	/**
	 * Handles clicks forwarded from the injector's listeners. Tab clicks set the underlines before
	 * requesting data, because the list callbacks later compare them to discard results meant for
	 * the other tab.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.addbtn:
			BindCarTools.openBindCarPage(MyCarActivity2.this);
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
			carExpPresenter.getMyAuditCarList();
			break;
		default:
			break;
		}
	}


    @Override
    public void getMyCarList(List<MyCarEntity> list) {
		// line1 is visible only while the first tab is selected. If the user switched to the audit
		// tab before this reply came, the reply is dropped so it cannot overwrite the audit list
		// in carList.
		if (line1.getVisibility() != View.VISIBLE) return;
		this.carList.clear();
        // A null or empty reply leaves carList empty, so the list shows no rows instead of stale
        // ones.
        if(list!=null && list.size()>0)
        carList.addAll(list);
        carAdapter = new MyCarListAdapter(MyCarActivity2.this, carList);
        carListview.setAdapter(carAdapter);
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
									long id) {
				Intent in=new Intent(MyCarActivity2.this, WebActivity2.class);
				// position indexes carList, the list behind this adapter. For a car with id 42,
				// the page opens at the front H5 base plus nativeuse/znt/car_detail.jsp?car_id=42.
				in.putExtra("url",SystemConfig.getFullUrlFrontH5()+"nativeuse/znt/car_detail.jsp?car_id="+carList.get(position).getId());
				startActivity(in);
			}
		});
    }

    /**
     * getCarOwnList through getUseCarList, like most callbacks of the three view interfaces, are
     * left empty; this screen ignores that data.
     */
    @Override
    public void getCarOwnList(List<MyCarEntity> list) {}

    @Override
    public void getCarDetail(MyCarEntity car) {}

    @Override
    public void getHisVIdeoList(List<VideoItem> mDatas) {}

    @Override
    public void getHomeFloat(ImgEntity imgEntity) {}

    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntityNew) {}

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {}

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {}

    @Override
    public void getCarTrainOil(String str) {}

    @Override
    public void getHighList(List<HighEntity> entities) {}

    @Override
    public void verifySuccess(MyCarEntity car) {}

    @Override
    public void getPositionResult(FaultPartQing f) {
    }

    @Override
    public void getLatLng(SearchAddr address) {

    }

    @Override
    public void getMoreNearStationList(List<StationEntity> data) {

    }

    @Override
    public void getStationList(List<StationEntity> data) {

    }


    @Override
    public void getCarAuditDetail(CarAuditEntity carAnditEntity) {
    }

    @Override
    public void getGasStationList(List<StationEntity> data) {
    }

    @Override
    public void getRepairCardDetail(RepairCardEntity data) {
    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getVideoDetail(VideoModel data) {
    }

    @Override
    public void getUseCarList(List<UseCarEntity> list) {
    }

    @Override
    public void getMyAuditCarList(List<MyCarEntity> list) {
		// Mirrors the check in getMyCarList: replies that arrive after switching back to the first
		// tab are ignored.
		if (line2.getVisibility() != View.VISIBLE) return;
		this.carList.clear();
        if(list!=null && list.size()>0)
        carList.addAll(list);
		auditCarListAdapter= new MyAuditCarListAdapter(MyCarActivity2.this, carList);
        carListview.setAdapter(auditCarListAdapter);
        // Removes the detail-page listener the first tab may have set, so audit rows do nothing
        // when tapped.
        carListview.setOnItemClickListener(null);
    }

	@Override
	public void getNewInfomationList(List<NewInfomationEntity> list) {

	}

	@Override
	public void getCarNoDetail(AttachmentModel attachmentModel) {}

	@Override
	public void getNewCarList(List<NewCarEntity> list) {

	}

	@Override
	public void getUsertoken(UserTokenMode userTokenMode) {

	}

	@Override
	public void getVIdeoList(List<VideoItem> data) {

	}

	@Override
	public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

	}

	@Override
	public void subSuccess() {

	}

	@Override
	public void getImgs(List<ImgEntity> list) {

	}

	@Override
	public void getAliOrderInfo(String s) {

	}

	/**
	 * Turns the reply into a code kept in MyApplication. is_show_win "1" with is_show_txt "0"
	 * gives 1, is_show_win "1" with any other text gives 2, and any other is_show_win gives 0. A
	 * null reply leaves the stored code unchanged.
	 */
	@Override
	public void isperfect(IsPerfect o) {
		if (o!=null) {
			if (o.getIs_show_win().equals("1")){
				if (o.getIs_show_txt().equals("0")) {//"0需要完善门户信息"    1完善证件
					MyApplication.setIsperfect(1);
				}else{
					MyApplication.setIsperfect(2);
				}
			}else {
				MyApplication.setIsperfect(0);
			}
		}
	}

	@Override
	public void getFittingsUserToken(FittingsUserTokenMode userTokenMode) {

	}

	@Override
	public void getUsertokenH5(UserTokenForH5Mode userTokenMode) {
	}

	@Override
	public void getqueryRight(String b) {

	}

	@Override
	public void getzhinengtong(List<MyZntBean> o) {

	}

	@Override
	public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

	}

	/**
	 * loadSucc and loadFail, like the remaining callbacks down to the end, change nothing on
	 * screen.
	 */
	@Override
	public void loadSucc(List<VerifyModel> verifyModels) {

	}

	@Override
	public void loadFail() {

	}

	@Override
	public void showShare(ShareEntity share) {

	}

	@Override
	public void getSpinnerCode(List<CommCode> codes) {

	}

	@Override
	public void getFaultReasonList(List<FaultBean1> data) {

	}

	@Override
	public void getFaultPartList(List<FaultPart> parts) {
	}

	@Override
	public void getSurImg(List<ImgEntity> list) {

	}

	@Override
	public void getExhibitionList(List<ImgEntity> list) {

	}

	@Override
	public void getProjectList(List<ProjectEntity> data) {

	}

	@Override
	public void getBrandNameList(List<SaleDeptCarEntity> data) {

	}
}
