/*
 * Builds the H5 container screens and acts as their web page: it fires the page-finished callback
 * and posts bridge messages, then reads the JavaScript the native side evaluates in reply. open()
 * and page() are the two steps every test uses, in that order. The tests check how a relative url
 * extra is resolved against the configured host and what each bridge handler replies or starts,
 * including a payment call. They also check that only pages on the app's own host get the secret
 * and the token, and that outside links are handed off to other apps.
 */
package appcan.jerei.zgzq.client.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrevan.widget.jsbridje.BridgeWebView;

import org.json.JSONObject;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.ui.AccountActivity;
import appcan.jerei.zgzq.client.me.ui.HelpCenterActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010No;
import appcan.jerei.zgzq.client.me.ui.WebActivity2New;
import appcan.jerei.zgzq.client.me.ui.WebActivity2Tong;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.me.ui.WebActivityMemBer;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;
import backend.Backend;

/** The H5 containers load their page from the setting's address and answer the page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
public class H5ContainerTest {
    /**
     * The mall payment request; the test checks its JSON body, not its form parameters.
     */
    static final String PAY = "ZHZQ-MALL-BASE/app-api/pay/order/submit";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        Session.login();
    }

    /**
     * Copies the given extras into an explicit intent for the screen, builds it, and acts out the
     * page finishing loading. Callers pass the url and title extras they need.
     */
    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        T web = Robolectric.buildActivity(screen, intent).setup().get();
        BridgeWebView view = web.findViewById(R.id.weebView);
        // Robolectric never loads pages, so onPageFinished is called by hand with the URL the
        // screen asked for; anything the screen does once its page finishes runs here.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        return web;
    }

    /** The page calls a native handler; what the native side sent back to the page last. */
    static String page(Activity web, String handler, String data) throws Exception {
        BridgeWebView view = web.findViewById(R.id.weebView);
        // Builds the JSON message a page would post, with handlerName, data and a fixed
        // callbackId, and passes it to the view's NativeBridge inner class.
        view.new NativeBridge().send(new JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", "cb_1").toString());
        // Idling the main looper lets the handler run, and sends its reply, before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the newest evaluated script comes back, so each call reports just its own reply.
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    @Test
    public void thePageLoadsFromTheSettingAndTheBridgeAnswersIt() throws Exception {
        WebActivity202010 web = open(WebActivity202010.class, new Intent()
                .putExtra("url", "appuse_new/member/user_address.jsp").putExtra("newtitle", "积分商城"));
        BridgeWebView view = web.findViewById(R.id.weebView);
        // The relative url extra must be loaded under the configured host, and the newtitle extra
        // becomes the title.
        assertEquals("http://localhost:8088/appuse_new/member/user_address.jsp", shadowOf(view).getLastLoadedUrl());
        assertEquals("积分商城", ((TextView) web.findViewById(R.id.title)).getText().toString());

        // Each ask handler must reply through its matching return function with the value the page
        // asked for: the token, the member's phone or a location with a latitude.
        String token = page(web, "askToken", "");
        assertTrue(token, token.contains("returnToken") && token.contains("tk-10086"));
        String member = page(web, "askMemberInfo", "");
        assertTrue(member, member.contains("returnMemberInfo") && member.contains("13800138000"));
        String place = page(web, "askNowLocationInfo", "");
        assertTrue(place, place.contains("returnNowLocationInfo") && place.contains("latitude"));

        // A text argument that is not a phone number makes the call handler show its error toast
        // instead of dialling.
        page(web, "askCall", "客服");
        assertEquals("在线客服电话号码错误", ShadowToast.getTextOfLatestToast());
        // These navigation handlers must each start a native screen, and goWithoutTitle must open
        // its url in WebActivity2.
        page(web, "asktoSecurity", "");
        assertEquals(AccountActivity.class.getName(), Session.next(web).getComponent().getClassName());
        page(web, "toHelp", "");
        assertEquals(HelpCenterActivity.class.getName(), Session.next(web).getComponent().getClassName());
        page(web, "goWithoutTitle", "{\"url\":\"appuse_new/member/invite.jsp\"}");
        Intent plain = Session.next(web);
        assertEquals(WebActivity2.class.getName(), plain.getComponent().getClassName());

        // The payment handler must send the order request with the wap Alipay channel and, after
        // the reply, load the cashier page in the same view.
        page(web, "zhifubao", "{\"orderNO\":\"T-1\",\"token\":\"mall-token\"}");
        assertTrue(backend.await(PAY));
        assertTrue(backend.last(PAY).body.contains("\"channelCode\":\"alipay_wap\""));
        assertTrue(Backend.idleUntil(() -> "http://localhost:8088/cashier/pay.html".equals(shadowOf(view).getLastLoadedUrl())));

        // closeWindow must finish the container.
        page(web, "closeWindow", "");
        assertTrue(web.isFinishing());
    }

    @Test
    public void theOtherContainersLoadTheirPageAndAnswerTheBridge() throws Exception {
        // The same load-and-token check runs for each of five other containers; the class name is
        // put in each failure message to show which one failed.
        for (Class<? extends Activity> screen : Arrays.asList(WebActivity202010No.class, WebActivityMemBer.class,
                WebActivity2New.class, WebActivity2Tong.class, WebActivityLink.class)) {
            Activity web = open(screen, new Intent().putExtra("url", "appuse_new/member/user_address.jsp"));
            BridgeWebView view = web.findViewById(R.id.weebView);
            assertEquals(screen.getName(), "http://localhost:8088/appuse_new/member/user_address.jsp", shadowOf(view).getLastLoadedUrl());
            String token = page(web, "askToken", "");
            assertTrue(screen.getName() + token, token.contains("returnToken") && token.contains("tk-10086"));
        }
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheKeysAndOpenInTheBridge() throws Exception {
        String outside = "https://www.example.com/news.html";
        for (Class<? extends Activity> screen : Arrays.asList(WebActivity202010.class, WebActivityMemBer.class)) {
            // A page on the app's own host must get the insurance secret in its member-info reply.
            Activity own = open(screen, new Intent().putExtra("url", "appuse_new/insurance/insurance_price.jsp"));
            assertTrue(page(own, "askMemberInfo4Insurance", "").contains("YOUR_INSURANCE_APP_SECRET"));
            BridgeWebView view = own.findViewById(R.id.weebView);
            // A link to the app's own host must open another instance of the same container class.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://localhost:8088/appuse_new/member/invite.jsp");
            assertEquals(screen.getName(), Session.next(own).getComponent().getClassName());
            // An outside link must be handed off as an intent whose data is that URL, not loaded
            // in the container.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, outside);
            assertEquals(outside, Session.next(own).getDataString());

            // Opened on an outside page, the container must still answer with the insurance reply
            // function but leave out the secret and the token.
            Activity other = open(screen, new Intent().putExtra("url", outside));
            String info = page(other, "askMemberInfo4Insurance", "") + page(other, "askToken", "");
            assertTrue(info, info.contains("returnMemberInfo4Insurance") && !info.contains("SECRET") && !info.contains("tk-10086"));
        }
        // The plain WebActivity uses a different view id and a plain WebView; an outside link must
        // be handed off while its own page stays loaded.
        WebActivity plain = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", "appuse_new/member/user_address.jsp")).setup().get();
        WebView view = plain.findViewById(R.id.mWebView);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, outside);
        assertEquals(outside, Session.next(plain).getDataString());
        assertEquals("http://localhost:8088/appuse_new/member/user_address.jsp", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void theWrittenContainersKeepTheirTitleRules() {
        // WebActivity2 hides its title bar, and WebLinkActivity shows it with the title extra
        // while taking a full url as it is.
        WebActivity2 plain = open(WebActivity2.class, new Intent().putExtra("url", "appuse_new/member/change_mobile.jsp"));
        assertEquals(View.GONE, plain.findViewById(R.id.bar).getVisibility());
        WebLinkActivity link = open(WebLinkActivity.class, new Intent()
                .putExtra("url", "http://localhost:8088/appuse_new/member/about_zq.jsp").putExtra("title", "系统通知"));
        assertEquals(View.VISIBLE, link.findViewById(R.id.bar).getVisibility());
        assertEquals("系统通知", ((TextView) link.findViewById(R.id.title)).getText().toString());
    }
}
