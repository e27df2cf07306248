/*
 * Displays the user's certification status for real name, ID card, driving licence and vehicle,
 * and sends each incomplete item to an edit screen, an image picker or a dialog with the rejection
 * reason. Any copy in AuthInfoCache is drawn first, then queryAuthInfo refreshes it. A successful
 * response is drawn through showAuthInfo, which hands off to showPersonAuth and showVehicleStatus;
 * a failed one swaps in an empty view with a retry. Returns arrive in onActivityResult: edit
 * screens trigger a redraw, picked head images are cropped and then uploaded, and driving-licence
 * images are uploaded directly. The authInfo field is the shared state that decides visibility and
 * is handed to edit screens, and cropParam carries the crop target from the pick result to the
 * crop result.
 */
package com.bradeno.sdk.party;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bradeno.logic.common.BaseMsg;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.party.callback.UploadCallback;
import com.bradeno.sdk.party.service.PartyService;
import com.bradeno.sdk.party.entity.PartyAuthInfo;
import com.bradeno.sdk.party.entity.PartyAuthInfoEntity;
import com.bradeno.sdk.party.entity.PartyCropParam;
import com.bradeno.sdk.party.entity.UploadParam;
import com.bradeno.sdk.party.utils.IdCardUtils;
import com.bradeno.sdk.party.utils.PartyAuthNavigator;
import com.bradeno.sdk.party.utils.DateUtils;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.bradeno.sdk.party.view.PartyEmptyView;
import com.bradeno.sdk.party.view.PartyHeadTableView;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.view.LJAlertDialog;
import com.bradeno.view.LJTableView;
import com.bradeno.view.LJTitleBar;

import java.io.File;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * desc: 认证信息主页面
 */
public class CertInfoMainActivity extends BaseActivity {

	/**
	 * Shown instead of certedLayout only when neither real-name nor vehicle certification has
	 * begun; see showAuthInfo.
	 */
	private LinearLayout notCertedLayout;
	private LinearLayout certedLayout;
	/**
	 * noCertButton and personNoCertButton get their listeners in initListener, which runs only
	 * after a successful server load; carNoCertButton gets its label and listener in
	 * showVehicleStatus.
	 */
	private Button noCertButton;
	private Button carNoCertButton;
	private Button personNoCertButton;
	
	private RelativeLayout carNoCertLayout;
	private LinearLayout carCertLayout;
	private RelativeLayout personNoCertLayout;
	private LinearLayout personCertLayout;
	
	private ScrollView mainScrollView;
	private PartyEmptyView emptyView;
	
	private LJTableView realNameView;
	private LJTableView idCardNoView;
	private LJTableView idCardPhotoView;
	private LJTableView drivingLicensePhotoView;
	
	private LJTableView carNoView;
	private LJTableView trailerView;
	private LJTableView carLengthView;
	private LJTableView carTypeView;
	private LJTableView carLicensePhotoView;
	
	private PartyHeadTableView headTableView;
	private TextView carNoCertHintView;
	private ImageView qrCodeView;
	
