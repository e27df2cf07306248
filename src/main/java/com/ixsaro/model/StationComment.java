/*
 * A plain bean for one station comment: who wrote it (nickName, headImg), what was written and
 * when (addDate, kept as text). No field is validated.
 */
package com.ixsaro.model;

/**
 * A user's comment on a service station.
 */
public class StationComment {
    private String id;
    private String nickName;
    private String headImg;
    private String content;
    private String addDate;
    /**
     * An int, so a comment that never had it set reads as 0 rather than null. The meaning of each
     * value is left to the screens that read it.
     */
    private int isOfficial;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }
}
