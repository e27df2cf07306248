package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the Baidu speech demo's MessageStatusRecogListener (the demo core is not a served
 * library): passes how recognition ended to the handler as a message (what STATUS_FINISHED,
 * arg1 the error code, obj the text).
 */
public class MessageStatusRecogListener implements IRecogListener {

    public static final int STATUS_FINISHED = 6;
    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage) {
        if (handler != null) {
            Message msg = Message.obtain(handler, STATUS_FINISHED, errorCode, subErrorCode,
                    "识别错误, 错误码：" + errorCode + " ," + subErrorCode + " ; " + descMessage);
            handler.sendMessage(msg);
        }
    }
}
