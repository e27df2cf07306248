/*
 * Keeps MyApplication.user in step with the user stored in the local database by reloading it on a
 * repeating alarm. onCreate registers a receiver for a private action string and schedules an
 * exact one-shot alarm that fires at once. Each time the alarm fires, the receiver reloads the
 * user and schedules the next alarm 5 minutes later, so the chain lasts as long as the service
 * does. onDestroy unregisters the receiver and cancels the pending alarm.
 */
package appcan.jerei.zgzq.client.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.login.model.UserModel;

import com.zaltemex.db.litepal.DBHelper;

//定时从数据库读取用户信息
public class UserDataService extends Service {
    /**
     * The same string serves as the receiver's IntentFilter action and as the broadcast action, so
     * the alarm reaches alarmReceiver.
     */
    private static final String ALARM_ACTION = "SAVE_HISTORY_DATA_ACTION";
    /**
     * 300 × 1000 = 300000 ms, which is 5 minutes.
     */
    private static final int TIME_INTERVAL = 300 * 1000;//每5分钟轮询一次
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    public UserDataService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service can only be started.
        throw new UnsupportedOperationException("Not yet implemented");
    }
    /**
     * Same lookup as DataService.getVerName: the app's versionName, or "" when the package lookup
     * fails.
     */
    public static String getVerName(Context mContext) {

        String verName = "";
        try {
            String pkName = mContext.getPackageName();
            verName = mContext.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter(ALARM_ACTION);
        // The receiver is registered before the first alarm is set, so the immediate first
        // broadcast is not missed.
        registerReceiver(alarmReceiver,intentFilter);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ALARM_ACTION);
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        // The trigger time is the current elapsed time, so the first reload happens right away,
        // even while the device is idle.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime(),pendingIntent);
    }
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("定时任务开始","1111");
            DBHelper dbHelper = DBHelper.newInstance();
            UserModel user = dbHelper.findObject(UserModel.class, "");
            if (user != null) {
                Log.i("定时任务中..",user.getNickName());
                // The in-memory user is replaced only when a stored user is found; otherwise the
                // previous value stays.
                MyApplication.user = user;
            }
            Log.i("定时任务结束","22222");
            // setExactAndAllowWhileIdle is one-shot, so each run schedules the next; without this
            // line the reload would happen only once.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime() + TIME_INTERVAL, pendingIntent);
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both steps are needed: unregistering alone would leave an alarm pending, and cancelling
        // alone would leave the receiver registered.
        unregisterReceiver(alarmReceiver);
        alarmManager.cancel(pendingIntent);
    }
}
