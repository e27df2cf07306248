/*
 * Handles holder creation and item counting in the base class, and asks subclasses only for the
 * layout of each view type and the binding at each position.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：子类给出条目布局 getItemLayoutId 并在 bindData 中绑定数据。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final List<T> mData;
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    /** 条目点击跳转时子类使用的 Intent */
    protected Intent intent;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        // The given list is kept, not copied, so callers change it and then notify; null becomes a
        // private empty list.
        mData = list == null ? new ArrayList<T>() : list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the item the parent's layout
        // params; RecyclerView attaches the view itself.
        View view = mInflater.inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The item at the same position in mData is passed in, so subclasses need not look it up.
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);
}
