/*
 * Represents one vehicle as a flat set of fields plus four nested entity objects (the *InfoJson
 * fields), each reached through a plain getter and setter. It extends DataSupport, implements
 * Serializable, and meets the BaseBannerInfo interface with fixed return values. The only logic is
 * getIdentityTypeName, which turns identityType into a display label by way of the four
 * IDENTITY_TYPE_* constants. Several fields look alike but are kept separate: vin and VIN, carVin,
 * carBrand and BRAND, and brandId and BRANDID. No method copies one of them into another.
 */
package appcan.jerei.zgzq.client.driver.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class MyCarEntity extends DataSupport implements Serializable, BaseBannerInfo {

    private int id;
    /**
     * Lower-case vin is the field that getVIN and setVIN read and write. The upper-case VIN field
     * below is reached only through getVINnew and setVINnew.
     */
    private String vin;
    private String carNickname;
    private String carBrand;
    private String carType;
    /**
     * This is the only field with an initializer. A new instance returns "" from getPlateType
     * rather than null, unless setPlateType(null) is called. Every other String field in this
     * class starts as null.
     */
    private String plateType = "";
    private String carVin;
    private String engineNumber;
    private String vehicleAddr;
    private String vehicleUsage;
    private String vehicleType;
    private String vehicleBrandModel;
    private String vehicleIdent;
    private String vehicleRegDate;
    private String vehicleDate;
    private String plateNumber;
    private String returnDate;
    private String MSGCODE;//错误码
    private String MSGTEXT;//错误文字
    private String DRIVE;
    /**
     * Upper-case VIN is kept apart from lower-case vin and from carVin. Only getVINnew and
     * setVINnew touch it, so a value stored with setVINnew is not seen by getVIN.
     */
    private String VIN;//车架号
    private String ZT;
    private String zd;//终端
    private String zdType;//终端类型
    private String JD;
    private String WD;
    private String wType;
    /**
     * XSFX is stored as an int here but as a String in MyZntBean, so moving a value between the
     * two classes needs an explicit conversion.
     */
    private int XSFX;//行驶方向
    private String BRAND;//品牌
    /**
     * BRANDID is a String while brandId below is an int. They are independent fields with their
     * own accessors, and nothing keeps them equal.
     */
    private String BRANDID;//品牌ID
    private String GUARANTEECARD;//保修卡
    private String guaranteeNo;
    private String guaranteeRemark;
    private int EXIST;
    private String vehicleOwner;
    /**
     * The accessors for this field are isDefault() and setDefault(boolean), not getIsDefault or
     * setIsDefault, so they do not follow the field name.
     */
    private boolean isDefault;
    private boolean hasDriver;
    private String vehicleImg;//车辆图片
    private String driveForm;
    private String mdType;
    private String addDate;
    private String brandimg;
    private String brandintroduceimg;
    /**
     * imageUrl, vehicleImg, brandimg, brandintroduceimg and brandicon are five independent String
     * fields. None of them feeds getXBannerUrl.
     */
    private String imageUrl;
    private int brandId;
    private long onemap;
    /**
     * checkStatus, EXIST, identityType, XSFX and brandId are primitive ints, so a record where
     * they were never set reads 0 rather than null.
     */
    private int checkStatus;
    private String isDoor;

    private String brandicon;

    public String getBrandicon() {
        return brandicon;
    }

    public void setBrandicon(String brandicon) {
        this.brandicon = brandicon;
    }

    /**
     * Because this class is Serializable, serializing an instance throws NotSerializableException
     * if any non-null nested *InfoJson object belongs to a class that is not serializable.
     */
    private VehicleLicenseEntity vehicleInfoJson;
    private MyCarDriverLicenseEntity driverLicenseInfoJson;
    private MyCarInvoiceEntity invoiceInfoJson;
    private CarRegistrationEntity carRegistrationInfoJson;
    private String isApply;
    private String isBind;
    private String lat;
    private String lng;
    private String locationInfo;
    private int identityType;//1:司机 2:车主 3:亲友4:车队长
    private boolean flag;


    public String getIsDoor() {
        return isDoor;
    }

    public void setIsDoor(String isDoor) {
        this.isDoor = isDoor;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }



    /**
     * getIdentityTypeName recognizes only these four constants. Any other stored value falls
     * through to its default branch.
     */
    public static final int IDENTITY_TYPE_DRIVER = 1;
    public static final int IDENTITY_TYPE_OWNER = 2;
    public static final int IDENTITY_TYPE_FRIENDS = 3;
    public static final int IDENTITY_TYPE_LEADER = 4;

    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public void setVehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
    }

    public String getwType() {
        return wType;
    }

    public void setwType(String wType) {
        this.wType = wType;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public long getOnemap() {
        return onemap;
    }

    public void setOnemap(long onemap) {
        this.onemap = onemap;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarNickname() {
        return carNickname;
    }

    public void setCarNickname(String carNickname) {
        this.carNickname = carNickname;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public String getGuaranteeNo() {
        return guaranteeNo;
    }

    public void setGuaranteeNo(String guaranteeNo) {
        this.guaranteeNo = guaranteeNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public String getDriveForm() {
        return driveForm;
    }

    public void setDriveForm(String driveForm) {
        this.driveForm = driveForm;
    }

    public String getMdType() {
        return mdType;
    }

    public void setMdType(String mdType) {
        this.mdType = mdType;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public String getZdType() {
        return zdType;
    }

    public void setZdType(String zdType) {
        this.zdType = zdType;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getBRANDID() {
        return BRANDID;
    }

    public void setBRANDID(String BRANDID) {
        this.BRANDID = BRANDID;
    }

    public String getDRIVE() {
        return DRIVE;
    }

    public void setDRIVE(String DRIVE) {
        this.DRIVE = DRIVE;
    }

    public int getEXIST() {
        return EXIST;
    }

    public void setEXIST(int EXIST) {
        this.EXIST = EXIST;
    }

    public String getGUARANTEECARD() {
        return GUARANTEECARD;
    }

    public void setGUARANTEECARD(String GUARANTEECARD) {
        this.GUARANTEECARD = GUARANTEECARD;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }

    public String getMSGTEXT() {
        return MSGTEXT;
    }

    public void setMSGTEXT(String MSGTEXT) {
        this.MSGTEXT = MSGTEXT;
    }

    public String getVehicleImg() {
        return vehicleImg;
    }

    public void setVehicleImg(String vehicleImg) {
        this.vehicleImg = vehicleImg;
    }

    public String getVIN() {
        return vin;
    }

    /**
     * This setter writes the lower-case vin field even though its parameter is named VIN. The
     * upper-case VIN field is left unchanged.
     */
    public void setVIN(String VIN) {
        this.vin = VIN;
    }

    public String getVINnew() {
        return VIN;
    }

    /**
     * This setter writes the upper-case VIN field only. getVIN still returns the separate
     * lower-case vin.
     */
    public void setVINnew(String VIN) {
        this.VIN = VIN;
    }

    public String getJD() {
        return JD;
    }

    public void setJD(String JD) {
        this.JD = JD;
    }

    public String getWD() {
        return WD;
    }

    public void setWD(String WD) {
        this.WD = WD;
    }

    public int getXSFX() {
        return XSFX;
    }

    public void setXSFX(int XSFX) {
        this.XSFX = XSFX;
    }

    public String getZT() {
        return ZT;
    }

    public void setZT(String ZT) {
        this.ZT = ZT;
    }

    public String getGuaranteeRemark() {
        return guaranteeRemark;
    }

    public void setGuaranteeRemark(String guaranteeRemark) {
        this.guaranteeRemark = guaranteeRemark;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public int getIdentityType() {
        return identityType;
    }


    /**
     * 身份类型名称，未知类型为游客
     */
    public String getIdentityTypeName() {
        // Worked example: a new instance has identityType 0, which matches no case, so the method
        // returns 游客. After setIdentityType(2) it returns 车主.
        switch (identityType) {
            case IDENTITY_TYPE_DRIVER:
                return "司机";
            case IDENTITY_TYPE_OWNER:
                return "车主";
            case IDENTITY_TYPE_FRIENDS:
                return "亲友";
            case IDENTITY_TYPE_LEADER:
                return "车队长";
            default:
                return "游客";
        }
    }

    /**
     * The setter accepts any int without checking it against the IDENTITY_TYPE_* constants. An
     * out-of-range value is stored as given and shows up only as 游客 in getIdentityTypeName.
     */
    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public boolean isHasDriver() {
        return hasDriver;
    }

    public void setHasDriver(boolean hasDriver) {
        this.hasDriver = hasDriver;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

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

    public VehicleLicenseEntity getVehicleInfoJson() {
        return vehicleInfoJson;
    }

    public void setVehicleInfoJson(VehicleLicenseEntity vehicleInfoJson) {
        this.vehicleInfoJson = vehicleInfoJson;
    }

    public MyCarDriverLicenseEntity getDriverLicenseInfoJson() {
        return driverLicenseInfoJson;
    }

    public void setDriverLicenseInfoJson(MyCarDriverLicenseEntity driverLicenseInfoJson) {
        this.driverLicenseInfoJson = driverLicenseInfoJson;
    }

    public MyCarInvoiceEntity getInvoiceInfoJson() {
        return invoiceInfoJson;
    }

    public void setInvoiceInfoJson(MyCarInvoiceEntity invoiceInfoJson) {
        this.invoiceInfoJson = invoiceInfoJson;
    }

    public CarRegistrationEntity getCarRegistrationInfoJson() {
        return carRegistrationInfoJson;
    }

    public void setCarRegistrationInfoJson(CarRegistrationEntity carRegistrationInfoJson) {
        this.carRegistrationInfoJson = carRegistrationInfoJson;
    }

    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return "";
    }

    public String getBrandimg() {
        return brandimg;
    }

    public void setBrandimg(String brandimg) {
        this.brandimg = brandimg;
    }


    public String getBrandintroduceimg() {
        return brandintroduceimg;
    }

    public void setBrandintroduceimg(String brandintroduceimg) {
        this.brandintroduceimg = brandintroduceimg;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
