/*
 * Extends ViewPager with one Runnable, next, that turns to the next page and posts itself again.
 * scheduleNext is the single place that posts it, and it removes any pending post before adding a
 * new one, so autoLoop, lifting a finger and attaching never stack two timers. Touching down and
 * detaching only remove the post, and onPageSelected repaints the dots.
 */
package appcan.jerei.zgzq.client.lunbo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import appcan.jerei.zgzq.client.R;

import java.util.List;

/**
 * A carousel: with autoLoop on it turns to the next page every few seconds and back to the first
 * after the last, and holds still while a finger is on it. The dots given by setTxtPoints show the
 * page being shown.
 */
public class LoopViewPager extends ViewPager {

    /**
     * Delay between automatic page turns, in milliseconds.
     */
    private static final long LOOP_DELAY = 4000;
    private boolean loop;
    private List<TextView> txtPoints;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Needs more than one page. For example, with 3 pages, index 2 wraps to (2 + 1) % 3 =
            // 0.
            if (loop && adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Posts again even when no page turned, so pages added later start turning without
            // another autoLoop call.
            scheduleNext();
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
    }

    public void autoLoop(boolean loop) {
        this.loop = loop;
        // Turning loop off here also cancels the pending post, because scheduleNext removes it
        // before checking loop.
        scheduleNext();
    }

    public void setTxtPoints(List<TextView> txtPoints) {
        this.txtPoints = txtPoints;
        // Paints the dots at once for the current page, since onPageSelected only fires on later
        // changes.
        showPoint(getCurrentItem());
    }

    private void showPoint(int position) {
        if (txtPoints == null) {
            return;
        }
        for (int i = 0; i < txtPoints.size(); i++) {
            // Dot i stands for page i; dots beyond the page count stay unselected.
            txtPoints.get(i).setBackgroundResource(i == position ? R.drawable.banner_select : R.drawable.banner_unselected);
        }
    }

    private void scheduleNext() {
        removeCallbacks(next);
        if (loop) {
            postDelayed(next, LOOP_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses while a finger is down; ACTION_UP or ACTION_CANCEL restarts the full delay.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching, so no page turn runs on a detached view.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
