/*
 * Checks that the form's time field takes the day picked in its time picker. The field is put into
 * a bare activity and clicked to open the picker. The picker's number wheels are found in layout
 * order as year, month and day and set to a leap day. The confirm button is then pressed. The
 * field must then report that day both as text and as a date, and no wheel may remain in the
 * window.
 */
package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melrevan.form.layout.view.FormTimeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A form's time field (repair appointment, birthday) takes the day picked in the time picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormTimePickTest {

    @Test
    public void pickedDayIsShownAndKept() {
        // A plain `Activity` hosts the field, with a plain `Application` set in the config.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormTimeView field = new FormTimeView(activity);
        field.setTimeType(FormTimeView.TYPE_YEAR_MONTH_DAY);
        activity.setContentView(field);

        // Clicking the field opens the picker; the wheels come back in layout order as year,
        // month, day.
        field.performClick();
        List<View> wheels = find(activity.getWindow().getDecorView(), null);
        ((NumberPicker) wheels.get(0)).setValue(2024);
        ((NumberPicker) wheels.get(1)).setValue(2);
        ((NumberPicker) wheels.get(2)).setValue(29);
        // The confirm button is found by its text `确定`, first match in layout order.
        find(activity.getWindow().getDecorView(), "确定").get(0).performClick();

        // 2024-02-29 exists only because 2024 is a leap year, so the day survives the date
        // conversion unchanged.
        assertEquals("2024-02-29", field.getTimeString());
        // `Locale.ROOT` keeps the formatted date independent of the machine's default locale.
        assertEquals("2024-02-29", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(field.getDate()));
        // With the picker closed, no `NumberPicker` is left in the window.
        assertTrue("the picker closes", find(activity.getWindow().getDecorView(), null).isEmpty());
    }

    /** The wheels (text null) or the views showing the text, in layout order. */
    private static List<View> find(View view, String text) {
        List<View> out = new ArrayList<>();
        // A matching view is not searched further, so a matching group's children are never added.
        if (text == null ? view instanceof NumberPicker
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return out;
    }
}
