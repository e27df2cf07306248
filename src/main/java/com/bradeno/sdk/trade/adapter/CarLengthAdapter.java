/*
 * Shows car lengths in the CarTypeAdapter grid, adding the metre unit to numeric entries;
 * selection and styling are inherited unchanged.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;

import com.bradeno.baselib.utils.AppUtil;

import java.util.List;

/**
 * 车长格子，数字显示为 "x米"
 */
public class CarLengthAdapter extends CarTypeAdapter {

    public CarLengthAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    protected String textOf(String item) {
        // Only values that parse above zero get the unit, so "4.2" becomes "4.2米", while "0" or
        // text that does not parse above zero is shown unchanged.
        return AppUtil.strToDouble(item) > 0 ? item + "米" : item;
    }
}
