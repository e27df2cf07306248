/*
 * Tests the settings screen, `SetActivity`, which asks for member info as soon as it is built, so
 * `open` waits for that request. The first test feeds a verified member and follows each row to
 * the activity it starts. The second sets the installed version and feeds three version replies in
 * turn: a newer one, an equal one and a failure. The third confirms logout and checks that the
 * saved session is cleared and the logout request is sent.
 */
package appcan.jerei.zgzq.client.me;

import static appcan.jerei.zgzq.client.me.Session.click;
import static appcan.jerei.zgzq.client.me.Session.next;
import static appcan.jerei.zgzq.client.me.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zaltemex.cache.SharedPreferencesTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.me.ui.AccountActivity;
import appcan.jerei.zgzq.client.me.ui.GeneralActivity;
import appcan.jerei.zgzq.client.me.ui.RealNameResultActivity;
import appcan.jerei.zgzq.client.me.ui.SetActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010No;
import backend.Backend;

/** The settings hub opens the sub-settings, checks the version and logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final String MEMBER_INFO = "ZHZQ-FRONT-BASE/wcm/commonMember/queryMemberInfo";
    static final String VERSION = "ZHZQ-FRONT-BASE/wcm/commonAppVersion/findJson";
    static final String LOGOUT = "ZHZQ-FRONT-BASE/wcm/commonMember/logoutAccount";

    @Rule
    public Backend backend = new Backend();

    /**
     * Builds a successful version reply for the given version, with an apk path on the local
     * server and `forceUpdate` "0".
     */
    static String version(String version) {
        return "{\"code\":200,\"msg\":\"成功\",\"data\":{\"version\":\"" + version + "\",\"description\":\"新功能\","
                + "\"androidPath\":\"http://localhost:8088/files/app.apk\",\"appSize\":\"2048\",\"forceUpdate\":\"0\"}}";
    }

    private SetActivity open() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertTrue(backend.await(MEMBER_INFO));
        return set;
    }

    /**
     * Each call consumes one started intent, so rows must be clicked one at a time.
     */
    private static String opened(SetActivity set, int row) {
        click(set, row);
        return next(set).getComponent().getClassName();
    }

    @Test
    public void theHubShowsTheVerifiedNameAndOpensEachSubSetting() {
        Session.login();
        // Replacing MEMBER's closing brace adds `hasIdentity` 1 and the card info before the
        // object is closed again and wrapped as `data`.
        backend.reply(MEMBER_INFO, "{\"code\":200,\"msg\":\"成功\",\"data\":" + Session.MEMBER.replace("}",
                ",\"hasIdentity\":1,\"identityCardInfoDto\":{\"cardName\":\"张三丰\",\"cardNum\":\"370102199001011234\"}}") + "}");
        SetActivity set = open();
        // A three-character verified name shows two asterisks, then its last character, then the
        // verified tag.
        assertEquals("**丰(已实名)", text(set, R.id.real_name_auth));
        assertEquals(RealNameResultActivity.class.getName(), opened(set, R.id.realNameAuthLin));
        assertEquals(AccountActivity.class.getName(), opened(set, R.id.accountLin));
        assertEquals(GeneralActivity.class.getName(), opened(set, R.id.tongyongLin));
        assertEquals(WebActivity202010No.class.getName(), opened(set, R.id.set_ll_address));
        click(set, R.id.aboutLin);
        Intent about = next(set);
        assertEquals(WebActivity202010.class.getName(), about.getComponent().getClassName());
        // The about page is opened with the url as the `url` extra, ending in the about path and
        // the Android system type.
        assertTrue(about.getStringExtra("url").endsWith("appuse_new/member/about_zq.jsp?appSysType=android"));
    }

    @Test
    public void theVersionCheckComparesVersionsAsDecimals() {
        Session.login();
        // Read as decimals, server 2.1 is greater than installed 2.05, so an update is offered;
        // comparing the parts after the dot as whole numbers would give 1 < 5 instead.
        Session.installedVersion("2.05");
        SetActivity set = open();
        backend.reply(VERSION, version("2.1"));
        click(set, R.id.ll_update);
        assertTrue(Backend.idleUntil(() -> set.findViewById(R.id.update_iv).getVisibility() == View.VISIBLE));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The update dialog is dismissed so the next checks look only at toasts.
        ShadowDialog.getLatestDialog().dismiss();

        // An equal version shows the up-to-date toast, and a non-200 reply shows its `msg`.
        backend.reply(VERSION, version("2.05"));
        click(set, R.id.ll_update);
        assertTrue(Backend.idleUntil(() -> "当前已是最新版本!".equals(ShadowToast.getTextOfLatestToast())));
        backend.reply(VERSION, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        click(set, R.id.ll_update);
        assertTrue(Backend.idleUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        Session.login();
        SetActivity set = open();
        click(set, R.id.exitLogin);
        // Logout waits for the confirm button in its dialog.
        Session.press("确认");
        assertEquals(Login2Activity.class.getName(), next(set).getComponent().getClassName());
        SharedPreferencesTool prefs = SharedPreferencesTool.newInstance();
        // The cleared keys read back as empty strings.
        assertEquals("", prefs.getStringData("token"));
        assertEquals("", prefs.getStringData("myId"));
        assertEquals("", prefs.getStringData("istuichu"));
        assertTrue(set.isFinishing());
        // The logout request may still be on its way after the screen has moved on, hence `await`
        // rather than an immediate check.
        assertTrue(backend.await(LOGOUT));
        assertEquals("POST", backend.last(LOGOUT).method);
    }
}
