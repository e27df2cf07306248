/*
 * Singleton that reports one used right by its code, calling AuthRight's update with 0, the code
 * and null; it keeps no state.
 */
package com.bradeno.sdk.trade.manager;

import com.bradeno.authlib.AuthRight;

/**
 * 已使用的权限上报（如拨打货主电话后扣减次数）
 */
public class EventReporter {

    private static EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(String rightCode) {
        AuthRight.getInstance().update(0, rightCode, null);
    }
}
