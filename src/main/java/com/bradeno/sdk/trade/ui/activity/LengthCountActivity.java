/*
 * Lets the user choose a start place and a destination, then geocodes the destination and opens
 * SeeRouterActivity with both place texts and the destination coordinates. The start field is
 * prefilled in initData from a cached location string. Tapping either field opens a picker page
 * through DispatchActivity, and the choice returns in onActivityResult under request code 200 for
 * the start or 201 for the destination. Swapping, validating and routing all read the current
 * TextView text, so the TextViews hold the chosen places, while startSite and endSite only keep
 * the last formatted picker result.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.sdk.lbs.map.search.GeoCoder;
import com.bradeno.sdk.lbs.map.listener.GeoCodeListener;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.model.entity.TradeAddressInfo;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class LengthCountActivity extends BaseActivity implements View.OnClickListener {
	
	private LJTitleBar titleBar;
	/**
	 * Besides logging, TAG is passed into both picker URLs.
	 */
	private String TAG = "LengthCountActivity.class";
	private LinearLayout startSiteLl,endSiteLl;
	private TextView endSiteTv, startSiteTv;
	private Button countBtn;
	/**
	 * gpsAddress is read once in initData and reused by the start-field click to build the
	 * picker's location argument.
	 */
	private String startSite, endSite, gpsAddress;
	private ImageView changeImage;
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("length_count"));
        // initView must run before initData, which writes startSiteTv, and before initListener,
        // which attaches listeners to the views it looks up.
        initTitle();
        initView();
        initData();
        initListener();
    }
	
	@Override
	protected void initTitle() {
		titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("length_title")); 
		titleBar.setTitle("里程计算");
	}

	@Override
	public void onClick(View v) {
		// Swaps only the displayed texts; startSite and endSite keep their previous values.
		if (EUExUtil.getResIdID("change_address") == v.getId()){//更换地址
			String temp = startSiteTv.getText().toString();
			startSiteTv.setText(endSiteTv.getText().toString());
			endSiteTv.setText(temp);
		}else if(EUExUtil.getResIdID("start_site_ll") == v.getId()){//出发地
			// Opens the picker only when AppUtil.clickFilter() returns false, so filtered taps are
			// ignored.
			if (!AppUtil.clickFilter()) {
				// Reduces the cached address to its first two dash-separated parts: "A-B-C" gives
				// "A-B", "A" gives "A-", and an empty cache gives "-".
				String[] mGpsAddress = {"",""};
				if(StringUtils.isNotEmpty(gpsAddress)){
					String mAddress[] = gpsAddress.split("-");
					if(mAddress.length == 1){
						mGpsAddress[0] = mAddress[0];
					}else if(mAddress.length > 1) {
						mGpsAddress[0] = mAddress[0];
						mGpsAddress[1] = mAddress[1];
					}
				}
				
		        String address = mGpsAddress[0] + "-" + mGpsAddress[1];
		        // The flag depends only on whether the start field currently has text.
		        String isBack = TextUtils.isEmpty(startSiteTv.getText().toString())?"flase":"true";
		        Intent intent = new Intent();
		        intent.setClassName(this, "com.bradeno.sdk.common.DispatchActivity");
		        intent.putExtra("url", TradeUtils.buildStartCitySelectorUrl("true", TAG, address, isBack));
		        // Request code 200 routes the picker result to the start branch of
		        // onActivityResult.
		        startActivityForResult(intent, 200);
			}
			
		}else if(EUExUtil.getResIdID("end_site_ll") == v.getId()){//目的地
			if (!AppUtil.clickFilter()) {
				String isBack = TextUtils.isEmpty(endSiteTv.getText().toString())?"flase":"true";
                Intent intent = new Intent();
                intent.setClassName(this, "com.bradeno.sdk.common.DispatchActivity");
                intent.putExtra("url", TradeUtils.buildEndCitySelectorUrl("true", TAG, isBack));
                // Request code 201 routes the picker result to the destination branch of
                // onActivityResult.
                startActivityForResult(intent, 201);
			}
		}else if(EUExUtil.getResIdID("count_btn") == v.getId()){//里程计算
			// validateSites runs only when the click passes the filter, so a filtered tap shows no
			// toast.
			if (!AppUtil.clickFilter() && validateSites()) {
				String endim = endSiteTv.getText().toString();
				// Only the destination text is geocoded, after being split into a city part and an
				// address part; the start text is passed on unchanged later.
				queryRoute(TradeUtils.extractCity(endim), TradeUtils.extractAddress(endim));
			}
		}

	}

	@Override
	protected void initView() {
		startSiteLl = (LinearLayout) findView(EUExUtil.getResIdID("start_site_ll"));
		endSiteLl = (LinearLayout) findView(EUExUtil.getResIdID("end_site_ll"));
		endSiteTv = (TextView) findView(EUExUtil.getResIdID("end_site_tv"));
		startSiteTv = (TextView) findView(EUExUtil.getResIdID("start_site_tv"));
		countBtn = (Button) findView(EUExUtil.getResIdID("count_btn"));
		changeImage = (ImageView)findView(EUExUtil.getResIdID("change_address"));
	}

	@Override
	protected void initData() {
		gpsAddress = SaveDataGlobal.getString("gpsLocationAddress", "");
		// Shows the first two dash-separated parts of the cached address, or the single part when
		// there is no dash; an empty cache leaves the field blank.
		if (!TextUtils.isEmpty(gpsAddress)) {
			String mAddress[] = gpsAddress.split("-");
			if(mAddress.length == 1){
				String province = mAddress[0];
				this.startSiteTv.setText(province);
			}else if(mAddress.length > 1) {
				String province = mAddress[0];
				String city =  mAddress[1];
				
				this.startSiteTv.setText(province+"-"+city);
			}
		}
	}

	@Override
	protected void initListener() {
		endSiteLl.setOnClickListener(this);
		startSiteLl.setOnClickListener(this);
		countBtn.setOnClickListener(this);
		changeImage.setOnClickListener(this);
	}

	/**
	 * 解析目的地坐标，成功后显示路线
	 */
	private void queryRoute(String start, String end){
		GeoCoder mGeoCoder = new GeoCoder();
		// The listener fires later, and only a successful lookup opens the route page; on failure
		// the user sees nothing.
		mGeoCoder.geocode(start, end, new GeoCodeListener(){
			@Override
			public void onGeoCodeResult(boolean status, LatLng location) {
				if(status)
					showRoute(location);
			}
		});
	}


	/**
	 * 页面跳转
	 */
	private void showRoute(LatLng location){
		// Both places travel as plain text, and the destination coordinates travel as decimal
		// strings, not doubles.
		Intent intent = new Intent(this, SeeRouterActivity.class);
        String start = this.startSiteTv.getText().toString();
        String end = this.endSiteTv.getText().toString();
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        String toLat = Double.toString(location.latitude);
        String toLong = Double.toString(location.longitude);
        intent.putExtra("toLat", toLat);
        intent.putExtra("toLong", toLong);
        startActivity(intent);
    }

	private boolean validateSites() {
        boolean validate = false;
        // Trimming makes a start or destination made only of spaces count as empty; the start is
        // checked first, so at most one toast appears.
        if (TextUtils.isEmpty(startSiteTv.getText().toString().trim())) {
            showToast("起始地不能为空！");
        } else if (TextUtils.isEmpty(endSiteTv.getText().toString().trim())) {
            showToast("目的地不能为空！");
        } else {
            validate = true;
        }

        return validate;
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data); 
		// A cancelled picker or a missing result Intent leaves both fields unchanged.
		if (data != null && resultCode == RESULT_OK){
			switch (requestCode) {
			case 200:
				startSite = data.getStringExtra("result");
				
                TradeAddressInfo tradeInfo = TradeUtils.parseAddressInfo(startSite);

                startSite = TradeUtils.formatAddress(tradeInfo.getProvince(), tradeInfo.getCity(),
                        tradeInfo.getDistrict());
                
                // A null from formatAddress becomes "" so the equals and split calls below cannot
                // fail.
                if (startSite == null) {
                    startSite = "";
                }
                
                LogUtil.e("start_site=" + startSite);
                
                // This exact value is shown as its first word alone, without the dashes.
                if (startSite.equals("全国--")) {// 全国
                    startSiteTv.setText("全国");
                } else if (!TextUtils.isEmpty(startSite)) {
                    // split drops trailing empty strings, so "A--" yields one part and shows "A",
                    // while "A-B-" yields two parts and shows the whole string "A-B-".
                    String splitStr[] = startSite.split("-");
                    if (splitStr.length == 1) {// 省
                        startSiteTv.setText(splitStr[0]);
                    } else if (splitStr.length == 2) {// 市
                        // substring over the full length returns the whole string, so this shows
                        // the same text as the three-part case.
                        startSiteTv.setText(startSite.substring(0, startSite.length()));
                    } else if (splitStr.length == 3) {// 区县
                        startSiteTv.setText(startSite);
                    }
                } else {
                    // Reached only for an empty string, which clears the field.
                    startSiteTv.setText(startSite);
                }
				break;
			case 201:
				endSite = data.getStringExtra("result");
				
				TradeAddressInfo tradeInfo1 = TradeUtils.parseAddressInfo(endSite);


                endSite = TradeUtils.formatAddress(tradeInfo1.getProvince(), tradeInfo1.getCity(),
                        tradeInfo1.getDistrict());
                LogUtil.e("end_site=" + endSite);
                
                if (endSite == null) {
                    endSite = "";
                }

                // The destination branch uses the same display rules as the start branch above.
                if (endSite.equals("全国--")) {// 全国
                    endSiteTv.setText("全国");
                } else if (!TextUtils.isEmpty(endSite)) {
                    String splitStr[] = endSite.split("-");
                    if (splitStr.length == 1) {// 省
                        endSiteTv.setText(splitStr[0]);
                    } else if (splitStr.length == 2) {// 市
                        endSiteTv.setText(endSite.substring(0, endSite.length()));
                    } else if (splitStr.length == 3) {// 区县
                        endSiteTv.setText(endSite);
                    }
                } else {
                    endSiteTv.setText(endSite);
                }
				break;

			default:
				break;
			}
		}
	}
	
}
