/*
 * Shows an electronic proof for a freight trade (route, information fee, freight, goods type,
 * weight, volume, and driver and owner avatars) and lets the user edit, confirm or pay for it.
 * initData picks one of three flows from the "fromflag" extra: a goods-detail flow where every row
 * is editable, a waybill-create flow where the information fee is fixed, or a flow that fetches an
 * existing proof from the server and then sets the screen from its initiator and status. Editable
 * rows open KeyboardActivity or GoodsTypeActivity for a result, and onActivityResult writes the
 * returned value back into the row text. The row texts are the editable state: on submit,
 * validateAndFillInput parses them back into mElctronicProofInfo. That object is then sent to
 * WaybillApi, or stored in CallManager before TradePayActivity starts. A RESULT_OK from any child
 * activity closes this screen.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.RightCode;
import com.bradeno.authlib.reponse.AuthCallback;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.party.entity.PartyCertInfoEntity;
import com.bradeno.sdk.party.entity.PartyCertInfoResponse;
import com.bradeno.sdk.party.service.PartyService;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.listener.PartyInfoCallback;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.manager.WaybillApi;
import com.bradeno.sdk.trade.model.entity.ElctronicProofInfo;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJAlertDialog;
import com.bradeno.view.LJTableView;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * Implements PartyInfoCallback so that TradeUtils.dialPhone can report back to this screen; of its
 * three callbacks, only onPhoneDialed does any work.
 */
public class ElectronicProofActivity extends BaseActivity implements PartyInfoCallback {
	private static final int CODE_TWO = 2;
	private static final int CODE_ONE = 1;
	/**
	 * Request codes for startActivityForResult. Each must stay distinct because onActivityResult
	 * switches on them, and only REQUEST_PAY and REQUEST_PAY_FETCHED pass RESULT_OK on to this
	 * screen's caller.
	 */
	private static final int REQUEST_INFO_FEE = 80;
	private static final int REQUEST_FREIGHT = 64;
	private static final int REQUEST_GOODS_TYPE = 48;
	private static final int REQUEST_VOLUME = 32;
	private static final int REQUEST_WEIGHT = 16;
	private static final int REQUEST_PAY = 96;
	private static final int REQUEST_PAY_FETCHED = 112;

	private TextView mTxtSource;
	private TextView mTxtDestination;

	private LJTableView mLTInfoCost;
	private LJTableView mLTFreight;
	private LJTableView mLTGoodsType;
	private LJTableView mLTGoodsWeight;
	private LJTableView mLTGoodsVolume;
	private LJTitleBar mLJTitleBar;

	private ImageView mImgEleProofUsed;// 电子凭证有效性
	private ImageView mImgNoConfirmByFactor;// 货主未确认标志
	private ImageView mImgNoConfirmBYDriver;// 司机未确认标志

	private SimpleDraweeView mSDDriver;// 司机头像
	private TextView mTxtDriverName;// 司机名称
	private SimpleDraweeView mSDOwner;// 货主头像
	private TextView mTxtOwnerName;// 货主名称

	private TextView mTxtEleProof;// 电子凭证相关信息
	private Button mBtnConfirm;// 确认电子凭证

	/**
	 * The working proof, taken first from the intent and later replaced by the fetched one.
	 * validateAndFillInput mutates it in place before it is submitted or handed to the payment
	 * screen.
	 */
	private ElctronicProofInfo mElctronicProofInfo;
	/**
	 * 从服务器获取的电子凭证
	 */
	private ElctronicProofInfo mFinalElctronicProofInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and every view id are resolved by name at runtime through EUExUtil. The call
		// order matters: initData fills views that initView must already have looked up.
		setContentView(EUExUtil.getResLayoutID("activity_electronic_proof"));
		initTitle();
		initView();
		initData();
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		mLJTitleBar = (LJTitleBar) findView(EUExUtil.getResIdID("lj_title_bar"));
		mLJTitleBar.setTitle("电子凭证");

		mLJTitleBar.setRightText("说明");
		mLJTitleBar.setRightTextVisibility(true);
		// The right-hand title text opens a static H5 explanation page. The activity is named by a
		// class-name string, so a rename of DispatchActivity is not caught at compile time.
		mLJTitleBar.setRightTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				String url = BaseUrlConfig.STATIC_HTML+"h5/view/p_electronicCredentials.html?title=电子凭证说明";
				intent.setClassName(ElectronicProofActivity.this,"com.bradeno.sdk.common.DispatchActivity");
				intent.putExtra("url",url);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void initView() {
		super.initView();

		// 启运地/目的地
		mTxtSource = (TextView) findView(EUExUtil.getResIdID("txt_sourceplace"));
		mTxtDestination = (TextView) findView(EUExUtil.getResIdID("txt_destinationplace"));

		// 信息费/运费
		mLTInfoCost = (LJTableView) findView(EUExUtil.getResIdID("ljtableview_message"));
		mLTFreight = (LJTableView) findView(EUExUtil.getResIdID("ljtableview_freight"));

		// 货物类型/货物重量/货物体积
		mLTGoodsType = (LJTableView) findView(EUExUtil.getResIdID("ljtableview_goods_type"));
		mLTGoodsWeight = (LJTableView) findView(EUExUtil.getResIdID("ljtableview_weight"));
		mLTGoodsVolume = (LJTableView) findView(EUExUtil.getResIdID("ljtableview_volume"));

		// 头像/姓名
		mImgEleProofUsed = (ImageView) findView(EUExUtil.getResIdID("img_proof_effected"));
		mSDDriver = (SimpleDraweeView) findView(EUExUtil.getResIdID("drawee_icon_driver"));
		mSDOwner = (SimpleDraweeView) findView(EUExUtil.getResIdID("drawee_icon_owner"));
		mTxtDriverName = (TextView) findView(EUExUtil.getResIdID("txt_driver_name"));
		mTxtOwnerName = (TextView) findView(EUExUtil.getResIdID("txt_owner_name"));

		// 未确认标志
		mImgNoConfirmBYDriver = (ImageView) findView(EUExUtil.getResIdID("img_unconfirmed_by_driver"));
		mImgNoConfirmByFactor = (ImageView) findView(EUExUtil.getResIdID("img_unconfirmed_by_owner"));

		// 电子凭证相关信息
		mTxtEleProof = (TextView) findView(EUExUtil.getResIdID("txt_contact"));

		// 确认电子凭证
		mBtnConfirm = (Button) findView(EUExUtil.getResIdID("btn_confirm"));

		// Must run after all findView calls above, because it reads the table views directly.
		initTables();
	}

