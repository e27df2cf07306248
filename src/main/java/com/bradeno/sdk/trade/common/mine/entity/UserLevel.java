/*
 * Response entity holding a member's level type, level description and activity score as strings,
 * filled from the server reply and read through getters only.
 */
package com.bradeno.sdk.trade.common.mine.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 会员等级：activetype 等级（"1"~"4"），activelevel 等级说明，activescore 活跃值
 */
public class UserLevel extends BaseResponse {

    private String activetype;
    private String activelevel;
    private String activescore;

    public String getActivetype() {
        return activetype;
    }

    public String getActivelevel() {
        return activelevel;
    }

    public String getActivescore() {
        return activescore;
    }
}
