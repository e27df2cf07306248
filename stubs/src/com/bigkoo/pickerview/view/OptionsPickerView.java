package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for bigkoo's OptionsPickerView (not served): up to three linked wheels (the second
 * shows the list under the first's pick, the third the list under the first two); each item
 * shows its toString(). Submit hands the three positions back.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.label1);
        wheel2 = addWheel(options.label2);
        wheel3 = addWheel(options.label3);
        wheel1.setOnValueChangedListener((p, old, now) -> linked(now, 0, 0));
        wheel2.setOnValueChangedListener((p, old, now) -> linked(wheel1.getValue(), now, 0));
        linked(0, 0, 0);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        linked(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        linked(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        linked(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        linked(option1, option2, option3);
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), submit);
        }
    }

    /** Fills the wheels under the given positions. */
    private void linked(int p1, int p2, int p3) {
        fill(wheel1, texts(items1), p1, options.cyclic1);
        int i1 = wheel1.getValue();
        List<T> second = items2 != null && i1 < items2.size() ? items2.get(i1) : null;
        fill(wheel2, texts(second), p2, options.cyclic2);
        int i2 = wheel2.getValue();
        List<List<T>> thirds = items3 != null && i1 < items3.size() ? items3.get(i1) : null;
        fill(wheel3, texts(thirds != null && i2 < thirds.size() ? thirds.get(i2) : null), p3, options.cyclic3);
    }

    private static String[] texts(List<?> list) {
        if (list == null) {
            return new String[0];
        }
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            // Each item always shows String.valueOf(item), even one that implements the library's
            // IPickerViewData; the library shows getPickerViewText() for such items instead.
            out[i] = String.valueOf(list.get(i));
        }
        return out;
    }
}
