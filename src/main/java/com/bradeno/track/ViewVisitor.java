/*
 * Uses Pathfinder to find the views that match a path, and Pathfinder hands each found view to
 * accumulate. AddAccessibilityEventVisitor_ViewCrop wraps each found view's accessibility delegate
 * in a tracking delegate. That delegate reports click, long-click or a chosen event type to an
 * OnEventListener through fireEvent, and click events are also tied to a screenshot. cleanup
 * unwinds the wrappers from each view's delegate chain. When the last path element's index is -1
 * and the view sits in an AbsListView, a ScrollObserver is attached once per list, and after
 * scrolling settles it re-accumulates the visible rows. The observed-list registry and one Handler
 * are static, so they are shared by all visitors.
 */
package com.bradeno.track;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.bradeno.track.entity.EventInfo;
import com.bradeno.track.util.Pathfinder;
import com.bradeno.track.util.SnapUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/*
 * 页面信息的抽象访问器，主要作用是信息的抽象获取
 */

abstract class ViewVisitor implements Pathfinder.Accumulator {

    private static final String LOGTAG = "track.ViewVisitor";


    /**
     * Lists that already carry a ScrollObserver, held weakly. Registration is per list, so only
     * the first visitor to reach a list gets an observer for it.
     */
    private static List<WeakReference<AbsListView>> weakReferenceList = new ArrayList<>();

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that first
     * initializes this class, and every posted runnable runs there.
     */
    private static Handler handler = new Handler();


    /**
     * Passes this visitor as the accumulator, so each view matching mPath ends up in accumulate.
     */
    public void visit(View rootView) {
        mPathfinder.findTargetsInRoot(rootView, mPath, this);
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }

    private String activityName;

    protected ViewVisitor(List<Pathfinder.PathElement> mPath) {
        this.mPath = mPath;
        mPathfinder = new Pathfinder();
    }

    /**
     * Concatenates each path element's toString, so visitors with equal element strings get the
     * same sign, and an empty path gives "".
     */
    public String getSign() {
        StringBuilder stringBuilder = new StringBuilder("");
        for (Pathfinder.PathElement pathElement : mPath) {
            stringBuilder.append(pathElement.toString());
        }
        return stringBuilder.toString();
    }

    protected List<Pathfinder.PathElement> getmPath() {
        return mPath;
    }

    /**
     * Also read by accumulate, which checks the index of the last element.
     */
    private final List<Pathfinder.PathElement> mPath;
    private final Pathfinder mPathfinder;

    /**************************************************
     * ViewVisitor应该保存使用过的资源并且释放他们
     ****************************************************/

    public abstract void cleanup();

    protected abstract String name();


    /**
     * Prunes cleared references while it scans and returns early if the list is already
     * registered; a null list is never registered.
     */
    private static void addOnscrollObserver(AbsListView absListView, ViewVisitor viewVisitor) throws Exception {


        Iterator<WeakReference<AbsListView>> iterator = weakReferenceList.iterator();
        while (iterator.hasNext()) {
            WeakReference<AbsListView> listViewWeakReference = iterator.next();
            if (listViewWeakReference.get() == null) {
                iterator.remove();
            } else if (listViewWeakReference.get() == absListView) {
                return;
            }
        }

        if (absListView != null) {
            weakReferenceList.add(new WeakReference<>(absListView));
            absListView.getViewTreeObserver().addOnScrollChangedListener(new ScrollObserver(viewVisitor, absListView));
        }

    }

    //监听ListView的滚动，滚动停止后重新遍历子view
    private static class ScrollObserver implements ViewTreeObserver.OnScrollChangedListener {

        /**
         * Weak references keep the observer from holding the visitor or the list in memory.
         */
        private WeakReference<ViewVisitor> viewVisitor;
        private WeakReference<AbsListView> absListView;

        public ScrollObserver(ViewVisitor viewVisitor, AbsListView absListView) {
            this.viewVisitor = new WeakReference<>(viewVisitor);
            this.absListView = new WeakReference<>(absListView);
        }

