/*
 * Process-wide facade that forwards analytics calls to an ISolririaDataApi. startWithConfigOptions
 * gets that object by starting SensorsDataAPI with the given context and options and then taking
 * its shared instance. Each forwarding method first checks mSolriRiaTask for null, so calls made
 * before a successful start are dropped, and the two value-returning methods give fixed defaults.
 * Callers therefore need the order getInstance, then startWithConfigOptions, then any other
 * method.
 */
package com.solriria.analytics.android.sdk;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SolririaDataAPI {

    /**
     * Set only in startWithConfigOptions; while it is null, each forwarding method does nothing.
     */
    private ISolririaDataApi mSolriRiaTask;

    /**
     * Holder idiom: SINGE_INSTANCE is created when this class is first initialized, on the first
     * getInstance call, and JVM class initialization runs that creation once.
     */
    private static class SolriRiaSinge {
        private static final SolririaDataAPI SINGE_INSTANCE = new SolririaDataAPI();
    }

    //单例模式
    public static SolririaDataAPI getInstance() {
        return SolriRiaSinge.SINGE_INSTANCE;
    }

    /**
     * 构造方法
     */
    private SolririaDataAPI() {
    }

    /**
     * 初始化
     *
     * @param context   the application context.你应该使用Application context,而不是activity context
     * @param configOptions 数据统计配置信息
     */
    public void startWithConfigOptions(Context context, TAConfigOptions configOptions) {
        // Only NullPointerException is caught, so any other exception thrown while starting the
        // SDK reaches the caller.
        try {
            // A null argument is thrown and then caught right here, so it is only logged.
            // mSolriRiaTask stays unset and later calls do nothing.
            if (context == null || configOptions == null) {
                throw new NullPointerException("Context、TAConfigOptions can not be null");
            }
            // TAConfigOptions is accepted here because it extends SAConfigOptions.
            SensorsDataAPI.startWithConfigOptions(context, configOptions);
            // Assigned only after startup returns. If startup throws, mSolriRiaTask keeps its
            // earlier value.
            mSolriRiaTask = SensorsDataAPI.sharedInstance();
        } catch (NullPointerException e) {
            // After logging, the method returns normally and the caller gets no sign of failure.
            SALog.printStackTrace(e);
        }
    }

    /**
     * Before a successful start the login id is discarded, not held for later.
     */
    public void login(String loginId) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.login(loginId);
        }
    }

    /**
     * When the SDK is not started, the callback is never invoked, not even with success false.
     */
    public void loadResourceList(String projectId, ISolririaResultCallback callback) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.loadResourceList(projectId, callback);
        }
    }

    public void addExposureResource(View view, String eventName, JSONObject properties, TAExposureConfig checkConfigurations, TAExposureListener listener) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.addExposureResource(view, eventName, properties, checkConfigurations, listener);
        }
    }

    /**
     * Same as the overload above, plus an exposureIdentifier passed straight through.
     */
    public void addExposureResource(View view, String eventName, JSONObject properties, String exposureIdentifier, TAExposureConfig checkConfigurations, TAExposureListener listener) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.addExposureResource(view, eventName, properties, exposureIdentifier, checkConfigurations, listener);
        }
    }

    public void removeExposureResource(View view) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.removeExposureResource(view);
        }
    }

    public void removeExposureResource(View view, String exposureIdentifier) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.removeExposureResource(view, exposureIdentifier);
        }
    }

    /**
     * This method and the next two report a resource's display failure, display success or click,
     * passing the ResourceItem through unchanged.
     */
    public void showResourceFail(ResourceItem resourceItem) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.showResourceFail(resourceItem);
        }
    }

    public void showResourceSuccess(ResourceItem resourceItem) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.showResourceSuccess(resourceItem);
        }
    }

    public void clickResourceItem(ResourceItem resourceItem) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.clickResourceItem(resourceItem);
        }
    }

    /**
     * track
     *
     * @param event 自定义事件
     */
    public void track(String event) {
        // Event name only; the two-argument overload below also sends properties.
        if (mSolriRiaTask != null) {
            mSolriRiaTask.track(event);
        }
    }

    /**
     * track
     *
     * @param event      自定义事件
     * @param properties 事件属性
     */
    public void track(String event, JSONObject properties) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.track(event, properties);
        }
    }

    /**
     * user profileSet
     * 设置用户属性
     *
     * @param properties 用户属性
     */
    public void profileSet(JSONObject properties) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.profileSet(properties);
        }
    }

    /**
     * user profileUnset
     *
     * @param property 删除指定用户属性
     */
    public void profileUnset(String property) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.profileUnset(property);
        }
    }

    /**
     * user profileSet
     * 设置用户属性
     *
     * @param property 用户属性
     * @param value    值
     */
    public void profileSet(String property, Object value) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.profileSet(property, value);
        }
    }

    /**
     * 绑定用户
     *
     * @param key   key
     * @param value value
     */
    public void bind(String key, String value) {
        // Forwards the key and value pair; unbind below takes the same pair.
        if (mSolriRiaTask != null) {
            mSolriRiaTask.bind(key, value);
        }
    }

    /**
     * 取消绑定
     *
     * @param key   key
     * @param value value
     */
    public void unbind(String key, String value) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.unbind(key, value);
        }
    }

    /**
     * identities
     */
    public JSONObject getIdentities() {
        // Returns null when not started, so callers must check for null before use.
        if (mSolriRiaTask != null) {
            return mSolriRiaTask.getIdentities();
        }
        return null;
    }

    /**
     * 事件时长统计
     */
    public String trackTimerStart(String event) {
        if (mSolriRiaTask != null) {
            return mSolriRiaTask.trackTimerStart(event);
        }
        // The empty string, not null, is the not-started default.
        return "";
    }

    /**
     * 事件时长统计
     */
    public void trackTimerEnd(String event, JSONObject properties) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.trackTimerEnd(event, properties);
        }
    }

    /**
     * register
     *
     * @param superProperties 公共属性配置
     */
    public void registerSuperProperties(JSONObject superProperties) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.registerSuperProperties(superProperties);
        }
    }

    public void setViewID(View view, String viewID) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.setViewID(view, viewID);
        }
    }

    public void setViewID(Dialog dialog, String viewID) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.setViewID(dialog, viewID);
        }
    }

    /**
     * Chosen only when the argument's static type is neither View nor Dialog.
     */
    public void setViewID(Object view, String viewID) {
        if (mSolriRiaTask != null) {
            mSolriRiaTask.setViewID(view, viewID);
        }
    }
}
