/*
 * Holds the server address read from the app setting server_base_url and joins API paths onto it;
 * url() runs init lazily while no address is stored.
 */
package com.bradeno.sdk.config;

import com.bradeno.baselib.global.BaseUrlConfig;

/**
 * 交易平台接口及H5页面的地址，测试站与正式站都取自应用设置 server_base_url（指向本机的服务）。
 * baseUrl 以 "/" 结尾，BASE_URL 不带结尾的 "/"。
 */
public class ApiConfig {

    public static boolean DEBUG = false;

    public static String BASE_URL = null;
    public static String baseUrl = null;

    /**
     * 初始化地址，需在 ViewUtil.init 之后调用
     *
     * @param isDebug true测试站 false正式站
     */
    public static void init(boolean isDebug) {
        DEBUG = isDebug;
        String url = BaseUrlConfig.setting("server_base_url");
        // A null setting leaves both addresses as they were, so each later url() call tries init
        // again.
        if (url == null) {
            return;
        }
        // Example: "a/b" gives baseUrl "a/b/" and BASE_URL "a/b"; "a/b/" gives the same pair.
        baseUrl = url.endsWith("/") ? url : url + "/";
        BASE_URL = baseUrl.substring(0, baseUrl.length() - 1);
    }

    /**
     * 接口路径拼成完整地址
     */
    public static String url(String path) {
        if (baseUrl == null) {
            init(DEBUG);
        }
        return baseUrl + path;
    }
}
