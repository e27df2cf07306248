/*
 * Unchecked exception that carries an error code alongside its message; getErrorCode returns the
 * code as passed, and toString prints both as errorCode and errorMessage fields.
 */
package com.dortatra.android.kernel.base.exception;

/**
 * base exception
 */
public class BaseException extends RuntimeException {
    private final String errorCode;

    public BaseException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "BaseException{" +
                "errorCode=" + getErrorCode() +
                ", errorMessage=" + getMessage() +
                '}';
    }
}
