/*
 * Runs the tracking SDK's background work on one HandlerThread: turning captured view hierarchies
 * and text configs into event bindings, recording user and lifecycle events, pairing event text
 * with screenshots by UUID, and uploading stored records over a WebSocket. Most public methods
 * only wrap their arguments in a Message or Runnable for the handler, whose switch dispatches on
 * the what code, so that work runs one item at a time on the worker thread. Uploading is a loop:
 * dealWithRecordUpload connects or posts WHAT_BEGIN_UPLOAD_RECORD, beginUpload sends one stored
 * record and arms a 10 s timeout, and a server reply or the timeout feeds WHAT_END_UPLOAD_RECORD,
 * which deletes and continues or just clears the in-flight state. Lifecycle events also drive
 * background detection, which decides when an SDK init event is emitted again.
 */
package com.bradeno.track;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradeno.track.config.AppMode;
import com.bradeno.track.config.TrackConfig;
import com.bradeno.track.entity.EventInfo;
import com.bradeno.track.entity.EventProperty;
import com.bradeno.track.entity.ViewStackEntity;
import com.bradeno.track.util.ResourceIds;
import com.bradeno.track.util.ResourceReader;
import com.bradeno.track.util.SnapUtils;
import com.bradeno.track.util.TrackDataUtils;
import com.bradeno.track.websocket.WebSocketConnection;
import com.bradeno.track.websocket.WebSocketConnectionHandler;
import com.bradeno.track.websocket.WebSocketException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bradeno.com.entity.DotRecord;

/**
 * 异步处理类
 *
 */

public class JobHandler implements ViewVisitor.OnEventListener{

    // activity窗口解析viewstack通知种类
    public static final int WHAT_PARSE_DIALOG_VIEW_STACK = 4098; // 弹出框
    /**
     * Message what codes for the shared handler; every code handled in the switch must stay
     * distinct from the MESSAGE_ codes below, because all of them go through the same Handler.
     */
    public static final int WHAT_PARSE_WINDOW_VIEW_STACK = 4099; // 子窗口弹出
    public static final int WHAT_PARSE_ACTIVITY_VIEW_STACK = 4100; // 父窗口弹出
    public static final int WHAT_PARSE_RESOURCEID = 4112; // 解析ResourceId

    public static final int WHAT_USER_ACTION_RECORD = 4101; // 记录用户行为
    public static final int WHAT_BEGIN_UPLOAD_RECORD = 4102; // 开始上传
    public static final int WHAT_END_UPLOAD_RECORD = 4103; // 上传结束

    public static final int WHAT_RECORD_SNAPSHOT_SUCCESS = 4104; //快照已记录
    public static final int WHAT_RECORD_MESSAGE_SUCCESS = 4105; //消息已记录

    private static final String LOGTAG = "track.userAction";

    // 捕捉的最大长度
    private static final int MAX_PROPERTY_LENGTH = 128;

    //标记定义
    private WebSocketConnection mEditorConnection;
    /**
     * One connector per instance; its stopped flag makes repeated enableConnector calls post at
     * most one connect request until disableConnector resets it.
     */
    private final EmulatorConnector mEmulatorConnector = new EmulatorConnector();
    /**
     * Retry state lives in static fields and is shared with EditorSocketHandler: onClose counts
     * attempts and turns retrying off once the count reaches CONNECT_RETRY_TIMES, and only onOpen
     * resets both fields.
     */
    private static boolean mIsRetryConnect = true;
    private static int mCurrentRetryTimes = 0;
    private static final int CONNECT_RETRY_TIMES = 40; //重连的次数
    /**
     * Starts true so that the first MODE_TRACK lifecycle event after launch emits the SDK init
     * event; only MESSAGE_BACKGROUND_TIMEOUT sets it back to true.
     */
    private boolean backgroundTimeout = true; //后台超时

    /**
     * Delay between reconnect attempts in milliseconds; with 40 retries, reconnecting stops after
     * about 40 × 30 s = 20 minutes of failed connections.
     */
    private static final long RETRY_TIME_INTERVAL = 30 * 1000; //30s
    // 尝试重连 长链接
    public static final int MESSAGE_CONNECT_TO_EDITOR = 4113; //连接
    public static final int MESSAGE_EVENT_MESSAGE_SEND = 4114; //发送事件
    public static final int MESSAGE_EVENT_LBS = 4115; //发送lbs事件
    public static final int MESSAGE_SAVE_CONFIG = 4116; //保存配置
    public static final int MESSAGE_BACKGROUND_TIMEOUT = 4117; //后台超时
    public static final int MESSAGE_BACKGROUND_CHECK = 4118; //最小化检测
    /**
     * Each pass deletes 20 records and reschedules itself 5 s later while more than 500 remain,
     * e.g. 545 → 525 → 505 → 485, where it stops after three passes.
     */
    public static final int MESSAGE_RECORD_DELETE = 4119; //日志存储大于500的情况下删除部分



    /**
     * The name of each constant is the event type string given to EventInfo and compared with the
     * first element of each tracker pair.
     */
    public enum LifecircleType{
        TYPE_ONRESUMED("onResumed"),
        TYPE_ONPAUSED("onPaused");
        private String name;
        LifecircleType(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }
    }

