/*
 * Callback reporting the clicked used-car item's view and its position.
 */
package appcan.jerei.zgzq.client.cre.view;

import android.view.View;

public interface OnCarUsedItemClickListener {
    public void onCarUsedItemClickListener(View view, int pisition);
}
