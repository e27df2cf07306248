/*
 * Holds one banner entry's id, image url, type, web url and title, plus a share title, abstract
 * and image url, as plain String fields whose getters and setters store and return values
 * unchecked.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class FirstPagePrizeInfo extends BaseResponse {

    /**
     * bannerid and type are text, so any check against a known id or type value is left to the
     * caller, and either may be null if it was never set.
     */
    private String bannerid;
    private String advertmapurl;
    private String type;
    private String weburl;
    /**
     * title and sharetitle are separate fields; neither falls back to the other when it is empty
     * or null.
     */
    private String title;
    private String shareabstract;
    private String shareshortimageurl;
    private String sharetitle;

    public String getShareabstract() {
        return shareabstract;
    }

    public void setShareabstract(String shareabstract) {
        this.shareabstract = shareabstract;
    }

    public String getShareshortimageurl() {
        return shareshortimageurl;
    }

    public void setShareshortimageurl(String shareshortimageurl) {
        this.shareshortimageurl = shareshortimageurl;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getBannerid() {
        return bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public String getAdvertmapurl() {
        return advertmapurl;
    }

    public void setAdvertmapurl(String advertmapurl) {
        this.advertmapurl = advertmapurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
