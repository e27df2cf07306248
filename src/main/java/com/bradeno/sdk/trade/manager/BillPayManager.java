/*
 * Fetches the reminder content for a trade awaiting payment. The trade id and number are posted to
 * one endpoint inside a BusinessRunnable, and the reply goes to the caller's BusinessHandler. A
 * single stateless instance is shared.
 */
package com.bradeno.sdk.trade.manager;

import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.model.entity.BillPayToastInfo;

/**
 * 待支付运单的提醒内容
 */
public class BillPayManager {

    private static final String BILL_PAY_INFO = "driverTradeApi/tradecs/selectWaitPayTrade";

    private static BillPayManager instance = new BillPayManager();

    public static BillPayManager getInstance() {
        return instance;
    }

    /**
     * 回调 BillPayToastInfo
     */
    public void queryBillPayInfo(final String tradeId, final String tradeNumber, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The parsed BillPayToastInfo itself is passed on, not its getData().
                callback(SdkRequest.post(BILL_PAY_INFO, PartyRequest.params("tradeid", tradeId, "tradenumber", tradeNumber),
                        BillPayToastInfo.class));
            }
        };
    }
}
