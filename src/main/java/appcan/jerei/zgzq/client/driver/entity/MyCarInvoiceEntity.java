/*
 * Read-only view of the purchase invoice bound to a car. Deserialisation is the only way it is
 * filled.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class MyCarInvoiceEntity implements Serializable {
    /**
     * The photo is named invoiceUrl, while InvoiceEntity calls it imageUrl, so the two classes do
     * not share a key for it.
     */
    private String invoiceUrl;
    private String buyerName;
    private String taxpayerIdNo;
    private String carType;
    private String brandModel;
    private String engineNumber;
    private String vin;
    private String sellerName;

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getTaxpayerIdNo() {
        return taxpayerIdNo;
    }

    public String getCarType() {
        return carType;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getVin() {
        return vin;
    }

    public String getSellerName() {
        return sellerName;
    }
}
