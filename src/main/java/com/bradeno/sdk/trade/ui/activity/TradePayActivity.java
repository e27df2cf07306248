/*
 * Shows a slide-in panel where the user confirms and pays an information fee for a goods source,
 * optionally applying a consumption voucher, and then hands off to a web cashier. initData reads
 * the trade identifiers and amount from the launching intent. A first order queries vouchers and
 * preselects the first one; an existing trade asks the server for pay parameters that fix the
 * discount. The fields voucher, payAmount, totalAmount, showMode and voucherLocked are shared by
 * every callback, which updates them before calling updateCouponView and updateRealPayText.
 * Submitting creates or updates the order, and the cashier's result drives proof upload or
 * confirmation before moving to the success or waybill detail screen.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.RightCode;
import com.bradeno.authlib.reponse.AuthEntity;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.sdk.common.PayOnlineActivity;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.base.TradeTracker;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.sdk.trade.common.view.TableViewCouponItemV;
import com.bradeno.sdk.trade.manager.AttentionManager2;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.manager.WaybillApi;
import com.bradeno.sdk.trade.model.entity.ElctronicProofInfo;
import com.bradeno.sdk.trade.model.entity.PayParamsData;
import com.bradeno.sdk.trade.model.entity.PayParamsHolder;
import com.bradeno.sdk.trade.model.entity.VoucherEntity;
import com.bradeno.sdk.trade.utils.TradeConstants;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJAlertDialog;
import com.bradeno.view.LJTableView;

import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 功能描述: 信息费支付界面
 */
public class TradePayActivity extends BaseActivity implements OnClickListener {

    /**
     * Not compared against anything; it is only shown through showInfoDialog after the server
     * reports the driver confirmation without a proof confirmation following.
     */
    private static final String SUCCESS_TIP = "信息费支付成功！请尽快联系货主准备装货";

    /**
     * This and the next three constants are matched with equals against the failure message in
     * placeOrder. They must equal the server text exactly, or the message falls through to
     * handleOrderError.
     */
    private static final String UNFINISHED_WAYBILL_TIP = "您还有一个未完成的运单，请先付款再进行新的交易!";

    private static final String SOURCE_TRADED_TIP = "货源已被成交,请选择新的货源交易!";

    private static final String SOURCE_OFFLINE_TIP = "货源已下架,请选择新的货源交易!";

    private static final String CONSUME_UNAVAILABLE_TIP = "该消费劵暂不能使用,请重新选择!";

    /**
     * Request code for the cashier started by openPayUrl; its return is handled in
     * onActivityResult, where the stored electronic proof is uploaded or confirmed.
     */
    private static final int ELECTRONIC_PROOF_REQUEST_CODE = 1006;

    private Button commitButton;

    private LJTableView consumeTypeView;

    private LJTableView realPayView;

    /**
     * Tapping this row opens ConsumeBillListActivity, unless Zero mode has removed its click
     * listener.
     */
    private TableViewCouponItemV couponItem;// 票券

    private LinearLayout confirmContainer;

    private static int COUPON_REQUEST_CODE = 100;

    private ImageView cancelView;

    /**
     * Bill amount before discount. It is formatted once in initData and replaced by the server
     * bill amount when pay parameters load.
     */
    private String totalAmount;

    /**
     * Amount actually charged after any voucher. It starts equal to totalAmount and is what
     * createOrder and updatePayInfo receive.
     */
    private String payAmount;

    /**
     * Starts as an empty entity so getVoucherId and getDiscountAmount can be read before any
     * voucher has loaded.
     */
    private VoucherEntity voucher = new VoucherEntity();

    /**
     * Size of the last voucher query result, shown in the NotSelect text.
     */
    private int voucherCount;

    /**
     * Becomes true only when loadPayParams succeeds. In FixedShow it disables the coupon row and
     * hides its arrow, so a server-fixed discount cannot be changed.
     */
    private boolean voucherLocked = false;

    private String tradeId;

    private String tradeNumber;

    private String goodsSourceId;

    private String topartyId;

