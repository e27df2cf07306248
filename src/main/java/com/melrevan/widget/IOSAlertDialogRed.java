/*
 * Makes the positive button red by setting positiveColor before builder reads it. Each override
 * only calls the parent and returns this as IOSAlertDialogRed, so a chain such as
 * builder().setTitle(..) keeps the subclass type. No behaviour changes otherwise.
 */
package com.melrevan.widget;

import android.content.Context;
import android.view.View;

/**
 * IOSAlertDialog with a red positive button, used for permission requests and warnings.
 */
public class IOSAlertDialogRed extends IOSAlertDialog {

    public IOSAlertDialogRed(Context context) {
        super(context);
        // This must stay in the constructor: builder copies the colour into the button when it
        // builds, so a later change would not show.
        positiveColor = 0xFFE3170D;
    }

    @Override
    public IOSAlertDialogRed builder() {
        super.builder();
        return this;
    }

    @Override
    public IOSAlertDialogRed setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public IOSAlertDialogRed setMsg(String msg) {
        super.setMsg(msg);
        return this;
    }

    @Override
    public IOSAlertDialogRed setCancelable(boolean cancel) {
        super.setCancelable(cancel);
        return this;
    }

    @Override
    public IOSAlertDialogRed setPositiveButton(String text, View.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public IOSAlertDialogRed setNegativeButton(String text, View.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }
}
