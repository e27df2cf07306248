/*
 * Sends HTTP requests through the shared HttpClientManager, adding a connectivity check, device
 * and app fields, optional signing, statistics and response conversion around each call. Every
 * request method first asks an asyncCheckNetwork or syncCheckNetwork helper whether the device is
 * online. When it is offline, the listener or the returned SyncResponse gets an error and nothing
 * is sent. When it is online, parameters go through formatParams and getDoggyMap before the client
 * call, and every response or error is recorded with StatisticsApi.trackHttp. Response text is
 * then passed through CompatErrorUtil.replaceJson and, for non-String result types, deserialized
 * into a new instance of the given class. init must run before any request, because context, role
 * and isDebug are set only there.
 */
package com.bradeno.ljhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.baselib.utils.NetworkUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.ljhttp.util.CompatErrorUtil;
import com.bradeno.net.core.CallHandle;
import com.bradeno.net.core.FileEntity;
import com.bradeno.net.core.HttpClientManager;
import com.bradeno.net.core.SyncResponse;
import com.bradeno.net.listener.DownLoadListener;
import com.bradeno.net.listener.UploadListener;
import com.bradeno.net.listener.WebCallbackListener;
import com.bradeno.security.BoxUtils;
import com.bradeno.security.DeviceFinger;
import com.bradeno.statistic.StatisticsApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description   : 创建网络请求的管理类
 */
public class LJHttp {

    /**
     * Set only by init and read by every network check and every AppUtil lookup in formatParams,
     * so requests made before init run with a null context.
     */
    private Context context;
    /**
     * Forwarded to CompatErrorUtil.replaceJson on every response and to BoxUtils when signing, so
     * one flag controls both conversion and signing mode.
     */
    private boolean isDebug;
    /**
     * Chooses the signing project code in getDoggyMap and the extra_role value in formatParams;
     * init also forwards whether it equals DRIVER to the client.
     */
    private AppUtil.Role role;
    /**
     * Message of every Exception created when a connectivity check fails, for sync, async, upload
     * and download calls alike.
     */
    private String netWorkTip = "当前网络不可用，请检查";

    //单例模式实现
    private LJHttp() {
    }

    /**
     * Holder idiom: INSTANCE is built when the holder class is first loaded, that is on the first
     * getInstance call, and class initialization makes that creation happen once.
     */
    private static class LJHttpHolder {
        private static final LJHttp INSTANCE = new LJHttp();
    }

    /**
     * Returns the one shared instance, so fields set by init are seen by every caller.
     */
    public final static LJHttp getInstance() {
        return LJHttpHolder.INSTANCE;
    }

    /**
     * 初始化Httpclient的相关设置，包括调试模式，连接以及读写超时等
     */
    public void init(Context context, boolean isD, long connectTimeout, long readWriteTimeout, boolean isRenew, AppUtil.Role role) {
        // Calling init again overwrites context, debug flag and role for all later requests and
        // re-initializes the shared client with the new timeouts.
        this.context = context;
        this.isDebug = isD;
        this.role = role;
        HttpClientManager.getInstance().init(context, isD, connectTimeout, readWriteTimeout, isRenew, role == AppUtil.Role.DRIVER);
    }


    /**
     * 同步get 请求
     *
     * @param url       String 请求url
     * @param tag       int 业务请求标记
     * @param headers   Map   header键值对
     * @param urlParams Map 请求参数单独获取
     * @return SyncResponse
     */
    public SyncResponse get(String url, int tag, Map<String, String> headers, Map<String, String> urlParams) {
        // A null result means the device is online; a non-null result is an already-built failure
        // response that is returned without sending anything.
        SyncResponse sr = syncCheckNetwork(tag);
        if (sr == null) {
            long start = System.currentTimeMillis();
            // For GET, the url parameters are the ones enriched by formatParams and possibly
            // replaced by a signed map. formatParams adds to a non-null urlParams in place, so the
            // map passed to trackHttp below also holds the added fields.
            SyncResponse response = HttpClientManager.getInstance().get(url, tag, headers, getDoggyMap(url, formatParams(urlParams)));
            // Tracking happens before replaceJson, so statistics record the body as the server
            // sent it.
            StatisticsApi.trackHttp(url, urlParams, null, "get", start, System.currentTimeMillis(), response.getHttpCode(), response.getData(), response.getException());
            // The response object is modified in place, so the caller receives the converted text,
            // not the raw body.
            response.setData(CompatErrorUtil.replaceJson(response.getData(), isDebug));
            sr = response;
        }
        return sr;
    }

    /**
     * 同步post 请求
     *
     * @param url       String 请求url
     * @param tag       int 业务请求标记
     * @param headers   Map   header键值对
     * @param urlParams Map 中的参数会被添加到url中
     * @param isGzip    boolean 处理body中的参数是否需要压缩
     * @return SyncResponse
     */
    public SyncResponse post(String url, int tag, Map<String, String> headers,
                             Map<String, String> urlParams, Map<String, String> bodyParams, boolean isGzip) {
        // Same flow as the synchronous get, but only the body map is enriched and signed.
        SyncResponse sr = syncCheckNetwork(tag);
        if (sr == null) {
            long start = System.currentTimeMillis();
            // urlParams go to the client unchanged here; only bodyParams pass through formatParams
            // and getDoggyMap.
            SyncResponse response = HttpClientManager.getInstance().post(url, tag, headers, urlParams, getDoggyMap(url, formatParams(bodyParams)), isGzip);
            // The method label joins the gzip flag to the name, for example "posttrue" or
            // "postfalse", so statistics can tell compressed posts apart.
            StatisticsApi.trackHttp(url, urlParams, bodyParams, "post" + isGzip, start, System.currentTimeMillis(), response.getHttpCode(), response.getData(), response.getException());
            response.setData(CompatErrorUtil.replaceJson(response.getData(), isDebug));
            sr = response;
        }
        return sr;
    }


