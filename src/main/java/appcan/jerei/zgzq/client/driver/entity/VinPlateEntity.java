/*
 * Holds an image URL with vinNo, vehicleUsage and withoutDriverDesc strings, each exposed through
 * a getter and setter that store the value unchanged.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class VinPlateEntity implements Serializable {

    /**
     * Unlike VehicleLicenseEntity, none of these fields has a default or a serialized-name
     * mapping. They start null, and any name-based binding must use the field names as spelled.
     */
    private String imageUrl;
    // 车架号
    private String vinNo;

    // 车辆用途
    private String vehicleUsage;

    private String withoutDriverDesc;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getVehicleUsage() {
        return vehicleUsage;
    }

    public void setVehicleUsage(String vehicleUsage) {
        this.vehicleUsage = vehicleUsage;
    }

    public String getWithoutDriverDesc() {
        return withoutDriverDesc;
    }

    public void setWithoutDriverDesc(String withoutDriverDesc) {
        this.withoutDriverDesc = withoutDriverDesc;
    }
}
