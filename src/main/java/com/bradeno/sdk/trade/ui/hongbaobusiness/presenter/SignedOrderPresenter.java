/*
 * Drives three screens from one class. Each constructor stores only one view, and each method uses
 * only its own view. A presenter built for the select screen serves loadData, choosePurchase and
 * confirmPurchase, one built for the pay screen serves the two pay methods, and one built for the
 * history screen serves loadHistory. Every call goes to TradeBusinessManager and reports back
 * through that view's callbacks.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.presenter;

import com.bradeno.authlib.reponse.AuthEntity;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.business.TradeBusinessManager;
import com.bradeno.sdk.trade.model.entity.HongBaoBean;
import com.bradeno.sdk.trade.model.entity.HongBaoPurchase;
import com.bradeno.sdk.trade.model.entity.VipHistoryInfoList;
import com.bradeno.sdk.trade.ui.hongbaobusiness.view.PayConfirmView;
import com.bradeno.sdk.trade.ui.hongbaobusiness.view.SignedHistoryView;
import com.bradeno.sdk.trade.ui.hongbaobusiness.view.SignedSelectView;

/**
 * 认证货源套餐：选择、支付与购买记录。只有 V5 及以上等级的会员可以购买。
 */
public class SignedOrderPresenter implements SignedPayPresenter {

    /** 可购买套餐的会员等级 */
    public static final int MEMBER_LEVEL = 5;

    private SignedSelectView selectView;
    private PayConfirmView payView;
    private SignedHistoryView historyView;
    /**
     * Set by choosePurchase and read when confirmPurchase starts. It is null until something is
     * chosen.
     */
    private HongBaoPurchase purchase;

    public SignedOrderPresenter(SignedSelectView view) {
        selectView = view;
    }

    public SignedOrderPresenter(PayConfirmView view) {
        payView = view;
    }

    public SignedOrderPresenter(SignedHistoryView view) {
        historyView = view;
    }

    @Override
    public void loadData() {
        // Progress is hidden on both success and failure. A null response hides it without showing
        // any content.
        selectView.showProgress("加载中...");
        TradeBusinessManager.getInstance().queryVipConfig(new BusinessHandler(selectView) {
            @Override
            public void onSuccess(Object response) {
                selectView.hideProgress();
                HongBaoBean bean = (HongBaoBean) response;
                if (bean != null) {
                    selectView.showIntroduce(bean.getIntroduce());
                    selectView.showGoodsList(bean.getList());
                }
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                selectView.hideProgress();
                selectView.showMessage(errorStr);
            }
        });
    }

    @Override
    public void choosePurchase(HongBaoPurchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void confirmPurchase() {
        // The choice is captured before the asynchronous level query, so a choosePurchase made
        // while waiting does not change what goToPay receives.
        final HongBaoPurchase chosen = purchase;
        selectView.showProgress("");
        TradeBusinessManager.getInstance().queryAuthLevel(new BusinessHandler(selectView) {
            @Override
            public void onSuccess(Object response) {
                selectView.hideProgress();
                AuthEntity entity = (AuthEntity) response;
                // The entity's level is parsed to an int and compared with MEMBER_LEVEL. For
                // example, "5" or "6" goes to pay while "4" shows the hint, and a null entity also
                // shows the hint.
                if (entity != null && AppUtil.strToInt(entity.getLevel()) >= MEMBER_LEVEL) {
                    selectView.goToPay(chosen);
                } else {
                    selectView.showNotMemberHint();
                }
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                selectView.hideProgress();
                selectView.showMessage(errorStr);
            }
        });
    }

    @Override
    public void payWithConfigId(String vipAmountConfigId, String password) {
        // Only one of the two ids reaches payVip. This path sends the config id with a null driver
        // id, and payWithVipDriverId does the reverse.
        pay(vipAmountConfigId, null, password);
    }

    @Override
    public void payWithVipDriverId(String vipDriverId, String password) {
        pay(null, vipDriverId, password);
    }

    private void pay(String configId, String vipDriverId, String password) {
        payView.showLoading("支付中...");
        TradeBusinessManager.getInstance().payVip(configId, vipDriverId, password, new BusinessHandler(payView) {
            @Override
            public void onSuccess(Object response) {
                payView.hideLoading();
                // The success response is cast to a String and passed straight to showPaySuccess.
                // On failure the error text goes to showPayFailure.
                payView.showPaySuccess((String) response);
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                payView.hideLoading();
                payView.showPayFailure(errorStr);
            }
        });
    }

    /**
     * 购买记录，offset 为跳过的条数
     */
    public void loadHistory(int offset) {
        // offset is forwarded to queryVipHistory unchanged. No progress is shown, and results go
        // to showHistoryList or showHistoryError.
        TradeBusinessManager.getInstance().queryVipHistory(offset, new BusinessHandler(historyView) {
            @Override
            public void onSuccess(Object response) {
                historyView.showHistoryList(((VipHistoryInfoList) response).getData());
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                historyView.showHistoryError(errorStr);
            }
        });
    }
}