	/**
	 * Set when a head image is picked (request 17665) and read back when the crop result arrives,
	 * where its output Uri becomes headImagePath.
	 */
	private PartyCropParam cropParam;
	/**
	 * Head image to upload: the cropped output, or the picked original when starting the crop
	 * threw.
	 */
	private String headImagePath;
	private String drivingLicensePath;
	/**
	 * Latest certification data. showAuthInfo and showPersonAuth read their visibility conditions
	 * from this field rather than from their argument, and the start methods pass it to the edit
	 * screen as the "entity" extra, so it is null there until data has arrived.
	 */
	private PartyAuthInfo authInfo;
	/**
	 * Set to true when cropping could not be started; both upload paths pass it on to mark the
	 * image as the uncropped original.
	 */
	private boolean isFallbackUpload = false;
	

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name through EUExUtil; initView must follow
        // setContentView, or its lookups find no views.
        setContentView(EUExUtil.getResLayoutID("party_activity_certinfo_main"));
        initView();
        // Runs after initView because it draws straight into the views found there.
        initData();
    }
	
	
	@Override
	protected void initView() {
		super.initView();
		LJTitleBar titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("title_bar"));
		titleBar.setTitle("认证信息");
		titleBar.setBackBtnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both this back button and onBackPressed report RESULT_OK, so the caller gets the
				// same result code however the screen is left.
				CertInfoMainActivity.this.setResult(RESULT_OK);
				finish();
			}
		});
		
		notCertedLayout=(LinearLayout)findViewById(EUExUtil.getResIdID("c_not_certed_layout"));
		certedLayout=(LinearLayout)findViewById(EUExUtil.getResIdID("c_certed_layout"));
		
		carNoCertLayout=(RelativeLayout)findViewById(EUExUtil.getResIdID("c_layout_car_nocert"));
		carCertLayout=(LinearLayout)findViewById(EUExUtil.getResIdID("c_layout_car_cert"));
		personNoCertLayout=(RelativeLayout)findViewById(EUExUtil.getResIdID("c_layout_person_nocert"));
		personCertLayout=(LinearLayout)findViewById(EUExUtil.getResIdID("c_person_certed_layout"));
		
		noCertButton = (Button) findViewById(EUExUtil.getResIdID("bt_c_nocert_btn"));
		carNoCertButton=(Button) findViewById(EUExUtil.getResIdID("bt_c_car_nocert_btn"));
		personNoCertButton = (Button) findViewById(EUExUtil.getResIdID("bt_c_person_nocert_btn"));	
		
		headTableView = (PartyHeadTableView) findViewById(EUExUtil.getResIdID("party_head_table"));
		realNameView = (LJTableView) findViewById(EUExUtil.getResIdID("c_tv_real_name"));
		idCardNoView = (LJTableView) findViewById(EUExUtil.getResIdID("c_tv_idcardno"));
		idCardPhotoView=(LJTableView) findViewById(EUExUtil.getResIdID("c_tv_idcardphoto"));
		drivingLicensePhotoView=(LJTableView) findViewById(EUExUtil.getResIdID("c_tv_driver_license_photo"));
		
		carNoView=(LJTableView) findViewById(EUExUtil.getResIdID("c_tv_carno"));
		trailerView=(LJTableView) findViewById(EUExUtil.getResIdID("c_tv_trailer"));
		carLengthView=(LJTableView) findViewById(EUExUtil.getResIdID("c_tv_carlength"));
		carTypeView=(LJTableView) findViewById(EUExUtil.getResIdID("c_tv_cartype"));
		carLicensePhotoView=(LJTableView) findViewById(EUExUtil.getResIdID("c_tv_carlicensephoto"));
		
		mainScrollView = (ScrollView) findViewById(EUExUtil.getResIdID("party_c_cert_main_layout"));
		emptyView=  (PartyEmptyView) findViewById(EUExUtil.getResIdID("party_empty_layout"));
		
		carNoCertHintView=(TextView) findViewById(EUExUtil.getResIdID("text_c_car_nocert_hint"));
	}
	
	@Override
	protected void initData() {
		// A cached copy, if any, is drawn at once so the screen is filled while the request is in
		// flight; the request is sent either way, and its result overwrites what was drawn.
		if (AuthInfoCache.getAuthInfo() != null) {
			authInfo = AuthInfoCache.getAuthInfo();
			showAuthInfo(authInfo);
		}
		loadAuthInfo();
	}


	/**
	 * 加载认证信息
	 */
	public void loadAuthInfo() {
		PartyService.getInstance().queryAuthInfo(new BusinessHandler(this) {
			@Override
			public void onSuccess(Object object) {
				// Listeners are attached here rather than in initView, so the real-name and
				// driving-licence apply buttons do nothing until the first successful response;
				// each later success attaches them again.
				initListener();
				PartyAuthInfoEntity authInfoEntity = (PartyAuthInfoEntity) object;
				// The field is assigned before showAuthInfo because that method takes its layout
				// decision from the field.
				authInfo = authInfoEntity.getData();
				showAuthInfo( authInfoEntity.getData());
				mainScrollView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}

			@Override
			public void onException(int code, String msg) {
				showToast(msg);
				mainScrollView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				// The flag passed to the empty view is true only for error code 1002, and its
				// retry button repeats the whole query with a new handler.
				emptyView.setNetworkStatus(code == 1002, new OnClickListener() {
					@Override
					public void onClick(View v) {
						loadAuthInfo();
					}
				});
			}
		});
	}
	
	
	/**
	 * 初始化监听
	 */
	@Override
	protected void initListener() {
		//实名认证申请
		noCertButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startRealNameAuth();
			}
		});
		
		//驾驶证认证申请
		personNoCertButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startDriverLicenseAuth();
			}
		});
	}
	

	
	/**
	 * 车辆信息认证编辑
	 */
	public void startCarCertEdit(){
		// Each start method uses one number as both the "fragment" extra and the request code (35
		// here, 1874 for real name, 33 for driving licence, 36 for ID card); onActivityResult
		// handles all four the same way.
		Intent intent=new Intent();
		intent.setClass(this, CertInfoAddActivity.class);
		intent.putExtra("fragment", 35);
		intent.putExtra("entity", authInfo);
		startActivityForResult(intent, 35);
	}
	
	
	/**
	 * 实名认证申请
	 */
	public void startRealNameAuth(){
		Intent intent = new Intent();
		intent.setClass(this, CertInfoAddActivity.class);
		intent.putExtra("fragment", 1874);
		intent.putExtra("entity", authInfo);
		startActivityForResult(intent,1874);
	}
	
	
	/**
	 * 驾驶证信息认证申请
	 */
	public void startDriverLicenseAuth(){
		Intent intent=new Intent();
		intent.setClass(this, CertInfoAddActivity.class);
		intent.putExtra("fragment", 33);
		intent.putExtra("entity", authInfo);
		startActivityForResult(intent, 33);
	}
	
	
	
	/**
	 *个人身份编辑
	 */
	private void startIdCardPhotoEdit(PartyAuthInfo authInfo) {
		Intent intent=new Intent();
		intent.setClass(this, CertInfoAddActivity.class);
		intent.putExtra("fragment", 36);
		intent.putExtra("entity",authInfo);
		startActivityForResult(intent, 36);
	}
	
	
