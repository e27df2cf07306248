/*
 * Builds an alert dialog in code: a vertical card with title, message, a divider and a row of
 * buttons, shown in a Dialog with a transparent window. builder must run first, because every
 * setter and show uses the views and the Dialog it creates, and calling them earlier throws a
 * NullPointerException. Title, message, negative button and button divider start hidden. The
 * setters reveal them, and each returns this for chaining. Every button click ends by dismissing
 * the dialog.
 */
package com.melrevan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style alert: a title, a message and one or two buttons side by side. Built fluently:
 * {@code new IOSAlertDialog(ctx).builder().setTitle(..).setMsg(..).setPositiveButton(..).show()}.
 * A button click runs its listener (which may be null) and closes the dialog.
 */
public class IOSAlertDialog {

    /**
     * Supplies the display density and is the parent context of every view and of the Dialog.
     */
    protected final Context context;
    /**
     * Created by builder. It is null before that.
     */
    protected Dialog dialog;
    protected TextView txtTitle;
    protected TextView txtMsg;
    protected TextView btnPos;
    protected TextView btnNeg;
    protected View btnLine;
    /** Colour of the positive button's text. */
    protected int positiveColor = 0xFF1F6FD1;

    public IOSAlertDialog(Context context) {
        this.context = context;
    }

    public IOSAlertDialog builder() {
        // Sizes are given in dp and scaled here. For example, at density 2.0, 16 dp of padding
        // becomes 32 px and the minimum width of 270 dp becomes 540 px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        root.setBackground(bg);
        root.setMinimumWidth((int) (270 * dp));

        txtTitle = text(18, 0xFF333333);
        txtTitle.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), 0);
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle);
        txtMsg = text(15, 0xFF555555);
        txtMsg.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (16 * dp));
        txtMsg.setVisibility(View.GONE);
        root.addView(txtMsg);
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The divider is 1 px, not 1 dp, so it stays a hairline on every density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = text(16, 0xFF666666);
        btnNeg.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        btnNeg.setVisibility(View.GONE);
        // Width 0 with weight 1 splits the row evenly. Both buttons take half each, and the
        // positive button alone takes the whole row.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnLine = new View(context);
        btnLine.setBackgroundColor(0xFFE5E5E5);
        btnLine.setVisibility(View.GONE);
        buttons.addView(btnLine, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        // The colour is read once here, so positiveColor has to be set before builder. Changing it
        // later does not recolour this button.
        btnPos = text(16, positiveColor);
        btnPos.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        btnPos.setText("确定");
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        // Without setPositiveButton, a click only closes the dialog.
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show instead of the
            // default window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    public IOSAlertDialog setTitle(String title) {
        // Null or empty text hides the title, so no blank space is left above the message.
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        txtTitle.setText(title);
        return this;
    }

    public IOSAlertDialog setMsg(String msg) {
        txtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        txtMsg.setText(msg);
        return this;
    }

    public IOSAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public IOSAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // Null or empty text keeps the default label. The listener may be null, and the click
        // still closes the dialog.
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        btnPos.setOnClickListener(click(listener));
        return this;
    }

    public IOSAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        // Same fallback as the positive button, with its own default label. The vertical line is
        // shown with it so the two halves stay separated.
        btnNeg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btnNeg.setVisibility(View.VISIBLE);
        btnLine.setVisibility(View.VISIBLE);
        btnNeg.setOnClickListener(click(listener));
        return this;
    }

    /**
     * Runs the caller's listener first, then dismisses, so the listener can still read the
     * dialog's state.
     */
    private View.OnClickListener click(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        };
    }

    public void show() {
        // Throws if builder was never called, because dialog is still null.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
