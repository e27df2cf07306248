package org.zywx.wbpalmstar.engine.universalex;

import android.content.Context;

import com.bradeno.view.ViewUtil;

/**
 * Stand-in for the AppCan engine's EUExUtil (the host program of the com.bradeno plug-in, not
 * served). It looks resource ids up by name in the app's package through getIdentifier, as
 * com.bradeno.view.ViewUtil does, with the context the SDK gives ViewUtil.init, or else the
 * running application. A name that is not there gives 0.
 */
public class EUExUtil {

    private static Context context() {
        if (ViewUtil.mContext != null) {
            return ViewUtil.mContext;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application to look resources up in", e);
        }
    }

    private static int id(String name, String type) {
        Context cx = context();
        return cx.getResources().getIdentifier(name, type, cx.getPackageName());
    }

    public static int getResIdID(String name) {
        return id(name, "id");
    }

    public static int getResLayoutID(String name) {
        return id(name, "layout");
    }

    public static int getResDrawableID(String name) {
        return id(name, "drawable");
    }

    public static int getResColorID(String name) {
        return id(name, "color");
    }

    public static int getResStringID(String name) {
        return id(name, "string");
    }

    public static int getResStyleID(String name) {
        return id(name, "style");
    }

    public static int getResAnimID(String name) {
        return id(name, "anim");
    }

    public static int getResArrayID(String name) {
        return id(name, "array");
    }

    public static int getResDimenID(String name) {
        return id(name, "dimen");
    }
}
