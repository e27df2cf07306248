package com.melrevan.widget.jsbridje;

/**
 * The answer to a bridge message: the data goes back to whoever sent it.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
