/*
 * Holds one configuration entry as three Strings, a key, a title and a value, with plain accessors
 * and no parsing; HongBaoBean uses it as its introduce part.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class HongBaoIntroduce extends BaseResponse {
    /**
     * Package-private, so same-package code can bypass the accessors.
     */
    String configkey;
    String configtitle;
    String configvalue;

    public String getConfigkey() {
        return configkey;
    }

    public void setConfigkey(String configkey) {
        this.configkey = configkey;
    }

    public String getConfigtitle() {
        return configtitle;
    }

    public void setConfigtitle(String configtitle) {
        this.configtitle = configtitle;
    }

    public String getConfigvalue() {
        return configvalue;
    }

    public void setConfigvalue(String configvalue) {
        this.configvalue = configvalue;
    }
}
