/*
 * Plain MapOverlay that holds a fixed point and an icon resource id, both set once in the
 * constructor and returned as given.
 */
package com.bradeno.sdk.lbs.map.entity;

import com.baidu.mapapi.model.LatLng;

/**
 * 覆盖物模型.
 */
public class SimpleOverlay implements MapOverlay {

	private LatLng ll;
	private int iconRes;

	public SimpleOverlay(LatLng ll, int iconRes){
		this.ll = ll;
		this.iconRes = iconRes;
	}

	@Override
	public LatLng getLatLng() {
		return this.ll;
	}

	@Override
	public int getIconResource() {
		return iconRes;
	}

}
