/*
 * Adapts WebCallbackListener calls to two overridable hooks. A successful response goes to onData
 * with its request code, while the status-code onData and onFailure both go to onFailed. The
 * implicit super() call still submits this object to the shared pool, where its empty
 * doInBackground returns at once; the constructor then sets the handler and registers the task
 * with RunnableManager.
 */
package com.bradeno.logic.common;

import com.bradeno.net.listener.WebCallbackListener;

import okhttp3.Headers;

public class HandlerCallback extends BusinessRunnable implements WebCallbackListener<String> {

    public HandlerCallback(BusinessHandler handler) {
        mHandler = handler;
        if (handler != null) {
            RunnableManager.add(handler.getmContext(), this);
        }
    }


    public void doInBackground() throws BusinessException {

    }

    @Override
    public void onSuccess(int requestCode, int statusCode, String response, Headers headers) {
        onData(requestCode, response);
    }


    /**
     * This overload reports a failure: the status code is dropped and the text becomes the
     * exception message.
     */
    @Override
    public void onData(int i, int i1, String s) {
        onFailed(i, new Exception(s));
    }

    @Override
    public void onFailure(int i, Exception e) {
        onFailed(i, e);
    }

    public void onData(int requestCode, String strResponse) {
    }

    public void onFailed(int requestCode, Exception exception) {
    }

}
