/*
 * authorizeLogin turns the host's member JSON into an LJActivity start. LJActivity looks up the
 * party by mobile and forwards to LJAuthLoginActivity. That screen sends an SMS code when opened,
 * refuses an empty code, and on a successful authorizeLogin stores the operator id and token
 * before opening MainActivity. The second test recreates the SMS screen to show that the code is
 * sent once per login rather than once per activity instance.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.sdk.api.LJDriverSdk;
import com.bradeno.sdk.party.LJActivity;
import com.bradeno.sdk.party.LJAuthLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** authorizeLogin: the host's member is looked up, logs in with an SMS code, then reaches the workbench. */
public class AuthorizeLoginTest extends SdkTest {

    @Test
    public void smsLoginLeadsToTheWorkbench() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host passes its member as a JSON string with mobile, member_id, onlyKey and its own
        // token.
        LJDriverSdk.authorizeLogin(host, "{\"mobile\":\"13700001234\",\"member_id\":\"M1\",\"onlyKey\":\"K1\",\"token\":\"host-token\"}");
        Intent check = shadowOf(host).getNextStartedActivity();
        assertEquals(LJActivity.class.getName(), check.getComponent().getClassName());

        LJActivity lookup = open(LJActivity.class, check);
        // await holds until a request to this path is recorded, so the lookup's reply has been
        // handled before next is read.
        assertTrue(await("driverTradeApi/partycs/selectPartyByMobile"));
        Intent sms = next(lookup);
        assertEquals(LJAuthLoginActivity.class.getName(), sms.getComponent().getClassName());

        LJAuthLoginActivity login = open(LJAuthLoginActivity.class, sms);
        assertTrue(await("driverTradeApi/partycs/sendIdentifyCode"));
        click(login, "party_login_btn");
        // An empty code is refused with a toast when the login button is pressed.
        assertEquals("验证码不能为空", toast());
        ((EditText) view(login, "view_sms_verify_phone_edit")).setText("123456");
        click(login, "party_login_btn");
        assertTrue(await("driverTradeApi/partycs/authorizeLogin"));
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // The stored id and token come from the authorizeLogin reply, not from the host's token.
        assertEquals("O1001", BradenoCommUtil.getOperId());
        assertEquals("tk-driver-1001", BradenoCommUtil.getToken());
    }

    @Test
    public void aRotatedSmsScreenSendsNoSecondCode() {
        Intent sms = new Intent(app, LJAuthLoginActivity.class)
                .putExtra("authInfo", "{\"mobile\":\"13700001234\",\"member_id\":\"M1\",\"onlyKey\":\"K1\"}");
        ActivityController<LJAuthLoginActivity> login = Robolectric.buildActivity(LJAuthLoginActivity.class, sms).setup();
        assertTrue(await("driverTradeApi/partycs/sendIdentifyCode"));
        // recreate destroys and rebuilds the activity, as a rotation does, running its creation a
        // second time.
        login.recreate();
        ((EditText) view(login.get(), "view_sms_verify_phone_edit")).setText("123456");
        click(login.get(), "party_login_btn");
        assertTrue(await("driverTradeApi/partycs/authorizeLogin"));
        // The count covers every recorded request, so it is exactly one even though the screen was
        // created twice.
        assertEquals(1, backend.server.requests().stream().filter(r -> r.path.endsWith("sendIdentifyCode")).count());
        login.destroy();
    }
}
