/*
 * Maps place names to address codes through the AddressDao singleton, and filters server messages
 * before they are displayed.
 */
package com.bradeno.sdk.trade.utils;

import android.text.TextUtils;

import com.bradeno.sdk.address.Address;
import com.bradeno.sdk.address.AddressDao;

/**
 * 地区编码与服务端提示的处理
 */
public class TradeStringUtils {

    /**
     * 城市名对应的地区编码，找不到为 ""
     */
    public static String getCityCode(String city) {
        return codeOf(city);
    }

    public static String getRegionCode(String region) {
        return codeOf(region);
    }

    private static String codeOf(String name) {
        // City and region lookups share this path, so the key is the name alone. An empty name, no
        // DAO or no match yields "".
        if (TextUtils.isEmpty(name) || AddressDao.getInstance() == null) {
            return "";
        }
        Address address = AddressDao.getInstance().findByKey(name);
        return address == null ? "" : address.getAddressCode();
    }

    /**
     * 可以直接展示给用户的提示（非空且不是接口内部信息）
     */
    public static boolean isShowable(String msg) {
        // For example, "网络异常" is showable, while text containing "Exception" or starting with "{"
        // is not.
        return !TextUtils.isEmpty(msg) && !msg.contains("Exception") && !msg.startsWith("{");
    }
}
