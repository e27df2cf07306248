/*
 * Read-only view of the identity card bound to a car, with both photos, personal details and the
 * validity dates. Unlike IdcardEntity it has no setters, no address, no single validity string and
 * no isValid check.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class MyCarIdCardEntity implements Serializable {
    /**
     * Here the photos have getters, whereas IdcardEntity only lets them be set.
     */
    private String cardFrontImg;
    private String cardBackImg;
    private String cardName;
    private String cardNum;
    private String sex;
    private String ethnicity;
    private String birthDay;
    private String issuingAuthority;
    private String effectiveStartDate;
    private String effectiveEndDate;

    public String getCardFrontImg() {
        return cardFrontImg;
    }

    public String getCardBackImg() {
        return cardBackImg;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getSex() {
        return sex;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }
}
