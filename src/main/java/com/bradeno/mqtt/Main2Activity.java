/*
 * Demo screen for the TFPush client. onCreate initialises the client. The login button sets a
 * subscription policy, the broker host and port, then logs in with fixed values. The send button
 * publishes a fixed personal message and logs when it succeeds, and onDestroy logs out.
 */
package com.bradeno.mqtt;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.business.api.TFPush;
import com.business.model.ClientType;
import com.business.model.SubscriberPolicy;
import com.business.model.SubscriberType;
import com.business.util.LogUtil;

import org.fusesource.mqtt.client.Callback;

public class Main2Activity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        TFPush.getInstance().init(getApplicationContext());
    }

    public void login(View view) {
        SubscriberPolicy s = new SubscriberPolicy(SubscriberType.PERSONAL, ClientType.LJ);
        TFPush.getInstance().setSubscribeTopics(s);
        // The broker comes from the setting bradeno_mqtt_url, which points at this machine.
        Uri broker = Uri.parse(getString(R.string.bradeno_mqtt_url));
        // Uri.getPort returns -1 when the setting has no explicit port, and that value is passed
        // on unchanged.
        TFPush.getInstance().setHost(broker.getHost(), broker.getPort());
        TFPush.getInstance().login("123456", "12", "132", ClientType.LJ_OWNER);
    }

    public void send(View view) {
        TFPush.getInstance().sendPersonalMessage("helloworld", "123456", new Callback() {
            @Override
            public void onSuccess(Object value) {
                LogUtil.log("send success");
            }

            @Override
            public void onFailure(Throwable value) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        TFPush.getInstance().logout();
    }
}
