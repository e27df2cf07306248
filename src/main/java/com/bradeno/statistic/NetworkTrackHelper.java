/*
 * Records each HTTP call as an InfoEntity holding url, method, status, start time, duration and a
 * shortened response or exception text, buffers the entries and passes each full batch to execute.
 * The map-taking trackHttp first folds GET and POST parameters into the URL, then delegates to the
 * plain one, which holds the buffer lock.
 */
package com.bradeno.statistic;

import android.text.TextUtils;

import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.statistic.store.InfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网络追踪
 */

public class NetworkTrackHelper  extends  BaseTrackHelper {
    private static final String LOG_TAG = NetworkTrackHelper.class.getSimpleName();

    private static int DATA_NUMBER_TO_BE_RECORDED = 2;
    private volatile int mToBeTrackedNumer;

    private List<InfoEntity> mList = new ArrayList<InfoEntity>();

    private NetworkTrackHelper(){
        // 1 when reporting to the server, 4 otherwise; fixed when the singleton is first created.
        DATA_NUMBER_TO_BE_RECORDED = StatisticsApi.IS_REPORT_TO_SERVER?1:4;
    }
    private static class Instance
    {
        static NetworkTrackHelper mInstance =new NetworkTrackHelper();
    }

    public static NetworkTrackHelper getInstance()
    {
        return Instance.mInstance;
    }

    /**
     * Example: GET {a=1} and POST {b=2} turn "/x" into "/x?a=1&&b=2"; with both maps null the URL
     * still gets a trailing "?".
     */
    public  void trackHttp(String url, Map<String,String> getParams, Map<String,String> postParams, String requestMethod, long startTime, long endTimme, int httpCode, String returnString, Exception exception) {
        StringBuilder builder = new StringBuilder();
        if(getParams !=null){
            builder.append(mapToStringParams(getParams));
        }
        if(postParams !=null){
            if(builder.length()>0){
                builder.append("&&");
            }
            builder.append(mapToStringParams(postParams));
        }

        url+="?"+builder.toString();
        trackHttp(url, requestMethod, startTime, endTimme, httpCode, returnString, exception);
    }

    /**
     * Builds "k1=v1&k2=v2" in the map's iteration order, skipping empty keys and writing empty or
     * null values as nothing after "="; the trailing "&" is cut, and a null or empty map gives "".
     */
    private String mapToStringParams(Map<String,String> map){
        String result = "";
        if(map!=null){
            for(String key:map.keySet()){
                if(!TextUtils.isEmpty(key)){
                    String value = map.get(key);
                    result += key+"="+(TextUtils.isEmpty(value)?"":value)+"&";
                }
            }
        }
        if(result.length()>0){
            result = result.substring(0,result.length()-1);
        }
        return  result;
    }

    public  void trackHttp(String url, String requestMethod, long startTime, long endTimme, int httpCode, String returnString, Exception exception) {
        // An exception replaces the response with its class name and message; otherwise the
        // response is cut to its first 500 characters. Both cases end with a newline, and a null
        // response with no exception stays null.
        if (exception != null) {
            returnString = exception.getClass().getSimpleName() + " " + exception.getMessage() + "\n";
        } else if (returnString != null) {
            String remark = returnString.substring(0, returnString.length() <= 500 ? returnString.length() : 500);
            returnString = remark + "\n";
        }

        final InfoEntity en = new InfoEntity();
        // Duration is endTimme minus startTime as given, with no check that the end comes later.
        en.setDuration(endTimme - startTime);
        en.setRemark(returnString);
        en.setRequestMethod(requestMethod);
        en.setStartTime(startTime);
        en.setHttpCode(httpCode);
        en.setUrl(url);
        if (StatisticsApi.IS_DEBUG) {
            LogUtil.e(LOG_TAG, "track http:" + en.toString());
        }

        // Locking on the singleton keeps count, buffer and flush consistent when calls arrive from
        // several threads; the buffer is copied and cleared before execute so the background task
        // gets its own list.
        synchronized (this) {
            mToBeTrackedNumer++;
            mList.add(en);
            if (mToBeTrackedNumer >= DATA_NUMBER_TO_BE_RECORDED) {
                LogUtil.i(LOG_TAG, "bufferpool=====" + mToBeTrackedNumer);
                List<InfoEntity> list = new ArrayList<>();
                mToBeTrackedNumer = 0;
                list.addAll(mList);
                mList.clear();
                execute(list);
            }
        }
    }
}
