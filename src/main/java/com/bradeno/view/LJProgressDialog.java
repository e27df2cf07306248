/*
 * Shows at most one modal loading dialog at a time. Each showDialog first dismisses the previous
 * one, then shows a spinner and optional message in a Dialog styled with LJAlertDialogStyle.
 * dismissDialog and isShowing both work on that single held dialog.
 */
package com.bradeno.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加一句提示；按返回取消时回调 OnProgressDialogListener.onCancelled。
 */
public class LJProgressDialog {

    public interface OnProgressDialogListener {
        void onCancelled();
    }

    private Dialog dialog;

    public void showDialog(Context context, String msg) {
        showDialog(context, msg, null);
    }

    public void showDialog(Context context, String msg, final OnProgressDialogListener listener) {
        dismissDialog();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        content.setPadding(40, 40, 40, 40);
        content.setBackgroundColor(0xCC000000);
        content.addView(new ProgressBar(context));
        // A null or empty message shows the spinner alone.
        if (msg != null && msg.length() > 0) {
            TextView text = new TextView(context);
            text.setText(msg);
            text.setTextColor(0xFFFFFFFF);
            content.addView(text);
        }
        dialog = new Dialog(context, ViewUtil.getResStyleID("LJAlertDialogStyle"));
        dialog.setContentView(content);
        // Touching outside does not cancel; back still does, and that fires onCancelled.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) listener.onCancelled();
            }
        });
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 所在的 Activity 已经销毁
            }
        }
        // Cleared even when dismiss threw, so the next show starts fresh.
        dialog = null;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
