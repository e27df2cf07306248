/*
 * Shows the user's followed routes as a pull-to-refresh list. onViewCreated builds the views,
 * wires the listeners, then calls loadLines, which fetches every line from AttentionManager and
 * replaces the adapter contents. The first load, a pull to refresh and a local broadcast of
 * NotificationUtil.ACTION_ATTENTION_UPDATE all run the same loadLines, so each successful load
 * replaces the whole list. Tapping a line converts it to an AttentionInfo and opens the goods list
 * for that route, and the title's right text opens the screen for adding a line. The broadcast
 * receiver is registered in initListener and released in onDestroy.
 */
package com.bradeno.sdk.trade.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.manager.AttentionManager;
import com.bradeno.sdk.trade.model.entity.AttentionActivityInfo;
import com.bradeno.sdk.trade.model.entity.AttentionInfo;
import com.bradeno.sdk.trade.model.entity.GoodsAttentionLineInfo;
import com.bradeno.sdk.trade.ui.activity.AddFocusGoodsLineActivity;
import com.bradeno.sdk.trade.ui.activity.TradeAttentionConcreteListActivity;
import com.bradeno.sdk.trade.utils.NotificationUtil;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshLayout;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.LJTitleBar;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 工作台的路线页：我关注的路线，点开看路线上的货源；可添加路线
 */
public class RouteFragment extends BaseFragment {

