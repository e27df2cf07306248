package com.bradeno.sdk.trade.listener;

import com.bradeno.sdk.trade.model.entity.PhoneBean;

/**
 * 货源列表里拨打货主电话
 */
public interface PhoneCallListener {

    /** 点了条目上的电话 */
    void onPhoneClick(PhoneBean phoneBean);

    /** 选了要拨的号码 */
    void onCallSelected(int clickType, String userId, String userName, String onlyCode, String source, String sourceName);

    /** 拨号结果 */
    void onCallResult(boolean isSuccess);
}
