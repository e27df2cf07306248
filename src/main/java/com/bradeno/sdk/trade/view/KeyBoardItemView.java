/*
 * One key of a custom keypad, inflated from a layout that holds a number text and a picture;
 * setContent shows exactly one of the two.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class KeyBoardItemView extends RelativeLayout {

    private ImageView pictureView;
    private TextView numberView;

    public KeyBoardItemView(Context context) {
        this(context, null);
    }

    public KeyBoardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("keyboard_item_view"), this, true);
        bindViews();
    }

    private void bindViews() {
        numberView = (TextView) findViewById(EUExUtil.getResIdID("number"));
        pictureView = (ImageView) findViewById(EUExUtil.getResIdID("picture"));
    }

    /**
     * The number text is set even when the picture is shown, so reading the text view later still
     * gives the key's value.
     */
    public void setContent(String number, boolean isPic) {
        if (isPic) {
            pictureView.setVisibility(View.VISIBLE);
            numberView.setVisibility(View.GONE);
        } else {
            pictureView.setVisibility(View.GONE);
            numberView.setVisibility(View.VISIBLE);
        }
        numberView.setText(number);
    }
}
