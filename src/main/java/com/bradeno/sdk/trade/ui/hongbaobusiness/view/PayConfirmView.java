/*
 * Checkout screen callbacks. SignedOrderPresenter wraps each payment in showLoading and
 * hideLoading.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.view;

/**
 * 套餐收银台
 */
public interface PayConfirmView {

    void showPaySuccess(String msg);

    void showPayFailure(String msg);

    void showOrderError(String msg);

    void showLoading(String msg);

    void hideLoading();

    void showMessage(String msg);
}
