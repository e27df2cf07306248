package appcan.jerei.zgzq.client.citySelect.util;

import com.google.gson.Gson;

/**
 * JSON to a bean by field name; null for empty or malformed text.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
