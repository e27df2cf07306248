/*
 * Supplies a ViewPager2 with one MemberCenterFragment per MemberCenterBean, each built from the
 * bean at its page position. FragmentStateAdapter calls getItemCount for the page count and
 * createFragment only for positions below it. A null list therefore yields zero pages, and
 * createFragment is never reached for it.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import appcan.jerei.zgzq.client.home.ui.entity.MemberCenterBean;
import appcan.jerei.zgzq.client.home.ui.fragment.MemberCenterFragment;

import java.util.List;

public class MemberCenterViewPagerAdapter extends FragmentStateAdapter {
    private List<MemberCenterBean> dataList;
    private Context mContext;

    public MemberCenterViewPagerAdapter(FragmentActivity fragmentActivity, List<MemberCenterBean> dataList) {
        super(fragmentActivity);
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // 将数据源项传递给 MemberCenterFragment
        return MemberCenterFragment.newInstance(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

}
