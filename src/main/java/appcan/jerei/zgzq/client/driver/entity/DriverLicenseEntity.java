/*
 * Holds what was read from a driver's licence image as plain strings, plus the image URL. Each
 * field has a plain getter and setter with no checks, so dates, sex and vehicle type are kept
 * exactly as given. isVaild decides whether a result is usable. It needs a non-blank name or a
 * non-blank licence number, and ignores every other field.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class DriverLicenseEntity implements Serializable {
    private String imageUrl;
    private String licenseName;
    private String licenseNumber;
    private String sex;
    private String nation;
    private String address;
    private String birthDay;
    /**
     * Dates are raw strings; the setters enforce no format, so callers must parse them themselves.
     */
    private String originalIssueDate;
    private String permittedVehicleType;
    private String effectiveStartDate;
    private String effectiveEndDate;

    /** Recognition found the holder's name or the licence number. */
    public boolean isVaild() {
        // Either field alone is enough: a blank name with number "A1" gives true, while both null
        // or whitespace gives false.
        return !isEmpty(licenseName) || !isEmpty(licenseNumber);
    }

    /**
     * Null, empty and whitespace-only text all count as missing, so a value of only spaces fails
     * the check.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getOriginalIssueDate() {
        return originalIssueDate;
    }

    public void setOriginalIssueDate(String originalIssueDate) {
        this.originalIssueDate = originalIssueDate;
    }

    public String getPermittedVehicleType() {
        return permittedVehicleType;
    }

    public void setPermittedVehicleType(String permittedVehicleType) {
        this.permittedVehicleType = permittedVehicleType;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }
}
