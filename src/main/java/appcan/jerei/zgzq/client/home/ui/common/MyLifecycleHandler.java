/*
 * Tracks how many activities are between onStart and onStop, logging only when that count leaves
 * zero or returns to it, so moving from one activity to another logs nothing.
 */
package appcan.jerei.zgzq.client.home.ui.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zaltemex.tools.JRLogUtils;

/**
 * Counts the started activities and logs when the app goes to the background or comes back.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Counts from zero, so the pairs balance only if the callbacks are registered before the first
     * activity starts. Example: A starts (0 to 1, logs foreground), B starts (2), A stops (1), B
     * stops (0, logs background).
     */
    private int started;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            JRLogUtils.d("MyLifecycleHandler", "foreground: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            JRLogUtils.d("MyLifecycleHandler", "background");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
