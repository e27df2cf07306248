/*
 * Static helpers shared by the vehicle tests. login writes preference keys and the static user.
 * Most of the other helpers find a view or dialog, act on it, then drain the main looper, so work
 * posted by a click has run before the next assertion. The dialog helpers act on the dialog shown
 * last. next and peek read the shadow's started-activity queue: next removes the entry and peek
 * leaves it. car builds one of two fixed MyCarEntity values from JSON.
 */
package appcan.jerei.zgzq.client.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;

/** A logged-in driver as the login saves it, and small screen helpers for the vehicle tests. */
final class Drive {

    /**
     * A private constructor; the class has only static members.
     */
    private Drive() {
    }

    /**
     * Writes the preference keys and sets the static MyApplication.user. Tests call this before
     * they build a screen.
     */
    static void login() {
        SharedPreferencesTool prefs = SharedPreferencesTool.newInstance();
        prefs.saveData("istuichu", "10086");
        prefs.saveData("token", "tk-10086");
        prefs.saveData("myId", "10086");
        MyApplication.user = new Gson().fromJson("{\"memberId\":10086,\"usern\":\"13800138000\",\"mobile\":\"13800138000\","
                + "\"realName\":\"张师傅\",\"nickName\":\"重汽车主\",\"sex\":1,\"memberRole\":1}", UserModel.class);
    }

    /**
     * Runs every task queued on the main looper, which Robolectric holds until it is told to run.
     * Posted callbacks and delivered replies take effect only after this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks, then idles, so handlers posted by the click have run by the time this returns.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text without idling; the screens in these tests read the value at the next click.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the text (a button) of the dialog shown last. */
    static void press(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches the dialog's whole decor view, so any TextView whose text equals the label can
        // match, not only a Button.
        View button = find(dialog.getWindow().getDecorView(), label);
        if (button == null) {
            throw new AssertionError("no \"" + label + "\" in the dialog");
        }
        button.performClick();
        idle();
    }

    static View find(View view, String label) {
        // contentEquals compares the label with the CharSequence as is, so styled text matches
        // too. The search is depth-first, the first match in child order wins, and null means no
        // match.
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

    /** A picture the album hands back for the picker the screen started last. */
    static void pickPicture(Activity screen) {
        // The content URI is registered with 64 zero bytes on the shadow resolver, so the screen
        // can open the picked image as a stream.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[64]));
        // Takes the picker request the screen started for a result; answering that same intent
        // lets Robolectric match it to its request code.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    /** Picks the item of the list dialog shown last. */
    static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** One of the cars of the stand-in's list (memberCar/all), as the screens hand it on. */
    static MyCarEntity car(int id) {
        // Any id other than 12 gives car 13. Car 12 has identityType 2 and a zd value; car 13 has
        // identityType 1 and no zd.
        return new Gson().fromJson(id == 12
                ? "{\"id\":12,\"carNickname\":\"鲁A12345\",\"carBrand\":\"汕德卡C7H\",\"carType\":\"K\",\"carVin\":\"LZZ1CLVB8KW123456\","
                + "\"VIN\":\"LZZ1CLVB8KW123456\",\"guaranteeNo\":\"BX2020001\",\"guaranteeRemark\":\"\",\"identityType\":2,\"zd\":\"ZNT0001\"}"
                : "{\"id\":13,\"carNickname\":\"鲁A67890\",\"carBrand\":\"豪沃轻卡\",\"carType\":\"Q\",\"carVin\":\"LZZ5BLSB9LN654321\","
                + "\"VIN\":\"LZZ5BLSB9LN654321\",\"guaranteeNo\":\"BX2021002\",\"guaranteeRemark\":\"\",\"identityType\":1}", MyCarEntity.class);
    }

    /** The activity the screen started last, without taking it off. */
    static Intent peek(Activity screen) {
        return shadowOf(screen).peekNextStartedActivity();
    }

    /** The first view of the type in the tree. */
    static <T extends View> T first(View view, Class<T> type) {
        // Depth-first: returns the view itself when it matches, else the first match among its
        // children in order, else null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Removes the intent from the queue, unlike peek, so a second call returns the one started
     * after it.
     */
    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}
