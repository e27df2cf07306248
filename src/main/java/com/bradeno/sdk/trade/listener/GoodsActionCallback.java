package com.bradeno.sdk.trade.listener;

/**
 * 货源相关操作的回调，页面按需实现
 */
public interface GoodsActionCallback {

    /** 关注状态变化 */
    default void onAttentionChanged(boolean isAttention) {
    }

    /** 对货源的操作（拨打电话等） */
    default void onGoodsAction(int action, String text, String phone, String goodsSourceId, String partyName, String onlyCode) {
    }

    /** 切换 */
    default void onToggle(boolean isForceKeep) {
    }
}
