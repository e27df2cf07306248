/*
 * Shows the unload-completion screen for one waybill. It fetches the waybill detail and, only when
 * the trade status is "成交" and the numeric status is below 80, fills in origin and destination and
 * starts two requests in parallel: a geocode of the destination address and a way-point query. The
 * way-point result goes to continueAfterCheck, which loads the driver's route points, and
 * drawRouteOverlays then puts markers and the route on the map. routePoints, routeCode,
 * hasWayPoint, midLatLng and currentLocation are written by these callbacks and read while
 * drawing. The submit button posts the unload and closes the screen with RESULT_OK.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.baselib.utils.NetworkUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.lbs.map.search.GeoCoder;
import com.bradeno.sdk.lbs.map.helper.MapInitializer;
import com.bradeno.sdk.lbs.map.entity.SimpleOverlay;
import com.bradeno.sdk.lbs.map.gpsapi.GpsLocationManager;
import com.bradeno.sdk.lbs.map.listener.GeoCodeListener;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.base.TradeTracker;
import com.bradeno.sdk.trade.logic.ShipmentApi;
import com.bradeno.sdk.trade.manager.WaybillApi;
import com.bradeno.sdk.trade.model.entity.DriverRouter;
import com.bradeno.sdk.trade.model.entity.ReturnGoodsMsg;
import com.bradeno.sdk.trade.model.entity.WaybillDetailEntity;
import com.bradeno.sdk.trade.model.entity.TradeUserInfo;
import com.bradeno.sdk.trade.utils.TradeStringUtils;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJProgressDialog;
import com.bradeno.view.LJTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 完成卸货页面
 */
public class FinishGoodsActivity extends BaseActivity implements View.OnClickListener {

    private MapView mapView;
    private LJTitleBar titleBar;
    private SimpleDraweeView partyIconView;
    private TextView realNameView;
    private TextView fromCityView, fromAreaView;
    private TextView toCityView, toAreaView;
    private RatingBar ratingBar;
    private EditText inputEditText;
    private Button submitButton;
    private LinearLayout bodyLayout;
    private LinearLayout animationLayout;

    /**
     * Points from every getRoutePoints response are appended here and the list is never cleared;
     * drawRouteOverlays may also append currentLocation before it draws the route.
     */
    private List<LatLng> routePoints = new ArrayList<LatLng>();

    private String fromProvince = "";//始发地
    private String fromCity = "";
    private String fromRegion = "";
    private String toProvince = "";//目的地
    private String toCity = "";
    private String toRegion = "";
    private String takeDate = "";
    private String realName = "";
    /**
     * Both addresses start empty and fillWaybillDetail appends only the non-empty province, city
     * and region parts to them.
     */
    private String fromAddress = "";
    private String toAddress = "";


    private String tradeNumber;
    private String tradeId;

