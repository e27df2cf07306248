/*
 * Holds one exposure's event name, properties, optional identifier and optional config, the data
 * that TAExposureListener.didExposure receives. Each shorter constructor delegates to the
 * four-argument one and passes null for what it omits; for example, TAExposureData("e", "id")
 * becomes (e, null, id, null).
 */
package com.solriria.analytics.android.sdk;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.JSONUtils;

import org.json.JSONObject;

public class TAExposureData {

    private String event;
    private JSONObject properties;
    private String exposureIdentifier;
    private TAExposureConfig exposureConfig;

    public TAExposureData(String event) {
        this(event, null, null, null);
    }

    public TAExposureData(String event, JSONObject properties) {
        this(event, properties, null, null);
    }

    public TAExposureData(String event, String exposureIdentifier) {
        this(event, null, exposureIdentifier, null);
    }

    public TAExposureData(String event, JSONObject properties, String exposureIdentifier) {
        this(event, properties, exposureIdentifier, null);
    }

    public TAExposureData(String event, JSONObject properties, TAExposureConfig config) {
        this(event, properties, null, config);
    }

    public TAExposureData(String event, JSONObject properties, String exposureIdentifier, TAExposureConfig config) {
        this.event = event;

        try {
            // Any exception from cloneJsonObject is logged and the field stays null, so
            // construction does not fail at this step.
            this.properties = JSONUtils.cloneJsonObject(properties);
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }

        this.exposureIdentifier = exposureIdentifier;
        this.exposureConfig = config;
    }

    public TAExposureConfig getExposureConfig() {
        return this.exposureConfig;
    }

    public void setExposureConfig(TAExposureConfig config) {
        this.exposureConfig = config;
    }

    public JSONObject getProperties() {
        // Null if cloneJsonObject threw in the constructor.
        return this.properties;
    }

    /**
     * Unlike the constructor, this stores the given object as it is, without cloneJsonObject.
     */
    public void setProperties(JSONObject properties) {
        this.properties = properties;
    }

    public String getEvent() {
        return this.event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getExposureIdentifier() {
        return this.exposureIdentifier;
    }

    public void setExposureIdentifier(String exposureIdentifier) {
        this.exposureIdentifier = exposureIdentifier;
    }
}
