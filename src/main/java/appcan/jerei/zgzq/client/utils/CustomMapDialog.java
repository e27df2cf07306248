/*
 * Shows a bottom sheet that lets the user open a driving route to one location in whichever of
 * three map apps (com.autonavi.minimap, com.baidu.BaiduMap, com.tencent.map) is installed. Each
 * constructor takes a different entity type and copies latitude, longitude and address out of it
 * into the shared fields. Only when all three are present does it build and show the dialog
 * immediately; there is no separate show call. The dialog hides the rows for apps that are not
 * installed. Clicking a row builds an app-specific URI from the stored fields and starts it with
 * ACTION_VIEW. If none of the apps is installed, a toast is shown and nothing else happens.
 */
package appcan.jerei.zgzq.client.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import org.apache.commons.lang.StringUtils;

public class CustomMapDialog {
    /**
     * Used both to query installed packages and to inflate, show and launch from the dialog, so it
     * needs to be a context that can show a dialog and start activities.
     */
    private final Context context;
    // 目标位置信息
    private double targetGcjLat;
    /**
     * The jump methods treat the stored pair as WGS-84 input: the Baidu path converts from GPS,
     * and the other two paths go through wgs84ToGaoDeTengXun. Both stay 0, and address stays null,
     * when an init method returns early.
     */
    private double targetGcjLng;
    /**
     * Destination label, URL-encoded into every URI that is built.
     */
    private String address;

    public CustomMapDialog(Context mContext, StationEntity stationEntity) {
        this.context = mContext;
        initViewStationEntity(stationEntity);
    }
    public CustomMapDialog(Context mContext, CarTrainEntity data) {
        this.context = mContext;
        initViewCarTrainEntity(data);
    }
    public CustomMapDialog(Context mContext, CreStation data) {
        this.context = mContext;
        initViewCreStation(data);
    }
    public CustomMapDialog(Context mContext, CreDealer data) {
        this.context = mContext;
        // Goes to the CreDealer overload of initViewCreStation, chosen by the argument's static
        // type.
        initViewCreStation(data);
    }

    public void initViewStationEntity(StationEntity stationEntity) {
        // The install check runs before the null check, so with no map app the toast appears even
        // for a null or incomplete entity.
        if((!MapUtils.isAppInstalled(context,"com.autonavi.minimap"))&&(!MapUtils.isAppInstalled(context,"com.baidu.BaiduMap"))&&((!MapUtils.isAppInstalled(context,"com.tencent.map")))){
            Toast.makeText(context,"手机未安装地图软件",Toast.LENGTH_SHORT).show();
            return;
        }
        if (stationEntity == null) return;

        // Coordinates come from the string fields first. Only if one of those strings or the
        // address is empty does it fall back to the numeric location object, where an exact 0 on
        // either axis counts as missing. Example: latitude "" with location (36.1, 120.3) and a
        // non-empty address takes the second branch. A non-numeric string makes Double.parseDouble
        // throw NumberFormatException out of the constructor.
        if (!StringUtils.isEmpty(stationEntity.getLatitude()) && !StringUtils.isEmpty(stationEntity.getLongitude()) && !StringUtils.isEmpty(stationEntity.getAddress())) {
            targetGcjLat = Double.parseDouble(stationEntity.getLatitude());
            targetGcjLng = Double.parseDouble(stationEntity.getLongitude());
            address = stationEntity.getAddress();
        } else if (!(stationEntity.getLocation().getLat() == 0) && !(stationEntity.getLocation().getLng() == 0) && !StringUtils.isEmpty(stationEntity.getAddress())) {
            targetGcjLat = stationEntity.getLocation().getLat();
            targetGcjLng = stationEntity.getLocation().getLng();
            address = stationEntity.getAddress();
        } else {
            // With no usable position or no address, no dialog is built and no message is shown.
            return;
        }
        initDialog(context);
    }

