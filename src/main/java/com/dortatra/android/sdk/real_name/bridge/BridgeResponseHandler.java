/*
 * Declares an empty generic interface with no methods.
 */
package com.dortatra.android.sdk.real_name.bridge;

public interface BridgeResponseHandler<T> {
}
