/*
 * Read-only view of a driving licence bound to a car: the front photo, the holder's details, the
 * permitted vehicle type and the validity dates. It has no setters, so only deserialisation fills
 * it.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class MyCarDriverLicenseEntity implements Serializable {
    private String licenseFrontImg;
    private String licenseName;
    private String licenseNumber;
    private String sex;
    private String nation;
    private String address;
    private String birthDay;
    /**
     * Dates here are plain strings; nothing in this class parses or compares them, so whatever
     * format arrives is passed through unchanged.
     */
    private String originalIssueDate;
    private String permittedVehicleType;
    private String effectiveStartDate;
    private String effectiveEndDate;

    public String getLicenseFrontImg() {
        return licenseFrontImg;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getOriginalIssueDate() {
        return originalIssueDate;
    }

    public String getPermittedVehicleType() {
        return permittedVehicleType;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }
}
