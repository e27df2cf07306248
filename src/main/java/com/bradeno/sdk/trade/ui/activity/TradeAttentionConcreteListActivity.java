/*
 * Shows a paged list of goods for one followed route and lets the user switch to a "nearby" list,
 * filter by vehicle type and length, open a goods detail page, or place a call. The AttentionInfo
 * passed in the intent is the query for both lists, and the chosen type and length are written
 * back into it before each reload. Pull-to-refresh, the tab listeners and the selector result all
 * go through refresh() or loadData(), which pick the route or nearby query from listType. Both
 * loaders share the offset cursor and manage the same list footers, the empty view and the
 * "nearby" footer, removing them before adding them again.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.RightCode;
import com.bradeno.authlib.reponse.AuthCallback;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.adapter.GoodsListAdapter;
import com.bradeno.sdk.trade.base.BaseRefreshActivity;
import com.bradeno.sdk.trade.base.TradeTracker;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.sdk.trade.utils.TradeConstants;
import com.bradeno.sdk.trade.listener.GoodsActionListener;
import com.bradeno.sdk.trade.listener.PhoneCallListener;
import com.bradeno.sdk.trade.listener.RefreshCallback;
import com.bradeno.sdk.trade.manager.AttentionManager2;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.manager.PartyRequest;
import com.bradeno.sdk.trade.model.entity.AttentionInfo;
import com.bradeno.sdk.trade.model.entity.FirstPageGoodsInfo;
import com.bradeno.sdk.trade.model.entity.GoodsInfo;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.model.entity.TradeUserInfo;
import com.bradeno.sdk.trade.model.event.EventManager;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshLayout;
import com.bradeno.view.LJRefreshListView;

import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 
 * Description 关注的具体某一条分类，具体指从哪里到哪里的信息列表
 */
public class TradeAttentionConcreteListActivity extends BaseRefreshActivity implements GoodsActionListener, PhoneCallListener, RefreshCallback{

