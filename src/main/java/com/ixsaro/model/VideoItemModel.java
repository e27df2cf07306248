/*
 * A bean that UploadImagePresenter fills from a video reply's "data" object. It carries fullPath
 * where the picture models carry realPath and url.
 */
package com.ixsaro.model;

/**
 * An uploaded video: its stored path name and its full address.
 */
public class VideoItemModel {
    private String id;
    private String pathName;
    private String fullPath;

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

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }
}
