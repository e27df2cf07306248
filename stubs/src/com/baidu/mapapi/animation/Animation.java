package com.baidu.mapapi.animation;

/** Stand-in for the Baidu map SDK's marker Animation (not served): played on the marker's view. */
public abstract class Animation {

    long duration = 300;
    int repeatCount;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** The same animation as a view animation. */
    public abstract android.view.animation.Animation toView();
}
