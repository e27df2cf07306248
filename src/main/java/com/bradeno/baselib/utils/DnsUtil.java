/*
 * Caches hostname-to-IP lookups in one lazily created shared instance. A successful lookup is
 * stored and served from the map from then on. A failed lookup returns an empty string and is not
 * stored, so the next call retries.
 */
package com.bradeno.baselib.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * 缓存域名解析结果
 **/

public class DnsUtil {
    private static DnsUtil dnsUtil = null;
    private HashMap<String,String> dnsMap = new HashMap<String,String>();
    private DnsUtil(){

    }
    /**
     * Synchronized, so concurrent callers share the map safely. A slow lookup blocks all other
     * queries until it finishes.
     */
    public synchronized String query(String domainName){
        String ret= "";
        try {
            if (dnsMap.containsKey(domainName)) {
                ret = dnsMap.get(domainName);
            } else {
                InetAddress ip = InetAddress.getByName(domainName);
                ret = ip.getHostAddress();
                dnsMap.put(domainName,ret);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public static synchronized DnsUtil get(){
        if (dnsUtil == null) {
            dnsUtil = new DnsUtil();
        }
        return dnsUtil;
    }
}
