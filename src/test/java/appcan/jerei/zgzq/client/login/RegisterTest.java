/*
 * Walks RegisterActivity from the image captcha through the SMS code, the passwords and the two
 * agreements to the REGISTER request and the return to Login2Activity. Each refusal is checked by
 * its toast before the input is corrected. REGISTER is checked to be absent until both agreement
 * pages have answered. The click helper idles the main looper after every click.
 */
package appcan.jerei.zgzq.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.CodeUtils;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.login.ui.RegisterActivity;
import backend.Backend;

/** Register with image captcha, SMS code, password and invite code, then back to login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    static final String REG_MSG = "ZHZQ-FRONT-BASE/app/regSendMsg";
    static final String REGISTER = "ZHZQ-FRONT-BASE/app/userRegister";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void enableClicks() {
        Clicks.enable();
    }

    private RegisterActivity reg;

    private void type(int id, String text) {
        ((TextView) reg.findViewById(id)).setText(text);
    }

    private void click(int id) {
        reg.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerAndReturnToLogin() {
        reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(R.id.mobile, "13900139000");
        click(R.id.confirm_code_btn);
        // The SMS code is refused while the image captcha is empty or wrong. getCode() gives the
        // captcha the screen expects, and typing it sends REG_MSG with the mobile.
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.imgcode, "0000");
        click(R.id.confirm_code_btn);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.imgcode, CodeUtils.getInstance().getCode());
        click(R.id.confirm_code_btn);
        assertTrue(backend.await(REG_MSG));
        assertEquals("13900139000", backend.last(REG_MSG).params.get("mobile"));

        type(R.id.code, "246810");
        type(R.id.pwd, "pass1234");
        type(R.id.confirmpwd, "pass1235");
        click(R.id.sub_btn);
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(R.id.confirmpwd, "pass1234");
        click(R.id.isagree_registe);   // the agreements are ticked from their pages only
        // Ticking is refused with a read-first toast, and a submit then fails on the unticked box,
        // so REGISTER is still absent.
        assertEquals("请先阅读并同意《智慧重汽用户注册协议》", ShadowToast.getTextOfLatestToast());
        click(R.id.sub_btn);
        assertEquals("请先勾选《智慧重汽用户注册协议》", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(REGISTER));

        click(R.id.xieyi);   // the agreement page answers through the JS bridge, as its "同意" button does
        // handler() is given the answer each page sends: returnRegister after the xieyi page
        // opens, returnPrivacy after the zc page. The callbacks are left empty.
        reg.handler("returnRegister", "", data -> { });
        click(R.id.zc);
        reg.handler("returnPrivacy", "", data -> { });
        type(R.id.yaoqingcode, "INV01");
        click(R.id.sub_btn);
        assertTrue(backend.await(REGISTER));
        assertEquals("13900139000", backend.last(REGISTER).params.get("usern"));
        // The SMS code goes out as regRand and the invite code as invoteCode, in a POST.
        assertEquals("246810", backend.last(REGISTER).params.get("regRand"));
        assertEquals("INV01", backend.last(REGISTER).params.get("invoteCode"));
        assertEquals("pass1234", backend.last(REGISTER).params.get("password"));
        assertEquals("POST", backend.last(REGISTER).method);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // After the "注册成功" toast, the next started activity is the login screen.
        assertEquals(Login2Activity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }
}
