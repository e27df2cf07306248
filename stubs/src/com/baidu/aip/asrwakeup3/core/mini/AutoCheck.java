package com.baidu.aip.asrwakeup3.core.mini;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 * Stand-in for the Baidu speech demo's AutoCheck (the demo core is not a served library): the
 * check finds no speech service and tells the handler (what 100, obj this check).
 */
public class AutoCheck {

    private final Handler handler;

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        handler.sendMessage(Message.obtain(handler, 100, this));
    }

    public String obtainErrorMessage() {
        return "语音识别服务不可用";
    }
}
