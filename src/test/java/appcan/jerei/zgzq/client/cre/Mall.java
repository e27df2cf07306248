/*
 * Shared helpers for the truck mall tests. It holds the request paths that tests compare with what
 * the Backend rule recorded, plus a logged-in user and a model object built the way the screens
 * expect. Its view actions run pending main-looper work, so each assertion sees the result of the
 * step before it.
 */
package appcan.jerei.zgzq.client.cre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.login.model.UserModel;
import backend.Backend;

/** Server paths of the truck mall, a logged-in session, and small screen helpers for its tests. */
final class Mall {
    static final String SHOW = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/";
    static final String MODEL = SHOW + "model/1001";
    static final String DEALERS = SHOW + "model/queryDealerList";
    static final String AREAS = SHOW + "model/queryAreaList";
    static final String DEALERS_BY_REGION = SHOW + "model/queryDealerListBySsq";

    private Mall() {
    }

    /**
     * Stores the token and member id in preferences and sets the application's user. The forms
     * show the realName 张师傅 from this user.
     */
    static void login() {
        SharedPreferencesTool.newInstance().saveData("token", "tk-10086");
        SharedPreferencesTool.newInstance().saveData("myId", "10086");
        MyApplication.user = new Gson().fromJson("{\"memberId\":10086,\"usern\":\"13800138000\","
                + "\"mobile\":\"13800138000\",\"realName\":\"张师傅\",\"openid\":\"o-1\",\"unionid\":\"u-1\"}", UserModel.class);
    }

    /** The model as the details screen hands it to the forms. */
    static CreMachine machine() {
        return new Gson().fromJson("{\"id\":1001,\"name\":\"汕德卡C7H\",\"brandName\":\"汕德卡\"}", CreMachine.class);
    }

    /**
     * Counts recorded requests whose path equals the given path exactly, so a path with extra
     * parts does not match.
     */
    static int count(Backend backend, String path) {
        return (int) backend.server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    static void click(View view) {
        // Idling the main looper after the click runs any work the click posted before the caller
        // asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /**
     * Only sets the text; nothing is submitted until a later click.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric removes the intent it returns, so each call gives the next started one, or null
     * when none is left.
     */
    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The view showing this text under root (a button of a dialog or a picker), or null. */
    static View find(View root, String label) {
        // Searches depth-first in child order, so the first match wins. contentEquals compares the
        // text character by character, whatever the CharSequence type.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
