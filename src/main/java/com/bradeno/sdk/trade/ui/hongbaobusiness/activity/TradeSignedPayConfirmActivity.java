/*
 * Cashier screen for a package payment. It reads the config id, amount and optional VIP driver id
 * from the intent, shows that amount as both the pay amount and the order total, and opens a
 * progress dialog. When an activity started with request 4098 returns result 36865 with data, its
 * "value" extra becomes the payment password and submitPayment sends it through the presenter. The
 * presenter reports back through the PayConfirmView methods: success returns to
 * TradeSignedAllListActivity, while failure and order errors show a dialog that finishes with
 * RESULT_OK.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.ui.hongbaobusiness.presenter.SignedOrderPresenter;
import com.bradeno.sdk.trade.ui.hongbaobusiness.presenter.SignedPayPresenter;
import com.bradeno.sdk.trade.ui.hongbaobusiness.view.PayConfirmView;
import com.bradeno.view.LJAlertDialog;
import com.bradeno.view.LJTitleBar;

import java.text.DecimalFormat;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 支付收银台
 */
public class TradeSignedPayConfirmActivity extends BaseActivity implements View.OnClickListener, PayConfirmView {

	private LJTitleBar titleBar;
	// 支付金额
	private TextView payMoneyText;
	// 订单总额(套餐原价)
	private TextView orderMoneyText;
	// 优惠
	private TextView couponMoneyText;
	// 我的余额
	private TextView balanceText;
	// 充值
	private TextView rechargeText;
	// 确认支付
	private Button commitButton;

	// 充值
	private boolean rechargeRequested = true;
	private int enabledDrawable = EUExUtil.getResDrawableID("btn_pay_select");
	private int disabledDrawable = EUExUtil.getResDrawableID("btn_pay_select_unabled");
	private SignedPayPresenter presenter;

	/**
	 * Filled from the "vipamountconfigid" and "vipdriverid" extras. TradeSignedPayActivity puts
	 * only the config id and the amount, so from that caller vipDriverId is null.
	 */
	private String vipAmountConfigId;
	private String vipDriverId;

	/**
	 * orderAmount and payAmount are both set from the same "amount" extra and the coupon line is
	 * hidden, so no discount is applied on this screen.
	 */
	private String orderAmount = "";
	private String payAmount = "";
	private String discountAmount = "";
	private String payTitle;
	/**
	 * Set only in onActivityResult, immediately before submitPayment uses it.
	 */
	private String payPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EUExUtil.getResLayoutID("trade_activity_signedpay_confirm_payment"));
		initView();
		initData();
		initListener();
	}

	@Override
	protected void initData() {
		presenter = new SignedOrderPresenter(this);
		Intent intent = getIntent();
		// 产品方案编号
		vipAmountConfigId = intent.getStringExtra("vipamountconfigid");
		// 原价
		orderAmount = payAmount = intent.getStringExtra("amount");
		// vip的id
		vipDriverId = intent.getStringExtra("vipdriverid");
		// showAmounts writes to views, so initView must run before initData, as it does in
		// onCreate.
		showAmounts();
		// The dialog opened here is closed by dismissProgressDialog, which is reached through
		// hideLoading.
		showProgressDialog("加载中...");
	}

	@Override
	protected void initView() {
		// 标题
		titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("trade_pay_title"));
		titleBar.setTitle("收银台");
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// 支付金额
		payMoneyText = (TextView) findViewById(EUExUtil.getResIdID("tv_pay_money"));
		// 订单总额
		orderMoneyText = (TextView) findViewById(EUExUtil.getResIdID("tv_order_money"));
		// 优惠
		couponMoneyText = (TextView) findViewById(EUExUtil.getResIdID("tv_coupon_money"));
		couponMoneyText.setVisibility(View.GONE);
		// 余额+充值
		balanceText = (TextView) findViewById(EUExUtil.getResIdID("balance"));
		rechargeText = (TextView) findViewById(EUExUtil.getResIdID("recharge"));
		// 确认支付按钮
		commitButton = (Button) findViewById(EUExUtil.getResIdID("btn_commit"));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 显示金额
	 */
	private void showAmounts() {
		// Example: an amount of "88" shows as "￥88.00" and "12.5" as "￥12.50".
		DecimalFormat df = new DecimalFormat("#0.00");
		payMoneyText.setText("￥" + df.format(AppUtil.strToDouble(payAmount)));
		orderMoneyText.setText("￥" + df.format(AppUtil.strToDouble(orderAmount)));
	}

	@Override
	protected void initListener() {
		commitButton.setOnClickListener(this);
		rechargeText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (EUExUtil.getResIdID("btn_commit") == viewId) {
			if (!AppUtil.clickFilter()) {
				commitPayment();
			}
		} else if (EUExUtil.getResIdID("recharge") == viewId) {
			/**
			 * 跳转充值界面
			 */
			if (!AppUtil.clickFilter()) {
				// A recharge click only records a "recharge" event and sets rechargeRequested;
				// this handler doesn't navigate anywhere.
				onEvent("recharge", "充值");
				rechargeRequested = true;
			}
		}
	}

	// 提交支付
	public void submitPayment() {
		// A non-empty driver id takes priority; when the intent lacks "vipdriverid", payment goes
		// by config id.
		if (!TextUtils.isEmpty(vipDriverId)) {
			presenter.payWithVipDriverId(vipDriverId, payPassword);
		} else {
			presenter.payWithConfigId(vipAmountConfigId, payPassword);
		}
	}

	public void commitPayment() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match and data must be non-null; otherwise the result is ignored and
		// nothing is submitted.
		if (null != data && requestCode == 4098) {
			if (resultCode == 36865) {
				payPassword = data.getStringExtra("value");// 密码
				submitPayment();// 提交支付
			}
		}
	}

	/**
	 * 提示对话框
	 *
	 * @param msg 提示信息
	 * @param btn 按钮名称
	 */
	private void showAlertDialog2(String msg, String btn) {
		// Tapping outside can't dismiss the dialog, so the user must press the button, and
		// clickFilter drops repeated taps.
		new LJAlertDialog(this).builder().setMsg(msg).setCancelableOutside(false)
				.setPositiveButton(btn, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!AppUtil.clickFilter()) {
							// Returning RESULT_OK with a non-null intent makes
							// TradeSignedPayActivity's onActivityResult finish that screen as
							// well.
							setResult(RESULT_OK, new Intent());
							finish();
						}
					}
				}).show();
	}

	@Override
	public void showPayFailure(String msg) {
		showAlertDialog2(msg, "我知道了");
	}

	@Override
	public void showPaySuccess(String msg) {
		new LJAlertDialog(this).builder().setMsg(msg).setPositiveButton("我知道了", v -> {
			// 回到签约列表界面
			Intent intent = new Intent(TradeSignedPayConfirmActivity.this,
					TradeSignedAllListActivity.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, if the list activity is already in the back stack, the
			// activities above it are cleared and the user lands back on it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}).setCancelableOutside(false).show();
	}

	@Override
	public void showLoading(String msg) {
		showProgressDialog(msg);
	}

	@Override
	public void hideLoading() {
		dismissProgressDialog();
	}

	@Override
	public void showOrderError(String msg) {
		showAlertDialog2(msg, "我知道了");
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}
}
