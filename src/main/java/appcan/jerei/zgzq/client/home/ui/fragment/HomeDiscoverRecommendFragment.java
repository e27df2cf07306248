/*
 * Shows the recommendation page of the home discover area: an image banner, four shortcut tiles
 * and a list of latest news items. onCreateView inflates the layout once, injects the views,
 * creates three presenters and requests two image sets. The presenters answer through the
 * callbacks below, such as getSurImg, getImgs, getNewInfomationList and getFleetAnalysis. The news
 * list is fetched on every onResume, and again together with the banner images on pull-to-refresh.
 * Taps on tiles, list rows and banner pages start web or native screens and report events through
 * commPresenter.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.common.view.RefreshableView;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.ui.PopCar916Activity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.home.ui.adapter.HomeDiscoverRecommendAdapter;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.common.GlideImageLoaderZ;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.FittingPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomeDiscoverPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeDiscoverView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.manager.MenuManager;
import appcan.jerei.zgzq.client.me.entity.FleetAnalysisEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.presenter.FleetAnalysisPresenter;
import appcan.jerei.zgzq.client.me.ui.FleetAnalysisActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.me.view.FleetAnalysisView;
import appcan.jerei.zgzq.client.serve.NearStationActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.NoScrollListview;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscoverRecommendFragment extends BaseFragment implements CommView, HomeDiscoverView,RefreshableView.RefreshListener,FleetAnalysisView{

    /**
     * These view fields are filled by the generated ViewInjector, which is why they are
     * package-private; they are null after onDestroyView until onResume injects them again.
     */
    RefreshableView refesh_layout;
    ConstraintLayout bannerLin;
    Banner banner;
    LinearLayout hot_models;
    LinearLayout activity;
    LinearLayout used_car;
    LinearLayout repair;
    NoScrollListview listview;
    TextView tv_bottomlistviewNew;

    private HomeDiscoverRecommendAdapter newcaradapter;
    /**
     * Holds the last list delivered by getNewInfomationList; item clicks index into it, so
     * positions match the adapter built from the same list.
     */
    List<NewInfomationEntity> infoList;
    private CommPresenter commPresenter;
    private HomeDiscoverPresenter homeDiscoverPresenter;
    /**
     * Filled side by side by getImgs: entry i of ImageListID is the modelId, or empty text, for
     * the ImageView at entry i of mImageList.
     */
    private ArrayList<ImageView> mImageList = new ArrayList<ImageView>();
    private ArrayList<String> ImageListID =new ArrayList<String>() ;
    FittingPresenter fittingPresenter;
    /**
     * Cached root view, kept across view destruction so later onCreateView calls reuse it instead
     * of inflating again and repeating the data requests.
     */
    private View view;
    private FleetAnalysisPresenter fleetAnalysisPresenter;
    MyCarEntity oneFirstCar;
    private boolean isUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still belong to the container of the earlier view hierarchy; it is
        // detached first because a view that has a parent cannot be added to a new one.
        if (view != null){
            ViewGroup vp = (ViewGroup) view.getParent();
            if (vp != null){
                vp.removeView(view);
            }
        }else{
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_discover_recommend, null);
            // Injection must come before setRefreshListener and initListView, which read the
            // injected fields.
            ButterKnife.inject(this, view);
            commPresenter = new CommPresenter(this);
            homeDiscoverPresenter =new HomeDiscoverPresenter(this);
            fleetAnalysisPresenter = new FleetAnalysisPresenter(this);
            refesh_layout.setRefreshListener(this);

            //banner
            homeDiscoverPresenter.getbannerImgs();
            // This request answers through getSurImg below, which builds the banner; onRefresh
            // does not repeat it.
            homeDiscoverPresenter.getSurImg();

            initListView();

        }

        return view;
    }

    /**
     * Shared click handler for the five views bound in the injector; it branches on the clicked
     * view's id.
     */
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.hot_models:    //热门车型
                startActivity(new Intent(getActivity(), MachineHomeActivity.class));
                break;
            case R.id.tv_bottomlistviewNew: //最新资讯-更多
                switchToNews("资讯");
                break;
            case R.id.activity:    //活动中心

                Intent intent = new Intent(getActivity(), WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5game_index);
                intent.putExtra("title", "活动中心");
                startActivity(intent);
                // Tiles that open a screen also report their own fixed code through submsgdian
                // after starting it.
                commPresenter.submsgdian("101002002");

                break;
            case R.id.used_car:
                startActivity(new Intent(getActivity(), NearStationActivity.class));
                commPresenter.submsgdian("101002003");

                break;
            case R.id.repair:    //一键报修
                // getIsperfect selects the flow: 0 continues to the repair screens when checkMenu
                // allows it, while 1 and 2 both show the bind-car dialog and differ only in the
                // flag passed. Any other value does nothing.
                if (MyApplication.getIsperfect()==0) {
                    if (MenuManager.getInstance().checkMenu(getActivity(),"一键报修")) {
                        Intent intent3;
                        // When a current car list exists, its first entry goes straight to the
                        // repair form; otherwise the car picker opens. Both targets get isFirst
                        // set to true.
                        if (CarManager.getInstance().getCurrentCar()!=null) {
                            intent3 = new Intent(getActivity(), RepairSubmit916Activity.class);
                            intent3.putExtra("currentCar",CarManager.getInstance().getCurrentCar().get(0));
                        }else{
                            intent3 = new Intent(getActivity(), PopCar916Activity.class);
                        }
                        intent3.putExtra("isFirst",true);
                        startActivity(intent3);
                    }
                }else if(MyApplication.getIsperfect()==1){
                    DialogManager.showBindCarDialog(getActivity(),false);
                }else if(MyApplication.getIsperfect()==2){
                    DialogManager.showBindCarDialog(getActivity(),true);
                }

                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-injection is needed because onDestroyView reset the fields to null while the cached
        // view survived; it also reattaches the click listeners.
        ButterKnife.inject(this, view);
        homeDiscoverPresenter.getNewInfomationList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; callbacks that can still arrive afterwards check refesh_layout
        // for null before touching any view.
        ButterKnife.reset(this);
    }


    private void initListView() {

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap is ignored until a news list has arrived; once there is data, three
                // reports are sent before navigating.
                if (infoList != null && infoList.size() > 0){//数据点击
                    commPresenter.submsgdian(getResources().getString(R.string.rediantoushi),""+infoList.get(position).getId(),null);
                    //保存资讯阅读记录
                    commPresenter.saveVoteLog("readNotice");
                    //资讯统计接口
                    commPresenter.totalNewsInfo(infoList.get(position).getInfoId());


                    String video_url = infoList.get(position).getVideo_url();

                    // Type 1 items open the news detail page built from H5news_detail plus the
                    // infoId. Other types open their video_url: URLs containing the charity path
                    // go to WebActivity202010, and all others go to WebActivityLink titled as
                    // latest news.
                    if (infoList.get(position).getType()==1) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("url", UrlH5.H5news_detail + infoList.get(position).getInfoId());
                        startActivity(intent);
                    }else {
                        if (video_url.contains("sitrak-app/#/charity")){//公益责任
                            Intent   intent = new Intent(getActivity(), WebActivity202010.class);
                            intent.putExtra("url", video_url);
                            startActivity(intent);
                        }else {
                            Intent   intent = new Intent(getActivity(), WebActivityLink.class);
                            intent.putExtra("url", video_url);
                            intent.putExtra("title","最新资讯");
                            startActivity(intent);
                        }

                    }

                }
            }
        });

    }

    /**
     * The banner container is shown only for a non-empty list; otherwise it is hidden and the
     * banner itself is left untouched.
     */
    private void initBanner(final List<ImgEntity> info) {
        if (info != null && info.size() > 0) {
            bannerLin.setVisibility(View.VISIBLE);

            List<Object> images = new ArrayList<>();
            // The delay defaults to 5000 ms. Each item with a timeInterval overrides it with that
            // value in seconds times 1000, so the last such item wins; for example, intervals "3"
            // then "4" give 4000 ms.
            int time = 5000;
            for (int i = 0; i < info.size(); i++) {
                images.add(info.get(i).getPictUrl());
                if (info.get(i).getTimeInterval() != null){
                    time = Integer.parseInt(info.get(i).getTimeInterval())*1000;
                }
            }
            // The banner images are the items' pictUrl values in list order, so a click position
            // maps back to the same index of info.
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setImages(images).setImageLoader(new GlideImageLoaderZ())
                    .isAutoPlay(true)
                    .setDelayTime(time)
                    .setIndicatorGravity(BannerConfig.CENTER)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            String modelId = null;
                            // A non-empty editorParams is passed to getObject with key "modelId".
                            // A non-empty result opens the machine detail screen; otherwise the
                            // item's appUrl decides the target.
                            if (info.get(position).getEditorParams() != null && !info.get(position).getEditorParams().equals("")) {
                                modelId = getObject(String.class, "modelId", info.get(position).getEditorParams());
                            }
                            if (modelId == null || modelId.equals("")) {
                                String url = info.get(position).getAppUrl();

                                if(url!=null && !url.equals("")){
                                    // URLs containing this convoy token path are not opened
                                    // directly; getFleetAnalysis asks the server first, and the
                                    // answer arrives in the getFleetAnalysis callback.
                                    if(url.contains("ZHZQ-API/interface/convoy/userTokenForH5")){
                                        fleetAnalysisPresenter.getFleetAnalysis();
                                    }else{
                                        commPresenter.submsgdian(getResources().getString(R.string.home_recomm_banner), url, url);
                                        // Routing depends on the URL's form. A URL starting with
                                        // the H5 front opens WebActivityLink when it carries
                                        // source=banner, and WebActivity202010 otherwise. Another
                                        // absolute http URL opens WebActivityLink with the item's
                                        // appUrlName. Anything else, such as a relative path
                                        // "news/list", is prefixed with the H5 front and opened in
                                        // WebActivity2.
                                        if (url.startsWith(SystemConfig.getFullUrlFrontH5())) {

                                            if (url.contains("source=banner")) {
                                                Intent intent = new Intent(getActivity(), WebActivityLink.class);
                                                intent.putExtra("url", url);
                                                startActivity(intent);

                                            } else {
                                                Intent intent = new Intent(getActivity(), WebActivity202010.class);
                                                intent.putExtra("url", url);
                                                startActivity(intent);

                                            }

                                        } else if (url.startsWith("http")) {
                                            Intent intent = new Intent(getActivity(), WebActivityLink.class);
                                            intent.putExtra("url", url);
                                            intent.putExtra("apptitle", info.get(position).getAppUrlName());
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), WebActivity2.class);
                                            intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + url);
                                            startActivity(intent);
                                        }
                                    }

                                }
                            }else{
                                Intent intent = new Intent(getActivity(), MachineInfoActivity.class);
                                // modelId is parsed as an int for the machineId extra, so it has
                                // to be numeric text.
                                intent.putExtra("machineId", Integer.parseInt(modelId));
                                startActivity(intent);
                                commPresenter.submsgdian(getResources().getString(R.string.home_recomm_banner),""+modelId,modelId);

                            }
                        }
                    }).start();
        }else{
            bannerLin.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the parent fragment implements OnSwitchListener; in that case the label
     * is passed unchanged to its switchToPosition.
     */
    public void switchToNews(String position) {
        Fragment fragment = this.getParentFragment();
        if (fragment == null) {
            return;
        }
        if (fragment instanceof OnSwitchListener) {
            ((OnSwitchListener) fragment).switchToPosition(position);
        }
    }


    @Override
    public void getMsgList(MsgTypeEntityNew msgList) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> infoList) {
        // Returns early when the views are already reset, since the response can arrive after
        // onDestroyView.
        if (refesh_layout == null) {
            return;
        }
        refesh_layout.finishRefresh();
        this.infoList = infoList;
        // A new adapter is built for each response instead of updating the old one. The "more"
        // link is shown only when the list has at least one item.
        newcaradapter =new HomeDiscoverRecommendAdapter(getActivity(), infoList);
        listview.setAdapter(newcaradapter);
        if (infoList != null && infoList.size() != 0) {
            tv_bottomlistviewNew.setVisibility(View.VISIBLE);
        } else {
            tv_bottomlistviewNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNewInfomationPageList(List<NewInfomationEntity> infoList) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> myCarList) {


    }



    @Override
    public void getSurImg(List<ImgEntity> list) {
        // Banner construction is driven by this response, not by getImgs.
        initBanner(list);
    }

    @Override
    public void getImgs(List<ImgEntity> list) {
        // Each picture loads asynchronously into a new FIT_XY ImageView, with home_car shown if
        // loading fails.
        for( int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            Glide.with(getContext()).load(list.get(i).getPictUrl()).error(R.drawable.home_car).into(imageView);//error 加载失败时的图片
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String modelId="";
            if(list.get(i).getEditorParams()!=null&&!list.get(i).getEditorParams().equals("")){
                modelId = getObject(String.class, "modelId", list.get(i).getEditorParams());
            }
            ImageListID.add(modelId);
            //添加 ImageView 到列表中
            mImageList.add(imageView);
        }
    }

    @Override
    public void loadFail() {

    }

    /**
     * Refresh requests the banner images and the news list; the refresh indicator is stopped in
     * getNewInfomationList.
     */
    @Override
    public void onRefresh(RefreshableView view) {
        //banner 与新闻资讯
        homeDiscoverPresenter.getbannerImgs();
        homeDiscoverPresenter.getNewInfomationList();
    }

    @Override
    public void getFleetAnalysis(FleetAnalysisEntity.DataBean dataBean) {
        String url = dataBean.getUrl();
        // A null or empty URL skips navigation without any message; only a non-empty one opens
        // FleetAnalysisActivity.
        if (TextUtils.isEmpty(url))return;
            Intent intent = new Intent(getActivity(), FleetAnalysisActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
    }

    @Override
    public void getFleetAnalysisFail(String msg) {
        // The presenter's failure message is shown unchanged as a toast.
        ToastUtils.show(msg);
    }
}
