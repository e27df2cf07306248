/*
 * File part for HttpClientManager.asyncMultiPartUpload, with no setters: key becomes the form
 * field name, the file's own name becomes the part's file name, and mimeType becomes its content
 * type.
 */
package com.bradeno.net.core;

import java.io.File;

/**
 * 上传的文件：key 为表单字段名，file 为本地文件，mimeType 为内容类型。
 */
public class FileEntity {

    private String key;
    private File file;
    /**
     * Default used by the two-argument constructor.
     */
    private String mimeType = "application/octet-stream";

    public FileEntity(String key, File file) {
        this.key = key;
        this.file = file;
    }

    public FileEntity(String key, File file, String mimeType) {
        this(key, file);
        this.mimeType = mimeType;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }
}
