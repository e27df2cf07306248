/*
 * Parses the text into a JSONObject and has HttpSerializer fill the target's fields from it by
 * name. Malformed text throws JSONException before the target is touched.
 */
package com.bradeno.sdk.trade.common.json;

import com.bradeno.baselib.utils.HttpSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把 JSON 文本按字段名填进对象
 */
public class JsonUtil {

    public static void parse(Object target, String json) throws JSONException {
        HttpSerializer.deserializeJSONObject(target, new JSONObject(json));
    }
}
