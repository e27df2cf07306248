/*
 * Lenient JSON helpers that return empty values instead of throwing.
 */
package com.bradeno.baselib.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 小工具。
 */
public class JsonUtil {

    /**
     * 取字符串字段，没有或为 null 时返回 ""。
     */
    public static String getStr(JSONObject obj, String key) {
        // Checking isNull first keeps a JSON null from coming back as the text "null"; other
        // values come back as text, so 5 gives "5".
        if (obj == null || !obj.has(key) || obj.isNull(key)) return "";
        return obj.optString(key, "");
    }

    /**
     * 文本转 JSONObject，不是合法 JSON 时返回空对象。
     */
    public static JSONObject convertJsonObj(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
