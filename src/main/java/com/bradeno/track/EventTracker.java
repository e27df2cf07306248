/*
 * Builds JSON tracking records on Android and hands them on for storage or upload. A single lazily
 * created instance caches device, OS and app fields in deviceInfo when it is constructed. It
 * refreshes the network fields when EventManager reports a network change, and takes the channel
 * when setConfig is called. saveTrackRecord combines the cached fields with the live geo, party id
 * and fingerprint from the config into one nested object, stores it through TrackDataUtils and
 * then asks JobHandler to upload. recordEvent builds a smaller record that JobHandler receives
 * directly under a UUID.
 */
package com.bradeno.track;

import android.os.Build;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;

import com.bradeno.track.config.AppProp;
import com.bradeno.track.config.IConfig;
import com.bradeno.track.config.TrackConfig;
import com.bradeno.track.entity.EventProperty;
import com.bradeno.track.util.TrackDataUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

class EventTracker implements INetworkChange {

  private static final String LOGTAG = "track.EventTracker";

  /**
   * Extra key/value pairs written under "properties" in every saveTrackRecord output. The map
   * starts with "tracetype", setEventExtraProps merges into it, and no shown code removes entries.
   */
  private Map<String, String> extraProps = new HashMap<String,String>();
  /**
   * Cache keyed by the KEY_* names and read by both record builders. A null or "" value here is
   * left out of saveTrackRecord's output, but recordEvent writes it as it is.
   */
  private Map<String, String> deviceInfo = new HashMap<String,String>();
  /**
   * Null until setConfig is called. While it is null, every AppProp getter and getGeo return null,
   * so geo, user id and fingerprint drop out of records.
   */
  private IConfig config = null;
  /**
   * Runs once, on the first instance() call. It reads EventManager's configuration and registers
   * this object for network-change callbacks.
   */
  private EventTracker() {

    extraProps.put("tracetype", TrackConfig.instance().getDefaultTraceType());
    Map<String,String> map = EventManager.instance().getConfiguration();
    deviceInfo.put(KEY_OS_OS, "Android");
    deviceInfo.put(KEY_OS_OSV, String.valueOf(Build.VERSION.RELEASE));
    deviceInfo.put(KEY_OS_TYPE, map.get("type"));
    deviceInfo.put(KEY_OS_IP, map.get("ip"));
    deviceInfo.put(KEY_APP_APPV, map.get("app_v"));
    // Filled in by setConfig; until then the empty channel is omitted from records.
    deviceInfo.put(KEY_APP_CHANNEL, "");
    deviceInfo.put(KEY_APP_APPTYPE, "app");
    // config is still null during construction, so this stores null; saveTrackRecord reads the
    // party id from the config again on every call.
    deviceInfo.put(KEY_USER_ID, getPartyId());
    deviceInfo.put(KEY_DEVICE_PHONETYPE, "phone");
    deviceInfo.put(KEY_DEVICE_DEVICEID, String.valueOf(Build.MODEL));
    deviceInfo.put(KEY_DEVICE_MAC, map.get("mac"));
    deviceInfo.put(KEY_DEVICE_IMEI, map.get("imei"));
    deviceInfo.put(KEY_DEVICE_UUID, map.get("uuid"));

    EventManager.instance().addOnNetWorkChangeListener(this);
  }

  @Override
  public void onNetWorkChanged() {
    Map<String,String> map = EventManager.instance().getConfiguration();
    deviceInfo.put(KEY_DEVICE_MAC, getDevMac());
    deviceInfo.put(KEY_OS_TYPE, map.get("type"));
    deviceInfo.put(KEY_OS_IP, getDevIp());
  }

  /**
   * Expects a non-null config, because getChannel is called on it at once. The new ip and mac
   * values are only picked up at the next network change.
   */
  public void setConfig(IConfig config)
  {
    this.config = config;
    deviceInfo.put(KEY_APP_CHANNEL,config.getChannel());
  }

