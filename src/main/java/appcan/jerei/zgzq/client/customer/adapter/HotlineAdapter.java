/*
 * Feeds a ViewPager with prebuilt fragments and titles them from a parallel list of categories:
 * page i shows fragmentList[i] titled with titleList[i].getName(). The page count comes from
 * fragmentList alone, so titleList needs at least as many entries, in the same order. The
 * instantiate, destroy and position overrides only delegate to FragmentPagerAdapter.
 */
package appcan.jerei.zgzq.client.customer.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import appcan.jerei.zgzq.client.customer.model.VendorCategoryData;

import java.util.List;

public class HotlineAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<VendorCategoryData> titleList;

    public HotlineAdapter(FragmentManager fm, List<Fragment> fragmentList, List<VendorCategoryData> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;

    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // A titleList shorter than fragmentList throws IndexOutOfBoundsException here for the
        // extra pages.
        return titleList.get(position).getName();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
