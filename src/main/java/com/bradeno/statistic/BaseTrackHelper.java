/*
 * Shared sink for tracking batches: execute runs on a pool thread from ExecutorServiceHelper and,
 * when DBProxy reports its database available, either stores each entry locally or uploads it as
 * form parameters to the uploadLog endpoint. The branch is chosen per entry from
 * StatisticsApi.IS_REPORT_TO_SERVER at run time, and in debug mode uploaded entries are also
 * stored locally once a callback arrives.
 */
package com.bradeno.statistic;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.baselib.http.ExecutorServiceHelper;
import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.net.core.HttpClientManager;
import com.bradeno.net.listener.WebCallbackListener;
import com.bradeno.statistic.store.DBProxy;
import com.bradeno.statistic.store.InfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class BaseTrackHelper {

    public BaseTrackHelper() {
    }

    private static final String LOG_TAG = BaseTrackHelper.class.getSimpleName();

    protected void execute(final List<InfoEntity> list) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // If the database is unavailable the whole batch is dropped, in upload mode too,
                // since this check wraps both branches.
                if (DBProxy.getInstance().isDBAvailable()) {
                    for (final InfoEntity entity : list) {
                        // Local mode inserts each entry as it comes, before the null check below.
                        if(!StatisticsApi.IS_REPORT_TO_SERVER) {
                            DBProxy.getInstance().insert(entity);
                            continue;
                        }



                        if (entity == null) {
                            Log.e(BaseTrackHelper.class.getSimpleName(), "oh! my god! it's empty");
                            continue;
                        }


                        // Each entry becomes a flat string map, e.g. startTime 1000 and duration
                        // 250 become "1000" and "250". Network type falls back to DBProxy's
                        // current value when the entry has none, and device brand, model and SDK
                        // level come from Build.
                        Map<String, String> params = new HashMap<>();
                        params.put("url", entity.getUrl());
                        params.put("httpCode", String.valueOf(entity.getHttpCode()));
                        params.put("startTime", entity.getStartTime() + "");
                        params.put("requestMethod", entity.getRequestMethod());
                        if (TextUtils.isEmpty(entity.getNetworkType())) {
                            params.put("networkType", DBProxy.getInstance().getNetworkType());
                        } else {
                            params.put("networkType", entity.getNetworkType());
                        }
                        params.put("phoneBrand", Build.BRAND + " " + Build.MODEL);
                        params.put("sdkInt", Build.VERSION.SDK_INT + "");
                        params.put("duration", entity.getDuration() + "");
                        params.put("remark", entity.getRemark());

                        // The debug flag picks the test or live host, and a non-null
                        // server_base_url setting overrides both.
                        String baseUrl = StatisticsApi.IS_DEBUG?"https://site-test.example/":"https://site.example/";
                        // The app's setting server_base_url points the upload at this machine.
                        if (BaseUrlConfig.setting("server_base_url") != null) baseUrl = BaseUrlConfig.setting("server_base_url");

                        // Each entry is sent in its own asynchronous POST to the base URL plus
                        // ownerTradeApi/applogcs/uploadLog.
                        HttpClientManager.getInstance().asyncPost(baseUrl + "ownerTradeApi/applogcs/uploadLog", -1, null, null,
                                params, new WebCallbackListener<String>() {
                                    @Override
                                    public void onSuccess(int i, int i1, String s, Headers headers) {
                                        // In debug mode each callback, whether success, data or
                                        // failure, logs and stores the entry locally; outside
                                        // debug the result is ignored.
                                        if(StatisticsApi.IS_DEBUG){
                                            LogUtil.e(LOG_TAG,"response:"+s);
                                            DBProxy.getInstance().insert(entity);
                                        }
                                    }

                                    @Override
                                    public void onData(int i, int i1, String s) {
                                        if(StatisticsApi.IS_DEBUG){
                                            LogUtil.e(LOG_TAG,"data:"+s);
                                            DBProxy.getInstance().insert(entity);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int i, Exception e) {
                                        if(StatisticsApi.IS_DEBUG){
                                            LogUtil.e(LOG_TAG,"Exception:"+(e==null?"exception is null":e.getMessage()));
                                            DBProxy.getInstance().insert(entity);
                                        }
                                    }
                                }, false);
                    }
                }
            }
        };

        // The whole loop runs off the caller's thread, which for action tracking is the main
        // thread.
        ExecutorServiceHelper.getInstance().execRun(run);
    }


}
