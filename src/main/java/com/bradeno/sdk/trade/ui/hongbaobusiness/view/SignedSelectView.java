/*
 * Package selection screen. SignedOrderPresenter fills it in loadData, and after confirmPurchase
 * checks the member level it calls either goToPay or showNotMemberHint.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.view;

import com.bradeno.sdk.trade.model.entity.HongBaoIntroduce;
import com.bradeno.sdk.trade.model.entity.HongBaoPurchase;

import java.util.List;

/**
 * 选择认证货源套餐页
 */
public interface SignedSelectView {

    void showGoodsList(List<HongBaoPurchase> goodsList);

    void showIntroduce(HongBaoIntroduce introduce);

    void goToPay(HongBaoPurchase purchase);

    void showNotMemberHint();

    void showMessage(String msg);

    void showProgress(String msg);

    void hideProgress();
}
