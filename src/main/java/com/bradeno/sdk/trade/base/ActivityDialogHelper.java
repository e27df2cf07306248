/*
 * Gives a page one place to show alert and list dialogs, toasts, a modal progress dialog and an
 * inline loading cover. Show calls check isFinishing first, so nothing is attached to a closing
 * activity. The helper keeps one progress dialog and at most one cover view, so each show should
 * be paired with its dismiss on the same instance.
 */
package com.bradeno.sdk.trade.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.view.LJAlertDialog;
import com.bradeno.view.LJListDialog;
import com.bradeno.view.LJProgressDialog;
import com.bradeno.view.model.ListItem;

import java.util.List;

/**
 * 页面的对话框、提示与加载状态
 */
public class ActivityDialogHelper {

    /**
     * One dialog object is reused for every showProgressDialog call on this helper, and
     * dismissProgressDialog closes that same object.
     */
    private LJProgressDialog progressDialog = new LJProgressDialog();
    /**
     * The cover added by the last showProgressView, or null when none is shown.
     */
    private View progressView;

    public void showAlertDialog(Activity activity, String title, String message, String positiveText,
            View.OnClickListener positiveClick, String negativeText, View.OnClickListener negativeClick,
            boolean cancelable) {
        // Returning early avoids opening a window for an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        LJAlertDialog dialog = new LJAlertDialog(activity).builder();
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.setMsg(message);
        }
        // Buttons are added only for non-empty text, so passing null for a label leaves that
        // button out.
        if (!TextUtils.isEmpty(positiveText)) {
            dialog.setPositiveButton(positiveText, positiveClick);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            dialog.setNegativeButton(negativeText, negativeClick);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * Null or empty messages are ignored.
     */
    public void showToast(Activity activity, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            AppUtil.showToast(activity, msg);
        }
    }

    /**
     * delayTime 毫秒后提示
     */
    public void showToast(final Activity activity, final String msg, int delayTime) {
        // Posted to the main looper so it can be called from any thread. The finishing check runs
        // when the delay ends, not when the toast is scheduled.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    showToast(activity, msg);
                }
            }
        }, delayTime);
    }

    public void showProgressDialog(Activity activity, String msg) {
        showProgressDialog(activity, msg, null);
    }

    public void showProgressDialog(Activity activity, String msg, LJProgressDialog.OnProgressDialogListener listener) {
        if (!activity.isFinishing()) {
            progressDialog.showDialog(activity, msg, listener);
        }
    }

    public void dismissProgressDialog() {
        progressDialog.dismissDialog();
    }

    /**
     * 在内容区域上盖一个加载圈
     */
    public void showProgressView(Activity activity, View containView) {
        // Removes any earlier cover first, so repeated calls leave a single overlay.
        dismissProgressView();
        // A parent is needed to hold the cover; without one nothing is shown and progressView
        // stays null.
        if (containView == null || !(containView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) containView.getParent();
        FrameLayout cover = new FrameLayout(activity);
        ProgressBar bar = new ProgressBar(activity);
        cover.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added as the parent's last child at full size; it overlaps containView only when the
        // parent stacks its children, as a FrameLayout does.
        parent.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = cover;
    }

    public void dismissProgressView() {
        // Removes the cover from whatever parent it has now, and clears the field even when it was
        // already detached.
        if (progressView != null && progressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) progressView.getParent()).removeView(progressView);
        }
        progressView = null;
    }

    public void showListDialog(Activity activity, String title, String message, List<ListItem> items,
            LJListDialog.OnListDialogListener listener, boolean cancelable) {
        if (activity.isFinishing()) {
            return;
        }
        LJListDialog dialog = new LJListDialog(activity);
        // When the title is empty, the message is used as the title; the message is not shown
        // separately.
        dialog.setTitle(TextUtils.isEmpty(title) ? message : title);
        dialog.setDataSource(null, items);
        dialog.setOnListDialogListener(listener);
        dialog.show();
    }
}
