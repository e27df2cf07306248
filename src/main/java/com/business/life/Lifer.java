/*
 * Keeps the device awake in two ways. keepAlive holds a partial wake lock for a set time on a
 * background thread. callCPU sets a repeating RTC_WAKEUP alarm every five minutes. release cancels
 * the alarm stored by callCPU.
 */
package com.business.life;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.PowerManager;

import com.business.util.LogUtil;

public class Lifer {
	/**
	 * Five minutes in milliseconds, used as both the first alarm delay and the repeat period.
	 */
	private long interval = 5 * 60 * 1000;
	private PendingIntent pendingIntent;

	public void keepAlive(Context context, final int keepTime) {
		final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		new Thread() {
			public void run() {
				super.run();
				LogUtil.log("wakeLock acquire");
				PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "OnlineService");
				if (!wakeLock.isHeld()) {
					wakeLock.acquire();
				}
				synchronized (wakeLock) {
					try {
						// keepTime is in seconds; a value of 0 makes wait block until notified.
						wakeLock.wait(keepTime * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						wakeLock.release();
					}
				}
				// Guards against releasing twice after an interrupt already released the lock,
				// since releasing an unheld wake lock throws.
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
				LogUtil.log("wakeLock release");
			};
		}.start();
	}

	public void callCPU(Context context, PendingIntent intent) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		this.pendingIntent = intent;
		// Each call replaces the stored intent, so release only cancels the most recent one.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, intent);
	}

	public void release(Context context) {
		if (pendingIntent != null) {
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pendingIntent);
		}
	}
}
