/*
 * Drives Login2Activity under Robolectric through SMS-code login and password login, then checks
 * what reaches the Backend rule and what the screen stores. Each test that shows the screen first
 * calls open(), which seeds the device id and waits for the slider fetch. It then uses type, click
 * and slide on the login field, and assertHomeAfterLogin is the shared success check. The
 * stored-password test calls CommBiz directly with no screen, and the back-key test checks the
 * double-press exit window. Clicks.enable runs before every test because the click helpers need
 * ButterKnife to let each click through.
 */
package appcan.jerei.zgzq.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import backend.Backend;

import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.listen.RequestCall;

/** The login screen: phone + SMS code, and phone + password (new device: SMS code too). */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    /**
     * These are the request paths the tests wait on and inspect. PasswordTest also reads SLIDER,
     * and LOGIN is the only reply these tests script.
     */
    static final String LOGIN = "ZHZQ-FRONT-BASE/app/phone/sys/app-login";
    static final String SEND_MSG = "ZHZQ-FRONT-BASE/app/phone/sys/sendMsg";
    static final String SLIDER = "ZHZQ-FRONT-BASE/app/get-app-sider";
    static final String PWD_LOGIN = "ZHZQ-FRONT-BASE/app/phone/sys/userLoginByPwd";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void enableClicks() {
        Clicks.enable();
    }

    private Login2Activity login;

    /**
     * Must run before any helper below, since they all act on the login field it sets.
     */
    private Login2Activity open() {
        // Seeded before the activity is built, so the login body carries 778899 as deviceId, as
        // smsCodeLogin asserts.
        SharedPreferencesTool.newInstance().saveData("DEVIVEID", "778899");
        login = Robolectric.buildActivity(Login2Activity.class, new Intent().putExtra("fromWelcome", true)).setup().get();
        // The screen requests the slider on start; waiting for that request here keeps the slider
        // setup ahead of the first slide() in a test.
        assertTrue(backend.await(SLIDER));
        return login;
    }

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    /**
     * Idling after each click also runs what the click posts to the main looper, so toasts and
     * request callbacks are visible to the next assertion.
     */
    private void click(int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's debounce lets the next click through
    }

    /**
     * Moving the bar to its maximum counts as a completed slide. Before it, login and submit are
     * refused with "请先完成滑块验证".
     */
    private void slide() {
        SeekBar bar = login.findViewById(R.id.sb_progress);
        bar.setProgress(bar.getMax());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Shared success check, in order: the login request, then the member-info request, then
     * HomeActivity as the next started activity. Afterwards token tk-10086 and istuichu 10086 are
     * saved in preferences.
     */
    private void assertHomeAfterLogin() throws Exception {
        assertTrue(backend.await(LOGIN));
        assertTrue(backend.await(StartRoutingTest.MEMBER_INFO));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tk-10086", SharedPreferencesTool.newInstance().getStringData("token"));
        assertEquals("10086", SharedPreferencesTool.newInstance().getStringData("istuichu"));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        open();
        // An empty account is refused first ("请输入手机号"). The ten-digit 1380013800 fails the format
        // check ("手机号格式错误"), and only the eleven-digit 13800138000 sends SEND_MSG.
        click(R.id.getVerifyCode);
        assertEquals("请输入手机号", toast());
        type(R.id.account, "1380013800");
        click(R.id.getVerifyCode);
        assertEquals("手机号格式错误", toast());
        type(R.id.account, "13800138000");
        click(R.id.getVerifyCode);
        assertTrue(backend.await(SEND_MSG));
        // The code requested from this button carries type 1; the new-device code in
        // newDeviceAsksForAnSmsCode carries 18.
        assertEquals("1", backend.last(SEND_MSG).params.get("type"));
        assertEquals("验证码已发送", toast());
        TextView resend = login.findViewById(R.id.getVerifyCode);
        // The resend button counts down with a seconds-left text and stays disabled while it does.
        assertTrue(Backend.idleUntil(() -> resend.getText().toString().contains("秒后重试")));
        assertFalse(resend.isEnabled());

        type(R.id.verifyCode, "123456");
        click(R.id.login);   // the privacy box is not ticked: the code asks first
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the privacy dialog does not log in by itself: the slider check comes next and
        // blocks the request with its toast.
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先完成滑块验证", toast());
        slide();
        // The slide is confirmed through tv_top turning visible before the second login click.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_top).getVisibility());
        click(R.id.login);
        assertHomeAfterLogin();
        JSONObject body = new JSONObject(backend.last(LOGIN).body);
        assertEquals("13800138000", body.getString("mobile"));
        assertEquals("123456", body.getString("code"));
        // uuid and userX are never typed by the test, so the body must carry them as the screen
        // holds them after slide(). deviceId is the value seeded in open().
        assertEquals("slide-7f3a", body.getString("uuid"));
        assertEquals(236, body.getInt("userX"));
        assertEquals("778899", body.getString("deviceId"));
    }

    @Test
    public void passwordLoginSendsTheMd5AndRemembersThePassword() throws Exception {
        open();
        // Switching mode changes the title to "账号密码登录". An empty password is then refused with
        // "密码不能为空" even after the slide.
        click(R.id.login_message_or_pwd);
        assertEquals("账号密码登录", ((TextView) login.findViewById(R.id.tv_name)).getText().toString());
        type(R.id.account, "13800138000");
        slide();
        click(R.id.login);
        assertEquals("密码不能为空", toast());
        type(R.id.passWord, "abc123");
        ((android.widget.CheckBox) login.findViewById(R.id.isRememberPwd)).setChecked(true);
        click(R.id.login);
        assertHomeAfterLogin();
        JSONObject body = new JSONObject(backend.last(LOGIN).body);
        // The expected pwd is the MD5 of the password followed by the account in braces,
        // "abc123{13800138000}", written as 32 lowercase hex digits. %032x puts back the leading
        // zeros that BigInteger drops, so a digest starting with byte 0x0a still yields "0a…".
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("abc123{13800138000}".getBytes("UTF-8"))));
        assertEquals(md5, body.getString("pwd"));
        // With isRememberPwd ticked, the plain password is kept in preferences under passWord.
        assertEquals("abc123", SharedPreferencesTool.newInstance().getStringData("passWord"));
    }

    @Test
    public void storedPasswordLoginPostsThePasswordAndLogsNoToken() {
        // The one-slot array lets the anonymous callback hand its result out. The test then idles
        // until success has filled it.
        UserModelNew[] user = new UserModelNew[1];
        CommBiz.instance().userLogin("13800138000", "abc123", "778899", null, 0, "14", "1.0", "0", "0", new RequestCall<UserModelNew>() {
            public void success(UserModelNew result) { user[0] = result; }
            public void failed(String msg, int code) { }
        });
        assertTrue(Backend.idleUntil(() -> user[0] != null));
        assertEquals("POST", backend.last(PWD_LOGIN).method);
        assertEquals("abc123", backend.last(PWD_LOGIN).params.get("pwd"));
        // The password goes out in a POST among the request parameters but not in the URL query.
        // Nothing is written under the log tag rizhi.
        assertFalse(backend.last(PWD_LOGIN).query.contains("pwd"));
        assertTrue(ShadowLog.getLogsForTag("rizhi").isEmpty());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        open();
        // The first press only toasts "再按一次退出程序". After 3 seconds of idle time, past the
        // two-second window, the next press toasts again, and only the press right after that
        // finishes the activity.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        login.onKeyDown(KeyEvent.KEYCODE_BACK, null);   // a later press asks again
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void newDeviceAsksForAnSmsCode() {
        // Scripted before open(), so the first password login gets code 1 and "新设备登录需验证" instead
        // of a success.
        backend.reply(LOGIN, "{\"code\":1,\"msg\":\"新设备登录需验证\",\"data\":null}");
        open();
        click(R.id.login_message_or_pwd);
        type(R.id.account, "13800138000");
        type(R.id.passWord, "abc123");
        slide();
        click(R.id.login);
        assertTrue(backend.await(LOGIN));
        // That answer shows the rand_info block for an SMS code and starts no activity.
        assertEquals(View.VISIBLE, login.findViewById(R.id.rand_info).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        click(R.id.rand_code_btn);
        assertTrue(backend.await(SEND_MSG));
        // The new-device code is requested with type 18, unlike the type 1 of the SMS-login
        // button.
        assertEquals("18", backend.last(SEND_MSG).params.get("type"));
        // Rescripted before the retry so that the second attempt gets a success with id 10086 and
        // token tk-10086.
        backend.reply(LOGIN, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"id\":10086,\"mobile\":\"13800138000\",\"token\":\"tk-10086\"}}");
        slide();
        click(R.id.login);
        // A retry with an empty rand_code is refused with "验证码不能为空".
        assertEquals("验证码不能为空", toast());
        type(R.id.rand_code, "654321");
        click(R.id.login);
        // The retry is recognised by its body: the test waits until the latest LOGIN body holds
        // the typed 654321.
        assertTrue(Backend.idleUntil(() -> backend.last(LOGIN).body.contains("654321")));
    }
}
