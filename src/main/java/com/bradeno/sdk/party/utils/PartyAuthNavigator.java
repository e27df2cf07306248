/*
 * Starts the system activities that pick and crop certificate images, and holds the shared pieces
 * of that flow: a request code for the crop result, a storage folder and a file-name scheme.
 * Picking returns to the caller's own request code, while cropping always returns with
 * REQUEST_CROP, so onActivityResult must test both.
 */
package com.bradeno.sdk.party.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.sdk.party.entity.PartyCropParam;

/**
 * 认证图片的选取与裁剪
 */
public class PartyAuthNavigator {

    public static final int REQUEST_CROP = 18;

    /**
     * Evaluated once, when the class loads.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/bradeno/party/";

    public static String createImageFileName() {
        // Names are unique only per millisecond; two calls in the same millisecond give the same
        // name.
        return "party_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 未登录时不进入认证流程
     */
    public static boolean isBlocked() {
        return TextUtils.isEmpty(BradenoCommUtil.getToken());
    }

    /**
     * 从相册选一张图片
     */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 真实头像认证：选取头像图片
     */
    public static void startRealPicAuth(Activity activity, int requestCode) {
        pickImage(activity, requestCode);
    }

    /**
     * 按参数裁剪图片，结果写到 param.output
     */
    public static void startCrop(Activity activity, PartyCropParam param) {
        // Each PartyCropParam field is copied into an extra; output names where the cropped image
        // is written.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(param.input, "image/*");
        intent.putExtra("crop", param.crop);
        intent.putExtra("aspectX", param.aspectX);
        intent.putExtra("aspectY", param.aspectY);
        intent.putExtra("outputX", param.cropWidth);
        intent.putExtra("outputY", param.cropHeight);
        intent.putExtra("output", param.output);
        intent.putExtra("outputFormat", param.outputFormat);
        intent.putExtra("return-data", param.returndata);
        intent.putExtra("noFaceDetection", param.noFaceDetection);
        // The result arrives in the activity's onActivityResult with REQUEST_CROP as its request
        // code.
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
