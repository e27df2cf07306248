/*
 * Contract for the package purchase flow, implemented by SignedOrderPresenter.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.presenter;

import com.bradeno.sdk.trade.model.entity.HongBaoPurchase;

/**
 * 购买认证货源套餐：选择套餐、确认购买、支付
 */
public interface SignedPayPresenter {

    /** 加载可购买的套餐 */
    void loadData();

    /**
     * Records the choice that a later confirmPurchase sends on to payment.
     */
    void choosePurchase(HongBaoPurchase purchase);

    /** 会员等级足够时去支付，否则提示先认证 */
    void confirmPurchase();

    /** 按套餐下单支付 */
    void payWithConfigId(String vipAmountConfigId, String password);

    /** 支付已有的套餐订单 */
    void payWithVipDriverId(String vipDriverId, String password);
}
