/*
 * Shows the member center screen, which has three parts: a ViewPager2 of membership levels with
 * matching tabs, a row of three benefit tiles recolored for the selected level, and a task list
 * switched by three tabs. TaskPresenter answers through the TaskView callbacks. getOptionsList
 * refills memOptionsList, rebuilds apiDataList through fetchData, refreshes the pager and tabs,
 * and moves to the tab whose text matches the saved level name. gettasklsit replaces the task list
 * adapter on each response. The type field is shared by the tab clicks, onResume and the adapter,
 * so every request and adapter uses the tab last chosen, starting from 2.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager2.widget.ViewPager2;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.adapter.MemberCenterViewPagerAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.TaskCenterAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.BenefitUiConfig;
import appcan.jerei.zgzq.client.home.ui.entity.BenefitViewHolder;
import appcan.jerei.zgzq.client.home.ui.entity.LevelTheme;
import appcan.jerei.zgzq.client.home.ui.entity.MemberCenterBean;
import appcan.jerei.zgzq.client.home.ui.entity.MemberLevelData;
import appcan.jerei.zgzq.client.home.ui.entity.TaskDayMode;
import appcan.jerei.zgzq.client.home.ui.entity.TaskMode;
import appcan.jerei.zgzq.client.home.ui.entity.ThemeManager;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.TaskPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.TaskView;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltemex.cache.SharedPreferencesTool;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

public class MemberCenterActivity extends BaseActivity implements TaskView,CommView {


    @InjectView(R.id.viewPager)
    ViewPager2 viewPager;
    @InjectView(R.id.tab_layout)
    TabLayout tab_layout;
    @InjectView(R.id.title_bar_wrapper)
    RelativeLayout title_bar_wrapper;



    @InjectView(R.id.ll_novice)
    LinearLayout ll_novice;

    @InjectView(R.id.ll_everyday)
    LinearLayout ll_everyday;
    @InjectView(R.id.tv_novice_x)
    TextView tv_novice_x;


    @InjectView(R.id.tv_incentive_x)
    TextView tv_incentive_x;

    @InjectView(R.id.tv_incentive)
    TextView tv_incentive;

    @InjectView(R.id.ll_incentive)
    LinearLayout ll_incentive;
    @InjectView(R.id.tv_everyday_x)
    TextView tv_everyday_x;

    @InjectView(R.id.tv_novice)
    TextView tv_novice;
    @InjectView(R.id.tv_everyday)
    TextView tv_everyday;


    @InjectView(R.id.novice)
    NoScrollListview novice;



    @InjectView(R.id.txt_equity)
    TextView txt_equity;

    @InjectView(R.id.layout_benefit_1)
    RelativeLayout layout_benefit_1;

    @InjectView(R.id.layout_benefit_2)
    RelativeLayout layout_benefit_2;

    @InjectView(R.id.layout_benefit_3)
    RelativeLayout layout_benefit_3;

    @InjectView(R.id.go_task_center)
    TextView go_task_center;

    private static final String TAG = "MemberCenterActivity";

    /**
     * Task category sent to TaskPresenter and passed to TaskCenterAdapter: 1 is the everyday tab,
     * 2 the novice tab and 3 the incentive tab, matching the cases in updateTaskTabStyle and
     * onClick.
     */
    private int type = 2;

    private TaskCenterAdapter tadapter;


    // 持有三个权益模块的ViewHolder
    private BenefitViewHolder benefitHolder1;
    private BenefitViewHolder benefitHolder2;
    private BenefitViewHolder benefitHolder3;

    // 使用List管理ViewHolder，方便后续循环操作
    private List<BenefitViewHolder> holders = new ArrayList<>();

    private MemberCenterViewPagerAdapter pagerAdapter;
    /**
     * Created in onCreate before any request is made; onResume and the tab clicks reuse this
     * instance.
     */
    private TaskPresenter taskPresenter;
    private CommPresenter commPresenter;

    // 1. 原始数据列表，用来存储所有等级信息
    private List<MemberLevelData> apiDataList = new ArrayList<>();

    // 2. 适配器的数据源
    private List<MemberCenterBean> memOptionsList = new ArrayList<>();

    // 统一权益文案 (用于 BenefitUiConfig)
    private final String[] STATIC_TITLES = {"商城权益", "积分兑换", "抽奖权益"};




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing with a transparent status bar lets the layout extend under the
        // status bar; the insets listener below then pushes the title bar down by the bar's
        // height.
        Window window = getWindow();

        // 1. 让内容延伸到系统栏下方
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // 2. 将状态栏颜色设置为透明
        window.setStatusBarColor(Color.TRANSPARENT);

        // setContentView must come before ButterKnife.inject, which looks up every bound id in the
        // inflated layout and raises an error if one is missing.
        setContentView(R.layout.activity_member_center);
        ButterKnife.inject(this);

        // 处理 WindowInsets 确保内容不重叠
        ViewCompat.setOnApplyWindowInsetsListener(title_bar_wrapper, (v, insets) -> {
            // Only the top system-bar inset is applied, and the title bar keeps its existing left,
            // right and bottom padding. The insets are returned unconsumed so other views can
            // still receive them.
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // 将状态栏高度作为顶部 padding 应用到标题栏，防止内容出现在状态栏后面
            v.setPadding(v.getPaddingLeft(), systemInsets.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });





        // 获取 WindowInsetsController 工具类
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        if (windowInsetsController != null) {
            // 设置为 true：表示状态栏内容颜色为“深色”（黑色字体/图标）
            windowInsetsController.setAppearanceLightStatusBars(true);
        }

        // 2. 初始化三个Holder (绑定布局中的 include 包含)
        benefitHolder1 = new BenefitViewHolder(findViewById(R.id.layout_benefit_1));
        benefitHolder2 = new BenefitViewHolder(findViewById(R.id.layout_benefit_2));
        benefitHolder3 = new BenefitViewHolder(findViewById(R.id.layout_benefit_3));

        // 3. 存入集合
        holders.add(benefitHolder1);
        // Insertion order matters: updateActivityBottomUI pairs holders.get(i) with
        // STATIC_TITLES[i], the i-th benefit flag and theme.iconResIds[i]. Reordering these adds
        // would put titles and icons on the wrong tiles.
        holders.add(benefitHolder2);
        holders.add(benefitHolder3);

        // 初始化任务Presenter
        taskPresenter = new TaskPresenter(this);
        // onResume runs right after onCreate, so on first launch the list for type 2 is requested
        // both here and there.
        taskPresenter.EVERYDAYTASKLIST(type);
        // The response arrives in getOptionsList, which works with pagerAdapter, viewPager and
        // tab_layout.
        taskPresenter.getOptions(); // 加载会员选项

        // Used by the benefit tiles to report a fixed code before opening the points mall.
        commPresenter = new CommPresenter(this);



        // 初始化会员选项相关
        pagerAdapter = new MemberCenterViewPagerAdapter(this,memOptionsList);
        viewPager.setAdapter(pagerAdapter);

        // The page callback is registered once here. onPageSelected ignores positions outside
        // memOptionsList, so pages that arrive before the options load change nothing.
        initViewPager();

        initBenefitItemClick();





    }




    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list again for the tab last chosen, so returning from another screen
        // reloads the task state.
        taskPresenter.EVERYDAYTASKLIST(type);

    }

    // 每个模块的点击事件处理
    private void initBenefitItemClick() {

        // Each tile opens the in-app web screen with a fixed URL. Tiles 2 and 3 load the same page
        // with different goodMemberType query values, and both report the same code through
        // commPresenter before starting.
        layout_benefit_1.setOnClickListener(view -> {
            Intent intent = new Intent(MemberCenterActivity.this, WebActivity202010.class);
            intent.putExtra("url", UrlH5.H5_mall);
            intent.putExtra("newtitle", "商城");
            MemberCenterActivity.this.startActivity(intent);
        });

        layout_benefit_2.setOnClickListener(view -> {
            Intent intent = new Intent(MemberCenterActivity.this, WebActivity202010.class);
            intent.putExtra("url", UrlH5.H5goods_index + "?goodMemberType=2");
            intent.putExtra("newtitle", "积分商城");
            commPresenter.submsgdian("105010");
            MemberCenterActivity.this.startActivity(intent);
        });
        layout_benefit_3.setOnClickListener(view -> {
            Intent intent = new Intent(MemberCenterActivity.this, WebActivity202010.class);
            intent.putExtra("url", UrlH5.H5goods_index + "?goodMemberType=3");
            intent.putExtra("title", "积分商城");
            commPresenter.submsgdian("105010");
            MemberCenterActivity.this.startActivity(intent);
        });

    }

    // 根据会员选项列表构建各等级的权益开关数据
    private void fetchData() {
        // apiDataList is rebuilt from memOptionsList so index i in both lists refers to the same
        // level, which updateActivityBottomUI relies on when given a pager position.
        apiDataList.clear();
        for (int i = 0; i < memOptionsList.size(); i++) {
            MemberCenterBean options = memOptionsList.get(i);
            // A status counts as unlocked only when it equals ENABLED exactly. For example, mall
            // ENABLED, exchange with any other value and lottery ENABLED gives flags 1, 0, 1.
            apiDataList.add(new MemberLevelData(options.getLevelName(),
                    options.getMallBenefitStatus().equals("ENABLED") ? 1 : 0,
                    options.getExchangeBenefitStatus().equals("ENABLED") ? 1 : 0,
                    options.getLotteryBenefitStatus().equals("ENABLED") ? 1 : 0));
        }
    }

    private void initViewPager() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 确保索引在有效范围内
                if (position >= 0 && position < memOptionsList.size()) {
                    // The heading is the selected level's name with a fixed suffix appended; the
                    // tiles are then redrawn for the same index.
                    txt_equity.setText(memOptionsList.get(position).getLevelName() + "权益");
                    updateActivityBottomUI(position);
                }
            }
        });
    }


    /**
     * 核心逻辑：根据当前滑动的索引，更新 Holder 持有的视图数据
     */
    private void updateActivityBottomUI(int index) {
        // 边界检查
        if (index < 0 || index >= apiDataList.size()) return;

        // 1. 获取当前页对应的【主题样式】 (图标+颜色) - UI 逻辑
        MemberLevelData currentData = apiDataList.get(index);
        // theme.iconResIds is indexed by tile position, each entry a locked/unlocked icon pair, so
        // it needs an entry for every tile the loop reaches.
        LevelTheme theme = ThemeManager.getTheme(currentData.memberTitle);

        // 2. 获取当前页的【业务数据】 (开/关) - Business 逻辑
        List<Boolean> bizStatusList = currentData.getBenefitStatusList();

        // 3. 遍历 3 个 Holder 并传值
        // 注意：这里的循环次数应该是 Holder 的数量 (3个)，而不是页面数据的数量
        for (int i = 0; i < holders.size(); i++) {

            // The loop stops at the shorter of holders and the status list. With only two
            // statuses, the third tile keeps whatever it showed before.
            if (i >= bizStatusList.size()) break; // 防止数组越界

            // Example: an unlocked tile gets iconRes[1] and activeColor, a locked one gets
            // iconRes[0] and inactiveColor, and both get title STATIC_TITLES[i]. The holder
            // redraws from that config alone.
            BenefitViewHolder holder = holders.get(i);

            // 获取当前 Holder 位置对应的开关状态
            boolean isUnlock = bizStatusList.get(i);

            // 获取当前 Holder 位置对应的图标数组 (inactive/active)
            int[] iconRes = theme.iconResIds[i];

            // 动态决定显示哪个图标：未解锁用 iconRes[0]，解锁用 iconRes[1]
            int showIconRes = isUnlock ? iconRes[1] : iconRes[0];

            // 决定颜色
            int showColor = isUnlock ? theme.activeColor : theme.inactiveColor;

            // 4. 构造配置对象
            BenefitUiConfig config = new BenefitUiConfig(
                    STATIC_TITLES[i],   // 标题
                    showIconRes,        // 动态选择的图标 (Int)
                    showColor           // 动态决定的颜色
            );

            // 5. 通知 ViewHolder
            holder.bindData(config);
        }
    }

    /**
     * Resets all three tabs to the unselected look: hidden marker, 14sp, grey, normal weight. It
     * then gives only the tab for type a visible marker and 16sp bold black text. A type other
     * than 1, 2 or 3 leaves every tab unselected.
     */
    private void updateTaskTabStyle(int type) {
        // 1. 重置所有“X”下划线或标记为不可见
        tv_novice_x.setVisibility(View.INVISIBLE);
        tv_everyday_x.setVisibility(View.INVISIBLE);
        tv_incentive_x.setVisibility(View.INVISIBLE);

        // 2. 重置所有 TextView 为默认大小
        tv_novice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_everyday.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_incentive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // 3. 重置颜色为灰色、字体为常规
        int unselectedColor = Color.parseColor("#636566"); // 灰色
        int selectedColor = Color.parseColor("#000000");   // 黑色

        tv_novice.setTextColor(unselectedColor);
        tv_everyday.setTextColor(unselectedColor);
        tv_incentive.setTextColor(unselectedColor);

        tv_novice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_everyday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_incentive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        switch (type) {
            case 1: // 每日任务
                tv_everyday_x.setVisibility(View.VISIBLE);
                tv_everyday.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_everyday.setTextColor(selectedColor);
                tv_everyday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;

            case 2: // 新手任务
                tv_novice_x.setVisibility(View.VISIBLE);
                tv_novice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_novice.setTextColor(selectedColor);
                tv_novice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;

            case 3: // 激励活动
                tv_incentive_x.setVisibility(View.VISIBLE);
                tv_incentive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_incentive.setTextColor(selectedColor);
                tv_incentive.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }
    /**
     * This single handler serves every view the injector routes to onClick, and it is
     * package-private so the injector can call it. Tab clicks set type before the request because
     * gettasklsit reads type when it builds the adapter.
     */
    void onClick(View view) {
        switch (view.getId()){

            case R.id.back_button:
                this.finish();
                break;

            case R.id.go_task_center:
                // Opens the task center with no extras.
                this.startActivity(new Intent(MemberCenterActivity.this, TaskCenterActivity.class));
                break;

            case R.id.ll_everyday:
                type = 1;
                updateTaskTabStyle(1);
                taskPresenter.EVERYDAYTASKLIST(type);
                break;

            case R.id.ll_incentive:
                type = 3;
                updateTaskTabStyle(3);
                taskPresenter.EVERYDAYTASKLIST(type);
                break;

            case R.id.ll_novice:
                /* 默认选中这个tab 改字体颜色和"X"的显与隐 */
                type = 2;
                updateTaskTabStyle(2);
                taskPresenter.EVERYDAYTASKLIST(type);
                break;

            case R.id.txt_membershiprules:

                // Opens the membership rules page in the same web screen; the title is passed
                // under the key title.
                Intent intent = new Intent(MemberCenterActivity.this, WebActivity202010.class);
                intent.putExtra("url",  UrlH5.H5_MEMBERSHIPRULES);
                intent.putExtra("title","会员规则");
                this.startActivity(intent);

                break;
        }
    }



    /**
     * Builds a new adapter on every response so it picks up the current type. The user is read
     * from the Serializable extra named user on the launching intent and is null when that extra
     * is absent.
     */
    @Override
    public void gettasklsit(List<TaskMode> listdata) {
        // listdata 为空时使用空集合，防止adapter初始化错误
        if (listdata == null) {
            listdata = new ArrayList<>();
        }
        UserModel userinfo=(UserModel) getIntent().getSerializableExtra("user");
        tadapter = new TaskCenterAdapter(this, listdata, type,userinfo);
        novice.setAdapter(tadapter);
    }

    @Override
    public void gettaskdaylsit(TaskDayMode listdata) {

    }

    @Override
    public void findFail(String message) {
        // A failure is only logged, and the screen keeps whatever list and levels it already had.
        Log.e(TAG, "请求失败: " + message);
    }

    @Override
    public void startTime() {

    }

    @Override
    public void getnowScore(String data) {

    }

    /**
     * 获取会员选项成功后调用，设置UI等级信息
     *
     * @param listdata 会员选项列表
     */
    @Override
    public void getOptionsList(List<MemberCenterBean> listdata) {
        // 1. 清空现有数据
        memOptionsList.clear();

        // 2. 添加新数据
        if (listdata != null && !listdata.isEmpty()) {
            // A null or empty response leaves memOptionsList empty. fetchData then clears
            // apiDataList, and the pager shows no pages.
            memOptionsList.addAll(listdata);
        }

        // 3. 构建等级数据并刷新页面
        fetchData();
        // Runs after fetchData, so apiDataList already matches the new pages when a page callback
        // fires.
        pagerAdapter.notifyDataSetChanged();


        // 4. 设置Tab标题
        new TabLayoutMediator(tab_layout, viewPager, (tab, position) -> {
            // 确保position在有效范围内
            if (position < memOptionsList.size()) {
                // The mediator makes one tab per adapter item and labels it with that level's
                // name. attach fills tab_layout right away, so the tab scan below sees these
                // labels.
                String levelName = memOptionsList.get(position).getLevelName();
                tab.setText(levelName);
            }
        }).attach();

        // 5. 更新底部权益区域的UI
        if (!memOptionsList.isEmpty()) {
            // Draws the tiles for page 0 directly instead of waiting for a page callback.
            updateActivityBottomUI(0);
        }

        // 6. 根据当前用户等级，自动滚动到对应的选项卡
        String userCurrentLevel = SharedPreferencesTool.newInstance().getStringData("levelName");

        // The saved level name is matched exactly against tab text. For example, if it equals the
        // third tab's label, targetIndex becomes 2 and the pager scrolls there, and that page
        // change redraws the heading and tiles. With no match or no saved value, the pager stays
        // where it is.
        if (userCurrentLevel != null && !userCurrentLevel.isEmpty()) {
            int targetIndex = -1;

            for (int i = 0; i < tab_layout.getTabCount(); i++) {
                TabLayout.Tab tab = tab_layout.getTabAt(i);
                if (tab != null) {
                    String tabText = tab.getText().toString();
                    if (userCurrentLevel.equals(tabText)) {
                        targetIndex = i;
                        break;
                    }
                }
            }

            if (targetIndex != -1) {
                // 平滑滚动到目标索引
                viewPager.setCurrentItem(targetIndex, true);
            }
        }


        if (!memOptionsList.isEmpty()) {
            // Logs the first level's name as a check that the options arrived.
            Log.d(TAG, "会员等级数据: " + memOptionsList.get(0).getLevelName());
        }
    }

}
