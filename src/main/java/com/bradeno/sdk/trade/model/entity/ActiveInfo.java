/*
 * Carries three activity values, all as strings, through plain getters and setters; it extends
 * BaseResponse and also marks itself Serializable.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

import java.io.Serializable;

/**
 * 活跃度
 *
 */
public class ActiveInfo extends BaseResponse implements Serializable {

    /**
     * A fixed id lets a serialized instance still be read back after compatible field changes.
     * Changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = -1124592184351480810L;

    private String activescore;
    private String activetype;
    private String activelevel;

    public String getActivescore() {
        return activescore;
    }

    public void setActivescore(String activescore) {
        this.activescore = activescore;
    }

    public String getActivetype() {
        return activetype;
    }

    public void setActivetype(String activetype) {
        this.activetype = activetype;
    }

    public String getActivelevel() {
        return activelevel;
    }

    public void setActivelevel(String activelevel) {
        this.activelevel = activelevel;
    }
}
