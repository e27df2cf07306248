package com.ixsaro.base.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixsaro.base.view.BaseView;
import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.MyProgressDialog;
import com.zaltemex.tools.JSONUtil;

/**
 * Base of the app's fragments: the same messages, progress and alert dialogs as BaseActivity,
 * shown in the host activity.
 */
public class BaseFragment extends Fragment implements BaseView {

    /** The current car as JSON, shared by the home tabs: the tab that loads the car list sets it, the smart-car tabs read it. */
    public static String Car;

    /** The value at the key (a dotted path) of a JSON text, such as a banner's editorParams; null when absent. */
    public static <T> T getObject(Class<T> type, String key, String json) {
        return new JSONUtil(json).getObject(type, key);
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(message);
    }

    @Override
    public void closeProgress() {
        closeProgressDialog();
    }

    @Override
    public void backAction(Object object) {
    }

    @Override
    public void getDetails(Object object) {
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, true);
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        if (getActivity() != null) {
            MyProgressDialog.show(getActivity(), TextUtils.isEmpty(msg) ? "加载中…" : msg, cancelable);
        }
    }

    public void closeProgressDialog() {
        MyProgressDialog.dismiss();
    }

    public void showAlertDialog(String title, String msg, String positiveText, View.OnClickListener positiveListener,
                                String negativeText, View.OnClickListener negativeListener) {
        showAlertDialog(title, msg, positiveText, positiveListener, negativeText, negativeListener, true);
    }

    /** Two buttons, or one when negativeText is empty; a null listener just closes the dialog. */
    public void showAlertDialog(String title, String msg, String positiveText, View.OnClickListener positiveListener,
                                String negativeText, View.OnClickListener negativeListener, boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        IOSAlertDialog dialog = new IOSAlertDialog(getActivity()).builder().setTitle(title).setMsg(msg)
                .setPositiveButton(positiveText, positiveListener);
        if (!TextUtils.isEmpty(negativeText)) {
            dialog.setNegativeButton(negativeText, negativeListener);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** Finishes the host activity. */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
