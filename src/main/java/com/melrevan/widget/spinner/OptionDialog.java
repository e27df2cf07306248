/*
 * Builds a dialog anchored to the bottom of the screen, with one tappable text row per option and
 * a final cancel row, and keeps it in a field so show() and dismiss() act on it.
 * createLoadingDialog must run before show(); until then show() and dismiss() do nothing, and
 * calling it again replaces the kept dialog. Tapping an option row dismisses the dialog and, if
 * the context given to the constructor implements SelectedCall, hands it that row's OptionModel.
 */
package com.melrevan.widget.spinner;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A list of choices that rises from the bottom of the screen, with a cancel row. Picking one
 * closes it and hands the choice to the context when that is a SelectedCall.
 */
public class OptionDialog {

    /**
     * Receives the selection; it may be a different context from the one the dialog is built with.
     */
    private final Context context;
    /**
     * Null until createLoadingDialog runs; the row listeners read it when clicked, which is after
     * it is assigned near the end of construction.
     */
    private Dialog dialog;

    public OptionDialog(Context context) {
        this.context = context;
    }

    public Dialog createLoadingDialog(Context context, List<OptionModel> options) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Each option gets a row followed by a one-pixel divider, so a divider also sits just
        // above the cancel row.
        for (final OptionModel option : options) {
            TextView row = row(context, option.getLabel(), 0xFF333333, dp);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // A context that does not implement SelectedCall is not told anything, but the
                    // dialog still closes.
                    if (OptionDialog.this.context instanceof SelectedCall) {
                        ((SelectedCall) OptionDialog.this.context).selectedCall(option);
                    }
                }
            });
            root.addView(row);
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The cancel row only closes the dialog and reports no choice.
        TextView cancel = row(context, "取消", 0xFF999999, dp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as the rows, pinned to the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView row(Context context, String text, int color, float dp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        // 14 dp of vertical padding converted to pixels: at density 2.0 that is 28 px, and the int
        // cast drops any fraction.
        tv.setPadding(0, (int) (14 * dp), 0, (int) (14 * dp));
        return tv;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface SelectedCall {
        void selectedCall(OptionModel optionModel);
    }
}
