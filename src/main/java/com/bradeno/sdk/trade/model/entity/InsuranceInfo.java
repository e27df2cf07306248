/*
 * Wraps one InsuranceDetailInfo as the data payload of a BaseMsg response; getData returns null
 * until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class InsuranceInfo  extends BaseMsg{

    InsuranceDetailInfo data;

    public InsuranceDetailInfo getData() {
        return data;
    }

    public void setData(InsuranceDetailInfo data) {
        this.data = data;
    }
}
