/*
 * Pairs a message type with its content, both kept as strings with getters only.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class FleetMessageTypeEntity implements Serializable {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
