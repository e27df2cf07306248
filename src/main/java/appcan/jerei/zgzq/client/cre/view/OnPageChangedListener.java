/*
 * Callback reporting the current page index and the total page count.
 */
package appcan.jerei.zgzq.client.cre.view;

public interface OnPageChangedListener {
    void onPageChanged(int curIndex, int allCount);
}
