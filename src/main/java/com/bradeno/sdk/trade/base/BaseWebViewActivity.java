/*
 * Web-view base activity with the same dialog, toast and foreground-flag handling as BaseActivity
 * but without the right-checked navigation, plus a JavaScript bridge. A subclass calls setWebView,
 * which first passes the url and padding to the superclass setWebView. It then builds a
 * WebJsBridge from this activity's handler, its web view, the deprecated progress dialog, the url
 * and the title bar, and registers it under the name "tf56". Activity results are forwarded only
 * while the activity is not finishing.
 */
package com.bradeno.sdk.trade.base;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.RunnableManager;
import com.bradeno.sdk.trade.state.AppForegroundState;
import com.bradeno.sdk.trade.base.web.WebJsBridge;
import com.bradeno.view.LJH5TitleBar;
import com.bradeno.view.LJProgressDialog;

public class BaseWebViewActivity extends com.bradeno.baselib.ui.BaseWebViewActivity {
    /**
     * webview JS桥接方法提供者
     */
    protected WebJsBridge webJsReceiver;
    /**
     * 加载中对话框
     */
    @Deprecated
    protected LJProgressDialog processDlgAction = new LJProgressDialog();

    /**
     * Kept apart from processDlgAction: the show and dismiss methods below drive this helper,
     * while the bridge receives processDlgAction.
     */
    private ActivityDialogHelper mActivityHelper = new ActivityDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    @Override
    protected void onResume() {
        super.onResume();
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
        RunnableManager.release(this);
        // The same stop handling as BaseActivity: release runnables for this activity, then clear
        // the shared flag only when AppUtil reports the app is not on the foreground.
        if (!AppUtil.isAppOnForeground(BaseWebViewActivity.this)) {
            AppForegroundState.foreground = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * webJsReceiver stays null until this runs. The superclass call comes first, and the bridge
     * then reads mHandler and webView. Page script reaches the bridge as the object named tf56.
     */
    public void setWebView(String url, LJH5TitleBar titleBar, int padding_iOS) {
        super.setWebView(url, padding_iOS);
        webJsReceiver = new WebJsBridge(this, this.mHandler, this.webView, this.processDlgAction, url, titleBar);
        webView.addJavascriptInterface(webJsReceiver, "tf56");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Drops results that arrive while the activity is finishing, so the superclass handling
        // never runs on a closing screen.
        if (!this.isFinishing()) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
