/*
 * Supplies drawables for img tags in HTML text shown in a TextView, loading each picture with
 * Glide. getDrawable returns an empty UrlDrawable at once. When the bitmap arrives, it is scaled
 * to the width left on the screen after the view's left edge and stored in that same drawable with
 * matching bounds. The TextView's text is then set again on the UI thread so the layout picks up
 * the new size. Until the load finishes, the drawable draws nothing.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class UrlImageGetter implements Html.ImageGetter {
    private static final String TAG = "UrlImageGetter"; // 日志 TAG
    private final Context context;
    private final TextView textView;
    /**
     * Screen width in pixels, read once when the getter is built.
     */
    private final int screenWidth;

    public UrlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned before loading ends. The Glide target fills this same object later, so the
        // reference the text keeps is the one that gets the bitmap.
        UrlDrawable drawable = new UrlDrawable();

        Glide.with(context)
                .asBitmap()
                .load(source)
                .apply(new RequestOptions().dontAnimate()) // 禁用动画
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // On a null resource the drawable stays empty and zero-sized.
                        if (resource == null) {
                            Log.w(TAG, "图片加载失败，source：" + source);
                            return;
                        }

                        int srcWidth = resource.getWidth();
                        Log.v(TAG, "原始图片尺寸：宽=" + srcWidth + ", 高=" + resource.getHeight());

                        // Width left for the image is the screen width minus the view's left
                        // offset in its parent, e.g. 1080 - 40 = 1040.
                        int screenWidth = UrlImageGetter.this.screenWidth - textView.getLeft() ;
                        int targetWidth = screenWidth;

                        try {
                            // 按比例缩放图片
                            Matrix matrix = new Matrix();
                            // Scales both directions by the same factor so the width matches the
                            // width available to the text view.
                            float scale = (float) targetWidth / srcWidth;
                            // With a 520-pixel-wide source and 1040 available, scale is 2.0, so a
                            // 520x300 bitmap becomes 1040x600. A source wider than the available
                            // width gets a scale below 1 and shrinks.
                            matrix.postScale(scale, scale);
                            Bitmap scalededBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                            // 设置 Drawable 尺寸及边界
                            drawable.bitmap = scalededBitmap;
                            // Bounds must match the scaled bitmap, because the text layout sizes
                            // the image from the bounds while draw paints from 0,0.
                            drawable.setBounds(0, 0, scalededBitmap.getWidth(), scalededBitmap.getHeight());

                            // 刷新 TextView
                            if (textView != null) {
                                // Posted so the refresh runs on the UI thread. Setting the same
                                // text again makes the view lay out the image span with its new
                                // bounds.
                                textView.post(()->{
                                    textView.invalidate();
                                    textView.setText(textView.getText());
                                });
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "图片缩放失败", e);
                            // 失败时回退到原始图片
                            drawable.bitmap = resource;
                            drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.e(TAG, "图片加载失败：" + source);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // 资源被清理时的回调（可选实现）
                    }
                });

        return drawable;
    }

    public class UrlDrawable extends BitmapDrawable {
        /**
         * Null until the load completes; draw paints nothing while it is null.
         */
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // 确保 bitmap 已初始化
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
