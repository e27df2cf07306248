/*
 * Joins the first candidate word of each "ws" entry, so segments "a" and "b" give "ab"; on
 * malformed input it returns the words gathered so far, or "".
 */
package com.bradeno.baselib.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音听写结果解析：{"ws":[{"cw":[{"w":"词"}]}...]}，取每段的第一个候选词连起来。
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
