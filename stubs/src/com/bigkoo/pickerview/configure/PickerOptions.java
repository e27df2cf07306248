package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Stand-in for bigkoo's PickerOptions (not served): what a builder sets for the picker it builds. */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public boolean cyclic1, cyclic2, cyclic3, cyclic;
    public String label1, label2, label3;
    public String[] timeLabels = new String[6];
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate, date;
    public String titleText, submitText, cancelText;
    public int titleSize;
    public int contentSize = 18;
    public boolean outSideCancelable = true;
}
