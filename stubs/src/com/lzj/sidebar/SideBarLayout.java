package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for lzj's SideBarLayout (not served): a column of the letters A to Z and # on the
 * right, over the layout's own children. Touching or sliding over a letter marks it and reports
 * it; the list can mark the letter of its first visible item.
 */
public class SideBarLayout extends FrameLayout {

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String letter);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final LinearLayout column;
    private OnSideBarLayoutListener listener;
    private String marked;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < LETTERS.length(); i++) {
            TextView t = new TextView(context);
            t.setText(String.valueOf(LETTERS.charAt(i)));
            t.setTextSize(11);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.GRAY);
            column.addView(t, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        column.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE) {
                int i = (int) (e.getY() * LETTERS.length() / Math.max(1, v.getHeight()));
                String letter = String.valueOf(LETTERS.charAt(Math.max(0, Math.min(LETTERS.length() - 1, i))));
                if (!letter.equals(marked)) {
                    onItemScrollUpdateSideBarText(letter);
                    if (listener != null) {
                        listener.onSideBarScrollUpdateItem(letter);
                    }
                }
            }
            return true;
        });
        int width = Math.round(24 * getResources().getDisplayMetrics().density);
        addView(column, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /** Marks the letter (one of A to Z or #). */
    public void onItemScrollUpdateSideBarText(String letter) {
        marked = letter;
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView t = (TextView) column.getChildAt(i);
            t.setTextColor(t.getText().toString().equals(letter) ? Color.rgb(0x20, 0x7B, 0xF0) : Color.GRAY);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        column.bringToFront();
    }
}
