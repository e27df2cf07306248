/*
 * Starts the Baidu map SDK through the static init. Each instance tracks what has been put on one
 * MapView: the overlays it added, a driving route line and a list of track points. Instances come
 * only from the two builders, which differ only in name. clearOverlays resets all three and clears
 * the map. destroy also drops the MapView, after which adding overlays and centering do nothing.
 */
package com.bradeno.sdk.lbs.map.helper;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.bradeno.sdk.lbs.map.entity.MapOverlay;
import com.bradeno.sdk.lbs.map.entity.MyOverLay;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图的初始化，以及一张地图上标注、路线的管理
 */
public class MapInitializer {

    /**
     * 初始化地图 SDK
     */
    public static void init(Application application) {
        // Privacy consent is recorded before initialize is called.
        SDKInitializer.setAgreePrivacy(application, true);
        SDKInitializer.initialize(application);
    }

    private MapView mapView;
    private List<Overlay> overlays = new ArrayList<Overlay>();
    private DrivingRouteLine routeLine;
    private List<LatLng> trackPoints = new ArrayList<LatLng>();

    private MapInitializer(MapView mapView) {
        this.mapView = mapView;
    }

    /** 标注用的地图管理 */
    public static class Builder {
        private MapView mapView;

        public Builder(MapView mapView) {
            this.mapView = mapView;
        }

        public MapInitializer build() {
            return new MapInitializer(mapView);
        }
    }

    /** 路线用的地图管理 */
    public static class MapOverlayManagerBuilder extends Builder {
        public MapOverlayManagerBuilder(MapView mapView) {
            super(mapView);
        }
    }

    /**
     * Returns null once destroy has cleared mapView, and each caller checks for that.
     */
    private BaiduMap map() {
        return mapView == null ? null : mapView.getMap();
    }

    public void addOverlay(MapOverlay overlay) {
        if (map() != null && overlay != null && overlay.getLatLng() != null) {
            // Keeps the Overlay the map returns so that clearOverlays can forget it. A marker
            // without a position is skipped.
            overlays.add(map().addOverlay(new MyOverLay(overlay).getOptions()));
        }
    }

    public void centerMap(LatLng center, float zoom) {
        if (map() != null && center != null) {
            map().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, zoom));
        }
    }

    /**
     * 显示一条驾车路线
     */
    public void drawRoute(DrivingRouteLine line, int color) {
        // Stores the line for getRouteLine; clearOverlays drops it.
        routeLine = line;
    }

    /**
     * 显示定位点连成的轨迹，centerToEnd 时地图移到终点
     */
    public void drawRoute(List<LatLng> points, int color, int width, boolean centerToEnd) {
        // Copies the list, so later changes by the caller do not alter the stored track, and null
        // becomes an empty list. Example: three points with centerToEnd true center the map on the
        // third point at zoom 12.
        trackPoints = points == null ? new ArrayList<LatLng>() : new ArrayList<LatLng>(points);
        if (centerToEnd && !trackPoints.isEmpty()) {
            centerMap(trackPoints.get(trackPoints.size() - 1), 12f);
        }
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter it until the next
     * drawRoute or clearOverlays.
     */
    public List<LatLng> getTrackPoints() {
        return trackPoints;
    }

    public DrivingRouteLine getRouteLine() {
        return routeLine;
    }

    public void clearOverlays() {
        overlays.clear();
        routeLine = null;
        trackPoints.clear();
        if (map() != null) {
            map().clear();
        }
    }

    public void release() {
        clearOverlays();
    }

    public void destroy() {
        release();
        mapView = null;
    }
}
