/*
 * BaseMsg reply for the authorized login. Its nested LoginInfo is Serializable and offers getters
 * only.
 */
package com.bradeno.sdk.party.entity;

import com.bradeno.logic.common.BaseMsg;

import java.io.Serializable;

/**
 * 授权登录的返回，data 为登录会员及其令牌
 */
public class LoginEntity extends BaseMsg {

    private LoginInfo data;

    public LoginInfo getData() {
        return data;
    }

    public void setData(LoginInfo data) {
        this.data = data;
    }

    /**
     * Its seven string fields hold the party and operator ids, the token, the party and real
     * names, the mobile number and the party type. None of them can be set from outside this
     * class.
     */
    public static class LoginInfo implements Serializable {
        private String partyid;
        private String operatorid;
        private String token;
        private String partyname;
        private String realname;
        private String mobilenumber;
        private String partytype;

        public String getPartyid() {
            return partyid;
        }

        public String getOperatorid() {
            return operatorid;
        }

        public String getToken() {
            return token;
        }

        public String getPartyname() {
            return partyname;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobilenumber() {
            return mobilenumber;
        }

        public String getPartytype() {
            return partytype;
        }
    }
}
