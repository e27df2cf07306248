/*
 * Callback that receives the phone entry to use when contacting the cargo owner again.
 */
package com.bradeno.sdk.trade.listener;

import com.bradeno.sdk.trade.model.entity.PhoneBean;

/**
 * 通话记录里再次联系货主
 */
public interface CallActionListener {
    void callGoodsOwner(PhoneBean phoneBean);
}
