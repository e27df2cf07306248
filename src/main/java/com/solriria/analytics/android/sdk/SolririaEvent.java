package com.solriria.analytics.android.sdk;

import com.sensorsdata.analytics.android.sdk.core.event.Event;

/**
 * Solriria 事件
 */
public class SolririaEvent {

    /** 资源 合并请求 */
    public final static String EVENT_RESOURCE_GET = "$resource_get";
    /** 资源加载成功 */
    public final static String EVENT_RESOURCE_LOAD_SUCCESS = "$ResourceLoadSuccess";
    /** 资源加载失败 */
    public final static String EVENT_RESOURCE_LOAD_FAILED = "$ResourceLoadFailed";
    /** 资源点击 */
    public final static String EVENT_RESOURCE_ITEM_CLICK = "$ResourceItemClick";
    /** 资源展示成功 */
    public final static String EVENT_RESOURCE_SHOW_SUCCESS = "$ResourceShowSuccess";
    /** 资源展示失败 */
    public final static String EVENT_RESOURCE_SHOW_FAILED = "$ResourceShowFail";

    /** 神策 event */
    Event event;

    /** solriRia 回调实现 */
    ISolririaResultCallback solriRiaResultCallback;

    /**
     * Pairs an analytics Event with the callback for its Solriria result. The constructor stores
     * both as given, without null checks, so either getter may return null.
     */
    public Event getEvent() {
        return event;
    }

    public ISolririaResultCallback getSolriRiaResultCallback() {
        return solriRiaResultCallback;
    }

    public SolririaEvent(Event event, ISolririaResultCallback solriRiaResultCallback) {
        this.event = event;
        this.solriRiaResultCallback = solriRiaResultCallback;
    }

}
