/*
 * Fills an existing object's fields from a JSONObject by reflection, walking the class and its
 * superclasses and matching each field by name. convert maps a JSON value to the field's type,
 * recursing into deserializeJSONObject for nested objects, and toList builds list fields element
 * by element. A field whose conversion throws is logged and skipped while the rest continue.
 */
package com.bradeno.baselib.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按字段名把 JSON 填进对象（含父类的字段）：基本类型和字符串直接转换，嵌套对象递归填入，
 * List 字段的元素类型由 JSONSerializeAnnotation 指定。JSON 里没有的字段保持原值。
 */
public class HttpSerializer {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface JSONSerializeAnnotation {
        /**
         * Element class for List fields; lists without the annotation get String elements.
         */
        Class<?> actualClass();
    }

    public static void deserializeJSONObject(Object target, JSONObject json) {
        if (target == null || json == null) return;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Static, transient and compiler-made fields, such as an inner class's outer
                // reference, are never written.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                // A JSON null also leaves the field's current value.
                if (!json.has(f.getName()) || json.isNull(f.getName())) continue;
                try {
                    f.setAccessible(true);
                    Object value = json.get(f.getName());
                    Object converted;
                    if (List.class.isAssignableFrom(f.getType())) {
                        JSONSerializeAnnotation a = f.getAnnotation(JSONSerializeAnnotation.class);
                        converted = toList(value, a == null ? String.class : a.actualClass());
                    } else {
                        converted = convert(value, f.getType());
                    }
                    // A null result cannot go into a primitive field, so it is skipped there;
                    // object fields are set to null.
                    if (converted != null || !f.getType().isPrimitive()) {
                        f.set(target, converted);
                    }
                } catch (Exception e) {
                    LogUtil.e("HttpSerializer", f.getName() + ": " + e);
                }
            }
        }
    }

    private static List<Object> toList(Object value, Class<?> element) throws Exception {
        List<Object> list = new ArrayList<Object>();
        // A non-array value gives an empty list, which still replaces the field's old list.
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                list.add(array.isNull(i) ? null : convert(array.get(i), element));
            }
        }
        return list;
    }

    private static Object convert(Object value, Class<?> type) throws Exception {
        // The text form feeds string fields and parsing, so a JSON number 12 becomes "12" and a
        // nested object becomes its JSON text.
        String text = String.valueOf(value);
        if (type == String.class || type == CharSequence.class) {
            return text;
        } else if (type == int.class || type == Integer.class) {
            // Numbers are narrowed, so 3.9 becomes 3; strings are trimmed and parsed, so " 12 "
            // gives 12 while "abc" throws.
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text.trim());
        } else if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text.trim());
        } else if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text.trim());
        } else if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(text.trim());
        } else if (type == boolean.class || type == Boolean.class) {
            // Boolean.valueOf is true only for "true" in any case, so "1" gives false.
            return value instanceof Boolean ? value : Boolean.valueOf(text.trim());
        } else if (type == JSONObject.class || type == JSONArray.class) {
            return type.isInstance(value) ? value : null;
        } else if (type == Object.class) {
            return value;
        } else if (value instanceof JSONObject) {
            // Nested types need a no-argument constructor; without one this throws and the field
            // is skipped.
            java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object nested = ctor.newInstance();
            deserializeJSONObject(nested, (JSONObject) value);
            return nested;
        }
        // Any other pairing, such as an array for a non-list custom type, gives null.
        return null;
    }
}
