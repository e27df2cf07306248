package com.dortatra.android.kernel.base.page;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.TypedValue;

import java.lang.reflect.Field;

/**
 * Android 8.0 (API 26) throws when a translucent or floating activity has a fixed orientation
 * ("Only fullscreen opaque activities can request orientation"). On that version such an activity
 * gets its orientation unset before it is created, and asks for none afterwards.
 */
final class AndroidOBugFixUtils {

    private AndroidOBugFixUtils() {
    }

    static void fixAndroidOBug(Activity activity) {
        if (!affected(activity)) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            // without the field the activity keeps its orientation
        }
    }

    static boolean canDoRequestedOrientation(Activity activity) {
        return !affected(activity);
    }

    private static boolean affected(Activity activity) {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && (isSet(activity, android.R.attr.windowIsTranslucent) || isSet(activity, android.R.attr.windowIsFloating));
    }

    private static boolean isSet(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        return activity.getTheme().resolveAttribute(attr, value, true) && value.data != 0;
    }
}
