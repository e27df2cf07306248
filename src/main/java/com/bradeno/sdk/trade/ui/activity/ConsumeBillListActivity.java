/*
 * Lets the user pick a consumption voucher for an order and returns it to the calling screen.
 * initData reads the order amount and the earlier choice from the intent, then queries vouchers
 * through AttentionManager2. The result fills the adapter and marks the earlier choice, or shows
 * an empty footer when there are none. Tapping a row or the button ends the page with result code
 * 100 and a VoucherEntity under voucherentity; the button sends one whose voucher id is empty.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.adapter.VoucherAdapter;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.manager.AttentionManager2;
import com.bradeno.sdk.trade.model.entity.VoucherEntity;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.LJTitleBar;

import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 选择消费券
 */
public class ConsumeBillListActivity extends BaseActivity {

    private LJTitleBar titleBar;
    private LJRefreshListView voucherListView;
    private Button consumeButton;
    private List<VoucherEntity> vouchers;
    private VoucherAdapter voucherAdapter;
    private LJEmptyView emptyView;
    /**
     * Order amount as text from the intent; converted to double for the query.
     */
    private String orderMoney;
    /**
     * Passed to adapter.select just as a voucher id is, to mark the earlier choice after loading.
     */
    private String position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("trade_consumelist"));
        initView();
        initTitle();
        initData();
        // initListener needs titleBar from initTitle and the views from initView, so it runs last.
        initListener();
    }

    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findView(EUExUtil.getResIdID("consume_title"));
        titleBar.setTitle("陆鲸消费券");
    }


    @Override
    protected void initView() {
        voucherListView = (LJRefreshListView) findView(EUExUtil.getResIdID("txt_consumelist"));
        consumeButton = (Button) findView(EUExUtil.getResIdID("useless_consume"));
    }

    @Override
    protected void initData() {
        // vouchers is still null here; the adapter gets its data from replaceAll when the query
        // returns.
        voucherAdapter = new VoucherAdapter(this, vouchers);
        voucherListView.setAdapter(voucherAdapter);

        emptyView = new LJEmptyView(this);
        emptyView.setMsg("没有合适的消费券");
        emptyView.setImage(EUExUtil.getResDrawableID("trade_common_empty"));

        Intent intent = getIntent();
        orderMoney = intent.getStringExtra("orderMoney");
        position = intent.getStringExtra("position");
        showProgressDialog("加载中...");
        loadVouchers(AppUtil.strToDouble(orderMoney));
    }

    @Override
    protected void initListener() {
        titleBar.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        consumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button returns a blank voucher whose id is an empty string rather than null.
                VoucherEntity bean = new VoucherEntity();
                bean.setVoucherId("");
                returnSelectedVoucher(bean);
            }
        });
        voucherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VoucherEntity bean = (VoucherEntity) voucherAdapter.getItem(position);
                if (bean != null) {
                    voucherAdapter.select(bean.getVoucherId());
                    voucherAdapter.notifyDataSetChanged();
                    returnSelectedVoucher(bean);
                }
            }
        });
    }

    // 查询消费券
    private void loadVouchers(double money) {
        // Amounts of zero or less are sent as "0"; for example 35.5 goes as "35.5", and an amount
        // that strToDouble turns into 0 goes as "0".
        AttentionManager2.getInstance().query("Vouchers", money <= 0 ? "0" : String.valueOf(money), "", "", "", new BusinessHandler(this) {
            @Override
            public void onSuccess(final Object result) {
                dismissProgressDialog();
                // The footer is removed first so repeated loads do not stack it.
                if(emptyView != null) {
                    voucherListView.removeFooterView(emptyView);
                }
                vouchers = (List<VoucherEntity>) result;
                // Both branches replace the adapter data; the empty one adds the footer, the other
                // marks the earlier choice.
                if (vouchers.isEmpty()) {
                    voucherAdapter.replaceAll(vouchers);
                    voucherListView.addFooterView(emptyView);
                } else {
                    voucherAdapter.replaceAll(vouchers);
                    voucherAdapter.select(position);
                }
            }

            @Override
            public void onException(final int code, final String message) {
                dismissProgressDialog();
                if (message != null) {
                    showToast(message);
                }
            }
        });
    }

    private void returnSelectedVoucher(VoucherEntity bean) {
        Intent intent = new Intent();
        intent.putExtra("voucherentity", bean);
        // The caller gets result code 100 with the voucher under voucherentity, then the page
        // closes.
        setResult(100, intent);
        finish();
    }
}
