/*
 * A BaseAdapter over a list that the adapter holds. getView inflates the subclass's item layout
 * only when no recycled row is given, stores a ViewHolder in the row's tag, and hands the row,
 * holder and position to getItemView for binding. The holder looks each child id up once and then
 * serves it from a cache. Each mutator changes the list and then calls notifyDataSetChanged, so
 * changes made any other way need their own notify before the list updates.
 */
package com.bradeno.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器基类：子类给出条目布局（getItemResource）并在 getItemView 里用 ViewHolder 取控件填数据。
 * ViewHolder 放在条目 View 的 tag 里，按 id 缓存控件。
 */
public abstract class LJBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> dataList;

    public LJBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        // A null list becomes an empty one, so getCount never meets null. A given list is kept and
        // shared, not copied, so outside changes to it show up here.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public abstract int getItemResource();

    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the layout's params without
            // adding the row to the list.
            convertView = LayoutInflater.from(context).inflate(getItemResource(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows were made by this method with a holder in their tag, so the cast holds
            // as long as the subclass leaves the tag alone.
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    public void replaceAll(Collection<? extends T> items) {
        // a copy first: the caller may hand back this adapter's own list
        List<T> copy = items == null ? null : new ArrayList<T>(items);
        dataList.clear();
        if (copy != null) {
            dataList.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> items) {
        // Null adds nothing but still notifies.
        if (items != null) {
            dataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public class ViewHolder {
        private final SparseArray<View> views = new SparseArray<View>();
        private final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        /**
         * Caches what findViewById returns. For an id not in the row that is null, and since get
         * also returns null for a missing key, such an id is searched again on every call.
         */
        public View getView(int id) {
            View v = views.get(id);
            if (v == null) {
                v = convertView.findViewById(id);
                views.put(id, v);
            }
            return v;
        }

        public View getConvertView() {
            return convertView;
        }
    }
}
