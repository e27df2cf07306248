/*
 * Contract for a map marker: a serializable point plus the icon resource drawn there.
 */
package com.bradeno.sdk.lbs.map.entity;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * Map Overlay Entity.
 */
public interface MapOverlay extends Serializable {

	public LatLng getLatLng();

	public int getIconResource();
}
