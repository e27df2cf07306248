/*
 * Gathers the read side of the login state. Most getters forward to BradenoCommUtil or to
 * SaveDataGlobal under keys defined in LoginStore, while the auth info object is held in a static
 * field. That field is only written while caching is switched on; setCacheReset and clear drop it,
 * and clear also blanks every stored login key.
 */
package com.bradeno.sdk.party.utils;

import android.text.TextUtils;

import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.sdk.party.entity.PartyAuthInfo;

/**
 * 登录会员信息的读取入口，以及认证信息的内存缓存（开启缓存后由 PartyService 写入）
 */
public class AuthInfoCache {

    /**
     * Off by default, so setAuthInfo ignores writes until setCacheEnabled(true) is called; turning
     * caching off again keeps any value already cached.
     */
    private static boolean cacheEnabled = false;
    private static PartyAuthInfo authInfo;

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * true 时丢弃已缓存的认证信息
     */
    public static void setCacheReset(boolean reset) {
        // Passing false does nothing.
        if (reset) {
            authInfo = null;
        }
    }

    public static PartyAuthInfo getAuthInfo() {
        return authInfo;
    }

    public static void setAuthInfo(PartyAuthInfo info) {
        if (cacheEnabled) {
            authInfo = info;
        }
    }

    public static String getAuthInfoJson() {
        // A missing value reads as an empty string here, but as null in getLoginInfo and
        // getMemberId.
        return SaveDataGlobal.getString(LoginStore.KEY_AUTH_INFO, "");
    }

    public static String getLoginInfo() {
        return SaveDataGlobal.getString(LoginStore.KEY_LOGIN_INFO, null);
    }

    /**
     * 登录令牌，未登录时为 null
     */
    public static String getLoginToken() {
        String token = getToken();
        // Maps an empty token to null so callers only need to test for null.
        return TextUtils.isEmpty(token) ? null : token;
    }

    public static String getMemberId() {
        return SaveDataGlobal.getString(LoginStore.KEY_MEMBER_ID, null);
    }

    /**
     * 登录名即会员号
     */
    public static String getLoginName() {
        return getPartyId();
    }

    public static String getPartyId() {
        return BradenoCommUtil.getPartyId();
    }

    public static String getPartyName() {
        String name = BradenoCommUtil.getNickName();
        return TextUtils.isEmpty(name) ? BradenoCommUtil.getPartyName() : name;
    }

    public static String getToken() {
        return BradenoCommUtil.getToken();
    }

    /**
     * 清除登录信息
     */
    public static void clear() {
        authInfo = null;
        // These are the keys written by LoginStore.saveLoginEntity and saveAuthInfo; any key added
        // there must also be added here to be cleared.
        String[] keys = {"token", "partyId", "operatorId", "partyname", "partyType", "mobileNumber", "realname",
                LoginStore.KEY_LOGIN_INFO, LoginStore.KEY_AUTH_INFO, LoginStore.KEY_MEMBER_ID};
        for (String key : keys) {
            SaveDataGlobal.putString(key, null);
        }
    }
}
