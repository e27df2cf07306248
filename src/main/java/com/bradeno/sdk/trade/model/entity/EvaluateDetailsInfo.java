/*
 * One evaluation, with the rater's party id, score and comment as strings and the update time as
 * an InputdateInfo object.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 一条运单评价
 */
public class EvaluateDetailsInfo extends BaseResponse {

    private String frompartyid;
    private String score;
    private String comment;
    /**
     * Unlike the string dates elsewhere, updatedate is an object; its getTime() holds milliseconds
     * as a string, so parse it to a long before building a date.
     */
    private InputdateInfo updatedate;

    public String getFrompartyid() {
        return frompartyid;
    }

    public void setFrompartyid(String frompartyid) {
        this.frompartyid = frompartyid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public InputdateInfo getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(InputdateInfo updatedate) {
        this.updatedate = updatedate;
    }
}
