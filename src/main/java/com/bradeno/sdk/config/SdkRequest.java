/*
 * Sends synchronous form posts to the trading platform and turns each reply into a checked
 * JSONObject or a filled bean, or throws BusinessException. Callers build parameters with params
 * or fields, call post, and can map the reply with fill; post(path, params, clazz) chains those
 * last two steps. The address comes from ApiConfig.url, so the base address must be resolvable
 * before the first request.
 */
package com.bradeno.sdk.config;

import android.text.TextUtils;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.ljhttp.LJHttp;
import com.bradeno.logic.common.BusinessException;
import com.bradeno.net.core.SyncResponse;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 交易平台接口的同步请求，在 BusinessRunnable.doInBackground 里调用。
 * 返回 {"result":"success","msg":..,"data":..} 为成功；其余 result 为失败，错误码取自 "code"（缺省 1001）；
 * 网络不通或返回的不是 JSON 为 1002。
 */
public class SdkRequest {

    public static final int ERROR_SERVER = 1001;
    public static final int ERROR_NETWORK = 1002;

    /**
     * 按 key, value, key, value… 组装参数，null 值传 ""
     */
    public static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<String, String>();
        // Reads pairs two at a time, so an odd trailing key has no value and is dropped, and a
        // repeated key keeps its last value. Example: params("a", null, "b") gives {a=""}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    /**
     * 实体的字段（含父类）按字段名放进参数，null 不放
     */
    public static Map<String, String> fields(Object bean, Map<String, String> into) {
        // Walks the class and each superclass up to, but not including, Object; a null bean adds
        // nothing. Only String, Number and Boolean values are added, so null, nested objects and
        // collections are skipped. Superclasses are visited later, so a superclass field
        // overwrites a subclass field of the same name.
        for (Class<?> c = bean == null ? null : bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(bean);
                    if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                        into.put(f.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return into;
    }

    /**
     * 请求并校验 result，返回整个应答
     */
    public static JSONObject post(String path, Map<String, String> params) throws BusinessException {
        SyncResponse response = LJHttp.getInstance().post(ApiConfig.url(path), 0, null, null, params, false);
        if (response == null || TextUtils.isEmpty(response.getData())) {
            // The exception's message is used when there is one; otherwise the default network
            // text.
            String msg = response != null && response.getException() != null ? response.getException().getMessage() : null;
            throw new BusinessException(ERROR_NETWORK, TextUtils.isEmpty(msg) ? "网络异常" : msg);
        }
        JSONObject json;
        try {
            json = new JSONObject(response.getData());
        } catch (Exception e) {
            throw new BusinessException(ERROR_NETWORK, "网络异常");
        }
        // Any result other than exactly "success" fails, including a missing one. The code falls
        // back to ERROR_SERVER only when "code" is absent or not numeric.
        if (!"success".equals(json.optString("result"))) {
            String msg = json.optString("msg");
            throw new BusinessException(json.optInt("code", ERROR_SERVER), TextUtils.isEmpty(msg) ? "服务器异常" : msg);
        }
        return json;
    }

    /**
     * 请求并把应答按字段名填进 clazz 的新对象
     */
    public static <T> T post(String path, Map<String, String> params, Class<T> clazz) throws BusinessException {
        return fill(post(path, params), clazz);
    }

    /**
     * Needs an accessible no-argument constructor. Any exception while creating or filling the
     * object becomes ERROR_SERVER.
     */
    public static <T> T fill(JSONObject json, Class<T> clazz) throws BusinessException {
        try {
            T t = clazz.newInstance();
            HttpSerializer.deserializeJSONObject(t, json);
            return t;
        } catch (Exception e) {
            throw new BusinessException(ERROR_SERVER, "服务器异常");
        }
    }
}
