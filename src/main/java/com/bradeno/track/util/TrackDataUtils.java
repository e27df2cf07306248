/*
 * Sends tracked events and snapshot images to the tracking server, fetches marker configuration
 * from it, and wraps the local event database. Both network calls go through the HttpRequest
 * implementation set with setHttpRequestImpl. Until that is set, neither call sends anything.
 * Server URLs are built from TrackConfig's base URL, track version and app key, and marker
 * responses are passed to JobHandler.parseTraceConfig.
 */
package com.bradeno.track.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bradeno.track.EventManager;
import com.bradeno.track.JobHandler;
import com.bradeno.track.config.HttpRequest;
import com.bradeno.track.config.TrackConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import bradeno.com.dbmodule.DBHelper;
import bradeno.com.entity.DotRecord;

/**
 * TrackDataUtils类
 */
public final class TrackDataUtils {
    /**
     * LOGTAG
     */
    private static final String LOGTAG = "track.TrackDataUtils";
    /**
     * CHARSET_NAME
     */
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * SHARED_PREF_EDITS_FILE-sp文件名
     */
    private static final String SHARED_PREF_EDITS_FILE = "sensorsdata";
    /**
     * SHARED_PREF_DEVICE_ID_KEY-DeviceId key值
     */
    private static final String SHARED_PREF_DEVICE_ID_KEY = "sensorsdata.device.id";

    /**
     * httpRequestImpl
     */
    private static HttpRequest httpRequestImpl = null;


    /**
     * 设置HttpRequest的实现
     *
     * @param httpRequest 实现对象
     */
    public static void setHttpRequestImpl(HttpRequest httpRequest) {
        // Stored statically and shared by every upload and query call; it should be set before
        // either is used.
        httpRequestImpl = httpRequest;
    }

