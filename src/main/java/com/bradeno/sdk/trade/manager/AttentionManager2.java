/*
 * Groups the driver-side endpoints for finding and paying for loads: goods on followed routes and
 * nearby, usable vouchers, guarantee plans, order creation, payment parameters and result, and
 * publishing an empty truck. It also gives thin access to locally saved strings through
 * SaveDataGlobal. Every network method follows one shape: build a parameter map, sometimes merged
 * with an entity's fields through SdkRequest.fields, then post it inside a BusinessRunnable's
 * doInBackground. The result goes to the caller's BusinessHandler through callback. Some methods
 * pass the whole parsed message and others pass only its getData(), so check each method before
 * changing what a handler expects.
 */
package com.bradeno.sdk.trade.manager;

import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.model.entity.AttentionInfo;
import com.bradeno.sdk.trade.model.entity.ConsumeListInfo;
import com.bradeno.sdk.trade.model.entity.EmptyCarInfo;
import com.bradeno.sdk.trade.model.entity.FirstPageGoodsInfo;
import com.bradeno.sdk.trade.model.entity.GuaranteeListInfo;
import com.bradeno.sdk.trade.model.entity.PayEntityHolder;
import com.bradeno.sdk.trade.model.entity.PayParamsHolder;
import com.bradeno.sdk.trade.model.entity.TradeUserInfo;
import com.bradeno.sdk.trade.model.entity.VoucherEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 找货与交易的接口：路线与周边货源、消费券、保障套餐、下单与支付、发布空车
 */
public class AttentionManager2 {

    private static final String ATTENTION_GOODS = "driverTradeApi/goodssourcecs/selectAttentionLineGoodsSource";
    private static final String NEARBY_GOODS = "driverTradeApi/goodssourcecs/selectNearbyGoodsSource";
    private static final String VOUCHERS = "driverTradeApi/vouchercs/selectUsableVouchers";
    private static final String GUARANTEES = "driverTradeApi/guaranteecs/selectGuaranteeConfig";
    private static final String UPDATE_GUARANTEE = "driverTradeApi/guaranteecs/updateGuaranteeFee";
    private static final String PAY_PARAMS = "driverTradeApi/tradecs/selectPayParams";
    private static final String UPDATE_PAY_INFO = "driverTradeApi/tradecs/updateTradeAmount";
    private static final String CREATE_ORDER = "driverTradeApi/tradecs/createTrade";
    private static final String PAY_RESULT = "driverTradeApi/tradecs/selectPayResult";
    private static final String PUBLISH_EMPTY_CAR = "driverTradeApi/emptycarcs/publishEmptyCar";

    /**
     * Shared instance created at class load; the manager keeps no other fields.
     */
    private static AttentionManager2 instance = new AttentionManager2();

    public static AttentionManager2 getInstance() {
        return instance;
    }

    /** 本地保存的值（如发布空车的上次地址） */
    public String getString(String key) {
        // A missing key yields the default "" rather than null. Values such as the comma-separated
        // end places can then be split or compared directly.
        return SaveDataGlobal.getString(key, "");
    }

    public void putString(String key, String value) {
        // Writes to the same SaveDataGlobal store that getString reads.
        SaveDataGlobal.putString(key, value);
    }