    private String payUrl;

    /**
     * Selects which branch of updateCouponView renders the coupon row.
     */
    private ShowMode showMode = ShowMode.NoPacket;

    private int payButtonBackground = EUExUtil.getResDrawableID("trade_btn_pay_select");

    /**
     * True for a first order, which uses placeOrder and a voucher query. False for an existing
     * trade, which uses updatePayInfo and loadPayParams. It is read from the extra key
     * "isinitailor" and defaults to true.
     */
    private boolean initialOrder = true;

    /**
     * FixedShow shows a fixed discount amount. DiscountShow also shows a rate badge. NotSelect
     * means the user picked no voucher, NoPacket means the voucher query failed, and Zero means
     * the query was skipped for a zero amount.
     */
    private enum ShowMode {
        FixedShow,
        DiscountShow,
        NotSelect,
        NoPacket,
        Zero
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData writes amounts into them; listeners are attached
        // last.
        setContentView(EUExUtil.getResLayoutID("trade_activity_confirm_order"));

        initView();
        initData();
        initListener();
    }

    @Override
    protected void initView() {
        confirmContainer = (LinearLayout) findView(EUExUtil.getResIdID("lay_confirm_container"));
        // Slides the panel in from the bottom when the screen opens.
        Animation inAnim = AnimationUtils.loadAnimation(this, EUExUtil.getResAnimID("trade_pay_bottom_in"));
        confirmContainer.startAnimation(inAnim);

        consumeTypeView = (LJTableView) findView(EUExUtil.getResIdID("ljtableview_order_consumetype"));// 信息费
        realPayView = (LJTableView) findView(EUExUtil.getResIdID("ljtableview_order_realpay"));// 实付款
        couponItem = (TableViewCouponItemV) findView(EUExUtil.getResIdID("ljtableview_order_redpacket"));// 消费券
        commitButton = (Button) findView(EUExUtil.getResIdID("btn_order_commit"));
        cancelView = (ImageView) findView(EUExUtil.getResIdID("txt_pay_cancel"));

        cancelView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Proceeds only when AppUtil.clickFilter returns false, the same guard the commit
                // button uses against repeated clicks.
                if (!AppUtil.clickFilter()) {
                    Animation inAnim = AnimationUtils.loadAnimation(TradePayActivity.this, EUExUtil.getResAnimID("trade_pay_bottom_out"));
                    // The exit animation starts and finish is called right away without waiting
                    // for it to end.
                    confirmContainer.startAnimation(inAnim);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        tradeId = intent.getStringExtra("tradeid");
        tradeNumber = intent.getStringExtra("tradenumber");
        initialOrder = intent.getBooleanExtra("isinitailor", true);
        goodsSourceId = intent.getStringExtra("goodssourceid");
        topartyId = intent.getStringExtra("topartyid");
        // Formatted once here, so consumeTypeView and the initial real-pay text show the same
        // value.
        totalAmount = TradeUtils.formatAmount(intent.getStringExtra("totalamount"));

        // Until a voucher or pay parameters arrive, the real-pay row shows the full amount.
        payAmount = totalAmount;
        consumeTypeView.setRightText("¥" + totalAmount);
        updateRealPayText(payAmount);

        // First orders look up vouchers for the total; existing trades request pay parameters with
        // discount id "0".
        if (initialOrder) {
            loadVouchers(AppUtil.strToDouble(totalAmount));
        } else {
            loadPayParams("0");
        }
    }

    /**
     * 加载支付参数
     */
    private void loadPayParams(String discountID) {
        // On success, the server's bill, transaction and discount amounts replace the local ones.
        // The voucher is locked to them and shown in FixedShow. A null result leaves everything as
        // it was.
        AttentionManager2.getInstance().queryPayParams(tradeId, tradeNumber, discountID, new BusinessHandler(this) {

            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    PayParamsData paramsEntity = (PayParamsData) obj;

                    payUrl = paramsEntity.getPayurl();
                    voucherLocked = true;
                    totalAmount = paramsEntity.getBillamount();
                    payAmount = paramsEntity.getTransactionamount();
                    showMode = ShowMode.FixedShow;
                    voucher.setDiscountAmount(paramsEntity.getDiscountamount());
                    voucher.setVoucherId(paramsEntity.getVoucherid());

                    updateCouponView(showMode);
                    updateRealPayText(payAmount);
                }
            }

            @Override
            public void onException(int errorCode, String msg) {
                voucherLocked = false;
                // Error code 1 falls back to a voucher query for the current total. Because
                // initialOrder is false here, a total of 0 lands in Zero mode. Other errors clear
                // the voucher and show FixedShow with an empty discount, so the row reads "暂不支持选择"
                // but stays enabled because voucherLocked is false.
                if (errorCode == 1) {// 查询消费券
                    loadVouchers(AppUtil.strToDouble(totalAmount));
                } else {
                    showMode = ShowMode.FixedShow;
                    voucher.setDiscountAmount("");
                    voucher.setVoucherId("");

                    updateCouponView(showMode);
                    updateRealPayText(payAmount);
                }
            }
        });

    }

    @Override
    protected void initListener() {
        commitButton.setOnClickListener(this);
        couponItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // View ids are resolved at runtime through EUExUtil, so they are compared by value in an
        // if/else chain.
        if (EUExUtil.getResIdID("btn_order_commit") == resId) {
            if (!AppUtil.clickFilter()) {// 防止重复点击
                onEvent("commitWaybill", "确认下单");
                submitOrder();

                // submitOrder only starts an asynchronous request, so this tracking runs before
                // any server answer.
                TradeTracker.track("trade_pay_after_confirm", TradeConstants.PAY_CONFIRM_PARAMS);
            }
        } else if (EUExUtil.getResIdID("ljtableview_order_redpacket") == resId) {
            if (!AppUtil.clickFilter()) {
                Intent intent = new Intent(this, ConsumeBillListActivity.class);
                onEvent("consumerCoupon", "配货消费券");
                // The picker receives the bill total and the current voucher id, which is passed
                // as "position".
                intent.putExtra("orderMoney", totalAmount);
                intent.putExtra("position", voucher.getVoucherId());
                startActivityForResult(intent, COUPON_REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means the picker was left without a choice, and nothing changes. A voucher with
        // an empty id means no voucher, so the full amount is charged in NotSelect mode. For
        // example, with a total of 50 and a chosen voucher whose pay amount is "45", the real-pay
        // row shows 45.
        if (requestCode == COUPON_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            voucher = (VoucherEntity) data.getSerializableExtra("voucherentity");// 选择的消费券实体
            if (voucher != null) {
                if (!TextUtils.isEmpty(voucher.getVoucherId())) {
                    payAmount = voucher.getPayAmount();
                    showMode = resolveShowMode();
                } else {
                    payAmount = totalAmount;
                    showMode = ShowMode.NotSelect;
                }
            }
            // Runs even when the extra is missing, redrawing with the previous showMode and
            // payAmount.
            updateCouponView(showMode);
            updateRealPayText(payAmount);
        }

        // 支付返回后处理电子凭证
        if (requestCode == ELECTRONIC_PROOF_REQUEST_CODE) {
            // The proof held by CallManager decides the follow-up: action type 1 uploads it, type
            // 2 confirms it, and any other type does nothing. Upload leads to the success screen
            // whether it succeeds or fails.
            if (resultCode == RESULT_OK) {
                final ElctronicProofInfo proofInfo = CallManager.getInstance().getProofInfo();
                if (proofInfo != null) {
                    if (proofInfo.getActiontype() == 1) {// 上传
                        WaybillApi.getInstance().uploadProof(proofInfo, new BusinessHandler(this) {
                            @Override
                            public void onSuccess(Object obj) {
                                gotoPaySucceed();
                            }

                            @Override
                            public void onException(int errorCode, String msg) {
                                gotoPaySucceed();
                            }
                        });
                    } else if (proofInfo.getActiontype() == 2) {// 确认成交
                        WaybillApi.getInstance().confirmProof(proofInfo, new BusinessHandler(this) {
                            @Override
                            public void onSuccess(Object obj) {
                                gotoPaySucceed();
                            }

                            @Override
                            public void onException(int errorCode, String msg) {
                                // For code 801 the dialog opens ElectronicProofActivity with
                                // fromflag "electronicproofexisted". Any other code goes to the
                                // waybill detail. Both paths finish with RESULT_OK.
                                if (errorCode == 801) {
                                    new LJAlertDialog(TradePayActivity.this).builder()
                                            .setMsg(msg)
                                            .setPositiveButton("我知道了", new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(TradePayActivity.this, ElectronicProofActivity.class);
                                                    intent.putExtra("elctronicproofinfo", proofInfo);
                                                    intent.putExtra("fromflag", "electronicproofexisted");
                                                    startActivity(intent);

                                                    setResult(RESULT_OK, new Intent());
                                                    finish();
                                                }
                                            }).show();
                                } else {
                                    new LJAlertDialog(TradePayActivity.this).builder()
                                            .setMsg(msg)
                                            .setPositiveButton("我知道了", new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goToWayBillDetail();
                                                    setResult(RESULT_OK, new Intent());
                                                    finish();
                                                }
                                            }).show();
                                }
                            }
                        });
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                // Leaving the cashier with a cancel result goes straight to the waybill detail.
                goToWayBillDetail();
            }

        }
    }

    private void submitOrder() {
        // Existing trades update their payment info, and the exact success message text decides
        // the next step. Any other message only dismisses the progress dialog.
        if (!initialOrder) {
            showProgressDialog("下单中...", null);
            AttentionManager2.getInstance().updatePayInfo(tradeId, tradeNumber, payAmount, totalAmount, voucher.getDiscountAmount(), voucher.getVoucherId(),
                    new BusinessHandler(this) {

                        @Override
                        public void onSuccess(Object responseObj) {
                            dismissProgressDialog();
                            if (responseObj != null) {
                                PayParamsHolder responseEntity = (PayParamsHolder) responseObj;
                                String msg = responseEntity.getMsg();
                                // A fee update opens the cashier with the returned URL; an empty
                                // URL does nothing.
                                if ("信息费更新成功".equals(msg)) {
                                    PayParamsData paramsEntity = responseEntity.getData();
                                    if (paramsEntity != null) {
                                        String payUrl = paramsEntity.getPayurl();
                                        if (!TextUtils.isEmpty(payUrl)) {
                                            openPayUrl(payUrl);
                                        }
                                    }
                                } else if ("司机确认成交成功".equals(msg)) {
                                    final ElctronicProofInfo proofInfo = CallManager.getInstance().getProofInfo();
                                    if (proofInfo != null) {
                                        if (proofInfo.getActiontype() == 2) {
                                            WaybillApi.getInstance().confirmProof(proofInfo, new BusinessHandler(TradePayActivity.this) {

                                                @Override
                                                public void onSuccess(Object obj) {
                                                    gotoPaySucceed();
                                                }

                                                @Override
                                                public void onException(int errorCode, String msg) {
                                                    if (errorCode == 801) {
                                                        new LJAlertDialog(TradePayActivity.this).builder()
                                                                .setMsg(msg)
                                                                .setPositiveButton("我知道了", new OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        Intent intent = new Intent(TradePayActivity.this, ElectronicProofActivity.class);
                                                                        intent.putExtra("elctronicproofinfo", proofInfo);
                                                                        intent.putExtra("fromflag", "electronicproofexisted");
                                                                        startActivity(intent);

                                                                        setResult(RESULT_OK, new Intent());
                                                                        finish();
                                                                    }
                                                                }).show();
                                                    } else {
                                                        new LJAlertDialog(TradePayActivity.this).builder()
                                                                .setMsg(msg)
                                                                .setPositiveButton("我知道了", new OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        goToWayBillDetail();
                                                                        setResult(RESULT_OK, new Intent());
                                                                        finish();
                                                                    }
                                                                }).show();
                                                    }
                                                }
                                            });
                                        } else {
                                            showInfoDialog(SUCCESS_TIP);
                                        }
                                    } else {
                                        showInfoDialog(SUCCESS_TIP);
                                    }

                                }
                            }
                        }

                        @Override
                        public void onException(int errorCode, String msg) {
                            dismissProgressDialog();
                            if (msg != null) {
                                // Failure messages containing "运单" lead to the waybill detail,
                                // others become a toast, and a null message shows nothing.
                                if (msg.contains("运单")) {
                                    showAlertAndGoDetail(msg);
                                } else {
                                    showToast(msg);
                                }
                            }
                        }
                    });

        } else {
            // First orders go through placeOrder, which creates the trade.
            placeOrder();
        }

    }

    private void openPayUrl(String payUrl) {
        Intent intent = new Intent(this, PayOnlineActivity.class);
        intent.putExtra("url", payUrl);
        intent.putExtra("title", "收银台");

        // Started for a result, so returning from the cashier triggers the proof handling in
        // onActivityResult.
        startActivityForResult(intent, ELECTRONIC_PROOF_REQUEST_CODE);
    }

    /**
     * 跳转到运单详情
     */
    private void goToWayBillDetail() {
        Intent intent = new Intent(TradePayActivity.this, WayBillDetailActivity.class);
        intent.putExtra("tradeid", tradeId);
        intent.putExtra("tradenumber", tradeNumber);
        // CLEAR_TOP brings an existing detail screen to the front and removes activities above it,
        // instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK, new Intent());

        startActivity(intent);
        finish();
    }

    /**
     * 初次下单
     */
    public void placeOrder() {
        // Creates the trade from the amounts, voucher and goods source id. On success the new
        // trade id and number replace the fields and are copied into the shared proof info, so a
        // later upload or confirmation refers to this trade. The cashier is then opened.
        showProgressDialog("下单中...", null);
        AttentionManager2.getInstance().createOrder(payAmount, totalAmount, voucher.getDiscountAmount(), voucher.getVoucherId(), goodsSourceId,
                new BusinessHandler(this) {

                    @Override
                    public void onSuccess(Object obj) {
                        dismissProgressDialog();

                        if (obj != null) {
                            PayParamsData paramsEntity = (PayParamsData) obj;
                            tradeId = paramsEntity.getTradeid();
                            tradeNumber = paramsEntity.getTradenumber();

                            ElctronicProofInfo proofInfo = CallManager.getInstance().getProofInfo();
                            if (null != proofInfo) {
                                proofInfo.setTradeid(tradeId);
                                proofInfo.setTradenumber(tradeNumber);
                            }

                            String payUrl = paramsEntity.getPayurl();
                            if (!TextUtils.isEmpty(payUrl)) {
                                openPayUrl(payUrl);
                            }

                            TradeTracker.track("trade_pay_after_confirm", TradeConstants.PAY_CONFIRM_PARAMS[0]);
                            AuthRight.getInstance().update(0, RightCode.GOODS_FABUCHENGJIAO, null);
                        }
                    }

                    @Override
                    public void onException(int errorCode, String msg) {
                        dismissProgressDialog();

                        // Failures are routed by exact message text. The unfinished-waybill case
                        // offers the waybill list, a traded or offline source returns to the main
                        // screen, and an unusable voucher shows an info dialog. Everything else
                        // goes to handleOrderError.
                        if (UNFINISHED_WAYBILL_TIP.equals(msg)) {
                            showUnfinishedWaybillDialog();

                        } else if (SOURCE_TRADED_TIP.equals(msg) || SOURCE_OFFLINE_TIP.equals(msg)) {
                            showMainAlert(msg);
                        } else {
                            if (CONSUME_UNAVAILABLE_TIP.equals(msg)) {
                                showInfoDialog(msg);
                            } else {
                                handleOrderError(errorCode, msg);
                            }
                        }
                    }

                });

    }

    private void showUnfinishedWaybillDialog() {

        // Both buttons set RESULT_OK and close the screen; only the first also opens the waybill
        // list.
        showAlertDialog(null, getResources().getString(EUExUtil.getResStringID("has_no_pay_bill_msg1")) + "，" + getResources().getString(EUExUtil.getResStringID("has_no_pay_bill_msg2")), getResources().getString(EUExUtil.getResStringID("look_detail")), new OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                Intent intent = new Intent(TradePayActivity.this, WayBillListActivity.class);
                startActivity(intent);
                finish();
            }
        }, getResources().getString(EUExUtil.getResStringID("btn_cancel")), new OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        }, false);
    }

    /**
     * 处理Order异常
     */
    private void handleOrderError(int errorCode, String msg) {
        // For codes 801 and 804 the message carries a level and a text joined by "_". For example,
        // "2_text" gives level "2" and message "text". Any other split length passes an empty
        // response, and a null message skips the handler. Codes 802, 803 and 805 pass the raw
        // message, and all other codes only toast it.
        AuthReponse authReponse = new AuthReponse();
        if (801 == errorCode || 804 == errorCode) {

            if (null != msg) {
                String[] split = msg.split("_");
                if (split.length == 2) {
                    AuthEntity authEntity = new AuthEntity();
                    authEntity.setLevel(split[0]);
                    authReponse.setData(authEntity);
                    authReponse.setMsg(split[1]);
                }
                AuthErrorHandler.handle(this, RightCode.GOODS_GUANZHULUXIAN, authReponse);
            }

        } else if (802 == errorCode || 803 == errorCode || 805 == errorCode) {
            authReponse.setMsg(msg);
            AuthErrorHandler.handle(this, RightCode.GOODS_GUANZHULUXIAN, authReponse);
        } else {
            showToast(msg);
        }
    }

    /**
     * 跳转到订单支付成功界面
     */
    private void gotoPaySucceed() {
        // The success screen gets both trade identifiers and the party id from the intent.
        Intent intent = new Intent();
        intent.setClass(TradePayActivity.this, PaySucceedActivity.class);
        intent.putExtra("tradeid", tradeId);
        intent.putExtra("tradenumber", tradeNumber);
        intent.putExtra("topartyid", topartyId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        setResult(RESULT_OK);
        finish();
    }

    private void loadVouchers(double amount) {
        // A zero total on an existing trade skips the query and shows Zero mode. Otherwise the
        // amount is sent as text; for example, 50.0 is sent as "50.0".
        if (amount == 0 && !initialOrder) {
            payAmount = totalAmount;
            showMode = ShowMode.Zero;
            updateCouponView(showMode);
            updateRealPayText(payAmount);
        } else {
            AttentionManager2.getInstance().queryVouchers("Vouchers", String.valueOf(amount), "", "", "", new BusinessHandler(this) {

                @Override
                public void onSuccess(Object obj) {
                    if (obj != null) {
                        List<VoucherEntity> vouchers = (List<VoucherEntity>) obj;

                        voucherCount = vouchers.size();
                        // A non-empty result preselects the first voucher and charges its pay
                        // amount. An empty list sets voucherCount to 0 but leaves the row and the
                        // amount unchanged.
                        if (voucherCount > 0) {
                            voucher = vouchers.get(0);// 取第一个消费券

                            payAmount = voucher.getPayAmount();
                            showMode = resolveShowMode();

                            updateCouponView(showMode);
                            updateRealPayText(payAmount);
                        }

                    }
                }

                @Override
                public void onException(int errorCode, String msg) {
                    // Query failure charges the full amount and shows NoPacket.
                    payAmount = totalAmount;
                    showMode = ShowMode.NoPacket;
                    updateCouponView(showMode);
                    updateRealPayText(payAmount);
                }
            });
        }

    }

    /**
     * A voucher type of "Fixed" gives FixedShow and any other type, null included, gives
     * DiscountShow. It also writes the field, which callers then assign again.
     */
    private ShowMode resolveShowMode() {
        if ("Fixed".equals(voucher.getType())) {// 固定金额消费券
            showMode = ShowMode.FixedShow;
        } else {
            showMode = ShowMode.DiscountShow;
        }
        return showMode;
    }

    /**
     * 下单失败，弹出alert，并跳转到运单详情
     */
    private void showAlertAndGoDetail(String msg) {
        // Single-button dialog; confirming opens the waybill detail with RESULT_OK.
        showAlertDialog(null, msg, "我知道了", new OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent());
                goToWayBillDetail();// 跳转到运单详情
                finish();// 关闭当前界面
            }
        }, null, null, false);
    }

    /**
     * 弹出提示，并跳转到主界面
     */
    public void showMainAlert(String msg) {
        // Returns to MainActivity with type "tradeOrder" in a new task.
        showAlertDialog(null, msg, "我知道了", new OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                Intent intent = new Intent(TradePayActivity.this, MainActivity.class);
                intent.putExtra("type", "tradeOrder");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }, null, null, true);
    }

    public void showInfoDialog(String msg) {
        // The button's listener does nothing itself, so the user stays on this screen.
        showAlertDialog(null, msg, "我知道了", new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }, null, null, true);
    }

    /**
     * 更新消费券item显示
     */
    private void updateCouponView(ShowMode mode) {

        // Shows "-¥" plus the formatted discount when it is non-empty and non-zero; an empty or
        // zero discount shows "暂不支持选择". The row is clickable only while voucherLocked is false.
        if (mode == ShowMode.FixedShow) {
            // 固定消费劵

            if (voucher != null) {
                couponItem.getCountView().setVisibility(View.GONE);
                String discountAmount = voucher.getDiscountAmount();
                if (!TextUtils.isEmpty(discountAmount) && 0 != AppUtil.strToDouble(discountAmount)) {
                    couponItem.setTextRight("-¥" + TradeUtils.formatAmount(discountAmount));
                } else {
                    couponItem.setTextRight("暂不支持选择");
                }
            }

            couponItem.setEnabled(!voucherLocked);
            couponItem.setmArrawVisible(!voucherLocked ? true : false);

        } else if (mode == ShowMode.DiscountShow) {
            // 折扣消费劵
            if (voucher != null) {
                String discountAmount = voucher.getDiscountAmount();
                if (!TextUtils.isEmpty(discountAmount)) {
                    couponItem.getCountView().setVisibility(View.VISIBLE);
                    // The discount value is divided by 10 for the badge. For example, "85" becomes
                    // 8.5 and shows "8.5折"; "90" shows "9.0折". The badge and amount are updated
                    // only when the discount amount is non-empty.
                    couponItem.getCountView().setText(AppUtil.strToDouble(voucher.getDiscount()) / 10 + "折");
                    couponItem.setTextRight("-¥" + TradeUtils.formatAmount(discountAmount));
                }
            }

        } else if (mode == ShowMode.NotSelect) {// 不使用优惠券
            couponItem.getCountView().setVisibility(View.GONE);
            couponItem.setTextRight(voucherCount + "张可用消费券");
            couponItem.setmArrawVisible(true);

        } else if (mode == ShowMode.NoPacket) {// 没有优惠券
            couponItem.getCountView().setVisibility(View.GONE);
            couponItem.setTextRight("暂无可用消费券");

            couponItem.getRightView().setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));

        } else if (mode == ShowMode.Zero) {
            // Removing the listener stops the picker from opening in Zero mode; the arrow is
            // hidden to match.
            couponItem.setOnClickListener(null);
            couponItem.getCountView().setVisibility(View.GONE);
            couponItem.setmArrawVisible(false);
            couponItem.setTextRight("暂无可用消费券");

        }

        // Every mode ends here by enabling the commit button and applying its pay background.
        commitButton.setEnabled(true);
        commitButton.setBackgroundResource(payButtonBackground);

    }

    /**
     * 更新实付款
     */
    private void updateRealPayText(String payAmount) {
        // Formats again because payAmount may come straight from the server or a voucher without
        // formatting.
        realPayView.setRightText("¥" + TradeUtils.formatAmount(payAmount));

    }

}
