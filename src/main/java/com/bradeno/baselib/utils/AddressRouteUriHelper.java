/*
 * Builds deep-link strings that open an address picker, either single-select or multi-select.
 * getNormalAddressJumpUrl joins its base URI with twelve query parameters in a fixed order. Each
 * preset method passes fixed values for the module and search flags and forwards only its own
 * arguments. No method holds state, so each call builds a new string. String values are appended
 * exactly as passed, so a null title or business type is written as the text "null" through
 * StringBuilder.
 */
package com.bradeno.baselib.utils;

/**
 * 功能：获取地址路由的Uri
 */

public class AddressRouteUriHelper {

    /**
     * Both base URIs end with '?', so the first parameter is appended directly with no separator.
     */
    private final static String ADDRESS_SINGLE_JUMP_URL = "lujing://address/chooseAddress?";
    private final static String ADDRESS_MULTI_JUMP_URL = "lujing://address/multipleAddress?";

    /**
     * AddressTitle:页面的标题
     * ShowCountry:是否展示国家选择模块
     * ShowProvince：是否展示省选择模块
     * ShowCity：是否展示市选择模块
     * OrderHistory：true:显示历史记录, false:不显示历史记录
     * BusinessType:业务类型标签
     * ShowSearch：true:显示搜索框, false:不显示搜索框
     * ShowAllCities：对应isStartAddress参数
     * MultiSelect：true:多个地址 false:单一地址
     * ShowLocationAddress：true:显示定位地址 false:不显示定位地址
     * BidIndicate：对应isHaveAddressGoto参数
     * CheckAddressList：已选中的地址,为null时传空
     * ShowRegion：true:显示行政区 false:不显示行政区
     */
    public static String getNormalAddressJumpUrl(String AddressTitle, boolean ShowCountry, boolean ShowProvince, boolean ShowCity,
                                                  boolean OrderHistory, String BusinessType, boolean ShowSearch, boolean ShowAllCities,
                                                  boolean MultiSelect, boolean ShowLocationAddress, boolean BidIndicate, String CheckAddressList,
                                                  boolean ShowRegion) {
        // The builder starts from the base URI for the chosen mode and then receives the
        // parameters in one fixed sequence. showRegion is written before isShowGPSAddress, which
        // differs from the order of the method's parameters.
        StringBuilder url;
        // MultiSelect picks the path only and adds no query parameter, so the picker mode comes
        // from the path alone.
        if (!MultiSelect) {
            url = new StringBuilder(ADDRESS_SINGLE_JUMP_URL);
        } else {
            url = new StringBuilder(ADDRESS_MULTI_JUMP_URL);
        }
        //Title
        url.append("title").append("=").append(AddressTitle).append("&");
        //ShowCountry
        url.append("showCountry").append("=").append(ShowCountry ? "true" : "false").append("&");
        //ShowProvince
        url.append("showProvince").append("=").append(ShowProvince ? "true" : "false").append("&");
        //ShowCity
        url.append("showCity").append("=").append(ShowCity ? "true" : "false").append("&");
        //OrderHistory
        url.append("showHistoryAddress").append("=").append(OrderHistory ? "true" : "false").append("&");
        //BusinessType
        url.append("classTag").append("=").append(BusinessType).append("&");
        //ShowSearch
        url.append("showSearchAddress").append("=").append(ShowSearch ? "true" : "false").append("&");
        //ShowAllCities
        url.append("isStartAddress").append("=").append(ShowAllCities ? "true" : "false").append("&");
        //ShowRegion
        url.append("showRegion").append("=").append(ShowRegion ? "true" : "false").append("&");
        //ShowLocationAddress
        url.append("isShowGPSAddress").append("=").append(ShowLocationAddress ? "true" : "false").append("&");
        //BidIndicate
        url.append("isHaveAddressGoto").append("=").append(BidIndicate ? "true" : "false").append("&");
        //CheckAddressList
        url.append("checkAddressList").append("=").append(CheckAddressList == null ? "" : CheckAddressList);
        // checkAddressList is written last with no trailing '&'. A null list becomes an empty
        // value, so the result always ends with "checkAddressList=". For example,
        // getStartAddressSingleUrl(true, "A", false, true) yields
        // "...chooseAddress?title=选择起始地&showCountry=true&showProvince=true&showCity=true&showHistoryAddress=true&classTag=A&showSearchAddress=true&isStartAddress=true&showRegion=true&isShowGPSAddress=false&isHaveAddressGoto=true&checkAddressList=".
        return url.toString();
    }

    /**
     * 零担发货地单选
     *
     * @param OrderHistory            历史地址显示框是否显示
     * @param BusinessType            单标识
     * @param ShowLocationAddressName 是否显示定位名字
     * @return
     */
    public static String getStartAddressSingleUrl(boolean OrderHistory, String BusinessType, boolean ShowLocationAddressName, boolean BidIndicate) {
        // Start-point preset that shows country, province and city with search. It sets
        // isStartAddress=true, uses single-select, and sends an empty checked list.
        return getNormalAddressJumpUrl("选择起始地"
                , true, true, true
                , OrderHistory, BusinessType
                , true, true
                , false, ShowLocationAddressName
                , BidIndicate, ""
                , true);
    }

