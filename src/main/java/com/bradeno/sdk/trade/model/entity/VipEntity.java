/*
 * Pending package order with order id, package config id, name, amount and input date, all
 * strings.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 待支付的套餐订单
 */
public class VipEntity extends BaseResponse {

    /**
     * vipdriverid matches the field on HongBaoBuyedItem and vipamountconfigid the one on
     * HongBaoPurchase, so the same ids can be matched across these beans.
     */
    private String vipdriverid;
    private String vipamountconfigid;
    private String configname;
    private String amount;
    /**
     * inputdate is plain text, unlike the InputdateInfo object that EvaluateDetailsInfo uses.
     */
    private String inputdate;

    public String getVipdriverid() {
        return vipdriverid;
    }

    public void setVipdriverid(String vipdriverid) {
        this.vipdriverid = vipdriverid;
    }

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

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }
}
