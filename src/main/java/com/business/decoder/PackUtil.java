/*
 * Uncompresses payloads based on the message type: the last decimal digit says whether the bytes
 * are compressed and the hundreds digit picks gzip or Snappy; subclasses supply the actual
 * algorithms.
 */
package com.business.decoder;

import com.business.util.LogUtil;

public abstract class PackUtil {
	private static final int COMPRESS_SIGN = 1;
	private static final int POLICY_GZIP = 1;
	private static final int POLICY_SNAPPY = 2;

	/**
	 * Example: 101 ends in 1 and 101/100 is 1, so gzip; 201 gives Snappy; 1000 ends in 0 and 301
	 * has no known policy, so both return data unchanged.
	 */
	public static byte[] uncompress(int mtype, byte data[]) {
		byte[] result = data;
		if (mtype % 10 == COMPRESS_SIGN) {
			int policy = mtype / 100;
			LogUtil.log("compress policy: " + policy);
			switch (policy) {
			case POLICY_GZIP:
				result = new GzipHelper().uncompress(data);
				break;
			case POLICY_SNAPPY:
				result = new SnappyHelper().uncompress(data);
				break;
			default:
				result = data;
				break;

			}
		}
		return result;
	}

	abstract byte[] compress(byte data[]);

	abstract byte[] uncompress(byte data[]);
}
