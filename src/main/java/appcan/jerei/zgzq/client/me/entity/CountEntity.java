/*
 * Wraps a single int count with no setter; it is 0 until deserialization sets it.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class CountEntity implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }
}
