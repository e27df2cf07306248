/*
 * Shows a waybill list split across five status tabs, each backed by its own fragment inside a
 * pager that cannot be swiped. onCreate records a page view and inflates the layout, then sets up
 * the title, views, data and listeners in that order. initData must follow initView because it
 * selects a tab on the tab view, and it builds the pager that the tab listener later drives. One
 * index from the intent's "tab" extra picks both the highlighted title and the pager page, so
 * titles and fragments must stay index-aligned. Leaving through the title bar or a key press
 * reports RESULT_OK to the caller.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;

import com.bradeno.sdk.lbs.map.gpsapi.GpsLocationManager;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.base.TradeTracker;
import com.bradeno.sdk.trade.common.view.NoScrollerViewPager;
import com.bradeno.sdk.trade.ui.fragment.AllWayBillFragment;
import com.bradeno.sdk.trade.ui.fragment.UnloadWayBillFragment;
import com.bradeno.sdk.trade.ui.fragment.ConfirmWayBillFragment;
import com.bradeno.sdk.trade.ui.fragment.PaymentWayBillFragment;
import com.bradeno.sdk.trade.ui.fragment.LoadWayBillFragment;
import com.bradeno.view.LJAverageTabView;
import com.bradeno.view.LJTitleBar;
import com.bradeno.view.model.ListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 运单列表
 *
 */
public class WayBillListActivity extends BaseActivity {

    private LJTitleBar titleBar;
    private LJAverageTabView tabView;

    //全部、待确认、待装货、待卸货、待收款
    private static final String[] tabTitles = {"全部", "待确认", "待装货", "待卸货", "待收款"};
    //默认tab位置，外部未传入时使用
    private static final int defaultTab = 0;

    //使用ViewPager+Fragment 管理tab切换
    private NoScrollerViewPager viewPager;
    /**
     * Holds the pages in tab order; the adapter keeps a reference to this same list, so entry i is
     * page i and tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AllWayBillFragment allFragment;
    private ConfirmWayBillFragment confirmFragment;
    private LoadWayBillFragment loadFragment;
    private UnloadWayBillFragment unloadFragment;
    private PaymentWayBillFragment paymentFragment;
    private WayBillPagerAdapter pagerAdapter;

    /**
     * Index into both tabTitles and fragments; initData overwrites it from the intent, and the
     * default 0 selects the first tab.
     */
    private int currentTab = defaultTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TradeTracker.trackPage("trade_bill_list");
        setContentView(EUExUtil.getResLayoutID("trade_waybill_main"));

        initTitle();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用父类，不保存界面状态
    }

    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("waybill_list_title"));
        titleBar.setTitle("我的运单");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        tabView = (LJAverageTabView) findView(EUExUtil.getResIdID("lj_tab_view"));
        tabView.setDataString(Arrays.asList(tabTitles));
    }

    @Override
    protected void initData() {
        // Example: an extra of 2 highlights the third title here and, through initViewPager, opens
        // the third page.
        currentTab = this.getIntent().getIntExtra("tab", defaultTab);
        tabView.setTabSelect(currentTab, true);
        GpsLocationManager.getInstance().startLocation();
        initViewPager();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tabView.setOnSelectListener(new LJAverageTabView.OnItemSelectListener() {
            @Override
            public void onItemSelect(final int position, final ListItem object) {

                // Passing false skips the slide animation, so a tap jumps straight to the chosen
                // page.
                viewPager.setCurrentItem(position, false);
            }
        });
    }

    private void initViewPager() {
        viewPager = (NoScrollerViewPager) findView(EUExUtil.getResIdID("viewpager"));
        // With swiping off, pages change through the tab view, which keeps the pager in step with
        // the highlighted tab.
        viewPager.setNoScroll(true);
        allFragment = new AllWayBillFragment();
        confirmFragment = new ConfirmWayBillFragment();
        loadFragment = new LoadWayBillFragment();
        unloadFragment = new UnloadWayBillFragment();
        paymentFragment = new PaymentWayBillFragment();
        fragments.add(allFragment);
        fragments.add(confirmFragment);
        fragments.add(loadFragment);
        fragments.add(unloadFragment);
        fragments.add(paymentFragment);
        // With five fragments the limit is 4, so all pages are created with the pager and none is
        // destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        pagerAdapter = new WayBillPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Must come after setAdapter so there are pages to select; this syncs the pager with the
        // tab chosen in initData.
        viewPager.setCurrentItem(currentTab, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not just back, sets RESULT_OK before default handling, so the caller
        // receives OK when back finishes the activity.
        setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * FragmentPagerAdapter asks getItem only when its manager holds no fragment for a position, so
     * pages come from the shared list by index.
     */
    class WayBillPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public WayBillPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields 0 pages instead of failing.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
