/*
 * An Android screen that edits the remark on one relationship: the id and the current remark
 * arrive as intent extras, the editor is prefilled, and the submit button checks the text before
 * sending it through PartyRequest.updateRemark. A progress dialog covers the request; success
 * returns RESULT_OK and closes the screen, while failure shows the returned message and keeps it
 * open. onCreate must call initView before initData and initListener, because both use the views
 * it looks up.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.bradeno.baselib.utils.NetworkUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.manager.PartyRequest;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.sdk.view.ClearEditorText;
import com.bradeno.view.LJProgressDialog;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 设置备注
 */
public class SettingRemarkActivity extends BaseActivity implements View.OnClickListener {
    private LJTitleBar titleBar;
    private ClearEditorText remarkEditor;
    private Button submitButton;
    /**
     * remark holds the starting value from the intent; onClick reads the editor into a local of
     * the same name instead.
     */
    private String relationshipId, remark;
    /**
     * Cancelling only hides the dialog; the pending updateRemark call is not told, so its
     * callbacks can still run afterwards.
     */
    private LJProgressDialog.OnProgressDialogListener progressListener = new LJProgressDialog.OnProgressDialogListener() {
        @Override
        public void onCancelled() {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_setting_remark"));
        initTitle();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("remark_title"));
        titleBar.setTitle("备注");
    }

    @Override
    public void initView() {
        remarkEditor = (ClearEditorText) findView(EUExUtil.getResIdID("et_remark"));
        submitButton = (Button) findView(EUExUtil.getResIdID("btn_submit_remark"));
    }

    @Override
    protected void initData() {
        // Both extras are read by these exact keys and are null if the caller left them out.
        relationshipId = getIntent().getStringExtra("relationshipid");
        remark = getIntent().getStringExtra("remark");
        remarkEditor.setText(remark);
    }

    @Override
    protected void initListener() {
        submitButton.setOnClickListener(this);
        remarkEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the text is non-empty; the prefill at initData
                // happens before this watcher is added, so it does not pass through here.
                if (null != remarkEditor) {
                    remarkEditor.setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (EUExUtil.getResIdID("btn_submit_remark") == id) {
            String remark = remarkEditor.getText().toString();
            // The character check runs first, so an empty remark reaches the empty-text branch
            // only if TradeUtils accepts the empty string.
            if (!TradeUtils.isChineseOrAlphanumeric(remark)) {
                showToast("请输入中文数字英文或字母");
            } else if (TextUtils.isEmpty(remark)) {
                showToast("请输入备注");
            } else {
                saveRemark(remark);
            }
        }
    }

    // 保存备注
    private void saveRemark(String remark) {
        // Offline, only a toast is shown: no dialog and no request.
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            showToast(getString(EUExUtil.getResStringID("network_error")));
        } else {
            showProgressDialog("加载数据中", progressListener);
            PartyRequest.getInstance().updateRemark(relationshipId, remark, new BusinessHandler(this) {
                @Override
                public void onSuccess(Object msgObj) {
                    dismissProgressDialog();
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    showToast("保存成功");
                    finish();
                }

                @Override
                public void onException(int code, String message) {
                    // The dialog is dismissed on both paths so it never stays up after a reply.
                    dismissProgressDialog();
                    showToast(message);
                }
            });
        }
    }
}
