/*
 * A 48dp white title bar laid out as a FrameLayout. It holds a back icon at the start, a centred
 * title, and at the end an icon button and a text button that stay hidden until given content,
 * above a bottom line. Unless a caller replaces its listener, the back icon finishes the hosting
 * Activity. The icon and the text share the end edge, so showing the icon pushes the text 48dp
 * inward to keep them from overlapping.
 */
package com.bradeno.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 页面标题栏：左边返回按钮（默认结束所在的 Activity），中间标题，右边一个图标按钮和一段文字按钮，
 * 底部一条分隔线。
 */
public class LJTitleBar extends FrameLayout {

    private ImageView leftImageView;
    private TextView titleView;
    private ImageView rightView1;
    private TextView rightTextView;
    private View line;

    public LJTitleBar(Context context) {
        this(context, null);
    }

    public LJTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // h is 48dp in pixels and sizes the back icon, the right icon and the text button's
        // height.
        int h = dp(48);
        setMinimumHeight(h);
        setBackgroundColor(Color.WHITE);

        leftImageView = new ImageView(context);
        leftImageView.setImageResource(android.R.drawable.ic_media_previous);
        leftImageView.setScaleType(ImageView.ScaleType.CENTER);
        leftImageView.setContentDescription("返回");
        addView(leftImageView, new LayoutParams(h, h, Gravity.START | Gravity.CENTER_VERTICAL));
        leftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the bar was created with an Activity context; with any other
                // context a tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(0xFF20304B);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(0xFF0093FF);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        rightTextView.setVisibility(GONE);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, h, Gravity.END | Gravity.CENTER_VERTICAL));

        rightView1 = new ImageView(context);
        rightView1.setScaleType(ImageView.ScaleType.CENTER);
        rightView1.setVisibility(GONE);
        // Added after the text button with the same end gravity, so it is drawn on top of it;
        // offsetRightText moves the text out from under it.
        addView(rightView1, new LayoutParams(h, h, Gravity.END | Gravity.CENTER_VERTICAL));

        line = new View(context);
        line.setBackgroundColor(0xFFEFEFEF);
        // A height of 1 is one pixel, not 1dp.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    /**
     * Converts dp to whole pixels, truncating the fraction; for example, 48dp on a 3.0-density
     * screen gives 144.
     */
    protected int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightView1() {
        return rightView1;
    }

    /**
     * This setter and setLeftClickListener both replace the default finish listener on the same
     * icon.
     */
    public void setBackBtnClickListener(OnClickListener l) {
        leftImageView.setOnClickListener(l);
    }

    public void setLeftClickListener(OnClickListener l) {
        leftImageView.setOnClickListener(l);
    }

    public void setBackBtnVisible(boolean visible) {
        leftImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Showing the icon is followed by offsetRightText so the text moves aside.
     */
    public void setRightBtn1Icon(int resId) {
        rightView1.setImageResource(resId);
        rightView1.setVisibility(VISIBLE);
        offsetRightText();
    }

    public void setRightBtn1Icon(Drawable icon) {
        rightView1.setImageDrawable(icon);
        rightView1.setVisibility(VISIBLE);
        offsetRightText();
    }

    /**
     * The end margin is 48dp while the icon is visible or invisible, and 0 only when it is GONE.
     * It is only recomputed when an icon is set, so hiding the icon later through getRightView1
     * leaves the margin in place.
     */
    private void offsetRightText() {
        LayoutParams lp = (LayoutParams) rightTextView.getLayoutParams();
        lp.setMarginEnd(rightView1.getVisibility() == GONE ? 0 : dp(48));
        // Setting the params again requests a new layout with the changed margin.
        rightTextView.setLayoutParams(lp);
    }

    public void showBack(boolean show) {
        setBackBtnVisible(show);
    }

    public void setRightBtn1ClickListener(OnClickListener l) {
        rightView1.setOnClickListener(l);
    }

    /**
     * Setting text also shows the button, which starts out GONE.
     */
    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
    }

    public void setRightTextClickListener(OnClickListener l) {
        rightTextView.setOnClickListener(l);
    }

    public void setRightTextVisibility(boolean visible) {
        rightTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowLine(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitleRightIconVisible(boolean visible) {
        // When visible, puts a down arrow at the title's end; otherwise passing 0 everywhere
        // clears all of the title's compound drawables.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                visible ? android.R.drawable.arrow_down_float : 0, 0);
    }
}
