/*
 * Exercises Login2Activity's other logins: the one-click and WeChat buttons, and WeChat's answer
 * delivered to WXEntryActivity as an intent. The login screen is paused while a WXEntryActivity is
 * built from wechatAnswer, then resumed, as when coming back from WeChat. The requests that follow
 * a granted answer are awaited only after that resume. Clicks.enable runs before each test for
 * ButterKnife's click debounce.
 */
package appcan.jerei.zgzq.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.wxapi.WXEntryActivity;
import backend.Backend;

/**
 * One-click login and WeChat login against their stand-ins. The one-click service is
 * unavailable (no operator network), so its button leaves the user on this screen; WeChat is not
 * installed, so its button says so; WeChat's answer to WXEntryActivity logs in when granted (with
 * the user the OAuth stand-in gives for its code), not when refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherLoginTest {
    static final String WX_LOGIN = "ZHZQ-FRONT-BASE/app/phone/sys/userLoginByWechat";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void enableClicks() {
        Clicks.enable();
    }

    private ActivityController<Login2Activity> open() {
        ActivityController<Login2Activity> c = Robolectric.buildActivity(Login2Activity.class,
                new Intent().putExtra("fromWelcome", true)).setup();
        // Idles once after setup so work the screen posts during start has run before any click.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void oneClickUnavailableAndWechatMissing() {
        Login2Activity login = open().get();
        login.findViewById(R.id.login_auth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The one-click button makes no jgLogin request and starts no activity.
        assertNull(backend.last("ZHZQ-FRONT-BASE/app/jgLogin"));
        assertNull(shadowOf(login).getNextStartedActivity());
        login.findViewById(R.id.login_wechat).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** The intent WeChat sends to the app's WXEntryActivity with its answer to SendAuth.Req. */
    private static Intent wechatAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // SendAuth.Resp.toBundle stores errCode and code in the extras.
        resp.toBundle(extras);
        // The content, the sdk version and the app package each appear twice, as their own extras
        // and as arguments of the final call, so a change to one must be made in both places.
        String content = "weixin://sendresp?appid=" + MyApplication.APP_ID;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638067200)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 638067200, "com.tencent.mm"));
    }

    @Test
    public void wechatAuthorisationLogsIn() {
        ActivityController<Login2Activity> c = open();
        // Pausing first mirrors the app going to WeChat before the answer arrives.
        c.pause();
        WXEntryActivity refused = Robolectric.buildActivity(WXEntryActivity.class,
                wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get();
        // A cancelled answer (ERR_USER_CANCEL, no code) just closes WXEntryActivity. After
        // resuming, no WeChat login request has been made.
        assertTrue(refused.isFinishing());
        c.resume();   // back from WeChat
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.last(WX_LOGIN));

        c.pause();
        WXEntryActivity granted = Robolectric.buildActivity(WXEntryActivity.class,
                wechatAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-1")).setup().get();
        // By the time a granted WXEntryActivity finishes, it has sent wx-code-1 to
        // sns/oauth2/access_token, so the test idles until then.
        assertTrue(Backend.idleUntil(granted::isFinishing));
        assertEquals("wx-code-1", backend.last("sns/oauth2/access_token").params.get("code"));
        c.resume();
        assertTrue(backend.await(WX_LOGIN));
        // The WeChat login carries the openid and unionid that the access_token answer gave for
        // wx-code-1. It is followed by member info and then HomeActivity.
        assertEquals("o-wx-1", backend.last(WX_LOGIN).params.get("appOpenId"));
        assertEquals("u-wx-1", backend.last(WX_LOGIN).params.get("unionId"));
        assertTrue(backend.await(StartRoutingTest.MEMBER_INFO));
        assertEquals(HomeActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // responseInfo in the userInfo preferences is still empty after this login.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getString("responseInfo", ""));
    }
}
