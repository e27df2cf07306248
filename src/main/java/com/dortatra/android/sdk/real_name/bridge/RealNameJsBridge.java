/*
 * Exposes methods that JavaScript in a WebView can call, for closing the page, saving an image and
 * reporting the system. Saving fetches and decodes the image on a background thread, then stores
 * it and shows a toast in the success callback.
 */
package com.dortatra.android.sdk.real_name.bridge;

import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dortatra.android.sdk.real_name.WitRealNameEntrance;

import java.io.File;

public class RealNameJsBridge {

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void closeWindow(Object params) {
        // The params argument is ignored; the call finishes activities of the WitRealNameEntrance
        // class through ActivityUtils.
        ActivityUtils.finishActivity(WitRealNameEntrance.class);
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void realNameVerifySavePic(Object url) {
        // Network reads cannot run on the UI thread, so the work goes to a single-thread pool and
        // repeated calls run one after another.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Exception {
                // The argument is cast to String, and try-with-resources closes the stream even
                // when decoding throws.
                try (java.io.InputStream in = new java.net.URL((String) url).openStream()) {
                    return ImageUtils.getBitmap(in);
                }
            }

            @Override
            public void onSuccess(Bitmap result) {
                // A null bitmap means the data could not be decoded, so nothing is saved.
                if (result == null) {
                    return;
                }

                // A null file means saving failed, and then no toast is shown.
                File f = ImageUtils.save2Album(result, Bitmap.CompressFormat.JPEG);
                if (f != null) {
                    ToastUtils.showShort("已保存到系统相册");
                }
            }
        });
    }

    /**
     * 当前始终返回空字符串
     */
    @JavascriptInterface
    public String getCurrentSystem(Object params) {
        return "";
    }

}
