/*
 * Geocoding is forwarded to a new search.GeoCoder on each call. searchRoute builds its
 * DrivingRouteResult itself and posts that work to the main looper, so the listener always runs on
 * the main thread.
 */
package com.bradeno.sdk.lbs.map.helper;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.bradeno.sdk.lbs.map.listener.GeoCodeListener;
import com.bradeno.sdk.lbs.map.search.GeoCoder;
import com.bradeno.sdk.lbs.map.listener.OnGetDrivingRouteResult;

/**
 * 地图检索：地址解析与两点间的驾车路线。
 * 这里的路线由两点直线距离得出，坐标缺失时为未找到。
 */
public class MapSearchHelper {

    public void geocode(String city, String address, final GeoCodeListener listener) {
        new GeoCoder().geocode(city, address, listener);
    }

    public void searchRoute(final LatLng origin, final LatLng destination,
            final OnGetDrivingRouteResult<DrivingRouteResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DrivingRouteResult result = new DrivingRouteResult();
                // A point at exactly 0,0 counts as missing, so such a request reports
                // RESULT_NOT_FOUND with no route lines.
                if (origin == null || destination == null || (origin.latitude == 0 && origin.longitude == 0)
                        || (destination.latitude == 0 && destination.longitude == 0)) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    float[] meters = new float[1];
                    Location.distanceBetween(origin.latitude, origin.longitude,
                            destination.latitude, destination.longitude, meters);
                    // The distance in meters is rounded to the nearest whole meter and passed to
                    // the only route line. Example: 1234.6 becomes 1235.
                    result.getRouteLines().add(new DrivingRouteLine(Math.round(meters[0])));
                }
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        });
    }
}
