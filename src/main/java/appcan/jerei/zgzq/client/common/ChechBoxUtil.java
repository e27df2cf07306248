/*
 * Static helpers that set and read groups of CheckBoxes, where each box's tag carries its value.
 * checkOne and checkMany clear the group first and then check the boxes whose tag matches. getOne
 * returns the visible text of the first checked box, while getMany joins the tags of the checked
 * boxes.
 */
package appcan.jerei.zgzq.client.common;

import android.widget.CheckBox;

import java.util.List;

public class ChechBoxUtil {
    public static void unCheck(List<CheckBox> list) {
        for (CheckBox checkBox : list) {
            checkBox.setChecked(false);
        }
    }

    public static void checkOne(List<CheckBox> list, String value) {
        unCheck(list);
        for (CheckBox checkBox : list) {
            if (checkBox.getTag() != null && checkBox.getTag().toString().equals(value)) {
                checkBox.setChecked(true);
            }
        }
    }

    /**
     * A null or empty value returns before clearing, so the existing checks stay as they were.
     */
    public static void checkMany(List<CheckBox> list, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        unCheck(list);
        // isContains trims each part, so "a, b" matches the tags "a" and "b".
        String[] values = value.split(",");
        for (CheckBox checkBox : list) {
            if (checkBox.getTag() != null && isContains(values, checkBox.getTag().toString())) {
                checkBox.setChecked(true);
            }
        }
    }

    public static String getOne(List<CheckBox> list) {
        for (CheckBox checkBox : list) {
            if (checkBox.isChecked()) {
                return checkBox.getText().toString();
            }
        }
        return null;
    }

    public static String getMany(List<CheckBox> list) {
        StringBuffer buffer = new StringBuffer();
        for (CheckBox checkBox : list) {
            if (checkBox.getTag() != null && checkBox.isChecked()) {
                // Tags are joined with a comma and a space, for example "a, b", which checkMany
                // can read back because it trims each part.
                if (buffer.length() > 0) {
                    buffer.append(", ");
                }
                buffer.append(checkBox.getTag().toString());
            }
        }
        return buffer.toString();
    }

    private static boolean isContains(String[] values, String value) {
        if (values == null || values.length == 0
                || value == null || value.length() == 0) {
            return false;
        }
        for (String s : values) {
            if (s != null && s.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
