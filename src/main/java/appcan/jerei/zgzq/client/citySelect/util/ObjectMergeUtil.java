package appcan.jerei.zgzq.client.citySelect.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Merges the results of a document read page by page: every field that the newer object holds
 * (not null, not an empty text) overwrites the older one's; the rest of the older stays.
 */
public class ObjectMergeUtil {

    public static <T> T merge(T older, T newer) {
        if (older == null) {
            return newer;
        }
        if (newer == null) {
            return older;
        }
        for (Class<?> c = newer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(newer);
                    if (value != null && !(value instanceof String && ((String) value).isEmpty())) {
                        field.set(older, value);
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // A field that can't be reached keeps the older value.
                }
            }
        }
        return older;
    }
}
