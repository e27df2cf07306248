/*
 * Pairs a rightcode string with a reason string, both read and written through plain accessors,
 * and is the element type of RightControlList.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class RightControl extends BaseResponse {

    private String rightcode;

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRightcode() {
        return rightcode;
    }

    public void setRightcode(String rightcode) {
        this.rightcode = rightcode;
    }

}
