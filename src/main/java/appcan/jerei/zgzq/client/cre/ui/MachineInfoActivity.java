/*
 * Shows one vehicle's detail page. onCreate reads the machineId extra, starts location tracking
 * and asks the presenter for the share picture, the vehicle and the nearby dealers. The activity
 * implements CreMachineView for those replies: loadMachineInfo, loadDealerInfo, getSharePic and
 * success fill the injected views and store cmMode, creDealer, phone and the share bitmaps. A
 * BridgeWebView loads the H5 detail page and talks back through the BridgeHandler methods, which
 * resize the web view and return the member id and token only to pages with the detail URL's
 * scheme, host and port. Clicks land in onClick, which opens other screens, dials, navigates,
 * toggles the favourite or shows the share sheet. Image downloads run on a worker thread, but the
 * caller waits for it.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.cre.presenter.CreMachinePresenter;
import appcan.jerei.zgzq.client.cre.view.CreMachineView;
import appcan.jerei.zgzq.client.home.ui.view.URLTagHandler;
import appcan.jerei.zgzq.client.home.ui.view.UrlImageGetter;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.utils.CustomMapDialog;
import appcan.jerei.zgzq.client.utils.StringUtils;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaltemex.application.JrApp;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.tools.JRLogUtils;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.melrevan.widget.TemplateTitleBar;
import com.melrevan.widget.jsbridje.BridgeHandler;
import com.melrevan.widget.jsbridje.BridgeWebView;
import com.melrevan.widget.jsbridje.CallBackFunction;
import com.melrevan.widget.jsbridje.DefaultHandler;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 车辆详情
 */
