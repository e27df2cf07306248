/*
 * Holds four String values, deliveramount, goodevaluations, goodevaluationsrate and tradeamount,
 * set and read through plain accessors with no parsing or checks.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class TradeMounts extends BaseResponse {

    /**
     * Every value here stays text, the rate included, so a caller that compares or sums them must
     * convert them and deal with null or malformed strings.
     */
    private String deliveramount;

    private String goodevaluations;

    private String goodevaluationsrate;

    private String tradeamount;

    public String getDeliveramount() {
        return deliveramount;
    }

    public void setDeliveramount(String deliveramount) {
        this.deliveramount = deliveramount;
    }

    public String getGoodevaluations() {
        return goodevaluations;
    }

    public void setGoodevaluations(String goodevaluations) {
        this.goodevaluations = goodevaluations;
    }

    public String getGoodevaluationsrate() {
        return goodevaluationsrate;
    }

    public void setGoodevaluationsrate(String goodevaluationsrate) {
        this.goodevaluationsrate = goodevaluationsrate;
    }

    public String getTradeamount() {
        return tradeamount;
    }

    public void setTradeamount(String tradeamount) {
        this.tradeamount = tradeamount;
    }

}
