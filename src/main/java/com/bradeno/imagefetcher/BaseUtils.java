/*
 * Decodes an image file, inserts it into the system media store under its file name, then
 * broadcasts a scan request for the original path; returns false if decoding or the insert fails.
 */
package com.bradeno.imagefetcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 把本地图片存进系统相册并通知媒体库。
 */
public class BaseUtils {

    public static boolean saveImageToGallery(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return false;
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                new File(path).getName(), null);
        if (uri == null) return false;
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return true;
    }
}
