package com.baidu.mapapi.animation;

/** Stand-in for the Baidu map SDK's marker ScaleAnimation (not served): scales from the first value to the last. */
public class ScaleAnimation extends Animation {

    private final float[] scales;

    public ScaleAnimation(float... scales) {
        this.scales = scales;
    }

    @Override
    public android.view.animation.Animation toView() {
        float from = scales.length > 0 ? scales[0] : 1f, to = scales.length > 0 ? scales[scales.length - 1] : 1f;
        android.view.animation.ScaleAnimation a = new android.view.animation.ScaleAnimation(from, to, from, to,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 1f);
        a.setDuration(duration);
        a.setRepeatCount(repeatCount);
        return a;
    }
}
