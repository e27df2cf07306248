/*
 * Uploads pictures and videos through FileUpload to UPLOAD_URL and turns each JSON reply into one
 * callback on the view. A reply counts as a success only when its "code" is 200 and its "data"
 * object yields a model; anything else, or a failed transfer, goes to the view's fail callback.
 * Each picture upload takes the same path: toFile writes the bitmap as a JPEG, the file is
 * uploaded, and the listener maps the reply. The view given at construction is the only state.
 * toFile and UPLOAD_URL are also used by UploadImagePresenterOld.
 */
package com.ixsaro.fileupload.presenter;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.ixsaro.fileupload.FileUpload;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.zaltemex.application.JrApp;
import com.zaltemex.tools.JSONUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Uploads pictures and videos to the server's upload servlet and hands the stored attachment
 * (the reply's data, with its realPath) to the view.
 */
public class UploadImagePresenter {

    /** The upload servlet (under the "upload/" root the stored files are served from). */
    public static final String UPLOAD_URL = "upload/file";

    /**
     * Receives every outcome. It is called without a null check, so it has to be non-null.
     */
    private final ImageUpLoadView view;

    public UploadImagePresenter(ImageUpLoadView view) {
        this.view = view;
    }

    /** Uploads a picture, keeping a copy in the app's pictures folder. */
    public void uploadImage(Bitmap bitmap, View v) {
        upload(bitmap, v, null, true);
    }

    /** Uploads a vehicle picture (category "car"). */
    public void uploadImageCar(Bitmap bitmap, View v) {
        HashMap<String, String> params = new HashMap<>();
        // Handed to FileUpload as its params map. Plain picture uploads pass null instead.
        params.put("catType", "car");
        upload(bitmap, v, params, true);
    }

    /** Uploads a picture from a temporary file in the cache, for screens without storage permission. */
    public void uploadImageNostorage(Bitmap bitmap, View v) {
        upload(bitmap, v, null, false);
    }

    public void uploadVideo(final File file) {
        // Videos are uploaded as given, with no View and no extra params, and progress reports are
        // ignored.
        new FileUpload(UPLOAD_URL).newuploadFile(file, new FileUpload.FileUploadListener() {
            @Override
            public void fileUploadProgress(int progress) {
            }

            @Override
            public void uploadFileSuccess(String response) {
                JSONUtil json = new JSONUtil(response);
                // A code other than 200, or data that yields no object, both end in
                // uploadVideoFail.
                VideoItemModel model = isSuccess(json) ? json.getObject(VideoItemModel.class, "data") : null;
                if (model != null) {
                    view.uploadVideoSuccess(model);
                } else {
                    // Video failures report only the file's name, never the server's message.
                    view.uploadVideoFail(file.getName());
                }
            }

            @Override
            public void uploadFileFail(String message) {
                view.uploadVideoFail(file.getName());
            }
        }, null, null);
    }

    /**
     * keep picks the pictures folder over the cache. v goes unchanged to FileUpload and to every
     * view callback.
     */
    private void upload(final Bitmap bitmap, final View v, HashMap<String, String> params, boolean keep) {
        final File file;
        try {
            // Any exception here, such as a null bitmap or an unwritable folder, ends with the
            // fixed save-failure message, and nothing is uploaded.
            file = toFile(bitmap, keep);
        } catch (Exception e) {
            view.uploadImageFail(v, "图片保存失败");
            return;
        }
        new FileUpload(UPLOAD_URL).newuploadFile(file, new FileUpload.FileUploadListener() {
            @Override
            public void fileUploadProgress(int progress) {
            }

            @Override
            public void uploadFileSuccess(String response) {
                JSONUtil json = new JSONUtil(response);
                AttachmentModel model = isSuccess(json) ? json.getObject(AttachmentModel.class, "data") : null;
                if (model != null) {
                    view.uploadImageSuccess(bitmap, v, model);
                } else {
                    // message picks the best text the reply offers.
                    view.uploadImageFail(v, message(json));
                }
            }

            @Override
            public void uploadFileFail(String message) {
                view.uploadImageFail(v, message);
            }
        }, v, params);
    }

    /**
     * The null check keeps a reply without a code from unboxing null. For example, code 500 gives
     * false and a missing code gives false.
     */
    static boolean isSuccess(JSONUtil json) {
        Integer code = json.getObject(Integer.class, "code");
        return code != null && code == 200;
    }

    /**
     * Looks first at "msg", then at "message", then falls back to the fixed default. For example,
     * a reply holding only {"message":"too large"} yields "too large".
     */
    static String message(JSONUtil json) {
        String msg = json.getObject(String.class, "msg");
        if (msg == null) {
            msg = json.getObject(String.class, "message");
        }
        return msg == null ? "上传失败" : msg;
    }

    /** Writes the picture as JPEG into the pictures folder (keep) or the cache. */
    public static File toFile(Bitmap bitmap, boolean keep) throws Exception {
        // Rejected before any folder or file is touched. The callers turn this into the
        // save-failure callback.
        if (bitmap == null) {
            throw new IllegalArgumentException("no picture");
        }
        // getExternalFilesDir can return null when external storage is unavailable. That case and
        // keep == false both fall back to the cache.
        File dir = keep ? JrApp.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        if (dir == null) {
            dir = JrApp.getContext().getCacheDir();
        }
        // The result is ignored. If the folder cannot be made, the FileOutputStream below throws
        // instead.
        dir.mkdirs();
        // Names differ only by the millisecond, so two pictures written in the same millisecond to
        // the same folder share a name, and the second overwrites the first.
        File file = new File(dir, System.currentTimeMillis() + "_upload.jpg");
        // try-with-resources closes the stream even when compress throws. 90 is the JPEG quality
        // on the 0–100 scale.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
