/*
 * Lazily created singleton that forwards each query to AddressDao. The first getInstance call also
 * initialises AddressDao from the given context, and later calls ignore their context.
 */
package com.bradeno.sdk.address;

import android.content.Context;

import java.util.List;

/**
 * 多选地址页的地址查询，数据来自 AddressDao
 */
public class AddressDataSource {

    private static AddressDataSource instance;
    private AddressDao dao;

    private AddressDataSource(AddressDao dao) {
        this.dao = dao;
    }

    public static synchronized AddressDataSource getInstance(Context context) {
        if (instance == null) {
            instance = new AddressDataSource(AddressDao.getInstance(context));
        }
        return instance;
    }

    public List<Address> queryAllProvinces() {
        // Passes null as the own province to getProvinces.
        return dao.getProvinces(null);
    }

    public List<Address> queryCitiesByProvinceCode(String provinceCode) {
        return dao.getCities(provinceCode);
    }

    public List<Address> queryCountiesByCityCode(String cityCode) {
        return dao.getCounties(cityCode);
    }

    public Address queryAddressByCode(String code) {
        return dao.findByCode(code);
    }

    /**
     * 按地区编码查找，也接受 "省-市-区县" 全称
     */
    public Address queryAddressByAreaCode(String code) {
        // Tries the string as a code first, then as a full name path; for example, "A-B" matches
        // no code, so getAddress returns city B under province A.
        Address address = dao.findByCode(code);
        return address != null ? address : dao.getAddress(code);
    }
}
