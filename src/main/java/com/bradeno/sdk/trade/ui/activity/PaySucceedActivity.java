/*
 * Shows the outcome screen after a trade payment. It reads the trade id, trade number and
 * counterparty id from the launching intent, asks AttentionManager2 for the payment result, and
 * fills a greeting and a compensation line from the returned PayEntityNew. The layout, view ids
 * and styles are looked up by name through EUExUtil, so onCreate binds views before attaching
 * listeners and loading data. From here the user can go to the main screen's trade-order tab, open
 * the waybill detail, or open the guarantee-fee list, and a successful result from that list
 * closes this screen. Both the title back button and the hardware back key open the main screen
 * instead of simply returning to the previous one.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.manager.AttentionManager2;
import com.bradeno.sdk.trade.model.manager.TradeEventManager;
import com.bradeno.sdk.trade.model.entity.PayEntityNew;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 支付结果
 */
public class PaySucceedActivity extends BaseActivity implements View.OnClickListener {

    private TextView txt_paysucceed_tohome;
    //到交易订单
    private TextView txt_paysucceed_towaybill;
    private LinearLayout lay_paynext;
    //姓名
    private TextView txt_paysucceed_name;
    //赔付额
    private TextView txt_paysucceed_indemnify;
    //继续购买
    private TextView txt_paysucceed_continue;
    //广告位
    private SimpleDraweeView sdv_paysucceed_banner;

    //获取年放心付的返回状态
    private static final int requestCode = 101;

    /**
     * Read from the intent in initData and passed on unchanged to the waybill detail and
     * guarantee-fee screens; null if the extra is absent.
     */
    private String tradeId;
    private String tradeNumber;
    private String topartyId;
    private String realName;

    private String compensateAmount;

    /**
     * When non-empty, the text describes a purchased package up to this amount; when empty, the
     * gifted compensateAmount is shown instead.
     */
    private String compensateAmountMax;

