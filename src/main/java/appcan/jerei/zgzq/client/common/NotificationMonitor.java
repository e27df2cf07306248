/*
 * Listens for status-bar notifications being removed. On each removal it lowers a stored unread
 * count by one and pushes the new value to the launcher badge.
 */
package appcan.jerei.zgzq.client.common;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.zaltemex.cache.SharedPreferencesTool;

public class NotificationMonitor extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        int count = SharedPreferencesTool.newInstance().getIntData("count")-1;
        // Clamps at zero: a stored 0 becomes -1 and is saved as 0. onNotificationPosted is empty,
        // so this class only ever lowers the count.
        count = count<0?0:count;
        SharedPreferencesTool.newInstance().saveData("count", count);
        BadgeUtils.setCount(count,this);
    }

}
