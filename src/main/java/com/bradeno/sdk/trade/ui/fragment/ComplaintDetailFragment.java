/*
 * Loads the complaint for the trade number given in the fragment arguments, fills the view with
 * complainant, respondent, content, time and status, and lets the user withdraw it. onCreateView
 * stores root before calling initData, because show looks up its views under root. The complaint
 * field is set by the load callback and read by the cancel button, which does nothing until the
 * field is non-null.
 */
package com.bradeno.sdk.trade.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.manager.WaybillApi;
import com.bradeno.sdk.trade.model.entity.ComplaintDetailEntity;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 运单的投诉详情：投诉内容、处理进度；可撤销时能撤销
 */
public class ComplaintDetailFragment extends BaseFragment {

    private View root;
    private ComplaintDetailEntity complaint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(EUExUtil.getResLayoutID("waybill_complaint_detail"), container, false);
        root.findViewById(EUExUtil.getResIdID("btn_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.clickFilter() && complaint != null) {
                    cancel();
                }
            }
        });
        initData();
        return root;
    }

    @Override
    protected void initData() {
        // Missing arguments send a null trade number.
        String tradeNumber = getArguments() == null ? null : getArguments().getString("tradenumber");
        WaybillApi.getInstance().queryComplaint(tradeNumber, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object response) {
                complaint = (ComplaintDetailEntity) response;
                // A null response leaves the screen as it was inflated.
                if (complaint != null) {
                    show(complaint);
                }
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                showToast(errorStr);
            }
        });
    }

    private void text(String id, String value) {
        ((TextView) root.findViewById(EUExUtil.getResIdID(id))).setText(value == null ? "" : value);
    }

    private void show(ComplaintDetailEntity c) {
        text("tv_owner_name", "投诉人：" + (c.getComplainantrealname() == null ? "" : c.getComplainantrealname())
                + "    被投诉人：" + (c.getRespondentrealname() == null ? "" : c.getRespondentrealname()));
        text("tv_message", c.getComplaintcontent());
        // A create date of zero or less shows no time instead of being formatted.
        text("txt_time", c.getCreatedate() > 0 ? DateAction.dateFormate(c.getCreatedate(), "yyyy-MM-dd HH:mm") : "");
        // The judged result is shown when present; otherwise the raw status text is shown.
        text("tv_status", TextUtils.isEmpty(c.getJudgeresult()) ? c.getStatus() : c.getJudgeresult());
        // Withdrawal is offered only when the flag is exactly the string "true".
        root.findViewById(EUExUtil.getResIdID("btn_cancel")).setVisibility("true".equals(c.getIscancancel()) ? View.VISIBLE : View.GONE);
    }

    private void cancel() {
        WaybillApi.getInstance().cancelComplaint(complaint.getOrderdatacomplaintnumber(), new BusinessHandler(this) {
            @Override
            public void onSuccess(Object response) {
                // A non-empty server message replaces the default toast text; then the host
                // activity finishes with RESULT_OK for its caller.
                showToast(TextUtils.isEmpty((String) response) ? "投诉已撤销" : (String) response);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                showToast(errorStr);
            }
        });
    }
}
