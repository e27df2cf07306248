/*
 * Holds one vehicle audit record that can be stored through its DataSupport base class and passed
 * around as a Serializable object. Its fields are camelCase, but most accessors use underscore
 * names such as getCar_vin or getAdd_date. Anything that reads or binds these records by accessor
 * name has to use those underscore forms. Two separate brand id fields exist side by side, each
 * with its own accessor pair.
 */
package appcan.jerei.zgzq.client.driver.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * Every field has a Java default until it is set: 0 for the int fields and null for the String
 * fields.
 */
public class CarAuditEntity extends DataSupport implements Serializable {
    private int id;
    private String reason;
    private String address;
    private String weiDu;
    private String jingDu;
    private String driveForm;
    private String carType;
    /**
     * Reads checkContent, which is declared further down; the getter's name does not match the
     * field's name.
     */
    public String getCheck_content() {
        return checkContent;
    }

    public void setCheck_content(String checkContent) {
        this.checkContent = checkContent;
    }

    private String checkContent;//失败原因
    private String carBrand;
    private String carNickname;
    /** 企业ID */
    private int commonMemberId;
    /**
     * getAdd_user and setAdd_user use this field; there is no addUser-named accessor.
     */
    private String addUser;
    /**
     * Stored as an int, so a value beyond Integer.MAX_VALUE cannot be held here.
     */
    private int addDate;
    /** uuid  */
    private String uuid;
    private int sid;
    /** 型号  */
    private String vehicleModel;
    /** 车辆类型ID */
    private int vehicleApplications;
    /** 车辆类型名称 */
    private String vehicleApplicationsName;
    /** 品牌id */
    private int brandId;
    /** 行驶证图片 */
    private String billImg;
    /** 车牌照图片  */
    private String plateImg;
    /** 车架号/ vin */
    private String carVin;
    /** 品牌 */
    private int brand_id;
    /** ip */
    private String addIp;
    /** 车辆状态 0待审核 1审核通过 2审核不通过 */
    private int checkStatus;

    public int getBrandId() {
        return brandId;
    }
    /**
     * Writes brandId only; brand_id is not synced.
     */
    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }
    public int getAdd_date() {
        return addDate;
    }
    public void setAdd_date(int add_date) {
        this.addDate = add_date;
    }
    public String getAdd_ip() {
        return addIp;
    }
    public void setAdd_ip(String add_ip) {
        this.addIp = add_ip;
    }
    public String getAdd_user() {
        return addUser;
    }

    public void setAdd_user(String add_user) {
        this.addUser = add_user;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBill_img() {
        return billImg;
    }

    public void setBill_img(String bill_img) {
        this.billImg = bill_img;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getCar_brand() {
        return carBrand;
    }

    public void setCar_brand(String car_brand) {
        this.carBrand = car_brand;
    }

    public String getCar_nickname() {
        return carNickname;
    }

    public void setCar_nickname(String car_nickname) {
        this.carNickname = car_nickname;
    }

    public String getCar_type() {
        return carType;
    }

    public void setCar_type(String car_type) {
        this.carType = car_type;
    }

    public String getCar_vin() {
        return carVin;
    }

    public void setCar_vin(String car_vin) {
        this.carVin = car_vin;
    }

    /**
     * Returns the raw int as stored; values outside 0 to 2 are passed through unchanged.
     */
    public int getCheck_status() {
        return checkStatus;
    }

    public void setCheck_status(int check_status) {
        this.checkStatus = check_status;
    }

    public int getCommon_member_id() {
        return commonMemberId;
    }

    public void setCommon_member_id(int common_member_id) {
        this.commonMemberId = common_member_id;
    }

    public String getDrive_form() {
        return driveForm;
    }

    public void setDrive_form(String drive_form) {
        this.driveForm = drive_form;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * jingDu and weiDu are plain strings here; nothing in this class parses or range-checks them.
     */
    public String getJing_du() {
        return jingDu;
    }

    public void setJing_du(String jing_du) {
        this.jingDu = jing_du;
    }

    public String getPlate_img() {
        return plateImg;
    }

    public void setPlate_img(String plate_img) {
        this.plateImg = plate_img;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getVehicle_applications() {
        return vehicleApplications;
    }

    public void setVehicle_applications(int vehicle_applications) {
        this.vehicleApplications = vehicle_applications;
    }

    public String getVehicle_applications_name() {
        return vehicleApplicationsName;
    }

    public void setVehicle_applications_name(String vehicle_applications_name) {
        this.vehicleApplicationsName = vehicle_applications_name;
    }

    public String getVehicle_model() {
        return vehicleModel;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicleModel = vehicle_model;
    }

    public String getWei_du() {
        return weiDu;
    }

    /**
     * Like every setter here, this assigns the field directly with no validation and returns
     * nothing.
     */
    public void setWei_du(String weiDu) {
        this.weiDu = weiDu;
    }
}
