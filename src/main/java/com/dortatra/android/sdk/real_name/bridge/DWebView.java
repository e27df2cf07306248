package com.dortatra.android.sdk.real_name.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with the DSBridge protocol: the page calls window._dsbridge.call("namespace.method",
 * '{"data":...}') and gets back '{"code":0,"data":...}'. The method is a public
 * {@code @JavascriptInterface} method taking one Object of a Java object given to
 * addJavascriptObject under that namespace (null or "" for none). An unknown method answers code -1.
 */
public class DWebView extends WebView {

    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> namespaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Offers the object's {@code @JavascriptInterface} methods to the page under the namespace. */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            namespaces.put(namespace == null ? "" : namespace, object);
        }
    }

    /** The page's side of the bridge. */
    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject answer = new JSONObject();
            try {
                int dot = methodName.lastIndexOf('.');
                Object target = namespaces.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                Object arg = argStr == null || argStr.isEmpty() ? null : new JSONObject(argStr).opt("data");
                Method method = target == null ? null : find(target.getClass(), name);
                if (method == null) {
                    answer.put("code", -1);
                    answer.put("data", "Js bridge called, but can't find a method named " + methodName);
                    return answer.toString();
                }
                answer.put("code", 0);
                answer.put("data", method.invoke(target, arg == JSONObject.NULL ? null : arg));
            } catch (Exception e) {
                try {
                    answer.put("code", -1);
                    answer.put("data", String.valueOf(e));
                } catch (JSONException ignored) {
                    // the keys are fixed strings
                }
            }
            return answer.toString();
        }
    }

    private static Method find(Class<?> cls, String name) {
        try {
            Method m = cls.getMethod(name, Object.class);
            return m.isAnnotationPresent(JavascriptInterface.class) ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