    private String fromPartyId = "";
    /**
     * Stays "" unless getWayPoints succeeds with a non-null result; continueAfterCheck decides
     * which argument to pass to loadRoutePoints from this value.
     */
    private String routeCode = "";
    /**
     * Set only by a successful geocode of toAddress. drawRouteOverlays reads whatever value it
     * holds when the route points arrive, which may still be null.
     */
    private LatLng midLatLng;
    /**
     * Built from the stored "baidu_latlng" string; stays null when that string is missing or
     * parses to zero.
     */
    private LatLng currentLocation;
    private MapInitializer mapManager;
    /**
     * Decides whether the no-destination prompt is shown and which point gets the zhongdian marker
     * and the map centre.
     */
    private boolean hasWayPoint = false;
    /**
     * Cancelling the dialog only dismisses it. Nothing in this class stops the pending request, so
     * its callback still runs and dismisses the dialog again.
     */
    private LJProgressDialog.OnProgressDialogListener progressListener = new LJProgressDialog.OnProgressDialogListener() {
        @Override
        public void onCancelled() {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData starts network requests whose callbacks draw through mapManager, and mapManager
        // is only built later, in initListener.
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_finish_goods"));
        initTitle();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findView(EUExUtil.getResIdID("finish_goods_title"));
        titleBar.setTitle("完成卸货");
        titleBar.setRightText("联系客服");
        titleBar.setRightTextVisibility(true);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeUtils.contactService(FinishGoodsActivity.this);
            }
        });

    }


    @Override
    protected void initView() {
        mapView = (MapView) findView(EUExUtil.getResIdID("map"));
        partyIconView = (SimpleDraweeView) findView(EUExUtil.getResIdID("partyicon"));
        realNameView = (TextView) findView(EUExUtil.getResIdID("tv_realname"));
        ratingBar = (RatingBar) findView(EUExUtil.getResIdID("ratingbar_score"));
        inputEditText = (EditText) findView(EUExUtil.getResIdID("et_input"));
        submitButton = (Button) findView(EUExUtil.getResIdID("btn_submit"));
        bodyLayout = (LinearLayout) findView(EUExUtil.getResIdID("ll_body"));
        animationLayout = (LinearLayout) findView(EUExUtil.getResIdID("ll_anmation_height"));
        fromCityView = (TextView) findView(EUExUtil.getResIdID("tv_from_city"));
        fromAreaView = (TextView) findView(EUExUtil.getResIdID("tv_from_area"));
        toCityView = (TextView) findView(EUExUtil.getResIdID("tv_to_city"));
        toAreaView = (TextView) findView(EUExUtil.getResIdID("tv_to_area"));
    }

    @Override
    protected void initData() {
        //获取运单ID和运单Number
        tradeId = getIntent().getStringExtra("tradeid");
        // Either extra may be null; both are passed unchanged to getWaybillDetail and later to
        // submitUnloadGoods.
        tradeNumber = getIntent().getStringExtra("tradenumber");
        //请求运单详情数据
        loadWaybillDetail(tradeId, tradeNumber);
        // loadCurrentLocation reads the stored "baidu_latlng" string, not any result of this call.
        GpsLocationManager.getInstance().start();
        //当前位置
        loadCurrentLocation();
    }

    //当前位置
    private void loadCurrentLocation() {
        // The stored value is split on "-" into latitude then longitude; for example "30.5-114.3"
        // gives lat 30.5 and lng 114.3.
        String baiduLatlng = SaveDataGlobal.getString("baidu_latlng", null);
        double currentLat = 0;
        double currentLng = 0;
        String[] loc = {"", ""};
        if (baiduLatlng != null) {
            loc = baiduLatlng.split("-");
            currentLat = AppUtil.strToDouble(loc[0]);
            currentLng = AppUtil.strToDouble(loc[1]);
        }

        // A zero in either coordinate counts as no location, and currentLocation then keeps
        // whatever value it already had.
        if (currentLat != 0 && currentLng != 0) {
            currentLocation = new LatLng(currentLat, currentLng);
        }

    }

    @Override
    protected void initListener() {
        submitButton.setOnClickListener(this);
        // The map helper is built from mapView here and released in onDestroy.
        mapManager = new MapInitializer.Builder(mapView).build();
        // Returning true consumes every touch on bodyLayout, so those events go no further.
        bodyLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //当前位置
        String baiduLatlng = SaveDataGlobal.getString("baidu_latlng", null);
        double currentLat = 0;
        double currentLng = 0;
        if (baiduLatlng != null) {
            String[] loc = baiduLatlng.split("-");
            currentLat = AppUtil.strToDouble(loc[0]);
            currentLng = AppUtil.strToDouble(loc[1]);
        }

        if (currentLat != 0 && currentLng != 0) {
            currentLocation = new LatLng(currentLat, currentLng);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The clicked view's id is compared against the resource id looked up by name.
        if (EUExUtil.getResIdID("btn_submit") == id) {
            // 提交
            onEvent("unload", "完成卸货");
            // This start is ended by trackEnd in both submitUnload callbacks.
            TradeTracker.trackStart("trade_finish_unload");
            submitUnload();
        }
    }


    /**
     * 提示未到目的地
     */
    private void promptUndestination() {
        onEvent("unDestination", "未到目的地");
        // "继续" is given no listener. The "取消" listener finishes the activity without setting a
        // result.
        showAlertDialog(null, getResources().getString(EUExUtil.getResStringID("finish_unload_continue")), "继续", null, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper that wraps mapView is released while the view still exists, and the view is
        // destroyed after that.
        mapManager.release();
        mapView.onDestroy();
        mapView = null;
    }

    /**
     * 根据提货时间和线路编码加载司机轨迹点
     */
    private void loadRoutePoints(String takeDate, String routeCode) {
        // This check runs before the dialog appears, so an offline device gets only a toast.
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            showToast(getString(EUExUtil.getResStringID("network_error")));
            return;
        }
        showProgressDialog("加载数据中", progressListener);
        // The progress dialog is closed again when this check returns.
        if (TextUtils.isEmpty(takeDate) || TextUtils.isEmpty(routeCode)) {
            dismissProgressDialog();
            return;
        }
        // A successful result is treated as a list of DriverRouter, one route point per entry.
        ShipmentApi.getInstance().getRoutePoints(takeDate, routeCode, new BusinessHandler(this) {

            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                if (result != null) {
                    List<DriverRouter> resultList = (List<DriverRouter>) result;
                    if (resultList != null && resultList.size() > 0) {
                        for (DriverRouter dr : resultList) {
                            String latitude = dr.getLatitude();
                            String longitude = dr.getLongitude();
                            // Entries with an empty latitude or longitude are skipped. The others
                            // are parsed with AppUtil.strToDouble and added to routePoints.
                            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                double lat = AppUtil.strToDouble(latitude);
                                double lng = AppUtil.strToDouble(longitude);
                                LatLng latlng = new LatLng(lat, lng);
                                routePoints.add(latlng);
                            }
                        }
                    }
                }
                // Drawing runs even for a null or empty result; in that case drawRouteOverlays
                // shows only the current-location and midLatLng markers.
                drawRouteOverlays();// 覆盖物
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                dismissProgressDialog();
                // Empty messages are not shown, and neither is the server message saying the start
                // time must be earlier than the end time.
                if (!TextUtils.isEmpty(errorMsg) && !"开始时间必须小于结束时间".equals(errorMsg)) {
                    showToast(errorMsg);
                }
            }
        });
    }

    /**
     * 根据运单编号查询运单详情
     */
    private void loadWaybillDetail(String tradeId, String tradeNumber) {
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            showToast(getString(EUExUtil.getResStringID("http_error")));
            return;
        }
        showProgressDialog("加载中...", progressListener);
        WaybillApi.getInstance().getWaybillDetail(tradeId, tradeNumber, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                if (result != null) {
                    WaybillDetailEntity entity = (WaybillDetailEntity) result;
                    // Nothing is drawn here; fillWaybillDetail starts the way-point and geocode
                    // requests that lead to drawing.
                    fillWaybillDetail(entity);
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                dismissProgressDialog();
                if (TradeStringUtils.isShowable(errorMsg)) {
                    showToast(errorMsg);
                }
            }

        });
    }

    private void fillWaybillDetail(WaybillDetailEntity entity) {
        if (entity != null) {
            String tradestatus = entity.getTradestatus();//交易状态
            String statusno = entity.getStatusno();//运单状态
            // -1 marks a missing status. For example, statusno "60" gives 60 and passes the check
            // below, "80" fails it, and an empty string keeps -1 and fails.
            int statusNo = -1;
            if (!TextUtils.isEmpty(statusno)) {
                statusNo = AppUtil.strToInt(statusno);
            }
            // Outside this gate no fields, views or follow-up requests change, so fromPartyId
            // stays "" for a later submit.
            if ("成交".equals(tradestatus) && statusNo != -1 && statusNo < 80) {

                fromProvince = entity.getFromprovince();//始发地
                fromCity = entity.getFromcity();
                fromRegion = entity.getFromregion();
                toProvince = entity.getToprovince();//目的地
                toCity = entity.getTocity();
                toRegion = entity.getToregion();
                takeDate = entity.getTakedate();
                realName = entity.getRealname();

                fromPartyId = entity.getFrompartyid();

                // For example, province "P", city "C" and an empty region give fromAddress "PC".
                // Because the fields are appended to, a second call would extend the same strings.
                if (!TextUtils.isEmpty(fromProvince)) {
                    fromAddress += fromProvince;
                }
                if (!TextUtils.isEmpty(fromCity)) {
                    fromAddress += fromCity;
                }
                if (!TextUtils.isEmpty(fromRegion)) {
                    fromAddress += fromRegion;
                }

                if (!TextUtils.isEmpty(toProvince)) {
                    toAddress += toProvince;
                }
                if (!TextUtils.isEmpty(toCity)) {
                    toAddress += toCity;
                }
                if (!TextUtils.isEmpty(toRegion)) {
                    toAddress += toRegion;
                }
                fromCityView.setText(fromCity);
                fromAreaView.setText(fromRegion);
                toCityView.setText(toCity);
                toAreaView.setText(toRegion);

                // The end time is the current date-time from DateAction, so way points are
                // searched between the pickup date and now.
                loadWayPoint(takeDate, DateAction.getDateTime());//提货时间   查询当前时间的routecode

                // The address is geocoded with an empty city; the result arrives later through the
                // listener.
                geocodeAddress("", toAddress);
            }
        }

    }

    //查询终点经纬度
    private void geocodeAddress(String city, String address) {
        // A new GeoCoder is made on each call. A failed result leaves midLatLng as it was.
        GeoCoder coder = new GeoCoder();
        coder.geocode(city, address, new GeoCodeListener() {

            @Override
            public void onResult(boolean isSuccess, LatLng latLng) {
                if (isSuccess) {
                    midLatLng = latLng;
                }
            }
        });
    }

    /**
     * 绘制路线
     */
    private void drawRouteOverlays() {
        // With no route points only markers are drawn: current location first, and midLatLng is
        // centred only when there is no current location.
        if (routePoints.size() == 0) {//没有轨迹点
            if (currentLocation != null) {
                mapManager.addOverlay(new SimpleOverlay(currentLocation, EUExUtil.getResDrawableID("current_location")));
                mapManager.centerMap(currentLocation, 7.0F);
            }
            if (midLatLng != null) {
                mapManager.addOverlay(new SimpleOverlay(midLatLng, EUExUtil.getResDrawableID("zhongdian")));
                if (currentLocation == null) {
                    mapManager.centerMap(midLatLng, 7.0F);
                }
            }
        }


        // With one route point, a known current location is appended so the two points can be
        // drawn as a segment.
        if (routePoints.size() == 1) {//找到一个点

            if (currentLocation != null) {
                mapManager.addOverlay(new SimpleOverlay(currentLocation, EUExUtil.getResDrawableID("current_location")));
                mapManager.centerMap(currentLocation, 7.0F);
                routePoints.add(currentLocation);
            }
            if (midLatLng != null) {
                mapManager.addOverlay(new SimpleOverlay(midLatLng, EUExUtil.getResDrawableID("zhongdian")));
            }
            // Returning here stops the ">= 2" block from running on the now two-point list, which
            // would add a second qidian marker and append currentLocation again. With no current
            // location the list stays at one point and no route is drawn.
            if (routePoints.size() == 2) {
                mapManager.addOverlay(new SimpleOverlay(routePoints.get(0), EUExUtil.getResDrawableID("qidian")));
                mapManager.drawRoute(routePoints, -1442840321, DensityUtils.dip2px(this, 1), true);
                return;
            }
        }


        // For example, three points, no way point and a known location give a four-point route
        // ending at the current location.
        if (routePoints.size() >= 2) {

            mapManager.addOverlay(new SimpleOverlay(routePoints.get(0), EUExUtil.getResDrawableID("qidian")));

            // When there is a way point, the last fetched point gets the zhongdian marker and the
            // centre, and currentLocation and midLatLng are not used.
            if (hasWayPoint) {
                LatLng latLng = routePoints.get(routePoints.size() - 1);
                mapManager.addOverlay(new SimpleOverlay(latLng, EUExUtil.getResDrawableID("zhongdian")));
                mapManager.centerMap(latLng, 7.0F);
            } else {

                if (currentLocation != null) {
                    mapManager.addOverlay(new SimpleOverlay(currentLocation, EUExUtil.getResDrawableID("current_location")));
                    mapManager.centerMap(currentLocation, 7.0F);
                    routePoints.add(currentLocation);
                }
                if (midLatLng != null) {
                    mapManager.addOverlay(new SimpleOverlay(midLatLng, EUExUtil.getResDrawableID("zhongdian")));
                    if (currentLocation == null) {
                        mapManager.centerMap(midLatLng, 7.0F);
                    }
                }
            }
            // Same constant and 1 dp width, converted to pixels, as in the one-point case.
            mapManager.drawRoute(routePoints, -1442840321, DensityUtils.dip2px(this, 1), true);
        }
    }


    /**
     * 完成卸货
     */
    private void submitUnload() {

        if (!NetworkUtil.isNetWorkAvailable(this)) {
            showToast(getString(EUExUtil.getResStringID("network_error")));
            return;
        }
        showProgressDialog("加载数据中", progressListener);
        // The user info is built fresh for each submit.
        TradeUserInfo userInfo = TradeUtils.buildUserInfo(this);
        // fromPartyId comes from fillWaybillDetail and tradeId/tradeNumber come from the intent;
        // fromPartyId is still "" if the detail was never filled.
        ShipmentApi.getInstance().submitUnloadGoods(fromPartyId, tradeId, tradeNumber, userInfo, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object result) {
                TradeTracker.trackEnd("trade_finish_unload");
                dismissProgressDialog();
                // The result is cast to ReturnGoodsMsg, and its message is shown only when it is
                // non-empty.
                ReturnGoodsMsg msg = (ReturnGoodsMsg) result;
                if (!TextUtils.isEmpty(msg.getMsg())) {
                    showToast(msg.getMsg());
                }
                // RESULT_OK is set before finish so the calling screen gets it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                // 提交失败
                TradeTracker.trackEnd("trade_finish_unload");
                dismissProgressDialog();
                // The screen stays open after a failure so the user can submit again.
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                }

            }
        });
    }

    /**
     * 加载经停点
     *
     * @param takeDate 提货时间
     * @param endTime  结束时间(当前时间)
     */
    private void loadWayPoint(String takeDate, String endTime) {
        String cityCode = "";
        String regionCode = "";

        // The destination city and region names are turned into codes for the way-point query; the
        // province is sent as a name.
        cityCode = TradeStringUtils.getCityCode(toCity);
        regionCode = TradeStringUtils.getRegionCode(toRegion);

        ShipmentApi.getInstance().getWayPoints(takeDate, endTime, toProvince, cityCode, regionCode,
                new BusinessHandler(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // A null result means no way point. Any non-null result is cast to String
                        // and kept as routeCode.
                        if (result == null) {
                            hasWayPoint = false;
                        } else {
                            routeCode = (String) result;
                            hasWayPoint = true;
                        }
                        continueAfterCheck();
                    }

                    @Override
                    public void onException(int errorCode, String msg) {
                        // A failure is treated the same as finding no way point.
                        hasWayPoint = false;
                        continueAfterCheck();
                    }
                });
    }

    private void continueAfterCheck() {
        // The prompt does not stop the flow; route points are still requested under the dialog.
        if (!hasWayPoint) {// 无经停点
            promptUndestination();
        }
        if (!TextUtils.isEmpty(routeCode)) {
            loadRoutePoints(takeDate, routeCode);
        } else {
            // Without a routeCode, the current date-time is passed in the routeCode position of
            // loadRoutePoints.
            loadRoutePoints(takeDate, DateAction.getDateTime());
        }
    }

}
