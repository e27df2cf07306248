package com.zaltemex.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zaltemex.image.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/** Folders, files and pictures on the device's storage. */
public class JRFileUtils {

    /** The authority of the app's FileProvider (AndroidManifest.xml). */
    private static final String AUTHORITY_SUFFIX = ".fileprovider";

    public static boolean isSDAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The shared pictures folder, where taken photos are kept. */
    public static String getDirectoryPictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /** The app's own folder on the storage (made at start by the application). */
    public static String getRootAppDirctory(Context context) {
        return Environment.getExternalStorageDirectory() + "/" + JRAppUtils.getAppPackageName(context);
    }

    /** Opens a downloaded file (a PDF, a picture, …) in an app that shows its type. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** Saves the picture as name.jpg in the pictures folder and lets the gallery know it. */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(getDirectoryPictures());
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
    }

    /** The picture in a base64 text (with or without a "data:image/…;base64," head), or null. */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A file holding what the uri points at (a copy in the cache for content:// and file:// uris,
     * under the document's own name so that an upload keeps its type); IOException when it can't be read.
     */
    public static File saveUriToFile(Context context, Uri uri) throws IOException {
        File file = uri == null ? null : UriUtils.getRealFile(context, uri.toString());
        if (file == null) {
            throw new IOException("cannot read " + uri);
        }
        String name = file.getPath().equals(uri.toString()) ? null : displayName(context, uri);
        File named = name == null ? file : new File(file.getParentFile(), System.currentTimeMillis() + "_" + name);
        return named != file && file.renameTo(named) ? named : file;
    }

    /** The name a picked document shows (its last path segment when the provider tells none). */
    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            // a provider without names
        }
        return uri.getLastPathSegment() == null ? null : new File(uri.getLastPathSegment()).getName();
    }
}