    private String activeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("trade_activity_paysucceed"));
        initTitle();
        initView();
        initListener();
        // Runs last because the query callback writes into the views that initView binds.
        initData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        LJTitleBar ljTitleBar = (LJTitleBar) findView(EUExUtil.getResIdID("trade_paysucceed_title"));
        ljTitleBar.setTitle("支付结果");
        ljTitleBar.setBackBtnVisible(true);
        ljTitleBar.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the main screen's trade-order tab rather than returning to the previous
                // screen, then finishes this one.
                Intent intent = new Intent(PaySucceedActivity.this, MainActivity.class);
                intent.putExtra("type", "tradeOrder");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                PaySucceedActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        txt_paysucceed_tohome = (TextView) findView(EUExUtil.getResIdID("txt_paysucceed_tohome"));
        txt_paysucceed_towaybill = (TextView) findView(EUExUtil.getResIdID("txt_paysucceed_towaybill"));
        lay_paynext = (LinearLayout) findView(EUExUtil.getResIdID("lay_paynext"));
        txt_paysucceed_name = (TextView) findView(EUExUtil.getResIdID("txt_paysucceed_name"));
        txt_paysucceed_indemnify = (TextView) findView(EUExUtil.getResIdID("txt_paysucceed_indemnify"));
        txt_paysucceed_continue = (TextView) findView(EUExUtil.getResIdID("txt_paysucceed_continue"));
        sdv_paysucceed_banner = (SimpleDraweeView) findView(EUExUtil.getResIdID("sdv_paysucceed_banner"));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            tradeId = intent.getStringExtra("tradeid");
            tradeNumber = intent.getStringExtra("tradenumber");
            topartyId = intent.getStringExtra("topartyid");
            // The dialog is dismissed in both the success and the exception callback.
            showProgressDialog("加载中...");
            AttentionManager2.getInstance().queryPayResult(tradeId, tradeNumber, new BusinessHandler(PaySucceedActivity.this) {
                @Override
                public void onSuccess(Object object) {
                    PaySucceedActivity.this.dismissProgressDialog();
                    // A null result only dismisses the dialog; the name and compensation texts
                    // keep whatever the layout set.
                    if (object != null) {
                        PayEntityNew entity = (PayEntityNew) object;
                        realName = entity.getRealname();
                        compensateAmount = entity.getCompensateamount();
                        compensateAmountMax = entity.getCompensateamountmax();
                        activeType = entity.getActivetype();
                        txt_paysucceed_name.setText("尊敬的" + activeType + " " + realName + "：");
                        String designDes;
                        if (!TextUtils.isEmpty(compensateAmountMax)) {
                            designDes = "放心付为本单购买赔付套餐，享最高\u00a5" + TradeUtils.formatAmount(compensateAmountMax) + "赔付额。";
                            // The styled run starts two characters after "最高", so it covers the
                            // yen sign and the amount but not the label. In this string "最高"
                            // begins at index 14, so the run starts at the yen sign at index 16
                            // and ends just before "赔付额". indexOf needs the full "赔付额" because the
                            // earlier "赔付套餐" also contains "赔付".
                            int startIndex = designDes.lastIndexOf("最高");
                            int endIndex = designDes.indexOf("赔付额");
                            SpannableString sp = new SpannableString(designDes);
                            if (startIndex != -1 && endIndex != -1) {
                                TextAppearanceSpan textSpan = new TextAppearanceSpan(PaySucceedActivity.this, EUExUtil.getResStyleID("textstyleDes"));
                                sp.setSpan(textSpan, startIndex + 2, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                txt_paysucceed_indemnify.setText(sp);
                            } else {
                                txt_paysucceed_indemnify.setText(sp);
                            }
                            txt_paysucceed_continue.setText("点击购买 >>");
                        } else {
                            // Same highlighting as the purchased case; here "最高" begins at index
                            // 8, so the styled run starts at the yen sign at index 10.
                            designDes = "放心付为本单赠送最高\u00a5" + TradeUtils.formatAmount(compensateAmount) + "赔付额。";
                            int startIndex = designDes.lastIndexOf("最高");
                            int endIndex = designDes.indexOf("赔付额");
                            SpannableString sp = new SpannableString(designDes);
                            if (startIndex != -1 && endIndex != -1) {
                                TextAppearanceSpan textSpan = new TextAppearanceSpan(PaySucceedActivity.this, EUExUtil.getResStyleID("textstyleDes"));
                                sp.setSpan(textSpan, startIndex + 2, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                txt_paysucceed_indemnify.setText(sp);
                            } else {
                                txt_paysucceed_indemnify.setText(sp);
                            }
                            // Both prompts lead to the same guarantee-fee list through onClick.
                            txt_paysucceed_continue.setText("额度不够？购买更高 >>");
                        }
                    }
                }

                @Override
                public void onException(int errorCode, String msg) {
                    PaySucceedActivity.this.dismissProgressDialog();
                    // An empty or null message shows no toast; only the dialog is closed.
                    if (!TextUtils.isEmpty(msg)) {
                        PaySucceedActivity.this.showToast(msg);
                    }
                }
            });
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        txt_paysucceed_tohome.setOnClickListener(this);
        txt_paysucceed_towaybill.setOnClickListener(this);
        txt_paysucceed_continue.setOnClickListener(this);
        // The row layout and the continue text share one handler branch.
        lay_paynext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == EUExUtil.getResIdID("txt_paysucceed_tohome")) {
            Intent intent = new Intent(this, MainActivity.class);
            // Unlike the title back button, this branch does not finish the activity, so it stays
            // in the back stack.
            intent.putExtra("type", "tradeOrder");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (i == EUExUtil.getResIdID("txt_paysucceed_towaybill")) {
            // The refresh flag is set before the waybill detail is launched.
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing waybill detail in
            // the task, and this screen is then finished.
            TradeEventManager.getInstance().setNeedRefresh(true);
            Intent intent = new Intent(PaySucceedActivity.this, WayBillDetailActivity.class);
            intent.putExtra("tradeid", tradeId);
            intent.putExtra("tradenumber", tradeNumber);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (i == EUExUtil.getResIdID("txt_paysucceed_continue") || i == EUExUtil.getResIdID("lay_paynext")) {
            // Leaves the tap unhandled whenever AppUtil.clickFilter() returns true.
            if (AppUtil.clickFilter()) {
                return;
            }
            //去赔付购买页面
            Intent intent = new Intent(PaySucceedActivity.this, GuaranteeFeeListActivity.class);
            intent.putExtra("tradeid", tradeId);
            intent.putExtra("tradenumber", tradeNumber);
            intent.putExtra("topartyid", topartyId);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 判断购买放心付页面成功返回状态
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is qualified with the class name because the parameter hides it. RESULT_OK
        // from the fee list closes this screen, while any other result code keeps it open.
        if (requestCode == PaySucceedActivity.requestCode && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not run and this
        // activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type", "tradeOrder");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Sets the banner to stretch the image to its bounds, to use one drawable as both placeholder
     * and failure image, and to have square corners (radius 0), then loads the remote uri through
     * FrescoLoader.
     */
    private void loadBanner(String uri) {
        GenericDraweeHierarchy hierarchy = sdv_paysucceed_banner.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setPlaceholderImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
        hierarchy.setFailureImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(false).setCornersRadius(DensityUtils.dip2px(this, 0.0F));
        hierarchy.setRoundingParams(roundingParams);
        FrescoLoader.getInstance().loadImageFromWeb(sdv_paysucceed_banner, uri, null);
    }
}
