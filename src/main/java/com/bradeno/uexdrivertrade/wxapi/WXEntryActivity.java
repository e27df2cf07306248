/*
 * Declares an empty Activity subclass that adds no behaviour of its own.
 */
package com.bradeno.uexdrivertrade.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity
{
}