/**
 * 认证信息显示方法汇总	
 * */

	/**
	 * 个人信息
	 * @param info
	 */
	 public void showAuthInfo(final PartyAuthInfo info) {	 
		 // The not-certified layout appears only when real name is not "1" and the vehicle status
		 // is "未申请". For example, real name "1" with vehicle "未申请" still shows the certified
		 // layout, whose vehicle section offers to start certification. Every caller here assigns
		 // the field before calling, so the field and info refer to the same object.
		 if(!"1".equals(authInfo.getIsrealnameauthed())&&"未申请".equals(authInfo.getVehiclecardauthstatus()))
		 {	
			 notCertedLayout.setVisibility(View.VISIBLE);
			 certedLayout.setVisibility(View.GONE);
		 }else{	//实名认证成功					
			 notCertedLayout.setVisibility(View.GONE);
			 certedLayout.setVisibility(View.VISIBLE);
			 showPersonAuth(info);
			 showVehicleStatus(info);
		 }
	 }
	 
	 
	 
	 /**
	  * 个人认证信息
	  * */
	 private void showPersonAuth(final PartyAuthInfo info) {
		 // Without real-name certification only the apply prompt is shown, and the ID card and
		 // driving-licence rows are filled only in the certified branch.
		 if(!"1".equals(authInfo.getIsrealnameauthed()))
			{
				personCertLayout.setVisibility(View.GONE);
				personNoCertLayout.setVisibility(View.VISIBLE);
			}else{		//实名认证成功
				personCertLayout.setVisibility(View.VISIBLE);
				personNoCertLayout.setVisibility(View.GONE);
				headTableView.refreshHeadStatus(info);
				
				realNameView.setRightText(info.getRealname());
				// The certificate number is passed through IdCardUtils.formatCertificateNumber
				// before it is displayed.
				idCardNoView.setRightText(IdCardUtils.formatCertificateNumber(info.getCertificatenumber()));
				showIdCardStatus(info);
				showDrivingLicense(info);
			}
			qrCodeView=new ImageView(CertInfoMainActivity.this);
			qrCodeView.setImageResource(EUExUtil.getResDrawableID("party_ic_qrcode"));		//设置图像资源
			LinearLayout.LayoutParams qrLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			qrLayoutParams.gravity=Gravity.CENTER;
			qrCodeView.setLayoutParams(qrLayoutParams);
			qrCodeView.setPadding(1, 1, 1, 1);
		} 
	 
	 
	 /**
	  * 显示身份证认证
	  * */
	 public void showIdCardStatus(final PartyAuthInfo authInfo) {
			// Statuses are matched by exact text. Any unmatched value, null included, falls to the
			// last branch, which treats it as rejected unless it is "已过期" or "快过期".
			if("未申请".equals(authInfo.getIdcardauthstatus())){
				idCardPhotoView.showArrow(true);
				idCardPhotoView.setRightText("未认证，请上传");
				idCardPhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
				// In this class, background 2 goes with rows that react to taps and background 1
				// with read-only rows.
				idCardPhotoView.setTableViewBackground(2);
				idCardPhotoView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startIdCardPhotoEdit(authInfo);
					}
				});
			}else if("已审核".equals(authInfo.getIdcardauthstatus())){
				idCardPhotoView.showArrow(false);
				idCardPhotoView.setRightText("已审核");
				idCardPhotoView.setTableViewBackground(1);
				// The listener is cleared because the row keeps whatever listener an earlier call
				// attached when the status changes on reload.
				idCardPhotoView.setOnClickListener(null);
				idCardPhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("light_hint_gray")));
			}else if("审核中".equals(authInfo.getIdcardauthstatus())){
				idCardPhotoView.showArrow(false);
				idCardPhotoView.setTableViewBackground(1);
				idCardPhotoView.setRightText("认证审核中，请耐心等待...");
				idCardPhotoView.setOnClickListener(null);
				idCardPhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("light_hint_gray")));
			}else{
				idCardPhotoView.showArrow(true);
				idCardPhotoView.setTableViewBackground(2);
				if("已过期".equals(authInfo.getIdcardauthstatus())){
					idCardPhotoView.setRightText("已过期，请重新上传");
				}else if("快过期".equals(authInfo.getIdcardauthstatus())){
					// A "快过期" status whose date has already passed is shown as expired. Otherwise
					// the day count is shown: if getDaysUntil returns 5, the text is
					// "还有5天过期，重新认证". The count is computed twice, once for the test and once for
					// the text.
					if(DateUtils.getDaysUntil(authInfo.getIdcardinvaliddate()) < 0) {
						idCardPhotoView.setRightText("已过期，请重新上传");
					}else {
						idCardPhotoView.setRightText("还有" + DateUtils.getDaysUntil(authInfo.getIdcardinvaliddate()) + "天过期，重新认证");
					}
				}else{
					idCardPhotoView.setRightText("认证已退回，点击查看原因");
				}
				
				idCardPhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
				// Every state in this branch, rejection included, opens the ID card edit screen
				// with request 36, whereas a rejected driving licence opens a reason dialog
				// instead.
				idCardPhotoView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startIdCardPhotoEdit(authInfo);
					}
				});
			}
	   }
	 
	 
	/**
	 * 显示驾驶证认证
	 * */
	public void showDrivingLicense(final PartyAuthInfo authInfo) {
		// Unlike the ID card row, the driving-licence states that need action open the image
		// picker directly with request 17669, and onActivityResult uploads the picked file without
		// an edit screen.
		if("未申请".equals(authInfo.getDrivingcardauthstatus())){
			drivingLicensePhotoView.showArrow(true);
			drivingLicensePhotoView.setRightText("未认证，请上传");
			drivingLicensePhotoView.setTableViewBackground(2);
			drivingLicensePhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
			
			drivingLicensePhotoView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PartyAuthNavigator.pickImage(CertInfoMainActivity.this, 17669);
				}
			});
		}else if("已审核".equals(authInfo.getDrivingcardauthstatus())){
			drivingLicensePhotoView.showArrow(false);
			drivingLicensePhotoView.setTableViewBackground(1);
			drivingLicensePhotoView.setRightText("已审核");
			drivingLicensePhotoView.setOnClickListener(null);
			drivingLicensePhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("light_hint_gray")));
		}else if("审核中".equals(authInfo.getDrivingcardauthstatus())){
			drivingLicensePhotoView.showArrow(false);
			drivingLicensePhotoView.setOnClickListener(null);
			drivingLicensePhotoView.setTableViewBackground(1);
			drivingLicensePhotoView.setRightText("认证审核中，请耐心等待...");
			drivingLicensePhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("light_hint_gray")));
		}else if("已过期".equals(authInfo.getDrivingcardauthstatus())){
			drivingLicensePhotoView.showArrow(true);
			drivingLicensePhotoView.setTableViewBackground(2);
			drivingLicensePhotoView.setRightText("已过期，请重新上传");
			drivingLicensePhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
			 
			drivingLicensePhotoView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PartyAuthNavigator.pickImage(CertInfoMainActivity.this, 17669);
				}
			}); 
		}else if("快过期".equals(authInfo.getDrivingcardauthstatus())){
			drivingLicensePhotoView.showArrow(true);
			drivingLicensePhotoView.setTableViewBackground(2);
			// This uses the same expiry test as the ID card row: a negative day count shows as
			// expired, and otherwise the remaining days are shown.
			if(DateUtils.getDaysUntil(authInfo.getDrivinglicenseinvaliddate())<0){
				drivingLicensePhotoView.setRightText("已过期，请重新上传");
			}else{
				drivingLicensePhotoView.setRightText("还有"+DateUtils.getDaysUntil(authInfo.getDrivinglicenseinvaliddate())+"天过期，重新认证");
			}
			drivingLicensePhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
			drivingLicensePhotoView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PartyAuthNavigator.pickImage(CertInfoMainActivity.this, 17669);
				}
			});
		} else{
			// Any status not matched above, null included, is treated as rejected, and a tap shows
			// the server's rejection text.
			drivingLicensePhotoView.showArrow(true);
			drivingLicensePhotoView.setTableViewBackground(2);
			drivingLicensePhotoView.setRightText("认证已退回，点击查看原因");
			drivingLicensePhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
			
			drivingLicensePhotoView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showDrivingGoBackDialog(authInfo.getDrivingcardgobackdescription());
				}
			});
		}
	}
	
	
	/**
	 * The positive button reopens the picker with the same request code 17669 as the row, so the
	 * chosen image follows the same upload path.
	 */
	public void showDrivingGoBackDialog(String goBack){
		new LJAlertDialog(this).builder()
		.setMsg(goBack)
		.setPositiveButton("重新上传", new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PartyAuthNavigator.pickImage(CertInfoMainActivity.this, 17669);
			}
		})
		.setNegativeButton("取消", null)
		.show();
	}
	
	
	/**
	  *车辆信息认证
	  * */
	public void showVehicleStatus(PartyAuthInfo authInfo) {
		// Only approved and pending vehicles show the detail rows. Every other status, null
		// included, shows the prompt layout with a hint and a button whose label and action depend
		// on the status.
		if("已审核".equals(authInfo.getVehiclecardauthstatus()) || "审核中".equals(authInfo.getVehiclecardauthstatus())){
			carCertLayout.setVisibility(View.VISIBLE);
			carNoCertLayout.setVisibility(View.GONE);
			
			carNoView.setRightText(authInfo.getCarplatenumber());
			
			// The trailer row is hidden when there is no trailer plate, and shown again on a later
			// reload that has one.
			if (!TextUtils.isEmpty(authInfo.getTrailerplatenumber())) {
				trailerView.setVisibility(View.VISIBLE);
				trailerView.setRightText(authInfo.getTrailerplatenumber());
			}else {
				trailerView.setVisibility(View.GONE);
			}
			String carLength = "";
			// The stored length is divided by 1000 for display in metres: "17500" becomes 17.5 and
			// shows as "17.5米". An empty or unparseable value leaves carLength empty, so the row
			// shows just "米".
			if (!TextUtils.isEmpty(authInfo.getCareffectivelength())) {
				try {
					carLength = "" + Float.parseFloat(authInfo.getCareffectivelength()) / 1000;
				} catch (Exception e) {
					
				}
			}
			carLengthView.setRightText(carLength+"米");
			carTypeView.setRightText(authInfo.getCarstruct());
			// The licence-photo row is read-only in both approved and pending states; only its
			// text differs.
			if ("已审核".equals(authInfo.getVehiclecardauthstatus())) {
				carLicensePhotoView.showArrow(false);
				carLicensePhotoView.setTableViewBackground(1);
				carLicensePhotoView.setRightText("已审核");
				carLicensePhotoView.setOnClickListener(null);
				carLicensePhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("light_hint_gray")));
			}else if("审核中".equals(authInfo.getVehiclecardauthstatus())){
				carLicensePhotoView.showArrow(false);
				carLicensePhotoView.setRightText("认证审核中，请耐心等待...");
				carLicensePhotoView.setTableViewBackground(1);
				carLicensePhotoView.setOnClickListener(null);
				carLicensePhotoView.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("light_hint_gray")));
			}
		}else{
			// "未申请", "已过期" and "快过期" all open the vehicle edit screen (request 35) directly and
			// differ only in hint text, colour and button label.
			if("未申请".equals(authInfo.getVehiclecardauthstatus())){
				carNoCertHintView.setText("还未进行车辆信息认证");
				carNoCertHintView.setTextColor(getResources().getColor(EUExUtil.getResColorID("deep_hint_gray")));
				carNoCertButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startCarCertEdit();
					}
				});
				carNoCertButton.setText("立即认证");
			}else if("已过期".equals(authInfo.getVehiclecardauthstatus())){
				carNoCertHintView.setText("已过期");
				carNoCertHintView.setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
				carNoCertButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startCarCertEdit();
					}
				});
				carNoCertButton.setText("重新认证");
			}else if("快过期".equals(authInfo.getVehiclecardauthstatus())){
				// This uses the same expiry test as the personal rows, but the hint has no "重新认证"
				// suffix because the button label carries that.
				if(DateUtils.getDaysUntil(authInfo.getVehicledisabledate())<0){
					carNoCertHintView.setText("已过期");
				}else{
					carNoCertHintView.setText("还有"+DateUtils.getDaysUntil(authInfo.getVehicledisabledate())+"天过期");
				}
				
				carNoCertHintView.setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
				carNoCertButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startCarCertEdit();
					}
				});
				carNoCertButton.setText("重新认证");
			}else{
				// Rejected or unknown statuses turn the button into "查看原因", which shows the
				// rejection text; the dialog's positive button then leads to the same edit screen.
				carNoCertHintView.setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
				carNoCertHintView.setText("已退回，请重新上传");
				carNoCertButton.setText("查看原因");
				carNoCertButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						showVehicleGoBackDialog(authInfo.getVehiclecardgobackdescription());
					}
				});
			}

			// The layouts are switched only after the hint and button are set, and this happens
			// for every status in this branch.
			carCertLayout.setVisibility(View.GONE);
			carNoCertLayout.setVisibility(View.VISIBLE);
		}
	}
	
	public void showVehicleGoBackDialog(String goBack){
		new LJAlertDialog(this).builder()
		.setMsg(goBack)
		.setPositiveButton("重新认证", new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startCarCertEdit();
			}
		})
		.setNegativeButton("取消", null)
		.show();
	}
	
	
