/*
 * Holds one share in static fields shared across screens: the sender's share* fields, the values
 * the share page reads, and the outcome fields shareSuccess and sharePlatform. applyShareContent
 * copies each sender field over its display counterpart only when the sender field is set, so an
 * unset one leaves the earlier or default display value in place. It also fills reportUrl from
 * REPORT_PATH when reportUrl is still null.
 */
package com.bradeno.sdk.share.config;

import android.text.TextUtils;

import com.bradeno.sdk.config.ApiConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 一次分享的内容与结果。发起分享的页面填 share* 字段，分享页（ShareActivity）打开时经
 * applyShareContent 取用，并读 title、content、url、platforms、imageUrl、shareFrom。
 */
public class ShareConfig {

    public static final String REPORT_PATH = "driverTradeApi/sharecs/insertShareRecord";

    /* 分享页读取的内容 */
    public static String title;
    public static String content;
    public static String url;
    /** 显示的渠道：1 QQ、2 微信、3 朋友圈、4 QQ空间、5 短信、6 微博、7 复制链接 */
    public static int[] platforms = {2, 3};
    public static String imageUrl;
    public static String musicUrl;
    public static int logoResId;
    /** 上报方式：fromBrocast、fromActivity、fromCircle、fromRadio 或其他 */
    public static String shareFrom = "";
    public static String contentId;
    public static String merchantName;
    public static String shareModule;
    public static String reportUrl;
    public static String token;
    public static String dataSource = "driverapp";

    /* 发起分享的页面填写的内容 */
    public static String shareTitle;
    public static String shareContent;
    public static String shareDescription;
    public static String shareUrl;
    public static int[] sharePlatforms;
    public static String shareImageUrl;
    public static int shareImageResId;
    public static int shareIconResId;
    public static String shareSource;
    public static String appType;
    public static String businessType;
    public static String tradeKey;
    public static boolean isActivityShare;
    public static boolean needShareCallback;

    /* 分享结果 */
    public static boolean shareSuccess;
    public static SHARE_MEDIA sharePlatform;

    /**
     * 把发起页填写的内容交给分享页
     */
    public static void applyShareContent() {
        // Sender values are not cleared after copying, so they still apply on the next call unless
        // overwritten.
        if (!TextUtils.isEmpty(shareTitle)) {
            title = shareTitle;
        }
        // shareContent takes priority over shareDescription; for example, an empty shareContent
        // with description "x" sets content to "x", and if both are empty, content keeps its
        // previous value.
        if (!TextUtils.isEmpty(shareContent)) {
            content = shareContent;
        } else if (!TextUtils.isEmpty(shareDescription)) {
            content = shareDescription;
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            url = shareUrl;
        }
        if (sharePlatforms != null) {
            platforms = sharePlatforms;
        }
        // Only null is skipped here, so an empty image URL does replace imageUrl.
        if (shareImageUrl != null) {
            imageUrl = shareImageUrl;
        }
        if (!TextUtils.isEmpty(shareSource)) {
            shareFrom = shareSource;
        }
        // Set once; a reportUrl already assigned is kept.
        if (reportUrl == null) {
            reportUrl = ApiConfig.url(REPORT_PATH);
        }
    }
}
