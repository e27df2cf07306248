/*
 * Read-only status and message pair from a reply.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class ZhiNengTongFaultTanMode implements Serializable {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
