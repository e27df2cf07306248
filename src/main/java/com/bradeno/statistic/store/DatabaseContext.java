/*
 * ContextWrapper that points database files at an ljtrack folder on external storage, so a
 * database opened through it is created there rather than in the app's private directory.
 */
package com.bradeno.statistic.store;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * 让统计库建在外部存储的 ljtrack 目录下（DBProxy.isDBAvailable 按这个位置检查文件大小）。
 */
public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        // The folder is created on every lookup if missing; an existing folder is left as is.
        File dir = new File(Environment.getExternalStorageDirectory(), "ljtrack");
        dir.mkdirs();
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // Both overloads go through getDatabasePath, so opening by name lands where the path
        // lookup points.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        // This overload also hands over the error handler and takes the path as a string.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
