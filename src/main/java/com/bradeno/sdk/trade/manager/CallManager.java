/*
 * Tracks the current call to a cargo owner and mirrors it to the server as a call record; it also
 * holds an electronic proof object for a payment flow. startCall replaces the current record and
 * inserts it in the background. Because the server's record id arrives later, any status update
 * requested before then is parked in pendingRecord and pendingStatus and sent once the insert
 * returns. The insert's completion and update synchronize on this instance, so a parked update is
 * handed off exactly once. prepareCall must come before the insert runs, because the insert reads
 * onlyCode when it builds its request.
 */
package com.bradeno.sdk.trade.manager;

import android.content.Context;

import com.bradeno.logic.common.BaseMsg;
import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.model.entity.CallHistoryInfoList;
import com.bradeno.sdk.trade.model.entity.CallRecord;
import com.bradeno.sdk.trade.model.entity.CallRecordBean;
import com.bradeno.sdk.trade.model.entity.ElctronicProofInfo;

/**
 * 与货主通话的记录（当前一次通话，保存到服务端作为通话记录），以及付费流程中暂存的电子凭证
 */
public class CallManager {

    private static final String INSERT = "driverTradeApi/callrecordcs/insertCallRecord";
    private static final String UPDATE = "driverTradeApi/callrecordcs/updateCallRecord";
    private static final String HISTORY = "driverTradeApi/callrecordcs/selectCallHistory";
    private static final String CLEAR = "driverTradeApi/callrecordcs/deleteCallHistory";

    private static CallManager instance = new CallManager();

    /**
     * Starts as an empty record, so getCallInfo and the update methods have an object before any
     * call is started.
     */
    private CallRecord callInfo = new CallRecord();
    /**
     * Set by prepareCall and read by the insert when its request is built, so it applies to
     * whichever call is inserted next.
     */
    private String onlyCode;
    private String dialedPhone;
    /**
     * Reset to false by each startCall; only setCallHandled changes it otherwise.
     */
    private boolean callHandled;
    private ElctronicProofInfo proofInfo;
    /** 通话记录号返回前待提交的更新 */
    private CallRecord pendingRecord;
    /**
     * Only one update can be parked. A second update before the id returns overwrites both fields,
     * so dialed followed by finished leaves only finished to send.
     */
    private String pendingStatus;

    public static CallManager getInstance() {
        return instance;
    }

    /**
     * 开始与货主通话：记下这次通话并保存，服务端返回通话记录号
     */
    public void startCall(String partyId, String phone, String goodsSourceId, String name, String functionCode,
            String role, String tradeId) {
        // Each call gets a fresh record, so an insert still in flight for the previous call writes
        // its id into that call's own object, not the new one.
        final CallRecord record = new CallRecord();
        record.setToPartyid(partyId);
        record.setToMobilenumber(phone);
        record.setGoodsSourceid(goodsSourceId);
        record.setToRealname(name);
        record.setFunctioncode(functionCode);
        record.setToRole(role);
        record.setTradeid(tradeId);
        // Becomes the current call at once, before the server answers, so updates made in the
        // meantime are parked until the id arrives.
        callInfo = record;
        // Each new call starts as not handled.
        callHandled = false;
        // No handler is given, so no caller is told the outcome of the insert.
        new BusinessRunnable() {
            @Override
            public void doInBackground() throws BusinessException {
                // onlyCode is read here inside doInBackground, so the request uses whatever the
                // field holds at that moment.
                CallRecordBean bean = SdkRequest.post(INSERT, SdkRequest.fields(record, PartyRequest.params("onlycode", onlyCode)),
                        CallRecordBean.class);
                String status = null;
                // Setting the id and claiming the parked update use the same lock as update. An
                // update therefore either sees the id and posts itself, or parks and is picked up
                // here, never both and never neither.
                synchronized (CallManager.this) {
                    record.setCallRecordid(bean.getData());
                    // Identity check: a parked update that belongs to another record, such as a
                    // newer call, is left for that record's own insert.
                    if (pendingRecord == record) {
                        status = pendingStatus;
                        pendingRecord = null;
                        pendingStatus = null;
                    }
                }
                // Sent outside the lock; update now finds the id set and posts directly.
                if (status != null) {
                    update(record, status);
                }
            }
        };
    }

