/*
 * Reports an operation's outcome as a success flag and a message.
 */
package com.solriria.analytics.android.sdk;

public interface ISolririaResultCallback {

    void solriRiaCallback(boolean success, String msg);

}