    /**
     * 零担到货三级联动
     *
     * @param OrderHistory 历史地址显示框是否显示
     * @param BusinessType 单标识
     * @return
     */
    public static String getEndAddressSingleUrl(boolean OrderHistory, String BusinessType, boolean BidIndicate) {
        // Destination preset that keeps all three region modules and search. Unlike the start
        // preset, it sends isStartAddress=false and always turns the location address off.
        return getNormalAddressJumpUrl("选择目的地"
                , true, true, true
                , OrderHistory, BusinessType
                , true, false
                , false, false
                , BidIndicate, ""
                , true);
    }


    /**
     * 零担到货地多选地址
     *
     * @param OrderHistory 历史地址显示框是否显示
     * @param BusinessType 单标识
     * @return
     */
    public static String getEndAddressMultipleUrl(boolean OrderHistory, String BusinessType, boolean BidIndicate,String CheckedAddressList) {
        // Same flags as getEndAddressSingleUrl, except that MultiSelect is true. This switches to
        // the multipleAddress path and forwards the caller's already-checked list.
        return getNormalAddressJumpUrl("选择目的地"
                , true, true, true
                , OrderHistory, BusinessType
                , true, false
                , true, false
                , BidIndicate, CheckedAddressList
                , true);
    }

    /**
     * 标讯起始地选择
     *
     * @param OrderHistory            历史地址显示框是否显示
     * @param BusinessType            单标识
     * @param ShowLocationAddressName 是否显示定位名字
     * @return
     */
    public static String getStartAddressForTradeUrl(boolean OrderHistory, String BusinessType, boolean ShowLocationAddressName, boolean BidIndicate) {
        // Trade start preset with only the city module on: country and province are false. Search
        // and isStartAddress stay true.
        return getNormalAddressJumpUrl("选择起始地"
                , false, false, true
                , OrderHistory, BusinessType
                , true, true
                , false, ShowLocationAddressName
                , BidIndicate, ""
                , true);
    }

    /**
     * 标讯到货地选择
     *
     * @param OrderHistory 历史地址显示框是否显示
     * @param BusinessType 单标识
     * @return
     */
    public static String getEndAddressForTradeUrl(boolean OrderHistory, String BusinessType, boolean BidIndicate) {
        // Trade destination preset: only the city module is shown, isStartAddress is false and the
        // location address is off.
        return getNormalAddressJumpUrl("选择目的地"
                , false, false, true
                , OrderHistory, BusinessType
                , true, false
                , false, false
                , BidIndicate, ""
                , true);
    }


    /**
     * 零担到货地多选地址(不展示国家)
     *
     * @param OrderHistory 历史地址显示框是否显示
     * @param BusinessType 单标识
     * @return
     */
    public static String getEndAddressMultipleNoCountryUrl(boolean OrderHistory, String BusinessType, boolean BidIndicate, String CheckedAddressList) {
        // Multi-select destination without the country module. It differs from
        // getEndAddressMultipleUrl only in showCountry=false.
        return getNormalAddressJumpUrl("选择目的地"
                , false, true, true
                , OrderHistory, BusinessType
                , true, false
                , true, false
                , BidIndicate, CheckedAddressList
                , true);
    }


    /**
     * 零担到货地多选地址（不展示全省）
     *
     * @param OrderHistory 历史地址显示框是否显示
     * @param BusinessType 单标识
     * @return
     */
    public static String getEndAddressMultipleNoFullProvinceUrl(boolean OrderHistory, String BusinessType, boolean BidIndicate, String CheckedAddressList) {
        // Multi-select destination with the city module only. It differs from
        // getEndAddressMultipleNoCountryUrl only in showProvince=false.
        return getNormalAddressJumpUrl("选择目的地"
                , false, false, true
                , OrderHistory, BusinessType
                , true, false
                , true, false
                , BidIndicate, CheckedAddressList
                , true);
    }

    /**
     * 零担发货地单选(显示省级选择)
     *
     * @param OrderHistory            历史地址显示框是否显示
     * @param BusinessType            单标识
     * @param ShowLocationAddressName 是否显示定位名字
     * @return
     */
    public static String getStartAddressFullProvinceUrl(boolean OrderHistory, String BusinessType, boolean ShowLocationAddressName, boolean BidIndicate) {
        // Single-select start preset with province and city but no country. The location address
        // flag comes from the caller.
        return getNormalAddressJumpUrl("选择起始地"
                , false, true, true
                , OrderHistory, BusinessType
                , true, true
                , false, ShowLocationAddressName
                , BidIndicate, ""
                , true);
    }

    /**
     * 零担到货地单选(显示省级选择)
     *
     * @param OrderHistory 历史地址显示框是否显示
     * @param BusinessType 单标识
     * @return
     */
    public static String getEndAddressFullProvinceUrl(boolean OrderHistory, String BusinessType, boolean BidIndicate) {
        // Single-select destination preset with province and city but no country. Search stays on,
        // while isStartAddress and the location address are false.
        return getNormalAddressJumpUrl("选择目的地"
                , false, true, true
                , OrderHistory, BusinessType
                , true, false
                , false, false
                , BidIndicate, ""
                , true);
    }

}
