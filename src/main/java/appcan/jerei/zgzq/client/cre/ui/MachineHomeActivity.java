/*
 * Shows the machine home screen: a search box, a banner carousel, a single promo image, a paged
 * brand strip with a dot indicator, a category strip and a list of vehicle groups, with taps
 * leading to listing, detail or web screens. onCreate binds the views through ButterKnife, creates
 * presenters with this activity as their view and fires the data requests. Results come back
 * through the overridden view methods, which fill adapters and wire click handlers. Brands
 * received in loadBrand are kept in vdata, which the strip, its dots and the popup grid all read.
 * Taps also send tracking events through creMachinePresenter.submsgdian.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.cre.adapter.BrandModelListAdapter;
import appcan.jerei.zgzq.client.cre.adapter.CarModelAdapter;
import appcan.jerei.zgzq.client.cre.adapter.CarVehicleModelAdapter;
import appcan.jerei.zgzq.client.cre.adapter.VehicleModelAdapter;
import appcan.jerei.zgzq.client.cre.entity.BigModel;
import appcan.jerei.zgzq.client.cre.entity.BrandModel;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.cre.presenter.CreHomePresenter;
import appcan.jerei.zgzq.client.cre.presenter.CreMachinePresenter;
import appcan.jerei.zgzq.client.cre.view.CreHomeView;
import appcan.jerei.zgzq.client.cre.view.CreMachineView;
import appcan.jerei.zgzq.client.cre.view.HorizontalListViewNew;
import appcan.jerei.zgzq.client.home.ui.common.GlideImageLoader;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.ui.WholeCarListActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements three view interfaces so that each presenter can call back into this same screen;
 * callbacks whose data this screen does not show are left empty.
 */
public class MachineHomeActivity extends BaseActivity implements CreHomeView, CreMachineView, CommView {

    /**
     * These fields are package-visible so the generated injector in this package can assign them;
     * none is set until ButterKnife.inject runs in onCreate.
     */
    LinearLayout ll_1;
    LinearLayout ll_12;
    LinearLayout ll_13;
    LinearLayout ll_4;
    TextView tv_car1;
    TextView tv_car2;
    TextView tv_ca3;
    TextView tv_car4;
    ImageView image;
    NoScrollGridView menuGrid;
    NoScrollListview listvw;
    Banner mainBanner;  //banner图
    TemplateTitleBar bar;
    TextView mTextView;
    EditText tv_car_name;   //搜索框
    RoundCornerImageView surImg;
    HorizontalListViewNew carlist;
    HorizontalListViewNew list_menuGrid;
    LinearLayout sueLIn;
    LinearLayout nodataLin;
    LinearLayout dataLin;
    ImageView iv_button;
    RelativeLayout rl_button;
    RelativeLayout rl_2;
    LinearLayout dotsContainer;

    private PopupWindow popupWindow;
    private CommPresenter commPresenter;

    private CreHomePresenter homePresenter;
    private CreMachinePresenter creMachinePresenter;

    private String TAG = "MachineHomeActivity";
    private boolean iscar = false;
    private int typeId = 1;
    private int type = 2;

    /**
     * Read at indexes 0 to 3 by the four brand rows in onClick.
     */
    private List<VehicleModel> Vmode = new ArrayList<VehicleModel>();
    /**
     * Holds every brand passed to loadBrand, in arrival order. Positions in the brand strip and
     * the popup grid, and the number of dots, all come from this list.
     */
    List<VehicleModel> vdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before inject, because the injector looks the views up in the
        // content just set; every later step uses those fields.
        setContentView(R.layout.activity_machine_home);
        ButterKnife.inject(this);
        TextColor.TextColorTong(this, true);
        commPresenter = new CommPresenter(this);
        // Reports the page visit through CommPresenter under the fixed code passed here.
        commPresenter.submsgdian("102008");
        homePresenter = new CreHomePresenter(this);
        creMachinePresenter = new CreMachinePresenter(this);
        // The requests are fired one after another, and nothing here waits for one to finish
        // before starting the next. Each result arrives through its own view callback below.
        homePresenter.getbrandall();
        homePresenter.getcatall(1);
        homePresenter.getSurImg();
        homePresenter.getHomeImg();
        homePresenter.listHomeVehicle(typeId, 0);

