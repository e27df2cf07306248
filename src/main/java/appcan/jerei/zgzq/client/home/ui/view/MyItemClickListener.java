/*
 * Callback for a list item click with its view, position and id.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.view.View;

public interface MyItemClickListener {
    //Item的点击事件
    void onItemClick(View view, int position,String id);
}
