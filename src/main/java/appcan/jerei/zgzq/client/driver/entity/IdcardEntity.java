/*
 * Carries what identity-card recognition returns, together with the image it was read from. Fields
 * stay as raw strings. isValid decides whether enough was read to use the result. It counts either
 * side of the card: the front yields a name or number, and the back yields a validity period or
 * its start and end dates.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class IdcardEntity implements Serializable {
    private String imageUrl;
    private String cardName;
    private String cardNum;
    /**
     * The two photo fields have setters but no getters here; they are still written out with the
     * object when it is serialised.
     */
    private String cardFrontImg;
    private String cardBackImg;
    private String sex;
    private String ethnicity;
    private String birthDay;
    private String address;
    private String issuingAuthority;
    /**
     * The validity period is kept twice, as one string and as separate start and end dates, and
     * isValid accepts either form.
     */
    private String validity;
    private String effectiveStartDate;
    private String effectiveEndDate;

    /** Recognition read the front side (name or number) or the back side (period of validity). */
    public boolean isValid() {
        // Any one non-blank field is enough. For example, a back-side scan with only
        // effectiveEndDate filled returns true, while an object whose fields are all null or
        // contain only spaces returns false. imageUrl, sex, ethnicity, birthDay, address and
        // issuingAuthority never count.
        return !isEmpty(cardName) || !isEmpty(cardNum) || !isEmpty(validity)
                || !isEmpty(effectiveStartDate) || !isEmpty(effectiveEndDate);
    }

    /**
     * Null is tested first so trim never runs on null, and a value of only spaces counts as empty.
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

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardFrontImg(String cardFrontImg) {
        this.cardFrontImg = cardFrontImg;
    }

    public void setCardBackImg(String cardBackImg) {
        this.cardBackImg = cardBackImg;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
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
