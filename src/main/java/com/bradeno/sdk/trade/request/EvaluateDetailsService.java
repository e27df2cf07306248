/*
 * Fetches the evaluations of one trade: getEvaluateDetails posts the trade id to a fixed endpoint
 * through SdkRequest inside a BusinessRunnable, then passes the parsed EvaluateDetailsActivityInfo
 * to the caller's BusinessHandler through callback.
 */
package com.bradeno.sdk.trade.request;

import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.manager.PartyRequest;
import com.bradeno.sdk.trade.model.entity.EvaluateDetailsActivityInfo;

/**
 * 运单双方的评价
 */
public class EvaluateDetailsService {

    private static final String EVALUATES = "driverTradeApi/tradeevaluatecs/selectTradeEvaluates";

    private static EvaluateDetailsService instance = new EvaluateDetailsService();

    public static EvaluateDetailsService getInstance() {
        return instance;
    }

    /**
     * 回调 EvaluateDetailsActivityInfo
     */
    public void getEvaluateDetails(final String tradeId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The response is handed on unchanged, so the handler must cast it to
                // EvaluateDetailsActivityInfo.
                callback(SdkRequest.post(EVALUATES, PartyRequest.params("tradeid", tradeId), EvaluateDetailsActivityInfo.class));
            }
        };
    }
}
