package com.melrevan.widget.jsbridje;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a JS bridge. The page side is the script assets/WebViewJavascriptBridge.js,
 * put into every page when it has loaded; it offers window.WebViewJavascriptBridge with
 * init(defaultHandler), send(data, callback), registerHandler(name, handler) and
 * callHandler(name, data, callback).
 * <p>
 * Messages are JSON objects {handlerName, data, callbackId} one way and
 * {responseId, responseData} back. The page sends through the interface object
 * "WebViewJavascriptBridgeNative"; native messages reach the page through
 * WebViewJavascriptBridge._handleMessageFromNative. Messages sent before the script is in the
 * page wait until it is.
 */
public class BridgeWebView extends WebView {

    public static final String SCRIPT_ASSET = "WebViewJavascriptBridge.js";
    public static final String NATIVE_INTERFACE = "WebViewJavascriptBridgeNative";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    /** Gets the page's messages sent without a handler name, and the urls it navigates to. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Calls the handler the page registered under handlerName; its answer comes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    /** Sends data to the page's default handler (the one given to init). */
    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction callBack) {
        doSend(null, data, callBack);
    }

    private void doSend(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        queueMessage(message.toString());
    }

    private void queueMessage(String json) {
        if (startupMessages != null) {
            startupMessages.add(json);
        } else {
            dispatchMessage(json);
        }
    }

    private void dispatchMessage(final String json) {
        final String script = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(json) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /** A new page is loading: messages wait until its bridge script is in. */
    void onPageStarting() {
        if (startupMessages == null) {
            startupMessages = new ArrayList<>();
        }
    }

    /** Puts the bridge script into the loaded page, then sends the messages that waited. */
    void injectBridge() {
        String script = readScript();
        if (script != null) {
            evaluateJavascript(script, null);
        }
        List<String> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (String json : waiting) {
                dispatchMessage(json);
            }
        }
    }

    private String readScript() {
        try (InputStream in = getContext().getAssets().open(SCRIPT_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A url the page navigates to: the default handler opens it (true), unless there is none or
     * it is the plain DefaultHandler, when the WebView loads it (false).
     */
    boolean handleUrl(String url) {
        if (defaultHandler == null || defaultHandler instanceof DefaultHandler) {
            return false;
        }
        defaultHandler.urlHandler(url, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
        return true;
    }

    /** A message from the page: an answer to a native call, or a call of a native handler. */
    void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction responder = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    return;
                }
                queueMessage(response.toString());
            }
        };
        String data = message.isNull("data") ? null : message.optString("data");
        String handlerName = message.optString("handlerName", null);
        if (handlerName != null) {
            BridgeHandler handler = messageHandlers.get(handlerName);
            if (handler != null) {
                handler.handler(handlerName, data, responder);
            }
        } else if (defaultHandler != null) {
            defaultHandler.handler(data, responder);
        }
    }

    /** What the page's script calls; it runs off the main thread, so it hands over to it. */
    public class NativeBridge {
        @JavascriptInterface
        public void send(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }
}
