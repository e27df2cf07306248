/*
 * Maps a HistoryAddress to and from the ContentValues row of a stored history address, with one
 * column per field. Writing goes through convert(HistoryAddress), and toDbEntity only forwards to
 * it. Reading goes through convert(List), which rebuilds one object per row. Both directions must
 * use the same column constants, or a round trip loses fields.
 */
package com.bradeno.sdk.address;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import bradeno.com.dbmodule.DBConstant;

/**
 * 历史地址与数据库记录（tb_history_address）之间的转换；tag 存在 data1 列
 */
public class AddressHistoryConverter {

    /**
     * A null field is put as a null value, not skipped, so the row always carries all ten keys.
     */
    public static ContentValues convert(HistoryAddress address) {
        ContentValues cv = new ContentValues();
        cv.put(DBConstant.HISTORY_PROVINCE, address.provinceName);
        cv.put(DBConstant.HISTORY_PROVINCE_CODE, address.provinceCode);
        cv.put(DBConstant.HISTORY_CITY, address.cityName);
        cv.put(DBConstant.HISTORY_CITY_CODE, address.cityCode);
        cv.put(DBConstant.HISTORY_COUNTY, address.countyName);
        cv.put(DBConstant.HISTORY_COUNTY_CODE, address.countyCode);
        cv.put(DBConstant.USER_ID, address.operatorId);
        cv.put(DBConstant.DISPATCH_ADDRESS_TYPE, address.addressType);
        cv.put(DBConstant.TIME_STAMP, address.createTime);
        cv.put(DBConstant.RETAIN_DATA1, address.tag);
        return cv;
    }

    public static ContentValues toDbEntity(HistoryAddress address) {
        return convert(address);
    }

    /**
     * A null list yields an empty list, never null. Each row becomes one object, in the same
     * order. A column missing from a row leaves that field null, because getAsString returns null
     * for an absent key.
     */
    public static List<HistoryAddress> convert(List<ContentValues> list) {
        List<HistoryAddress> result = new ArrayList<HistoryAddress>();
        if (list == null) {
            return result;
        }
        for (ContentValues cv : list) {
            HistoryAddress a = new HistoryAddress();
            a.provinceName = cv.getAsString(DBConstant.HISTORY_PROVINCE);
            a.provinceCode = cv.getAsString(DBConstant.HISTORY_PROVINCE_CODE);
            a.cityName = cv.getAsString(DBConstant.HISTORY_CITY);
            a.cityCode = cv.getAsString(DBConstant.HISTORY_CITY_CODE);
            a.countyName = cv.getAsString(DBConstant.HISTORY_COUNTY);
            a.countyCode = cv.getAsString(DBConstant.HISTORY_COUNTY_CODE);
            a.operatorId = cv.getAsString(DBConstant.USER_ID);
            a.addressType = cv.getAsString(DBConstant.DISPATCH_ADDRESS_TYPE);
            a.createTime = cv.getAsString(DBConstant.TIME_STAMP);
            a.tag = cv.getAsString(DBConstant.RETAIN_DATA1);
            result.add(a);
        }
        return result;
    }
}
