/*
 * Wraps one PartyAuthInfo as the data field of a BaseMsg subclass, and the annotation on data
 * names PartyAuthInfo.class as its actualClass for HttpSerializer.
 */
package com.bradeno.sdk.party.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

public class PartyAuthInfoEntity extends BaseMsg {
    @HttpSerializer.JSONSerializeAnnotation(actualClass = PartyAuthInfo.class)
    private PartyAuthInfo data;

    public PartyAuthInfo getData() {
        return data;
    }

    public void setData(PartyAuthInfo data) {
        this.data = data;
    }
}
