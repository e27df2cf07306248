/*
 * Displays a driving route between two places on a Baidu map and lets the user switch among four
 * route policies. startRouteFromIntent reads place names and optional coordinates from the intent,
 * titles the screen with the last segment of each name, and geocodes the start address; the
 * geocode callback then triggers the first route search. Each tab click restyles the tabs and
 * calls startRouteSearch, which clears the overlay, picks the origin and launches
 * searchDrivingRoute. A sequence counter shared by these two methods lets only the newest search
 * draw its route and distance, and the map view receives the activity's pause, resume and destroy
 * calls.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.StringTools;
import com.bradeno.sdk.lbs.map.helper.MapInitializer;
import com.bradeno.sdk.lbs.map.helper.MapSearchHelper;
import com.bradeno.sdk.lbs.map.listener.GeoCodeListener;
import com.bradeno.sdk.lbs.map.listener.OnGetDrivingRouteResult;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJProgressDialog;
import com.bradeno.view.LJTitleBar;

import java.math.BigDecimal;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class SeeRouterActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout timeLeastLayout, distanceLeastLayout, avoidLayout, noHighwayLayout;
    private ImageView timeLeastIcon, distanceLeastIcon, avoidIcon, noHighwayIcon;
    private TextView timeLeastText, distanceLeastText, avoidText, noHighwayText;

    private PopupWindow popupWindow;
    private LJTitleBar titleBar;

    private MapView mapView = null;
    private TextView distanceText = null;
    /**
     * Coordinates kept as strings from the intent; when fromLat and fromLong are both non-empty
     * they replace the geocoded start point.
     */
    private String toLat, toLong, fromLat, fromLong;
    /**
     * 起点纬度
     */
    private double currentLat;
    /**
     * 起点经度
     */
    private double currentLng;
    private String startName, endName;
    /**
     * Draws the chosen route line on mapView; it is cleared before each search and destroyed in
     * onDestroy.
     */
    private MapInitializer routeOverlay;
    /**
     * Incremented for every route search; only the result of the latest search is drawn.
     */
    private int routeSearchSeq;
    /**
     * Policy of the currently selected tab.
     */
    private OnGetDrivingRouteResult.Policy selectedPolicy = OnGetDrivingRouteResult.Policy.TIME_FIRST;
    /**
     * Cancelling the search dialog only dismisses it; a search already running still delivers its
     * result.
     */
    private LJProgressDialog.OnProgressDialogListener progressListener = new LJProgressDialog.OnProgressDialogListener() {
        @Override
        public void onCancelled() {
            dismissProgressDialog();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("map_routeplan"));
        initView();
        initListener();
        initData();
        // Runs after initView because it writes the title into titleBar.
        startRouteFromIntent();
    }

    private void startRouteFromIntent() {
        Intent intent = getIntent();
        String start = intent.getStringExtra("start");
        String end = intent.getStringExtra("end");
        this.toLat = intent.getStringExtra("toLat");
        this.toLong = intent.getStringExtra("toLong");
        this.fromLat = intent.getStringExtra("fromLat");
        this.fromLong = intent.getStringExtra("fromLong");
        String[] strStart;
        String[] endStrs;

        // Without a start name no geocoding runs, so no route is searched until a tab is tapped.
        if (!TextUtils.isEmpty(start)) {
            strStart = start.split("-");
            String startStr = StringTools.checkZXS(start);
            // The route search starts from the geocode callback, not from this method.
            geocodeAndRoute(TradeUtils.getCity(startStr), TradeUtils.getAddress(startStr));
            // Names are split on '-' and the last of up to three parts is shown; for example,
            // "A-B-C" gives "C" and "A" gives "A".
            if (strStart.length == 1) {
                startName = strStart[0];
            } else if (strStart.length == 2) {
                startName = strStart[1];
            } else if (strStart.length == 3) {
                startName = strStart[2];
            }
        } else {
            startName = "";
        }

        if (!TextUtils.isEmpty(end)) {
            endStrs = end.split("-");
            if (endStrs.length == 1) {
                endName = endStrs[0];
            } else if (endStrs.length == 2) {
                endName = endStrs[1];
            } else if (endStrs.length == 3) {
                endName = endStrs[2];
            }
        } else {
            endName = "";
        }
        titleBar.setTitle(startName + "—" + endName);
        showProgressDialog("正在搜索中...", progressListener);

    }

    @Override
    protected void initView() {
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("seeRouterTitle"));
        titleBar.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeeRouterActivity.this.finish();
            }
        });
        titleBar.setRightTextVisibility(true);
        mapView = (MapView) findViewById(EUExUtil.getResIdID("map"));
        distanceText = (TextView) findViewById(EUExUtil.getResIdID("tv_distance"));
        // Built from mapView, so mapView must be bound first.
        routeOverlay = new MapInitializer.MapOverlayManagerBuilder(mapView).build();
        mapView.showZoomControls(false);
        timeLeastLayout = (LinearLayout) findView(EUExUtil.getResIdID("time_least"));
        distanceLeastLayout = (LinearLayout) findView(EUExUtil.getResIdID("distance_least"));
        avoidLayout = (LinearLayout) findView(EUExUtil.getResIdID("avoid_least"));
        noHighwayLayout = (LinearLayout) findView(EUExUtil.getResIdID("no_highway_least"));
        timeLeastIcon = (ImageView) findView(EUExUtil.getResIdID("iv_time_least"));
        distanceLeastIcon = (ImageView) findView(EUExUtil.getResIdID("iv_distance_least"));
        avoidIcon = (ImageView) findView(EUExUtil.getResIdID("iv_avoid_least"));
        noHighwayIcon = (ImageView) findView(EUExUtil.getResIdID("iv_no_highway_least"));
        timeLeastText = (TextView) findView(EUExUtil.getResIdID("tv_time_least"));
        distanceLeastText = (TextView) findView(EUExUtil.getResIdID("tv_distance_least"));
        avoidText = (TextView) findView(EUExUtil.getResIdID("tv_avoid_least"));
        noHighwayText = (TextView) findView(EUExUtil.getResIdID("tv_no_highway_least"));

    }

    @Override
    protected void initData() {
        // Highlights the time-first tab to match the initial selectedPolicy.
        updateTabStyle("1");
    }

    @Override
    protected void initListener() {
        timeLeastLayout.setOnClickListener(this);
        distanceLeastLayout.setOnClickListener(this);
        avoidLayout.setOnClickListener(this);
        noHighwayLayout.setOnClickListener(this);
    }

    private void geocodeAndRoute(String start, String end) {
        MapSearchHelper searchHelper = new MapSearchHelper();
        searchHelper.geocode(start, end, new GeoCodeListener() {
            @Override
            public void onGeoCode(boolean successed, LatLng latLng) {
                // On failure the coordinates keep their previous values (0.0 before any success),
                // and the search still runs with the current policy.
                if (successed) {
                    currentLat = latLng.latitude;
                    currentLng = latLng.longitude;
                }
                startRouteSearch(selectedPolicy);
            }
        });
    }

    private void searchDrivingRoute(LatLng origin, LatLng destination, final OnGetDrivingRouteResult.Policy policy) {
        // Captures the counter after startRouteSearch has incremented it. If another search starts
        // before this result arrives, seq no longer matches, and the older result leaves the
        // dialog, overlay and distance text alone.
        final int seq = routeSearchSeq;
        MapSearchHelper searchHelper = new MapSearchHelper();
        searchHelper.searchRoute(origin, destination,
                new OnGetDrivingRouteResult<DrivingRouteResult>(OnGetDrivingRouteResult.Type.TYPE_DRIVING, policy) {
                    @Override
                    public void onResult(DrivingRouteResult object) {
                        if (!isFinishing() && seq == routeSearchSeq) {
                            hideSearchProgress();
                            if (object == null || object.error != SearchResult.ERRORNO.NO_ERROR) {
                                showToast("抱歉，未找到结果");
                            } else {
                                List<DrivingRouteLine> routeLines = object.getRouteLines();
                                if (routeLines != null && !routeLines.isEmpty()) {
                                    // Only the first returned line is used; a zero or negative
                                    // distance leaves the map and the distance text unchanged.
                                    DrivingRouteLine drivingRouteLine = routeLines.get(0);
                                    int distance = drivingRouteLine.getDistance();
                                    if (distance > 0) {
                                        // Blue (0, 78, 255) at alpha 178 of 255, about 70% opaque.
                                        routeOverlay.drawRoute(drivingRouteLine, Color.argb(178, 0, 78, 255));
                                        // Up to 1000 the distance is shown in metres. Above that,
                                        // valueOf(distance, 3) divides by 1000 and the value is
                                        // rounded half-up to two places: 12345 becomes 12.345 and
                                        // then "12.35公里", and 1500 becomes "1.5公里" because the
                                        // double drops the trailing zero.
                                        if (distance <= 1000) {
                                            distanceText.setText(distance + "米");
                                        } else {
                                            BigDecimal b = BigDecimal.valueOf(distance, 3);
                                            double f1 = b.setScale(2,
                                                    BigDecimal.ROUND_HALF_UP)
                                                    .doubleValue();
                                            distanceText.setText(f1 + "公里");
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void startRouteSearch(OnGetDrivingRouteResult.Policy policy) {
        selectedPolicy = policy;
        // Incremented before searchDrivingRoute captures it, so this search becomes the only one
        // whose result is accepted.
        routeSearchSeq++;
        showProgressDialog("正在搜索中...");
        // The old route is removed at once, so the previous policy's line is not shown while the
        // new search runs.
        routeOverlay.clearOverlays();
        LatLng origin = null;
        if (!TextUtils.isEmpty(fromLat) && !TextUtils.isEmpty(fromLong)) {
            Double fromLatD = AppUtil.strToDouble(fromLat);
            Double fromLongD = AppUtil.strToDouble(fromLong);
            origin = new LatLng(fromLatD, fromLongD);
        } else {
            origin = new LatLng(currentLat, currentLng);
        }
        // The destination always comes from toLat and toLong, parsed by AppUtil.strToDouble.
        Double toLatD = AppUtil.strToDouble(toLat);
        Double toLongD = AppUtil.strToDouble(toLong);
        LatLng end = new LatLng(toLatD, toLongD);
        searchDrivingRoute(origin, end, policy);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void hideSearchProgress() {
        // Skips dismissing once the activity is finishing.
        if (!isFinishing()) {
            dismissProgressDialog();
        }
    }

    @Override
    protected void onPause() {
        // The Baidu MapView needs the activity's lifecycle calls forwarded to it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The overlay is destroyed before the map view it draws on.
        routeOverlay.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Each tab maps to one policy: TIME_FIRST, DIS_FIRST, SMOOTH_FIRST and FEE_FIRST, in the
        // order of the branches.
        if (EUExUtil.getResIdID("time_least") == i) {
            updateTabStyle("1");
            startRouteSearch(OnGetDrivingRouteResult.Policy.TIME_FIRST);
        } else if (EUExUtil.getResIdID("distance_least") == i) {
            updateTabStyle("2");
            startRouteSearch(OnGetDrivingRouteResult.Policy.DIS_FIRST);
        } else if (EUExUtil.getResIdID("avoid_least") == i) {
            updateTabStyle("3");
            startRouteSearch(OnGetDrivingRouteResult.Policy.SMOOTH_FIRST);
        } else if (EUExUtil.getResIdID("no_highway_least") == i) {
            updateTabStyle("4");
            startRouteSearch(OnGetDrivingRouteResult.Policy.FEE_FIRST);
        }
    }

    /**
     * Sets each of the four tabs either highlighted (corner background, active icon, blue text) or
     * normal. "1" to "4" select the time, distance, avoid and no-highway tabs, and any other value
     * leaves all four normal.
     */
    private void updateTabStyle(String index) {
        if ("1".equals(index)) {
            timeLeastLayout.setBackgroundResource(EUExUtil.getResDrawableID("trade_count_btn_corner"));
            timeLeastIcon.setBackgroundResource(EUExUtil.getResDrawableID("trade_time_least"));
            timeLeastText.setTextColor(getResources().getColor(EUExUtil.getResColorID("text_color_blue")));
        } else {
            timeLeastLayout.setBackgroundResource(EUExUtil.getResDrawableID("trade_seven_per_corner"));
            timeLeastIcon.setBackgroundResource(EUExUtil.getResDrawableID("trade_shortest_time"));
            timeLeastText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));
        }

        if ("2".equals(index)) {
            distanceLeastLayout.setBackgroundResource(EUExUtil.getResDrawableID("trade_count_btn_corner"));
            distanceLeastIcon.setBackgroundResource(EUExUtil.getResDrawableID("trade_distance_least"));
            distanceLeastText.setTextColor(getResources().getColor(EUExUtil.getResColorID("text_color_blue")));
        } else {
            distanceLeastLayout.setBackgroundResource(EUExUtil.getResDrawableID("trade_seven_per_corner"));
            distanceLeastIcon.setBackgroundResource(EUExUtil.getResDrawableID("trade_shortest_distance"));
            distanceLeastText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));
        }

        if ("3".equals(index)) {
            avoidLayout.setBackgroundResource(EUExUtil.getResDrawableID("trade_count_btn_corner"));
            avoidIcon.setBackgroundResource(EUExUtil.getResDrawableID("trade_avoid_least"));
            avoidText.setTextColor(getResources().getColor(EUExUtil.getResColorID("text_color_blue")));
        } else {
            avoidLayout.setBackgroundResource(EUExUtil.getResDrawableID("trade_seven_per_corner"));
            avoidIcon.setBackgroundResource(EUExUtil.getResDrawableID("trade_avoid_traffic_jam"));
            avoidText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));
        }

        if ("4".equals(index)) {
            noHighwayLayout.setBackgroundResource(EUExUtil.getResDrawableID("trade_count_btn_corner"));
            noHighwayIcon.setBackgroundResource(EUExUtil.getResDrawableID("trade_no_highway_least"));
            noHighwayText.setTextColor(getResources().getColor(EUExUtil.getResColorID("text_color_blue")));
        } else {
            noHighwayLayout.setBackgroundResource(EUExUtil.getResDrawableID("trade_seven_per_corner"));
            noHighwayIcon.setBackgroundResource(EUExUtil.getResDrawableID("trade_no_highway"));
            noHighwayText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));
        }
    }
}
