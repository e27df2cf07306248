package com.networkbench.agent.impl;

/** Stand-in for the networkbench APM agent (the APM service is not to be had): nothing is reported. */
public class NBSAppAgent {

    public static void setUserIdentifier(String userId) {
    }
}
