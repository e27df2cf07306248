/*
 * One package purchase record: name, amount, day and view counts, date and status, all strings.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 套餐购买记录
 */
public class VipHistoryEntity extends BaseResponse {

    private String configname;
    private String amount;
    /**
     * daycount and lookcount share field names with HongBaoPurchase, so the same parsing applies.
     */
    private String daycount;
    private String lookcount;
    private String inputdate;
    /**
     * status is free text; this class defines no values for it, so compare it only against values
     * the server is known to send.
     */
    private String status;

    public String getConfigname() {
        return configname;
    }

    public void setConfigname(String configname) {
        this.configname = configname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDaycount() {
        return daycount;
    }

    public void setDaycount(String daycount) {
        this.daycount = daycount;
    }

    public String getLookcount() {
        return lookcount;
    }

    public void setLookcount(String lookcount) {
        this.lookcount = lookcount;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
