package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for bigkoo's TimePickerView (not served): wheels for the year, month, day, hour,
 * minute and second that the type asks for, starting at the set date (now by default). Submit
 * hands back the picked time, kept inside the range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(options.timeLabels[i]);
            ((android.view.View) wheels[i].getParent()).setVisibility(i < options.type.length && options.type[i]
                    ? android.view.View.VISIBLE : android.view.View.GONE);
            wheels[i].setWrapSelectorWheel(options.cyclic);
        }
        wheels[0].setOnValueChangedListener((p, old, now) -> days());
        wheels[1].setOnValueChangedListener((p, old, now) -> days());
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        int first = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int last = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        range(wheels[0], Math.min(first, date.get(Calendar.YEAR)), Math.max(last, date.get(Calendar.YEAR)));
        range(wheels[1], 1, 12);
        range(wheels[3], 0, 23);
        range(wheels[4], 0, 59);
        range(wheels[5], 0, 59);
        wheels[0].setValue(date.get(Calendar.YEAR));
        wheels[1].setValue(date.get(Calendar.MONTH) + 1);
        days();
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(date.get(Calendar.MINUTE));
        wheels[5].setValue(date.get(Calendar.SECOND));
    }

    @Override
    protected void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            c.set(FIELDS[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
        }
        // Only the year wheel is held to startDate and endDate; months, days and times past either
        // bound can still be picked and are clamped here on submit. The library's picker instead
        // limits the month and day wheels in the first and last years.
        if (options.startDate != null && c.before(options.startDate)) {
            c.setTimeInMillis(options.startDate.getTimeInMillis());
        } else if (options.endDate != null && c.after(options.endDate)) {
            c.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(c.getTime(), submit);
        }
    }

    /** The day wheel runs to the last day of the picked month. */
    private void days() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        range(wheels[2], 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static void range(NumberPicker wheel, int min, int max) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
    }
}
