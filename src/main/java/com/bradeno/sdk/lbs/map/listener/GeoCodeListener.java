/*
 * All three callbacks are empty default methods, so an implementation overrides only the one it
 * reads. search.GeoCoder calls all three, so it reaches whichever one is overridden.
 */
package com.bradeno.sdk.lbs.map.listener;

import com.baidu.mapapi.model.LatLng;

/**
 * 地址解析结果。search.GeoCoder 回调 onGeoCodeResult，MapSearchHelper 回调 onGeoCode，
 * helper.GeoCoder 回调 onResult；调用方实现自己用到的那一个。
 */
public interface GeoCodeListener {

    default void onGeoCodeResult(boolean status, LatLng location) {
    }

    default void onGeoCode(boolean succeeded, LatLng latLng) {
    }

    default void onResult(boolean isSuccess, LatLng latLng) {
    }
}