@Override
public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	super.onActivityResult(requestCode, resultCode, intent);
	
	// Request 17665 carries a picked head image. The crop size is 300 density-independent pixels
	// converted to pixels, so 600 at density 2.0. The output goes to a new file in IMAGE_DIR,
	// whose directories are created first.
	if(requestCode==17665&&resultCode==RESULT_OK){
		 String path = getSelectedPath(intent);
		 if(!TextUtils.isEmpty(path)){
			try {
				Uri resourceUri = Uri.fromFile(new File(path));
				File cropFile = new File(PartyAuthNavigator.IMAGE_DIR);
				cropFile.mkdirs();
				Uri destinationUri = Uri.fromFile(new File(PartyAuthNavigator.IMAGE_DIR, PartyAuthNavigator.createImageFileName()));
				cropParam = PartyCropParam.getDefaultCorpParam((int)(300 * getResources().getDisplayMetrics().density), resourceUri, destinationUri);
				PartyAuthNavigator.startCrop(CertInfoMainActivity.this, cropParam);

			} catch (Exception e) {		//裁切失败就获取原图
				// If preparing or starting the crop throws, the picked original is uploaded
				// instead with the fallback flag set. The upload path then follows
				// headTableView.isUploadSuccess(), the same test used after a normal crop.
				isFallbackUpload = true;
				headImagePath = path;
				if (headTableView.isUploadSuccess()) {

					uploadHeadImage(headImagePath);
				}else {
					uploadPendingImage();
				}
			}
		} 		
	}else if(requestCode==17669&&resultCode==RESULT_OK){		//驾驶证是手机里挑选上传	
		// Picked driving-licence images are uploaded as they are, without cropping;
		// getSelectedPath gives null when nothing usable was picked.
		drivingLicensePath=getSelectedPath(intent);
		if (drivingLicensePath != null) {
			uploadDrivingLicense();
		}
	}else if (requestCode==PartyAuthNavigator.REQUEST_CROP&&resultCode==RESULT_OK) {
		// This depends on cropParam from the 17665 branch; if cropParam or its output is null, the
		// crop result is dropped without an upload.
		if (cropParam != null && cropParam.output != null) {
			headImagePath=cropParam.output.getPath();
			if (headTableView.isUploadSuccess()) {
				uploadHeadImage(headImagePath);

			}else {
				uploadPendingImage();
			}
		}
	}else if(requestCode==33||requestCode==36||requestCode==35||requestCode==1874){
		// On success the data are shown from the cache and then reloaded from the server. On any
		// other result only the cached copy is shown again, and nothing changes if the cache is
		// empty.
		if (RESULT_OK== resultCode) {
			initData();
		}else {
			PartyAuthInfo info = AuthInfoCache.getAuthInfo();
			if(info!=null){
				authInfo=info;
				showAuthInfo(info);
			}
		}
		
	}
	
}