  /**
   * Expects "lat-lng" from the config. For example "31.2-121.5" splits into 31.2 and 121.5 and
   * returns "31.2,121.5". A value with no dash, or whose first dash is at index 0, gives null.
   * "31.2-" splits into one part, so parsing "" throws and the catch leaves null.
   */
  private String getGeo(){
  String formatGeo = null;
    if(config != null) {
      try {
        String geo = config.getLatLng();
        if (geo !=null && geo.indexOf("-") > 0) {
          String[] latlng = geo.split("-");
          Double lat = Double.parseDouble(latlng[0]);
          Double lng = Double.parseDouble(latlng.length > 1 ? latlng[1] : "");
          formatGeo =String.format("%s,%s",lat , lng);;
        }
      } catch (
          NumberFormatException e)

      {
        e.printStackTrace();
      }
    }
    return formatGeo;
  }

  /**
   * This and the three getters below follow one pattern: read one AppProp field from the current
   * config. Each returns null when the config or AppProp is missing or when the getter throws.
   */
  private String getPartyId(){
    String partyId = null;
    if(config != null ) {
      AppProp prop = config.getAppProp();
      if(prop != null ) {
        try {
          partyId = prop.getPartyId();
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    }
    return partyId;
  }

  private String getClientDfp(){
    String clientDfp = null;
    if(config != null ) {
      AppProp prop = config.getAppProp();
      if(prop != null ) {
        try {
          clientDfp = prop.getClientDfp();
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    }
    return clientDfp;
  }

  private String getDevIp(){
    String devIp = null;
    if(config != null ) {
      AppProp prop = config.getAppProp();
      if(prop != null ) {
        try {
          devIp = prop.getDevIp();
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    }
    return devIp;
  }

  private String getDevMac(){
    String devMac = null;
    if(config != null ) {
      AppProp prop = config.getAppProp();
      if(prop != null ) {
        try {
          devMac = prop.getDevMac();
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    }
    return devMac;
  }

  /**
   * Holder idiom: the JVM creates the instance when instance() first touches this class, and class
   * initialisation runs only once, even across threads.
   */
  private static class Instance {
    static EventTracker instance = new EventTracker();
  }

  public static EventTracker instance() {
    return Instance.instance;
  }

  /**
   * 定制埋点时的扩展属性
   */
  public void setEventExtraProps(Map<String, String> properties){
    // A null map is ignored. A duplicate key replaces the old value, including the default
    // "tracetype".
    if (properties != null) {
      extraProps.putAll(properties);
    }
  }

  /**
   * Writes one record shaped like
   * {"req_time":..,"geo":..,"os":{..},"app":{..},"user":{..},"device":{..},"event":{..},"properties":{..}}.
   * "geo" and "properties" appear only when non-empty, while the five groups from "os" to "event"
   * are always written, even when empty. On IOException nothing is stored or uploaded.
   */
  public void saveTrackRecord(String eventSign, EventProperty eventProperty) {

    StringWriter sw = new StringWriter();
    JsonWriter writer = new JsonWriter(sw);
    try {

      // Geo, party id and fingerprint are read live from the config; every other field comes from
      // the deviceInfo cache.
      String formatGeo = getGeo();
      String devIp = deviceInfo.get(KEY_OS_IP);
      String deviceNetType = deviceInfo.get(KEY_OS_TYPE);
      String deviceOs = deviceInfo.get(KEY_OS_OS);
      String deviceOsVersion = deviceInfo.get(KEY_OS_OSV);
      String appVersion = deviceInfo.get(KEY_APP_APPV);
      String appChannel = deviceInfo.get(KEY_APP_CHANNEL);
      String appType = deviceInfo.get(KEY_APP_APPTYPE);
      String partyId = getPartyId();
      String deviceDfp = getClientDfp();
      String deviceTypePhone = deviceInfo.get(KEY_DEVICE_PHONETYPE);
      String deviceId = deviceInfo.get(KEY_DEVICE_DEVICEID);
      String deviceMac = deviceInfo.get(KEY_DEVICE_MAC);
      String deviceImei = deviceInfo.get(KEY_DEVICE_IMEI);
      String deviceUuid = deviceInfo.get(KEY_DEVICE_UUID);

      writer.beginObject();
      writer.name(KEY_REQ_TIME).value(System.currentTimeMillis());
      if (!TextUtils.isEmpty(formatGeo)) {
        writer.name(KEY_GEO).value(formatGeo);
      }
      // The inner braces are only visual scoping. "app", "user", "device" and "event" are written
      // as siblings of "os" at the top level.
      writer.name(KEY_OS_OS);
      {
        writer.beginObject();
        {
          if(!TextUtils.isEmpty(devIp)){
            writer.name(KEY_OS_IP).value(devIp);
          }
          if(!TextUtils.isEmpty(deviceNetType)){
            writer.name(KEY_OS_TYPE).value(deviceNetType);
          }
          if(!TextUtils.isEmpty(deviceOs)){
            writer.name(KEY_OS_OS).value(deviceOs);
          }
          if(!TextUtils.isEmpty(deviceOsVersion)){
            writer.name(KEY_OS_OSV).value(deviceOsVersion);

          }
          writer.endObject();
        }
        writer.name("app");
        {
          writer.beginObject();
          {

            if(!TextUtils.isEmpty(appVersion)){
              writer.name(KEY_APP_APPV).value(appVersion);
            }
            if(!TextUtils.isEmpty(appChannel)){
              writer.name(KEY_APP_CHANNEL).value(appChannel);
            }
            if(!TextUtils.isEmpty(appType)){
              writer.name(KEY_APP_APPTYPE).value(appType);
            }
          }
          writer.endObject();
        }
        writer.name("user");
        {
          writer.beginObject();
          {

            if(!TextUtils.isEmpty(partyId)){
              writer.name(KEY_USER_ID).value(partyId);
            }

          }
          writer.endObject();
        }
        writer.name("device");
        {
          writer.beginObject();
          {

            if(!TextUtils.isEmpty(deviceDfp)){
              writer.name(KEY_DEVICE_CLIENTDFP).value(deviceDfp);
            }
            if(!TextUtils.isEmpty(deviceId)){
              writer.name(KEY_DEVICE_DEVICEID).value(deviceId);

            }
            if(!TextUtils.isEmpty(deviceImei)){
              writer.name(KEY_DEVICE_IMEI).value(deviceImei);

            }
            if(!TextUtils.isEmpty(deviceMac)){
              writer.name(KEY_DEVICE_MAC).value(deviceMac);

            }
            if(!TextUtils.isEmpty(deviceUuid)){
              writer.name(KEY_DEVICE_UUID).value(deviceUuid);

            }
            if(!TextUtils.isEmpty(deviceTypePhone)){
              writer.name(KEY_DEVICE_PHONETYPE).value(deviceTypePhone);
            }
          }
          writer.endObject();
        }
        writer.name("event");
        {
          writer.beginObject();
          {
            // event_sign is always written, and a null eventSign becomes a JSON null.
            writer.name(KEY_EVENT_EVENT_SIGN).value(eventSign);
            // "desc" appears only with a non-null eventProperty, and it may be an empty object.
            if(eventProperty != null ) {
              writer.name("desc");
              {
                writer.beginObject();
                {
                  if(!TextUtils.isEmpty(eventProperty.getTextProperty())){
                  writer.name(KEY_EVENT_TEXT).value(eventProperty.getTextProperty());
                  }
                  if(!TextUtils.isEmpty(eventProperty.getContentDescriptionProp())){

                    writer.name(KEY_EVENT_CONTENT).value(eventProperty.getContentDescriptionProp());
                  }
                }
                writer.endObject();
              }
            }

          }
          writer.endObject();
        }
        if( !extraProps.isEmpty() ) {
          writer.name(KEY_PROPERTIES);
          {
            writer.beginObject();
            Map.Entry<String, String> entry;
            // Iterates in HashMap order, so the key order inside "properties" is not fixed.
            Iterator<Map.Entry<String, String>> iterator = extraProps.entrySet().iterator();
            while (iterator.hasNext()) {
              entry = iterator.next();
              writer.name(entry.getKey()).value(entry.getValue());
            }
            writer.endObject();
          }
        }

      }
      writer.endObject();
      writer.flush();
      String record = sw.toString();
      // An upload is requested only after the record is stored; a failed insert is just logged.
      if (TrackDataUtils.insertRecord(record)) {
        JobHandler.instance().dealWithRecordUpload();
      } else{
        Log.d(LOGTAG,"保存数据库失败");
      }

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void uploadPreTrack(String event_key, String properties, UUID uuid) {
    // Null and empty properties both become "", so the record always carries a string.
    if(TextUtils.isEmpty(properties )){
      properties = "";
    }
    recordEvent(event_key,properties,uuid);
  }

  /**
   * Sends {"app_v":..,"os":..,"record":{"event_key":..,"properties":..,"name":""}} to JobHandler
   * under the given uuid. properties stays an escaped string rather than a nested object, and null
   * cached values are written as JSON nulls.
   */
  private void recordEvent(String eventKey, String properties, UUID uuid) {
    StringWriter sw = new StringWriter();
    JsonWriter writer = new JsonWriter(sw);

    try {
      writer.beginObject();
      writer.name(KEY_APP_APPV).value(deviceInfo.get(KEY_APP_APPV));
      writer.name(KEY_OS_OS).value(deviceInfo.get(KEY_OS_OS));
      writer.name("record");

      writer.beginObject();
      writer.name(KEY_EVENT_EVENT_KEY).value(eventKey);
      writer.name(KEY_EVENT_PROPERTIES).value(properties);
      writer.name(KEY_EVENT_EVENT_NAME).value("");

      writer.endObject();
      writer.endObject();
      writer.flush();
      JobHandler.instance().notifyEventRecord(uuid, sw.toString());
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Throwable e) {
      // any other failure while recording is ignored
    }
  }

  /**
   * JSON field names used by both record builders. One name can serve at different levels: "os"
   * names the group and also the OS name inside it.
   */
  public static final String KEY_REQ_TIME = "req_time";
  public static final String KEY_GEO = "geo";

  //os
  public static final String KEY_OS_OS = "os";
  public static final String KEY_OS_OSV = "os_v";
  public static final String KEY_OS_TYPE = "type";
  public static final String KEY_OS_IP = "ip";

  //app
  public static final String KEY_APP_APPV = "app_v";
  public static final String KEY_APP_CHANNEL = "chanel";
  public static final String KEY_APP_APPTYPE = "app_type";

  //user
  public static final String KEY_USER_ID = "id";
  /**
   * Names the top-level extra-props object in saveTrackRecord. KEY_EVENT_PROPERTIES has the same
   * text but is used inside recordEvent's "record".
   */
  public static final String KEY_PROPERTIES = "properties";

  //device
  public static final String KEY_DEVICE_CLIENTDFP = "dfp";
  public static final String KEY_DEVICE_PHONETYPE = "phone_type";
  public static final String KEY_DEVICE_DEVICEID = "dev_id";
  public static final String KEY_DEVICE_MAC = "mac";
  public static final String KEY_DEVICE_IMEI = "imei";
  public static final String KEY_DEVICE_UUID = "uuid";
  public static final String KEY_METRICS = "metrics";

  //event
  public static final String KEY_EVENT_EVENT_SIGN = "event_sign";
  private static final String KEY_EVENT_EVENT_KEY = "event_key";
  private static final String KEY_EVENT_EVENT_NAME = "name";
  private static final String KEY_EVENT_PROPERTIES = "properties";
  private static final String KEY_EVENT_TEXT = "text";
  private static final String KEY_EVENT_CONTENT = "content";
}
