/*
 * Serializable progress step with a title and a date string; it can be filled through the
 * no-argument constructor and setters, or through the two-argument constructor.
 */
package com.bradeno.sdk.trade.model.entity;

import java.io.Serializable;

/**
 * 运单进度中的一步：名称与时间
 */
public class TimelineItem implements Serializable {

    private String title;
    private String date;

    public TimelineItem() {
    }

    public TimelineItem(String title, String date) {
        this.title = title;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