/**
 * 上传暂缓上传的头像
 */
private void uploadPendingImage() {
	// Uploads headImagePath through the generic image upload with type "ZSTX" and the fallback
	// flag as isOriginal. Its callbacks call initData and showToast directly, unlike
	// uploadHeadImage, which posts them to the UI thread first.
	UploadParam param = new UploadParam();
	param.type = "ZSTX";
	param.filePath = headImagePath;
	param.isOriginal = isFallbackUpload;
	PartyService.getInstance().uploadImage(param, new UploadCallback() {
		@Override
		public void onSuccess(BaseMsg baseMsg) {
			initData();
		}

		@Override
		public void onFailure(int type, String result) {
			showToast("上传头像失败！");
		}

	});
}


/**
 * 上传头像
 * @param path
 */
 public void uploadHeadImage(String path) {
	 // Callbacks are posted through runOnUiThread before touching views, and a successful upload
	 // reloads the data so the head row shows the new status.
	 PartyService.getInstance().uploadHeadImage(path, isFallbackUpload, new UploadCallback() {

		 @Override
		 public void onSuccess(BaseMsg baseMsg) {
			 CertInfoMainActivity.this.runOnUiThread(new Runnable() {

				 @Override
				 public void run() {
					 initData();
				 }
			 });

		 }


		 @Override
		 public void onFailure(int type, String result) {
			 CertInfoMainActivity.this.runOnUiThread(new Runnable() {

				 @Override
				 public void run() {
					 showToast("头像上传失败！");
				 }
			 });
		 }

	 });

}

 

 /**
 * 上传驾驶证照片
 */
