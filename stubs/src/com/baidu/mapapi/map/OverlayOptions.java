package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's OverlayOptions (not served): what addOverlay draws. */
public abstract class OverlayOptions {

    abstract Overlay create(BaiduMap map);
}
