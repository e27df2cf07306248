/*
 * Wraps a single AuthIconInfo as the data of a BaseMsg, null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class AuthIconInfoMsg extends BaseMsg {
    private AuthIconInfo data;

    public AuthIconInfo getData() {
        return data;
    }

    public void setData(AuthIconInfo data) {
        this.data = data;
    }
}