    /**
     * Holder class: the JVM creates the single JobHandler when instance() is first called and
     * guarantees that this happens only once, even across threads.
     */
    private static class Instance {
        private static JobHandler instance = new JobHandler();
    }

    public static JobHandler instance() {
        return JobHandler.Instance.instance;
    }

    /**
     * Bound to the background HandlerThread's looper in the constructor, so every message and
     * Runnable posted here runs one at a time on that thread.
     */
    private Handler handler = null;

    /**
     * 是否在上传
     */
    private AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * 当前正在上传的记录
     */
    private Map<Integer, String> uploadingRecord = new ConcurrentHashMap<>();
    /**
     * 生命周期绑定事件
     */
    private Map<String, List<Pair<String, String>>> tracker = new HashMap<>();
    /**
     * 快照事件，用于存放快照和event数据
     * key:uuid
     * value:first string event; second bitmap snapshot
     */
    private Map<UUID, Pair<String, Bitmap>> recordData = new HashMap<>();

    /**
     * 上传超时回调；在规定时间内未收到上传结果时按上传失败处理
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // beginUpload posts this with a 10 s delay, and dealWithRecordUploadResult removes it,
            // so it fires only when no result has arrived in time. Firing reports a failure, which
            // clears the in-flight record without deleting it.
            dealWithRecordUploadResult(false);
        }
    };




    /**
     * Starts a background-priority thread named after the class and attaches the dispatching
     * handler to it; because the holder calls this, the thread exists from the first instance()
     * call.
     */
    private JobHandler() {
        HandlerThread handlerThread = new HandlerThread(JobHandler.class.getCanonicalName(), Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every case runs inside this try, so an exception thrown by one message is
                // printed and the looper goes on to the next message instead of the worker thread
                // dying.
                try {
                    switch (msg.what) {
                        case WHAT_PARSE_ACTIVITY_VIEW_STACK:{
                            // Bindings for a whole activity replace the EventManager's set, while
                            // the window case below stores its bindings under the hash code that
                            // onParseViewStack put in arg1.
                            JSONArray array = handleParseViewStack((ViewStackEntity)msg.obj);
                            EventManager.instance().setEventBindings(array);
                            break;
                        }
                        case WHAT_PARSE_WINDOW_VIEW_STACK:{
                            JSONArray array = handleParseViewStack((ViewStackEntity)msg.obj);
                            EventManager.instance().setLocalEventBinding(msg.arg1, array);
                            break;
                        }
                        case WHAT_PARSE_RESOURCEID:{
                            // msg.obj is the Class given to parseResourceId; ResourceReader.Ids
                            // builds the id table from it on this thread.
                            ResourceIds ids = new ResourceReader.Ids((Class)msg.obj);
                            EventManager.instance().onResourceIdParsed(ids);
                            break;
                        }
                        case WHAT_USER_ACTION_RECORD: {
                            recordUserAction(msg.getData());
                            break;
                        }
                        case WHAT_BEGIN_UPLOAD_RECORD: {
                            beginUpload();
                            break;
                        }
                        case WHAT_END_UPLOAD_RECORD: {
                            // Unboxes the Boolean that dealWithRecordUploadResult put into obj.
                            boolean isSuccess = (Boolean) msg.obj;
                            if(isSuccess){
                                onUploadSuccess();
                            }else{
                                // On failure the in-flight ids are only forgotten and nothing is
                                // deleted, so the same records stay in storage and a later
                                // beginUpload picks them up again.
                                if (uploading.get()) {
                                    uploading.set(false);
                                    uploadingRecord.clear();
                                }
                            }
                            break;
                        }
                        // An event's text and its screenshot arrive as separate messages sharing a
                        // UUID, and either may come first. The first one to arrive waits in
                        // recordData, and the second completes the pair and uploads it. For
                        // example, if the snapshot arrives first, ("", bitmap) is stored, and the
                        // later message uploads its own event text with that bitmap.
                        case WHAT_RECORD_SNAPSHOT_SUCCESS: {
                            Bundle bundle = msg.getData();
                            UUID uuid = (UUID) bundle.getSerializable("uuid");
                            String eventinfo = bundle.getString("label");
                            Bitmap bitmap = bundle.getParcelable("bitmap");
                            Rect rect = bundle.getParcelable("rect");
                            bitmap = doWithBitmap(bitmap, rect, eventinfo);

                            // 异常处理； 清除错误数据
                            if(bitmap == null && recordData.containsKey(uuid)){
                                uploadRecordEvent(recordData.remove(uuid).first, null);
                                break;
                            }
                            if(!recordData.containsKey(uuid)) {
                                recordData.put(uuid, new Pair<String, Bitmap>("", bitmap));
                            }else{
                                String event = recordData.remove(uuid).first;
                                uploadRecordEvent(event, bitmap);
                            }
                            break;
                        }
                        case WHAT_RECORD_MESSAGE_SUCCESS:{
                            Bundle bundle1 = msg.getData();
                            UUID uuid = (UUID) bundle1.getSerializable("uuid");
                            String event = bundle1.getString("event_info");

                            // The message half: it waits as (event, null), or it uploads with the
                            // bitmap that the snapshot half stored under the same UUID.
                            if(!recordData.containsKey(uuid)) {
                                recordData.put(uuid, new Pair<String, Bitmap>(event, null));
                            }else{
                                Bitmap bitmap = recordData.remove(uuid).second;
                                uploadRecordEvent(event, bitmap);
                            }
                            break;
                        }
                        case MESSAGE_CONNECT_TO_EDITOR: {
                            connectToEditor();
                            break;
                        }
                        case MESSAGE_SAVE_CONFIG:{
                            TrackConfig.instance().setTrackConfig((JSONArray) msg.obj);
                            break;
                        }
                        case MESSAGE_EVENT_MESSAGE_SEND: {
                            sendMessageInner(msg);
                            break;
                        }
                        case MESSAGE_EVENT_LBS:{
                            // Records an LBS event using the sign from TrackConfig; notifyLbsEvent
                            // posts this only in MODE_TRACK.
                            EventTracker.instance().saveTrackRecord(TrackConfig.instance().getLbsEventSign(), null);
                            break;
                        }
                        case MESSAGE_BACKGROUND_TIMEOUT:{
                            Log.d(LOGTAG, "应用后台超时了");
                            // The next MODE_TRACK lifecycle event sees this flag and emits the SDK
                            // init event again.
                            backgroundTimeout = true;
                            break;
                        }
                        case MESSAGE_BACKGROUND_CHECK:{
                            // Runs 10 s after a MODE_TRACK lifecycle event. If the app is then in
                            // the background, it re-arms the timeout with the configured delay. A
                            // lifecycle event that comes before the timeout removes it, so a quick
                            // return keeps backgroundTimeout false.
                            if(ConfigurationSet.isRunningBackground(EventManager.instance().getContext())){
                                Log.d(LOGTAG, "应用退到后台");
                                handler.removeMessages(MESSAGE_BACKGROUND_TIMEOUT);
                                Message message = obtainMessage(MESSAGE_BACKGROUND_TIMEOUT);
                                handler.sendMessageDelayed(message, TrackConfig.instance().getRuningBackgroundTimeout().intValue());
                            }
                            break;
                        }
                        case MESSAGE_RECORD_DELETE:{
                          // Deletes the 20 records that getRecordLimitAESC returns, then checks
                          // again 5 s later until the count is at most 500.
                          if(TrackDataUtils.getRecordRemainCount() > 500){
                              List<DotRecord> records = TrackDataUtils.getRecordLimitAESC(20);
                              for(DotRecord record:records){
                                  TrackDataUtils.deleteRecord(record.getId());
                              }
                              Message message = handler.obtainMessage(MESSAGE_RECORD_DELETE);
                              handler.sendMessageDelayed(message, 5000);
                          }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 处理快照
     *
     * @param temBitmap
     * @param rect
     * @param label
     */
    private Bitmap doWithBitmap(Bitmap temBitmap, Rect rect, String label) {
        // Draws a red 3 px outline of rect on the given bitmap itself, plus the label when rect
        // and label are both present. It then compresses the bitmap to JPEG and decodes it again
        // at a reduced sample size, and returns the new, smaller bitmap.
        Bitmap bitmap = null;
        Canvas canvas = new Canvas(temBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        if (rect != null) {
            canvas.drawRect(rect, paint);
            if (!TextUtils.isEmpty(label)) {
                Canvas textCanvas = new Canvas(temBitmap);
                Paint textPainter = new Paint();
                textPainter.setTextSize(50);
                textPainter.setColor(Color.RED);
                textPainter.setAntiAlias(true);
                // The text baseline starts at the bitmap's centre, computed with integer division,
                // so the label extends to the right of and above that point; 50 px text at quality
                // 90 stays readable after the reduction.
                textCanvas.drawText(label, temBitmap.getWidth() / 2, temBitmap.getHeight() / 2, textPainter);
            }
        }

        if (temBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // A JPEG at quality 90 is the source for both decode passes below.
            temBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            Options newOpts = new Options();
            // 开始读入图片，此时把options.inJustDecodeBounds
            // 设回true了
            newOpts.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass reads only outWidth and outHeight into
            // newOpts and allocates no pixels.
            BitmapFactory.decodeStream(isBm, null, newOpts);
            // The decoder shrinks the image by the sample factor computed for a 400×400 target;
            // for example, a factor of 4 turns 1080×1920 into 270×480.
            newOpts.inSampleSize = SnapUtils.caculateInSampleSize(newOpts, 400, 400);
            newOpts.inJustDecodeBounds = false;
            // The bounds pass consumed the stream; reset rewinds a ByteArrayInputStream to its
            // start so the second decode reads the whole JPEG.
            isBm.reset();
            bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        }
        return bitmap;
    }

    /**
     * 解析ResourceId
     * @param cls
     */
    public void parseResourceId(Class cls){
        Message message = handler.obtainMessage(WHAT_PARSE_RESOURCEID);
        message.obj = cls;
        message.sendToTarget();
    }

    /**
     * 处理记录上传：已连接则开始上传，否则启动连接
     */
    public void dealWithRecordUpload() {
        // With no network nothing is sent. When there is no open connection, the connector is
        // started instead, and the later onOpen calls this method again, which then posts the
        // upload start.
        if(EventManager.instance().getNetWorkState() != EventManager.NetState.NET_NO){
            if (mEditorConnection == null || !mEditorConnection.isConnected()) {
                enableConnector();
            }else{
                Message message = handler.obtainMessage(WHAT_BEGIN_UPLOAD_RECORD);
                message.sendToTarget();
            }
        }
        // 删除额外的数据
        if(TrackDataUtils.getRecordRemainCount() > 500){
            handler.removeMessages(MESSAGE_RECORD_DELETE);
            Message message = handler.obtainMessage(MESSAGE_RECORD_DELETE);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * 收到上传结果回执
     * @param result
     */
    public void dealWithRecordUploadResult(boolean result){
        //移除执行
        handler.removeCallbacks(runnable);
        // The timeout is cancelled before the result is queued, so a reply that arrives in time
        // stops the failure from also firing. When the timeout itself calls this, removing it is
        // harmless.
        Message message = handler.obtainMessage(WHAT_END_UPLOAD_RECORD);
        message.obj = result;
        message.sendToTarget();
    }

    /**
     * 解析结果
     *
     * @param message
     */
    public void onParseViewStack(ViewStackEntity message) {
        Message message1 = handler.obtainMessage(WHAT_PARSE_ACTIVITY_VIEW_STACK);
        message1.obj = message;
        message1.sendToTarget();
    }

    /**
     * arg1 carries the window's hash code, which WHAT_PARSE_WINDOW_VIEW_STACK uses as the key for
     * its local bindings.
     */
    public void onParseViewStack(int hashCode, ViewStackEntity message){
        Message viewStackMessage = handler.obtainMessage(WHAT_PARSE_WINDOW_VIEW_STACK);
        viewStackMessage.obj = message;
        viewStackMessage.arg1 = hashCode;
        viewStackMessage.sendToTarget();
    }

    /**
     * 上报用户事件
     *
     * @param eventInfo
     * @param eventProperty
     */
    public void postUserAction(EventInfo eventInfo, EventProperty eventProperty, UUID uuid) {
        // The uuid key is written only when uuid is present; recordUserAction then reads null for
        // it.
        Message message = handler.obtainMessage(WHAT_USER_ACTION_RECORD);
        Bundle bundle = new Bundle();
        bundle.putSerializable("event_info", eventInfo);
        bundle.putSerializable("event_property", eventProperty);
        if (uuid != null)
            bundle.putSerializable("uuid", uuid);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 通知事件记录
     * @param uuid
     * @param event
     */
    public void notifyEventRecord(UUID uuid, String event){
        // The text half of a UUID pair; WHAT_RECORD_MESSAGE_SUCCESS matches it with the snapshot
        // half.
        Message message = handler.obtainMessage(WHAT_RECORD_MESSAGE_SUCCESS);
        Bundle bundle = new Bundle();
        bundle.putString("event_info", event);
        bundle.putSerializable("uuid", uuid);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 快照拍照成功
     * @param uuid
     * @param bitmap
     * @param rect
     */
    public void notifyEventSnapshot(UUID uuid, Bitmap bitmap, Rect rect, String event){
        // The picture half of a UUID pair. The label is stored with putSerializable, and the
        // handler reads it back with getString, which returns the stored String.
        Message message = handler.obtainMessage(WHAT_RECORD_SNAPSHOT_SUCCESS);
        Bundle bundle = new Bundle();
        bundle.putSerializable("uuid", uuid);
        bundle.putParcelable("bitmap", bitmap);
        bundle.putParcelable("rect", rect);
        bundle.putSerializable("label", event);
        message.setData(bundle);
        message.sendToTarget();
    }
    /**
     * onResumed \ onPaused
     * @param activity
     */
    public void postLifeCircle(final Activity activity, LifecircleType type){
        // The key for tracker lookups is the activity class name followed by the root view's
        // content description.
        final String activityName = activity.getClass().getName() + SnapUtils.getRootViewContentDescription(activity);
        final String eventType = type.getName();
        final UUID uuid = UUID.randomUUID();
        // In pre-track mode the root view is captured here, on the caller's thread, before
        // anything is posted. The same uuid is later given to uploadPreTrack, so the snapshot and
        // the event share an identifier.
        if(TrackConfig.instance().getAppMode() == AppMode.MODE_PRE_TRACK){
            View rootView = ViewSnapshot.getViewContainerByActivity(activity);
            if(rootView != null) {
                Rect r = new Rect();
                rootView.getGlobalVisibleRect(r);
                SnapUtils.takeSnapShot(rootView, r, eventType, uuid);
            }
        }
        // Everything below runs on the worker thread, so reads and writes of backgroundTimeout and
        // the background messages happen one at a time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventInfo eventInfo = new EventInfo(activityName, eventType);
                Log.d(LOGTAG, eventInfo.getRecordKey());
                // 生命周期事件
                if(TrackConfig.instance().getAppMode() == AppMode.MODE_PRE_TRACK){
                    EventTracker.instance().uploadPreTrack(eventInfo.getRecordKey(), null, uuid);
                }else if(TrackConfig.instance().getAppMode() == AppMode.MODE_TRACK){
                    //第一次打开应用或后台超时后重新打开
                    if(backgroundTimeout){
                        generateSDKInitEvent();
                    }
                    backgroundTimeout = false;

                    // Each pair is (lifecycle type, event sign). Every pair for this activity
                    // whose first element equals "onResumed" or "onPaused" as appropriate saves a
                    // record named by its second element.
                    if(tracker != null && tracker.containsKey(activityName)){
                        List<Pair<String, String>> lists = tracker.get(activityName);
                        for(Pair<String, String> pair:lists){
                            if(TextUtils.equals(pair.first, eventType)){
                                EventTracker.instance().saveTrackRecord(pair.second, null);
                            }
                        }
                    }

                    //remove前一个最小化检测的watch
                    handler.removeMessages(MESSAGE_BACKGROUND_TIMEOUT);
                    //移除后台检测
                    handler.removeMessages(MESSAGE_BACKGROUND_CHECK);
                    // Each lifecycle event restarts the 10 s background check and cancels a
                    // pending background timeout.
                    Message message = handler.obtainMessage(MESSAGE_BACKGROUND_CHECK);
                    handler.sendMessageDelayed(message, 10 * 1000);
                }
            }
        });
    }

    //生成SDK初始化事件
    private void generateSDKInitEvent(){
        // Records the configured SDK init sign; it is called only when backgroundTimeout is true.
        EventTracker.instance().saveTrackRecord(TrackConfig.instance().getSdkInitEventSign(), null);
    }

    /**
     * 保存跟踪配置
     */
    public void saveTrackConfig(JSONArray array){
        Message message = handler.obtainMessage(MESSAGE_SAVE_CONFIG);
        message.obj = array;
        message.sendToTarget();
    }

    /**
     * 通知有lbs事件
     */
    public void notifyLbsEvent(){
        // Outside MODE_TRACK the LBS notification is ignored and nothing is queued.
        if(TrackConfig.instance().getAppMode() == AppMode.MODE_TRACK){
            handler.obtainMessage(MESSAGE_EVENT_LBS).sendToTarget();
        }
    }

    /**
     * 设置跟踪被绑定的activity/fragment
     * @param tracker key：activity； value：事件定义集合
     */
    public void setActivityLifeCircleTracker(Map<String, List<Pair<String, String>>> tracker){
        // Replaces the map reference as a whole; postLifeCircle's Runnable reads it later on the
        // worker thread.
        this.tracker = tracker;
    }

    /**
     * Reads the text and content description on the caller's thread, so only plain strings and the
     * EventInfo reach the worker thread.
     */
    @Override
    public void OnEvent(View v, EventInfo eventInfo, boolean debounce, UUID uuid) {
        // 收集额外的信息
        EventProperty eventProperty = new EventProperty();
        eventProperty.setTextProperty(textPropertyFromView(v));
        eventProperty.setContentDescriptionProp(contentPropFromView(v));
        JobHandler.instance().postUserAction(eventInfo, eventProperty, uuid);
    }

    /**
     * 解析配置文件
     * @param traceConfig
     */
    public void parseTraceConfig(final String traceConfig){
        // Config parsing runs on the worker thread; the resulting bindings reach EventManager
        // through onEventBindingReceived.
        handler.post(new Runnable() {
            @Override
            public void run() {
                parseConfig(traceConfig);
            }
        });
    }

    /**
     * 上传成功：删除已上传的记录并继续上传
     */
    private void onUploadSuccess(){
        // Runs only while an upload is in flight. It deletes each in-flight record, clears the
        // state and starts the next upload at once, so stored records drain one round trip at a
        // time until the count reaches 0.
        if (uploading.get()){
            for (Map.Entry<Integer, String> entry : uploadingRecord.entrySet()) {
                TrackDataUtils.deleteRecord(entry.getKey());
            }
            uploadingRecord.clear();
            Log.d(LOGTAG, "上传成功删除记录");
            uploading.set(false);
            beginUpload();
        }
    }

    /**
     * 上传记录跟踪事件
     * @param event 事件
     * @param bitmap 事件快照
     */
    private void uploadRecordEvent( String event, Bitmap bitmap){
        TrackDataUtils.uploadRecordEvent(event, bitmap);
    }

    /**
     * 执行正在的上传
     */
    private void beginUpload() {
        // The flag keeps a second begin from overlapping an upload in flight. With uploadSizePer
        // at 1, each round trip carries one record; when the count is 0, the flag is cleared
        // again.
        if (!uploading.get()) {
            uploading.set(true);
            Log.d(LOGTAG, "" + TrackDataUtils.getRecordRemainCount());
            int count = TrackDataUtils.getRecordRemainCount();
            if (count > 0) {
                int uploadSizePer = 1;
                List<DotRecord> dotRecords = TrackDataUtils.getRecordLimit(uploadSizePer);
                for (DotRecord dotRecord : dotRecords) {
                    uploadingRecord.put(dotRecord.getId(), dotRecord.getRecord());
                }

                for (Map.Entry<Integer, String> entry : uploadingRecord.entrySet()) {
                    String message = entry.getValue();
                    // sendMessage only queues MESSAGE_EVENT_MESSAGE_SEND on this same thread, so
                    // the actual send happens after beginUpload returns; the timeout is armed
                    // meanwhile.
                    JobHandler.instance().sendMessage(message);
                    // 10 s之后没有接收到上传结果,处理记录
                    handler.postDelayed(runnable, 10*1000);
                }
            } else {
                uploading.set(false);
            }
        }
    }

    /**
     * Sends byte[] payloads as raw text and Strings as text, and ignores other types. No network
     * or no open connection is reported at once as a failed upload.
     */
    private void sendMessageInner(Message msg) {
        if(EventManager.instance().getNetWorkState() != EventManager.NetState.NET_NO){
            if (mEditorConnection != null && mEditorConnection.isConnected()) {
                if (msg.obj instanceof byte[]) {
                    mEditorConnection.sendRawTextMessage((byte[]) msg.obj);
                } else if (msg.obj instanceof String) {
                    mEditorConnection.sendTextMessage((String) msg.obj);
                }
            } else {
                //传递失败，需将失败信息返回到本地
                JobHandler.instance().dealWithRecordUploadResult(false);
            }
        }else{
            //传递失败，需将失败信息返回到本地
            JobHandler.instance().dealWithRecordUploadResult(false);
        }
    }

    public void sendMessage(Object message) {
        Message msg = handler.obtainMessage(MESSAGE_EVENT_MESSAGE_SEND);
        msg.obj = message;
        msg.sendToTarget();
    }

    /**
     * 解析跟踪配置并生成事件绑定
     *
     * @param traceConfig
     */
    private void parseConfig(String traceConfig)  {
        Map localConfig = new HashMap<String, String>();
        try {
            // Reads {"events":[{"event_sign":…,"event_key":…}]}. If the events array is missing,
            // the null returned by optJSONArray throws inside the try, and no bindings are
            // delivered.
            JSONObject jsonObject = new JSONObject(traceConfig);
            String version = jsonObject.optString("version");
            String disabled = jsonObject.optString("disabled");
            JSONArray array = jsonObject.optJSONArray("events");
            JSONArray parseArray = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String sign = object.optString("event_sign");
                String event_key = object.optString("event_key");
                // Entries without both a sign and a key are skipped; the sign becomes event_name
                // on the binding that buildEventObject builds from the key.
                if(!TextUtils.isEmpty(sign) && !TextUtils.isEmpty(event_key)) {
                    JSONObject newEvent = buildEventObject(event_key);
                    if(newEvent != null)
                        newEvent.put("event_name", sign);
                    parseArray.put(newEvent);
                }
            }
            EventManager.instance().onEventBindingReceived(parseArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits "Activity|path…|eventType" on '|'. For "a.Main|LinearLayout[0]|Button#ok[2]|click" it
     * gives target_activity "a.Main", event_type "click", and path [{index "0", view_class
     * "LinearLayout"}, {index "2", view_class "Button", sa_id_name "ok"}]. Putting null removes
     * sa_id_name, and the index stays a string. A rule with fewer than two parts returns null; a
     * segment that does not end in ']' becomes an empty path object.
     */
    private JSONObject buildEventObject(String rule) throws JSONException {
        String[] regulars = rule.split("\\|");
        JSONObject jsonObject = null;
        if (regulars.length >= 2) {
            jsonObject = new JSONObject();
            String path_id = null;
            String view_class = null;
            String index = null;
            String activity = regulars[0];
            String eventType = regulars[regulars.length - 1];
            JSONArray pathArray = new JSONArray();
            for (int i = 1; i < regulars.length - 1; i++) {
                JSONObject pathJson = new JSONObject();
                String path = regulars[i];
                if (path.endsWith("]")) {
                    index = path.substring(path.indexOf("[") + 1, path.indexOf("]"));
                    pathJson.put("index", index);
                    if (path.contains("#")) {
                        int bracketIndex = path.indexOf("[");
                        path_id = path.substring(path.indexOf("#") + 1, bracketIndex);
                        view_class = path.substring(0, path.indexOf("#"));
                        pathJson.put("view_class", view_class);
                        pathJson.put("sa_id_name", path_id);
                    } else {
                        view_class = path.substring(0, path.indexOf("["));
                        pathJson.put("view_class", view_class);
                        pathJson.put("sa_id_name", null);
                    }
                }
                pathArray.put(pathJson);
            }
            jsonObject.put("target_activity", activity);
            jsonObject.put("event_type", eventType);
            jsonObject.put("path", pathArray);
        }
        return jsonObject;
    }

    /**
     * 记录用户行为
     */
    private void recordUserAction(Bundle bundle) {
        // The uuid is null when postUserAction was given none.
        EventInfo eventInfo = (EventInfo) bundle.getSerializable("event_info");
        EventProperty eventProperty = (EventProperty) bundle.getSerializable("event_property");
        UUID uuid = (UUID) bundle.getSerializable("uuid");

        StringWriter sw = new StringWriter();
        JsonWriter jw = new JsonWriter(sw);
        try {
            jw.beginObject();
            // The JSON built here is only logged; the records below use the EventProperty object
            // or its toString.
            jw.name("property").value(eventProperty != null ? eventProperty.toString() : "");
            jw.name("event_key").value(eventInfo.getRecordKey());
            jw.endObject();
            jw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d(LOGTAG, sw.toString());

        // Pre-track mode sends the record key, the property text and the uuid for pairing. Track
        // mode stores a record named by the event's mEventName.
        if(TrackConfig.instance().getAppMode() == AppMode.MODE_PRE_TRACK){
            EventTracker.instance().uploadPreTrack(eventInfo.getRecordKey(), eventProperty != null ? eventProperty.toString() : "", uuid);
        }else if(TrackConfig.instance().getAppMode() == AppMode.MODE_TRACK){
            EventTracker.instance().saveTrackRecord(eventInfo.mEventName, eventProperty != null ? eventProperty : null);
        }
    }

    /**
     * Starting at the root element, this builds one candidate binding per element. Keying them by
     * the path's JSON string collapses elements whose paths would be identical.
     */
    private JSONArray handleParseViewStack(ViewStackEntity jsonObject) {
        JSONArray eventArray = new JSONArray();
        try {
            String activityName = jsonObject.getActivity();
            int root = jsonObject.getRootObject();
            Map<Integer, ViewStackEntity.ViewStackElement> array = jsonObject.getObjects();
            Map<String, JSONObject> hashJsonArray = new HashMap<>();
            parseEvent(hashJsonArray, array, array.get(root), activityName, new ArrayList<ViewStackEntity.ViewStackElement>(), array.get(root));
            for(JSONObject object:hashJsonArray.values()){
                eventArray.put(object);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventArray;
    }

    /**
     * Post-order walk: children first, then this element. parentObjet is a fresh copy, so siblings
     * never see each other's entries. The root is left out of every path, so for R→A→B the paths
     * are [A,B] for B, [A] for A and [] for R. Every entry gets the fixed name and type "$$" and
     * an empty trigger id.
     */
    private void parseEvent(Map<String, JSONObject> eventMap, Map<Integer, ViewStackEntity.ViewStackElement> temp, ViewStackEntity.ViewStackElement object, String activityName
            , List<ViewStackEntity.ViewStackElement> parent, ViewStackEntity.ViewStackElement root) throws JSONException {
        List<ViewStackEntity.ViewStackElement> parentObjet = new ArrayList<>(parent);
        parentObjet.add(object);
        List<Integer> subView = object.getSubviews();
        if(subView != null && subView.size() > 0){
            for(int i=0; i<subView.size(); i++){
                ViewStackEntity.ViewStackElement subElement = temp.get(subView.get(i));
                parseEvent(eventMap, temp, subElement, activityName, parentObjet, root);
            }
        }
        if(parentObjet.contains(root)){
            parentObjet.remove(root);
        }
        JSONArray path = new JSONArray();
        for(ViewStackEntity.ViewStackElement obj:parentObjet){
            path.put(parsePath(obj));
        }
        JSONObject event = new JSONObject();
        event.put("target_activity", activityName);
        event.put("event_name", "$$");
        event.put("event_type", "$$");
        event.put("event_triggerid", "");
        event.put("path", path);
        eventMap.put(path.toString(), event);
    }

    /**
     * view_class is the first listed class, or "" when the list is empty. sa_id_name is kept only
     * when it is non-empty and not the literal "null"; putting null removes the key.
     */
    private JSONObject parsePath(ViewStackEntity.ViewStackElement pathObject) throws JSONException {
        List<String> array = pathObject.getClassses();
        String viewClass = "";
        if(array != null && array.size() > 0){
            viewClass = array.get(0);
        }
        JSONObject path = new JSONObject();
        path.put("view_class", viewClass);
        path.put("index", pathObject.getIndex());
        if(!TextUtils.isEmpty(pathObject.getSa_id_name()) && !TextUtils.equals("null", pathObject.getSa_id_name()))
            path.put("sa_id_name", pathObject.getSa_id_name());
        else
            path.put("sa_id_name", null);
        return path;
    }

    /**
     * A TextView, which includes buttons, gives its own text. A ViewGroup joins its children's
     * non-empty texts with ", ", for example "OK, Cancel". Any other view, or a group with no
     * text, gives null.
     */
    private static String textPropertyFromView(View v) {
        String ret = null;
        if (v instanceof TextView) {
            TextView textV = (TextView) v;
            CharSequence retSequence = textV.getText();
            if (retSequence != null)
                ret = retSequence.toString();
        } else if (v instanceof ViewGroup) {
            StringBuilder builder = new StringBuilder();
            ViewGroup vGroup = (ViewGroup) v;
            final int childCount = vGroup.getChildCount();
            boolean textSeen = false;
            // The length check only stops adding further children; the last appended child can
            // push the builder past 128 characters, which the cut below trims.
            for (int i = 0; i < childCount && builder.length() < MAX_PROPERTY_LENGTH; i++) {
                final View child = vGroup.getChildAt(i);
                final String childText = textPropertyFromView(child);
                if (null != childText && childText.length() > 0) {
                    if (textSeen)
                        builder.append(", ");
                    builder.append(childText);
                    textSeen = true;
                }
            }
            if (builder.length() > MAX_PROPERTY_LENGTH)
                ret = builder.substring(0, MAX_PROPERTY_LENGTH);
            else if (textSeen)
                ret = builder.toString();
        }
        return ret;
    }

    /**
     * Starts from the view's own content description and, for groups, appends the descendants'
     * descriptions with ", ", cut to 128 characters; it returns "" rather than null when none is
     * found.
     */
    private String contentPropFromView(View v) {
        String ret = "";
        if (v.getContentDescription() != null) {
            String retSequence = v.getContentDescription().toString();
            if (!TextUtils.isEmpty(retSequence))
                ret = retSequence;
        }
        if (v instanceof ViewGroup) {
            StringBuilder builder = new StringBuilder(ret);
            ViewGroup vGroup = (ViewGroup) v;
            final int childCount = vGroup.getChildCount();
            for (int i = 0; i < childCount && builder.length() < MAX_PROPERTY_LENGTH; i++) {
                final View child = vGroup.getChildAt(i);
                final String childText = contentPropFromView(child);
                if (!TextUtils.isEmpty(childText)) {
                    if (builder.length() > 0)
                        builder.append(", ");

                    builder.append(childText);
                }
            }
            if (builder.length() > MAX_PROPERTY_LENGTH)
                ret = builder.substring(0, MAX_PROPERTY_LENGTH);
            else
                ret = builder.toString();
        }
        return ret;
    }

    /**
     * One socket handler is shared by every WebSocketConnection that connectToEditor creates.
     */
    private EditorSocketHandler editorSocketHandler = new EditorSocketHandler();
    /**
     * run queues MESSAGE_CONNECT_TO_EDITOR only while not stopped. While the connector stays
     * started, further start calls post nothing, so later reconnects come from onClose's retries.
     */
    private class EmulatorConnector implements Runnable {
        /**
         * 手动停止和开启独立线程
         */
        private volatile boolean mStopped = true;

        public EmulatorConnector() {
        }

        @Override
        public void run() {
            if (!mStopped) {
                final String trackServer = TrackConfig.instance().getTrackSocketUrl();
                Message message = handler.obtainMessage(MESSAGE_CONNECT_TO_EDITOR);
                handler.sendMessage(message);
            }
        }

        public synchronized void start() {
            if (mStopped) {
                mStopped = false;
                handler.post(this);
            }
        }

        public synchronized void stop() {
            mStopped = true;
            handler.removeCallbacks(this);
        }
    }

    public void enableConnector() {
        mEmulatorConnector.start();
    }

    private void disableConnector() {
        mEmulatorConnector.stop();
    }

    /**
     * An open connection is only pinged. Otherwise a new connection is created for the configured
     * URL, and an empty URL does nothing.
     */
    public void connectToEditor() {
        if (mEditorConnection != null && mEditorConnection.isConnected()) {
            if (TrackConfig.instance().isENABLE_LOG()) {
                Log.d(LOGTAG, "The VTrack server has been connected.");
            }
            mEditorConnection.sendPing();
            return;
        }

        final String mVTrackServer = TrackConfig.instance().getTrackSocketUrl();
        if (!TextUtils.isEmpty(mVTrackServer)) {
            if (TrackConfig.instance().isENABLE_LOG()) {
                Log.d(LOGTAG, "Connecting to the VTrack server with " + mVTrackServer);
            }

            try {
                mEditorConnection = new WebSocketConnection();
                mEditorConnection.connect(mVTrackServer, editorSocketHandler);
            } catch (WebSocketException e1) {
                e1.printStackTrace();
            }
        }
    }

    private class EditorSocketHandler extends WebSocketConnectionHandler {
        @Override
        public void onOpen() {
            super.onOpen();
            if (TrackConfig.instance().isENABLE_LOG()) {
                Log.d(LOGTAG, "onWebSocketOpen");
            }
            // A successful open resets the retry budget and calls dealWithRecordUpload, which now
            // finds the connection open and queues the upload start.
            mCurrentRetryTimes = 0;
            mIsRetryConnect = true;

            JobHandler.instance().dealWithRecordUpload();
        }

        @Override
        public void onClose(int code, String reason) {
            super.onClose(code, reason);
            if (TrackConfig.instance().isENABLE_LOG()) {
                Log.d(LOGTAG, "onWebSocketClose; mIsRetryConnect=" + mIsRetryConnect + ";mCurrentRetryTimes=" + mCurrentRetryTimes);
            }

            // Counts 0 through 39 each schedule a retry 30 s later and add one. Once the count is
            // 40, the next close stops retrying and disables the connector; the count and flag
            // stay that way until an onOpen.
            if (mCurrentRetryTimes >= CONNECT_RETRY_TIMES)
                mIsRetryConnect = false;

            if (mIsRetryConnect) {
                Message message = handler.obtainMessage(MESSAGE_CONNECT_TO_EDITOR);
                handler.sendMessageDelayed(message, RETRY_TIME_INTERVAL);
                mCurrentRetryTimes = mCurrentRetryTimes + 1;
            } else {
                disableConnector();
            }
        }

        @Override
        public void onTextMessage(String payload) {
            super.onTextMessage(payload);
            try {
                JSONObject response = new JSONObject(payload);
                // The reply's "code" is compared as a string, and optString turns a numeric 200
                // into "200". A payload that is not JSON reports no result, which leaves the 10 s
                // timeout to end the upload.
                boolean sendSuccess = TextUtils.equals("200", response.optString("code"));
                if(sendSuccess){
                    JobHandler.instance().dealWithRecordUploadResult(true);
                }else{
                    JobHandler.instance().dealWithRecordUploadResult(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
