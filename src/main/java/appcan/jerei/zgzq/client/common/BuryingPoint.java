package appcan.jerei.zgzq.client.common;

import com.solriria.analytics.android.sdk.SolririaDataAPI;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Wrappers over SolririaDataAPI. Any exception is printed and swallowed, so tracking failures
 * never reach the caller.
 */
public class BuryingPoint {
    /**
     * @param FunctionlName :埋点名称
     * @param params：参数*/
    public static void putBuryingPoint(String FunctionlName, HashMap<String, String> params){
        try {
            // Each map entry becomes a string property of the tracked event.
            JSONObject jsonObject=new JSONObject(params);
            SolririaDataAPI.getInstance().track(FunctionlName,jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 绑定名称与ID
     */
    public static void putbind(String name, String id) {
        try {
            SolririaDataAPI.getInstance().bind(name, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置账号属性
     */
    public static void putprofileSet( HashMap<String, String> params) {
        try {
            JSONObject jsonObject=new JSONObject(params);
            SolririaDataAPI.getInstance().profileSet(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
