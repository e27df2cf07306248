/*
 * Lets the user file a complaint about a trade: it shows the target named in the arguments, and
 * submit sends the trimmed text with an integer score through WaybillApi. On success the host
 * activity finishes with RESULT_OK; on failure only a toast appears.
 */
package com.bradeno.sdk.trade.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.manager.WaybillApi;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 投诉运单：填写投诉内容与评分后提交
 */
public class ComplaintInitialFragment extends BaseFragment {

    private EditText contentEdit;
    private RatingBar scoreBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(EUExUtil.getResLayoutID("waybill_complaint_initial"), container, false);
        initView(root);
        return root;
    }

    @Override
    protected void initView(View root) {
        Bundle args = getArguments();
        String partyInfo = args == null ? null : args.getString("partyinfo");
        ((TextView) root.findViewById(EUExUtil.getResIdID("tv_owner_name"))).setText("投诉对象：" + (partyInfo == null ? "" : partyInfo));
        contentEdit = (EditText) root.findViewById(EUExUtil.getResIdID("et_input"));
        scoreBar = (RatingBar) root.findViewById(EUExUtil.getResIdID("ratingbar_score"));
        root.findViewById(EUExUtil.getResIdID("btn_submit")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that clickFilter rejects are ignored.
                if (!AppUtil.clickFilter()) {
                    submit();
                }
            }
        });
    }

    private void submit() {
        String content = contentEdit.getText().toString().trim();
        // Text made only of whitespace trims to empty and is rejected before any request is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("请填写投诉内容");
            return;
        }
        // Without arguments an empty Bundle is used, so the trade number, party id and role are
        // all sent as null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // The rating is truncated, not rounded: 3.5 stars sends "3" and no stars sends "0".
        WaybillApi.getInstance().submitComplaint(args.getString("tradenumber"), args.getString("partyid"),
                args.getString("complaintRole"), content, String.valueOf((int) scoreBar.getRating()),
                new BusinessHandler(this) {
                    @Override
                    public void onSuccess(Object response) {
                        // The server's message, if any, replaces the default toast text.
                        showToast(TextUtils.isEmpty((String) response) ? "投诉已提交" : (String) response);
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
