/*
 * Mutable message passed between pages: what identifies the message type, tag tells apart messages
 * of the same type, and obj or the five string slots carry the payload. The constructors set only
 * what and, optionally, obj; tag and the content fields stay null until assigned directly.
 */
package com.dortatra.android.kernel.base.pojo;

/**
 * 页面之间传递的消息
 */
public class Event {

    /**
     * 消息类型的标识，触发时可以封装
     */
    public int what;

    /**
     * 消息标签，可用于区分同类消息
     */
    public String tag;

    /**
     * 消息载体
     */
    public Object obj;

    /**
     * 如果不需要讲载体封装成实体类，可以用以下字段
     */
    public String content1;
    public String content2;
    public String content3;
    public String content4;
    public String content5;

    public Event(int what) {
        this.what = what;
    }

    public Event(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "WITEvent{" +
                "what=" + what +
                ", obj=" + obj +
                ", tag='" + tag + '\'' +
                ", content1='" + content1 + '\'' +
                ", content2='" + content2 + '\'' +
                ", content3='" + content3 + '\'' +
                ", content4='" + content4 + '\'' +
                ", content5='" + content5 + '\'' +
                '}';
    }
}
