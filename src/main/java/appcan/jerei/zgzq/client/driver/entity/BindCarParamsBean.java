/*
 * Builds the parameter map for a car-binding request and keeps typed copies of the same inputs for
 * reading back. Each constructor and each add or set method writes its values under fixed keys
 * into paramMap, which getParams returns. The vehicle licence is spread over top-level keys, while
 * the ID card, driver licence, invoice and nameplate each go into one nested map under a single
 * key. A later call overwrites an earlier entry with the same key; for example, addVehicleLicense
 * replaces the "vehicleIdent" value that the five-argument constructor stored. The plain setters
 * for VIN, usage and reason change only the fields and never touch the map.
 */
package appcan.jerei.zgzq.client.driver.entity;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BindCarParamsBean implements Serializable {

    /**
     * getParams hands out this map itself, not a copy, so a caller that edits the returned map
     * changes this bean's parameters.
     */
    private Map<String, Object> paramMap = new HashMap<>();
    /**
     * 汽车类型
     */
    private String carType;//String型
    /**
     * 认证类型
     */
    private String identityType;//string型
    /**
     * 号牌种类
     */
    private String plateType;//string型
    private String vehicleVin;//车辆vin
    private String vehicleUsage;//使用性质
    private String vehicleReason;//审核不通过原因


    private VehicleLicenseEntity vehicleLicense;//行驶证
    private DriverLicenseEntity driverLicense;//驾驶证
    private InvoiceEntity invoice;//发票
    private IdcardEntity idcardFront, idcardBack;//身份证
    private Integer buyCarInfoType;//购车信息类型
    private CarRegistrationEntity carRegistrationInfo;//车辆登记信息

    private VinPlateEntity vinPlate;

    /**
     * Copies the entries, so later changes to the caller's map do not reach this bean; the typed
     * fields all stay null with this constructor.
     */
    public BindCarParamsBean(Map<String, Object> map) {
        paramMap.putAll(map);
    }

    public Map<String, Object> getParams() {
        return paramMap;
    }

    public BindCarParamsBean(String identityType, String plateType) {
        this.identityType = identityType;
        this.plateType = plateType;
        // The "" + concatenation stores the text "null" rather than a null value when an argument
        // is null.
        paramMap.put("identityType", "" + identityType);
        paramMap.put("plateType", "" + plateType);
    }

    /**
     * Map keys differ from parameter names: vehicleVin goes to "vehicleIdent", vehicleUsage to
     * "vehiclePurpose" and vehicleReason to "reason". Only identityType is forced to a string; the
     * other values are stored as given, null included.
     */
    public BindCarParamsBean(String carType, String identityType, String vehicleVin, String vehicleUsage, String vehicleReason) {
        this.carType = carType;
        this.identityType = identityType;
        this.vehicleVin = vehicleVin;
        this.vehicleUsage = vehicleUsage;
        this.vehicleReason = vehicleReason;

        paramMap.put("carType", carType);
        paramMap.put("identityType", "" + identityType);
        paramMap.put("vehicleIdent", vehicleVin);
        paramMap.put("vehiclePurpose", vehicleUsage);
        paramMap.put("reason", vehicleReason);
    }

    public String getCarType() {
        return carType;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getPlateType() {
        return plateType;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    /**
     * Updates the field only; the "vehicleIdent" entry in paramMap keeps its earlier value.
     */
    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }

    public String getVehicleUsage() {
        return vehicleUsage;
    }

    public void setVehicleUsage(String vehicleUsage) {
        this.vehicleUsage = vehicleUsage;
    }

    public String getVehicleReason() {
        return vehicleReason;
    }

    public void setVehicleReason(String vehicleReason) {
        this.vehicleReason = vehicleReason;
    }

    public VehicleLicenseEntity getVehicleLicense() {
        return vehicleLicense;
    }

    public DriverLicenseEntity getDriverLicense() {
        return driverLicense;
    }

    public InvoiceEntity getInvoice() {
        return invoice;
    }

    public IdcardEntity getIdcardFront() {
        return idcardFront;
    }

    public IdcardEntity getIdcardBack() {
        return idcardBack;
    }

    /**
     * Adds a key or replaces an existing one, including keys written by the constructors and add
     * methods.
     */
    public void addParam(String key, Object object) {
        paramMap.put(key, object);
    }

    /**
     * license must be non-null, because its getters are called directly. Its usage is written
     * under "vehicleUsage", while the five-argument constructor uses "vehiclePurpose", so both
     * keys can end up in the map together.
     */
    public void addVehicleLicense(VehicleLicenseEntity license) {
        vehicleLicense = license;
        paramMap.put("fullPath", license.getImageUrl());
        paramMap.put("plateNumber", license.getPlateNumber());
        paramMap.put("vehicleType", license.getVehicleType());
        paramMap.put("vehicleOwner", license.getVehicleOwner());
        paramMap.put("vehicleAddr", license.getVehicleAddr());
        paramMap.put("vehicleUsage", license.getVehicleUsage());
        paramMap.put("vehicleBrandModel", license.getVehicleBrandModel());
        paramMap.put("vehicleIdent", license.getVehicleIdent());
        paramMap.put("engineNumber", license.getEngineNumber());
        paramMap.put("vehicleRegDate", license.getVehicleRegDate());
        paramMap.put("vehicleDate", license.getVehicleDate());
    }

    /**
     * Both front and back must be non-null. The image URLs come from both sides, the personal
     * details from the front, and the issuing authority and validity dates from the back. A second
     * call replaces the whole "identityCardInfo" map.
     */
    public void addIdcard(IdcardEntity front, IdcardEntity back) {
        idcardFront = front;
        idcardBack = back;
        Map<String, Object> subMap = new HashMap<>();
        subMap.put("cardFrontImg", front.getImageUrl());
        subMap.put("cardBackImg", back.getImageUrl());
        subMap.put("cardName", front.getCardName());
        subMap.put("sex", front.getSex());
        subMap.put("address", front.getAddress());
        subMap.put("ethnicity", front.getEthnicity());
        subMap.put("birthDay", front.getBirthDay());
        subMap.put("cardNum", front.getCardNum());
        subMap.put("issuingAuthority", back.getIssuingAuthority());
        subMap.put("effectiveStartDate", back.getEffectiveStartDate());
        subMap.put("effectiveEndDate", back.getEffectiveEndDate());
        paramMap.put("identityCardInfo", subMap);
    }

    /**
     * The licence number is sent under the key "licenseNo", not under the getter's name.
     */
    public void addDriverLicense(DriverLicenseEntity driverLicenseEntity) {
        this.driverLicense = driverLicenseEntity;

        Map<String, Object> subMap = new HashMap<>();
        subMap.put("licenseFrontImg", driverLicenseEntity.getImageUrl());
        subMap.put("licenseName", driverLicenseEntity.getLicenseName());
        subMap.put("licenseNo", driverLicenseEntity.getLicenseNumber());
        subMap.put("sex", driverLicenseEntity.getSex());
        subMap.put("nation", driverLicenseEntity.getNation());
        subMap.put("address", driverLicenseEntity.getAddress());
        subMap.put("birthDay", driverLicenseEntity.getBirthDay());
        subMap.put("originalIssueDate", driverLicenseEntity.getOriginalIssueDate());
        subMap.put("permittedVehicleType", driverLicenseEntity.getPermittedVehicleType());
        subMap.put("effectiveStartDate", driverLicenseEntity.getEffectiveStartDate());
        subMap.put("effectiveEndDate", driverLicenseEntity.getEffectiveEndDate());
        paramMap.put("driverLicenseInfo", subMap);
    }

    /**
     * invoiceEntity must be non-null; its image URL is sent as "invoiceUrl".
     */
    public void addInvoice(InvoiceEntity invoiceEntity) {
        this.invoice = invoiceEntity;
        Map<String, Object> subMap = new HashMap<>();
        subMap.put("invoiceUrl", invoiceEntity.getImageUrl());
        subMap.put("buyerName", invoiceEntity.getBuyerName());
        subMap.put("taxpayerIdNo", invoiceEntity.getTaxpayerIdNo());
        subMap.put("carType", invoiceEntity.getCarType());
        subMap.put("brandModel", invoiceEntity.getBrandModel());
        subMap.put("engineNumber", invoiceEntity.getEngineNumber());
        subMap.put("vin", invoiceEntity.getVin());
        subMap.put("sellerName", invoiceEntity.getSellerName());
        paramMap.put("invoiceInformation", subMap);
    }

    /**
     * vinPlateEntity must be non-null; this sub-map has its own "vehicleUsage" key, separate from
     * the top-level one.
     */
    public void addVinPlate(VinPlateEntity vinPlateEntity) {
        this.vinPlate = vinPlateEntity;
        Map<String, Object> subMap = new HashMap<>();
        subMap.put("nameplateImg", vinPlateEntity.getImageUrl());
        subMap.put("vinNo", vinPlateEntity.getVinNo());
        subMap.put("vehicleUsage", vinPlateEntity.getVehicleUsage());
        subMap.put("withoutDriverDesc", vinPlateEntity.getWithoutDriverDesc());
        paramMap.put("nameplateInfo", subMap);
    }

    public Integer getBuyCarInfoType() {
        return buyCarInfoType;
    }

    public void setBuyCarInfoType(Integer buyCarInfoType) {
        this.buyCarInfoType = buyCarInfoType;
        // A null argument is still stored, as a null value under "buyCarInfoType".
        paramMap.put("buyCarInfoType", buyCarInfoType);
    }

    public CarRegistrationEntity getCarRegistrationInfo() {
        return carRegistrationInfo;
    }

    /**
     * Round-trips the entity through Gson JSON to get a plain map of its serialized fields. With
     * Map<String, Object>, Gson reads JSON numbers back as Double, so an int field of 3 arrives as
     * 3.0, and fields that are null are left out by default. A null argument serializes to "null"
     * and parses back to null, so the key then maps to null.
     */
    public void setCarRegistrationInfo(CarRegistrationEntity carRegistrationInfo) {
        this.carRegistrationInfo = carRegistrationInfo;
        Gson gson = new Gson();
        String json = gson.toJson(carRegistrationInfo);
        Map map = new HashMap<>();
        map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        paramMap.put("carRegistrationInfo", map);
    }
}
