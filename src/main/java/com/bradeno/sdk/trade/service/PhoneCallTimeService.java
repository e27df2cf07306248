/*
 * Records a call's duration, taken from the Intent that starts this service, against the callee
 * number and goods source id that CallManager currently holds, then marks the call handled and
 * reports an event. IntentService runs each Intent on its own worker thread, one at a time.
 */
package com.bradeno.sdk.trade.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bradeno.authlib.RightCode;
import com.bradeno.sdk.trade.manager.EventReporter;
import com.bradeno.sdk.trade.manager.CallManager;

public class PhoneCallTimeService extends IntentService {
    private final static String TAG = PhoneCallTimeService.class.getSimpleName();

    public PhoneCallTimeService() {
        super(TAG);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        handleCallTime(intent);
    }

    /**
     * 处理本次通话时长
     */
    private void handleCallTime(Intent intent) {
        if (intent != null) {
            // The number and goods source id come from CallManager's current call info, not from
            // the Intent, so they describe whatever call CallManager last stored.
            String phoneNumber = CallManager.getInstance().getCallInfo().getToMobilenumber();
            String goodsSourceId = CallManager.getInstance().getCallInfo().getGoodsSourceid();
            // The "calltime" extra falls back to 0 when it is absent, so a duration of 0 is still
            // recorded for a known number.
            long callDuration = intent.getLongExtra("calltime", 0);

            // With no callee number nothing is recorded, marked or reported, and the call stays
            // unhandled in CallManager.
            if (!TextUtils.isEmpty(phoneNumber)) {
                CallManager.getInstance().recordCallTime(getApplicationContext(), phoneNumber, goodsSourceId, callDuration);
                CallManager.getInstance().setCallHandled(true);
                EventReporter.getInstance().report(RightCode.GOODS_BODADIANHUA);
            }
        }
    }
}
