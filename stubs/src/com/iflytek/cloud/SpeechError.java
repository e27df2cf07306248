package com.iflytek.cloud;

/** Stand-in for iFlytek's SpeechError (the speech service is not to be had): an error code and its description. */
public class SpeechError extends Exception {

    /** The code iFlytek gives when its service can't be reached. */
    public static final int ERROR_NO_NETWORK = 20001;
    private final int code;

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorDescription() {
        return getMessage();
    }

    @Override
    public String toString() {
        return getMessage() + "(错误码:" + code + ")";
    }
}
