package com.umeng.socialize;

/** Stand-in for Umeng share's PlatformConfig (the share service is not to be had): the keys go nowhere. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
