/*
 * Single callback carrying a goods source's identifiers and user name when it is acted on.
 */
package com.bradeno.sdk.trade.listener;

/**
 * 货源列表条目上的操作
 */
public interface GoodsActionListener {
    void onGoodsAction(String sourceId, String fromPartyId, String onlyCode, String source, String userName);
}
