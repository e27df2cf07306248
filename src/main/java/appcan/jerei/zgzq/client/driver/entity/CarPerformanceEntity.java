/*
 * Holds one snapshot of vehicle readings as doubles, plus a receive time kept as text.
 * getParamsList turns a fixed subset of these readings into label and value rows for display. A
 * caller-supplied fuel-type code decides the label and unit of two of those rows. The mileage,
 * urea, daily, total and running-time values are held and exposed by getters only, and
 * getParamsList never includes them.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarPerformanceEntity implements Serializable {
    private double  engineRunningTime;//引擎累计工作时间
    private double  engineSpeed;//引擎转速
    /**
     * getParamsList labels this value as SOC, gas level or fuel level depending on the fuel-type
     * code.
     */
    private double fuelLevel;//燃油液位/SOC値
    /**
     * Kept as a double, so getParamsList shows gear 3 as "3.0档".
     */
    private double gear;//档位
    /**
     * getParamsList shows this with kwh/100Km, kg/100Km or L/100km, chosen by the fuel-type code.
     */
    private double  instantFuelConsumption;//瞬时油耗
    private double   intakePressure;//进气压力
    private double   oilPressure;//机油压力
    /**
     * Kept as text exactly as received; nothing in this class parses it.
     */
    private String  revdatetime;//接收时间及GPS时间**
    private double    speed;//车速
    private double   throttle;//节气门开度
    private double   todayAvgConsumption;//当日平均油耗
    private double todayFuelConsumption;//当日油耗
    private double   todayMileage;//当日行程
    private double   torque;//扭矩百分比
    private double  totalFuelConsumption;//总油耗
    private double  totalMileage;//总里程
    private double  ureaLevel;//尿素液位
    private double  voltage;//电瓶电压
    private double  waterTemp;//水温

    public double getEngineRunningTime() {
        return engineRunningTime;
    }

    public void setEngineRunningTime(double engineRunningTime) {
        this.engineRunningTime = engineRunningTime;
    }

    public double getEngineSpeed() {
        return engineSpeed;
    }

    public void setEngineSpeed(double engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    public double getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(double fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public double getGear() {
        return gear;
    }

    public void setGear(double gear) {
        this.gear = gear;
    }

    public double getInstantFuelConsumption() {
        return instantFuelConsumption;
    }

    public void setInstantFuelConsumption(double  instantFuelConsumption) {
        this. instantFuelConsumption =  instantFuelConsumption;
    }

    public double getIntakePressure() {
        return intakePressure;
    }

    public void setIntakePressure(double intakePressure) {
        this.intakePressure = intakePressure;
    }

    public double getOilPressure() {
        return oilPressure;
    }

    public void setOilPressure(double oilPressure) {
        this.oilPressure = oilPressure;
    }

    public String getRevdatetime() {
        return revdatetime;
    }

    public void setRevdatetime(String revdatetime) {
        this.revdatetime = revdatetime;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getThrottle() {
        return throttle;
    }

    public void setThrottle(double throttle) {
        this.throttle = throttle;
    }

    public double getTodayAvgConsumption() {
        return todayAvgConsumption;
    }

    public void setTodayAvgConsumption(double todayAvgConsumption) {
        this.todayAvgConsumption = todayAvgConsumption;
    }

    public double getTodayFuelConsumption() {
        return todayFuelConsumption;
    }

    public void setTodayFuelConsumption(double todayFuelConsumption) {
        this.todayFuelConsumption = todayFuelConsumption;
    }

    public double getTodayMileage() {
        return todayMileage;
    }

    public void setTodayMileage(double todayMileage) {
        this.todayMileage = todayMileage;
    }

    public double getTorque() {
        return torque;
    }

    public void setTorque(double torque) {
        this.torque = torque;
    }

    public double getTotalFuelConsumption() {
        return totalFuelConsumption;
    }

    public void setTotalFuelConsumption(double  totalFuelConsumption) {
        this. totalFuelConsumption =  totalFuelConsumption;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }

    public double getUreaLevel() {
        return ureaLevel;
    }

    public void setUreaLevel(double ureaLevel) {
        this.ureaLevel = ureaLevel;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public double getWaterTemp() {
        return waterTemp;
    }

    public void setWaterTemp(double waterTemp) {
        this.waterTemp = waterTemp;
    }

    /**
     * Always returns 11 rows in a fixed order, each a two-element array of label and value text
     * with its unit. The numbers are joined with string concatenation, so a speed of 60 becomes
     * "60.0km/h" and no rounding takes place. Calling again builds a fresh list from the current
     * fields.
     */
    public List<String[]> getParamsList(String fuelType){
        List<String[]> list = new ArrayList<>();
        list.add(new String[]{"车速", speed + "km/h"});
        list.add(new String[]{"转速", engineSpeed + "转"});
        // The throttle opening is a percentage, so its unit is "%" for every fuelType. Any new
        // fuel type has to be added to both if-chains below.
        list.add(new String[]{"油门", throttle + "%"});

        // "0".equals(...) is safe with null: a null fuelType takes the else branch, the same as
        // "2" or any other code.
        if ("0".equals(fuelType)){
            list.add(new String[]{"SOC值", fuelLevel  + "%"});
        }else if ("1".equals(fuelType)){
            list.add(new String[]{"燃气液位", fuelLevel  + "%"});
        }else {
            list.add(new String[]{"燃油液位", fuelLevel  + "%"});
        }

        list.add(new String[]{"水温", waterTemp + "°"});
        // Must test the same codes in the same order as the first chain, so that the fuel-level
        // row and the consumption row always describe the same fuel type.
        if ("0".equals(fuelType)){
            list.add(new String[]{"瞬时电耗", instantFuelConsumption  + "kwh/100Km"});
        }else if ("1".equals(fuelType)){
            list.add(new String[]{"瞬时气耗", instantFuelConsumption  + "kg/100Km"});
        }else {
            list.add(new String[]{"瞬时油耗", instantFuelConsumption  + "L/100km"});
        }
        list.add(new String[]{"扭矩", torque + "%"});
        list.add(new String[]{"档位", gear + "档"});
        list.add(new String[]{"电瓶电压", voltage + "v"});
        // Both pressures get a "Pa" suffix added to the raw value; no unit conversion is done
        // here.
        list.add(new String[]{"机油压力", oilPressure + "Pa"});
        list.add(new String[]{"进气压力", intakePressure + "Pa"});
        return list;
    }
}
