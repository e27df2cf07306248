/*
 * A bean with four String fields that UploadImagePresenterOld fills from a successful reply's
 * "data" object and hands to the grid. Fields that are never set stay null.
 */
package com.ixsaro.model;

/**
 * An uploaded picture of an upload grid: its stored path name and its address.
 */
public class CommAttachmentDetail {
    private String id;
    private String pathName;
    private String realPath;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
