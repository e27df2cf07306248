/*
 * Stores four raw count strings and returns each through processingData, so the getters give
 * display text rather than the stored value. Setters keep the raw text, so a set followed by a get
 * need not round-trip: setting "150" reads back as "...".
 */
package com.bradeno.sdk.trade.model.entity;

import android.text.TextUtils;

import com.bradeno.baselib.entity.BaseResponse;

import java.util.regex.Pattern;

public class WayBillState extends BaseResponse {

    private String driverwaitpaycount;

    private String driverwaitloadcount;

    private String driverwaitunloadcount;

    private String ownerwaitpaycount;

    public String getDriverwaitpaycount() {
        return processingData(driverwaitpaycount);
    }

    public void setDriverwaitpaycount(String driverwaitpaycount) {
        this.driverwaitpaycount = driverwaitpaycount;
    }

    public String getDriverwaitloadcount() {
        return processingData(driverwaitloadcount);
    }

    public void setDriverwaitloadcount(String driverwaitloadcount) {
        this.driverwaitloadcount = driverwaitloadcount;
    }

    public String getDriverwaitunloadcount() {
        return processingData(driverwaitunloadcount);
    }

    public void setDriverwaitunloadcount(String driverwaitunloadcount) {
        this.driverwaitunloadcount = driverwaitunloadcount;
    }

    public String getOwnerwaitpaycount() {
        return processingData(ownerwaitpaycount);
    }

    public void setOwnerwaitpaycount(String ownerwaitpaycount) {
        this.ownerwaitpaycount = ownerwaitpaycount;
    }

    /**
     * Worked cases: null, "", "-3" or "0" give ""; "7" gives "7"; "150" gives "..."; "007" gives
     * "007", because only the exact text "0" is caught. Digit strings beyond int range make
     * Integer.valueOf throw NumberFormatException.
     */
    public String processingData(String data) {
        if (TextUtils.isEmpty(data) || !isNumeric(data) || "0".equals(data)) {
            return "";
        } else {
            if (Integer.valueOf(data) >= 100) {
                return "...";
            } else {
                return data;
            }
        }
    }

    /**
     * Accepts only strings made wholly of the digits 0 to 9, so signs, spaces and decimal points
     * fail. The pattern is compiled again on every call.
     */
    public boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