        //搜索车源
        tv_car_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It returns true even for empty
                // input, so the action is consumed; other actions return false and get default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty means zero characters, so a query of only spaces passes this check and
                    // is sent as typed.
                    if (tv_car_name.getText().toString().isEmpty()) {
                        showMessage("搜索内容不能为空");
                    } else {
                        Intent intent = new Intent(MachineHomeActivity.this, WholeCarListActivity.class);
                        intent.putExtra("searchContent", tv_car_name.getText().toString());
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
        // Keeps the search button visible only while the box has focus. The clearFocus call in
        // onClick also fires this listener.
        tv_car_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTextView.setVisibility(View.VISIBLE);
                } else {
                    mTextView.setVisibility(View.GONE);
                }
            }
        });
        //埋点
        HashMap<String, String> map = new HashMap<>();
        // String concatenation turns the member id into the String value that the map requires.
        map.put("member_id", "" + CommBiz.instance().loginMemberId() + "");
        BuryingPoint.putBuryingPoint("ViewCloudHomePage", map);
    }

    /**
     * Reached through the injected debouncing listeners. It branches on view id, so ll_2 and ll_3
     * match the ids, not the fields ll_12 and ll_13. The brand rows build the same intent as the
     * strip and the popup: brandId as a string, brandName, and typeId 1.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_1:
                // Row ll_1 reads index 0 of Vmode, and ll_2 to ll_4 read indexes 1 to 3, so the
                // row order must match the list order.
                VehicleModel mode = Vmode.get(0);
                creMachinePresenter.submsgdian(getResources().getString(R.string.pinpaixuanze), null, null);
                Intent intent = new Intent(this, WholeCarListActivity.class);
                intent.putExtra("brandId", mode.getId() + "");
                intent.putExtra("brandName", mode.getName());
                intent.putExtra("typeId", 1);
                startActivity(intent);
                break;
            case R.id.ll_2:
                creMachinePresenter.submsgdian(getResources().getString(R.string.pinpaixuanze), null, null);
                VehicleModel mode2 = Vmode.get(1);
                Intent intent2 = new Intent(this, WholeCarListActivity.class);
                intent2.putExtra("brandId", mode2.getId() + "");
                intent2.putExtra("brandName", mode2.getName());
                intent2.putExtra("typeId", 1);
                startActivity(intent2);
                break;
            case R.id.ll_3:
                creMachinePresenter.submsgdian(getResources().getString(R.string.pinpaixuanze), null, null);
                VehicleModel mode3 = Vmode.get(2);
                Intent intent3 = new Intent(this, WholeCarListActivity.class);
                intent3.putExtra("brandId", mode3.getId() + "");
                intent3.putExtra("brandName", mode3.getName());
                intent3.putExtra("typeId", 1);
                startActivity(intent3);
                break;
            case R.id.ll_4:
                creMachinePresenter.submsgdian(getResources().getString(R.string.pinpaixuanze), null, null);
                VehicleModel mode4 = Vmode.get(3);
                Intent intent4 = new Intent(this, WholeCarListActivity.class);
                intent4.putExtra("brandId", mode4.getId() + "");
                intent4.putExtra("brandName", mode4.getName());
                intent4.putExtra("typeId", 1);
                startActivity(intent4);
                break;
            // Hides itself and clears the box's focus, then runs the same empty check as the
            // keyboard path. The focus listener also sets GONE, so the two calls agree.
            case R.id.mTextView:
                creMachinePresenter.submsgdian(getResources().getString(R.string.sousuokuang), null, null);
                mTextView.setVisibility(View.GONE);
                tv_car_name.clearFocus();
                if (tv_car_name.getText().toString().isEmpty()) {
                    showMessage("搜索内容不能为空");
                } else {
                    Intent intent5 = new Intent(MachineHomeActivity.this, WholeCarListActivity.class);
                    intent5.putExtra("searchContent", tv_car_name.getText().toString());
                    startActivity(intent5);
                }
                break;
            case R.id.rl_button:
                showpopupWindow();
                break;
        }
    }

    @Override
    public void loadMenu(final List<VehicleModel> dataResult, int type) {
        //车机类型
        VehicleModelAdapter mHomeAdapter = new VehicleModelAdapter(this, dataResult, 1);
        mHomeAdapter.notifyDataSetChanged();
        list_menuGrid.setAdapter(mHomeAdapter);
        list_menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VehicleModel mode = dataResult.get(position);
                creMachinePresenter.submsgdian(getResources().getString(R.string.cehliangleix), null, null);
                Intent intent = new Intent(MachineHomeActivity.this, WholeCarListActivity.class);
                intent.putExtra("catId", mode.getId() + "");
                intent.putExtra("catName", mode.getName());
                intent.putExtra("typeId", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadCarType(List<VehicleModel> dataResult) {

    }

    @Override
    public void loadCarModel(List<VehicleModel> dataResult) {


    }

    @Override
    public void loadMachineInfo(CreMachine mode) {

    }

    @Override
    public void loadStationInfo(CreStation dataResult) {

    }

    @Override
    public void loadDealerInfo(List<CreDealer> dataResult) {

    }

    @Override
    public void loadBrand(final List<VehicleModel> dataResult) {
        JRLogUtils.d(TAG, "loadBrand :" + new Gson().toJson(dataResult));
        vdata.addAll(dataResult);
        final CarVehicleModelAdapter mHomeAdapter = new CarVehicleModelAdapter(this, vdata);
        carlist.setAdapter(mHomeAdapter);
        mHomeAdapter.notifyDataSetChanged();
        // setupIndicator runs after the append, so the number of dots reflects the new size of
        // vdata.
        setupIndicator();
        carlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mHomeAdapter.notifyDataSetChanged();
                VehicleModel mode = vdata.get(position);
                Intent intent = new Intent(MachineHomeActivity.this, WholeCarListActivity.class);
                intent.putExtra("brandId", mode.getId() + "");
                intent.putExtra("brandName", mode.getName());
                intent.putExtra("typeId", 1);
                startActivity(intent);
            }
        });
        // Each page change reported by the strip moves the highlighted dot to currentPage.
        carlist.setOnPageChangedListener(new HorizontalListViewNew.OnPageChangedListener() {
            @Override
            public void onPageChanged(int currentPage, int totalPages) {
                updateDots(currentPage);
            }
        });
    }

    /**
     * Rebuilds the dots from scratch. The count is 4 % (brands + 1): 0 brands gives 0, 2 gives 4 %
     * 3 = 1, 3 gives 4 % 4 = 0, and 4 or more always gives 4. Each dot is 9 by 3 dp with 1-pixel
     * side margins, and dot 0 starts highlighted.
     */
    private void setupIndicator() {
        // Clearing first stops repeated loadBrand calls from stacking extra dots.
        dotsContainer.removeAllViews();
        int rsum = 4 % (vdata.size() + 1);
        for (int i = 0; i < rsum; i++) {
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(this, 9), DensityUtils.dp2px(this, 3));
            params.setMargins(1, 0, 1, 0);
            dot.setLayoutParams(params);
            dot.setImageResource(i == 0 ? R.drawable.dot_selected : R.drawable.dot_unselected); // 第一页默认高亮
            dotsContainer.addView(dot);
        }
    }

    /**
     * Lights the child at selectedIndex and dims the others. Once selectedIndex reaches 4 %
     * vdata.size(), it stops after the first child. With 5 brands the bound is 4: page 2 updates
     * all four dots with dot 2 lit, while page 4 only dims dot 0. With no brands there are no
     * dots, so the loop body and its modulo never run.
     */
    private void updateDots(int selectedIndex) {
        for (int i = 0; i < dotsContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) dotsContainer.getChildAt(i);
            dot.setImageResource(i == selectedIndex ? R.drawable.dot_selected : R.drawable.dot_unselected);
            if (selectedIndex >= (4 % vdata.size())) {
                break;
            }
        }
    }

    @Override
    public void getDealerList(List<CreDealer> info) {
    }

    @Override
    public void getSharePic(String info) {
    }

    @Override
    public void mylistHomeVehicle(List<BigModel> info) {
    }

    /**
     * The presenter is passed to the adapter, which may call it from its rows.
     */
    @Override
    public void listHomeVehicle(List<BrandModel> info) {
        listvw.setAdapter(new BrandModelListAdapter(this, info, creMachinePresenter));
    }

    @Override
    public void success(String info) {

    }

    /**
     * Any reply, including an empty or null list, switches from the no-data layout to the data
     * layout; only the banner itself is hidden when there are no images.
     */
    @Override
    public void getSurImg(final List<ImgEntity> info) {
        nodataLin.setVisibility(View.GONE);
        dataLin.setVisibility(View.VISIBLE);
        if (info != null && info.size() > 0) {
            mainBanner.setVisibility(View.VISIBLE);
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int SCREEN_WIDTH = metrics.widthPixels;
            ViewGroup.LayoutParams para = mainBanner.getLayoutParams();
            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The banner height is 55% of the screen width in pixels, truncated by the int cast: a
            // screen 1080 pixels wide gives 594.
            para.height = (int) (SCREEN_WIDTH * 0.55);
            mainBanner.setLayoutParams(para);
            //轮播图
            List<String> mlist = new ArrayList<>();
            // The delay defaults to 5000 ms. Each entry with a non-empty timeInterval overwrites
            // it, so the last such entry wins; for example, "3" gives 3000. A non-numeric value
            // makes parseInt throw.
            int currtitem = 5000;
            //主页广告默认5秒每变化一次
            for (int i = 0; i < info.size(); i++) {
                mlist.add(info.get(i).getPictUrl());
                if (info.get(i).getTimeInterval() != null && !info.get(i).getTimeInterval().equals("")) {
                    currtitem = Integer.parseInt(info.get(i).getTimeInterval()) * 1000;
                }
            }
            mainBanner.setBannerStyle(1)
                    .setImages(mlist)
                    .setImageLoader(new GlideImageLoader())
                    .isAutoPlay(true)
                    .setDelayTime(currtitem)
                    .setIndicatorGravity(6)
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int bannerPosition) {
                            String machineId = null;
                            // Routing order: a modelId found in editorParams opens
                            // MachineInfoActivity; otherwise a non-empty appUrl opens a web
                            // screen; with neither, the tap does nothing. The tracking event is
                            // sent whenever editorParams is non-empty, even if no modelId is
                            // found.
                            if (info.get(bannerPosition - 1).getEditorParams() != null && !info.get(bannerPosition - 1).getEditorParams().equals("")) {
                                machineId = getObject(String.class, "modelId", info.get(bannerPosition - 1).getEditorParams());
                                creMachinePresenter.submsgdian(getResources().getString(R.string.zhengbanner), machineId + "", null);
                            }
                            if (machineId != null && !machineId.equals("")) {
                                Intent intent = new Intent(MachineHomeActivity.this, MachineInfoActivity.class);
                                // machineId must parse as an int here, or parseInt throws.
                                intent.putExtra("machineId", Integer.parseInt(machineId));
                                startActivity(intent);
                            } else {
                                if (info.get(bannerPosition - 1).getAppUrl() != null && !info.get(bannerPosition - 1).getAppUrl().equals("")) {
                                    // URLs that already start with the H5 base go to
                                    // WebActivityLink unchanged. Paths that do not start with
                                    // "http" are treated as relative and prefixed with that base
                                    // for WebActivity2, so "page/a.html" becomes the base plus
                                    // "page/a.html". Other URLs, including https ones, go to
                                    // WebActivityLink.
                                    if (info.get(bannerPosition - 1).getAppUrl().startsWith(SystemConfig.getFullUrlFrontH5())) {
                                        Intent intent = new Intent(MachineHomeActivity.this, WebActivityLink.class);
                                        intent.putExtra("url", info.get(bannerPosition - 1).getAppUrl());
                                        startActivity(intent);
                                    } else {
                                        if (!info.get(bannerPosition - 1).getAppUrl().startsWith("http")) {
                                            Intent intent = new Intent(MachineHomeActivity.this, WebActivity2.class);
                                            intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + info.get(bannerPosition - 1).getAppUrl());
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(MachineHomeActivity.this, WebActivityLink.class);
                                            intent.putExtra("url", info.get(bannerPosition - 1).getAppUrl());
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    })
                    .start();
        } else {
            mainBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHomeImg(final List<ImgEntity> info) {
        if (info.size() > 0) {
            sueLIn.setVisibility(View.VISIBLE);
            Glide.with(this).load(info.get(0).getPictUrl()).into(surImg);
            sueLIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String machineId = null;
                    if (info.get(0).getEditorParams() != null && !info.get(0).getEditorParams().equals("")) {
                        machineId = getObject(String.class, "modelId", info.get(0).getEditorParams());
                        creMachinePresenter.submsgdian(getResources().getString(R.string.zhengbanner), machineId + "", null);
                    }
                    if (machineId != null && !machineId.equals("")) {
                        Intent intent = new Intent(MachineHomeActivity.this, MachineInfoActivity.class);
                        intent.putExtra("machineId", Integer.parseInt(machineId));
                        startActivity(intent);
                    } else {
                        if (info.get(0).getAppUrl() != null && !info.get(0).getAppUrl().equals("")) {
                            if (info.get(0).getAppUrl().startsWith(SystemConfig.getFullUrlFrontH5())) {
                                Intent intent = new Intent(MachineHomeActivity.this, WebActivityLink.class);
                                intent.putExtra("url", info.get(0).getAppUrl());
                                startActivity(intent);
                            } else {
                                if (!info.get(0).getAppUrl().startsWith("http")) {
                                    Intent intent = new Intent(MachineHomeActivity.this, WebActivity2.class);
                                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + info.get(0).getAppUrl());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(MachineHomeActivity.this, WebActivityLink.class);
                                    intent.putExtra("url", info.get(0).getAppUrl());
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            sueLIn.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new popup from layout_pop on every call, replacing the previous reference. Its grid
     * lists every brand in vdata, and a tap opens the brand listing with the same extras as the
     * strip.
     */
    public void showpopupWindow() {
        //一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop, null);
        NoScrollGridView carGrid = (NoScrollGridView) contentView.findViewById(R.id.carGrid);
        //车机所有品牌
        CarModelAdapter mAdapter = new CarModelAdapter(this, vdata);
        // The height counts rows of three. With 6 brands or fewer it is 440 pixels; above that,
        // each row beyond the second adds 110. For 10 brands: ceil(10 / 3) = 4 rows, 4 - 2 = 2,
        // and 2 * 110 + 440 = 660.
        int height = 0;
        if (vdata.size() > 6) {
            int size = vdata.size() / 3;
            if (vdata.size() % 3 != 0) {
                size++;
            }
            size = size - 2;
            height = size * 110;
        }
        height = height + 440;
        carGrid.setAdapter(mAdapter);
        carGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VehicleModel mode = vdata.get(position);
                Intent intent = new Intent(MachineHomeActivity.this, WholeCarListActivity.class);
                intent.putExtra("brandId", mode.getId() + "");
                intent.putExtra("brandName", mode.getName());
                intent.putExtra("typeId", 1);
                startActivity(intent);
            }
        });

        // The width passed here is replaced by FILL_PARENT just below, and the WRAP_CONTENT height
        // is replaced by the computed pixel value.
        popupWindow = new PopupWindow(contentView,
                iv_button.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setHeight(height);
        // Focusable lets the shown popup take focus while it is open; it is then placed directly
        // below iv_button.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(iv_button);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
