/*
 * Offer bean for a package, with config id, name, price, day count and view count as strings.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 认证货源套餐：价格、有效天数（"0" 为永久）与可查看条数（"0" 为不限）
 */
public class HongBaoPurchase extends BaseResponse {

    /**
     * The same vipamountconfigid field name appears on VipEntity.
     */
    private String vipamountconfigid;
    private String configname;
    private String amount;
    /**
     * daycount and lookcount are strings; check them for "0" before treating them as numeric
     * limits, because zero has its own meaning here.
     */
    private String daycount;
    private String lookcount;

    public String getVipamountconfigid() {
        return vipamountconfigid;
    }

    public void setVipamountconfigid(String vipamountconfigid) {
        this.vipamountconfigid = vipamountconfigid;
    }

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
}
