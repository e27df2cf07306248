package com.ixsaro.fileupload.presenter;

/**
 * 视频上传事件监听
 */
public interface OnVideoUploadListener {
    /**全部上传完成后触发*/
    void onAllSuccess(String videoAndCoverResult);

    /**失败*/
    void onFailure(String errorMsg);
}
