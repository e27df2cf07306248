/*
 * Shows the video tab of the home screen: a banner of images, a horizontal strip of live video
 * items and a list of replay items, each opening its URL in WebActivity2.
 * homePresenter.getVideoImgs is requested on every onResume and on every pull-to-refresh. The
 * results come back through getVideoDetail, which fills the banner and grid, stores videoList and
 * hisVideoList, and switches between the content views and the placeholder images. The click
 * handlers later read those stored lists by position. The many empty methods satisfy the HomeView,
 * CommView and other callback interfaces that this screen does not use.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.RefreshableView;
import appcan.jerei.zgzq.client.home.ui.adapter.HistoryVideoAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.HistoryVideoNewAdapter;
import appcan.jerei.zgzq.client.home.ui.common.GlideImageLoader;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.ui.MyHistoryVideoActivity;
import appcan.jerei.zgzq.client.home.ui.ui.MyVideoActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.view.MyMsgListView;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

import butterknife.ButterKnife;

import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both HomePresenter and CommPresenter, and its own callbacks only react to
 * video detail, refresh and clicks.
 */
public class HomeVideoNewFragment extends BaseFragment implements HomeView, CommView,MyMsgListView.readItem, RefreshableView.RefreshListener {
    /**
     * Holds the inflated root across onCreateView calls, so that a recreated view hierarchy reuses
     * the same layout instead of inflating again.
     */
    private View view;

    TemplateTitleBar bar;
    NoScrollListview hislist;


    Banner mainBanner;

    RoundCornerImageView videoImg1;
    TextView videoTitle1;
    LinearLayout videoLin1;


    RoundCornerImageView videoImg2;
    TextView videoTitle2;
    LinearLayout videoLin2;


    TextView state1;
    TextView state2;


    LinearLayout videoLin;
    LinearLayout historyVideoLin;

    ImageView novideoImg;
    ImageView nohisvideoImg;
    LinearLayout morevideo;

    LinearLayout morehisvideo;
    TextView tv_gao;

    RefreshableView mallMachineLinear;

    GridView test_gridview;
    HorizontalScrollView horizontal_scrollview;


    /**
     * Both lists start empty, so clicks that happen before the first getVideoDetail fall into the
     * size checks and show the no-data toast. getVideoDetail replaces them with the model's lists
     * only when those lists are non-empty.
     */
    List<VideoItem> videoList = new ArrayList<>();
    List<VideoItem> hisVideoList = new ArrayList<>();


