/*
 * Shows the news tab of the discover screen: a banner at the top, then a radio group that switches
 * between four paged news categories and a live-stream list. onCreateView inflates the layout
 * once, creates four presenters with this fragment as their callback, and requests the banner
 * images and the first news page. Results come back through getImgs, getNewInfomationPageList,
 * getLiveList and getFleetAnalysis. The type field and the page info held by the shared
 * RecyclerUtils decide which category and page each request fetches. When a news item is opened,
 * its id is kept so that onResume can fetch that item's page again and replace just that row.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.common.view.RefreshableView;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.home.ui.adapter.HomeDiscoverNewsAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.LiveStreamimgAdapter;
import appcan.jerei.zgzq.client.home.ui.biz.HomeBiz;
import appcan.jerei.zgzq.client.home.ui.common.GlideImageLoaderZ;
import appcan.jerei.zgzq.client.home.ui.entity.LiveStreamingBean;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomeDiscoverPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.LiveStreamingPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeDiscoverView;
import appcan.jerei.zgzq.client.home.ui.view.LiveStreamingView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.FleetAnalysisEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.presenter.FleetAnalysisPresenter;
import appcan.jerei.zgzq.client.me.ui.FleetAnalysisActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.me.view.FleetAnalysisView;
import appcan.jerei.zgzq.client.utils.RecyclerUtils;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.fragment.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现---资讯
 */
public class HomeDiscoverNewsFragment extends BaseFragment implements HomeDiscoverView, CommView, FleetAnalysisView, LiveStreamingView, RefreshableView.RefreshListener {
    private String TAG = "HomeDiscoverNewsFragment";
    HomeDiscoverPresenter homeDiscoverPresenter;
    FleetAnalysisPresenter fleetAnalysisPresenter;
    SmartRefreshLayout srl_refresh;
    ConstraintLayout bannerLin;
    Banner banner;
    RadioGroup radio_group;
    RadioButton radio_new;
    RadioButton radio_top;
    RadioButton radio_hot;
    RadioButton radio_star;
    RadioButton radio_live;
    RecyclerView recyclerView_live;
    RecyclerView recycleView;
    private HomeDiscoverNewsAdapter adapter;
    private RecyclerUtils recyclerUtils;
    CommPresenter commPresenter;
    /**
     * Category index from 0 to 3, set by the four news radio buttons. It is sent with every page
     * request and passed to the adapter. Choosing the live button leaves it unchanged.
     */
    private int type;
    private LiveStreamingPresenter liveStreamingPresenter;

