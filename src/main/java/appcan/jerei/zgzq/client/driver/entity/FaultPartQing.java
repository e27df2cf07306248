/*
 * Read-only reply holder with a status, a message and a plain data string; it has no setters, so
 * deserialisation or reflection is the only way it gets filled.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class FaultPartQing implements Serializable {
    private String status;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
