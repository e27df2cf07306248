package appcan.jerei.zgzq.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import backend.Backend;

/**
 * Job 6: one-click login and WeChat login against their stand-ins. The one-click service is
 * unavailable (no operator network), so its button leaves the user on this screen; WeChat is not
 * installed, so its button says so; an authorisation WeChat handed back logs in.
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
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void oneClickUnavailableAndWechatMissing() {
        Login2Activity login = open().get();
        login.findViewById(R.id.login_auth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.last("ZHZQ-FRONT-BASE/app/jgLogin"));
        assertNull(shadowOf(login).getNextStartedActivity());
        login.findViewById(R.id.login_wechat).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatAuthorisationLogsIn() {
        ActivityController<Login2Activity> c = open();
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("responseInfo", "{\"nickname\":\"老张\",\"headimgurl\":\"\",\"openid\":\"o-1\",\"unionid\":\"u-1\"}").commit();
        c.pause().resume();   // back from WeChat
        assertTrue(backend.await(WX_LOGIN));
        assertEquals("o-1", backend.last(WX_LOGIN).params.get("appOpenId"));
        assertEquals("u-1", backend.last(WX_LOGIN).params.get("unionId"));
        assertTrue(backend.await(StartRoutingTest.MEMBER_INFO));
        assertEquals(HomeActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getString("responseInfo", ""));
    }
}