    public void initViewCarTrainEntity(CarTrainEntity carTrainEntity) {
        if((!MapUtils.isAppInstalled(context,"com.autonavi.minimap"))&&(!MapUtils.isAppInstalled(context,"com.baidu.BaiduMap"))&&((!MapUtils.isAppInstalled(context,"com.tencent.map")))){
            Toast.makeText(context,"手机未安装地图软件",Toast.LENGTH_SHORT).show();
            return;
        }
        if (carTrainEntity == null) return;

        // Car positions have no fallback: all three CURRENTLOCATION strings must be non-empty, or
        // no dialog appears.
        if (!StringUtils.isEmpty(carTrainEntity.getCURRENTLOCATIONLAT()) && !StringUtils.isEmpty(carTrainEntity.getCURRENTLOCATIONLNG()) && !StringUtils.isEmpty(carTrainEntity.getCURRENTLOCATIONINFO())) {
            targetGcjLat = Double.parseDouble(carTrainEntity.getCURRENTLOCATIONLAT());
            targetGcjLng = Double.parseDouble(carTrainEntity.getCURRENTLOCATIONLNG());
            address = carTrainEntity.getCURRENTLOCATIONINFO();
        } else {
            return;
        }
        initDialog(context);
    }
    public void initViewCreStation(CreStation carTrainEntity) {
        if((!MapUtils.isAppInstalled(context,"com.autonavi.minimap"))&&(!MapUtils.isAppInstalled(context,"com.baidu.BaiduMap"))&&((!MapUtils.isAppInstalled(context,"com.tencent.map")))){
            Toast.makeText(context,"手机未安装地图软件",Toast.LENGTH_SHORT).show();
            return;
        }
        if (carTrainEntity == null) return;

        // The same rule applies to stations and dealers: an empty latitude, longitude or address
        // means no dialog.
        if (!StringUtils.isEmpty(carTrainEntity.getLatitude()) && !StringUtils.isEmpty(carTrainEntity.getLongitude()) && !StringUtils.isEmpty(carTrainEntity.getAddress())) {
            targetGcjLat = Double.parseDouble(carTrainEntity.getLatitude());
            targetGcjLng = Double.parseDouble(carTrainEntity.getLongitude());
            address = carTrainEntity.getAddress();
        } else {
            return;
        }
        initDialog(context);
    }
    public void initViewCreStation(CreDealer carTrainEntity) {
        if((!MapUtils.isAppInstalled(context,"com.autonavi.minimap"))&&(!MapUtils.isAppInstalled(context,"com.baidu.BaiduMap"))&&((!MapUtils.isAppInstalled(context,"com.tencent.map")))){
            Toast.makeText(context,"手机未安装地图软件",Toast.LENGTH_SHORT).show();
            return;
        }
        if (carTrainEntity == null) return;

        if (!StringUtils.isEmpty(carTrainEntity.getLatitude()) && !StringUtils.isEmpty(carTrainEntity.getLongitude()) && !StringUtils.isEmpty(carTrainEntity.getAddress())) {
            targetGcjLat = Double.parseDouble(carTrainEntity.getLatitude());
            targetGcjLng = Double.parseDouble(carTrainEntity.getLongitude());
            address = carTrainEntity.getAddress();
        } else {
            return;
        }
        initDialog(context);
    }

    /**
     * A fresh dialog is built on every call. The parameter shadows the field but receives the same
     * context from the init methods.
     */
    private void initDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View fl_root = inflater.inflate(R.layout.dialog_custom_map_select, null);
        dialog.setContentView(fl_root);  //自己项目中dialog的xml布局
        Window window = dialog.getWindow();
        if (window != null) {
            // Docked to the bottom edge, with full screen width and height fitted to the content,
            // so it reads as a bottom sheet.
            window.setGravity(Gravity.BOTTOM);               //window的位置在底部
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
            window.setAttributes(lp);
        }
        // Outside taps do not close it; only a map row or the cancel button does.
        dialog.setCanceledOnTouchOutside(false);
        TextView baidu = (TextView)  fl_root.findViewById(R.id.baidu);
        TextView gaode = (TextView) fl_root.findViewById(R.id.gaode);
        TextView tencent = (TextView)  fl_root.findViewById(R.id.tencent);
        TextView btn_cancel = (TextView)  fl_root.findViewById(R.id.btn_cancel);
        View driver_1 = fl_root.findViewById(R.id.driver_1);
        View driver_2 = fl_root.findViewById(R.id.driver_2);

