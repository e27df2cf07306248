/*
 * Holds tracker settings in a single process-wide instance. init picks the base address from the
 * debug flag or the server_base_url override, opens SharedPreferences, loads the stored JSON, sets
 * the mode, hands the bindings to EventManager and then queries markers. The setters for mode,
 * trackConfig and trackerData call save, which rewrites the stored JSON string. Before init, save
 * persists nothing.
 */
package com.bradeno.track.config;

import android.content.Context;
import android.net.Uri;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.JsonWriter;

import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.track.EventManager;
import com.bradeno.track.util.TrackDataUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * tracker的配置管理类
 *
 *
 */
public class TrackConfig {

    /** SharedPreferences 文件名 */
    private final static String SHARED_PREF_EDITS_FILE = "TrackConfig";
    /** SharedPreferences TrackConfigConfig文件存储键 */
    private final static String SHARED_PREF_Config = "TrackConfigConfig";
    /** 后台运行超时时间，单位毫秒 */
    private final Integer runingBackgroundTimeout = 60000;
    /** 默认的跟踪类型 */
    private final String defaultTraceType = "defaultTraceType";
    /** 正式环境路由请求地址 */
    private final static String TRACK_URL = "https://www.tracker.example";
    /** 测试环境路由请求地址 */
    private final static String TRACK_URL_DEBUG = "http://sitetest.tracker.example";

    /** sdk初始化eventSign */
    private final String sdkInitEventSign = "e2cef29bf8bf1c4ce511b7ff9a71a261";

    /** lbs信息eventSign */
    private final String lbsEventSign = "7ecfd806d7826741e4db2c47fd9ab9c2";
    private String trackAppVersion = "v1.1";
    /**
     * Holds the release address until init chooses the debug address or the server_base_url
     * override.
     */
    private String trackUrl = TRACK_URL;
    /**
     * Format with four %s slots, filled in order by getTrackSocketUrl: socket scheme, encoded
     * authority, trackAppVersion and appKey. The rest of the path is fixed.
     */
    private String trackSocketUrl = "%s://%s/footprint/api/%s/apps/%s/events/8b790035fb0a02b3e2af324df9bfec7b/post";
    /**
     * Empty until init copies it from the AppType.
     */
    private String appKey = "";
    private AppMode appMode = AppMode.MODE_TRACK;
    private JSONArray trackConfig;
    /**
     * Starts empty. load adds stored entries to it, and setTrackerData may replace it, even with
     * null, which save then leaves out.
     */
    private Map<String, String> trackerData = new HashMap<String, String>();

    /** 配置存储 */
    private SharedPreferences sharedPreferences = null;

    /** 日志输出开关，默认打开 */
    private boolean ENABLE_LOG = true;
    /** 是否使用http接口报送事件，默认不使用 */
    private boolean useHttpEventApi = false;
    private boolean isDebug = false;

    /**
     * Created lazily: the holder class below is initialized, building the single instance, on the
     * first call.
     */
    public static TrackConfig instance() {
        return Instance.instance;
    }

    private TrackConfig() {

    }

    private static class Instance {
        private static TrackConfig instance = new TrackConfig();
    }

    /**
     * 传入应用Context执行配置初始化加载操作
     *
     * @param context
     *            应用Context
     */
    public void init( Context context,  IConfig config,  AppType appType) {

        // 设置AppKey
        appKey = appType.getAppKey();

        // 根据配置调整URL
        if (config.isDebug()) {
            // trackUrl also gives the scheme and host used by getTrackSocketUrl.
            isDebug = true;
            trackUrl = TRACK_URL_DEBUG;

            // 默认打开打点日志
            this.setENABLE_LOG(true);
        } else {
            isDebug = false;
            trackUrl = TRACK_URL;
        }
        // The app's setting server_base_url points the tracker at this machine.
        if (BaseUrlConfig.setting("server_base_url") != null) {
            // Takes precedence over both branches above. Only one trailing slash is stripped, so
            // host:8080/ becomes host:8080, while two trailing slashes leave one.
            trackUrl = BaseUrlConfig.setting("server_base_url").replaceAll("/$", "");
        }

        // Must be set before load and setAppMode: save writes nothing while this is null.
        sharedPreferences = getSharedPreferences(context);
        // On first run the stored value is the empty string, which fails to parse. load then
        // leaves trackConfig null and trackerData unchanged.
        load(sharedPreferences.getString(SHARED_PREF_Config, ""));

        // 根据配置设置预录模式
        setAppMode(config.isPreTrack() ? AppMode.MODE_PRE_TRACK
                : AppMode.MODE_TRACK);

        // 设置打点配置数据
        EventManager.instance().init(context, config);
        // Passes whatever load produced, which is null when nothing has been stored yet.
        EventManager.instance().setEventBindings(trackConfig);

        // 拉取线上的打点配置
        TrackDataUtils.queryMarkers(EventManager.instance().getConfiguration().get("app_v"));
    }

