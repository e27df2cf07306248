/*
 * Vertical placeholder built in code from an image, a message line and a button-like text. The
 * button stays hidden until setText or setNetworkStatus(true) shows it. The getters hand out the
 * image and button views so callers can style them or attach their own click handling.
 */
package com.bradeno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表为空时的提示：一张图、一句话和一个按钮（如“继续找货”）。没有网络时提示网络异常，按钮变为重新加载。
 */
public class LJEmptyView extends LinearLayout {

    private ImageView imageView;
    private TextView msgView;
    private TextView refreshView;

    public LJEmptyView(Context context) {
        this(context, null);
    }

    public LJEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // Top and bottom padding are twice the 12dp side padding.
        setPadding(pad, pad * 2, pad, pad * 2);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        msgView = new TextView(context);
        msgView.setTextColor(0xFF68758E);
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(0, pad, 0, pad);
        addView(msgView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        refreshView = new TextView(context);
        refreshView.setTextColor(0xFF0093FF);
        refreshView.setPadding(pad, pad / 2, pad, pad / 2);
        refreshView.setVisibility(GONE);
        addView(refreshView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextViewRefresh() {
        return refreshView;
    }

    /**
     * Takes a drawable resource id.
     */
    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setMsg(String msg) {
        msgView.setText(msg);
    }

    /**
     * 按钮文字，并显示按钮。
     */
    public void setText(String text) {
        refreshView.setText(text);
        refreshView.setVisibility(VISIBLE);
    }

    /**
     * @param noNetwork 为 true 时提示网络异常并显示“重新加载”，点击执行 listener
     */
    public void setNetworkStatus(boolean noNetwork, OnClickListener listener) {
        // The no-network case overwrites the message and button text and replaces the button's
        // click listener. The other case only hides the button, leaving the message and any
        // earlier listener in place, so it also hides a button shown by setText.
        if (noNetwork) {
            msgView.setText("网络异常，请检查网络后重试");
            refreshView.setText("重新加载");
            refreshView.setVisibility(VISIBLE);
            refreshView.setOnClickListener(listener);
        } else {
            refreshView.setVisibility(GONE);
        }
    }
}
