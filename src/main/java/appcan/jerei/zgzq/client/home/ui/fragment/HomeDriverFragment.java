/*
 * Drives the driver home screen: a header banner with an expandable car panel, a menu grid, an
 * exhibition strip, a small image banner, car status figures and a three-tab bottom list.
 * onCreateView and onResume ask HomePresenter, CarPresenter and CommPresenter for data, and the
 * results come back through the HomeView, CarView and CommView callbacks here, which fill widgets
 * and store lists in fields. Click handlers then read those fields, so a tap resolves against
 * whatever the last callback or database read stored. Widget fields are non-null only between
 * ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.AnimationUtils;
import appcan.jerei.zgzq.client.common.BannerView;
import appcan.jerei.zgzq.client.common.FastBlurUtil;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.driver.adapter.MyCarListAdapter;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.ui.CarTrainActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmitActivity;
import appcan.jerei.zgzq.client.driver.ui.SrtcActivity;
import appcan.jerei.zgzq.client.driver.ui.UserPerfectActivity;
import appcan.jerei.zgzq.client.driver.ui.VerifyTrueActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.adapter.ExhibitionAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.HighAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.MenuAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.NewCarAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.UseCarAdapter;
import appcan.jerei.zgzq.client.home.ui.common.GlideImageLoader;
import appcan.jerei.zgzq.client.home.ui.common.ListDataSave;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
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
import appcan.jerei.zgzq.client.home.ui.ui.AllApplicationActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.home.ui.view.HorizontalListView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.cycleview.widget.CycleView;
import com.melrevan.widget.cycleview.widget.Images;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own view for all three presenters. It handles every click through one onClick,
 * which the injector wires up by view id.
 */
public class HomeDriverFragment extends BaseFragment implements HomeView, CarView, CommView {
    //UI

    BannerView bannerImage;
    /**
     * Root view kept across onCreateView calls. Once inflated it is reused, so its widget state
     * survives the fragment's view being recreated. It must be detached from its old parent before
     * it is returned again.
     */
    private View view;
    TextView carInfoText;
    TextView openbtn;
    /**
     * Page views handed to bannerImage by initImg. The list is rebuilt from scratch on each call.
     */
    private List<View> viewList;
    LinearLayout carInfoLin;
    TextView closebtn;
    ImageView carimg;
    TextView carno;
    TextView jiano;
    TextView more;
    TextView state;
    TextView todaydis;
    TextView youhao;
    TextView pingjun;
    TextView distance;
    TextView speed;
    TextView rewei;
    LinearLayout closeLin;
    NoScrollGridView menuGrid;
    RelativeLayout activityMain;
    LinearLayout closelinear;
    ImageView saoma;
    ImageView homeContact;
    LinearLayout renzhengLin;
    TextView searchbtn;
    CycleView cycleView;
    ImageView bannerimg;
    RoundCornerImageView surImg;
    Banner mainBanner;
    HorizontalListView ztListview;
    RadioButton homebtn1;
    RadioButton homebtn2;
    RadioButton homebtn3;
    NoScrollListview bottomlistview;
    Button moreBtn;
    /**
     * Menu storage for the current member. initMenu recreates it on every call from the memberId
     * preference.
     */
    private ListDataSave dataSave;
    CarPresenter carPresenter;
    MyCarListAdapter carAdapter;

    //Other
    private int[] imgs = new int[]{R.drawable.home_banner};
    /**
     * Menu shown in menuGrid. initMenu replaces this list, and the grid's click handler looks up
     * names in it by row position, so it must be the same list the adapter displays.
     */
    List<ModelItem> modelItemList = new ArrayList<>();
    MenuAdapter serviceAdapter;
    private int previousSelectPosition = 0;
    CommPresenter commPresenter;
    /**
     * Cars from the last non-empty getMyCarList result. That method stores the list here and also
     * in MyApplication.
     */
    List<MyCarEntity> carList = new ArrayList<>();//车辆信息
    /**
     * Current car: the first entry of getMyCarList's list. It stays null until a non-empty list
     * arrives, and while it is null the carnoLin URL has no car_id and getCarTrain updates
     * nothing.
     */
    MyCarEntity en;
    /**
     * Last status object passed to getCarTrain. It is replaced on each call, even when the new
     * value is null.
     */
    CarTrainEntity model = new CarTrainEntity();//车辆状态信息
    /**
     * Taken from en.getCarVin() in getMyCarList. Only its last four characters are displayed,
     * behind a mask, and the whole value is passed to CarTrainActivity when more is tapped.
     */
    String vin;//车架号
    /**
     * Data for the three bottom tabs. Each list is set either from the local database in onClick
     * or from the matching presenter callback. The row handler indexes the checked tab's list by
     * row position, so the list and the adapter must come from the same data.
     */
    List<NewCarEntity> newcarList;//新车
    List<UseCarEntity> usecarList;
    List<HighEntity> highList;//高手带你飞
    HomePresenter homePresenter;
    ImgEntity surImgEn;
    String tabname;