    private LJRefreshLayout refreshLayout;
    private LJRefreshListView lineListView;
    private LineAdapter lineAdapter;
    private LJEmptyView emptyView;
    /**
     * Kept so initListener can unregister an earlier instance and onDestroy can release it. It is
     * registered with the activity's LocalBroadcastManager.
     */
    private BroadcastReceiver updateReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(EUExUtil.getResLayoutID("trade_fragment_route"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initListener and initData use refreshLayout,
        // lineListView and lineAdapter, which it assigns.
        initView(view);
        initListener();
        initData();
    }

    @Override
    protected void initView(View root) {
        LJTitleBar titleBar = (LJTitleBar) root.findViewById(EUExUtil.getResIdID("lj_title_bar"));
        titleBar.setTitle("我的路线");
        titleBar.setBackBtnVisible(false);
        titleBar.setRightText("添加");
        titleBar.setRightTextVisibility(true);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from AppUtil.clickFilter drops the tap. The item click uses the
                // same check.
                if (!AppUtil.clickFilter()) {
                    startActivity(new Intent(getActivity(), AddFocusGoodsLineActivity.class));
                }
            }
        });
        refreshLayout = (LJRefreshLayout) root.findViewById(EUExUtil.getResIdID("lj_swipe_refresh_layout"));
        lineListView = (LJRefreshListView) root.findViewById(EUExUtil.getResIdID("lj_refresh_view"));
        lineAdapter = new LineAdapter(getActivity());
        lineListView.setAdapter(lineAdapter);
        emptyView = new LJEmptyView(getActivity());
        emptyView.setImage(EUExUtil.getResDrawableID("common_tip"));
        emptyView.setMsg("还没有关注路线，关注后可查看路线上的货源");
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new LJRefreshLayout.OnViewRefreshListener() {
            @Override
            public void onRefresh(boolean isLoadMore) {
                loadLines();
            }
        });
        lineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list may carry header views, so the adapter index is the list position minus
                // the header count. For example, with one header, position 3 is item 2.
                int realPos = position - lineListView.getHeaderViewsCount();
                // Negative indexes (headers) are ignored, and so are indexes at or past the item
                // count, such as the empty-view footer at index 0 of an empty adapter.
                if (AppUtil.clickFilter() || realPos < 0 || realPos >= lineAdapter.getCount()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), TradeAttentionConcreteListActivity.class);
                // The route's id and its three from and three to place fields go to the detail
                // screen under the key "attentionobject".
                intent.putExtra("attentionobject", toAttentionInfo(lineAdapter.getItem(realPos)));
                startActivity(intent);
            }
        });
        // Unregistering the old receiver first keeps a single receiver if initListener runs again
        // when the view is recreated. Without this, each broadcast would start one extra load per
        // stale receiver.
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
        }
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadLines();
            }
        };
        // NotificationUtil.notifyUpdate sends this action, so a change to followed routes reloads
        // the list while this fragment is alive.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver,
                new IntentFilter(NotificationUtil.ACTION_ATTENTION_UPDATE));
    }

    @Override
    protected void initData() {
        loadLines();
    }

    /**
     * Copies only the line id and the from and to province, city and region. No other
     * GoodsAttentionLineInfo field, such as the count, is carried over.
     */
    static AttentionInfo toAttentionInfo(GoodsAttentionLineInfo line) {
        AttentionInfo info = new AttentionInfo();
        info.setTradeattentionlineid(line.getAttentionlineid());
        info.setFromprovince(line.getFromprovince());
        info.setFromcity(line.getFromcity());
        info.setFromregion(line.getFromregion());
        info.setToprovince(line.getToprovince());
        info.setTocity(line.getTocity());
        info.setToregion(line.getToregion());
        return info;
    }

    private void loadLines() {
        AttentionManager.getInstance().queryAttentionInfo(new BusinessHandler(this) {
            @Override
            public void onSuccess(Object response) {
                refreshLayout.setRefreshing(false);
                // The empty footer is removed before the data is replaced and added back only when
                // the new list is empty, so repeated loads never stack two footers.
                lineListView.removeFooterView(emptyView);
                lineAdapter.replaceAll(((AttentionActivityInfo) response).getData());
                if (lineAdapter.isEmpty()) {
                    lineListView.addFooterView(emptyView);
                }
                // queryAttentionInfo takes no offset, so load-more is switched off. onRefresh
                // ignores isLoadMore and always reloads everything.
                refreshLayout.setLoadingMoreEnabled(false);
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                // On failure the previous lines and footer stay as they were, and only the error
                // text is toasted.
                refreshLayout.setRefreshing(false);
                showToast(errorStr);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is needed to reach the LocalBroadcastManager, and the null check avoids a
        // crash when the fragment is already detached.
        if (updateReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
        }
    }

    /**
     * 路线：出发地 → 目的地，及路线上的货源数
     */
    static class LineAdapter extends LJBaseAdapter<GoodsAttentionLineInfo> {

        /**
         * Rows are filled by replaceAll in loadLines.
         */
        LineAdapter(Context context) {
            super(context, null);
        }

        @Override
        public int getItemResource() {
            return EUExUtil.getResLayoutID("trade_route_item");
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            // Each end of the route shows only its most specific place name, picked by place. The
            // count shows as the count plus "条货源", for example "12" gives "12条货源", and it is blank
            // when the count is empty or the text "null".
            GoodsAttentionLineInfo line = getItem(position);
            ((TextView) holder.getView(EUExUtil.getResIdID("txt_sourceplace"))).setText(place(line.getFromprovince(),
                    line.getFromcity(), line.getFromregion()));
            ((TextView) holder.getView(EUExUtil.getResIdID("txt_destinationplace"))).setText(place(line.getToprovince(),
                    line.getTocity(), line.getToregion()));
            ((TextView) holder.getView(EUExUtil.getResIdID("tv_numbers"))).setText(
                    StringUtils.isNotEmpty(line.getCount()) ? line.getCount() + "条货源" : "");
            return convertView;
        }

        /**
         * Picks region, else city, else province, else "全国". For example, province "广东" and city
         * "深圳" with an empty region give "深圳". A value equal to "null" counts as empty through
         * isNotEmpty.
         */
        private static String place(String province, String city, String region) {
            if (StringUtils.isNotEmpty(region)) {
                return region;
            }
            if (StringUtils.isNotEmpty(city)) {
                return city;
            }
            return StringUtils.isNotEmpty(province) ? province : "全国";
        }
    }
}
