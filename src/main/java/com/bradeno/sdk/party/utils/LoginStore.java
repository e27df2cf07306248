/*
 * Writes the login state and the host's auth state into SaveDataGlobal under the keys that
 * AuthInfoCache reads and clears. saveLoginEntity stores six member fields encrypted through
 * putEncrypted, the real name in plain text and a JSON summary under KEY_LOGIN_INFO. saveAuthInfo
 * stores the host's raw auth JSON and member id. getPartyType classifies the stored mobile number
 * by its prefix.
 */
package com.bradeno.sdk.party.utils;

import android.text.TextUtils;

import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.baselib.utils.CryptUtils;
import com.bradeno.sdk.party.entity.AuthInfo;
import com.bradeno.sdk.party.entity.LoginEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录信息的本地保存。会员字段按 BradenoCommUtil 读取时的方式加密保存。
 */
public class LoginStore {

    // 与 BradenoCommUtil 解密时使用的种子一致
    private static final String AES_SEED_KEY = "YOUR_AES_SEED_KEY";

    /**
     * These keys are also read by AuthInfoCache and wiped by its clear.
     */
    public static final String KEY_LOGIN_INFO = "loginInfo";
    public static final String KEY_AUTH_INFO = "authInfoJson";
    public static final String KEY_MEMBER_ID = "memberId";

    /**
     * 保存登录返回的会员信息和令牌
     */
    public static void saveLoginEntity(LoginEntity entity) {
        // A null entity or null data writes nothing, so the previous login stays stored.
        if (entity == null || entity.getData() == null) {
            return;
        }
        LoginEntity.LoginInfo info = entity.getData();
        putEncrypted("token", info.getToken());
        putEncrypted("partyId", info.getPartyid());
        putEncrypted("operatorId", info.getOperatorid());
        putEncrypted("partyname", info.getPartyname());
        putEncrypted("partyType", info.getPartytype());
        putEncrypted("mobileNumber", info.getMobilenumber());
        // realname is kept unencrypted, unlike the six fields above.
        SaveDataGlobal.putString("realname", info.getRealname());
        JSONObject json = new JSONObject();
        try {
            // On Android's JSONObject, putting a null value removes the key, so absent fields are
            // simply missing from the stored JSON.
            json.put("partyid", info.getPartyid());
            json.put("operatorid", info.getOperatorid());
            json.put("partyname", info.getPartyname());
            json.put("realname", info.getRealname());
            json.put("mobilenumber", info.getMobilenumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SaveDataGlobal.putString(KEY_LOGIN_INFO, json.toString());
    }

    /**
     * 保存宿主应用的授权信息
     */
    public static void saveAuthInfo(AuthInfo authInfo, String authInfoJson) {
        SaveDataGlobal.putString(KEY_AUTH_INFO, authInfoJson);
        // The JSON is stored even when authInfo is null, but in that case the member id keeps its
        // previous value.
        if (authInfo != null) {
            SaveDataGlobal.putString(KEY_MEMBER_ID, authInfo.getMember_id());
        }
    }

    /**
     * 会员手机号所属运营商：1 移动，2 联通，3 电信，0 未知
     */
    public static int getPartyType(String partyId) {
        String mobile = BradenoCommUtil.getMobileNumber();
        // partyId is only checked for emptiness; the prefix comes from the stored mobile number.
        if (TextUtils.isEmpty(partyId) || TextUtils.isEmpty(mobile) || mobile.length() < 3) {
            return 0;
        }
        String prefix = mobile.substring(0, 3);
        // The first three digits are looked up in comma-separated lists; for example,
        // "13812345678" gives "138", which is in the first list, so the result is 1.
        if ("134,135,136,137,138,139,147,150,151,152,157,158,159,172,178,182,183,184,187,188,198".contains(prefix)) {
            return 1;
        } else if ("130,131,132,145,155,156,166,175,176,185,186".contains(prefix)) {
            return 2;
        } else if ("133,149,153,173,177,180,181,189,191,199".contains(prefix)) {
            return 3;
        }
        return 0;
    }

    static void putEncrypted(String key, String value) {
        // Null or empty values are stored as they are, without encryption.
        SaveDataGlobal.putString(key, TextUtils.isEmpty(value) ? value : CryptUtils.encrypt(value, AES_SEED_KEY));
    }
}
