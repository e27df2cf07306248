/*
 * Supplies one HomeDiscoverNewsListFragment page per string in the list, passing that string to
 * newInstance and also using it as the page title.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import appcan.jerei.zgzq.client.home.ui.fragment.HomeDiscoverNewsListFragment;

import java.util.List;

public class HomeDiscoverNewsViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    public List<String> list;

    public HomeDiscoverNewsViewPagerAdapter(Context context, FragmentManager fm, List<String> list) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state, and the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.list=list;
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
     * position yet. Changing a string in the list later therefore does not replace a page that was
     * already created.
     */
    @Override
    public Fragment getItem(int i) {
        return HomeDiscoverNewsListFragment.newInstance(list.get(i));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }
}
