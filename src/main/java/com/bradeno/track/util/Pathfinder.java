/*
 * Walks a view tree below a root, matching one path element per level, and hands each view that
 * matches the last element to an Accumulator. findTargetsInRoot checks the arguments, then
 * findTargets recurses depth by depth, using matches and hasClassName to test each child against
 * the current element. An element index of -1 fans out to all matching siblings, while any other
 * index follows only that one.
 */
package com.bradeno.track.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 按路径在视图树里找控件。路径不含根视图，每一节描述上一节的一个子控件：类名（本类或任一父类的
 * 类名相同即可）、资源 id（-1 为不限）和在“同类同 id 的兄弟”中的序号（-1 为任意一个，如列表的行）。
 * 找到的控件交给 Accumulator。
 */
public class Pathfinder {

    public interface Accumulator {
        void accumulate(View found);
    }

    /**
     * One level of a path. idName is used only by toString; matching goes by viewClassName, viewId
     * and index.
     */
    public static class PathElement {
        public final String viewClassName;
        public final int index;
        public final int viewId;
        public final String idName;

        public PathElement(String viewClassName, int index, int viewId, String idName) {
            this.viewClassName = viewClassName;
            this.index = index;
            this.viewId = viewId;
            this.idName = idName;
        }

        @Override
        public String toString() {
            return viewClassName + (idName == null ? "" : "#" + idName) + "[" + index + "]";
        }
    }

    public void findTargetsInRoot(View rootView, List<PathElement> path, Accumulator accumulator) {
        if (rootView == null || path == null) {
            return;
        }
        // An empty path means the root itself is the target.
        if (path.isEmpty()) {
            accumulator.accumulate(rootView);
            return;
        }
        findTargets(rootView, path, 0, accumulator);
    }

    private void findTargets(View parent, List<PathElement> path, int depth, Accumulator accumulator) {
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        PathElement element = path.get(depth);
        ViewGroup group = (ViewGroup) parent;
        // Counts only siblings that pass matches, so index 1 means the second matching child, not
        // the second child overall.
        int matchIndex = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!matches(child, element)) {
                continue;
            }
            if (element.index == -1 || element.index == matchIndex) {
                if (depth == path.size() - 1) {
                    accumulator.accumulate(child);
                } else {
                    findTargets(child, path, depth + 1, accumulator);
                }
                // A fixed index names a single sibling, so once it is handled the rest of this
                // level is skipped.
                if (element.index != -1) {
                    return;
                }
            }
            matchIndex++;
        }
    }

    private boolean matches(View view, PathElement element) {
        // A null or empty class name matches any class, and a viewId of -1 matches any id.
        if (element.viewClassName != null && element.viewClassName.length() > 0
                && !hasClassName(view, element.viewClassName)) {
            return false;
        }
        return element.viewId == -1 || view.getId() == element.viewId;
    }

    /**
     * 对象的类或任一父类的全名（或简名）等于 className 时返回 true。
     */
    public static boolean hasClassName(Object o, String className) {
        if (o == null || className == null) {
            return false;
        }
        // Walks up the superclasses but stops before Object, so a Button matches "TextView" or
        // "android.view.View", while "Object" matches nothing.
        for (Class<?> klass = o.getClass(); klass != null && klass != Object.class; klass = klass.getSuperclass()) {
            if (className.equals(klass.getName()) || className.equals(klass.getSimpleName())) {
                return true;
            }
        }
        return false;
    }
}