	/**
	 * 设置可点击的table样式
	 */
	private void initTables() {
		// 取消RightContainer的padding
		mLTFreight.getRightContainer().setPadding(0, 0, 0, 0);
		mLTInfoCost.getRightContainer().setPadding(0, 0, 0, 0);
		mLTGoodsWeight.getRightContainer().setPadding(0, 0, 0, 0);
		mLTGoodsVolume.getRightContainer().setPadding(0, 0, 0, 0);
		setTableTextSize(14);
	}

	/**
	 * 设置table textview的字体大小
	 */
	private void setTableTextSize(int textSize) {
		// TextView.setTextSize(float) treats the value as sp, so the 14 passed by initTables is
		// 14sp on every row label and value.
		mLTInfoCost.getLeftTextView().setTextSize(textSize);
		mLTInfoCost.getRightTextView().setTextSize(textSize);
		mLTFreight.getLeftTextView().setTextSize(textSize);
		mLTFreight.getRightTextView().setTextSize(textSize);
		mLTGoodsType.getLeftTextView().setTextSize(textSize);
		mLTGoodsType.getRightTextView().setTextSize(textSize);
		mLTGoodsWeight.getLeftTextView().setTextSize(textSize);
		mLTGoodsWeight.getRightTextView().setTextSize(textSize);
		mLTGoodsVolume.getLeftTextView().setTextSize(textSize);
		mLTGoodsVolume.getRightTextView().setTextSize(textSize);
	}

	@Override
	protected void initData() {
		super.initData();

		// If there is no proof extra, or the flag matches none of the three values, nothing is
		// filled and the confirm button gets no listener.
		Intent intent = getIntent();
		if (intent != null) {
			mElctronicProofInfo = (ElctronicProofInfo) intent.getSerializableExtra("elctronicproofinfo");
			String fromFlag = intent.getStringExtra("fromflag");
			if (mElctronicProofInfo != null) {
				if ("goodsdetail".equals(fromFlag)) {
					showGoodsDetailProof(mElctronicProofInfo);
				} else if ("waybillcreate".equals(fromFlag)) {
					showWaybillCreateProof(mElctronicProofInfo);
				} else if ("electronicproofexisted".equals(fromFlag)) {
					loadExistingProof(mElctronicProofInfo);
				}
			}
		}
	}

	/**
	 * 货源详情电子凭证逻辑
	 */
	private void showGoodsDetailProof(ElctronicProofInfo elctronicProofInfo) {
		// The fill must come first. loadDriverCert is asynchronous, and when it returns it
		// overwrites the driver name and avatar that fillProofInfo just set.
		fillProofInfo(elctronicProofInfo);
		// Passing true also makes the information-fee row editable. This is the only entry that
		// allows it, and the button below leads to goToPay.
		setTableClickable(true);
		loadDriverCert();// 加载司机头像和名称
		mBtnConfirm.setText("确认");
		mBtnConfirm.setVisibility(View.VISIBLE);
		mBtnConfirm.setOnClickListener(payNewListener);
	}

	/**
	 * 运单生成页电子凭证逻辑
	 */
	public void showWaybillCreateProof(ElctronicProofInfo elctronicProofInfo) {
		// 填充界面
		fillProofInfo(elctronicProofInfo);
		// The information fee stays fixed while freight, type, weight and volume remain editable,
		// and the button leads to payProof.
		setTableClickable(false);
		loadDriverCert();// 加载司机头像和名称
		mBtnConfirm.setText("确认");
		mBtnConfirm.setVisibility(View.VISIBLE);
		mBtnConfirm.setOnClickListener(payListener);
	}

	/**
	 * 从服务器加载已存在的电子凭证
	 */
	private void loadExistingProof(ElctronicProofInfo elctronicProofInfo) {
		// Fetches the proof by trade id and trade number. confirmProof also calls this when the
		// server answers with error 801, to reload the current state.
		showProgressDialog("加载中...", null);
		WaybillApi.getInstance().fetchProof(
				elctronicProofInfo.getTradeid(),
				elctronicProofInfo.getTradenumber(),
				new BusinessHandler(this) {

					@Override
					public void onSuccess(Object obj) {
						dismissProgressDialog();
						if (obj != null) {
							mFinalElctronicProofInfo = (ElctronicProofInfo) obj;
							// Both fields point at the same fetched object afterwards. The update
							// and confirm paths, which read mElctronicProofInfo, therefore act on
							// server data rather than on the intent copy.
							mElctronicProofInfo = mFinalElctronicProofInfo;
							fillProofInfo(mFinalElctronicProofInfo);
							applyStatusUi();
						} else {
							// With no result, the button listener is cleared so that a tap cannot
							// submit proof data that was never loaded.
							mBtnConfirm.setOnClickListener(null);
						}
					}

					@Override
					public void onException(int errorcode, String msg) {
						dismissProgressDialog();
						if (!TextUtils.isEmpty(msg)) {
							showToast(msg);
						}
						mBtnConfirm.setOnClickListener(null);
					}
				});

	}

