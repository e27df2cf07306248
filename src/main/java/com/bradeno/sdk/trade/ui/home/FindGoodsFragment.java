/*
 * Shows a paged list of goods sources filtered by origin, destination and car type and length, and
 * opens related pages from six entry views. onViewCreated sets up views, then listeners, then the
 * first load, with the origin defaulting to the saved GPS province and city. The filter object and
 * offset drive every loadGoods call: a pull refresh or any filter change resets offset to 0 and
 * replaces the list, while load-more appends and advances offset by the rows received. Picker
 * results come back through onActivityResult, which updates the filter, redraws the labels and
 * reloads. The fragment also registers with EventManager as a RefreshCallback and checks a
 * permission before placing phone calls.
 */
package com.bradeno.sdk.trade.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.RightCode;
import com.bradeno.authlib.reponse.AuthCallback;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.common.DispatchActivity;
import com.bradeno.sdk.trade.adapter.GoodsListAdapter;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.sdk.trade.listener.PhoneCallListener;
import com.bradeno.sdk.trade.listener.RefreshCallback;
import com.bradeno.sdk.trade.manager.AttentionManager2;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.model.entity.AttentionInfo;
import com.bradeno.sdk.trade.model.entity.FirstPageGoodsInfo;
import com.bradeno.sdk.trade.model.entity.GoodsInfo;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.model.entity.TradeAddressInfo;
import com.bradeno.sdk.trade.model.event.EventManager;
import com.bradeno.sdk.trade.state.AppForegroundState;
import com.bradeno.sdk.trade.ui.activity.EmptyCarActivity;
import com.bradeno.sdk.trade.ui.activity.FirstPagePrizeActivity;
import com.bradeno.sdk.trade.ui.activity.GoodsDetailActivity;
import com.bradeno.sdk.trade.ui.activity.LengthCountActivity;
import com.bradeno.sdk.trade.ui.activity.SelectTypeandLengthActivity;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshLayout;
import com.bradeno.view.LJRefreshListView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 工作台的找货页：按出发地、目的地与车型车长找货源，分页加载；
 * 入口：发布空车、里程计算、活动
 */
public class FindGoodsFragment extends BaseFragment implements View.OnClickListener, PhoneCallListener, RefreshCallback {

    /**
     * Request codes for the origin and destination pickers; the host activity must forward results
     * carrying these codes back to onActivityResult.
     */
    public static final int REQUEST_START = 200;
    public static final int REQUEST_END = 201;
    public static final int REQUEST_TYPE_LENGTH = 5003;
    private static final String TAG = "FindGoodsFragment";

