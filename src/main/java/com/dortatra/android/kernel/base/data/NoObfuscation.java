package com.dortatra.android.kernel.base.data;

/**
 * No-obfuscation interface
 */
public interface NoObfuscation {

}
