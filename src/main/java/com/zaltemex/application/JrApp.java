/*
 * Application object that, on start, stores itself in a static field, initialises the database
 * helper and the file downloader, then creates a folder named after the app package under external
 * storage. It also holds process-wide state: a token, a cookie map that syncCookie copies into a
 * WebView's cookie manager for a given URL, and one cache instance that setLoginPage configures.
 */
package com.zaltemex.application;

import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.zaltemex.cache.OwnCache;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.tools.JRAppUtils;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @des 全局配置
 */

public class JrApp extends MultiDexApplication {
    /**
     * Set at the start of onCreate; getContext returns null before that runs.
     */
    static JrApp context;
    private String savepwd;
    public String getSavepwd() {
        return this.savepwd;
    }
    public void setSavepwd(String pwd) {
        this.savepwd = pwd;
    }
    /**
     * Name-value pairs that syncCookie writes as cookies; callers fill it before syncing.
     */
    public static Map<String,String> cookieStore = new HashMap<String,String>();
    @Override
    public void onCreate() {
        // Assigned before the init steps so that code reached from them, such as
        // getAppPackageName(context), gets a non-null instance.
        context = this;
        super.onCreate();
        {
            DBHelper.newInstance().init(this);
        }
        {//文件下载初始化文件下载器
            FileDownloader.init(this);
        }
        //初始化缓存目录
        String filePath = Environment.getExternalStorageDirectory().toString() + "/" + JRAppUtils.getAppPackageName(context);
        File file = new File(filePath);
        if (!file.exists()) {
            // mkdir creates only the final path segment, so the external storage root must already
            // exist.
            file.mkdir();
        }
    }

    public static JrApp getContext() {
        return context;
    }

    static String tokne;
    public static String getToken() {
        return tokne;
    }

    public static void setToken(String token) {
        tokne = token;
    }
    /**
     * Created on the first syncCookie call and reused by later calls.
     */
    CookieManager cookieManager;
    public void syncCookie(WebView webView, String url) {
        try {
            // Set-up runs only once; third-party cookies are enabled for each WebView passed in.
            if(cookieManager==null) {
                CookieSyncManager.createInstance(this);
                cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
            }
            cookieManager.setAcceptThirdPartyCookies(webView,true);//允许跨域写入
            // Each entry becomes its own setCookie call, e.g. key "sid" with value "42" sets
            // "sid=42" for url.
            for (Map.Entry<String, String> entry : cookieStore.entrySet()) {
                cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with 30 when the application object is created; getOwnCache hands out this same
     * instance.
     */
    private OwnCache ownCache = new OwnCache(30);

    public OwnCache getOwnCache() {
        return ownCache;
    }

    public void setLoginPage(Class loginPage) {
        ownCache.setLoginPage(loginPage);
    }
}
