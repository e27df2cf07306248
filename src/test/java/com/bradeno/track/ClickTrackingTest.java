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

import com.bradeno.track.config.AppProp;
import com.bradeno.track.config.AppType;
import com.bradeno.track.config.HttpRequest;
import com.bradeno.track.config.IConfig;
import com.bradeno.track.config.TrackConfig;
import com.bradeno.track.util.TrackDataUtils;
import com.bradeno.view.ViewUtil;

import java.net.URLDecoder;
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

/** Tracking set-up: the markers asked through the host's sender mark a button and the page, whose open and click are recorded; in record mode taps in the page and a dialog are posted with their paths through that sender. */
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
        // the first resume recorded the SDK's start event and the page marker
        assertTrue(recorded(TrackConfig.instance().getSdkInitEventSign()) && recorded("E_pageOpen"));

        // record mode: the resumed activity's own window is parsed, and a tap on its second button posts that button's path
        host.preTrack = true;
        TrackConfig.instance().init(app, host, AppType.DRIVER_APP);
        controller.pause().resume();
        Backend.idleUntil(() -> other.getAccessibilityDelegate() != null);
        confirm.performClick();
        assertTrue(Backend.idleUntil(() -> host.posted("android.widget.LinearLayout[0]|android.widget.Button#btn_pos[0]|onClick")));
        assertTrue(host.posted("event_key=android.app.Activity|onResumed"));

        // a dialog takes the focus, its views are parsed, and a tap posts its snapshot
        Dialog dialog = new Dialog(activity);
        Button ok = new Button(activity);
        dialog.setContentView(ok);
        dialog.show();
        shadowOf(getMainLooper()).idle();
        activity.getWindow().getCallback().onWindowFocusChanged(true);
        activity.getWindow().getCallback().onWindowFocusChanged(false);
        Backend.idleUntil(() -> ok.getAccessibilityDelegate() != null);
        ok.performClick();
        assertTrue(Backend.idleUntil(() -> host.posted("|android.widget.Button[0]|onClick")));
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
                    + "android.widget.FrameLayout[-1]|android.widget.LinearLayout[0]|android.widget.Button#btn_pos[0]|click\"},"
                    + "{\"event_sign\":\"E_pageOpen\",\"event_key\":\"android.app.Activity|onResumed\"}]}");
        }
        public void postRecordWithSnapshot(String url, int version, Map<String, Pair<String, String>> record, HttpCallback cb) {
            calls.add(URLDecoder.decode(url));
        }
        boolean posted(String key) {
            for (String c : new ArrayList<String>(calls)) {
                if (c.contains("/records?") && c.contains(key)) return true;
            }
            return false;
        }
        public boolean isDebug() { return false; }
        public AppType getAppType() { return AppType.DRIVER_APP; }
        public String getLatLng() { return null; }
        public String getChannel() { return "test"; }
        boolean preTrack;
        public boolean isPreTrack() { return preTrack; }
        public Class getResourceClass() { return R.id.class; }
        public HttpRequest getHttpRequestImpl() { return this; }
        public AppProp getAppProp() { return null; }
    }
}