private void uploadDrivingLicense() {
	// This uses the same generic upload with type "JSZ"; isOriginal is left at its default because
	// these images never go through cropping here.
	UploadParam param = new UploadParam();
	param.type = "JSZ";
	param.filePath = drivingLicensePath;
	PartyService.getInstance().uploadImage(param, new UploadCallback() {

		@Override
		public void onSuccess(BaseMsg baseMsg) {
			initData();
		}

		@Override
		public void onFailure(int type, String result) {
			showToast("上传驾驶证失败！");
		}
	});
}

/**
* 选择图片后，获取图片的路径
* 
* @param data
* @return
*/
private String getSelectedPath(Intent data) {
	// Reads the first entry of the "list" string-array extra. A missing extra, an empty list or a
	// file that no longer exists yields null, which callers treat as no selection.
	if (data.hasExtra("list")) {
		List<String> imageList = data.getStringArrayListExtra("list");
		if (imageList.size() > 0) {
			String path = imageList.get(0);
			File file = new File(path);

			if (file.exists()) {
				return path;
			}
		}
	}
	return null;
}

@Override
 public void onBackPressed() {
	 // The system back key sets the same RESULT_OK as the title bar's back button before
	 // finishing.
	 this.setResult(RESULT_OK);
	 finish();
 }
 
}
