/*
 * Static wrappers over JPush. initJpush switches debug mode off and initializes with the
 * Application; setAlias and setTags each send only their own field, passing null for the rest.
 */
package com.sh.zsh.code.jpush_sdk;

import android.app.Application;
import android.content.Context;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

public class JpushHelper {
    public static void initJpush(Application application) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(application);
    }

    public static void setAlias(Context context, String id) {
        JPushInterface.setAliasAndTags(context, id, null, null);
    }
    public static void setTags(Context context, String id) {
        // The single id becomes a one-element tag set.
        JPushInterface.setAliasAndTags(context, null, Collections.singleton(id), null);
    }
}
