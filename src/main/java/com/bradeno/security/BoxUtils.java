/*
 * Static gateway to a native library that initialises it, checks the app's signature and adds
 * signature fields to request parameter maps. The library is loaded once in a static initialiser;
 * if that fails, the failure is remembered and each wrapper falls back instead of calling a native
 * method, which would throw UnsatisfiedLinkError.
 */
package com.bradeno.security;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

public class BoxUtils {
    /**
     * 初始化函数
     * */
    private native static void init(boolean debugMode,int appCode);

    /**
     * 校验签名
     * */
    private native static int checkSignByPackage(Context context);

    /**
     * 获取加过签的参数
     * */
    private native static HashMap<String,String> getSignMap(HashMap<String,String> bizMap,boolean debug,int appCode);

    /**
     * Set only by the static block and read by each wrapper to decide whether native calls can be
     * made.
     */
    private static boolean isLoadFail = false;
    private static UnsatisfiedLinkError error;

    static {
        try {
            //名字相当于 libblackbox.so
            System.loadLibrary("blackbox");
        } catch (UnsatisfiedLinkError err) {
            isLoadFail = true;
            error = err;
        }
    }

    /**
     * Does nothing when the library failed to load.
     */
    public static void initBox(boolean debugMode,int appCode) {
        if(!isLoadFail) {
            init(debugMode,appCode);
        }
    }

    /**
     * so库加载失败时上报异常并返回2
     */
    public static int checkSignByPackageBox(Context context){
        // 2 is the result on load failure, and the load error is reported to Bugly on every call
        // made in that state.
        int tag = 2;
        if(isLoadFail){
            tag = 2;
            CrashReport.postCatchedException(error);
        }else{
            tag = checkSignByPackage(context);
        }
        return tag;
    }


    /**
     * 获取加过签的参数，so库加载失败时返回空map
     * */
    public static HashMap<String,String> getSignMapBox(HashMap<String,String> bizMap, boolean debug, int appCode){
        // The fallback is a new empty map, so none of bizMap's entries are returned.
        if(isLoadFail){
            return new HashMap<String, String> ();
        }else{
            return getSignMap(bizMap,debug,appCode);
        }
    }
}