	/**
	 * 根据发起方和状态（0/1/2）设置界面
	 */
	private void applyStatusUi() {
		// Chooses the UI from initiator and status. If the driver started the proof and it is
		// pending ("0"), the driver may still edit it and resubmit through updateListener. If the
		// owner started it, every row is locked and the driver can only confirm or pay. Status "1"
		// shows the valid stamp and "2" the invalid stamp. Any other initiator or status leaves
		// the screen as fillProofInfo left it.
		if ("司机".equals(mFinalElctronicProofInfo.getInitiator())) {
			if ("0".equals(mFinalElctronicProofInfo.getStatus())) {
				// Passing false keeps the information fee locked while the other four rows stay
				// editable for the update.
				setTableClickable(false);
				mBtnConfirm.setText("确认");
				mBtnConfirm.setVisibility(View.VISIBLE);
				mTxtEleProof.setVisibility(View.GONE);
				mImgNoConfirmByFactor.setVisibility(View.VISIBLE);
				mImgNoConfirmByFactor.setImageResource(EUExUtil.getResDrawableID("img_unconfirmed_owner"));
				mImgEleProofUsed.setVisibility(View.GONE);
				mBtnConfirm.setOnClickListener(updateListener);
			} else if ("1".equals(mFinalElctronicProofInfo.getStatus())) {
				disableTableClicks();
				mBtnConfirm.setVisibility(View.GONE);
				mImgNoConfirmByFactor.setVisibility(View.GONE);
				mImgEleProofUsed.setVisibility(View.VISIBLE);
				mImgEleProofUsed.setImageResource(EUExUtil.getResDrawableID("img_effect"));
			} else if ("2".equals(mFinalElctronicProofInfo.getStatus())) {
				disableTableClicks();
				mBtnConfirm.setVisibility(View.GONE);
				mImgNoConfirmByFactor.setVisibility(View.GONE);
				mImgEleProofUsed.setVisibility(View.VISIBLE);
				mImgEleProofUsed.setImageResource(EUExUtil.getResDrawableID("img_ineffective"));
			}
		} else if ("货主".equals(mFinalElctronicProofInfo.getInitiator())) {
			// Owner-initiated proofs are read-only for every status, so the rows are locked before
			// the status branch runs.
			disableTableClicks();
			if ("0".equals(mFinalElctronicProofInfo.getStatus())) {
				mBtnConfirm.setText("确认电子凭证");
				mBtnConfirm.setVisibility(View.VISIBLE);
				mImgNoConfirmBYDriver.setVisibility(View.VISIBLE);
				mImgNoConfirmBYDriver.setImageResource(EUExUtil.getResDrawableID("img_unconfirmed_driver"));
				mImgEleProofUsed.setVisibility(View.GONE);
				mTxtEleProof.setVisibility(View.VISIBLE);
				// 7 and 12 are character offsets into this literal that mark the coloured span,
				// and offset 7 is where the contact phrase starts. Editing the wording means
				// moving both numbers.
				mTxtEleProof.setText(StringUtils.buildColoredText(this, "电子凭证不对？联系货主 修改", 7, 12, EUExUtil.getResColorID("color_0093ff")));
				mTxtEleProof.setOnClickListener(contactListener);
				// When the trade is already concluded, the button only confirms the proof through
				// confirmProof. Otherwise it goes to payment through payFetchedProof.
				if ("成交".equals(mFinalElctronicProofInfo.getTradestatus())) {
					mBtnConfirm.setOnClickListener(confirmListener);
				} else {
					mBtnConfirm.setOnClickListener(payFetchedListener);
				}
			} else if ("1".equals(mFinalElctronicProofInfo.getStatus())) {
				mBtnConfirm.setVisibility(View.GONE);
				mImgNoConfirmBYDriver.setVisibility(View.GONE);
				mImgEleProofUsed.setVisibility(View.VISIBLE);
				mImgEleProofUsed.setImageResource(EUExUtil.getResDrawableID("img_effect"));
			} else if ("2".equals(mFinalElctronicProofInfo.getStatus())) {
				mBtnConfirm.setVisibility(View.GONE);
				mImgNoConfirmBYDriver.setVisibility(View.GONE);
				mImgEleProofUsed.setVisibility(View.VISIBLE);
				mImgEleProofUsed.setImageResource(EUExUtil.getResDrawableID("img_ineffective"));
			}
		}
	}

