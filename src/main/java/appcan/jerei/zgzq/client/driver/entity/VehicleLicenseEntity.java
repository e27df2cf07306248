/*
 * Carries the fields read from a vehicle licence, bound through Gson @SerializedName keys, plus an
 * imageUrl. Every mapped field starts as an empty string. Gson builds the object with its
 * no-argument constructor, so a key missing from the input leaves "" in place, while an explicit
 * null in the input replaces it with null. The getters and setters pass references straight
 * through with no checks, and the class is Serializable without a serialVersionUID, so changing
 * its fields changes the computed one.
 */
package appcan.jerei.zgzq.client.driver.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @describe 行驶证实体类
 */
public class VehicleLicenseEntity implements Serializable{

    private String imageUrl;

    // 返回参数
    // vehicle_license_main_plate_num     车牌号
    @SerializedName("vehicle_license_main_plate_num")
    private String plateNumber = "";

    // vehicle_license_main_vehicle_type     行驶证类型
    @SerializedName("vehicle_license_main_vehicle_type")
    private String vehicleType = "";

    // vehicle_license_main_owner    所有人
    @SerializedName("vehicle_license_main_owner")
    private String vehicleOwner = "";

    // address     住址
    @SerializedName("address")
    private String vehicleAddr = "";

    // vehicle_license_main_user_character     使用性质
    @SerializedName("vehicle_license_main_user_character")
    private String vehicleUsage = "";

    // vehicle_license_main_model     品牌型号
    @SerializedName("vehicle_license_main_model")
    private String vehicleBrandModel = "";

    // vehicle_license_main_vin     车辆识别代码
    @SerializedName("vehicle_license_main_vin")
    private String vehicleIdent = "";

    // vehicle_license_main_engine_no     发动机号码
    @SerializedName("vehicle_license_main_engine_no")
    private String engineNumber = "";

    // vehicle_license_main_register_date     注册日期
    @SerializedName("vehicle_license_main_register_date")
    private String vehicleRegDate = "";

    // vehicle_license_main_issue_date     发证日期
    @SerializedName("vehicle_license_main_issue_date")
    private String vehicleDate = "";

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    /**
     * Passing null here replaces the empty-string default, so callers of getPlateNumber cannot
     * assume a non-null result once a setter has run.
     */
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public void setVehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
    }

    /**
     * The Java property is vehicleAddr while the input key comes from the annotation. Renaming the
     * field therefore leaves Gson binding intact, but changing the annotation does not.
     */
    public String getVehicleAddr() {
        return vehicleAddr;
    }

    public void setVehicleAddr(String vehicleAddr) {
        this.vehicleAddr = vehicleAddr;
    }

    public String getVehicleUsage() {
        return vehicleUsage;
    }

    public void setVehicleUsage(String vehicleUsage) {
        this.vehicleUsage = vehicleUsage;
    }

    public String getVehicleBrandModel() {
        return vehicleBrandModel;
    }

    public void setVehicleBrandModel(String vehicleBrandModel) {
        this.vehicleBrandModel = vehicleBrandModel;
    }

    public String getVehicleIdent() {
        return vehicleIdent;
    }

    public void setVehicleIdent(String vehicleIdent) {
        this.vehicleIdent = vehicleIdent;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    /**
     * vehicleRegDate and vehicleDate come from two different keys and are kept as unparsed
     * strings, so any date format check falls to the caller.
     */
    public String getVehicleRegDate() {
        return vehicleRegDate;
    }

    public void setVehicleRegDate(String vehicleRegDate) {
        this.vehicleRegDate = vehicleRegDate;
    }

    public String getVehicleDate() {
        return vehicleDate;
    }

    public void setVehicleDate(String vehicleDate) {
        this.vehicleDate = vehicleDate;
    }
    public boolean isVaild() {
        return true;
    }
}
