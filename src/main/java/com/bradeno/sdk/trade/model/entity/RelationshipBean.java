/*
 * Payload of PartyRequest.addFocus; its relationshipid is the kind of id cancelFocus and
 * updateRemark take, and remark holds the note as text.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 与货主的关注关系：关注记录号与备注
 */
public class RelationshipBean extends BaseResponse {

    private String relationshipid;
    private String remark;

    public String getRelationshipid() {
        return relationshipid;
    }

    public void setRelationshipid(String relationshipid) {
        this.relationshipid = relationshipid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
