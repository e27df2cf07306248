/*
 * Empty abstract base for data sources, constructed only through subclasses.
 */
package com.dortatra.android.kernel.base.data;

/**
 * 数据源
 */
public abstract class BaseDataSource {

    protected BaseDataSource() {
    }
}
