/*
 * Groups tasks under a tag, which is the BusinessHandler's context, so that release can close all
 * of them together and detach their handlers.
 */
package com.bradeno.logic.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 方便退出时close掉正在执行的任务
 */
public class RunnableManager {

    /**
     * Tags are matched by equals and hashCode, and a tag keeps its tasks here until release is
     * called with it.
     */
    static Map<Object, List<BusinessRunnable>> map = new HashMap<Object, List<BusinessRunnable>>();

    public static void add(Object tag, BusinessRunnable runnable) {
        List<BusinessRunnable> list = map.get(tag);
        if (list == null) {
            list = new ArrayList<BusinessRunnable>();
            map.put(tag, list);
        }
        list.add(runnable);
    }

    public static void release(Object object) {
        // Removing the entry first means a second release on the same tag finds nothing. Closed
        // tasks stop reporting but keep running on the pool.
        List<BusinessRunnable> list = map.remove(object);
        if (list != null) {
            for (BusinessRunnable runnable : list) {
                runnable.close();
            }
            list.clear();
        }

    }


}
