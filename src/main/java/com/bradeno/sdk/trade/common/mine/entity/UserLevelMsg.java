/*
 * A BaseMsg response that carries a single UserLevel payload, read and written through getData and
 * setData.
 */
package com.bradeno.sdk.trade.common.mine.entity;

import com.bradeno.logic.common.BaseMsg;

import java.io.Serializable;

public class UserLevelMsg extends BaseMsg implements Serializable {
    private UserLevel data;

    public UserLevel getData() {
        return data;
    }

    public void setData(UserLevel data) {
        this.data = data;
    }
}
