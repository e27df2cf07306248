/*
 * Builds small JSON payloads as static helpers: the first two copy a JSON string or a string map
 * and add the calling activity's simple class name under screen_name, and initjsonString creates
 * an object with an event_code and a fixed sys_source. Each returns null after printing the stack
 * trace when building fails.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectNew {
    public static JSONObject jsonString(String json, Activity activity) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // put replaces any screen_name already present in the parsed input.
            jsonObject.put("screen_name", activity.getClass().getSimpleName());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject jsonMpa(HashMap<String, String> map, Activity activity) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            jsonObject.put("screen_name", activity.getClass().getSimpleName());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject initjsonString(String json) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event_code", json);
            jsonObject.put("sys_source", "示例应用APP");
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
