package com.getui.gtc.base.util;

import android.content.Context;

import java.io.File;

/** Stand-in for Getui gtc's CommonUtil (not served): the app's external files folder. */
public class CommonUtil {

    public static File getExternalFilesDir(String type) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getExternalFilesDir(type);
        } catch (Exception e) {
            return null;
        }
    }
}
