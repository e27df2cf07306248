/*
 * Shows one waybill to the driver and runs its lifecycle actions from a single detail fetch.
 * initData reads tradeid and tradenumber from the launching Intent and calls
 * getWayBillDetailRequest. Each successful response is stored in entity and handed to renderUI,
 * which picks a status renderer from tradestatus and the numeric statusno (kept in vertion), then
 * fills fees, timeline, credit level, ratings and the electronic proof row. Each renderer binds
 * the bottom button and the title-bar right text to listeners that cancel, pay, confirm loading,
 * finish unloading, complain or evaluate. Most of these actions, and several results returned
 * through onActivityResult, end by fetching the detail again, so the screen is redrawn from server
 * data instead of being patched locally.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.RightCode;
import com.bradeno.authlib.reponse.AuthCallback;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.baselib.utils.JsonUtil;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.logic.common.BaseMsg;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.adapter.TimelineAdapter;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.base.TradeTracker;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.logic.ShipmentApi;
import com.bradeno.sdk.trade.manager.WaybillApi;
import com.bradeno.sdk.trade.model.entity.CreaditInfo;
import com.bradeno.sdk.trade.model.entity.ElctronicProofInfo;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.model.entity.ReturnGoodsMsg;
import com.bradeno.sdk.trade.model.entity.Tradeamounts;
import com.bradeno.sdk.trade.model.entity.WaybillComment;
import com.bradeno.sdk.trade.model.entity.WaybillDetailEntity;
import com.bradeno.sdk.trade.model.entity.TradeUserInfo;
import com.bradeno.sdk.trade.model.entity.TimelineItem;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.utils.TradeConstants;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.sdk.trade.view.CountDownCounter;
import com.bradeno.sdk.trade.view.ListViewForScrollView;
import com.bradeno.sdk.trade.view.ComplaintTipPopup;
import com.bradeno.view.LJLeftRightTextView;
import com.bradeno.view.LJTableView;
import com.bradeno.view.LJTitleBar;

import java.util.List;

import org.json.JSONObject;
import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 运单详情
 */
