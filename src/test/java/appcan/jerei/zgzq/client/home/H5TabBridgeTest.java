/*
 * Tests the H5 tab of HomeActivity, a WebViewFragment, through its JS bridge. open signs in,
 * builds the home screen, takes the BridgeWebView and fires onPageFinished by hand. ask plays the
 * page's part: it sends a handler name and data through NativeBridge, lets queued work run and
 * returns the last JavaScript that native evaluated, which is how each test reads native's answer.
 * The handlers covered are token, member and location queries, native navigation, tab-bar hiding,
 * dialling, photo upload, pay requests, sharing and PDF download.
 */
package appcan.jerei.zgzq.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.WebViewFragment;
import appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarActivity;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.home.ui.MainOwnerActivity;
import backend.Backend;

import com.melrevan.widget.jsbridje.BridgeWebView;
import com.zaltemex.constant.SystemConfig;

/**
 * The H5 tabs: the mall page loads from the setting's address with the token, and the JS
 * bridge handlers answer the page, open native screens, upload a photo and leave pay unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class H5TabBridgeTest {
    /**
     * The pay request path whose orderNo and method parameters the photo-and-pay test checks.
     */
    static final String PAY = "core/control/thirdparty/weixin/app/control.jsp";

    @Rule
    public Backend backend = new Backend();

    private HomeActivity home;
    private WebViewFragment page;
    private BridgeWebView web;

    @Before
    public void open() {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        backend.await(Session.CARS);
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so f3 is the fourth
        // page.
        page = (WebViewFragment) home.getSupportFragmentManager().findFragmentByTag("f3");
        web = page.getView().findViewById(R.id.weebView);
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand to
        // let the fragment act as if the page were ready.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
    }

    /** The page calls a native handler; what native sends back to the page is returned. */
    private String ask(String handler, String data) throws Exception {
        // The bridge message is a JSON object with handlerName and data, the same shape the page
        // would send.
        web.new NativeBridge().send(new JSONObject().put("handlerName", handler).put("data", data).toString());
        // The condition is always true, so this only gives queued work a chance to run, and its
        // result is ignored.
        Backend.idleUntil(() -> true);
        // If a handler evaluates no JavaScript, the previous call's script comes back, so callers
        // look for handler-specific names in it.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void mallLoadsWithTheTokenAndTheBridgeAnswersTokenAndMember() throws Exception {
        // The mall page must load from the H5 front address with the session token in the query.
        assertEquals(SystemConfig.getFullUrlFrontH5() + "mall-app/#/shopping?token=tk-10086", shadowOf(web).getLastLoadedUrl());
        String js = ask("askToken", "");
        assertTrue(js, js.contains("returnToken") && js.contains("tk-10086"));
        js = ask("askMemberInfo", "");
        assertTrue(js, js.contains("returnMemberInfo") && js.contains("13800138000"));
        js = ask("askNowLocationInfo", "");
        assertTrue(js, js.contains("returnNowLocationInfo") && js.contains("latitude"));
    }

    @Test
    public void thePageOpensNativeScreensCallsAndHidesTheTabBar() throws Exception {
        ask("toNews", "");
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals(MainOwnerActivity.class.getName(), news.getComponent().getClassName());
        // The news handler must open the owner screen on tab index 3.
        assertEquals(3, news.getIntExtra("tabRadioIndex", 0));
        ask("addCar", "");
        assertEquals(BindNewCarActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // pageType 2 must hide the home tab bar and pageType 1 must show it again.
        ask("askPageType", "{\"pageType\":\"2\"}");
        assertEquals(View.GONE, home.findViewById(R.id.tab).getVisibility());
        ask("askPageType", "{\"pageType\":\"1\"}");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tab).getVisibility());

        // A plain number is dialled as tel:, not called outright.
        ask("askCall", "400-000-0000");
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        // An empty number must give the error toast instead of dialling.
        ask("askCall", "");
        assertEquals("在线客服电话号码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallNumberSentAsJsonIsDialledAsTheNumber() throws Exception {
        // When the data is JSON, only its phone field is dialled.
        ask("askCall", "{\"phone\":\"4000000000\"}");
        assertEquals("tel:4000000000", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPhotoIsUploadedAndPayStaysUnpaid() throws Exception {
        ask("askUploadPic", "");
        // getPhonePhoto is called directly with a 4×4 bitmap, the path a chosen photo takes. The
        // upload goes to upload/file, and the returned file name reaches the page through
        // returnUploadPic.
        page.getPhonePhoto(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertTrue(backend.await("upload/file"));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("returnUploadPic") && js.contains("demo.jpg"));

        // The page's orderNO is sent on as orderNo, together with method appWeixinPay.
        ask("wxPay", "{\"orderNO\":\"M1001\"}");
        assertTrue(backend.await(PAY));
        assertEquals("M1001", backend.last(PAY).params.get("orderNo"));
        assertEquals("appWeixinPay", backend.last(PAY).params.get("method"));
        // The other pay handler must answer by telling the page to clear to its order page.
        js = ask("zhifubao", "{\"id\":\"M1001\"}");
        assertTrue(js, js.contains("clearToMyOrderPage"));
    }

    @Test
    public void shareOpensTheSheetAndAPdfIsDownloaded() throws Exception {
        // The share handler must open the share sheet as a popup window.
        ask("wxshare", "{\"shareTitle\":\"新车上市\",\"share_url\":\"http://localhost:8088/mall-app/\",\"shareDescribe\":\"看看\"}");
        PopupWindow sheet = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // Choosing the share item must report back through returnwxshare and close the sheet.
        sheet.getContentView().findViewById(R.id.wx).performClick();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("returnwxshare"));
        assertFalse(sheet.isShowing());

        // Storage permissions are granted first so that downPdf goes on to fetch the file.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ask("downPdf", "{\"url\":\"" + SystemConfig.getFullUrlFrontH5() + "files/user_manual.pdf\"}");
        assertTrue(backend.await("files/user_manual.pdf"));
        // The success toast appears only after the download finishes, hence the idle wait.
        assertTrue(Backend.idleUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
