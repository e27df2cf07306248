/*
 * Runs as an Android service that gets device positions from the Baidu LocationClient and
 * publishes each result to in-process receivers through LocalBroadcastManager. Positions come
 * either from a repeating scan at a caller-given interval or from single fixes. Start intents
 * choose what happens: an interval/isLoop request starts or reconfigures the client, an isClose
 * request stops everything, and alarm intents carrying actionCallCpu drive single fixes. A screen
 * receiver switches modes: when the screen turns off during a loop, the service drops to
 * alarm-scheduled single fixes every intervalSeconds, and when the screen turns on the loop is
 * restored. Accepted fixes also store the coordinates and a shortened province-city-district
 * address in SaveDataGlobal, using the alias tables to shorten the names.
 */
package com.bradeno.sdk.lbs.map.serivce;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.sdk.lbs.map.alarm.AlarmScheduler;
import com.bradeno.statistic.StatisticsApi;

import java.util.HashMap;
import java.util.Map;

public class LocationService extends Service {

    /**
     * Event key timed by StatisticsApi: trackStart runs whenever a fix is requested, from
     * startLocationLoop or the alarm branch, and trackEnd runs on every listener callback.
     */
    private static final String statisticsEventId = "baidu_location";//统计id
    /**
     * Action of the local broadcast sent for an accepted fix; receivers read the BDLocation from
     * extraLocationDataBd and the type code from extraLocationType.
     */
    public static final String actionLocation = "com.bradeno.map.service.location";
    /**
     * Action sent instead when the callback has no location, a type code that is not accepted, or
     * a coordinate that is not positive; the same two extras are attached, with a null location
     * and type -1 when none came.
     */
    public static final String actionLocationException = "com.bradeno.map.service.location.exception";
    public static final String extraLocationData = "locationData";
    public static final String extraLocationDataBd = "locationData_bd";
    public static final String extraLocationType = "locationType";

    private boolean isMonitoring;
    /**
     * Set when the screen turns off during a loop and the service switches to alarm-driven single
     * fixes. The screen-on handler checks it to restore the loop; only an isClose request and
     * onDestroy clear it.
     */
    private boolean isOneShotPending;//(后台单次定位)
    /**
     * Seconds between fixes, used for the scan span, the alarm delay and keepAwake. Only
     * setScanInterval changes it, and only with values above 10, so it is either the default 60 or
     * greater than 10.
     */
    private int intervalSeconds = 60;//每次定位时间
    /**
     * When false, the listener stops the client after every callback, so a client started from an
     * alarm delivers one fix. setScanInterval sets it; requestOneShotLocation, isClose and
     * onDestroy clear it.
     */
    private boolean isLooping;// 定义是否为循环定位

    /**
     * Action of the intents the alarm delivers back to this service. scheduleAlarm and the isClose
     * branch build their PendingIntent from the same component, action and request code 0, so the
     * cancel matches the scheduled one.
     */
    private static final String actionCallCpu = "com.basic.api.MqttService.action_call_cpu";//定位请求action

    private LocationClient locationClient;// 定位客户端
    private LocationClientOption locationOption;//定位客户端参数配置
    private LocationReceiveListener locationListener;//定位监听实现类

    private AlarmScheduler alarmScheduler = new AlarmScheduler();//锁屏唤醒时钟

    /**
     * Inner, non-static receiver, so it can read and change the service's mode flags; onCreate
     * registers it and onDestroy unregisters it.
     */
    LocationService.ScreenStateReceiver screenReceiver = new LocationService.ScreenStateReceiver();//监听锁屏action

    /**
     * Province names looked up in saveLocationAddress: a hit replaces the name, and a miss falls
     * back to stripping 省 and 市. The double-brace initializers fill these static maps once, at
     * class load.
     */
    private static Map<String, String> provinceAliases = new HashMap<String, String>() {
        {
            put("新疆维吾尔自治区", "新疆");
            put("西藏自治区", "西藏");
            put("内蒙古自治区", "内蒙古");
            put("宁夏回族自治区", "宁夏");
            put("广西壮族自治区", "广西");
        }
    };

