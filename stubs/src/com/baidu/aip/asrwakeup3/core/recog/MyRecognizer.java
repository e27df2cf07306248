package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

import java.util.Map;

/**
 * Stand-in for the Baidu speech demo's MyRecognizer (the demo core and Baidu's speech service are
 * not to be had): each start ends, on the main thread, in the error a phone without the speech
 * service gets; stop, cancel and release have nothing to end.
 */
public class MyRecognizer {

    /** The speech service's "no network" error. */
    public static final int ERROR_NETWORK = 2;
    private final IRecogListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MyRecognizer(Context context, IRecogListener listener) {
        this.listener = listener;
    }

    public void start(Map<String, Object> params) {
        main.post(() -> listener.onAsrFinishError(ERROR_NETWORK, 0, "语音识别服务不可用"));
    }

    public void stop() {
    }

    public void cancel() {
        main.removeCallbacksAndMessages(null);
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
    }
}