    /**
     * Returns the same root view on every call after the first. Each call re-binds the widgets,
     * refreshes the data and reinstalls the bottom-list row handler, so anything set here is set
     * again each time the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reused root: a view that is still attached to its previous container must be removed
        // from it first, or adding it to the new container fails.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Inflated with a null parent, so layout parameters on the layout's root element are
            // not applied against a container here.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_driver, null);
        }
        // Must run before any widget field is used below, since those fields stay null until
        // inject assigns them.
        ButterKnife.inject(this, view);
        // Gives focus to the root layout so no text field grabs focus when the screen opens.
        commHiddenKeyboard();
        // The first tab is checked by default, which matches the plain new-car request below. The
        // other two tabs are only primed through their cache variants.
        homebtn1.setChecked(true);
        // Both presenters are created before the requests because every request goes through them.
        // Each presenter receives this fragment as its view.
        homePresenter = new HomePresenter(this);
        commPresenter = new CommPresenter(this);
        //接口调用
        homePresenter.getImgs();
        homePresenter.getSurImg();
        homePresenter.getExhibitionList();
        homePresenter.getNewCarList();
        homePresenter.getUseCarListCache();
        homePresenter.getHighListCache();

        //Presenter
        carPresenter = new CarPresenter(this);
        // Header height is 65% of the screen width in pixels, truncated. Example: a
        // 1080-pixel-wide screen gives (int)(1080 * 0.65) = 702. initImg and getImgs repeat the
        // same calculation.
        WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int Width = dm.widthPixels;
        // The LayoutParams object read from bannerImage is edited in place and then set on
        // bannerimg, so both views hold the same params instance.
        ViewGroup.LayoutParams para = bannerImage.getLayoutParams();
        para.width = ViewGroup.LayoutParams.MATCH_PARENT;
        para.height = (int) (Width * 0.65);
        bannerimg.setLayoutParams(para);
        bottomlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // The checked radio button decides which list a row belongs to, not the adapter.
                // The checked button and the adapter on bottomlistview must therefore change
                // together, as they do in onClick and the list callbacks.
                if (homebtn1.isChecked()) {
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    // If the matching list is null or empty, the page is still opened, only
                    // without a url extra.
                    if (newcarList != null && newcarList.size() > 0) {
                        in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/news_car_detail.jsp?id=" + newcarList.get(position).getNewsid());
                    }
                    startActivity(in);
                } else if (homebtn2.isChecked()) {
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    if (usecarList != null && usecarList.size() > 0) {
                        in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/baodian/baodian_detail.jsp?aid=" + usecarList.get(position).getUseId());
                    }
                    startActivity(in);
                } else if (homebtn3.isChecked()) {
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    if (highList != null && highList.size() > 0) {
                        in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/master/question_detail.jsp?back=1&topicId=" + highList.get(position).getTopicId());
                    }
                    startActivity(in);
                }

            }

        });
        return view;
    }

    /**
     * 将指定轮播图模糊后作为展开区域的背景
     */
    public void initopenBg(int pos) {
        // Decodes the imgs drawable at banner position pos, blurs it with FastBlurUtil and sets
        // the result as closelinear's background. pos comes from bannerImage.getPosi() in the
        // openbtn case of onClick.
        Bitmap blurBitmap = FastBlurUtil.toBlur(BitmapFactory.decodeResource(getResources(), imgs[pos]), 0);
        closelinear.setBackground(new BitmapDrawable(blurBitmap));
    }

