/*
 * Holds the fields read from a vehicle driving licence, covering both its main page and its
 * supplementary page, plus the addresses of photos of the two pages. Every field is a String, even
 * counts, masses and dates. Each getter returns exactly what its setter last stored, or null if it
 * was never set. No method checks, parses or converts a value, and the fields are independent, so
 * setting one never changes another. Implementing Serializable lets a whole instance pass through
 * Java serialization.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

/**
 * 车辆行驶证entity
 */
public class CarRegistrationEntity implements Serializable {
    //    车辆所有人
    private String vehicleRegistrationOwner;
    //    号牌号码（车牌号）
    private String vehicleRegistrationNumber;
    //    车辆类型
    private String vehicleType;
    //    品牌型号
    private String vehicleBrand;
    //    车辆识别号（车架号）
    private String vehicleVin;
    //    技术检测单位名称
    private String vehicleCertificationIDName;
    //    技术检测单位编号
    private String vehicleCertificationIDNumber;
    //    登记机关
    private String registrationAuthority;
    //    注册日期
    private String registrationDate;
    //    使用性质
    private String natureOfUsage;
    //    获得方式
    private String vehicleAcquisitionMode;
    //    生产日期
    private String productionDate;
    //    发证日期
    private String issuedDate;
    //   车身颜色
    private String vehicleColor;
    //   发动机号码
    private String vehicleEngineNumber;
    //    车型号
    private String vehicleTypeNumber;
    //    国产/进口
    private String domesticImport;
    //    发动机型号
    private String vehicleEngineType;
    //    燃料种类
    private String vehicleFuelType;
    //    排量（mL）
    private String vehicleDisplacement;
    //    功率（kW）
    private String vehiclePower;
    //    生产厂商
    private String vehicleManufacturer;
    //    转向方式
    private String steeringMode;
    //   轴距
    private String wheelBase;
//    前轮距（mm）
    private String wheelTreadFront;
//    后轮距（mm）
    private String wheelTreadRear;
    //   轮胎数
    private String vehicleSireNumber;
    //   轮胎规格
    private String vehicleTireParam;
    //   钢板弹簧片数（片）
    private String steelSpringNumber;
    //   轴数（个）
    private String axleNumber;
    //    车外廓（长×宽×高）
    private String vehicleOnlineSize;
    //    车内廓（长×宽×高）
    private String vehicleInternalSize;
    //    总质量（kg）
    private String totalMass;
    //    核定载质量
    private String permittedWeight;
    //    准牵引总质量（kg）
    private String tractionMass;
    //    准乘人数
    private String seatingCapacity;
    //    车辆行驶证正页照片地址
    private String carRegistrationFirstImg;
    //    车辆行驶证副页照片地址
    private String carRegistrationSecondImg;

    //    车厢容积（m）
    private String cabCapacity;

    /**
     * Returns null until setVehicleRegistrationOwner is called, since the field has no initial
     * value.
     */
    public String getVehicleRegistrationOwner() {
        return vehicleRegistrationOwner;
    }

    /**
     * Stores the argument as given: blank, null or untrimmed text is accepted, and a later call
     * simply overwrites it.
     */
    public void setVehicleRegistrationOwner(String vehicleRegistrationOwner) {
        this.vehicleRegistrationOwner = vehicleRegistrationOwner;
    }

    /**
     * The inspection unit's name and number live in separate fields, so reading one says nothing
     * about whether the other has been filled in.
     */
    public String getVehicleCertificationIDName() {
        return vehicleCertificationIDName;
    }

    public void setVehicleCertificationIDName(String vehicleCertificationIDName) {
        this.vehicleCertificationIDName = vehicleCertificationIDName;
    }

    public String getVehicleCertificationIDNumber() {
        return vehicleCertificationIDNumber;
    }

    public void setVehicleCertificationIDNumber(String vehicleCertificationIDNumber) {
        this.vehicleCertificationIDNumber = vehicleCertificationIDNumber;
    }

    public String getRegistrationAuthority() {
        return registrationAuthority;
    }

    public void setRegistrationAuthority(String registrationAuthority) {
        this.registrationAuthority = registrationAuthority;
    }

    /**
     * The registration date is kept as raw text with no format enforced, so a caller that sorts or
     * compares dates must parse it first. Comparing such strings character by character gives the
     * right order only if every value uses the same zero-padded layout.
     */
    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    /**
     * The plate number is stored verbatim: letters are not upper-cased and spaces are not
     * stripped, so two spellings of one plate stay distinct.
     */
    public String getVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleTypeNumber() {
        return vehicleTypeNumber;
    }

    public void setVehicleTypeNumber(String vehicleTypeNumber) {
        this.vehicleTypeNumber = vehicleTypeNumber;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    /**
     * Returns the identification number exactly as set; nothing here checks its length or
     * characters.
     */
    public String getVehicleVin() {
        return vehicleVin;
    }

    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }

    public String getDomesticImport() {
        return domesticImport;
    }

    public void setDomesticImport(String domesticImport) {
        this.domesticImport = domesticImport;
    }

    /**
     * The engine number and the engine model are separate fields, and both are plain strings, so
     * mixing up getVehicleEngineNumber and getVehicleEngineType still compiles.
     */
    public String getVehicleEngineNumber() {
        return vehicleEngineNumber;
    }

    public void setVehicleEngineNumber(String vehicleEngineNumber) {
        this.vehicleEngineNumber = vehicleEngineNumber;
    }

    public String getVehicleEngineType() {
        return vehicleEngineType;
    }

    public void setVehicleEngineType(String vehicleEngineType) {
        this.vehicleEngineType = vehicleEngineType;
    }

    public String getVehicleFuelType() {
        return vehicleFuelType;
    }

