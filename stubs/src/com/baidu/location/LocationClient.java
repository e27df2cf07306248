package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's LocationClient (not served; Baidu's location service
 * can't be had). start() and requestLocation() report, on the main thread, the fix the platform
 * last knew (GPS, else network: what a test or the device's setting gives it), with its address
 * from the platform's geocoder when the option asks for one. Without a fix it reports nothing.
 */
public class LocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only one fix is reported per start(). The option's scan span is stored but never read, so
     * unlike the SDK, which locates again every span of 1000 ms or more, later fixes come only
     * from requestLocation().
     */
    public void start() {
        if (!started) {
            started = true;
            main.post(this::report);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a request was made, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        main.post(this::report);
        return 0;
    }

    private void report() {
        Location fix = lastFix();
        if (!started || fix == null) {
            return;
        }
        BDLocation loc = new BDLocation();
        // The platform's coordinates are passed on as they stand. The option's coordinate type is
        // never applied, whereas the SDK converts to the type asked for.
        loc.setLatitude(fix.getLatitude());
        loc.setLongitude(fix.getLongitude());
        loc.setRadius(fix.getAccuracy());
        loc.setDirection(fix.getBearing());
        loc.setSpeed(fix.getSpeed() * 3.6f);
        loc.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        loc.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fix.getTime())));
        if (option.needAddress) {
            try {
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    loc.setAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null, a.getAdminArea(),
                            a.getLocality() != null ? a.getLocality() : a.getSubAdminArea(), a.getSubLocality(), a.getThoroughfare());
                }
            } catch (Exception e) {
                // no geocoder: the fix comes without its address
            }
        }
        for (Object l : new ArrayList<>(listeners)) {
            if (l instanceof BDLocationListener) {
                ((BDLocationListener) l).onReceiveLocation(loc);
            } else {
                ((BDAbstractLocationListener) l).onReceiveLocation(loc);
            }
        }
    }

    private Location lastFix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        try {
            Location gps = option.openGps ? lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            return gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
