package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView (not served; the real one renders tiles natively).
 * A plain area (its first child) with the markers' icons at their points and a dot at "my
 * location"; a tap on a marker or on the area goes to the map's listeners.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Surface surface;
    private boolean laidOut;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub, so zoom buttons never show, unlike Baidu's MapView, which shows
     * or hides its zoom controls.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * onResume and onPause are empty in this stub, whereas Baidu's MapView needs them passed on
     * from the activity to resume and pause its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only clears the overlays in this stub; Baidu's MapView also frees the map's native resources
     * here.
     */
    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // In this stub onMapLoaded fires once, one frame after the first layout with a width.
        // Baidu's map calls it when the map itself has finished loading.
        if (!laidOut && getWidth() > 0) {
            laidOut = true;
            post(() -> {
                if (map.loadedCallback != null) {
                    map.loadedCallback.onMapLoaded();
                }
            });
        }
    }

    void refresh() {
        surface.removeAllViews();
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : map.overlays()) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            }
        }
        Collections.sort(markers, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
        for (final Marker m : markers) {
            ImageView icon = new ImageView(getContext());
            icon.setTag(m);
            if (m.getIcon() != null) {
                icon.setImageBitmap(m.getIcon().getBitmap());
            }
            icon.setRotation(-m.getRotate());
            icon.setScaleX(m.getScale());
            icon.setScaleY(m.getScale());
            icon.setOnClickListener(v -> map.clickMarker(m));
            surface.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        surface.requestLayout();
        surface.invalidate();
    }

    void animate(Marker marker, android.view.animation.Animation animation) {
        for (int i = 0; i < surface.getChildCount(); i++) {
            View v = surface.getChildAt(i);
            if (v.getTag() == marker) {
                if (animation == null) {
                    v.clearAnimation();
                } else {
                    v.startAnimation(animation);
                }
            }
        }
    }

    /** The map's area: lays each marker's icon out with its bottom centre on the marker's point. */
    private class Surface extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float downX, downY;

        Surface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE9, 0xEE, 0xE2));
            setWillNotDraw(false);
            paint.setColor(Color.rgb(0x2E, 0x7D, 0xF7));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                PointF p = map.toScreen(((Marker) v.getTag()).getPosition());
                int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
                int x = Math.round(p.x - w / 2f), y = Math.round(p.y - h);
                v.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            MyLocationData d = map.getLocationData();
            if (map.isMyLocationEnabled() && d != null) {
                PointF p = map.toScreen(new com.baidu.mapapi.model.LatLng(d.latitude, d.longitude));
                canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop) {
                    map.clickMap(e.getX(), e.getY());
                }
            }
            return true;
        }
    }
}
