/*
 * Callback interface that receives a SolririaEvent through its single method.
 */
package com.solriria.analytics.android.sdk;

public interface ISolririaAsync {

    void solriRiaAsync(SolririaEvent event);
}
