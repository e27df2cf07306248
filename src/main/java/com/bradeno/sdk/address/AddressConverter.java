/*
 * Static pass-through: each method hands its argument to AddressHistoryConverter.convert and
 * returns that result unchanged.
 */
package com.bradeno.sdk.address;

import android.content.ContentValues;

import java.util.List;

/**
 * 多选地址页使用的历史地址转换，与 AddressHistoryConverter 相同
 */
public class AddressConverter {

    public static ContentValues toDbHistory(HistoryAddress address) {
        return AddressHistoryConverter.convert(address);
    }

    public static List<HistoryAddress> toHistoryAddressList(List<ContentValues> list) {
        return AddressHistoryConverter.convert(list);
    }
}
