/*
 * Shows the detail screen for one shipper ("货主"), found by a party id or an operator id taken from
 * the launching intent: a header with avatar, name, remark, follow button, trade counts, credit
 * icons and verification badge, above a paged list of that party's goods. onCreate runs
 * initParams, initTitle, initView, initData and initListener in that order, because each step
 * reads fields or views the earlier ones set. Server replies from PartyRequest flow into
 * fillPartyInfo and the goods adapter. fillPartyInfo also fills partyId, operatorId and the shared
 * phoneBean, which the chat, call and follow actions read later. Goods arrive ten per page, and
 * returning from the remark screen with RESULT_OK reloads the party info.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.RightCode;
import com.bradeno.authlib.reponse.AuthCallback;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DES;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.baselib.utils.NetworkUtil;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.party.CertificateHelper;
import com.bradeno.sdk.trade.adapter.GoodsListAdapter;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.sdk.trade.listener.GoodsActionCallback;
import com.bradeno.sdk.trade.listener.PartyInfoCallback;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.manager.PartyRequest;
import com.bradeno.sdk.trade.model.entity.CreaditInfo;
import com.bradeno.sdk.trade.model.entity.FirstPageGoodsInfo;
import com.bradeno.sdk.trade.model.entity.GoodsInfo;
import com.bradeno.sdk.trade.model.entity.PartyInfo;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.model.entity.RelationshipBean;
import com.bradeno.sdk.trade.model.entity.TradeMounts;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.LJTitleBar;

import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 货主信息详情
 */
public class PartyInfoDetailActivity extends BaseActivity implements View.OnClickListener, PartyInfoCallback, GoodsActionCallback {
    private static final int REQUEST_CODE_7 = 7;
    /**
     * Request code for SettingRemarkActivity; onActivityResult matches it to reload the party info
     * after a remark is saved.
     */
    private static final int REQUEST_SETTING_REMARK = 5;
    /**
     * Step for goodsPageOffset: each load-more adds it, and a failed load takes it back off.
     */
    private static final int PAGE_SIZE = 10;
    private String inputDate = "";
    private String headImgUrl = "";
    private String partyName = "";
    /**
     * Starts as the intent extra and is replaced by a non-empty partyid from the server; read by
     * goods paging, follow and call recording.
     */
    private String partyId;
    private String operatorId;
    /**
     * Non-empty once the party is followed; passed to the remark screen and to cancelFocus.
     */
    private String relationshipId = "";
    private String remark = "";
    /**
     * Set once the first goods page has been requested by party id, so initData and fillPartyInfo
     * do not both request it.
     */
    private boolean hasPartyId = false;
    /**
     * Chooses what a tap on the follow button does: true cancels the follow, false adds one.
     */
    private boolean isAttention = false;
    private LinearLayout chatLayout;
    private LinearLayout phoneLayout;
    private TextView attentionView;
    private TextView remarkView;
    private TextView tradeGoodsNum;
    private TextView deliverGoodsNum;
    private TextView goodEvaluationNum;
    private TextView creditView;
    private TextView identifyView;
    private TextView addressView;
    private LinearLayout identifyLayout;
    private LinearLayout noGoodsLayout;
    private LJRefreshListView goodsList;
    private GoodsListAdapter goodsAdapter;
    /**
     * Server total from the last goods reply; the scroll listener stops paging once the last
     * visible position reaches it.
     */
    private int goodsTotalCount;
    private SimpleDraweeView partyIcon;
    private TextView ownerName;
    private LJTitleBar titleBar;
    /**
     * Collects goods source id, decrypted phone, operator id, party id and display name for
     * TradeUtils.callParty.
     */
    private PhoneBean phoneBean;
    private String goodsSourceId = "";
    private String phoneNumber = "";
    private String focusSource = "";//加关注来源
    /**
     * Only the value "1" switches to the relationship header layout and the title "详情"; null or
     * any other value uses the shipper layout.
     */
    private String basicHomepage;
    private String unusedText;
    /**
     * Offset sent as a string to queryGoodsList; 0 means the reply replaces the list instead of
     * appending to it.
     */
    private int goodsPageOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_partyinfo_detail"));
        // Parameters must be read first: initTitle and initView branch on basicHomepage, and
        // initData needs partyId and operatorId.
        initParams();
        initTitle();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        View headView;
        // Both header layouts must contain every id looked up below, since the same names are
        // resolved whichever one is inflated.
        if (!TextUtils.isEmpty(basicHomepage) && "1".equals(basicHomepage)) {
            headView = View.inflate(this, EUExUtil.getResLayoutID("trade_relationship_details"), null);
        } else {
            headView = View.inflate(this, EUExUtil.getResLayoutID("partyinfo_header"), null);
        }
        partyIcon = (SimpleDraweeView) headView.findViewById(EUExUtil.getResIdID("partyicon"));
        ownerName = (TextView) headView.findViewById(EUExUtil.getResIdID("tv_owner_name"));
        remarkView = (TextView) headView.findViewById(EUExUtil.getResIdID("tv_remark"));
        attentionView = (TextView) headView.findViewById(EUExUtil.getResIdID("tv_attention"));
        identifyLayout = (LinearLayout) headView.findViewById(EUExUtil.getResIdID("ll_identify"));
        deliverGoodsNum = (TextView) headView.findViewById(EUExUtil.getResIdID("tv_deliver_goods_num"));
        tradeGoodsNum = (TextView) headView.findViewById(EUExUtil.getResIdID("tv_trade_goods_num"));
        goodEvaluationNum = (TextView) headView.findViewById(EUExUtil.getResIdID("tv_good_ev_num"));
        addressView = (TextView) headView.findViewById(EUExUtil.getResIdID("tv_address"));
        creditView = (TextView) headView.findViewById(EUExUtil.getResIdID("tv_credit"));
        identifyView = (TextView) headView.findViewById(EUExUtil.getResIdID("tv_identify"));
        noGoodsLayout = (LinearLayout) headView.findViewById(EUExUtil.getResIdID("ll_no_goods"));
        // The list and the chat and phone bars come from the activity layout, not from the header.
        goodsList = (LJRefreshListView) findView(EUExUtil.getResIdID("publishing_goods"));
        chatLayout = (LinearLayout) findView(EUExUtil.getResIdID("ll_chat"));
        phoneLayout = (LinearLayout) findView(EUExUtil.getResIdID("ll_phone"));

