/*
 * Holds one device reading as a plain bean: current speed, mileage, oil consumption and location,
 * plus today's mileage and oil figures, each with a getter and setter that store the value as
 * given. Like MyCarZhiBean, it has no base class and is not Serializable.
 */
package appcan.jerei.zgzq.client.driver.entity;

public class MyZntBean {

    private String DEVICE_NO;
    private String CURRENT_SPEED;
    private String CURRENT_MILEAGE;
    private String CURRENT_OIL_CONSUMPTION;
    /**
     * Longitude and latitude are primitive doubles, so an instance never given a position reports
     * 0.0 for both. That cannot be told apart from a real 0.0 reading. Every other field is a
     * String and starts as null.
     */
    private double CURRENT_LOCATION_LNG;
    private double CURRENT_LOCATION_LAT;
    private String RETURN_DATE;
    /**
     * XSFX is held as a String here but as an int in MyCarEntity, so copying a value across needs
     * a conversion. Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String XSFX;
    private String CURRENT_LOCATION_INFO;
    private String CURRENT_LOCATION_PROVINCE;
    private String CURRENT_LOCATION_CITY;
    /**
     * The three TODAY_* values are stored independently of the CURRENT_* ones.
     * TODAY_AVG_OIL_CONSUMPTION is not computed here from TODAY_MILEAGE and TODAY_OIL_CONSUMPTION,
     * so the caller must set all three.
     */
    private String TODAY_MILEAGE;
    private String TODAY_OIL_CONSUMPTION;
    private String TODAY_AVG_OIL_CONSUMPTION;
    public String getDEVICE_NO() {
        return DEVICE_NO;
    }

    public void setDEVICE_NO(String DEVICE_NO) {
        this.DEVICE_NO = DEVICE_NO;
    }

    public String getCURRENT_SPEED() {
        return CURRENT_SPEED;
    }

    public void setCURRENT_SPEED(String CURRENT_SPEED) {
        this.CURRENT_SPEED = CURRENT_SPEED;
    }

    public String getCURRENT_MILEAGE() {
        return CURRENT_MILEAGE;
    }

    public void setCURRENT_MILEAGE(String CURRENT_MILEAGE) {
        this.CURRENT_MILEAGE = CURRENT_MILEAGE;
    }

    public String getCURRENT_OIL_CONSUMPTION() {
        return CURRENT_OIL_CONSUMPTION;
    }

    public void setCURRENT_OIL_CONSUMPTION(String CURRENT_OIL_CONSUMPTION) {
        this.CURRENT_OIL_CONSUMPTION = CURRENT_OIL_CONSUMPTION;
    }

    public double getCURRENT_LOCATION_LNG() {
        return CURRENT_LOCATION_LNG;
    }

    public void setCURRENT_LOCATION_LNG(double CURRENT_LOCATION_LNG) {
        this.CURRENT_LOCATION_LNG = CURRENT_LOCATION_LNG;
    }

    public double getCURRENT_LOCATION_LAT() {
        return CURRENT_LOCATION_LAT;
    }

    public void setCURRENT_LOCATION_LAT(double CURRENT_LOCATION_LAT) {
        this.CURRENT_LOCATION_LAT = CURRENT_LOCATION_LAT;
    }

    public String getRETURN_DATE() {
        return RETURN_DATE;
    }

    public void setRETURN_DATE(String RETURN_DATE) {
        this.RETURN_DATE = RETURN_DATE;
    }

    public String getXSFX() {
        return XSFX;
    }

    public void setXSFX(String XSFX) {
        this.XSFX = XSFX;
    }

    public String getCURRENT_LOCATION_INFO() {
        return CURRENT_LOCATION_INFO;
    }

    public void setCURRENT_LOCATION_INFO(String CURRENT_LOCATION_INFO) {
        this.CURRENT_LOCATION_INFO = CURRENT_LOCATION_INFO;
    }

    public String getCURRENT_LOCATION_PROVINCE() {
        return CURRENT_LOCATION_PROVINCE;
    }

    public void setCURRENT_LOCATION_PROVINCE(String CURRENT_LOCATION_PROVINCE) {
        this.CURRENT_LOCATION_PROVINCE = CURRENT_LOCATION_PROVINCE;
    }

    public String getCURRENT_LOCATION_CITY() {
        return CURRENT_LOCATION_CITY;
    }

    public void setCURRENT_LOCATION_CITY(String CURRENT_LOCATION_CITY) {
        this.CURRENT_LOCATION_CITY = CURRENT_LOCATION_CITY;
    }

    public String getTODAY_MILEAGE() {
        return TODAY_MILEAGE;
    }

    public void setTODAY_MILEAGE(String TODAY_MILEAGE) {
        this.TODAY_MILEAGE = TODAY_MILEAGE;
    }

    public String getTODAY_OIL_CONSUMPTION() {
        return TODAY_OIL_CONSUMPTION;
    }

    public void setTODAY_OIL_CONSUMPTION(String TODAY_OIL_CONSUMPTION) {
        this.TODAY_OIL_CONSUMPTION = TODAY_OIL_CONSUMPTION;
    }

    public String getTODAY_AVG_OIL_CONSUMPTION() {
        return TODAY_AVG_OIL_CONSUMPTION;
    }

    public void setTODAY_AVG_OIL_CONSUMPTION(String TODAY_AVG_OIL_CONSUMPTION) {
        this.TODAY_AVG_OIL_CONSUMPTION = TODAY_AVG_OIL_CONSUMPTION;
    }
}
