/*
 * ContentProvider used only for its creation callback: onCreate stores the application context,
 * cast to Application, in AppHolder, so AppHolder.app() works without an explicit init call. All
 * data operations return null or 0, so it serves no content.
 */
package com.dortatra.android.kernel.config;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * 在 manifests 中注册该 ContentProvider，创建时保存 Application 到 {@link AppHolder}
 */
public class InitProvider extends ContentProvider {

    /**
     * 返回Content Provider的MIME类型
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * 插入数据 URI代表数据在该Content Provider中（外）的位置
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * 创建时调用
     */
    @Override
    public boolean onCreate() {
        // Android creates providers before Application.onCreate, so the holder is filled before
        // application code runs; returning true reports a successful load.
        AppHolder.application = (Application) getContext().getApplicationContext();
        return true;
    }


    // 使用ContentResolver可以增删改查
    /**
     * URI代表数据在该Content Provider中（外）的位置
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
