/*
 * Covers ForgetPwdActivity and ModifyPwdActivity, which share field ids, the slider and the
 * SET_PWD request. The helpers act on the screen field, typed as Activity so both screens fit, and
 * each test sets it before its first type, click or slide. The reset test waits for the slider
 * fetch and the VERIFY code request, while the change test starts from a saved account.
 */
package appcan.jerei.zgzq.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.ui.ForgetPwdActivity;
import appcan.jerei.zgzq.client.login.ui.ModifyPwdActivity;
import backend.Backend;

import com.zaltemex.cache.SharedPreferencesTool;

/** Reset a forgotten password, and change it from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    static final String VERIFY = "ZHZQ-FRONT-BASE/wcm/commonMember/verify4p";
    static final String SET_PWD = "ZHZQ-FRONT-BASE/wcm/commonMember/s_mem_pwd_new";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void enableClicks() {
        Clicks.enable();
    }

    private Activity screen;

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void slide() {
        SeekBar bar = screen.findViewById(R.id.sb_progress);
        bar.setProgress(bar.getMax());
    }

    @Test
    public void resetAForgottenPassword() {
        screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // The reset screen fetches the slider on start like the login screen, so the test waits
        // for SLIDER first.
        assertTrue(backend.await(LoginScreenTest.SLIDER));
        type(R.id.noText, "139001");
        click(R.id.smsCodeBtn);
        // The six-digit 139001 is refused with the format toast; the eleven-digit number goes to
        // VERIFY under usern.
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(R.id.noText, "13900139000");
        click(R.id.smsCodeBtn);
        assertTrue(backend.await(VERIFY));
        assertEquals("13900139000", backend.last(VERIFY).params.get("usern"));
        assertTrue(Backend.idleUntil(() -> ((TextView) screen.findViewById(R.id.smsCodeBtn)).getText().toString().contains("秒后重试")));

        // Code and passwords are still empty here, yet the slider toast is the one shown, so the
        // slide is checked before those fields.
        click(R.id.subBtn);
        assertEquals("请先完成滑块验证", ShadowToast.getTextOfLatestToast());
        slide();
        type(R.id.code, "135790");
        type(R.id.new_pwd, "newpass1");
        type(R.id.confirm_pwd, "newpass2");
        click(R.id.subBtn);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // Mismatched passwords are stopped before SET_PWD is requested.
        assertNull(backend.last(SET_PWD));
        type(R.id.confirm_pwd, "newpass1");
        click(R.id.subBtn);
        assertTrue(backend.await(SET_PWD));
        assertEquals("newpass1", backend.last(SET_PWD).params.get("password"));
        assertEquals("135790", backend.last(SET_PWD).params.get("rand"));
        // rand is the typed SMS code. uuid is never typed, so SET_PWD must carry it as the screen
        // holds it after the slide.
        assertEquals("slide-7f3a", backend.last(SET_PWD).params.get("uuid"));
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        // Success toasts "重置成功" and finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changeThePasswordOfTheAccount() {
        // Both values are set before the screen is built. It then shows the saved account in
        // noText and the title "更改密码".
        MyApplication.isNerUser = 0;
        SharedPreferencesTool.newInstance().saveData("account", "13800138000");
        screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        assertEquals("13800138000", ((TextView) screen.findViewById(R.id.noText)).getText().toString());
        assertEquals("更改密码", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // This screen submits through txt_more2, clicked directly rather than through click(), so
        // no looper idle follows these clicks.
        TextView done = screen.findViewById(R.id.txt_more2);
        type(R.id.code, "112233");
        done.performClick();
        assertEquals("请先完成滑块验证", ShadowToast.getTextOfLatestToast());
        slide();
        type(R.id.new_pwd, "changed9");
        type(R.id.confirm_pwd, "changed9");
        done.performClick();
        assertTrue(backend.await(SET_PWD));
        // This screen sends the saved account as usern, then toasts "修改成功" and finishes.
        assertEquals("13800138000", backend.last(SET_PWD).params.get("usern"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