        // Each divider is hidden together with the row it is tied to here: driver_2 with the gaode
        // row and driver_1 with the baidu row. The tencent row has no divider of its own.
        if(!MapUtils.isAppInstalled(context,"com.autonavi.minimap")){
            gaode.setVisibility(View.GONE);
            driver_2.setVisibility(View.GONE);
        }
        if(!MapUtils.isAppInstalled(context,"com.baidu.BaiduMap")){
            baidu.setVisibility(View.GONE);
            driver_1.setVisibility(View.GONE);
        }
        if(!MapUtils.isAppInstalled(context,"com.tencent.map")){
            tencent.setVisibility(View.GONE);
        }

        // Each row starts the map app first and dismisses afterwards. If startActivity throws
        // because no activity accepts the URI, dismiss is not reached.
        gaode.setOnClickListener(v -> {
            jumpToGaoDeMap();
            dialog.dismiss();
        });
        baidu.setOnClickListener(v -> {
            jumpToBaiduMap();
            dialog.dismiss();
        });
        tencent.setOnClickListener(v -> {
            jumpToTencentMap();
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    // 跳转高德地图（坐标转换为GCJ-02，目标坐标WGS84转GCJ-02）
    private void jumpToGaoDeMap() {
        // Installation is checked again at click time, independently of the check made when the
        // dialog was built.
        if (!MapUtils.isAppInstalled(context, "com.autonavi.minimap")) return;
        // Index 0 of the converted pair is written as dlat and index 1 as dlon.
        double[] gcjGoto = MapUtils.wgs84ToGaoDeTengXun(targetGcjLat, targetGcjLng);
        // %s prints each double in its Double.toString form, and the address is URL-encoded.
        String uri = String.format(
                "androidamap://route?sourceApplication=myapp&sname=我的位置&dlat=%s&dlon=%s&dname=%s&dev=0&t=0",
                gcjGoto[0], gcjGoto[1], Uri.encode(address)
        );
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }

    // 跳转百度地图（目标坐标WGS84转BD09）
    private void jumpToBaiduMap() {
        if (!MapUtils.isAppInstalled(context, "com.baidu.BaiduMap")) return;
        // The Baidu SDK converter is told the source is GPS coordinates, and it returns the pair
        // used in the baidumap URI.
        LatLng sourceLatLng = new LatLng(targetGcjLat, targetGcjLng);
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng bd09LatLng = converter.convert();
        // latlng is written latitude first, then longitude, after the encoded destination name.
        String uri = String.format(
                "baidumap://map/direction?destination=name:%s|latlng:%s,%s&mode=driving&src=andr.myapp.demo",
                Uri.encode(address), bd09LatLng.latitude, bd09LatLng.longitude
        );
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }

    // 跳转腾讯地图（坐标转换为GCJ-02，目标坐标WGS84转GCJ-02）
    private void jumpToTencentMap() {
        if (!MapUtils.isAppInstalled(context, "com.tencent.map")) return;
        // tocoord takes latitude,longitude, which is index 0 and then index 1 of the converted
        // pair.
        double[] gcjGoto = MapUtils.wgs84ToGaoDeTengXun(targetGcjLat, targetGcjLng);
        String uri = String.format(
                "qqmap://map/routeplan?type=drive&from=我的位置&to=%s&tocoord=%s,%s&referer=myapp",
                Uri.encode(address), gcjGoto[0], gcjGoto[1]
        );
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }
}
