/*
 * Plain settings holder read by FrescoLoader; the package-private fields are written through
 * FrescoConfigBuilder or keep the defaults below.
 */
package com.bradeno.imageloader.main;

import android.graphics.drawable.Drawable;

/**
 * 图片加载配置：磁盘缓存目录名、占位图和失败图。由 FrescoConfigBuilder 生成。
 */
public class FrescoConfig {

    /**
     * Name of the subdirectory of the app cache directory where FrescoLoader stores downloaded
     * files.
     */
    String diskDirName = "imageCache";
    String smallDiskDirName = "imageCacheSmall";
    /**
     * When placeholder or failImage is null, FrescoLoader leaves the view's current image in place
     * at that step.
     */
    Drawable placeholder;
    Drawable failImage;

    FrescoConfig() {
    }

    public String getDiskDirName() {
        return diskDirName;
    }

    public String getSmallDiskDirName() {
        return smallDiskDirName;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public Drawable getFailImage() {
        return failImage;
    }
}
