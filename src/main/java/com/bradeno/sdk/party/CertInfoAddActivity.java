/*
 * Hosts one certificate-editing fragment, chosen by the "fragment" intent extra, and routes the
 * fragments' completion callbacks to the next step. It takes the auth info from the "entity"
 * extra, or fetches it and shows a retry view if that fails. The check callbacks record unverified
 * parts in two shared flags. They then finish, show the vehicle fragment, or refetch the auth info
 * before finishing.
 */
package com.bradeno.sdk.party;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.party.service.PartyService;
import com.bradeno.sdk.party.entity.PartyAuthInfo;
import com.bradeno.sdk.party.entity.PartyAuthInfoEntity;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.bradeno.sdk.party.utils.PartyAuthNavigator;
import com.bradeno.sdk.party.utils.PartyConfig;
import com.bradeno.sdk.party.view.PartyEmptyView;
import com.bradeno.sdk.trade.base.BaseActivity;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 修改证件信息
 */
public class CertInfoAddActivity extends BaseActivity {
  /**
   * Defaults to 1874 when the intent has no "fragment" extra; showFragment and the vehicle
   * callbacks branch on this value.
   */
  private int fragmentType = 1874;
  private PartyAuthInfo authInfo;

  /**
   * Set by the check callbacks to the negation of the selection; onDriverChecked and
   * onTruckChecked finish directly only when both flags are false.
   */
  private boolean vehicleUnverified=false,driverUnverified=false;

  private PartyEmptyView emptyView;
  public interface ActivityResultListener{
      void onActivityResult(int requestCode, int resultCode, Intent data);
  }
  private ActivityResultListener resultListener=null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(EUExUtil.getResLayoutID("party_fragment_container"));
    emptyView = (PartyEmptyView) findViewById(EUExUtil.getResIdID("party_empty_layout"));
    getWindow().getDecorView().setBackgroundColor(getResources().getColor(EUExUtil.getResColorID("color_bg")));

    AuthInfoCache.setCacheEnabled(true);
    AuthInfoCache.setCacheReset(true);

    fragmentType = getIntent().getIntExtra("fragment", 1874);

