/*
 * Holds mutable public static fields shared across the trade module, plus fixed option tables; any
 * class can read or write the fields directly, and they keep their values only while the process
 * lives.
 */
package com.bradeno.sdk.trade.state;

/**
 * 交易模块的进程内共享状态与常量表
 */
public class AppForegroundState {

    /** 应用是否在前台 */
    public static boolean foreground = false;

    /** 待处理的推送动作及其数据（运单支付提醒） */
    public static String pendingAction = "";
    public static String pendingData = "";

    /** 当前打开的活动页 */
    public static String currentTitle;
    public static String currentUrl;

    /** 常用货物类型，首次进入时写入本地 */
    public static final String[] defaultGoodsTypes = {"普货", "设备", "建材", "食品", "家具", "化工", "农产品", "快递"};
    public static boolean goodsTypesInitialized = false;

    /** 车型、车长选择页的模式参数（"2" 为单选） */
    public static final String KEY_MODE = "mode";
    /**
     * Both tables start with 不限, the no-limit choice.
     */
    public static final String[] CAR_TYPES = {"不限", "厢式", "平板", "高栏", "低栏", "冷藏", "集装箱", "危险品"};
    public static final String[] CAR_LENGTHS = {"不限", "4.2", "5.2", "6.8", "7.6", "9.6", "13", "13.5", "17.5"};
}
