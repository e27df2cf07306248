/*
 * Lets the user pick a place on a Baidu map and hands it back to the screen that launched it.
 * Start values come from the launching Intent and fall back to JINAN_LATLNG. After that the point
 * changes through map taps, typed searches that are geocoded, or getLatLng results. Each change
 * moves the single marker and, through reverse geocoding, rewrites the street label and the
 * province/city/district label. The shared latitude, longitude, province, city and district fields
 * hold the current choice; the title bar's confirm action packs them into a result Intent with
 * code 1003, and onDestroy releases the geocoders, the location client and the map view.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.view.CarView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.List;

public class MapViewActivity extends BaseActivity implements BaiduMap.OnMapClickListener, CarView {

    /**
     * Used for both text searches and reverse lookups; it is created at the end of onCreate with
     * listener attached, and every use checks it for null.
     */
    private GeoCoder geoCoder;

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.bmapView)
    MapView bmapView;

    @InjectView(R.id.addr)
    TextView addr;
    @InjectView(R.id.provincity)
    TextView provincity;
    @InjectView(R.id.iv_local)
    View iv_local;
    @InjectView(R.id.searchText)
    EditText searchText;
    @InjectView(R.id.searchBtn)
    TextView searchBtn;

    CarPresenter carPresenter;

    /**
     * The currently chosen point, set from the intent, map taps, search results and getLatLng, and
     * returned on confirm.
     */
    private double latitude;
    private double longitude;
    LatLng latn;
    private String province;//省
    private String city;//市
    private String district;//区县
    private String street;
    BaiduMap mBaiduMap;

    LocationClient mLocationClient;
    MyLocationListenner myLocationListener;

    /**
     * Second GeoCoder, created in initMap and destroyed in onDestroy; only this class's onMapClick
     * sends lookups to it.
     */
    private GeoCoder coder = null;

    /**
     * On a geocode result it centers the map on the found point, marks it and stores it, then
     * starts a reverse lookup so the labels are filled the same way as after a map tap. A failed
     * or empty result is ignored and the current point stays as it was.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            com.baidu.mapapi.model.LatLng location = result.getLocation();
            if (location == null) {
                return;
            }
            setUserMapCenter(location.latitude, location.longitude);
            setMarker(location.latitude, location.longitude, 0);
            latitude = location.latitude;
            longitude = location.longitude;
            // 解析城市
            if (geoCoder != null) {
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.getAddressDetail() != null) {

                String address = result.getAddress();
                address = TextUtils.isEmpty(address) ? "" : address;

                // Missing address parts become empty strings, so the contains checks below and the
                // confirm extras never see null.
                mAddressDetail = result.getAddressDetail();
                province = mAddressDetail.province == null ? "" : mAddressDetail.province;
                city = mAddressDetail.city == null ? "" : mAddressDetail.city;
                district = mAddressDetail.district == null ? "" : mAddressDetail.district;

                // Splits the full address into a street part and an area part by removing
                // province, city and district in turn. For example, province A, city B, district C
                // and address "ABCRoad 5" give addr "Road 5", and provincity gets "ABC", which is
                // the address with the street part removed.
                String addrtemp = address;
                if ((!TextUtils.isEmpty(province)) && address.contains(province)) {
                    addrtemp = address.replace(province, "");
                }

                if ((!TextUtils.isEmpty(city)) && addrtemp.contains(city)) {
                    addrtemp = addrtemp.replace(city, "");
                }

                if ((!TextUtils.isEmpty(district)) && addrtemp.contains(district)) {
                    addrtemp = addrtemp.replace(district, "");
                }

                if (addr != null) {
                    addr.setText(addrtemp);
                }
                if (provincity != null) {
                    provincity.setText(address.replace(addrtemp, ""));
                }
            }
        }
    };

    private ReverseGeoCodeResult.AddressComponent mAddressDetail;
    /**
     * Default point used when the intent brings no usable coordinates.
     */
    private final LatLng JINAN_LATLNG = new LatLng(36.6512, 117.12);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview);
        ButterKnife.inject(this);

        // Adds this activity to the app-wide activityList when that list exists.
        if (MyApplication.activityList != null) {
            MyApplication.activityList.add(this);
        }

        // Presenter bound to this activity as its CarView callback target.
        carPresenter = new CarPresenter(this);

        Intent intent = getIntent();
        // getStringExtra gives null when a key is absent, so these values can be null even with an
        // intent.
        String addrtemp = intent == null ? "" : intent.getStringExtra("addr");
        String provincetemp = intent == null ? "" : intent.getStringExtra("provinc");
        // getDoubleExtra uses the default only when the key is absent; longitude is read from the
        // key "logitude".
        latitude = intent == null ? JINAN_LATLNG.latitude : intent.getDoubleExtra("latitude", JINAN_LATLNG.latitude);
        longitude = intent == null ? JINAN_LATLNG.longitude : intent.getDoubleExtra("logitude", JINAN_LATLNG.longitude);
        // An explicit 0,0 with no "provinc" extra counts as no location and is replaced by the
        // default; if a province is present, 0,0 is kept.
        if (provincetemp == null && latitude == 0d && longitude == 0d) {
            latitude = JINAN_LATLNG.latitude;
            longitude = JINAN_LATLNG.longitude;
        }
        // These can be null when extras are missing; the confirm handler turns null into empty
        // strings.
        province = intent == null ? "" : intent.getStringExtra("province");
        city = intent == null ? "" : intent.getStringExtra("city");
        district = intent == null ? "" : intent.getStringExtra("district");

        // Created before initMap, because initMap registers the listener only when it is non-null.
        myLocationListener = MyLocationListenner.newInstance();

        initMap();
        // Shows the incoming address with the province prefix removed; for example, addr "P Road
        // 1" with provinc "P" shows " Road 1".
        if (addr != null && !TextUtils.isEmpty(addrtemp)) {
            if ((!TextUtils.isEmpty(provincetemp)) && addrtemp.contains(provincetemp)) {
                addr.setText(addrtemp.replace(provincetemp, ""));
            } else {
                addr.setText(addrtemp);
            }
        }
        if (provincity != null && !TextUtils.isEmpty(provincetemp)) {
            provincity.setText(provincetemp);
        }


        setUserMapCenter(latitude, longitude);
        setMarker(latitude, longitude, 0);

        if (mBaiduMap != null) {
            // A tap stores the point and moves the marker without recentering the map. The reverse
            // lookup then refreshes the labels and area fields through listener.
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (latLng == null) {
                        return;
                    }
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    setMarker(latitude, longitude, 0);
// 解析城市
                    if (geoCoder != null) {
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                        option.location(latLng);
                        geoCoder.reverseGeoCode(option);
                    }
                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {

                }
            });
        }

        if (bar != null) {
            // The confirm action returns the current choice. It reuses the launching Intent when
            // there is one, so that Intent's original extras are sent back along with the new
            // ones.
            bar.setMoreTextContextAction("确定", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = getIntent();
                    if (intent == null) {
                        intent = new Intent();
                    }
                    if (addr != null) {
                        intent.putExtra("addr", addr.getText().toString());
                    } else {
                        intent.putExtra("addr", "");
                    }
                    if (provincity != null) {
                        intent.putExtra("provin", provincity.getText().toString());
                    } else {
                        intent.putExtra("provin", "");
                    }
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("provincename", province == null ? "" : province);
                    intent.putExtra("cityname", city == null ? "" : city);
                    intent.putExtra("districtname", district == null ? "" : district);

                    // Result code 1003 is what the caller receives in onActivityResult.
                    setResult(1003, intent);
                    MapViewActivity.this.finish();
                }
            });
        }

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(listener);

    }


    /**
     * Gets the BaiduMap, turns on the my-location layer and hides the zoom buttons. It then starts
     * the location client with GPS in bd09ll coordinates and a 60-second scan interval. Any
     * exception while setting up the client is printed, and the map keeps working without it.
     */
    private void initMap() {
        if (bmapView == null) {
            return;
        }
        mBaiduMap = bmapView.getMap();
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(true);
            bmapView.showZoomControls(false);
        }

        try {
            mLocationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setScanSpan(60 * 1000);
            option.setLocationNotify(false);
            if (mLocationClient != null) {
                mLocationClient.setLocOption(option);
                if (myLocationListener != null) {
                    mLocationClient.registerLocationListener(myLocationListener);
                }

                mLocationClient.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        coder = GeoCoder.newInstance();

    }

    /**
     * Jumps to the point at zoom level 18 without animation.
     */
    private void setUserMapCenter(double latitude, double longitude) {
        if (mBaiduMap == null) {
            return;
        }
        LatLng cenpt = new LatLng(latitude, longitude);
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

    }


    private void setMarker(double latitude, double longitude, float rotate) {

        if (mBaiduMap == null) {
            return;
        }
        // clear removes every overlay, so the map shows at most one marker at a time.
        mBaiduMap.clear();

        LatLng latLng = new LatLng(latitude, longitude);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_posi);
        MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bitmap).rotate(rotate);
        mBaiduMap.addOverlay(ooA);
    }

    /**
     * 设置中心点到当前位置
     */
    private void navigateTo(BDLocation location) {
        // While isFirstLocate is set, each fix pans the map to the location and zooms to 16. The
        // flag is cleared only when the map's stored location data already equals the new fix.
        // Because that stored data is written at the end of each call, this can happen no earlier
        // than a second call with the same coordinates. Every call updates the my-location dot.
        if (location == null || mBaiduMap == null) {
            return;
        }


        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            MyLocationData data = mBaiduMap.getLocationData();
            if (data != null) {
                if (data.latitude == location.getLatitude() && data.longitude == location.getLongitude()) {
                    isFirstLocate = false;
                }
            }

        }
        // 显示当前的位置
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    /**
     * Cleared in navigateTo once the map's location data matches a fix.
     */
    private boolean isFirstLocate = true;


    /**
     * Destroys both geocoders, unregisters the location listener before stopping the client, and
     * then destroys the map view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (coder != null) {
            coder.destroy();
        }
        if (mLocationClient != null) {
            if (myLocationListener != null) {
                mLocationClient.unRegisterLocationListener(myLocationListener);
            }
            mLocationClient.stop();
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
    }

    /**
     * This class's own OnMapClickListener method; onCreate registers a separate anonymous listener
     * on the map, and this method sends its lookups to coder instead of geoCoder.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (coder != null && latLng != null) {
            coder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
    }

    @Override
    public void onMapPoiClick(MapPoi poi) {

    }

    /**
     * Search geocodes the typed text with an empty city filter, and the result arrives in
     * listener.onGetGeoCodeResult. The locate icon recenters on the stored point, which may come
     * from a tap or a search, not on a fresh GPS fix.
     */
    @OnClick({R.id.searchBtn, R.id.iv_local})
    public void onClick(View view) {
        if (view.getId() == R.id.searchBtn) {
            if (searchText == null || geoCoder == null) {
                return;
            }
            String text = searchText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                geoCoder.geocode(new GeoCodeOption().city("").address(text));
            } else {
                showMessage("请先填写搜索地址");
            }
        } else if (view.getId() == R.id.iv_local) {
            setUserMapCenter(latitude, longitude);
            setMarker(latitude, longitude, 0);
        }
    }


    /**
     * The CarView callbacks other than getLatLng have empty bodies, so their results do nothing on
     * this screen.
     */
    @Override
    public void getProjectList(List<ProjectEntity> entity) {

    }

    /**
     * Expects location in the form "longitude,latitude"; for example, "117.12,36.65" sets
     * longitude 117.12 and latitude 36.65. Any other number of parts, or a number that fails to
     * parse, shows a message and keeps the old point.
     */
    @Override
    public void getLatLng(final SearchAddr entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getLocation())) {
            String loca = entity.getLocation();
            String[] temp = loca.split(",");
            if (temp.length != 2) {
                showMessage("地址格式错误");
                return;
            }

            try {
                longitude = Double.parseDouble(temp[0]);
                latitude = Double.parseDouble(temp[1]);
            } catch (Exception e) {
                showMessage("坐标解析失败");
                return;
            }

            setUserMapCenter(latitude, longitude);
            setMarker(latitude, longitude, 0);

            // addr and provincity are used without the null checks found elsewhere, so this path
            // needs the injected views in place.
            addr.setText(entity.getFormatted_address() == null ? "" : entity.getFormatted_address());
            String tempProvince = entity.getProvince() == null ? "" : entity.getProvince();
            String tempCity = entity.getCity() == null ? "" : entity.getCity();
            String tempDistrict = entity.getDistrict() == null ? "" : entity.getDistrict();
            // A city value of "[]" means only the province is known, and a district of "[]" means
            // province and city are known. Only the levels that are present overwrite the stored
            // fields, so lower levels keep their earlier values.
            if ("[]".equals(entity.getCity())) {
                provincity.setText(tempProvince);
                province = tempProvince;
            } else if ("[]".equals(entity.getDistrict())) {
                province = tempProvince;
                city = tempCity;
                provincity.setText(tempProvince + tempCity);
            } else {
                province = tempProvince;
                city = tempCity;
                district = tempDistrict;
                provincity.setText(tempProvince + tempCity + tempDistrict);
            }

        } else {
            showMessage("没有搜索到地址，请重新输入");
        }

    }

    @Override
    public void getStationList(List<StationEntity> entity) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> entitys) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> entity) {

    }


    @Override
    public void uploadImageCard(Bitmap entity, AttachmentModel attachmentModel) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarDetail(MyCarEntity carEntity) {

    }

    @Override
    public void verifySuccess(MyCarEntity carEntity) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> Bean) {

    }


    @Override
    public void getFaultReasonList(List<FaultBean1> Bean) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> carBrandModelTypeEntities) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity attachmentModel) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> myCarEntities) {

    }

    @Override
    public void getCarTrain(CarTrainEntity Bean) {

    }

    @Override
    public void getCarTrainOil(String s) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity entity) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    /**
     * Empty, like the other CarView callbacks here.
     */
    @Override
    public void getCarAuditDetail(CarAuditEntity carEntity) {

    }
}
