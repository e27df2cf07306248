/*
 * Serializable record of a member that extends DataSupport, the base class of the imported litepal
 * database package. It holds the member's ids and role, login fields, profile text, location
 * names, score and status flags, social-login ids, an embedded MyCarIdCardEntity and a list of
 * PhoneRow tags. id, mobile, hasIdentity, isOfficial, gray, the five social ids and
 * identityCardInfoDto are read-only here. deviceId can only be written, and every other field has
 * both accessors.
 */
package appcan.jerei.zgzq.client.login.model;

import appcan.jerei.zgzq.client.driver.entity.MyCarIdCardEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;
import java.util.List;

public class UserModel extends DataSupport implements Serializable {
    private int id;
    private int memberId;
    private int memberRole;
    private String usern;
    private String mobile;
    private String password;
    /**
     * Write-only: the class has no getter for deviceId.
     */
    private String deviceId;
    private String realName;
    private String nickName;
    private String headImg;
    /**
     * A boxed Integer, so an unset sex can be told apart from 0; getSex maps null to -1.
     */
    private Integer sex;
    private String birthday;
    private String work;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Plain ints, so the score and the status flags default to 0 when not filled.
     */
    private int nowScore;
    private int hasIdentity;
    private int isOfficial;
    /**
     * Read through isGray; false when unset.
     */
    private boolean gray;
    private String jrUserId;
    private String openid;
    private String unionid;
    private String weixinOpenOpenid;
    private String weixinUnionid;
    /**
     * A nested object. Java serialization of a UserModel also requires it to be serializable
     * whenever it is non-null.
     */
    private MyCarIdCardEntity identityCardInfoDto;
    private List<PhoneRow> tagsList;

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(int memberRole) {
        this.memberRole = memberRole;
    }

    public String getUsern() {
        return usern;
    }

    public void setUsern(String usern) {
        this.usern = usern;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * The return type is Integer, yet the result is never null, so callers can unbox it without a
     * null check.
     */
    public Integer getSex() {
        // A member who never set it has none: -1, neither 0 (woman) nor 1 (man).
        return sex == null ? -1 : sex;
    }

    /**
     * Passing null restores the unset state, which getSex then reports as -1.
     */
    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getNowScore() {
        return nowScore;
    }

    public void setNowScore(int nowScore) {
        this.nowScore = nowScore;
    }

    public int getHasIdentity() {
        return hasIdentity;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public boolean isGray() {
        return gray;
    }

    public String getJrUserId() {
        return jrUserId;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getWeixinOpenOpenid() {
        return weixinOpenOpenid;
    }

    public String getWeixinUnionid() {
        return weixinUnionid;
    }

    public MyCarIdCardEntity getIdentityCardInfoDto() {
        return identityCardInfoDto;
    }

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<PhoneRow> getTagsList() {
        return tagsList;
    }

    /**
     * Keeps the given reference, so later changes to that list show through this object.
     */
    public void setTagsList(List<PhoneRow> tagsList) {
        this.tagsList = tagsList;
    }
}
