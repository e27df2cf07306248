/*
 * Wraps the waybill endpoints in the same pattern as PartyRequest: state lists and counts, detail,
 * cancel, confirm loading, electronic proofs and complaints. Each method builds a BusinessRunnable
 * around the handler and posts with a token-carrying map from PartyRequest.params. It then hands a
 * result to callback. Some methods pass a parsed message's getData() payload and some the whole
 * message. Cancel, the proof submissions and the complaint submit and cancel pass a single string
 * field read from an untyped response. The three proof submissions share proofRequest and differ
 * only in path. The singleton holds no mutable state.
 */
package com.bradeno.sdk.trade.manager;

import com.bradeno.logic.common.BaseMsg;
import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.model.entity.ComplaintDetailEntityMsg;
import com.bradeno.sdk.trade.model.entity.ElctronicProofInfo;
import com.bradeno.sdk.trade.model.entity.ElctronicProofMsg;
import com.bradeno.sdk.trade.model.entity.WayBillInfoList;
import com.bradeno.sdk.trade.model.entity.WayBillStateEntity;
import com.bradeno.sdk.trade.model.entity.WaybillDetailEntityObj;

/**
 * 运单的接口：列表、详情、取消、确认装货、电子凭证、投诉
 */
public class WaybillApi {

    /** 运单状态，对应列表接口 select{状态}TradeList */
    public static final String STATE_ALL = "All";
    /**
     * Each STATE_* value is spliced between "select" and "TradeList" by queryWaybillList, so
     * changing one changes the endpoint it reaches.
     */
    public static final String STATE_WAIT_PAY = "WaitPay";
    public static final String STATE_WAIT_LOAD = "WaitLoad";
    public static final String STATE_WAIT_UNLOAD = "WaitUnload";
    public static final String STATE_WAIT_RECEIVE = "WaitReceive";
    private static final String STATE_COUNT = "driverTradeApi/tradecs/selectTradeStateCount";
    private static final String DETAIL = "driverTradeApi/tradecs/selectTradeDetail";
    private static final String CANCEL = "driverTradeApi/tradecs/cancelTrade";
    private static final String CONFIRM_LOADING = "driverTradeApi/tradecs/confirmLoading";
    private static final String PROOF = "driverTradeApi/tradecertificatecs/selectTradeCertificate";
    private static final String PROOF_UPLOAD = "driverTradeApi/tradecertificatecs/insertTradeCertificate";
    private static final String PROOF_UPDATE = "driverTradeApi/tradecertificatecs/updateTradeCertificate";
    private static final String PROOF_CONFIRM = "driverTradeApi/tradecertificatecs/confirmTradeCertificate";
    private static final String COMPLAINT = "driverTradeApi/complaintcs/insertComplaint";
    private static final String COMPLAINT_DETAIL = "driverTradeApi/complaintcs/selectComplaintDetail";
    private static final String COMPLAINT_CANCEL = "driverTradeApi/complaintcs/cancelComplaint";

    private static WaybillApi instance = new WaybillApi();

    public static WaybillApi getInstance() {
        return instance;
    }

