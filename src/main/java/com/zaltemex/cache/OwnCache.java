package com.zaltemex.cache;

import android.util.LruCache;

/**
 * The app's memory cache (the most recently used objects, up to the size given) and the login
 * screen to go back to when the session ends. The application makes the one instance;
 * {@link #getInstance()} hands it out.
 */
public class OwnCache extends LruCache<String, Object> {

    private static OwnCache instance;
    private Class loginPage;

    public OwnCache(int maxSize) {
        super(maxSize);
        instance = this;
    }

    public static synchronized OwnCache getInstance() {
        if (instance == null) {
            instance = new OwnCache(30);
        }
        return instance;
    }

    public Class getLoginPage() {
        return loginPage;
    }

    public void setLoginPage(Class loginPage) {
        this.loginPage = loginPage;
    }
}
