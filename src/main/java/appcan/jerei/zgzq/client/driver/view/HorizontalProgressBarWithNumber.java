/*
 * Drawing and reporting share one pass. setProgress clamps the value and invalidates, and onDraw
 * then lays out the bar and label from the current size. If a listener is set and the pixel where
 * the reached part ends has changed since the last report, onDraw passes that pixel to the
 * listener. Setting a listener clears the last report, so the next draw reports again.
 */
package appcan.jerei.zgzq.client.driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import appcan.jerei.zgzq.client.common.view.OnCeShiItemClickListener;

/**
 * A horizontal bar with its percentage written at the end of the reached part (0 to 100). After
 * a draw that moved it, the listener gets the x position, in pixels, where the reached part ends.
 */
public class HorizontalProgressBarWithNumber extends View {
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCeShiItemClickListener mListener;
    private int mProgress;
    /**
     * The last x given to the listener; -1 means nothing has been reported yet.
     */
    private int mReported = -1;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mReachedPaint.setColor(Color.parseColor("#003594"));
        mReachedPaint.setStrokeWidth(4 * density);
        mUnreachedPaint.setColor(Color.parseColor("#D7DDE8"));
        mUnreachedPaint.setStrokeWidth(4 * density);
        mTextPaint.setColor(Color.parseColor("#003594"));
        mTextPaint.setTextSize(12 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 1.6 times the text size plus vertical padding, e.g. 24 px text (12 dp at
        // density 2) gives 38 px before padding. The width is whatever the parent offers.
        int height = (int) (mTextPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = mProgress + "%";
        float textWidth = mTextPaint.measureText(text);
        float gap = mTextPaint.getTextSize() / 3;
        float left = getPaddingLeft();
        // The label and a gap on each side are taken out of the track, so the text still fits at
        // 100%. For example, 400 px with no padding, 30 px text and an 8 px gap leave 354 px of
        // bar.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float y = getHeight() / 2f;
        // At 50% in that example, the reached part ends at 177 px.
        float reached = left + width * mProgress / 100;
        canvas.drawLine(left, y, reached, y, mReachedPaint);
        // Shifting by half of descent plus ascent centres the glyphs vertically on the bar's line.
        canvas.drawText(text, reached + gap, y - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float rest = reached + textWidth + 2 * gap;
        // This is true exactly when the progress is below 100. At 100 the label ends at the right
        // edge and no unreached part is drawn.
        if (rest < left + width + textWidth + 2 * gap) {
            canvas.drawLine(rest, y, getWidth() - getPaddingRight(), y, mUnreachedPaint);
        }
        // The compare is on the int pixel, so sub-pixel changes don't trigger a report.
        if (mListener != null && mReported != (int) reached) {
            mReported = (int) reached;
            mListener.onRecyclerItemClick(mReported);
        }
    }

    public int getProgress() {
        return mProgress;
    }

    /** Values outside 0..100 are held at the nearer end. */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setOnCeShiItemClickListener(OnCeShiItemClickListener listener) {
        mListener = listener;
        // Clearing the last report makes the new listener receive the position on the next draw.
        mReported = -1;
    }
}
