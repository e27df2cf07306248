/*
 * Shows three voucher lists, one ToVouchersFragment per status index 0 to 2, in a ViewPager2 whose
 * tabs a TabLayoutMediator builds from a matching label list. Once the tabs exist, each gets a
 * custom view from the adapter, and a tab listener recolours and resizes that view's text as the
 * selection moves. The selected tab's indicator is shrunk to a small fixed bar and centred under
 * the tab, through TabLayout's private indicator field reached by reflection. Setup ends by
 * handing a fixed code to CommPresenter.submsgdian.
 */
package appcan.jerei.zgzq.client.vouchers.ui;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.vouchers.adapter.VoucherFragmentAdapter;
import appcan.jerei.zgzq.client.vouchers.fragment.ToVouchersFragment;
import appcan.jerei.zgzq.client.vouchers.presenter.VoucherPresenter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixsaro.base.activity.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MyVouchersActivity extends BaseActivity implements CommView {

    ViewPager2 viewPager2;
    TabLayout tabLayout;
    /**
     * Filled by init and kept index-aligned: the page at position i shows fragmentList.get(i)
     * under the label textTab.get(i).
     */
    ArrayList<String> textTab;
    ArrayList<Fragment> fragmentList;
    VoucherPresenter voucherPresenter;
    private CommPresenter commPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vouchers);
        viewPager2 = findViewById(R.id.vp2);
        tabLayout = findViewById(R.id.tab_layout);
        // init must run before the adapter is built, since both lists are handed to it and would
        // otherwise be null.
        init();
        VoucherFragmentAdapter voucherFragmentAdapter = new VoucherFragmentAdapter(this, fragmentList, textTab);

        viewPager2.setAdapter(voucherFragmentAdapter);

        voucherFragmentAdapter.setFontSizes(14, 14);

        tabLayout.setTabRippleColor(android.content.res.ColorStateList.valueOf(0));
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        tab.setText(textTab.get(position));
                    }
                });
        // attach creates one tab per adapter item, so the loop below has to run after it; before
        // attach, getTabCount returns zero.
        mediator.attach();

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Only tab 0 is built in its selected style, matching the pager's first page.
                View tabView = voucherFragmentAdapter.getTabView(i, i == 0);
                tab.setCustomView(tabView);
            }
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.tab_text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, voucherFragmentAdapter.mSelectedSize);
                    textView.setTextColor(ContextCompat.getColor(MyVouchersActivity.this, R.color.blue_main)); // 替换为你想要的颜色
                    textView.setTypeface(null, Typeface.NORMAL);
                }
                // The indicator is realigned on select and reselect only; an unselected tab needs
                // no call because the newly selected tab makes its own.
                calibrateTabIndicator(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.tab_text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, voucherFragmentAdapter.mUnselectedSize);
                    textView.setTextColor(ContextCompat.getColor(MyVouchersActivity.this,R.color.voucher_tab_text_unselected));
                    textView.setTypeface(null, Typeface.NORMAL);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                calibrateTabIndicator(tab);
            }
        });
        // Tab 0 was already selected when the listener was added, so the listener never fires for
        // it; its indicator is calibrated here directly.
        TabLayout.Tab initialTab = tabLayout.getTabAt(0);
        if (initialTab != null) {
            calibrateTabIndicator(initialTab);
        }
        commPresenter = new CommPresenter(this);
        commPresenter.submsgdian("105008");
    }
    private void calibrateTabIndicator(TabLayout.Tab tab) {
        // 确保Tab有自定义视图
        if (tab.getCustomView() == null) return;

        // 获取当前Tab的实际绘制信息
        View tabView = tab.getCustomView();
        // Posting defers the work until after layout; run straight from onCreate, tab.view would
        // still report a width and left of 0.
        tabView.post(() -> {
            // 计算指示器应该显示的位置和大小
            int indicatorWidth = dpToPx(20); // 你想要的指示器宽度
            int indicatorHeight = dpToPx(3);  // 你想要的指示器高度

            // 计算指示器居中位置
            int tabWidth = tab.view.getWidth();
            // Centres the bar in the tab: with a 360 px tab at left 0 and a 60 px bar (20 dp at
            // density 3), x = 0 + (360 - 60) / 2 = 150; integer division drops the half pixel when
            // the difference is odd.
            int indicatorX = tab.view.getLeft() + (tabWidth - indicatorWidth) / 2;

            // 获取TabLayout内部的指示器视图（需要反射）
            View indicatorView = getTabIndicator(tabLayout);
            // When neither reflected field is found, the indicator keeps its default size and
            // position.
            if (indicatorView != null) {
                // 设置指示器的大小和位置
                ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
                params.width = indicatorWidth;
                params.height = indicatorHeight;
                indicatorView.setLayoutParams(params);

                // 设置位置
                indicatorView.setX(indicatorX);
            }
        });
    }

    /**
     * The cast truncates, so 3 dp at density 2.625 gives 7.875 and becomes 7 px.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Tries the field name mTabIndicator first and tabIndicator second; if both lookups fail, the
     * stack trace is printed and null is returned, which the caller treats as no indicator to
     * adjust.
     */
    private View getTabIndicator(TabLayout tabLayout) {
        try {
            // 反射获取TabLayout的指示器视图
            Field tabIndicatorField = TabLayout.class.getDeclaredField("mTabIndicator");
            tabIndicatorField.setAccessible(true);
            return (View) tabIndicatorField.get(tabLayout);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // 如果无法获取，尝试其他方法
            try {
                Field tabIndicatorField = TabLayout.class.getDeclaredField("tabIndicator");
                tabIndicatorField.setAccessible(true);
                return (View) tabIndicatorField.get(tabLayout);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fragment indices and labels are added in the same order, so each label lines up with the
     * fragment created for its index.
     */
    private void init(){
        fragmentList=new ArrayList<>();
        fragmentList.add(ToVouchersFragment.newInstance(0));
        fragmentList.add(ToVouchersFragment.newInstance(1));
        fragmentList.add(ToVouchersFragment.newInstance(2));
        textTab=new ArrayList<>();
        textTab.add("待使用");
        textTab.add("已使用");
        textTab.add("已过期");

    }


}
