/*
 * Carries a person's verification record: an identity card number with its front and back values
 * and a state, plus the openId and unionId of a linked WeChat account. It is Serializable so
 * AccountActivity can put it into an Intent extra for VerifyActivity.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class PersonVerifyEntity implements Serializable {

    private String cardNo;
    private String cardNoBack;
    private String cardNoFront;
    private String cardNoState;
    /**
     * AccountActivity treats the account as WeChat-bound only when both openId and unionId are
     * non-null and non-empty.
     */
    private String openId;
    private String unionId;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNoBack() {
        return cardNoBack;
    }

    public void setCardNoBack(String cardNoBack) {
        this.cardNoBack = cardNoBack;
    }

    public String getCardNoFront() {
        return cardNoFront;
    }

    public void setCardNoFront(String cardNoFront) {
        this.cardNoFront = cardNoFront;
    }

    public String getCardNoState() {
        return cardNoState;
    }

    public void setCardNoState(String cardNoState) {
        this.cardNoState = cardNoState;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
