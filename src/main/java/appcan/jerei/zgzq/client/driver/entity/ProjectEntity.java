/*
 * Read-only id and name pair; with no setters, it is filled only by deserialisation.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class ProjectEntity implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
