/*
 * Drives LocationService directly through onStartCommand extras and uses the shadow AlarmManager
 * to check what it schedules. A looping request at interval 30 while the screen is off must leave
 * exactly one alarm aimed at the service. A later close must remove that alarm and leave the
 * latest wake lock released. locationAlarms does the counting by matching each alarm's saved
 * intent against the service's component.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bradeno.sdk.lbs.map.serivce.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

/** The location service: a loop, its alarm-driven fixes while the screen is off, and a close. */
public class LocationTest extends SdkTest {

    @Test
    public void aCloseWhileTheScreenIsOffEndsTheAlarmFixes() {
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        service.onStartCommand(new Intent().putExtra("isLoop", true).putExtra("interval", 30), 0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The screen-off broadcast is delivered on the main looper, so it is idled to let the
        // service react before the alarms are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, locationAlarms());
        // the alarm comes: it keeps the device awake and sets the next one
        service.onStartCommand(new Intent("com.basic.api.MqttService.action_call_cpu"), 0, 2);

        // The close is sent after the alarm action, so it has both a scheduled alarm and the wake
        // lock to undo, and both are checked afterwards.
        service.onStartCommand(new Intent().putExtra("isClose", true), 0, 3);
        assertEquals(0, locationAlarms());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** Alarms set for the location service. */
    private int locationAlarms() {
        int n = 0;
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Alarms without a PendingIntent are skipped, and only alarms whose saved intent names
            // LocationService's component are counted.
            Intent sent = a.operation == null ? null : shadowOf(a.operation).getSavedIntent();
            if (sent != null && new ComponentName(app, LocationService.class).equals(sent.getComponent())) n++;
        }
        return n;
    }
}
