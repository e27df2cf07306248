package com.zaltemex.tools;

/**
 * The outcome of a request: the object handed to RequestCall.success, or the message and code
 * handed to RequestCall.failed.
 */
public class JRDataResult<T> {

    private Object resultObject;
    private boolean success = true;
    private int code = 200;
    private String msg = "";

    public Object getResultObject() {
        return resultObject;
    }

    public void setResultObject(Object resultObject) {
        this.resultObject = resultObject;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** Marks the result as failed with the message and code for RequestCall.failed. */
    public void setFailed(String msg, int code) {
        this.success = false;
        this.msg = msg;
        this.code = code;
    }

    @Override
    public String toString() {
        return "JRDataResult{success=" + success + ", code=" + code + ", msg=" + msg
                + ", resultObject=" + resultObject + "}";
    }
}
