/*
 * Runs the JS bridge end to end, with Rhino standing in for the page. BridgeWebView's
 * evaluateJavascript is redirected into the Rhino scope, and its Java interface object is placed
 * in that scope under NATIVE_INTERFACE. As a result, calls in both directions cross the real
 * bridge code. loadPage fires onPageFinished, which installs WebViewJavascriptBridge, and idle
 * runs the queued main-looper tasks that carry messages and answers.
 */
package com.melrevan.widget.jsbridje;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import com.zaltemex.application.JrApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The JS bridge end to end: the page is the bridge script run by Rhino, what the WebView
 * evaluates goes into it, and what it sends comes back through the interface object.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JrApp.class)
public class BridgeMessagingTest {

    /**
     * Entered in setUp and exited in tearDown. A Rhino context is bound to the thread that entered
     * it.
     */
    private Context js;
    private ScriptableObject page;
    private BridgeWebView web;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        js = Context.enter();
        // Level -1 makes Rhino interpret scripts rather than generate classes.
        js.setOptimizationLevel(-1);
        page = js.initStandardObjects();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every script the bridge evaluates runs in the Rhino scope. The result callback is never
        // called.
        web = new BridgeWebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                run(script);
            }
        };
        // The bridge script refers to `window`, so it is aliased to the global scope.
        run("var window = this;");
        // The object the view registered as its JavaScript interface becomes a global of that
        // name, so the script's calls reach the Java side.
        ScriptableObject.putProperty(page, BridgeWebView.NATIVE_INTERFACE,
                Context.javaToJS(shadowOf(web).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE), page));
    }

    @After
    public void tearDown() {
        Context.exit();
    }

    private Object run(String script) {
        return js.evaluateString(page, script, "page", 1, null);
    }

    /**
     * Returns null for any value that is not a String, undefined included. That is how a callback
     * that never ran shows up.
     */
    private String global(String name) {
        Object value = page.get(name, page);
        return value instanceof String ? (String) value : null;
    }

    /**
     * onPageFinished is where the bridge script gets installed: WebViewJavascriptBridge is
     * undefined until this runs.
     */
    private void loadPage() {
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/page.html");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records each call as "name:data", "default:data" or "url:url" and answers with `answer`.
     * urlHandler records only and sends no answer.
     */
    private BridgeHandler recorder(final String answer) {
        return new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                calls.add("default:" + data);
                function.onCallBack(answer);
            }

            @Override
            public void handler(String handlerName, String data, CallBackFunction function) {
                calls.add(handlerName + ":" + data);
                function.onCallBack(answer);
            }

            @Override
            public void urlHandler(String url, CallBackFunction function) {
                calls.add("url:" + url);
            }
        };
    }

    @Test
    public void aPageCallReachesTheRegisteredHandlerAndGetsItsAnswer() {
        web.registerHandler("askToken", recorder("tok-1"));
        loadPage();
        run("WebViewJavascriptBridge.callHandler('askToken', 'hi', function (r) { got = r; });");
        idle();
        assertEquals("[askToken:hi]", calls.toString());
        assertEquals("tok-1", global("got"));

        // a name nobody registered is dropped; a nameless message goes to the default handler
        web.setDefaultHandler(recorder("fine"));
        // 'nobody' reaches no handler and its callback never fires. The nameless send goes to the
        // default handler and gets "fine" back.
        run("WebViewJavascriptBridge.callHandler('nobody', 'x', function (r) { lost = r; });"
                + "WebViewJavascriptBridge.send('plain', function (r) { sent = r; });");
        idle();
        assertEquals("[askToken:hi, default:plain]", calls.toString());
        assertNull(global("lost"));
        assertEquals("fine", global("sent"));
    }

    @Test
    public void aNativeCallWaitsForTheScriptThenReachesThePageHandler() {
        // the page registers its handler when the bridge tells it is ready, as bridge pages do
        run("var document = {on: {}, addEventListener: function (n, f) { this.on[n] = f; },"
                + " createEvent: function () { return {initEvent: function (n) { this.type = n; }}; },"
                + " dispatchEvent: function (e) { if (this.on[e.type]) this.on[e.type](e); }};"
                + "document.addEventListener('WebViewJavascriptBridgeReady', function (e) {"
                + " e.bridge.registerHandler('returnToken', function (d, cb) { seen = d; cb('ok'); }); });");
        final String[] answer = new String[1];
        // Called before any page has loaded: after idling, the bridge script is still absent, so
        // the call has to wait.
        web.callHandler("returnToken", "{\"token\":\"t\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                answer[0] = data;
            }
        });
        idle();
        assertEquals("undefined", run("typeof WebViewJavascriptBridge"));

        // Loading the page installs the bridge and fires the ready event. The queued call reaches
        // the page handler before idle(), and its 'ok' answer arrives after it.
        loadPage();
        assertEquals("{\"token\":\"t\"}", global("seen"));
        idle();
        assertEquals("ok", answer[0]);
    }

    @Test
    public void pageLinksGoToTheDefaultHandlerUnlessItIsThePlainOne() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // With no default handler, or with the plain DefaultHandler, the link is not taken over. A
        // custom default handler takes it and receives the URL.
        assertFalse(client.shouldOverrideUrlLoading(web, "tel:10086"));
        web.setDefaultHandler(new DefaultHandler());
        assertFalse(client.shouldOverrideUrlLoading(web, "tel:10086"));
        web.setDefaultHandler(recorder(null));
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        assertEquals("[url:tel:10086]", calls.toString());
    }
}