    /**
     * Exact-match lookup from the district name the client reports to the short form that is
     * stored; a name not in the table is stored unchanged. Keys that map to themselves also come
     * out unchanged.
     */
    private static Map<String, String> districtAliases = new HashMap<String, String>() {
        {
            put("玉树县", "玉树市");
            put("富阳市", "富阳区");
            put("白沙黎族自治县", "白沙县");
            put("恭城瑶族自治县", "恭城县");
            put("龙胜各族自治县", "龙胜县");
            put("河南蒙古族自治县", "河南县");
            put("琼中黎族苗族自治县", "琼中县");
            put("保亭黎族苗族自治县", "保亭县");
            put("昌江黎族自治县", "昌江县");
            put("金秀瑶族自治县", "金秀县");
            put("陵水黎族自治县", "陵水县");
            put("乐东黎族自治县", "乐东县");
            put("管城回族区", "管城区");
            put("石林彝族自治县", "石林县");
            put("寻甸回族彝族自治县", "寻甸县");
            put("禄劝彝族苗族自治县", "禄劝县");
            put("巴里坤哈萨克自治县", "巴里坤县");
            put("木垒哈萨克自治县", "木垒县");
            put("科尔沁右翼中旗", "科右中旗");
            put("科尔沁右翼前旗", "科右前旗");
            put("沧源佤族自治县", "沧源县");
            put("耿马傣族佤族自治县", "耿马县");
            put("双江拉祜族佤族布朗族傣族自治县", "双江县");
            put("察布查尔锡伯自治县", "察布查尔县");
            put("东乡族自治县", "东乡族县");
            put("积石山保安族东乡族撒拉族自治县", "积石山县");
            put("松桃苗族自治县", "松桃县");
            put("沿河土家族自治县", "沿河县");
            put("玉屏侗族自治县", "玉屏县");
            put("印江土家族苗族自治县", "印江县");
            put("关岭布依族苗族自治县", "关岭县");
            put("镇宁布依族苗族自治县", "镇宁县");
            put("紫云苗族布依族自治县", "紫云县");
            put("江华瑶族自治县", "江华县");
            put("北川羌族自治县", "北川县");
            put("达尔罕茂明安联合旗", "达茂旗");
            put("白云鄂博矿区", "白云矿区");
            put("罗城仫佬族自治县", "罗城县");
            put("巴马瑶族自治县", "巴马县");
            put("环江毛南族自治县", "环江县");
            put("大化瑶族自治县", "大化县");
            put("都安瑶族自治县", "都安县");
            put("三江侗族自治县", "三江县");
            put("融水苗族自治县", "融水县");
            put("杜尔伯特蒙古族自治县", "杜尔伯特县");
            put("乌拉特前旗", "乌拉特前旗");
            put("乌拉特后旗", "乌拉特后旗");
            put("乌拉特中旗", "乌拉特中旗");
            put("城步苗族自治县", "城步县");
            put("连山壮族瑶族自治县", "连山县");
            put("连南瑶族自治县", "连南县");
            put("莫力达瓦达斡尔族自治旗", "莫力达瓦旗");
            put("鄂伦春自治旗", "鄂伦春旗");
            put("鄂温克族自治旗", "鄂温克旗");
            put("新巴尔虎左旗", "新左旗");
            put("新巴尔虎右旗", "新右旗");
            put("维西傈僳族自治县", "维西县");
            put("科尔沁左翼后旗", "科左后旗");
            put("科尔沁左翼中旗", "科左中旗");
            put("兰坪白族普米族自治县", "兰坪县");
            put("贡山独龙族怒族自治县", "贡山县");
            put("三都水族自治县", "三都县");
            put("宁洱哈尼族彝族自治县", "宁洱县");
            put("景东彝族自治县", "景东县");
            put("墨江哈尼族自治县", "墨江县");
            put("镇沅彝族哈尼族拉祜族自治县", "镇沅县");
            put("景谷傣族彝族自治县", "景谷县");
            put("孟连傣族拉祜族佤族自治县", "孟连县");
            put("江城哈尼族彝族自治县", "江城县");
            put("西盟佤族自治县", "西盟县");
            put("澜沧拉祜族自治县", "澜沧县");
            put("阜新蒙古族自治县", "阜新县");
            put("隆林各族自治县", "隆林县");
            put("大厂回族自治县", "大厂县");
            put("塔什库尔干塔吉克自治县", "塔县");
            put("伊通满族自治县", "伊通县");
            put("峨山彝族自治县", "峨山县");
            put("新平彝族傣族自治县", "新平县");
            put("元江哈尼族彝族傣族自治县", "元江县");
            put("乳源瑶族自治县", "乳源县");
            put("梅里斯达斡尔族区", "梅里斯区");
            put("新宾满族自治县", "新宾县");
            put("清原满族自治县", "清原县");
            put("务川仡佬族苗族自治县", "务川县");
            put("道真仡佬族苗族自治县", "道真县");
            put("本溪满族自治县", "本溪县");
            put("桓仁满族自治县", "桓仁县");
            put("喀喇沁左翼蒙古族自治县", "喀喇沁左翼");
            put("围场满族蒙古族自治县", "围场县");
            put("鹰手营子矿区", "鹰手营子矿");
            put("丰宁满族自治县", "丰宁县");
            put("宽城满族自治县", "宽城县");
            put("顺河回族区", "顺河区");
            put("孟村回族自治县", "孟村县");
            put("西乌珠穆沁旗", "西乌旗");
            put("东乌珠穆沁旗", "东乌旗");
            put("前郭尔罗斯蒙古族自治县", "前郭县");
            put("富川瑶族自治县", "富川县");
            put("长白朝鲜族自治县", "长白县");
            put("大通回族土族自治县", "大通县");
            put("景宁畲族自治县", "景宁县");
            put("阿克塞哈萨克族自治县", "阿克塞县");
            put("肃北蒙古族自治县", "肃北县");
            put("廛河回族区", "瀍河回族区");
            put("张家川回族自治县", "张家川县");
            put("五峰土家族自治县", "五峰县");
            put("长阳土家族自治县", "长阳县");
            put("和布克赛尔蒙古自治县", "和布克赛尔");
            put("马边彝族自治县", "马边县");
            put("峨边彝族自治县", "峨边县");
            put("化隆回族自治县", "化隆县");
            put("民和回族土族自治县", "民和县");
            put("互助土族自治县", "互助县");
            put("循化撒拉族自治县", "循化县");
            put("天祝藏族自治县", "天祝县");
            put("察哈尔右翼中旗", "察右中旗");
            put("察哈尔右翼后旗", "察右后旗");
            put("察哈尔右翼前旗", "察右前旗");
            put("肃南裕固族自治县", "肃南县");
            put("宁蒗彝族自治县", "宁蒗县");
            put("玉龙纳西族自治县", "玉龙县");
            put("焉耆回族自治县", "焉耆县");
            put("青龙满族自治县", "青龙县");
            put("木里藏族自治县", "木里县");
            put("屏边苗族自治县", "屏边县");
            put("金平苗族瑶族傣族自治县", "金平县");
            put("河口瑶族自治县", "河口县");
            put("彭水苗族土家族自治县", "彭水县");
            put("石柱土家族自治县", "石柱县");
            put("秀山土家族苗族自治县", "秀山县");
            put("酉阳土家族苗族自治县", "酉阳县");
            put("通道侗族自治县", "通道县");
            put("麻阳苗族自治县", "麻阳县");
            put("新晃侗族自治县", "新晃县");
            put("芷江侗族自治县", "芷江县");
            put("靖州苗族侗族自治县", "靖州县");
            put("宽甸满族自治县", "宽甸县");
            put("岫岩满族自治县", "岫岩县");
            put("门源回族自治县", "门源县");
            put("威宁彝族回族苗族自治县", "威宁县");
            put("漾濞彝族自治县", "漾濞县");
            put("南涧彝族自治县", "南涧县");
            put("巍山彝族回族自治县", "巍山县");
            put("大兴安岭地区", "大兴安岭");
            put("白沙黎族自治县", "白沙县");
            put("琼中黎族苗族自治县", "琼中县");
            put("保亭黎族苗族自治县", "保亭县");
            put("昌江黎族自治县", "昌江县");
            put("陵水黎族自治县", "陵水县");
            put("乐东黎族自治县", "乐东县");
        }
    };

