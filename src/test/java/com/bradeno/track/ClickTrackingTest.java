package com.bradeno.track;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.util.Pair;
import android.widget.Button;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;
import backend.Backend;
import bradeno.com.entity.DotRecord;

import com.bradeno.track.config.AppMode;
import com.bradeno.track.config.AppProp;
import com.bradeno.track.config.AppType;
import com.bradeno.track.config.HttpRequest;
import com.bradeno.track.config.IConfig;
import com.bradeno.track.config.TrackConfig;
import com.bradeno.track.util.TrackDataUtils;
import com.bradeno.view.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Click tracking set-up: the markers asked through the host's sender mark a button, its click is recorded, and in record mode its snapshot is posted through that sender. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickTrackingTest {

    @Test
    public void boundButtonClickIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewUtil.init(app);
        bradeno.com.dbmodule.DBHelper.getInstance().init(app);
        HostConfig host = new HostConfig();
        TrackConfig.instance().init(app, host, AppType.DRIVER_APP);
        assertTrue(host.calls.get(0).endsWith("/markers"));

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

        // record mode: a dialog takes the focus, its views are parsed, and a tap posts its snapshot
        TrackConfig.instance().setAppMode(AppMode.MODE_PRE_TRACK);
        Dialog dialog = new Dialog(activity);
        Button ok = new Button(activity);
        dialog.setContentView(ok);
        dialog.show();
        shadowOf(getMainLooper()).idle();
        activity.getWindow().getCallback().onWindowFocusChanged(true);
        activity.getWindow().getCallback().onWindowFocusChanged(false);
        Backend.idleUntil(() -> ok.getAccessibilityDelegate() != null);
        ok.performClick();
        assertTrue(Backend.idleUntil(() -> host.calls.size() > 1 && host.calls.get(1).contains("/records?")));
    }

    private static boolean recorded(String event) {
        for (DotRecord r : TrackDataUtils.getRecordLimit(20)) {
            if (r.getRecord().contains(event)) return true;
        }
        return false;
    }

    /** What the host app hands the tracker; its sender notes each URL and answers the markers. */
    private static class HostConfig implements IConfig, HttpRequest {
        final List<String> calls = new ArrayList<String>();
        public void getMarkers(String url, Map<String, String> headers, int version, HttpCallback cb) {
            calls.add(url);
            // the tracking server's markers: page | content frame | layout | button#btn_pos | click
            cb.onResult(true, "{\"events\":[{\"event_sign\":\"tapConfirm\",\"event_key\":\"android.app.Activity|"
                    + "android.widget.FrameLayout[-1]|android.widget.LinearLayout[0]|android.widget.Button#btn_pos[0]|click\"}]}");
        }
        public void postRecordWithSnapshot(String url, int version, Map<String, Pair<String, String>> record, HttpCallback cb) {
            calls.add(url);
        }
        public boolean isDebug() { return false; }
        public AppType getAppType() { return AppType.DRIVER_APP; }
        public String getLatLng() { return null; }
        public String getChannel() { return "test"; }
        public boolean isPreTrack() { return false; }
        public Class getResourceClass() { return R.id.class; }
        public HttpRequest getHttpRequestImpl() { return this; }
        public AppProp getAppProp() { return null; }
    }
}
