/*
 * Wraps one AuthEntity from the auth library in its data field, adding nothing beyond BaseMsg and
 * plain accessors.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.authlib.reponse.AuthEntity;
import com.bradeno.logic.common.BaseMsg;

public class TradeAuthResponse extends BaseMsg {

    private AuthEntity data;

    public AuthEntity getData() {
        return data;
    }

    public void setData(AuthEntity data) {
        this.data = data;
    }
}
