/*
 * Carries what vehicle-invoice recognition returns, plus the image URL. isValid accepts the result
 * only when a buyer, a taxpayer number or a VIN came back. The other fields are kept as raw
 * strings and play no part in that check.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class InvoiceEntity implements Serializable {
    private String imageUrl;
    private String buyerName;
    private String taxpayerIdNo;
    private String carType;
    private String brandModel;
    private String engineNumber;
    private String vin;
    private String sellerName;

    /** Recognition read at least the buyer, the taxpayer number or the VIN. */
    public boolean isValid() {
        // A single non-blank key field is enough. With only vin set, the result is true. If
        // buyerName is "  " and the other two are null, the result is false, because carType,
        // brandModel, engineNumber and sellerName are never consulted.
        return !isEmpty(buyerName) || !isEmpty(taxpayerIdNo) || !isEmpty(vin);
    }

    /**
     * This is the same helper IdcardEntity has: null or whitespace-only counts as empty.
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

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getTaxpayerIdNo() {
        return taxpayerIdNo;
    }

    public void setTaxpayerIdNo(String taxpayerIdNo) {
        this.taxpayerIdNo = taxpayerIdNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