    public void setVehicleFuelType(String vehicleFuelType) {
        this.vehicleFuelType = vehicleFuelType;
    }

    /**
     * Displacement is documented in mL but held as text, so a bare value such as "9726" and one
     * with a unit suffix are both accepted. A caller that needs a number must parse it and handle
     * a failed parse.
     */
    public String getVehicleDisplacement() {
        return vehicleDisplacement;
    }

    public void setVehicleDisplacement(String vehicleDisplacement) {
        this.vehicleDisplacement = vehicleDisplacement;
    }

    /**
     * Power follows the same pattern, with kW as the documented unit and no conversion in this
     * class.
     */
    public String getVehiclePower() {
        return vehiclePower;
    }

    public void setVehiclePower(String vehiclePower) {
        this.vehiclePower = vehiclePower;
    }

    public String getVehicleManufacturer() {
        return vehicleManufacturer;
    }

    public void setVehicleManufacturer(String vehicleManufacturer) {
        this.vehicleManufacturer = vehicleManufacturer;
    }

    public String getSteeringMode() {
        return steeringMode;
    }

    public void setSteeringMode(String steeringMode) {
        this.steeringMode = steeringMode;
    }

    /**
     * Front and rear track widths, in mm, are stored separately; there is no combined track value.
     */
    public String getWheelTreadFront() {
        return wheelTreadFront;
    }

    public void setWheelTreadFront(String wheelTreadFront) {
        this.wheelTreadFront = wheelTreadFront;
    }

    public String getWheelTreadRear() {
        return wheelTreadRear;
    }

    public void setWheelTreadRear(String wheelTreadRear) {
        this.wheelTreadRear = wheelTreadRear;
    }

    /**
     * Holds the tyre count given in the field's comment, as text rather than an int, so an unset
     * count reads as null, not 0.
     */
    public String getVehicleSireNumber() {
        return vehicleSireNumber;
    }

    public void setVehicleSireNumber(String vehicleSireNumber) {
        this.vehicleSireNumber = vehicleSireNumber;
    }

    public String getVehicleTireParam() {
        return vehicleTireParam;
    }

    public void setVehicleTireParam(String vehicleTireParam) {
        this.vehicleTireParam = vehicleTireParam;
    }

    public String getSteelSpringNumber() {
        return steelSpringNumber;
    }

    public void setSteelSpringNumber(String steelSpringNumber) {
        this.steelSpringNumber = steelSpringNumber;
    }

    public String getWheelBase() {
        return wheelBase;
    }

    public void setWheelBase(String wheelBase) {
        this.wheelBase = wheelBase;
    }

    public String getAxleNumber() {
        return axleNumber;
    }

    public void setAxleNumber(String axleNumber) {
        this.axleNumber = axleNumber;
    }

    /**
     * Outer length, width and height share one string and nothing splits it, so a caller that
     * wants one dimension must parse the combined text itself.
     */
    public String getVehicleOnlineSize() {
        return vehicleOnlineSize;
    }

    public void setVehicleOnlineSize(String vehicleOnlineSize) {
        this.vehicleOnlineSize = vehicleOnlineSize;
    }

    /**
     * The inner dimensions use the same single-string layout as getVehicleOnlineSize.
     */
    public String getVehicleInternalSize() {
        return vehicleInternalSize;
    }

    public void setVehicleInternalSize(String vehicleInternalSize) {
        this.vehicleInternalSize = vehicleInternalSize;
    }

    /**
     * Total mass is in kg and held as text. Like the other masses it can be null, so any
     * arithmetic on it needs a null check and a parse first.
     */
    public String getTotalMass() {
        return totalMass;
    }

    public void setTotalMass(String totalMass) {
        this.totalMass = totalMass;
    }

    public String getPermittedWeight() {
        return permittedWeight;
    }

    public void setPermittedWeight(String permittedWeight) {
        this.permittedWeight = permittedWeight;
    }

    public String getSeatingCapacity() {
        return seatingCapacity;
    }

    public void setSeatingCapacity(String seatingCapacity) {
        this.seatingCapacity = seatingCapacity;
    }

    public String getTractionMass() {
        return tractionMass;
    }

    public void setTractionMass(String tractionMass) {
        this.tractionMass = tractionMass;
    }

    public String getCabCapacity() {
        return cabCapacity;
    }

    public void setCabCapacity(String cabCapacity) {
        this.cabCapacity = cabCapacity;
    }

    public String getNatureOfUsage() {
        return natureOfUsage;
    }

    public void setNatureOfUsage(String natureOfUsage) {
        this.natureOfUsage = natureOfUsage;
    }

    public String getVehicleAcquisitionMode() {
        return vehicleAcquisitionMode;
    }

    public void setVehicleAcquisitionMode(String vehicleAcquisitionMode) {
        this.vehicleAcquisitionMode = vehicleAcquisitionMode;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    /**
     * The issue date, like the production and registration dates, is free text, and the class
     * never relates it to the other dates.
     */
    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    /**
     * Returns the address of the main page photo, not image data; loading the image is left to the
     * caller.
     */
    public String getCarRegistrationFirstImg() {
        return carRegistrationFirstImg;
    }

    public void setCarRegistrationFirstImg(String carRegistrationFirstImg) {
        this.carRegistrationFirstImg = carRegistrationFirstImg;
    }

    /**
     * The supplementary page photo address is held apart from the main page one, so either can be
     * set without the other.
     */
    public String getCarRegistrationSecondImg() {
        return carRegistrationSecondImg;
    }

    public void setCarRegistrationSecondImg(String carRegistrationSecondImg) {
        this.carRegistrationSecondImg = carRegistrationSecondImg;
    }

    /**
     * Returns true for every instance, whatever its fields hold, including an object whose fields
     * are all null.
     */
    public boolean isValid() {
        return true;
    }
}
