package appcan.jerei.zgzq.client.driver.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round count badge: a BadgeView whose background the screen sets (a circle), kept square.
 */
public class BadgeViewCircle extends BadgeView {

    public BadgeViewCircle(Context context) {
        this(context, null);
    }

    public BadgeViewCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }
}
