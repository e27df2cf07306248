/*
 * Shows the video tab: a banner carousel, up to two live-stream tiles and a horizontal list of
 * playback history, all filled from one VideoModel. Whenever the fragment becomes visible, and on
 * each pull-to-refresh, HomePresenter.getVideoImgs is requested. The answer arrives in
 * getVideoDetail, which sizes and starts the banner, switches the live and history sections
 * against their empty-state images, and stores videoList and hisVideoList. Tile, history and
 * banner clicks read that stored data to open WebActivity2 with an item's URL, and the two "more"
 * links open the full list activities. Apart from progress and message handling, the other
 * presenter callbacks do nothing here.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.adapter.HistoryVideoAdapter;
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
import appcan.jerei.zgzq.client.home.ui.view.HorizontalListView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.view.MyMsgListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.TemplateTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoFragment extends BaseFragment implements HomeView,CommView,MyMsgListView.readItem{
    @InjectView(R.id.bar)
    TemplateTitleBar bar;

    @InjectView(R.id.hislist)
    HorizontalListView hislist;

    @InjectView(R.id.mainBanner)
    Banner mainBanner;

    //直播1
    @InjectView(R.id.videoImg1)
    RoundCornerImageView videoImg1;
    @InjectView(R.id.videoTitle1)
    TextView videoTitle1;
    @InjectView(R.id.videoLin1)
    LinearLayout videoLin1;
    //直播2
    @InjectView(R.id.videoImg2)
    RoundCornerImageView videoImg2;
    @InjectView(R.id.videoTitle2)
    TextView videoTitle2;
    @InjectView(R.id.videoLin2)
    LinearLayout videoLin2;

    @InjectView(R.id.state1)
    TextView state1;
    @InjectView(R.id.state2)
    TextView state2;

    @InjectView(R.id.videoLin)
    LinearLayout videoLin;
    //播放历史
    @InjectView(R.id.historyVideoLin)
    LinearLayout historyVideoLin;
    @InjectView(R.id.novideoImg)
    ImageView novideoImg;
    @InjectView(R.id.nohisvideoImg)
    ImageView nohisvideoImg;

    @InjectView(R.id.morevideo)
    TextView morevideo;
    @InjectView(R.id.morehisvideo)
    TextView morehisvideo;
    @InjectView(R.id.scroll)
    PullToRefreshScrollView scroll;

    /**
     * homePresenter is replaced by a new instance each time the fragment becomes visible.
     * commPresenter is used here only to log playback clicks.
     */
    HomePresenter homePresenter;
    CommPresenter commPresenter;
    MePresenter mePresenter;

    /**
     * Both lists start empty, so a tile click before the first response fails the size check and
     * shows the no-data toast instead of throwing. getVideoDetail later points these fields at the
     * model's own lists.
     */
    List<VideoItem> videoList=new ArrayList<VideoItem>();
    List<VideoItem> hisVideoList=new ArrayList<VideoItem>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout attributes are not resolved against
        // the container. inject must run before the lines below, because scroll and hislist stay
        // null until it does.
        LayoutInflater l = LayoutInflater.from(getActivity());
        View v = l.inflate(R.layout.fragmnet_video, null);
        ButterKnife.inject(this, v);
        homePresenter=new HomePresenter(this);
        commPresenter=new CommPresenter(this);

        //下拉刷新
        scroll.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
                // Pull-to-refresh sends the same request as setUserVisibleHint. getVideoDetail
                // calls onRefreshComplete to stop the refresh indicator.
                homePresenter.getVideoImgs();
            }
        });
        //播放历史
        hislist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes hisVideoList, which is the same list handed to the adapter in
                // getVideoDetail, so list rows and entries line up. A null or empty media URL
                // shows the no-data toast and starts nothing.
                if(hisVideoList.get(position).getMediaUrl()!=null&&!hisVideoList.get(position).getMediaUrl().equals("")){
                    commPresenter.saveVoteLog("playback");

                    Intent intent=new Intent(getActivity(), WebActivity2.class);
                    // The url extra is added only for a logged-in member. Otherwise WebActivity2
                    // starts with just the title.
                    if (CommBiz.instance().loginMember() != null) {
                        intent.putExtra("url", hisVideoList.get(position).getMediaUrl()+"&srcType=app");
                    }
                    intent.putExtra("title","回放");
                    startActivity(intent);
                }else{
                    showMessage("暂无数据");
                }
            }
        });
        return v;


    }

    /**
     * This annotation and the listeners set by the injector both route the four ids into this
     * method.
     */
    @OnClick({R.id.videoLin1,R.id.videoLin2,R.id.morevideo,R.id.morehisvideo})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.videoLin1:
                // The size check comes before get(0), so an empty list shows the toast instead of
                // throwing. Tile 2 below needs size > 1 for index 1; with a one-item list, a click
                // on tile 2 shows the toast.
                if(videoList.size()>0&&videoList.get(0).getShowUrl()!=null&&!videoList.get(0).getShowUrl().equals("")){
                    Intent intent=new Intent(getActivity(), WebActivity2.class);
                    if (CommBiz.instance().loginMember() != null) {
                        intent.putExtra("url", videoList.get(0).getShowUrl()+"&srcType=app");
                    }
                    intent.putExtra("title","直播");
                    startActivity(intent);
                }else{
                    showMessage("暂无数据");
                }
                break;
            case R.id.videoLin2:
                if(videoList.size()>1&&videoList.get(1).getShowUrl()!=null&&!videoList.get(1).getShowUrl().equals("")){
                    Intent intent=new Intent(getActivity(), WebActivity2.class);
                    if (CommBiz.instance().loginMember() != null) {
                        intent.putExtra("url", videoList.get(1).getShowUrl()+"&srcType=app");
                    }
                    intent.putExtra("title","直播");
                    startActivity(intent);
                }else{
                    showMessage("暂无数据");
                }
                break;
            // Both "more" links start their activities with no extras.
            case R.id.morehisvideo:
                startActivity(new Intent(getActivity(), MyHistoryVideoActivity.class));
                break;
            case R.id.morevideo:
                startActivity(new Intent(getActivity(), MyVideoActivity.class));
                break;

        }
    }

    @Override
    public void getVideoDetail(final VideoModel videoModel) {
        // The response can arrive after onDestroyView has nulled the views, or after the fragment
        // has left its activity. getActivity is needed below for the window size, Glide and
        // intents, so the method returns early in either case.
        if (scroll == null || getActivity() == null) {
            return;
        }
        // The refresh is completed before the null check on the model, so the indicator stops even
        // when no data comes back.
        scroll.onRefreshComplete();
        if(videoModel!=null){
            if(videoModel.getImglist()!=null&&videoModel.getImglist().size()>0){
                WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);

                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                // The banner height is set to 0.6 of the screen width: a 1080 px wide screen gives
                // 648 px.
                int width = metrics.widthPixels;
                //根据屏幕宽度动态配置图片的高度
                ViewGroup.LayoutParams lp = mainBanner.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = (int)(width * 0.6);
                mainBanner.setLayoutParams(lp);

                List<String> url_list=new ArrayList<String>();
                for (int i=0;i<videoModel.getImglist().size();i++){
                    // Each image URL is the ZB base URL, then "/upload/", then the item's relative
                    // image path. The title loop below walks the same indices, so title i belongs
                    // to image i.
                    url_list.add(SystemConfig.getZBFullUrl()+"/upload/"+videoModel.getImglist().get(i).getImgUrl());
                }
                List<String> title=new ArrayList<String>();
                for (int i=0;i<videoModel.getImglist().size();i++){
                    title.add(videoModel.getImglist().get(i).getName());
                }

                // 为Banner绑定数据,开启轮播
                mainBanner.setBannerStyle(5)
                        .setImages(url_list)
                        .setImageLoader(new GlideImageLoader())
                        .isAutoPlay(true)
                        .setDelayTime(5000)
                        .setIndicatorGravity(7)
                        .setBannerTitles(title)
                        .setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // position - 1 is used as the index into imglist, so the listener
                                // treats banner positions as starting at 1: position 1 opens the
                                // first image's link. Items with a null or empty link ignore the
                                // click. Unlike the tile clicks, the url extra here is set whether
                                // or not a member is logged in.
                                if(!(videoModel.getImglist().get(position-1).getLinkUrl()==null)&&!(videoModel.getImglist().get(position-1).getLinkUrl().equals(""))){
                                    String url=videoModel.getImglist().get(position-1).getLinkUrl()+"&srcType=app";
                                    Intent intent=new Intent(getActivity(), WebActivity2.class);
                                    intent.putExtra("url",url);
                                    startActivity(intent);
                                }
                            }
                        })
                        .start();
            }
            // At least one stream shows the live section and hides its empty-state image.
            // videoList is kept so the tile clicks can read the stream URLs.
            if(videoModel.getVideoList()!=null&&videoModel.getVideoList().size()>0){
                videoList=videoModel.getVideoList();
                videoLin.setVisibility(View.VISIBLE);
                novideoImg.setVisibility(View.GONE);

                // With exactly one stream only tile 1 is filled, and tile 2 is set INVISIBLE, so
                // it keeps its space but shows nothing. With three or more streams only the first
                // two are shown. Glide shows noimg_icon if a picture fails to load.
                if(videoModel.getVideoList().size()==1){
                    Glide.with(getActivity())
                            .load(videoModel.getVideoList().get(0).getShowPicUrl())
                            .error(R.drawable.noimg_icon)
                            .into(videoImg1);
                    videoTitle1.setText(videoModel.getVideoList().get(0).getShowName());
                    state1.setText("直播");
                    videoLin2.setVisibility(View.INVISIBLE);
                }else if(videoModel.getVideoList().size()>=2){
                    //直播一
                    Glide.with(getActivity())
                            .load(videoModel.getVideoList().get(0).getShowPicUrl())
                            .error(R.drawable.noimg_icon)
                            .into(videoImg1);
                    videoTitle1.setText(videoModel.getVideoList().get(0).getShowName());
                    state1.setText("直播");
                    //直播二
                    Glide.with(getActivity())
                            .load(videoModel.getVideoList().get(1).getShowPicUrl())
                            .error(R.drawable.noimg_icon)
                            .into(videoImg2);
                    videoTitle2.setText(videoModel.getVideoList().get(1).getShowName());
                    state2.setText("直播");
                    // Tile 2 must be made visible again here because an earlier response with a
                    // single stream may have hidden it.
                    videoLin2.setVisibility(View.VISIBLE);

                }
            }else{
                // With no streams the section is hidden, but videoList keeps whatever an earlier
                // response stored.
                videoLin.setVisibility(View.GONE);
                novideoImg.setVisibility(View.VISIBLE);
            }
            if(videoModel.getHisvideoList()!=null&&videoModel.getHisvideoList().size()>0){
                hisVideoList=videoModel.getHisvideoList();
                historyVideoLin.setVisibility(View.VISIBLE);
                nohisvideoImg.setVisibility(View.GONE);
                // A new adapter is built for each response over the same list stored in
                // hisVideoList, so clicked positions match the stored entries.
                HistoryVideoAdapter adapter=new HistoryVideoAdapter(getActivity(),videoModel.getHisvideoList());
                hislist.setAdapter(adapter);

            }else{
                historyVideoLin.setVisibility(View.GONE);
                nohisvideoImg.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * This and the following callbacks up to showShare have empty bodies; this fragment reacts
     * only to getVideoDetail.
     */
    @Override
    public void getImgs(List<ImgEntity> imgEntities) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> type) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> type) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> type) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> type) {

    }

    @Override
    public void getHighList(List<HighEntity> type) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> type) {

    }

    @Override
    public void getUsertoken(UserTokenMode userToken) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userToken) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode userToken) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void getHomeFloat(ImgEntity imgEntity) {

    }

    @Override
    public void getDetails(Object object) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imgEntities) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> type) {

    }

    @Override
    public void getqueryRight(String s) {

    }

    @Override
    public void loadSucc(List<VerifyModel> modelList) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getAliOrderInfo(String info) {

    }

    @Override
    public void backAction(Object o) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The request is sent on every switch to visible. This can happen before onCreateView has
        // run, which is why the presenter is created here and why getVideoDetail checks for null
        // views.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            homePresenter=new HomePresenter(this);
            homePresenter.getVideoImgs();
        }
    }

    @Override
    public void showProgress(String msg) {
        // Progress and message callbacks from the presenters are passed on to BaseFragment's
        // dialog helpers and a short toast.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This calls the injector's reset, which nulls every view field. The scroll == null check
        // in getVideoDetail depends on that.
        ButterKnife.reset(this);
    }

    /**
     * getMsgList, getItem and getOrderInfo are also left empty.
     */
    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntity) {

    }

    @Override
    public void getItem(int position) {

    }

    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }
}
