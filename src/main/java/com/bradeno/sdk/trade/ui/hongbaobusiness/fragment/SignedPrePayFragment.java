/*
 * Lists unpaid package orders, using the same layouts and reload pattern as the bought-package
 * list. onCreateView builds the views and runs queryPrePayVips, a pull to refresh repeats it, and
 * an empty result shows a footer message. Tapping an order opens TradeSignedPayConfirmActivity
 * with that order's ids and amount.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.business.TradeBusinessManager;
import com.bradeno.sdk.trade.model.entity.VipEntity;
import com.bradeno.sdk.trade.model.entity.VipEntityInfoList;
import com.bradeno.sdk.trade.ui.hongbaobusiness.activity.TradeSignedPayConfirmActivity;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshLayout;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 待支付的套餐订单，点开去收银台
 */
public class SignedPrePayFragment extends BaseFragment {

    private LJRefreshLayout refreshLayout;
    private LJRefreshListView listView;
    private LJEmptyView emptyView;
    private OrderAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(EUExUtil.getResLayoutID("trade_fragment_signed_list"), container, false);
        // The views must exist before initData, since its callbacks use refreshLayout, listView
        // and adapter.
        initView(root);
        initData();
        return root;
    }

    @Override
    protected void initView(View root) {
        refreshLayout = (LJRefreshLayout) root.findViewById(EUExUtil.getResIdID("lj_swipe_refresh_layout"));
        listView = (LJRefreshListView) root.findViewById(EUExUtil.getResIdID("lj_refresh_view"));
        adapter = new OrderAdapter(getActivity());
        listView.setAdapter(adapter);
        emptyView = new LJEmptyView(getActivity());
        emptyView.setMsg("没有待支付的套餐");
        emptyView.setImage(EUExUtil.getResDrawableID("common_tip"));
        refreshLayout.setOnRefreshListener(new LJRefreshLayout.OnViewRefreshListener() {
            @Override
            public void onRefresh(boolean isLoadMore) {
                // isLoadMore is ignored, so any pull reloads the full list.
                initData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include any header views, and subtracting their count gives the
                // adapter index. For example, one header and position 1 give item 0.
                int realPos = position - listView.getHeaderViewsCount();
                // Taps on headers (negative index) and on the empty footer (index at or past the
                // item count) are dropped, as are taps that AppUtil.clickFilter rejects.
                if (AppUtil.clickFilter() || realPos < 0 || realPos >= adapter.getCount()) {
                    return;
                }
                VipEntity order = adapter.getItem(realPos);
                Intent intent = new Intent(getActivity(), TradeSignedPayConfirmActivity.class);
                // The confirm screen receives the order's vipdriverid, vipamountconfigid and
                // amount under keys of the same names.
                intent.putExtra("vipdriverid", order.getVipdriverid());
                intent.putExtra("vipamountconfigid", order.getVipamountconfigid());
                intent.putExtra("amount", order.getAmount());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        TradeBusinessManager.getInstance().queryPrePayVips(new BusinessHandler(this) {
            @Override
            public void onSuccess(Object response) {
                refreshLayout.setRefreshing(false);
                // The footer is taken out before replaceAll and added back only for an empty list,
                // so reloads never show two footers.
                listView.removeFooterView(emptyView);
                adapter.replaceAll(((VipEntityInfoList) response).getData());
                if (adapter.isEmpty()) {
                    listView.addFooterView(emptyView);
                }
                // queryPrePayVips has no paging parameter, so load-more is switched off after each
                // load.
                refreshLayout.setLoadingMoreEnabled(false);
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                // On failure the old rows stay and the error text is toasted.
                refreshLayout.setRefreshing(false);
                showToast(errorStr);
            }
        });
    }

    static class OrderAdapter extends LJBaseAdapter<VipEntity> {

        OrderAdapter(Context context) {
            super(context, null);
        }

        @Override
        public int getItemResource() {
            return EUExUtil.getResLayoutID("trade_signed_goods_item");
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            // The details read "待支付 " plus inputdate, or just "待支付 " when inputdate is null. The
            // price uses formatMoney with a "￥" prefix, so an amount of 12 shows "￥12.00".
            VipEntity order = getItem(position);
            ((TextView) holder.getView(EUExUtil.getResIdID("name"))).setText(order.getConfigname());
            ((TextView) holder.getView(EUExUtil.getResIdID("prize"))).setText("￥" + StringUtils.formatMoney(order.getAmount()));
            ((TextView) holder.getView(EUExUtil.getResIdID("details"))).setText("待支付 " + (order.getInputdate() == null ? "" : order.getInputdate()));
            return convertView;
        }
    }
}
