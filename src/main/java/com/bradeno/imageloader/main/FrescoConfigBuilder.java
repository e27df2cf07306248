/*
 * Fluent builder: newInstance starts from the defaults of a fresh FrescoConfig, each setter writes
 * one field and returns the builder for chaining, and build hands back the config.
 */
package com.bradeno.imageloader.main;

import android.graphics.drawable.Drawable;

/**
 * FrescoConfig 的构建器。
 */
public class FrescoConfigBuilder {

    private final FrescoConfig config = new FrescoConfig();

    /**
     * Private, so a builder is only obtained through newInstance.
     */
    private FrescoConfigBuilder() {
    }

    public static FrescoConfigBuilder newInstance() {
        return new FrescoConfigBuilder();
    }

    public FrescoConfigBuilder setDiskDirName(String name) {
        config.diskDirName = name;
        return this;
    }

    public FrescoConfigBuilder setSmallDiskDirName(String name) {
        config.smallDiskDirName = name;
        return this;
    }

    public FrescoConfigBuilder setPlaceholder(Drawable placeholder) {
        config.placeholder = placeholder;
        return this;
    }

    public FrescoConfigBuilder setFailImage(Drawable failImage) {
        config.failImage = failImage;
        return this;
    }

    /**
     * Returns the same object each time rather than a copy, so setter calls made after build also
     * change a config already passed to FrescoLoader.init.
     */
    public FrescoConfig build() {
        return config;
    }
}
