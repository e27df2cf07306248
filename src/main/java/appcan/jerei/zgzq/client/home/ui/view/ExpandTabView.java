/*
 * Builds a vertical layout: a horizontal row of ToggleButtons above one shared FrameLayout panel.
 * setValue rebuilds the buttons, toggle moves the chosen view into the panel, and onPressBack
 * empties the panel again. selectPosition is the one piece of state linking them, and both toggle
 * and setValue go through onPressBack first, so at most one panel view is attached at a time.
 * Panel views that implement ViewBaseAction get show when attached and hide before they are
 * removed.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter buttons, each opening its own panel below the row (the brand list, the type
 * list, ...). A tap on a button opens its panel and closes the one that was open; a second tap on
 * the same button, or onPressBack, closes it. A button without a panel only reports the tap.
 */
public class ExpandTabView extends LinearLayout {

    private final LinearLayout buttonRow;
    private final FrameLayout panel;
    private final List<ToggleButton> buttons = new ArrayList<>();
    /**
     * Panel views by button index. The list may be shorter than buttons and may hold nulls; either
     * way that button opens nothing.
     */
    private List<View> views = new ArrayList<>();
    /** The button whose panel is open, -1 while none is. */
    private int selectPosition = -1;
    private OnButtonClickListener onButtonClickListener;

    public ExpandTabView(Context context) {
        this(context, null);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(HORIZONTAL);
        addView(buttonRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * One button for each text; the view at the same index is that button's panel.
     */
    public void setValue(List<String> texts, List<View> views) {
        // Closes any open panel first, so selectPosition cannot point into the old button list.
        onPressBack();
        // A null list becomes an empty one, so the size check in toggle still works.
        this.views = views == null ? new ArrayList<View>() : views;
        buttons.clear();
        buttonRow.removeAllViews();
        // texts must not be null, and its size alone decides the button count. For example, three
        // texts with two views give three buttons, and the third has no panel.
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            ToggleButton button = new ToggleButton(getContext());
            // The same text is used on and off, so checking a button changes only its state, not
            // its label.
            button.setTextOn(texts.get(i));
            button.setTextOff(texts.get(i));
            button.setChecked(false);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            buttons.add(button);
            // A width of 0 with weight 1 shares the row evenly among the buttons.
            buttonRow.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void toggle(int position) {
        // Read before onPressBack resets selectPosition. For example, tapping button 1 while panel
        // 1 is open closes it and returns without notifying the listener.
        boolean wasOpen = selectPosition == position;
        onPressBack();
        if (wasOpen) {
            return;
        }
        // Only a button with a non-null view at its index opens a panel.
        if (position < views.size() && views.get(position) != null) {
            selectPosition = position;
            buttons.get(position).setChecked(true);
            View view = views.get(position);
            // Android refuses to add a view that already has a parent, so a view still attached
            // elsewhere is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            panel.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            panel.setVisibility(VISIBLE);
            if (view instanceof ViewBaseAction) {
                ((ViewBaseAction) view).show();
            }
        } else {
            // A ToggleButton checks itself on click, so a button without a panel is unchecked
            // again.
            buttons.get(position).setChecked(false);
        }
        // Reached for taps that open a panel and for taps on buttons without a panel, never for a
        // tap that closes one.
        if (onButtonClickListener != null) {
            onButtonClickListener.onClick(position);
        }
    }

    /**
     * Closes the open panel. False when none was open.
     */
    public boolean onPressBack() {
        // -1 means nothing is open, so a repeated call does nothing and returns false.
        if (selectPosition < 0) {
            return false;
        }
        // Guards against an index outside the current buttons.
        if (selectPosition < buttons.size()) {
            buttons.get(selectPosition).setChecked(false);
        }
        // Panel children get hide before removal, pairing with show in toggle.
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i) instanceof ViewBaseAction) {
                ((ViewBaseAction) panel.getChildAt(i)).hide();
            }
        }
        panel.removeAllViews();
        panel.setVisibility(GONE);
        // Reset last, after the unchecking and removal above have used the old index.
        selectPosition = -1;
        return true;
    }

    /**
     * Positions out of range are ignored. setText is needed as well, because setTextOn and
     * setTextOff only change the label at the next state change.
     */
    public void setTitle(String title, int position) {
        if (position >= 0 && position < buttons.size()) {
            ToggleButton button = buttons.get(position);
            button.setTextOn(title);
            button.setTextOff(title);
            button.setText(title);
        }
    }

    /**
     * Returns the off-text, which setValue and setTitle keep equal to the on-text, and an empty
     * string for a position out of range.
     */
    public String getTitle(int position) {
        if (position >= 0 && position < buttons.size()) {
            return buttons.get(position).getTextOff().toString();
        }
        return "";
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public interface OnButtonClickListener {
        /**
         * Receives the index of the tapped button.
         */
        void onClick(int selectPosition);
    }
}
