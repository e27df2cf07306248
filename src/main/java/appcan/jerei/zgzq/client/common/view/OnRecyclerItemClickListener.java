/*
 * Click callback for list rows that passes a position rather than the data item.
 */
package appcan.jerei.zgzq.client.common.view;

import android.view.View;

/**
 * 列表条目（或条目中某个控件）的点击回调，view 为被点击的控件，position 为条目位置。
 */
public interface OnRecyclerItemClickListener {
    void onRecyclerItemClick(View view, int position);
}
