/*
 * Holds the single isnopwdlimit flag; as a primitive boolean it reads false until the setter
 * stores true.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class SureDealDataInfo extends BaseResponse {

    private boolean isnopwdlimit;

    public boolean isnopwdlimit() {
        return isnopwdlimit;
    }

    public void setIsnopwdlimit(boolean isnopwdlimit) {
        this.isnopwdlimit = isnopwdlimit;
    }
}
