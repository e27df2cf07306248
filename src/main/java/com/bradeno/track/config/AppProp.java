package com.bradeno.track.config;

/**
 * 应用属性接口
 *
 *
 */
public interface AppProp
{
    /**
     * 获取货主ID
     * @return 货主ID
     */
    String getPartyId();

    /**
     * 获取设备ID
     * @return 设备ID
     */
    String getClientDfp();

    /**
     * 获取设备IP
     * @return 设备IP
     */
    String getDevIp();

    /**
     * 获取设备MAC
     * @return 设备MAC
     */
    String getDevMac();
}
