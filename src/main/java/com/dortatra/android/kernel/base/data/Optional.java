package com.dortatra.android.kernel.base.data;

import com.dortatra.android.kernel.base.exception.NullDataException;

/**
 * A Safe Data Holder.
 * If you guarantee that the data is not empty(null), you should try to use this method.
 * It will throw new NullDataException if gets value when it is null.
 */
public class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return this.value == null;
    }

    /**
     * Get saved value.
     * Throw exceptions if get value while value is null.
     */
    public T get() {
        // Null is the only empty state. get() throws NullDataException with code NULL_DATA rather
        // than returning null.
        if (value == null) {
            throw new NullDataException();
        }
        return value;
    }

    /**
     * Get saved value which can includes null.
     */
    public T getIncludeNull() {
        // Use this when null is acceptable; it never throws.
        return value;
    }

}
