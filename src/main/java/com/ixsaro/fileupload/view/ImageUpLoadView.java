/*
 * Callbacks a view implements to learn how uploads end: image successes carry the bitmap, the
 * target View and an AttachmentModel, video successes a VideoItemModel, and failures an error text
 * or a file name.
 */
package com.ixsaro.fileupload.view;

import android.graphics.Bitmap;
import android.view.View;

import com.ixsaro.base.view.BaseView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;

public interface ImageUpLoadView extends BaseView {

    // 上传圆形图片成功
    void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel model);

    void uploadCircleVideoSuccess(VideoItemModel model);

    // 上传图片成功
    void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel model);

    // 上传图片失败
    void uploadImageFail(View view, String error);

    // 上传视频成功
    void uploadVideoSuccess(VideoItemModel model);

    void uploadVideoFail(String fileName);
}
