/*
 * Stores one record as flat String fields: brand, model, series, engine, dealer, organisation,
 * customer, phone, sale and start dates, a PDF link with its description, an EPC_URL, a remark,
 * and a message code and text pair. Each field has a plain getter and setter. It extends
 * DataSupport and implements Serializable like MyCarEntity, but it holds no nested objects and no
 * logic.
 */
package appcan.jerei.zgzq.client.driver.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a field makes instances serialized before the change fail to deserialize.
 */
public class RepairCardEntity extends DataSupport implements Serializable {


    private String BRAND_NAME;
    private String CAR_NICKNAME;
    private String DEALER_NAME;
    private String DROVE_FORM;
    private String ENGINE_NO;
    private String ENGINE_PRODUCT;
    private String MODEL_NAME;
    /**
     * MSG_CODE and MSG_TEXT are plain strings stored as given. Nothing in this class checks them
     * or reacts to them.
     */
    private String MSG_CODE;
    private String MSG_TEXT;
    private String ORG_NAME;
    private String PDF_DESC;
    /**
     * PDF_URL and PDF_DESC are set independently, so a description may be present with a null URL,
     * and the reverse.
     */
    private String PDF_URL;
    private String PHONE;
    private String SALE_DATE;
    private String SERIES_NAME;
    /**
     * This is a single VIN field that getVIN and setVIN read and write directly. In MyCarEntity,
     * by contrast, getVIN maps to a lower-case vin and the upper-case VIN needs getVINnew.
     */
    private String VIN;
    private String WARRANT_START_DATE;
    private String CUST_NAME;
    private String GUARANTEE_REMARK;
    /**
     * The EPC_URL accessors come before the field they use. Java resolves fields regardless of
     * declaration order within a class, so moving either one does not change behavior.
     */
    public String getEPC_URL() {
        return EPC_URL;
    }

    public void setEPC_URL(String EPC_URL) {
        this.EPC_URL = EPC_URL;
    }

    private String EPC_URL;

    public String getGUARANTEE_REMARK() {
        return GUARANTEE_REMARK;
    }

    public void setGUARANTEE_REMARK(String GUARANTEE_REMARK) {
        this.GUARANTEE_REMARK = GUARANTEE_REMARK;
    }


    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public void setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
    }

    public String getCAR_NICKNAME() {
        return CAR_NICKNAME;
    }

    public void setCAR_NICKNAME(String CAR_NICKNAME) {
        this.CAR_NICKNAME = CAR_NICKNAME;
    }

    public String getDEALER_NAME() {
        return DEALER_NAME;
    }

    public void setDEALER_NAME(String DEALER_NAME) {
        this.DEALER_NAME = DEALER_NAME;
    }

    public String getDROVE_FORM() {
        return DROVE_FORM;
    }

    public void setDROVE_FORM(String DROVE_FORM) {
        this.DROVE_FORM = DROVE_FORM;
    }

    public String getENGINE_NO() {
        return ENGINE_NO;
    }

    public void setENGINE_NO(String ENGINE_NO) {
        this.ENGINE_NO = ENGINE_NO;
    }

    public String getENGINE_PRODUCT() {
        return ENGINE_PRODUCT;
    }

    public void setENGINE_PRODUCT(String ENGINE_PRODUCT) {
        this.ENGINE_PRODUCT = ENGINE_PRODUCT;
    }

    public String getMODEL_NAME() {
        return MODEL_NAME;
    }

    public void setMODEL_NAME(String MODEL_NAME) {
        this.MODEL_NAME = MODEL_NAME;
    }

    public String getMSG_CODE() {
        return MSG_CODE;
    }

    public void setMSG_CODE(String MSG_CODE) {
        this.MSG_CODE = MSG_CODE;
    }

    public String getMSG_TEXT() {
        return MSG_TEXT;
    }

    public void setMSG_TEXT(String MSG_TEXT) {
        this.MSG_TEXT = MSG_TEXT;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getPDF_DESC() {
        return PDF_DESC;
    }

    public void setPDF_DESC(String PDF_DESC) {
        this.PDF_DESC = PDF_DESC;
    }

    public String getPDF_URL() {
        return PDF_URL;
    }

    public void setPDF_URL(String PDF_URL) {
        this.PDF_URL = PDF_URL;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getSALE_DATE() {
        return SALE_DATE;
    }

    public void setSALE_DATE(String SALE_DATE) {
        this.SALE_DATE = SALE_DATE;
    }

    public String getSERIES_NAME() {
        return SERIES_NAME;
    }

    public void setSERIES_NAME(String SERIES_NAME) {
        this.SERIES_NAME = SERIES_NAME;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getWARRANT_START_DATE() {
        return WARRANT_START_DATE;
    }

    public void setWARRANT_START_DATE(String WARRANT_START_DATE) {
        this.WARRANT_START_DATE = WARRANT_START_DATE;
    }

    public String getCUST_NAME() {
        return CUST_NAME;
    }

    public void setCUST_NAME(String CUST_NAME) {
        this.CUST_NAME = CUST_NAME;
    }
}
