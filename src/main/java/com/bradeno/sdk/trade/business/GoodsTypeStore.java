/*
 * Keeps each operator's goods-type labels in SaveDataGlobal as a JSON array of label/time objects,
 * under a key built from the operator id. Reading returns the labels in stored order. Saving
 * rewrites the whole array with the new label first and any earlier copy of it removed.
 */
package com.bradeno.sdk.trade.business;

import android.content.Context;

import com.bradeno.baselib.global.SaveDataGlobal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机常用的货物类型，按操作员保存在本地，最近使用的在前
 */
public class GoodsTypeStore {

    /**
     * Eagerly created shared instance; it holds no data, and every call reads from storage.
     */
    private static GoodsTypeStore instance = new GoodsTypeStore();

    public static GoodsTypeStore getInstance() {
        return instance;
    }

    private static String key(String operId) {
        return "GOODS_TYPES_" + operId;
    }

    /**
     * A missing key reads as "[]", and stored text that does not parse also gives an empty array,
     * so callers never see a JSON error.
     */
    private JSONArray load(String operId) {
        try {
            return new JSONArray(SaveDataGlobal.getString(key(operId), "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public List<String> queryGoodsTypes(Context context, String operId) {
        JSONArray array = load(operId);
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < array.length(); i++) {
            // Only the label is returned; the stored time is not read back.
            list.add(array.optJSONObject(i).optString("label"));
        }
        return list;
    }

    /**
     * 保存一个货物类型；已有的移到最前
     */
    public void saveGoodsType(Context context, String label, String operId, String createTime) {
        JSONArray old = load(operId);
        JSONArray array = new JSONArray();
        try {
            // The new entry goes first, then every old entry with a different label, so saving "A"
            // over [B, A, C] gives [A, B, C].
            array.put(new JSONObject().put("label", label).put("time", createTime));
            for (int i = 0; i < old.length(); i++) {
                if (!label.equals(old.optJSONObject(i).optString("label"))) {
                    array.put(old.optJSONObject(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole array is written back on each save, and the list has no size limit here.
        SaveDataGlobal.putString(key(operId), array.toString());
    }
}
