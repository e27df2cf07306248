/*
 * Builds a row of equal-width radio buttons from arrays of texts and icons, and maps the group's
 * checked-id callback back to a tab position. checkedIndex carries the chosen position across
 * rebuilds. setChecked stores it even when no tab at that position exists yet, and setTabTexts
 * checks that tab once the buttons are made.
 */
package com.melrevan.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

/**
 * Bottom tab bar: one radio button a tab, with its icon above its text. Checking a tab, by
 * touch or by setChecked, tells the TabSelectedListener its position.
 */
public class TabRadioView extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    private TabSelectedListener tabSelectedListener;
    /**
     * Position of the checked tab; it is 0 until setChecked or a touch changes it.
     */
    private int checkedIndex;

    public TabRadioView(Context context) {
        this(context, null);
    }

    public TabRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(this);
    }

    public void setTabTexts(String[] texts, int textColorRes, int[] icons) {
        setTabTexts(texts, textColorRes, icons, 12);
    }

    /**
     * Builds the tabs: texts[i] under icons[i] (state-list drawables), text colours from a colour
     * state-list resource, text size in sp. The tab given to setChecked before, or the first, is
     * checked.
     */
    public void setTabTexts(String[] texts, int textColorRes, int[] icons, int textSize) {
        // The listener is off while the buttons are replaced and the first check is made, so the
        // rebuild does not report a selection to the TabSelectedListener.
        setOnCheckedChangeListener(null);
        removeAllViews();
        ColorStateList colors = textColorRes == 0 ? null : ContextCompat.getColorStateList(getContext(), textColorRes);
        for (int i = 0; i < texts.length; i++) {
            RadioButton button = new RadioButton(getContext());
            // Each button needs a distinct id, since the group and onCheckedChanged tell buttons
            // apart by id.
            button.setId(generateViewId());
            // No radio circle and no background, so only the icon and text show.
            button.setButtonDrawable(null);
            button.setBackground(null);
            button.setGravity(Gravity.CENTER);
            button.setText(texts[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (colors != null) {
                button.setTextColor(colors);
            }
            // A missing or short icons array, or a 0 entry, leaves that tab with text only.
            if (icons != null && i < icons.length && icons[i] != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
            }
            // Width 0 with weight 1 shares the row equally among the tabs.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (checkedIndex < getChildCount()) {
            check(getChildAt(checkedIndex).getId());
        }
        setOnCheckedChangeListener(this);
    }

    public void setChecked(int position) {
        checkedIndex = position;
        // An out-of-range position is only stored; an in-range one goes through check, which
        // triggers onCheckedChanged and reports the tab.
        if (position >= 0 && position < getChildCount()) {
            check(getChildAt(position).getId());
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == checkedId) {
                checkedIndex = i;
                if (tabSelectedListener != null) {
                    tabSelectedListener.tabSelect(i);
                }
            }
        }
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public interface TabSelectedListener {
        void tabSelect(int position);
    }
}
