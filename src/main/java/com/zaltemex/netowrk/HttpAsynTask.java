package com.zaltemex.netowrk;

import android.os.AsyncTask;

import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the server. A relative url is joined to SystemConfig.getBaseUrl(). GET sends the
 * parameters in the query; POST sends them as a form, or, when a JSON body is set, sends that body
 * and the parameters in the query. The reply is read in the background: a reply whose "code" is
 * 200 (or that has no "code") is handed to the HandleResponse, then to RequestCall.success on the
 * main thread; an HTTP error, another code or no connection goes to RequestCall.failed with the
 * reply's "msg" (or "message") and the code.
 */
public class HttpAsynTask extends AsyncTask<Void, Void, JRDataResult> {

    private static final String TAG = "HttpAsynTask";
    public static final int GET = 0;
    public static final int POST = 1;
    /** The code of a reply that went through. */
    public static final int SUCCESS_CODE = 200;
    /** The code handed to failed when the server can't be reached. */
    public static final int NET_ERROR = -1;
    /** The code handed to failed when the reply can't be read. */
    public static final int PARSE_ERROR = -2;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;

    private final String url;
    private final int method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String jsonRequestBody;
    private RequestCall requestCall;
    private HandleResponse handleResponse;
    private HttpUtils httpUtils;

    public HttpAsynTask(String url) {
        this(url, POST);
    }

    public HttpAsynTask(String url, int method) {
        this.url = url;
        this.method = method;
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    public void setJsonRequestBody(String json) {
        this.jsonRequestBody = json;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setHttpRequestCall(RequestCall requestCall) {
        this.requestCall = requestCall;
    }

    public void setHandleResponse(HandleResponse handleResponse) {
        this.handleResponse = handleResponse;
    }

    /** The reply of this request, once it has come in. */
    public HttpUtils getClient() {
        return httpUtils;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .dns(new ApiDns())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** The full address: an absolute url as it is, a relative one after the server's base. */
    public static String fullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        int i = 0;
        while (i < url.length() && url.charAt(i) == '/') {
            i++;
        }
        return SystemConfig.getBaseUrl() + url.substring(i);
    }

    private Request buildRequest() {
        HttpUrl.Builder address = HttpUrl.get(fullUrl(url)).newBuilder();
        Request.Builder request = new Request.Builder();
        if (method == GET || jsonRequestBody != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                address.addQueryParameter(e.getKey(), text(e.getValue()));
            }
        }
        if (method == GET) {
            request.get();
        } else if (jsonRequestBody != null) {
            request.post(RequestBody.create(JSON, jsonRequestBody));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), text(e.getValue()));
            }
            request.post(form.build());
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            request.addHeader(e.getKey(), text(e.getValue()));
        }
        String cookies = cookieHeader();
        if (!cookies.isEmpty() && ownServer(HttpUrl.get(fullUrl(url)))) {
            request.addHeader("Cookie", cookies);
        }
        return request.url(address.build()).build();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** Whether the address is on the same host as SystemConfig.getBaseUrl(). */
    private static boolean ownServer(HttpUrl address) {
        HttpUrl base = HttpUrl.parse(SystemConfig.getBaseUrl());
        return base != null && base.host().equalsIgnoreCase(address.host());
    }

    /** The session cookies the server set, shared with the WebViews through JrApp.cookieStore. */
    private static String cookieHeader() {
        StringBuilder sb = new StringBuilder();
        synchronized (JrApp.cookieStore) {
            for (Map.Entry<String, String> e : JrApp.cookieStore.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "; ").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }

    private static void keepCookies(List<String> setCookies) {
        synchronized (JrApp.cookieStore) {
            for (String cookie : setCookies) {
                String pair = cookie.split(";", 2)[0];
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    JrApp.cookieStore.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    @Override
    protected JRDataResult doInBackground(Void... voids) {
        JRDataResult result = new JRDataResult();
        try {
            Request request = buildRequest();
            JRLogUtils.d(TAG, request.method() + " " + request.url());
            try (Response response = client().newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (ownServer(request.url())) {
                    keepCookies(response.headers("Set-Cookie"));
                }
                JRLogUtils.d(TAG, response.code() + " " + body);
                httpUtils = new HttpUtils(body);
                Integer code = httpUtils.getObject(Integer.class, "code");
                if (!response.isSuccessful()) {
                    result.setFailed(message(httpUtils, "请求失败(" + response.code() + ")"), response.code());
                } else if (code != null && code != SUCCESS_CODE) {
                    result.setFailed(message(httpUtils, "请求失败"), code);
                } else if (handleResponse != null) {
                    JRDataResult handled = handleResponse.putResponse(result, httpUtils);
                    result = handled == null ? result : handled;
                } else {
                    result.setResultObject(body);
                }
            }
        } catch (IOException e) {
            JRLogUtils.d(TAG, url + " " + e);
            result.setFailed("网络连接失败，请检查网络", NET_ERROR);
        } catch (RuntimeException e) {
            JRLogUtils.d(TAG, url + " " + e);
            result.setFailed("数据解析失败", PARSE_ERROR);
        }
        return result;
    }

    private static String message(HttpUtils reply, String otherwise) {
        String msg = reply.getObject(String.class, "msg");
        if (msg == null || msg.isEmpty()) {
            msg = reply.getObject(String.class, "message");
        }
        return msg == null || msg.isEmpty() ? otherwise : msg;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(JRDataResult result) {
        if (requestCall == null) {
            return;
        }
        if (result.isSuccess()) {
            requestCall.success(result.getResultObject());
        } else {
            requestCall.failed(result.getMsg(), result.getCode());
        }
    }
}
