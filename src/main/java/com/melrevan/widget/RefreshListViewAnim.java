package com.melrevan.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

/**
 * RefreshListView whose list carries a header line that tells when it was last refreshed.
 */
public class RefreshListViewAnim extends RefreshListView {

    public RefreshListViewAnim(Context context) {
        super(context);
    }

    public RefreshListViewAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createListView(Context context) {
        return new AnimListView(context);
    }

    @Override
    public AnimListView getListView() {
        return (AnimListView) listView;
    }

    public static class AnimListView extends ListView {
        private final TextView header;

        public AnimListView(Context context) {
            super(context);
            header = new TextView(context);
            header.setGravity(Gravity.CENTER);
            header.setPadding(0, 12, 0, 12);
            header.setTextColor(0xFF999999);
            header.setText("下拉刷新");
            addHeaderView(header, null, false);
        }

        /** Called when a load has come in: the header shows the time of the refresh. */
        public void setOnRefreshComplete() {
            header.setText("更新于 " + DateFormat.format("HH:mm", System.currentTimeMillis()));
        }
    }
}
