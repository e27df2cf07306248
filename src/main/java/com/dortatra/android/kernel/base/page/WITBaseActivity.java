/*
 * Abstract AppCompatActivity base that runs a fixed startup sequence and pins text scaling.
 * onCreate calls AndroidOBugFixUtils.fixAndroidOBug, then super.onCreate, registers with the
 * default EventBus when useEventBus() is true, and then calls the subclass's
 * setContentView(Bundle) followed by initData(Bundle). While keepNormalFontSize() returns true,
 * which is the default, getResources and onConfigurationChanged keep fontScale at 1.0. The loading
 * and toast methods do nothing here, and the finish methods close this activity.
 */
package com.dortatra.android.kernel.base.page;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.simple.eventbus.EventBus;

public abstract class WITBaseActivity extends AppCompatActivity implements IActivity, ViewAction {
    public WITBaseActivity() {
        getClass().getSimpleName();
    }

    /**
     * 默认字体大小
     */
    public static final float FONT_SCALE = 1.0f;

    /**
     * 返回 true 时保持默认字体大小，不跟随系统字体缩放
     */
    @Override
    public boolean keepNormalFontSize() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so its effect is in place before the framework's own
        // creation work.
        AndroidOBugFixUtils.fixAndroidOBug(this);
        super.onCreate(savedInstanceState);

        // useEventBus() is read here and again in onDestroy, so an override should return the same
        // value both times for registration and unregistration to pair up.
        if (useEventBus()) EventBus.getDefault().register(this);

        setContentView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (this.keepNormalFontSize()) {
            Configuration configuration = res.getConfiguration();
            // Example: with a system fontScale of 1.3 and a density of 3.0, fontScale becomes 1.0
            // and scaledDensity becomes 3.0 instead of 3.9, so sp sizes render like dp.
            if (configuration.fontScale != FONT_SCALE) {
                DisplayMetrics displayMetrics = res.getDisplayMetrics();
                configuration.fontScale = FONT_SCALE;
                displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
                // Returns resources from a configuration context built with the adjusted
                // configuration, not the ones from super.
                res = createConfigurationContext(configuration).getResources();
            }
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (this.keepNormalFontSize() && newConfig.fontScale != FONT_SCALE) {
            // Swaps in the configuration from getResources(), whose fontScale has been set to 1.0,
            // so the framework sees no font scaling.
            newConfig = getResources().getConfiguration();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Only changes the orientation when AndroidOBugFixUtils allows it (Android O workaround).
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if(AndroidOBugFixUtils.canDoRequestedOrientation(this)){
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    // 不保存页面状态
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (useEventBus()) EventBus.getDefault().unregister(this);
    }

    // loading dialog
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    // Toast 提示

    @Override
    public void showToast(String tip) {

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishActivityWithResultOk() {
        // RESULT_OK is set before finish() so the calling activity receives it.
        setResult(RESULT_OK);
        finish();
    }

}
