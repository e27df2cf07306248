/*
 * Takes a snapshot of a window's view tree into a ViewStackEntity, keyed by each view's hashCode,
 * and reports whether the tree still matches the snapshot taken last time for the same root.
 * snapShotRootView prunes the roots it remembers (held weakly) and their stored entities, then
 * snapshotView_Scrap walks the tree parent-first. For each view it records the id, resource name,
 * class chain, child hash codes and a sibling index from getChildIndex. The new entity then
 * replaces the old one for that root. The singleton shares this state between calls, and
 * mResourceIds is needed for any view that has an id.
 */
package com.bradeno.track;

import android.app.Activity;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradeno.track.entity.ViewStackEntity;
import com.bradeno.track.util.Pathfinder;
import com.bradeno.track.util.ResourceIds;
import com.bradeno.track.util.SnapUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 统计页面时图快照工具类，配合Pathfinder使用 <br/>
 */
class ViewSnapshot {

    /**
     * Bounds the LRU cache of class names; the least recently used entries are evicted past this
     * count.
     */
    private final static int MAX_CLASS_NAME_CACHE_SIZE = 255;
    private static final String LOGTAG = "track.ViewSnapshot";

    /**
     * Roots snapshotted so far, held weakly so that closed windows can be collected; their hash
     * codes decide which stored entities survive.
     */
    private List<WeakReference<View>> weakReferenceList = new ArrayList<>();

    /**
     * Pairs each root's hashCode with the entity last built for it; there is at most one pair per
     * live root, because the old pair is removed before the new one is added.
     */
    private List<Pair<Integer, ViewStackEntity>> viewStackEntityMap = new ArrayList<>();

    private final ClassNameCache mClassnameCache;

    /**
     * Supplies resource names in getResName; it must be set before snapshotting views that have
     * ids.
     */
    private ResourceIds mResourceIds;


    /**
     * Private because the only instance is built by the Instance holder.
     */
    private ViewSnapshot() {
        mClassnameCache = new ClassNameCache(MAX_CLASS_NAME_CACHE_SIZE);
    }

    /**
     * The holder class is initialized on the first call, which creates the single instance lazily.
     */
    public static ViewSnapshot instance() {
        return Instance.instance;
    }


    public void setResourceId(ResourceIds resourceId) {
        mResourceIds = resourceId;
    }


    /**
     * 快照一个activity或者popuwindow
     *
     * @param activity
     * @param rootView   是activity: rootView==activity.getWindow().getDecorView();
     *                   如果是popupwindow,则rootView传入PopupWindow的contentView
     * @param entity
     * @return 是否成功
     */

