package com.bradeno.sdk.trade.utils;

import com.bradeno.sdk.trade.state.AppForegroundState;

/**
 * 交易模块的常量
 */
public class TradeConstants {

    /** 添加关注路线的埋点步骤 */
    public static final String[] EVENT_TAGS = {"add_line_click", "add_line_result"};

    /** 确认装货流程的步骤：校验到达装货地、确认装货 */
    public static final String[] FINISH_SHIPMENT_STEPS = {"check_arrival", "confirm_loading"};

    /** 支付确认页的提示文案：创建订单成功、更新支付信息成功 */
    public static final String[] PAY_CONFIRM_PARAMS = {"订单创建成功", "支付信息更新成功"};

    /** 货源详情加载的步骤：货源、反馈状态、货主、保障 */
    public static final String[] TRACE_STEPS = {"goods_detail", "feedback_status", "party_detail", "guarantee"};

    /** 分享上报的业务键 */
    public static final String TRADE_KEY = "trade";

    /** 车型车长选择页的来源参数名 */
    public static final String KEY_FROM_TYPE = AppForegroundState.KEY_MODE;

    /** 分享上报的业务类型 */
    public static final String businessType = "driver";
}
