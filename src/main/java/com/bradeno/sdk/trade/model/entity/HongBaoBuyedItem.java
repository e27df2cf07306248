/*
 * Bean for a bought package: its id, name, amount, view count, remaining count and expiry date,
 * all as strings.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 已购买的套餐
 */
public class HongBaoBuyedItem extends BaseResponse {

    /**
     * vipdriverid is the same field name that VipEntity uses for a pending order.
     */
    private String vipdriverid;
    private String configname;
    private String amount;
    /**
     * lookcount and remaincount are strings, so parse them before comparing; a text compare ranks
     * "9" above "10".
     */
    private String lookcount;
    private String remaincount;
    /**
     * invaliddate is text, and this class enforces no format on it.
     */
    private String invaliddate;

    public String getVipdriverid() {
        return vipdriverid;
    }

    public void setVipdriverid(String vipdriverid) {
        this.vipdriverid = vipdriverid;
    }

    public String getConfigname() {
        return configname;
    }

    public void setConfigname(String configname) {
        this.configname = configname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLookcount() {
        return lookcount;
    }

    public void setLookcount(String lookcount) {
        this.lookcount = lookcount;
    }

    public String getRemaincount() {
        return remaincount;
    }

    public void setRemaincount(String remaincount) {
        this.remaincount = remaincount;
    }

    public String getInvaliddate() {
        return invaliddate;
    }

    public void setInvaliddate(String invaliddate) {
        this.invaliddate = invaliddate;
    }
}
