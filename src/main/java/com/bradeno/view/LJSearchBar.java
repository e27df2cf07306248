/*
 * Builds a horizontal bar in code: a square back icon, a single-line input that takes all leftover
 * width, and a text button. Every edit of the input reports the whole current text to the listener
 * set with setOnTextChangedListener. Clicks on the icon and the button go to their own listeners.
 * Callers read the text with getContent or reach the EditText directly.
 */
package com.bradeno.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索栏：返回按钮、输入框和搜索按钮；输入变化时回调 OnTextChangedListener。
 */
public class LJSearchBar extends LinearLayout {

    public interface OnTextChangedListener {
        void onTextChange(String text);
    }

    private ImageView backView;
    private EditText editText;
    private TextView searchBtn;
    private OnTextChangedListener textChangedListener;

    public LJSearchBar(Context context) {
        this(context, null);
    }

    public LJSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp converted to pixels for the screen's density. The same h sizes the back icon as a
        // square and, quartered, gives the button's side padding (12dp).
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(h);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        addView(backView, new LayoutParams(h, h));
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Width 0 with weight 1 lets the input fill whatever the icon and button leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        searchBtn = new TextView(context);
        searchBtn.setText("搜索");
        searchBtn.setTextColor(0xFF0093FF);
        searchBtn.setPadding(h / 4, 0, h / 4, 0);
        addView(searchBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only afterTextChanged reports, once per change, and it passes the full text rather than
        // the changed range; with no listener set, changes are ignored.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.onTextChange(s.toString());
                }
            }
        });
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setSearchBtnText(String text) {
        searchBtn.setText(text);
    }

    public void setBackClickListener(OnClickListener l) {
        backView.setOnClickListener(l);
    }

    public void setSearchClickerListener(OnClickListener l) {
        searchBtn.setOnClickListener(l);
    }

    /**
     * Replaces any earlier listener; null stops reporting.
     */
    public void setOnTextChangedListener(OnTextChangedListener l) {
        textChangedListener = l;
    }
}
