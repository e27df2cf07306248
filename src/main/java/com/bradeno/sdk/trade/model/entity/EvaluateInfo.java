/*
 * Score and comment of a waybill evaluation, both strings; it lacks the rater id and date that
 * EvaluateDetailsInfo carries.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 运单上的评价
 */
public class EvaluateInfo extends BaseResponse {

    private String score;
    private String comment;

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
}
