/*
 * Two separate static paths share this class. init creates the notification channel and registers
 * one receiver that turns push broadcasts into a notification through notifyMessage. notifyUpdate
 * sends the local broadcast that RouteFragment reloads on.
 */
package com.bradeno.sdk.trade.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.view.ViewUtil;

/**
 * 交易消息的通知：推送（TFPush 的单发、个人消息）到达时在通知栏提示，点开进入工作台找货；
 * 关注路线变化时广播 ACTION_ATTENTION_UPDATE
 */
public class NotificationUtil {

    public static final String CHANNEL_ID = "bradeno_trade";
    public static final String ACTION_ATTENTION_UPDATE = "com.bradeno.sdk.attention.update";
    /**
     * A single fixed id, so each new notification replaces the one already shown instead of adding
     * another.
     */
    private static final int NOTIFY_ID = 0x5DC;
    /**
     * Static, so init registers it at most once per process however often init is called.
     */
    private static BroadcastReceiver pushReceiver;

    public static void init(Context context) {
        // The receiver captures the application context, so it keeps no Activity alive while it
        // stays registered.
        final Context app = context.getApplicationContext();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Older versions use the channel-less
        // builder in notifyMessage.
        if (Build.VERSION.SDK_INT >= 26 && nm != null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "交易消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (pushReceiver == null) {
            pushReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // Both push actions post the same fixed text, and the incoming intent's data
                    // is not read.
                    notifyMessage(app, "您有新的货源消息");
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("tf_push_single_action");
            filter.addAction("tf_push_personal_action");
            LocalBroadcastManager.getInstance(app).registerReceiver(pushReceiver, filter);
        }
    }

    static void notifyMessage(Context context, String text) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", "findGoodsList");
        // NEW_TASK is required to start an activity from a non-Activity context. SINGLE_TOP reuses
        // MainActivity if it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and an equal intent make every notification share one PendingIntent.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID)
                : new Notification.Builder(context);
        builder.setSmallIcon(ViewUtil.getResDrawableID("logo_driver"))
                .setContentTitle("司机工作台")
                .setContentText(text)
                .setContentIntent(pi)
                .setAutoCancel(true);
        nm.notify(NOTIFY_ID, builder.build());
    }

    /**
     * 关注路线有变化，路线列表据此刷新
     */
    public static void notifyUpdate(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_ATTENTION_UPDATE));
    }
}
