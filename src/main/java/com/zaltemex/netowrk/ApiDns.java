/*
 * OkHttp DNS resolver that takes every address the system gives for a host and reorders them so
 * IPv4 addresses come before IPv6, which OkHttp then tries in list order.
 */
package com.zaltemex.netowrk;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * ipv4 优先的域名解析
 */
public class ApiDns implements Dns {


    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        try {

            List<InetAddress> inetAddresses = new ArrayList<>();

            InetAddress[] addresses = InetAddress.getAllByName(host);
            for (InetAddress address : addresses) {
                //优先取 ipv4 的 ip
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 order: resolved [A1, A2, B6] becomes
                    // [A2, A1, B6].
                    inetAddresses.add(0, address);//ipv4放在前面
                } else {
                    inetAddresses.add(address);
                }
            }


            return inetAddresses;
        } catch (NullPointerException e) {
            // Rewraps a NullPointerException from the lookup so callers only see the declared
            // UnknownHostException, with the original kept as its cause.
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behavior");
            unknownHostException.initCause(e);
            //always throw
            throw unknownHostException;
        }
    }
}
