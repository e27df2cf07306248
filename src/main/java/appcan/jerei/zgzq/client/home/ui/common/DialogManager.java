/*
 * Builds and shows the app's modal prompts. Each method either inflates a custom layout or uses
 * the platform AlertDialog, wires its buttons, calls show() and returns the dialog. Every custom
 * button handler dismisses the dialog first and only then calls the optional listener, so a
 * listener can open another page or dialog without the old one still on screen. The bind-car
 * variant also stores the new dialog in the static currentDialog, replacing any earlier one. The
 * three tip prompts share the private builder showTip and differ only in title, text and listener.
 */
package appcan.jerei.zgzq.client.home.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;

/**
 * The app's shared prompts: bind a car, no right to a menu, smart-device tips, real-name and
 * privacy consent. The bind-car dialog last shown is kept in currentDialog, so that finishing the
 * binding flow (FinishEvent) can close it.
 */
public class DialogManager {

    /**
     * Static, and assigned only after show(), so it refers to the most recent bind-car dialog even
     * after that dialog has been dismissed; the tip and privacy prompts never touch it.
     */
    public static AlertDialog currentDialog;

    /**
     * onClose and onCancle are separate callbacks: the close button reaches onClose, while both
     * the cancel button and a back or outside-touch cancel reach onCancle.
     */
    public interface OnBindCarListener {
        void onBind();

        void onClose();

        void onCancle();
    }

    public interface OnSmartListener {
        void onConfirm();
    }

    public interface OnPrivacyCheckListener {
        void onAgree();
    }

    /**
     * Bind-car prompt whose bind button opens the binding page. canClose false leaves no way out
     * but binding.
     */
    public static AlertDialog showBindCarDialog(final Context context, boolean canClose) {
        // onClose and onCancle are empty here, so closing or cancelling only dismisses the dialog;
        // the bind button dismisses it and then opens the binding page with the same context.
        return showBindCarDialog(context, canClose, canClose, new OnBindCarListener() {
            @Override
            public void onBind() {
                BindCarTools.openBindCarPage(context);
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onCancle() {
            }
        });
    }

    /**
     * canClose shows the close and cancel buttons; cancelable lets back or an outside touch
     * close it (reported as onCancle).
     */
    public static AlertDialog showBindCarDialog(Context context, boolean canClose, boolean cancelable, final OnBindCarListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_car, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomDialogStyle).setView(view).create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // One flag hides both buttons together, and a hidden (GONE) button cannot be tapped, so
        // its click listener below never runs in that case.
        view.findViewById(R.id.closeBtn).setVisibility(canClose ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.canclebtn).setVisibility(canClose ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.okbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the OnCancelListener set below, so each button tap
                // produces exactly one callback.
                dialog.dismiss();
                if (listener != null) listener.onBind();
            }
        });
        view.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClose();
            }
        });
        view.findViewById(R.id.canclebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onCancle();
            }
        });
        // Handles back and outside-touch cancels, which can only happen when cancelable is true;
        // the cancel button does not pass through here but calls onCancle from its own handler.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) listener.onCancle();
            }
        });
        dialog.show();
        currentDialog = dialog;
        return dialog;
    }

    /**
     * The selected car's identity has no right to this menu.
     */
    public static AlertDialog showMenuAccessDialog(Context context, String menu) {
        // A null or empty menu gives the generic text; otherwise the menu name is placed between
        // the quote marks inside the message, so passing "X" shows X in quotes.
        String msg = TextUtils.isEmpty(menu) ? "您当前的身份暂无此功能的使用权限" : "您当前的身份暂无“" + menu + "”的使用权限";
        return showTip(context, "温馨提示", msg, null);
    }

    /**
     * A tip about the smart-car device; an empty text means the car has none.
     */
    public static AlertDialog showSmartDialog(Context context, String msg, final OnSmartListener listener) {
        // The listener is handed on to showTip and runs only from the OK button, never when the
        // tip is closed some other way.
        return showTip(context, "温馨提示", TextUtils.isEmpty(msg) ? "该车暂无智能通设备" : msg, listener);
    }

    public static AlertDialog showRealNameAuthDialog(Activity activity) {
        return showTip(activity, "实名认证", "根据国家相关规定，使用车联网服务需完成实名认证，请上传本人身份证照片并核对信息", null);
    }

    public static AlertDialog showPrivacyCheckDialog(Context context, final OnPrivacyCheckListener listener) {
        // Uses the platform look, not the custom layout. The negative button has no listener, so
        // declining just closes the dialog, while agreeing closes it and calls onAgree.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("服务协议及隐私保护")
                .setMessage("请阅读并同意《服务协议》和《隐私政策》后登录")
                .setNegativeButton("不同意", null)
                .setPositiveButton("同意并登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onAgree();
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    /**
     * Title and message are set on the dialog_tip views before the dialog is built. The dialog
     * keeps the builder's default cancelable state, so back can close it without onConfirm
     * running.
     */
    private static AlertDialog showTip(Context context, String title, String msg, final OnSmartListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.content)).setText(msg);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomDialogStyle).setView(view).create();
        view.findViewById(R.id.okbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
            }
        });
        dialog.show();
        return dialog;
    }
}