    private LJRefreshLayout refreshLayout;
    private LJRefreshListView goodsListView;
    private GoodsListAdapter goodsAdapter;
    private LJEmptyView emptyView;
    private TextView startText;
    private TextView endText;
    private TextView typeLengthText;
    /**
     * The whole filter is sent with every goods query; the pickers and the GPS default write into
     * it, and showFilter reads it back for the labels.
     */
    private AttentionInfo filter = new AttentionInfo();
    /**
     * Count of goods already loaded, sent as the query's start position; 0 means a fresh first
     * page.
     */
    private int offset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(EUExUtil.getResLayoutID("trade_fragment_find_goods"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    @Override
    protected void initView(View root) {
        refreshLayout = (LJRefreshLayout) root.findViewById(EUExUtil.getResIdID("lj_swipe_refresh_layout"));
        goodsListView = (LJRefreshListView) root.findViewById(EUExUtil.getResIdID("lj_refresh_view"));
        startText = (TextView) root.findViewById(EUExUtil.getResIdID("start_site_tv"));
        endText = (TextView) root.findViewById(EUExUtil.getResIdID("end_site_tv"));
        typeLengthText = (TextView) root.findViewById(EUExUtil.getResIdID("txt_concretelist_lengthstruct"));
        goodsAdapter = new GoodsListAdapter(getActivity(), null, this);
        goodsListView.setAdapter(goodsAdapter);
        emptyView = new LJEmptyView(getActivity());
        emptyView.setImage(EUExUtil.getResDrawableID("common_tip"));
        emptyView.setMsg("暂无货源");
        // All six entry views share this fragment as their click listener, and onClick tells them
        // apart by id.
        for (String id : new String[]{"start_site_ll", "end_site_ll", "lay_concretelist_lengthstruct", "empty_car",
                "count_btn", "activity_prize"}) {
            root.findViewById(EUExUtil.getResIdID(id)).setOnClickListener(this);
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new LJRefreshLayout.OnViewRefreshListener() {
            @Override
            public void onRefresh(boolean isLoadMore) {
                if (!isLoadMore) {
                    offset = 0;
                }
                loadGoods(isLoadMore);
            }
        });
        goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows shift positions, so those are subtracted; taps rejected by
                // clickFilter or falling outside the data rows are ignored.
                int realPos = position - goodsListView.getHeaderViewsCount();
                if (AppUtil.clickFilter() || realPos < 0 || realPos >= goodsAdapter.getCount()) {
                    return;
                }
                GoodsInfo goods = goodsAdapter.getItem(realPos);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsSourceId", goods.getGoodssourceid());
                intent.putExtra("onlyCode", goods.getOnlycode());
                intent.putExtra("fromPartyId", goods.getFrompartyid());
                startActivity(intent);
            }
        });
        // Registers this fragment as a RefreshCallback with EventManager; onDestroy unregisters
        // it.
        EventManager.getInstance().register(this);
    }

    @Override
    protected void initData() {
        // 出发地默认为定位到的 "省-市"
        String[] gps = SaveDataGlobal.getString("gpsLocationAddress", "").split("-");
        // A saved value without at least one dash leaves the origin empty, so its label shows the
        // placeholder.
        if (gps.length >= 2) {
            filter.setFromprovince(gps[0]);
            filter.setFromcity(gps[1]);
        }
        showFilter();
        loadGoods(false);
    }

    private void showFilter() {
        // An empty province shows the placeholder, which also covers the whole-country choice,
        // because onActivityResult stores that choice with an empty province.
        startText.setText(TextUtils.isEmpty(filter.getFromprovince()) ? "出发地" : TradeUtils.formatAddress(
                filter.getFromprovince(), filter.getFromcity(), filter.getFromregion()));
        endText.setText(TextUtils.isEmpty(filter.getToprovince()) ? "目的地" : TradeUtils.formatAddress(
                filter.getToprovince(), filter.getTocity(), filter.getToregion()));
        String carLength = filter.getCarlength();
        String carType = filter.getCarstruct();
        // For example, length 9.6 and type 厢式 give "9.6 厢式"; only 9.6 gives "9.6 " with a trailing
        // space; only 厢式 gives "厢式"; neither gives the placeholder.
        typeLengthText.setText(TextUtils.isEmpty(carLength) && TextUtils.isEmpty(carType) ? "车型车长"
                : (TextUtils.isEmpty(carLength) ? "" : carLength + " ") + (TextUtils.isEmpty(carType) ? "" : carType));
    }

    private void loadGoods(final boolean loadMore) {
        // The offset is read when the request is sent and advanced only on success, so a failed
        // load-more retries from the same start.
        AttentionManager2.getInstance().queryNearbyGoods(filter, String.valueOf(offset), new BusinessHandler(this) {
            @Override
            public void onSuccess(Object response) {
                refreshLayout.setRefreshing(false);
                // Removing the empty footer first keeps it from being added twice.
                goodsListView.removeFooterView(emptyView);
                List<GoodsInfo> list = ((FirstPageGoodsInfo) response).getData();
                if (list == null || list.isEmpty()) {
                    // Offset 0 means this was a fresh load, so old rows are cleared and the empty
                    // view is shown; an empty load-more keeps the rows already shown.
                    if (offset == 0) {
                        goodsAdapter.clear();
                        goodsListView.addFooterView(emptyView);
                    }
                    refreshLayout.setLoadingMoreEnabled(false, "已无更多货源");
                    return;
                }
                if (loadMore) {
                    goodsAdapter.addAll(list);
                } else {
                    goodsAdapter.replaceAll(list);
                }
                offset += list.size();
                // A page holds 10 rows: a full page keeps load-more on, while a shorter one, for
                // example 6 rows, ends paging with the no-more text.
                refreshLayout.setLoadingMoreEnabled(list.size() == 10, list.size() == 10 ? "" : "已无更多货源");
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                refreshLayout.setRefreshing(false);
                showToast(errorStr);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (AppUtil.clickFilter()) {
            return;
        }
        Activity activity = getActivity();
        int id = v.getId();
        // Resource ids come from EUExUtil at runtime rather than from constants, so a switch
        // cannot be used and each id is compared in turn.
        if (id == EUExUtil.getResIdID("start_site_ll")) {
            // 结果经 MainActivity.onActivityResult 转给本页
            Intent intent = new Intent(activity, DispatchActivity.class);
            intent.putExtra("url", TradeUtils.buildStartSiteUrl("true", TAG, "", "false"));
            // The picker is started from the activity, so the raw request code reaches the
            // activity, which must pass it back here unchanged for the match in onActivityResult.
            activity.startActivityForResult(intent, REQUEST_START);
        } else if (id == EUExUtil.getResIdID("end_site_ll")) {
            Intent intent = new Intent(activity, DispatchActivity.class);
            intent.putExtra("url", TradeUtils.buildEndSiteUrl("true", TAG, "false"));
            activity.startActivityForResult(intent, REQUEST_END);
        } else if (id == EUExUtil.getResIdID("lay_concretelist_lengthstruct")) {
            Intent intent = new Intent(activity, SelectTypeandLengthActivity.class);
            // The current selections are sent to the picker, and mode 2 asks it for a single
            // choice.
            intent.putExtra("selectCarLength", filter.getCarlength());
            intent.putExtra("selectCarType", filter.getCarstruct());
            intent.putExtra(AppForegroundState.KEY_MODE, "2");
            activity.startActivityForResult(intent, REQUEST_TYPE_LENGTH);
        } else if (id == EUExUtil.getResIdID("empty_car")) {
            startActivity(new Intent(activity, EmptyCarActivity.class));
        } else if (id == EUExUtil.getResIdID("count_btn")) {
            startActivity(new Intent(activity, LengthCountActivity.class));
        } else if (id == EUExUtil.getResIdID("activity_prize")) {
            startActivity(new Intent(activity, FirstPagePrizeActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this returns when data is null, or when an origin or
        // destination result is not RESULT_OK; a type-and-length result is used even without
        // RESULT_OK, as long as data is present.
        if (data == null || resultCode != Activity.RESULT_OK && requestCode != REQUEST_TYPE_LENGTH) {
            return;
        }
        if (requestCode == REQUEST_START || requestCode == REQUEST_END) {
            TradeAddressInfo address = TradeUtils.parseAddressInfo(data.getStringExtra("result"));
            // Choosing 全国 stores an empty province; the city and district are still copied as
            // returned.
            boolean country = "全国".equals(address.getProvince());
            if (requestCode == REQUEST_START) {
                filter.setFromprovince(country ? "" : address.getProvince());
                filter.setFromcity(address.getCity());
                filter.setFromregion(address.getDistrict());
            } else {
                filter.setToprovince(country ? "" : address.getProvince());
                filter.setTocity(address.getCity());
                filter.setToregion(address.getDistrict());
            }
        } else if (requestCode == REQUEST_TYPE_LENGTH) {
            // value1 carries the car type and value2 carries the car length.
            filter.setCarstruct(data.getStringExtra("value1"));
            filter.setCarlength(data.getStringExtra("value2"));
        } else {
            // Any other request code leaves the filter and the list untouched.
            return;
        }
        showFilter();
        // Any filter change redraws the labels and reloads from offset 0.
        onRefresh(false);
    }

    /**
     * 重新加载（支付完成等交易变化后）
     */
    @Override
    public void onRefresh(boolean isLoadMore) {
        // As a RefreshCallback this may be called while the fragment is detached, so it acts only
        // when attached; it ignores isLoadMore and always restarts at offset 0.
        if (isAdded()) {
            offset = 0;
            loadGoods(false);
        }
    }

    @Override
    public void onPhoneClick(final PhoneBean phoneBean) {
        // The call is recorded before the permission check, so it is logged even if dialing is
        // then refused.
        CallManager.getInstance().recordCall(phoneBean.getFrompartyid(), phoneBean.getPhone(),
                phoneBean.getGoodssourceid(), phoneBean.getFromrealname(), "02", "货主", null);
        AuthRight.getInstance().query(0, RightCode.GOODS_BODADIANHUA, new AuthCallback() {
            @Override
            public void onData(int code, AuthReponse reponse) {
                // The permission answer arrives later, so a fragment detached in the meantime
                // drops it.
                if (!isAdded()) {
                    return;
                }
                // If granted, TradeUtils dials with this fragment as the listener; if refused,
                // AuthErrorHandler handles the response for this right code.
                if (reponse.isSuccess()) {
                    TradeUtils.callPhone(getActivity(), phoneBean, FindGoodsFragment.this);
                } else {
                    AuthErrorHandler.handle(getActivity(), RightCode.GOODS_BODADIANHUA, reponse);
                }
            }
        });
    }

    @Override
    public void onCallSelected(int clickType, String userId, String userName, String onlyCode, String source,
            String sourceName) {
        // Only the unique code is used to prepare the call; the other arguments are ignored.
        CallManager.getInstance().prepareCall(onlyCode);
    }

    @Override
    public void onCallResult(boolean isSuccess) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener, so this fragment is no longer registered
        // with EventManager once destroyed.
        EventManager.getInstance().unregister(this);
    }
}
