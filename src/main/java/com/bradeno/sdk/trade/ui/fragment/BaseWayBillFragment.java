/*
 * Shows a paged list of waybills for the status a subclass returns from state(), with
 * pull-to-refresh, load-more, an empty-list footer and tap-through to the detail page.
 * onViewCreated runs initView, initListener and initData in that order, so the views exist before
 * listeners attach and before the first load. The offset field counts the waybills loaded so far
 * and is passed to each query. A refresh resets offset to 0 and replaces the adapter contents,
 * while load-more appends. statusText turns a trade status and status number into the label each
 * row shows.
 */
package com.bradeno.sdk.trade.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.manager.WaybillApi;
import com.bradeno.sdk.trade.model.entity.WayBillInfo;
import com.bradeno.sdk.trade.model.entity.WayBillInfoList;
import com.bradeno.sdk.trade.ui.activity.WayBillDetailActivity;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.view.WaybillView;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshLayout;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 我的运单里一种状态的运单列表，分页加载，点开看运单详情
 */
public abstract class BaseWayBillFragment extends BaseFragment {

    private LJRefreshLayout refreshLayout;
    private LJRefreshListView listView;
    private WayBillAdapter adapter;
    private LJEmptyView emptyView;
    private int offset = 0;

    /**
     * 列表的运单状态（WaybillApi.STATE_*）
     */
    protected abstract String state();

    /**
     * 运单状态的文字：待成交为待支付；成交后按状态号 50、80、100 依次为待卸货、待货主付运费、交易完成，
     * 之前为待装货；取消、过期为交易已关闭
     */
    public static String statusText(String tradeStatus, String statusNo) {
        // Any trade status other than 待成交 and 成交 falls through to the closed label at the end.
        if ("待成交".equals(tradeStatus)) {
            return "待支付";
        } else if ("成交".equals(tradeStatus)) {
            int no = AppUtil.strToInt(statusNo);
            // Thresholds are tested from the highest down, so each number lands in the first band
            // it meets: statusNo "85" fails >= 100, passes >= 80 and gives 待货主付运费, while "30"
            // passes none and gives 待装货.
            if (no >= 100) {
                return "交易完成";
            } else if (no >= 80) {
                return "待货主付运费";
            } else if (no >= 50) {
                return "待卸货";
            }
            return "待装货";
        }
        return "交易已关闭";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(EUExUtil.getResLayoutID("trade_fragment_waybill_list"), container, false);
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
        listView = (LJRefreshListView) root.findViewById(EUExUtil.getResIdID("lj_refresh_view"));
        adapter = new WayBillAdapter(getActivity());
        listView.setAdapter(adapter);
        emptyView = new LJEmptyView(getActivity());
        emptyView.setImage(EUExUtil.getResDrawableID("trade_common_empty"));
        emptyView.setMsg("暂无运单");
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new LJRefreshLayout.OnViewRefreshListener() {
            @Override
            public void onRefresh(boolean isLoadMore) {
                if (!isLoadMore) {
                    // A pull refresh restarts from the first record; load-more keeps offset where
                    // the last success left it.
                    offset = 0;
                }
                load(isLoadMore);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count header rows, so those are subtracted. Taps rejected by
                // clickFilter, taps on headers and taps past the data rows (such as the empty
                // footer) are ignored.
                int realPos = position - listView.getHeaderViewsCount();
                if (AppUtil.clickFilter() || realPos < 0 || realPos >= adapter.getCount()) {
                    return;
                }
                WayBillInfo bill = adapter.getItem(realPos);
                Intent intent = new Intent(getActivity(), WayBillDetailActivity.class);
                intent.putExtra("tradeid", bill.getTradeid());
                intent.putExtra("tradenumber", bill.getTradenumber());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        load(false);
    }

    private void load(final boolean loadMore) {
        // The offset read here is the one sent, and it moves forward only inside onSuccess, so a
        // failed request leaves it unchanged and a retry asks for the same page.
        WaybillApi.getInstance().queryWaybillList(state(), offset, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object response) {
                refreshLayout.setRefreshing(false);
                // Removing the empty footer first keeps it from being added twice when the list
                // stays empty.
                listView.removeFooterView(emptyView);
                List<WayBillInfo> list = ((WayBillInfoList) response).getData();
                if (loadMore) {
                    adapter.addAll(list);
                } else {
                    adapter.replaceAll(list);
                }
                // A null list counts as zero rows, so offset stays where it was.
                int size = list == null ? 0 : list.size();
                offset += size;
                // A page holds 10 rows: a full page keeps load-more on, while a shorter one, for
                // example 4 rows, turns it off and shows the no-more text.
                refreshLayout.setLoadingMoreEnabled(size == 10, size == 10 ? "" : "已无更多运单");
                // This is checked after the update, so the footer appears only when the adapter
                // ends up with no rows.
                if (adapter.isEmpty()) {
                    listView.addFooterView(emptyView);
                }
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                refreshLayout.setRefreshing(false);
                showToast(errorStr);
            }
        });
    }

    static class WayBillAdapter extends LJBaseAdapter<WayBillInfo> {

        WayBillAdapter(Context context) {
            super(context, null);
        }

        @Override
        public int getItemResource() {
            return EUExUtil.getResLayoutID("trade_waybill_item");
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            WayBillInfo bill = getItem(position);
            // The cast requires the root of the item layout to be a WaybillView.
            WaybillView view = (WaybillView) convertView;
            // The real name is preferred; the party name is used when the real name is empty.
            view.setWaybillDrivername(StringUtils.isNotEmpty(bill.getFromrealname()) ? bill.getFromrealname() : bill.getFrompartyname());
            view.setBillStatus(statusText(bill.getTradestatus(), bill.getStatusno()));
            view.setFromAddress(StringUtils.formatAddress(bill.getFromcity(), bill.getFromregion(), 0));
            view.setToAddress(StringUtils.formatAddress(bill.getTocity(), bill.getToregion(), 0));
            view.setDescription(bill.getGoodsinfo());
            view.setWaybillPayAmount("信息费 ￥" + StringUtils.formatMoney(bill.getPayamount()));
            String time = bill.getInputdate() == null ? "" : bill.getInputdate().getTime();
            // The input date's time string is parsed as a long and shown as MM-dd HH:mm; a missing
            // date or an empty string gives a blank time.
            view.setWaybillTime(StringUtils.isNotEmpty(time) ? DateAction.dateFormate(AppUtil.strToLong(time), "MM-dd HH:mm") : "");
            // Rows hide the month header, the freight and line parts, and the comment control.
            view.setMonthViewVisibility(false);
            view.setFreightAndLineVisibility(false, false);
            view.setWayBillCommentIsVisible(false);
            view.setDriverIcon(bill.getHeadimgurl());
            return convertView;
        }
    }
}
