/*
 * Keeps periodic location running while the screen is locked by holding a partial wake lock for a
 * timed span and by scheduling wake-up alarms. The flag set by setLockScreenWake gates setAlarm,
 * and turning it off releases a held lock, so it must be switched on before any alarm is set.
 */
package com.bradeno.sdk.lbs.map.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

/**
 * 锁屏后的定时定位：闹钟唤醒与短时唤醒锁
 */
public class AlarmScheduler {

    private PowerManager.WakeLock wakeLock;
    private boolean lockScreenWake = false;

    /**
     * 持有唤醒锁 intervalSeconds 秒，保证这次定位能完成
     */
    public void keepAwake(Context context, int intervalSeconds) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        // Created lazily on the first call and reused by later calls.
        if (wakeLock == null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "bradeno:location");
        }
        // A value below 1 is raised to 1. Example: 30 holds the lock for up to 30000 ms.
        wakeLock.acquire(Math.max(1, intervalSeconds) * 1000L);
    }

    /**
     * delayMillis 毫秒后发出 operation（仅在锁屏唤醒开启时）
     */
    public void setAlarm(Context context, PendingIntent operation, int delayMillis) {
        if (!lockScreenWake) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // The alarm time is counted as elapsed time since boot, and the WAKEUP type lets the
            // alarm fire while the device sleeps.
            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, operation);
        }
    }

    /**
     * 开关锁屏唤醒；关闭时释放唤醒锁
     */
    public void setLockScreenWake(Context context, boolean enable) {
        lockScreenWake = enable;
        if (!enable && wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
