/*
 * Inflated label that holds one number text, with helpers to set it, read it trimmed and measure
 * its width.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class MySeekBarTextView extends LinearLayout {

    private TextView numberView;
    private TextPaint textPaint;

    public MySeekBarTextView(Context context) {
        this(context, null);
    }

    public MySeekBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("seekbar_toast"), this, true);
        bindViews();
    }

    private void bindViews() {
        numberView = (TextView) findViewById(EUExUtil.getResIdID("tv_numbers"));
    }

    public TextView getTextView() {
        return numberView;
    }

    public void setNumberText(String text) {
        numberView.setText(text);
    }

    public String getNumberText() {
        return numberView.getText().toString().trim();
    }

    /**
     * Measures with a lazily created TextPaint that has default settings, not the TextView's own
     * paint, so the width reflects default text size and typeface.
     */
    public float measureTextViewLength() {
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        return textPaint.measureText(numberView.getText().toString().trim());
    }

}
