package com.zaltemex.image;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class UriUtils {

    public static File getRealFile(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) return null;

        File file = new File(uri);
        if (file.exists() && file.isFile() && file.length() > 0) {
            return file;
        }


        if (uri.startsWith("/content:")) {
            uri = uri.replaceFirst("/", "");
        }

        if (uri.startsWith("content://") || uri.startsWith("file://")) {
            return copyUriToCache(context, android.net.Uri.parse(uri));
        }

        return null;
    }

    private static File copyUriToCache(Context context, android.net.Uri sourceUri) {
        try (InputStream in = context.getContentResolver().openInputStream(sourceUri)) {
            if (in == null) return null;

            File dir = context.getExternalCacheDir();
            // Falls back to internal cache storage when external cache is unavailable.
            if (dir == null) dir = context.getCacheDir();

            // The name always ends in .jpg, whatever the source type.
            String fileName = "upload_" + System.currentTimeMillis() + ".jpg";
            File targetFile = new File(dir, fileName);

            try (FileOutputStream out = new FileOutputStream(targetFile)) {
                byte[] buf = new byte[4096];
                int len;
                // Copies in 4096-byte chunks until read returns -1; try-with-resources closes both
                // streams.
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            return targetFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
