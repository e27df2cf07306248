/*
 * Pairs an amount label with its amount, both as Strings. No currency, rounding or numeric check
 * happens here, so callers parse the amount themselves.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class MoneyAmountsInfo  extends BaseResponse {

    private String amountitem;
    private String amount;

    public String getAmountitem() {
        return amountitem;
    }

    public void setAmountitem(String amountitem) {
        this.amountitem = amountitem;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
