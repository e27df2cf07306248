/*
 * Keeps at most one progress dialog for the whole app in a static field. show first closes any
 * dialog still open, then builds a new one in code (a spinner plus an optional message on a
 * rounded dark card) and shows it. dismiss closes it and clears the field.
 */
package com.melrevan.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one progress dialog of the app: a spinner with a message. show replaces a dialog still
 * open; dismiss closes it.
 */
public class MyProgressDialog {

    /**
     * Shared by every caller. A dialog shown from one screen is replaced or closed by the next
     * show or dismiss from any screen.
     */
    private static Dialog dialog;

    public static void show(Context context, String msg, boolean cancelable) {
        // Closes any earlier dialog first, so two never stack.
        dismiss();
        // Showing on a finishing activity would fail. The earlier dialog is already closed at this
        // point, so the call leaves no dialog at all.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding((int) (24 * dp), (int) (16 * dp), (int) (24 * dp), (int) (16 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(msg);
        // A null or empty message hides the text, so only the spinner shows.
        text.setVisibility(msg == null || msg.length() == 0 ? TextView.GONE : TextView.VISIBLE);
        root.addView(text);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(cancelable);
        // Touching outside never closes it. Only the back key can, and only when cancelable is
        // true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
            dialog = null;
        }
    }

    public static boolean isShowing() {
        // Returns false both when no dialog exists and when the last one was closed by other
        // means.
        return dialog != null && dialog.isShowing();
    }
}
