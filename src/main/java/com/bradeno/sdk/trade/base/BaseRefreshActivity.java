/*
 * On destroy, stops the refresh indicator of refreshLayout, which subclasses assign, if it is set
 * and still refreshing.
 */
package com.bradeno.sdk.trade.base;

import com.bradeno.view.LJRefreshLayout;

public class BaseRefreshActivity extends BaseActivity {
	
	protected LJRefreshLayout refreshLayout;
	
	 @Override
	protected void onDestroy() {
		super.onDestroy();
        if(refreshLayout != null && refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }
}
