/*
 * Runs the certification, settings and about screens, and the photo viewer, under Robolectric with
 * the Backend rule from SdkTest. Each test opens a screen, waits until its API path has been
 * requested, then checks view text, the next started Intent or the latest toast. The licence
 * upload returns a temporary file's path through receiveResult on the picker intent, as a picker
 * would, and then waits for the upload request and its toast.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.bradeno.sdk.common.DispatchActivity;
import com.bradeno.sdk.party.AboutActivity;
import com.bradeno.sdk.party.CertInfoAddActivity;
import com.bradeno.sdk.party.CertInfoMainActivity;
import com.bradeno.sdk.party.SettingActivity;
import com.bradeno.sdk.trade.ui.activity.MessageDetailPhotoActivity;
import com.bradeno.view.LJTableView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Party certification, settings and about, and the photo viewer. */
public class PartyAndSettingsTest extends SdkTest {

    @Test
    public void certificationShowsTheStateAndUploadsALicence() throws Exception {
        login();
        CertInfoMainActivity main = open(CertInfoMainActivity.class);
        assertTrue(await("driverTradeApi/partycs/selectPartyAuthInfo"));
        // The expected name is the realname that login() stores; the check is polled because the
        // row is filled only after the auth info response is handled.
        assertTrue(Backend.idleUntil(() -> "张师傅".equals(((LJTableView) view(main, "c_tv_real_name")).getRightTextView().getText().toString())));

        // The "fragment" extra chooses which form the add screen shows; the title asserted below
        // confirms which one this value opens.
        CertInfoAddActivity add = open(CertInfoAddActivity.class, new Intent().putExtra("fragment", 36));
        assertTrue(await("driverTradeApi/partycs/selectPartyAuthInfo"));
        assertEquals("驾驶证认证", text(add, "tvTitle"));
        tap(view(add, "party_cert_photo"));
        Intent pick = next(add);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file only has to exist with some bytes; its path goes back under the "list" extra,
        // and that is what starts the upload request.
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(photo.getPath()))));
        assertTrue(await("driverTradeApi/partycs/uploadPartyImage"));
        assertTrue(Backend.idleUntil(() -> "驾驶证已上传".equals(toast())));
    }

    @Test
    public void settingsOpenHelpAndAboutPages() {
        login();
        SettingActivity settings = open(SettingActivity.class);
        click(settings, "mHelpCenterView");
        Intent help = next(settings);
        assertEquals(DispatchActivity.class.getName(), help.getComponent().getClassName());
        // This is an exact match, so the path, the type=0 parameter and the title parameter must
        // all be as written.
        assertEquals("http://localhost:8088/h5/view/p_help.html?type=0&title=帮助中心", help.getStringExtra("url"));
        click(settings, "mAboutView");
        // About is opened with the intent Settings actually started, so it receives whatever
        // extras Settings attached.
        AboutActivity about = open(AboutActivity.class, next(settings));
        click(about, "mSafePayDescView");
        assertTrue(next(about).getStringExtra("url").startsWith("http://localhost:8088/h5/view/driver_aboutRelaxPay.html"));
    }

    @Test
    public void photoViewerPagesThroughThePhotos() {
        // Index 1 selects the second of the two photos, so the counter reads index plus one over
        // the list size: 2/2.
        MessageDetailPhotoActivity photos = open(MessageDetailPhotoActivity.class, new Intent()
                .putStringArrayListExtra("photolist", new ArrayList<>(Arrays.asList(
                        "http://localhost:8088/files/news_cover.png", "http://localhost:8088/files/start_ad.png")))
                .putExtra("index", 1));
        assertEquals("2/2", ((TextView) view(photos, "text_selected")).getText().toString());
    }
}