    /**
     * City names mapped to short forms, e.g. 延边朝鲜族自治州 becomes 延边州; cities not listed are kept as
     * reported.
     */
    private static Map<String, String> cityAliases = new HashMap<String, String>() {
        {
            put("延边朝鲜族自治州", "延边州");
            put("恩施土家族苗族自治州", "恩施州");
            put("湘西土家族苗族自治州", "湘西州");
            put("阿坝藏族羌族自治州", "阿坝州");
            put("凉山彝族自治州", "凉山州");
            put("甘孜藏族自治州", "甘孜州");
            put("黔东南苗族侗族自治州", "黔东南州");
            put("黔南布依族苗族自治州", "黔南州");
            put("黔西南布依族苗族自治州", "黔西南州");
            put("西双版纳傣族自治州", "西双版纳州");
            put("文山壮族苗族自治州", "文山州");
            put("红河哈尼族彝族自治州", "红河州");
            put("德宏傣族景颇族自治州", "德宏州");
            put("怒江傈僳族自治州", "怒江州");
            put("迪庆藏族自治州", "迪庆州");
            put("大理白族自治州", "大理州");
            put("楚雄彝族自治州", "楚雄州");
            put("甘南藏族自治州", "甘南州");
            put("临夏回族自治州", "临夏州");
            put("海北藏族自治州", "海北州");
            put("黄南藏族自治州", "黄南州");
            put("海南藏族自治州", "海南州");
            put("果洛藏族自治州", "果洛州");
            put("玉树藏族自治州", "玉树州");
            put("海西蒙古族藏族自治州", "海西州");
            put("昌吉回族自治州", "昌吉州");
            put("巴音郭楞蒙古自治州", "巴音郭楞州");
            put("克孜勒苏柯尔克孜自治州", "克孜勒苏州");
            put("博尔塔拉蒙古自治州", "博尔州");
            put("伊犁哈萨克自治州", "伊犁州");
        }
    };

