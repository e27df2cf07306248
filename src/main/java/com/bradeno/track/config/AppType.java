/*
 * Fixed set of four application types, each carrying the key string that getAppKey returns. The
 * private constructor means no code outside the class can create more.
 */
package com.bradeno.track.config;

/**
 * 应用类型
 *
 *
 */
public class AppType
{
    public static final AppType OWNER_APP = new AppType("owner");
    public static final AppType DRIVER_APP = new AppType("driver");
    public static final AppType MERCHANT_APP = new AppType("merchant");
    public static final AppType SONAR_APP = new AppType("sonar");

    private String appKey;

    private AppType(String key)
    {
        this.appKey = key;
    }

    public String getAppKey()
    {
        return this.appKey;
    }
}
