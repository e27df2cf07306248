/*
 * Single string time value; parse it with Long.parseLong before use, which throws on null or
 * non-numeric text.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 服务端的时间对象，time 为毫秒数
 */
public class InputdateInfo extends BaseResponse {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
