package com.bradeno.track.config;

/**
 * APP 模式
 *
 *
 */
public class AppMode
{
    /** 打点预录模式 */
    public static final AppMode MODE_PRE_TRACK = new AppMode();
    /** 打点模式 */
    public static final AppMode MODE_TRACK = new AppMode();

    /**
     * 单例模式继承，不能直接new，所以是private的
     */
    private AppMode(){}
}
