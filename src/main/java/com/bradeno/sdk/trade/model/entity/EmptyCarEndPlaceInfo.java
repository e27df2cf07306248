/*
 * Holds a single endPlace string as a BaseResponse, with a plain getter and setter and no checks
 * on the value.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class EmptyCarEndPlaceInfo extends BaseResponse {
    private String endPlace;

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }
}
