/*
 * Layout that places children left to right and starts a new row when the next child would cross
 * the right padding. onMeasure runs the wrapping pass to find the total height. onLayout repeats
 * the same wrap test with the measured sizes to place each child, so the two passes must stay in
 * step. Gone children are skipped in both. The spacing setters do not request a layout, so a
 * change shows on the next pass.
 */
package com.bradeno.sdk.trade.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的Layout
 */
public class XFlowLayout extends ViewGroup {

    /**
     * Pixel gaps, 10 by default, between rows and between neighbours in a row; the sums are
     * truncated when assigned to int positions.
     */
    private float verticalSpacing = 10;
    private float horizontalSpacing = 10;

    public XFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFlowLayout(Context context) {
        super(context);
    }

    /**
     * 设置水平间距
     *
     * @param horizontalSpacing
     */
    public void setHorizontalSpacing(float horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * 设置垂直间距
     *
     * @param verticalSpacing
     */
    public void setVerticalSpacing(float verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width spec, such as a fixed size, this is the spec size, and rows wrap
        // against it.
        int measuredWidth = resolveSize(0, widthMeasureSpec);
        int padding_horizontal = getPaddingLeft() + getPaddingRight();
        int padding_vertical = getPaddingTop() + getPaddingBottom();

        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, padding_horizontal,
                    layoutParams.width);
            int childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, padding_vertical,
                    layoutParams.height);
            //进行子View度量
            childView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            int measuredChildWidth = childView.getMeasuredWidth();
            int measuredChildHeight = childView.getMeasuredHeight();
            int childRight = childLeft + measuredChildWidth + getPaddingRight();
            // For example, with a width of 300, no padding, spacing 10 and three 100-wide
            // children, the rights are 100 and 210. For the third child, 320 exceeds 300, so it
            // opens a new row and childLeft becomes 110, just past it.
            if (childRight > measuredWidth) {//换行
                childTop += lineHeight + verticalSpacing;
                childLeft = (int) (getPaddingLeft() + measuredChildWidth + horizontalSpacing);
                lineHeight = measuredChildHeight;
            } else {
                childLeft += measuredChildWidth + horizontalSpacing;
                lineHeight = Math.max(measuredChildHeight, lineHeight);
            }
        }
        // The height is the top of the last row plus that row's height and the bottom padding,
        // limited by the spec.
        int measuredHeight = resolveSize(childTop + lineHeight + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutWidth = r - l;

        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        int currentLineHeight = 0;
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            int measuredChildWidth = childView.getMeasuredWidth();
            int measuredChildHeight = childView.getMeasuredHeight();
            // lineHeight tracks the current row's tallest child, while currentLineHeight holds the
            // value from before this child, so a wrap advances by the finished row's height.
            lineHeight = Math.max(measuredChildHeight, currentLineHeight);
            int childRight = childLeft + measuredChildWidth + getPaddingRight();
            // The same test as in onMeasure, but against the actual width; a first child wider
            // than the row also wraps, which pushes it down by verticalSpacing.
            if (childRight > layoutWidth) {
                childTop += currentLineHeight + verticalSpacing;
                childLeft = getPaddingLeft();
                lineHeight = measuredChildHeight;
            }
            childView.layout(childLeft, childTop, childLeft + measuredChildWidth, childTop + measuredChildHeight);
            childLeft += measuredChildWidth + horizontalSpacing;
            currentLineHeight = lineHeight;
        }
    }
}
