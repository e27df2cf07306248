/*
 * Wraps one HongBaoBean, an introduction plus a purchase list, as the data payload of a BaseMsg
 * response.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class HongBaoBaseBean extends BaseMsg {

    HongBaoBean data;

    public HongBaoBean getData() {
        return data;
    }

    public void setData(HongBaoBean data) {
        this.data = data;
    }

}
