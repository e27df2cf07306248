package com.bradeno.track;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;
import backend.Backend;
import bradeno.com.entity.DotRecord;

import com.bradeno.track.config.AppProp;
import com.bradeno.track.config.AppType;
import com.bradeno.track.config.HttpRequest;
import com.bradeno.track.config.IConfig;
import com.bradeno.track.config.TrackConfig;
import com.bradeno.track.util.TrackDataUtils;
import com.bradeno.view.ViewUtil;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Click tracking set-up: a binding from the tracking config marks a button, and its click is recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickTrackingTest {

    @Test
    public void boundButtonClickIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewUtil.init(app);
        bradeno.com.dbmodule.DBHelper.getInstance().init(app);
        TrackConfig.instance().init(app, new HostConfig(), AppType.DRIVER_APP);
        // the config the tracking server sends: page | content frame | layout | button#btn_pos
        EventManager.instance().onEventBindingReceived(new JSONArray("[{\"target_activity\":\"android.app.Activity\","
                + "\"event_name\":\"tapConfirm\",\"event_type\":\"click\",\"path\":["
                + "{\"view_class\":\"android.widget.FrameLayout\",\"index\":\"-1\"},"
                + "{\"view_class\":\"android.widget.LinearLayout\",\"index\":\"0\"},"
                + "{\"view_class\":\"android.widget.Button\",\"sa_id_name\":\"btn_pos\",\"index\":\"0\"}]}]"));

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        LinearLayout page = new LinearLayout(activity);
        Button other = new Button(activity);
        other.setId(R.id.btn_neg);
        Button confirm = new Button(activity);
        confirm.setId(R.id.btn_pos);
        page.addView(other);
        page.addView(confirm);
        activity.setContentView(page);
        controller.start().resume().visible();
        Backend.idleUntil(() -> confirm.getAccessibilityDelegate() != null);

        other.performClick();
        confirm.performClick();
        assertTrue(Backend.idleUntil(() -> recorded("tapConfirm")));
    }

    private static boolean recorded(String event) {
        for (DotRecord r : TrackDataUtils.getRecordLimit(20)) {
            if (r.getRecord().contains(event)) return true;
        }
        return false;
    }

    /** What the host app hands the tracker. */
    private static class HostConfig implements IConfig {
        public boolean isDebug() { return false; }
        public AppType getAppType() { return AppType.DRIVER_APP; }
        public String getLatLng() { return null; }
        public String getChannel() { return "test"; }
        public boolean isPreTrack() { return false; }
        public Class getResourceClass() { return R.id.class; }
        public HttpRequest getHttpRequestImpl() { return null; }
        public AppProp getAppProp() { return null; }
    }
}
