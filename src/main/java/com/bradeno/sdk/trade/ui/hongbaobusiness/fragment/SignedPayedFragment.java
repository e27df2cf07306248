/*
 * Lists the packages the user has bought. onCreateView builds the views and starts the first
 * query, and each pull to refresh repeats the same TradeBusinessManager.queryBuyedVips call,
 * replacing the whole list. An empty result shows an empty-view footer in place of rows.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.business.TradeBusinessManager;
import com.bradeno.sdk.trade.model.entity.HongBaoBuyedItem;
import com.bradeno.sdk.trade.model.entity.HongBaoBuyedListBean;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshLayout;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 已购买的套餐：剩余可查看条数与到期日
 */
public class SignedPayedFragment extends BaseFragment {

    private LJRefreshLayout refreshLayout;
    private LJRefreshListView listView;
    private LJEmptyView emptyView;
    private BuyedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(EUExUtil.getResLayoutID("trade_fragment_signed_list"), container, false);
        // initView must come before initData because the response handler writes to refreshLayout,
        // listView and adapter.
        initView(root);
        initData();
        return root;
    }

    @Override
    protected void initView(View root) {
        refreshLayout = (LJRefreshLayout) root.findViewById(EUExUtil.getResIdID("lj_swipe_refresh_layout"));
        listView = (LJRefreshListView) root.findViewById(EUExUtil.getResIdID("lj_refresh_view"));
        adapter = new BuyedAdapter(getActivity());
        listView.setAdapter(adapter);
        emptyView = new LJEmptyView(getActivity());
        emptyView.setMsg("没有已购买的套餐");
        emptyView.setImage(EUExUtil.getResDrawableID("common_tip"));
        refreshLayout.setOnRefreshListener(new LJRefreshLayout.OnViewRefreshListener() {
            @Override
            public void onRefresh(boolean isLoadMore) {
                // Load-more is treated like a refresh, since isLoadMore is ignored.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        TradeBusinessManager.getInstance().queryBuyedVips(new BusinessHandler(this) {
            @Override
            public void onSuccess(Object response) {
                refreshLayout.setRefreshing(false);
                // Removing the footer before replacing the data, then adding it back only for an
                // empty list, keeps at most one empty footer across reloads.
                listView.removeFooterView(emptyView);
                adapter.replaceAll(((HongBaoBuyedListBean) response).getData());
                if (adapter.isEmpty()) {
                    listView.addFooterView(emptyView);
                }
                // queryBuyedVips takes no offset, so loading more stays disabled.
                refreshLayout.setLoadingMoreEnabled(false);
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                // A failed reload leaves the previous rows in place and only toasts the error.
                refreshLayout.setRefreshing(false);
                showToast(errorStr);
            }
        });
    }

    static class BuyedAdapter extends LJBaseAdapter<HongBaoBuyedItem> {

        BuyedAdapter(Context context) {
            super(context, null);
        }

        @Override
        public int getItemResource() {
            return EUExUtil.getResLayoutID("trade_signed_goods_item");
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            // The details read "剩余3条，永久有效" when invaliddate is null, and otherwise "剩余3条，" plus
            // the date and "到期". Only null selects the permanent wording, not an empty string. The
            // price is "￥" followed by formatMoney's two-decimal text.
            HongBaoBuyedItem item = getItem(position);
            ((TextView) holder.getView(EUExUtil.getResIdID("name"))).setText(item.getConfigname());
            ((TextView) holder.getView(EUExUtil.getResIdID("prize"))).setText("￥" + StringUtils.formatMoney(item.getAmount()));
            ((TextView) holder.getView(EUExUtil.getResIdID("details"))).setText("剩余" + item.getRemaincount() + "条，"
                    + (item.getInvaliddate() == null ? "永久有效" : item.getInvaliddate() + "到期"));
            return convertView;
        }
    }
}
