/*
 * Insurance name and amount for a waybill, both strings; the amount needs parsing before any sum
 * and carries no unit here.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 运单保险
 */
public class InsuranceDetailInfo extends BaseResponse {

    private String insurancename;
    private String amount;

    public String getInsurancename() {
        return insurancename;
    }

    public void setInsurancename(String insurancename) {
        this.insurancename = insurancename;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
