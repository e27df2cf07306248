package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/** Stand-in for JPush's JPushInterface (the push service is not to be had): nothing is registered and no push arrives. */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, Object callback) {
    }
}
