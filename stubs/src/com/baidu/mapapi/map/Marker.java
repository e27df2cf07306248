package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's Marker (not served): an icon at a point of the map. */
public final class Marker extends Overlay {

    private final LatLng position;
    private BitmapDescriptor icon;
    private float rotate;
    private float scale = 1f;
    private Animation animation;

    Marker(LatLng position, BitmapDescriptor icon, float rotate) {
        this.position = position;
        this.icon = icon;
        this.rotate = rotate;
    }

    LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    float getRotate() {
        return rotate;
    }

    public void setScale(float scale) {
        this.scale = scale;
        changed();
    }

    float getScale() {
        return scale;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the animation set by setAnimation on the marker's view, if the map has one. */
    public void startAnimation() {
        if (animation != null && map != null) {
            map.animate(this, animation.toView());
        }
    }

    public void cancelAnimation() {
        if (map != null) {
            map.animate(this, null);
        }
    }
}
