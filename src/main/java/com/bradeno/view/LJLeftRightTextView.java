/*
 * One label/value row. The left TextView takes android:text from the layout and fills the spare
 * width, and the right TextView sizes to its content at the end. Setters change either text or the
 * value colour.
 */
package com.bradeno.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行左右两段文字：左边说明（布局里的 android:text），右边数值。
 */
public class LJLeftRightTextView extends LinearLayout {

    private TextView leftText;
    private TextView rightText;

    public LJLeftRightTextView(Context context) {
        this(context, null);
    }

    public LJLeftRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        leftText = new TextView(context);
        leftText.setTextColor(0xFF68758E);
        // Zero width with weight 1 pushes the right text to the far edge.
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        rightText.setTextColor(0xFF20304B);
        rightText.setGravity(Gravity.END);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            // Reads only android:text from the layout attributes; recycle hands the TypedArray
            // back for reuse.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            leftText.setText(a.getText(0));
            a.recycle();
        }
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }
}
