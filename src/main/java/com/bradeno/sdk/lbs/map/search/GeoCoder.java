/*
 * Creates a Baidu GeoCoder for each request, registers a one-off listener, starts the search and
 * destroys the coder once the forward result arrives. Each result goes to all three
 * GeoCodeListener callbacks with the same values.
 */
package com.bradeno.sdk.lbs.map.search;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bradeno.sdk.lbs.map.listener.GeoCodeListener;

/**
 * 把城市加地址解析成坐标（百度地图检索）。结果交给 GeoCodeListener 的各个回调，
 * 调用方实现的那一个收到它。
 */
public class GeoCoder {

    public void geocode(String city, String address, final GeoCodeListener listener) {
        final com.baidu.mapapi.search.geocode.GeoCoder coder = com.baidu.mapapi.search.geocode.GeoCoder.newInstance();
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // Success needs a non-null result, NO_ERROR and a location; otherwise the location
                // passed on is null.
                boolean ok = result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getLocation() != null;
                LatLng location = ok ? result.getLocation() : null;
                if (listener != null) {
                    listener.onGeoCodeResult(ok, location);
                    listener.onGeoCode(ok, location);
                    listener.onResult(ok, location);
                }
                // The coder is destroyed after the forward result whether or not a listener was
                // given. A reverse result does nothing.
                coder.destroy();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
        coder.geocode(new GeoCodeOption().city(city).address(address));
    }
}