        @Override
        public void onScrollChanged() {

            if (absListView == null || absListView.get() == null || viewVisitor.get() == null) {
                return;
            }

            //移除监听，避免滚动时频繁回调
            absListView.get().getViewTreeObserver().removeOnScrollChangedListener(this);
            handler.removeCallbacks(runnable);
            handler.removeCallbacks(checkRunnable);
            handler.postDelayed(checkRunnable, 100);

        }


        /**
         * Scrolling recycles row views, so the new rows must be wrapped again; accumulate skips
         * any row whose chain already fires this event.
         */
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (absListView == null || absListView.get() == null || viewVisitor.get() == null) {
                    return;
                }
                Log.w(LOGTAG, "in runnable");
                AbsListView listView = absListView.get();
                ViewVisitor visitor = viewVisitor.get();
                // Visits the rows currently on screen again, because scrolling recycles them. In a
                // ListView, children whose adapter position is a header or footer are not
                // visited.
                for (int i = 0; i < listView.getChildCount(); i++) {
                    if (listView instanceof ListView) {
                        int totalCount = listView.getCount();
                        int headerCount = ((ListView) listView).getHeaderViewsCount();
                        int footerCount = ((ListView) listView).getFooterViewsCount();
                        // For a ListView, a child at index i holds the adapter position
                        // firstVisible+i, and that position is compared with the header and footer
                        // bounds.
                        int position = listView.getFirstVisiblePosition() + i;
                        if (position >= headerCount && position < (totalCount - footerCount)) { //不处理header和footer的遍历
                            visitor.accumulate(listView.getChildAt(i));
                        }
                    } else {
                        visitor.accumulate(listView.getChildAt(i));
                    }
                }
            }
        };


        /**
         * Reattaches the listener and delays the row pass by 200 ms; any scroll in that window
         * cancels the pass through onScrollChanged.
         */
        Runnable checkRunnable = new Runnable() {
            @Override
            public void run() {
                if (absListView == null || absListView.get() == null || viewVisitor.get() == null) {
                    return;
                }
                absListView.get().getViewTreeObserver().addOnScrollChangedListener(ScrollObserver.this);
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 200);
            }
        };

    }

    /**
     * With event type -1, only click and long click are reported, and each gets a UUID and
     * screenshots; any other value fires only on that exact accessibility event type. Events are
     * not debounced.
     */
    public static class AddAccessibilityEventVisitor_ViewCrop extends EventTriggeringVisitor {
        public AddAccessibilityEventVisitor_ViewCrop(
                List<Pathfinder.PathElement> path,
                int accessibilityEventType,
                EventInfo eventInfo, OnEventListener listener) {
            super(path, eventInfo, listener, /* debounced */false);

            mEventType = accessibilityEventType;
            mWatching = new WeakHashMap<View, TrackingAccessibilityDelegate_ViewCrop>();
        }

        @Override
        public void cleanup() {
            final ConcurrentHashMap<View, TrackingAccessibilityDelegate_ViewCrop> mWatchingCopy;
            synchronized (mWatching) {
                mWatchingCopy = new ConcurrentHashMap<View, TrackingAccessibilityDelegate_ViewCrop>(mWatching);
                mWatching.clear();
            }

            for (final Map.Entry<View, TrackingAccessibilityDelegate_ViewCrop> entry : mWatchingCopy.entrySet()) {
                final View v = entry.getKey();
                final TrackingAccessibilityDelegate_ViewCrop toCleanup = entry.getValue();
                final View.AccessibilityDelegate originalViewDelegate = getOldDelegate(v);

                // When ours is the head of the chain, the delegate it wrapped is restored; when
                // another tracker is the head, ours is unlinked further down.
                if (originalViewDelegate == toCleanup) {
                    // The head of the delegate chain was what we installed, easy to remove.
                    v.setAccessibilityDelegate(toCleanup.getRealDelegate());
                } else if (originalViewDelegate instanceof TrackingAccessibilityDelegate_ViewCrop) {
                    // Our delegate sits deeper in the chain. Unwrap it.
                    final TrackingAccessibilityDelegate_ViewCrop newChain =
                            (TrackingAccessibilityDelegate_ViewCrop) originalViewDelegate;
                    newChain.removeFromDelegateChain(toCleanup);
                }
            }
        }

        @Override
        public void accumulate(View found) {
            if (null == found) {
                return;
            }
            final View.AccessibilityDelegate realDelegate = getOldDelegate(found);
            if (realDelegate instanceof TrackingAccessibilityDelegate_ViewCrop) {
                final TrackingAccessibilityDelegate_ViewCrop currentTracker = (TrackingAccessibilityDelegate_ViewCrop) realDelegate;
                if (currentTracker.willFireEvent(getEventName())) {
                    // Don't double-add listeners for the same event on the same view
                    return;
                }
            }

            // The existing delegate, possibly null, becomes the inner link, so the chain runs from
            // the newest tracker to older ones.
            TrackingAccessibilityDelegate_ViewCrop newDelegate = new TrackingAccessibilityDelegate_ViewCrop(realDelegate);
            found.setAccessibilityDelegate(newDelegate);

            synchronized (mWatching) {
                mWatching.put(found, newDelegate);
            }


            //如果父类是Listview,需要注册scroll事件，来防止遍历失败
            if (found.getParent() != null && found.getParent() instanceof AbsListView && getmPath() != null && getmPath().size() > 0 && getmPath().get(getmPath().size() - 1).index == -1) {
                // Runs only when the last path element's index is -1, the value getChildIndex
                // gives list rows, so that rows recycled by scrolling are found again.
                try {
                    ViewVisitor.addOnscrollObserver((AbsListView) found.getParent(), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }


        ///////////////////////////////////////////////

        @Override
        protected String name() {
            return (getEventName() + " event when (view_crop)");
        }

        ///////////////////////////////////////////////

        private View.AccessibilityDelegate getOldDelegate(View v) {
            // Resolves View.getAccessibilityDelegate by reflection once and caches the method. Any
            // failure yields null, and accumulate then wraps the view as if it had no delegate.
            View.AccessibilityDelegate ret = null;
            try {
                if (null == getAccessibilityDelegate) {
                    Class<?> viewClass = View.class;
                    getAccessibilityDelegate = viewClass.getMethod("getAccessibilityDelegate");
                }

                if (null != getAccessibilityDelegate) {
                    ret = (View.AccessibilityDelegate) getAccessibilityDelegate.invoke(v);
                }
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                Log.w(LOGTAG, "getAccessibilityDelegate threw an exception when called.", e);
            } catch (Throwable e) {
                Log.w(LOGTAG, "getAccessibilityDelegate threw an exception when called.", e);
            }

            return ret;
        }

        // Views we have wrapped; restored to their previous delegate in cleanup().
        private final WeakHashMap<View, TrackingAccessibilityDelegate_ViewCrop> mWatching;
        /**
         * -1 selects the click and long-click mode in sendAccessibilityEvent; other values are
         * matched exactly.
         */
        private final int mEventType;

        // Cached reflective handle to View.getAccessibilityDelegate().
        private static Method getAccessibilityDelegate;

        /**
         * Being an inner class, each tracker reads its own visitor's mEventType and event name.
         */
        private class TrackingAccessibilityDelegate_ViewCrop extends View.AccessibilityDelegate {
            private View.AccessibilityDelegate realDelegate;

            public TrackingAccessibilityDelegate_ViewCrop(View.AccessibilityDelegate realDelegate) {
                this.realDelegate = realDelegate;
            }

            /**
             * Walks down the chain through the wrapped trackers and stops at the first tracker
             * whose visitor uses this name, or at a non-tracker.
             */
            public boolean willFireEvent(String eventName) {
                if (getEventName().equals(eventName)) {
                    return true;
                } else if (realDelegate instanceof TrackingAccessibilityDelegate_ViewCrop) {
                    return ((TrackingAccessibilityDelegate_ViewCrop) realDelegate).willFireEvent(eventName);
                } else {
                    return false;
                }
            }

            public View.AccessibilityDelegate getRealDelegate() {
                return realDelegate;
            }

            /**
             * Links the predecessor of other to other's inner delegate; if other is not in the
             * chain, nothing changes.
             */
            public void removeFromDelegateChain(TrackingAccessibilityDelegate_ViewCrop other) {
                if (realDelegate == other) {
                    realDelegate = other.getRealDelegate();
                } else if (realDelegate instanceof TrackingAccessibilityDelegate_ViewCrop) {
                    final TrackingAccessibilityDelegate_ViewCrop child = (TrackingAccessibilityDelegate_ViewCrop) realDelegate;
                    child.removeFromDelegateChain(other);
                }
            }

            @Override
            public void sendAccessibilityEvent(final View host, final int eventType) {
                if (mEventType == -1) {
                    if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED) {
                        //按事件类型设置eventName
                        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                            setEventName("onClick");
                        } else if (eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
                            setEventName("onSelect");
                        } else if (eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED) {
                            setEventName("onLongClick");
                        }
                        UUID uuid = UUID.randomUUID();
                        fireEvent(host, uuid);
                        Rect targetViewRect = new Rect();
                        host.getGlobalVisibleRect(targetViewRect);
                        View rootView = host.getRootView();
                        //rootView有可能是decorView,也有可能是window容器中的contentview，也就是contentview是ViewGroup
                        if (rootView instanceof ViewGroup) {
                            int count = ((ViewGroup) rootView).getChildCount();
                            for (int i = 0; i < count; i++) {
                                View rootViewChild = ((ViewGroup) rootView).getChildAt(i);
                                Rect rootviewRect = new Rect();
                                rootViewChild.getGlobalVisibleRect(rootviewRect);
                                if (rootviewRect.contains(targetViewRect)) {
                                    SnapUtils.takeSnapShot(rootViewChild, targetViewRect, null, uuid);
                                }
                            }
                        } else {
                            Rect rootviewRect = new Rect();
                            rootView.getGlobalVisibleRect(rootviewRect);
                            SnapUtils.takeSnapShot(rootView, rootviewRect, null, uuid); //快照
                        }
                    }
                } else if (mEventType == eventType) {
                    fireEvent(host, null);
                }

                //真正触发
                if (realDelegate != null) {
                    // This runs whatever branch was taken above, so the wrapped delegate, or the
                    // default behaviour, still receives every event.
                    realDelegate.sendAccessibilityEvent(host, eventType);
                } else {
                    super.sendAccessibilityEvent(host, eventType);
                }
            }
        }
    }

    private static abstract class EventTriggeringVisitor extends ViewVisitor {
        public EventTriggeringVisitor(List<Pathfinder.PathElement> path, EventInfo eventInfo, OnEventListener listener, boolean debounce) {
            super(path);

            mListener = listener;
            mEventInfo = eventInfo;
            mDebounce = debounce;
        }

        /**
         * Stamps the current activity name into the shared EventInfo, which is the same object on
         * every fire, before calling the listener.
         */
        protected void fireEvent(View found, UUID uuid) {
            mEventInfo.activityName = getActivityName();
            mListener.OnEvent(found, mEventInfo, mDebounce, uuid);
        }

        protected String getEventName() {
            return mEventInfo.mEventName;
        }

        protected void setEventName(String eventName) {
            mEventInfo.mEventType = eventName;
        }

        private final OnEventListener mListener;
        private final EventInfo mEventInfo;
        private final boolean mDebounce;
    }

    /**************************************************
     * 回调接口 当事件触发的时候
     ****************************************************/

    public interface OnEventListener {
        /**
         * uuid is null for events matched by an exact type and set for click events that were tied
         * to screenshots.
         */
        public void OnEvent(View v, EventInfo eventInfo, boolean debounce, UUID uuid);
    }
}