    /**
     * 异步get 请求
     *
     * @param url         String 请求url
     * @param tag         int 请求标志用来区别业务
     * @param headers     Map header键值对
     * @param urlParams   Map 中的参数会被添加到url中
     * @param clazz       Class<T>的模板类，根据此类生成对象，T为此对象的类
     * @param webCallBack 回调
     * @return CallHandle 专门提供给上层，包括取消请求和判断请求是否被取消。
     */
    public <T> CallHandle asyncGet(final String url, final int tag, Map<String, String> headers, final Map<String, String> urlParams, final Class<T> clazz, final WebCallbackListener<T> webCallBack) {
        // A new main-looper Handler is made per call. It is captured by the callbacks below, so
        // results for non-String types reach the listener on the main thread.
        final Handler mainHander = new Handler(Looper.getMainLooper());
        // When offline, the failure has already been delivered (or posted) by asyncCheckNetwork,
        // and the fresh CallHandle returned is not linked to any request.
        boolean isNetWorkAvailable = asyncCheckNetwork(tag, clazz, webCallBack, mainHander);
        if (!isNetWorkAvailable) {
            return new CallHandle();
        }
        // Captured start time; each callback passes it with the current time to trackHttp, so
        // duration covers the whole request.
        final long start = System.currentTimeMillis();
        // The client reports raw response text; this wrapper turns it into T and chooses the
        // thread the caller's listener runs on.
        return HttpClientManager.getInstance().asyncGet(url, tag, headers, getDoggyMap(url, formatParams(urlParams)), new WebCallbackListener<String>() {
            @Override
            public void onSuccess(final int tag, final int httpCode, final String result, final Headers headers) {
                // Logged before conversion, so a response that later fails to parse is still
                // recorded here as a success with its raw body.
                StatisticsApi.trackHttp(url, urlParams, null, "asyncGet", start, System.currentTimeMillis(), httpCode, result, null);
                try {
                    // For String.class the converted text is cast to T with an unchecked cast. The
                    // listener is called directly on whichever thread the client uses for this
                    // callback.
                    if (clazz == String.class) {
                        T t = (T) CompatErrorUtil.replaceJson(result, isDebug);
                        if (webCallBack != null) webCallBack.onSuccess(tag, httpCode, t, headers);
                    } else {
                        // newInstance needs an accessible no-argument constructor. If it throws,
                        // the exception goes to the catch below and the listener gets onFailure
                        // instead of onSuccess.
                        final T t = clazz.newInstance();
                        // A body that is not a JSON object after replaceJson throws JSONException
                        // here, which also ends in onFailure.
                        JSONObject obj = new JSONObject(CompatErrorUtil.replaceJson(result, isDebug));
                        HttpSerializer.deserializeJSONObject(t, obj);
                        // Deserialization runs on the client's callback thread; only the listener
                        // call is moved to the main thread.
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onSuccess(tag, httpCode, t, headers);
                            }
                        });
                    }
                } catch (final Exception e) {
                    // In asyncGet a conversion failure is tracked a second time with the
                    // exception, so one response can produce two statistics entries.
                    StatisticsApi.trackHttp(url, urlParams, null, "asyncGet", start, System.currentTimeMillis(), httpCode, null, e);
                    if (clazz == String.class) {
                        if (webCallBack != null) webCallBack.onFailure(tag, e);
                    } else {
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onFailure(tag, e);
                            }
                        });
                    }
                }
            }

            // Partial data is tracked raw and converted by replaceJson before reaching the
            // listener, with the same thread rule as onSuccess.
            @Override
            public void onData(final int tag, final int httpCode, final String data) {
                StatisticsApi.trackHttp(url, urlParams, null, "asyncGet", start, System.currentTimeMillis(), httpCode, data, null);
                if (clazz == String.class) {
                    if (webCallBack != null)
                        webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                        }
                    });
                }
            }

            // Network-level failures carry no HTTP status, so -1 is recorded as the code.
            @Override
            public void onFailure(final int tag, final Exception e) {
                StatisticsApi.trackHttp(url, urlParams, null, "asyncGet", start, System.currentTimeMillis(), -1, null, e);
                if (clazz == String.class) {
                    if (webCallBack != null) webCallBack.onFailure(tag, e);
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onFailure(tag, e);
                        }
                    });
                }
            }
        });
    }

    /**
     * 异步post 请求
     *
     * @param url         String 请求url
     * @param tag         int 请求标志用来区别业务
     * @param headers     Map header键值对
     * @param urlParams   Map 中的参数会被添加到url中
     * @param bodyParams  Map 中的参数会被添加到body中
     * @param clazz       Class<T>的模板类，根据此类生成对象，T为此对象的类
     * @param webCallBack 回调
     * @param isGzip      boolean 处理body中的参数是否需要压缩
     * @return CallHandle 专门提供给上层，包括取消请求和判断请求是否被取消。
     */
    public <T> CallHandle asyncPost(final String url, final int tag, Map<String, String> headers, final Map<String, String> urlParams, final Map<String, String> bodyParams, final Class<T> clazz, final WebCallbackListener<T> webCallBack, final boolean isGzip) {
        // Same callback structure as asyncGet. Here urlParams are sent as given, and bodyParams
        // are enriched by formatParams and then signed if the URL matches.
        final Handler mainHander = new Handler(Looper.getMainLooper());
        boolean isNetWorkAvailable = asyncCheckNetwork(tag, clazz, webCallBack, mainHander);
        if (!isNetWorkAvailable) {
            return new CallHandle();
        }
        final long start = System.currentTimeMillis();
        // The gzip flag is passed last to the client and also appears in every tracking label
        // below.
        return HttpClientManager.getInstance().asyncPost(url, tag, headers, urlParams, getDoggyMap(url, formatParams(bodyParams)), new WebCallbackListener<String>() {
            @Override
            public void onSuccess(final int tag, final int httpCode, final String result, final Headers headers) {
                // The label is "asyncPost" plus the gzip flag, for example "asyncPosttrue";
                // asyncPost2 uses the same labels, so statistics do not tell the two apart.
                StatisticsApi.trackHttp(url, urlParams, bodyParams, "asyncPost" + isGzip, start, System.currentTimeMillis(), httpCode, result, null);
                try {
                    if (clazz == String.class) {
                        T t = (T) CompatErrorUtil.replaceJson(result, isDebug);
                        if (webCallBack != null) webCallBack.onSuccess(tag, httpCode, t, headers);
                    } else {
                        final T t = clazz.newInstance();
                        JSONObject obj = new JSONObject(CompatErrorUtil.replaceJson(result, isDebug));
                        HttpSerializer.deserializeJSONObject(t, obj);
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onSuccess(tag, httpCode, t, headers);
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Unlike asyncGet, this catch makes no trackHttp call, so a conversion failure
                    // is visible in statistics only as the success entry logged above.
                    if (clazz == String.class) {
                        if (webCallBack != null) webCallBack.onFailure(tag, e);
                    } else {
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onFailure(tag, e);
                            }
                        });
                    }
                }
            }

            @Override
            public void onData(final int tag, final int httpCode, final String data) {
                StatisticsApi.trackHttp(url, urlParams, bodyParams, "asyncPost" + isGzip, start, System.currentTimeMillis(), httpCode, data, null);
                if (clazz == String.class) {
                    if (webCallBack != null)
                        webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int tag, final Exception e) {
                StatisticsApi.trackHttp(url, urlParams, bodyParams, "asyncPost" + isGzip, start, System.currentTimeMillis(), -1, null, e);
                if (clazz == String.class) {
                    if (webCallBack != null) webCallBack.onFailure(tag, e);
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onFailure(tag, e);
                        }
                    });
                }
            }
        }, isGzip);
    }


    /**
     * 异步post 请求 与上面方法区别是body参数不经过formatParams
     *
     * @param url         String 请求url
     * @param tag         int 请求标志用来区别业务
     * @param headers     Map header键值对
     * @param urlParams   Map 中的参数会被添加到url中
     * @param bodyParams  Map 中的参数会被添加到body中
     * @param clazz       Class<T>的模板类，根据此类生成对象，T为此对象的类
     * @param webCallBack 回调
     * @param isGzip      boolean 处理body中的参数是否需要压缩
     * @return CallHandle 专门提供给上层，包括取消请求和判断请求是否被取消。
     */
    public <T> CallHandle asyncPost2(final String url, final int tag,
                                     Map<String, String> headers,
                                     final Map<String, String> urlParams,
                                     final Map<String, String> bodyParams,
                                     final Class<T> clazz, final WebCallbackListener<T> webCallBack, final boolean isGzip) {
        // Differs from asyncPost only in that the body map skips formatParams, so none of the
        // extra_* device fields are added to the body.
        final Handler mainHander = new Handler(Looper.getMainLooper());
        boolean isNetWorkAvailable = asyncCheckNetwork(tag, clazz, webCallBack, mainHander);
        if (!isNetWorkAvailable) {
            return new CallHandle();
        }
        final long start = System.currentTimeMillis();
        // For URLs that getDoggyMap does not match, bodyParams reach the client exactly as the
        // caller passed them, including null.
        return HttpClientManager.getInstance().asyncPost(url, tag, headers, urlParams, getDoggyMap(url, bodyParams), new WebCallbackListener<String>() {
            @Override
            public void onSuccess(final int tag, final int httpCode, final String result, final Headers headers) {
                StatisticsApi.trackHttp(url, urlParams, bodyParams, "asyncPost" + isGzip, start, System.currentTimeMillis(), httpCode, result, null);
                try {
                    if (clazz == String.class) {
                        T t = (T) CompatErrorUtil.replaceJson(result, isDebug);
                        if (webCallBack != null) webCallBack.onSuccess(tag, httpCode, t, headers);
                    } else {
                        final T t = clazz.newInstance();
                        JSONObject obj = new JSONObject(CompatErrorUtil.replaceJson(result, isDebug));
                        HttpSerializer.deserializeJSONObject(t, obj);
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onSuccess(tag, httpCode, t, headers);
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (clazz == String.class) {
                        if (webCallBack != null) webCallBack.onFailure(tag, e);
                    } else {
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onFailure(tag, e);
                            }
                        });
                    }
                }
            }

            @Override
            public void onData(final int tag, final int httpCode, final String data) {
                StatisticsApi.trackHttp(url, urlParams, bodyParams, "asyncPost" + isGzip, start, System.currentTimeMillis(), httpCode, data, null);
                if (clazz == String.class) {
                    if (webCallBack != null)
                        webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int tag, final Exception e) {
                StatisticsApi.trackHttp(url, urlParams, bodyParams, "asyncPost" + isGzip, start, System.currentTimeMillis(), -1, null, e);
                if (clazz == String.class) {
                    if (webCallBack != null) webCallBack.onFailure(tag, e);
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onFailure(tag, e);
                        }
                    });
                }
            }
        }, isGzip);
    }


    /**
     * 异步post 请求
     *
     * @param url         String 请求url
     * @param tag         int 请求标志用来区别业务
     * @param headers     Map header键值对
     * @param jsonObject  jsonObject body参数
     * @param clazz       Class<T>的模板类，根据此类生成对象，T为此对象的类
     * @param webCallBack 回调
     * @param isGzip      boolean 处理body中的参数是否需要压缩
     * @return CallHandle 专门提供给上层，包括取消请求和判断请求是否被取消。
     */
    public <T> CallHandle asyncPostJson(final String url, final int tag, Map<String, String> headers, final JSONObject jsonObject, final Class<T> clazz, final WebCallbackListener<T> webCallBack, final boolean isGzip) {
        // Posts a JSON body. It adds a "deviceid" field but neither runs formatParams nor signs,
        // so only that one field is added.
        final Handler mainHander = new Handler(Looper.getMainLooper());
        boolean isNetWorkAvailable = asyncCheckNetwork(tag, clazz, webCallBack, mainHander);
        if (!isNetWorkAvailable) {
            return new CallHandle();
        }
        // Placeholder handle, returned only when adding deviceid fails; no request is sent in that
        // case.
        CallHandle callHandle = new CallHandle();
        if (jsonObject != null) {
            try {
                // The caller's JSONObject is modified in place; the added deviceid stays in it
                // after this method returns.
                jsonObject.put("deviceid", DeviceFinger.getDeviceFinger());
            } catch (JSONException e) {
                e.printStackTrace();
                // The failure is delivered with the same thread rule as the response callbacks:
                // directly for String, posted to the main looper otherwise.
                if (clazz == String.class) {
                    if (webCallBack != null) webCallBack.onFailure(tag, e);
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onFailure(tag, e);
                        }
                    });
                }
                return callHandle;
            }
        }
        // A null jsonObject is sent as an empty string body rather than rejected.
        final String jsonStr = jsonObject == null ? "" : jsonObject.toString();
        // trackHttp takes a map of body parameters, so the whole JSON text is wrapped under the
        // single key "jsonObject".
        final Map<String, String> trackParam = new HashMap<>();
        trackParam.put("jsonObject", jsonStr);
        final long start = System.currentTimeMillis();
        // The handle from the client replaces the placeholder, so cancelling it affects the real
        // request.
        callHandle = HttpClientManager.getInstance().asyncPostJson(url, tag, headers, jsonStr, new WebCallbackListener<String>() {
            @Override
            public void onSuccess(final int tag, final int httpCode, final String result, final Headers headers) {
                StatisticsApi.trackHttp(url, null, trackParam, "asyncPostJson" + isGzip, start, System.currentTimeMillis(), httpCode, result, null);
                try {
                    if (clazz == String.class) {
                        T t = (T) CompatErrorUtil.replaceJson(result, isDebug);
                        if (webCallBack != null) webCallBack.onSuccess(tag, httpCode, t, headers);
                    } else {
                        final T t = clazz.newInstance();
                        JSONObject obj = new JSONObject(CompatErrorUtil.replaceJson(result, isDebug));
                        HttpSerializer.deserializeJSONObject(t, obj);
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onSuccess(tag, httpCode, t, headers);
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (clazz == String.class) {
                        if (webCallBack != null) webCallBack.onFailure(tag, e);
                    } else {
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onFailure(tag, e);
                            }
                        });
                    }
                }
            }

            @Override
            public void onData(final int tag, final int httpCode, final String data) {
                StatisticsApi.trackHttp(url, null, trackParam, "asyncPostJson" + isGzip, start, System.currentTimeMillis(), httpCode, data, null);
                if (clazz == String.class) {
                    if (webCallBack != null)
                        webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int tag, final Exception e) {
                StatisticsApi.trackHttp(url, null, trackParam, "asyncPostJson" + isGzip, start, System.currentTimeMillis(), -1, null, e);
                if (clazz == String.class) {
                    if (webCallBack != null) webCallBack.onFailure(tag, e);
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onFailure(tag, e);
                        }
                    });
                }
            }
        }, isGzip);
        return callHandle;
    }


    /**
     * 异步上传文件
     *
     * @param url         String 请求url
     * @param tag         int 请求标志用来区别业务
     * @param headers     Map header键值对
     * @param urlParams   Map 中的参数会被添加到url中
     * @param bodyParams  Map 中的参数会被添加到body中
     * @param files       List<FileEntity> 上传的文件实体类，包装了上传需要的文件信息
     * @param clazz       Class<T>的模板类，根据此类生成对象，T为此对象的类
     * @param webCallBack 回调
     * @param isGzip      boolean 处理body中的参数是否需要压缩
     * @return CallHandle 专门提供给上层，包括取消请求和判断请求是否被取消。
     */
    public <T> CallHandle asyncMultiPartUpload(final String url, final int tag, Map<String, String> headers, final Map<String, String> urlParams, final Map<String, String> bodyParams, final List<FileEntity> files, final Class<T> clazz, final UploadListener<T> webCallBack, final boolean isGzip) {
        // Multipart upload: bodyParams are enriched and possibly signed as in asyncPost, and
        // urlParams are sent unchanged.
        final Handler mainHander = new Handler(Looper.getMainLooper());
        boolean isNetWorkAvailable = asyncCheckNetwork(tag, clazz, webCallBack, mainHander);
        if (!isNetWorkAvailable) {
            return new CallHandle();
        }
        final long start = System.currentTimeMillis();
        // The listener passed here also relays upload progress, which the request-only methods
        // above lack.
        return HttpClientManager.getInstance().asyncMultiPartUpload(url, tag, headers, urlParams, getDoggyMap(url, formatParams(bodyParams)), files, new UploadListener<String>() {
            @Override
            public void onSuccess(final int tag, final int httpCode, final String result, final Headers headers) {
                // Collects the sizes of the uploaded files that exist. For two files of 100 and
                // 2048 bytes this becomes "-100-2048".
                String tmpFileSize = "";
                if (files != null) {
                    try {
                        for (FileEntity fileEntity : files) {
                            // Each file is looked up again by its absolute path, so a file that
                            // was deleted or moved by now is skipped by the exists check.
                            String mPath = fileEntity.getFile().getAbsolutePath();
                            File mFile = new File(mPath);
                            // Missing files add nothing, so the size suffix can list fewer entries
                            // than files.
                            if (mFile.exists()) {
                                tmpFileSize += "-" + mFile.length();
                            }
                        }
                    } catch (Exception e) {
                        // 文件大小仅用于统计，读取失败时忽略
                    }
                }
                // Continuing the example with gzip on, the label is
                // "asyncMultiPartUpload-true-100-2048"; only success entries carry the sizes.
                String method = "asyncMultiPartUpload-" + isGzip + tmpFileSize;
                StatisticsApi.trackHttp(url, urlParams, bodyParams, method, start, System.currentTimeMillis(), httpCode, result, null);
                try {
                    if (clazz == String.class) {
                        T t = (T) CompatErrorUtil.replaceJson(result, isDebug);
                        if (webCallBack != null) webCallBack.onSuccess(tag, httpCode, t, headers);
                    } else {
                        final T t = clazz.newInstance();
                        JSONObject obj = new JSONObject(CompatErrorUtil.replaceJson(result, isDebug));
                        HttpSerializer.deserializeJSONObject(t, obj);
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onSuccess(tag, httpCode, t, headers);
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (clazz == String.class) {
                        if (webCallBack != null) webCallBack.onFailure(tag, e);
                    } else {
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onFailure(tag, e);
                            }
                        });
                    }
                }
            }

            @Override
            public void onData(final int tag, final int httpCode, final String data) {
                // onData and onFailure use the shorter label without hyphen or sizes, such as
                // "asyncMultiPartUploadtrue".
                StatisticsApi.trackHttp(url, urlParams, bodyParams, "asyncMultiPartUpload" + isGzip, start, System.currentTimeMillis(), httpCode, data, null);
                if (clazz == String.class) {
                    if (webCallBack != null)
                        webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int tag, final Exception e) {
                StatisticsApi.trackHttp(url, urlParams, bodyParams, "asyncMultiPartUpload" + isGzip, start, System.currentTimeMillis(), -1, null, e);
                if (clazz == String.class) {
                    if (webCallBack != null) webCallBack.onFailure(tag, e);
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onFailure(tag, e);
                        }
                    });
                }
            }

            // Progress events are not tracked. For non-String types each event is posted to the
            // main looper separately, so frequent progress produces one posted task per event.
            @Override
            public void onProgress(final long bytesWrite, final long totalBytes, final boolean isDone) {
                // For String.class progress reaches the listener on the client's callback thread,
                // with no switch to the main thread.
                if (clazz == String.class) {
                    if (webCallBack != null)
                        webCallBack.onProgress(bytesWrite, totalBytes, isDone);
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onProgress(bytesWrite, totalBytes, isDone);
                        }
                    });
                }
            }
        }, isGzip);
    }


    /**
     * 异步下载
     *
     * @param url         String 下载url
     * @param tag         int 请求标志用来区别业务
     * @param destPath    String  下载文件的存放地址
     * @param headers     Map header键值对
     * @param urlParams   Map 中的参数会被添加到url中
     * @param webCallBack 回调
     * @param isRange     boolean  是否需要断点续传
     * @return CallHandle 专门提供给上层，包括取消请求和判断请求是否被取消。
     */
    public CallHandle asyncDownLoad(final String url, final int tag, String destPath, Map<String, String> headers, final Map<String, String> urlParams, final DownLoadListener webCallBack, final boolean isRange) {
        // Uses the DownLoadListener overload of the connectivity check, which always posts the
        // failure to the main thread.
        final Handler mainHander = new Handler(Looper.getMainLooper());
        boolean isNetWorkAvailable = asyncCheckNetwork(tag, webCallBack, mainHander);
        if (!isNetWorkAvailable) {
            return new CallHandle();
        }
        final long start = System.currentTimeMillis();
        // Download url parameters are passed unchanged: no formatParams and no signing, whatever
        // the URL.
        return HttpClientManager.getInstance().asyncDownLoad(url, tag, destPath, headers, urlParams, new DownLoadListener() {
            @Override
            public void onSuccess(final int tag, final int httpCode, final File file) {
                // No body text exists for a download, so the file name is logged as the result, or
                // the literal "file is null" when the client returns no file.
                StatisticsApi.trackHttp(url, urlParams, null, "asyncDownLoad" + isRange, start, System.currentTimeMillis(), httpCode, file == null ? "file is null" : file.getName(), null);
                // Every download callback is posted to the main looper, since there is no result
                // class to choose a thread rule by.
                mainHander.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webCallBack != null)
                            webCallBack.onSuccess(tag, httpCode, file);
                    }
                });
            }

            @Override
            public void onData(final int tag, final int httpCode, final String data) {
                // Data callbacks are tracked under the same "asyncDownLoad" plus range-flag label
                // as success and failure.
                StatisticsApi.trackHttp(url, urlParams, null, "asyncDownLoad" + isRange, start, System.currentTimeMillis(), httpCode, data, null);
                mainHander.post(new Runnable() {
                    @Override
                    public void run() {
                        // replaceJson runs inside the posted task, so the conversion happens on
                        // the main thread for downloads.
                        if (webCallBack != null)
                            webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                    }
                });
            }

            @Override
            public void onFailure(final int tag, final Exception e) {
                // As in the other methods, a failure with no HTTP response is logged with code -1
                // and no result text.
                StatisticsApi.trackHttp(url, urlParams, null, "asyncDownLoad" + isRange, start, System.currentTimeMillis(), -1, null, e);
                mainHander.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webCallBack != null)
                            webCallBack.onFailure(tag, e);
                    }
                });
            }

            @Override
            public void onProgress(final long bytesWrite, final long totalBytes, final boolean isDone) {
                // Progress is not tracked and each event is posted on its own, which can queue
                // many main-thread tasks for a large file.
                mainHander.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webCallBack != null)
                            webCallBack.onProgress(bytesWrite, totalBytes, isDone);
                    }
                });
            }
        }, isRange);
    }


    /**
     * 异步上传文件 与asyncMultiPartUpload的区别在于 getDoggyMap(url, formatParams(urlParams))加在了url上
     *
     * @param url         String 请求url
     * @param tag         int 请求标志用来区别业务
     * @param headers     Map header键值对
     * @param urlParams   Map 中的参数会被添加到url中
     * @param files       List<FileEntity> 上传的文件实体类，包装了上传需要的文件信息
     * @param clazz       Class<T>的模板类，根据此类生成对象，T为此对象的类
     * @param webCallBack 回调
     * @param isGzip      boolean 处理body中的参数是否需要压缩
     * @return CallHandle 专门提供给上层，包括取消请求和判断请求是否被取消。
     */
    public <T> CallHandle asyncMultiPartUploadExtra(final String url, final int tag,
                                                    Map<String, String> headers,
                                                    final Map<String, String> urlParams,
                                                    final List<FileEntity> files, final Class<T> clazz,
                                                    final UploadListener<T> webCallBack, final boolean isGzip) {
        // Same callbacks as asyncMultiPartUpload, but the enriched and possibly signed parameters
        // go in the url slot and the body map is null.
        final Handler mainHander = new Handler(Looper.getMainLooper());
        boolean isNetWorkAvailable = asyncCheckNetwork(tag, clazz, webCallBack, mainHander);
        if (!isNetWorkAvailable) {
            return new CallHandle();
        }
        final long start = System.currentTimeMillis();
        // Because the formatted map is passed as urlParams, the extra_* fields and any signature
        // travel in the URL, not in the multipart body.
        return HttpClientManager.getInstance().asyncMultiPartUpload(url, tag, headers, getDoggyMap(url, formatParams(urlParams)), null, files, new UploadListener<String>() {
            @Override
            public void onSuccess(final int tag, final int httpCode, final String result, final Headers headers) {
                // Success is tracked without file sizes, unlike asyncMultiPartUpload.
                StatisticsApi.trackHttp(url, urlParams, null, "asyncMultiPartUploadExtra" + isGzip, start, System.currentTimeMillis(), httpCode, result, null);
                try {
                    if (clazz == String.class) {
                        T t = (T) CompatErrorUtil.replaceJson(result, isDebug);
                        if (webCallBack != null) webCallBack.onSuccess(tag, httpCode, t, headers);
                    } else {
                        final T t = clazz.newInstance();
                        JSONObject obj = new JSONObject(CompatErrorUtil.replaceJson(result, isDebug));
                        HttpSerializer.deserializeJSONObject(t, obj);
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onSuccess(tag, httpCode, t, headers);
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (clazz == String.class) {
                        if (webCallBack != null) webCallBack.onFailure(tag, e);
                    } else {
                        mainHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webCallBack != null)
                                    webCallBack.onFailure(tag, e);
                            }
                        });
                    }
                }
            }

            @Override
            public void onData(final int tag, final int httpCode, final String data) {
                StatisticsApi.trackHttp(url, urlParams, null, "asyncMultiPartUploadExtra" + isGzip, start, System.currentTimeMillis(), httpCode, data, null);
                if (clazz == String.class) {
                    if (webCallBack != null)
                        webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onData(tag, httpCode, CompatErrorUtil.replaceJson(data, isDebug));
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int tag, final Exception e) {
                StatisticsApi.trackHttp(url, urlParams, null, "asyncMultiPartUploadExtra" + isGzip, start, System.currentTimeMillis(), -1, null, e);
                if (clazz == String.class) {
                    if (webCallBack != null) webCallBack.onFailure(tag, e);
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onFailure(tag, e);
                        }
                    });
                }
            }

            @Override
            public void onProgress(final long bytesWrite, final long totalBytes, final boolean isDone) {
                if (clazz == String.class) {
                    if (webCallBack != null)
                        webCallBack.onProgress(bytesWrite, totalBytes, isDone);
                } else {
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webCallBack != null)
                                webCallBack.onProgress(bytesWrite, totalBytes, isDone);
                        }
                    });
                }
            }
        }, isGzip);
    }


    /**
     * Adds device, network, app, user and location fields to the map and returns it. A non-null
     * argument is changed in place and returned; null gets a new HashMap. Existing entries with
     * the same keys are overwritten.
     */
    public Map<String, String> formatParams(Map<String, String> _params) {
        // The returned map is the caller's own object, so callers that pass the same map again see
        // the fields from the previous call, overwritten.
        Map<String, String> tempParams = _params;
        if (tempParams == null) {
            tempParams = new HashMap<>();
        }
        // Each optional lookup is turned into "" when null or empty, so these keys are always
        // present with a non-null value.
        String macAddress = AppUtil.getMacAddress(context);
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = "";
        }
        tempParams.put("extra_mac", macAddress);

        String ipAddress = AppUtil.getIpAddress(context);
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = "";
        }
        tempParams.put("extra_ip", ipAddress);

        String networkType = AppUtil.getNetworkType(context);
        if (TextUtils.isEmpty(networkType)) {
            networkType = "";
        }
        tempParams.put("extra_networktype", networkType);

        // Two fixed-form values: "pad" or "phone" from AppUtil.isPad, and the constant "app".
        tempParams.put("extra_phonetype", AppUtil.isPad(context) ? "pad" : "phone");
        tempParams.put("extra_apptype", "app");

        tempParams.put("extra_os", "android");
        tempParams.put("extra_version", AppUtil.getPhoneSystem());
        // String concatenation turns the model into text; a null model would become the four
        // letters "null".
        tempParams.put("extra_deviceid", "" + AppUtil.getPhoneModel());
        tempParams.put("extra_serialnumber", AppUtil.getSerialNumber());

        // The IMEI lookup runs twice in this method: once here with an empty-string fallback for
        // extra_uuid, and once without fallback for oper_imei.
        String uuid = AppUtil.getPhoneIMEI(context);
        if (TextUtils.isEmpty(uuid)) {
            uuid = "";
        }
        tempParams.put("extra_uuid", uuid);

        tempParams.put("extra_role", AppUtil.getRole(role));

        // Missing version names become "", following the same fallback pattern as the fields
        // above.
        String versionName = AppUtil.getApkVerion(context);
        if (TextUtils.isEmpty(versionName)) {
            versionName = "";
        }
        tempParams.put("extra_appversion", versionName);

        // Reads the channel from app meta-data; when it is absent or empty, the fixed fallback
        // below is used instead.
        String channel = AppUtil.getAppMetaData(context, "BaiduMobAd_CHANNEL");
        if (TextUtils.isEmpty(channel)) {
            channel = "tf56";
        }
        tempParams.put("extra_channel", channel);

        // clientip is always sent empty, and clientdfp carries the same device fingerprint that
        // asyncPostJson puts in its body.
        tempParams.put("clientdfp", DeviceFinger.getDeviceFinger());
        tempParams.put("clientip", "");
        // No empty check here, so this value is whatever getPhoneIMEI returns, null included.
        tempParams.put("oper_imei", AppUtil.getPhoneIMEI(context));
        // The party id is attached only while a token exists. The stored value is read with a null
        // default, so the key can be present with a null value.
        if (!TextUtils.isEmpty(BradenoCommUtil.getToken())) {
            tempParams.put("extra_partyid", SaveDataGlobal.getString("partyId", null));
        }

        // 保存的位置格式为 "纬度-经度"，转换为 "经度,纬度"
        String locationNew = "";
        // The location is stored as "latitude-longitude" and is converted to "longitude,latitude";
        // for example "30.5-120.2" becomes "120.2,30.5".
        if (!TextUtils.isEmpty(SaveDataGlobal.getString("latLng", ""))) {
            // The stored value is read again for the split. Any text that does not split on "-"
            // into exactly two parts gives an empty location.
            String[] locationNewarr = SaveDataGlobal.getString("latLng", "").split("-");
            // split never returns null, so only the length test decides between the converted
            // value and "".
            if (locationNewarr != null && locationNewarr.length == 2) {
                locationNew = locationNew + locationNewarr[1] + "," + locationNewarr[0];
            } else {
                locationNew = "";
            }
        }

        // Always present: either the converted location or "" when nothing is stored or the format
        // does not match.
        tempParams.put("extra_location", "" + locationNew);
        // A timestamp taken at format time, so every request, retries included, gets a fresh
        // value.
        tempParams.put("extra_requesttime", "" + System.currentTimeMillis());
        return tempParams;
    }

    /**
     * Returns a signed map from BoxUtils for URLs containing one of four fixed substrings. Any
     * other URL, an empty URL or a null map returns the input map itself.
     */
    private Map<String, String> getDoggyMap(String url, Map<String, String> map) {
        if (!TextUtils.isEmpty(url) && map != null) {
            // A plain contains test: the substring can appear anywhere in the URL, path or query,
            // to select signing.
            if (url.contains("driverTradeApi") || url.contains("partyOpenApi") || url.contains("passport") || url.contains("ownerTradeApi")) {
                Map tempMap = new HashMap<>();
                // A HashMap input is reused as is rather than copied; other Map types are copied
                // entry by entry into a new HashMap so the cast below holds.
                if (map instanceof HashMap) {
                    tempMap = (HashMap) map;
                } else {
                    for (String key : map.keySet()) {
                        tempMap.put(key, map.get(key));
                    }
                }
                // Project code by role: DRIVER 1, OWNER 2, MERCHANT 3. Any other role, or a null
                // role before init, keeps the starting value 1.
                int projectCode = 1;
                if (role == AppUtil.Role.DRIVER) {
                    projectCode = 1;
                } else if (role == AppUtil.Role.OWNER) {
                    projectCode = 2;
                } else if (role == AppUtil.Role.MERCHANT) {
                    projectCode = 3;
                }
                // The map that is sent is BoxUtils' result, not the input, so callers must use the
                // return value.
                map = BoxUtils.getSignMapBox((HashMap<String, String>) tempMap, isDebug, projectCode);
            }
        }
        // For URLs that are not signed, the exact object passed in comes back, whether null, empty
        // or filled.
        return map;
    }

    /**
     * Gives the sync methods a ready failure response when offline and null when online, so
     * callers only need a null test.
     */
    private SyncResponse syncCheckNetwork(int tag) {
        SyncResponse response = null;
        boolean isNetWorkAvailable = NetworkUtil.isNetWorkAvailable(context);
        // The failure response is flagged unsuccessful with code -1, and its exception carries
        // netWorkTip as the message.
        if (!isNetWorkAvailable) {
            response = new SyncResponse();
            response.setTag(tag);
            response.setSuccess(false);
            response.setHttpCode(-1);
            response.setException(new Exception(netWorkTip));
        }
        return response;
    }


    /**
     * Offline check for WebCallbackListener requests. It returns false after delivering onFailure,
     * so the caller can return at once without sending.
     */
    private <T> boolean asyncCheckNetwork(final int tag, final Class<T> clazz, final WebCallbackListener<T> webCallBack, Handler mainHander) {
        boolean isNetWorkAvailable = NetworkUtil.isNetWorkAvailable(context);
        if (!isNetWorkAvailable) {
            // For String.class the failure is delivered synchronously, before the request method
            // even returns its CallHandle.
            if (clazz == String.class) {
                if (webCallBack != null)
                    webCallBack.onFailure(tag, new Exception(netWorkTip));
            } else {
                // For other types the failure is posted, so the caller receives its CallHandle
                // before the listener hears of the failure.
                mainHander.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webCallBack != null)
                            webCallBack.onFailure(tag, new Exception(netWorkTip));
                    }
                });
            }
            // A new Exception with netWorkTip is built for each delivery; the network state is
            // read once per request.
            return false;
        }
        return true;
    }

    /**
     * Same logic as the WebCallbackListener check, written for UploadListener so the upload
     * methods can report offline failures to their own listener type.
     */
    private <T> boolean asyncCheckNetwork(final int tag, final Class<T> clazz, final UploadListener<T> webCallBack, Handler mainHander) {
        boolean isNetWorkAvailable = NetworkUtil.isNetWorkAvailable(context);
        if (!isNetWorkAvailable) {
            if (clazz == String.class) {
                if (webCallBack != null)
                    webCallBack.onFailure(tag, new Exception(netWorkTip));
            } else {
                mainHander.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webCallBack != null)
                            webCallBack.onFailure(tag, new Exception(netWorkTip));
                    }
                });
            }
            return false;
        }
        return true;
    }


    /**
     * Download variant with no result class: the offline failure is always posted to the main
     * looper.
     */
    private boolean asyncCheckNetwork(final int tag, final DownLoadListener webCallBack, Handler mainHander) {
        boolean isNetWorkAvailable = NetworkUtil.isNetWorkAvailable(context);
        if (!isNetWorkAvailable) {
            // Posting means the listener runs only after asyncDownLoad has returned its
            // CallHandle.
            mainHander.post(new Runnable() {
                @Override
                public void run() {
                    if (webCallBack != null)
                        webCallBack.onFailure(tag, new Exception(netWorkTip));
                }
            });
            return false;
        }
        return true;
    }
}
