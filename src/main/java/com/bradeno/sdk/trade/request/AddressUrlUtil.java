/*
 * Sends two party-related requests to the server: one fetches a party's head image URL and one
 * submits an evaluation of a trade. Each public method builds a BusinessRunnable whose
 * doInBackground posts to a fixed endpoint path through SdkRequest. It builds the form with
 * PartyRequest.params from alternating key and value arguments, then hands the result to callback,
 * which reaches the caller's BusinessHandler.
 */
package com.bradeno.sdk.trade.request;

import com.bradeno.logic.common.BaseMsg;
import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.manager.PartyRequest;
import com.bradeno.sdk.trade.model.entity.PartyDetailMsg;

/**
 * 运单评价的接口：对方头像、提交评价
 */
public class AddressUrlUtil {

    private static final String PARTY_DETAIL = "driverTradeApi/partycs/selectPartyDetail";
    private static final String EVALUATE = "driverTradeApi/tradeevaluatecs/insertTradeEvaluate";

    private static AddressUrlUtil instance = new AddressUrlUtil();

    public static AddressUrlUtil getInstance() {
        return instance;
    }

    /**
     * 会员头像地址，回调 String
     */
    public void getPartyHeadUrl(final String partyId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                PartyDetailMsg msg = SdkRequest.post(PARTY_DETAIL, PartyRequest.params("partyid", partyId), PartyDetailMsg.class);
                // The handler receives the head image URL, or null when the response carries no
                // data object.
                callback(msg.getData() == null ? null : msg.getData().getHeadimgurl());
            }
        };
    }

    /**
     * 评价货主，score 为 1~5
     */
    public void submitEvaluate(final String score, final String comment, final String tradeId, final String toPartyId,
            final String source, final String fromAddress, final String toAddress, final String toPartyName,
            final String longitude, final String latitude, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // All ten fields are sent as strings under lowercase keys, and the parsed BaseMsg
                // itself is passed on.
                callback(SdkRequest.post(EVALUATE, PartyRequest.params("score", score, "comment", comment,
                        "tradeid", tradeId, "topartyid", toPartyId, "source", source, "fromaddress", fromAddress,
                        "toaddress", toAddress, "topartyname", toPartyName, "longitude", longitude,
                        "latitude", latitude), BaseMsg.class));
            }
        };
    }
}
