/*
 * Read-only description of a service station: identity, address and position, distance, contact
 * numbers, rating and order counts, dispatch flags, its latest comment, and capability flags. Only
 * id, no and name can be set after the object is filled. The nested LocationBean holds a second,
 * numeric form of the position.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class StationEntity implements Serializable {
    private int id;
    private String no;
    private String name;
    /**
     * bName has a getter named getbName, keeping the field's lower-case first letter.
     */
    private String bName;
    private String address;
    /**
     * The position appears twice: here as strings, and in location as doubles. The two are read
     * independently and nothing here checks that they agree.
     */
    private String latitude;
    private String longitude;
    private LocationBean location;
    /**
     * distance and currDistance are separate doubles, each returned as stored; no distance is
     * computed in this class.
     */
    private double distance;
    private double currDistance;
    private String mobile;
    private String telephone;
    private String server_level;
    private String mainWork;
    /**
     * generalScore is numeric, while the order counts just below are strings and must be parsed by
     * whoever does arithmetic on them.
     */
    private double generalScore;
    private String acceptOrdersNum;
    private String surplusNum;
    private String fence;
    private int isAutoDispatch;
    private String isDistance;
    /**
     * Only one comment is held per station, split into name, content and time.
     */
    private String comment_name;
    private String comment_content;
    private String comment_time;
    private String stationType;
    /**
     * Each capability flag is a String, so its values are whatever the source sends, not booleans.
     */
    private String seniorTechnicianFlag;
    private String newEnergyRepairFlag;
    private String newEnergyCapability;
    private String newEnergyBrand;
    private String wheelAlignmentFlag;
    private String airbotRepairFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public LocationBean getLocation() {
        return location;
    }

    public double getDistance() {
        return distance;
    }

    public double getCurrDistance() {
        return currDistance;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getServer_level() {
        return server_level;
    }

    public String getMainWork() {
        return mainWork;
    }

    public double getGeneralScore() {
        return generalScore;
    }

    public String getAcceptOrdersNum() {
        return acceptOrdersNum;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public String getFence() {
        return fence;
    }

    public int getIsAutoDispatch() {
        return isAutoDispatch;
    }

    public String getIsDistance() {
        return isDistance;
    }

    public String getComment_name() {
        return comment_name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_time() {
        return comment_time;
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

    /**
     * Numeric latitude and longitude pair; both default to 0.0 when absent from the source.
     */
    public static class LocationBean implements Serializable {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
