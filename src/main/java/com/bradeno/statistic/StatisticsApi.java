/*
 * Static facade for tracking: init sets global flags that the helpers read and prepares DBProxy,
 * and the track methods forward HTTP calls to NetworkTrackHelper and timed actions to
 * ActionTrackHelper. The helpers fix their batch size from IS_REPORT_TO_SERVER when first used, so
 * calling init before any track method makes that size match the chosen mode.
 */
package com.bradeno.statistic;

import android.app.Application;
import android.content.Context;

import com.bradeno.statistic.store.DBProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 埋点
 * 网络接口的用trackHttp函数
 * 动作执行的用trackStart、trackEnd函数
 * <p>
 * {@link #init(Application, boolean, boolean, boolean, String)} 使用前调用初始化
 * <p>
 * 是否联网由StatisticsApi.init方法的参数传入。
 */
public class StatisticsApi {
    /**
     * Defaults hold until init runs: local storage only and debug on, so tracking is already
     * active before init.
     */
    public static boolean IS_REPORT_TO_SERVER = false;
    public static boolean IS_DEBUG = true;
    public static boolean IS_ENCRYPT = true;
    public static String APP_NAME = "common";

    /**
     * 初始化
     */
    public static void init(Application application, boolean debug, boolean isEncrypt, boolean reportTrackToServer, String appName) {
        IS_DEBUG = debug;
        IS_ENCRYPT = isEncrypt;
        IS_REPORT_TO_SERVER = reportTrackToServer;
        // Non-debug builds get "_online" appended, e.g. "shop" becomes "shop_online"; in debug the
        // name is kept as given.
        APP_NAME = appName + (debug?"":"_online");
        DBProxy.getInstance().init(application);
    }

    @Deprecated
    public static void init(Application application, boolean debug, boolean isEncrypt, boolean reportTrackToServer) {
        IS_DEBUG = debug;
        IS_ENCRYPT = isEncrypt;
        IS_REPORT_TO_SERVER = reportTrackToServer;
        DBProxy.getInstance().init(application);
    }

    @Deprecated
    public static void uploadStatistic(Context context, int eventCode, JSONObject data, boolean flag2) {}

    /**
     * 统计http访问数据
     *
     * @param url          ：网络请求路径
     * @param httpGetData  ：get参数
     * @param httpPostData ：post参数
     * @param httpMethod   ：请求方式
     * @param startTime    ：开始时间（毫秒）
     * @param endTime      ：结束时间（毫秒）
     * @param httpCode     ：链接状态响应码
     * @param data         ：返回内容，过长时进行裁剪
     * @param exception    ：出现的异常，有则进行记录
     */
    public static void trackHttp(String url, Map<String, String> httpGetData, Map<String, String> httpPostData, String httpMethod, long startTime, long endTime, int httpCode,
                                 String data, Exception exception) {
        // Every tracking entry point records nothing unless IS_DEBUG or IS_REPORT_TO_SERVER is true.
        if (IS_DEBUG || IS_REPORT_TO_SERVER) {
            NetworkTrackHelper.getInstance().trackHttp(url, httpGetData, httpPostData, httpMethod, startTime, endTime, httpCode, data, exception);
        }
    }

    public static void trackHttp(String url, String httpMethod, long startTime, long endTime, int httpCode, String data, Exception exception) {
        if (IS_DEBUG || IS_REPORT_TO_SERVER) {
            NetworkTrackHelper.getInstance().trackHttp(url, httpMethod, startTime, endTime, httpCode, data, exception);
        }
    }

    /**
     * 记录动作开始时间
     *
     * @param action
     */
    public static void trackStart(String action) {
        if (IS_DEBUG || IS_REPORT_TO_SERVER) {
            // Starts an untagged action at the current time, as 0 makes the helper use now.
            ActionTrackHelper.getInstance().trackStart(action, 0L);
        }
    }

    public static void trackStart(String action, long startTime, int... tag) throws IllegalArgumentException {
        if (IS_DEBUG || IS_REPORT_TO_SERVER) {
            // A startTime of 0 or less means now; any negative tag throws from the helper before
            // anything is stored.
            ActionTrackHelper.getInstance().trackStart(action, startTime, tag);
        }
    }

    public static void trackEnd(String action, int tag) throws IllegalArgumentException {
        if (IS_DEBUG || IS_REPORT_TO_SERVER) {
            // A tag of 0 or less is rejected only while tracking is active; with both flags off
            // the call returns quietly even for a bad tag.
            if (tag <= 0) {
                throw new IllegalArgumentException("tag must be bigger then zero");
            } else {
                ActionTrackHelper.getInstance().trackEnd(action, tag);
            }
        }
    }

    public static void trackEnd(String action) {
        if (IS_DEBUG || IS_REPORT_TO_SERVER) {
            // Passes tag 0, which completes an untagged start; a start still holding tags stays
            // pending, since 0 is removed only if it was started as a tag.
            ActionTrackHelper.getInstance().trackEnd(action, 0);
        }
    }


}
