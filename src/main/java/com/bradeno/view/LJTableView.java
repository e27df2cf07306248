/*
 * A row built in code: a title on the left, a value text pushed to the right inside a weighted
 * container, and a trailing arrow icon. The title and the value's hint are read from the layout
 * XML attributes. Callers set the value with setRightText, may add their own views to the right
 * container, and can switch to a pressed-state background or hide the arrow.
 */
package com.bradeno.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表格行：左边标题（布局里的 android:text），右边内容（android:hint 为提示）和一个箭头。
 */
public class LJTableView extends LinearLayout {

    private TextView leftTextView;
    private LinearLayout rightContainer;
    private TextView rightTextView;
    private ImageView arrow;

    public LJTableView(Context context) {
        this(context, null);
    }

    public LJTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 14dp in pixels. It sets all four paddings, the minimum height (3 × pad, 42dp) and the
        // arrow's size (2 × pad, 28dp).
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setMinimumHeight(pad * 3);
        // Keeps a background given in the layout XML; only a row without one gets white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftTextView = new TextView(context);
        leftTextView.setTextColor(0xFF20304B);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightContainer = new LinearLayout(context);
        rightContainer.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Weight 1 with width 0 makes the container take all the space between title and arrow, so
        // the value sits right against the arrow.
        addView(rightContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightTextView = new TextView(context);
        rightTextView.setTextColor(0xFF68758E);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setGravity(Gravity.END);
        rightContainer.addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.ic_media_play);
        addView(arrow, new LayoutParams(pad * 2, pad * 2));

        if (attrs != null) {
            // Index 0 is android:text and index 1 is android:hint, in the order of this array. An
            // attribute missing from the layout gives null, which leaves that view empty.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            leftTextView.setText(a.getText(0));
            rightTextView.setHint(a.getText(1));
            // TypedArray instances are pooled, so this one is recycled once it has been read.
            a.recycle();
        }
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public LinearLayout getRightContainer() {
        return rightContainer;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    /**
     * @param style 1 为不可点的白底，2 为可点的白底（按下变灰）
     */
    public void setTableViewBackground(int style) {
        // Any value other than 2, including 1, gives plain white with no pressed colour.
        if (style == 2) {
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFEFEFEF));
            // An empty state set matches every state, so it has to be added after the pressed
            // state; StateListDrawable uses the first match.
            bg.addState(new int[0], new ColorDrawable(Color.WHITE));
            setBackground(bg);
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void showArrow(boolean show) {
        arrow.setVisibility(show ? VISIBLE : GONE);
    }
}
