/*
 * Serializable record of one video entry. It holds a name, title and subheading, the cover and
 * media URLs, a show's name, URL, picture and background image, and two int counters, seeCnt and
 * upCnt. Every field is private with only a getter, and the class offers no setter or constructor
 * to fill them.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class VideoItem implements Serializable {
    private String name;
    private String title;
    private String subheading;
    private String coverUrl;
    private String mediaUrl;
    private String showName;
    private String showUrl;
    private String showPicUrl;
    private String showBgImg;
    /**
     * Plain ints, so a counter that is never filled reads as 0.
     */
    private int seeCnt;
    private int upCnt;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getShowPicUrl() {
        return showPicUrl;
    }

    public String getShowBgImg() {
        return showBgImg;
    }

    public int getSeeCnt() {
        return seeCnt;
    }

    public int getUpCnt() {
        return upCnt;
    }
}