    /**
     * 供应端定位接收监听类
     *
     */
    private class LocationReceiveListener implements BDLocationListener {

        /**
         * Runs once per fix the client delivers. First it ends the timing, then it stops the
         * client if not looping, so that one request yields one callback. Finally it sends exactly
         * one of the two broadcasts.
         */
        @Override
        public void onReceiveLocation(BDLocation info) {
            StatisticsApi.trackEnd(statisticsEventId);
            if (!isLooping) {
                locationClient.stop();
            }

            // Stays -1 in the exception broadcast when the callback brings no location.
            int typeCode = -1;
            if (info != null) {
                // 定位类型
                typeCode = info.getLocType();
                LogUtil.e("14500", "type:" + typeCode + " ----info: " + info.getTime() + "\n" + info.getLongitude());

                // 比对是否为指定的定位种类
                if ((typeCode == 61 || typeCode == 161 || typeCode == 66) &&
                        info.getLatitude() > 0 &&
                        info.getLongitude() > 0 && info.getLatitude() != Double.MIN_VALUE && info.getLongitude() != Double.MIN_VALUE) {
                    // Reached only for type code 61, 161 or 66 with both coordinates strictly
                    // positive; a fix at latitude 0, or any southern or western coordinate, falls
                    // through to the exception broadcast. Double.MIN_VALUE is the smallest
                    // positive double, so the extra checks exclude it even though it passes > 0.
                    info.getTime();
                    // 保存最后的定位结果
                    saveLocationAddress(info);
                    // Coordinates are stored as "lat-lng", e.g. "30.25-120.16", under two keys
                    // with the same value.
                    SaveDataGlobal.putString("latLng", info.getLatitude() + "-" + info.getLongitude());
                    SaveDataGlobal.putString("baidu_latlng", info.getLatitude() + "-" + info.getLongitude());
                    // 发送广播给各有需要的界面进行更新
                    Intent intent = new Intent(actionLocation);
                    intent.putExtra(extraLocationDataBd, info);
                    intent.putExtra(extraLocationType, typeCode);
                    // Sent synchronously, so matching receivers have already run when the return
                    // below ends the callback.
                    sendLocalBroadcast(intent);
                    return;
                }

            }

            // 如果进行到此处，表示定位有可能失败
            Intent intent = new Intent(actionLocationException);
            // Receivers get the raw BDLocation, which is null when the callback had none.
            intent.putExtra(extraLocationDataBd, info);
            intent.putExtra(extraLocationType, typeCode);
            sendLocalBroadcast(intent);
        }
    }

