/*
 * Runs the AuthRight rights client against the Backend rule and checks both the parsed AuthReponse
 * and the request that was recorded. setUp initialises the view utilities, stored data, the LJHttp
 * client for the driver role and AuthRight, in that order. The query helper idles until the
 * asynchronous callback has filled its AtomicReference, so every assertion sees a finished reply.
 * Calling initConfig again partway through a test changes the path that later queries use.
 */
package com.bradeno.authlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.Backend;

import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.ljhttp.LJHttp;
import com.bradeno.view.ViewUtil;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Rights check: query and update a right code against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthRightTest {

    /**
     * The driver query path; backend.last(QUERY) returns the latest request made to it, or null
     * when none was made, as the assertion on code "-1" relies on.
     */
    private static final String QUERY = "driverTradeApi/partycs/selectPartyRightByRightCode";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ViewUtil.init(app);
        SaveDataGlobal.open(app);
        LJHttp.getInstance().init(app, false, 10, 10, true, AppUtil.Role.DRIVER);
        // The third argument true gives the driver paths; the second test passes false and its
        // next query goes to ownerTradeApi instead.
        AuthRight.initConfig(app, false, true);
    }

    @Test
    public void queryAndUpdateAgainstTheServer() {
        // No reply is set yet, so this is the Backend's default answer, which grants level "5".
        AuthReponse granted = query(RightCode.GOODS_BODADIANHUA);
        assertTrue(granted.isSuccess());
        assertEquals("5", granted.getData().getLevel());
        // without the native signer BoxUtils hands back an empty parameter map, as its code says
        assertEquals("GET", backend.last(QUERY).method);

        // A result of "error" makes isSuccess false, but msg and data still parse from the same
        // body, so a refusal keeps the level the server sent.
        backend.reply(QUERY, "{\"result\":\"error\",\"msg\":\"请先认证\",\"data\":{\"level\":\"2\"}}");
        AuthReponse refused = query(RightCode.GOODS_BODADIANHUA);
        assertFalse(refused.isSuccess());
        assertEquals("请先认证", refused.getMsg());
        assertEquals("2", refused.getData().getLevel());

        // the synchronous update goes to its own path
        AuthReponse updated = AuthRight.getInstance().update(0, RightCode.GOODS_FABUKONGCHE);
        assertTrue(updated.isSuccess());
        assertNotNull(backend.last("driverTradeApi/partycs/updatePartyRightByRightCode"));
    }

    @Test
    public void codeMinusOneServerErrorsAndOwnerPaths() {
        // "-1" is granted locally, with no request
        assertTrue(query("-1").isSuccess());
        // A null request proves that code "-1" is answered before anything reaches the server.
        assertNull(backend.last(QUERY));
        // a failing server gives the server-error message
        backend.reply(QUERY, "<html>502 Bad Gateway</html>");
        AuthReponse broken = query("503");
        assertFalse(broken.isSuccess());
        assertEquals("服务器异常", broken.getMsg());
        // the owner app asks its own path
        AuthRight.initConfig(RuntimeEnvironment.getApplication(), false, false);
        assertTrue(query("503").isSuccess());
        assertNotNull(backend.last("ownerTradeApi/partycs/selectPartyRightByRightCode"));
        // its free-SMS right is not its free-phone right
        assertNotEquals(RightCode.COMMON_GETMIANFEIDIANHUA, RightCode.COMMON_GETMIANFEIDUANXIN);
    }

    /**
     * Tag 7 is passed through unchanged; if the callback never fires, idleUntil reports false and
     * the test fails here instead of returning null.
     */
    private AuthReponse query(String code) {
        final AtomicReference<AuthReponse> result = new AtomicReference<>();
        AuthRight.getInstance().query(7, code, (tag, reponse) -> result.set(reponse));
        assertTrue(Backend.idleUntil(() -> result.get() != null));
        return result.get();
    }
}
