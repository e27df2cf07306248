/*
 * Client for the driver's followed routes. One call lists them and another adds a route from an
 * origin to a destination. Each call posts through SdkRequest inside a BusinessRunnable and
 * delivers the outcome to the given BusinessHandler. A single eagerly created instance is shared
 * and holds no state.
 */
package com.bradeno.sdk.trade.manager;

import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.model.entity.AttenionLineMsg;
import com.bradeno.sdk.trade.model.entity.AttentionActivityInfo;

/**
 * 关注路线的接口
 */
public class AttentionManager {

    private static final String LINES = "driverTradeApi/attentionlinecs/selectAttentionLines";
    private static final String ADD_LINE = "driverTradeApi/attentionlinecs/addAttentionLine";

    /**
     * Shared instance created at class load.
     */
    private static AttentionManager instance = new AttentionManager();

    public static AttentionManager getInstance() {
        return instance;
    }

    /**
     * 我关注的路线，回调 AttentionActivityInfo（count 为路线数）
     */
    public void queryAttentionInfo(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Sends only what PartyRequest.params() supplies with no arguments; the whole
                // AttentionActivityInfo reaches the handler.
                callback(SdkRequest.post(LINES, PartyRequest.params(), AttentionActivityInfo.class));
            }
        };
    }

    /**
     * 添加关注路线，回调新路线的编号
     */
    public void addAttentionLine(final String fromProvince, final String fromCity, final String fromRegion,
            final String toProvince, final String toCity, final String toRegion, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                AttenionLineMsg msg = SdkRequest.post(ADD_LINE, PartyRequest.params("fromprovince", fromProvince,
                        "fromcity", fromCity, "fromregion", fromRegion, "toprovince", toProvince, "tocity", toCity,
                        "toregion", toRegion), AttenionLineMsg.class);
                // A reply without data yields "" instead of null, so the handler receives a String
                // id in both cases.
                callback(msg.getData() == null ? "" : msg.getData().getTradeattentionlineid());
            }
        };
    }
}