    /**
     * 是否使用http接口报送事件
     *
     * @return true 使用 false 不使用
     */
    public boolean isUseHttpEventApi() {
        return this.useHttpEventApi;
    }

    public String getTrackAppVersion() {
        return trackAppVersion;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public String getTrackSocketUrl() {
        return String.format(trackSocketUrl, trackUrl.startsWith("https") ? "wss" : "ws", Uri.parse(trackUrl).getEncodedAuthority(), trackAppVersion, appKey);
    }

    public String getSdkInitEventSign() {
        return sdkInitEventSign;
    }

    public String getDefaultTraceType() {
        return defaultTraceType;
    }

    public Integer getRuningBackgroundTimeout() {
        return runingBackgroundTimeout;
    }

    public String getLbsEventSign() {
        return lbsEventSign;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isENABLE_LOG() {
        return this.ENABLE_LOG;
    }

    public void setENABLE_LOG(boolean ENABLE_LOG) {
        this.ENABLE_LOG = ENABLE_LOG;
    }

    public AppMode getAppMode() {
        return appMode;
    }

    public void setAppMode(AppMode appMode) {
        this.appMode = appMode;
        // Rewrites the whole stored JSON from trackConfig and trackerData.
        save();
    }

    public JSONArray getTrackConfig() {
        return trackConfig;
    }

    public void setTrackConfig(JSONArray trackConfig) {
        this.trackConfig = trackConfig;
        save();
    }

    public Map<String, String> getTrackerData() {
        return trackerData;
    }

    public void setTrackerData(Map<String, String> trackerData) {
        this.trackerData = trackerData;
        save();
    }

    /**
     * 提供类加载后读取配置的程序入口
     *
     * @param str
     *            配置项的Json String
     */
    private void load(String str) {
        // Any parse failure stops loading at that point; the parts already read are kept.
        try {
            JSONObject json = new JSONObject(str);
            if (json.has("trackConfig")) {
                // The array is stored as a string value inside the object, so it is parsed a
                // second time here.
                trackConfig = new JSONArray(json.getString("trackConfig"));
            }

            // Required key: if trackerData is absent, getString throws, yet a trackConfig read
            // above stays set.
            JSONObject trackerDataJson = new JSONObject(
                    json.getString("trackerData"));
            Iterator<String> keys = trackerDataJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Entries are added on top of the existing map, so keys already present are
                // overwritten and never cleared.
                trackerData.put(key, trackerDataJson.getString(key));
            }
        } catch (JSONException e) {
            {
            }
        }
    }

    /**
     * 将配置内容进行JSON存储
     */
    private void save() {
        StringWriter sw = new StringWriter();
        try {
            JsonWriter jw = new JsonWriter(sw);
            jw.beginObject();
            if (trackConfig != null) {
                // Written as a JSON string, matching the second parse in load.
                jw.name("trackConfig").value(trackConfig.toString());
            }
            if (trackerData != null) {
                jw.name("trackerData");
                jw.beginObject();
                Set<Entry<String, String>> temp = trackerData.entrySet();
                for (Entry<String, String> t : temp) {
                    // Each value is written as a string, the form load reads back with getString.
                    jw.name(t.getKey()).value(t.getValue());
                }
                jw.endObject();
            }
            jw.endObject();

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        if (sharedPreferences != null) {
            Editor prefrencesEditor = sharedPreferences.edit();
            prefrencesEditor.putString(SHARED_PREF_Config, sw.toString());
            // commit writes synchronously and blocks the calling thread until the preferences file
            // is written.
            prefrencesEditor.commit();
        }
    }

    /**
     * 获取某个应用的SharedPreferences
     *
     * @param context
     * @return
     */
    private SharedPreferences getSharedPreferences(Context context) {
        String config = SHARED_PREF_EDITS_FILE;
        return context.getSharedPreferences(config, Context.MODE_PRIVATE);
    }

}
