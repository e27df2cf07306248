package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu search SDK's GeoCoder (not served; Baidu's search service can't be had).
 * It asks the platform's geocoder, as a phone without Baidu's service would, and answers on the
 * main thread: RESULT_NOT_FOUND when the platform knows no answer, NETWORK_ERROR when it has no
 * geocoding service.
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
        main.post(() -> {
            GeoCodeResult r = new GeoCodeResult();
            try {
                Address a = first(geocoder().getFromLocationName(option.city + option.address, 1));
                if (a == null) {
                    r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    r.location = new LatLng(a.getLatitude(), a.getLongitude());
                }
            } catch (Exception e) {
                r.error = SearchResult.ERRORNO.NETWORK_ERROR;
            }
            if (listener != null) {
                listener.onGetGeoCodeResult(r);
            }
        });
        return true;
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
