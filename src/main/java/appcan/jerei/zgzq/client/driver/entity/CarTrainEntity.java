/*
 * Holds one vehicle's live and daily tracking figures as Strings: location text and coordinates,
 * mileage, fuel use, speed, a device number and a return date. It extends DataSupport, so saving
 * and loading come from that base class rather than from code here. Most accessor names are upper
 * case and do not match the camelCase fields. A tool that reads properties through getters
 * therefore sees names like CURRENTLOCATIONINFO, while one that reads fields directly sees
 * currentLocationInfo.
 */
package appcan.jerei.zgzq.client.driver.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class CarTrainEntity extends DataSupport implements Serializable {
    /**
     * EvStatus and Column13 start with a capital letter. Their setters take a lower-case
     * parameter, which is why they can assign without this.
     */
    private String EvStatus;
    private String carNickname;
    private String currentLocationInfo;
    private String Column13;
    /**
     * Latitude and longitude are text, so map code must parse them and handle a null or malformed
     * value before use.
     */
    private String currentLocationLat;
    private String currentLocationLng;
    private String currentMileage;
    private String currentOilConsumption;
    private String currentSpeed;
    private String deviceNo;
    private String returnDate;
    private String todayAvgOilConsumption;
    private String todayMileage;
    private String todayOilConsumption;
    /**
     * xsfx and cz are plain strings with no conversion. xsfx is exposed as getXSFX/setXSFX, while
     * cz keeps the lower-case getCz/setCz.
     */
    private String xsfx;
    private String cz;

    public String getEvStatus() {
        return EvStatus;
    }

    public void setEvStatus(String evStatus) {
        EvStatus = evStatus;
    }

    public String getCarNickname() {
        return carNickname;
    }

    public void setCarNickname(String carNickname) {
        this.carNickname = carNickname;
    }

    public String getCURRENTLOCATIONINFO() {
        return currentLocationInfo;
    }

    public void setCURRENTLOCATIONINFO(String CURRENTLOCATIONINFO) {
        this.currentLocationInfo = CURRENTLOCATIONINFO;
    }

    public String getColumn13() {
        return Column13;
    }

    public void setColumn13(String column13) {
        Column13 = column13;
    }

    public String getCURRENTLOCATIONLAT() {
        return currentLocationLat;
    }

    public void setCURRENTLOCATIONLAT(String CURRENTLOCATIONLAT) {
        this.currentLocationLat = CURRENTLOCATIONLAT;
    }

    public String getCURRENTLOCATIONLNG() {
        return currentLocationLng;
    }

    public void setCURRENTLOCATIONLNG(String CURRENTLOCATIONLNG) {
        this.currentLocationLng = CURRENTLOCATIONLNG;
    }

    public String getCURRENTMILEAGE() {
        return currentMileage;
    }

    public void setCURRENTMILEAGE(String CURRENTMILEAGE) {
        this.currentMileage = CURRENTMILEAGE;
    }

    public String getCURRENTOILCONSUMPTION() {
        return currentOilConsumption;
    }

    public void setCURRENTOILCONSUMPTION(String CURRENTOILCONSUMPTION) {
        this.currentOilConsumption = CURRENTOILCONSUMPTION;
    }

    public String getCURRENTSPEED() {
        return currentSpeed;
    }

    public void setCURRENTSPEED(String CURRENTSPEED) {
        this.currentSpeed = CURRENTSPEED;
    }

    public String getDEVICENO() {
        return deviceNo;
    }

    public void setDEVICENO(String DEVICENO) {
        this.deviceNo = DEVICENO;
    }

    /**
     * Returns the stored return date unchanged; no format is applied or checked.
     */
    public String getRETURNDATE() {
        return returnDate;
    }

    public void setRETURNDATE(String RETURNDATE) {
        this.returnDate = RETURNDATE;
    }

    /**
     * The daily average is its own stored field and is not computed from todayOilConsumption and
     * todayMileage, so the three values can disagree.
     */
    public String getTODAYAVGOILCONSUMPTION() {
        return todayAvgOilConsumption;
    }

    public void setTODAYAVGOILCONSUMPTION(String TODAYAVGOILCONSUMPTION) {
        this.todayAvgOilConsumption = TODAYAVGOILCONSUMPTION;
    }

    public String getTODAYMILEAGE() {
        return todayMileage;
    }

    public void setTODAYMILEAGE(String TODAYMILEAGE) {
        this.todayMileage = TODAYMILEAGE;
    }

    public String getTODAYOILCONSUMPTION() {
        return todayOilConsumption;
    }

    public void setTODAYOILCONSUMPTION(String TODAYOILCONSUMPTION) {
        this.todayOilConsumption = TODAYOILCONSUMPTION;
    }

    public String getXSFX() {
        return xsfx;
    }

    public void setXSFX(String XSFX) {
        this.xsfx = XSFX;
    }

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }
}
