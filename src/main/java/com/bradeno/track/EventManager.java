/*
 * Singleton wiring the tracking parts together. init applies the configuration, then registers,
 * once, a connectivity receiver that refreshes netState and notifies listeners, and activity
 * callbacks feeding TrackState, JobHandler and view-tree parsing. Bindings arrive as JSON, remote
 * through onEventBindingReceived or setEventBindings and per key through setLocalEventBinding.
 * Lifecycle events go to JobHandler per activity; others become per-activity ViewVisitor lists via
 * toVisitors for TrackState, with view ids from parsed ResourceIds or resource lookup.
 */
package com.bradeno.track;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.track.config.AppMode;
import com.bradeno.track.config.IConfig;
import com.bradeno.track.config.TrackConfig;
import com.bradeno.track.entity.EventInfo;
import com.bradeno.track.entity.ViewStackEntity;
import com.bradeno.track.util.Pathfinder;
import com.bradeno.track.util.ResourceIds;
import com.bradeno.track.util.TrackDataUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 打点的中枢：init 时登记各页面的生命周期（交给 TrackState 绑定/解绑、交给 JobHandler 记录）和网络变化；把事件配置
 * （{target_activity, event_name, event_type, path:[{view_class, index, sa_id_name}]}）转成
 * ViewVisitor 交给 TrackState，控件被点击时由 JobHandler 记录。预录模式下窗口变化时解析视图树。
 */
public class EventManager implements IEventManager {

    /**
     * Set only by readNetState: no connected network, Wi-Fi, or any other connected type.
     */
    public enum NetState {
        NET_NO, NET_WIFI, NET_MOBILE
    }

    private Context context;
    private ResourceIds resourceIds;
    private NetState netState = NetState.NET_NO;
    /**
     * Duplicates are ignored; the receiver iterates a copy so a listener can register another
     * during notification.
     */
    private final List<INetworkChange> netListeners = new ArrayList<INetworkChange>();
    /**
     * A new array under the same key replaces the old one; all are re-applied in onLayoutChange.
     */
    private final Map<Integer, JSONArray> localBindings = new HashMap<Integer, JSONArray>();
    private String notificationTitle;
    private String notificationMessage;
    /**
     * Last resumed activity, held weakly so tracking does not keep it alive; not cleared on pause.
     */
    private WeakReference<Activity> resumed = new WeakReference<Activity>(null);

    private EventManager() {
    }

    /**
     * Holder class: the instance is created on the first instance() call, and class initialisation
     * makes that creation thread-safe.
     */
    private static class Instance {
        static EventManager instance = new EventManager();
    }

    public static EventManager instance() {
        return Instance.instance;
    }

