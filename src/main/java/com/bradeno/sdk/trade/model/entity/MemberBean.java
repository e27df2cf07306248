/*
 * Holds a party's activity type, score and level together with its party id, all as Strings passed
 * through unchanged.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class MemberBean extends BaseResponse {

    private String activetype;
    /**
     * The score is text, so comparing two scores as numbers needs parsing first: as Strings, "9"
     * sorts after "10".
     */
    private String activescore;
    private String activelevel;
    private String partyid;

    public String getActivetype() {
        return activetype;
    }

    public void setActivetype(String activetype) {
        this.activetype = activetype;
    }

    public String getActivescore() {
        return activescore;
    }

    public void setActivescore(String activescore) {
        this.activescore = activescore;
    }

    public String getActivelevel() {
        return activelevel;
    }

    public void setActivelevel(String activelevel) {
        this.activelevel = activelevel;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }
}
