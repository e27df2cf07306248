/*
 * Shows an about screen with three tappable rows, each of which opens an H5 page under
 * ApiConfig.baseUrl by handing the full URL to DispatchActivity. onCreate sets the layout and then
 * runs view lookup, title setup, data and listeners in that order. The order matters because the
 * listeners are attached to views that must be found first.
 */
package com.bradeno.sdk.party;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradeno.baselib.ui.BaseActivity;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.sdk.config.ApiConfig;
import com.bradeno.sdk.common.DispatchActivity;
import com.bradeno.view.LJTableView;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener{
  private LJTitleBar titleBar;
  private LJTableView authDescView, safePayDescView, serverDescView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Layout and view ids are looked up by name through EUExUtil, so these names must match the
    // packaged resources.
    setContentView(EUExUtil.getResLayoutID("activity_about"));
    initView();
    initTitle();
    initData();
    initListener();
  }

  @Override
  protected void initView() {
    titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("mAboutTitleBar"));
    authDescView = (LJTableView) findViewById(EUExUtil.getResIdID("mAuthDescView"));
    safePayDescView = (LJTableView) findViewById(EUExUtil.getResIdID("mSafePayDescView"));
    serverDescView = (LJTableView) findViewById(EUExUtil.getResIdID("mLJServerDescView"));
  }

  @Override
  protected void initTitle() {
    titleBar.setTitle("关于示例");
    titleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListener() {
    authDescView.setOnClickListener(this);
    safePayDescView.setOnClickListener(this);
    serverDescView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // A tap that AppUtil.clickFilter reports as true is dropped, so no page opens.
    if(AppUtil.clickFilter())
      return;

    // The ids come from runtime lookups rather than compile-time constants, so they are compared
    // with if-else because a switch cannot use them.
    int i = v.getId();
    if(i == EUExUtil.getResIdID("mAuthDescView")) {
      openUrl(ApiConfig.baseUrl + "h5/view/my_authenticationLogo.html?vCode=20170316&title=会员认证说明");
    } else if(i == EUExUtil.getResIdID("mSafePayDescView")) {
      openUrl(ApiConfig.baseUrl + "h5/view/driver_aboutRelaxPay.html?vCode=20170316&title=放心付");
    } else if(i == EUExUtil.getResIdID("mLJServerDescView")) {
      openUrl(ApiConfig.baseUrl + "h5/view/p_userprotocol.html?type=1&vCode=20170316&title=示例服务协议");
    }
  }

  /**
   * A null URL starts nothing; otherwise the URL is passed to DispatchActivity in the "url" extra.
   */
  public void openUrl(String url) {
    if(url != null) {
      Intent it = new Intent(this, DispatchActivity.class);
      it.putExtra("url", url);
      startActivity(it);
    }
  }
}
