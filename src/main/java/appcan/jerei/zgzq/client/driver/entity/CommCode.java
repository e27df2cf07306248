/*
 * Serializable holder of one name, with a getter but no setter.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class CommCode implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
