/*
 * Covers the general settings switches, the cache clearing and the version check, and the separate
 * update screen, under Robolectric with the Backend rule. The version path and the reply builder
 * come from SettingsTest, so both classes stub the same request. The installed version is set to
 * 1.0 before the screen is built. The version reply is then swapped between clicks: 1.0 must give
 * the already-latest toast, and 1.1 must give the update dialog.
 */
package appcan.jerei.zgzq.client.me;

import static appcan.jerei.zgzq.client.me.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltemex.cache.SharedPreferencesTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.ui.GeneralActivity;
import appcan.jerei.zgzq.client.me.ui.VersionUpdateActivity;
import backend.Backend;

/** The general settings (switches, cache, version) and the version update screen. */
@RunWith(RobolectricTestRunner.class)
public class GeneralAndUpdateTest {
    /**
     * Shared with SettingsTest, so a change to that path holds for both classes.
     */
    static final String VERSION = SettingsTest.VERSION;

    @Rule
    public Backend backend = new Backend();

    @Test
    public void switchesAreSavedTheCacheIsClearedAndTheVersionChecked() {
        Session.installedVersion("1.0");
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        SharedPreferencesTool prefs = SharedPreferencesTool.newInstance();
        // The push flag reads 1 before any click, and each switch click must write its new value
        // to SharedPreferencesTool at once. The ads switch is stored as an int, not as a string.
        assertEquals("1", prefs.getStringData("ispushNew"));
        click(general, R.id.expert_tbs_push);
        assertEquals("0", prefs.getStringData("ispushNew"));
        click(general, R.id.expert_tbs_msg_tip);
        assertEquals("0", prefs.getStringData("isMsgTipNew"));
        click(general, R.id.expert_tbs_ads);
        assertEquals(1, prefs.getIntData("isguanggao"));

        // Clearing the cache asks for confirmation first, and once it is confirmed the label must
        // read 0kB.
        click(general, R.id.cache);
        Session.press("确定");
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0kB", Session.text(general, R.id.cache));

        // Installed 1.0 against a 1.0 reply gives the latest-version toast; the reply is then
        // swapped to 1.1, so the second click must open the update dialog.
        backend.reply(VERSION, SettingsTest.version("1.0"));
        click(general, R.id.update);
        assertTrue(Backend.idleUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        backend.reply(VERSION, SettingsTest.version("1.1"));
        click(general, R.id.update);
        assertTrue(Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void theUpdateScreenShowsTheNewVersionAndCanBeIgnored() {
        // The reply is set before the screen is built because the screen asks for the version
        // while it starts up.
        backend.reply(VERSION, SettingsTest.version("2.1"));
        VersionUpdateActivity update = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
        assertTrue(backend.await(VERSION));
        // The name 2.1 from the reply must appear in both the headline and the section title.
        assertEquals("V2.1新版上线", Session.text(update, R.id.versionname));
        assertEquals("V2.1版本更新内容：", Session.text(update, R.id.updatetitle));
        assertEquals("新功能", Session.text(update, R.id.content));
        click(update, R.id.ignorebtn);
        assertTrue(update.isFinishing());
    }
}
