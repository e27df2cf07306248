/*
 * Builds WelcomeActivity and checks which activity it starts next, given the saved state and the
 * scripted ADS and AUTO_LOGIN replies. saveSession() seeds a returning user. launch() waits for
 * one named request and returns the started intent, so each test names the request that must have
 * gone out before the route is read. The tests differ only in session, ad list and login answer.
 * LoginScreenTest and OtherLoginTest reuse MEMBER_INFO from here.
 */
package appcan.jerei.zgzq.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.common.MySP;
import appcan.jerei.zgzq.client.getui.biz.PushBiz;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.login.ui.AdvenseNewActivity;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.login.ui.WelcomeActivity;
import backend.Backend;

import com.zaltemex.cache.SharedPreferencesTool;

/**
 * The start as WelcomeActivity routes it: a saved session is restored (autoLogin, member
 * info, push id bind) into home, or through the ad page; without a session, or when it is refused, the login
 * screen (the one-click page is unavailable here, so the code falls back to it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    static final String ADS = WelcomeConsentTest.ADS;
    static final String AUTO_LOGIN = "ZHZQ-FRONT-BASE/wcm/commonMember/autoLogin";
    static final String MEMBER_INFO = "ZHZQ-FRONT-BASE/wcm/commonMember/queryMemberInfo";
    static final String PUSH_BIND = "ZHZQ-FRONT-BASE/app/phone/push/cid";
    /**
     * A single start-page ad whose window has already ended. It routes home with a session and to
     * login without one.
     */
    static final String EXPIRED_AD = "{\"code\":200,\"msg\":\"成功\",\"data\":[{\"instanceName\":\"APP-startPage\","
            + "\"pictUrl\":\"x.png\",\"isTop\":\"0\",\"startDate\":\"2020-01-01 00:00:00\",\"endDate\":\"2020-02-01 00:00:00\","
            + "\"invalidDate\":\"\",\"timeInterval\":\"3\"}]}";
    /**
     * An ad list with no entries.
     */
    static final String NO_ADS = "{\"code\":200,\"msg\":\"成功\",\"data\":[]}";

    @Rule
    public Backend backend = new Backend();

    /** A returning user: consent given before, and the session a login saved. */
    static void saveSession() {
        // Clears the first-launch flag that WelcomeConsentTest shows staying set until consent is
        // given.
        MySP.firstLoginFinish();
        SharedPreferencesTool prefs = SharedPreferencesTool.newInstance();
        // istuichu and token make up the saved session. tk-old is replaced by the restored token,
        // as savedSessionIsRestoredIntoHome checks.
        prefs.saveData("istuichu", "10086");
        prefs.saveData("token", "tk-old");
        prefs.saveData("DEVIVEID", "778899");
        prefs.saveData("account", "13800138000");
    }

    private Intent launch(String awaited) {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // getNextStartedActivity is read only after the awaited request; a null intent fails with
        // the message below.
        assertTrue(backend.await(awaited));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull("WelcomeActivity moved on", next);
        return next;
    }

    @Test
    public void savedSessionIsRestoredIntoHome() {
        saveSession();
        backend.reply(ADS, NO_ADS);
        // A push client id set before launch is what PUSH_BIND sends as cid. It is cleared at the
        // end of the test.
        PushBiz.instance().setPushClientId("cid-42");   // as the push SDK hands it over
        Intent next = launch(MEMBER_INFO);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // autoLogin sends the saved device id and loginType 1. The restore then stores tk-10086
        // over tk-old and fills MyApplication.user.
        assertEquals("778899", backend.last(AUTO_LOGIN).params.get("deviceId"));
        assertEquals("1", backend.last(AUTO_LOGIN).params.get("loginType"));
        assertEquals("tk-10086", SharedPreferencesTool.newInstance().getStringData("token"));
        assertEquals("13800138000", MyApplication.user.getMobile());
        assertTrue(backend.await(PUSH_BIND));
        // The push bind pairs istuichu's 10086 with the client id.
        assertEquals("10086", backend.last(PUSH_BIND).params.get("id"));
        assertEquals("cid-42", backend.last(PUSH_BIND).params.get("cid"));
        PushBiz.instance().setPushClientId(null);
    }

    @Test
    public void savedSessionWithAnAdInItsWindowShowsTheAdPage() {
        saveSession();
        // ADS is not scripted here, so the route goes to the ad page with the ad under the en
        // extra.
        Intent next = launch(AUTO_LOGIN);
        assertEquals(AdvenseNewActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("en"));
    }

    @Test
    public void savedSessionWithAnExpiredAdGoesHome() {
        saveSession();
        backend.reply(ADS, EXPIRED_AD);
        // Awaiting AUTO_LOGIN suffices here: with the only ad expired, the restored session goes
        // straight home.
        assertEquals(HomeActivity.class.getName(), launch(AUTO_LOGIN).getComponent().getClassName());
    }

    @Test
    public void savedSessionWithAnUndatedBrandPageGoesHome() {
        saveSession();
        backend.reply(ADS, "{\"code\":200,\"msg\":\"成功\",\"data\":[{\"instanceName\":\"APP-brandPage\",\"pictUrl\":\"b.png\"}]}");
        // An undated brandPage entry does not hold the route on the ad page; it goes home after
        // member info.
        assertEquals(HomeActivity.class.getName(), launch(MEMBER_INFO).getComponent().getClassName());
    }

    @Test
    public void refusedSessionFallsBackToLogin() {
        saveSession();
        backend.reply(ADS, NO_ADS);
        backend.reply(AUTO_LOGIN, "{\"code\":401,\"msg\":\"登录已失效\",\"data\":null}");
        // A 401 from autoLogin sends the start to the login screen instead of home.
        assertEquals(Login2Activity.class.getName(), launch(AUTO_LOGIN).getComponent().getClassName());
    }

    @Test
    public void withoutSessionAnExpiredAdLeadsToLogin() {
        MySP.firstLoginFinish();
        backend.reply(ADS, EXPIRED_AD);
        Intent next = launch(ADS);
        assertEquals(Login2Activity.class.getName(), next.getComponent().getClassName());
        // Without a session, the route to login carries needJverLogin true.
        assertTrue(next.getBooleanExtra("needJverLogin", false));
    }

    @Test
    public void withoutAdsTheUnavailableOneClickPageFallsBackToLogin() {
        MySP.firstLoginFinish();
        backend.reply(ADS, NO_ADS);
        // With no ads at all, the route still ends at login.
        assertEquals(Login2Activity.class.getName(), launch(ADS).getComponent().getClassName());
    }
}