        // Avatar is drawn as a circle with a 2dp white border, and the default owner drawable
        // shows while loading and on failure.
        GenericDraweeHierarchy hierarchy = partyIcon.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setPlaceholderImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
        hierarchy.setFailureImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
        hierarchy.setRoundingParams(new RoundingParams().setRoundAsCircle(true).setBorder(Color.WHITE, DensityUtils.dip2px(this, 2)));

        // The header is added before setAdapter, as older ListView versions require; from here on
        // list positions are shifted by the header count.
        goodsList.addHeaderView(headView, null, false);
        // Starts with no data; loadGoods fills it through replaceAll or addAll.
        goodsAdapter = new GoodsListAdapter(this, null);
        goodsList.setAdapter(goodsAdapter);
    }

    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("partyInfo_title"));

        if (!TextUtils.isEmpty(basicHomepage) && "1".equals(basicHomepage)) {
            titleBar.setTitle("详情");
        } else {
            titleBar.setTitle("货主详情");
        }

        titleBar.setRightBtn1Icon(EUExUtil.getResDrawableID("setting_remark"));
        // Remark button stays hidden until a relationship id exists; initRelationship and
        // addAttention make it visible.
        titleBar.getRightView1().setVisibility(View.INVISIBLE);
        titleBar.setRightBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen opens only when AppUtil.clickFilter() returns false.
                if (!AppUtil.clickFilter()) {
                    Intent intent = new Intent(PartyInfoDetailActivity.this, SettingRemarkActivity.class);
                    // The current relationship id and remark go to the remark screen; its
                    // RESULT_OK reply triggers a reload in onActivityResult.
                    intent.putExtra("relationshipid", relationshipId);
                    intent.putExtra("remark", remark);
                    startActivityForResult(intent, REQUEST_SETTING_REMARK);

                    //umeng 修改备注
                    onEvent("goToRemark", null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        //判断partyId是否为空
        if (!TextUtils.isEmpty(partyId)) {
            //根据partyid请求货主数据
            loadPartyInfo(partyId, null);
            //根据partyid查询该货主的货源
            loadGoods(partyId);
            // Marks the first goods page as requested, so fillPartyInfo does not load it a second
            // time when the party reply arrives. With only an operator id, the goods wait for
            // fillPartyInfo to learn the partyid; with neither id, nothing is loaded.
            hasPartyId = true;
        } else if (!TextUtils.isEmpty(operatorId) && !hasPartyId) {
            //根据operatorId请求partyid
            loadPartyInfo(null, operatorId);
        }
    }

    private void initParams() {
        // Any of these extras may be null; the code below reads them only through
        // TextUtils.isEmpty or as plain values.
        basicHomepage = getIntent().getStringExtra("basichomepage");
        partyId = getIntent().getStringExtra("partyid");
        operatorId = getIntent().getStringExtra("operatorid");
        goodsSourceId = getIntent().getStringExtra("goodssourceid");
        inputDate = getIntent().getStringExtra("inputdate");
        focusSource = getIntent().getStringExtra("focussource");
        // Created on every launch so later setters in fillPartyInfo never run against null; the
        // goods source id is set only when present.
        phoneBean = new PhoneBean();
        if (!TextUtils.isEmpty(goodsSourceId)) {
            phoneBean.setGoodssourceid(goodsSourceId);
        }
    }

    @Override
    protected void initListener() {
        goodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!AppUtil.clickFilter()) {
                    //点击跳转到货源详情
                    onEvent("publishingGoods", "跳转到货源详情");
                    // List positions count the header rows, so the header count is subtracted to
                    // get the adapter index: with one header, tapping position 1 opens item 0.
                    GoodsInfo goodsInfo = goodsAdapter.getItem(position - goodsList.getHeaderViewsCount());
                    if (goodsInfo != null) {
                        Intent intent = new Intent(PartyInfoDetailActivity.this, GoodsDetailActivity.class);
                        // CLEAR_TOP reuses a GoodsDetailActivity already on the back stack instead
                        // of stacking another copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("goodsSourceId", goodsInfo.getGoodssourceid());
                        intent.putExtra("onlyCode", goodsInfo.getOnlycode());
                        intent.putExtra("fromPartyId", goodsInfo.getFrompartyid());
                        intent.putExtra("umeng","PartyInfoDetailActivity");
                        startActivity(intent);
                    }
                }
            }
        });

        partyIcon.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        attentionView.setOnClickListener(this);
        goodsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Index of the last item the adapter holds, compared below with the last visible
                // row once the header is removed.
                int position = goodsAdapter.getCount() - 1;
                int lastVisiblePosition = goodsList.getLastVisiblePosition() - goodsList.getHeaderViewsCount();

                // Loads more only when scrolling stops on the last loaded item and the raw last
                // visible position is below the server total. Example with one header and 25
                // goods: after 10 items the raw position is 10 < 25, so offset 10 loads; after 20
                // items, 20 < 25 loads offset 20; after 25 items, 25 is not below 25, so paging
                // stops.
                if (scrollState == SCROLL_STATE_IDLE && position == lastVisiblePosition && goodsList.getLastVisiblePosition() < goodsTotalCount && !goodsAdapter.isEmpty()) {
                    // Offset moves forward before the request; loadGoods moves it back if the
                    // network is missing or the request fails.
                    goodsPageOffset = goodsPageOffset + PAGE_SIZE;
                    loadGoods(partyId);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * 加载货主信息
     */
    private void loadPartyInfo(String partyId, String operatorId) {
        // Callers pass exactly one id: initData uses partyId or operatorId, and onActivityResult
        // uses partyId. Both callbacks dismiss the progress dialog this opens.
        showProgressDialog("加载数据中", null);
        PartyRequest.getInstance().queryPartyInfo(partyId, operatorId, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object data) {
                dismissProgressDialog();
                // A null reply only closes the dialog and leaves the header as it was.
                if (data != null) {
                    PartyInfo partyInfo = (PartyInfo) data;
                    fillPartyInfo(partyInfo);
                }
            }

            @Override
            public void onException(int code, String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    /**
     * 填充货主信息
     */
    private void fillPartyInfo(PartyInfo partyInfo) {
        // Fills the header and the shared fields from one server reply; it runs on the first load
        // and again after a remark change.
        if (partyInfo == null) {
            return;
        }
        // Kept for the enlarged-avatar dialog and the chat link.
        headImgUrl = partyInfo.getHeadimgurl();
        //设置货主头像
        FrescoLoader.getInstance().loadImageFromWeb(partyIcon, headImgUrl, null);
        //货主电话号码
        phoneNumber = DES.decryptDES(partyInfo.getMobilenumber(), DES.KEY);
        phoneBean.setPhone(phoneNumber);
        //操作员ID
        String operatorid = partyInfo.getOperatorid();
        //货主ID
        String partyid = partyInfo.getPartyid();
        // Server ids replace the intent values only when non-empty, so a blank field never clears
        // an id already known.
        if (!TextUtils.isEmpty(operatorid)) {
            operatorId = operatorid;
            phoneBean.setFromoperatorid(operatorid);
        }
        //如果partyid不为空
        if (!TextUtils.isEmpty(partyid)) {
            // When the screen started with only an operator id, this is the first known partyid,
            // so the first goods page is requested here and hasPartyId is set.
            this.partyId = partyid;
            phoneBean.setFrompartyid(partyid);

            //没有partyid的时候，请求货源
            if (!hasPartyId) {
                //根据partyid请求货源
                loadGoods(this.partyId);
                hasPartyId = true;
            }
        }
        //货主类型
        String partyType = partyInfo.getPartytype();
        //标记货主昵称
        String markName = partyInfo.getPartyname();
        //单位名称
        String partyOrg = partyInfo.getOrganization();

        // Name choice: "个人" uses the real name, else the mark name, else "". "企业" uses the
        // organization, else keeps a non-empty earlier name, else the mark name. Any other type
        // leaves partyName as it was, starting from "".
        if ("个人".equals(partyType)) {
            //个人，展示真实姓名
            partyName = !TextUtils.isEmpty(partyInfo.getRealname()) ? partyInfo.getRealname() : (markName == null ? "" : markName);
        } else if ("企业".equals(partyType)) {
            //企业，展示企业名称
            if (!TextUtils.isEmpty(partyOrg)) {
                partyName = partyOrg;
            } else if (TextUtils.isEmpty(partyName)) {
                partyName = markName == null ? "" : markName;
            }

            //设置企业的标识
            Drawable drawable = getResources().getDrawable(EUExUtil.getResDrawableID("trade_qiye_rectangle"));
            // setCompoundDrawables draws with the drawable's bounds, so they are set to its
            // intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ownerName.setCompoundDrawables(drawable, null, null, null);
            ownerName.setCompoundDrawablePadding(DensityUtils.dip2px(this, 6));
        }
        // Names longer than six characters are cut for display: "ABCDEFGH" shows as "ABCDEF...".
        // partyName is never null here, since each branch above assigns a non-null value.
        if (partyName.length() > 6) {
            ownerName.setText(partyName.substring(0, 6) + "...");
        } else {
            ownerName.setText(partyName);
        }

        // The full, uncut name goes to phoneBean, and startChat reads partyName as well.
        phoneBean.setFromrealname(partyName);
        //设置备注与关注
        initRelationship(partyInfo.getRelationship());

        // A missing address shows a hint in a smaller grey style instead of the address style.
        String contactAddress = partyInfo.getFromcontactaddress();
        //设置联系人地址
        if (!TextUtils.isEmpty(contactAddress)) {
            addressView.setText(contactAddress);
            addressView.setTextSize(16);
            addressView.setTextColor(getResources().getColor(EUExUtil.getResColorID("broadcast_check")));
        } else {
            addressView.setText("该用户没有填写联系地址");
            addressView.setTextSize(14);
            addressView.setTextColor(getResources().getColor(EUExUtil.getResColorID("wt_textcolor_hint")));
        }
        //交易次数/送达的货物/货物好评率
        //可能为空
        TradeMounts tradeMounts = partyInfo.getAmounts();
        // Without amounts, the three counters keep whatever text the layout gave them.
        if (tradeMounts != null) {
            tradeGoodsNum.setText(tradeMounts.getTradeamount());
            deliverGoodsNum.setText(tradeMounts.getDeliveramount());
            goodEvaluationNum.setText(tradeMounts.getGoodevaluationsrate());
        }
        //信用
        initCredit(partyInfo);
        //认证信息
        initIdentify(partyInfo, partyType);
    }

    private void initCredit(PartyInfo partyInfo) {
        CreaditInfo creaditInfo = partyInfo.getCredit();
        //初始值为-1星
        int starCount = -1;
        // With no credit info at all, neither the credit text nor the icons are touched.
        if (creaditInfo != null) {
            //信用类型
            String creditType = creaditInfo.getCredittype();
            //信用等级
            String creditLevel = creaditInfo.getCreditlevel();
            if (StringUtils.isNotEmpty(creditLevel)) {
                // The star count stays -1 when the level is empty; showCreditStars then draws no
                // icons but still shows the "诚信等级" label.
                starCount = AppUtil.strToInt(creditLevel);
            }

            // Only "星", "冠" and "钻" draw icons, each with its own drawable; any other or empty
            // type shows the "no credit level" text instead.
            if (StringUtils.isNotEmpty(creditType)) {
                int padding = DensityUtils.dip2px(this, 1);
                //星
                if (creditType.equals("星")) {
                    showCreditStars(starCount, padding, EUExUtil.getResDrawableID("tradestar"));
                } else if (creditType.equals("冠")) {//冠
                    showCreditStars(starCount, padding, EUExUtil.getResDrawableID("tradeguan"));
                } else if (creditType.equals("钻")) {//钻
                    showCreditStars(starCount, padding, EUExUtil.getResDrawableID("tradezuan"));
                } else {
                    //不是钻、冠、星，则不显示信用文案
                    showCreditText(false);
                }
            } else {
                //信用为空的时候
                showCreditText(false);
            }
        }
    }

    private void showCreditStars(int starCount, int padding, int stariconres) {
        // Clears earlier icons first so a reload does not pile new icons onto old ones.
        identifyLayout.removeAllViews();
        //显示“信用等级”文案
        showCreditText(true);
        for (int i = 0; i < starCount; i++) {
            ImageView iconView = new ImageView(this);
            // The first icon has only right padding, so the row starts flush; with 3 icons and 1dp
            // padding the paddings are 0/1, 1/1, 1/1.
            if (i == 0) {
                iconView.setPadding(0, 0, padding, 0);
            } else {
                iconView.setPadding(padding, 0, padding, 0);
            }
            iconView.setImageResource(stariconres);
            identifyLayout.addView(iconView);
        }
    }

    private void initIdentify(final PartyInfo partyInfo, final String partyType) {
        // "完全认证" and "部分认证" each get their own colors, background and detail popup; any other
        // value, null included, shows "暂无认证".
        if ("完全认证".equals(partyInfo.getType())) {
            identifyView.setText(partyInfo.getType());
            identifyView.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_33ff8e")));
            identifyView.setBackgroundResource(EUExUtil.getResDrawableID("shape_auth_all"));
            identifyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TradeUtils.showFullAuthInfo(identifyView, partyType);
                }
            });
        } else if ("部分认证".equals(partyInfo.getType())) {
            identifyView.setText(partyInfo.getType());
            identifyView.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_fede14")));
            identifyView.setBackgroundResource(EUExUtil.getResDrawableID("shape_auth_part"));
            identifyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TradeUtils.showPartialAuthInfo(identifyView);
                }
            });
        } else {
            identifyView.setText("暂无认证");
            identifyView.setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_white")));
            identifyView.setBackgroundResource(EUExUtil.getResDrawableID("shape_translucet_white_edge"));
            // Clears any popup listener left by an earlier load, so a downgraded status no longer
            // opens the old info.
            identifyView.setOnClickListener(null);
        }
    }

    /**
     * true shows the "诚信等级" label above the icons; false shows the grey "暂无诚信等级" text.
     */
    private void showCreditText(boolean isShow) {
        if (isShow) {
            creditView.setText("诚信等级");
            creditView.setTextSize(14);
            creditView.setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_white")));
        } else {
            creditView.setText("暂无诚信等级");
            creditView.setTextSize(12);
            creditView.setTextColor(getResources().getColor(EUExUtil.getResColorID("text_gray")));
        }
    }

    /**
     * 初始化备注与关注信息
     */
    private void initRelationship(RelationshipBean relationshipBean) {
        // No relationship means not followed, and the remark line is hidden.
        if (relationshipBean == null) {
            resetAttention();
            remarkView.setVisibility(View.GONE);
        } else {
            //关系ID
            String relationshipId = relationshipBean.getRelationshipid();
            //备注
            remark = relationshipBean.getRemark();
            // The remark is stored and shown even when the relationship id is empty, though the
            // remark line is then hidden by resetAttention.
            if (!TextUtils.isEmpty(remark)) {
                remarkView.setText(remark);
            } else {
                remarkView.setText("尚未添加备注");
            }

            // A non-empty relationship id marks the party as followed: the remark line and remark
            // button appear, and the follow icon is removed.
            if (!TextUtils.isEmpty(relationshipId)) {
                isAttention = true;
                attentionView.setText("已关注");
                attentionView.setBackgroundResource(EUExUtil.getResDrawableID("shape_bg_blue_with_white_edge"));
                remarkView.setVisibility(View.VISIBLE);
                this.relationshipId = relationshipId;
                titleBar.getRightView1().setVisibility(View.VISIBLE);
                attentionView.setCompoundDrawables(null, null, null, null);
            } else {
                resetAttention();
            }
        }
    }

    /**
     * 未关注时，按钮重设方法
     */
    private void resetAttention() {
        // Same state the cancelAttention success handler sets: unfollowed flag, green follow
        // button with a left icon, remark line and remark button hidden.
        isAttention = false;
        attentionView.setText("关注");
        attentionView.setBackgroundResource(EUExUtil.getResDrawableID("shape_btn_attention_focus_green"));
        remarkView.setVisibility(View.GONE);
        titleBar.getRightView1().setVisibility(View.INVISIBLE);

        Drawable drawable = getResources().getDrawable(EUExUtil.getResDrawableID("party_focous_left"));
        // Bounds come from the drawable's minimum size because setCompoundDrawables does not size
        // drawables itself.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        attentionView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 根据partyid获取可用货源列表
     */
    private void loadGoods(String partyId) {
        //判断网络
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            // Without a network no request is made, and the offset is taken back one page so the
            // next scroll retries it. The check keeps the first page at 0; for example, offset 20
            // returns to 10.
            showToast(getString(EUExUtil.getResStringID("http_error")));
            if (goodsPageOffset >= PAGE_SIZE) {
                goodsPageOffset = goodsPageOffset - PAGE_SIZE;
            }
        } else {
            showProgressDialog("加载数据中", null);
            // The offset is sent as text; the reply carries the total count and the page's items.
            PartyRequest.getInstance().queryGoodsList(partyId, String.valueOf(goodsPageOffset), new BusinessHandler(this) {
                @Override
                public void onSuccess(Object data) {
                    dismissProgressDialog();
                    if (data == null) {
                        return;
                    }

                    FirstPageGoodsInfo goodsInfo = (FirstPageGoodsInfo) data;
                    if (goodsInfo == null) {
                        return;
                    }

                    // Stored on every reply so the scroll listener compares against the latest
                    // total.
                    goodsTotalCount = AppUtil.strToInt(goodsInfo.getCount());

                    List<GoodsInfo> list = goodsInfo.getData();
                    if (list != null) {
                        // Offset 0 replaces the list, so a first-page load does not append to
                        // stale items; later pages append.
                        if (goodsPageOffset == 0) {
                            goodsAdapter.replaceAll(list);
                        } else {
                            goodsAdapter.addAll(list);
                        }
                    }
                    // The empty-goods block appears only when no goods have loaded at all.
                    if (goodsAdapter.isEmpty()) {
                        noGoodsLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onException(int code, String msg) {
                    dismissProgressDialog();
                    showToast(msg);
                    // Same rollback as the offline case, so the failed page is requested again on
                    // the next scroll.
                    if (goodsPageOffset >= PAGE_SIZE) {
                        goodsPageOffset = goodsPageOffset - PAGE_SIZE;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved at runtime through EUExUtil, so an if/else chain is used; a switch
        // would need compile-time constants.
        int id = v.getId();
        if (EUExUtil.getResIdID("partyicon") == id) {
            //显示较大的头像
            if (!TextUtils.isEmpty(headImgUrl)) {
                // The enlarged avatar opens only once fillPartyInfo has stored a URL.
                showLargeIcon(headImgUrl);
            }
        } else if (EUExUtil.getResIdID("ll_chat") == id) {
            if (!AppUtil.clickFilter()) {
                //聊天
                onEvent("clickChatInDetails", null);

                // Uses the operator id and full name from fillPartyInfo; startChat does nothing
                // until a name is known.
                startChat(operatorId, partyName, headImgUrl);
            }
        } else if (EUExUtil.getResIdID("tv_attention") == id) {
            //加关注/取消关注
            if (isAttention) {
                // isAttention picks cancel or add; each path updates the button only when its
                // request succeeds.
                cancelAttention();

                //umeng 取消关注
                onEvent("goToCanceFocus", null);
            } else {
                addAttention();

                //umeng 加关注
                onEvent("goToAddFocus", null);
            }
        } else if (EUExUtil.getResIdID("ll_phone") == id) {
            if (!AppUtil.clickFilter()) {
                //电话
                CallManager.getInstance().recordCall(partyId, phoneNumber, goodsSourceId, partyName, "06", "货主", null);

                // Dialing needs the GOODS_BODADIANHUA right. When granted, callParty gets
                // phoneBean and this activity as its callback; when denied, AuthErrorHandler
                // handles the reply.
                AuthRight.getInstance().query(0, RightCode.GOODS_BODADIANHUA, new AuthCallback() {
                    @Override
                    public void onData(int i, AuthReponse reponse) {
                        if (reponse.isSuccess()) {
                            TradeUtils.callParty(PartyInfoDetailActivity.this, phoneBean, PartyInfoDetailActivity.this);
                        } else {
                            AuthErrorHandler.handle(PartyInfoDetailActivity.this, RightCode.GOODS_BODADIANHUA, reponse);
                        }
                    }
                });

                //umeng 呼叫货主
                onEvent("goToCall", null);
            }
        }
    }

    /**
     * PartyInfoCallback hook: opens certification and closes this screen.
     */
    @Override
    public void onRequireCertificate() {
        CertificateHelper.startCertificate(this);
        finish();
    }

    /**
     * Party events are not used on this screen.
     */
    @Override
    public void onPartyEvent(String partyId, String operatorId, String headUrl, String name, String phone) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved remark reloads, by party id, which refreshes the remark and follow state.
        // Goods are not fetched again, because hasPartyId is already true.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SETTING_REMARK) {
            loadPartyInfo(partyId, null);
        }
    }

    /**
     * 打开聊天界面
     */
    private void startChat(String opId, String partyName, String headImgUrl) {
        //判断数据正确性
        if (TextUtils.isEmpty(partyName)) {
            // Without a display name the chat link is not built, for example before party info has
            // loaded.
            return;
        }

        // DispatchActivity is addressed by class name and receives the chat target as a "url"
        // extra.
        Intent intent = new Intent();
        intent.setClassName(this, "com.bradeno.sdk.common.DispatchActivity");

        StringBuilder sb = new StringBuilder();
        sb.append("lujing://chat/chatPerson?");
        sb.append("operatorid=");
        sb.append(opId);
        sb.append("&");
        sb.append("nickname=");
        sb.append(partyName);
        sb.append("&");
        sb.append("imgurl=");
        sb.append(headImgUrl);

        String url = sb.toString();
        intent.putExtra("url", url);
        // BaseActivity's three-argument overload, with request code 10 and the GOODS_LIAOTIAN
        // right code.
        startActivityForResult(intent, 10, RightCode.GOODS_LIAOTIAN);
    }

    /**
     * 添加关注
     */
    private void addAttention() {
        //判断网络
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            showToast(getString(EUExUtil.getResStringID("http_error")));
        } else {
            // Sends partyId, operatorId and the focus source from the intent.
            showProgressDialog("加载数据中", null);
            PartyRequest.getInstance().addFocus(partyId, operatorId, focusSource, new BusinessHandler(this) {
                @Override
                public void onSuccess(Object data) {
                    dismissProgressDialog();
                    if (data != null) {
                        RelationshipBean relationshipBean = (RelationshipBean) data;
                        if (relationshipBean != null) {
                            String relationshipId = relationshipBean.getRelationshipid();
                            // A reply without a relationship id leaves the button unchanged and
                            // shows no toast. Otherwise the id is stored for cancelFocus and the
                            // remark screen, and the UI matches the followed branch of
                            // initRelationship.
                            if (!TextUtils.isEmpty(relationshipId)) {
                                showToast("关注成功");
                                isAttention = true;
                                attentionView.setText("已关注");
                                attentionView.setBackgroundResource(EUExUtil.getResDrawableID("shape_bg_blue_with_white_edge"));
                                remarkView.setVisibility(View.VISIBLE);

                                PartyInfoDetailActivity.this.relationshipId = relationshipId;
                                titleBar.getRightView1().setVisibility(View.VISIBLE);

                                attentionView.setCompoundDrawables(null, null, null, null);
                            }
                        }
                    }
                }

                @Override
                public void onException(int code, String msg) {
                    dismissProgressDialog();
                    showToast(msg);
                }
            });
        }
    }

    /**
     * 取消关注
     */
    private void cancelAttention() {
        //判断网络
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            showToast(getString(EUExUtil.getResStringID("http_error")));
        } else {
            showProgressDialog("加载数据中", null);
            // Uses the relationship id stored by initRelationship or addAttention.
            PartyRequest.getInstance().cancelFocus(relationshipId, new BusinessHandler(this) {
                @Override
                public void onSuccess(Object data) {
                    dismissProgressDialog();
                    showToast("取消成功");

                    // Success puts the button in the same state as resetAttention.
                    isAttention = false;
                    attentionView.setText("关注");
                    attentionView.setBackgroundResource(EUExUtil.getResDrawableID("shape_btn_attention_focus_green"));
                    remarkView.setVisibility(View.GONE);
                    titleBar.getRightView1().setVisibility(View.INVISIBLE);

                    Drawable drawable = getResources().getDrawable(EUExUtil.getResDrawableID("party_focous_left"));
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    attentionView.setCompoundDrawables(drawable, null, null, null);
                }

                @Override
                public void onException(int code, String msg) {
                    dismissProgressDialog();
                    showToast(msg);
                }
            });
        }
    }

    /**
     * Enlarged avatar in a dialog that closes on a tap on the image or outside it.
     */
    private void showLargeIcon(String picUrl) {
        // 通过Inflater获取自定义布局文件的视图
        View customView = LayoutInflater.from(this).inflate(EUExUtil.getResLayoutID("dialog_large_icon"), null);
        // 自定义布局应用到Dialog中
        final Dialog dialog = new Dialog(this, EUExUtil.getResStyleID("pauseDialog"));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(customView);
        SimpleDraweeView iconImg = (SimpleDraweeView) customView.findViewById(EUExUtil.getResIdID("iv_large_icon"));
        FrescoLoader.getInstance().loadImageFromWeb(iconImg, picUrl, null);
        // 点击头像关闭对话框
        iconImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A square 60% of the display width on each side: a 1080px-wide display gives a 648x648
        // dialog.
        lp.width = (int) (d.getWidth() * 0.6);
        lp.height = (int) (d.getWidth() * 0.6);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Only the goods source id is used, to record the call result; the other arguments are
     * ignored.
     */
    @Override
    public void onGoodsAction(int action, String unusedText, String phone, String goodssourceid, String partyName, String onlyCode) {
        CallManager.getInstance().recordCallResult(goodssourceid);
    }

    /**
     * Toggle events are not used on this screen.
     */
    @Override
    public void onToggle(boolean isForceKeep) {

    }
}
