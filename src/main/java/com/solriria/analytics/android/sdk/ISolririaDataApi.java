/*
 * Declares, one for one, each operation SolririaDataAPI forwards: login, resource list loading,
 * view exposure tracking, resource display and click reports, custom events, user profile edits,
 * identity binding, event timers, super properties and view IDs.
 */
package com.solriria.analytics.android.sdk;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

/**
 * These are the operations SolririaDataAPI forwards to. SensorsDataAPI.sharedInstance() is
 * assigned to this type, so SensorsDataAPI must implement every method declared here.
 */
public interface ISolririaDataApi {

    //登录接口
    void login(String loginId);

    /**
     * There is no return value; the outcome arrives through the callback's success flag and
     * message.
     */
    void loadResourceList(String projectId, ISolririaResultCallback callback);

    void addExposureResource(View view, String eventName, JSONObject properties,
                             TAExposureConfig checkConfigurations, TAExposureListener listener);

    /**
     * Identifier-keyed variant; the two-argument removeExposureResource takes the same identifier.
     */
    void addExposureResource(View view, String eventName, JSONObject properties, String exposureIdentifier,
                             TAExposureConfig checkConfigurations, TAExposureListener listener);

    void removeExposureResource(View view);

    void removeExposureResource(View view, String exposureIdentifier);

    void showResourceFail(ResourceItem resource);

    void showResourceSuccess(ResourceItem resource);

    void clickResourceItem(ResourceItem resource);

    void track(String event);

    void track(String event, JSONObject properties);

    void profileSet(JSONObject properties);

    void profileSet(String property, Object value);

    void profileUnset(String property);

    void bind(String key, String value);

    void unbind(String key, String value);

    JSONObject getIdentities();

    /**
     * Returns a String, which SolririaDataAPI hands back to its caller unchanged.
     */
    String trackTimerStart(String event);

    void trackTimerEnd(String event, JSONObject properties);


    void registerSuperProperties(JSONObject superProperties);

    void setViewID(View view, String viewID);

    void setViewID(Dialog dialog, String viewID);

    /**
     * Java picks this overload only when the argument's static type is neither View nor Dialog.
     */
    void setViewID(Object view, String viewID);

}