    public boolean snapShotRootView(Activity activity, View rootView, ViewStackEntity entity) {
        // Null input records nothing and reports true.
        if (entity == null || activity == null || rootView == null) {
            return true;
        }
        boolean snapSuccess = true;
        try {
            //清空已经存在的view
            List<Integer> hashcodeList = new ArrayList<>();
            // Collects the hash codes of roots still alive and drops cleared references. The entry
            // for rootView is also dropped, but its hash code is added first, so its stored entity
            // is not pruned in the next loop and rootView is re-added once at the end.
            Iterator<WeakReference<View>> iterator = weakReferenceList.iterator();
            while (iterator.hasNext()) {
                WeakReference<View> viewWeakReference = iterator.next();
                if (viewWeakReference.get() != null) {
                    hashcodeList.add(viewWeakReference.get().hashCode());
                    if (viewWeakReference.get() == rootView) {  //已经有过了
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }

            // Snapshot the view hierarchy
            entity.setActivity(activity.getClass().getName() + SnapUtils.getRootViewContentDescription(activity));
            // The root's hash code is the key that later calls use to find this entity again.
            entity.setRootObject(rootView.hashCode());

            //变量设置为临时变量
            ViewStackEntity oldViewStackEntity = null;


            // Drops entities whose root is gone and pulls out the one stored for this root, which
            // becomes the baseline for comparison.
            Iterator<Pair<Integer, ViewStackEntity>> iterator1 = viewStackEntityMap.iterator();
            while (iterator1.hasNext()) {
                Pair<Integer, ViewStackEntity> pair1 = iterator1.next();
                if (!hashcodeList.contains(pair1.first)) {//当前不存在view中，remove
                    iterator1.remove();
                    continue;
                }
                if (pair1.first == rootView.hashCode()) {
                    oldViewStackEntity = pair1.second;
                    iterator1.remove();
                }
            }
            // True only if a baseline existed and every fixed-position view is still in it, so the
            // first snapshot of any root returns false.
            snapSuccess = snapshotView_Scrap(entity, rootView, oldViewStackEntity);

            // Stored after the walk so the next call for the same root compares against this tree.
            viewStackEntityMap.add(new Pair<Integer, ViewStackEntity>(rootView.hashCode(), entity));
            weakReferenceList.add(new WeakReference<>(rootView));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return snapSuccess;
    }


    /**
     * Puts this view's element into the entity before recursing, which gives the parent-first
     * order. The result is false if any descendant failed, if there is no baseline, or if this
     * view has an index other than -1 and its hash code is missing from the baseline. List rows
     * get -1, so they never fail on their own.
     */
    private boolean snapshotView_Scrap(ViewStackEntity viewStackEntity, View view, ViewStackEntity oldViewStackEntity) throws IOException {
        boolean snapSuccess = true;
        //保留原始顺序，scrap的格式是父在前，子在后
        //保存数据结构
        ViewStackEntity.ViewStackElement viewStackElement = new ViewStackEntity.ViewStackElement();
        viewStackElement.setId(view.getId());
        // Taken from getChildIndex; -1 marks views whose position is not tracked.
        viewStackElement.setIndex(getChildIndex(view.getParent(), view));
        viewStackElement.setSa_id_name(getResName(view));

        //获取class链条
        Class<?> klass = view.getClass();
        // Walks from the concrete class up to, but not including, Object; for example, a Button
        // yields Button, TextView and View.
        do {
            viewStackElement.getClassses().add(mClassnameCache.get(klass));
            klass = klass.getSuperclass();
        } while (klass != Object.class && klass != null);
        //获取子view
        if (view instanceof ViewGroup) { //获取子类的数量
            ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            // This first pass only lists the child hash codes, and the recursion happens in the
            // second pass below.
            for (int i = 0; i < childCount; i++) {
                final View child = viewGroup.getChildAt(i);
                if (child == null) {
                    continue;
                }
                //加入子类hashcode
                viewStackElement.getSubviews().add(child.hashCode());
            }
        }
        //加入map
        viewStackEntity.getObjects().put(view.hashCode(), viewStackElement);

        //递归子控件，加入控件
        if (view instanceof ViewGroup) { //获取子类的数量
            ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = viewGroup.getChildAt(i);
                if (child == null) {
                    continue;
                }
                if (!snapshotView_Scrap(viewStackEntity, child, oldViewStackEntity)) {
                    snapSuccess = false;
                }
            }
        }
        //没有旧快照，或者固定位置的view在旧快照中不存在，视为视图树已改变
        if (!snapSuccess || oldViewStackEntity == null || //
                (viewStackElement.getIndex() != -1 && !oldViewStackEntity.getObjects().containsKey(view.hashCode()))) {
            // Set when a descendant failed, there is no baseline, or this positioned view is
            // absent from the baseline.
            snapSuccess = false;
        }
        return snapSuccess;
    }

    /**
     * Returns null for a view without an id (-1). Otherwise it returns the resource name, or the
     * id as a decimal string when no name is known; for example, an unnamed id 42 gives "42".
     */
    private String getResName(View view) {
        String Aliasname = null;
        int id = view.getId();
        if (-1 != id) {
            Aliasname = mResourceIds.nameForId(id);
            if (TextUtils.isEmpty(Aliasname)) {
                Aliasname = String.valueOf(id);
            }
        }
        return Aliasname;
    }


    /**
     * Counts, in j, the earlier siblings that pass Pathfinder.hasClassName for the child's class
     * name and have the same resource name as the child (any name if the child has none). Rows of
     * adapter-backed parents get -1 instead.
     */
    private int getChildIndex(ViewParent parent, View child) {
        int index = -1;
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            String childIdName = getResName(child);

            String childClassName = mClassnameCache.get(child.getClass());
            // j advances only for matching siblings before the child, so the result is the child's
            // rank among them.
            for (int i = 0, j = 0; i < parentGroup.getChildCount(); i++) {
                final View brother = parentGroup.getChildAt(i);
                if (Pathfinder.hasClassName(brother, childClassName)) {
                    final String brotherIdName = getResName(brother);
                    if (childIdName == null || childIdName.equals(brotherIdName)) {
                        if (brother == child) {
                            index = j;
                            //如果父view是list,头部和尾部保留位置，其余子view不记位置
                            if (parent instanceof ListView) {
                                // Header and footer rows keep their index; rows whose adapter
                                // position lies between them become -1.
                                int position = ((ListView) parent).getFirstVisiblePosition() + i;
                                // With first visible position 10 and i=3, the position is 13; with
                                // 1 header, 50 items and 2 footers, 13 lies in [1, 48), so the
                                // index becomes -1, while header and footer rows keep theirs.
                                if (position >= ((ListView) parent).getHeaderViewsCount() && position < ((ListView) parent).getCount() - ((ListView) parent).getFooterViewsCount()) {
                                    index = -1;
                                }

                            }
                            //如果父view是adapterview或者recyclerview,则不处理
                            else if (parent instanceof AdapterView) {
                                // Reached for AdapterViews other than ListView, because the
                                // ListView branch is tested first.
                                index = -1;
                                break;
                            } else if (hasRecyclerView != null && hasRecyclerView.isAssignableFrom(parent.getClass())) {
                                // Applies only when the support RecyclerView class was loaded by
                                // the static block.
                                index = -1;
                                break;
                            }
                            // The child has been found, so scanning stops.
                            break;
                        }
                        j++;
                    }
                }
            }
        }
        return index;

    }

    /**
     * 获取当前activity的视图容器
     *
     * @param activity
     * @return
     */
    public static View getViewContainerByActivity(Activity activity) {
        // Null when the activity is null or finishing, or when it has no content view; otherwise
        // the content view's parent is returned.
        View viewContainer = null;
        if (activity != null && !activity.isFinishing()) {
            View contentView = activity.findViewById(android.R.id.content);
            viewContainer = contentView != null ? (View) contentView.getParent() : null;
        }
        return viewContainer;
    }

    /**
     * 获取当前视图的视图容器
     *
     * @param rootview
     * @return
     */
    public static View getViewContainerByRootview(View rootview) {
        // A root with a content view yields that view's parent. Without one, only popup inner
        // classes are handled; any other root yields null.
        View viewContainer = null;
        if (rootview != null) {
            View contentView = rootview.findViewById(android.R.id.content);
            if (contentView == null) {
                if (rootview.getClass().getName().startsWith("android.widget.PopupWindow$")) {
                    viewContainer = getChildViewForPopupwindow(rootview);
                    viewContainer = viewContainer != null ? (View) viewContainer.getParent() : null;
                }
            } else {
                viewContainer = (View) contentView.getParent();
            }
        }
        return viewContainer;
    }

    /**
     * PopupWindow inner a DecorView to its contentView
     *
     * @param rootview
     * @return
     */
    private static View getChildViewForPopupwindow(View rootview) {
        // Descends while the view is a popup inner class with exactly one child. It returns the
        // first view that breaks this condition, so the caller takes that view's parent.
        if (rootview.getClass().getName().startsWith("android.widget.PopupWindow$") && rootview instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootview;
            if (viewGroup.getChildCount() == 1) {
                return getChildViewForPopupwindow(viewGroup.getChildAt(0));
            }
        }
        return rootview;
    }


    /**
     * LruCache calls create on a miss, so get never returns null here.
     */
    private static class ClassNameCache extends LruCache<Class<?>, String> {

        public ClassNameCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected String create(Class<?> klass) {
            return klass.getName();
        }
    }

    private static class Instance {
        static ViewSnapshot instance = new ViewSnapshot();
    }

    /**
     * Stays null when the support RecyclerView is not on the classpath, because the lookup failure
     * is swallowed.
     */
    private static Class hasRecyclerView = null;

    static {
        try {
            hasRecyclerView = Class.forName("android.support.v7.widget.RecyclerView");
        } catch (Throwable exception) {
        }
    }

}