    /**
     * Builds the client before registering the screen receiver, because the receiver's handlers
     * call into locationClient.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化定位客户端
        initLocationClient();

        //监听锁屏
        IntentFilter filter = new IntentFilter();
        // Screen on/off broadcasts reach only receivers registered in code, so the filter is
        // registered here at runtime.
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    /**
     * 初始化定位客户端
     */
    private void initLocationClient() {
        // The options set battery-saving mode, bd09ll coordinates and address lookup; address
        // lookup supplies the province, city, district and street read in saveLocationAddress. No
        // scan span is set here, so until setScanInterval runs the client keeps its default span.
        this.locationClient = new LocationClient(this.getApplicationContext());
        this.locationOption = new LocationClientOption();
        // 参数值参见LocationMode的注释，此处设定为节能模式
        this.locationOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        this.locationOption.setCoorType("bd09ll");
        this.locationOption.setIsNeedAddress(true);
        locationClient.setLocOption(this.locationOption);

        // 定位监听实现类
        this.locationListener = new LocationReceiveListener();

        // 注册监听
        locationClient.registerLocationListener(this.locationListener);
    }

    /**
     * 改变定位时间
     *
     * @param interval
     */
    private void setScanInterval(int interval) {
        intervalSeconds = interval;

        // Marks looping, so the listener keeps the client running between fixes.
        isLooping = true;
        // Converts seconds to the millisecond span, e.g. 45 becomes 45000, and re-applies the
        // options so the client picks up the new span.
        this.locationOption.setScanSpan(interval * 1000);
        this.locationClient.setLocOption(this.locationOption);
    }

