/*
 * Builds its text field and search button in code, turning sizes in dp into pixels by the screen
 * density, and routes both ways of searching to one search method. search reads the trimmed text
 * through getContent and hands it to the listener, if one is set.
 */
package com.melrevan.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box above the lists: a text field and a search button. The button, or the keyboard's
 * search key, hands the text to the SearchViewListener.
 */
public class UISearchView extends LinearLayout {

    private final EditText editText;
    private SearchViewListener searchViewListener;

    public UISearchView(Context context) {
        this(context, null);
    }

    public UISearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Pixels per dp; at a density of 2.0, the 10 dp padding becomes 20 pixels.
        float dp = context.getResources().getDisplayMetrics().density;
        setPadding((int) (10 * dp), (int) (6 * dp), (int) (10 * dp), (int) (6 * dp));
        editText = new EditText(context);
        editText.setHint("请输入关键字");
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Together with single-line input, this asks the keyboard for a search action, which the
        // editor listener below catches.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF5F5F5);
        bg.setCornerRadius(16 * dp);
        editText.setBackground(bg);
        editText.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        // Width 0 with weight 1 gives the field all of the row's width that the button does not
        // take.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView button = new TextView(context);
        button.setText("搜索");
        button.setTextColor(0xFF1F6FD1);
        button.setPadding((int) (12 * dp), 0, 0, 0);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true marks the action handled; other actions return false and keep
                    // the keyboard's default behaviour.
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // With no listener set, a search does nothing; empty text is still passed on as an empty
        // string.
        if (searchViewListener != null) {
            searchViewListener.searchViewCallText(getContent());
        }
    }

    /** The text typed in, trimmed. */
    public String getContent() {
        // Leading and trailing spaces are removed, so '  tea ' is sent as 'tea'.
        return editText.getText().toString().trim();
    }

    public void setSearchViewListener(SearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    public interface SearchViewListener {
        void searchViewCallText(String text);
    }
}