    /**
     * Fills bannerImage with one full-size, centre-cropped ImageView per server image, or one per
     * imgs entry when list is null or empty. It then turns on auto-looping and sizes both the
     * banner and closelinear to 65% of the screen width.
     */
    public void initImg(List<ImgEntity> list) {
        if (list != null && list.size() > 0) {
            viewList = new ArrayList<View>();
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide loads each URL asynchronously into its view. If a load fails, the bundled
                // home_banner is shown in its place.
                Glide.with(getActivity())
                        .load(list.get(i).getImg())
                        .error(R.drawable.home_banner)
                        .into(imageView);

                viewList.add(imageView);
            }
        } else {
            viewList = new ArrayList<View>();
            for (int i = 0; i < imgs.length; i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(imgs[i]);

                viewList.add(imageView);
            }
        }
        bannerImage.startLoop(true);//是否开启自动轮播功能
        bannerImage.setViewList(viewList);
        WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int Width = dm.widthPixels;
        ViewGroup.LayoutParams para = bannerImage.getLayoutParams();
        para.width = ViewGroup.LayoutParams.MATCH_PARENT;
        para.height = (int) (Width * 0.65);
        bannerImage.setLayoutParams(para);
        // closelinear receives the very same params object as bannerImage, so the expanded panel
        // covers exactly the banner's area. A later change to that object affects both views.
        closelinear.setLayoutParams(para);
    }

    /**
     * Runs after onCreateView and again each time the screen returns to the foreground. It
     * rebuilds the menu from storage, repeats the two banner-area requests and reloads the car
     * list, whose getMyCarList callback then asks for the first car's status.
     */
    @Override
    public void onResume() {
        super.onResume();
        initMenu();
        homePresenter.getSurImg();
        homePresenter.getExhibitionList();
        carPresenter.getMyCarList(0);
    }

    /**
     * Rebuilds the menu from the list saved for the current member and user, or from seven
     * defaults when nothing is saved. It always appends the 更多 entry and reattaches a click
     * handler that dispatches on the tapped item's name.
     */
    public void initMenu() {
        // Clears the previous list, which the old adapter still references, before this method
        // replaces the field with a fresh list.
        modelItemList.clear();
        // Storage is keyed by the memberId preference and the list by MyApplication.getUserName(),
        // so a different member or user sees a different saved menu.
        int id = SharedPreferencesTool.newInstance().getIntData("memberId");
        dataSave = new ListDataSave(getActivity(), id + "");
        modelItemList = dataSave.getDataList(MyApplication.getUserName());
        // The result of getDataList is used without a null check, so it must return a list,
        // possibly empty.
        if (modelItemList.size() == 0) {//没有保存的菜单时显示默认菜单
            modelItemList.add(new ModelItem(R.drawable.pjscicon_925, "配件商城"));
            modelItemList.add(new ModelItem(R.drawable.pjfwicon_925, "配件防伪"));
            modelItemList.add(new ModelItem(R.drawable.bxfwicon_925, "报修服务"));
            modelItemList.add(new ModelItem(R.drawable.gszzicon_925, "高手支招"));
            modelItemList.add(new ModelItem(R.drawable.zcjzicon_929, "重汽云展"));
            modelItemList.add(new ModelItem(R.drawable.kbkicon_925, "口碑客"));
            modelItemList.add(new ModelItem(R.drawable.wydkicon_925, "我要贷款"));
        }

        // Appended after both the saved and the default lists, so this entry is always the last
        // cell. With the defaults the grid shows eight cells.
        modelItemList.add(new ModelItem(R.drawable.moreicon, "更多"));

        serviceAdapter = new MenuAdapter(getActivity(), modelItemList);
        menuGrid.setAdapter(serviceAdapter);
        // Dispatches on the item's display name, so each branch string must match the name stored
        // in its ModelItem exactly. A name with no branch does nothing when tapped.
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //报修服务
                if (modelItemList.get(position).getName().equals("报修服务")) {
                    tabname = "报修服务";
                    commPresenter.submsg("1001001003", "");
                    if (MyApplication.getIsperfect() == 0) {
                        Intent in = new Intent(getActivity(), RepairSubmitActivity.class);
                        // Passes the car that getMyCarList last stored in MyApplication, which is
                        // null if no car has loaded yet.
                        in.putExtra("currentCar", MyApplication.getCar());
                        startActivity(in);
                    } else if (MyApplication.getIsperfect() == 1) {
                        initCar(false);
                    } else if (MyApplication.getIsperfect() == 2) {
                        initCar(true);
                    }
                }else if(modelItemList.get(position).getName().equals("智能通")){
                    tabname = "智能通";
                    commPresenter.submsg("1001001005", "");
                    if (MyApplication.getIsperfect() == 0) {
                        Intent in = new Intent(getActivity(), SrtcActivity.class);
                        startActivity(in);
                    } else if (MyApplication.getIsperfect() == 1) {
                        initCar(false);
                    } else if (MyApplication.getIsperfect() == 2) {
                        initCar(true);
                    }

                } else if (modelItemList.get(position).getName().equals("配件商城")) {
                    commPresenter.submsg("1001001001", "");
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", UrlH5.H5parts_list);
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("重汽云展")) {
                    // Not every entry reports a code before opening its page; this one and the
                    // loan entry open directly.
                    startActivity(new Intent(getActivity(), MachineHomeActivity.class));
                } else if (modelItemList.get(position).getName().equals("更多")) {
                    startActivity(new Intent(getActivity(), AllApplicationActivity.class));
                } else if (modelItemList.get(position).getName().equals("配件防伪")) {
                    commPresenter.submsg("1001001002", "");
                    startActivity(new Intent(getActivity(), VerifyTrueActivity.class));
                } else if (modelItemList.get(position).getName().equals("货车地图")) {
                    // Several entries only call showMessage with the same text and open nothing.
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("我要加气")) {
                    commPresenter.submsg("1001001024", "");
                    // A location counts as known only when both latitude and longitude are
                    // non-zero. The query lists longitude before latitude, and an unknown location
                    // falls back to a fixed coordinate pair.
                    if (MyLocationListenner.newInstance().latitude != 0 && MyLocationListenner.newInstance().longitude != 0) {
                        Intent in = new Intent(getActivity(), WebLinkActivity.class);
                        in.putExtra("url","https://map.careland.com.cn/mobile/gas/?xy="+MyLocationListenner.newInstance().longitude+","+MyLocationListenner.newInstance().latitude);
                        in.putExtra("title", "我要加气");
                        startActivity(in);
                    } else {
                        Intent in = new Intent(getActivity(), WebLinkActivity.class);
                        in.putExtra("url","https://map.careland.com.cn/mobile/gas/?xy=116.98,36.67");
                        in.putExtra("title", "我要加气");
                        startActivity(in);
                    }
                } else if (modelItemList.get(position).getName().equals("不停车")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("服务预约")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("远程诊断")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("用车宝典")) {
                    commPresenter.submsg("1001001012", "");
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/baodian/baodian_index.jsp");
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("典型案例")) {
                    commPresenter.submsg("1001001010", "");
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/news/modelcase.jsp");
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("高手支招")) {
                    commPresenter.submsg("1001001026", "");
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/master/master_index.jsp");
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("品牌商城")) {
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/brand_list.jsp");
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("会员社区")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("我要配货")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("附近服务站")) {
                    commPresenter.submsg("1001001004", "");
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuseservice/service_station.jsp ");
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("快速找配件")) {
                    commPresenter.submsg("1001001028", "");
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", UrlH5.H5partsAgents);
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("专用车家族")) {
                    commPresenter.submsg("1001001009", "");
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/special_car/car_index.jsp");
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("个性定制")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("订单查询")) {
                    commPresenter.submsg("1001001011", "");
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/machine_order_search.jsp");
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("口碑客")) {
                    commPresenter.submsg("1001001008", "");
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/machine/recommend_parts.jsp");
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("我要贷款")) {
                    Intent in = new Intent(getActivity(), WebActivity2.class);
                    in.putExtra("url", UrlH5.H5finance_list);
                    startActivity(in);
                } else if (modelItemList.get(position).getName().equals("二手交易")) {
                    showMessage("陆续开放中，敬请期待");
                }
            }
        });
    }

    /**
     * ButterKnife.reset nulls the widget fields, but the view field keeps the root, so the next
     * onCreateView reuses it and injects into it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Click target for every binding in the injector. Ids not listed here fall through to default
     * and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // The car detail URL carries en's id only once getMyCarList has set en; otherwise the
            // page opens without a car_id.
            case R.id.carnoLin:
                Intent inc = new Intent(getActivity(), WebActivity2.class);
                if (en != null) {
                    inc.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/car_detail.jsp?car_id=" + en.getId());
                } else {
                    inc.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/car_detail.jsp");
                }
                startActivity(inc);

                break;
            case R.id.more:
                // vin is whatever getMyCarList last stored, or null if no car has loaded yet.
                Intent inm = new Intent(getActivity(), CarTrainActivity.class);
                inm.putExtra("vin", vin);
                startActivity(inm);
                break;
            // Expanding the panel: the blurred background is set before closelinear becomes
            // visible. The car bar is hidden with INVISIBLE, so it keeps its space in the layout.
            case R.id.openbtn:
                initopenBg(bannerImage.getPosi());
                AnimationUtils.visibleAnimator(closeLin);
                closeLin.setVisibility(View.VISIBLE);
                closelinear.setVisibility(View.VISIBLE);

                carInfoLin.setVisibility(View.INVISIBLE);
                break;
            // Collapsing reverses the open case: the car bar animates back in while closeLin
            // animates out, and closelinear is hidden at once.
            case R.id.closebtn:
                AnimationUtils.visibleAnimator(carInfoLin);
                AnimationUtils.invisibleAnimator(closeLin);
                closelinear.setVisibility(View.INVISIBLE);
                carInfoLin.setVisibility(View.VISIBLE);
                break;
            // Reports the same code as the anti-counterfeit menu entry and opens the same
            // VerifyTrueActivity.
            case R.id.saoma:
                commPresenter.submsg("1001001002", "");
                startActivity(new Intent(getActivity(), VerifyTrueActivity.class));
                break;
            case R.id.home_contact:
                //联系我们
                initCantact();
                break;
            case R.id.renzhengLin:
                startActivity(new Intent(getActivity(), UserPerfectActivity.class));
                break;
            case R.id.searchbtn:
                Intent in = new Intent(getActivity(), WebActivity2.class);
                in.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/relative_part/parts_search.jsp");
                // Besides the URL, the page receives a fixed code in the no extra.
                in.putExtra("no", "1001001022");
                startActivity(in);
                break;
            case R.id.surImg:
                // With no surImgEn the tap does nothing.
                if (surImgEn != null) {
                    Intent in2 = new Intent(getActivity(), WebActivity2.class);
                    in2.putExtra("url", SystemConfig.getFullUrlFrontH5() + surImgEn.getUrl());
                    startActivity(in2);
                }

                break;
            // Tab switch: rows already in the local database are shown at once and then the cache
            // request runs; an empty table triggers the plain request instead. The field is
            // replaced either way, so the row handler indexes the list now on screen. findList
            // must return a non-null list, since size() is called on it directly.
            case R.id.homebtn1:
                newcarList = DBHelper.newInstance().findList(NewCarEntity.class);
                if (newcarList.size() > 0) {
                    NewCarAdapter adapter = new NewCarAdapter(getActivity(), newcarList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getNewCarListCache();
                } else {
                    homePresenter.getNewCarList();
                }
                break;
            case R.id.homebtn2:
                usecarList = DBHelper.newInstance().findList(UseCarEntity.class);
                if (usecarList.size() > 0) {
                    UseCarAdapter adapter = new UseCarAdapter(getActivity(), usecarList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getUseCarListCache();
                } else {
                    homePresenter.getUseCarList();
                }
                break;
            case R.id.homebtn3:
                highList = DBHelper.newInstance().findList(HighEntity.class);
                if (highList.size() > 0) {
                    HighAdapter adapter = new HighAdapter(getActivity(), highList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getHighListCache();
                } else {
                    homePresenter.getHighList();
                }
                break;
            // Opens the full listing for the checked tab and reports that tab's code first.
            // homebtn1 is tested first, and if no tab is checked nothing happens.
            case R.id.moreBtn:
                if (homebtn1.isChecked()) {
                    commPresenter.submsg("1001001007", "");
                    Intent in1 = new Intent(getActivity(), WebActivity2.class);
                    in1.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/choose_index.jsp");
                    startActivity(in1);
                } else if (homebtn2.isChecked()) {
                    commPresenter.submsg("1001001012", "");
                    Intent in1 = new Intent(getActivity(), WebActivity2.class);
                    in1.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/baodian/baodian_index.jsp");
                    startActivity(in1);
                } else if (homebtn3.isChecked()) {
                    commPresenter.submsg("1001001026", "");
                    Intent in1 = new Intent(getActivity(), WebActivity2.class);
                    in1.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/master/master_index.jsp");
                    startActivity(in1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a cancelable contact dialog with a phone entry and an online-chat entry. Each entry
     * starts its activity and then dismisses the dialog.
     */
    public void initCantact() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.contact_layout, null);
        LinearLayout telLin = (LinearLayout) view.findViewById(R.id.telLin);
        LinearLayout onlineLin = (LinearLayout) view.findViewById(R.id.onlineLin);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // A transparent window background lets only the inflated layout's own drawing show around
        // the content.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        alertDialog.show();
        telLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in. The user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000-000-000");
                intent.setData(data);
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
        onlineLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), WebActivity2.class);
                // The chat page gets the member's mobile number and a display name: the real name
                // when it is non-null and non-empty, otherwise the nickname. Both names pass
                // through Uri.encode, so spaces and non-ASCII characters survive in the query.
                // With no logged-in member the page opens without parameters.
                UserModel en = CommBiz.instance().loginMember();
                if (en != null) {
                    if (en.getRealName() != null && !en.getRealName().equals("")) {
                        in.putExtra("url", "https://chat.example:30000/IM/MobileNew/index.html?UID=" + en.getMobile() + "&NAME=" + Uri.encode(en.getRealName()));
                    } else {
                        in.putExtra("url", "https://chat.example:30000/IM/MobileNew/index.html?UID=" + en.getMobile() + "&NAME=" + Uri.encode(en.getNickName()));
                    }
                } else {
                    in.putExtra("url", "https://chat.example:30000/IM/MobileNew/index.html");
                }
                startActivity(in);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Makes the root layout focusable in touch mode and gives it focus, so no input field takes
     * focus, and with it the keyboard, when the screen opens.
     */
    public void commHiddenKeyboard() {
        activityMain.setFocusable(true);
        activityMain.setFocusableInTouchMode(true);
        activityMain.requestFocus();
    }

    @Override
    public void loadFail() {
        // Hides the exhibition strip, the same result as an empty getExhibitionList.
        ztListview.setVisibility(View.GONE);
    }

    @Override
    public void getImgs(List<ImgEntity> list) {
        // A non-empty list swaps the static header for cycleView, sized to 65% of the screen
        // width. Otherwise bannerimg shows the bundled home_banner at that same height. Each image
        // is numbered by its index in list.
        if (list != null && list.size() > 0) {
            bannerimg.setVisibility(View.GONE);
            cycleView.setVisibility(View.VISIBLE);
            List<Images> images = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                images.add(new Images(i, list.get(i).getImg()));
            }
            WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int Width = dm.widthPixels;
            ViewGroup.LayoutParams para = bannerImage.getLayoutParams();
            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
            para.height = (int) (Width * 0.65);
            cycleView.setLayoutParams(para);
        } else {
            bannerimg.setVisibility(View.VISIBLE);
            cycleView.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load(R.drawable.home_banner)
                    .into(bannerimg);
            WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int Width = dm.widthPixels;
            ViewGroup.LayoutParams para = bannerImage.getLayoutParams();
            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
            para.height = (int) (Width * 0.65);
            bannerimg.setLayoutParams(para);
        }
    }

    @Override
    public void getExhibitionList(final List<ImgEntity> info) {
        // info is final because the row listener reads it later. Rows whose URL is null or empty
        // ignore taps, and other URLs open unchanged in WebLinkActivity.
        if (info != null && info.size() > 0) {
            ztListview.setVisibility(View.VISIBLE);
            ExhibitionAdapter adapter = new ExhibitionAdapter(getActivity(), info);
            ztListview.setAdapter(adapter);

            ztListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {
                    if (info.get(position).getUrl() != null && !info.get(position).getUrl().equals("")) {
                        Intent in = new Intent(getActivity(), WebLinkActivity.class);
                        in.putExtra("url", info.get(position).getUrl());
                        startActivity(in);
                    }
                }

            });
        } else {
            ztListview.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUseCarList(List<UseCarEntity> usecarList) {
        // Stores the list before setting the adapter, so a row tap on the second tab resolves
        // against these items.
        this.usecarList = usecarList;
        UseCarAdapter adapter = new UseCarAdapter(getActivity(), usecarList);
        bottomlistview.setAdapter(adapter);
    }

    @Override
    public void getHighList(List<HighEntity> highList) {
        this.highList = highList;
        HighAdapter adapter = new HighAdapter(getActivity(), highList);
        bottomlistview.setAdapter(adapter);
    }

    @Override
    public void getNewCarList(List<NewCarEntity> newcarList) {
        // Checks homebtn1, which both handlers test first, so row taps and moreBtn resolve against
        // this new-car list once it arrives.
        homebtn1.setChecked(true);
        this.newcarList = newcarList;
        NewCarAdapter adapter = new NewCarAdapter(getActivity(), newcarList);
        bottomlistview.setAdapter(adapter);
    }

    @Override
    public void getHomeFloat(ImgEntity en) {
        // Opens the floating dialog only for a non-null entry with a non-empty bannerUrl.
        if (en != null && en.getBannerUrl() != null && !en.getBannerUrl().equals("")) {
            initFloat(en);
        }
    }

    /**
     * 首页悬浮
     */
    public void initFloat(final ImgEntity en) {
        // Builds the dialog from the Dialog style and shows it. Its window is then sized to the
        // full display width and height, and the inflated layout is set as the window's content.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.isfloat_layout2, null);
        final ImageView img = (ImageView) view.findViewById(R.id.img);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
        Glide.with(getActivity()).load(en.getBannerUrl()).into(img);
        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        params.width = display.getWidth();
        params.height = display.getHeight();
        window.setAttributes(params);
        window.setContentView(view);
        // Outside taps and the back key do not close it; only closeBtn or a tap on the image does.
        dialog.setCancelable(false);//点击外部不可dismiss
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // URLs that start with the app's H5 prefix open in WebActivity2, and anything else
                // opens in WebActivityLink. The dialog is dismissed even when the URL is empty, so
                // tapping an unlinked image just closes it.
                String url = en.getUrl();
                if (url != null && !url.equals("")) {
                    if (url.startsWith(SystemConfig.getFullUrlFrontH5())) {
                        Intent in = new Intent(getActivity(), WebActivity2.class);
                        in.putExtra("url", url);
                        startActivity(in);
                    } else {
                        Intent in = new Intent(getActivity(), WebActivityLink.class);
                        in.putExtra("url", url);
                        startActivity(in);
                    }

                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getSurImg(final List<ImgEntity> info) {
        // The small banner is 20% of the screen width tall. Example: a 1080-pixel-wide screen
        // gives (int)(1080 * 0.2) = 216.
        if (info != null && info.size() > 0) {
            mainBanner.setVisibility(View.VISIBLE);
            WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int Width = dm.widthPixels;
            ViewGroup.LayoutParams para = mainBanner.getLayoutParams();
            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
            para.height = (int) (Width * 0.2);
            mainBanner.setLayoutParams(para);

            // Only the bannerUrl values go to the banner. info itself is kept for the click
            // handler, which maps a position back to its entry.
            List<String> list = new ArrayList<>();

            for (int i = 0; i < info.size(); i++) {
                list.add(info.get(i).getBannerUrl());
            }

            //设置图片集合
            //设置图片加载器
            //设置自动轮播
            //设置轮播时间
            //设置指示器位置（当banner模式中有指示器时）
            mainBanner.setBannerStyle(0)
                    .setImages(list)
                    .setImageLoader(new GlideImageLoader())
                    .isAutoPlay(true)
                    .setDelayTime(5000)
                    .setIndicatorGravity(7)
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The reported position is treated as 1-based: position 1 reads
                            // info.get(0), the first image. URL routing then follows the same
                            // H5-prefix rule as the floating dialog.
                            String url = info.get(position - 1).getUrl();
                            if (url != null && !url.equals("")) {
                                if (url.startsWith(SystemConfig.getFullUrlFrontH5())) {
                                    Intent in = new Intent(getActivity(), WebActivity2.class);
                                    in.putExtra("url", url);
                                    startActivity(in);
                                } else {
                                    Intent in = new Intent(getActivity(), WebActivityLink.class);
                                    in.putExtra("url", url);
                                    startActivity(in);
                                }

                            }
                        }
                    })
                    .start();
        } else {
            mainBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the prompt that leads to the car-binding page, with the cancel button visible only
     * when isperfect is true. The confirm button opens BindCarTools.openBindCarPage, and each of
     * the three buttons dismisses the dialog.
     */
    public void initCar(boolean isperfect) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.isperfect_layout, null);
        TextView perfectbtn = (TextView) view.findViewById(R.id.perfectbtn);//完善
        TextView canclebtn = (TextView) view.findViewById(R.id.canclebtn);//不了
        ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);//关闭
        if (isperfect) {
            canclebtn.setVisibility(View.VISIBLE);
        } else {
            canclebtn.setVisibility(View.GONE);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.show();
        perfectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定车辆
                BindCarTools.openBindCarPage(getActivity());
                alertDialog.dismiss();
            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不了
                alertDialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void showProgress(String msg) {
        // Delegates to BaseFragment's progress dialog; closeProgress below closes it.
        showProgressDialog(msg);
    }

    @Override
    public void closeProgress() {
        closeProgressDialog();
    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {
        // A non-empty list makes its first car the current one, both here and in MyApplication,
        // then shows the car bar and hides renzhengLin. The bar text is the nickname plus the
        // masked last four characters of the vin.
        if (list != null && list.size() > 0) {
            this.carList = list;
            MyApplication.setCarlist(list);
            renzhengLin.setVisibility(View.GONE);
            carInfoLin.setVisibility(View.VISIBLE);
            en = list.get(0);
            MyApplication.setCar(en);
            vin = en.getCarVin();
            //车架号 最后四位
            if (vin != null && vin.length() >= 4) {
                // Example: a vin ending in 4321 shows the nickname followed by " 车架号：****4321". A
                // vin shorter than four characters, or null, shows the nickname alone.
                carInfoText.setText(en.getCarNickname() + " 车架号：****" + vin.substring(vin.length() - 4));
            } else {
                carInfoText.setText(en.getCarNickname());
            }
            // Requests the status of this first car by its vin; getCarTrain fills the status
            // figures.
            carPresenter.getCarTrain(en.getCarVin(), 1);
        } else {
            // With no cars, renzhengLin is shown in place of the car bar. carList, en and vin keep
            // their previous values.
            renzhengLin.setVisibility(View.VISIBLE);
            carInfoLin.setVisibility(View.GONE);
        }
    }


    /**
     * 车辆状态
     */
    @Override
    public void getCarTrain(CarTrainEntity en) {
        // The parameter en shadows the field: here en is the status object and this.en is the car
        // from getMyCarList. model is replaced before the null check, and nothing is updated
        // unless both are non-null.
        this.model = en;
        if (en != null && this.en != null) {//this.en是网络请求的车辆信息
            // carno shows the car's nickname only when the device number has at least four
            // characters.
            if (en.getDEVICENO() != null && en.getDEVICENO().length() >= 4) {
                carno.setText(this.en.getCarNickname());
            }
            if (vin != null && vin.length() >= 4) {
                //车架号 最后四位
                jiano.setText("车架号：****" + vin.substring(vin.length() - 4));
            }
            // A RETURNDATE with exactly one space shows only the part after it, so "X Y" shows
            // "Y". Any other shape is shown whole.
            if (en.getRETURNDATE() != null) {
                String[] strs = en.getRETURNDATE().split(" ");
                if (strs.length == 2) {
                    state.setText(strs[1]);
                } else {
                    state.setText(en.getRETURNDATE());
                }
            }

            // Numeric strings are parsed as doubles and truncated toward zero by intValue: "35.8"
            // shows 35 and "-2.5" shows -2. Text that is not a number makes Double.parseDouble
            // throw NumberFormatException.
            if (en.getTODAYMILEAGE() != null && !en.getTODAYMILEAGE().equals("")) {
                double c = Double.parseDouble(en.getTODAYMILEAGE());
                Double d = new Double(c);
                int i = d.intValue();
                todaydis.setText(i + "");
            }
            if (en.getTODAYOILCONSUMPTION() != null && !en.getTODAYOILCONSUMPTION().equals("")) {
                double c = Double.parseDouble(en.getTODAYOILCONSUMPTION());
                Double d = new Double(c);
                int i = d.intValue();
                youhao.setText(i + "");
            }

            // Shown as received, with no parsing or rounding.
            pingjun.setText(en.getTODAYAVGOILCONSUMPTION());

            if (en.getCURRENTMILEAGE() != null && !en.getCURRENTMILEAGE().equals("")) {
                double c = Double.parseDouble(en.getCURRENTMILEAGE());
                Double d = new Double(c);
                int i = d.intValue();
                // Mileage uses the same truncation and adds a km suffix; the speed below adds
                // km/h.
                distance.setText(i + "" + "km");
            }

            if (en.getCURRENTSPEED() != null && !en.getCURRENTSPEED().equals("")) {
                double c = Double.parseDouble(en.getCURRENTSPEED());
                Double d = new Double(c);
                int i = d.intValue();
                speed.setText(i + "" + "km/h");
            }
            // Requests, by device number, the value that getCarTrainOil later writes into rewei.
            carPresenter.getOil(en.getDEVICENO());
        }
    }

    @Override
    public void getCarTrainOil(String en) {
        // Writes the string exactly as received.
        rewei.setText(en);
    }

    /**
     * These overrides and all the ones after them have empty bodies, so anything a presenter
     * delivers through them changes nothing on this screen.
     */
    @Override
    public void backAction(Object o) {}

    @Override
    public void getAliOrderInfo(String s) {}

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {}

    @Override
    public void getCarAuditDetail(CarAuditEntity entity) {}

    @Override
    public void getCarDetail(MyCarEntity entity) {}

    @Override
    public void getCarNoDetail(AttachmentModel model) {}

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {}

    @Override
    public void getCarTrainDate(CarTrainEntity entity) {}

    @Override
    public void getDetails(Object o) {}

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {}

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode mode) {}

    @Override
    public void getHisVIdeoList(List<VideoItem> list) {}

    @Override
    public void getLatLng(SearchAddr addr) {}

    @Override
    public void getMsgList(MsgTypeEntityNew mten) {}

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> list) {}

    @Override
    public void getOrderInfo(PayInfo info) {}

    @Override
    public void getProjectList(List<ProjectEntity> list) {}

    @Override
    public void getRepairCardDetail(RepairCardEntity entity) {}

    @Override
    public void getSpinnerCode(List<CommCode> list) {}

    @Override
    public void getStationList(List<StationEntity> list) {}

    @Override
    public void getUsertoken(UserTokenMode mode) {}

    @Override
    public void getUsertokenH5(UserTokenForH5Mode mode) {}

    @Override
    public void getVIdeoList(List<VideoItem> list) {}

    @Override
    public void getVideoDetail(VideoModel model) {}

    @Override
    public void getqueryRight(String s) {}

    @Override
    public void getzhinengtong(List<MyZntBean> list) {}

    @Override
    public void getzhuanpan(ZhuanPanMode mode) {}

    @Override
    public void isperfect(IsPerfect perfect) {}

    @Override
    public void loadSucc(List<VerifyModel> list) {}

    @Override
    public void showShare(ShareEntity entity) {}

    @Override
    public void subSuccess() {}

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel model) {}

    @Override
    public void verifySuccess(MyCarEntity entity) {}

}
