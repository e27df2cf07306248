/*
 * Serializable record of one vehicle: id, name, category name, image path, emission and fuel
 * names, a highlights string and an isHot int, all read through getters with no setters in the
 * class.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class WholeCar implements Serializable {
    private int id;
    private String name;
    private String catName;
    private String imgPath;
    private String emissionName;
    private String fuelName;
    private String highlightsNames;
    /**
     * An int, so an absent value reads as 0.
     */
    private int isHot;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCatName() {
        return catName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getEmissionName() {
        return emissionName;
    }

    public String getFuelName() {
        return fuelName;
    }

    public String getHighlightsNames() {
        return highlightsNames;
    }

    public int getIsHot() {
        return isHot;
    }
}
