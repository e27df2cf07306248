/*
 * Builds directory paths that end in a separator and creates directories, rooted at the app's
 * internal files directory.
 */
package com.bradeno.baselib.utils;

import android.content.Context;

import java.io.File;

/**
 * 目录工具：根目录为应用的文件目录。
 */
public class PathAction {

    public static String addSeparator(String path) {
        if (path == null) return File.separator;
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // True if the directory already existed or was just made.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String createRootDir(Context context) {
        File root = context.getFilesDir();
        createDirectory(root.getAbsolutePath());
        // The path comes back with its separator even if creation failed.
        return addSeparator(root.getAbsolutePath());
    }
}
