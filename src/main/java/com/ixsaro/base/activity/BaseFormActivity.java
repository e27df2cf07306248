package com.ixsaro.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * A screen that shows a bean as a form: each TextView whose id (or tag) is named like one of the
 * bean's fields shows that field's value.
 */
public class BaseFormActivity extends BaseActivity {

    /** Fills the form views of the content view from the bean's fields; null values show "". */
    public void objectToForm(Object object) {
        if (object == null) {
            return;
        }
        fill(getWindow().getDecorView(), object);
    }

    private void fill(View view, Object object) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fill(group.getChildAt(i), object);
            }
        } else if (view instanceof TextView) {
            String name = view.getTag() instanceof String ? (String) view.getTag() : null;
            if (name == null && view.getId() != View.NO_ID) {
                try {
                    name = getResources().getResourceEntryName(view.getId());
                } catch (Exception e) {
                    return;
                }
            }
            Field field = name == null ? null : findField(object.getClass(), name);
            if (field != null) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    ((TextView) view).setText(value == null ? "" : String.valueOf(value));
                } catch (IllegalAccessException e) {
                    // left as it is
                }
            }
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return f;
                }
            }
        }
        return null;
    }
}
