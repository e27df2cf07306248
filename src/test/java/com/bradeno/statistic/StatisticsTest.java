/*
 * Sets up ViewUtil, SaveDataGlobal, LJHttp and StatisticsApi directly, without SdkTest. It then
 * checks that an HTTP call and a timed action each produce an upload to the log path and a row in
 * tb_statistics. The stored url and remark are checked only after decrypting them with KEY. The
 * last test re-initialises StatisticsApi with the flags LJDriverSdk.init uses, and checks that a
 * tagged action uploads once both of its tags end.
 */
package com.bradeno.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;

import backend.Backend;

import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.CryptUtils;
import com.bradeno.ljhttp.LJHttp;
import com.bradeno.net.core.SyncResponse;
import com.bradeno.statistic.store.DBProxy;
import com.bradeno.view.ViewUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Statistics: every HTTP call and timed action is uploaded to the log service and kept, encrypted, in the store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatisticsTest {

    /**
     * The log upload path sits under the owner API even though LJHttp is set up with the driver
     * role.
     */
    private static final String UPLOAD = "ownerTradeApi/applogcs/uploadLog";
    private static final String KEY = "<encryption-key>";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is marked mounted before any init runs, so the setup below sees it that way.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ViewUtil.init(app);
        SaveDataGlobal.open(app);
        LJHttp.getInstance().init(app, true, 10, 10, true, AppUtil.Role.DRIVER);
        StatisticsApi.init(app, true, true, true, "driver");
    }

    @Test
    public void httpCallsAreLoggedUploadedAndStored() {
        Map<String, String> params = new HashMap<>();
        params.put("rightcode", "503");
        String url = ViewUtil.getString("server_base_url") + "driverTradeApi/partycs/selectPartyRightByRightCode";
        // This is a synchronous GET through LJHttp; the logging under test happens as a side
        // effect of the call.
        SyncResponse response = LJHttp.getInstance().get(url, 1, null, params);
        assertEquals(200, response.getHttpCode());

        assertTrue(backend.await(UPLOAD));
        Map<String, String> log = backend.last(UPLOAD).params;
        // The logged url is the request url with its query string appended after '?', so it must
        // contain the rightcode parameter.
        assertTrue(log.get("url").startsWith(url + "?"));
        assertTrue(log.get("url").contains("rightcode=503"));
        assertEquals("200", log.get("httpCode"));
        assertEquals("get", log.get("requestMethod"));

        // The store write can lag behind the upload, so the row count is polled.
        assertTrue(Backend.idleUntil(() -> rows("http_Code", "200") > 0));
        Cursor c = DBProxy.getInstance().select("select url, remark from tb_statistics where http_Code = ?", new String[]{"200"});
        assertTrue(c.moveToFirst());
        // stored encrypted
        assertTrue(CryptUtils.decrypt(c.getString(0), KEY).startsWith(url));
        assertTrue(CryptUtils.decrypt(c.getString(1), KEY).contains("\"result\":\"success\""));
        c.close();
    }

    @Test
    public void timedActionsAreLogged() {
        // A start and an end under one name give an upload whose remark is that name, and a stored
        // row whose extra column is track_action.
        StatisticsApi.trackStart("payInfoFee");
        StatisticsApi.trackEnd("payInfoFee");
        assertTrue(backend.await(UPLOAD));
        assertEquals("payInfoFee", backend.last(UPLOAD).params.get("remark"));
        assertTrue(Backend.idleUntil(() -> rows("extra", "track_action") > 0));
    }

    @Test
    public void aReleaseBuildUploadsATaggedActionOnceAllTagsEnd() {
        // as LJDriverSdk.init sets it up
        StatisticsApi.init(RuntimeEnvironment.getApplication(), false, false, true, "driver");
        // Tags 1 and 12 start together, and both are ended before the upload is awaited; the
        // duration only has to be non-negative.
        StatisticsApi.trackStart("loadGoods", 0L, 1, 12);
        StatisticsApi.trackEnd("loadGoods", 1);
        StatisticsApi.trackEnd("loadGoods", 12);
        assertTrue(backend.await(UPLOAD));
        assertEquals("loadGoods", backend.last(UPLOAD).params.get("remark"));
        assertTrue(Long.parseLong(backend.last(UPLOAD).params.get("duration")) >= 0);
    }

    private static int rows(String column, String value) {
        // The column name goes into the SQL text while the value is bound, so callers pass only
        // fixed column names.
        Cursor c = DBProxy.getInstance().select("select count(*) from tb_statistics where " + column + " = ?", new String[]{value});
        // count(*) always yields exactly one row, so the first row is read without a check.
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }
}
