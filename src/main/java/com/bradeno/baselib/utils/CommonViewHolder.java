/*
 * Caches a list row's child views by id in a SparseArray kept as the row view's tag, so
 * findViewById runs once per id per row.
 */
package com.bradeno.baselib.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表条目的控件缓存：放在条目 View 的 tag 里，按 id 取子控件。
 */
public class CommonViewHolder {

    @SuppressWarnings("unchecked")
    public static View get(View convertView, int id) {
        // The tag must be unused or already this array, since it is cast without a check.
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return child;
    }
}
