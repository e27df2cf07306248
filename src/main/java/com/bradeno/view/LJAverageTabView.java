/*
 * Horizontal tab bar built from a list of titles. setDataString rebuilds one equal-width TextView
 * and one ListItem per title, and setTabSelect restyles every tab and can notify the listener. The
 * selected position survives a rebuild, clamped to the new tab count.
 */
package com.bradeno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeno.view.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 等分的标签栏：每个标签平分宽度，选中的标签变蓝并带下划线，点击回调 OnItemSelectListener。
 */
public class LJAverageTabView extends LinearLayout {

    public interface OnItemSelectListener {
        void onItemSelect(int position, ListItem object);
    }

    private final List<TextView> tabs = new ArrayList<TextView>();
    private final List<ListItem> items = new ArrayList<ListItem>();
    private OnItemSelectListener listener;
    /**
     * -1 until the first selection, in which case setDataString starts at tab 0.
     */
    private int selected = -1;

    public LJAverageTabView(Context context) {
        this(context, null);
    }

    public LJAverageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDataString(List<String> titles) {
        removeAllViews();
        tabs.clear();
        items.clear();
        // 12dp converted to pixels for the current screen density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelect(position, true);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
            items.add(new ListItem(titles.get(i)));
        }
        // Keeps the earlier selection where it still fits; for example, selected 4 with three new
        // titles becomes 2. No callback fires here, and with no titles the position is out of
        // range, so nothing is selected.
        setTabSelect(selected < 0 ? 0 : Math.min(selected, tabs.size() - 1), false);
    }

    /**
     * @param notify 是否回调监听
     */
    public void setTabSelect(int position, boolean notify) {
        // Out-of-range positions are ignored, leaving the selection and styles unchanged.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean on = i == position;
            tab.setTextColor(on ? 0xFF0093FF : 0xFF68758E);
            // Sets or clears only the underline bit, keeping the tab's other paint flags.
            tab.setPaintFlags(on ? tab.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG
                    : tab.getPaintFlags() & ~android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
        if (notify && listener != null) {
            listener.onItemSelect(position, items.get(position));
        }
    }

    public void setOnSelectListener(OnItemSelectListener l) {
        listener = l;
    }
}
