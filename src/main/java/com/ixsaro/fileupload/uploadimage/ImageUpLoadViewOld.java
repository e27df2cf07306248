/*
 * Callbacks from UploadImagePresenterOld, each carrying the View that started the upload, plus
 * either the parsed attachment or a message.
 */
package com.ixsaro.fileupload.uploadimage;

import android.view.View;

import com.ixsaro.base.view.BaseView;
import com.ixsaro.model.CommAttachmentDetail;

/**
 * What the upload grids hear from UploadImagePresenterOld.
 */
public interface ImageUpLoadViewOld extends BaseView {

    void uploadImageSuccess(View view, CommAttachmentDetail commAttachment);

    void uploadImageFail(View view, String failMsg);
}
