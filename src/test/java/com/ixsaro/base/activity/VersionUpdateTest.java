/*
 * Walks the update flow of the settings screen. The backend offers version 2.1 while the app
 * reports 1.0, and each tap of "update now" followed by the dialog's confirm button starts a
 * download. The first download fails with a 404 toast. The second succeeds, sends the user to the
 * unknown-sources settings and, once installs are allowed, an install intent goes out on the next
 * resume.
 */
package com.ixsaro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.SetActivity;
import backend.Backend;

/** BaseActivity.update: the settings screen's "update now" downloads the APK and installs it once installs are allowed. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    /**
     * Path of the version check, which the backend answers with the offered version and the APK's
     * path.
     */
    static final String VERSION = "ZHZQ-FRONT-BASE/wcm/commonAppVersion/findJson";

    @Rule
    public Backend backend = new Backend();

    /**
     * Drains every activity started so far and keeps the last one whose action matches. It returns
     * null if none appears within idleUntil's wait.
     */
    private Intent started(SetActivity set, String action) {
        Intent[] found = new Intent[1];
        Backend.idleUntil(() -> {
            for (Intent i; (i = shadowOf(set).getNextStartedActivity()) != null; ) {
                if (action.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void agree(SetActivity set) {
        // The latest dialog is noted first, because ShadowDialog keeps returning the previous one
        // until a new dialog is shown.
        Dialog before = ShadowDialog.getLatestDialog();
        set.findViewById(R.id.ll_update).performClick();
        assertTrue(Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != before));
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.subbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theApkIsDownloadedAndInstalledAfterInstallsAreAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front, and the installed version is set to 1.0 so
        // that 2.1 is newer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // Sets a saved token and a current member, so the screen runs as a logged-in user.
        SharedPreferencesTool.newInstance().saveData("token", "tk-10086");
        MyApplication.user = new Gson().fromJson("{\"memberId\":10086,\"memberRole\":1}", UserModel.class);
        backend.reply(VERSION, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"version\":\"2.1\",\"description\":\"新功能\","
                + "\"androidPath\":\"http://localhost:8088/files/app.apk\",\"appSize\":\"7\",\"forceUpdate\":\"0\"}}");
        ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class).setup();
        SetActivity set = controller.get();

        // No reply is registered yet for the APK, so the first download fails and its response
        // code shows in a toast.
        agree(set);
        assertTrue(Backend.idleUntil(() -> "请求失败，响应码：404".equals(ShadowToast.getTextOfLatestToast())));

        backend.reply("files/app.apk", "APK-2.1");
        // Now the APK is served. Installs are not yet allowed, so the app sends the user to the
        // unknown-sources settings for its own package.
        agree(set);
        assertEquals("package:" + app.getPackageName(), started(set, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).getDataString());

        // After installs are allowed, the resume makes the activity start the install view of the
        // downloaded file.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        controller.pause().resume();
        Intent install = started(set, Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file sits in the app's external Downloads directory, under the last segment of the
        // install URI, and holds exactly the served bytes.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
        assertEquals("APK-2.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // A further resume starts nothing, so the install is launched only once.
        controller.pause().resume();
        assertNull(shadowOf(set).getNextStartedActivity());
    }
}
