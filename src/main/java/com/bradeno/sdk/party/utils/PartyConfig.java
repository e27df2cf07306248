package com.bradeno.sdk.party.utils;

/**
 * 司机实名认证所需的认证项：sfzrz 身份证，jszrz 驾驶证，xszrz 行驶证
 */
public class PartyConfig {
    public static String[] authTypes = {"sfzrz", "jszrz", "xszrz"};
}
