/*
 * A deprecated wrapper around the library's options picker that keeps the title, cyclic flags and
 * labels, and forwards data and selection calls to one inner picker. Changing the title or the
 * cyclic flags throws the inner picker away and builds a new one, so any data given through
 * setPicker must be given again afterwards. Selections reach the caller through its own
 * three-index listener.
 */
package com.melrevan.form.layout.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyOptionsPickerView<T> {
    private final Context mContext;
    private OptionsPickerView<T> mPickerView;
    private OnOptionsSelectListener mOptionsSelectListener;
    private String mTitle;

    /**
     * The cyclic flags and labels are read only when the inner picker is built.
     */
    boolean cyclic1 = true;
    boolean cyclic2 = true;
    boolean cyclic3 = true;

    String label1 = "";
    String label2 = "";
    String label3 = "";

    public MyOptionsPickerView(Context context) {
        mContext = context;
        initPickerView();
    }

    public void setPicker(ArrayList<T> pickerViewData) {
        mPickerView.setPicker(pickerViewData);
    }


    /**
     * Forwards the first two levels only; the boolean argument is not passed on.
     */
    public void setPicker(List<T> pickerViewData, List<List<T>> options2Items, boolean linkage) {
        mPickerView.setPicker(pickerViewData, options2Items);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items,
                          boolean linkage) {
        mPickerView.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Levels that are not given are selected at index 0.
     */
    public void setSelectOptions(int option1) {
        mPickerView.setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerView.setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerView.setSelectOptions(option1, option2, option3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
        this.cyclic3 = cyclic3;
        // Clearing the field first is what lets initPickerView build a new picker with the new
        // flags.
        mPickerView = null;
        initPickerView();

    }

    private void initPickerView() {
        if (mPickerView == null) {
            // Bridges the library callback to this class's listener, dropping the View argument
            // and passing only the three indices.
            mPickerView = new OptionsPickerBuilder(mContext, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (mOptionsSelectListener != null) {
                        mOptionsSelectListener.onOptionsSelect(options1, options2, options3);
                    }
                }
            })
                    .setCyclic(cyclic1, cyclic2, cyclic3)
                    .setLabels(label1, label2, label3)
                    .setTitleText(mTitle)
                    .setTitleSize(18)
                    .build();
        }
    }

    public void show() {
        mPickerView.show();
    }

    public void dismiss() {
        mPickerView.dismiss();
    }

    public void setTitle(String title) {
        // The title is set only at build time, so the picker is rebuilt and any earlier setPicker
        // data is lost.
        mPickerView = null;
        mTitle = title;
        initPickerView();
    }


    public boolean isShowing() {
        return mPickerView.isShowing();
    }


    public interface OnOptionsSelectListener {
        void onOptionsSelect(int option1, int option2, int option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.mOptionsSelectListener = optionsSelectListener;
    }

    public void setSelecedItem(int option1) {
        setSelecedItem(option1, 0, 0);
    }

    public void setSelecedItem(int option1, int option2) {
        setSelecedItem(option1, option2, 0);
    }

    /**
     * Unlike setSelectOptions, this also calls the listener at once with the same indices, as if
     * the user had chosen them.
     */
    public void setSelecedItem(int option1, int option2, int option3) {
        setSelectOptions(option1, option2, option3);
        if (mOptionsSelectListener != null) {
            mOptionsSelectListener.onOptionsSelect(option1, option2, option3);
        }
    }
}
