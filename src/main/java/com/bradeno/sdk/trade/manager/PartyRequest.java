/*
 * Wraps the goods-source, shipper and follow endpoints as calls that return nothing and report
 * through a handler. Each public method builds a BusinessRunnable around the caller's handler.
 * Inside doInBackground it posts a fixed path with a map from params, which always adds the
 * app_stoken token, then passes a decoded result to callback. Some methods pass only the getData()
 * payload and others the whole message, so a handler must expect the type each method names.
 * Nothing here keeps or starts the runnable after building it, so running doInBackground is left
 * to BusinessRunnable. WaybillApi reuses params for its own requests.
 */
package com.bradeno.sdk.trade.manager;

import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.logic.common.BaseMsg;
import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.model.entity.BooleanMsg;
import com.bradeno.sdk.trade.model.entity.FirstPageGoodsInfo;
import com.bradeno.sdk.trade.model.entity.GoodsInfoMsg;
import com.bradeno.sdk.trade.model.entity.PartyDetailMsg;
import com.bradeno.sdk.trade.model.entity.PartyInfoMsg;
import com.bradeno.sdk.trade.model.entity.RelationshipBeanMsg;
import com.bradeno.sdk.trade.model.entity.ReportGoodInfo;

import java.util.Map;

/**
 * 货源与货主的接口：货源详情、货主信息与货源、关注与备注、举报
 */
public class PartyRequest {

    /**
     * Relative endpoint paths handed to SdkRequest.post; each one is used by exactly one method
     * below.
     */
    private static final String GOODS_DETAIL = "driverTradeApi/goodssourcecs/selectGoodsSourceDetail";
    private static final String FEEDBACK_STATUS = "driverTradeApi/goodssourcecs/selectReportStatus";
    private static final String REPORT_GOODS = "driverTradeApi/goodssourcecs/reportGoodsSource";
    private static final String MARK_READ = "driverTradeApi/goodssourcecs/markGoodsSourceRead";
    private static final String PARTY_GOODS = "driverTradeApi/goodssourcecs/selectPartyGoodsSource";
    private static final String PARTY_DETAIL = "driverTradeApi/partycs/selectPartyDetail";
    private static final String PARTY_INFO = "driverTradeApi/partycs/selectPartyInfo";
    private static final String ADD_FOCUS = "driverTradeApi/relationshipcs/addRelationship";
    private static final String CANCEL_FOCUS = "driverTradeApi/relationshipcs/deleteRelationship";
    private static final String UPDATE_REMARK = "driverTradeApi/relationshipcs/updateRemark";

    private static PartyRequest instance = new PartyRequest();

    public static PartyRequest getInstance() {
        return instance;
    }

    /**
     * Builds the map from alternating key and value arguments through SdkRequest.params, then puts
     * the session token under app_stoken, so an app_stoken pair from the caller is overwritten.
     * With no arguments, the token is the only entry this method adds, which is how reportGood and
     * WaybillApi's state and proof calls use it.
     */
    public static Map<String, String> params(String... keyValues) {
        Map<String, String> map = SdkRequest.params(keyValues);
        map.put("app_stoken", BradenoCommUtil.getToken());
        return map;
    }

    /**
     * 货源详情，回调 GoodsInfo
     */
    public void requestGoodsDetail(final String goodsSourceId, final String onlyCode, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The whole GoodsInfoMsg is parsed, but only its getData() payload reaches the
                // handler; the message wrapper is dropped.
                callback(SdkRequest.post(GOODS_DETAIL, params("goodssourceid", goodsSourceId, "onlycode", onlyCode),
                        GoodsInfoMsg.class).getData());
            }
        };
    }

    /**
     * 货主认证与信用，回调 PartyDetail
     */
    public void requestPartyDetail(final String partyId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // As with the goods detail, only the PartyDetailMsg payload goes to callback.
                callback(SdkRequest.post(PARTY_DETAIL, params("partyid", partyId), PartyDetailMsg.class).getData());
            }
        };
    }

    /**
     * 是否已举报过该货源，回调 Boolean
     */
    public void requestFeedbackStatus(final String goodsSourceId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // isData() returns a primitive boolean, so the handler receives a boxed Boolean; a
                // data field never set stays false by Java's default.
                callback(SdkRequest.post(FEEDBACK_STATUS, params("goodssourceid", goodsSourceId), BooleanMsg.class).isData());
            }
        };
    }

    /**
     * 举报货源，回调 BooleanMsg
     */
    public void reportGood(final ReportGoodInfo report, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The report goes through SdkRequest.fields together with a token-only params map
                // to form the request. Unlike requestFeedbackStatus, the whole BooleanMsg is
                // passed on, not its boolean.
                callback(SdkRequest.post(REPORT_GOODS, SdkRequest.fields(report, params()), BooleanMsg.class));
            }
        };
    }

    /**
     * 标记货源已看过，不关心结果
     */
    public void markRead(final String goodsSourceId) {
        // Built without a handler and with no callback, so the post's result is discarded and
        // nothing here reports it to the caller.
        new BusinessRunnable() {
            @Override
            public void doInBackground() throws BusinessException {
                SdkRequest.post(MARK_READ, params("goodssourceid", goodsSourceId));
            }
        };
    }

    /**
     * 货主信息，回调 PartyInfo
     */
    public void queryPartyInfo(final String partyId, final String operatorId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                callback(SdkRequest.post(PARTY_INFO, params("partyid", partyId, "operatorid", operatorId),
                        PartyInfoMsg.class).getData());
            }
        };
    }

    /**
     * 货主发布中的货源（每页 10 条），回调 FirstPageGoodsInfo
     */
    public void queryGoodsList(final String partyId, final String offset, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // offset is sent as skipcount with pagesize fixed at "10". The whole
                // FirstPageGoodsInfo reaches the handler, not just its list.
                callback(SdkRequest.post(PARTY_GOODS, params("partyid", partyId, "skipcount", offset, "pagesize", "10"),
                        FirstPageGoodsInfo.class));
            }
        };
    }

    /**
     * 关注货主，回调 RelationshipBean
     */
    public void addFocus(final String partyId, final String operatorId, final String focusSource, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The shipper goes as topartyid and the operator as tooperatorid. The returned
                // RelationshipBean carries a relationshipid, the kind of id that cancelFocus and
                // updateRemark take.
                callback(SdkRequest.post(ADD_FOCUS, params("topartyid", partyId, "tooperatorid", operatorId,
                        "source", focusSource), RelationshipBeanMsg.class).getData());
            }
        };
    }

    /**
     * Removes a follow by relationship id and passes the whole BaseMsg to the handler rather than
     * a payload.
     */
    public void cancelFocus(final String relationshipId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                callback(SdkRequest.post(CANCEL_FOCUS, params("relationshipid", relationshipId), BaseMsg.class));
            }
        };
    }

    /**
     * Sends relationshipid and remark; the handler gets the whole BaseMsg, so it must read success
     * from the message.
     */
    public void updateRemark(final String relationshipId, final String remark, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                callback(SdkRequest.post(UPDATE_REMARK, params("relationshipid", relationshipId, "remark", remark),
                        BaseMsg.class));
            }
        };
    }
}
