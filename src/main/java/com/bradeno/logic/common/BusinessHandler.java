/*
 * Delivers results from background work to callbacks on the thread whose Looper backs sHandler,
 * which is the thread that builds this object, since the Handler is created without an explicit
 * Looper. Each message carries one of three codes: WHAT_SUCCESS passes obj to onSuccess,
 * WHAT_EXCEPTION passes arg1 and obj's text to onException, and WHAT_PROGRESS passes arg1 to
 * onProgress. Before dispatch, messages are dropped when the stored context is a finishing
 * Activity or a support Fragment that is no longer added. Subclasses must supply onSuccess and
 * onException; onProgress does nothing unless overridden.
 */
package com.bradeno.logic.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

/**
 * 事件处理基类
 */
public abstract class BusinessHandler {

    protected Handler sHandler;
    public static final int WHAT_SUCCESS = 1000;
    public static final int WHAT_EXCEPTION = WHAT_SUCCESS + 1;
    public static final int WHAT_PROGRESS = WHAT_SUCCESS + 2;
    private Object mContext;

    public BusinessHandler(Object context) {
        sHandler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                // Returning true marks the message as handled, so no callback runs for an Activity
                // that is finishing.
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                    return true; //activity 已经被回收
                }
                // Only support-library Fragments are matched here; any other context type skips
                // both checks and is always dispatched.
                if (mContext instanceof Fragment && !((Fragment) mContext).isAdded()) {
                    return true; //fragment 已经被回收
                }
                // Any other what value is consumed without calling anything.
                switch (msg.what) {
                    case WHAT_SUCCESS:
                        onSuccess(msg.obj);
                        break;
                    case WHAT_EXCEPTION:
                        // A null obj becomes an empty string, so onException never receives null
                        // text from a message.
                        onException(msg.arg1, msg.obj != null ? msg.obj.toString() : "");
                        break;
                    case WHAT_PROGRESS:
                        onProgress(msg.arg1);
                        break;
                }
                return true;
            }
        });
        // Assigning this after building the Handler works because the callback reads mContext only
        // when a message is handled.
        mContext = context;
    }

    public abstract void onException(int errorCode, String errorStr);

    public void onProgress(int progress) {
    }

    public abstract void onSuccess(Object response);

    public void postDelayed(Runnable runnable, long timeToDelay) {
        sHandler.postDelayed(runnable, timeToDelay);
    }

    public Message obtainMessage(int what) {
        return sHandler.obtainMessage(what);
    }

    public Message obtainMessage(int what, Object obj) {
        return sHandler.obtainMessage(what, obj);
    }

    public Message obtainMessage(int what, int arg1, int arg2) {
        return sHandler.obtainMessage(what, arg1, arg2);
    }

    public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return sHandler.obtainMessage(what, arg1, arg2, obj);
    }

    public void sendEmptyMessage(int what) {
        sHandler.sendEmptyMessage(what);
    }

    public Object getmContext() {
        return mContext;
    }
}