    /**
     * 关注路线上的货源（每页 10 条），publishedAfter 为跳过的条数，回调 FirstPageGoodsInfo
     */
    public void queryAttentionGoods(final AttentionInfo line, final String publishedAfter, final TradeUserInfo user,
            BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // publishedAfter is sent as skipcount, the number of items to skip; for example,
                // the third page of 10 would pass "20". The line's fields are merged here, and the
                // user's fields are added on the next line.
                Map<String, String> params = SdkRequest.fields(line, PartyRequest.params("skipcount", publishedAfter));
                callback(SdkRequest.post(ATTENTION_GOODS, SdkRequest.fields(user, params), FirstPageGoodsInfo.class));
            }
        };
    }

    /**
     * 出发地周边的货源（每页 10 条），回调 FirstPageGoodsInfo
     */
    public void queryNearbyGoods(final AttentionInfo line, final String publishedAfter, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Same as queryAttentionGoods but without the user's fields, so only the line and
                // the skip count are sent.
                callback(SdkRequest.post(NEARBY_GOODS, SdkRequest.fields(line, PartyRequest.params("skipcount", publishedAfter)),
                        FirstPageGoodsInfo.class));
            }
        };
    }

    /**
     * 可用于该订单金额的消费券，回调 List&lt;VoucherEntity&gt;（没有时为空列表）
     */
    public void query(final String type, final String orderMoney, final String tradeId, final String goodsSourceId,
            final String partyId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Only the voucher list from getData is kept; the message wrapper is dropped.
                List<VoucherEntity> vouchers = SdkRequest.post(VOUCHERS, PartyRequest.params("type", type,
                        "ordermoney", orderMoney, "tradeid", tradeId, "goodssourceid", goodsSourceId, "partyid", partyId),
                        ConsumeListInfo.class).getData();
                // A null list becomes an empty ArrayList, so the handler can iterate without a
                // null check.
                callback(vouchers == null ? new ArrayList<VoucherEntity>() : vouchers);
            }
        };
    }

    /**
     * Alias for query with the same arguments.
     */
    public void queryVouchers(String type, String orderMoney, String tradeId, String goodsSourceId, String partyId,
            BusinessHandler handler) {
        query(type, orderMoney, tradeId, goodsSourceId, partyId, handler);
    }

    /**
     * 货主可选的保障套餐，回调 GuaranteeListInfo
     */
    public void requestGuarantees(String partyId, BusinessHandler handler) {
        // Delegates to getGuaranteeList, where partyId is sent as topartyid.
        getGuaranteeList(partyId, handler);
    }

    public void getGuaranteeList(final String toPartyId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The whole GuaranteeListInfo is passed on, not just its data.
                callback(SdkRequest.post(GUARANTEES, PartyRequest.params("topartyid", toPartyId), GuaranteeListInfo.class));
            }
        };
    }

    /**
     * 为运单选择保障套餐，回调 PayParamsHolder（收银台地址）
     */
    public void updateGuaranteeFee(final String tradeId, final String tradeNumber, final String amount,
            final String compensateAmount, final String guaranteeId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // guaranteeId is sent under guaranteeconfigid. The whole PayParamsHolder is passed
                // on, unlike queryPayParams, which passes only its data.
                callback(SdkRequest.post(UPDATE_GUARANTEE, PartyRequest.params("tradeid", tradeId, "tradenumber", tradeNumber,
                        "amount", amount, "compensateamount", compensateAmount, "guaranteeconfigid", guaranteeId),
                        PayParamsHolder.class));
            }
        };
    }

    /**
     * 已有运单的支付参数，回调 PayParamsData；运单还没有支付参数时以错误码 1 失败
     */
    public void queryPayParams(final String tradeId, final String tradeNumber, final String voucherId,
            BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Only getData() of the PayParamsHolder reaches the handler.
                callback(SdkRequest.post(PAY_PARAMS, PartyRequest.params("tradeid", tradeId, "tradenumber", tradeNumber,
                        "voucherid", voucherId), PayParamsHolder.class).getData());
            }
        };
    }

    /**
     * 更新已有运单的信息费与消费券，回调 PayParamsHolder
     */
    public void updatePayInfo(final String tradeId, final String tradeNumber, final String payAmount,
            final String totalAmount, final String discountAmount, final String voucherId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // totalAmount is sent as amount, and all amounts stay as the caller's strings; no
                // relation between pay, total and discount is checked here. The whole
                // PayParamsHolder is passed on.
                callback(SdkRequest.post(UPDATE_PAY_INFO, PartyRequest.params("tradeid", tradeId, "tradenumber", tradeNumber,
                        "payamount", payAmount, "amount", totalAmount, "discountamount", discountAmount,
                        "voucherid", voucherId), PayParamsHolder.class));
            }
        };
    }

    /**
     * 按货源下单，回调 PayParamsData（新运单号与收银台地址）
     */
    public void createOrder(final String payAmount, final String totalAmount, final String discountAmount,
            final String voucherId, final String goodsSourceId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Uses the same amount fields as updatePayInfo but is keyed by goods source
                // instead of an existing trade; only the data part is passed on.
                callback(SdkRequest.post(CREATE_ORDER, PartyRequest.params("payamount", payAmount, "amount", totalAmount,
                        "discountamount", discountAmount, "voucherid", voucherId, "goodssourceid", goodsSourceId),
                        PayParamsHolder.class).getData());
            }
        };
    }

    /**
     * 支付结果与赔付说明，回调 PayEntityNew
     */
    public void queryPayResult(final String tradeId, final String tradeNumber, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Only the data part of PayEntityHolder reaches the handler.
                callback(SdkRequest.post(PAY_RESULT, PartyRequest.params("tradeid", tradeId, "tradenumber", tradeNumber),
                        PayEntityHolder.class).getData());
            }
        };
    }

    /**
     * 发布空车，回调服务端的提示文字
     */
    public void publishEmptyCar(final EmptyCarInfo carInfo, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Uses the untyped post that returns a JSONObject. The handler gets the reply's
                // msg, or the default success text when that key is absent.
                callback(SdkRequest.post(PUBLISH_EMPTY_CAR, SdkRequest.fields(carInfo, PartyRequest.params()))
                        .optString("msg", "发布成功"));
            }
        };
    }
}
