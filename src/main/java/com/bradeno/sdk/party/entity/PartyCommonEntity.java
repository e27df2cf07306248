package com.bradeno.sdk.party.entity;

import com.bradeno.logic.common.BaseMsg;

/**
 * 只带提示信息的通用返回
 */
public class PartyCommonEntity extends BaseMsg {
}