    HomePresenter homePresenter;
    CommPresenter commPresenter;
    MePresenter mePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When the cached root is reused, it may still be attached to the container from the
        // previous pass. Removing it from that parent first is required, because a view can have
        // only one parent when the framework adds it again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragmnet_video_new, null);
        }

        // Injection runs on every onCreateView, because onDestroyView resets the bound fields to
        // null. Every field use below depends on this call coming first.
        ButterKnife.inject(this, view);

        TextViewHeight.gaodu(getActivity(), tv_gao);

        TextColor.TextColorTong(getActivity(), true);

        // Both presenters are recreated with each new view and receive this fragment as their
        // callback target.
        homePresenter = new HomePresenter(this);
        commPresenter = new CommPresenter(this);
        mallMachineLinear.setRefreshListener(this);


        Log.e("zsj", "第3页创建了");


        hislist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A replay opens only when its media URL is non-null and non-empty, and the replay
                // is logged through saveVoteLog first. The url extra is set only when a member is
                // logged in, while the title extra is always set.
                if (hisVideoList.get(position).getMediaUrl() != null&&!hisVideoList.get(position).getMediaUrl().equals("")) {
                    commPresenter.saveVoteLog("playback");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if(CommBiz.instance().loginMember()!=null) {
                        intent.putExtra("url", hisVideoList.get(position).getMediaUrl() + "&srcType=app");
                    }
                    intent.putExtra("title","回放");
                    startActivity(intent);
                } else {
                    showMessage("暂无数据");
                }
            }
        });

        return view;
    }


    /**
     * Receives the four debounced clicks wired by the injector; other ids fall through the switch
     * without effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoLin1:
                // The first card reads videoList entry 0, so the size check must come before
                // get(0). For example, with an empty list the first condition fails and the toast
                // appears instead of an index error.
                if (videoList.size() > 0 && videoList.get(0).getShowUrl() != null&&!videoList.get(0).getShowUrl().equals("")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if(CommBiz.instance().loginMember()!=null){
                        intent.putExtra("url", videoList.get(0).getShowUrl() + "&srcType=app");
                    }
                    intent.putExtra("title","直播");
                    startActivity(intent);
                } else {
                    showMessage("暂无数据");
                }
                break;
            case R.id.videoLin2:
                // The second card needs at least two items, because it reads index 1.
                if (videoList.size() > 1 && videoList.get(1).getShowUrl() != null&&!videoList.get(1).getShowUrl().equals("")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if(CommBiz.instance().loginMember()!=null) {
                        intent.putExtra("url", videoList.get(1).getShowUrl() + "&srcType=app");
                    }
                    intent.putExtra("title","直播");
                    startActivity(intent);
                } else {
                    showMessage("暂无数据");
                }
                break;
            case R.id.morevideo:
                startActivity(new Intent(getActivity(), MyVideoActivity.class));
                break;
            case R.id.morehisvideo:
                startActivity(new Intent(getActivity(), MyHistoryVideoActivity.class));
                break;
        }
    }

    @Override
    public void getHomeFloat(ImgEntity entity) {

    }

    @Override
    public void getVideoDetail(final VideoModel model) {
        // Ends the pull-to-refresh state before anything else, so the spinner stops even when the
        // model is null.
        mallMachineLinear.finishRefresh();
        if (model != null) {

            if (model.getImglist() != null && model.getImglist().size() > 0) {
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                // The banner height is fixed at 60 percent of the screen width. For example, a
                // 1080 px wide display gives a banner 648 px tall, with the width matching its
                // parent.
                int height = (int) (width * 0.6);

                ViewGroup.LayoutParams lp = mainBanner.getLayoutParams();

                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = height;

                mainBanner.setLayoutParams(lp);
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < model.getImglist().size(); i++) {
                    // Image URLs are built from the configured base plus /upload/ and each entry's
                    // image path. The names list is filled in the same index order, so titles stay
                    // aligned with images.
                    urls.add(SystemConfig.getZBFullUrl() + "/upload/" + model.getImglist().get(i).getImgUrl());
                }

                List<String> names = new ArrayList<>();
                for (int i = 0; i < model.getImglist().size(); i++) {
                    names.add(model.getImglist().get(i).getName());
                }

                mainBanner.setBannerStyle(5);
                //设置图片加载器
                mainBanner.setImages(urls)
                        .setImageLoader(new GlideImageLoader())
                        .isAutoPlay(true)
                        .setDelayTime(5000)
                        .setIndicatorGravity(7)
                        .setBannerTitles(names)
                        .setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void OnBannerClick(int position) {

                                // Subtracts one from the reported position, treating it as
                                // one-based: position 1 reads the first image entry. A tap opens
                                // that entry's link only when the link is non-empty, and it adds
                                // srcType=app to the URL.
                                if (model.getImglist().get(position - 1).getLinkUrl() != null && !model.getImglist().get(position - 1).getLinkUrl().equals("")) {
                                    String url = model.getImglist().get(position - 1).getLinkUrl() + "&srcType=app";
                                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                }
                            }
                        })
                        .start();
            }

            if (model.getVideoList() != null && model.getVideoList().size() > 0) {
                videoList = model.getVideoList();
                // videoLin is hidden in both branches, so live items are only reachable through
                // the grid. When the list is empty, the grid's scroll container is hidden and
                // novideoImg is shown instead.
                videoLin.setVisibility(View.GONE);
                novideoImg.setVisibility(View.GONE);
                horizontal_scrollview.setVisibility(View.VISIBLE);
                gridview(model.getVideoList());
            } else {
                horizontal_scrollview.setVisibility(View.GONE);
                videoLin.setVisibility(View.GONE);
                novideoImg.setVisibility(View.VISIBLE);
            }

            if (model.getHisvideoList() != null && model.getHisvideoList().size() > 0) {
                // hisVideoList must be replaced here because the hislist click listener indexes
                // into it by the adapter position. When no replays come back, the earlier list is
                // kept but its container is hidden.
                hisVideoList = model.getHisvideoList();
                historyVideoLin.setVisibility(View.VISIBLE);
                nohisvideoImg.setVisibility(View.GONE);
                HistoryVideoNewAdapter adapter = new HistoryVideoNewAdapter(getActivity(), model.getHisvideoList());
                hislist.setAdapter(adapter);
            } else {
                historyVideoLin.setVisibility(View.GONE);
                nohisvideoImg.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoItems) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh video data each time the fragment resumes, and the answer arrives in
        // getVideoDetail.
        homePresenter.getVideoImgs();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void closeProgress() {
        closeProgressDialog();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * After the base teardown, the injector's reset clears every bound field, so any presenter
     * callback arriving after this point would find null views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("zsj", "第3页销毁");
        //  在销毁里面进行注销，特别强调的是ButterKnife的reset方法
        ButterKnife.reset(this);
    }

    @Override
    public void getImgs(List<ImgEntity> list) {

    }


    @Override
    public void getHighList(List<HighEntity> highEntities) {

    }


    @Override
    public void getExhibitionList(List<ImgEntity> list) {

    }


    @Override
    public void getSurImg(List<ImgEntity> imgs) {

    }

    @Override
    public void backAction(Object obj) {

    }

    @Override
    public void loadSucc(List<VerifyModel> msg) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getDetails(Object MessageEntity) {

    }


    @Override
    public void onRefresh(RefreshableView view) {
        // A pull gesture issues the same request as onResume, and getVideoDetail later calls
        // finishRefresh.
        homePresenter.getVideoImgs();
    }

    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenForH5Mode) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserTokenMode) {

    }


    @Override
    public void getNewCarList(List<NewCarEntity> newCarEntityList) {

    }


    @Override
    public void getUseCarList(List<UseCarEntity> useCarEntityList) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> newInfomationEntityList) {

    }

    @Override
    public void getqueryRight(String result) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }

    @Override
    public void getAliOrderInfo(String result) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew msgEntityNew) {

    }

    @Override
    public void getItem(int pos) {

    }

    public void gridview(final List<VideoItem> videos) {
        //为GridView设置适配器

        int size = videos.size();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        float density = dm.density;

        // Each column gets 164 dp of grid width while each item is 160 dp wide, which leaves 4 dp
        // per column for the gaps. For example, 3 items at density 2.0 give a grid 984 px wide
        // with 320 px columns. The wide fixed width is what lets the enclosing
        // HorizontalScrollView scroll sideways.
        int gridviewWidth = (int) (size * (164) * density);

        int itemWidth = (int) (160 * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        test_gridview.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        test_gridview.setColumnWidth(itemWidth); // 设置列表项宽
        test_gridview.setHorizontalSpacing(5); // 设置列表项水平间距
        test_gridview.setStretchMode(GridView.NO_STRETCH);
        // Setting the column count to the item count keeps all items in a single row, and
        // NO_STRETCH stops the columns from widening to fill the width.
        test_gridview.setNumColumns(size); // 设置列数量=列表集合数

        HistoryVideoAdapter adapter = new HistoryVideoAdapter(getActivity(), videos);

        test_gridview.setAdapter(adapter);
        test_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Clicks here use the videos list passed to this method rather than videoList. An
                // item opens only when it has a show URL and the stored token is non-empty. With
                // an empty token nothing happens, and no toast is shown.
                if (videos.size() > 0 && videos.get(position).getShowUrl() != null && !videos.get(position).getShowUrl().equals("")) {
                    String token = SharedPreferencesTool.newInstance().getStringData("token");
                    if (!token.equals("")) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("url", videos.get(position).getShowUrl() + "&srcType=app");
                        intent.putExtra("title","直播");
                        startActivity(intent);
                    }
                } else {
                    showMessage("暂无数据");
                }
            }
        });
    }
}
