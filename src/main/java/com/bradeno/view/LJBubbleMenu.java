/*
 * Popup that lays out one white text item per menu string in a dark horizontal strip and shows
 * itself from the constructor, just above currentView. Clicking an item reports its position and
 * text, then dismisses the popup. currentView must already be attached and laid out, or its screen
 * position and height read as zero.
 */
package com.bradeno.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 气泡菜单：在 currentView 上方弹出一排文字项，点一项回调并关闭。isOffset 时向上多偏移半个控件高。
 */
public class LJBubbleMenu extends PopupWindow {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, String item);
    }

    public LJBubbleMenu(Context context, String[] menuItems, View currentView, OnMenuItemClickListener listener) {
        this(context, menuItems, currentView, listener, false);
    }

    public LJBubbleMenu(Context context, final String[] menuItems, View currentView, final OnMenuItemClickListener listener, boolean isOffset) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(0xE6333333);
        int pad = ViewUtil.dipToPixels(8);
        for (int i = 0; i < menuItems.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(menuItems[i]);
            item.setTextColor(Color.WHITE);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMenuItemClick(position, menuItems[position]);
                    }
                    // Dismisses even when no listener is set.
                    dismiss();
                }
            });
            content.addView(item);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Touches outside the popup dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Measured by hand because the popup is not laid out yet, and its height is needed to
        // place it above the view.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        currentView.getLocationOnScreen(loc);
        // For example, a view top at y 500, a menu 80 high and a view 100 high give y 420, or 370
        // with isOffset.
        int y = loc[1] - content.getMeasuredHeight() - (isOffset ? currentView.getHeight() / 2 : 0);
        showAtLocation(currentView, Gravity.NO_GRAVITY, loc[0], y);
    }
}
