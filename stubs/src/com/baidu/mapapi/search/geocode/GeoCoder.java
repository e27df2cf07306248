package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * Stand-in for the Baidu search SDK's GeoCoder (not served; Baidu's search service can't be had).
 * A geocode looks the address, else the city, up in the place table that the server at the
 * setting server_base_url serves as geocoding/places.json ({"name":[lat,lng],...}); a reverse
 * geocode asks the platform's geocoder, as a phone without Baidu's service would. Answers on the
 * main thread: RESULT_NOT_FOUND when no answer is known, NETWORK_ERROR when there is no service.
 */
public class GeoCoder {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(final GeoCodeOption option) {
        new Thread(() -> {
            GeoCodeResult r = new GeoCodeResult();
            try {
                r.location = lookUp(option.address, option.city);
                if (r.location == null) {
                    r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
            } catch (Exception e) {
                r.error = SearchResult.ERRORNO.NETWORK_ERROR;
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onGetGeoCodeResult(r);
                }
            });
        }).start();
        return true;
    }

    /** The first of the names that the served place table holds, or null. */
    private static LatLng lookUp(String... names) throws Exception {
        Context cx = SDKInitializer.getContext();
        String base = cx.getString(cx.getResources().getIdentifier("server_base_url", "string", cx.getPackageName()));
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(base), "geocoding/places.json").openConnection();
        try {
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            JSONObject places = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            for (String name : names) {
                // A name matches only if it is, after trimming, exactly a key of the served table,
                // so here a geocode finds only the places listed there; Baidu's own service works
                // out free-form addresses.
                JSONArray at = places.optJSONArray(name.trim());
                if (at != null) {
                    return new LatLng(at.getDouble(0), at.getDouble(1));
                }
            }
            return null;
        } finally {
            c.disconnect();
        }
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        main.post(() -> {
            ReverseGeoCodeResult r = new ReverseGeoCodeResult();
            try {
                Address a = first(geocoder().getFromLocation(option.location.latitude, option.location.longitude, 1));
                if (a == null) {
                    r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    ReverseGeoCodeResult.AddressComponent d = new ReverseGeoCodeResult.AddressComponent();
                    d.province = a.getAdminArea();
                    d.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                    d.district = a.getSubLocality();
                    r.detail = d;
                    r.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0)
                            : join(d.province, d.city, d.district, a.getThoroughfare());
                }
            } catch (Exception e) {
                r.error = SearchResult.ERRORNO.NETWORK_ERROR;
            }
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }

    private static Geocoder geocoder() {
        return new Geocoder(SDKInitializer.getContext(), Locale.CHINA);
    }

    private static Address first(List<Address> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p);
            }
        }
        return sb.toString();
    }
}
