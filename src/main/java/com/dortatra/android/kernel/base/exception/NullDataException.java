/*
 * BaseException for missing data, thrown by Optional.get when its value is null. The no-argument
 * constructor chains to the message "data is null", the one-argument constructor supplies the code
 * "NULL_DATA", and the two-argument form sets both.
 */
package com.dortatra.android.kernel.base.exception;

/**
 * exception which is thrown when null data
 */
public class NullDataException extends BaseException {

    public NullDataException() {
        this("data is null");
    }

    public NullDataException(String errorMessage) {
        this("NULL_DATA", errorMessage);
    }

    public NullDataException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    @Override
    public String toString() {
        return "NullDataException{" +
                "errorCode=" + getErrorCode() +
                ", errorMessage=" + getMessage() +
                '}';
    }

}
