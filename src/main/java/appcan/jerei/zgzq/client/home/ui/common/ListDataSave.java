package appcan.jerei.zgzq.client.home.ui.common;

import android.content.Context;
import android.content.SharedPreferences;

import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of shortcut entries as JSON in the preferences file preferenceName, one list per
 * tag. A tag that was never saved gives an empty list.
 */
public class ListDataSave {

    private final SharedPreferences preferences;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public <T> void setDataList(String tag, List<T> datalist) {
        if (datalist == null) return;
        preferences.edit().putString(tag, new Gson().toJson(datalist)).apply();
    }

    public List<ModelItem> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<ModelItem> list = new Gson().fromJson(json, new TypeToken<List<ModelItem>>() {
        }.getType());
        return list == null ? new ArrayList<ModelItem>() : list;
    }
}
