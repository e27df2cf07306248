/*
 * User profile fields: openid, unionid, nickname, head image address, sex and language. Every
 * field is a String with only a getter, and is null until deserialization sets it.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class WXUserEntity implements Serializable {
    private String openid;
    private String unionid;
    private String nickName;
    private String headImg;
    private String sex;
    private String language;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public String getLanguage() {
        return language;
    }
}
