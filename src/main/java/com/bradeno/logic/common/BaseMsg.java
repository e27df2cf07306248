/*
 * Common response fields shared by the response classes; isSuccess compares result with "success"
 * exactly, so null or any other spelling or casing counts as a failure.
 */
package com.bradeno.logic.common;

import java.io.Serializable;

/**
 * 接口返回的消息基类：result 为 "success" 表示成功，msg 为提示信息，count 为列表总数。
 * 子类各自声明 data 字段。
 */
public class BaseMsg implements Serializable {

    private String result;
    private String msg;
    /**
     * Kept as a String, so callers parse the total themselves.
     */
    private String count;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSuccess() {
        return "success".equals(result);
    }
}
