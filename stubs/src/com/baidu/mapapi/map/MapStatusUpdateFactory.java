/*
 * Each update here is only a function from the current status and the view's width and height to a
 * new status; nothing in this factory moves a map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** Stand-in for the Baidu map SDK's MapStatusUpdateFactory (not served). */
public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(target, cur.zoom));
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(target, zoom));
    }

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate((cur, w, h) -> status.over(cur));
    }

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(cur.target, zoom));
    }

    public static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(cur.target, cur.zoom + amount));
    }

    /** Centres the box and takes the closest zoom that shows all of it in the map's view. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate((cur, w, h) -> {
            if (bounds == null) {
                return cur;
            }
            float zoom = cur.zoom;
            if (w > 0 && h > 0) {
                double[] ne = BaiduMap.world(bounds.northeast, 256), sw = BaiduMap.world(bounds.southwest, 256);
                double dx = Math.max(ne[0] - sw[0], 1e-9), dy = Math.max(sw[1] - ne[1], 1e-9);
                zoom = (float) Math.floor(Math.log(Math.min(w / dx, h / dy)) / Math.log(2));
            }
            return new MapStatus(bounds.getCenter(), zoom);
        });
    }
}
