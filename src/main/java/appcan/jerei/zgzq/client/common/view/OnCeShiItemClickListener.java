/*
 * One-method callback that takes only an int, unlike the row listeners, which also pass a View.
 */
package appcan.jerei.zgzq.client.common.view;

/**
 * 进度条刷新后回调当前进度的横向位置（像素）。
 */
public interface OnCeShiItemClickListener {
    void onRecyclerItemClick(int i);
}
