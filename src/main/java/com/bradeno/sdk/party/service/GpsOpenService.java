/*
 * Checks and applies for the member's location authorization through two POST endpoints that share
 * one request shape. Both public methods pass their path to request. It builds a BusinessRunnable
 * whose doInBackground posts partyid and the current token, parses the reply as a message-only
 * PartyCommonEntity and hands it to the handler.
 */
package com.bradeno.sdk.party.service;

import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.party.entity.PartyCommonEntity;

/**
 * 运营商基站定位（GPS）授权：查询是否已开通、申请开通
 */
public class GpsOpenService {

    private static final String QUERY_STATE = "driverTradeApi/partycs/selectGpsAuthState";
    private static final String REQUEST_AUTH = "driverTradeApi/partycs/applyGpsAuth";

    private static GpsOpenService instance = new GpsOpenService();

    public static GpsOpenService getInstance() {
        return instance;
    }

    /**
     * 已开通时成功，未开通时以失败返回
     */
    public void queryGpsState(String partyId, BusinessHandler handler) {
        request(QUERY_STATE, partyId, handler);
    }

    public void requestGpsAuth(String partyId, BusinessHandler handler) {
        request(REQUEST_AUTH, partyId, handler);
    }

    private void request(final String path, final String partyId, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The token is read when doInBackground runs, not when the public method was
                // called.
                callback(SdkRequest.post(path, SdkRequest.params("partyid", partyId,
                        "app_stoken", BradenoCommUtil.getToken()), PartyCommonEntity.class));
            }
        };
    }
}
