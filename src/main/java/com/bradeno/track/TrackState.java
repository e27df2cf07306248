/*
 * Keeps tracking rules (ViewVisitor lists grouped by page key) and binds them to the view trees of
 * registered activities and their other windows, such as dialogs. Activities enter through add and
 * leave through remove, while setEdits and modifyEdit replace the rule set and then rebind on the
 * main thread. Each window root of an activity gets an EditBinding. It runs the page's visitors
 * once when created, reacts to layout passes after a 150 ms pause, and is torn down by kill. A
 * wrapped Window.Callback and, on API 18 and later, dialog focus listeners use reflection to find
 * newly focused windows and add them to the activity's window list. The three shared collections
 * are each guarded by synchronizing on the collection itself.
 */
package com.bradeno.track;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.bradeno.track.config.AppMode;
import com.bradeno.track.config.TrackConfig;
import com.bradeno.track.util.SnapUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Singleton reached through instance(). The locks on weakReferences, mIntendedEdits and
 * mCurrentEdits are taken separately, each collection being its own monitor.
 */
public class TrackState {
    private static final String LOGTAG = "track.TrackState";
    /**
     * Registered activities in the order add received them. setEdits and modifyEdit treat index 0
     * as the current activity, so this order matters. Cleared references are pruned only in
     * remove.
     */
    private List<WeakReference<Activity>> weakReferences = new ArrayList<WeakReference<Activity>>();
    /**
     * Intended rules, mapping a page key (activity class name followed by the root view content
     * description) to a map from visitor sign to visitor. A later visitor with the same sign
     * replaces an earlier one.
     */
    private final Map<String, Map<String, ViewVisitor>> mIntendedEdits;
    /**
     * Live bindings per activity. Weak keys let an unreachable activity drop out even if remove
     * never ran for it.
     */
    private final WeakHashMap<Activity, ActivityState> mCurrentEdits;
    /**
     * Main-looper handler shared with every EditBinding, so visitor runs, debounced layout work
     * and cleanup all execute on the UI thread.
     */
    private Handler mUiThreadHandler;
    /**
     * Dialog roots that already carry a focus change listener. Weak keys let closed dialogs drop out.
     */
    private static final Set<View> sDialogRootsWithListener = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private TrackState() {
        mIntendedEdits = new HashMap<String, Map<String, ViewVisitor>>();
        mCurrentEdits = new WeakHashMap<Activity, ActivityState>();
        // The main looper is used whichever thread first calls instance().
        mUiThreadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static TrackState instance() {
        return Instance.instance;
    }

    /**
     * 存入activity到数组
     *
     * @param newOne
     */
    public void add(WeakReference<Activity> newOne) {
        synchronized (weakReferences) {
            weakReferences.add(newOne);
        }
        // Binding runs directly on the calling thread here, whereas setEdits and modifyEdit go
        // through applyEditsOnUiThread.
        if (newOne != null && newOne.get() != null) {
            applyEditsOnActivity(newOne.get());
        }
    }

    /**
     * 移除Activity
     *
     * @param oldOne
     */
    public void remove(WeakReference<Activity> oldOne) {
        synchronized (weakReferences) {
            List<WeakReference<Activity>> toRemove = new ArrayList<WeakReference<Activity>>();
            for (WeakReference<Activity> item : weakReferences) {
                // Every remove call prunes references whose activity has been collected, in
                // addition to the entry matching oldOne.
                if (item.get() == null) {
                    toRemove.add(item);
                }
                // Matches by identity of the referents, so a different WeakReference to the same
                // activity also matches. If oldOne is already cleared, this re-matches the cleared
                // entries, and removeAll accepts the duplicates.
                if (oldOne != null && item.get() == oldOne.get()) {
                    toRemove.add(item);
                }
            }
            weakReferences.removeAll(toRemove);
        }

        try {

            // Bindings are torn down only while the activity is still reachable. A collected
            // activity is left to the weak keys of mCurrentEdits.
            if (oldOne != null && oldOne.get() != null) {
                removeChangesOnActivity(oldOne.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置需要统计的事件到Intended中
     *
     * @param newEdits 新的统计事件集合
     */
    public void setEdits(Map<String, List<ViewVisitor>> newEdits) {
        Log.d(LOGTAG, "setEdits" + newEdits.entrySet().size());
        Activity currentActivity = null;
        ActivityState activityState = null;

        synchronized (weakReferences) {
            if (weakReferences.size() > 0) {
                // This is the earliest added reference still in the list. get() may return null,
                // in which case no page is carried over below.
                currentActivity = weakReferences.get(0).get();
            }
        }

        //清除原来的事件
        synchronized (mCurrentEdits) {
            // Every binding of every activity is killed, so its next posted run performs cleanUp
            // and detaches its listener and visitors.
            for (Map.Entry<Activity, ActivityState> entry : mCurrentEdits.entrySet()) {
                Activity practivity = entry.getKey();
                if (currentActivity != null && currentActivity == practivity) {
                    // The current activity's state is set aside so that its decorViews list,
                    // including dialog windows found earlier, survives the clear below.
                    activityState = entry.getValue();
                }
                for (Map.Entry<Integer, EditBinding> entry2 : entry.getValue().editBindingMap.entrySet()) {
                    EditBinding editBinding = entry2.getValue();
                    if (editBinding != null) {
                        editBinding.kill();
                    }
                }
            }
            mCurrentEdits.clear();
        }

        //添加事件到待统计集合
        synchronized (mIntendedEdits) {
            Map<String, Map<String, ViewVisitor>> newFloatEdits = new HashMap<String, Map<String, ViewVisitor>>();

            //保留当前页面已有的事件
            if (TrackConfig.instance().getAppMode() == AppMode.MODE_PRE_TRACK && currentActivity != null) {
                // For example, class com.example.MainActivity with root description "list" gives
                // the key com.example.MainActivitylist, which is the same key applyEditsOnActivity
                // computes.
                String pageActivityName = currentActivity.getClass().getName() + SnapUtils.getRootViewContentDescription(currentActivity);
                if (currentActivity != null && mIntendedEdits.containsKey(pageActivityName)) {
                    newFloatEdits.put(pageActivityName, mIntendedEdits.get(pageActivityName));
                }
            }
            //添加事件
            for (Map.Entry<String, List<ViewVisitor>> newEditsActivity : newEdits.entrySet()) {

                // Pages absent from newEdits are dropped, except the carried-over current page.
                // Every other listed page starts with a fresh map.
                if (!newFloatEdits.containsKey(newEditsActivity.getKey())) {
                    newFloatEdits.put(newEditsActivity.getKey(), new HashMap<String, ViewVisitor>());
                }

                for (final ViewVisitor visitor : newEditsActivity.getValue()) {
                    newFloatEdits.get(newEditsActivity.getKey()).put(visitor.getSign(), visitor);
                }
            }

            // The map is cleared and refilled under the same lock, so applyEditsOnActivity never
            // reads a partly built rule set.
            mIntendedEdits.clear();
            mIntendedEdits.putAll(newFloatEdits);
        }

        // The state goes back with decorViewHash still set. The next applyChangesFromList
        // therefore takes the rebind branch and covers every window in decorViews, not only the
        // activity's own container.
        if (activityState != null && currentActivity != null) {
            synchronized (mCurrentEdits) {
                mCurrentEdits.put(currentActivity, activityState);
            }
        }

        applyEditsOnUiThread();
    }


    /**
     * 修改需要统计的事件到Intended中
     *
     * @param newEdits 新的统计事件集合
     */
    public void modifyEdit(Map<String, List<ViewVisitor>> newEdits) {
        //清除原来的事件
        synchronized (mCurrentEdits) {
            // Unlike setEdits, this kills the bindings but keeps mCurrentEdits. Every activity
            // keeps its state and window list and is rebound through the rebind branch of
            // applyChangesFromList.
            for (Map.Entry<Activity, ActivityState> entry : mCurrentEdits.entrySet()) {
                for (Map.Entry<Integer, EditBinding> entry2 : entry.getValue().editBindingMap.entrySet()) {
                    EditBinding editBinding = entry2.getValue();
                    if (editBinding != null) {
                        editBinding.kill();
                    }
                }
            }
        }

        Activity currentActivity = null;
        synchronized (weakReferences) {
            if (weakReferences.size() > 0) {
                currentActivity = weakReferences.get(0).get();
            }
        }
        //添加事件到待统计集合
        synchronized (mIntendedEdits) {
            Map<String, Map<String, ViewVisitor>> newFloatEdits = new HashMap<String, Map<String, ViewVisitor>>();

            //保留当前页面已有的事件
            if (TrackConfig.instance().getAppMode() == AppMode.MODE_PRE_TRACK && currentActivity != null) {
                String pageActivityName = currentActivity.getClass().getName() + SnapUtils.getRootViewContentDescription(currentActivity);
                if (currentActivity != null && mIntendedEdits.containsKey(pageActivityName)) {
                    newFloatEdits.put(pageActivityName, mIntendedEdits.get(pageActivityName));
                }
            }
            //添加事件
            for (Map.Entry<String, List<ViewVisitor>> newEditsActivity : newEdits.entrySet()) {

                if (!newFloatEdits.containsKey(newEditsActivity.getKey())) {
                    newFloatEdits.put(newEditsActivity.getKey(), new HashMap<String, ViewVisitor>());
                }

                for (final ViewVisitor visitor : newEditsActivity.getValue()) {
                    newFloatEdits.get(newEditsActivity.getKey()).put(visitor.getSign(), visitor);
                }
            }

            mIntendedEdits.clear();
            mIntendedEdits.putAll(newFloatEdits);
        }

        applyEditsOnUiThread();
    }

    /**
     * 添加事件到UI线程。
     */
    private void applyEditsOnUiThread() {
        // On the main thread the edits apply synchronously before this returns. On any other
        // thread they are posted and run later.
        if (Thread.currentThread() == mUiThreadHandler.getLooper().getThread()) {
            applyIntendedEdits();
        } else {
            mUiThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyIntendedEdits();
                }
            });
        }
    }

    /**
     * 应用所有的Activity
     */
    private void applyIntendedEdits() {
        synchronized (weakReferences) {
            // The lock on weakReferences stays held for the whole loop, so add and remove on other
            // threads wait until every activity has been rebound.
            ArrayList<WeakReference<Activity>> weakReferenceCopies = new ArrayList<WeakReference<Activity>>(weakReferences);
            for (WeakReference<Activity> item : weakReferenceCopies) {
                if (item != null && item.get() != null) {
                    applyEditsOnActivity(item.get());
                }
            }
        }
    }

    /**
     * 针对activity添加事件
     */
    private void applyEditsOnActivity(Activity activity) {
        // Uses the same page key scheme as mIntendedEdits, so an activity whose root content
        // description changes maps to different rules.
        final String activityName = activity.getClass().getName() + SnapUtils.getRootViewContentDescription(activity);
        List<ViewVisitor> specificChanges = null;
        List<ViewVisitor> wildcardChanges = null;

        synchronized (mIntendedEdits) {
            Collection<ViewVisitor> unmatchedSpecificChanges = null;
            // An activity with no entry for its key gets no bindings, but its window callback is
            // still wrapped below.
            if (mIntendedEdits.containsKey(activityName)) {
                unmatchedSpecificChanges = mIntendedEdits.get(activityName).values();
            }
            if (unmatchedSpecificChanges == null) {
                specificChanges = null;
            } else {
                // The copy is taken under the lock, so later edits to the inner map do not affect
                // this pass.
                specificChanges = new ArrayList<ViewVisitor>(unmatchedSpecificChanges);
            }

            if (unmatchedSpecificChanges != null) {
                // This list is built from the same values as specificChanges, so present rules are
                // applied twice. The second pass finds decorViewHash set and kills and recreates
                // the bindings made by the first.
                wildcardChanges = new ArrayList<ViewVisitor>(unmatchedSpecificChanges);
            }
        }

        if (specificChanges != null) {
            try {
                applyChangesFromList(activity, specificChanges);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (wildcardChanges != null) {
            try {
                applyChangesFromList(activity, wildcardChanges);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Wrapping happens for every applied activity, including those with no rules.
            // addWindowCallback skips an activity that is already wrapped.
            addWindowCallback(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将列表中的事件绑定到activity的视图上
     *
     * @param activity activity
     * @param changes  事件列表
     * @throws Exception
     */
    private void applyChangesFromList(Activity activity, List<ViewVisitor> changes) throws Exception {
        synchronized (mCurrentEdits) {
            // State is created on the first rule application for an activity.
            if (!mCurrentEdits.containsKey(activity)) {
                mCurrentEdits.put(activity, new ActivityState(activity));
            }

            final ActivityState activityState = mCurrentEdits.get(activity);

            if (activityState != null) {
                // On the first application only the activity's own container is bound and
                // remembered. Later windows arrive through the focus-loss handlers, which append
                // to decorViews.
                if (activityState.decorViewHash == null) {
                    View decorView = ViewSnapshot.getViewContainerByActivity(activity);
                    activityState.decorViewHash = decorView.hashCode();
                    activityState.decorViews.add(new WeakReference<View>(decorView));
                    activityState.editBindingMap.put(decorView.hashCode(), new EditBinding(activity, decorView, changes, mUiThreadHandler));
                } else {
                    // Rebind: every old binding is killed, and one new binding is made per
                    // still-reachable window, all sharing the same changes list.
                    for (Map.Entry<Integer, EditBinding> editBindingEntry : activityState.editBindingMap.entrySet()) {
                        editBindingEntry.getValue().kill();
                    }
                    activityState.editBindingMap.clear();
                    for (Iterator<WeakReference<View>> iterator = activityState.decorViews.iterator(); iterator.hasNext(); ) {
                        WeakReference<View> item = iterator.next();
                        View decorView = item.get();
                        if (decorView == null) {
                            // Collected windows are dropped here, the only place decorViews is
                            // pruned.
                            iterator.remove();
                            continue;
                        }
                        // Skips a second entry with the same hash, such as a root that the focus
                        // handlers appended twice.
                        if (activityState.editBindingMap.containsKey(decorView.hashCode())) {
                            continue;
                        }
                        activityState.editBindingMap.put(item.get().hashCode(), new EditBinding(activity, decorView, changes, mUiThreadHandler));
                    }
                }

            }
        }

    }

    /**
     * 移除Activity下的统计事件
     *
     * @param activity
     * @throws Exception
     */
    private void removeChangesOnActivity(Activity activity) throws Exception {
        synchronized (mCurrentEdits) {
            ActivityState activityState = mCurrentEdits.get(activity);
            if (activityState != null) {
                // Restores the original window callback before the bindings are killed and the
                // state is removed.
                removeCallback(activity);
                for (Map.Entry<Integer, EditBinding> bindingSet : activityState.editBindingMap.entrySet()) {
                    bindingSet.getValue().kill();

                }
                mCurrentEdits.remove(activity);
            }
        }


    }

    /**
     * 在同一个Activity上添加的事件的捆绑关系。
     */
    private static class EditBinding implements ViewTreeObserver.OnGlobalLayoutListener, Runnable {

        /**
         * The window root and the activity are held weakly, so a binding keeps neither alive. A
         * cleared reference makes the next callback or run clean up.
         */
        private final WeakReference<View> mViewRoot;
        /**
         * The same list object is passed to every binding created in one applyChangesFromList
         * pass.
         */
        private final List<ViewVisitor> mEdit;
        private final Handler mHandler;//UI线程的Handler
        /**
         * mAlive is cleared by cleanUp and turns later runs into no-ops. mDying may be set by kill
         * off the UI thread from setEdits or modifyEdit, hence volatile.
         */
        private boolean mAlive;
        private volatile boolean mDying;
        private WeakReference<Activity> activityWeakReference;

        /**
         * Debounced layout handler. If the root is still the activity's own container, pre-track
         * mode reports a page layout change. A root belonging to another window is reported as
         * that window's change. Outside pre-track mode both cases reapply all rules.
         */
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Log.d(LOGTAG, "onGlobalLayout");

                Activity activity = activityWeakReference.get();
                if (activity != null && !activity.isFinishing()) {

                    if (mViewRoot.get() != null) {
                        if (ViewSnapshot.getViewContainerByActivity(activity) == mViewRoot.get()) {
                            if (TrackConfig.instance().getAppMode() == AppMode.MODE_PRE_TRACK) {
                                EventManager.instance().onLayoutChange();
                            } else {
                                TrackState.instance().applyIntendedEdits();
                            }
                        } else {//布局变化发生在其他窗口上
                            if (TrackConfig.instance().getAppMode() == AppMode.MODE_PRE_TRACK) {
                                EventManager.instance().onWindowLayoutChange(mViewRoot.get());
                            } else {
                                TrackState.instance().applyIntendedEdits();
                            }
                        }

                    }

                }
            }
        };

        /**
         * 创建EditBinding
         *
         * @param viewRoot           窗体的视图容器
         * @param edit               布局变化产生的事件
         * @param uiThreadHandler    UI线程
         */
        public EditBinding(Activity activity, View viewRoot, List<ViewVisitor> edit, Handler uiThreadHandler) {
            activityWeakReference = new WeakReference<Activity>(activity);
            mEdit = edit;
            mViewRoot = new WeakReference<View>(viewRoot);
            mHandler = uiThreadHandler;
            mAlive = true;
            mDying = false;

            // The listener is registered only if the observer is still alive. The binding still
            // posts itself, so the visitors run once either way.
            final ViewTreeObserver observer = viewRoot.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(this);
            }
            // The first run on the UI thread visits the root with every visitor.
            mHandler.post(this);
        }

        @Override
        public void onGlobalLayout() {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                Activity activity = activityWeakReference.get();
                if (activity != null && !activity.isFinishing() && mViewRoot.get() != null) {
                    try {
                        // Removing before posting collapses repeated passes: with layouts at 0, 50
                        // and 120 ms, the runnable fires once, at 270 ms.
                        mHandler.removeCallbacks(runnable);
                        mHandler.postDelayed(runnable, 150);

                        // Checked on each layout pass, so the callback is wrapped again if it is
                        // no longer a WindowCallbackDelagate.
                        addWindowCallback(activity);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A finishing or collected activity, or a collected root, detaches the binding
                    // at the next layout pass.
                    cleanUp();
                }
            } else {
                cleanUp();
            }
        }

        @Override
        public void run() {
            if (mAlive) {
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    final Activity activity = activityWeakReference.get();
                    final View viewRoot = mViewRoot.get();
                    // kill sets mDying and posts this runnable, so the run after a kill lands here
                    // and cleans up instead of visiting.
                    if (null == viewRoot || mDying) {
                        cleanUp();
                    } else {
                        for (ViewVisitor viewVisitor : mEdit) {
                            // The page name is recomputed at each visit, so visits report under
                            // the activity's current key.
                            String pageActivityName = activity.getClass().getName() + SnapUtils.getRootViewContentDescription(activity);
                            viewVisitor.setActivityName(pageActivityName);
                            viewVisitor.visit(viewRoot);
                        }
                    }
                } else {
                    cleanUp();
                }
            }
        }

        public void kill() {
            mDying = true;
            mHandler.removeCallbacks(runnable);
            // Cleanup is posted rather than done inline, so listener removal happens on the UI
            // thread after any run already queued.
            mHandler.post(this);
        }

        private void cleanUp() {
            // Pending layout work is cancelled before the alive check, which makes a second
            // cleanUp harmless.
            mHandler.removeCallbacks(runnable);
            if (mAlive) {

                final View viewRoot = mViewRoot.get();
                if (null != viewRoot) {
                    final ViewTreeObserver observer = viewRoot.getViewTreeObserver();
                    if (observer.isAlive()) {
                        // Below API 16 only removeGlobalOnLayoutListener exists.
                        if (Build.VERSION.SDK_INT < 16) {
                            observer.removeGlobalOnLayoutListener(this);
                        } else {
                            observer.removeOnGlobalLayoutListener(this);
                        }
                    }
                }
                // Visitors are shared across one pass's bindings, so a visitor may receive cleanup
                // once per window it was bound to.
                for (final ViewVisitor vlv : mEdit) {
                    vlv.cleanup();
                }
            }
            mAlive = false;
        }
    }

    /**
     * Wraps the activity's window callback so that losing focus to another window triggers binding
     * on that window. The instanceof check limits this to a single wrap.
     */
    private static void addWindowCallback(final Activity activity) throws Exception {
        final Window.Callback realCallback = activity.getWindow().getCallback();
        if (!(realCallback instanceof WindowCallbackDelagate)) {
            //wrap the window callback to react when another window (e.g. a dialog) takes the focus
            activity.getWindow().setCallback(new WindowCallbackDelagate(realCallback, new WindowCallbackDelagate.LoseFocusListener() {
                @Override
                public void onLoseFocus() {
                    Log.d(LOGTAG, activity.getLocalClassName() + "LoseFocusListener loseFocus");
                    View focusedWindowDecorView = null;
                    try {
                        // Finds the topmost window. The result is null when the activity itself is
                        // on top or the lookup fails.
                        focusedWindowDecorView = getFocusedWindow(activity, activity.getWindow().getDecorView());
                        focusedWindowDecorView = ViewSnapshot.getViewContainerByRootview(focusedWindowDecorView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (focusedWindowDecorView != null) {

                        // The new root is only appended to decorViews here. It gets its own
                        // binding on the next rebind pass.
                        ActivityState activityState = TrackState.instance().mCurrentEdits.get(activity);
                        if (activityState != null) {
                            activityState.decorViews.add(new WeakReference<View>(focusedWindowDecorView));
                        }
                        if (TrackConfig.instance().getAppMode() == AppMode.MODE_PRE_TRACK) {
                            Log.e(LOGTAG, "EventManager.instance().onWindowStateChanged(root);");
                            EventManager.instance().onWindowStateChanged(focusedWindowDecorView);
                        } else {
                            // Reapplying rules to every registered activity rebinds the new window
                            // through the rebind branch of applyChangesFromList.
                            TrackState.instance().applyIntendedEdits();
                        }
                    }
                }
            }));
        }
    }

    /**
     * Returns the root of the process's most recently added window, or null if that root is
     * activityRootView. Every Throwable is caught and printed, leaving ret as it was assigned
     * before the failure.
     */
    private static View getFocusedWindow(final Activity activity, View activityRootView) throws Exception {
        View ret = null;
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                // 通过反射取得最后添加的窗口根视图
                final Class<?> windowManagerGlobaleClass = Class.forName("android.view.WindowManagerGlobal");
                final Method viewRootNamesMethod = windowManagerGlobaleClass.getDeclaredMethod("getViewRootNames");
                final Method instanceMethod = windowManagerGlobaleClass.getDeclaredMethod("getInstance");
                final Object windowManagerGlobalInstance = instanceMethod.invoke(null);
                final String[] viewRootNames = (String[]) viewRootNamesMethod.invoke(windowManagerGlobalInstance);
                final Method getRootViewMethod = windowManagerGlobaleClass.getDeclaredMethod("getRootView", String.class);
                // The last name belongs to the newest window. An empty array throws inside the try
                // and leaves ret null.
                ret = (View) getRootViewMethod.invoke(windowManagerGlobalInstance, viewRootNames[(viewRootNames.length - 1)]);
                // Equality with the activity root means no other window is on top, so nothing is
                // reported.
                if (ret == activityRootView) {
                    ret = null;
                } else if (Build.VERSION.SDK_INT >= 18) {
                    // On API 18 and later the other window also gets a focus listener, so focus
                    // moving on from it, for example to a second dialog, is noticed.
                    addDialogFocusChangeListener(activity, ret, activityRootView);
                }
            } else {
                // Older platforms keep the window list in a private field reached through the
                // window manager's wrapper object.
                Field windowManager = Class.forName("android.view.WindowManagerImpl").getDeclaredField("mViews");
                windowManager.setAccessible(true);
                Field windowImpl = Class.forName("android.view.WindowManagerImpl$CompatModeWrapper").getDeclaredField("mWindowManager");
                windowImpl.setAccessible(true);
                final Object impl = windowImpl.get(activity.getWindow().getWindowManager());
                final View[] windows = (View[]) windowManager.get(impl);
                if (windows.length > 0) {
                    ret = windows[windows.length - 1];
                }
                if (ret == activityRootView) {
                    ret = null;
                } else if (Build.VERSION.SDK_INT >= 18) {
                    addDialogFocusChangeListener(activity, ret, activityRootView);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ret;
    }

    @TargetApi(18)
    private static void addDialogFocusChangeListener(final Activity activity,
                                                     final View dialogRootView,
                                                     final View activityRootView) throws Exception {
        // Set.add returns false for a root already present, so each dialog root gets one listener
        // while it stays reachable.
        if (!sDialogRootsWithListener.add(dialogRootView)) {
            return;
        }
        dialogRootView.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // Only focus loss matters. The newly focused window is looked up relative to the
                // activity root.
                if (!hasFocus) {
                    View focusedWindowDecorView = null;
                    try {
                        focusedWindowDecorView = getFocusedWindow(activity, activityRootView);
                        focusedWindowDecorView = ViewSnapshot.getViewContainerByRootview(focusedWindowDecorView);
                        ActivityState activityState = TrackState.instance().mCurrentEdits.get(activity);
                        if (activityState != null) {
                            activityState.decorViews.add(new WeakReference<View>(focusedWindowDecorView));
                        }
                        if (TrackConfig.instance().getAppMode() == AppMode.MODE_PRE_TRACK) {
                            EventManager.instance().onWindowStateChanged(focusedWindowDecorView);
                        } else {
                            TrackState.instance().applyIntendedEdits();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Puts back the callback that addWindowCallback wrapped. An unwrapped callback is left
     * unchanged.
     */
    private static void removeCallback(Activity activity) {
        final Window.Callback realCallback = activity.getWindow().getCallback();
        if (null != realCallback && realCallback instanceof WindowCallbackDelagate) {

            activity.getWindow().setCallback(((WindowCallbackDelagate) realCallback).getRealDelegate());
        }
    }

    /**
     * 单例持有类
     */
    private static class Instance {
        /**
         * Holder idiom: the instance is built on first access to the holder, and JVM class
         * initialisation makes that thread-safe.
         */
        static TrackState instance = new TrackState();
    }

    private static class ActivityState {
        public ActivityState(Activity activity) {


        }

        /**
         * Every window root known for the activity: its own container plus the windows found on
         * focus loss.
         */
        private List<WeakReference<View>> decorViews = new ArrayList<WeakReference<View>>();
        /**
         * Null until the first binding. Once set, applyChangesFromList kills and rebuilds the
         * bindings across decorViews.
         */
        private Integer decorViewHash = null;
        /**
         * Bindings keyed by window root hashCode, so there is at most one binding per distinct
         * hash.
         */
        private Map<Integer, EditBinding> editBindingMap = new HashMap<Integer, EditBinding>();
    }
}
