/*
 * Intent extra key under which BroadCastManager attaches the Msgs payload.
 */
package com.business.model;

public class PushKey {
	public static final String DATA = "data";
}
