package com.bradeno.logic.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 业务处理
 */
public abstract class BusinessRunnable implements Runnable {

    /**
     * One cached pool is shared by every task, so tasks run on reused or new threads without a
     * fixed limit.
     */
    private static ExecutorService mExecutor = Executors.newCachedThreadPool();

    protected BusinessHandler mHandler;

    public BusinessRunnable(BusinessHandler handler) {
        mHandler = handler;
        // Submitting here means run may start on a pool thread before a subclass constructor
        // finishes, and before the task is registered with RunnableManager.
        mExecutor.submit(this);
        if (handler != null) {
            RunnableManager.add(handler.getmContext(), this);
        }
    }

    /**
     * Without a handler, every callback is ignored unless a subclass sets mHandler itself.
     */
    public BusinessRunnable() {
        mExecutor.submit(this);

    }

    public void run() {
        try {
            doInBackground();
        } catch (BusinessException e) {
            if (mHandler != null) {
                mHandler.sHandler.obtainMessage(BusinessHandler.WHAT_EXCEPTION, e.getErrorCode(), 0
                        , e.getErrorStr()).sendToTarget();
            }
        } catch (RuntimeException e) {
            // Runtime failures lose their detail: the message has code 0 and no object, which
            // BusinessHandler turns into an empty string.
            callbackException();
        }
    }

    public void callback() {
        callback(BusinessHandler.WHAT_SUCCESS, 0, 0, null);
    }

    public void callback(Object response) {
        callback(BusinessHandler.WHAT_SUCCESS, 0, 0, response);
    }

    public void callback(int arg1, int arg2) {
        callback(BusinessHandler.WHAT_SUCCESS, arg1, arg2, null);
    }

    /**
     * All callback variants end here, and after close sets mHandler to null they send nothing.
     */
    public void callback(int what, int arg1, int arg2, Object obj) {
        if (mHandler != null) {
            mHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
        }
    }

    public void callbackProgress(int arg1) {
        callback(BusinessHandler.WHAT_PROGRESS, arg1, 0, null);
    }

    public void callbackException() {
        callback(BusinessHandler.WHAT_EXCEPTION, 0, 0, null);
    }

    public void callbackException(Object response) {
        callback(BusinessHandler.WHAT_EXCEPTION, 0, 0, response);
    }

    public abstract void doInBackground() throws BusinessException;

    public void close() {
        mHandler = null;
    }

    public Object getContext() {
        if (mHandler != null) {
            return mHandler.getmContext();
        }
        return null;
    }
}
