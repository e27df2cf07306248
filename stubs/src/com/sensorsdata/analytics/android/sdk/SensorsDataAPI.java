package com.sensorsdata.analytics.android.sdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.solriria.analytics.android.sdk.ISolririaDataApi;
import com.solriria.analytics.android.sdk.ISolririaResultCallback;
import com.solriria.analytics.android.sdk.ResourceItem;
import com.solriria.analytics.android.sdk.TAExposureConfig;
import com.solriria.analytics.android.sdk.TAExposureListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Sensors Analytics' SensorsDataAPI (the analytics service can't be had; the code's
 * fork implements ISolririaDataApi). It keeps the user's identities on the phone and sends no
 * events anywhere; loading the service's resource list fails, as with no service.
 */
public class SensorsDataAPI implements ISolririaDataApi {

    private static SensorsDataAPI instance;
    private final JSONObject identities = new JSONObject();

    /**
     * The context and options are ignored, so nothing is sent to the server address, unlike the
     * SDK.
     */
    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
    }

    /**
     * Gives null before startWithConfigOptions, where the SDK hands back an empty implementation.
     */
    public static synchronized SensorsDataAPI sharedInstance() {
        return instance;
    }

    @Override
    public void login(String loginId) {
        bind("$identity_login_id", loginId);
    }

    @Override
    public void loadResourceList(String projectId, ISolririaResultCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.solriRiaCallback(false, "analytics service not available"));
        }
    }

    @Override
    public void addExposureResource(View view, String eventName, JSONObject properties,
                                    TAExposureConfig config, TAExposureListener listener) {
    }

    @Override
    public void addExposureResource(View view, String eventName, JSONObject properties, String exposureIdentifier,
                                    TAExposureConfig config, TAExposureListener listener) {
    }

    @Override
    public void removeExposureResource(View view) {
    }

    @Override
    public void removeExposureResource(View view, String exposureIdentifier) {
    }

    @Override
    public void showResourceFail(ResourceItem resource) {
    }

    @Override
    public void showResourceSuccess(ResourceItem resource) {
    }

    @Override
    public void clickResourceItem(ResourceItem resource) {
    }

    @Override
    public void track(String event) {
        track(event, null);
    }

    @Override
    public void track(String event, JSONObject properties) {
        // Events only go to the platform log under the tag SA, while the SDK queues and uploads
        // them.
        Log.d("SA", "track " + event + " " + properties);
    }

    @Override
    public void profileSet(JSONObject properties) {
    }

    @Override
    public void profileSet(String property, Object value) {
    }

    @Override
    public void profileUnset(String property) {
    }

    @Override
    public synchronized void bind(String key, String value) {
        try {
            identities.put(key, value);
        } catch (JSONException e) {
            SALog.printStackTrace(e);
        }
    }

    @Override
    public synchronized void unbind(String key, String value) {
        if (value != null && value.equals(identities.optString(key, null))) {
            identities.remove(key);
        }
    }

    @Override
    public synchronized JSONObject getIdentities() {
        try {
            return new JSONObject(identities.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public String trackTimerStart(String event) {
        return event;
    }

    @Override
    public void trackTimerEnd(String event, JSONObject properties) {
        // No duration is added, unlike the SDK, which sets $event_duration from the matching
        // trackTimerStart.
        track(event, properties);
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {
    }

    @Override
    public void setViewID(View view, String viewID) {
    }

    @Override
    public void setViewID(Dialog dialog, String viewID) {
    }

    @Override
    public void setViewID(Object view, String viewID) {
    }
}
