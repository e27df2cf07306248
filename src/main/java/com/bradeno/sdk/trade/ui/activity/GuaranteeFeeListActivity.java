/*
 * Lets the user pick one guarantee package for a trade and pay for it. initData reads the trade
 * ids from the launching intent and loads the package list through
 * AttentionManager2.getGuaranteeList into the adapter. A row tap stores the chosen entity and
 * amount in fields, which the pay button later sends to updateGuaranteeFee. When the reply carries
 * a pay url, PayOnlineActivity is opened for a result, and a RESULT_OK from it shows a dialog that
 * leads either to the waybill detail or back to MainActivity. onCreate calls initView first
 * because initData and initListener both use the views it looks up.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.sdk.common.PayOnlineActivity;
import com.bradeno.sdk.trade.adapter.GuaranteeFeeAdapter;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.manager.AttentionManager2;
import com.bradeno.sdk.trade.model.entity.GuaranteeEntity;
import com.bradeno.sdk.trade.model.entity.GuaranteeListInfo;
import com.bradeno.sdk.trade.model.entity.PayParamsHolder;
import com.bradeno.view.LJAlertDialog;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.LJTitleBar;

import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class GuaranteeFeeListActivity extends BaseActivity {
    private static final String GUARANTEE_UPDATE_SUCCESS_MSG = "担保费更新成功";
    private static final String GUARANTEE_UPDATE_SUCCESS_MSG_ALT = "担保费更新成功";
    /**
     * Request code passed to startActivityForResult in openCashier; onActivityResult reacts only
     * to a result carrying this same code.
     */
    private static final int REQUEST_CODE_PAY = 100;
    private LJTitleBar titleBar;
    private LJRefreshListView listView;
    private GuaranteeFeeAdapter adapter;
    private TextView payAmountView;
    private Button payButton;
    private LJEmptyView emptyView;
    /**
     * Read from the launching intent in initData. tradeId and tradeNumber go with the fee update
     * and on to WayBillDetailActivity, while topartyId selects which package list is loaded.
     */
    private String tradeId;
    private String tradeNumber;
    private String topartyId;
    /**
     * Selection state written only by the list item click listener and read by the pay button;
     * while selectedAmount is empty, paying is refused with a toast.
     */
    private GuaranteeEntity selectedEntity;
    private String selectedAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("assure_list"));
        // Order matters: findView results from initView are dereferenced in initData (listView)
        // and initListener (payButton).
        initView();
        initTitle();
        initData();
        initListener();
    }

    @Override
    protected void initTitle() {
        titleBar = findView(EUExUtil.getResIdID("trade_pay_title"));
        titleBar.setTitle("选择套餐");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        listView = findView(EUExUtil.getResIdID("listview_assure"));
        payAmountView = findView(EUExUtil.getResIdID("txt_grantee_payamount"));
        payButton = findView(EUExUtil.getResIdID("btn_grantee_buy"));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        tradeId = intent.getStringExtra("tradeid");
        tradeNumber = intent.getStringExtra("tradenumber");
        topartyId = intent.getStringExtra("topartyid");
        // The adapter starts with no data; loadGuaranteeList fills it later through replaceAll.
        adapter = new GuaranteeFeeAdapter(this, null);
        listView.setAdapter(adapter);
        emptyView = new LJEmptyView(this);
        emptyView.setMsg("没有任何套餐");
        emptyView.setImage(EUExUtil.getResDrawableID("common_tip"));
        // The empty-state footer stays visible until a successful load removes it.
        listView.addFooterView(emptyView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    // Records the tapped package, shows its amount, and passes its guarantee id to
                    // the adapter, then redraws the list so the adapter can mark the row whose id
                    // matches.
                    selectedEntity = (GuaranteeEntity) adapter.getItem(position);
                    if (selectedEntity != null) {
                        selectedAmount = selectedEntity.getAmount();
                        payAmountView.setText("￥ " + selectedAmount);
                        adapter.setSelectedGuaranteeId(selectedEntity.getGuaranteeId());
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
        // Started last, once the adapter and click listener are in place, so the loaded rows are
        // ready to be selected.
        loadGuaranteeList();
    }


    @Override
    protected void initListener() {
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectedAmount)) {
                    showToast("您未选择任何套餐或金额不对,请重新选择");
                } else if (selectedEntity != null) {
                    showProgressDialog("确认中...");
                    // Sends the selected entity's amount, compensate amount and guarantee id; both
                    // callbacks dismiss the progress dialog shown just above.
                    AttentionManager2.getInstance().updateGuaranteeFee(tradeId, tradeNumber, selectedEntity.getAmount(), selectedEntity.getCompensateamount(), selectedEntity.getGuaranteeId(), new BusinessHandler(GuaranteeFeeListActivity.this) {
                        @Override
                        public void onSuccess(Object obj) {
                            dismissProgressDialog();
                            if (obj != null) {
                                PayParamsHolder ph = (PayParamsHolder) obj;
                                String msg = ph.getMsg();
                                // Payment continues only when the reply message equals the
                                // constant and the data holds a non-empty pay url; with an empty
                                // url nothing further happens after the dialog closes.
                                if (GUARANTEE_UPDATE_SUCCESS_MSG.equals(msg)) {
                                    String url = ph.getData().getPayurl();
                                    if (!TextUtils.isEmpty(url)) {
                                        openCashier(url);
                                    }
                                } else {
                                    if (GUARANTEE_UPDATE_SUCCESS_MSG_ALT.equals(msg)) {
                                        new LJAlertDialog(GuaranteeFeeListActivity.this).builder()
                                                .setPositiveButton("查看运单", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The tap acts only when AppUtil.clickFilter()
                                                        // returns false; otherwise it is ignored.
                                                        if (!AppUtil.clickFilter()) {
                                                            openWayBillDetail();
                                                        }
                                                    }
                                                })
                                                .setNegativeButton("继续看货", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (!AppUtil.clickFilter()) {
                                                            Intent intent_continue = new Intent(GuaranteeFeeListActivity.this, MainActivity.class);
                                                            intent_continue.putExtra("type", "tradeOrder");
                                                            // Starts MainActivity in the tradeOrder mode, then
                                                            // sets RESULT_OK before finish so the activity that
                                                            // opened this screen receives that result.
                                                            intent_continue.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            startActivity(intent_continue);
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        }
                                                    }
                                                })
                                                .setMsg(msg).setCancelableOutside(false).show();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onException(int errorNumber, String error) {
                            dismissProgressDialog();
                            // An empty error text closes the progress dialog without any toast.
                            if (!TextUtils.isEmpty(error)) {
                                showToast(error);
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * 打开收银台
     *
     * @param url
     */
    private void openCashier(String url) {
        // Opens the cashier page with the server-supplied pay url; its result comes back to
        // onActivityResult under REQUEST_CODE_PAY.
        Intent intent = new Intent(GuaranteeFeeListActivity.this, PayOnlineActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "收银台");
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    /**
     * 查看运单
     */
    private void openWayBillDetail() {
        Intent intent = new Intent(GuaranteeFeeListActivity.this, WayBillDetailActivity.class);
        intent.putExtra("tradeid", tradeId);
        intent.putExtra("tradenumber", tradeNumber);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing WayBillDetailActivity in the back stack and
        // removes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        setResult(RESULT_OK);
    }

    private void loadGuaranteeList() {
        showProgressDialog("加载中...");
        // A null or empty topartyId is sent as "" rather than null.
        AttentionManager2.getInstance().getGuaranteeList(TextUtils.isEmpty(topartyId) ? "" : topartyId, new BusinessHandler(GuaranteeFeeListActivity.this) {
            @Override
            public void onSuccess(Object obj) {
                if (emptyView != null) {
                    // The empty footer is removed on any successful response, before the adapter
                    // is filled.
                    listView.removeFooterView(emptyView);
                }
                dismissProgressDialog();
                GuaranteeListInfo info = (GuaranteeListInfo) obj;
                List<GuaranteeEntity> guaranteeList = info.getData();
                adapter.replaceAll(guaranteeList);

                // The pay button is enabled and restyled only when at least one package came back;
                // nothing in this class disables it again.
                if (guaranteeList.size() > 0) {
                    payButton.setEnabled(true);
                    payButton.setBackgroundResource(EUExUtil.getResDrawableID("trade_btn_pay_select"));
                }
            }

            @Override
            public void onException(int errorNumber, String error) {
                dismissProgressDialog();
                if (error != null) {
                    // The error text "802" is replaced by a fixed message, while any other
                    // non-null error is shown as it is.
                    if ("802".equals(error)) {
                        showToast("该城市未开通担保服务！");
                    } else {
                        showToast(error);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from the cashier; a cancelled or failed payment
        // leaves this screen as it was.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            new LJAlertDialog(GuaranteeFeeListActivity.this).builder()
                    .setPositiveButton("查看运单", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!AppUtil.clickFilter()) {
                                openWayBillDetail();
                            }
                        }
                    })
                    .setNegativeButton("继续看货", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!AppUtil.clickFilter()) {
                                Intent intent_continue = new Intent(GuaranteeFeeListActivity.this, MainActivity.class);
                                intent_continue.putExtra("type", "tradeOrder");
                                intent_continue.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent_continue);
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    })
                    .setMsg("套餐购买成功").setCancelableOutside(false).show();
        }
    }
}