    Bundle extras = getIntent().getExtras();
    // If the extras bundle is missing, authInfo stays null, which makes loadAuthInfo fetch it.
    authInfo = extras != null ? (PartyAuthInfo) extras.get("entity") : null;
    loadAuthInfo();
  }

  private void loadAuthInfo(){
    if(authInfo != null) {//避免重复初始化
      showFragment();
    }else {
      // The fetch runs asynchronously; on success the empty view is hidden and the returned
      // entity's data becomes authInfo before the fragment is shown.
      PartyService.getInstance().getAuthInfo(new BusinessHandler(this) {
        @Override
        public void onSuccess(Object data) {
          emptyView.setVisibility(View.GONE);

          PartyAuthInfoEntity infoEntity = (PartyAuthInfoEntity) data;
          authInfo = infoEntity.getData();
          showFragment();
        }

        @Override
        public void onException(int errCode, String errMsg) {
          showToast(errMsg);

          emptyView.setVisibility(View.VISIBLE);
          // Passes whether the error code is 1002, plus a retry listener that calls loadAuthInfo
          // again; the retry fetches anew because authInfo is still null.
          emptyView.setNetworkStatus((errCode == 1002), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              loadAuthInfo();
            }
          });
        }
      });
    }
  }

  private void showFragment() {
    // The fetch can complete after the activity has started finishing, and in that case no
    // fragment is added.
    if(isFinishing()) {
      return;
    }

    // Each branch passes authInfo as the "entity" argument. A value of 35 selects the vehicle
    // fragment, 36 the driver fragment, and 33, 1874 or any other value the auth info fragment.
    if (33 == fragmentType) {
      BaseFragment authInfoFragment = new AuthInfoFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("entity",authInfo);
      authInfoFragment.setArguments(bundle);
      // isDestroyed exists only from API 17, so older versions skip that check.
      // commitAllowingStateLoss lets the commit go through even if state was already saved before
      // the async result arrived.
      if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
        getSupportFragmentManager().beginTransaction().replace(EUExUtil.getResIdID("fragment_container"), authInfoFragment).commitAllowingStateLoss();
      }
    } else if (35 == fragmentType) {
      VehicleCertFragment vehicleCertFragment = new VehicleCertFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("entity", authInfo);
      vehicleCertFragment.setArguments(bundle);
      if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
        getSupportFragmentManager().beginTransaction().replace(EUExUtil.getResIdID("fragment_container"), vehicleCertFragment).commitAllowingStateLoss();
      }
    } else if (36 == fragmentType) {
      DriverCertFragment driverCertFragment = new DriverCertFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("entity", authInfo);
      driverCertFragment.setArguments(bundle);
      if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
        getSupportFragmentManager().beginTransaction().replace(EUExUtil.getResIdID("fragment_container"), driverCertFragment).commitAllowingStateLoss();
      }
    }else if (1874 == fragmentType) {
      BaseFragment authInfoFragment = new AuthInfoFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("entity",authInfo);
      authInfoFragment.setArguments(bundle);
      if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
        getSupportFragmentManager().beginTransaction().replace(EUExUtil.getResIdID("fragment_container"), authInfoFragment).commitAllowingStateLoss();
      }
    }
    else{
      BaseFragment authInfoFragment = new AuthInfoFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("entity",authInfo);
      authInfoFragment.setArguments(bundle);
      if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
        getSupportFragmentManager().beginTransaction().replace(EUExUtil.getResIdID("fragment_container"), authInfoFragment).commitAllowingStateLoss();
      }
    }
  }


  /**
   * Example: with the default type 1874 and the box unchecked, vehicleUnverified becomes true and
   * showNextPage decides what follows. With type 35, an unchecked box runs submitAndFinish and a
   * checked box finishes at once.
   */
  public void onVehicleChecked(boolean isCheckSelected) {
    vehicleUnverified=!isCheckSelected;
    if(1874==fragmentType){
      showNextPage();
    }else{
      if(!vehicleUnverified){//信息完整，直接返回
        finish();
      }else {
        submitAndFinish();
      }
    }
  }

  /**
   * Follows the same flow as onVehicleChecked and writes the same vehicleUnverified flag.
   */
  public void onPlateChecked(boolean isCheckSelected) {
    vehicleUnverified=!isCheckSelected;
    if(1874==fragmentType){
      showNextPage();
    }else{
      if(!vehicleUnverified){//信息完整，直接返回
        finish();
      }else {
        submitAndFinish();
      }
    }
  }
  /**
   * If needsDrivingLicense is true and authInfo is null or either vehicle card flag is "1", the
   * vehicle fragment replaces the current one. Otherwise vehicleUnverified decides between
   * finishing and submitAndFinish.
   */
  private void showNextPage() {
    if(needsDrivingLicense()){
      if(authInfo==null||"1".equals(authInfo.getVehiclecardinfocanupdate())||"1".equals(authInfo.getVehiclecardpiccanupdate())) {//需要认证信息或者照片
        VehicleCertFragment vehicleCertFragment = new VehicleCertFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", authInfo);
        vehicleCertFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(EUExUtil.getResIdID("fragment_container"), vehicleCertFragment).commitAllowingStateLoss();
      }
      else if(!vehicleUnverified){//信息完整，直接返回
        finish();
      }else {
        submitAndFinish();
      }
    }
    else if(!vehicleUnverified){//信息完整，直接返回
      finish();
    }else {//不需要上传行驶证
      submitAndFinish();
    }
  }

  /**
   * Returns true only when the navigator is not blocked and PartyConfig.authTypes contains
   * "xszrz"; a null or empty array gives false.
   */
  private boolean needsDrivingLicense() {
    if(PartyAuthNavigator.isBlocked() || PartyConfig.authTypes == null || PartyConfig.authTypes.length <= 0)
      return false;
    String[] types;
    types = PartyConfig.authTypes;
    for (String type : types) {
      if("xszrz".equals(type)){
        return true;
      }
    }
    return false;
  }

  /**
   * Refetches the auth info and finishes on either outcome, so the activity closes even when the
   * request fails.
   */
  private void submitAndFinish(){
    PartyService.getInstance().getAuthInfo(new BusinessHandler(this) {
      @Override
      public void onSuccess(Object data) {
        finish();
      }

      @Override
      public void onException(int errorCode, String errorMsg) {
        finish();
      }
    });
  }

  /**
   * 驾驶证信息更新成功回调，结束界面
   */
  public void onDriverChecked(boolean isCheckSelected) {
    // Example: a checked box here after an unchecked vehicle step leaves vehicleUnverified true,
    // so the flow still goes through submitAndFinish.
    driverUnverified=!isCheckSelected;
    if(!driverUnverified&&!vehicleUnverified){//信息完整，直接返回
      finish();
    }else {
      submitAndFinish();
    }
  }

  /**
   * 行驶证信息更新成功回调，结束界面
   */
  public void onTruckChecked(boolean isCheckSelected) {
    // Writes driverUnverified just as onDriverChecked does, so both callbacks share one flag and
    // the same finish rule.
    driverUnverified=!isCheckSelected;
    if(!driverUnverified&&!vehicleUnverified){//信息完整，直接返回
      finish();
    }else {
      submitAndFinish();
    }
  }

  @Override
  protected void initData() {
    super.initData();
  }

  @Override
  protected void initView() {
    super.initView();
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // With a listener registered, the result goes only to the listener and the superclass
      // handling is skipped; with no listener, the default handling runs.
      if(resultListener!=null) {
          resultListener.onActivityResult(requestCode, resultCode, data);
      }else{
          super.onActivityResult(requestCode, resultCode, data);
      }
  }

  public void setActivityResultListener(ActivityResultListener listener){
      this.resultListener=listener;
  }
}
