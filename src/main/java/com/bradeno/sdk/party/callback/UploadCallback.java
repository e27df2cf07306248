/*
 * Result of an image upload; BaseCertFragment shows a toast for each outcome.
 */
package com.bradeno.sdk.party.callback;

import com.bradeno.logic.common.BaseMsg;

/**
 * 图片上传结果
 */
public interface UploadCallback {

    void onSuccess(BaseMsg baseMsg);

    void onFailure(int type, String result);
}
