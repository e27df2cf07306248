/*
 * Receives a page of purchase records, or an error message, from SignedOrderPresenter.loadHistory.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.view;

import com.bradeno.sdk.trade.model.entity.VipHistoryEntity;

import java.util.List;

/**
 * 套餐购买记录页
 */
public interface SignedHistoryView {

    void showHistoryList(List<VipHistoryEntity> historyEntities);

    void showHistoryError(String error);
}
