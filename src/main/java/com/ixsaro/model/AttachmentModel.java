/*
 * A plain bean that UploadImagePresenter fills from a successful reply's "data" object and passes
 * to the view's uploadImageSuccess. Every field is a String and has a getter and a setter, so
 * dates and numbers stay as the text the reply carried, and no value is checked or parsed here. A
 * field that is never set stays null.
 */
package com.ixsaro.model;

/**
 * An uploaded file as the upload service answers it (its id, stored path name and address), with
 * the fields the service reads off a vehicle licence picture.
 */
public class AttachmentModel {
    /**
     * The server's id for the stored file.
     */
    private String id;
    private String name;
    private String pathName;
    /**
     * The path the presenter's own doc names as the attachment's stored address.
     */
    private String realPath;
    private String url;
    /**
     * uploadImageCar sends catType "car" with its request. This field holds whatever category the
     * reply carries, or null.
     */
    private String catType;
    /**
     * This and the vehicle fields below are the ones the class doc says the service reads off a
     * licence picture. They stay null for replies that do not set them.
     */
    private String plateNumber;
    private String vehicleIdent;
    private String engineNumber;
    private String vehicleAddr;
    private String vehicleBrandModel;
    /**
     * Kept as text, like vehicleRegDate, so any date format the reply uses is passed through
     * unchanged.
     */
    private String vehicleDate;
    private String vehicleImg;
    private String vehicleOwner;
    private String vehicleRegDate;
    private String vehicleType;
    private String vehicleUsage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCatType() {
        return catType;
    }

    public void setCatType(String catType) {
        this.catType = catType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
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

    public String getVehicleAddr() {
        return vehicleAddr;
    }

    public void setVehicleAddr(String vehicleAddr) {
        this.vehicleAddr = vehicleAddr;
    }

    public String getVehicleBrandModel() {
        return vehicleBrandModel;
    }

    public void setVehicleBrandModel(String vehicleBrandModel) {
        this.vehicleBrandModel = vehicleBrandModel;
    }

    public String getVehicleDate() {
        return vehicleDate;
    }

    public void setVehicleDate(String vehicleDate) {
        this.vehicleDate = vehicleDate;
    }

    public String getVehicleImg() {
        return vehicleImg;
    }

    public void setVehicleImg(String vehicleImg) {
        this.vehicleImg = vehicleImg;
    }

    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public void setVehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
    }

    public String getVehicleRegDate() {
        return vehicleRegDate;
    }

    public void setVehicleRegDate(String vehicleRegDate) {
        this.vehicleRegDate = vehicleRegDate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleUsage() {
        return vehicleUsage;
    }

    public void setVehicleUsage(String vehicleUsage) {
        this.vehicleUsage = vehicleUsage;
    }
}
