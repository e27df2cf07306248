package com.sh.zsh.code.baidumap_sdk.listenner;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * The device's last location, filled by the location client that BaiduMapHelper starts. Until the
 * first fix, latitude and longitude are Double.MIN_VALUE and the address parts are null.
 */
public class MyLocationListenner extends BDAbstractLocationListener {

    private static MyLocationListenner instance;

    public double latitude = Double.MIN_VALUE;
    public double longitude = Double.MIN_VALUE;
    public String addr;
    public String province;
    public String city;
    public String district;
    /** The county (district) of the fix, as district. */
    public String county;
    public String street;

    public static synchronized MyLocationListenner newInstance() {
        if (instance == null) {
            instance = new MyLocationListenner();
        }
        return instance;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || location.getLocType() == BDLocation.TypeServerError
                || location.getLocType() == BDLocation.TypeNetWorkException
                || location.getLocType() == BDLocation.TypeCriteriaException) {
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        if (location.getProvince() != null || location.getCity() != null) {
            addr = location.getAddrStr();
            province = location.getProvince();
            city = location.getCity();
            district = location.getDistrict();
            county = location.getDistrict();
            street = location.getStreet();
        }
    }
}
