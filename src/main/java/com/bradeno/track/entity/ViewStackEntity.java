/*
 * Mutable data holder for a snapshot of a view hierarchy. ViewStackEntity records the activity
 * name, a map of elements keyed by integer, and the key of the root element. Each ViewStackElement
 * lists its class names, id, index, an id-name string and the integer keys of its subviews. The
 * hierarchy is therefore expressed as keys into the same objects map rather than as nested
 * references.
 */
package com.bradeno.track.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewStackEntity {
    /**
     * Starts as an empty HashMap; setObjects replaces the instance, so callers holding the old map
     * will not see later changes.
     */
    private Map<Integer, ViewStackElement> objects = new HashMap<>();
    private String activity;
    /**
     * Key into objects identifying the top of the hierarchy; null until set.
     */
    private Integer rootObject;

    public Map<Integer, ViewStackElement> getObjects() {
        return objects;
    }

    public void setObjects(Map<Integer, ViewStackElement> objects) {
        this.objects = objects;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public Integer getRootObject() {
        return rootObject;
    }

    public void setRootObject(Integer rootObject) {
        this.rootObject = rootObject;
    }

    public static class ViewStackElement {
        /**
         * Class names recorded for this element; the getter returns the live list, so callers can
         * append to it directly.
         */
        private List<String> classses = new ArrayList<>();
        private Integer id;
        private Integer index;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getIndex() {
            return index;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }

        public String getSa_id_name() {
            return sa_id_name;
        }

        public void setSa_id_name(String sa_id_name) {
            this.sa_id_name = sa_id_name;
        }

        public List<String> getClassses() {
            return classses;
        }

        public void setClassses(List<String> classses) {
            this.classses = classses;
        }

        public List<Integer> getSubviews() {
            return subviews;
        }

        public void setSubviews(List<Integer> subviews) {
            this.subviews = subviews;
        }

        private String sa_id_name;
        /**
         * Child elements stored as keys into the enclosing objects map, not as element instances;
         * empty by default.
         */
        private List<Integer> subviews = new ArrayList<>();
    }
}