public class WayBillDetailActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout lineaerChengxin;
	private TextView txtRemark;
	private TextView txtDescription;
	/**
	 * Latest detail returned by the server, replaced on every successful fetch; it is null until
	 * the first one arrives, which is why getElectronProofInfo, OrderEvaluate, judgeDistance and
	 * judgeDestination check it first.
	 */
	private WaybillDetailEntity entity;
	private TimelineAdapter timelineAdapter;
	private TimelineItem item;
	/**
	 * Filled by showOrderStage from the entity; initStatusItem uses it as the date of the first
	 * timeline item and judgeDistance sends it as the order date to the arrival check.
	 */
	private String inputdate = "";// 下单日期
	private SimpleDraweeView waybill_partyicon;
	private TextView txtSourcePlace, txtDestinationPlace, waybill_partyname,
			tv_message_fee, tv_actual_pay, tv_status,
			tv_guarantee, tv_guarantee_fee, txt_guarantee_text, tv_consumer_coupon,
			txt_pay_status, txt_message_text;
	private Button btn_load;
	private LJTitleBar waybill_detail_title;
	private ImageView waybill_iv_call, iv_bill_status;
	/**
	 * Request codes for startActivityForResult; onActivityResult maps each of them to its own
	 * refresh behaviour.
	 */
	private static final int UNLOAD = 1001, ORDER_EVALUATE_ = 1005,
			EVALUATE_ = 1006, MONEY_TRADE = 1007, EVALUATEDETAIL = 1008,
            CONTINUEPAY = 1009, CARRIAGEPROOF = 1010;
	/**
	 * tradeid and tradenumber come from the Intent; the party, operator and mobile values are
	 * copied out of the entity by renderUI and later used by the call, party-info, complaint and
	 * unload actions.
	 */
	private String partyid, partyrealname, operatorid, tradeid, tradenumber,
			mobilenumber;
	/**
	 * Discount taken off the information fee; renderMessageFee assigns it only when the discount
	 * is positive, and both the paid-total formula and renderPayStatusText read it.
	 */
	private double juanAmount;
	private RelativeLayout waybill_rl_partyinfo;
	/**
	 * Text flag copied from the entity and compared with "true" and "false" as strings by the
	 * complaint listener; an empty value matches neither.
	 */
	private String isoutmoded = "";
	/**
	 * True when the entity reports one complaint; sent to the complaint screen as index 2 instead
	 * of 1.
	 */
	private boolean iscomplaint = false;
	/**
	 * Set once this tradeid is found in the saved "complaint_tradeid" list, which suppresses the
	 * complaint tip popup.
	 */
	private boolean isReadcomplaint = false;
	/**
	 * Name forwarded to the complaint screen; changeTitileText chooses between the shipper's and
	 * the other party's name.
	 */
	private String complaintPartyInfo;
	private CountDownCounter view_time;
	/**
	 * Numeric statusno parsed in showOrderStage, -1 before the first render; showOrderStage,
	 * renderMessageFee and renderProofView compare it against fixed thresholds to choose what to
	 * show.
	 */
	private int vertion = -1;

	/*
	 * 重构后的订单详情控件
	 */
	private LJLeftRightTextView ljview_bill_number;
	private LJTableView ljtableview_proof;
	private ListViewForScrollView listView;
	private LJLeftRightTextView ljview_freight, ljview_work_place;
	private View lay_consumer_line;
	// 评价
	private LinearLayout ll_pinfen, waybill_linear_pingfenforowner,
			waybill_linear_pingfenforme;
	private RatingBar waybill_rb_forme, waybill_rb_forowner;
	private RelativeLayout waybill_pingfendetail;
	private LinearLayout ll_consumer_coupon; // 已扣优惠
	/**
	 * Cancelling goes through a confirmation dialog; the request runs only from its confirm
	 * button.
	 */
	private View.OnClickListener cancleWayBillListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!AppUtil.clickFilter()) {
				onEvent("cancleWaybill", null);
				showAlertDialog(null, "您确定要取消运单吗？", "确定",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								cancleWayBillRequest();
							}
						}, "取消", null, true);
			}
		}
	};
	private double coupon;

	/**
	 * Tip popup anchored under the title bar while a complaint has not been opened yet; onDestroy
	 * and the complaint listener dismiss it.
	 */
	private ComplaintTipPopup cPopup;

	/**
	 * Complaint role text from the entity; changeTitileText tests it against "true", and it is
	 * forwarded unchanged as "complaintRo".
	 */
	private String index;
	/**
	 * Set when statusno reaches 80 or more on a closed deal and never cleared here; renderComment
	 * draws ratings only while it is true.
	 */
	private boolean isPayed = false;

	/**
	 * Original (undiscounted) information fee text; renderMessageFee sets it, falling back to
	 * "0.00", and the payment and proof screens receive it.
	 */
	private String str_total;// 信息费

    /**
     * Freight amount text taken from the "运费" entry by renderMessageFee.
     */
    private String freightAmount;//运费
    /**
     * Set by the UNLOAD result so that the next successful fetch opens the evaluation screen once
     * and then clears the flag.
     */
    private boolean isEvaluating;// 刷新详情后进入评价

	/**
	 * 装货点击事件（确认装货）
	 */
	private View.OnClickListener zhuangClickdListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The shipment trace starts here; judgeDistance and confirmLoadRequest mark its steps
			// later, whichever path the arrival check takes.
			TradeTracker.startStepTrace("trade_finish_shipment", TradeConstants.FINISH_SHIPMENT_STEPS);
			judgeDistance();
		}
	};

	/**
	 * 完成卸货点击事件
	 */
	private View.OnClickListener loadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finishUnLoad();
		}
	};

	/**
	 * 投诉点击回调
	 */
	private View.OnClickListener complaintorListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// A true result from AppUtil.clickFilter drops the tap; the same guard appears before
			// every navigation in this class.
			if (!AppUtil.clickFilter()) {
				// The decision is made from the title text that changeTitileText wrote, so it has
				// to match those exact strings.
				String rightText = waybill_detail_title.getRightTextView()
						.getText().toString();
				if (("投诉".equals(rightText)
						&& "false".equals(isoutmoded))
						|| ("查看投诉".equals(rightText))) {
					// While the tip popup is still up, opening the complaint appends this tradeid
					// to the saved comma list, so changeTitileText will not show the tip again for
					// it.
					if (!isReadcomplaint) {
						if (cPopup != null && cPopup.isShowing()) {
							cPopup.dismiss();
							String str = SaveDataGlobal.getString(
									"complaint_tradeid", "");
							SaveDataGlobal.putString("complaint_tradeid", str
									+ "," + tradeid);
						}
					}
					// Complaint screen result comes back as EVALUATE_, which triggers a refresh.
					Intent intent = new Intent();
					intent.setClass(WayBillDetailActivity.this,
							ComplaintActivity.class);
					intent.putExtra("tradenumber", tradenumber);
					intent.putExtra("partyid", partyid);
					intent.putExtra("partyinfo", complaintPartyInfo);
					intent.putExtra("complaintRo", index);
					// index 2 marks a waybill that already has a complaint, 1 a new one.
					if (iscomplaint) {
						intent.putExtra("index", 2);
					} else {
						intent.putExtra("index", 1);
					}
					startActivityForResult(intent, EVALUATE_);
				} else if (("投诉".equals(rightText))
						&& ("true".equals(isoutmoded))) {
					// Plain "投诉" with isoutmoded "true" only shows this toast; any other title
					// text does nothing.
					showToast("该运单已不在放心付有效期内");
				}

			}
		}
	};

	private View.OnClickListener noDlgClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

		}
	};

	/**
	 * 评价货主点击事件
	 */
	private View.OnClickListener evaluteDialogListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			OrderEvaluate();
		}
	};

	/**
	 * 跳转到支付界面的点击回调
	 */
	private View.OnClickListener payRightNowListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!AppUtil.clickFilter()) {
				// Clears the proof info held by CallManager before entering payment from this
				// screen.
				CallManager.getInstance().setElctronicProofInfo(null);
				onEvent("detailWaybillPayRightnow", "立即支付");
				Intent intent = new Intent(WayBillDetailActivity.this,
						TradePayActivity.class);
				intent.putExtra("tradeid", tradeid);
				intent.putExtra("tradenumber", tradenumber);
				intent.putExtra("isinitailor", false);
				// The pay screen receives the undiscounted fee string, not the discounted total
				// shown in tv_actual_pay.
				intent.putExtra("totalamount", str_total);
				intent.putExtra("topartyid", partyid);
				// The third argument passes a right code to BaseActivity's overload; a RESULT_OK
				// return sets this screen's result and refreshes after a delay.
				startActivityForResult(intent, ORDER_EVALUATE_, RightCode.GOODS_FUXINXIFEI);
			}
		}

	};

	/**
	 * 继续支付
	 */
	private View.OnClickListener proofCreateFreightPayer= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!AppUtil.clickFilter()) {
				Intent intent = new Intent(WayBillDetailActivity.this, ElectronicProofActivity.class);
				// Snapshot of the current entity; if entity is still null the proof screen gets an
				// empty info object.
				intent.putExtra("elctronicproofinfo",getElectronProofInfo());
				// "waybillcreate" and "electronicproofexisted" tell the same proof screen which
				// flow it was opened from; both results refresh this screen.
				intent.putExtra("fromflag", "waybillcreate");
				startActivityForResult(intent, CONTINUEPAY);
			}
		}
	};

	/**
	 * 查看电子货运单
	 */
	private View.OnClickListener proofListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!AppUtil.clickFilter()) {
				Intent intent = new Intent(WayBillDetailActivity.this, ElectronicProofActivity.class);
				intent.putExtra("elctronicproofinfo",getElectronProofInfo());
				intent.putExtra("fromflag", "electronicproofexisted");
				startActivityForResult(intent, CARRIAGEPROOF);
			}
		}
	};

	private PhoneBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: views are looked up before initData starts the fetch, and bean is created
		// here, while renderUI fills it, which the call button later reads.
		super.onCreate(savedInstanceState);
		TradeTracker.startTrace("trade_bill_detail");
		setContentView(EUExUtil.getResLayoutID("trade_waybilldetail_layout"));
		initTitle();
		initView();
		initData();
		initListener();
		bean = new PhoneBean();
	}

	@Override
	protected void initView() {
		//基本
		txtSourcePlace = (TextView) findView(EUExUtil.getResIdID("txt_sourceplace"));
		txtDestinationPlace = (TextView) findView(EUExUtil.getResIdID("txt_destinationplace"));
		txtDescription = (TextView) findView(EUExUtil.getResIdID("txt_descriptions"));
		txtRemark = (TextView) findView(EUExUtil.getResIdID("txt_remark"));
		//货主
		waybill_rl_partyinfo = (RelativeLayout) findView(EUExUtil.getResIdID("waybill_rl_partyinfo"));
		// The whole shipper row is clickable and opens the shipper's profile through onClick.
		waybill_rl_partyinfo.setOnClickListener(this);
		waybill_partyicon = (SimpleDraweeView) findView(EUExUtil.getResIdID("waybill_partyicon"));
		waybill_partyname = (TextView) findView(EUExUtil.getResIdID("waybill_partyname"));
		lineaerChengxin = (LinearLayout) findView(EUExUtil.getResIdID("waybill_linear_chengxin"));
		waybill_iv_call = (ImageView) findView(EUExUtil.getResIdID("waybill_iv_call"));
		//消费券
		ll_consumer_coupon = (LinearLayout) findView(EUExUtil.getResIdID("ll_consumer_coupon"));
		tv_consumer_coupon = (TextView) findView(EUExUtil.getResIdID("tv_consumer_coupon"));
		tv_actual_pay = (TextView) findView(EUExUtil.getResIdID("tv_actual_pay"));
		tv_message_fee = (TextView) findView(EUExUtil.getResIdID("tv_message_fee"));

		btn_load = (Button) findView(EUExUtil.getResIdID("btn_load"));
		//交易状态栏
		iv_bill_status = (ImageView) findView(EUExUtil.getResIdID("iv_bill_status"));
		tv_status = (TextView) findView(EUExUtil.getResIdID("tv_status"));
		// Countdown shown only while waiting for payment; every other renderer calls stop() on it
		// and onDestroy destroys it.
		view_time = (CountDownCounter) findView(EUExUtil.getResIdID("view_time"));
		ljview_freight = (LJLeftRightTextView) findView(EUExUtil.getResIdID("ljview_freight"));

		ll_guarantee_fee = (RelativeLayout) findView(EUExUtil.getResIdID("ll_guarantee_fee"));
		tv_guarantee = (TextView) findView(EUExUtil.getResIdID("tv_guarantee"));
		tv_guarantee_fee = (TextView) findView(EUExUtil.getResIdID("tv_guarantee_fee"));
		txt_guarantee_text = (TextView) findView(EUExUtil.getResIdID("txt_guarantee_text"));

		//经营地址
		ljview_work_place = (LJLeftRightTextView) findView(EUExUtil.getResIdID("ljview_work_place"));
		// 运单号
		ljview_bill_number = (LJLeftRightTextView) findView(EUExUtil.getResIdID("ljview_bill_number"));
		// 电子货运单状态显示
		ljtableview_proof = (LJTableView) findView(EUExUtil.getResIdID("ljtableview_proof"));
		listView = (ListViewForScrollView) findView(EUExUtil.getResIdID("listview_in_scroll"));
		lay_consumer_line = findView(EUExUtil.getResIdID("lay_consumer_line"));
		txt_pay_status = (TextView) findView(EUExUtil.getResIdID("txt_pay_status"));
        txt_message_text = (TextView) findView(EUExUtil.getResIdID("txt_message_text"));
	}

	/**
	 * Guarantee-fee row, assigned in initView and shown or hidden by renderMessageFee and the
	 * status renderers.
	 */
	private RelativeLayout ll_guarantee_fee;// 担保费

	@Override
	protected void initData() {
		// Both ids come from the launching Intent and are sent with every request in this class.
		Intent intent = getIntent();
		tradeid = intent.getStringExtra("tradeid");
		tradenumber = intent.getStringExtra("tradenumber");
		getWayBillDetailRequest();
	}

	@Override
	protected void initListener() {
		// Only the call icon is bound here; the other buttons get their listeners from the status
		// renderers on each render.
		waybill_iv_call.setOnClickListener(this);

	}

	@Override
	protected void initTitle() {
		// The right-hand title text stays hidden until a renderer decides between cancel and
		// complaint.
		waybill_detail_title = (LJTitleBar) findView(EUExUtil.getResIdID("waybill_detail_title"));
		waybill_detail_title.setTitle("运单详情");
		waybill_detail_title.setRightTextVisibility(false);
	}

	/**
	 * 加载评价布局
	 */
	private void loadEvaluateView() {
		// The evaluation block is inflated lazily, only for paid waybills.
		ViewStub evaluateViewStub = (ViewStub) findView(EUExUtil.getResIdID("viewstub_evaluate"));
		// After inflate() a ViewStub removes itself from the hierarchy, so on later refreshes the
		// lookup returns null and the fields assigned on the first pass are reused.
		if (evaluateViewStub != null) {
			// 有这个控件的时候才显示。
			evaluateViewStub.inflate();
			ll_pinfen = (LinearLayout) findView(EUExUtil.getResIdID("waybill_ll_pinfen"));// 评价
			waybill_pingfendetail = (RelativeLayout) findView(EUExUtil.getResIdID("waybill_pingfendetail"));
			waybill_linear_pingfenforowner = (LinearLayout) findView(EUExUtil.getResIdID("waybill_linear_pingfenforowner"));
			waybill_pingfendetail.setOnClickListener(this);
			waybill_linear_pingfenforme = (LinearLayout) findView(EUExUtil.getResIdID("waybill_linear_pingfenforme"));
			waybill_rb_forowner = (RatingBar) findView(EUExUtil.getResIdID("waybill_rb_forowner"));
			waybill_rb_forme = (RatingBar) findView(EUExUtil.getResIdID("waybill_rb_forme"));
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches by comparing the clicked id with ids resolved by name, since none of them are
		// compile-time constants.
		int id = v.getId();
		if (EUExUtil.getResIdID("waybill_iv_call") == id) {
			if (AppUtil.clickFilter()) {
				return;
			}
			// The call goes ahead only if the permission query for this right code succeeds;
			// otherwise AuthErrorHandler handles the failure.
			AuthRight.getInstance().query(0, RightCode.GOODS_BODADIANHUA, new AuthCallback() {

				@Override
				public void onData(int type, AuthReponse reponse) {
                    if(reponse.isSuccess()){
                        // Logs the call against the shipper and trade before dialing with the
                        // numbers renderUI put into bean.
                        CallManager.getInstance().recordCall(partyid, mobilenumber,null, partyrealname,
                            "08", "货主", tradeid);
                        TradeUtils.callPhone(WayBillDetailActivity.this, bean, null);
                    }else{
                        AuthErrorHandler.handle(WayBillDetailActivity.this, RightCode.GOODS_BODADIANHUA, reponse);
                    }
                }
			});
		} else if (EUExUtil.getResIdID("waybill_rl_partyinfo") == id) {
			if (AppUtil.clickFilter()) {
				return;
			}
			Intent intent = new Intent();
			intent.setClass(WayBillDetailActivity.this,
					PartyInfoDetailActivity.class);
			// Party and operator ids come from the last rendered entity, so they are null before
			// the first successful fetch.
			intent.putExtra("partyid", partyid);
			intent.putExtra("operatorid", operatorid);
			startActivity(intent);
		} else if (EUExUtil.getResIdID("waybill_pingfendetail") == id) {
			if (AppUtil.clickFilter()) {
				return;
			}
			Intent intent = new Intent();
			intent.setClass(WayBillDetailActivity.this,
					EvaluateDetailsActivity.class);
			// Opens the read-only evaluation details for this trade; no result is expected.
			intent.putExtra("tradeid", tradeid);
			intent.putExtra("frompartyid", partyid);
			startActivity(intent);
		}
	}

	/**
	 * 完成卸货统计
	 * */
	private void finishUnLoad() {
		// Logs the tap, then checks whether the driver has reached the destination before sending
		// the unload request.
		onEvent("datailsDischargeCargo", "完成卸货");
		judgeDestination();
	}

	/**
	 * 确认装货
	 */
	private void confirmLoadRequest() {
		// Sends the loading confirmation; on success the detail is fetched again so the screen
		// moves to the next status.
		showProgressDialog("加载中...", null);
		WaybillApi.getInstance().confirmLoading(tradeid, tradenumber,
            new BusinessHandler(this) {
				@Override
				public void onSuccess(Object object) {
					// Step 1 of the shipment trace is marked on both success and failure.
					TradeTracker.markStep("trade_finish_shipment",
							TradeConstants.FINISH_SHIPMENT_STEPS[1]);
					dismissProgressDialog();
					BaseMsg bMsg = (BaseMsg)object;
					// The server message is shown only when non-empty.
					if (!TextUtils.isEmpty(bMsg.getMsg())) {
						showToast(bMsg.getMsg());
					}
					getWayBillDetailRequest();
				}

				@Override
				public void onException(int code, String msg) {
					TradeTracker.markStep("trade_finish_shipment",
							TradeConstants.FINISH_SHIPMENT_STEPS[1]);
					dismissProgressDialog();
					if (!TextUtils.isEmpty(msg)) {
						showToast(msg);
					}
				}
			});
	}

	/**
	 * 取消运单
	 */
	public void cancleWayBillRequest() {
		onEvent("cancelWayBill", "取消运单");
		// The current location goes along with the cancel request; a missing lat or lng becomes an
		// empty string instead of null.
		JSONObject latlngJsonObject = JsonUtil.convertJsonObj(TradeUtils.getLocationJson(this));
		String lat = JsonUtil.getStr(latlngJsonObject, "lat");
		String lng = JsonUtil.getStr(latlngJsonObject, "lng");
		lat = (null == lat) ? "" : lat;
		lng = (null == lng) ? "" : lng;

		WaybillApi.getInstance().cancelWaybill(tradeid, tradenumber, lng, lat,
            new BusinessHandler(this) {
				@Override
				public void onSuccess(Object object) {
					String msg = (String)object;
					// Only the literal reply "success" refreshes, sets RESULT_OK and shows the
					// toast; any other reply is silently ignored.
					if ("success".equals(msg)) {
						getWayBillDetailRequest();
						// RESULT_OK tells the caller that the waybill changed.
						setResult(RESULT_OK);
						showToast("取消运单成功");
					}
				}

				@Override
				public void onException(int code, String msg) {
					if (StringUtils.isNotEmpty(msg)) {
						// The raw "网络异常" message is replaced by a friendlier toast; other messages
						// are shown as is.
						if ("网络异常".equals(msg)) {
                            showToast("网络不稳定，请稍后再试");
                        } else {
                            showToast(msg);
                        }
					}
				}
			});
	}

	/**
	 * 获取运单详情
	 */
	private void getWayBillDetailRequest() {
		// Shows a progress dialog and fetches the detail; every path dismisses it and ends the
		// "trade_bill_detail" trace started in onCreate.
		showProgressDialog("加载中...", null);
		WaybillApi.getInstance().getWaybillDetail(tradeid, tradenumber,
            new BusinessHandler(this) {
				@Override
				public void onSuccess(Object object) {
					dismissProgressDialog();
					// A null result leaves the previous entity and view state untouched.
					if (object != null) {
						entity = (WaybillDetailEntity) object;
						isoutmoded = entity.getIsoutmoded();
						renderUI(entity);
						// Opens evaluation once after an unload result, only after the new entity
						// has been rendered so its ids are current.
						if (isEvaluating) {
							OrderEvaluate();
							isEvaluating = false;
						}
					}
					TradeTracker.endTrace("trade_bill_detail");
				}

				@Override
				public void onException(int code, String msg) {
					dismissProgressDialog();
					TradeTracker.endTrace("trade_bill_detail");
					if (StringUtils.isNotEmpty(msg)) {
						showToast(msg);
					}
				}
			});
	}

	/**
	 * 处理运单详情显示
	 */
	private void renderUI(WaybillDetailEntity dataEntity) {
		// Drawing order matters: the adapter is reset first, showOrderStage sets vertion and
		// isPayed, and renderComment and renderProofView read them afterwards.
		if (dataEntity != null) {
			// 设置运单号
			ljview_bill_number.setRightText(dataEntity.getTradenumber());
			// 显示下单信息
			initTimeLineAdapter();
			// 运单状态显示
			showOrderStage(dataEntity);
			// 显示详情的基本信息
			String sourceStr = TradeUtils.formatCityRegion(dataEntity.getFromcity(), dataEntity.getFromregion(),15);
			String destinationStr = TradeUtils.formatCityRegion(dataEntity.getTocity(), dataEntity.getToregion(),15);
			String conByDirstrict = "";
			// If either side is empty the combined text stays empty, so the larger 16 size is
			// used.
			if (!TextUtils.isEmpty(sourceStr) && !TextUtils.isEmpty(destinationStr)) {
				conByDirstrict = sourceStr + destinationStr;
			}
			// Example: a 12-character origin plus a 9-character destination gives 21 characters,
			// so both labels drop to size 14.
			if (conByDirstrict.length() >= 20) {
				txtSourcePlace.setTextSize(14);
				txtDestinationPlace.setTextSize(14);
			} else {
				txtSourcePlace.setTextSize(16);
				txtDestinationPlace.setTextSize(16);
			}
			txtSourcePlace.setText(sourceStr);
			txtDestinationPlace.setText(destinationStr);
			// 显示货源详情
			showRemark(dataEntity.getGoodsinfo(),dataEntity.getDescription());
			loadPartyIcon(dataEntity.getHeadimgurl());
			// 经营地址
			String tradefacility = dataEntity.getTradefacility();
			// Falls back to the "暂无经营地址" text when the entity has no trade facility.
			ljview_work_place.setRightText(TextUtils.isEmpty(tradefacility) ? "暂无经营地址" : tradefacility);
			// 货主名字
			String qiYe = dataEntity.getPartytype();
			// Enterprise shippers get a badge left of the name; the drawable needs bounds, because
			// setCompoundDrawables uses the bounds already set on it.
			if ("企业".equals(qiYe)) {
				Drawable rescueDrawable = getResources().getDrawable(EUExUtil.getResDrawableID("trade_qiye"));
				rescueDrawable.setBounds(0, 0,rescueDrawable.getIntrinsicWidth(), rescueDrawable.getIntrinsicHeight());
				waybill_partyname.setCompoundDrawables(rescueDrawable, null,null, null);
				waybill_partyname.setCompoundDrawablePadding(DensityUtils.dip2px(WayBillDetailActivity.this, 6));
			}
			String fromrealname = dataEntity.getFromrealname();
			partyrealname = fromrealname;
			waybill_partyname.setText(fromrealname);
			partyid = dataEntity.getFrompartyid();
			operatorid = dataEntity.getOperatorid();
			mobilenumber = dataEntity.getTrademobilenumber();
			// bean holds what TradeUtils.callPhone needs when the call icon is tapped.
			bean.setTelephone(dataEntity.getTradetelephonenumber());
			bean.setPhone(dataEntity.getTrademobilenumber());
			bean.setFromrealname(fromrealname);
			bean.setFrompartyid(partyid);
			bean.setFromoperatorid(operatorid);
			// 诚信等级
			initLevel(dataEntity);
			// 设置评价状态
			renderComment(dataEntity, partyid);
			// 设置电子货运单
			renderProofView(dataEntity);
			// Attached after all renderers have added their items.
			listView.setAdapter(timelineAdapter);
		}

	}

	//诚信等级初始化
	private void initLevel(WaybillDetailEntity dataEntity) {
		// Credit block stays in its previous state when the entity has no credit info.
		CreaditInfo creditInfo = dataEntity.getCredit();
		// -1 when creditlevel is empty, so addLevelImg adds no icons.
		int level = -1;
		if (creditInfo != null) {
			String credittype = creditInfo.getCredittype();
			String creditlevel = creditInfo.getCreditlevel();
			if (StringUtils.isNotEmpty(creditlevel)) {
                level = AppUtil.strToInt(creditlevel);
            }
			// Icon spacing is 1 dp converted to pixels.
			int dip2px = DensityUtils.dip2px(this, 1);
			if ("星".equals(credittype)) {
                addLevelImg(level, dip2px, EUExUtil.getResDrawableID("tradestar"));
            } else if ("冠".equals(credittype)) {
                addLevelImg(level, dip2px, EUExUtil.getResDrawableID("tradeguan"));
            } else if ("钻".equals(credittype)) {
                addLevelImg(level, dip2px, EUExUtil.getResDrawableID("tradezuan"));
            }
			// Made visible whenever credit info exists, even if the credit type matched none of
			// the three icons.
			lineaerChengxin.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * @param level
	 *            等级
	 * @param dip
	 *            间距(px)
	 * @param resID
	 *            星星、钻石、冠
	 */
	private void addLevelImg(int level, int dip, int resID) {
		// Clears icons from the previous render before adding new ones.
		lineaerChengxin.removeAllViews();
		// Example: level 3 adds three icons; the first gets right padding only, the others get
		// padding on both sides, giving even gaps.
		for (int i = 0; i < level; i++) {
			ImageView iv = new ImageView(this);
			if (i == 0) {
				iv.setPadding(0, 0, dip, 0);
			} else {
				iv.setPadding(dip, 0, dip, 0);
			}
			iv.setImageResource(resID);
			lineaerChengxin.addView(iv);
		}
	}

	private void initTimeLineAdapter() {
		// The adapter is created once and cleared on later renders, so a refresh rebuilds the
		// timeline instead of appending to it.
		if (timelineAdapter == null) {
			timelineAdapter = new TimelineAdapter(this, null);
		} else {
			timelineAdapter.clear();
		}
	}


	private void renderProofView(WaybillDetailEntity dataEntity) {
		// statusno of 20 or less hides the proof row, and so does the initial -1.
		if (vertion <=20) {
			ljtableview_proof.setVisibility(View.GONE);
			return;
		}
		String initiator = dataEntity.getInitiator();
		// 司机发起
		if (isDriverFromCar(initiator)) {
			// Driver-initiated waybills show certificate states "0", "1" and "2" at any statusno
			// above 20, each row opening the proof screen.
			if ("0".equals(dataEntity.getTradecertificate())) {
				ljtableview_proof.setVisibility(View.VISIBLE);
				ljtableview_proof.setOnClickListener(proofListener);
				ljtableview_proof.getRightTextView().setTextColor(
						getResources().getColor(EUExUtil.getResColorID("color_ff8e75")));
				ljtableview_proof.setRightText("货主未确认");
				ljtableview_proof.showArrow(true);
			} else if ("1".equals(dataEntity.getTradecertificate())) {
				ljtableview_proof.setVisibility(View.VISIBLE);
				ljtableview_proof.setOnClickListener(proofListener);
				ljtableview_proof.getRightTextView().setTextColor(
						getResources().getColor(EUExUtil.getResColorID("color_00955f")));
				ljtableview_proof.setRightText("已生效");
				ljtableview_proof.showArrow(true);
			} else if ("2".equals(dataEntity.getTradecertificate())) {
				ljtableview_proof.setVisibility(View.VISIBLE);
				ljtableview_proof.setOnClickListener(proofListener);
				ljtableview_proof.getRightTextView().setTextColor(
						getResources().getColor(EUExUtil.getResColorID("color_ff8e75")));
				ljtableview_proof.setRightText("未生效");
				ljtableview_proof.showArrow(true);
			}else if(vertion>=40){
                ljtableview_proof.setVisibility(View.VISIBLE);
                ljtableview_proof.setOnClickListener(null);
                ljtableview_proof.getRightTextView().setTextColor(
                        getResources().getColor(EUExUtil.getResColorID("color_c3c9d5")));
                ljtableview_proof.setRightText("无");
                ljtableview_proof.showArrow(false);
            } else {
                ljtableview_proof.setVisibility(View.GONE);
            }

		} else {
			// For shipper-dispatched waybills, state "0" appears only while statusno is in 40–49;
			// for example statusno 60 with state "0" hides the row.
			if ("0".equals(dataEntity.getTradecertificate())) {
				if (vertion >= 40 && vertion < 50) {
					ljtableview_proof.setVisibility(View.VISIBLE);
					ljtableview_proof.setOnClickListener(proofListener);
					ljtableview_proof.getRightTextView().setTextColor(
							getResources().getColor(EUExUtil.getResColorID("color_ff8e75")));
					ljtableview_proof.setRightText("司机未确认");
					ljtableview_proof.showArrow(true);
				} else {
					ljtableview_proof.setVisibility(View.GONE);
				}
			} else if ("1".equals(dataEntity.getTradecertificate())) {
				ljtableview_proof.setVisibility(View.VISIBLE);
				ljtableview_proof.setOnClickListener(proofListener);
				ljtableview_proof.getRightTextView().setTextColor(
						getResources().getColor(EUExUtil.getResColorID("color_00955f")));
				ljtableview_proof.setRightText("已生效");
				ljtableview_proof.showArrow(true);
			} else if ("2".equals(dataEntity.getTradecertificate())) {
				ljtableview_proof.setVisibility(View.VISIBLE);
				ljtableview_proof.setOnClickListener(proofListener);
				ljtableview_proof.getRightTextView().setTextColor(
						getResources().getColor(EUExUtil.getResColorID("color_ff8e75")));
				ljtableview_proof.setRightText("未生效");
				ljtableview_proof.showArrow(true);
			} else if (vertion <= 30) {
				ljtableview_proof.setVisibility(View.GONE);
			} else {
				// 无的情况下
				ljtableview_proof.setVisibility(View.VISIBLE);
				ljtableview_proof.setOnClickListener(null);
				ljtableview_proof.getRightTextView().setTextColor(
						getResources().getColor(EUExUtil.getResColorID("color_c3c9d5")));
				ljtableview_proof.setRightText("无");
				ljtableview_proof.showArrow(false);
			}
		}
	}

	/**
	 * 加载货主头像
	 * 
	 * @param headimgurl
	 */
	private void loadPartyIcon(String headimgurl) {
		// Placeholder and failure images are the same default avatar, drawn as a circle and
		// stretched with FIT_XY.
		GenericDraweeHierarchy hierarchy = waybill_partyicon.getHierarchy();
		hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
		hierarchy
				.setPlaceholderImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
		hierarchy
				.setFailureImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
		hierarchy.setRoundingParams(new RoundingParams().setRoundAsCircle(true));
		FrescoLoader.getInstance().loadImageFromWeb(waybill_partyicon,
				headimgurl, null);
	}

	/**
	 * 信息费
	 */
	private void renderMessageFee(WaybillDetailEntity dataEntity) {
		// Walks the amount entries, setting the information fee, freight and guarantee rows, then
		// writes the information fee and the paid total.
		List<Tradeamounts> tradeamounts = dataEntity.getTradeamounts();
		// Only a positive guarantee fee in the statusno 40-or-more, status "1" path is added to
		// the total.
		double guaranteeF = 0;
		if (tradeamounts != null && tradeamounts.size() > 0) {
			// Entries are matched by item name; if an item appears twice, the later entry
			// overwrites the fields set by the earlier one.
			for (int i = 0; i < tradeamounts.size(); i++) {
				Tradeamounts tradeamount = tradeamounts.get(i);
				if ("信息费".equals(tradeamount.getAmountitem())) {
					// 返回扣除的金额
					String message = tradeamount.getDiscountamount();
					// 存储原始的信息费
					str_total = tradeamount.getAmount();
					double messageAmount = AppUtil.strToDouble(message);
					if (messageAmount > 0) {
						juanAmount = messageAmount;
						tv_consumer_coupon.setText("- ￥"
								+ StringUtils.formatMoney(messageAmount));
					} else {
						tv_consumer_coupon.setText("- ￥0.00");
					}
				}
				if ("运费".equals(tradeamount.getAmountitem())) {
					// Freight is shown only for status "1" with a positive amount; this method
					// never hides the row, the caller does.
					freightAmount = tradeamount.getAmount();
					double freightAount = AppUtil.strToDouble(freightAmount);
					if ("1".equals(tradeamount.getStatus())
							&& freightAount > 0) {
						String amount = "￥" + StringUtils.formatMoney(freightAount);
						ljview_freight.setVisibility(View.VISIBLE);
						ljview_freight.setRightTextColor(getResources().getColor(EUExUtil.getResColorID("color_ff553c")));
						String paytype = dataEntity.getPaytype();
						// 1 为线下支付
						if ("1".equals(paytype)) {
							ljview_freight.setLeftText("已收运费(线下支付)");
							ljview_freight.setRightText(amount);
						} else {
							ljview_freight.setRightText(amount);
							ljview_freight.setLeftText("已收运费(账户余额)");
						}
					}
				}
				if ("担保费".equals(tradeamount.getAmountitem())) {
					String amount = tradeamount.getAmount();
					String status = tradeamount.getStatus();
					double guaranteeFee = AppUtil.strToDouble(amount);
					// The guarantee row needs statusno of 40 or more and entry status "1";
					// otherwise it is hidden.
					if (vertion >= 40) {
						// 状态不为1时不显示
						if ("1".equals(status)) {
							ll_guarantee_fee.setVisibility(View.VISIBLE);
							// A positive fee shows "赔付额"; the package text appears only with a
							// compensation amount, and without one the fee reads "￥0.00".
							if (guaranteeFee > 0) {
								tv_guarantee.setText("赔付额");
								String compensateamount = tradeamount
										.getCompensateamount();
								if (!TextUtils.isEmpty(compensateamount)) {
									// Example: amount "5" and compensation "1000" give "
									// (5元套餐,最高￥1000)".
									txt_guarantee_text.setText("  (" + amount
											+ "元套餐,最高￥" + compensateamount + ")");
									tv_guarantee_fee.setText("￥"
											+ StringUtils
													.formatMoney(guaranteeFee));
								} else {
									tv_guarantee_fee.setText("￥0.00");
								}
								guaranteeF = guaranteeFee;
							} else {
								// A zero fee with no activity type is shown as a plain guarantee
								// fee; with an activity type and compensation it reads "放心付赠送".
								String activetype = tradeamount
										.getActivetype();
								if (TextUtils.isEmpty(activetype)) {
									tv_guarantee.setText("担保费");
									tv_guarantee_fee.setText("￥"
											+ StringUtils.formatMoney(guaranteeFee));
								} else {
									tv_guarantee.setText("赔付额");
									String compensateamount = tradeamount
											.getCompensateamount();
									if (!TextUtils.isEmpty(activetype)
											&& !TextUtils
													.isEmpty(compensateamount)) {
										txt_guarantee_text.setText("  ("
												+ activetype + ",最高￥"
												+ compensateamount + ")");
										tv_guarantee_fee.setText("放心付赠送");
									} else {
										tv_guarantee_fee.setText("￥0.00");
									}
								}

							}
						} else {
							ll_guarantee_fee.setVisibility(View.GONE);
						}
					} else {
						ll_guarantee_fee.setVisibility(View.GONE);
					}
				}
			}
			if (StringUtils.isNotEmpty(str_total)) {
                double totalP = AppUtil.strToDouble(str_total);
                tv_message_fee.setText("￥" + StringUtils.formatMoney(totalP));
                // Example: fee 50, guarantee 5, discount 10 gives 50 + 5 - 10 = 45 in
                // tv_actual_pay.
                double totalM = totalP + guaranteeF - juanAmount;
                // A negative result leaves tv_actual_pay with its previous text.
                if (totalM >= 0) {
                    tv_actual_pay.setText("￥" + StringUtils.formatMoney(totalM));
                }
            } else {
                // Missing fee text becomes "0.00", so the pay and proof screens still receive a
                // number.
                str_total = "0.00";
                tv_message_fee.setText("￥" + str_total);
                double totalM = guaranteeF - juanAmount;
                if (totalM >= 0) {
                    tv_actual_pay.setText("￥" + StringUtils.formatMoney(totalM));
                }
            }
		} else {
            // With no amount list, only the fee label is reset; tv_actual_pay keeps its previous
            // text.
            str_total = "0.00";
            tv_message_fee.setText("￥" + str_total);
        }
	}

	/**
	 * 运单状态显示
	 */
	private void showOrderStage(WaybillDetailEntity dataEntity) {
		// Adds the first timeline item, parses statusno into vertion, then picks one renderer by
		// status name and statusno.
		String status = dataEntity.getTradestatus();
		inputdate = dataEntity.getInputdate();

		// 显示订单进度
		initStatusItem(dataEntity.getInitiator());
		String statusNo = dataEntity.getStatusno();
		vertion = AppUtil.strToInt(statusNo);
		// "待成交" is the unpaid state, "成交" the dealt state split by statusno, and anything else is
		// drawn as closed.
		if ("待成交".equals(status)) {
			renderwaitPay(dataEntity);
		} else if ("成交".equals(status)) {
			// Example: statusno "85" is below 100 but at least 80, so renderFinished runs and
			// isPayed becomes true; 60 selects renderUnloading.
			if (vertion >= 100) {
				isPayed = true;
				renderOwnerPayed(dataEntity);
			} else if (vertion >= 80) {
				isPayed = true;
				renderFinished(dataEntity);
			} else if (vertion >= 50) {
				renderUnloading(dataEntity);
			} else {
				renderRunning(dataEntity);
			}
			// Dealt waybills always label the total as paid and the fee plainly, overriding any
			// text set for the unpaid state.
			txt_pay_status.setText("实付: ");
			txt_message_text.setText("信息费");
		} else {
			// Status names other than "取消" and "过期" still render as closed, but without a status
			// text or timeline item.
			if ("取消".equals(status)) {
				tv_status.setText("交易已关闭");
				timelineAdapter.add(new TimelineItem("取消运单", dataEntity.getUpdatedate()));
			} else if ("过期".equals(status)) {
				tv_status.setText("交易已关闭");
				timelineAdapter.add(new TimelineItem("运单过期", dataEntity.getUpdatedate()));
			}
			iv_bill_status.setBackgroundResource(EUExUtil.getResDrawableID("trade_status_closed"));
			renderClose(dataEntity);
		}
	}

	/**
	 * 初始化时间轴下单
	 */
	private void initStatusItem(String initiator) {
		// The first timeline item says "下单" for driver-initiated waybills and "货主派单" otherwise,
		// dated with the order date.
		item = new TimelineItem();
		item.setDate(inputdate);
		if (isDriverFromCar(initiator)) {
			item.setTitle("下单");
		} else {
			item.setTitle("货主派单");
		}
		timelineAdapter.add(item);
	}

	/**
	 * 运单是否评价
	 */
	private void renderComment(WaybillDetailEntity dataEntity, String partyid) {
		// Ratings are drawn only once isPayed is set by showOrderStage in this render or an
		// earlier one.
		if (isPayed) {
			// 加载评价布局
			loadEvaluateView();
			List<WaybillComment> tradeevaluates = dataEntity.getTradeevaluates();
			// No evaluations at all hides the rating block and offers the evaluate button.
			if (tradeevaluates != null && tradeevaluates.size() > 0) {
				ll_pinfen.setVisibility(View.VISIBLE);
				for (int i = 0; i < tradeevaluates.size(); i++) {
					WaybillComment tradeevaluate = tradeevaluates.get(i);
					String frompartyIDFalg = tradeevaluate.getFrompartyid();
					String score = tradeevaluate.getScore();
					// An evaluation written by the shipper (frompartyid equal to partyid) goes to
					// the first row; any other party's goes to the second.
					if (partyid.equals(frompartyIDFalg)) {
						if (StringUtils.isNotEmpty(score)) {
							int scoreI = AppUtil.strToInt(score);
							// Clearing the row first detaches the rating bar if it sits there,
							// since addView rejects a child that still has a parent.
							waybill_linear_pingfenforme.removeAllViews();
							waybill_rb_forme.setVisibility(View.VISIBLE);
							waybill_rb_forme.setRating(scoreI);
							waybill_linear_pingfenforme
									.addView(waybill_rb_forme);
						}
					} else {
						if (StringUtils.isNotEmpty(score)) {
							int scoreI = AppUtil.strToInt(score);
							waybill_linear_pingfenforowner.removeAllViews();
							waybill_rb_forowner.setVisibility(View.VISIBLE);
							waybill_rb_forowner.setRating(scoreI);
							waybill_linear_pingfenforowner
									.addView(waybill_rb_forowner);
							// Once a score exists from a party other than the shipper, the
							// evaluate button is hidden; without a score it is offered again.
							btn_load.setVisibility(View.GONE);
						} else {
							btn_load.setVisibility(View.VISIBLE);
							btn_load.setText("评价货主");
							btn_load.setOnClickListener(evaluteDialogListener);
						}
					}
				}
			} else {
				ll_pinfen.setVisibility(View.GONE);
				btn_load.setVisibility(View.VISIBLE);
				btn_load.setText("评价货主");
				btn_load.setOnClickListener(evaluteDialogListener);
			}
		}
	}

	/**
	 * 修改标题名称（未被投诉：显示投诉；已被投诉：显示查看投诉）
	 * 
	 * @param dataEntity
	 */
	private void changeTitileText(WaybillDetailEntity dataEntity) {
		String count = dataEntity.getComplaintcount();
		// A count of "0" offers a new complaint against the shipper.
		if ("0".equals(count)) {
			waybill_detail_title.setRightText("投诉");
			iscomplaint = false;
			complaintPartyInfo = dataEntity.getFromrealname();
		} else if ("1".equals(count)) {
			waybill_detail_title.setRightText("查看投诉");
			iscomplaint = true;
			index = dataEntity.getComplaintrole();
			if ("true".equals(index)) {
				complaintPartyInfo = dataEntity.getFromrealname();
			} else {
				complaintPartyInfo = dataEntity.getTopartyrealname();
				// Read tradeids are kept as one comma-joined string; an empty store splits to a
				// single empty entry, which never matches.
				String str = SaveDataGlobal.getString("complaint_tradeid", "");
				String[] spStrs = str.split(",");
				int tempLen = spStrs.length;
				if (tempLen > 0) {
					for (int i = 0; i < tempLen; i++) {
						String id = spStrs[i];
						if (id != null && id.equals(tradeid)) {
							isReadcomplaint = true;
							break;
						}
					}
				}
				// Any previous popup is dismissed before a new one is created, so repeated renders
				// leave one tip at most.
				if (!isReadcomplaint) {
					if (cPopup != null && cPopup.isShowing()) {
						cPopup.dismiss();
					}
					cPopup = new ComplaintTipPopup(this, null,DensityUtils.dip2px(this, 180),DensityUtils.dip2px(this, 44));
					cPopup.setFocusable(false);
					cPopup.setOutsideTouchable(false);
					// Offset to about the screen centre horizontally and pulled up by 10 dp under
					// the title bar.
					cPopup.showAsDropDown(waybill_detail_title, DensityUtils.getScreenW(getApplicationContext()) / 2 - 20,
                    DensityUtils.dip2px(this, -10));
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK returns change anything; cancelled screens leave this one as it was.
		if (RESULT_OK == resultCode) {
			// After unloading, the caller is notified and the refresh that follows opens the
			// evaluation screen.
			if (requestCode == UNLOAD) {
				setResult(RESULT_OK);
                isEvaluating = true;
				getWayBillDetailRequest();
			}
			if (requestCode == EVALUATE_ || requestCode == EVALUATEDETAIL || requestCode == CONTINUEPAY || requestCode == CARRIAGEPROOF) {
				getWayBillDetailRequest();
			}
			// After payment the caller is notified and the refresh is posted 1000 ms later on the
			// title bar view.
			if (requestCode == ORDER_EVALUATE_) {
				setResult(RESULT_OK);
				waybill_detail_title.postDelayed(new Runnable() {
					@Override
					public void run () {
						getWayBillDetailRequest();
					}
				},1000);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown's own timer and removes the tip popup so neither outlives the
		// activity.
		if (view_time != null) {
			view_time.destroy();
		}
		if (cPopup != null && cPopup.isShowing()) {
			cPopup.dismiss();
		}
	}

	/**
	 * 显示取消运单按钮
	 */
	private void renderStatusAndCancle() {
		// Used only for unpaid waybills; renderClose later clears this text and its listener.
		waybill_detail_title.setRightText("取消运单");
		waybill_detail_title.setRightTextVisibility(true);
		waybill_detail_title.setRightTextClickListener(cancleWayBillListener);
	}

	/**
	 * 显示投诉按钮
	 */
	private void renderComplaint() {
		// Text is cleared first; a complaint count other than "0" or "1" leaves it empty, and the
		// listener then ignores taps.
		waybill_detail_title.setRightText("");
		waybill_detail_title.setRightTextVisibility(true);
		waybill_detail_title.setRightTextClickListener(complaintorListener);
		changeTitileText(entity);
	}

	private void renderFinished(WaybillDetailEntity dataEntity) {
		// Delivery is finished and the shipper's freight is pending; evaluation depends on
		// evaluatestatus.
		tv_status.setText("待货主付运费");
		iv_bill_status
				.setBackgroundResource(EUExUtil.getResDrawableID("trade_status_finished"));
		renderPaidFee(dataEntity);
		String evstatus = dataEntity.getEvaluatestatus();
		renderEvelate(evstatus);
		// Three dated steps are added after the initial order item.
		timelineAdapter.add(new TimelineItem("支付信息费", dataEntity
				.getTakedate()));
		timelineAdapter
				.add(new TimelineItem("确认装货", dataEntity.getDepartdate()));
		timelineAdapter
				.add(new TimelineItem("完成卸货", dataEntity.getUnloaddate()));
	}


	/**
	 * 评价
	 */
	private void renderEvelate(String evstatus) {
		// Only evaluatestatus "0" offers the evaluate button; any other value hides it.
		if ("0".equals(evstatus)) {
			btn_load.setVisibility(View.VISIBLE);
			btn_load.setText("评价货主");
			btn_load.setBackgroundResource(EUExUtil.getResDrawableID("common_shape_rectangle_selector"));
			btn_load.setOnClickListener(evaluteDialogListener);
		} else {
			btn_load.setVisibility(View.GONE);
		}
	}

	/**
	 * 已支付信息费后的费用显示
	 */
	private void renderPaidFee(WaybillDetailEntity dataEntity) {
		// Shared by the finished and owner-paid states: stops the countdown, shows the discount
		// row, sets up complaints and fills fees.
		view_time.stop();
		ll_consumer_coupon.setVisibility(View.VISIBLE);
		tv_message_fee.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));
		renderComplaint();
		renderMessageFee(dataEntity);
	}

	/**
	 * 交易完成
	 */
	private void renderOwnerPayed(WaybillDetailEntity dataEntity) {
		// Same layout as renderFinished with a fourth step for the shipper's freight payment.
		tv_status.setText("交易完成");
		iv_bill_status
				.setBackgroundResource(EUExUtil.getResDrawableID("trade_status_owner_payed"));
		renderPaidFee(dataEntity);
		String evstatus = dataEntity.getEvaluatestatus();
		renderEvelate(evstatus);
		timelineAdapter.add(new TimelineItem("支付信息费", dataEntity
				.getTakedate()));
		timelineAdapter
				.add(new TimelineItem("确认装货", dataEntity.getDepartdate()));
		timelineAdapter
				.add(new TimelineItem("完成卸货", dataEntity.getUnloaddate()));
		timelineAdapter.add(new TimelineItem("货主支付运费", dataEntity
				.getPayfreightdate()));

	}

	/**
	 * 待装货
	 */
	private void renderRunning(WaybillDetailEntity dataEntity) {
		// The next action is confirming loading, which starts with judgeDistance.
		btn_load.setVisibility(View.VISIBLE);
		btn_load.setText("确认装货");
		// The background here is taken from a colour resource id, unlike the drawable ids used by
		// the other renderers.
		btn_load.setBackgroundResource(EUExUtil.getResColorID("waybilllist_btn_red"));
		tv_status.setText("待装货");
		view_time.stop();
		iv_bill_status.setBackgroundResource(EUExUtil.getResDrawableID("trade_status_shipment"));
		ll_consumer_coupon.setVisibility(View.VISIBLE);
		tv_message_fee.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));
		btn_load.setOnClickListener(zhuangClickdListener);
		renderComplaint();
		renderMessageFee(dataEntity);
		timelineAdapter.add(new TimelineItem("支付信息费", dataEntity.getTakedate()));
	}

	/**
	 * 待支付订单
	 */
	private void renderwaitPay(WaybillDetailEntity dataEntity) {
		tv_status.setText("待支付");
		iv_bill_status
				.setBackgroundResource(EUExUtil.getResDrawableID("trade_status_wait_pay"));
		//剩余支付时间
		long timeLagStr = dataEntity.getPayremaintime();
		view_time.start(timeLagStr);
		view_time.setVisibility(View.VISIBLE);
		// The cancel option must be set before fees so the title shows cancel rather than
		// complaint.
		renderStatusAndCancle();
		renderMessageFee(dataEntity);
		// Hides guarantee and freight after renderMessageFee, which may have shown them.
		ll_guarantee_fee.setVisibility(View.GONE);
		ljview_freight.setVisibility(View.GONE);
		renderWaybillStatus(dataEntity);
		// Must follow renderMessageFee, because it reads the juanAmount that method sets.
		renderPayStatusText();
	}

	/**
	 * 待付信息费显示
	 */
	private void renderPayStatusText() {
		// With a discount the screen shows the discount row and "待付: "; without one the fee is
		// highlighted and labelled "待付信息费".
		if (juanAmount > 0) {//已减优惠显示
			tv_message_fee.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));
			ll_consumer_coupon.setVisibility(View.VISIBLE);
			txt_pay_status.setText("待付: ");
			txt_message_text.setText("信息费");
		} else {
			tv_message_fee.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_ff553c")));
			txt_message_text.setText("待付信息费");
			ll_consumer_coupon.setVisibility(View.GONE);
		}
	}

	/**
	 * 订单操作
	 */
	private void renderWaybillStatus(WaybillDetailEntity dataEntity) {
		btn_load.setVisibility(View.VISIBLE);
		btn_load.setBackgroundResource(EUExUtil.getResDrawableID("common_shape_rectangle_selector"));
		// Driver-initiated waybills continue through the proof screen; otherwise an empty
		// certificate goes straight to payment and a present one opens the proof.
		if (isDriverFromCar(dataEntity.getInitiator())) {
			btn_load.setText("继续支付信息费");
			btn_load.setOnClickListener(proofCreateFreightPayer);
		} else if (isClosedCertification(dataEntity.getTradecertificate())) {
			btn_load.setText("确认运单");
			btn_load.setOnClickListener(payRightNowListener);
		} else {
			btn_load.setText("确认运单");
			btn_load.setOnClickListener(proofListener);
		}
	}

	/**
	 * 判断用户是不是司机发起
	 */
	private boolean isDriverFromCar(String initiator) {
		// Exact match on the "司机发起" initiator text; any other value, including null, counts as
		// shipper-dispatched.
		return "司机发起".equals(initiator);
	}

	/**
	 * 待卸货的样式
	 */
	private void renderUnloading(WaybillDetailEntity dataEntity) {
		// The next action is finishing unloading through finishUnLoad and the destination check.
		view_time.stop();
		tv_status.setText("待卸货");
		btn_load.setVisibility(View.VISIBLE);
		btn_load.setText("完成卸货");
		btn_load.setBackgroundResource(EUExUtil.getResDrawableID("common_shape_rectangle_selector"));
		iv_bill_status.setBackgroundResource(EUExUtil.getResDrawableID("trade_status_running"));
		tv_message_fee.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));
		ll_consumer_coupon.setVisibility(View.VISIBLE);
		btn_load.setOnClickListener(loadClickListener);
		renderComplaint();
		renderMessageFee(dataEntity);
		timelineAdapter.add(new TimelineItem("支付信息费", dataEntity
				.getTakedate()));
		timelineAdapter
				.add(new TimelineItem("确认装货", dataEntity.getDepartdate()));
	}

	/**
	 * 状态为关闭
	 */
	private void renderClose(WaybillDetailEntity dataEntity) {
		// Removes every action: no button, no title text or listener, and the guarantee row is
		// hidden after the fees are drawn.
		tv_message_fee.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_ff553c")));
		view_time.stop();
		ll_consumer_coupon.setVisibility(View.VISIBLE);
		btn_load.setVisibility(View.GONE);
		waybill_detail_title.setRightTextClickListener(null);
		waybill_detail_title.setRightTextVisibility(false);
		waybill_detail_title.setRightText("");
		renderMessageFee(dataEntity);
		ll_guarantee_fee.setVisibility(View.GONE);
		// Reuses the unpaid fee labels, so a closed waybill shows its fee as the pending kind.
		renderPayStatusText();
	}

	/**
	 * 电子货运单
	 */
	private ElctronicProofInfo getElectronProofInfo() {
		// Copies route, goods, trade and shipper fields into a new object; the information amount
		// is str_total rather than a value from the entity.
		ElctronicProofInfo info = new ElctronicProofInfo();
		if (entity != null) {
			info.setFromcity(entity.getFromcity());
			info.setFromregion(entity.getFromregion());
			info.setTocity(entity.getTocity());
			info.setToregion(entity.getToregion());
			info.setInformationamount(str_total);
			info.setGoodstype(entity.getGoodstype());
			info.setGoodsname(entity.getGoodsname());
			info.setGoodsvolume(entity.getGoodsvolume());
			info.setGoodsweight(entity.getGoodsweight());
			info.setTradeid(entity.getTradeid());
			info.setTradenumber(entity.getTradenumber());
			info.setOwnerimage(entity.getHeadimgurl());
			info.setFromrealname(entity.getFromrealname());
			info.setFrompartyid(entity.getFrompartyid());
		}
		return info;
	}

	/**
	 * 评价货主
	 */
	private void OrderEvaluate() {
		// Needs a rendered entity; the result code EVALUATEDETAIL triggers a refresh when the
		// evaluation is saved.
		if (!AppUtil.clickFilter()) {
			if (entity != null) {
				Intent intent = new Intent();
				intent.setClass(WayBillDetailActivity.this,
						EvaluateActivity.class);
				intent.putExtra("tradeid", tradeid);
				intent.putExtra("topartyid", entity.getTopartyid());
				intent.putExtra("fromaddress", entity.getFromaddress());
				intent.putExtra("toaddress", entity.getToaddress());
				intent.putExtra("topartyname", entity.getPartyname());
				intent.putExtra("frompartyid", entity.getFrompartyid());
				intent.putExtra("fromrealname", entity.getFromrealname());
				startActivityForResult(intent, EVALUATEDETAIL);
			}
		}
	}

	/**
	 * 判断电子货运单是否为空
	 */
	private boolean isClosedCertification(String tradecertificate) {
		// An empty or null certificate value counts as having no electronic proof.
		return TextUtils.isEmpty(tradecertificate);

	}

	/**
	 * 确认装货前判断是否到达装货地
	 */
	private void judgeDistance() {
		// Asks the server whether the driver is at the loading place, using the origin province,
		// trimmed city and region, the order date and the current time.
		if (entity != null) {
			String city = StringUtils.trimCity(entity.getFromcity());
			String region = StringUtils.trimRegion(entity.getFromregion());
			String dateTime = DateAction.getDateTime();
			showProgressDialog("");
			ShipmentApi.getInstance().checkArrival(inputdate, dateTime, entity.getFromprovince(), city, region,
				new BusinessHandler(this) {
					@Override
					public void onSuccess(Object object) {
						dismissProgressDialog();
						TradeTracker.markStep("trade_finish_shipment",
								TradeConstants.FINISH_SHIPMENT_STEPS[0]);
						// An empty reply counts as not arrived and asks the driver to confirm
						// anyway; a non-empty reply confirms loading directly.
						if (TextUtils.isEmpty((String) object)) {
							arriveLoadPlace();
							TradeTracker.markStep("trade_finish_shipment",
									TradeConstants.FINISH_SHIPMENT_STEPS[1]);
						} else {
							confirmLoadRequest();
						}
					}

					@Override
					public void onException(int code, String msg) {
						dismissProgressDialog();
						arriveLoadPlace();
						TradeTracker.markStep("trade_finish_shipment",
								TradeConstants.FINISH_SHIPMENT_STEPS[0]);
						TradeTracker.markStep("trade_finish_shipment",
								TradeConstants.FINISH_SHIPMENT_STEPS[1]);
					}
				});
		}
	}

	/**
	 * 未到装货地提示
	 */
	private void arriveLoadPlace() {
		// The dialog is not cancelable; "继续" sends the loading confirmation and "取消" just closes.
		showAlertDialog(null,
				getResources().getString(EUExUtil.getResStringID("unarrived_load_place")),
				"继续", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						confirmLoadRequest();
					}
				}, "取消", null, false);
	}

    public void showRemark(String str,String remark){
		// Goods info may repeat the remark after a ";"; that part is removed before formatting.
		if(!TextUtils.isEmpty(str)){
            // Example: "钢材;10吨;易碎" with remark "易碎" becomes "钢材;10吨".
            str = str.replace(";" + remark, "");
            str = TradeUtils.formatGoodsInfo(str);
            txtDescription.setText(str);
            txtDescription.setVisibility(View.VISIBLE);
            // The remark line appears only when the remark is non-empty, and only while goods info
            // exists.
            if(TextUtils.isEmpty(remark)){
                txtRemark.setVisibility(View.GONE);
            }else{
                txtRemark.setText("备注: " + remark);
                txtRemark.setVisibility(View.VISIBLE);
            }
        }else{
            txtDescription.setVisibility(View.GONE);
        }

    }

	/**
	 * 完成卸货前判断是否到达目的地
	 */
	private void judgeDestination() {
		// Same arrival check as for loading but with the destination province, city and region,
		// and the entity's own order date.
		if (entity != null) {
			String city = StringUtils.trimCity(entity.getTocity());
			String region = StringUtils.trimRegion(entity.getToregion());
			String orderDate = entity.getInputdate();
			String toprovince = entity.getToprovince();
			String dateTime = DateAction.getDateTime();
			showProgressDialog("", null);
			ShipmentApi.getInstance().checkArrival(orderDate, dateTime, toprovince, city, region,
				new BusinessHandler(this) {
					@Override
					public void onSuccess(Object object) {
						dismissProgressDialog();
						// As in the loading check, an empty result counts as not arrived here.
						// A failure also falls back to the prompt.
						if (TextUtils.isEmpty((String) object)) {
							arriveDestination();
						} else {
							finishShipment();
						}
					}

					@Override
					public void onException(int code, String msg) {
						dismissProgressDialog();
						arriveDestination();
					}
				});
		}
	}

	/**
	 * 未到目的地提示
	 */
	private void arriveDestination() {
		// Logs the prompt; the non-cancelable dialog lets the driver finish unloading anyway.
		onEvent("unDestination", "未到目的地");
		showAlertDialog(null,
				getResources().getString(EUExUtil.getResStringID("finish_unload_continue")),
				"继续", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finishShipment();
					}
				}, "取消", null, false);

	}

	/**
	 * 确认卸货
	 */
	private void finishShipment() {
		// Starts a separate unload trace, ended on both outcomes, and sends the current user's
		// info with the unload request.
		TradeTracker.startTrace("trade_finish_unload");
		showProgressDialog("加载数据中", null);
		TradeUserInfo info = TradeUtils.getUserInfo(WayBillDetailActivity.this);
		ShipmentApi.getInstance().finishUnload(partyid, tradeid, tradenumber, info,
            new BusinessHandler(this) {
				@Override
				public void onSuccess(Object object) {
					TradeTracker.endTrace("trade_finish_unload");
					dismissProgressDialog();
					// A non-empty server message is shown, then the detail is fetched again to
					// move the screen to the next status.
					ReturnGoodsMsg message = (ReturnGoodsMsg)object;
					if (!TextUtils.isEmpty(message.getMsg())) {
						showToast(message.getMsg());
					}
					getWayBillDetailRequest();
				}

				@Override
				public void onException(int code, String msg) {
					TradeTracker.endTrace("trade_finish_unload");
					dismissProgressDialog();
					if (!TextUtils.isEmpty(msg)) {
						showToast(msg);
					}
				}
			});
	}

}
