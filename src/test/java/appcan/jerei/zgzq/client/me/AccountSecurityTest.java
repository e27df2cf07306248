/*
 * Drives the account-security screens under Robolectric and checks their toasts, the intents they
 * start and the parameters of the requests they send to the Backend rule. Every test starts logged
 * in through Session.login. Each test then builds a screen, clicks it through the Session helpers,
 * waits for a request path with backend.await and reads what was sent with backend.last. The
 * binding test runs one flow across three screens, so the openid and unionid it signs in with must
 * come back when it unbinds. The camera test sets up storage and permissions before it builds its
 * screen.
 */
package appcan.jerei.zgzq.client.me;

import static appcan.jerei.zgzq.client.me.Session.click;
import static appcan.jerei.zgzq.client.me.Session.next;
import static appcan.jerei.zgzq.client.me.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.me.ui.AccountActivity;
import appcan.jerei.zgzq.client.me.ui.CancellationActivity;
import appcan.jerei.zgzq.client.me.ui.VerifyActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WechatBindingActivity;
import appcan.jerei.zgzq.client.me.ui.WxInfoActivity;
import backend.Backend;

/** Account and security — WeChat bind (SMS code) and unbind, change of phone, identity check, cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    /**
     * The backend.await, last and reply calls are given these exact path strings, so a path
     * changed in the app must be changed here as well.
     */
    static final String IDENTIFY = "ZHZQ-FRONT-BASE/wcm/commonMember/getIdentifyP";
    /**
     * The bind and cancel flows both use this path, and the tests tell them apart only by the type
     * parameter: 4 when binding and 6 when cancelling.
     */
    static final String SMS = "ZHZQ-FRONT-BASE/wcm/commonMember/packetMsg";
    static final String BIND = "ZHZQ-FRONT-BASE/wcm/commonMember/saveWechat";
    static final String WX_DATA = "ZHZQ-FRONT-BASE/wcm/commonMember/getWeChatData";
    static final String UNBIND = "ZHZQ-FRONT-BASE/wcm/commonMember/resumeBindWX";
    static final String CANCEL = "ZHZQ-FRONT-BASE/wcm/commonMember/cancelAccount";

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * Backend.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Runs before every test, so each screen built below finds a user already logged in.
        Session.login();
    }

    /**
     * Sets the text directly instead of sending key events; TextWatchers still fire, but no focus
     * or key handling runs.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void weChatIsBoundWithAnSmsCodeThenUnbound() {
        // setup() takes the screen through create, start and resume, so the identity request
        // awaited on the next line has to go out during that lifecycle.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertTrue(backend.await(IDENTIFY));
        assertEquals("待绑定", text(account, R.id.bind));
        click(account, R.id.bind);
        assertEquals(WechatBindingActivity.class.getName(), next(account).getComponent().getClassName());

        // The controller is kept as well as the activity, so the same instance can be paused and
        // resumed later to act out the return from WeChat.
        ActivityController<WechatBindingActivity> controller = Robolectric.buildActivity(WechatBindingActivity.class).setup();
        WechatBindingActivity bind = controller.get();
        // Clicking bind with no code must stop at a toast, and no request is awaited for it.
        click(bind, R.id.bindBtn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The SMS request must carry the logged-in phone as usern and type 4, which marks it as a
        // bind code.
        click(bind, R.id.smsCodeBtn);
        assertTrue(backend.await(SMS));
        assertEquals("13800138000", backend.last(SMS).params.get("usern"));
        assertEquals("4", backend.last(SMS).params.get("type"));
        type(bind, R.id.verifyCode, "123456");
        // With a code typed in, the screen goes on to WeChat sign-in, which cannot start because
        // no WeChat client is installed under Robolectric; that toast is the expected result here.
        click(bind, R.id.bindBtn);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // WeChat's sign-in answer as its entry screen saves it, then the screen comes back.
        bind.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("responseInfo",
                "{\"nickname\":\"老张\",\"headimgurl\":\"\",\"openid\":\"wx-open-1\",\"unionid\":\"wx-union-1\",\"sex\":1,"
                        + "\"language\":\"zh_CN\",\"province\":\"山东\",\"country\":\"CN\",\"city\":\"济南\",\"privilege\":\"[]\"}").commit();
        // Pausing and then resuming the same instance acts out the return to the screen, and the
        // bind request has to follow. It must carry the code typed earlier as rand and the openid
        // from the saved sign-in answer.
        controller.pause().resume();
        assertTrue(backend.await(BIND));
        assertEquals("123456", backend.last(BIND).params.get("rand"));
        assertEquals("wx-open-1", backend.last(BIND).params.get("openid"));
        // The result dialog appears only after the bind reply, so the test idles until a dialog is
        // showing before it presses the confirm button.
        assertTrue(Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Session.press("确定");
        assertTrue(bind.isFinishing());

        // A fresh info screen fetches the WeChat data when it starts; its account label and sex
        // are checked only after that request has been awaited.
        WxInfoActivity info = Robolectric.buildActivity(WxInfoActivity.class).setup().get();
        assertTrue(backend.await(WX_DATA));
        assertEquals("老张的微信", text(info, R.id.account));
        assertEquals("男", text(info, R.id.sex));
        click(info, R.id.unbind);
        // The unbind request must carry the same openid and unionid as the earlier sign-in answer,
        // which ties the end of the flow to its start.
        assertTrue(backend.await(UNBIND));
        assertEquals("wx-open-1", backend.last(UNBIND).params.get("openid"));
        assertEquals("wx-union-1", backend.last(UNBIND).params.get("unionid"));
        // The screen finishes only after the unbind reply, so the test idles until isFinishing
        // holds and reads the toast after that.
        assertTrue(Backend.idleUntil(info::isFinishing));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheAccountNeedsTheSmsCodeAndEndsAtLogin() {
        CancellationActivity cancel = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        // The phone field is already filled when the screen opens; the test types nothing into it.
        assertEquals("13800138000", text(cancel, R.id.telephone));
        click(cancel, R.id.bindBtn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(cancel, R.id.smsCodeBtn);
        assertTrue(backend.await(SMS));
        // Type 6 marks this SMS code as one for cancelling, against 4 for binding.
        assertEquals("6", backend.last(SMS).params.get("type"));
        type(cancel, R.id.verifyCode, "654321");
        // Submitting with a code first shows a confirmation dialog, and the cancel request goes
        // out only after it is confirmed, so the press must come before the await.
        click(cancel, R.id.bindBtn);
        Session.press("确定");
        assertTrue(backend.await(CANCEL));
        assertEquals("654321", backend.last(CANCEL).params.get("rand"));
        assertEquals("13800138000", backend.last(CANCEL).params.get("usern"));
        // A second dialog follows the cancel reply; confirming it must start the login screen.
        Session.press("确定");
        assertEquals(Login2Activity.class.getName(), next(cancel).getComponent().getClassName());
    }

    @Test
    public void thePhoneIsChangedOnItsPageAndTheIdentityCheckRefusesABadNumber() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The phone row does not have a native form; it opens the change-mobile page in
        // WebActivity2.
        click(account, R.id.tel);
        Intent change = next(account);
        assertEquals(WebActivity2.class.getName(), change.getComponent().getClassName());
        assertTrue(change.getStringExtra("url").endsWith("appuse_new/member/change_mobile.jsp"));

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        click(verify, R.id.sub);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // This number has 13 in its month digits, so it gets past the empty check and then fails
        // the format check.
        type(verify, R.id.cardno, "37010219901301123X");
        click(verify, R.id.sub);
        assertEquals("身份证号格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theIdentityCheckHandsTheCameraAContentLinkForItsPhoto() {
        // Mounted storage and the granted permissions are set before the screen is built, so they
        // are already in place when it is created and when the picture slot is clicked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        ((AdapterView<?>) verify.findViewById(R.id.incorrectImageView)).performItemClick(null, 0, 0);
        // Picks item 1 of the list dialog opened by the item click above.
        ProfileTest.choose(1); // 拍照
        Intent camera = next(verify);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera gets a content URI, not a file one; Android 7 and later reject file URIs
        // passed in intents.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}