    /**
     * 某一状态（STATE_*）的运单，每页 10 条，回调 WayBillInfoList
     */
    public void queryWaybillList(final String state, final int offset, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The path is built from state, so STATE_WAIT_PAY yields
                // driverTradeApi/tradecs/selectWaitPayTradeList; any other string is used
                // unchecked. offset goes as skipcount through String.valueOf with pagesize fixed
                // at "10", and the whole WayBillInfoList reaches the handler.
                callback(SdkRequest.post("driverTradeApi/tradecs/select" + state + "TradeList",
                        PartyRequest.params("skipcount", String.valueOf(offset),
                        "pagesize", "10"), WayBillInfoList.class));
            }
        };
    }

    /**
     * 各状态的运单数，回调 WayBillState
     */
    public void queryWaybillState(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Sends only the token and passes the getData() result of WayBillStateEntity to
                // callback.
                callback(SdkRequest.post(STATE_COUNT, PartyRequest.params(), WayBillStateEntity.class).getData());
            }
        };
    }

    /**
     * 运单详情，回调 WaybillDetailEntity
     */
    public void getWaybillDetail(final String tradeId, final String tradeNumber, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Both tradeid and tradenumber are sent; the handler receives the getData()
                // payload of WaybillDetailEntityObj.
                callback(SdkRequest.post(DETAIL, PartyRequest.params("tradeid", tradeId, "tradenumber", tradeNumber),
                        WaybillDetailEntityObj.class).getData());
            }
        };
    }

    /**
     * 取消运单，成功时回调 "success"
     */
    public void cancelWaybill(final String tradeId, final String tradeNumber, final String lng, final String lat,
            BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Longitude and latitude travel as strings next to the trade ids. Here post is
                // called without a class, and the callback gets only the response's result field
                // as a string.
                callback(SdkRequest.post(CANCEL, PartyRequest.params("tradeid", tradeId, "tradenumber", tradeNumber,
                        "longitude", lng, "latitude", lat)).optString("result"));
            }
        };
    }

    /**
     * 确认装货，回调 BaseMsg
     */
    public void confirmLoading(final String tradeId, final String tradeNumber, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The whole BaseMsg reaches the handler, so callers read success from the message
                // itself.
                callback(SdkRequest.post(CONFIRM_LOADING, PartyRequest.params("tradeid", tradeId, "tradenumber", tradeNumber),
                        BaseMsg.class));
            }
        };
    }

    /**
     * 运单的电子凭证，回调 ElctronicProofInfo
     */
    public void fetchProof(final String tradeId, final String tradeNumber, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Only the getData() payload of the ElctronicProofMsg reaches the handler.
                callback(SdkRequest.post(PROOF, PartyRequest.params("tradeid", tradeId, "tradenumber", tradeNumber),
                        ElctronicProofMsg.class).getData());
            }
        };
    }

    /**
     * uploadProof, updateProof and confirmProof differ only in the path they give proofRequest, so
     * each hands the handler the response's msg string.
     */
    public void uploadProof(ElctronicProofInfo proof, BusinessHandler handler) {
        proofRequest(PROOF_UPLOAD, proof, handler);
    }

    public void updateProof(ElctronicProofInfo proof, BusinessHandler handler) {
        proofRequest(PROOF_UPDATE, proof, handler);
    }

    public void confirmProof(ElctronicProofInfo proof, BusinessHandler handler) {
        proofRequest(PROOF_CONFIRM, proof, handler);
    }

    /**
     * 提交电子凭证，回调服务端的提示文字
     */
    private void proofRequest(final String path, final ElctronicProofInfo proof, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The proof goes through SdkRequest.fields with a token-only params map to form
                // the request. Post is called without a class and only the msg field is passed on,
                // so handlers get text, not a status object.
                callback(SdkRequest.post(path, SdkRequest.fields(proof, PartyRequest.params())).optString("msg"));
            }
        };
    }

    /**
     * 投诉运单，回调服务端的提示文字
     */
    public void submitComplaint(final String tradeNumber, final String partyId, final String role, final String content,
            final String score, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Maps each argument to its server key, with partyId sent as respondentpartyid and
                // score sent as a string. Only the msg field of the reply reaches the handler.
                callback(SdkRequest.post(COMPLAINT, PartyRequest.params("tradenumber", tradeNumber, "respondentpartyid",
                        partyId, "complaintrole", role, "complaintcontent", content, "complaintscore", score))
                        .optString("msg"));
            }
        };
    }

    /**
     * 运单的投诉，回调 ComplaintDetailEntity
     */
    public void queryComplaint(final String tradeNumber, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Looked up by trade number alone; the handler gets the getData() payload of
                // ComplaintDetailEntityMsg.
                callback(SdkRequest.post(COMPLAINT_DETAIL, PartyRequest.params("tradenumber", tradeNumber),
                        ComplaintDetailEntityMsg.class).getData());
            }
        };
    }

    public void cancelComplaint(final String complaintNumber, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Takes a complaint number, sent under orderdatacomplaintnumber, rather than the
                // trade number that submitComplaint and queryComplaint use; the handler gets only
                // the msg text.
                callback(SdkRequest.post(COMPLAINT_CANCEL, PartyRequest.params("orderdatacomplaintnumber", complaintNumber))
                        .optString("msg"));
            }
        };
    }
}
