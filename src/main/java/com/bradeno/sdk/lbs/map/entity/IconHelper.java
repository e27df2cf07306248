/*
 * Builds a map marker icon from a drawable resource id through BitmapDescriptorFactory.
 */
package com.bradeno.sdk.lbs.map.entity;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

/**
 * 地图标注图标
 */
public class IconHelper {
    public static BitmapDescriptor fromResource(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }
}
