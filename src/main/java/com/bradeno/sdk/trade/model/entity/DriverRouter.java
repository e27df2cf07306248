/*
 * One location point on a route: latitude, longitude and locate time, all kept as strings, so
 * parse them before any arithmetic.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 运输途中的一个定位点
 */
public class DriverRouter extends BaseResponse {

    /**
     * Coordinates stay strings with no range check here.
     */
    private String latitude;
    private String longitude;
    private String locatetime;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocatetime() {
        return locatetime;
    }

    public void setLocatetime(String locatetime) {
        this.locatetime = locatetime;
    }
}