public class MachineInfoActivity extends BaseActivity implements CreMachineView , BridgeHandler {
    LinearLayout ll_moreDealer;
	ImageView back;
    ImageView share;
    TemplateTitleBar bar;
    ImageView masterImg;
    TextView iv_photo;
    TextView imgCnt;
    LinearLayout showImgs;
    TextView machinecarname;
    LinearLayout tag;
    TextView shareBtn;
    LinearLayout moreDealer;
    TextView dealerName;
    TextView distance;
    TextView addr;
    TextView tv_guo;
    TextView intro;
    BridgeWebView webView;
    LinearLayout bottomLin;
    TextView telephone;
    TextView navigation;
    LinearLayout custSev;
    TextView buyVeh;
    TextView myConsult;
    RelativeLayout ll_beijing;
    RelativeLayout rl_addr;
    LinearLayout name_ll;
    LinearLayout llDealerName;
    LinearLayout collectbtn;
    RelativeLayout llButton;
    ImageView collectImg;
    TextView star;
    ScrollView sview;
	/**
	 * Built in onCreate with this activity as its view. The screen's data requests and share and
	 * click records go through it, and results come back through the CreMachineView methods.
	 */
	private CreMachinePresenter machinePresenter;
	/**
	 * Taken from the "machineId" intent extra and 0 when absent. onCreate treats 0 or a negative
	 * value as "no vehicle" and skips all loading.
	 */
	private int machineId;
	/**
	 * A one-time snapshot of the location listener's coordinates taken in onCreate. It is passed
	 * to loadDealerInfo as longitude first, then latitude.
	 */
	private double lat, longi;
	/**
	 * The first dealer's phone, set only when that dealer has a name. The telephone click reads
	 * it.
	 */
	private String phone;
	/**
	 * The same first dealer. It stays null until a dealer with a name arrives, and it is handed as
	 * is to CustomMapDialog and initSingle.
	 */
	private CreDealer creDealer;
	/**
	 * The last vehicle delivered to loadMachineInfo. The share and favourite handlers read its
	 * fields for tracking events, and it is passed on as the "cmmode" extra.
	 */
	private CreMachine cmMode;
	/**
	 * A second inflation of the layout, separate from the one set as content. gotoPicPicker uses
	 * it as the anchor for the navigation popup.
	 */
	private View parentView;
	private PopupWindow popSingle = null;
	String brand_name = "";
	private UrlImageGetter imgGetter;
	private LinearLayout ll_popup;
	private String mainImg;
	/**
	 * The share picture URL from getSharePic. A non-empty value is what lets the share button open
	 * the dialog instead of fetching again.
	 */
	String sharePic;
	private String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Created and registered with APP_ID in onCreate. Both share paths send their requests through
	 * it.
	 */
	IWXAPI api;
	/**
	 * thumbBmp is the image-share bitmap from sharePic, and thumbBmpwx is the mini-program cover
	 * from mainImg. Either one is null after a failed download, and the share dialog retries the
	 * download in that case.
	 */
	Bitmap thumbBmp;
	Bitmap thumbBmpwx;
	/**
	 * The detail page URL set by loadMachineInfo. isPageFromDetailHost compares the web view's
	 * current page against it.
	 */
	String url;
	/**
	 * Scratch fields that the download workers of returnBitMap and returnBitMapWX write and the
	 * caller reads after join. Each method resets its own field to null before starting.
	 */
	Bitmap bitmap = null;
	Bitmap bitmapwx = null;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_machine_info);
		parentView = getLayoutInflater().inflate(R.layout.activity_machine_info,
				null);
		// Must run after setContentView so the ids resolve in the displayed content. Every view
		// field used below is null before this call.
		ButterKnife.inject(this);
		new AuthorityCheck(this).dingwei();

		// Lets the content draw under the status bar, which the next line makes transparent.
		int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		getWindow().getDecorView().setSystemUiVisibility(uiOption);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		// The first call asks the web view's ancestors not to intercept the touch, and the second
		// lifts that again for sview and the views above it. Returning false lets the touch still
		// reach the web view's own handling.
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				Log.v("touch", "进入了");
				((WebView) v).requestDisallowInterceptTouchEvent(true);
				sview.requestDisallowInterceptTouchEvent(false);
				return false;
			}
		});

		TextColor.TextColorTong(this, true);

		// The API object must exist before any share button is tapped, because weixin and
		// shareUrlToWX call sendReq on it directly.
		api = WXAPIFactory.createWXAPI(this, APP_ID);
		api.registerApp(APP_ID);
		machinePresenter = new CreMachinePresenter(this);
		machineId = getIntent().getIntExtra("machineId", 0);

		// The coordinates are read right after location is started. They hold whatever the
		// listener instance has at that moment, because nothing here waits for a new fix.
		BaiduMapHelper.startLocation(getApplicationContext());
		lat = MyLocationListenner.newInstance().latitude;
		longi = MyLocationListenner.newInstance().longitude;
		// A positive id triggers three requests: the share picture, the vehicle and the dealers.
		// Any other id hides the dealer block and leaves the page unfilled.
		if (machineId > 0) {
			machinePresenter.getSharePic(machineId);
			machinePresenter.loadMachineInfo(machineId);
			machinePresenter.loadDealerInfo(machineId, longi, lat);
		} else {
			ll_moreDealer.setVisibility(View.GONE);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void loadMachineInfo(CreMachine machine) {
		// cmMode is stored before the null check, so a null reply also clears it for the later
		// share and favourite handlers.
		cmMode = machine;
		Log.v("ENZSJ", new Gson().toJson(machine));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLoadsImagesAutomatically(true);
		// The web settings are applied even when the vehicle is null, but then nothing is loaded
		// and no view is filled.
		if (machine == null) {
			return;
		}
		// The vehicle id is appended directly to the H5 base; for example, id 42 gives the base
		// followed by "42".
		url = UrlH5.H5membercar_detail + machine.getId();
		// Messages sent under these two names reach this activity's handler methods, which branch
		// on the name. Unnamed messages go to the default handler, which is also this activity.
		webView.registerHandler("pageHeight", this);
		webView.registerHandler("askToken", this);
		webView.setDefaultHandler(this);
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		// The cookie sync runs before loadUrl, so whatever it sets up is in place for the first
		// request of the page.
		JrApp.getContext().syncCookie(webView, url);
		webView.loadUrl(url);



		if (machine == null) {
			return;
		}
		bar.setTitleText(machine.getName() == null ? "" : machine.getName());
		brand_name = machine.getBrand_name();
		machinecarname.setText(machine.getName() == null ? "" : machine
				.getName());

		// Only the value 1 counts as collected. Any other value shows the empty star and "收藏".
		if (machine.getIsCollect() == 1) {
			collectImg.setImageResource(R.drawable.icon_star_selected);
			star.setText("已收藏");
		} else {
			collectImg.setImageResource(R.drawable.icon_star_unselected);
			star.setText("收藏");
		}
		// For example, 8 images displays "8张".
		imgCnt.setText(String.format("%d张", machine.getImg_num()));
		// Only the value 1 selects the hot-sale background, and any other value uses the normal
		// one.
		if (machine.getIs_hot() == 1) {
			ll_beijing.setBackgroundResource(R.drawable.rexiaobeijing_new_info);
		} else {
			ll_beijing.setBackgroundResource(R.drawable.beijing_new_info);
		}
		// A null emission or fuel name is printed as the text "null" by string concatenation.
		tv_guo.setText(machine.getEmossion_name() + " ｜ "
				+ machine.getFuel_name());

		// Without an image path the main picture keeps its layout default, and thumbBmpwx stays
		// null until the share dialog retries.
		if (machine.getImg_path()!=null){
			mainImg=machine.getImg_path();

			Glide.with(this)
					.load(mainImg)
					.error(R.drawable.home_car)
					.into(masterImg);
			// This blocks until the download thread finishes, because returnBitMapWX joins its
			// worker before returning.
			thumbBmpwx = returnBitMapWX(mainImg);
		}


		if (machine.getHighlights_names() != null) {
			if (!machine.getHighlights_names().equals("")) {
				String[] biaoq = machine.getHighlights_names().split(",");

				// The width comes from the tag row's last measure pass. If the row has not been
				// measured yet, the width is 0 and no tag fits.
				int width = tag.getMeasuredWidth();
				// At most six labels are considered. With nine labels in the list, only the first
				// six are measured and possibly added.
				int length = biaoq.length > 6 ? 6 : biaoq.length;
				float len = 0;

				for (int i = 0; i < length; i++) {

					LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);

					TextView textView = new TextView(this);

					Drawable drawable = getResources().getDrawable(R.drawable.bg_round_gray);
					drawable.setBounds(0, 0, 45, 45);
					// 设置标签的外边距
					linearParams.setMargins(5, 5, 5, 5);
					textView.setTextSize(10);
					textView.setText(""+biaoq[i]);
					textView.setBackground(drawable);
					textView.setPadding(15,5,15,5);
					textView.setLayoutParams(linearParams);

					// len already includes the current tag when the check runs. Example: width
					// 600, text widths 100 then 150: first len=110, 110<=600 so it is added;
					// second len=270, 270<=600 so it is added too.
					len += textView.getPaint().measureText(biaoq[i]) + 5 + 5;

					if (len <= width)
						tag.addView(textView);
				}
			}
		}
	}

	/**
	 * Treats the argument as HTML markup, not as a URL, and loads it through loadDataWithBaseURL
	 * with an about:blank base. The cache is cleared and LOAD_NO_CACHE is set, so nothing from
	 * earlier loads is reused.
	 */
	private void initWebView(String url) {


		webView.setDefaultHandler(new DefaultHandler());
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setDomStorageEnabled(true);
		// 不使用缓存
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 缩放至屏幕的大小
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setBlockNetworkImage(false);
		//不显示webview缩放按钮
		settings.setDisplayZoomControls(false);


		//清除缓存
        webView.clearCache(true);

		String stringBuilder = "" +
				url;

		// The rewrite turns every "10px" into "25px" and prefixes each image tag with height and
		// width attributes. For example, "<img src=a>" becomes "<img height="auto"; width="200%"
		// src=a>".
		String strResult = null;
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


		// 放大字号，并调整图片的显示宽度
		strResult = stringBuilder.replaceAll("10px", "25px")
				.replace("<img", "<img height=\"auto\"; width=\"200%\"");



		// 加载网页内容
        webView.loadDataWithBaseURL("about:blank",strResult,"text/html", "UTF-8",null);
	}

	@Override
	public void loadDealerInfo(List<CreDealer> dealerList) {
		// Only the first dealer in the list is used, so the list order decides which dealer is
		// shown.
		JRLogUtils.d("MachineInfoActivity", "loadDealerInfo :" + new Gson().toJson(dealerList));
		// A null list and an empty list are handled the same way: the whole dealer block is
		// hidden.
		if (dealerList == null) {
			ll_moreDealer.setVisibility(View.GONE);
			return;
		}
		if (dealerList.isEmpty()) {
			ll_moreDealer.setVisibility(View.GONE);
			return;
		}

		// A first dealer without a name hides only the name and address rows. ll_moreDealer keeps
		// its current visibility, and phone and creDealer are not set.
		if (StringUtils.isEmpty(dealerList.get(0).getDealer_name())) {
			name_ll.setVisibility(View.GONE);
			rl_addr.setVisibility(View.GONE);
		} else {
			creDealer =  dealerList.get(0);
			ll_moreDealer.setVisibility(View.VISIBLE);
			CreDealer dealer = dealerList.get(0);
			phone = dealer.getPhone();
			dealerName.setText(dealer.getDealer_name() == null ? "" : dealer
					.getDealer_name());
			// This raw distance is shown only briefly. It is overwritten at the end of this branch
			// with the formatted text.
			distance.setText(dealer.getDistance() == null ? "" : dealer
					.getDistance());
			// A numeric distance is rewritten with 2 as the precision argument, null or
			// non-numeric text is kept as it is, and the value is shown
			// as "距离…Km".
			if (dealer.getDistance() != null) {
				try {
					dealer.setDistance(StringUtils.double2String(Double.parseDouble(dealer.getDistance()), 2));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			distance.setText(dealer.getDistance() == null ? "" : "距离"+dealer.getDistance()+"Km");
			addr.setText(dealer.getAddress() != null ? dealer.getAddress() : "");
		}
	}

	@Override
	public void loadStationInfo(CreStation station) {

	}

	@Override
	public void getDealerList(List<CreDealer> dealerList) {

	}

	@Override
	public void getSharePic(String share_pic) {
		// Stores the URL and downloads the picture at once, and this callback blocks until the
		// download ends. The dialog is not opened here, so a share tap that started the fetch
		// needs a second tap.
		sharePic = share_pic;
		thumbBmp = returnBitMap(share_pic);
	}

	/**
	 * Builds the share sheet from item_popupwindows as a bottom-anchored dialog that closes on
	 * outside touch or a background tap. Each share button sends its message first, then records a
	 * ShareCloudCar event built from cmMode, then dismisses the dialog.
	 */
	private void showBottomDialog() {
		final Dialog dialog = new Dialog(this, R.style.DialogTheme);

		View view = View.inflate(this, R.layout.item_popupwindows, null);
		dialog.setContentView(view);
		//点击空白区域，关闭dialog
		dialog.setCanceledOnTouchOutside(true);
		//获得dialog的window窗口

		Window window = dialog.getWindow();
		//设置dialog在屏幕底部
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();

		//点击背景关闭
		dialog.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		//分享到微信好友
		dialog.findViewById(R.id.wx).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A missing cover is downloaded again here. If mainImg is null or empty or the
				// download fails, nothing is sent, but the tracking event below is still recorded.
				if (thumbBmpwx==null){
					if (mainImg != null) {
						if (!mainImg.equals("")) {
							thumbBmpwx = returnBitMapWX(mainImg);
							if (thumbBmpwx != null) {
								weixin(thumbBmpwx, MyApplication.user.getMemberId()+"", machineId+"");
							}
						}
					}
				}else {
					weixin(thumbBmpwx, MyApplication.user.getMemberId()+"", machineId+"");
				}
				// The event fields come straight from cmMode, so this handler needs
				// loadMachineInfo to have delivered a vehicle.
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("member_id",""+CommBiz.instance().loginMemberId());
				map.put("car_brand",cmMode.getBrand_name());
				map.put("car_series",cmMode.getStrain_name());
				map.put("car_model",cmMode.getName());
				map.put("car_type",cmMode.getCat_name());
				map.put("car_level",cmMode.getLevelName());
				map.put("driver_type",cmMode.getDriverTypeName());
				map.put("fuel_type",cmMode.getFuel_name());
				map.put("effluent_standard",cmMode.getEmossion_name());
				map.put("car_labels",cmMode.getHighlights_names());
				BuryingPoint.putBuryingPoint("ShareCloudCar", map);
				dialog.dismiss();
			}
		});


		//分享到朋友圈
		dialog.findViewById(R.id.wxpyq).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Uses the same retry pattern as the mini-program button, but with sharePic and
				// thumbBmp. Passing true selects the timeline scene.
				if (thumbBmp==null){
					if (sharePic!=null){
						if (!sharePic.equals("")){
							thumbBmp=returnBitMap(sharePic);
							if (thumbBmp != null) {
								shareUrlToWX(true,null,thumbBmp,"null","null");
							}
						}
					}
				}else {
					shareUrlToWX(true,null,thumbBmp,"null","null");
				}

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("member_id",""+CommBiz.instance().loginMemberId());
				map.put("car_brand",cmMode.getBrand_name());
				map.put("car_series",cmMode.getStrain_name());
				map.put("car_model",cmMode.getName());
				map.put("car_type",cmMode.getCat_name());
				map.put("car_level",cmMode.getLevelName());
				map.put("driver_type",cmMode.getDriverTypeName());
				map.put("fuel_type",cmMode.getFuel_name());
				map.put("effluent_standard",cmMode.getEmossion_name());
				map.put("car_labels",cmMode.getHighlights_names());
				BuryingPoint.putBuryingPoint("ShareCloudCar", map);
				dialog.dismiss();
			}
		});

		//取消按钮
		dialog.findViewById(R.id.cancelbtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		closeProgress();
	}

	public void shareUrlToWX(boolean flag,String URL,Bitmap bmp,String title,String desc){

		// Sends bmp itself as the image and a scaled 120×200 copy as the thumbnail. The URL, title
		// and desc parameters take no part in the message.
		WXImageObject imgobj = new WXImageObject(bmp);
		WXMediaMessage msg=new WXMediaMessage();
		msg.mediaObject=imgobj;

		Bitmap bmp2= Bitmap.createScaledBitmap(bmp,120,200,true);
		msg.thumbData=bmpToByteArray(bmp2,false);

		SendMessageToWX.Req req=new SendMessageToWX.Req();
		req.transaction=buildTransaction("img");
		req.message=msg;
		// true posts to the timeline, and false sends to a single chat.
		req.scene=flag? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
		// The share is recorded as soon as the request is handed to the SDK, without waiting for
		// any result callback.
		machinePresenter.saveshare(MyApplication.user.getMemberId(),machineId);
	}

	@Override
	public void success(String msg) {
		showMessage(msg);
		// Only these two exact strings change the star. Any other message is just shown as a
		// toast.
		if (msg.equals("收藏成功")) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("member_id",""+CommBiz.instance().loginMemberId());
			map.put("car_brand",cmMode.getBrand_name());
			map.put("car_series",cmMode.getStrain_name());
			map.put("car_model",cmMode.getName());
			map.put("car_type",cmMode.getCat_name());
			map.put("car_level",cmMode.getLevelName());
			map.put("driver_type",cmMode.getDriverTypeName());
			map.put("fuel_type",cmMode.getFuel_name());
			map.put("effluent_standard",cmMode.getEmossion_name());
			map.put("car_labels",cmMode.getHighlights_names());
			BuryingPoint.putBuryingPoint("CollectCloudCar", map);
			collectImg.setImageResource(R.drawable.icon_star_selected);
			star.setText("已收藏");
		} else if (msg.equals("取消收藏成功")) {
			collectImg.setImageResource(R.drawable.icon_star_unselected);
			star.setText("收藏");
		}
	}

	/**
	 * onClick event
	 *
	 * @param v
	 */
	void onClick(View v) {
		// The ids come from the view injector's click bindings. An id without a case does nothing.
		switch (v.getId()) {
		case R.id.back:// 返回
			this.finish();
			break;
		case R.id.share:// 分享
			// The tap is recorded before the check. When sharePic is loaded the dialog opens;
			// otherwise only the fetch is repeated.
			machinePresenter.submsgdian(getResources().getString(R.string.fenxiang),null,null);
			if (sharePic != null && !sharePic.equals("")) {
				showBottomDialog();
			} else {
				machinePresenter.getSharePic(machineId);
			}
			break;
		case R.id.moreDealer:// 了解更多
			machinePresenter.submsgdian(getResources().getString(R.string.jiangxiaoshang),null,null);
			Intent intent = new Intent(MachineInfoActivity.this,
					CreDealerListActivity.class);
			intent.putExtra("machineId", machineId);
			startActivity(intent);
			break;

		case R.id.showImgs:// 查看更多图片
			Intent intentMachineImg = new Intent(MachineInfoActivity.this,
					MachineImgActivity.class);
			intentMachineImg.putExtra("machineId", machineId);
			intentMachineImg.putExtra("title", machinecarname.getText().toString());
			startActivity(intentMachineImg);
			break;
		case R.id.telephone:// 联系电话
			// A null or empty phone gives the "没有电话号码" toast. Otherwise a confirm dialog opens the
			// dialer with the number filled in, and ACTION_DIAL does not place the call itself.
			if (phone != null && !"".equals(phone)) {
				showAlertDialog("温馨提示", "是否拨打电话：" + phone, "确定",
						new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								Intent.ACTION_DIAL);
						intent.setData(Uri.parse("tel:" + phone));
						startActivity(intent);
					}
				}, "取消", null);
			} else {
				showMessage("没有电话号码");
			}
			break;
		case R.id.navigation:// 导航

			// creDealer is still null here if no dealer with a name has been loaded.
			new CustomMapDialog(this, creDealer);
			break;
		case R.id.custSev:// 在线客服
			machinePresenter.submsgdian(getResources().getString(R.string.zaixiankefu),null,null);
			Intent intentweb2 = new Intent(this,
					WebActivity2.class);
			UserModel userModel2 = CommBiz.instance().loginMember();
			// A logged-in member gets their mobile and a URL-encoded name, using the real name and
			// falling back to the nickname when the real name is null or empty. Without a login
			// the bare page is opened.
			if (userModel2 != null) {
				if (userModel2.getRealName() != null && !userModel2.getRealName().equals("")) {
					intentweb2.putExtra("url", "https://service.example:30000/IM/MobileNew/index.html?UID="+userModel2.getMobile()+"&NAME="+Uri.encode(userModel2.getRealName()));
				} else {
					intentweb2.putExtra("url", "https://service.example:30000/IM/MobileNew/index.html?UID="+userModel2.getMobile()+"&NAME="+Uri.encode(userModel2.getNickName()));
				}
			} else {
				intentweb2.putExtra("url", "https://service.example:30000/IM/MobileNew/index.html");
			}
			startActivity(intentweb2);
			break;
		case R.id.buyVeh:// 我要购车
			machinePresenter.submsgdian(getResources().getString(R.string.woyaogouche),null,null);
			// The buy and consult screens both receive the id, main image, vehicle object and
			// displayed name. Only the extra key for the name differs: "machineName" here and
			// "mainname" below.
			Intent buyIntent2 = new Intent(MachineInfoActivity.this,
					BuyMachineActivity.class);
			buyIntent2.putExtra("machineId", machineId);
			buyIntent2.putExtra("mainImg", mainImg);
			buyIntent2.putExtra("cmmode",cmMode);
			buyIntent2.putExtra("machineName", machinecarname.getText().toString());
			startActivity(buyIntent2);
			break;
		case R.id.myConsult:// 我要询价
			machinePresenter.submsgdian(getResources().getString(R.string.woyaoxunjia),null,null);
			Intent buyIntent = new Intent(MachineInfoActivity.this,
					ConsultMachineActivity.class);
			buyIntent.putExtra("machineId", machineId);
			buyIntent.putExtra("mainImg", mainImg);
			buyIntent.putExtra("cmmode",cmMode);
			buyIntent.putExtra("mainname", machinecarname.getText().toString());
			startActivity(buyIntent);
			break;
		case R.id.collectbtn:// 收藏车型
			// The star is not changed on tap. success updates it from the presenter's reply text.
			machinePresenter.collectcar(machineId);
			break;
		}
	}



	public static byte[] bmpToByteArray(final Bitmap bmp,
			final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 80 does not change the bytes. Passing false for
		// needRecycle keeps bmp usable by the caller.
		bmp.compress(Bitmap.CompressFormat.PNG, 80, output);
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private String buildTransaction(final String type) {
	// Tags a request with its type followed by the current time in milliseconds, for example "img"
	// and then that number. A null type gives only the number.
	return (type == null) ? String.valueOf(System.currentTimeMillis())
			: type + System.currentTimeMillis();
}

	/**
	 * Shows a contact chooser on a transparent AlertDialog. One row opens the dialer with the
	 * service number, and the other opens the online service page with the same member parameters
	 * as the custSev click. Each row dismisses the dialog after starting its intent.
	 */
	public void initCantact() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View contactView = inflater.inflate(R.layout.contact_layout, null);
		final LinearLayout telLin = (LinearLayout) contactView.findViewById(R.id.telLin);
		final LinearLayout onlineLin = (LinearLayout) contactView.findViewById(R.id.onlineLin);
		final  AlertDialog alertDialog = new AlertDialog.Builder(MachineInfoActivity.this)
				.create();
		alertDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		alertDialog.setView(contactView);
		alertDialog.setCancelable(true);
		alertDialog.show();

		telLin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:400-000-0000"));
				startActivity(intent);
				alertDialog.dismiss();
			}
		});
		onlineLin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentweb2 = new Intent(MachineInfoActivity.this,
						WebActivity2.class);
				UserModel userModel2 = CommBiz.instance().loginMember();
				if (userModel2 != null) {
					if (userModel2.getRealName() != null && !userModel2.getRealName().equals("")) {
						intentweb2.putExtra("url", "https://service.example:30000/IM/MobileNew/index.html?UID="+userModel2.getMobile()+"&NAME="+Uri.encode(userModel2.getRealName()));
					} else {
						intentweb2.putExtra("url", "https://service.example:30000/IM/MobileNew/index.html?UID="+userModel2.getMobile()+"&NAME="+Uri.encode(userModel2.getNickName()));
					}
				} else {
					intentweb2.putExtra("url", "https://service.example:30000/IM/MobileNew/index.html");
				}
				startActivity(intentweb2);
				alertDialog.dismiss();
			}
		});

	}

	public Bitmap createBitmapThumbnail(Bitmap bitMap) {
		// Both scale factors are a size divided by itself, which is 1 for any nonzero size, so the
		// matrix keeps the source's dimensions.
		int width = bitMap.getWidth();
		int height = bitMap.getHeight();
		// 计算缩放比例
		float scaleWidth = ((float) width) / width;
		float scaleHeight = ((float) height) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		Bitmap newBitmap = Bitmap.createBitmap(bitMap, 0, 0, width, height,
				matrix, true);
		return newBitmap;
	}

	/**
	 * Downloads and decodes url on a new thread, and join then blocks the caller until that thread
	 * ends, so the field is final when it is returned. Any failure is printed and gives null.
	 */
	public Bitmap returnBitMap(final String url) {
		// Reset first, so a failed download returns null instead of the previous image.
		bitmap = null;
		Thread loader = new Thread(new Runnable() {

			public void run() {
				URL myFileUrl = null;
				try {
					// A malformed URL leaves myFileUrl null. openConnection then throws, and the
					// outer catch ends the worker with bitmap still null.
					myFileUrl = new URL(url);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
					conn.setDoInput(true);
					conn.connect();
					try (InputStream is = conn.getInputStream()) {
						if (is == null) {
							throw new RuntimeException("stream is null");
						}
						byte[] b = readStream(is);
						if (b != null) {
							bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
						}
						// If decoding gave null, getBitmapSize throws, and the inner catch leaves
						// bitmap null instead of passing null into the thumbnail step.
						int bitmapSize = getBitmapSize(bitmap);
						bitmap = createBitmapThumbnail(bitmap);
						bitmapSize = getBitmapSize(bitmap);
	                } catch (Exception e) {
	                	e.printStackTrace();
					}
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
		});
		loader.start();
		try {
			// On interruption the flag is restored and whatever bitmap holds is returned, which
			// may be null while the worker is still running.
			loader.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return bitmap;
	}

	/**
	 * The same download as returnBitMap, but it writes bitmapwx, so loading the cover never
	 * overwrites the image-share bitmap.
	 */
	public Bitmap returnBitMapWX(final String url) {
		bitmapwx = null;
		Thread loader = new Thread(new Runnable() {

			public void run() {
				URL myFileUrl = null;
				try {
					myFileUrl = new URL(url);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
					conn.setDoInput(true);
					conn.connect();
					try (InputStream is = conn.getInputStream()) {
						if (is == null) {
							throw new RuntimeException("stream is null");
						}
						byte[] b = readStream(is);
						if (b != null) {
							bitmapwx = BitmapFactory.decodeByteArray(b, 0, b.length);
						}
						int bitmapSize = getBitmapSize(bitmapwx);
						bitmapwx = createBitmapThumbnail(bitmapwx);
						bitmapSize = getBitmapSize(bitmapwx);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		loader.start();
		try {
			loader.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return bitmapwx;
	}

	private static byte[] readStream(InputStream inStream) throws Exception{
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		// Copies the stream in chunks of up to 1024 bytes until read returns -1. An empty response
		// therefore gives a zero-length array, which then fails to decode.
		while((len = inStream.read(buffer)) != -1){
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray() ;
	}

	/**
	 * Returns the bitmap's allocation size in bytes. A null bitmap throws NullPointerException.
	 */
	public static int getBitmapSize(Bitmap bitmap) {
		return bitmap.getAllocationByteCount();
	}
	/**
	 * Sends a mini-program card to a single chat. The path carries userId, id and the member's
	 * open and union ids, the title is the vehicle name on screen, and the cover is bitmap scaled
	 * to 300×225 and flattened onto white.
	 */
	public void weixin(Bitmap bitmap,String userId,String id) {
		WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
		miniProgramObj.webpageUrl = "http://www.shop.example/weixin/zqwx/index.jsp?sourceType=A";//低版本微信打开的H5页面路径--必须填，且不能为空字符串
		miniProgramObj.miniprogramType = 0;// 可选0-正式版  1-测试版  2-体验版
		miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";//小程序原始id
		miniProgramObj.path = "/pages/car_detail/car_detail?parentMemberId="+userId+"&id="+id+"&parentXcx0penId="+MyApplication.user.getOpenid()+"&parentWxUnionId="+MyApplication.user.getUnionid();//路径（传递参数，格式如"/page/api/test.html?id=xxx"）

		WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
		msg.title = machinecarname.getText().toString(); // 小程序消息title
		msg.description ="小程序消息Desc"; // 小程序消息desc


		// Scaling runs before changeColor, so the per-pixel blend covers 300×225 = 67,500 pixels
		// instead of the full source.
		Bitmap compBmp = changeColor(Bitmap.createScaledBitmap(bitmap, 300, 225, true));
		msg.thumbData = bmpToByteArray(compBmp, false); // 小程序消息封面图片
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("miniProgram");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
		machinePresenter.saveshare(MyApplication.user.getMemberId(),machineId);
	}

	/**
	 * 扫描原始Bitmap，将每个像素按透明度与白色混合
	 *
	 * @param bitmap 原始Bitmap
	 * @return 修改后Bitmap
	 */
	public static Bitmap changeColor(Bitmap bitmap) {
		// A null input gives null. Pixels are read row by row into one array, so the index equals
		// y*width + x, which is the row-major order that createBitmap expects.
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		int pixel, index = 0;

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixel = bitmap.getPixel(x, y);
				pixels[index] = getMixtureWhite(pixel);
				index++;
			}
		}
		// The result is a new ARGB_8888 bitmap, and the source bitmap is not recycled here.
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * 将Color按其透明度与白色混合，得到不透明的Color
	 *
	 * @param color 原始Color
	 * @return 修改后Color
	 */
	private static int getMixtureWhite(int color) {
		// The alpha channel is used only for the blend. Color.rgb makes the result fully opaque.
		int alpha = Color.alpha(color);
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		red = getSingleMixtureWhite(red, alpha);
		green = getSingleMixtureWhite(green, alpha);
		blue = getSingleMixtureWhite(blue, alpha);
		return Color.rgb(red, green, blue);
	}

	/**
	 * 根据透明度获取混合后单色值
	 *
	 * @param color 原始单色值
	 * @param alpha 透明度
	 * @return 混合后单色值
	 */
	private static int getSingleMixtureWhite(int color, int alpha) {
		// Blends linearly toward white: 255 - alpha*(255-color)/255, up to integer rounding. For
		// example, color 100 with alpha 128 gives 255 + 12800/255 - 128 = 255 + 50 - 128 = 177.
		// Alpha 255 keeps the channel unchanged, and alpha 0 gives 255.
		int newColor = 255 + color * alpha / 255 - alpha;
		return newColor <= 255 ? newColor : 255;
	}

	@Override
	public void handler(String data, CallBackFunction function) {
		// Any default message whose text contains "pageHeight" stretches the web view to match its
		// parent. No height value from the message is applied.
		if (data!=null){
			if (data.contains("pageHeight")){
				webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			}
		}

	}

	@Override
	public void handler(String name, String data, CallBackFunction function) {
		if (name!=null){
			if (name.contains("pageHeight")){
				// The "height" value is parsed and logged only. The layout again uses
				// MATCH_PARENT.
				JSONUtil jsonUtil=new JSONUtil(data);
				String pageHeight=jsonUtil.getObject(String.class,"height");
				Log.v("heighetzsj",pageHeight);
				webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}

		// The member id and token are sent back only when the name contains "askToken" and the
		// page has the detail URL's scheme, host and port. A null stored value is sent as the text
		// "null" because of the string concatenation.
		if (name.contains("askToken") && isPageFromDetailHost()){
			Map<String, String> map = new HashMap();
			map.put("memberId", ""+SharedPreferencesTool.newInstance().getStringData("myId"));
			map.put("token", ""+SharedPreferencesTool.newInstance().getStringData("token"));
			JSONObject json = new JSONObject(map);
			// The page's answer to returnToken is ignored.
			webView.callHandler("returnToken", json.toString(), new CallBackFunction() {
				@Override
				public void onCallBack(String data) {

				}
			});

		}
	}

	@Override
	public void urlHandler(String s, CallBackFunction function) {
		// Any URL the bridge passes here is loaded into the same web view.
		webView.loadUrl(s);
	}

	private boolean isPageFromDetailHost() {
		// Returns false while either URL is unknown. The port must match exactly, so a page that
		// has an explicit port where url has none fails, because getPort returns -1 when the port
		// is absent.
		String current = webView.getUrl();
		if (current == null || url == null) {
			return false;
		}
		Uri page = Uri.parse(current);
		Uri base = Uri.parse(url);
		return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
				&& base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
				&& base.getPort() == page.getPort();
	}

	public void imagecar(String imgto){
		// Html.fromHtml asks imgGetter for a drawable for each image tag and passes unknown tags
		// to URLTagHandler. The text view is then stretched to match its parent.
		imgGetter=new UrlImageGetter(MachineInfoActivity.this,iv_photo);
		iv_photo.setText(Html.fromHtml(imgto, imgGetter,new URLTagHandler(MachineInfoActivity.this)));
		iv_photo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}


	/**
	 * 导航界面初始化
	 * */
	private void initSingle(final CreDealer creDealer){
		// Without a dealer nothing is built, and gotoPicPicker stays a no-op because ll_popup
		// remains null.
		if (creDealer==null){
			return;
		}
		popSingle = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.item_popupwindows_daohang, null);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

		popSingle.setWidth(WindowManager.LayoutParams.MATCH_PARENT);// 设置宽度
		popSingle.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);// 设置高度

		popSingle.setBackgroundDrawable(new BitmapDrawable());
		popSingle.setFocusable(true);// 获取焦点
		// Outside touches do not close the popup. It closes through the parent area, the cancel
		// button, or after a map app is launched.
		popSingle.setOutsideTouchable(false);// 设置PopupWindow外部区域不可触摸
		popSingle.setContentView(view);

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		LinearLayout baidumap = (LinearLayout)view.findViewById(R.id.baidumap);
		LinearLayout gaodemap= (LinearLayout)view.findViewById(R.id.gaodemap);
		TextView bt2 = (TextView) view.findViewById(R.id.cancelbtn);

		parent.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popSingle.dismiss();
				ll_popup.clearAnimation();
			}
		});
		bt2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popSingle.dismiss();
				ll_popup.clearAnimation();
			}
		});
		baidumap.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the map app only when its package is installed, passing the dealer address
				// in the app's URI scheme. Otherwise a toast asks the user to install it, and the
				// popup stays open.
				boolean result=isAvilible(MachineInfoActivity.this,"com.baidu.BaiduMap");
				if (result){
					Uri mUri = Uri.parse("baidumap://map/geocoder?address="+creDealer.getAddress());
					Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
					startActivity(mIntent);
					popSingle.dismiss();
					ll_popup.clearAnimation();
				}
				else {
					Toast.makeText(MachineInfoActivity.this,"请先安装百度地图",Toast.LENGTH_SHORT).show();
				}
			}
		});
		gaodemap.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				boolean result=isAvilible(MachineInfoActivity.this,"com.autonavi.minimap");
				if (result){
					Uri mUri = Uri.parse("amapuri://route/plan/?dname="+creDealer.getAddress()+"&dev=0&t=0");
					Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
					startActivity(mIntent);
					popSingle.dismiss();
					ll_popup.clearAnimation();
				}
				else {
					Toast.makeText(MachineInfoActivity.this,"请先安装高德地图",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 导航方式选择
	 * */
	public void gotoPicPicker() {
		// ll_popup exists only after initSingle has run. The content slides in, and the popup is
		// shown at the bottom of parentView.
		if (ll_popup==null){
			return;
		}
		ll_popup.startAnimation(AnimationUtils.loadAnimation(
				MachineInfoActivity.this, R.anim.activity_translate_in));
		popSingle.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
	}

	private boolean isAvilible(Context context, String packageName){
		//获取packagemanager
		final PackageManager packageManager = context.getPackageManager();//获取packagemanager
		//获取所有已安装程序的包信息
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		//用于存储所有已安装程序的包名
		List<String> packageNames = new ArrayList<String>();
		//从pinfo中将包名字逐一取出，压入pName list中
		if(packageInfos != null){
			// Copies every installed package name, and contains then checks for an exact match.
			for(int i = 0; i < packageInfos.size(); i++){
				String packName = packageInfos.get(i).packageName;
				packageNames.add(packName);
			}
		}
		//判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
		return packageNames.contains(packageName);
	}

	/**
	 * Activity销毁时停止定位
	 */
	@Override
	protected void onDestroy() {
		// Stops the location updates that onCreate started.
		super.onDestroy();
        BaiduMapHelper.stopLocation();
	}


}
