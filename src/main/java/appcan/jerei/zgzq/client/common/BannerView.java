/*
 * Wraps a ViewPager whose adapter reads pages straight from viewList, so pages change by replacing
 * that list and notifying. Auto-advance is a single Runnable on the main handler that reposts
 * itself. restartLoop clears any pending run before posting a new one. setViewList and startLoop
 * both reset the timer, and detaching from the window stops it.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setViewList 给出每页的视图，startLoop(true) 时每 3 秒自动翻到下一页（末页后回到首页），
 * getPosi 返回当前页。
 */
public class BannerView extends FrameLayout {
    private static final long LOOP_DELAY = 3000;

    private final ViewPager viewPager;
    private final List<View> viewList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loop;
    /**
     * Reposts itself every 3 s even with 0 or 1 page, but moves only when there are at least two;
     * with 3 pages, index 2 goes to (2 + 1) % 3 = 0.
     */
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (viewList.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewList.size());
            }
            handler.postDelayed(this, LOOP_DELAY);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = viewList.get(position);
                // A view can have only one parent, so a page still attached elsewhere is detached
                // before it is added again.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Reporting every page as gone makes notifyDataSetChanged rebuild all pages from
                // the new list.
                return POSITION_NONE;
            }
        });
    }

    public void setViewList(List<View> views) {
        viewList.clear();
        if (views != null) {
            viewList.addAll(views);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        // A new list starts at the first page, and the timer restarts so the first advance comes a
        // full delay later.
        viewPager.setCurrentItem(0);
        restartLoop();
    }

    public void startLoop(boolean loop) {
        this.loop = loop;
        restartLoop();
    }

    public int getPosi() {
        return viewPager.getCurrentItem();
    }

    private void restartLoop() {
        // Removing first keeps repeated calls from stacking several pending runs.
        handler.removeCallbacks(loopTask);
        if (loop) {
            handler.postDelayed(loopTask, LOOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pending run so the handler does not keep firing while the banner is off
        // screen.
        handler.removeCallbacks(loopTask);
    }
}
