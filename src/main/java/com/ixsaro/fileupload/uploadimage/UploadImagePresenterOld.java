package com.ixsaro.fileupload.uploadimage;

import android.graphics.Bitmap;
import android.view.View;

import com.ixsaro.fileupload.FileUpload;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.model.CommAttachmentDetail;
import com.zaltemex.tools.JSONUtil;

import java.io.File;

/**
 * The upload grids' presenter: uploads a picture to the upload servlet and hands the stored
 * attachment (the reply's data: pathName, realPath, url) to the grid.
 */
public class UploadImagePresenterOld {

    private final ImageUpLoadViewOld view;

    public UploadImagePresenterOld(ImageUpLoadViewOld view) {
        this.view = view;
    }

    /** Uploads a picture, keeping a copy in the app's pictures folder. */
    public void uploadImage(Bitmap bitmap, View v) {
        upload(bitmap, v, true);
    }

    /** Uploads a picture from a temporary file in the cache (no storage permission needed). */
    public void uploadImageNo(Bitmap bitmap, View v) {
        upload(bitmap, v, false);
    }

    private void upload(Bitmap bitmap, final View v, boolean keep) {
        final File file;
        try {
            file = UploadImagePresenter.toFile(bitmap, keep);
        } catch (Exception e) {
            view.uploadImageFail(v, "图片保存失败");
            return;
        }
        new FileUpload(UploadImagePresenter.UPLOAD_URL).newuploadFile(file, new FileUpload.FileUploadListener() {
            @Override
            public void fileUploadProgress(int progress) {
            }

            @Override
            public void uploadFileSuccess(String response) {
                JSONUtil json = new JSONUtil(response);
                CommAttachmentDetail detail = isSuccess(json) ? json.getObject(CommAttachmentDetail.class, "data") : null;
                if (detail != null) {
                    view.uploadImageSuccess(v, detail);
                } else {
                    String msg = json.getObject(String.class, "msg");
                    view.uploadImageFail(v, msg == null ? "上传失败" : msg);
                }
            }

            @Override
            public void uploadFileFail(String message) {
                view.uploadImageFail(v, message);
            }
        }, v, null);
    }

    private static boolean isSuccess(JSONUtil json) {
        Integer code = json.getObject(Integer.class, "code");
        return code != null && code == 200;
    }
}
