/*
 * Rewrites one response body string before it is parsed. JSON arrays, and objects that already
 * carry result, pass through as the original text. Objects with only code are rebuilt with result
 * and msg added. Any text the JSON parser rejects becomes a new error object.
 */
package com.bradeno.ljhttp.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把各服务的返回统一成 {"result":...,"msg":...} 的形式：只带 code 的老格式按 code 补上 result
 * （200 为 success，其余为 error）；不是 JSON 的文本（如网关错误页）换成一条 error。
 * 调试模式下 error 的 msg 里带上原文。
 */
public class CompatErrorUtil {

    public static String replaceJson(String json, boolean isDebug) {
        // Null in gives null out.
        if (json == null) return null;
        String text = json.trim();
        // A body starting with "[" is returned untouched, since it is an array and not an object.
        if (text.startsWith("[")) return json;
        try {
            JSONObject obj = new JSONObject(text);
            if (!obj.has("result") && obj.has("code")) {
                // optString turns a numeric code into text, so both 200 and "200" count as
                // success. For example, {"code":500,"message":"busy"} gains result "error" and msg
                // "busy".
                obj.put("result", "200".equals(obj.optString("code")) ? "success" : "error");
                if (!obj.has("msg") && obj.has("message")) {
                    obj.put("msg", obj.optString("message"));
                }
                return obj.toString();
            }
            // Returns the original, untrimmed text when nothing was added.
            return json;
        } catch (JSONException e) {
            JSONObject error = new JSONObject();
            try {
                error.put("result", "error");
                error.put("msg", isDebug ? "服务器异常：" + text : "服务器异常");
            } catch (JSONException ignored) {
            }
            return error.toString();
        }
    }
}
