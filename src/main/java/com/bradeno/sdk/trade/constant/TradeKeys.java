package com.bradeno.sdk.trade.constant;

/**
 * 本地保存的键
 */
public class TradeKeys {
    /** 发布空车：上次的出发地 */
    public static final String EMPTY_CAR_START_PLACE = "EMPTY_CAR_START_PLACE";
    /** 发布空车：上次的目的地，逗号分隔 */
    public static final String EMPTY_CAR_END_PLACES = "EMPTY_CAR_END_PLACES";
}
