/*
 * Callback contract for call lifecycle events: a call starting, its record being saved with an id,
 * and connectivity changes.
 */
package com.bradeno.sdk.trade.listener;

/**
 * 通话过程的事件
 */
public interface CallEventListener {

    void onCallStart(String callerId, String phone, String sourceId, String name, String extra);

    /** 通话已记录，callId 为通话记录号 */
    void onCallRecorded(int type, String phone, String partyId, String callId, String callStatus, String extra);

    void onNetworkChanged(boolean connected);
}
