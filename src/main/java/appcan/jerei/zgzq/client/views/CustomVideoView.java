/*
 * Video view that sizes itself from the video's own dimensions according to a chosen scale mode.
 * setVideoURI registers a prepared listener that stores the video width and height and requests a
 * new layout. onMeasure then stretches, crops or fits those dimensions against the measure specs.
 * Until the video is prepared both stored sizes are zero, and measuring uses getDefaultSize alone.
 */
package appcan.jerei.zgzq.client.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public enum ScaleType { CENTER_CROP, FIT_XY, CENTER_INSIDE }

    private ScaleType mScaleType = ScaleType.CENTER_CROP;
    private int mVideoWidth;
    private int mVideoHeight;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 设置缩放模式
    public void setCustomScaleType(ScaleType scaleType) {
        this.mScaleType = scaleType;
        requestLayout();
    }

    @Override
    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        // 注册视频准备监听获取尺寸
        setOnPreparedListener(mp -> {
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            requestLayout();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under UNSPECIFIED specs these are the video sizes; under AT_MOST or EXACTLY they are the
        // spec sizes.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);

        if (mVideoWidth > 0 && mVideoHeight > 0) {
            switch (mScaleType) {
                // Keeps the spec-derived sizes, so the video is stretched to fill them whatever
                // its ratio.
                case FIT_XY:
                    width = getDefaultSize(mVideoWidth, widthMeasureSpec);
                    height = getDefaultSize(mVideoHeight, heightMeasureSpec);
                    break;
                case CENTER_CROP:
                    // Example: a 1920x1080 video gives a ratio of 1.78. In a 1000x1000 view that
                    // is above 1.0, so width becomes 1777.
                    float videoRatio = (float) mVideoWidth / mVideoHeight;
                    float viewRatio = (float) width / height;

                    if (videoRatio < viewRatio) {
                        // 视频更窄，按宽度计算高度
                        height = (int) (width / videoRatio);
                    } else {
                        // 视频更宽，按高度计算宽度
                        width = (int) (height * videoRatio);
                    }
                    break;
                // Shrinks one side so the whole video fits: a 1920x1080 video in a 1000x1000 view
                // keeps width 1000 and gets height 562.
                case CENTER_INSIDE:
                    // 保持视频比例
                    videoRatio = (float) mVideoWidth / mVideoHeight;
                    viewRatio = (float) width / height;
                    if (videoRatio < viewRatio) {
                        width = (int) (height * videoRatio);
                    } else {
                        height = (int) (width / videoRatio);
                    }
                    break;
            }
        }
        setMeasuredDimension(width, height);
    }
}