    /**选择车型车长的请求码**/
    private final static int REQUEST_CODE_TYPE_LENGTH = 5003;
    /**
     * Colour resource ids are looked up by name once, when the class loads, and shared by every
     * instance; setTabColor turns them into colours.
     */
    private static int selectedColorId = EUExUtil.getResColorID("color_0093ff");
    private static int normalColorId = EUExUtil.getResColorID("color_68758e");
    /**货源列表**/
    private LJRefreshLayout swipeRefreshLayout;
    /**
     * Every goods row, the empty view and the nearby footer are shown inside this list; the empty
     * view is added as a footer, not as the list's empty view.
     */
    private LJRefreshListView goodsListView;
    /**车型车长选择区域**/
    private LinearLayout layLengthStruct;
    /**车型车长展示文字**/
    private TextView txtLengthStruct;
    /**车长**/
    private String carLength;
    /**车型**/
    private String carType;
    /**列表适配器**/
    private GoodsListAdapter goodsAdapter;
    /**
     * Created in initData; its message and its "查看周边" button change depending on the current tab
     * and on whether the route has cities.
     */
    private LJEmptyView emptyView;// 空的view
    /**进行简单判断当前显示列表的类型 **/
    private int listType;
    /**列表底部的查看周边按钮**/
    private View nearbyFooterView;
    /**查看周边以下的自定义布局**/
    private LinearLayout layContainsNearby;
    /**不包含查看周边以下的自定义布局**/
    private LinearLayout layNoNearby;
    /**不包含查看周边列表标题**/
    private TextView txtNoNearbyTitle;
    /**返回按钮**/
    private ImageView imgBack;
    /** 加载起始位置 **/
    private int offset = 0;
    /**标记页面传递进来的实体**/
    private AttentionInfo attentionInfo;
    private String callSource;
    /**当前路线tab标签**/
    private TextView tvLabelRoute;
    /***查看周边tab标签**/
    private TextView tvLabelNearby;
    private TextView tvLabelRouteFocus;
    private TextView tvLabelNearbyFocus;
    private String callTime = "";
    private boolean isFirstSelect = true;// 标记车型车长第一次选取
    /**
     * The init calls must stay in this order: initData and initListener use the views found in
     * initView, and initListener also attaches a listener to the footer inflated there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("trade_attention_concrete_list"));
        initTitle();
        initView();
        initData();
        initListener();
        // Paired with the unregister call in onDestroy.
        EventManager.getInstance().register(this);// 注册事件
    }
    @Override
    protected void initTitle() {
        // The back arrow does the same as the hardware back key in onKeyDown: it returns RESULT_OK
        // with an empty Intent and closes the page.
        imgBack = ((ImageView) findView(EUExUtil.getResIdID("came_back")));// 返回
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent("attentionBackBtn", "attentionBackBtn");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        // The layout is stored both here and in the inherited refreshLayout field, so code in the
        // base class and this class act on the same view.
        swipeRefreshLayout = refreshLayout = (LJRefreshLayout) findView(EUExUtil.getResIdID("attention_swipe_refresh_layout"));
        goodsListView = (LJRefreshListView) findView(EUExUtil.getResIdID("lv_goods_list"));
        layLengthStruct = (LinearLayout) findView(EUExUtil.getResIdID("lay_concretelist_lengthstruct"));
        txtLengthStruct = (TextView) findView(EUExUtil.getResIdID("txt_concretelist_lengthstruct"));
        tvLabelRoute = (TextView) findView(EUExUtil.getResIdID("homehall_tvlabel1"));
        tvLabelNearby = (TextView) findView(EUExUtil.getResIdID("homehall_tvlabel2"));
        tvLabelRouteFocus = (TextView) findView(EUExUtil.getResIdID("homehall_tvlabel1_focus"));
        tvLabelNearbyFocus = (TextView) findView(EUExUtil.getResIdID("homehall_tvlabel2_focus"));
        txtNoNearbyTitle = (TextView) findView(EUExUtil.getResIdID("title_no_nearby"));
        layNoNearby = (LinearLayout) findView(EUExUtil.getResIdID("un_contains_nearby"));
        layContainsNearby = (LinearLayout) findView(EUExUtil.getResIdID("contains_nearby"));
        txtNoNearbyTitle = (TextView) findView(EUExUtil.getResIdID("title_no_nearby"));
        // Inflated with no parent. It is only added to the list when a route page ends short, and
        // loadAttentionGoods removes it at the start of each response.
        nearbyFooterView = LayoutInflater.from(this).inflate(EUExUtil.getResLayoutID("trade_attention_special_view"), null);
    }

    @Override
    protected void initData() {
        // 0 selects the route list and 1 the nearby list; the page always opens on the route tab.
        listType = 0;
        attentionInfo = (AttentionInfo) getIntent().getSerializableExtra("attentionobject");
        goodsAdapter = new GoodsListAdapter(this, null, this);
        goodsListView.setAdapter(goodsAdapter);
        emptyView = new LJEmptyView(this);//无货源时的提示view
        emptyView.setImage(EUExUtil.getResDrawableID("common_tip"));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyView.getImageView().getLayoutParams();
        params.setMargins(0, DensityUtils.dip2px(this, 40), 0, 0);
        emptyView.getImageView().setLayoutParams(params);
        // With a null attentionInfo the layout and empty view keep their defaults, and only the
        // spinner and tab colour below are set.
        if (attentionInfo != null) {
            String fromcity = attentionInfo.getFromcity();
            String tocity = attentionInfo.getTocity();
            // With neither city set, the route is province-wide, so the nearby tabs are hidden and
            // a plain title is shown; for example, provinces A and B give "A-B".
            if (TextUtils.isEmpty(fromcity) && TextUtils.isEmpty(tocity)) {
                layContainsNearby.setVisibility(View.GONE);
                layNoNearby.setVisibility(View.VISIBLE);
                txtNoNearbyTitle.setText(attentionInfo.getFromprovince()+"-"+attentionInfo.getToprovince());
                emptyView.setMsg("没有找到相关货源");
            } else {
                layContainsNearby.setVisibility(View.VISIBLE);
                layNoNearby.setVisibility(View.GONE);
                // The route tab label uses the most specific origin available: the region if set,
                // otherwise the city, otherwise the province.
                if (!TextUtils.isEmpty(fromcity)) {
                    String fromregion = attentionInfo.getFromregion();
                    if (!TextUtils.isEmpty(fromregion)) {//有县区
                        tvLabelRoute.setText(fromregion);
                    } else {//没有县区
                        tvLabelRoute.setText(fromcity);
                    }
                } else {
                    tvLabelRoute.setText(attentionInfo.getFromprovince());
                }
                emptyView.setMsg("当前路线暂无货源");
                emptyView.setText("查看周边");
                TextView textViewRefresh = emptyView.getTextViewRefresh();
                textViewRefresh.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams paramsRefresh = (LinearLayout.LayoutParams) textViewRefresh.getLayoutParams();

                paramsRefresh.height = DensityUtils.dip2px(this, 48);
                paramsRefresh.width = DensityUtils.dip2px(this, 120);
                // In the empty state this button switches to the nearby tab, exactly like tapping
                // the tab itself.
                textViewRefresh.setOnClickListener(nearbyTabClickListener);
                textViewRefresh.setTextSize(16.0f);
                tvLabelNearbyFocus.setVisibility(View.GONE);
                tvLabelRouteFocus.setVisibility(View.VISIBLE);
            }
        }
        // post() runs the Runnable on the UI thread after the current layout pass, so the spinner
        // is started on a view that is already attached.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        setTabColor(0);
    }

    @Override
    protected void initListener() {
        layLengthStruct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickFilter screens out rapid repeat taps, so the selector is not opened twice.
                if (!AppUtil.clickFilter()) {
                    onEvent("attentionTypeAndLengthBtn", "attentionTypeAndLengthBtn");
                    openSelectTypeAndLength();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new LJRefreshLayout.OnViewRefreshListener() {

            @Override
            public void onRefresh(boolean isLoadMore) {
                // A pull-down restarts from the first page, while a load-more keeps the offset
                // that the previous full page advanced.
                if (!isLoadMore) {
                    offset = 0;//每次主动刷新，翻页记号为0
                }
                loadData(isLoadMore, "" + offset);
            }
        });
        setItemClickListener();
        tvLabelRoute.setOnClickListener(routeTabClickListener);
        tvLabelNearby.setOnClickListener(nearbyTabClickListener);
        nearbyFooterView.setOnClickListener(nearbyTabClickListener);
    }
    /**
     * 第一个tab的点击事件
     **/
    View.OnClickListener routeTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only when switching from the nearby tab. It shows the empty view's button
            // again, because loadNearbyGoods hides it, and then reloads from offset 0.
            if (listType != 0) {
                listType = 0;
                setTabColor(0);
                tvLabelRouteFocus.setVisibility(View.VISIBLE);
                tvLabelNearbyFocus.setVisibility(View.GONE);
                emptyView.getTextViewRefresh().setVisibility(View.VISIBLE);
                refresh();
            }
        }
    };

    /**
     * Any index other than 0 or 1 leaves both colours unchanged.
     */
    private void setTabColor(int tabIndex) {
        if (tabIndex == 0) {
            tvLabelRoute.setTextColor(getResources().getColor(selectedColorId));
            tvLabelNearby.setTextColor(getResources().getColor(normalColorId));
        } else if (tabIndex == 1) {
            tvLabelRoute.setTextColor(getResources().getColor(normalColorId));
            tvLabelNearby.setTextColor(getResources().getColor(selectedColorId));
        }
    }
    /**
     * Passes the current picks so the selector opens with them preselected. Its answer comes back
     * to onActivityResult under REQUEST_CODE_TYPE_LENGTH.
     */
    private void openSelectTypeAndLength() {
        Intent intent = new Intent(this, SelectTypeandLengthActivity.class);
        intent.putExtra("selectCarLength", carLength);
        intent.putExtra("selectCarType", carType);
        intent.putExtra(TradeConstants.KEY_FROM_TYPE, "2");
        startActivityForResult(intent, REQUEST_CODE_TYPE_LENGTH);
    }
    /**
     * 查看周边tab的点击事件
     **/
    View.OnClickListener nearbyTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only when switching from the route tab. It starts the nearby timing that
            // loadNearbyGoods ends, then reloads from offset 0.
            if (listType != 1) {
                TradeTracker.start("trade_attention_nearby");
                onEvent("attentionNeayByTab", "attentionNeayByTab");
                listType = 1;
                setTabColor(1);
                tvLabelRouteFocus.setVisibility(View.GONE);
                tvLabelNearbyFocus.setVisibility(View.VISIBLE);
                refresh();
            }
        }
    };

    private void setItemClickListener() {
        if (goodsListView != null) {
            goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The event is logged before the repeat-click filter, so filtered taps are
                    // still counted.
                    onEvent("attentionItemClickEvent", "attentionItemClickEvent");
                    if (!AppUtil.clickFilter()) {
                        // List positions include header rows, so the header count is subtracted;
                        // for example, with one header, position 1 is adapter item 0. Out-of-range
                        // positions, such as a tap on a footer, are ignored.
                        int realPos = position - goodsListView.getHeaderViewsCount();
                        if (realPos < 0 || realPos >= goodsAdapter.getCount()) {
                            return;
                        }
                        GoodsInfo fListEntity = goodsAdapter.getItem(realPos);
                        if (fListEntity != null) {
                            Intent intent = new Intent();
                            intent.setClass(TradeAttentionConcreteListActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodsSourceId", fListEntity.getGoodssourceid());
                            intent.putExtra("onlyCode", fListEntity.getOnlycode());
                            intent.putExtra("fromPartyId", fListEntity.getFrompartyid());
                            startActivity(intent);

                            // The tapped row's texts are greyed at once to show it as read;
                            // markRead below reports the same goods id.
                            TextView txt_sourceplace = (TextView) view.findViewById(EUExUtil.getResIdID("txt_sourceplace"));
                            txt_sourceplace.setTextColor(TradeAttentionConcreteListActivity.this.getResources().getColor(EUExUtil.getResColorID("color_68758e")));

                            TextView txt_destinationplace = (TextView) view.findViewById(EUExUtil.getResIdID("txt_destinationplace"));
                            txt_destinationplace.setTextColor(TradeAttentionConcreteListActivity.this.getResources().getColor(EUExUtil.getResColorID("color_68758e")));

                            TextView txt_goodsDivider = (TextView) view.findViewById(EUExUtil.getResIdID("txt_goodsdivider"));
                            txt_goodsDivider.setTextColor(TradeAttentionConcreteListActivity.this.getResources().getColor(EUExUtil.getResColorID("color_68758e")));

                            TextView txt_descriptions = (TextView) view.findViewById(EUExUtil.getResIdID("txt_descriptions"));
                            txt_descriptions.setTextColor(TradeAttentionConcreteListActivity.this.getResources().getColor(EUExUtil.getResColorID("color_68758e")));

                            PartyRequest.getInstance().markRead(fListEntity.getGoodssourceid());
                        }
                    }
                }
            });
        }
    }


    /***
     * 加载关注路线的货源
     * @param loadMore 是否是加载更多
     * @param attentionInfo 关注参数
     * @param publishedAfter 加载起始位置
     */
    private void loadAttentionGoods(final boolean loadMore, final AttentionInfo attentionInfo, String publishedAfter) {
        TradeUserInfo tradeUserInfo = TradeUtils.getUserInfo(this);
        AttentionManager2.getInstance().queryAttentionGoods(attentionInfo, publishedAfter, tradeUserInfo, new BusinessHandler(this) {
            @Override
            public void onSuccess(final Object data) {
                // Both footers are removed first so that no branch below adds a second copy of
                // either.
                swipeRefreshLayout.setRefreshing(false);
                if (nearbyFooterView != null) {
                    goodsListView.removeFooterView(nearbyFooterView);
                }
                if (emptyView != null) {
                    goodsListView.removeFooterView(emptyView);
                }
                if (data != null) {
                    goodsListView.setDividerHeight(DensityUtils.dip2px(TradeAttentionConcreteListActivity.this, 1));
                    FirstPageGoodsInfo entity = (FirstPageGoodsInfo) data;
                    String count = entity.getCount();
                    if (!TextUtils.isEmpty(count)) {
                        int countInt = AppUtil.strToInt(count);
                        // The type/length selector is revealed only when the query has results, no
                        // vehicle filter is set yet, and the user has not picked one before.
                        if (countInt > 0 && TextUtils.isEmpty(attentionInfo.getCarlength()) && TextUtils.isEmpty(attentionInfo.getCarstruct()) && isFirstSelect) {
                            layLengthStruct.setVisibility(View.VISIBLE);
                        }
                    }
                    List<GoodsInfo> list = entity.getData();
                    String fromcity = attentionInfo.getFromcity();
                    String tocity = attentionInfo.getTocity();
                    if (list == null) {
                        // offset is 0 only for the first page, because refresh resets it and only
                        // a full page advances it. An empty first page shows the empty view, and a
                        // null later page just stops load-more.
                        if (offset == 0) {
                            showEmptyView();
                            // The "nearby" button is offered only when both the origin and the
                            // destination cities are set.
                            if (!TextUtils.isEmpty(fromcity) && !TextUtils.isEmpty(tocity)) {//起点城市和终点城市都不为空时显示查看周边按钮
                                emptyView.setMsg("当前路线暂无货源");
                                emptyView.setText("查看周边");
                                TextView textViewRefresh = emptyView.getTextViewRefresh();
                                textViewRefresh.setGravity(Gravity.CENTER);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textViewRefresh.getLayoutParams();
                                params.height = DensityUtils.dip2px(TradeAttentionConcreteListActivity.this, 48);
                                params.width = DensityUtils.dip2px(TradeAttentionConcreteListActivity.this, 120);
                                textViewRefresh.setOnClickListener(nearbyTabClickListener);
                                textViewRefresh.setTextSize(16.0f);
                            }
                        } else {
                            swipeRefreshLayout.setLoadingMoreEnabled(false, "已无更多货源");
                        }
                    } else {
                        final int size = list.size();
                        // An empty list on a later page falls through to the else branch:
                        // load-more is turned off and an empty list is appended.
                        if (size == 0 && offset == 0) {
                            showEmptyView();
                        } else {
                            // A page of exactly 10 is taken to mean more may follow. For example,
                            // two pages of 10 move offset to 20, and a third page of 4 ends
                            // paging.
                            if (size == 10) {
                                swipeRefreshLayout.setLoadingMoreEnabled(true, "");
                                offset += 10;//加载起始位置
                            } else {
                                // When the route has any city, the end of the list shows the
                                // nearby footer instead of an "已无更多货源" message.
                                if (TextUtils.isEmpty(fromcity) && TextUtils.isEmpty(tocity)) {
                                    swipeRefreshLayout.setLoadingMoreEnabled(false, "已无更多货源");
                                } else {
                                    swipeRefreshLayout.setLoadingMoreEnabled(false, "");
                                    goodsListView.addFooterView(nearbyFooterView);
                                }
                            }
                            // A refresh replaces the rows and a load-more appends them, so a stale
                            // list is never mixed with a fresh first page.
                            if (!loadMore) {
                                goodsAdapter.replaceAll(list);
                            } else {
                                goodsAdapter.addAll(list);
                            }
                            TradeTracker.end("trade_attentionline_single");
                        }
                    }
                }
            }
            @Override
            public void onException(int errorcode, String msg) {
                swipeRefreshLayout.setRefreshing(false);
                // A failure with nothing shown on the first page falls back to the empty view,
                // removing any existing copy first. Otherwise the rows already shown stay and only
                // the message is toasted.
                if (goodsAdapter.isEmpty() && offset == 0) {
                    goodsListView.removeFooterView(emptyView);
                    showEmptyView();
                } else if (!TextUtils.isEmpty(msg)) {
                    TradeAttentionConcreteListActivity.this.showToast(msg);
                }
                TradeTracker.end("trade_attentionline_single");
            }
        });
    }
    /**
     * 加载周边货源
     * @param loadMore 是否是加载更多
     * @param attentionInfo 关注参数
     * @param publishedAfter 加载起始位置
     */
    private void loadNearbyGoods(final boolean loadMore, final AttentionInfo attentionInfo, String publishedAfter) {
        AttentionManager2.getInstance().queryNearbyGoods(attentionInfo, publishedAfter, new BusinessHandler(this) {
            @Override
            public void onSuccess(final Object data) {
                swipeRefreshLayout.setRefreshing(false);
                // The empty view's "nearby" button is hidden because this list is already the
                // nearby one; routeTabClickListener shows it again.
                emptyView.getTextViewRefresh().setVisibility(View.GONE);
                if (emptyView != null) {
                    goodsListView.removeFooterView(emptyView);
                }
                if (nearbyFooterView != null) {
                    goodsListView.removeFooterView(nearbyFooterView);
                }
                if (data != null) {
                    goodsListView.setDividerHeight(DensityUtils.dip2px(TradeAttentionConcreteListActivity.this, 1));
                    FirstPageGoodsInfo entity = (FirstPageGoodsInfo) data;
                    String count = entity.getCount();
                    if (!TextUtils.isEmpty(count)) {
                        int countInt = AppUtil.strToInt(count);
                        if (countInt > 0 && TextUtils.isEmpty(attentionInfo.getCarlength()) && TextUtils.isEmpty(attentionInfo.getCarstruct()) && isFirstSelect) {//首次选择车型车长前
                            layLengthStruct.setVisibility(View.VISIBLE);
                        }
                    }
                    List<GoodsInfo> list = entity.getData();
                    // Same paging rule as the route list, with offset again stepping by 10, but
                    // here a short page always ends with a message and never with the nearby
                    // footer.
                    if (list == null) {
                        if (offset == 0) {
                            emptyView.setMsg("没有找到相关货源");
                            showEmptyView();
                        } else {
                            swipeRefreshLayout.setLoadingMoreEnabled(false, "没有找到相关货源");
                        }
                    } else {
                        final int size = list.size();
                        if (size == 0 && offset == 0) {
                            emptyView.setMsg("没有找到相关货源");
                            showEmptyView();
                        } else {
                            if (size == 10) {
                                swipeRefreshLayout.setLoadingMoreEnabled(true, "");
                                offset += 10;//加载起始位置
                            } else {
                                swipeRefreshLayout.setLoadingMoreEnabled(false, "已无更多货源");
                            }
                            if (!loadMore) {
                                goodsAdapter.replaceAll(list);
                            } else {
                                goodsAdapter.addAll(list);
                            }
                            TradeTracker.end("trade_attention_nearby");
                        }
                    }
                }
            }
            @Override
            public void onException(int errorcode, String msg) {
                swipeRefreshLayout.setRefreshing(false);
                if (goodsAdapter.isEmpty() && offset == 0) {
                    goodsListView.removeFooterView(emptyView);
                    showEmptyView();
                } else if (!TextUtils.isEmpty(msg)) {
                    TradeAttentionConcreteListActivity.this.showToast(msg);
                }
                TradeTracker.end("trade_attention_nearby");
            }
        });
    }
    /**
     * 如果没有货源或者货源加载失败的提示
     */
    private void showEmptyView() {
        // Callers remove any existing emptyView footer before calling this, so the footer appears
        // once. Clearing the adapter leaves only the empty view on screen.
        goodsListView.addFooterView(emptyView);
        goodsAdapter.clear();
        goodsListView.setDividerHeight(0);
        // Paging stays off until a full page of 10 turns it back on.
        swipeRefreshLayout.setLoadingMoreEnabled(false);
    }
    /**
     * 刷新入口
     * @param loadMore 是否加载更多
     * @param publishedAfter 加载起始位置
     */
    private void loadData(boolean loadMore, String publishedAfter) {
        // Without a network the spinner is stopped and the route timing is ended, even when the
        // nearby tab is active, and nothing is requested.
        if (!TradeUtils.isNetworkAvailable()) {
            swipeRefreshLayout.setRefreshing(false);
            TradeTracker.end("trade_attentionline_single");
        } else {
            // listType decides which query runs; both use the shared attentionInfo, with the type
            // and length set by updateTypeLengthText.
            if (listType == 0) {
                loadAttentionGoods(loadMore, attentionInfo, publishedAfter);
            } else {
                loadNearbyGoods(loadMore, attentionInfo, publishedAfter);
            }

        }
    }
    @Override
    public void onGoodsAction(String sourceId, String fromPartyId, String onlyCode, String source, String userName) {

    }
    @Override
    public void onRefresh(boolean isLoadMore) {
        // Ignores isLoadMore and always restarts from the first page.
        refresh();
    }
    @Override
    public void onCallSelected(int clickType, String userId, String userName, String onlyCode, String source, String sourceName) {
        callSource = source;
        // Only the onlyCode reaches the call setup. The call itself is started later, from
        // onPhoneClick.
        CallManager.getInstance().prepareCall(onlyCode);
    }
    @Override
    public void onPhoneClick(PhoneBean phoneBean) {
        if (phoneBean != null) {
            onEvent("attentionCallBtn", "attentionCallBtn");
            callTime = phoneBean.getTime();
            // The call is recorded before the permission check, so it is logged even when the
            // permission is refused.
            CallManager.getInstance().recordCall(phoneBean.getFrompartyid(), phoneBean.getPhone(), phoneBean.getGoodssourceid(),
                    phoneBean.getFromrealname(), "03", "货主", null);
            showProgressDialog("请求中");
            // The progress dialog is dismissed in the callback on both outcomes. The call only
            // goes ahead when the GOODS_BODADIANHUA right is granted; otherwise AuthErrorHandler
            // handles the refusal.
            AuthRight.getInstance().query(0, RightCode.GOODS_BODADIANHUA, new AuthCallback() {
                @Override
                public void onData(int code, AuthReponse reponse) {
                    dismissProgressDialog();
                    if (reponse.isSuccess()) {
                        TradeUtils.callPhone(TradeAttentionConcreteListActivity.this, phoneBean, TradeAttentionConcreteListActivity.this);
                    } else {
                        AuthErrorHandler.handle(TradeAttentionConcreteListActivity.this, RightCode.GOODS_BODADIANHUA, reponse);
                    }
                }
            });
        }
    }    @Override
    public void onCallResult(boolean isSuccess) {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns RESULT_OK with an empty Intent, the same result as the title's back arrow.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK,new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data Intent returns early, so carType, carLength and the list stay unchanged.
        if (data == null)
            return;
        switch (requestCode) {
        case REQUEST_CODE_TYPE_LENGTH:// 选择车型车长
            // value1 holds the vehicle type and value2 the length. updateTypeLengthText must run
            // before refresh so the new filters are already in attentionInfo for the reload.
            carType = data.getStringExtra("value1");
            carLength = data.getStringExtra("value2");
            updateTypeLengthText();
            refresh();
            break;
        default:
            break;
        }
    }
    /**
     * Builds the label and writes the filters into attentionInfo. For example, a length of "9.6"
     * with no type shows "9.6米". Both values "不限" shows "不限", while a length of "9.6" with type
     * "不限" shows "9.6" without the unit.
     */
    private void updateTypeLengthText() {
        String tempInfo = "";
        if (!TextUtils.isEmpty(carLength) && TextUtils.isEmpty(carType)) {
            if ("不限".equals(carLength)) {
                tempInfo = carLength;
            } else {
                tempInfo = carLength + "米";
            }

        } else if (!TextUtils.isEmpty(carType) && TextUtils.isEmpty(carLength)) {
            tempInfo = carType;
        } else if (!TextUtils.isEmpty(carLength) && !TextUtils.isEmpty(carType)) {
            if ("不限".equals(carLength) && "不限".equals(carType)) {
                tempInfo = "不限";
            } else if (!"不限".equals(carLength) && "不限".equals(carType)) {
                tempInfo = carLength;
            } else if ("不限".equals(carLength) && !"不限".equals(carType)) {
                tempInfo = carType;
            } else {
                tempInfo = carType + "," + carLength;
            } 
        }

        if (!TextUtils.isEmpty(tempInfo)) {
            txtLengthStruct.setText(tempInfo);
        } else {
            // If neither value yields any text, the default prompt is shown again.
            txtLengthStruct.setText("车型车长");
        }

        // "不限" means no filter, so it is sent as an empty string and the query is not narrowed.
        if ("不限".equals(carType)) {
            attentionInfo.setCarstruct("");
        } else {
            attentionInfo.setCarstruct(carType);
        }

        if ("不限".equals(carLength)) {
            attentionInfo.setCarlength("");
        } else {
            attentionInfo.setCarlength(carLength);
        }
        // Once the user has picked a type or length, the loaders no longer change the selector's
        // visibility.
        if (isFirstSelect) {
            isFirstSelect = false;
        }
    }
    /**
     * 从第一条重新加载
     */
    private void refresh() {
        // 加载数据
        offset = 0;
        // The null check makes a refresh before initView a no-op. Otherwise it always asks for the
        // first page with offset "0".
        if (swipeRefreshLayout != null) {
            loadData(false, "" + offset);
        }
    }

}