    /**
     * Holds only the most recent page passed to getNewInfomationPageList, not every item shown so
     * far.
     */
    List<NewInfomationEntity> infoList;
    /**
     * Id of the last news item opened, starting at 0. It is set to -1 once that row has been
     * refreshed, and onResume refetches only while it is above 0.
     */
    private int currentId;
    /**
     * Kept across onCreateView calls so the layout and the presenters are built only once per
     * fragment instance.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned. Returning early also skips the presenter setup and the initial
        // requests, so data is not reloaded.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
            return view;
        }
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_discover_news_scroll, null);
        // Injection has to come first because initAdapter, initListener and initRadio all use the
        // injected views.
        ButterKnife.inject(this, view);
        commPresenter = new CommPresenter(this);
        homeDiscoverPresenter = new HomeDiscoverPresenter(this);
        fleetAnalysisPresenter = new FleetAnalysisPresenter(this);
        liveStreamingPresenter = new LiveStreamingPresenter(this);

        homeDiscoverPresenter.getNewsbannerImgs();
        // initAdapter creates recyclerUtils, which both initListener and initRadio use, so it has
        // to run before them.
        initAdapter();
        initListener();
        initRadio();

        return view;
    }

    private void initAdapter() {
        adapter = new HomeDiscoverNewsAdapter(getActivity());
        // On a click the news id is remembered for onResume, three logging calls go to
        // commPresenter, and then a page opens according to kind.
        adapter.setOnClickListener((kind, newsId, detaiId, url) -> {
            currentId = newsId;

            commPresenter.submsgdian(getResources().getString(R.string.rediantoushi), newsId + "", null);
            commPresenter.saveVoteLog("readNotice");
            commPresenter.totalNewsInfo(detaiId);

            // Kind 1 opens the H5 detail page with detaiId appended to its base URL. Every other
            // kind opens the supplied url directly, so those items need a non-null url.
            if (kind == 1) {
                Intent intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", UrlH5.H5news_detail + detaiId);
                getActivity().startActivity(intent);

            } else {
                // Links whose path contains the charity route open in WebActivity202010. Any other
                // link opens in WebActivityLink with a fixed title.
                if (url.contains("sitrak-app/#/charity")) {
                    Intent intent = new Intent(getActivity(), WebActivity202010.class);
                    intent.putExtra("url", url);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebActivityLink.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "最新资讯");
                    getActivity().startActivity(intent);
                }
            }
        });
        //初始化RecyclerUtils工具类
        recyclerUtils = RecyclerUtils.getInstance().initRecycler(getActivity(), recycleView, adapter).setLinearLayoutRecycler();
    }

    private void initListener() {
        //添加刷新监听
        recyclerUtils.initRefreshListener(srl_refresh, refreshLayout -> {
            //下拉刷新初始化分页信息
            recyclerUtils.getPageInfo().reset();
            getData();
        });
        //添加加载更多监听
        recyclerUtils.initLoadMoreListener(() -> getData());
    }


    private void getData() {
        homeDiscoverPresenter.getNewInfomationPageList(type, recyclerUtils.getPageInfo());
    }

    private void initRadio() {
        // The button is checked before the change listener is attached below, so this does not
        // trigger onCheckedChanged. That is why the first page is requested explicitly right
        // after.
        radio_new.setChecked(true);
        type = 0;
        adapter.setType(type);
        //请求数据
        homeDiscoverPresenter.getNewInfomationPageList(0, recyclerUtils.getPageInfo());

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each news case shows the refresh layout, hides the live list, sets type, resets
                // paging and fetches the first page. The live case swaps the visibility and asks
                // for live streams instead, without touching type or paging.
                switch (checkedId) {
                    case R.id.radio_new:
                        srl_refresh.setVisibility(View.VISIBLE);
                        recyclerView_live.setVisibility(View.GONE);
                        type = 0;
                        adapter.setType(type);
                        //刷新列表
                        recyclerUtils.getPageInfo().reset();
                        // 请求数据
                        getData();
                        break;
                    case R.id.radio_top:
                        srl_refresh.setVisibility(View.VISIBLE);
                        recyclerView_live.setVisibility(View.GONE);
                        type = 1;
                        adapter.setType(type);
                        recyclerUtils.getPageInfo().reset();
                        getData();
                        break;
                    case R.id.radio_hot:
                        srl_refresh.setVisibility(View.VISIBLE);
                        recyclerView_live.setVisibility(View.GONE);
                        type = 2;
                        adapter.setType(type);
                        recyclerUtils.getPageInfo().reset();
                        getData();
                        break;
                    case R.id.radio_star:
                        srl_refresh.setVisibility(View.VISIBLE);
                        recyclerView_live.setVisibility(View.GONE);
                        type = 3;
                        adapter.setType(type);
                        recyclerUtils.getPageInfo().reset();
                        getData();
                        break;
                    case R.id.radio_live:
                        srl_refresh.setVisibility(View.GONE);
                        recyclerView_live.setVisibility(View.VISIBLE);
                        liveStreamingPresenter.getLiveStreaming();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        JRLogUtils.d("onResume :");
        // currentId above 0 means a news item was opened and its row has not been refreshed yet.
        if (adapter != null && recyclerUtils != null) {
            adapter.setType(type);
            if (currentId > 0)
                getCurrentPage();
        }
    }

    private void getCurrentPage() {
        // The page number assumes ten items per page. For example, row 23 gives 23 / 10 + 1 = 3,
        // and the page size is taken from the current page info.
        int postion = findPostionById();
        HomeBiz.instance().getNewInfomationCurrentPage(new RequestCall<List<NewInfomationEntity>>() {
            @Override
            public void success(List<NewInfomationEntity> newInfomationEntities) {

                // Only the row with the opened id is replaced. Setting currentId to -1 stops later
                // resumes from fetching again. If the request fails, currentId is kept and the
                // next onResume retries.
                for (int i = 0; i < newInfomationEntities.size(); i++) {
                    if (currentId == newInfomationEntities.get(i).getId()) {
                        NewInfomationEntity entity = newInfomationEntities.get(i);
                        adapter.setData(postion, entity);
                        adapter.notifyItemChanged(postion);
                        currentId = -1;
                    }
                }
            }

            @Override
            public void failed(String msg, int code) {

            }
        }, type, postion / 10 + 1, recyclerUtils.getPageInfo().getPageSize());

    }

    /**
     * Linear search over the adapter's data by id. When the id is not there it returns 0, which
     * requests page 1.
     */
    private int findPostionById() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (currentId == adapter.getData().get(i).getId()) {
                return i;
            }
        }
        return 0;
    }


    @Override
    public void getLiveList(List<LiveStreamingBean> infoList) {
        // A new adapter and layout manager are set on every result, so each live request replaces
        // the whole list.
        LiveStreamimgAdapter liveStreamimgAdapter = new LiveStreamimgAdapter(getActivity(), infoList);
        recyclerView_live.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_live.setAdapter(liveStreamimgAdapter);
    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> infoList) {

    }


    @Override
    public void getNewInfomationPageList(List<NewInfomationEntity> info) {
        infoList = info;
        JRLogUtils.d(TAG, "getNewInfomationPageList :" + new Gson().toJson(info));
        // Hands the page over together with the shared page info, so RecyclerUtils fills the list
        // for whichever page was requested.
        recyclerUtils.setLoadPaginationData(info, recyclerUtils.getPageInfo());
    }

    private void initBanner(List<ImgEntity> info) {
        // A null or empty list hides the banner container instead of starting the banner.
        if (info != null && info.size() > 0) {
            bannerLin.setVisibility(View.VISIBLE);
            List<String> imgs = new ArrayList<>();
            // Defaults to 5 seconds. The last image with a non-empty interval wins, read as
            // seconds: intervals null, "3", "4" give 4000 ms. A non-numeric value makes parseInt
            // throw.
            int time = 5000;
            for (int i = 0; i < info.size(); i++) {
                imgs.add(info.get(i).getPictUrl());
                if (info.get(i).getTimeInterval() != null && !StringUtils.isEmpty(info.get(i).getTimeInterval())) {
                    time = Integer.parseInt(info.get(i).getTimeInterval()) * 1000;
                }
            }
            //设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    //设置图片加载器
                    .setImages(imgs)
                    .setImageLoader(new GlideImageLoaderZ())
                    //设置自动轮播，默认为true
                    .isAutoPlay(true)
                    //设置轮播时间
                    .setDelayTime(time)
                    //设置指示器位置（当banner模式中有指示器时）
                    .setIndicatorGravity(BannerConfig.CENTER)
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            String id = null;
                            // Click positions are treated as starting at 1, so position 1 maps to
                            // info.get(0).
                            if (info.get(position - 1).getEditorParams() != null && !info.get(position - 1).getEditorParams().equals("")) {
                                id = getObject(String.class, "modelId", info.get(position - 1).getEditorParams());

                                commPresenter.submsgdian(getResources().getString(R.string.zhengbanner), id + "", null);
                            }
                            // With no modelId, the image opens its app URL, if it has one. With a
                            // modelId, the model detail screen opens, and the id must parse as an
                            // integer.
                            if (id == null || id.equals("")) {//当modelId为空 加载web
                                String url = info.get(position - 1).getAppUrl();
                                if (url != null && !url.equals("")) {
                                    // This URL is not opened directly. The fleet-analysis request
                                    // runs first, and getFleetAnalysis opens the page with the URL
                                    // it returns.
                                    if (url.contains("ZHZQ-API/interface/convoy/userTokenForH5")) {
                                        fleetAnalysisPresenter.getFleetAnalysis();
                                    } else {
                                        commPresenter.submsgdian(getResources().getString(R.string.banner), null, null);
                                        // A URL that starts with the H5 front address opens as is.
                                        // One that does not start with "http" is treated as a
                                        // relative path and prefixed with that address. Any other
                                        // absolute URL opens with the banner's link name as its
                                        // title.
                                        if (url.startsWith(SystemConfig.getFullUrlFrontH5())) {
                                            Intent intent = new Intent(getActivity(), WebActivityLink.class);
                                            intent.putExtra("url", url);
                                            startActivity(intent);
                                        } else if (!url.startsWith("http")) {
                                            Intent intent = new Intent(getActivity(), WebActivity2.class);
                                            intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + url);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), WebActivityLink.class);
                                            intent.putExtra("url", url);
                                            intent.putExtra("apptitle", info.get(position - 1).getAppUrlName());
                                            startActivity(intent);
                                        }
                                    }
                                }
                            } else {//当modelId不为空 跳转车型详情
                                Intent intent = new Intent(getActivity(), MachineInfoActivity.class);
                                intent.putExtra("machineId", Integer.parseInt(id));
                                startActivity(intent);
                            }
                        }
                    })
                    //banner设置方法全部调用完毕时最后调用
                    .start();
        } else {
            bannerLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void getImgs(List<ImgEntity> info) {
        JRLogUtils.d(TAG, "getImgs :" + new Gson().toJson(info));
        initBanner(info);
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getSurImg(List<ImgEntity> info) {

    }

    @Override
    public void getFleetAnalysis(FleetAnalysisEntity.DataBean data) {
        String url = data.getUrl();
        // An empty URL from the fleet-analysis result opens nothing.
        if (TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(getActivity(), FleetAnalysisActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void getFleetAnalysisFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getMsgList(MsgTypeEntityNew info) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> info) {

    }

    @Override
    public void onRefresh(RefreshableView view) {
        // Unlike the pull-to-refresh listener, this reuses the current page info without resetting
        // it.
        homeDiscoverPresenter.getNewInfomationPageList(type, recyclerUtils.getPageInfo());
    }

}
