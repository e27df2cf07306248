/*
 * Click callback for list rows that hands over the row's data item, typed by T.
 */
package appcan.jerei.zgzq.client.common.view;

import android.view.View;

/**
 * 列表条目的点击回调，直接给出条目数据。
 */
public interface BaseOnRecyclerItemClickListener<T> {
    void onRecyclerItemClick(View view, T item);
}
