/*
 * Builds the voucher screen's tabbed pager. Each page is a fresh ToVouchersFragment whose type
 * equals the page position. The number of pages comes from the size of the fragment list passed
 * in. getTabView builds each custom tab view with a title, a dp text size, a color and a minimum
 * width that depend on whether the tab is selected. The two public size fields, or setFontSizes,
 * control the text size of tabs built after they change.
 */
package appcan.jerei.zgzq.client.vouchers.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.vouchers.fragment.ToVouchersFragment;

import com.baidu.idl.face.platform.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class VoucherFragmentAdapter extends FragmentStateAdapter {
    
    /**
     * Only the size of this list is read; it sets how many pages the pager reports.
     */
    private ArrayList<Fragment> mFragments;
    private List<String> mTabTitles;
    private FragmentActivity mContext;
    /**
     * Text sizes in dp for selected and unselected tabs, both 14 by default; getTabView reads them
     * each time it builds a tab.
     */
    public int mSelectedSize = 14;
    public int mUnselectedSize = 14;
    
    public VoucherFragmentAdapter(FragmentActivity fragmentActivity, 
                                 ArrayList<Fragment> fragments, 
                                 ArrayList<String> tabTitles) {
        super(fragmentActivity);
        this.mContext = fragmentActivity;
        this.mFragments = fragments;
        this.mTabTitles = tabTitles;
    }

    @Override
    public Fragment createFragment(int position) {

        // Positions 0 to 2 each build a new ToVouchersFragment with a type equal to the position,
        // and the fragment turns that type into the status it requests.
        switch (position) {
            case 0:
                //待使用
                return  ToVouchersFragment.newInstance(0);
            case 1:
                //已核销
                return ToVouchersFragment.newInstance(1);
            case 2:
                //已过期
                return ToVouchersFragment.newInstance(2);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
    
    public View getTabView(int position, boolean isSelected) {
        // The view is inflated without a parent, so the layout params set further down are the
        // only params the tab gets.
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null);
        TextView tabText = tabView.findViewById(R.id.tab_text);
        tabText.setText(mTabTitles.get(position));
        
        // 设置字体大小 - 使用dp单位
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? mSelectedSize : mUnselectedSize);
        
        // 设置文字颜色
        int textColor = isSelected ? 
            ContextCompat.getColor(mContext, R.color.blue_main) : 
            ContextCompat.getColor(mContext, R.color.voucher_tab_text_unselected);
        tabText.setTextColor(textColor);
        
        // 设置字体粗细
        if (isSelected) {
            tabText.setTypeface(null, Typeface.NORMAL);
        } else {
            tabText.setTypeface(null, Typeface.NORMAL);
        }
        
        // 设置TabItem布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The tab at position 3 gets a minimum width of 120 dp and every other tab gets 80 dp,
        // converted to pixels for the device density.
        tabView.setMinimumWidth(DensityUtils.dp2px(mContext, position==3?120:80));
        tabView.setLayoutParams(params);
        
        return tabView;
    }
    /**
     * New sizes reach only tabs built by later getTabView calls; tab views that already exist keep
     * their sizes.
     */
    public void setFontSizes(int selectedSize, int unselectedSize) {
        this.mSelectedSize = selectedSize;
        this.mUnselectedSize = unselectedSize;
    }
}
