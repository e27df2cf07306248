/*
 * Turns MapOverlay points into marker options. The constructor copies the point's position and
 * icon into a MarkerOptions, and build maps a whole list to the OverlayOptions list a map can add.
 */
package com.bradeno.sdk.lbs.map.entity;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Map Overlay Implement.
 */
public class MyOverLay implements Serializable{
	
	private MapOverlay mapOverlay;
	private MarkerOptions options;
	public MarkerOptions getOptions() {
		return options;
	}
	public MapOverlay getMapOverlay() {
		return mapOverlay;
	}
	public MyOverLay(MapOverlay mapOverlay){
		this.mapOverlay = mapOverlay;
		options = new MarkerOptions();
		options.position(this.mapOverlay.getLatLng());
		options.icon(IconHelper.fromResource(this.mapOverlay.getIconResource()));
	}	
	
	/**
	 * A null input list gives an empty list rather than null.
	 */
	public static List<OverlayOptions> build(List<MapOverlay> list){
		List<OverlayOptions> res = new ArrayList<OverlayOptions>();
		if(list != null){
			for(MapOverlay overlay : list)
				res.add(new MyOverLay(overlay).getOptions());
		}
		return res;
	}
}
