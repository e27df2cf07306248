/*
 * Tells a listener when the app as a whole moves to the foreground or the background, using
 * activity lifecycle callbacks registered on the Application. A counter of started activities is
 * kept inside the callbacks. A move from 0 to 1 reports onFront and a move from 1 to 0 reports
 * onBack, so switching between the app's own activities reports nothing. Call register before
 * activities start so the count matches the real number of started activities.
 */
package appcan.jerei.zgzq.client.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppFrontBackHelper {
    /**
     * app 前后台状态改变监听
     *
     * @param application 注册生命周期回调的 Application
     * @param listener    前后台切换监听
     */
    public void register(Application application, OnAppStatusListener listener) {
        // Only one listener is held; each register call replaces the previous one.
        mOnAppStatusListener = listener;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * Only the callbacks are removed; the listener field is kept, and the count is not reset.
     */
    public void unRegister(Application application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private OnAppStatusListener mOnAppStatusListener;

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        private int activityStartCount = 0; // 处于开启状态的 activity 数量

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: A starts (1, onFront), B starts (2), A stops (1, no call), B stops (0,
            // onBack with B).
            activityStartCount++;
            if (activityStartCount == 1) { // 后台转到前台
                // 切到前台，即某个activity启动
                if (mOnAppStatusListener != null) {
                    mOnAppStatusListener.onFront(activity);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStartCount--;
            if (activityStartCount == 0) {
                // 切到后台，即所有activity停止
                if (mOnAppStatusListener != null) {
                    mOnAppStatusListener.onBack(activity);
                }
            }
        }
    };

    public interface OnAppStatusListener {
        void onFront(Activity activity);

        void onBack(Activity activity);
    }
}
