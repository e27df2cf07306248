/*
 * A vehicle's id, name and image path.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;

public class VehicleModel implements Serializable {
    private int id;
    private String name;
    private String img;

    public VehicleModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * img has no setter and the constructor does not set it, so it stays null for objects made
     * with new.
     */
    public String getImg() {
        return img;
    }
}
