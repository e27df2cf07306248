package com.melrevan.widget.jsbridje;

/**
 * Default handler that answers every message with a fixed reply and lets the page open its urls
 * itself.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }

    @Override
    public void handler(String handlerName, String data, CallBackFunction function) {
        handler(data, function);
    }

    @Override
    public void urlHandler(String url, CallBackFunction function) {
    }
}
