package com.zaltemex.netowrk;

import com.zaltemex.tools.JSONUtil;

import java.util.List;

/**
 * A server reply: its text, read by dotted path into JSON ("data", "data.list", "count", …) as
 * in {@link JSONUtil}.
 */
public class HttpUtils {

    private final String responseStr;
    private final JSONUtil json;

    public HttpUtils(String responseStr) {
        this.responseStr = responseStr;
        this.json = new JSONUtil(responseStr);
    }

    public String getResponseStr() {
        return responseStr;
    }

    public <T> T getObject(Class<T> type, String path, Class<?>... itemTypes) {
        return json.getObject(type, path, itemTypes);
    }

    public <T> List<T> getList(Class<T> type, String path, Class<?>... itemTypes) {
        return json.getList(type, path, itemTypes);
    }
}
