/*
 * Holds payment details on top of BaseResponse: one boolean flag plus String fields, each with a
 * plain accessor that stores and returns the value unchanged.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class PayEntityNew extends BaseResponse {

    private static final long serialVersionUID = -999995517570915146L;

    /**
     * A primitive, so it reads false when never set, while every String field here reads null; its
     * getter is isnopwdlimit() rather than getIsnopwdlimit(), so look for it under that name.
     */
    private boolean isnopwdlimit;

    String activelevel;

    String activetype;

    /**
     * compensateamount and compensateamountmax are separate strings; nothing checks that the first
     * stays at or below the second.
     */
    String compensateamount;

    String compensateamountmax;

    public boolean isnopwdlimit() {
        return isnopwdlimit;
    }

    public void setIsnopwdlimit(boolean isnopwdlimit) {
        this.isnopwdlimit = isnopwdlimit;
    }

    /**
     * realname is declared among the accessors rather than with the other fields; where it sits
     * has no effect on behaviour.
     */
    String realname;

    public String getCompensateamount() {
        return compensateamount;
    }

    public void setCompensateamount(String compensateamount) {
        this.compensateamount = compensateamount;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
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

    public String getCompensateamountmax() {
        return compensateamountmax;
    }

    public void setCompensateamountmax(String compensateamountmax) {
        this.compensateamountmax = compensateamountmax;
    }

}
