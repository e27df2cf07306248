/*
 * Supplies a fixed list of fragments to a ViewPager and builds custom tab views whose title size
 * marks the selected tab. The four-argument constructor passes
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment is resumed.
 * getTabView reads the current font sizes each time it runs, so setFontSizes must be called before
 * tabs are built for the new sizes to show.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import appcan.jerei.zgzq.client.R;

import com.baidu.idl.face.platform.utils.DensityUtils;

import java.util.List;

public class HomeDiscoverViewPagerAdapter extends FragmentPagerAdapter {

    private int num_pages = 4;
    /**
     * Both sizes are in dip, because getTabView applies them with COMPLEX_UNIT_DIP.
     */
    public int mSelectedSize = 18;
    public int mUnselectedSize = 14;

    private Context mContext;
    private List<Fragment> mFragments;
    private List<String> mTabTitles;
    private Fragment currentFragment;
    public HomeDiscoverViewPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> tabTitles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mFragments = fragments;
        mTabTitles = tabTitles;
    }
    public HomeDiscoverViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public View getTabView(int position, boolean isSelected) {
        // 获取自定义tab的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null);
        // 获取id为tab_text的文本框，并设置内容
        TextView txt_title = (TextView) view.findViewById(R.id.tab_text);
        txt_title.setText(mTabTitles.get(position));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? mSelectedSize : mUnselectedSize);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The tab at index 3 gets a minimum width of 80 dp and every other tab gets 50 dp;
        // DensityUtils.dp2px turns this into pixels for the current screen density. For example,
        // at density 2.0, 80 dp becomes 160 px.
        view.setMinimumWidth(DensityUtils.dp2px(mContext, position == 3 ? 80 : 50));
        view.setLayoutParams(lp);
        return view;
    }

    public void setFontSizes(int selectedSize, int unselectedSize) {
        mSelectedSize = selectedSize;
        mUnselectedSize = unselectedSize;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The pager gets no title text; what a tab shows comes only from the view built by
        // getTabView.
        return null;
    }

}
