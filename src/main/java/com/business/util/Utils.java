/*
 * Derives a client id from the wlan0 MAC address by running cat on the sysfs file and removing the
 * colons. If that throws IOException, it uses a random UUID with the dashes removed.
 */
package com.business.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.UUID;

public class Utils {
	public static String getClientID() {
		String macSerial = "";
		String str = "";
		try {
			Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
			LineNumberReader input = null;
			try {
				InputStreamReader ir = new InputStreamReader(pp.getInputStream());
				input = new LineNumberReader(ir);
				// Reads only until the first non-null line and keeps it trimmed; if no line comes,
				// macSerial keeps its starting value.
				for (; null != str;) {
					str = input.readLine();
					if (str != null) {
						macSerial = str.trim();// 去空格
						break;
					}
				}
			} finally {
				pp.destroy();
				if (input != null) {
					input.close();
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			// A random id differs on each failing call, so the id is not stable in that case.
			macSerial = UUID.randomUUID().toString().replaceAll("-", "");
		}
		macSerial = macSerial.replaceAll(":", "");
		LogUtil.log("mac: " + macSerial);
		return macSerial;
	}
}
