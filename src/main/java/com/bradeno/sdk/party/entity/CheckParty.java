/*
 * Adds one partyId string to BaseResponse, set and read through plain accessors.
 */
package com.bradeno.sdk.party.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 授权手机号对应的会员，partyId 为空表示尚未注册
 */
public class CheckParty extends BaseResponse {

    private String partyId;

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }
}
