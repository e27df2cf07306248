/*
 * Bottom-sheet picker shell: a Dialog whose only content is a white FrameLayout that subclasses
 * fill through contentContainer, with findView searching inside it and show, isShowing and dismiss
 * forwarding to the dialog.
 */
package com.bradeno.sdk.trade.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 从底部弹出的选择器外壳：子类把内容放进 contentContainer
 */
public class BasePickerView {

    protected ViewGroup contentContainer;
    private Dialog dialog;

    public BasePickerView(Context context) {
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        // FEATURE_NO_TITLE has to be requested before setContentView, which Android enforces.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentContainer);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity, a transparent window background and a full-width, wrap-content
            // layout keep the content flush along the screen's bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View findView(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
