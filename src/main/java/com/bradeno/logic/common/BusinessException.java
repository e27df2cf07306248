/*
 * Checked exception carrying a numeric error code and a text; the text is also passed to Exception
 * as its message, so getMessage and getErrorStr return the same string.
 */
package com.bradeno.logic.common;

/**
 * 业务异常，BusinessRunnable 把它转成 WHAT_EXCEPTION 消息（错误码在 arg1，文字在 obj）。
 */
public class BusinessException extends Exception {

    private int errorCode;
    private String errorStr;

    public BusinessException(int errorCode, String errorStr) {
        super(errorStr);
        this.errorCode = errorCode;
        this.errorStr = errorStr;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorStr() {
        return errorStr;
    }
}
