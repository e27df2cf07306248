/*
 * Wraps the driver-trade endpoints for activities, banner clicks, the invite entry and paid plans.
 * Each method builds a BusinessRunnable around the given BusinessHandler. Its doInBackground posts
 * to one relative path through SdkRequest, with parameters from PartyRequest.params, and passes
 * the parsed result to callback. A BusinessException from the request propagates out of
 * doInBackground to BusinessRunnable. The class holds no state besides its shared instance.
 */
package com.bradeno.sdk.trade.business;

import com.bradeno.logic.common.BaseMsg;
import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.manager.PartyRequest;
import com.bradeno.sdk.trade.model.entity.FirstPagePrizeActivityInfo;
import com.bradeno.sdk.trade.model.entity.HongBaoBaseBean;
import com.bradeno.sdk.trade.model.entity.HongBaoBuyedListBean;
import com.bradeno.sdk.trade.model.entity.TradeAuthResponse;
import com.bradeno.sdk.trade.model.entity.VipEntityInfoList;
import com.bradeno.sdk.trade.model.entity.VipHistoryInfoList;

/**
 * 活动与认证货源套餐的接口
 */
public class TradeBusinessManager {

    /**
     * Relative paths for SdkRequest.post; each request method uses exactly one of them.
     */
    private static final String PRIZE_ACTIVITIES = "driverTradeApi/bannercs/selectActivityList";
    private static final String BANNER_CLICK = "driverTradeApi/bannercs/insertBannerClick";
    private static final String INVITE_ENTRY = "driverTradeApi/bannercs/selectInviteEntry";
    private static final String VIP_CONFIG = "driverTradeApi/vipcs/selectVipAmountConfig";
    private static final String AUTH_LEVEL = "driverTradeApi/partycs/selectPartyAuthLevel";
    private static final String VIP_PAY = "driverTradeApi/vipcs/payVipOrder";
    private static final String VIP_HISTORY = "driverTradeApi/vipcs/selectVipOrderHistory";
    private static final String VIP_PRE_PAY = "driverTradeApi/vipcs/selectWaitPayVipOrders";
    private static final String VIP_BUYED = "driverTradeApi/vipcs/selectBuyedVipList";

    /**
     * Shared instance with no fields, so calls from different pages do not interfere.
     */
    private static TradeBusinessManager instance = new TradeBusinessManager();

    public static TradeBusinessManager getInstance() {
        return instance;
    }

    /**
     * 回调 FirstPagePrizeActivityInfo
     */
    public void getPrizeActivityList(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The reply is parsed into FirstPagePrizeActivityInfo, and the whole object is
                // passed to callback.
                callback(SdkRequest.post(PRIZE_ACTIVITIES, PartyRequest.params(), FirstPagePrizeActivityInfo.class));
            }
        };
    }

    public void reportBannerClick(final String bannerId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Sends the banner id as bannerid; the reply is only parsed as a BaseMsg.
                callback(SdkRequest.post(BANNER_CLICK, PartyRequest.params("bannerid", bannerId), BaseMsg.class));
            }
        };
    }

    /**
     * 邀请好友入口已开通时成功
     */
    public void queryInviteEntry(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // No parameters beyond those PartyRequest.params adds; success or failure of the
                // reply is the answer.
                callback(SdkRequest.post(INVITE_ENTRY, PartyRequest.params(), BaseMsg.class));
            }
        };
    }

    /**
     * 可购买的套餐及说明，回调 HongBaoBean
     */
    public void queryVipConfig(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // getData() unwraps the reply, so the handler receives the inner data rather than
                // the HongBaoBaseBean itself.
                callback(SdkRequest.post(VIP_CONFIG, PartyRequest.params(), HongBaoBaseBean.class).getData());
            }
        };
    }

    /**
     * 会员认证等级，回调 AuthEntity
     */
    public void queryAuthLevel(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Likewise unwraps TradeAuthResponse and passes on only its data.
                callback(SdkRequest.post(AUTH_LEVEL, PartyRequest.params(), TradeAuthResponse.class).getData());
            }
        };
    }

    /**
     * 支付套餐（按套餐或已有订单），回调服务端的提示文字
     */
    public void payVip(final String vipAmountConfigId, final String vipDriverId, final String password,
            BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The two-argument post returns the raw response, and only its msg text reaches
                // the handler. Both ids and the payment password are sent as given.
                callback(SdkRequest.post(VIP_PAY, PartyRequest.params("vipamountconfigid", vipAmountConfigId,
                        "vipdriverid", vipDriverId, "paypassword", password)).optString("msg"));
            }
        };
    }

    /**
     * 套餐购买记录（每页 10 条），回调 VipHistoryInfoList
     */
    public void queryVipHistory(final int offset, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // offset is the number of records to skip, sent as skipcount with a fixed page
                // size of 10, so the third page uses offset 20.
                callback(SdkRequest.post(VIP_HISTORY, PartyRequest.params("skipcount", String.valueOf(offset),
                        "pagesize", "10"), VipHistoryInfoList.class));
            }
        };
    }

    /**
     * 待支付的套餐订单，回调 VipEntityInfoList
     */
    public void queryPrePayVips(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The whole VipEntityInfoList reply is passed to callback without unwrapping.
                callback(SdkRequest.post(VIP_PRE_PAY, PartyRequest.params(), VipEntityInfoList.class));
            }
        };
    }

    /**
     * 已购买的套餐，回调 HongBaoBuyedListBean
     */
    public void queryBuyedVips(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The whole HongBaoBuyedListBean reply is passed to callback without unwrapping.
                callback(SdkRequest.post(VIP_BUYED, PartyRequest.params(), HongBaoBuyedListBean.class));
            }
        };
    }
}