	/*
	 * 加载司机、货主头像
	 */
	private void loadAvatar(SimpleDraweeView draweeView, String imgUrl) {
		// Drawee代码自定义
		GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
		// The hierarchy is set up again on every call: stretch to fit, a loading placeholder, a
		// default header image on failure, and a circular crop. The same failure drawable serves
		// both the driver and the owner avatar.
		hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
		hierarchy.setPlaceholderImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("contact_img_loading")));
		hierarchy.setFailureImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
		hierarchy.setRoundingParams(new RoundingParams().setRoundAsCircle(true));
		FrescoLoader.getInstance().loadImageFromWeb(draweeView, imgUrl, null);
	}

	/*
	 * 填充LJTableView
	 */
	private void fillProofInfo(ElctronicProofInfo elctronicProofInfo) {
		// 启运地/目的地
		mTxtSource.setText(TradeUtils.formatPlace(elctronicProofInfo.getFromcity(), elctronicProofInfo.getFromregion(), 50));
		mTxtDestination.setText(TradeUtils.formatPlace(elctronicProofInfo.getTocity(), elctronicProofInfo.getToregion(), 50));

		// 信息费/运费
		if (!TextUtils.isEmpty(elctronicProofInfo.getInformationamount())) {
			// Amounts are shown with a "￥" prefix. stripAmount and validateAndFillInput strip that
			// exact character later, so the prefix must stay the same in every place that writes a
			// fee.
			mLTInfoCost.setRightText("￥" + StringUtils.formatAmount(elctronicProofInfo.getInformationamount()));
		}
		// An empty amount leaves the row text unchanged instead of clearing it, while goods type,
		// weight and volume below are always overwritten.
		if (!TextUtils.isEmpty(elctronicProofInfo.getTransportamount())) {
			mLTFreight.setRightText("￥" + StringUtils.formatAmount(elctronicProofInfo.getTransportamount()));
		}

		// 货物类型/货物重量/货物体积
		mLTGoodsType.setRightText(elctronicProofInfo.getGoodstype());
		mLTGoodsWeight.setRightText(formatRange(elctronicProofInfo.getGoodsweight(), elctronicProofInfo.getGoodsweightmax(), "吨"));
		mLTGoodsVolume.setRightText(formatRange(elctronicProofInfo.getGoodsvolume(), elctronicProofInfo.getGoodsvolumemax(), "方"));

		// 头像/姓名
		loadAvatar(mSDDriver, elctronicProofInfo.getDriverimage());
		loadAvatar(mSDOwner, elctronicProofInfo.getOwnerimage());
		mTxtDriverName.setText(elctronicProofInfo.getTopartyrealname());
		mTxtOwnerName.setText(elctronicProofInfo.getFromrealname());
	}

	/**
	 * 计算输入字符的范围
	 **/
	private String formatRange(String range, String MaxRange, String typeRange) {
		// Builds "min-max" plus a unit. For example, ("10","20","吨") gives "10-20吨", ("10","","吨")
		// gives "10吨", ("","20","吨") first gives "-20", then the leading dash is removed to give
		// "20吨", and two empty inputs give "". setWeightRange and setVolumeRange reverse this by
		// splitting on "-".
		String textNumber = "";
		if (!TextUtils.isEmpty(range)) {
			textNumber = range;
		}

		if (!TextUtils.isEmpty(MaxRange)) {
			textNumber = textNumber + "-" + MaxRange;
		}

		// This only happens when the minimum is empty, so the text is "-max". replace removes
		// every dash, not only the first.
		if (textNumber.startsWith("-")) {
			textNumber = textNumber.replace("-", "");
		}

		if (!TextUtils.isEmpty(textNumber)) {
			textNumber = textNumber + typeRange;
		}

		return textNumber;
	}

	/*
	 * 不可点击LJTableView
	 */
	private void disableTableClicks() {
		// Hides the arrow and removes the click listener on all five rows. The hint is cleared on
		// four rows, and the information-fee row keeps its hint.
		mLTInfoCost.showArrow(false);
		mLTInfoCost.setOnClickListener(null);

		mLTFreight.showArrow(false);
		mLTFreight.setOnClickListener(null);

		mLTGoodsType.showArrow(false);
		mLTGoodsType.setOnClickListener(null);

		mLTGoodsWeight.showArrow(false);
		mLTGoodsWeight.setOnClickListener(null);

		mLTGoodsVolume.showArrow(false);
		mLTGoodsVolume.setOnClickListener(null);

		mLTFreight.getRightTextView().setHint("");
		mLTGoodsType.getRightTextView().setHint("");
		mLTGoodsWeight.getRightTextView().setHint("");
		mLTGoodsVolume.getRightTextView().setHint("");
	}

	/*
	 * 可点击LJTableView，信息费是否可点击由参数决定
	 */
	private void setTableClickable(boolean isFromGoods) {
		// 信息费和运费
		if (isFromGoods) {
			// isFromGoods controls only the information-fee row; the other four rows are always
			// made editable here.
			mLTInfoCost.showArrow(true);
			mLTInfoCost.setOnClickListener(infoFeeListener);
		} else {
			mLTInfoCost.showArrow(false);
			mLTInfoCost.setOnClickListener(null);
		}

		mLTFreight.showArrow(true);
		mLTFreight.setOnClickListener(freightListener);

		mLTGoodsType.showArrow(true);
		mLTGoodsType.setOnClickListener(goodsTypeListener);

		mLTGoodsWeight.showArrow(true);
		mLTGoodsWeight.setOnClickListener(weightListener);

		mLTGoodsVolume.showArrow(true);
		mLTGoodsVolume.setOnClickListener(volumeListener);
	}

	/*
	 * 货物重量
	 */
	private View.OnClickListener weightListener = new View.OnClickListener() {
		// The row listeners only open an editor. The chosen value comes back later through
		// onActivityResult, keyed by the request code.
		@Override
		public void onClick(View v) {
			openWeightInput();
		}
	};

	/*
	 * 货物体积
	 */
	private View.OnClickListener volumeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			openVolumeInput();
		}
	};

	/*
	 * 货物类型
	 */
	private View.OnClickListener goodsTypeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			openGoodsTypePicker();
		}
	};

	/*
	 * 运费
	 */
	private View.OnClickListener freightListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			openFreightInput();
		}
	};
	/*
	 * 信息费
	 */
	private View.OnClickListener infoFeeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			openInfoFeeInput();
		}
	};

	/*
	 * 确认并支付（货源详情页进入）
	 */
	private View.OnClickListener payNewListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// When AppUtil.clickFilter() returns true the tap is dropped, so repeated taps do not
			// start the payment flow twice. The other submit listeners below use the same guard.
			if (AppUtil.clickFilter())
				return;
			goToPay();
		}
	};

	/*
	 * 确认电子凭证（交易状态：成交）
	 */
	private View.OnClickListener confirmListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (AppUtil.clickFilter())
				return;
			confirmProof();
		}
	};

	/*
	 * 更新电子凭证
	 */
	private View.OnClickListener updateListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (AppUtil.clickFilter())
				return;
			updateProof();
		}
	};

	/*
	 * 确认并支付（由运单生成页进入）
	 */
	private View.OnClickListener payListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (AppUtil.clickFilter())
				return;
			payProof();
		}
	};

	/*
	 * 确认并支付（服务器返回的电子凭证）
	 */
	private View.OnClickListener payFetchedListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (AppUtil.clickFilter())
				return;
			payFetchedProof();
		}
	};

	/**
	 * 联系货主
	 */
	private View.OnClickListener contactListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Unlike the submit buttons, this listener has no clickFilter guard.
			contactOwner();
		}
	};

	/*
	 * 编辑货物重量操作
	 */
	private void openWeightInput() {
		// 0整数：1小数
		String textNumber = mLTGoodsWeight.getRightTextView().getText().toString().trim();
		// The unit suffix is removed before the value is sent to the keyboard. The second argument
		// goes out as the "sectionShow" extra and the third as "keyTypeString": weight sends
		// "1","0", volume "1","1", freight "0","3" and the information fee "0","4".
		startKeyboardForResult(textNumber.replace("吨", ""), "1", "0", REQUEST_WEIGHT);
	}

	/*
	 * 编辑货物体积操作
	 */
	private void openVolumeInput() {
		String textNumber = mLTGoodsVolume.getRightTextView().getText().toString().trim();
		startKeyboardForResult(textNumber.replace("方", ""), "1", "1", REQUEST_VOLUME);
	}

	private void startKeyboardForResult(String textNumber, String allowDecimal, String keyTypeString, int requestCode) {
		// The result comes back with resultCode 1 and a "value" extra, which onActivityResult
		// dispatches by requestCode.
		Intent mIntent = new Intent(ElectronicProofActivity.this,KeyboardActivity.class);
		mIntent.putExtra("sectionShow", allowDecimal);
		mIntent.putExtra("textNumber", textNumber);
		mIntent.putExtra("keyTypeString", keyTypeString);
		startActivityForResult(mIntent, requestCode);
	}

	/*
	 * 编辑货物类型操作
	 */
	private void openGoodsTypePicker() {
		// The current type text is passed so the picker can start from it. The pick returns under
		// REQUEST_GOODS_TYPE.
		String goodtype = mLTGoodsType.getRightTextView().getText().toString().trim();
		Intent intent = new Intent(ElectronicProofActivity.this,GoodsTypeActivity.class);
		intent.putExtra("goodtype", goodtype);
		startActivityForResult(intent, REQUEST_GOODS_TYPE);
	}

	/*
	 * 编辑运费操作
	 */
	private void openFreightInput() {
		String freight = mLTFreight.getRightTextView().getText().toString().trim();
		// The keyboard receives only the integer part of the freight. For example, "￥1200.00"
		// becomes "1200".
		startKeyboardForResult(stripAmount(freight), "0", "3", REQUEST_FREIGHT);
	}

	private void openInfoFeeInput() {
		String fee = mLTInfoCost.getRightTextView().getText().toString().trim();
		startKeyboardForResult(stripAmount(fee), "0", "4", REQUEST_INFO_FEE);
	}

	/*
	 * 去掉货币符号和小数部分
	 */
	private String stripAmount(String fee) {
		// A null input returns "". Otherwise the "￥" is removed and everything from the last "."
		// onward is cut. For example, "￥150.50" becomes "150.50" and then "150", while "80"
		// contains no dot and stays "80".
		if (fee == null) {
			fee = "";
		} else {
			fee = fee.replace("￥", "");
			int index = fee.lastIndexOf(".");
			if (index != -1) {
				fee = fee.substring(0, index);
			}
		}
		return fee;
	}

	/*
	 * 执行支付
	 */
	private void goToPay() {
		// Validation also writes the edited rows into the proof. The proof is then stored in
		// CallManager so that TradePayActivity can read it, since only ids and the amount travel
		// as extras.
		if (mElctronicProofInfo != null && validateAndFillInput()) {
			mElctronicProofInfo.setActiontype(1);
			CallManager.getInstance().setProofInfo(mElctronicProofInfo);

			Intent mIntent = new Intent(this,TradePayActivity.class);
			mIntent.putExtra("goodssourceid", mElctronicProofInfo.getGoodssourceid());
			mIntent.putExtra("isinitailor", true);
			mIntent.putExtra("topartyid", mElctronicProofInfo.getFrompartyid());
			mIntent.putExtra("onlycode", mElctronicProofInfo.getOnlycode());
			mIntent.putExtra("fromtype", "goodsdetail");
			mIntent.putExtra("iseditable", false);
			// After validation the amount holds String.valueOf of the parsed double. For example,
			// "￥150.00" becomes "150.0".
			mIntent.putExtra("totalamount", mElctronicProofInfo.getInformationamount());
			startActivityForResult(mIntent, REQUEST_PAY);
		}
	}

	/*
	 * 执行确认电子凭证
	 */
	private void confirmProof() {
		// Runs without validateAndFillInput because this path is reached only for owner-initiated
		// proofs, whose rows are locked. Action type 2 is sent here, whereas the update and
		// pay-new paths send 1.
		if (mElctronicProofInfo != null) {
			mElctronicProofInfo.setActiontype(2);
			showProgressDialog("确认中...");
			WaybillApi.getInstance().confirmProof(mElctronicProofInfo,new BusinessHandler(this) {
						@Override
						public void onSuccess(Object obj) {
							dismissProgressDialog();
							String s = (String) obj;
							if (!TextUtils.isEmpty(s))
								showToast(s);
							CallManager.getInstance().setProofInfo(null);
							// RESULT_OK tells the caller that the proof changed. finish() then
							// closes the screen.
							setResult(Activity.RESULT_OK);
							finish();
						}

						@Override
						public void onException(int errorcode, String msg) {
							dismissProgressDialog();
							CallManager.getInstance().setProofInfo(null);
							// Error 801 reloads the proof from the server. Because 801 is not 802
							// or 803, the message still falls through to the toast branch below.
							if (errorcode == 801) {
								loadExistingProof(mElctronicProofInfo);
							}
							// For 802 and 803 the message appears in a dialog that cannot be
							// dismissed by tapping outside it, and the dialog's button goes on to
							// the waybill detail.
							if (errorcode == 802 || errorcode == 803) {
								if (!TextUtils.isEmpty(msg))
									showErrorDialog(msg);
							} else {
								if (!TextUtils.isEmpty(msg))
									showToast(msg);
							}
						}
					});
		}
	}

	/*
	 * 执行更新电子凭证
	 */
	private void updateProof() {
		// Used by the driver-initiated pending state. The edited rows go through the same
		// validation and are written into the proof before it is sent to updateProof.
		if (mElctronicProofInfo != null
				&& validateAndFillInput()) {
			mElctronicProofInfo.setActiontype(1);
			showProgressDialog("更新中...");
			WaybillApi.getInstance().updateProof(mElctronicProofInfo,new BusinessHandler(this) {
						@Override
						public void onSuccess(Object obj) {
							dismissProgressDialog();
							CallManager.getInstance().setProofInfo(null);
							String s = (String) obj;
							if (!TextUtils.isEmpty(s))
								showToast(s);
							setResult(Activity.RESULT_OK);
							finish();
						}

						@Override
						public void onException(int errorcode, String msg) {
							dismissProgressDialog();
							CallManager.getInstance().setProofInfo(null);
							// Unlike confirmProof, the dialog is shown for 802 or 803 even when
							// msg is empty.
							if (errorcode == 802 || errorcode == 803) {
								showErrorDialog(msg);
							} else {
								if (!TextUtils.isEmpty(msg))
									showToast(msg);
							}
						}
					});
		}
	}

	/*
	 * 运单生成页电子凭证支付
	 */
	private void payProof() {
		// Same flow as goToPay, but it identifies the payment by trade id and trade number instead
		// of goods source and unique code, and sends "isinitailor" as false.
		if (mElctronicProofInfo != null && validateAndFillInput()) {
			mElctronicProofInfo.setActiontype(1);
			CallManager.getInstance().setProofInfo(mElctronicProofInfo);
			Intent mIntent = new Intent(this,TradePayActivity.class);
			mIntent.putExtra("tradeid", mElctronicProofInfo.getTradeid());
			mIntent.putExtra("tradenumber",mElctronicProofInfo.getTradenumber());
			mIntent.putExtra("isinitailor", false);
			mIntent.putExtra("iseditable", false);
			mIntent.putExtra("totalamount",mElctronicProofInfo.getInformationamount());
			mIntent.putExtra("topartyid", mElctronicProofInfo.getFrompartyid());
			startActivityForResult(mIntent, REQUEST_PAY);
		}
	}

	/*
	 * 服务器返回的电子凭证，无需再验证，直接支付
	 */
	private void payFetchedProof() {
		// The owner-initiated rows are locked in this state (disableTableClicks), so the fetched
		// values go to payment unchanged. The distinct request code lets onActivityResult pass
		// RESULT_OK back to the caller.
		if (mFinalElctronicProofInfo != null) {
			mFinalElctronicProofInfo.setActiontype(2);
			CallManager.getInstance().setProofInfo(mFinalElctronicProofInfo);

			Intent mIntent = new Intent(this,TradePayActivity.class);
			mIntent.putExtra("tradeid",mFinalElctronicProofInfo.getTradeid());
			mIntent.putExtra("tradenumber",mFinalElctronicProofInfo.getTradenumber());
			mIntent.putExtra("isinitailor", false);
			mIntent.putExtra("iseditable", false);
			mIntent.putExtra("totalamount",mFinalElctronicProofInfo.getInformationamount());
			mIntent.putExtra("topartyid",mFinalElctronicProofInfo.getFrompartyid());
			startActivityForResult(mIntent, REQUEST_PAY_FETCHED);
		}
	}

	/*
	 * 联系货主
	 */
	private void contactOwner() {
		// The call is allowed only after the permission query for this right code succeeds. On a
		// denied or failed check, AuthErrorHandler deals with the response.
		AuthRight.getInstance().query(0,RightCode.GOODS_BODADIANHUA,new AuthCallback() {
			@Override
			public void onData(int i, AuthReponse authReponse) {
				if (authReponse.isSuccess()) {
					// Only the fetched proof carries the owner's phone numbers, so if no proof has
					// been fetched a successful check still does nothing.
					if (mFinalElctronicProofInfo != null) {
						PhoneBean bean = new PhoneBean();
						String partyId = mFinalElctronicProofInfo.getFrompartyid();
						String tradePhoneNum = mFinalElctronicProofInfo.getFromtrademobilenumber();
						String realName = mFinalElctronicProofInfo.getFromrealname();
						String tradeid = mFinalElctronicProofInfo.getTradeid();
						bean.setTelephone(tradePhoneNum);
						bean.setPhone(mFinalElctronicProofInfo.getFromtradetelephonenumber());
						bean.setFromrealname(realName);
						bean.setFrompartyid(partyId);

						// 保存拨号信息：目标ID、电话、对方名称、对方角色、业务ID
						CallManager.getInstance().saveCallRecord(partyId,tradePhoneNum,null, realName,"12", "货主", tradeid);

						// Passing this activity as the callback lets onPhoneDialed update the
						// record saved just above.
						TradeUtils.dialPhone(ElectronicProofActivity.this,bean,ElectronicProofActivity.this);

					}
				} else {
					AuthErrorHandler.handle(ElectronicProofActivity.this,RightCode.GOODS_BODADIANHUA,authReponse);
				}
			}
		});
	}

	/*
	 * 校验输入并写入电子凭证，信息费50-5000之间
	 */
	private boolean validateAndFillInput() {
		// Checks run in this order: the information fee must be from 50 to 5000 inclusive, weight
		// and volume must not be exactly "0", and weight and volume may not both be empty. Fields
		// are written to the proof as each check passes, so a later rejection can leave the
		// information amount already updated.
		boolean isValidate = false;

		if (mElctronicProofInfo == null) {
			return isValidate;
		}

		String txtInfoCost = mLTInfoCost.getRightTextView().getText().toString().trim();
		String txtFreight = mLTFreight.getRightTextView().getText().toString().trim();
		String txtWeight = mLTGoodsWeight.getRightTextView().getText().toString().trim();
		String txtVolume = mLTGoodsVolume.getRightTextView().getText().toString().trim();
		String txtGoodsType = mLTGoodsType.getRightTextView().getText().toString().trim();

		// Worked example: "￥49.00" parses to 49, which is below 50 and rejected. "￥150.00" parses
		// to 150.0, which is stored as "150.0".
		double infoCost = AppUtil.strToDouble(txtInfoCost.replace("￥", ""));
		if (infoCost < 50) {
			showToast("信息费不能低于50元");
			return isValidate;
		} else if (infoCost > 5000) {
			showToast("信息费不能高于5000元");
			return isValidate;
		} else {
			mElctronicProofInfo.setInformationamount(String.valueOf(infoCost));
		}

		// Only the literal text "0" is rejected; a value such as "0.0" passes this check.
		if ("0".equals(txtWeight.replace("吨", ""))) {
			showToast("重量不能为0");
			return isValidate;
		}
		if ("0".equals(txtVolume.replace("方", ""))) {
			showToast("体积不能为0");
			return isValidate;
		}

		double freight = AppUtil.strToDouble(txtFreight.replace("￥", ""));
		// A freight of zero or less, including an empty row, is stored as an empty string and not
		// as "0.0".
		if (freight > 0) {
			mElctronicProofInfo.setTransportamount(String.valueOf(freight));
		} else {
			mElctronicProofInfo.setTransportamount("");
		}

		// 货物类型
		mElctronicProofInfo.setGoodstype(txtGoodsType);
		// The selected type is written to both the goods type and the goods name.
		mElctronicProofInfo.setGoodsname(txtGoodsType);

		// 重量/体积
		String weightWithoutUnit = txtWeight.replace("吨", "");
		String volumeWithoutUnit = txtVolume.replace("方", "");
		// Only the case where both are empty is rejected. All three other branches make the same
		// pair of calls, and each setter clears its own field when its input is empty.
		if (TextUtils.isEmpty(weightWithoutUnit)
				&& TextUtils.isEmpty(volumeWithoutUnit)) {
			showToast("请输入重量或者体积");
			return isValidate;
		} else if (!TextUtils.isEmpty(weightWithoutUnit)
				&& TextUtils.isEmpty(volumeWithoutUnit)) {
			setWeightRange(weightWithoutUnit);
			setVolumeRange(volumeWithoutUnit);
		} else if (TextUtils.isEmpty(weightWithoutUnit)
				&& !TextUtils.isEmpty(volumeWithoutUnit)) {
			setWeightRange(weightWithoutUnit);
			setVolumeRange(volumeWithoutUnit);
		} else {
			setWeightRange(weightWithoutUnit);
			setVolumeRange(volumeWithoutUnit);
		}
		isValidate = true;
		return isValidate;
	}

	/*
	 * KeyboardActivity 页面回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// 1 is the success code that the keyboard and type editors return with a "value" extra. It
		// differs from RESULT_OK (-1), so returning from an editor does not close this screen.
		if (resultCode == 1 && intent != null) {// 此处1是和键盘定义
			switch (requestCode) {
				case REQUEST_WEIGHT:
					setWeightText(intent.getStringExtra("value"));
					break;
				case REQUEST_VOLUME:
					setVolumeText(intent.getStringExtra("value"));
					break;
				case REQUEST_GOODS_TYPE:
					setGoodsTypeText(intent.getStringExtra("value"));
					break;
				case REQUEST_FREIGHT:
					setFreightText(intent.getStringExtra("value"));
					break;
				case REQUEST_INFO_FEE:
					setInfoFeeText(intent.getStringExtra("value"));
					break;
				default:
					break;
			}
		}

		// RESULT_OK from any child closes this screen, but only the two payment request codes pass
		// RESULT_OK on to this screen's caller.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_PAY || requestCode == REQUEST_PAY_FETCHED) {
				setResult(Activity.RESULT_OK);
			}
			finish();
		}
	}

	private void setInfoFeeText(String value) {
		// Non-empty values are formatted and get the "￥" prefix that stripAmount and
		// validateAndFillInput expect. An empty value clears the row.
		if (!TextUtils.isEmpty(value)) {
			mLTInfoCost.setRightText("￥" + StringUtils.formatAmount(value));
		} else {
			mLTInfoCost.setRightText(value);
		}
	}

	private void setFreightText(String value) {
		if (!TextUtils.isEmpty(value)) {
			mLTFreight.setRightText("￥" + StringUtils.formatAmount(value));
		} else {
			mLTFreight.setRightText(value);
		}
	}

	private void setGoodsTypeText(String value) {
		mLTGoodsType.setRightText(value);

	}

	private void setVolumeRange(String textNumber) {
		// Reverses formatRange. "2-5" gives min 2 and max 5, a single "5" gives min null and max
		// 5, and "" gives both null. Parts after the second are ignored, so "1-2-3" gives 1 and 2.
		if (!TextUtils.isEmpty(textNumber)) {
			String[] rangeStr = textNumber.split("-");
			if (rangeStr.length >= 2) {
				mElctronicProofInfo.setGoodsvolume(rangeStr[0]);
				mElctronicProofInfo.setGoodsvolumemax(rangeStr[1]);
			} else {
				mElctronicProofInfo.setGoodsvolume(null);
				mElctronicProofInfo.setGoodsvolumemax(rangeStr[0]);
			}
		} else {
			mElctronicProofInfo.setGoodsvolume(null);
			mElctronicProofInfo.setGoodsvolumemax(null);
		}
	}

	private void setVolumeText(String value) {
		if (!TextUtils.isEmpty(value)) {
			// Any "到" separator in the returned value is turned into "-" so that setVolumeRange
			// can later split on it. For example, "2到5" is shown as "2-5方". setWeightText makes no
			// such conversion.
			if (value.contains("到")) {
				value = value.replace("到", "-");
			}
			mLTGoodsVolume.setRightText(value + "方");
		} else {
			mLTGoodsVolume.setRightText(value);
		}
	}

	private void setWeightRange(String textNumber) {
		// Same mapping as setVolumeRange: a single value is stored as the maximum with a null
		// minimum, which matches formatRange showing only the maximum when the minimum is empty.
		if (!TextUtils.isEmpty(textNumber)) {
			String[] rangeStr = textNumber.split("-");
			if (rangeStr.length >= 2) {
				mElctronicProofInfo.setGoodsweight(rangeStr[0]);
				mElctronicProofInfo.setGoodsweightmax(rangeStr[1]);
			} else {
				mElctronicProofInfo.setGoodsweight(null);
				mElctronicProofInfo.setGoodsweightmax(rangeStr[0]);
			}
		} else {
			mElctronicProofInfo.setGoodsweight(null);
			mElctronicProofInfo.setGoodsweightmax(null);
		}
	}

	private void setWeightText(String value) {
		if (!TextUtils.isEmpty(value)) {
			mLTGoodsWeight.setRightText(value + "吨");
		} else {
			mLTGoodsWeight.setRightText(value);
		}
	}

	/**
	 * 获取司机认证信息：实名及头像
	 */
	private void loadDriverCert() {
		// Errors are ignored, so the name and avatar from fillProofInfo stay as they are if this
		// call fails.
		PartyService.getInstance().queryCertInfo(new BusinessHandler(this) {

			@Override
			public void onSuccess(Object obj) {
				if (obj != null) {
					PartyCertInfoResponse certResponse = (PartyCertInfoResponse) obj;
					PartyCertInfoEntity mPartyCertInfoEntity = certResponse.getData();
					if (mPartyCertInfoEntity != null) {
						mTxtDriverName.setText(mPartyCertInfoEntity.getRealname());// 实名

						// The certified avatar URL is used only when this status text contains
						// "已认证". Otherwise the avatar is loaded with a null URL.
						if (!TextUtils.isEmpty(mPartyCertInfoEntity.getZstxrz()) && mPartyCertInfoEntity.getZstxrz().contains("已认证")) {// 头像认证
							loadAvatar(mSDDriver,mPartyCertInfoEntity.getUrl());
						} else {
							loadAvatar(mSDDriver, null);
						}
					}
				}
			}

			@Override
			public void onException(int errorcode, String msg) {
			}
		});
	}

	@Override
	public void onPhoneNumberResult(String phone, String telephone, String partyId, String name, String goodsId) {

	}

	/**
	 * 拨打电话后，保存拨号相关信息数据
	 */
	@Override
	public void onPhoneDialed(int actionId, String callphone, String reqAction, String frompartyid, String fromTradePartyId, String tradeid) {
		// Completes the record that contactOwner saved through saveCallRecord before dialing,
		// keyed by the same party id.
		CallManager.getInstance().updateCallRecord(frompartyid);
	}

	@Override
	public void onDialResult(boolean success) {

	}

	private void showErrorDialog(String content) {
		// The dialog cannot be dismissed by tapping outside it, so its single button, which leads
		// to the waybill detail, is the way to leave it.
		new LJAlertDialog(this)
				.builder()
				.setMsg(content)
				.setCancelableOutside(false)
				.setPositiveButton("我知道了", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								openWaybillDetail();
							}
				}).show();
	}

	private void openWaybillDetail() {
		if (mElctronicProofInfo != null) {
			Intent intent = new Intent();
			intent.setClass(this,WayBillDetailActivity.class);
			intent.putExtra("tradeid", mElctronicProofInfo.getTradeid());
			intent.putExtra("tradenumber",mElctronicProofInfo.getTradenumber());
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing detail screen in the task to the front
			// and clears the activities above it. This screen then finishes itself.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

}
