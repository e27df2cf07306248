/*
 * A TextView that opens a wheel time picker when tapped and shows the chosen time as formatted
 * text. The time type, from the XML attribute or setTimeType, decides both which wheel columns the
 * picker shows and which pattern formats the text. The picker is built lazily, on first show or
 * first setDate, and is dropped when the type changes so the next use rebuilds it. A confirmed
 * selection is stored, written into the text and passed to the optional listener.
 */
package com.melrevan.form.layout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sh.zsh.jr_ui_library.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormTimeView extends TextView {


    /**
     * Built lazily by buildTimePicker; null until the first show or setDate, and reset to null by
     * setTimeType.
     */
    private TimePickerView pvTime;
    private static final String FORMAT_ALL = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd";
    private static final String FORMAT_HOUR_MINUTE = "HH:mm";
    private static final String FORMAT_MONTH_DAY_HOUR_MIN = "MM-dd HH:mm";
    private static final String FORMAT_YEAR_MONTH = "yyyy-MM";
    /**
     * Cached formatter, reused while its pattern still matches the current type.
     */
    private SimpleDateFormat dateFormat;
    private OnTimeSelectListeners timeSelectListeners;
    public static final int TYPE_ALL = 1;
    public static final int TYPE_YEAR_MONTH_DAY = 2;
    public static final int TYPE_HOUR_MINUTE = 3;
    public static final int TYPE_MONTH_DAY_HOUR_MIN = 4;
    public static final int TYPE_YEAR_MONTH = 5;
    /**
     * Picks one of the TYPE_ constants; any other value falls back to the full date-and-time
     * columns and pattern.
     */
    private int timeType = TYPE_ALL;
    /**
     * Set only when the user confirms a time in the picker; stays null until then.
     */
    private Date mDate;

    public FormTimeView(Context context) {
        super(context);
        initClickListener();
    }

    public FormTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initClickListener();
    }

    public FormTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initClickListener();
    }

    /**
     * Reads the time type from XML, defaulting to TYPE_ALL; the TypedArray is recycled in finally,
     * so it is released even if reading throws.
     */
    private void initAttrs(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormTimeView, 0, 0);
        try {
            timeType = typedArray.getInt(R.styleable.FormTimeView_less_time_is_time, TYPE_ALL);
        } finally {
            typedArray.recycle();
        }
    }

    private void initClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
    }

    public void showTimePicker() {
        // Building is deferred until the first tap, so views that are never tapped create no
        // picker.
        if (pvTime == null) {
            buildTimePicker();
        }
        // Skips show() while the dialog is already open, so repeated taps don't stack calls.
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    private void buildTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Selectable range runs from 1 January 1960 to 31 December 2100; the time-of-day fields
        // keep the current clock values.
        startDate.set(1960, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when the user confirms: stores the date, formats it with the current type's
                // pattern and then notifies the listener.
                mDate = date;
                FormTimeView.this.setText(getTimeString(date));
                if (timeSelectListeners != null) {
                    timeSelectListeners.onTimeSelects(date);
                }
            }
        })
                .setType(getTimeTypeArray())
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xff999999)
                .setContentTextSize(18)
                .setTextColorCenter(0xff333333)
                .setTextColorOut(0xff999999)
                .setDate(Calendar.getInstance())//设置选中时间,默认为当前时间
                .isCyclic(true)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(1.6f)
                .build();
    }

    /**
     * The six flags map to year, month, day, hour, minute and second columns in the library's
     * order; for example TYPE_HOUR_MINUTE gives only hour and minute wheels.
     */
    private boolean[] getTimeTypeArray() {
        switch (timeType) {
            case TYPE_ALL:
                return new boolean[]{true, true, true, true, true, true};
            case TYPE_YEAR_MONTH_DAY:
                return new boolean[]{true, true, true, false, false, false};
            case TYPE_HOUR_MINUTE:
                return new boolean[]{false, false, false, true, true, false};
            case TYPE_MONTH_DAY_HOUR_MIN:
                return new boolean[]{false, true, true, true, true, false};
            case TYPE_YEAR_MONTH:
                return new boolean[]{true, true, false, false, false, false};
            default:
                return new boolean[]{true, true, true, true, true, true};
        }
    }

    private String getTimeString(Date date) {
        String format = FORMAT_ALL;
        switch (timeType) {
            case TYPE_ALL:
                format = FORMAT_ALL;
                break;
            case TYPE_YEAR_MONTH_DAY:
                format = FORMAT_YEAR_MONTH_DAY;
                break;
            case TYPE_HOUR_MINUTE:
                format = FORMAT_HOUR_MINUTE;
                break;
            case TYPE_MONTH_DAY_HOUR_MIN:
                format = FORMAT_MONTH_DAY_HOUR_MIN;
                break;
            case TYPE_YEAR_MONTH:
                format = FORMAT_YEAR_MONTH;
                break;
        }
        // Switching from TYPE_YEAR_MONTH_DAY to TYPE_HOUR_MINUTE changes the pattern from
        // "yyyy-MM-dd" to "HH:mm", so a new formatter is made; otherwise the cached one is reused.
        if (dateFormat == null || !dateFormat.toPattern().equals(format)) {
            dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        }
        return dateFormat.format(date);
    }

    /**
     * Dropping the picker makes the next show or setDate rebuild it with the new columns; text
     * already shown is not reformatted.
     */
    public void setTimeType(int timeType) {
        this.timeType = timeType;
        pvTime = null;
    }

    public void setOnTimeSelectListeners(OnTimeSelectListeners timeSelectListeners) {
        this.timeSelectListeners = timeSelectListeners;
    }

    public interface OnTimeSelectListeners {
        void onTimeSelects(Date date);
    }

    /**
     * Returns the displayed text trimmed, which is empty until a time is chosen or set.
     */
    public String getTimeString() {
        return getText().toString().trim();
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * A null calendar is ignored; the picker is built first if needed so its wheels open on the
     * same time that the text shows.
     */
    public void setDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        if (pvTime == null) {
            buildTimePicker();
        }
        pvTime.setDate(calendar);
        setText(getTimeString(calendar.getTime()));
    }

}
