package com.baidu.aip.asrwakeup3.core.recog.listener;

/** Stand-in for the Baidu speech demo's IRecogListener (the demo core is not a served library): how recognition ends. */
public interface IRecogListener {

    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage);
}
