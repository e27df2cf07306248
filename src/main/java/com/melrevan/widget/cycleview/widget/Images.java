package com.melrevan.widget.cycleview.widget;

/**
 * One picture of the banner: its position and url.
 */
public class Images {

    private int id;
    private String url;

    public Images(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
