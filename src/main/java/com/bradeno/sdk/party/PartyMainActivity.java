/*
 * Shows the party's profile menu: the party name from the auth cache, a QR code row that opens a
 * dialog, and a certificate row that opens CertInfoMainActivity. onCreate inflates the layout,
 * binds the rows, fills in the data and then attaches the listeners. The permissions row is
 * hidden, and its click listener does nothing.
 */
package com.bradeno.sdk.party;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.bradeno.baselib.utils.ScreenUtil;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.bradeno.sdk.party.view.QrCodeDialog;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.view.LJTableView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class PartyMainActivity extends BaseActivity {

    private LJTableView partyNameView;
    private LJTableView qrCodeView;
    private LJTableView certView;
    private LJTableView permissionsView;// 授权管理
    private QrCodeDialog qrCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("party_activity_party_main"));
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initView() {
        partyNameView = (LJTableView) findViewById(EUExUtil.getResIdID("table_partymain_partyname"));
        qrCodeView = (LJTableView) findViewById(EUExUtil.getResIdID("table_partymain_qrcode"));
        certView = (LJTableView) findViewById(EUExUtil.getResIdID("table_partymain_cert"));
        permissionsView = (LJTableView) findViewById(EUExUtil.getResIdID("table_partymain_permissions"));
        // The permissions row is hidden here, and its listener below is empty.
        permissionsView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Shows the party name held in the auth cache as the row's right-hand text.
        partyNameView.setRightText(AuthInfoCache.getPartyName());
        Drawable drawable = getResources().getDrawable(EUExUtil.getResDrawableID("party_qrcode_icon"));
        // The bounds are a 16dp square converted to pixels; setCompoundDrawables draws using the
        // drawable's own bounds, so they must be set first.
        drawable.setBounds(0, 0, ScreenUtil.dp2px(this, 16.0F), ScreenUtil.dp2px(this, 16.0F));
        qrCodeView.getRightTextView().setVisibility(View.VISIBLE);
        // The icon goes in the left compound slot of the right-hand text view.
        qrCodeView.getRightTextView().setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void initListener() {
        qrCodeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused after that.
                if (qrCodeDialog == null) {
                    qrCodeDialog = new QrCodeDialog(PartyMainActivity.this);
                }
                // 显示一个二维码的对话框
                qrCodeDialog.show();
            }
        });

        // 授权管理，点击无操作
        permissionsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // 跳转到证件信息管理界面
        certView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PartyMainActivity.this, CertInfoMainActivity.class);
                startActivity(intent);
            }
        });
    }

}
