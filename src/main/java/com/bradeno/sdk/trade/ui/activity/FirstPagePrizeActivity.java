/*
 * Shows a pull-to-refresh list of promotional activities and opens the one the user taps. onCreate
 * wires up the title bar, list, footer and refresh listener, then posts a refresh. Each refresh
 * calls loadData, whose callback stops the spinner and either replaces or appends the adapter's
 * rows. A tap reports the banner click, works out the item's address and hands it to openLink,
 * which picks the target screen from the address prefix and the title. The click handler and the
 * adapter rebuild the same fallback address for type "2" items that have no web address.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.ScreenUtil;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.common.BannerInfoActivity;
import com.bradeno.sdk.trade.base.BaseRefreshActivity;
import com.bradeno.sdk.trade.business.TradeBusinessManager;
import com.bradeno.sdk.trade.model.entity.FirstPagePrizeActivityInfo;
import com.bradeno.sdk.trade.model.entity.FirstPagePrizeInfo;
import com.bradeno.view.LJRefreshLayout;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.LJTitleBar;
import com.bradeno.view.adapter.LJBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 活动列表
 */
public class FirstPagePrizeActivity extends BaseRefreshActivity implements AdapterView.OnItemClickListener {
    private LJTitleBar titleBar;
    private LJRefreshListView listView;
    private FirstPagePrizeAdapter adapter;
    private LinearLayout footerView = null;