    /**
     * 触发事件与快照的数据上传
     *
     * @param event_format 事件消息
     * @param bitmap       快照图片
     */
    public static void uploadRecordEvent(String event_format, Bitmap bitmap) {
        // Any failure, such as malformed JSON, a file error or a null bitmap, is caught and
        // printed, so callers get no error signal.
        try {
            JSONObject jsonObject = new JSONObject(event_format);
            String os = jsonObject.optString("os");
            // record, event_key, name and properties are required and throw if absent; os and
            // event_sign fall back to "".
            JSONObject object = jsonObject.getJSONObject("record");
            String event_key = object.getString("event_key");
            String event_sign = object.optString("event_sign");
            String name = object.getString("name");
            String properties = object.getString("properties");

            final Map<String, String> param = new HashMap<>();
            param.put("app_key", TrackConfig.instance().getAppKey());

            // Empty fields are left out of the query, but os below is always sent, even as an
            // empty value.
            if (!TextUtils.isEmpty(event_key)) {
                param.put("record.event_key", event_key);
            }
            if (!TextUtils.isEmpty(properties)) {
                param.put("record.properties", properties);
            }
            if (!TextUtils.isEmpty(name)) {
                param.put("record.name", name);
            }

            param.put("os", os);


            File cacheDir = EventManager.instance().getContext().getFilesDir();
            // The file name comes from the event string's hash, so identical events reuse one file
            // name; a negative hash gives a name like "-42.jpg".
            final File file = new File(cacheDir, String.valueOf(event_format.hashCode()) + ".jpg");
            // createNewFile returns false when the file already exists, which is ignored; the
            // output stream below truncates it anyway.
            file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 keeps maximum JPEG quality at the cost of file size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            Map<String, Pair<String, String>> fileMap = new HashMap<>();
            // The pair carries the local path and MIME type for the multipart part named "file".
            fileMap.put("file", new Pair(file.getAbsolutePath(), "image/jpeg"));

            final String query = getFormateParams(param);

            String url = String.format("%s/footprint/api/%s/apps/%s/records",
                    TrackConfig.instance().getTrackUrl(), TrackConfig.instance().getTrackAppVersion(),
                    TrackConfig.instance().getAppKey());

            // Record fields go in the URL query string while the image travels as the request
            // body.
            url += "?" + query;
            if (null != httpRequestImpl) {
                httpRequestImpl.postRecordWithSnapshot(url, 1001, fileMap, new HttpRequest.HttpCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        if (TrackConfig.instance().isENABLE_LOG()) {
                            Log.d(LOGTAG, "提交打点事件结果->:" + message);
                        }
                        // The temporary JPEG is deleted whether the upload succeeded or failed.
                        file.delete();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a URL-encoded query string, e.g. {"os":"Android"} becomes "os=Android". Pairs follow
     * HashMap iteration order, so their order is not fixed.
     */
    private static String getFormateParams(Map<String, String> params) {
        StringBuilder queryBuilder = new StringBuilder("");
        if (params != null) {
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // An ampersand is added only before the second and later pairs, so there is no
                    // leading or trailing separator.
                    if (queryBuilder.length() > 0) {
                        queryBuilder.append("&");
                    }
                    // Null or empty values encode as "key="; an encoding error stops the loop and
                    // returns the pairs built so far.
                    queryBuilder.append(URLEncoder.encode(String.valueOf(entry.getKey()), CHARSET_NAME)).
                            append("=").
                            append(URLEncoder.encode(TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue(), CHARSET_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return queryBuilder.toString();
    }

    /**
     * 拉取线上的打点配置
     *
     * @param appVersion appVersion
     */
    public static void queryMarkers(String appVersion) {
        String app_key = TrackConfig.instance().getAppKey();
        String url = String.format("%s/footprint/api/%s/apps/%s/markers",
                TrackConfig.instance().getTrackUrl(), TrackConfig.instance().getTrackAppVersion(),
                app_key);
        Map<String, String> params = new HashMap<>();
        // String.valueOf turns a null key or version into the literal "null" instead of failing.
        params.put("app_key", String.valueOf(app_key));
        params.put("os", "Android");
        params.put("app_v", String.valueOf(appVersion));
        try {
            if (null != httpRequestImpl) {
                httpRequestImpl.getMarkers(url, params, 1001, new HttpRequest.HttpCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        if (TrackConfig.instance().isENABLE_LOG()) {
                            Log.d(LOGTAG, "获得埋点配置->:" + message);
                        }
                        // The response is parsed regardless of the success flag, so failure
                        // messages also reach the config parser.
                        JobHandler.instance().parseTraceConfig(message);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据中剩余的条数
     *
     * @return int
     */
    public static int getRecordRemainCount() {
        // Count of event rows still stored locally.
        return DBHelper.getInstance().getDotRecordSize();
    }

    /**
     * 按降序获取数据库中的limitCount条事件
     *
     * @param limitCount 每次获取条数
     * @return List<DotRecord>
     */
    public static List<DotRecord> getRecordLimit(int limitCount) {
        // Passing true asks DBHelper for descending order; getRecordLimitAESC passes false for
        // ascending.
        return DBHelper.getInstance().getDotRecord(limitCount, true);
    }

    /**
     * 按升序获取数据库中的limitCount条事件
     *
     * @param limitCount 每次获取条数
     * @return List<DotRecord>
     */
    public static List<DotRecord> getRecordLimitAESC(int limitCount) {
        return DBHelper.getInstance().getDotRecord(limitCount, false);
    }

    /**
     * 往数据库中插入事件数据
     *
     * @param eventData 事件数据
     * @return boolean
     */
    public static boolean insertRecord(String eventData) {
        // Returns DBHelper's result for the insert of the raw event string.
        return DBHelper.getInstance().insertDotRecord(eventData);
    }

    /**
     * 删除数据库中的某条数据
     *
     * @param pkid 记录_id
     * @return boolean
     */
    public static boolean deleteRecord(int pkid) {
        // Removes one stored event by its row id, typically after it has been handled.
        return DBHelper.getInstance().deleteDotRecord(pkid);
    }

}
