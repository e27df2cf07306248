/*
 * Drives a button's label from an Android CountDownTimer: each tick shows the whole seconds left,
 * and when the timer finishes it restores the retry text and passes true to the callback.
 */
package com.bradeno.sdk.party.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码按钮倒计时：计时中按钮显示剩余秒数，结束后恢复文字并回调
 */
public class CountDownButtonTimer extends CountDownTimer {

    public interface FinishCallback {
        void onFinish(boolean isEnable);
    }

    private Button button;
    private FinishCallback callback;

    public CountDownButtonTimer(long millisInFuture, long countDownInterval, Button button, FinishCallback callback) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction; for example, 59500 ms left shows 59.
        button.setText((millisUntilFinished / 1000) + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        if (callback != null) {
            callback.onFinish(true);
        }
    }
}
