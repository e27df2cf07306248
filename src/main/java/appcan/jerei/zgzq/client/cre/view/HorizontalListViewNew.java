/*
 * A paged horizontal AdapterView: it makes one child per adapter item, sizes each to a quarter of
 * its own width, lays them side by side and shows them by scrolling. A GestureDetector drags the
 * content, turns a fling into a page step and maps taps to items. A Scroller animates to page
 * starts, driven by computeScroll. currentPage changes through showPage, which tells the listener,
 * and setAdapter resets it to 0 without telling the listener.
 */
package appcan.jerei.zgzq.client.cre.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Horizontal list that shows its adapter's items a page at a time, ITEMS_PER_PAGE items across
 * the width. A swipe moves to the next or previous page and reports the new page to the
 * OnPageChangedListener; a tap on an item goes to the OnItemClickListener.
 */
public class HorizontalListViewNew extends AdapterView<ListAdapter> {

    public static final int ITEMS_PER_PAGE = 4;

    private ListAdapter adapter;
    private OnPageChangedListener onPageChangedListener;
    private int currentPage;
    private final Scroller scroller;
    private final GestureDetector detector;
    /**
     * Any data change rebuilds every child from the adapter and leaves the scroll offset and page
     * as they are.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public HorizontalListViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping a running animation lets a drag start from the current offset.
                // Returning true makes the down count as handled, so the rest of the gesture
                // reaches this view.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Keeps a parent, such as a vertical list, from taking the gesture once horizontal
                // dragging starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                // dx is the distance since the last scroll event and is positive when the finger
                // moves left, so adding it moves the content with the finger, clamped to
                // 0..maxScroll.
                scrollTo(Math.max(0, Math.min(getScrollX() + (int) dx, maxScroll())), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // A leftward fling (negative vx) goes to the next page and any other fling to the
                // previous one; showPage clamps at both ends.
                showPage(currentPage + (vx < 0 ? 1 : -1));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // The tap in content coordinates: with scrollX 1080 and 270 px items, a tap at
                    // x 100 lands at 1180, inside the fifth item.
                    int x = (int) e.getX() + getScrollX();
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index is the adapter position, because fillChildren adds
                        // children in adapter order.
                        performItemClick(child, i, adapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    public interface OnPageChangedListener extends appcan.jerei.zgzq.client.cre.view.OnPageChangedListener {
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        onPageChangedListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        currentPage = 0;
        scrollTo(0, 0);
        fillChildren();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Example: position 9, at four items per page, lands on page 2.
        showPage(position / ITEMS_PER_PAGE);
    }

    public int getPageCount() {
        int count = adapter == null ? 0 : adapter.getCount();
        // Rounds up: 10 items give (10 + 3) / 4 = 3 pages, and 0 items give 0.
        return (count + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Scrolls to the given page (kept within the pages there are) and reports it. */
    public void showPage(int page) {
        // With 0 pages the inner min gives -1 and the outer max gives 0, so page 0 is shown.
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        // The animation runs even when the page is unchanged, which snaps a partial drag back into
        // place.
        scroller.startScroll(getScrollX(), 0, pageStart(page) - getScrollX(), 0);
        invalidate();
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangedListener != null) {
                onPageChangedListener.onPageChanged(currentPage, getPageCount());
            }
        }
    }

    /** The scroll offset that shows the page; the last page ends at the last item. */
    private int pageStart(int page) {
        // Example: with width 1080 and 10 items, maxScroll is 1620, so the pages start at 0, 1080
        // and 1620.
        return Math.min(page * getWidth(), maxScroll());
    }

    private int itemWidth(int width) {
        return width / ITEMS_PER_PAGE;
    }

    private int maxScroll() {
        int count = adapter == null ? 0 : adapter.getCount();
        // The content width minus one screen, never negative: 10 × 270 − 1080 = 1620, while 3
        // items give 0.
        return Math.max(0, count * itemWidth(getWidth()) - getWidth());
    }

    private void fillChildren() {
        // All children are dropped and made again, and getView is called with a null convertView,
        // so no view is reused.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, i, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each child is measured at exactly a quarter of the width and at whatever height it asks
        // for.
        int childWidth = MeasureSpec.makeMeasureSpec(itemWidth(width), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidth, childHeight);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The height is the tallest child plus vertical padding, limited by the parent's spec; the
        // width is the spec size as given.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = itemWidth(right - left);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit side by side from x 0, most of them past the right edge, and scrolling
            // brings them into view.
            child.layout(i * w, getPaddingTop(), (i + 1) * w, getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A finished scroller on up means no fling started an animation in this gesture, since
        // onDown stopped any earlier one.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            // A drag that ends without a fling settles on the page nearest to where it stopped.
            int nearest = 0;
            for (int page = 1; page < getPageCount(); page++) {
                // Strict less-than, so a tie goes to the lower page. Example: scrollX 700 against
                // starts 0, 1080 and 1620 gives distances 700, 380 and 920, so page 1 wins.
                if (Math.abs(pageStart(page) - getScrollX()) < Math.abs(pageStart(nearest) - getScrollX())) {
                    nearest = page;
                }
            }
            showPage(nearest);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current x and asks for another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
