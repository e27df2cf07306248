/*
 * Credit bean whose type and level both arrive as strings; the level is text, so parse it before
 * using it as a count.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 诚信等级：类型（星、钻、冠）与个数
 */
public class CreaditInfo extends BaseResponse {

    private String credittype;
    private String creditlevel;

    public String getCredittype() {
        return credittype;
    }

    public void setCredittype(String credittype) {
        this.credittype = credittype;
    }

    public String getCreditlevel() {
        return creditlevel;
    }

    public void setCreditlevel(String creditlevel) {
        this.creditlevel = creditlevel;
    }
}
