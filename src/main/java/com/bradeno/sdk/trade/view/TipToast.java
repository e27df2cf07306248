/*
 * Keeps a context and two resource ids, and on every show builds a new centered layout with the
 * text and its icon above it, shown briefly at screen center.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 居中的图标加文字短提示
 */
public class TipToast {

    private Context context;
    private int textResId;
    private int iconResId;

    public TipToast(Context context, int textResId, int iconResId) {
        this.context = context;
        this.textResId = textResId;
        this.iconResId = iconResId;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xCC000000);
        TextView text = new TextView(context);
        // Resources are resolved at show time, so the ids only need to be valid then.
        text.setText(context.getString(textResId));
        text.setTextColor(0xFFFFFFFF);
        // The icon is the top compound drawable; an id of 0 shows no icon.
        text.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        layout.addView(text);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
