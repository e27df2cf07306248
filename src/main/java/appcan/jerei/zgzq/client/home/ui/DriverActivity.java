/*
 * Main tabbed screen with five fragments (home, nearby, live, messages, me) in a pager driven by a
 * custom tab bar, plus a dialog for adding a driver or owner role. ButterKnife injects the views
 * before the pager and tabs are set up, and the HomePresenter is created last. Anything that uses
 * the presenter, such as initCar's buttons, must therefore come after onCreate. On resume, a
 * member id of 0 leads to offLine, and a second back press within two seconds closes all
 * activities. Of the HomeView callbacks, only loadSucc has behaviour.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.UserPerfectActivity;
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
import appcan.jerei.zgzq.client.home.ui.fragment.HomeDriverFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeMsgFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeNearFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeVideoFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.MeFragment;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollViewPager;
import com.melrevan.widget.TabRadioView;

import java.util.ArrayList;
import java.util.List;

public class DriverActivity extends BaseActivity implements HomeView {

    /**
     * Filled by DriverActivity$$ViewInjector when ButterKnife.inject runs; they are
     * package-private so the injector can assign them.
     */
    NoScrollViewPager viewPager;
    TabRadioView tabRadio;
    LinearLayout activityMain;
    /**
     * Fragments are created along with the activity and handed to MainAdapter in the same order as
     * the tab titles.
     */
    HomeDriverFragment homefragment = new HomeDriverFragment();//司机
    MeFragment mefragment = new MeFragment();//我的
    HomeNearFragment nearfragment = new HomeNearFragment();//附近
    HomeMsgFragment msgfragment = new HomeMsgFragment();//消息
    HomeVideoFragment videoFragment = new HomeVideoFragment();//直播

    static final int NUM_ITEMS = 4;
    UserModel user;
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_driver);
        // Must run after setContentView so the ids exist, and before initBottomNavig, which uses
        // viewPager and tabRadio.
        ButterKnife.inject(this);
        initData();
        initBottomNavig();
        // homePresenter stays null until this line, and the role dialog's click handlers call it.
        homePresenter = new HomePresenter(this);
    }

    HomePresenter homePresenter;

    private void initBottomNavig() {
        //首页底部菜单适配器
        viewPager.setAdapter((new MainAdapter(getSupportFragmentManager())));
        // With five pages and a limit of 5, every fragment is kept once created instead of being
        // destroyed when the user switches away.
        viewPager.setOffscreenPageLimit(5);
        String[] mTitles = {"首页", "附近", "直播", "消息", "我的"};
        // Titles and icon selectors must stay in the same order as the fragments in MainAdapter,
        // because the tab index is used as the page index.
        tabRadio.setTabTexts(mTitles, R.drawable.selector_tab_text_color_sy,
                new int[]{R.drawable.selector_tab_home, R.drawable.selector_tab_near, R
                        .drawable.selector_tab_video, R.drawable.selector_tab_message, R.drawable
                        .selector_tab_my});
        tabRadio.setTabSelectedListener(new TabRadioView.TabSelectedListener() {
            @Override
            public void tabSelect(int position) {
                // Each tab index selects the same page index, and an index outside 0 to 4 is
                // ignored.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4);
                        break;
                }
            }
        });
    }

    //显示角色对话框
    public void initCar() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        View loginRole = inflater.inflate(R.layout.selectrole_layout, null);
        TextView tjdrivert = (TextView) loginRole.findViewById(R.id.driverbtn);
        TextView tjtownert = (TextView) loginRole.findViewById(R.id.ownerbtn);
        ImageView closeBtn = (ImageView) loginRole.findViewById(R.id.closeBtn);
        AlertDialog roleDialog = new AlertDialog.Builder(DriverActivity.this).create();
        // Makes the dialog window's background transparent so only the inflated layout is visible.
        roleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        roleDialog.setView(loginRole);
        roleDialog.show();
        tjdrivert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePresenter.caddrole(2);//添加司机角色
                roleDialog.dismiss();
            }
        });
        tjtownert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePresenter.caddrole(1);//添加车主角色
                roleDialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roleDialog.dismiss();
            }
        });
    }

    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs only when the app-wide user is non-null; if CommBiz then returns a member
        // whose id is 0, offLine is called.
        if (MyApplication.user != null) {
            user = CommBiz.instance().loginMember();
            if (user.getId() == 0) {
                offLine();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //监听退出键
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: presses at t=10000 and t=11500 ms are 1500 apart, so the second press
            // closes all activities. A second press at 12500 would be 2500 apart, so it shows the
            // hint again and resets the timer.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finishAllActivity();
            }
            // Back is always consumed here, so the default handling for this key never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //首页底部菜单适配器
    private class MainAdapter extends FragmentPagerAdapter {
        /**
         * The list is built once per adapter. getItem returns these existing instances instead of
         * new ones, and getCount is the list size, five.
         */
        private List<Fragment> fragments = new ArrayList<Fragment>();

        public MainAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(homefragment);
            fragments.add(nearfragment);
            fragments.add(videoFragment);
            fragments.add(msgfragment);
            fragments.add(mefragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * The callbacks below have empty bodies except loadSucc, so the results the presenter passes
     * to them are dropped.
     */
    @Override
    public void backAction(Object obj) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Runs when the presenter reports success and opens UserPerfectActivity.
     */
    @Override
    public void loadSucc(List<VerifyModel> listData) {
        showMessage("设置成功");
        startActivity(new Intent(this, UserPerfectActivity.class));
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getImgs(List<ImgEntity> list) {

    }

    @Override
    public void getSurImg(List<ImgEntity> img) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> list) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> list) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> list) {

    }

    @Override
    public void getHomeFloat(ImgEntity img) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> list) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew mt) {

    }

    @Override
    public void getqueryRight(String isO) {


    }

    @Override
    public void isperfect(IsPerfect entity) {
    }

    @Override
    public void getzhuanpan(ZhuanPanMode mode) {
    }

    @Override
    public void getOrderInfo(PayInfo pinfo) {

    }

    @Override
    public void getAliOrderInfo(String orderStr) {

    }

    @Override
    public void getDetails(Object info) {

    }

    @Override
    public void getHighList(List<HighEntity> list) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode mode) {

    }

    @Override
    public void getVideoDetail(VideoModel model) {

    }

    @Override
    public void getUsertoken(UserTokenMode mode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode mode) {

    }

    @Override
    public void showShare(ShareEntity entity) {

    }
}
