package appcan.jerei.zgzq.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import appcan.jerei.zgzq.client.common.ExceptionHandler;
import appcan.jerei.zgzq.client.utils.CrashLogUploader;
import backend.Backend;

/**
 * The crash log (the click-event log is checked where the screens send it: WelcomeConsentTest, AdPageTest):
 * a crash is written to the log folder and uploaded at the next start, to the address of the setting. */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    static final String ERROR_LOG = "ZHZQ-FRONT-BASE/wcm/commonMember/saveErrorLog";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void crashLogIsUploadedAndThenRemoved() throws Exception {
        File log = ExceptionHandler.getInstance().saveCrashLog(new IllegalStateException("车辆列表为空"));
        assertNotNull(log);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);   // granted at install
        CrashLogUploader.checkAndUpload(RuntimeEnvironment.getApplication());
        assertTrue(backend.await(ERROR_LOG));
        JSONObject body = new JSONObject(backend.last(ERROR_LOG).body);
        assertTrue(body.getString("error").contains("车辆列表为空"));
        assertEquals("android", body.getString("userId"));
        assertTrue(Backend.idleUntil(() -> !log.exists()));
    }
}
