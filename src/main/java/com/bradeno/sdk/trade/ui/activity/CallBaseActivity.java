/*
 * Base activity for pages that place calls: it takes call events and handles the action of calling
 * a goods owner. callGoodsOwner starts a call through CallManager, then asks the rights service
 * whether calling is allowed, with a progress dialog open until the answer comes. If the right is
 * granted it opens the call-choice dialog with this activity as the listener; otherwise
 * AuthErrorHandler reports the refusal. onCallRecorded keeps the reported status and hands the
 * call id back to CallManager, and subclasses read the callStatus and callTime fields that these
 * callbacks fill in.
 */
package com.bradeno.sdk.trade.ui.activity;

import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.RightCode;
import com.bradeno.authlib.reponse.AuthCallback;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.sdk.trade.base.BaseRefreshActivity;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.sdk.trade.listener.CallActionListener;
import com.bradeno.sdk.trade.listener.CallEventListener;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.utils.TradeUtils;

/**
 * 拨打电话基类
 */
public class CallBaseActivity extends BaseRefreshActivity implements CallEventListener,
        CallActionListener {

    /**
     * Status from the last onCallRecorded event; null until the first record arrives.
     */
    protected String callStatus;
    /**
     * Time string of the last PhoneBean passed to callGoodsOwner.
     */
    protected String callTime;

    @Override
    public void onCallStart(String callerId, String phone, String sourceId, String name, String extra) {

    }

    @Override
    public void onCallRecorded(int type, String phone, String partyId, String callId, String callStatus, String extra) {
        this.callStatus = callStatus;
        CallManager.getInstance().setCallRecord(callId);
    }

    @Override
    public void onNetworkChanged(boolean connected) {

    }

    @Override
    public void callGoodsOwner(final PhoneBean phoneBean) {
        if(phoneBean != null) {
            callTime = phoneBean.getTime();
            // startCall runs before the rights query and whatever its result, with fixed arguments
            // that tag the callee as a goods owner.
            CallManager.getInstance().startCall(phoneBean.getFrompartyid(), phoneBean.getPhone(), phoneBean
                            .getGoodssourceid(),
                    phoneBean.getFromrealname(), "01", "货主", null);
            showProgressDialog("请求中");
            AuthRight.getInstance().query(0, RightCode.GOODS_BODADIANHUA, new AuthCallback() {
                @Override
                public void onData(int code, AuthReponse authReponse) {
                    // Dismissed before the branch so the dialog closes on both outcomes.
                    dismissProgressDialog();
                    if (authReponse.isSuccess()) {
                        TradeUtils.showCallChoice(CallBaseActivity.this, phoneBean, CallBaseActivity.this);
                    } else {
                        AuthErrorHandler.handle(CallBaseActivity.this, RightCode.GOODS_BODADIANHUA,
                                authReponse);
                    }
                }
            });
        }
    }
}
