/*
 * Voucher bean holding id, type, title, amount, discount, the two computed amounts and expiry;
 * every field is a string, and the class does no calculation.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 配货消费券：type 为 "Fixed" 时是固定金额券，否则为折扣券（discount 以十分之一计，85 为 8.5 折）；
 * discountAmount 为抵扣金额，payAmount 为用券后应付
 */
public class VoucherEntity extends BaseResponse {

    private String voucherId;
    /**
     * Test the type with "Fixed".equals(type), so that a null type falls to the discount case
     * without throwing.
     */
    private String type;
    private String title;
    private String amount;
    /**
     * discount is in tenths, so "85" parsed and divided by 10 gives 8.5, which means paying 85
     * percent of the price.
     */
    private String discount;
    /**
     * discountAmount and payAmount arrive already filled. For a fixed voucher, read amount;
     * otherwise, read discount.
     */
    private String discountAmount;
    private String payAmount;
    private String invaliddate;

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getInvaliddate() {
        return invaliddate;
    }

    public void setInvaliddate(String invaliddate) {
        this.invaliddate = invaliddate;
    }
}
