/*
 * Static helpers for the logged-in user's session. Most getters read one key from SaveDataGlobal
 * and decrypt it with CryptUtils and the seed below, rereading storage on every call. Two checks
 * parse the stored permissionInfo JSON to decide whether the user counts as authenticated or may
 * pay. Other helpers open the system dialer, report the app's traffic in kilobytes, and map a
 * package name to a data source tag.
 */
package com.bradeno.baselib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;

import com.bradeno.baselib.global.SaveDataGlobal;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BradenoCommUtil
{
	// 本地保存用户信息时使用的解密种子
	private static final String AES_SEED_KEY = "YOUR_AES_SEED_KEY";

	/**
	 * 拨打电话
	 *
	 * @param mContext
	 * @param phoneNumber
	 */
	public static void callPhone(Context mContext, String phoneNumber){
		try {
			//要拨打的电话号码
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
			// resolveActivity returns null when no installed app handles the dial intent, so
			// startActivity is skipped and a toast shown instead.
			if (intent.resolveActivity(mContext.getPackageManager()) != null) {
				mContext.startActivity(intent);
			} else {
				AppUtil.showToast(mContext, "未检测到拨号应用");
			}
		} catch (SecurityException e) {
			AppUtil.showToast(mContext, "您关闭了访问电话的权限，请在系统设置中开启");
		} catch (Exception e) {
			// Any other failure shows the same toast and is reported through BuglyApi with the
			// phone number attached as an entry.
			AppUtil.showToast(mContext, "未检测到拨号应用");
			HashMap<String, String> user = new HashMap<>();
			user.put("拨打电话发生activityNotFound", "电话号码：" + phoneNumber);
			BuglyApi.reportBugly(mContext,-1, user, e);
		}
	}


    /**
     * Each getter reads its key with a null default; what decrypt returns for a missing key is up
     * to CryptUtils.
     */
    public static String getPartyId(){
        return CryptUtils.decrypt(SaveDataGlobal.getString("partyId", null), AES_SEED_KEY);
    }
    public static String getOperId(){
        return CryptUtils.decrypt(SaveDataGlobal.getString("operatorId", null), AES_SEED_KEY);
    }
    public static String getPartyType(){
        return CryptUtils.decrypt(SaveDataGlobal.getString("partyType", null), AES_SEED_KEY);
    }
    
    public static String getUserName(){
        return CryptUtils.decrypt(SaveDataGlobal.getString("userName", null), AES_SEED_KEY);
    }
    public static String getUserPassword(){
        return CryptUtils.decrypt(SaveDataGlobal.getString("userPassword", null), AES_SEED_KEY);
    }
    public static String getMobileNumber(){
        return CryptUtils.decrypt(SaveDataGlobal.getString("mobileNumber", null), AES_SEED_KEY);
    }
    public static String getNickName(){
    	// realname is returned as stored, without decryption; only when it is null or empty does
    	// the method fall back to decrypting partyname.
    	if(TextUtils.isEmpty(SaveDataGlobal.getString("realname", null))){
            return CryptUtils.decrypt(SaveDataGlobal.getString("partyname", null), AES_SEED_KEY);
    	}else{
    	   return SaveDataGlobal.getString("realname", null);
    	}

    }
    public static String getPartyName(){
        return CryptUtils.decrypt(SaveDataGlobal.getString("partyname", null), AES_SEED_KEY);
    }
    public static String getToken(){
        return CryptUtils.decrypt(SaveDataGlobal.getString("token", null), AES_SEED_KEY);
    }
    public static String getAccountNumber(){
        return CryptUtils.decrypt(SaveDataGlobal.getString("accountNumber", null), AES_SEED_KEY);
    }
    public static String getCertInfo(){
        // The storage key is built from the decrypted operator id, e.g. id 1001 reads
        // 1001_certinfo, so cert info is kept per operator.
        return CryptUtils.decrypt(SaveDataGlobal.getString(getOperId()+"_certinfo", null), AES_SEED_KEY);
    }
    

    /**
     * 获取应用上行和下行消耗流量kb
     * @param context
     * @return
     */
    public static String getAppUseKiloByte(Context context){
        long txBytes = TrafficStats.getUidTxBytes(context.getApplicationInfo().uid);
        long rxBytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        // Sent plus received bytes, integer-divided by 1024: 3000 + 2500 gives 5. TrafficStats
        // reports -1 per counter when unsupported, and -2 / 1024 is 0, so the method returns 0.
        long temp=(txBytes+rxBytes)/1024;
        return temp>0 ? String.valueOf(temp) : "0";
    }
	
	@Deprecated
	public static boolean isLoginUserAuthed(){
		String resultJsonStr = SaveDataGlobal.getString("permissionInfo", null);
		boolean authed = true;
		if (!TextUtils.isEmpty(resultJsonStr)) {
			try {
				JSONObject resultJson = new JSONObject(resultJsonStr);
				JsonUtil.getStr(resultJson, "yphsyxk");
				String sfzrz = JsonUtil.getStr(resultJson, "sfzrz");
				String xszrz = JsonUtil.getStr(resultJson, "xszrz");
				String jszrz = JsonUtil.getStr(resultJson, "jszrz");
				String frsfzrz = JsonUtil.getStr(resultJson, "frsfzrz");
				String yyzzrz = JsonUtil.getStr(resultJson, "yyzzrz");
				String grtprz = JsonUtil.getStr(resultJson, "grtprz");

				//当前登录用户的sfzrz,xszrz,jszrz都为"已认证",或sfzrz,grtprz都为"已认证",或frsfzrz,yyzzrz都为"已认证",则用户已实名认证
				if ((!TextUtils.isEmpty(sfzrz) && sfzrz.equals("已认证"))
						&& (!TextUtils.isEmpty(xszrz) && xszrz.equals("已认证"))
						&& (!TextUtils.isEmpty(jszrz) && jszrz.equals("已认证"))) {

				} else if ((!TextUtils.isEmpty(sfzrz) && sfzrz.equals("已认证"))
						&& (!TextUtils.isEmpty(grtprz) && grtprz.equals("已认证"))) {

				} else if ((!TextUtils.isEmpty(frsfzrz) && frsfzrz.equals("已认证"))
						&& (!TextUtils.isEmpty(yyzzrz) && yyzzrz.equals("已认证"))) {

				} else {
					// Reached only when none of the three field combinations has every field equal
					// to 已认证; the empty branches above leave authed true.
					authed = false;
				}
			} catch (JSONException e) {
				return false;
			}
		} else {
			authed = false;
		}

		return authed;
	}

	/**
	 * 交易平台数据来源：driverapp代表司机端，adApp代表货主端
	 * @return
	 */
	public static String getDataSource(String packageName){
		if(packageName!=null){
			// Only these four exact package names are recognised; null or any other name falls
			// through to driverapp.
			if(packageName.equals("tf56.tradedriver.test")||packageName.equals("com.bradeno56.project.uc")){
				return "driverapp";
			}else if(packageName.equals("tf56.tradeowner.test")||packageName.equals("com.toscm.chlogistics.phone")){
				return "adApp";
			}
		}
		return "driverapp";
	}

	/**
	 * 当前登录用户是否可以支付<br/>
	 * 个人身份证或法人身份证已认证即可支付。
	 *
	 * @return 个人或法人已认证返回true，否则返回false
	 */
	@Deprecated
  public static boolean userCanPay(){
    String resultJsonStr = SaveDataGlobal.getString("permissionInfo", null);
      if (!TextUtils.isEmpty(resultJsonStr)) {
      try {
          JSONObject resultJson = new JSONObject(resultJsonStr);
          String sfzrz = JsonUtil.getStr(resultJson, "sfzrz");  //个人
          String frsfzrz = JsonUtil.getStr(resultJson, "frsfzrz");//法人
          
          // Either sfzrz or frsfzrz equal to 已认证 is enough; missing permissionInfo or invalid JSON
          // returns false.
          if ((!TextUtils.isEmpty(sfzrz) && sfzrz.equals("已认证"))|| (!TextUtils.isEmpty(frsfzrz)&&frsfzrz.equals("已认证"))) {
    				return true;
          } else {
        	  return false;
          }
      } catch (JSONException e) {
          return false;
      }
      }else{
    	  return false;
      }
  }

}
