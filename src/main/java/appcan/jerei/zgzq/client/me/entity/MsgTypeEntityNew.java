/*
 * Wraps one int value, data, that callers may both read and overwrite; it is 0 until set.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class MsgTypeEntityNew implements Serializable {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
