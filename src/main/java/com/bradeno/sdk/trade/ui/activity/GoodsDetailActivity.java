/*
 * Shows a freight-source detail screen. It reads the goods id, unique code and owner party id from
 * the launching Intent. It fetches the goods details and, only after that succeeds, the owner's
 * profile, then fills in the route, freight, owner name, credit icons and certification badge.
 * Alongside this it asks whether the user already sent feedback and, when a token exists, which
 * guarantees apply, writing them into the safe-pay row. A PhoneBean collects the owner's id, name,
 * numbers and operator id from both responses, and the call button dials with it after a rights
 * check. The pay button opens the electronic proof flow built from the loaded goods; a successful
 * result there closes this screen, while a successful feedback result reloads the feedback state.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DES;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.baselib.utils.NetworkUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.common.OnlineHtmlActivity;
import com.bradeno.sdk.party.CertificateHelper;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.base.TradeTracker;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.sdk.trade.listener.PartyInfoCallback;
import com.bradeno.sdk.trade.listener.GoodsActionCallback;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.manager.PartyRequest;
import com.bradeno.sdk.trade.manager.AttentionManager2;
import com.bradeno.sdk.trade.model.entity.CreaditInfo;
import com.bradeno.sdk.trade.model.entity.ElctronicProofInfo;
import com.bradeno.sdk.trade.model.entity.GoodsInfo;
import com.bradeno.sdk.trade.model.entity.GuaranteeEntity;
import com.bradeno.sdk.trade.model.entity.GuaranteeListInfo;
import com.bradeno.sdk.trade.model.entity.PartyDetail;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.model.entity.ReportGoodInfo;
import com.bradeno.sdk.trade.ui.hongbaobusiness.activity.TradeSignedSelectActivity;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.utils.TradeConstants;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJAlertDialog;
import com.bradeno.view.LJTitleBar;

import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 货物详情
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener,
        PartyInfoCallback, GoodsActionCallback {

    /**
     * Request codes that tell results apart in onActivityResult. REQUEST_FEEDBACK can trigger a
     * reload of the feedback status, and REQUEST_ELECTRONIC_PROOF closes this page when the result
     * is RESULT_OK.
     */
    private static final int REQUEST_FEEDBACK = 23;
    private static final int REQUEST_ELECTRONIC_PROOF = 24;

    /**
     * 页面来源标识
     */
    private String fromFlag;
    /**
     * Copied from the "fromtype" extra and only checked in onCreate, where "paycomfirm" redirects
     * to the waybill detail screen.
     */
    private String fromType;

    /**
     * Set from the decrypted goods response in showGoodsInfo. It starts as "" so
     * CallManager.startCall gets an empty string, not null, if the call icon is tapped before the
     * goods load.
     */
    private String mobileNumber = "";
    /**
     * Landline number from the goods response, stored in phoneBean and forwarded to the party info
     * screen.
     */
    private String telephoneNumber = "";
    /**
     * Owner type string from the goods response. It picks which name field is shown, and the
     * full-auth dialog receives it.
     */
    private String partyType;
    /**
     * Raw update-date string from the goods response. It is parsed only for display, and the party
     * info screen receives it unchanged.
     */
    private String updateDate = "";
    /**
     * Chosen in showGoodsInfo from the real name or organization. It stays null until the goods
     * load and then feeds the title row, phoneBean, the call and the proof info.
     */
    private String partyName;
    /**
     * Filled by onPhoneDialed after a dial. openFeedback sends it in the report, using "" when
     * nothing was dialed.
     */
    private String dialedPhone;// 已拨打的号码

    /**
     * All three ids come from the Intent. The goods request needs goodsSourceId and onlyCode; the
     * owner profile, guarantees, calls and payment use fromPartyId.
     */
    private String goodsSourceId;
    private String onlyCode;
    private String fromPartyId;

    /**
     * Last answer from the feedback-status request. Once it is true, a returning feedback result
     * no longer triggers a reload.
     */
    private boolean feedbackDone;

    /**
     * Region parts start empty and showGoodsInfo overwrites them. openRoute joins them, so before
     * loading the route endpoints come out as "".
     */
    private String fromProvince = "";
    private String fromCity = "";
    private String fromRegion = "";
    private String toProvince = "";
    private String toCity = "";
    private String toRegion = "";
    /**
     * Avatar URL from the owner profile, copied into the proof info. It is null if the profile
     * never loaded.
     */
    private String ownerImage;

    /**
     * Created in readIntentExtras and filled in step by step from the goods and profile responses.
     * TradeUtils.dialPhone receives it when the call is allowed.
     */
    private PhoneBean phoneBean;
    /**
     * Null until loadGoodsDetail succeeds. In that state buildProofInfo returns an empty proof
     * object.
     */
    private GoodsInfo goodsInfo;
    /**
     * Read from local storage once in onCreate and put into feedback reports.
     */
    private String myPhone;
    /**
     * Coordinates kept as strings and passed unchanged to the route screen.
     */
    private String fromLatitude, fromLongitude, toLatitude, toLongitude;

    // 初始化View
    private LJTitleBar titleBar;
    /**
     * Tapping this row opens the owner's party info screen.
     */
    private RelativeLayout driverMessageLayout;
    private SimpleDraweeView partyIcon;
    private TextView driverName;
    private ImageView callImage;
    // 填写时间
    private TextView inputTimeText;
    // 身份标识
    private TextView identifyText;
    /**
     * Container whose children showCreditStars rebuilds on each call.
     */
    private LinearLayout creditLayout;
    // 放心付保障
    private ViewGroup safePayLayout;
    // 货物信息
    private TextView goodsText, sourcePlaceText, destinationPlaceText, descriptionText;
    /**
     * Shows the distance text; its parent row distanceLayout opens the route screen.
     */
    private TextView distanceText;
    private ViewGroup freightLayout;
    private TextView freightText;
    private ViewGroup remarkLayout;
    private TextView remarkText;
    /**
     * Hidden unless the goods response carries a contact address.
     */
    private RelativeLayout marketingLocationLayout; //营销位置
    private TextView marketingLocationText;
    private TextView pageCountText;

    /**
     * Tapping this row opens the route screen, with repeated taps dropped by clickFilter.
     */
    private ViewGroup distanceLayout;
    /**
     * Local map picture, cropped to a circle in initMapImage.
     */
    private SimpleDraweeView mapImage;
    /**
     * Starts the electronic proof (pay) flow.
     */
    private Button payButton;

    /**
     * The fromtype check runs before setContentView, so a redirected launch never inflates this
     * layout or sends any request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A "paycomfirm" launch forwards tradeid and tradenumber to WayBillDetailActivity and
        // finishes, so this screen is skipped.
        if (getIntent() != null) {
            String tradeId = getIntent().getStringExtra("tradeid");
            String tradeNumber = getIntent().getStringExtra("tradenumber");
            fromType = getIntent().getStringExtra("fromtype");
            if ("paycomfirm".equals(fromType)) {
                Intent intent = new Intent(this, WayBillDetailActivity.class);
                intent.putExtra("tradeid", tradeId);
                intent.putExtra("tradenumber", tradeNumber);
                startActivity(intent);
                finish();
                return;
            }
        }

        TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS);

        // The layout and every view id are looked up by resource name at runtime.
        setContentView(EUExUtil.getResLayoutID("activity_goods_detail"));
        initTitle();
        initView();
        // Must run before initData, because the goods, feedback and guarantee requests read the
        // ids set here.
        readIntentExtras();
        // Runs after initTitle and initView, since its callbacks write to the title bar and the
        // bound views.
        initData();
        loadMyPhone();
        initListener();
    }

    /**
     * Clears the right-hand text and its listener, so the feedback entry stays blank until
     * loadFeedbackStatus decides what to show.
     */
    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findView(EUExUtil.getResIdID("detail_title"));
        titleBar.setTitle("货源详情");
        titleBar.getRightTextView().setText("");
        titleBar.setRightTextClickListener(null);
        titleBar.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.this.finish();
            }
        });
    }

    /**
     * 加载保障信息
     */
    private void loadGuarantees() {
        // Writes a guarantee summary into goodsText. A null or empty list, or one entry with a
        // zero amount, shows the fee tip instead. With two or more entries, zero-amount ones are
        // skipped, and every entry except the one at the last index gets a semicolon. For example,
        // with three entries where the last is free, the first two are joined and the text ends
        // with "；". If every entry is free, the builder stays empty and no fee tip is shown.
        AttentionManager2.getInstance().requestGuarantees(fromPartyId, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object o) {
                List<GuaranteeEntity> guarantees = ((GuaranteeListInfo) o).getData();
                if (guarantees != null) {
                    int size = guarantees.size();
                    if (size == 1) {
                        if (isGuaranteeFree(guarantees.get(0))) {
                            showFeeTip();
                        } else {
                            goodsText.setText(buildGuaranteeText(guarantees.get(0), true));
                        }
                    } else if (size >= 2) {
                        SpannableStringBuilder sb = new SpannableStringBuilder();
                        for (int i = 0; i < guarantees.size(); i++) {
                            if (isGuaranteeFree(guarantees.get(i))) {
                                continue;
                            }

                            SpannableStringBuilder temp;
                            // The index is compared with the raw list size, not the count of
                            // non-free entries, so the semicolon choice ignores any skipped
                            // entries.
                            if (i != guarantees.size() - 1) {
                                temp = buildGuaranteeText(guarantees.get(i), false);
                            } else {
                                temp = buildGuaranteeText(guarantees.get(i), true);
                            }
                            if (temp != null) {
                                sb.append(temp);
                            }
                        }
                        goodsText.setText(sb);
                    } else {
                        showFeeTip();
                    }
                } else {
                    showFeeTip();
                }

                // The safe-pay row stays clickable only after a successful response; the error
                // path removes the listener that initData attached.
                safePayLayout.setOnClickListener(GoodsDetailActivity.this);
                TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[3]);
            }

            @Override
            public void onException(int errorCode, String msg) {
                // Trace step 3 is recorded on both success and failure, so the step closes either
                // way.
                TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[3]);
                showFeeTip();
                safePayLayout.setOnClickListener(null);
            }
        });
    }

    /**
     * 保障金额是否为零
     */
    private boolean isGuaranteeFree(GuaranteeEntity e) {
        // A null entry counts as not free, so it goes on to buildGuaranteeText, which returns null
        // for it and the caller skips it.
        if (e == null) {
            return false;
        }
        // An amount of zero or less counts as free. For example, "0.00" gives 0.0, so the method
        // returns true.
        if (AppUtil.strToDouble(e.getGuaranteemoney()) <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 线上付信息费: 放空最高赔偿1000元!
     */
    private void showFeeTip() {
        // Default promise text, shown whenever no priced guarantee can be shown.
        goodsText.setText("线上付信息费，放空最高赔偿1000元!");
    }

    /**
     * 构造保障信息文本
     */
    private SpannableStringBuilder buildGuaranteeText(GuaranteeEntity e, boolean isLast) {
        // The compensation amount is truncated to a whole number, and the message is kept only if
        // it contains that number as text. For example, a compensateamount of "1000.00" becomes
        // "1000"; a message holding "1000.00" contains "1000", so it is kept and "1000.00" is then
        // replaced with "1000".
        if (e == null) {
            return null;
        }

        String msg = e.getMsg();
        String guaranteemoneyStr = e.getCompensateamount();

        String guaranteemoney;
        if (!TextUtils.isEmpty(guaranteemoneyStr)) {
            // The int cast truncates toward zero, so "999.9" becomes "999".
            int temp = (int) AppUtil.strToDouble(guaranteemoneyStr);
            guaranteemoney = String.valueOf(temp);
        } else {
            // With no compensation amount the search string is "-1", so the message is kept only
            // if it happens to contain "-1".
            guaranteemoney = String.valueOf(-1);
        }
        if (!TextUtils.isEmpty(msg) && msg.contains(guaranteemoney)) {
            // The semicolon is added before the replacement, and replace only touches the amount
            // text, so the separator survives.
            if (!isLast) {
                // 不是最后一条消息，加个分号
                msg = msg + "；";
            }
            if (!TextUtils.isEmpty(guaranteemoneyStr)) {
                msg = msg.replace(guaranteemoneyStr, guaranteemoney);
            }
            return new SpannableStringBuilder(msg);
        }
        // Returns null when the message is empty or lacks the amount; both callers skip null.
        return null;
    }

    /**
     * Binds every view by resource name. Everything that touches these fields later depends on
     * this having run.
     */
    @Override
    public void initView() {
        driverMessageLayout = (RelativeLayout) findView(EUExUtil.getResIdID("rl_driver_message"));
        partyIcon = (SimpleDraweeView) findView(EUExUtil.getResIdID("partyicon"));
        driverName = (TextView) findView(EUExUtil.getResIdID("driver_name"));
        callImage = (ImageView) findView(EUExUtil.getResIdID("iv_call"));
        payButton = (Button) findView(EUExUtil.getResIdID("btn_pay"));
        inputTimeText = (TextView) findView(EUExUtil.getResIdID("tv_inpute_time"));
        identifyText = (TextView) findView(EUExUtil.getResIdID("tv_identify"));
        creditLayout = (LinearLayout) findView(EUExUtil.getResIdID("ll_identify"));

        safePayLayout = (ViewGroup) findView(EUExUtil.getResIdID("rl_fangxin"));
        goodsText = (TextView) findView(EUExUtil.getResIdID("trade_goods_text"));

        marketingLocationLayout = (RelativeLayout) findView(EUExUtil.getResIdID("relative_marketing_location"));
        marketingLocationText = (TextView) findView(EUExUtil.getResIdID("marketing_location_details"));

        sourcePlaceText = (TextView) findView(EUExUtil.getResIdID("txt_sourceplace"));
        destinationPlaceText = (TextView) findView(EUExUtil.getResIdID("txt_destinationplace"));
        descriptionText = (TextView) findView(EUExUtil.getResIdID("txt_descriptions"));
        // setTextSize with a single argument uses sp units, so the description is 16sp whatever
        // the layout says.
        descriptionText.setTextSize(16);
        distanceText = (TextView) findView(EUExUtil.getResIdID("txt_distance"));
        distanceLayout = (ViewGroup) findView(EUExUtil.getResIdID("lay_distance"));
        mapImage = (SimpleDraweeView) findView(EUExUtil.getResIdID("img_map"));
        freightLayout = (ViewGroup) findView(EUExUtil.getResIdID("lay_freight"));
        freightText = (TextView) findView(EUExUtil.getResIdID("txt_freight"));
        remarkLayout = (ViewGroup) findView(EUExUtil.getResIdID("lay_remark"));
        remarkText = (TextView) findView(EUExUtil.getResIdID("txt_remark"));
        pageCountText = (TextView) findView(EUExUtil.getResIdID("txt_gooddetail_pagecount"));
    }

    /**
     * The goods and feedback requests start together without waiting on each other. The guarantee
     * request needs the token from BradenoCommUtil, while loadFeedbackStatus checks the token in
     * AuthInfoCache.
     */
    @Override
    protected void initData() {
        /** 加载货物信息 **/
        loadGoodsDetail(goodsSourceId, onlyCode);
        loadFeedbackStatus();

        /** 保障信息 **/
        if (!TextUtils.isEmpty(BradenoCommUtil.getToken())) {
            loadGuarantees();
            // Set before the async guarantee reply arrives; the callback keeps it on success and
            // clears it on failure.
            safePayLayout.setOnClickListener(this);
        } else {
            // Without a token, the fee tip is shown and trace step 3 is recorded at once, because
            // no request will close it.
            showFeeTip();
            safePayLayout.setOnClickListener(null);
            TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[3]);
        }

        /** 加载地图图片 **/
        initMapImage();
    }

    /**
     * 读取页面传值，赋值
     */
    private void readIntentExtras() {
        // Reads the ids used by every later request.
        Intent intent = getIntent();
        goodsSourceId = intent.getStringExtra("goodsSourceId");
        onlyCode = intent.getStringExtra("onlyCode");
        fromPartyId = intent.getStringExtra("fromPartyId");
        fromFlag = intent.getStringExtra("fromFlag");

        // A missing fromFlag defaults to "source", which later picks the wording of the
        // unavailable-goods dialog. Only a supplied flag logs the notification-jump event.
        if (TextUtils.isEmpty(fromFlag)) {
            fromFlag = "source";
        } else {
            onEvent("notificationJumpToDetail", "通知栏点击货物详情");
        }

        // Created even when no party id was passed; the goods and profile callbacks fill in the
        // rest.
        phoneBean = new PhoneBean();
        if (!TextUtils.isEmpty(fromPartyId)) {
            phoneBean.setFrompartyid(fromPartyId);
        }
    }

    /**
     * 加载本地保存的电话
     */
    private void loadMyPhone() {
        // Read once; openFeedback uses this cached value.
        myPhone = TradeUtils.getLocalPhone(getApplicationContext());
    }

    @Override
    protected void initListener() {
        // The safe-pay row is not registered here, because initData and loadGuarantees control its
        // listener.
        driverMessageLayout.setOnClickListener(this);
        callImage.setOnClickListener(this);
        payButton.setOnClickListener(this);

        distanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When clickFilter returns true the tap is treated as a repeat and dropped.
                if (!AppUtil.clickFilter()) {
                    openRoute();
                }
            }
        });
    }

    /**
     * 请求货物详情
     */
    private void loadGoodsDetail(String goodsSourceId, String onlyCode) {
        // The progress dialog is dismissed on both the success and the error path, so it never
        // stays up after the reply.
        showProgressDialog("加载数据中", null);
        PartyRequest.getInstance().requestGoodsDetail(goodsSourceId, onlyCode, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
                // A null result leaves the screen empty and records no trace step and no owner
                // request.
                if (t != null) {
                    goodsInfo = (GoodsInfo) t;
                    if (goodsInfo != null) {
                        showGoodsInfo(goodsInfo);
                    }
                    TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[0]);
                    // The owner profile is requested only after the goods load, using the party id
                    // from the Intent. A failed goods load therefore leaves the owner area
                    // untouched, and partyType is already set when showAuthStatus needs it.
                    loadPartyDetail(fromPartyId);
                }
            }

            @Override
            public void onException(int errorCode, String msg) {
                dismissProgressDialog();
                // Codes 801 and 802 get a dialog that either closes the page or opens
                // TradeSignedSelectActivity; every other code only shows a toast.
                if (errorCode == 801 || errorCode == 802) {
                    showGoodsError(msg);
                } else {
                    showToast(msg);
                }

                TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[0]);
            }
        });
    }

    /**
     * 展示货物详细数据
     */
    private void showGoodsInfo(GoodsInfo mGoodsInfo) {
        // The region parts are saved in fields because openRoute needs them later.
        fromProvince = mGoodsInfo.getFromprovince();
        fromCity = mGoodsInfo.getFromcity();
        fromRegion = mGoodsInfo.getFromregion();

        toProvince = mGoodsInfo.getToprovince();
        toCity = mGoodsInfo.getTocity();
        toRegion = mGoodsInfo.getToregion();

        /** 出发城市，目的地城市 **/
        sourcePlaceText.setText(StringUtils.formatAddress(fromCity, fromRegion, 0));
        destinationPlaceText.setText(StringUtils.formatAddress(toCity, toRegion, 0));

        // The description is the goods text, then "，" and the vehicle requirement. For example,
        // "A" with "B" gives "A，B"; with no goods text it starts with "，B".
        String description = "";
        String goodsinfo = mGoodsInfo.getGoodsinfo();
        String carType = mGoodsInfo.getCarstructrequire();
        if (!TextUtils.isEmpty(goodsinfo)) {
            description = goodsinfo;
        }
        if (!TextUtils.isEmpty(carType)) {
            description += "，" + carType;
        }
        descriptionText.setText(TradeUtils.formatDescription(description));

        /** 备注 **/
        String remark = mGoodsInfo.getDescription();
        // Empty remarks hide the whole row instead of showing a blank label.
        if (TextUtils.isEmpty(remark)) {
            remarkLayout.setVisibility(View.GONE);
        } else {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkText.setText(remark);
        }

        /** 企业，个人 **/
        partyType = mGoodsInfo.getPartytype();

        /** 运输费 **/
        String freight = mGoodsInfo.getTransportamount();
        // Freight is shown with "元" appended, or its row is hidden when absent.
        if (!TextUtils.isEmpty(freight)) {
            freightLayout.setVisibility(View.VISIBLE);
            freightText.setText(freight + "元");
        } else {
            freightLayout.setVisibility(View.GONE);
        }

        /** 营销位置 **/
        String marketingAddress = mGoodsInfo.getFromcontactaddress();
        if (!TextUtils.isEmpty(marketingAddress)) {
            marketingLocationLayout.setVisibility(View.VISIBLE);
            marketingLocationText.setText(marketingAddress);
        } else {
            marketingLocationLayout.setVisibility(View.GONE);
        }

        /** 货主名称 **/
        if ("个人".equals(partyType)) {
            // For an individual owner ("个人") the real name is used. For an enterprise ("企业") the
            // organization name is used, falling back to the real name. Any other type leaves
            // partyName null.
            partyName = mGoodsInfo.getRealname();
        } else if ("企业".equals(partyType)) {
            partyName = mGoodsInfo.getOrganization();
            if (TextUtils.isEmpty(partyName)) {
                partyName = mGoodsInfo.getRealname();
            }

            // 修改图标
            Drawable drawable = getResources().getDrawable(EUExUtil.getResDrawableID("trade_qiye_rectangle"));
            // setCompoundDrawables draws with the drawable's current bounds, so they must be set
            // to its intrinsic size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            driverName.setCompoundDrawables(drawable, null, null, null);
            // Adds 6dp between the enterprise icon and the name.
            driverName.setCompoundDrawablePadding(DensityUtils.dip2px(this, 6));
        }
        driverName.setText(partyName);
        // The same name goes into phoneBean for the dial flow.
        phoneBean.setFromrealname(partyName);

        /** 更新时间 **/
        updateDate = mGoodsInfo.getUpdatedate();
        if (!TextUtils.isEmpty(updateDate)) {
            // The stored string is parsed to a long and shown in "MM-dd HH:mm" form; nothing is
            // shown when it is empty.
            Long dateValue = AppUtil.strToLong(updateDate);
            String formatDate = DateAction.dateFormate(dateValue, "MM-dd HH:mm");
            inputTimeText.setText(formatDate);
        }

        /** 手机 **/
        mobileNumber = DES.decryptDES(mGoodsInfo.getTrademobilenumber(), DES.KEY);
        // The mobile number arrives encrypted and is decrypted with DES right above; phoneBean
        // receives it only when the result is non-empty.
        if (!TextUtils.isEmpty(mobileNumber)) {
            phoneBean.setPhone(mobileNumber);
        }

        /** 电话**/
        telephoneNumber = mGoodsInfo.getTradetelephonenumber();
        if (!TextUtils.isEmpty(telephoneNumber)) {
            phoneBean.setTelephone(telephoneNumber);
        }

        /** 距离 **/
        String miles = mGoodsInfo.getDistance();
        // The distance text is set only when present, so an empty value leaves the layout's
        // default text.
        if (!TextUtils.isEmpty(miles)) {
            distanceText.setText("里程约" + miles + "公里");
        }

        /** 已被抢不能在此页面交易 **/
        String status = mGoodsInfo.getStatus();
        // Any non-empty status other than "发布" opens a dialog. For the "source" flag the message
        // embeds the status text; otherwise a string resource is used.
        if (!TextUtils.isEmpty(status) && !"发布".equals(status)) {
            String message = "source".equals(fromFlag) ? "很遗憾，该货源已" + status + "\n请选择其他货源交易" : getResources().getString(EUExUtil.getResStringID("goods_detail_status_error"));
            // Cancel and outside-touch dismissal are both off, so the only way out is the button,
            // which finishes the activity.
            LJAlertDialog ljAlertDialog = new LJAlertDialog(this).builder()
                    .setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setMsg(message)
                    .setCancelable(false)
                    .setCancelableOutside(false);
            ljAlertDialog.show();
        }

        /** 经纬度 **/
        fromLongitude = mGoodsInfo.getFromlongitude();
        // show() does not block, so the coordinates are still stored even when the status dialog
        // appears.
        fromLatitude = mGoodsInfo.getFromlatitude();
        toLongitude = mGoodsInfo.getTolongitude();
        toLatitude = mGoodsInfo.getTolatitude();
    }

    /**
     * 加载默认地图图片
     */
    private void initMapImage() {
        // Crops the static map image to a circle before loading the local drawable through
        // FrescoLoader.
        RoundingParams roundingParams = new RoundingParams().setRoundAsCircle(true);
        mapImage.getHierarchy().setRoundingParams(roundingParams);
        FrescoLoader.getInstance().setImageResource(mapImage, getResources(), EUExUtil.getResDrawableID("img_distance"));
    }

    /**
     * 请求货主详情
     */
    private void loadPartyDetail(String partyId) {
        // When offline, only a toast appears; no request is made and trace step 2 is not recorded.
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            showToast(getString(EUExUtil.getResStringID("network_error")));
        } else {
            PartyRequest.getInstance().requestPartyDetail(partyId, new BusinessHandler(this) {
                @Override
                public void onSuccess(Object t) {
                    if (t != null) {
                        PartyDetail partyDetail = (PartyDetail) t;
                        if (partyDetail != null) {
                            showPartyDetail(partyDetail);
                        }
                        // Step 2 is recorded only for a non-null result, or through the error
                        // callback.
                        TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[2]);
                    }
                }

                @Override
                public void onException(int errorCode, String msg) {
                    TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[2]);
                    showToast(msg);
                }
            });
        }
    }

    /**
     * 展示货主信息
     */
    private void showPartyDetail(PartyDetail partyDetail) {
        // 展示头像
        GenericDraweeHierarchy h = partyIcon.getHierarchy();
        // The hierarchy is set up before the load starts, so the placeholder, failure image and
        // circle crop apply to the web avatar.
        h.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        h.setPlaceholderImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
        h.setFailureImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
        RoundingParams roundingParams = new RoundingParams().setRoundAsCircle(true);
        h.setRoundingParams(roundingParams);
        // The avatar URL is kept for buildProofInfo.
        ownerImage = partyDetail.getHeadimgurl();
        FrescoLoader.getInstance().loadImageFromWeb(partyIcon, partyDetail.getHeadimgurl(), null);

        // A null operator id is stored as "" in phoneBean.
        phoneBean.setFromoperatorid(partyDetail.getFromoperatorid() == null ? "" : partyDetail.getFromoperatorid());

        // 展示认证信息
        showAuthStatus(partyDetail);

        // 展示信用等级
        showCredit(partyDetail);
    }

    /**
     * 展示用户信用等级
     */
    private void showCredit(PartyDetail partyDetail) {
        // A null credit leaves creditLayout untouched.
        CreaditInfo credit = partyDetail.getCredit();
        if (credit != null) {
            String creditType = credit.getCredittype();
            String creditStar = credit.getCreditlevel();
            // -1 means the level was missing. The star loop then runs zero times and the layout is
            // simply cleared.
            int iconCount = -1; //星级个数
            if (StringUtils.isNotEmpty(creditStar)) {
                iconCount = AppUtil.strToInt(creditStar);
            }

            // The credit type picks the icon: "星", "冠" or "钻". Any other type leaves existing
            // icons as they are.
            if (StringUtils.isNotEmpty(creditType)) {
                int spacePx = DensityUtils.dip2px(this, 1);
                // 星，钻，冠
                if (creditType.equals("星")) {
                    showCreditStars(iconCount, spacePx, EUExUtil.getResDrawableID("tradestar"));
                } else if (creditType.equals("冠")) {
                    showCreditStars(iconCount, spacePx, EUExUtil.getResDrawableID("tradeguan"));
                } else if (creditType.equals("钻")) {
                    showCreditStars(iconCount, spacePx, EUExUtil.getResDrawableID("tradezuan"));
                }
            }
        }
    }

    /**
     * 展示信用星级
     *
     * @param iconCount 星级个数
     * @param spacePx   图标间隔
     * @param imageId   图片id
     */
    private void showCreditStars(int iconCount, int spacePx, int imageId) {
        // Existing icons are removed first, so repeated calls replace the row instead of adding to
        // it.
        creditLayout.removeAllViews();
        for (int i = 0; i < iconCount; i++) {
            ImageView iv = new ImageView(this);
            // The first icon has only right padding and the others have both sides. If spacePx is
            // 3, neighbours sit 6px apart and the row starts flush left.
            if (i == 0) {
                iv.setPadding(0, 0, spacePx, 0);
            } else {
                iv.setPadding(spacePx, 0, spacePx, 0);
            }
            iv.setImageResource(imageId);
            creditLayout.addView(iv);
        }
    }

    /**
     * 展示认证信息
     */
    private void showAuthStatus(PartyDetail partyDetail) {
        // The blue style is applied in every case, including "暂无认证".
        identifyText.setTextColor(getResources().getColor(EUExUtil.getResColorID("text_color_blue")));
        identifyText.setBackgroundResource(EUExUtil.getResDrawableID("shape_btn_blue_with_edge"));

        // Compares the type text exactly. The full-auth dialog also receives partyType from the
        // goods response.
        if ("完全认证".equals(partyDetail.getType())) {
            identifyText.setText(partyDetail.getType());
            identifyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TradeUtils.showFullAuthDialog(identifyText, partyType);
                }
            });
        } else if ("部分认证".equals(partyDetail.getType())) {
            identifyText.setText(partyDetail.getType());
            identifyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TradeUtils.showPartialAuthDialog(identifyText);
                }
            });
        } else {
            // For any other type, the label is reset and any earlier click handler is removed.
            identifyText.setText("暂无认证");
            identifyText.setOnClickListener(null);
        }
    }

    /**
     * Matches the view id against ids looked up by name. Only the safe-pay row and the three views
     * registered in initListener reach this method.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (EUExUtil.getResIdID("rl_fangxin") == id) {
            // 放心保
            if (!AppUtil.clickFilter()) {
                Intent intent = new Intent(this, OnlineHtmlActivity.class);
                // The help page URL is built from the configured static HTML base.
                intent.putExtra("url", BaseUrlConfig.STATIC_HTML + "h5/view/safe_pay_help.html");
                intent.putExtra("title", "放心付保障");
                startActivity(intent);
            }
        } else if (EUExUtil.getResIdID("iv_call") == id) {
            // The analytics event name depends on whether fromFlag is empty.
            if (!TextUtils.isEmpty(fromFlag)) {
                onEvent("notificationPhone", "通知栏点击跳转货源详情打电话");
            } else {
                onEvent("normalPhone", "货源详情点击打电话");
            }
            // 打电话
            if (!AppUtil.clickFilter()) {
                // The call record is started before and whatever the outcome of the rights query;
                // actual dialing waits for that query.
                CallManager.getInstance().startCall(fromPartyId, mobileNumber, goodsSourceId, partyName, "04", "货主", null);

                // On success, dialPhone gets this activity as its callback, so onPhoneDialed
                // receives the number that was dialed.
                AuthRight.getInstance().query(0, RightCode.GOODS_BODADIANHUA, new AuthCallback() {
                    @Override
                    public void onData(int statusCode, AuthReponse ar) {
                        if (ar.isSuccess()) {
                            TradeUtils.dialPhone(GoodsDetailActivity.this, phoneBean, GoodsDetailActivity.this);
                        } else {
                            AuthErrorHandler.handle(GoodsDetailActivity.this, RightCode.GOODS_BODADIANHUA, ar);
                        }
                    }
                });
            }
        } else if (EUExUtil.getResIdID("btn_pay") == id) {
            // 付信息费
            if (!AppUtil.clickFilter()) {
                // The proof info is marked with action type 1 and the "goodsdetail" flag. A
                // RESULT_OK reply on REQUEST_ELECTRONIC_PROOF closes this page.
                onEvent("goodsDetailPayClick", "付信息费");
                Intent intent = new Intent();
                intent.setClass(this, ElectronicProofActivity.class);
                ElctronicProofInfo info = buildProofInfo();
                info.setActiontype(1);
                intent.putExtra("elctronicproofinfo", info);
                intent.putExtra("fromflag", "goodsdetail");
                startActivityForResult(intent, REQUEST_ELECTRONIC_PROOF, RightCode.GOODS_FABUCHENGJIAO, fromPartyId, "002", false);
            }
        } else if (EUExUtil.getResIdID("rl_driver_message") == id) {
            // 展示个人信息
            if (!AppUtil.clickFilter()) {
                Intent intent = new Intent();
                // The update date is passed as the raw server string, not the formatted one.
                intent.putExtra("partyid", fromPartyId);
                intent.putExtra("telephone", telephoneNumber);
                intent.putExtra("goodssourceid", goodsSourceId);
                intent.putExtra("inputdate", updateDate);
                intent.setClass(this, PartyInfoDetailActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 构造单据信息
     */
    private ElctronicProofInfo buildProofInfo() {
        // Returns an object with no fields set when the goods have not loaded; the pay branch
        // still sets the action type on it.
        ElctronicProofInfo proofInfo = new ElctronicProofInfo();
        if (goodsInfo != null) {
            proofInfo.setFromcity(goodsInfo.getFromcity());
            proofInfo.setFromregion(goodsInfo.getFromregion());
            proofInfo.setTocity(goodsInfo.getTocity());
            proofInfo.setToregion(goodsInfo.getToregion());
            proofInfo.setFromrealname(partyName);
            proofInfo.setGoodstype(goodsInfo.getGoodstype());
            proofInfo.setGoodsname(goodsInfo.getGoodsname());
            proofInfo.setGoodsvolume(goodsInfo.getGoodsvolume());
            proofInfo.setGoodsvolumemax(goodsInfo.getGoodsvolumemax());
            proofInfo.setGoodsweight(goodsInfo.getGoodsweight());
            proofInfo.setGoodsweightmax(goodsInfo.getGoodsweightmax());
            proofInfo.setFrompartyid(fromPartyId);
            proofInfo.setGoodssourceid(goodsSourceId);
            proofInfo.setOnlycode(onlyCode);
            // Null when the owner profile failed or has not arrived yet.
            proofInfo.setOwnerimage(ownerImage);
        }
        return proofInfo;
    }

    @Override
    public void onPartyInfo(String ownerImage, String goodsId, String ownerId, String name, String onlyCode) {
        // no usage
    }

    @Override
    public void onPhoneDialed(int requestCode, String ownerId, String goodsId, String phone, String ownerImage, String type) {
        // The number is stored here for feedback reports and also handed to CallManager.
        dialedPhone = phone;
        CallManager.getInstance().setDialedPhone(phone);
    }

    @Override
    public void onShowCertificate() {
        CertificateHelper.showCertificate(this);
    }

    @Override
    public void onAttentionChanged(boolean isAttention) {
        // no usage
    }

    /**
     * The two checks are independent, but they use different request codes, so at most one applies
     * to a given result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_ELECTRONIC_PROOF == requestCode && resultCode == RESULT_OK) {
            finish();
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_FEEDBACK) {
            // Reloads only while no feedback is recorded, so the title shows "已反馈" once the server
            // confirms it.
            if (!feedbackDone) {//还没反馈，继续刷新
                loadFeedbackStatus();
            }
        }
    }

    /**
     * 打开线路导航页面
     */
    private void openRoute() {
        // Sends the joined start and end addresses and the raw coordinate strings to the route
        // screen.
        Intent intent = new Intent(this, SeeRouterActivity.class);
        intent.putExtra("start", joinAddress(fromProvince, fromCity, fromRegion));
        intent.putExtra("end", joinAddress(toProvince, toCity, toRegion));
        intent.putExtra("fromLong", fromLongitude);
        intent.putExtra("fromLat", fromLatitude);
        intent.putExtra("toLong", toLongitude);
        intent.putExtra("toLat", toLatitude);
        startActivity(intent);
    }

    /**
     * Joins the non-empty parts with "-". For example, ("A","B","C") gives "A-B-C" and
     * ("A","B","") gives "A-B". With an empty city the result is just the province even when a
     * region exists, as in ("A","","C") giving "A", and an empty province gives "".
     */
    private String joinAddress(String province, String city, String region) {
        if (StringUtils.isNotEmpty(province)) {
            if (StringUtils.isNotEmpty(city)) {
                if (StringUtils.isNotEmpty(region)) {
                    return province + "-" + city + "-" + region;
                } else {
                    return province + "-" + city;
                }
            }
        } else {
            return "";
        }
        return province;
    }

    /**
     * 从服务器拉取是否已反馈
     */
    private void loadFeedbackStatus() {
        // Without a token no request is sent and the right text stays blank from initTitle; trace
        // step 1 is still recorded.
        if (!StringUtils.isNotEmpty(AuthInfoCache.getToken())) {
            TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[1]);
            return;
        }
        PartyRequest.getInstance().requestFeedbackStatus(goodsSourceId, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    // The result is unboxed as a Boolean.
                    feedbackDone = (Boolean) o;
                    // Once reported, the label is greyed and set not clickable; the listener
                    // cleared in initTitle stays null.
                    titleBar.getRightTextView().setVisibility(View.VISIBLE);
                    if (feedbackDone) {
                        titleBar.getRightTextView().setText("已反馈");
                        titleBar.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("color_99d3ff")));
                        titleBar.getRightTextView().setClickable(false);
                    } else {
                        showFeedbackButton();
                    }
                }
                TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[1]);
            }

            @Override
            public void onException(int errorCode, String msg) {
                TradeTracker.track("trade_goods_detail", TradeConstants.TRACE_STEPS[1]);
                // On error the feedback button is still offered, so the user can report.
                showFeedbackButton();
            }
        });
    }

    /**
     * 显示反馈按钮
     */
    private void showFeedbackButton() {
        // Attaches the listener and makes the text both clickable and visible, undoing the blank
        // state set in initTitle.
        titleBar.getRightTextView().setText("反馈");
        titleBar.setRightTextClickListener(feedbackClickListener);
        titleBar.getRightTextView().setClickable(true);
        titleBar.setRightTextVisibility(true);
    }

    private void resetFeedback() {
    }

    /**
     * 反馈按钮的点击事件
     */
    private View.OnClickListener feedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Repeat taps are dropped before the event is logged and the feedback screen opens.
            if (!AppUtil.clickFilter()) {
                onEvent("accusationClickEvent", "反馈");
                openFeedback();
            }
        }
    };

    /**
     * Builds the report from the goods id, the last dialed number (or "") and the cached local
     * phone. The result comes back on REQUEST_FEEDBACK.
     */
    private void openFeedback() {
        ReportGoodInfo reportGoodInfo = new ReportGoodInfo();
        reportGoodInfo.setDialedPhone(dialedPhone == null ? "" : dialedPhone);
        reportGoodInfo.setGoodssourceid(goodsSourceId);
        reportGoodInfo.setMyPhone(myPhone);
        Intent intent = new Intent(GoodsDetailActivity.this, FeedBackActivity.class);
        intent.putExtra("report", reportGoodInfo);
        startActivityForResult(intent, REQUEST_FEEDBACK);
    }

    /**
     * 货源异常
     */
    private void showGoodsError(String msg) {
        // Outside touches do not dismiss this dialog. Both buttons finish the page, and the
        // positive one first opens TradeSignedSelectActivity.
        LJAlertDialog alert = new LJAlertDialog(this).builder();

        alert.setMsg(msg)
                .setCancelableOutside(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsDetailActivity.this.finish();
                    }
                })
                .setPositiveButton("去订购", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoodsDetailActivity.this, TradeSignedSelectActivity.class);
                        startActivity(intent);
                        GoodsDetailActivity.this.finish();
                    }
                }).show();
    }
}
