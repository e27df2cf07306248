/*
 * Holds one tracked event, made of its page, control path, event name and type, and builds from
 * them the key the event is recorded under.
 */
package com.bradeno.track.entity;

import java.io.Serializable;

/**
 * 一个打点事件：所在页面（Activity 类名加根视图的描述）、控件路径、事件名和事件类型（click、生命周期名等）。
 */
public class EventInfo implements Serializable {

    public String activityName;
    public String mEventName;
    public String mEventType;
    /** 控件路径，每节前接 |，如 |android.widget.LinearLayout[0]|android.widget.Button#ok[1]；生命周期事件为空 */
    public String mPath = "";

    public EventInfo(String activityName, String eventType) {
        this.activityName = activityName;
        this.mEventType = eventType;
    }

    public EventInfo(String activityName, String eventName, String eventType) {
        this(activityName, eventType);
        this.mEventName = eventName;
    }

    /**
     * 记录的键：页面|路径|事件类型，与打点配置的 event_key 同形。
     */
    public String getRecordKey() {
        // For example, page "A", path "|Button[0]" and type "click" give "A|Button[0]|click".
        return activityName + mPath + "|" + mEventType;
    }
}
