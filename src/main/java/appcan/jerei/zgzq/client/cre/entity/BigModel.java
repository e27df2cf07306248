/*
 * Read-only, Serializable description of a vehicle model: its name, brand, category, drive,
 * emission and fuel names, highlights, image path and an int hot flag. It has only getters, so the
 * shown code never writes these fields.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;

public class BigModel implements Serializable {
    private int id;
    private String name;
    private String brandName;
    private String catName;
    private String driverTypeName;
    private String emissionName;
    private String fuelName;
    private String highlightsNames;
    private String imgPath;
    /**
     * An int rather than a boolean, so callers compare it as a number.
     */
    private int isHot;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCatName() {
        return catName;
    }

    public String getDriverTypeName() {
        return driverTypeName;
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

    public String getImgPath() {
        return imgPath;
    }

    public int getIsHot() {
        return isHot;
    }
}
