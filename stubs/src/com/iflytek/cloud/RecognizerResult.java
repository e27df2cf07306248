package com.iflytek.cloud;

/** Stand-in for iFlytek's RecognizerResult (the speech service is not to be had): the recognised text as JSON. */
public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
