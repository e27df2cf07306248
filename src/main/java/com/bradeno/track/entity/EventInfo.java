package com.bradeno.track.entity;

import java.io.Serializable;

/**
 * 一个打点事件：所在页面（Activity 类名加根视图的描述）、事件名和事件类型（click、生命周期名等）。
 */
public class EventInfo implements Serializable {

    public String activityName;
    public String mEventName;
    public String mEventType;

    public EventInfo(String activityName, String eventType) {
        this.activityName = activityName;
        this.mEventType = eventType;
    }

    public EventInfo(String activityName, String eventName, String eventType) {
        this(activityName, eventType);
        this.mEventName = eventName;
    }

    /**
     * 记录的键：页面|事件类型，有事件名时再接 |事件名。
     */
    public String getRecordKey() {
        String key = activityName + "|" + mEventType;
        return mEventName == null || mEventName.length() == 0 ? key : key + "|" + mEventName;
    }
}
