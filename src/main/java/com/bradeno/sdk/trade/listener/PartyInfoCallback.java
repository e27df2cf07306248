package com.bradeno.sdk.trade.listener;

/**
 * 拨打货主电话、查看货主信息过程中的回调，页面按需实现
 */
public interface PartyInfoCallback {

    /** 货主信息（头像、货源、货主、名称、货源编号） */
    default void onPartyInfo(String ownerImage, String goodsId, String ownerId, String name, String onlyCode) {
    }

    /** 已拨出电话 */
    default void onPhoneDialed(int requestCode, String ownerId, String goodsId, String phone, String ownerImage, String type) {
    }

    /** 号码查询结果 */
    default void onPhoneNumberResult(String phone, String telephone, String partyId, String name, String goodsId) {
    }

    /** 拨号结果 */
    default void onDialResult(boolean success) {
    }

    /** 需要认证后才能联系（提示） */
    default void onShowCertificate() {
    }

    /** 需要认证后才能联系（直接去认证） */
    default void onRequireCertificate() {
    }

    /** 联系了货主 */
    default void onPartyEvent(String partyId, String operatorId, String headUrl, String name, String phone) {
    }
}
