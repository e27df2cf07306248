/*
 * Configures the Umeng share library for WeChat: configureWeixin stores the product in a static
 * field, turns off the share editor, picks that product's app ID and secret, and registers them
 * with PlatformConfig.
 */
package com.bradeno.sdk.share.utils;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

public class ShareUtil {
    public enum Product {
        TRADEDRIVER;
    }

    public static Product  product;
    public static void configureWeixin(Product product, boolean debug) {
        Config.OpenEditor = false;
        ShareUtil.product = product;
        String wxAppID = null;
        String wxAppSecret = null;
        switch (product) {
        case TRADEDRIVER:
            wxAppID = "YOUR_WEIXIN_APP_ID";
            wxAppSecret = "YOUR_WEIXIN_APP_SECRET";
            break;
        }
        
        PlatformConfig.setWeixin(wxAppID, wxAppSecret);
    }
}
