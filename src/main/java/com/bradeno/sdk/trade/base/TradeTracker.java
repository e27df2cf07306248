/*
 * Every method here ends in one of two calls, start or end, which pass the event name on to
 * StatisticsApi; the remaining names are aliases of these two.
 */
package com.bradeno.sdk.trade.base;

import com.bradeno.statistic.StatisticsApi;

/**
 * 交易页面的耗时埋点，记入统计（StatisticsApi）。一个事件以 start 开始、end 结束；
 * 分步的事件每一步记为 "事件_步骤"。
 */
public class TradeTracker {

    public static void start(String event) {
        StatisticsApi.trackStart(event);
    }

    public static void end(String event) {
        StatisticsApi.trackEnd(event);
    }

    public static void beginEvent(String event) {
        start(event);
    }

    public static void endEvent(String event) {
        end(event);
    }

    public static void trackStart(String event) {
        start(event);
    }

    public static void trackEnd(String event) {
        end(event);
    }

    public static void startTrace(String event) {
        start(event);
    }

    public static void endTrace(String event) {
        end(event);
    }

    /**
     * 进入页面
     */
    public static void trackPage(String page) {
        // A page view is recorded as an event that starts and ends at once.
        start(page);
        end(page);
    }

    /**
     * 开始一个分步事件，每一步开始计时
     */
    public static void startStepTrace(String event, String[] steps) {
        // Opens the whole event and one sub-event per step. For example, event "pay" with steps
        // {"a", "b"} starts pay, pay_a and pay_b; a null array throws.
        start(event);
        for (String step : steps) {
            start(event + "_" + step);
        }
    }

    /**
     * 完成分步事件中的一步
     */
    public static void markStep(String event, String step) {
        // Closes only that step's sub-event; the parent event is not ended here and needs its own
        // end call.
        end(event + "_" + step);
    }

    /**
     * 记录某一步完成；所有步骤首次出现时开始计时
     */
    public static void track(String event, String[] steps) {
        // Behaves exactly like startStepTrace: it starts the event and every step rather than
        // recording a finished step.
        startStepTrace(event, steps);
    }

    public static void track(String event, String step) {
        // The single-step overload ends that step, like markStep.
        markStep(event, step);
    }
}
