/*
 * Lets the user pick one reason from a fixed list to report a cargo listing, then submits the
 * report. The ReportGoodInfo passed in the intent under "report" is the shared state. Tapping a
 * row writes that row's text into its reason and moves the adapter's check mark, and the title
 * bar's 提交 action sends the same object through PartyRequest.reportGood. The tip row calls
 * customer service instead.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.manager.PartyRequest;
import com.bradeno.sdk.trade.model.entity.BooleanMsg;
import com.bradeno.sdk.trade.model.entity.ReportGoodInfo;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.LJTitleBar;
import com.bradeno.view.adapter.LJBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/***
 * 反馈类
 *
 */
public class FeedBackActivity extends BaseActivity {
    private LJTitleBar titleBar;
    private LJRefreshListView accusationList;
    private TextView customerCall;
    private LinearLayout customerTip;
    /**
     * Report object from the intent; null when the extra is missing, in which case rows still
     * highlight but submit does nothing.
     */
    private ReportGoodInfo report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_feed_back"));

        initTitle();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        titleBar = (LJTitleBar) findView(EUExUtil.getResIdID("view_title"));
        titleBar.setTitle("反馈");
        titleBar.setRightText("提交");
        titleBar.setRightTextVisibility(true);
        // Submission needs a report and a chosen reason; with no report the tap is ignored, and
        // with no reason a toast asks the user to choose first.
        titleBar.setRightTextClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (null != report) {
                    if (!TextUtils.isEmpty(report.getReason())) {
                        submitReport(report);
                    } else {
                        showToast("请先选择再提交");
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        accusationList = (LJRefreshListView) findView(EUExUtil.getResIdID("accusation_list"));
        customerCall = (TextView) findView(EUExUtil.getResIdID("tv_customer_call"));
        customerTip = (LinearLayout) findView(EUExUtil.getResIdID("ll_customer_tip"));

        // Hotline label followed by the service number from string resources, shown in the
        // highlight color.
        customerCall.setText(StringUtils.getColorText("客服热线: ",
                getString(EUExUtil.getResStringID("customer_service_number_2")),
                getResources().getColor(EUExUtil.getResColorID("color_0093ff"))));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (null != intent) {
            // getSerializableExtra returns null when the key is absent.
            report = (ReportGoodInfo) intent.getSerializableExtra("report");
        }

        // Reasons are sent as their displayed text, so the report carries the exact phrase of the
        // tapped row.
        String[] accusations = new String[]{"货已发走，未下架", "货源和发布说明不一致",
                "虚假货源", "联系不上货代", "价格没谈妥"};
        // This local list shadows the ListView field of the same name, which is why the field is
        // reached through this below.
        List<String> accusationList = new ArrayList<String>();
        for (int i = 0; i < accusations.length; i++) {
            accusationList.add(accusations[i]);
        }
        final AccusationAdapter adapter = new AccusationAdapter(FeedBackActivity.this, accusationList);
        this.accusationList.setAdapter(adapter);
        this.accusationList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight still moves when report is null, but no reason is recorded.
                if (null != report) {
                    report.setReason(adapter.getItem(position));
                }
                // notifyDataSetChanged redraws the rows so the old check mark clears and the new
                // one appears.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        customerTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from AppUtil.clickFilter skips the call.
                if (!AppUtil.clickFilter()) {
                    TradeUtils.callCustomerService(FeedBackActivity.this);
                }
            }
        });
    }

    private class AccusationAdapter extends LJBaseAdapter<String> {
        /**
         * -1 means no row is selected; only the row whose position equals this index shows the
         * check image.
         */
        private int selectedIndex = -1;

        public AccusationAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return EUExUtil.getResLayoutID("trade_accusation_item");
        }

        @Override
        public View getItemView(int position, View convertView,
                                LJBaseAdapter<String>.ViewHolder holder) {
            TextView accuTitle = (TextView) holder
                    .getView(EUExUtil.getResIdID("accusation_title"));
            ImageView accuIndication = (ImageView) holder
                    .getView(EUExUtil.getResIdID("accusation_indication"));

            accuTitle.setText(getItem(position));
            if (selectedIndex != -1 && selectedIndex == position) {
                accuIndication.setImageResource(EUExUtil.getResDrawableID("trade_selected"));
            } else {
                // Resource id 0 clears the image, so a recycled row does not keep an earlier check
                // mark.
                accuIndication.setImageResource(0);
            }
            return convertView;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }

    /**
     * Shows a progress dialog that both callbacks dismiss before anything else.
     */
    private void submitReport(ReportGoodInfo report) {
        showProgressDialog("提交中...", null);
        PartyRequest.getInstance().reportGood(report, new BusinessHandler(this) {

            @Override
            public void onSuccess(Object value) {
                dismissProgressDialog();
                BooleanMsg bool = (BooleanMsg) value;
                // Success needs the response's boolean data to be true; then the caller gets
                // RESULT_OK and the screen closes after showing the server message. A false result
                // keeps the screen open and shows the message only when present.
                if (bool.isData()) {
                    setResult(Activity.RESULT_OK);
                    showToast(bool.getMsg());
                    finish();
                } else {
                    if (!TextUtils.isEmpty(bool.getMsg())) {
                        showToast(bool.getMsg());
                    }
                }
            }

            @Override
            public void onException(int errorCode, String errorMessage) {
                dismissProgressDialog();
                if (!TextUtils.isEmpty(errorMessage)) {
                    showToast(errorMessage);
                }
            }

        });
    }
}
