package com.bradeno.track.config;

/**
 * SDK配置接口
 * 应用层实现该接口
 *
 *
 */
public interface IConfig
{
    /**
     * 获取调试状态
     *
     * @return 是否调试
     */
    boolean isDebug();

    /**
     * 获取应用类型
     *
     * @return 应用类型
     */
    AppType getAppType();

    /**
     * 获取经纬度信息
     * @return 经纬度
     */
    String getLatLng();

    /**
     * 获取渠道号
     * @return 渠道号
     */
    String getChannel();

    /**
     * 是否预录模式
     *
     * @return 是否预录模式
     */
    boolean isPreTrack();

    /**
     * 获取SDK资源类
     *
     * @return 资源类
     */
    Class getResourceClass();

    /**
     * 获取<code>HttpRequest</code> 实现类
     *
     * @return <code>HttpRequest</code> 实现类
     */
    HttpRequest getHttpRequestImpl();

    /**
     * 获取应用属性实现类
     *
     * @return 应用属性实现类
     */
    AppProp getAppProp();
}