    /**
     * sendBroadcastSync runs the matching receivers registered with LocalBroadcastManager in this
     * process before it returns; system-wide receivers never see these intents.
     */
    private void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.sendBroadcastSync(intent);
    }

    @Override
    public void onDestroy() {
        // Tears down in reverse order of setup: screen receiver, lock-screen wake, mode flags,
        // then the client. The client is unregistered and stopped only while it is running.
        super.onDestroy();
        // 注销锁屏监听
        unregisterReceiver(screenReceiver);
        //结束锁屏唤醒
        alarmScheduler.setLockScreenWake(this, false);
        isOneShotPending = false;
        isLooping = false;
        if (this.locationClient != null && this.locationClient.isStarted()) {
            this.locationClient.unRegisterLocationListener(this.locationListener);
            this.locationClient.stop();
        }
    }

    /**
     * super.onStartCommand calls this deprecated hook; the empty body keeps that call from doing
     * anything.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
    }

    /**
     * Checks the alarm action first, then the isClose flag, and otherwise treats the intent as a
     * start request; a null intent does nothing. START_NOT_STICKY means that if the system kills
     * the service, it is not recreated to wait for a new intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            if (actionCallCpu.equals(intent.getAction())) {//如果是锁屏请求动作
                LogUtil.e("----alarm--------");
                // Each alarm schedules the next one before requesting a fix, so single fixes
                // repeat every intervalSeconds without a running scan.
                alarmScheduler.keepAwake(this, intervalSeconds);//注册锁屏唤醒
                scheduleAlarm();//请求下次定位信息
                if (!this.locationClient.isStarted()) {
                    // A span of 0 clears the looping span set by setScanInterval, so a client
                    // started from an alarm is not left on the old repeat. When isLooping is
                    // false, as after screen-off, the listener then stops it after the fix.
                    this.locationOption.setScanSpan(0);
                    this.locationClient.setLocOption(this.locationOption);
                    this.locationClient.start();
                } else {
                    this.locationClient.requestLocation();
                }
                StatisticsApi.trackStart(statisticsEventId);

            } else if (intent.getBooleanExtra("isClose", false)) {
                // Stops both modes: looping off, and no restore on screen-on. The cancel below
                // matches the PendingIntent built in scheduleAlarm because component, action and
                // request code 0 are the same; extras take no part in that match.
                isLooping = false;
                isOneShotPending = false;
                // Ends the alarm-driven fixes a screen-off started, and the alarm already set.
                alarmScheduler.setLockScreenWake(this, false);
                ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getService(this, 0, new Intent(this, LocationService.class).setAction(actionCallCpu), 0));
                if (this.locationClient.isStarted()) {
                    this.locationClient.stop();
                }
            } else {
                // Missing extras give interval 0 and isLoop false; startLocationLoop then only
                // starts the client or asks for a fix, leaving the span and isLooping as they
                // were.
                int interval = intent.getIntExtra("interval", 0);// 获得传入的参数(秒)
                boolean isLoop = intent.getBooleanExtra("isLoop", false);// 是否为循环定位
                startLocationLoop(isLoop, interval);
            }
        }


        return Service.START_NOT_STICKY;
    }


    /**
     * Started-only service; binding returns no interface.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * 保存定位地址
     *
     * @param bdLocation
     */
    private void saveLocationAddress(BDLocation bdLocation) {
        // Builds "province-city-district", shortening each part by its alias table. For example,
        // 广西壮族自治区, 桂林市 and 恭城瑶族自治县 give 广西-桂林市-恭城县. With the province missing, the string starts
        // with a dash, as in -杭州市-富阳区.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bdLocation.getProvince())) {
            String province = bdLocation.getProvince();
            String letProvince = provinceAliases.get(province);
            // Provinces not in the table lose every 省 and 市 character, so 北京市 becomes 北京 and 浙江省
            // becomes 浙江.
            sb.append(TextUtils.isEmpty(letProvince) ? province.replace("省", "").replace("市", "") : letProvince);
        }
        if (!TextUtils.isEmpty(bdLocation.getCity())) {
            String city = bdLocation.getCity();
            String letCity = cityAliases.get(city);
            city = TextUtils.isEmpty(letCity) ? city : letCity;
            sb.append("-").append(city);
        }
        if (!TextUtils.isEmpty(bdLocation.getDistrict())) {
            String district = bdLocation.getDistrict();
            String letDistrict = districtAliases.get(district);
            district = TextUtils.isEmpty(letDistrict) ? district : letDistrict;
            sb.append("-").append(district);
        }


        if (!TextUtils.isEmpty(bdLocation.getStreet())) {
            // Written whenever a street is present, even if nothing was appended above, in which
            // case the stored value is "-" followed by the street.
            SaveDataGlobal.putString("gpsLocationAddressStreet", sb.toString() + "-" + bdLocation.getStreet());
        }
        // TextUtils.isEmpty takes the StringBuilder as a CharSequence, so the address is stored
        // only when at least one part was appended.
        if (!TextUtils.isEmpty(sb)) {
            SaveDataGlobal.putString("gpsLocationAddress", sb.toString());
        }

        // 定位城市加区域
        if (!TextUtils.isEmpty(bdLocation.getCity()) && !TextUtils.isEmpty(bdLocation.getDistrict())) {
            // Stores the raw city and district, not the aliased forms, and only when both are
            // present.
            SaveDataGlobal.putString(
                    "GPS_LOCATION_ADDRESS_CITY_REGION",
                    bdLocation.getCity() + "-" + bdLocation.getDistrict());
        }
    }

    /**
     * Called when the screen goes off during a loop. It asks the client for a fix, then clears
     * isLooping so the listener stops the client after that fix. It sets isOneShotPending so
     * screen-on restores the loop, and the alarm set here carries on with single fixes.
     */
    private void requestOneShotLocation() {
        this.locationClient.requestLocation();
        isLooping = false;
        isOneShotPending = true;

        // 请求下次定位链接任务
        scheduleAlarm();
    }

    // 单次延迟任务
    private void scheduleAlarm() {
        // Addresses the alarm back to this service with actionCallCpu, so onStartCommand takes the
        // alarm branch. The delay is intervalSeconds in milliseconds, 60000 by default. Flags 0
        // and request code 0 make PendingIntent.getService reuse a matching existing PendingIntent
        // instead of creating a second one.
        Intent alarmIntent = new Intent(this, LocationService.class);
        alarmIntent.setAction(actionCallCpu);
        PendingIntent morningIntent = PendingIntent.getService(
                this,
                0,
                alarmIntent,
                0);
        // 注册下一个延迟任务
        alarmScheduler.setAlarm(this, morningIntent, intervalSeconds * 1000);

    }

    /**
     * Serves start requests and screen-on restores. Only isLoop with an interval above 10 seconds
     * turns looping on, e.g. (true, 30) sets a 30000 ms span, while (true, 10) or (false, 60)
     * changes neither span nor isLooping. A stopped client is started, and a running one is asked
     * for an immediate fix.
     */
    private void startLocationLoop(boolean isLoop, int interval) {
        StatisticsApi.trackStart(statisticsEventId);
        // Lock-screen wake is switched off on every start request; only the screen-off path
        // switches it on.
        alarmScheduler.setLockScreenWake(this, false);
        if (isLoop && interval > 10) {
            setScanInterval(interval);
        }
        if (!this.locationClient.isStarted()) {
            this.locationClient.start();
        } else {
            this.locationClient.requestLocation();
        }
    }


    /**
     * On screen off, a running loop is replaced by alarm-driven single fixes with lock-screen wake
     * on. On screen on, a pending switch is undone by restarting the loop at intervalSeconds,
     * which is always above 10, so looping resumes.
     */
    class ScreenStateReceiver extends BroadcastReceiver {
        /**
         * Same values as Intent.ACTION_SCREEN_ON and Intent.ACTION_SCREEN_OFF, which the filter in
         * onCreate registers.
         */
        String screenOnAction = "android.intent.action.SCREEN_ON";
        String screenOffAction = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (screenOnAction.equals(intent.getAction())) {
                if (isOneShotPending) {
                    startLocationLoop(true, intervalSeconds);
                }
            } else if (screenOffAction.equals(intent.getAction())) {
                if (isLooping) {
                    // Done only while looping, so a screen-off during a single request, or after
                    // isClose, changes nothing.
                    alarmScheduler.setLockScreenWake(getApplication(), true);
                    requestOneShotLocation();
                }
            }
        }
    }

}
