/*
 * Popup holding one centered white-on-dark TextView sized by the caller, with a built-in message
 * when text is null.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 运单详情标题栏下的提示：货主对运单发起了投诉
 */
public class ComplaintTipPopup extends PopupWindow {

    public ComplaintTipPopup(Context context, String text, int width, int height) {
        super(context);
        TextView tip = new TextView(context);
        tip.setText(text == null ? "货主投诉了您，点击查看" : text);
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        tip.setBackgroundColor(0xE6333333);
        setContentView(tip);
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // An anchor not attached to a window has no token and showing against it would fail, so
        // the call is silently skipped.
        if (anchor.getWindowToken() != null) {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
