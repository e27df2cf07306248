/*
 * Base activity that sends every dialog, toast and progress call through one ActivityDialogHelper,
 * and that puts navigation and phone dialing behind a right query. The start and dial methods skip
 * the check when the code is "-1". Otherwise they show an empty progress dialog and call
 * AuthRight.getInstance().query. The callback dismisses the dialog and starts the activity or
 * opens the dial list only on a successful response. A failed navigation check goes to
 * AuthErrorHandler, while a failed dial check only toasts the response message. The lifecycle
 * overrides keep the shared AppForegroundState.foreground flag in step with whether the app is
 * visible.
 */
package com.bradeno.sdk.trade.base;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.reponse.AuthCallback;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.logic.common.RunnableManager;
import com.bradeno.sdk.trade.state.AppForegroundState;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.view.LJListDialog;
import com.bradeno.view.LJProgressDialog;
import com.bradeno.view.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends com.bradeno.baselib.ui.BaseActivity {
    /**
     * The one helper that every dialog, toast and progress method below delegates to; show methods
     * pass this activity as the context.
     */
    private ActivityDialogHelper mActivityHelper = new ActivityDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the hardware volume keys adjust media volume, not the ringer, while this screen is
        // shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    protected void showAlertDialog(String title, String message, String postiveBtnText,
            View.OnClickListener postiveBtnlick, String negitiveBtnText, View.OnClickListener negativeBtnClick,
            boolean cancelable) {
        mActivityHelper.showAlertDialog(this, title, message, postiveBtnText, postiveBtnlick, negitiveBtnText,
                negativeBtnClick, cancelable);
    }

    public void showConfirmDialog(String title, String message, String postiveBtnText,
            View.OnClickListener postiveBtnlick) {
        // A one-button confirmation that is not cancelable; the overload below lets the caller
        // choose cancelable.
        showAlertDialog(title, message, postiveBtnText, postiveBtnlick, null, null, false);
    }

    public void showConfirmDialog(String title, String message, String postiveBtnText,
            View.OnClickListener postiveBtnlick, boolean cancelable) {
        showAlertDialog(title, message, postiveBtnText, postiveBtnlick, null, null, cancelable);
    }

    public void showToast(String msg, int delayTime) {
        mActivityHelper.showToast(this, msg, delayTime);
    }

    @Override
    public void showToast(String msg) {
        mActivityHelper.showToast(this, msg);
    }

    public void showProgressDialog(String msg) {
        mActivityHelper.showProgressDialog(this, msg);
    }

    public void showProgressDialog(String msg, LJProgressDialog.OnProgressDialogListener listener) {
        mActivityHelper.showProgressDialog(this, msg, listener);
    }

    public void dismissProgressDialog() {
        mActivityHelper.dismissProgressDialog();
    }

    public void showProgressView(View containView) {
        mActivityHelper.showProgressView(this, containView);
    }

    public void dismissProgressView() {
        mActivityHelper.dismissProgressView();
    }

    public void showListDialog(String title, String message, List<ListItem> items,
            LJListDialog.OnListDialogListener listDialogListener) {
        // Defaults to not cancelable; showDialDialog uses this overload.
        mActivityHelper.showListDialog(this, title, message, items, listDialogListener, false);
    }

    public void showListDialog(String title, String message, List<ListItem> items,
            LJListDialog.OnListDialogListener listDialogListener, boolean cancelable) {
        mActivityHelper.showListDialog(this, title, message, items, listDialogListener, cancelable);
    }

    /**
     * A code of "-1" starts the activity at once. Any other code is queried first, and the start
     * only happens in the callback after a successful response. When isAfterFinsh is true, this
     * activity finishes right after the start in both paths.
     */
    protected void startActivity(final Intent intent, final String code, final boolean isAfterFinsh) {
        if ("-1".equals(code)) {
            startActivity(intent);
            if (isAfterFinsh) {
                finish();
            }
        } else {
            // The empty-message progress dialog covers the wait for the query; the callback
            // dismisses it first in both branches.
            showProgressDialog("");
            AuthRight.getInstance().query(0, code, new AuthCallback() {
                @Override
                public void onData(int bizType, AuthReponse reponse) {
                    dismissProgressDialog();
                    if (reponse.isSuccess()) {
                        startActivity(intent);
                        if (isAfterFinsh) {
                            finish();
                        }
                    } else {
                        // On failure this activity stays on screen, and AuthErrorHandler receives
                        // the code and the response.
                        AuthErrorHandler.handleError(BaseActivity.this, code, reponse);
                    }
                }
            });
        }
    }

    /**
     * The same gate as startActivity above, launching for a result with requestCode; this method
     * never finishes the activity.
     */
    protected void startActivityForResult(final Intent intent, final int requestCode, final String code) {
        if ("-1".equals(code)) {
            startActivityForResult(intent, requestCode);
        } else {
            showProgressDialog("");
            AuthRight.getInstance().query(0, code, new AuthCallback() {
                @Override
                public void onData(int bizType, AuthReponse reponse) {
                    dismissProgressDialog();
                    if (reponse.isSuccess()) {
                        startActivityForResult(intent, requestCode);
                    } else {
                        AuthErrorHandler.handleError(BaseActivity.this, code, reponse);
                    }
                }
            });
        }
    }

    /**
     * A variant that also sends roleId, userName and a role label to the query; unlike the
     * three-argument form, it never finishes this activity.
     */
    protected void startActivity(final Intent intent, final String code, String userName, String roleId,
            boolean isDriver) {
        if ("-1".equals(code)) {
            startActivity(intent);
        } else {
            showProgressDialog("");
            // The role label is one of two fixed Chinese strings, chosen by isDriver.
            String role = isDriver ? "司机" : "货主";
            AuthRight.getInstance().query(0, code, roleId, userName, role, new AuthCallback() {
                @Override
                public void onData(int bizType, AuthReponse reponse) {
                    dismissProgressDialog();
                    if (reponse.isSuccess()) {
                        startActivity(intent);
                    } else {
                        AuthErrorHandler.handleError(BaseActivity.this, code, reponse);
                    }
                }
            });
        }
    }

    /**
     * The result-returning form of the role-aware check above; it sends the same role label and
     * query arguments.
     */
    protected void startActivityForResult(final Intent intent, final int requestCode, final String code, String userName,
            String roleId, boolean isDriver) {
        if ("-1".equals(code)) {
            startActivityForResult(intent, requestCode);
        } else {
            showProgressDialog("");
            String role = isDriver ? "司机" : "货主";
            AuthRight.getInstance().query(0, code, roleId, userName, role, new AuthCallback() {
                @Override
                public void onData(int bizType, AuthReponse reponse) {
                    dismissProgressDialog();
                    if (reponse.isSuccess()) {
                        startActivityForResult(intent, requestCode);
                    } else {
                        AuthErrorHandler.handleError(BaseActivity.this, code, reponse);
                    }
                }
            });
        }
    }

    /**
     * Splits on commas and drops empty pieces. For example, "123,,456" gives ["123", "456"], while
     * "" or "," gives an empty list, which the list overload ignores. A null string does nothing.
     */
    protected void dial(String phones, final String rightCode) {
        List<String> numbers = new ArrayList<String>();
        if (phones != null) {
            for (String phone : phones.split(",")) {
                if (!TextUtils.isEmpty(phone)) {
                    numbers.add(phone);
                }
            }
            dial(numbers, rightCode);
        }
    }

    /**
     * Does nothing for a null or empty list. With the code "-1" the number picker opens directly.
     * Otherwise it opens only after a successful query, and a failed query just toasts the
     * response message instead of going to AuthErrorHandler.
     */
    protected void dial(final List<String> phones, final String rightCode) {
        if (phones != null && !phones.isEmpty()) {
            if ("-1".equals(rightCode)) {
                showDialDialog(phones);
            } else {
                showProgressDialog("");
                AuthRight.getInstance().query(0, rightCode, new AuthCallback() {
                    @Override
                    public void onData(int bizType, AuthReponse reponse) {
                        dismissProgressDialog();
                        if (reponse.isSuccess()) {
                            showDialDialog(phones);
                        } else {
                            showToast(reponse.getMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * Each number becomes a list item titled with that number, so the click handler dials the
     * title back; the dismiss and cancel callbacks are empty.
     */
    private void showDialDialog(final List<String> phones) {
        List<ListItem> items = new ArrayList<ListItem>();
        for (String phone : phones) {
            ListItem item = new ListItem();
            item.setTitle(phone);
            items.add(item);
        }
        showListDialog("拨打电话", null, items, new LJListDialog.OnListDialogListener() {
            @Override
            public void onDismissed() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onItemClick(int position, ListItem selectedItem) {
                BradenoCommUtil.callPhone(BaseActivity.this, selectedItem.getTitle());
            }
        });
    }

    protected void onEvent(String eventId, String label) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the shared flag when any BaseActivity or BaseWebViewActivity resumes.
        if (!AppForegroundState.foreground) {
            AppForegroundState.foreground = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes this activity to RunnableManager.release on every stop, before the foreground
        // check.
        RunnableManager.release(this);
        // Clears the flag only when AppUtil.isAppOnForeground returns false, so stopping one
        // screen while the app still counts as foreground leaves it set.
        if (!AppUtil.isAppOnForeground(BaseActivity.this)) {
            AppForegroundState.foreground = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so a progress dialog left open by a pending right query
        // is closed even when back finishes the activity.
        dismissProgressDialog();
    }
}
