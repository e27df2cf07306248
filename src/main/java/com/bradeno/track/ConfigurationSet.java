/*
 * Static helpers that read app and device details from Android system services. They return the
 * version name, the radio type, the device id, a UUID derived from device identifiers, and whether
 * the app's process is in the foreground. Each method swallows failures and falls back to an empty
 * string, or to true for the background check.
 */
package com.bradeno.track;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.UUID;

class ConfigurationSet{
	
	/**
	 * @brief 获取软件版本版本名称
	 * @param context
	 * @return version name
	 */
	public static String getVersionName(Context context)
	{
		String ret = "";
		
		try{
			PackageInfo pi = getPackageInfo(context);			     	
			// If the lookup failed, getPackageInfo returns null and the NullPointerException here
			// is swallowed, leaving "".
			ret = pi.versionName;
		}catch(Exception ex){
		}
		
		return ret;
		
	}
	
	/**
	 * @brief 获取手机类型
	 * @param context
	 * @return phone type
	 */
	public static String getPhoneType(Context context)
	{
		String ret = "";
		
		try{
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			// Any phone type not listed below leaves "".
			switch(tm.getPhoneType())
			{
			case TelephonyManager.PHONE_TYPE_NONE:
				 ret = "PHONE_TYPE_NONE";
				 break;
			case TelephonyManager.PHONE_TYPE_GSM:
				 ret = "PHONE_TYPE_GSM";
				 break;
			case TelephonyManager.PHONE_TYPE_CDMA:
				 ret = "PHONE_TYPE_CDMA";
				 break;
			case TelephonyManager.PHONE_TYPE_SIP:
				 ret = "PHONE_TYPE_SIP"; 
				 break; 
			}
		}catch(Exception ex){
		}
		
		return ret;
	}
	
	/**
	 * @brief 获取IMEI
	 * @param context
	 * @return IMEI
	 */
    public static String getIMEI(Context context) {
    	String ret = "";
    	
    	try {
    		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);    	   
    	    // Without phone-state permission this call throws SecurityException, which gives "". A
    	    // null device id is passed through unchanged.
    	    ret = tm.getDeviceId();
    	} catch(Exception ex) {
    	} catch(Throwable t) {
    	}
    	
        return ret;
    }

    /**
     * @brief 获取UUID 
     * @param context
     * @return UUID
     */
	public static String getUUID(Context context)
	{
        String ret = "";
        
        try {
	        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	        // Prefixing "" turns a null value into the text "null", so hashCode never fails and
	        // missing values still hash the same way each time.
	        final String tmDevice = "" + tm.getDeviceId();
	        final String tmSerial = "" + tm.getSimSerialNumber();
	        final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	        // The same three inputs always produce the same UUID string, so the value stays stable
	        // while they don't change.
	        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
	        String uniqueId = deviceUuid.toString();
	        
	        ret = uniqueId;
        } catch(Exception ex){
        } catch(Throwable t){
        }
                
        return ret;
	}
	
	/**
	 * @brief 是否程序在后台运行
	 * @param context
	 * @return runing background
	 */
	public static boolean isRunningBackground(Context context)
	{
		// Defaults to true, so a null context, any exception or no matching process all report
		// background.
		boolean ret = true;
		
		if(context != null){
			try{
			    ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
			    
			    for(ActivityManager.RunningAppProcessInfo appProcess : appProcesses){
			         // Only the process named like the package is checked, and the loop stops at
			         // the first match.
			         if(appProcess.processName.equals(context.getPackageName())){
			             if(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
			             {
			            	 ret = false;
			             }
			             break;
			         }
			    }
			}catch(Exception ex){
			}
		}
		
		return ret;
	}
	
	private static PackageInfo getPackageInfo(Context context)
	{
		PackageInfo pi = null;
		
        try {
        	PackageManager pm = context.getPackageManager();
        	// Returns null on failure; callers rely on their own catch blocks to handle it.
        	pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
        
        return pi;
	}

}
