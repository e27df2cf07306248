/*
 * NumberPicker used as a text wheel: values 0 to n-1 index a displayed-values array,
 * getCurrentItem and setCurrentItem wrap getValue and setValue, and user scrolling is reported to
 * an OnWheelSelectedListener.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bradeno.sdk.trade.listener.OnWheelSelectedListener;

import java.util.List;

/**
 * 滚轮：显示一列文字，滚到的那项为选中项
 */
public class WheelView extends NumberPicker {

    private OnWheelSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps focus off the picker's inner editor so tapping a wheel does not bring up the soft
        // keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // NumberPicker calls this for user scrolling, not for setValue, so setItems and
                // setCurrentItem do not notify the listener.
                if (listener != null) {
                    listener.onItemSelected(newVal);
                }
            }
        });
    }

    public void setOnItemSelectedListener(OnWheelSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 换一组文字，选中项尽量保持
     */
    public void setItems(List<String> items) {
        int current = getValue();
        // Displayed values are cleared before the range changes so the old array is never paired
        // with a larger range.
        setDisplayedValues(null);
        // Null or empty shows one blank entry at index 0 instead of an empty range.
        if (items == null || items.isEmpty()) {
            setMinValue(0);
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
            return;
        }
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        // The old index is kept when it fits, else the last item: index 5 with a new three-item
        // list becomes 2.
        setValue(Math.min(current, items.size() - 1));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        // Out-of-range indices are clamped, e.g. -1 becomes 0.
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }
}
