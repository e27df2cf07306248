/*
 * Holds user and vehicle data as plain mutable fields. Each field has a getter and setter that
 * only read or write that one field, with no checks, conversion or defaults beyond Java's null and
 * 0. Several fields hold similar data under different names or types, and nothing ties them
 * together, so callers must read the same field the data was written to. There is no equals,
 * hashCode or toString override, so two instances compare by identity.
 */
package appcan.jerei.zgzq.client.manager;

public class User {
    private  String carBrand;
    /**
     * carVin, vin and VIN are three separate fields; setting one leaves the other two unchanged,
     * and each has its own getter.
     */
    private  String carVin;
    /**
     * id starts at 0 when never set, so 0 cannot be told apart from a missing id; EXIST below
     * behaves the same way.
     */
    private  int id;
    private String guaranteeNo;//电子保修卡号
    private  String driveForm;
    private String wType;
    private String carNickname;

    private String VEHICLETYPE;//车型
    private String MSGTEXT;
    private String MSGCODE;
    private String GUARANTEECARD;
    private String DRIVE;
    private String BRAND;
    /**
     * BRANDID is a String, while brandId further down is an int; they are separate, and neither is
     * derived from the other.
     */
    private String BRANDID;
    private String VIN;
    private int EXIST;

    private String ZT;
    private int XSFX; //行驶方向  0-359 ，0表示正北，180表示正南
    /**
     * WD and JD are kept as text, separate from lat and lng further down; no parsing or range
     * check happens here.
     */
    private String WD;  //纬度
    private String JD;  //经度

    private  long onemap;
    /**
     * addDate and returnDate are plain Strings, so no date format is parsed or enforced.
     */
    private  String addDate;

    /**
     * isBind and isApply are Strings holding codes, while isDefault and checkStatus are ints.
     * Compare isBind and isApply as text such as "1", not as numbers.
     */
    private String isBind;//是否绑车。1：是。0：否
    /**
     * Any text is accepted here, not only the four codes listed, and a code such as "2" must be
     * compared with equals.
     */
    private String isApply;//0。审核中。1审核通过。2：审核不通过。3：审核已申请
    private String guaranteeRemark;//申请原因
    private  String  carType;//高手支招 车辆分类
    private String mdType;//密钥类型
    private String zd;//终端
    private String zdType;//终端类型
    private  String vehicleImg;//车辆图片
    private  String vin;
    private  String vehicleOwner;//我的车 Vehicle Owner
    private  int isDefault;
    private  int checkStatus;//认证状态

    private  String lat;//纬度
    private  String lng;//经度
    private  String locationInfo;//地址
    private  int brandId;

    private String returnDate;//遥控年检申请提交时间


    /**
     * Reads the int brandId, not the String returned by getBRANDID.
     */
    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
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

    public String getVehicleImg() {
        return vehicleImg;
    }

    public void setVehicleImg(String vehicleImg) {
        this.vehicleImg = vehicleImg;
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

    public String getVEHICLETYPE() {
        return VEHICLETYPE;
    }

    public void setVEHICLETYPE(String VEHICLETYPE) {
        this.VEHICLETYPE = VEHICLETYPE;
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

    /**
     * The getter and setter keep the lower-case w of the field name wType.
     */
    public String getwType() {
        return wType;
    }

    public void setwType(String wType) {
        this.wType = wType;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }


    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public void setVehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
    }

    /**
     * Reads the lower-case vin field only; getVIN and getCarVin read the other two VIN fields.
     */
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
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

    /**
     * Nothing keeps XSFX within 0 to 359; a value such as 360 or -1 is stored unchanged.
     */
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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    /**
     * Returns the stored int as set; this class enforces no set of allowed status values.
     */
    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public long getOnemap() {
        return onemap;
    }

    public void setOnemap(long onemap) {
        this.onemap = onemap;
    }

    /**
     * Reads lat, not WD; both hold text, and neither is kept in step with the other.
     */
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
}
