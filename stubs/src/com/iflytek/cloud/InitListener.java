package com.iflytek.cloud;

/** Stand-in for iFlytek's InitListener (the speech service is not to be had). */
public interface InitListener {

    void onInit(int code);
}
