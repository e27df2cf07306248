/*
 * Hosts the discover screen: a four-page pager tied to a tab strip, plus search, message and
 * customer-service entry points. onCreateView inflates the layout once, binds views, builds the
 * pager and creates two presenters; later calls reuse the cached view and only rebind it. onResume
 * asks for the message count and car list, whose callbacks update the badge and the car fields
 * that the search button later passes to SearchActivity. Tab selection resizes tab text, swaps the
 * header background, realigns the indicator through reflection and reports a code through
 * commPresenter.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.WebViewFragment;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.customer.ui.CustomerServiceActivity;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.home.ui.adapter.HomeDiscoverViewPagerAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomeDiscoverPresenter;
import appcan.jerei.zgzq.client.home.ui.ui.SearchActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeDiscoverView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.ui.NewMyMessageActivity;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//发现页面
public class HomeDiscoverFragment extends BaseFragment implements OnSwitchListener, CommView, HomeDiscoverView, FragmentVisibilityListener {

    @InjectView(R.id.activity_main)
    RelativeLayout activityMain;
    @InjectView(R.id.bg)
    ImageView bg;
    @InjectView(R.id.tv_gad)
    TextView tv_gad;
    @InjectView(R.id.config)
    ImageView config;
    @InjectView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @InjectView(R.id.tab_layout)
    TabLayout tab_layout;
    private List<String> titles;
    @InjectView(R.id.searchbtn)
    LinearLayout searchbtn;
    @InjectView(R.id.rl_message)
    RelativeLayout rl_message;
    @InjectView(R.id.custom_serve)
    ImageView custom_serve;
    @InjectView(R.id.message_count)
    TextView message_count;
    private String carName;
    private String TAG = "HomeDiscoverFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Cached root view, kept across view destruction so the pager and its child pages are not
     * rebuilt on return.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse the view may still be attached to the previous container, and a view can have
        // only one parent, so it is removed first. Injection is repeated because onDestroyView
        // reset the bound fields to null.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            ButterKnife.inject(this, view);
            return view;
        }
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_discover, null);
        ButterKnife.inject(this, view);
        initViewPager();
        TextViewHeight.gaodu(getActivity(), tv_gad);
        commHiddenKeyboard();
        // The presenters are created only on first inflation. onResume and the click handler use
        // them and rely on onCreateView having run first.
        commPresenter = new CommPresenter(this);//初始化presenter关联数据
        homeDiscoverPresenter = new HomeDiscoverPresenter(this);//初始化presenter关联数据
        // "101" is the code reported when the page is first built; the tab codes below extend it.
        commPresenter.submsgdian("101");
        return view;
    }

    /**
     * Stays "" until getMyCarList picks a car, and goes back to "" when the car list is empty.
     */
    private String carVin = "";
    private boolean isUser;

    @OnClick({R.id.custom_serve, R.id.rl_message, R.id.searchbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_serve:
                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                break;
            case R.id.rl_message:
                // The click is reported before navigating, using label text from resources rather
                // than a numeric code.
                commPresenter.submsgdian(getResources().getString(R.string.xiaoxi), null, null);
                startActivity(new Intent(getActivity(), NewMyMessageActivity.class));
                break;
            case R.id.searchbtn:
                commPresenter.submsgdian(getResources().getString(R.string.sousuo), null, null);
                // The extras come from the last getMyCarList call. Before any list arrives, or
                // after an empty one, vin is "" and currentCar is null. carName keeps its previous
                // value after an empty list.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("vin", carVin);
                intent.putExtra("currentCar", oneFirstCar);
                intent.putExtra("car", carName);
                startActivity(intent);
                break;
        }
    }

    private HomeDiscoverViewPagerAdapter pagerAdapter;

    /**
     * pager页面适配器
     */
    private void initViewPager() {
        // 第二步：为ViewPager定义好适配器，
        List<Fragment> list = new ArrayList<>();
        // Page order must match titles index for index, because the tab listener and
        // switchToPosition look titles up by tab position.
        list.add(new HomeDiscoverRecommendFragment());
        list.add(new WebViewFragment(UrlH5.H5_circle));
        list.add(new HomeDiscoverNewsFragment());
        list.add(new WebViewFragment(UrlH5.H5driving_school));
        titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("圈子");
        titles.add("资讯");
        titles.add("驾驶学院");
        pagerAdapter = new HomeDiscoverViewPagerAdapter(getActivity(), getChildFragmentManager(), list, titles);
        pagerAdapter.setFontSizes(18, 14);
        viewpager.setAdapter(pagerAdapter);
        // 第三步：将ViewPager与TabLayout关联到一起，关联到一起后，适配器中定义的方法才会执行
        tab_layout.setupWithViewPager(viewpager);
        tab_layout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));

        // 设置自定义 Tab 视图
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null) {
                // The second argument marks tab 0 as initially selected, so its text starts at the
                // larger size.
                tab.setCustomView(pagerAdapter.getTabView(i, i == 0));
            }
        }

        // 设置 Tab 切换监听
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //当选中tab时，文字字号切换为选中
                if (tab.getCustomView() != null) {
                    TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pagerAdapter.mSelectedSize);
                    // Only the first tab (推荐) shows the header background image; every other
                    // position clears it. The resize and the background swap run only when the tab
                    // has a custom view.
                    if (tab.getPosition() == 0) {
                        bg.setBackground(getResources().getDrawable(R.mipmap.me_module_top_bg_shape));
                    } else {
                        bg.setBackground(null);
                    }
                }
                //当选中tab时,更新指示器到当前tab
                calibrateTabIndicator(tab);
                // The code is chosen by title text. For example, selecting position 2 finds "资讯"
                // and sends "101004". A title missing from this chain sends no code.
                if (TextUtils.equals(titles.get(tab.getPosition()), "推荐")) {
                    commPresenter.submsgdian("101002");
                } else if (TextUtils.equals(titles.get(tab.getPosition()), "圈子")) {
                    commPresenter.submsgdian("101003");
                } else if (TextUtils.equals(titles.get(tab.getPosition()), "资讯")) {
                    commPresenter.submsgdian("101004");
                } else if (TextUtils.equals(titles.get(tab.getPosition()), "驾驶学院")) {
                    commPresenter.submsgdian("101005");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pagerAdapter.mUnselectedSize);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次选中tab时也校准指示器
                calibrateTabIndicator(tab);
            }

        });
        // 初始化时校准指示器位置
        TabLayout.Tab firstTab = tab_layout.getTabAt(0);
        if (firstTab != null) {
            calibrateTabIndicator(firstTab);
        }
    }

    /**
     * 将指示器宽度和位置对齐到tab文字
     */
    private void calibrateTabIndicator(TabLayout.Tab tab) {
        // A tab without a custom view has no text view to measure, so the indicator is left
        // unchanged.
        if (tab.getCustomView() == null) return;
        TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
        // 布局完成后再计算，避免计算时尺寸未更新
        tabTextView.post(() -> {
            // 计算文字宽度和文字在tab中居中后的左侧坐标
            int textWidth = tabTextView.getWidth();
            int textViewWidth = tab.getCustomView().getWidth();
            // The value is the tab's left in the strip, plus the custom view's offset inside the
            // tab, plus half the spare width. With tab left 100, custom view left 10, custom width
            // 80 and text width 40, this gives 100 + 10 + (80 − 40) / 2 = 130. Integer division
            // drops an odd pixel.
            int centerX = ((View) tab.getCustomView().getParent()).getLeft() + tab.getCustomView().getLeft() + (textViewWidth - textWidth) / 2;
            // 获取 TabLayout 的指示器
            View indicator = getTabIndicator(tab_layout);
            // When neither reflected field is found, the computed width and position are
            // discarded.
            if (indicator != null) {
                // 设置指示器宽度为文字宽度，x坐标对齐到文字左边缘
                ViewGroup.LayoutParams params = indicator.getLayoutParams();
                params.width = textWidth;
                indicator.setLayoutParams(params);
                indicator.setX(centerX);
            }
        });
    }

    /**
     * 安全获取TabLayout指示器实例（兼容Material版本）
     */
    private View getTabIndicator(TabLayout tabLayout) {
        // Reads a private TabLayout field by name, trying "mTabIndicator" and then "tabIndicator".
        // A lookup or access failure on the first name falls through to the second. A failure
        // there prints the stack trace and returns null.
        try {
            // 尝试获取不同版本的指示器字段名
            Field field = TabLayout.class.getDeclaredField("mTabIndicator");
            field.setAccessible(true);
            return (View) field.get(tabLayout);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            try {
                // 备选方案：尝试另一个指示器字段名
                Field field = TabLayout.class.getDeclaredField("tabIndicator");
                field.setAccessible(true);
                return (View) field.get(tabLayout);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 定义成为界面默认焦点
     */
    public void commHiddenKeyboard() {
        // Making the root focusable in touch mode and requesting focus lets it take the initial
        // focus, so no input field inside it starts focused.
        activityMain.setFocusable(true);
        activityMain.setFocusableInTouchMode(true);
        activityMain.requestFocus();
    }

    CommPresenter commPresenter;
    HomeDiscoverPresenter homeDiscoverPresenter;

    @Override
    public void onResume() {
        super.onResume();
        JRLogUtils.d("HomeDiscoverFragment onResume");
        // Each resume refreshes the unread badge. When CarManager holds a current car list, it
        // also re-runs the car selection in getMyCarList.
        homeDiscoverPresenter.getMsgList();
        if (CarManager.getInstance().getCurrentCar() != null) {
            getMyCarList(CarManager.getInstance().getCurrentCar());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JRLogUtils.d(TAG, "onDestroyView");
        // Only the bound view fields are nulled; the cached view stays for reuse in onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * carnum records the size of the latest non-empty list, and carid_cun is the id compared
     * against each car.
     */
    private int carnum = 0;
    private int carid_cun = 0;

    MyCarEntity oneFirstCar;

    @Override
    public void getMyCarList(List<MyCarEntity> entity) {
        // A null or empty list resets the car fields.
        if (entity != null && entity.size() > 0) {
            carnum = entity.size();
            MyApplication.setIsperfect(0);
            // ifcurcar stays true unless some car's id equals carid_cun. With carid_cun at 0 and
            // ids [5, 7], no match is found, so car 5 (the first entry) becomes current. It is
            // stored in MyApplication, serialized to JSON into Car and posted on EventBus.
            boolean ifcurcar = true;
            for (int ifind = 0; ifind < entity.size(); ifind++) {
                if (entity.get(ifind).getId() == carid_cun) {
                    ifcurcar = false;
                }
            }
            if (ifcurcar) {
                oneFirstCar = entity.get(0);
                Car = new Gson().toJson(oneFirstCar);
                MyApplication.setCar(oneFirstCar);
                EventBus.getDefault().post(oneFirstCar);
                carName = entity.get(0).getCarNickname();
                carVin = entity.get(0).getCarVin();
                Log.v("zhinnengzsj", "11");
            }
        } else {
            // The flag passed to setIsperfect becomes 1 here, against 0 for a non-empty list.
            // carName is not cleared.
            carnum = 0;
            carVin = "";
            oneFirstCar = null;
            Car = null;
            MyApplication.setIsperfect(1);
        }
    }

    //消息列表，处理来的消息，为了如果先有消息的情况不看的话，图标上有小红点提示有消息页面收到的数据
    @Override
    public void getMsgList(MsgTypeEntityNew pagerResult) {
        // Only exactly 0 hides the badge; any other count shows it. pagerResult is dereferenced,
        // so it must not be null.
        if (pagerResult.getData() == 0) {
            message_count.setVisibility(View.GONE);
        } else {
            message_count.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 跳转子页面
     *
     * @param position
     */
    @Override
    public void switchToPosition(String position) {
        // Matches by title text, not by index: "资讯" moves to page 2 with smooth scrolling. An
        // unknown title leaves the page unchanged. Every entry is checked, so with duplicate
        // titles the last match wins.
        for (int i=0;i<titles.size();i++) {
            if (position.equals(titles.get(i))) {
                viewpager.setCurrentItem(i,true);
            }
        }
    }

    /**
     * These callbacks do nothing on this screen.
     */
    @Override
    public void getNewInfomationList(List<NewInfomationEntity> entity) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getSurImg(List<ImgEntity> entity) {

    }

    @Override
    public void getNewInfomationPageList(List<NewInfomationEntity> entity) {

    }

    @Override
    public void getImgs(List<ImgEntity> entity) {

    }

    @Override
    public void onFragmentVisible() {
        // Visibility changes are only logged; nothing is loaded or released here.
        JRLogUtils.d(TAG, "onFragmentVisible");
    }

    @Override
    public void onFragmentInvisible() {
        JRLogUtils.d(TAG, "onFragmentInvisible");
    }
}
