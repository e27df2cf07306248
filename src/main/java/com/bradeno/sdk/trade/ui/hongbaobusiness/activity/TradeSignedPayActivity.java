/*
 * Shows the order confirmation for one package, passed in the intent as a serialized
 * HongBaoPurchase under "purchaseObject". initData copies its amount into payAmount and
 * originalAmount, enables the submit button only when that amount is non-empty, and fills the
 * validity, view-count and name texts. showAmount then formats payAmount, so it has to run after
 * initData. Submitting opens TradeSignedPayConfirmActivity with the config id and the displayed
 * real amount; when that screen returns data, this one reports RESULT_OK and finishes.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.common.view.TableViewCouponItem;
import com.bradeno.sdk.trade.model.entity.HongBaoPurchase;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/** 确认订单 */
public class TradeSignedPayActivity extends BaseActivity implements View.OnClickListener {

	// 立即支付(确定)
	private static final int REQUEST_PAY_CONFIRM = 101;

	private Button submitButton;
	private LJTitleBar titleBar;
	private TextView payAmountText;
	private TextView realAmountText;
	private TableViewCouponItem couponItem;
	private TextView lookCountText;
	private TextView configDispText;

	// 按钮可用/不可用背景
	private int enabledBackground = EUExUtil.getResDrawableID("btn_pay_select");
	/**
	 * initData picks between these two drawable ids depending on whether an amount is present.
	 */
	private int disabledBackground = EUExUtil.getResDrawableID("btn_pay_select_unabled");

	private HongBaoPurchase purchase;
	/**
	 * Both start as empty strings; payAmount stays "" when there is no purchase or the purchase
	 * amount is empty.
	 */
	private String payAmount = "";
	private String originalAmount = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EUExUtil.getResLayoutID("trade_activity_signedpay_confirm_order"));
		initTitle();
		initView();
		initData();
		initListener();
		showAmount();
	}

	@Override
	protected void initTitle() {
		titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("trade_pay_title"));
		titleBar.setTitle("确认订单");
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void showAmount() {
		// An empty amount, or one that AppUtil.strToDouble reads as 0, is shown as "0.00" before
		// formatting.
		if (TextUtils.isEmpty(payAmount)) {
			payAmount = "0.00";
		} else if (AppUtil.strToDouble(payAmount) == 0D) {
			payAmount = "0.00";
		}
		payAmountText.setText("￥" + StringUtils.formatMoney(payAmount));
	}

	@Override
	protected void initView() {
		submitButton = (Button) findView(EUExUtil.getResIdID("submit"));
		realAmountText = (TextView) findView(EUExUtil.getResIdID("tv_realamount"));

		payAmountText = (TextView) findView(EUExUtil.getResIdID("ev_paymoney"));
		payAmountText.setEnabled(false);

		submitButton.setFocusable(true);
		submitButton.setFocusableInTouchMode(true);
		submitButton.requestFocus();

		couponItem = (TableViewCouponItem) findView(EUExUtil.getResIdID("table_view_redpacket"));
		couponItem.setTextLeft("优惠券:");
		couponItem.getLeftView().setTextColor(Color.parseColor("#20304b"));
		couponItem.getLeftView().setTextSize(16);

		// The coupon row always shows the no-coupon text, and initListener sets its click listener
		// to null.
		couponItem.setTextRight("暂无可用优惠券");

		lookCountText = (TextView) findView(EUExUtil.getResIdID("text_lookcount"));
		configDispText = (TextView) findView(EUExUtil.getResIdID("tv_configuedisp"));
	}

	@Override
	protected void initData() {
		purchase = (HongBaoPurchase) getIntent().getSerializableExtra("purchaseObject");
		// Without a purchase extra, none of the texts or the button state are set here.
		if (purchase != null) {
			// 原价
			String amount = purchase.getAmount();
			if (!TextUtils.isEmpty(amount)) {
				payAmount = amount;
			}
			// originalAmount copies payAmount after the optional override, so both hold either the
			// purchase amount or "".
			originalAmount = payAmount;
			// 判断支付金额是否可用
			if (payAmount != null && payAmount.length() > 0) {
				// 可用
				submitButton.setEnabled(true);
				submitButton.setBackgroundResource(enabledBackground);
			} else {
				// 不可用
				submitButton.setEnabled(false);
				submitButton.setBackgroundResource(disabledBackground);
			}

			// 有效天数 + 可查看条数, "-1" 表示不限
			lookCountText.setText(("-1"
				.equals(purchase.getDaycount()) ? "永久有效" : purchase.getDaycount() + "天")
				+ ("-1"
					.equals(purchase.getLookcount()) ? "不限次数" : purchase.getLookcount() + "条"));
			// The validity text set just before joins the days and the count; for example,
			// daycount "30" with lookcount "-1" gives "30天不限次数".
			configDispText.setText(purchase.getConfigname());
			// realAmountText holds the formatted original amount, and startPayConfirm sends this
			// displayed text onward.
			realAmountText.setText(formatAmount(originalAmount));
		}
	}

	@Override
	protected void initListener() {
		submitButton.setOnClickListener(this);
		couponItem.setOnClickListener(null);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (EUExUtil.getResIdID("submit") == viewId) {
			if (!AppUtil.clickFilter()) {
				startPayConfirm();
			}
		}
	}

	private void startPayConfirm() {
		// 立即支付
		Intent intent = new Intent(this, TradeSignedPayConfirmActivity.class);
		intent.putExtra("vipamountconfigid", purchase.getVipamountconfigid());
		// The amount passed on is the trimmed displayed text produced by formatMoney, not the raw
		// purchase amount.
		intent.putExtra("amount", realAmountText.getText().toString().trim());
		startActivityForResult(intent, REQUEST_PAY_CONFIRM);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
				// REQUEST_PAY_CONFIRM falls through to 1006, so with non-null data either code
				// sets RESULT_OK with an empty intent and finishes. Other codes, or null data,
				// leave the screen open.
				case REQUEST_PAY_CONFIRM:
					// 确认支付完成
				case 1006:
					setResult(RESULT_OK, new Intent());
					finish();
					break;
				default:
					break;
			}
		}

	}

	public String formatAmount(String amount) {
		// A null or empty amount is formatted as "0.00".
		if (!TextUtils.isEmpty(amount)) {
			return StringUtils.formatMoney(amount);
		} else {
			return StringUtils.formatMoney("0.00");
		}
	}

}
