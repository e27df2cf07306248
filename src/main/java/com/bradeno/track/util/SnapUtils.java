/*
 * Captures views as bitmaps, sizes image sampling and reads a page label from an activity's
 * window. takeSnapShot runs only on the main thread and hands the copied bitmap to JobHandler. If
 * the drawing cache is not ready yet, it retries once after the next global layout pass.
 */
package com.bradeno.track.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bradeno.track.JobHandler;
import com.bradeno.track.config.TrackConfig;

import java.util.UUID;

/**
 * SnapUtils类
 */
public class SnapUtils {
    /**
     * LOGTAG
     */
    private static final String LOGTAG = "track.SnapUtils";

    /**
     * 生成快照
     *
     * @param view     生成快照的view容器
     * @param rect     裁剪区域
     * @param label    页面标识
     * @param snapUUID snapUUID
     */
    public static void takeSnapShot(final View view, final Rect rect, final String label, final UUID snapUUID) {
        try {
            // Calls from any other thread return silently, because drawing-cache work must happen
            // on the UI thread.
            if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
                return;
            }
            // Destroying before building forces a fresh render, so the cache does not hold stale
            // pixels from an earlier draw.
            view.setDrawingCacheEnabled(true);
            view.destroyDrawingCache();
            view.buildDrawingCache();
            Bitmap temBitmap = view.getDrawingCache();
            // A null cache typically means the view has not been laid out yet, for example during
            // onCreate.
            if (temBitmap == null) {
                //view中的Bitmap对象没有获取到，在安卓 手机上添加一个观察者，视图树在绘制完成后，我们就能取到bitmap了
                if (Build.VERSION.SDK_INT >= 16) {
                    // Below API 16 there is no retry, so the snapshot is simply skipped.
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Re-enters this method from the layout callback; the listener then
                            // removes itself so it fires only once.
                            takeSnapShot(view, rect, label, snapUUID);
                            if (Build.VERSION.SDK_INT >= 16) {
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                }
            } else {
                // Copies the cache bitmap, because the drawing cache can be recycled or rebuilt
                // after this call returns.
                Bitmap bitmap = Bitmap.createBitmap(temBitmap);
                JobHandler.instance().notifyEventSnapshot(snapUUID, bitmap, rect, label);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算图片采样率
     *
     * @param options   图片信息
     * @param reqWidth  采样宽度
     * @param reqHeight 采样高度
     * @return int
     */
    public static int caculateInSampleSize(BitmapFactory.Options options,
                                           int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // Images no larger than the request keep a sample size of 1.
        if (width > reqWidth || height > reqHeight) {
            // Ratios are rounded, not floored: 1080x1920 against 540x960 gives 2 and 2, so 2; 1200
            // wide against 1000 gives round(1.2) = 1.
            int widthRadio = Math.round(width * 1.0f / reqWidth);
            int heightRadio = Math.round(height * 1.0f / reqHeight);
            inSampleSize = Math.max(widthRadio, heightRadio);
        }
        return inSampleSize;
    }

    /**
     * 获取全局元素的标识
     *
     * @param activity 当前的Activity对象
     * @return 获取页面元素的识别标识
     */
    public static String getRootViewContentDescription(Activity activity) {
        String ret = "";
        // The decor-view content description is read only when the configured app key is "sonar";
        // any other key returns "".
        if (TextUtils.equals(TrackConfig.instance().getAppKey(), "sonar")) {
            if (activity == null || activity.isFinishing()) {
                return ret;
            }
            CharSequence decorViewContentDescription = activity.getWindow().getDecorView()
                    .getContentDescription();
            if (!TextUtils.isEmpty(decorViewContentDescription)) {
                ret = decorViewContentDescription.toString();
            }
        }
        return ret;
    }
}
