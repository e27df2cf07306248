/*
 * Shared helpers for the `me` package tests. `login` fills the saved preferences and
 * `MyApplication.user` the way a logged-in session has them, so screens that need a user can be
 * built directly. `installedVersion` sets the version name the package manager reports. The view
 * helpers click, read text, press dialog buttons and take the next started intent. Those that act
 * on views run the main looper afterward so posted work is done before the test asserts.
 */
package appcan.jerei.zgzq.client.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.login.model.UserModel;

/** A logged-in session as the login saves it, and small screen helpers for the tests. */
final class Session {

    /**
     * Has exactly one closing brace, at its end, which `SettingsTest` replaces to add identity
     * fields to a copy.
     */
    static final String MEMBER = "{\"memberId\":10086,\"usern\":\"13800138000\",\"mobile\":\"13800138000\","
            + "\"realName\":\"张师傅\",\"nickName\":\"重汽车主\",\"headImg\":\"\",\"sex\":1,\"memberRole\":1}";

    private Session() {
    }

    /**
     * The three preference keys written here are the ones `SettingsTest`'s logout checks are
     * cleared afterward.
     */
    static UserModel login() {
        SharedPreferencesTool prefs = SharedPreferencesTool.newInstance();
        prefs.saveData("istuichu", "10086");
        prefs.saveData("token", "tk-10086");
        prefs.saveData("myId", "10086");
        MyApplication.user = new Gson().fromJson(MEMBER, UserModel.class);
        return MyApplication.user;
    }

    /** The installed app's version name, as the package manager reports it. */
    static void installedVersion(String name) {
        // Writes into Robolectric's own package info, so later reads of `versionName` return
        // `name`; `SettingsTest` sets "2.05".
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).versionName = name;
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the text (a button) of the dialog shown last. */
    static void press(String label) {
        // Only the most recent dialog is searched, so the dialog must be showing when this is
        // called.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), label);
        if (button == null) {
            throw new AssertionError("no \"" + label + "\" in the dialog");
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order, so the first matching `TextView` wins; `contentEquals` compares
     * the characters, so styled text still matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Robolectric removes the intent it returns, so each call yields the next one, or null when
     * none is left.
     */
    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}
