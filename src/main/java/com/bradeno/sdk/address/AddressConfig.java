/*
 * A Serializable set of public options for the address picker screens. The search activity takes
 * it from the "cfg" intent extra and reads isShowHistroyAddress, endAddressIsEmpty, address_type,
 * tag and operatorId when it saves a picked address to history. There an empty operatorId is
 * replaced by "-1". By default every boolean is off except isShowRegion.
 */
package com.bradeno.sdk.address;

import java.io.Serializable;

/**
 * 地址选择控件配置
 */

public class AddressConfig implements Serializable{
    public String head_title;

    /**
     * 地址类型
     * */
    public String address_type;

    /**
     * 是否在listView Item中显示国家
     * */
    public boolean isItemShowCountry = false;

    /**
     * 是否在listView Item中显示直辖市(省/市)全称
     * */
    public boolean isItemShowFullProvince = false;

    /**
     * 是否在listView Item中显示地级市/直辖市(市)全称
     * */
    public boolean isItemShowFullCity = false;

    /**
     * 是否显示常用地址选择Item
     * */
    public boolean isShowHistroyAddress = false;

    /**
     * 常用地址服务的客户ID
     * */
    public String operatorId = "-1";

    /**
     * 常用地址服务的调用tag
     * */
    public String tag = "";


    /**
     * 是否显示返回定位地址选择Item
     */
    public boolean isHaveAddressGoto = false;

    /**
     * 是否显示定位地址展示
     */
    public boolean isShowLocationAddres = false;

    /**
     * 定位的城市
     */
    public String location_address = "";


    /**
     * 是否支持地址搜索
     */
    public boolean isShowSearchAddress = false;

    /**
     * 是否止于区县
     */
    public boolean endAddressIsEmpty = false;

    /**
     * 是否显示区县
     */
    public boolean isShowRegion = true;

}