    /**
     * Counts failed loads. A successful load does not reset it, so across all failures the toast
     * shows on every third one.
     */
    private int failCount = 0; // 请求失败次数
	/**
	 * Given to the adapter as its initial data in initData. Later rows arrive through the
	 * adapter's replaceAll and addAll.
	 */
	private List<FirstPagePrizeInfo> prizeInfos = new ArrayList<FirstPagePrizeInfo>();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layouts and view ids are looked up by name through EUExUtil at runtime, so a renamed
		// resource shows up only when this code runs.
		setContentView(EUExUtil.getResLayoutID("prize_page_dialog"));
		// The order matters: initData uses listView and footerView from initView, and initListener
		// needs refreshLayout.
		initTitle();
		initView();
		initData();
		initListener();
        // Posted so the spinner is switched on after the view has been attached and laid out, not
        // during onCreate.
        refreshLayout.post(new Runnable(){
            @Override
            public void run(){
                refreshLayout.setRefreshing(true);
            }
        });
	}

  @Override
	protected void initTitle() {
		titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("first_page_title"));
		titleBar.setTitle("精彩活动");
 	}

	@Override
	protected void initView() {
		listView = (LJRefreshListView) findView(EUExUtil.getResIdID("activity_list"));
		// refreshLayout is not declared here; it is a field inherited from BaseRefreshActivity.
		refreshLayout = (LJRefreshLayout) findView(EUExUtil.getResIdID("firstpage_refresh_layout"));
	    footerView = (LinearLayout) LayoutInflater.from(FirstPagePrizeActivity.this).inflate(EUExUtil.getResLayoutID("more_activity_item"), null);
 	}

	@Override
	protected void initData() {
        adapter = new FirstPagePrizeAdapter(FirstPagePrizeActivity.this, prizeInfos);
        listView.setAdapter(adapter);
        // The false flag makes the footer not selectable, so taps on it do not reach onItemClick.
        listView.addFooterView(footerView, null, false);   //添加底部
 	}

	 /**
     * 加载数据
     */
    private void loadData(final Boolean isLoadMore) {
        // Refresh and load-more send the same request for the whole list. isLoadMore only decides
        // in onSuccess whether the result replaces the rows or is added to them.
        TradeBusinessManager.getInstance().getPrizeActivityList(new BusinessHandler(this) {

            @Override
            public void onSuccess(Object obj) {
                // The spinner is stopped first so it also stops when the response or its data is
                // null and the method returns early.
                refreshLayout.setRefreshing(false);
                final FirstPagePrizeActivityInfo activityInfo = (FirstPagePrizeActivityInfo) obj;
                if (activityInfo == null) {
                    return;
                }
                final List<FirstPagePrizeInfo> activitys = activityInfo.getData();
                if (activitys == null) {
                    return;
                }
                if (!isLoadMore) {
                    adapter.replaceAll(activitys);
                } else {
                    adapter.addAll(activitys);
                }
            }

            @Override
            public void onException(int errorcode, String msg) {
                refreshLayout.setRefreshing(false);
                failCount++;
                // Failures one and two are silent. The third shows the toast and sets the count
                // back to 0.
                if (failCount >= 3) {
                    failCount = 0;
                    showToast("查找活动失败");
                }
            }
        });
    }
	@Override
	protected void initListener() {
		 listView.setOnItemClickListener(this);
		 //下拉刷新.上拉加载 
        refreshLayout.setOnRefreshListener(new LJRefreshLayout.OnViewRefreshListener() {
             @Override
            public void onRefresh(boolean isPullDown) {
                // 刷新数据的方法
            	loadData(isPullDown);
                 
            }
        });

	}
	 /**
     * 列表点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The body runs only when AppUtil.clickFilter() returns false.
        if (!AppUtil.clickFilter()) {
            final FirstPagePrizeInfo firstPagePrizeInfo = adapter.getItem(position);
            // A null item shows a "not yet open" toast instead of opening anything.
            if (firstPagePrizeInfo == null) {
                AppUtil.showToast(this, "活动尚未开启，敬请期待！");
                return;
            }
            String weburl = firstPagePrizeInfo.getWeburl(); // h5活动页面
            String title = firstPagePrizeInfo.getTitle(); // 标题
            String type = firstPagePrizeInfo.getType(); // 活动类型
            String bannerid = firstPagePrizeInfo.getBannerid(); // bannerid
            String shareabstract = firstPagePrizeInfo.getShareabstract(); // 摘要
            String shareshortimageurl = firstPagePrizeInfo.getShareshortimageurl(); // 分享小图的地址
            String sharetitle = firstPagePrizeInfo.getSharetitle(); // 分享标题
            
            // The click is reported before the type checks, so type "1" items that open nothing
            // are still counted. Both callbacks ignore the outcome, so reporting never holds up
            // navigation.
            TradeBusinessManager.getInstance().reportBannerClick(bannerid, new BusinessHandler(this) {

                @Override
                public void onSuccess(Object obj) {

                }

                @Override
                public void onException(int errorcode, String msg) {

                }
            });

            if ("1".equals(type)) {
                return;
            }
            // For example, bannerid "12" gives STATIC_HTML + "h5/view/tf_banner.html?bid=12".
            // getItemView applies the same rule.
            if (TextUtils.isEmpty(weburl) && "2".equals(type)) {
                weburl = BaseUrlConfig.STATIC_HTML + "h5/view/tf_banner.html?bid=" + bannerid;
            }
            openLink(weburl, title, shareabstract, shareshortimageurl, sharetitle);
        }
    }
 
    /**
     * A null url does nothing. The checks run in order: the one fixed jump address, then the
     * "lujing" prefix, then "http" (which also covers https), then "window.tf56". Any other
     * address returns without starting an activity.
     */
    private void openLink(String url, String title, String descriptionString, String shareImageUrl, String shareTitle) {
		Intent intent = new Intent();
		if (url != null) {
			// Compared after lowercasing, so any letter case of this fixed address is sent to the
			// square main page through DispatchActivity.
			if (url.toLowerCase().equals("http://runmenthod.android.jumptocircle.com")) {

				intent.setClassName(this, "com.bradeno.sdk.common.DispatchActivity");
				intent.putExtra("url", "lujing://square/mainPage");

			} else if (url.startsWith("lujing")) {
				intent.setClassName(this, "com.bradeno.sdk.common.DispatchActivity");
				if (!url.endsWith("&")) {
					if (!url.contains("?")) {
						url += "?";
					} else if (!url.endsWith("?")) {
						url += "&";
					}
				}
				url += "title=" + title;
				intent.putExtra("url", url);
			} else if (url.startsWith("http")) {
				if (!url.startsWith("https")) {
					if (url.contains("static")) {
                        url = url.replaceFirst("http", "https");
					}
				}
                // Titles that contain any of these keywords open WebViewPureActivity, and all
                // others open BannerInfoActivity. Both get the same five extras.
                if (title.contains("邀请好友") || title.contains("邀请有奖") || title.contains("签到有奖") ||
                        title.contains("发货有奖") || title.contains("ETC")) {
					intent.setClass(this, WebViewPureActivity.class);
					intent.putExtra("title", title);
					intent.putExtra("descriptionString", descriptionString);
					intent.putExtra("shareImageUrl", shareImageUrl);
					intent.putExtra("shareTitle", shareTitle);
					intent.putExtra("url", url);
				} else {
					intent.setClass(this, BannerInfoActivity.class);
					intent.putExtra("title", title);
					intent.putExtra("descriptionString", descriptionString);
					intent.putExtra("shareImageUrl", shareImageUrl);
					intent.putExtra("shareTitle", shareTitle);
					intent.putExtra("url", url);
				}
			} else if (url.startsWith("window.tf56")) {
				// Returns right after, because openDispatchUrl starts its own activity and the
				// shared startActivity below must not run again.
				openDispatchUrl(url);
				return;
			} else {
				return;
			}
			Map<String, String> umengMap = new HashMap<String, String>();
			umengMap.put("title", title);
			// Reached only from the first three branches, each of which has already set the
			// intent's target.
			startActivity(intent);
		}
	}
	
	/**
	 * Sends the url unchanged to DispatchActivity, named by class string. A null url is ignored.
	 */
	public void openDispatchUrl(String url){
		if(url != null){
			Intent intent = new Intent();
			intent.setClassName(this, "com.bradeno.sdk.common.DispatchActivity");
			intent.putExtra("url", url);
			startActivity(intent);
		}
	}

	/**
	 * Rows come from the layout named in getItemResource. getItemView fills each row's image,
	 * title and description through the ViewHolder lookups.
	 */
	private class FirstPagePrizeAdapter extends LJBaseAdapter<FirstPagePrizeInfo> {

        public FirstPagePrizeAdapter(Context context, List<FirstPagePrizeInfo> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return EUExUtil.getResLayoutID("first_page_prize_item");
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {

            FirstPagePrizeInfo firstPagePrizeInfo = getItem(position);
            SimpleDraweeView iv = (SimpleDraweeView) holder.getView(EUExUtil.getResIdID("activity_prize"));
            TextView tvTitle = (TextView) holder.getView(EUExUtil.getResIdID("sports_title"));
            TextView tvContent = (TextView) holder.getView(EUExUtil.getResIdID("description"));
          // Fresco takes the radii in the order top-left, top-right, bottom-right, bottom-left, so
          // only the top corners are rounded by 3dp. This is set on every bind, even for null
          // items.
          iv.getHierarchy()
               .setRoundingParams(new RoundingParams()
                      .setRoundAsCircle(false)
                      .setCornersRadii(
                              ScreenUtil.dp2px(context, 3.0f), ScreenUtil.dp2px(context, 3.0f), 0,0 ));
            // When the item is null, the recycled row keeps whatever text and image it showed
            // before.
            if (firstPagePrizeInfo != null) {
                String bannerid = firstPagePrizeInfo.getBannerid();
                String type = firstPagePrizeInfo.getType();
                String weburl = firstPagePrizeInfo.getWeburl();
                if (TextUtils.isEmpty(weburl) && "2".equals(type)) {
                    weburl = BaseUrlConfig.STATIC_HTML + "h5/view/tf_banner.html?bid=" + bannerid;
                }
                // Both lines of text come from the share fields, not from getTitle.
                tvTitle.setText(firstPagePrizeInfo.getSharetitle());
                tvContent.setText(firstPagePrizeInfo.getShareabstract());
                iv.setContentDescription(weburl + "|" + position);
                FrescoLoader.getInstance().loadImageFromWeb(iv, firstPagePrizeInfo.getAdvertmapurl(), null);
            }
            return convertView;
        }
    }


}
