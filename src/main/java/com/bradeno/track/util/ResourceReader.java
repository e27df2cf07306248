/*
 * Reads the int constants of an R-style class by reflection into two maps, so names and ids can be
 * looked up in either direction through the ResourceIds methods.
 */
package com.bradeno.track.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 从 R 类读出资源名与 id 的对应关系。
 */
public class ResourceReader {

    /**
     * 读一个 R.id 类（或含 id 常量的任意类）的全部 static final int 字段。
     */
    public static class Ids implements ResourceIds {
        private final Map<String, Integer> idsByName = new HashMap<String, Integer>();
        private final Map<Integer, String> namesById = new HashMap<Integer, String>();

        public Ids(Class<?> idClass) {
            if (idClass == null) {
                return;
            }
            // getFields returns only public fields, inherited ones included. Final is not checked,
            // so every public static int field is taken.
            for (Field f : idClass.getFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) && f.getType() == int.class) {
                    try {
                        int value = f.getInt(null);
                        idsByName.put(f.getName(), value);
                        // If two names share a value, the name read last wins in namesById, while
                        // idsByName keeps both.
                        namesById.put(value, f.getName());
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        }

        @Override
        public boolean knownIdName(String name) {
            return idsByName.containsKey(name);
        }

        @Override
        public int idFromName(String name) {
            Integer id = idsByName.get(name);
            return id == null ? -1 : id;
        }

        @Override
        public String nameForId(int id) {
            return namesById.get(id);
        }
    }
}