    /**
     * 登记生命周期和网络监听只做一次；宿主的配置交给 EventTracker，配置里的网络请求实现交给
     * TrackDataUtils，配置里的 R.id 类交给 JobHandler 解析控件 id 名。
     */
    public synchronized void init(Context ctx, IConfig config) {
        // Configuration is applied on every call, repeated ones included; only the registration
        // below is guarded.
        if (config != null) {
            EventTracker.instance().setConfig(config);
            TrackDataUtils.setHttpRequestImpl(config.getHttpRequestImpl());
            if (config.getResourceClass() != null) {
                JobHandler.instance().parseResourceId(config.getResourceClass());
            }
        }
        // context doubles as the done flag, so later calls skip receiver and callback
        // registration.
        if (context != null) {
            return;
        }
        // The application context is kept so registrations are not tied to a caller's activity;
        // readNetState needs it, so this must come first.
        context = ctx.getApplicationContext();
        netState = readNetState();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                netState = readNetState();
                for (INetworkChange l : new ArrayList<INetworkChange>(netListeners)) {
                    l.onNetWorkChanged();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Lifecycle callbacks are registered only when the application context is an Application.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    // On resume the activity joins TrackState, JobHandler gets the event, it
                    // becomes the resumed activity, and its content view is parsed when pre-track
                    // mode is on.
                    TrackState.instance().add(new WeakReference<Activity>(activity));
                    JobHandler.instance().postLifeCircle(activity, JobHandler.LifecircleType.TYPE_ONRESUMED);
                    resumed = new WeakReference<Activity>(activity);
                    parseViewStack(ViewSnapshot.getViewContainerByActivity(activity));
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // Pause passes a new WeakReference to the same activity; matching it to the
                    // one from resume is up to TrackState.
                    TrackState.instance().remove(new WeakReference<Activity>(activity));
                    JobHandler.instance().postLifeCircle(activity, JobHandler.LifecircleType.TYPE_ONPAUSED);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * 设备信息：type、ip、app_v、mac、imei、uuid。
     */
    public Map<String, String> getConfiguration() {
        Map<String, String> map = new HashMap<String, String>();
        // Before init the map is empty.
        if (context != null) {
            map.put("type", ConfigurationSet.getPhoneType(context));
            map.put("ip", AppUtil.getIpAddress(context));
            map.put("app_v", ConfigurationSet.getVersionName(context));
            map.put("mac", AppUtil.getMacAddress(context));
            map.put("imei", ConfigurationSet.getIMEI(context));
            map.put("uuid", ConfigurationSet.getUUID(context));
        }
        return map;
    }

    public NetState getNetWorkState() {
        return netState;
    }

    public void addOnNetWorkChangeListener(INetworkChange listener) {
        if (!netListeners.contains(listener)) {
            netListeners.add(listener);
        }
    }

    public void onResourceIdParsed(ResourceIds ids) {
        // Used by idFor for later conversions and shared with ViewSnapshot; visitors built earlier
        // keep their ids.
        resourceIds = ids;
        ViewSnapshot.instance().setResourceId(ids);
    }

    @Override
    public void onWindowStateChanged(View accessibilityEventSource) {
        parseViewStack(accessibilityEventSource);
    }

    @Override
    public void onWindowLayoutChange(View accessibilityEventSource) {
        parseViewStack(accessibilityEventSource);
    }

    @Override
    public void notifyLbsEvent() {
        JobHandler.instance().notifyLbsEvent();
    }

    @Override
    public void setLocalEventBinding(Integer key, JSONArray bindings) {
        localBindings.put(key, bindings);
        // Merges only this array's visitors through modifyEdit, whereas setEventBindings replaces
        // all edits with setEdits.
        TrackState.instance().modifyEdit(toVisitors(bindings));
    }

    @Override
    public void setEventBindings(JSONArray bindings) {
        // 生命周期事件（event_type 为 onResumed/onPaused）按页面交给 JobHandler，其余转成 ViewVisitor
        Map<String, List<Pair<String, String>>> tracker = new HashMap<String, List<Pair<String, String>>>();
        JSONArray views = new JSONArray();
        // Null bindings give an empty tracker and empty edits, which still replace the previous
        // state.
        for (int i = 0; bindings != null && i < bindings.length(); i++) {
            JSONObject event = bindings.optJSONObject(i);
            String type = event == null ? "" : event.optString("event_type");
            if (type.equals(JobHandler.LifecircleType.TYPE_ONRESUMED.getName()) || type.equals(JobHandler.LifecircleType.TYPE_ONPAUSED.getName())) {
                String activity = event.optString("target_activity");
                // Two onResumed or onPaused entries with the same target_activity end up in one
                // list of (event_type, event_name) pairs under that activity.
                if (!tracker.containsKey(activity)) tracker.put(activity, new ArrayList<Pair<String, String>>());
                tracker.get(activity).add(new Pair<String, String>(type, event.optString("event_name")));
            } else {
                // Non-object entries also land here as null and are skipped by toVisitors.
                views.put(event);
            }
        }
        JobHandler.instance().setActivityLifeCircleTracker(tracker);
        TrackState.instance().setEdits(toVisitors(views));
    }

    @Override
    public void onEventBindingReceived(JSONArray bindings) {
        // The config is saved before it is applied.
        JobHandler.instance().saveTrackConfig(bindings);
        setEventBindings(bindings);
    }

    @Override
    public void onLayoutChange() {
        for (Map.Entry<Integer, JSONArray> e : localBindings.entrySet()) {
            // Local bindings are re-applied on each layout change, then the resumed activity's
            // view tree is parsed.
            TrackState.instance().modifyEdit(toVisitors(e.getValue()));
        }
        parseViewStack(ViewSnapshot.getViewContainerByActivity(resumed.get()));
    }

    @Override
    public void setNotificationInfo(String title, String message) {
        notificationTitle = title;
        notificationMessage = message;
    }

    /**
     * 预录模式下窗口的视图树与上次快照不同（或没有快照）时交给 JobHandler 解析；页面自己的窗口按父窗口解析。
     */
    private void parseViewStack(View root) {
        // Does nothing for a null root or outside MODE_PRE_TRACK.
        if (root == null || TrackConfig.instance().getAppMode() != AppMode.MODE_PRE_TRACK) {
            return;
        }
        Activity activity = activityOf(root.getContext());
        ViewStackEntity entity = new ViewStackEntity();
        // Parsing runs only when snapShotRootView returns false; a root whose context leads to no
        // Activity is ignored.
        if (activity != null && !ViewSnapshot.instance().snapShotRootView(activity, root, entity)) {
            // The activity's own content container is parsed as the page; any other window root is
            // parsed under its hashCode.
            if (root == ViewSnapshot.getViewContainerByActivity(activity)) {
                JobHandler.instance().onParseViewStack(entity);
            } else {
                JobHandler.instance().onParseViewStack(root.hashCode(), entity);
            }
        }
    }

    private static Activity activityOf(Context c) {
        // Unwraps nested wrappers, such as a theme wrapper around an Activity, until an Activity
        // appears; the application context ends the walk with null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * 事件配置 → 每个页面的 ViewVisitor 列表。配置不全的事件跳过。
     */
    Map<String, List<ViewVisitor>> toVisitors(JSONArray bindings) {
        Map<String, List<ViewVisitor>> edits = new HashMap<String, List<ViewVisitor>>();
        if (bindings == null) {
            return edits;
        }
        for (int i = 0; i < bindings.length(); i++) {
            JSONObject event = bindings.optJSONObject(i);
            if (event == null) continue;
            String activity = event.optString("target_activity");
            JSONArray path = event.optJSONArray("path");
            // optString returns "" for a missing target_activity, so events without a page or a
            // path array produce no visitor.
            if (activity.length() == 0 || path == null) continue;
            List<Pathfinder.PathElement> elements = new ArrayList<Pathfinder.PathElement>();
            for (int j = 0; j < path.length(); j++) {
                JSONObject p = path.optJSONObject(j);
                if (p == null) continue;
                // An explicit JSON null becomes Java null instead of the string "null" that
                // optString would return.
                String idName = p.has("sa_id_name") && !p.isNull("sa_id_name") ? p.optString("sa_id_name") : null;
                int index;
                try {
                    // A numeric or string index both parse, 2 or "2" giving 2; missing or
                    // non-numeric gives -1.
                    index = Integer.parseInt(p.optString("index", "-1"));
                } catch (NumberFormatException e) {
                    index = -1;
                }
                elements.add(new Pathfinder.PathElement(p.optString("view_class"), index, idFor(idName), idName));
            }
            EventInfo info = new EventInfo(activity, event.optString("event_name"), event.optString("event_type"));
            // "|" plus each element's text is appended to the event's path in order.
            for (Pathfinder.PathElement e : elements) info.mPath += "|" + e;
            ViewVisitor visitor = new ViewVisitor.AddAccessibilityEventVisitor_ViewCrop(elements,
                    accessibilityType(event.optString("event_type")), info, JobHandler.instance());
            visitor.setActivityName(activity);
            List<ViewVisitor> list = edits.get(activity);
            if (list == null) {
                list = new ArrayList<ViewVisitor>();
                edits.put(activity, list);
            }
            list.add(visitor);
        }
        return edits;
    }

    private int idFor(String idName) {
        // No id name gives -1; a name known to the parsed ResourceIds wins over a lookup in the
        // app package.
        if (idName == null || idName.length() == 0) {
            return -1;
        }
        if (resourceIds != null && resourceIds.knownIdName(idName)) {
            return resourceIds.idFromName(idName);
        }
        int id = context == null ? 0 : context.getResources().getIdentifier(idName, "id", context.getPackageName());
        // 找不到的 id 名不与任何控件匹配
        return id != 0 ? id : Integer.MIN_VALUE;
    }

    private static int accessibilityType(String eventType) {
        if ("click".equals(eventType)) return AccessibilityEvent.TYPE_VIEW_CLICKED;
        // Both spellings of long click are accepted.
        if ("longclick".equals(eventType) || "long_click".equals(eventType)) return AccessibilityEvent.TYPE_VIEW_LONG_CLICKED;
        return -1;
    }

    private NetState readNetState() {
        // Needs context set; a missing service or no connected network reads as NET_NO.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NetState.NET_NO;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetState.NET_WIFI : NetState.NET_MOBILE;
    }
}
