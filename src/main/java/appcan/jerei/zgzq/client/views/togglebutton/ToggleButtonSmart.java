/*
 * Switch drawn directly on a canvas: a rounded track, green when on and grey when off, with a
 * white knob at the matching end. A click calls toggle, which picks toggleOn or toggleOff from the
 * current state. Each of these sets the state through a set method that repaints, then notifies
 * the listener, if one is set.
 */
package appcan.jerei.zgzq.client.views.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换。toggleOn/toggleOff 会回调 OnToggleChanged，setToggleOn/setToggleOff 只改状态。
 */
public class ToggleButtonSmart extends View {

    /**
     * Single holder of the state; every change goes through setToggleOn or setToggleOff so that
     * the view repaints.
     */
    private boolean toggleOn;
    private OnToggleChanged listener;
    /**
     * Paint and rect are reused across draws rather than allocated in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleButtonSmart(Context context) {
        this(context, null);
    }

    public ToggleButtonSmart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // A later setOnClickListener call from outside replaces this one, and clicks then stop
        // toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    public void toggleOn() {
        // The state is updated before the listener runs, so isToggleOn already returns true inside
        // onToggle.
        setToggleOn();
        if (listener != null) {
            // Fires on every call, even when the button was already on.
            listener.onToggle(true);
        }
    }

    public void toggleOff() {
        setToggleOff();
        if (listener != null) {
            listener.onToggle(false);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        // invalidate schedules onDraw so the new color and knob position appear.
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The default size is 50 by 28 dp, and resolveSize lets an exact or smaller parent limit
        // win; at density 2 it asks for 100 by 56 pixels.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track ends are semicircles when the width exceeds the
        // height.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? Color.rgb(76, 217, 100) : Color.rgb(200, 200, 200));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob sits r from the left or right edge, centered vertically, and its radius of r
        // minus 3 leaves a 3 pixel rim; a height of 56 gives a radius of 25.
        canvas.drawCircle(toggleOn ? w - r : r, r, r - 3, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
