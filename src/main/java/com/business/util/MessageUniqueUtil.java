/*
 * Remembers the last 100 message keys so repeated deliveries can be spotted.
 */
package com.business.util;

import android.text.TextUtils;

import java.util.concurrent.ArrayBlockingQueue;

public final class MessageUniqueUtil {
	private static final int FULL_SIZE = 100;
	private static ArrayBlockingQueue<String> arrayBlockingQueue = new ArrayBlockingQueue<String>(FULL_SIZE, true);

	public static boolean isExist(String key) {
		// An empty or null key counts as already seen, so such messages are treated as duplicates
		// and never cached.
		return TextUtils.isEmpty(key) ? true : arrayBlockingQueue.contains(key);
	}

	public static void cacheData(String key) {
		if (TextUtils.isEmpty(key)) return;
		// Drops the oldest key first, keeping the queue a FIFO window of the most recent keys.
		if (arrayBlockingQueue.size() == FULL_SIZE) {
			arrayBlockingQueue.poll();
		}
		arrayBlockingQueue.add(key);
	}
}
