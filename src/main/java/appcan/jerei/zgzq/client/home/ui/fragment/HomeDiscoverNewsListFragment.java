/*
 * Shows news entries in a non-scrolling list and opens the tapped entry in a web screen.
 * onCreateView inflates the layout, binds the list, creates both presenters and asks the discover
 * presenter for entries. The presenter answers through getNewInfomationList, which stores the
 * entries and sets a new adapter on them. Item clicks read that same stored list, send tracking
 * calls through the comm presenter, then open a detail page or a link page depending on the entry
 * type. The remaining view callbacks do nothing.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.home.ui.adapter.HomeDiscoverRecommendAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomeDiscoverPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeDiscoverView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.photo.utils.LogUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.NoScrollListview;

import java.util.List;

public class HomeDiscoverNewsListFragment extends BaseFragment implements HomeDiscoverView, CommView {
    /**
     * Key under which newInstance stores the title and onCreate reads it back.
     */
    private static final String ARG_TITLE = "title";
    private String mTitle;

    private HomeDiscoverRecommendAdapter newcaradapter;
    private View view;

    @InjectView(R.id.listview)
    NoScrollListview listview;

    public HomeDiscoverNewsListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HomeDiscoverNewsListFragment.
     */
    public static HomeDiscoverNewsListFragment newInstance(String title) {
        LogUtil.d("newInstance");
        HomeDiscoverNewsListFragment fragment = new HomeDiscoverNewsListFragment();
        // Passing the title through the arguments bundle lets it survive when Android recreates
        // the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("onCreate");
        // Arguments are null when the fragment is built with the plain constructor, and mTitle
        // then stays null.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_discover_news_list, null);
        // Binding has to run before initListView, because listview is null until inject assigns
        // it.
        ButterKnife.inject(this, view);
        // Both presenters must exist before the request below and before any click, since the
        // click handler uses commPresenter.
        homeDiscoverPresenter = new HomeDiscoverPresenter(this);
        commPresenter = new CommPresenter(this);
        homeDiscoverPresenter.getNewInfomationList(0);
        initListView();
        return view;
    }

    private void initListView() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click that comes before any list has been delivered, or after an empty list,
                // does nothing.
                if (infoList != null && infoList.size() > 0) {
                    //上传统计埋点
                    commPresenter.submsgdian(getResources().getString(R.string.rediantoushi), infoList.get(position).getId() + "", null);
                    commPresenter.saveVoteLog("readNotice");

                    commPresenter.totalNewsInfo(infoList.get(position).getInfoId());
                    // Type 1 opens WebActivity2 at H5news_detail plus the infoId. Any other type,
                    // for example 2, opens WebActivityLink with the entry's video_url and a fixed
                    // title.
                    if (infoList.get(position).getType() == 1) {
                        //详情
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("url", UrlH5.H5news_detail + infoList.get(position).getInfoId());
                        startActivity(intent);
                    } else {
                        //外链
                        Intent intent = new Intent(getActivity(), WebActivityLink.class);
                        intent.putExtra("url", infoList.get(position).getVideo_url());
                        intent.putExtra("title", "最新资讯");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds the fields again against the view that onCreateView kept.
        ButterKnife.inject(this, view);
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntity) {

    }

    /**
     * Null until the presenter calls getNewInfomationList, and shared with the click listener in
     * initListView.
     */
    List<NewInfomationEntity> infoList;

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> pageList) {
        // Each delivery replaces the whole list and the adapter, so a clicked position indexes the
        // same list that the adapter shows.
        this.infoList = pageList;
        newcaradapter = new HomeDiscoverRecommendAdapter(getActivity(), infoList);
        listview.setAdapter(newcaradapter);

    }

    @Override
    public void getMyCarList(List<MyCarEntity> pageList) {

    }

    @Override
    public void getImgs(List<ImgEntity> imgs) {

    }

    @Override
    public void getNewInfomationPageList(List<NewInfomationEntity> pageList) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imgs) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets listview back to null through the injector's reset.
        ButterKnife.reset(this);
    }

    /**
     * Both presenters are null until onCreateView creates them.
     */
    HomeDiscoverPresenter homeDiscoverPresenter;
    CommPresenter commPresenter;
}
