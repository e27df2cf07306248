/*
 * One Serializable record per service station. It holds identity, address and position, contacts,
 * service level and work, order counts, score, collection state, images, type and a set of
 * capability flags. Every field has a getter only.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;
import java.util.List;

public class CreStation implements Serializable {
    private int id;
    private String name;
    private String bName;
    private String address;
    /**
     * Coordinates are text while distance is a double, so coordinates need parsing but distance
     * can be used as it is.
     */
    private String latitude;
    private String longitude;
    /**
     * A primitive, so it reads 0.0 when never set, never null.
     */
    private double distance;
    private String mobile;
    private String telephone;
    private String serverLevel;
    private String mainWork;
    /**
     * Order counts are kept as text, not as numbers.
     */
    private String repairsNum;
    private String serveformNum;
    /**
     * Boxed, unlike distance: it can be null, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double storeScore;
    /**
     * An int flag; the flags below are Strings, so they are compared as text.
     */
    private int isCollect;
    private String isHomeFlag;
    private List<String> portalImgPathList;
    private String stationType;
    private String seniorTechnicianFlag;
    private String newEnergyRepairFlag;
    private String newEnergyCapability;
    private String newEnergyBrand;
    private String wheelAlignmentFlag;
    private String airbotRepairFlag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getbName() {
        return bName;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getServerLevel() {
        return serverLevel;
    }

    public String getMainWork() {
        return mainWork;
    }

    public String getRepairsNum() {
        return repairsNum;
    }

    public String getServeformNum() {
        return serveformNum;
    }

    public Double getStoreScore() {
        return storeScore;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getIsHomeFlag() {
        return isHomeFlag;
    }

    public List<String> getPortalImgPathList() {
        // Returns the list held here, not a copy: null if it was never set, and a caller's changes
        // show in this object.
        return portalImgPathList;
    }

    public String getStationType() {
        return stationType;
    }

    public String getSeniorTechnicianFlag() {
        return seniorTechnicianFlag;
    }

    public String getNewEnergyRepairFlag() {
        return newEnergyRepairFlag;
    }

    public String getNewEnergyCapability() {
        return newEnergyCapability;
    }

    public String getNewEnergyBrand() {
        return newEnergyBrand;
    }

    public String getWheelAlignmentFlag() {
        return wheelAlignmentFlag;
    }

    public String getAirbotRepairFlag() {
        return airbotRepairFlag;
    }
}
