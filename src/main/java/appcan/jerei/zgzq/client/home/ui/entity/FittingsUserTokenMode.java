/*
 * Holds a data string and a timestamp string, both read through getters only and null until
 * filled.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class FittingsUserTokenMode implements Serializable {
    private String data;
    private String timestamp;

    public String getData() {
        return data;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
