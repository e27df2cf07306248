/*
 * A SeekBar that starts a drag only when the press lands on the thumb. It also paints its progress
 * drawable itself before the default drawing. The first copy spans the full width as a track. The
 * second is cut to the current progress fraction.
 */
package appcan.jerei.zgzq.client.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 用于滑动验证的SeekBar类
 */
public class SlidingVerification extends AppCompatSeekBar {

    public SlidingVerification(Context context) {
        super(context);
    }

    public SlidingVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingVerification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 滑动处理
     * @param event 触摸事件
     * @return 是否消费该事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 获取滑动按钮的左、右坐标
        int left = getThumb().getBounds().left;
        // Only the thumb's horizontal bounds are checked; the touch's vertical position is
        // ignored.
        int right = getThumb().getBounds().right;
        // 获得每次滑动的x坐标
        int x = (int) (event.getX());

        // 如果是按下,则判断是不是在滑动按钮上按下,如果不是则不处理
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Declining the down event means the rest of the gesture is not delivered here, so a
            // press on the track never moves the progress.
            if (x < left || x > right) {
                return false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // 获得整个控件的高
        int height = getHeight();
        // 得到进度占比
        float score = (float) getProgress() / getMax();

        // 获得progressDrawable
        Drawable progressDrawable = getProgressDrawable();
        if (progressDrawable != null) {
            // 复制progressDrawable
            Drawable background = progressDrawable.getConstantState().newDrawable().mutate();

            // The full-width copy lies between the paddings as the unfilled track.
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            background.setBounds(paddingLeft, 0, getWidth() - paddingRight, height);
            background.draw(canvas);
        }

        // 进度条
        if (progressDrawable != null) {
            Drawable progress = progressDrawable.getConstantState().newDrawable().mutate();

            // Drawable levels run 0 to 10000, so a fraction of 0.3 becomes level 3000.
            progress.setLevel((int) (score * 10000));
            // Width 400 with 20 padding each side at 30 of 100: 360 × 0.3 = 108, so the fill spans
            // 20 to 128.
            int progressWidth = (int) ((getWidth() - getPaddingLeft() - getPaddingRight()) * score);

            progress.setBounds(getPaddingLeft(), 0, getPaddingLeft() + progressWidth, height);
            progress.draw(canvas);
        }

        // Drawn last, so the default track and thumb paint over both copies.
        super.onDraw(canvas);
    }
}
