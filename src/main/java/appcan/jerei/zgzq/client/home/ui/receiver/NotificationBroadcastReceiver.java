package appcan.jerei.zgzq.client.home.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import appcan.jerei.zgzq.client.common.BadgeUtils;

import com.zaltemex.cache.SharedPreferencesTool;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

        public final static String TYPE = "type";

        @Override
        public void onReceive(Context context, Intent intent) {

                String type = intent.getAction();

                type.equals("notification_clicked");
                    if (type.equals("notification_cancelled")) {
                        // Reads the stored "count", lowers it by one and clamps it at zero. For
                        // example, a stored 3 becomes 2, while a stored 0 becomes -1 and is reset
                        // to 0.
                        int pcount = SharedPreferencesTool.newInstance().getIntData("count");
                        pcount --;
                        if (pcount < 0) {
                            pcount = 0;
                        }
                        // The count is saved before the badge is set, so the stored value and the
                        // badge show the same number.
                        SharedPreferencesTool.newInstance().saveData("count",pcount);
                        // The badge is refreshed only on the cancelled action; any other action
                        // leaves both the count and the badge unchanged.
                        BadgeUtils.setCount(pcount,context);
                }
        }


}
