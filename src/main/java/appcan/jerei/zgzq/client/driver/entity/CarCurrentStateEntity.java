/*
 * Holds the current state of one vehicle: its VIN, two device codes, the charging status and a
 * fuel-type code. The object can be stored through the DataSupport base class and serialized.
 */
package appcan.jerei.zgzq.client.driver.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * @Description 当前车辆信息
 */

public class CarCurrentStateEntity extends DataSupport implements Serializable {

    private static final long serialVersionUID = 1L;

    private String vin;//车架号
    private String sbh;//车机a编码
    private String secondSbh;//车机b短号
    private String batteryModeChargeStatus;//充电状态

    /**
     * Starts at 2 unless set. When passed to CarPerformanceEntity.getParamsList as "2", it takes
     * the branch for any code other than "0" or "1", which shows the fuel-level and L/100km rows.
     */
    private int fuelType = 2;//燃料类型

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSbh() {
        return sbh;
    }

    public void setSbh(String sbh) {
        this.sbh = sbh;
    }

    public String getSecondSbh() {
        return secondSbh;
    }

    public void setSecondSbh(String secondSbh) {
        this.secondSbh = secondSbh;
    }

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public String getBatteryModeChargeStatus() {
        return batteryModeChargeStatus;
    }

    public void setBatteryModeChargeStatus(String batteryModeChargeStatus) {
        this.batteryModeChargeStatus = batteryModeChargeStatus;
    }

}