    /**
     * Alias of startCall.
     */
    public void recordCall(String partyId, String phone, String goodsSourceId, String name, String functionCode,
            String role, String tradeId) {
        startCall(partyId, phone, goodsSourceId, name, functionCode, role, tradeId);
    }

    /**
     * Alias of startCall.
     */
    public void saveCallRecord(String partyId, String phone, String goodsSourceId, String name, String functionCode,
            String role, String tradeId) {
        startCall(partyId, phone, goodsSourceId, name, functionCode, role, tradeId);
    }

    /** 当前这次通话 */
    public CallRecord getCallInfo() {
        return callInfo;
    }

    /**
     * Must run before the insert builds its request for the code to be included.
     */
    public void prepareCall(String onlyCode) {
        this.onlyCode = onlyCode;
    }

    /**
     * Setting the id directly means later updates on the current record post at once instead of
     * being parked.
     */
    public void setCallRecord(String callRecordId) {
        callInfo.setCallRecordid(callRecordId);
    }

    public void setDialedPhone(String phone) {
        dialedPhone = phone;
    }

    public void setCallHandled(boolean handled) {
        callHandled = handled;
    }

    /**
     * 电话已拨出：更新当前通话记录
     */
    public void updateCallRecord(String key) {
        // Sends status dialed for whichever record is current at this moment.
        update(callInfo, "dialed");
    }

    /**
     * 通话结束后记录通话结果
     */
    public void recordCallResult(String goodsSourceId) {
        // Sends status finished together with the talk time the current record already holds.
        update(callInfo, "finished");
    }

    /**
     * 记录通话时长（秒）
     */
    public void recordCallTime(Context context, String phone, String goodsSourceId, long duration) {
        // The duration is stored on the record as decimal text before the update, so it goes out
        // as talktime; for example, 95 becomes "95".
        callInfo.setTalkTime(String.valueOf(duration));
        update(callInfo, "finished");
    }

    private void update(final CallRecord record, final String status) {
        synchronized (this) {
            // No id yet means the insert has not returned, so this update is remembered instead of
            // being sent without a callrecordid.
            if (record.getCallRecordid() == null) {
                pendingRecord = record;
                pendingStatus = status;
                return;
            }
        }
        // No handler is given, so no caller receives the result of the update.
        new BusinessRunnable() {
            @Override
            public void doInBackground() throws BusinessException {
                SdkRequest.post(UPDATE, PartyRequest.params("callrecordid", record.getCallRecordid(),
                        "talktime", record.getTalkTime(), "status", status));
            }
        };
    }

    /**
     * 通话记录（每页 10 条），回调 CallHistoryInfoList
     */
    public void queryCallHistory(final int offset, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // offset is the number of records to skip, with the page size fixed at 10; for
                // example, offset 20 fetches the third page.
                callback(SdkRequest.post(HISTORY, PartyRequest.params("skipcount", String.valueOf(offset), "pagesize", "10"),
                        CallHistoryInfoList.class));
            }
        };
    }

    public void clearCallHistory(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Sends only the base parameters, and the plain BaseMsg reply goes to the handler.
                callback(SdkRequest.post(CLEAR, PartyRequest.params(), BaseMsg.class));
            }
        };
    }

    /** 付费流程中暂存的电子凭证 */
    public ElctronicProofInfo getProofInfo() {
        return proofInfo;
    }

    /**
     * Replaces any proof held from earlier; the same field is read by getProofInfo.
     */
    public void setProofInfo(ElctronicProofInfo info) {
        proofInfo = info;
    }

    /**
     * Same effect as setProofInfo.
     */
    public void setElctronicProofInfo(ElctronicProofInfo info) {
        proofInfo = info;
    }
}
