package appcan.jerei.zgzq.client.photo.listener;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 描述: 监听接口
 */
public interface CameraTakeListener {

    /**
     * 成功接口回调
     *
     * @param file   文件
     * @param bitmap 图片
     */
    void onSuccess(File file, Bitmap bitmap);

    /**
     * 错误接口回调
     *
     * @param errorMessage 错误信息
     */
    void onFail(String errorMessage);
}
