package com.umeng.socialize.media;

/** Stand-in for Umeng share's UMusic (the share service is not to be had): music by address, with a title and thumb. */
public class UMusic {

    private final String url;
    private String title;
    private UMImage thumb;

    public UMusic(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
