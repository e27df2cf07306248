package com.umeng.socialize;

/** Stand-in for Umeng share's Config (the share service is not to be had). */
public class Config {

    public static boolean OpenEditor = true;
}
