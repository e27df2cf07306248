/*
 * Hosts the main tabbed screen: a non-swipeable pager holds the home, message and "me" fragments,
 * and a tab bar below switches between them. onCreate binds the views, builds the pager and tabs,
 * and then, for a logged-in member whose role is 0, shows a dialog that asks the presenter to set
 * a role. The activity serves as the presenter's HomeView; of its callbacks, only loadSucc acts,
 * and it opens UserPerfectActivity. A back press must be repeated within two seconds to close all
 * activities.
 */
package appcan.jerei.zgzq.client;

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
import appcan.jerei.zgzq.client.home.ui.fragment.HomeMsgFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeOwnFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeOwnerFragment;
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

public class MainOwnerNoNearActivity extends BaseActivity implements HomeView  {

    static final int NUM_ITEMS = 4;
    /**
     * These three are assigned by the generated view injector during ButterKnife.inject, so they
     * stay null until onCreate has run it.
     */
    NoScrollViewPager viewPager;
    TabRadioView tabRadio;
    LinearLayout activityMain;
    HomePresenter homePresenter;
    UserModel user;
    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always shows the toast.
     */
    private long mExitTime;
    /**
     * Created with the activity and handed to MainAdapter, which keeps them in the order home,
     * messages, me.
     */
    HomeOwnFragment homefragment=new HomeOwnFragment() ;
    MeFragment mefragment=new MeFragment();
    HomeOwnerFragment ownerfragment=new HomeOwnerFragment();
    HomeMsgFragment msgfragment = new HomeMsgFragment();
    /**
     * Pager adapter over a fixed list of three fragments; the list index equals both the pager
     * page and the tab index used in initBottomNavig.
     */
    private class MainAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        public MainAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(homefragment);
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
    LoginPresenter loginPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_driver);
        // Fills viewPager, tabRadio and activityMain from the inflated layout; without this,
        // initBottomNavig below would fail on null views.
        ButterKnife.inject(this);
        initData();
        initBottomNavig();
        // The presenter is created before initCar because the dialog's buttons call it.
        homePresenter=new HomePresenter(this);
        user=CommBiz.instance().loginMember();
        // Role 0 is the only case that shows the role dialog; with no logged-in member, or any
        // other role, nothing is shown.
        if(user!=null&&user.getMemberRole()==0){
            initCar();
        }
    }

    private void initBottomNavig() {
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // With only three pages, a limit of 3 covers every other page from any position, so no
        // fragment is destroyed when tabs change.
        viewPager.setOffscreenPageLimit(3);
        String[] tabTitles = {"首页", "消息", "我的重汽"};
        // Titles and icon selectors are matched by position with the adapter's pages, so both
        // arrays must keep that same order of three.
        tabRadio.setTabTexts(tabTitles, R.drawable.selector_tab_text_color_sy,new int[]{R.drawable.selector_tab_home,R.drawable.selector_tab_message,R.drawable.selector_tab_my});
        tabRadio.setTabSelectedListener(new TabRadioView.TabSelectedListener() {
            @Override
            public void tabSelect(int index) {
                // The tab index maps straight to the pager page; an index outside 0..2 is ignored.
                switch (index){
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                }
            }
        });
    }
    /**
     * Shows a role-choice dialog built from selectrole_layout. The driver button sends role 2 to
     * the presenter and the owner button sends role 1, and each then closes the dialog. The close
     * icon only dismisses it and leaves the role unchanged.
     */
    public void initCar(){
        View view = LayoutInflater.from(MainOwnerNoNearActivity.this).inflate(R.layout.selectrole_layout, null);
        TextView driverBtn=             (TextView) view.findViewById(R.id.driverbtn);
        TextView ownerBtn=             (TextView) view.findViewById(R.id.ownerbtn);
        ImageView closeBtn=(ImageView) view.findViewById(R.id.closeBtn);
        final AlertDialog builder =  new AlertDialog.Builder(MainOwnerNoNearActivity.this).create();
        // Clears the dialog window's default background so only the inflated layout is drawn.
        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        builder.setView(view);
        builder.show();
        driverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homePresenter.caddrole(2);
                builder.dismiss();
            }
        });
        ownerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homePresenter.caddrole(1);
                builder.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Empty hook run from onCreate before the tabs are built; it is protected so a subclass can
     * load data there.
     */
    protected void initData() {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works as a two-press exit. Example: with mExitTime at 0, a press at 10000 ms
        // differs by more than 2000, so the toast shows and mExitTime becomes 10000. A press at
        // 11500 then differs by 1500, so finishAllActivity runs; a press at 12500 instead would
        // show the toast again. A gap of exactly 2000 exits, since the test is strictly greater.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(MainOwnerNoNearActivity.this,"再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finishAllActivity();
            }
            // Returning true consumes the back key, so the default finish never runs; other keys
            // go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void loadFail() {

    }
    /**
     * Called by the presenter on success; it starts UserPerfectActivity without finishing this
     * screen, so back returns here.
     */
    @Override
    public void loadSucc(List<VerifyModel> list) {
        showMessage("设置成功");
        Intent intent = new Intent(MainOwnerNoNearActivity.this, UserPerfectActivity.class);
        startActivity(intent);
    }
    /**
     * The remaining HomeView callbacks have empty bodies, so whatever the presenter delivers
     * through them is ignored on this screen.
     */
    @Override
    public void closeProgress() {
    }
    @Override
    public void showProgress(String title) {
    }
    @Override
    public void showMessage(String msg) {
    }
    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {
    }
    @Override
    public void getImgs(List<ImgEntity> list) {
    }
    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntity) {
    }
    @Override
    public void getDetails(Object entity) {
    }
    @Override
    public void getUseCarList(List<UseCarEntity> list) {
    }
    @Override
    public void getNewCarList(List<NewCarEntity> list) {
    }
    @Override
    public void backAction(Object o) {
    }
    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenMode) {
    }
    @Override
    public void getSurImg(List<ImgEntity> list) {
    }
    @Override
    public void getOrderInfo(PayInfo payInfo) {
    }
    @Override
    public void getAliOrderInfo(String orderInfo) {
    }
    @Override
    public void getVIdeoList(List<VideoItem> list) {
    }
    @Override
    public void getHisVIdeoList(List<VideoItem> list) {
    }
    @Override
    public void getExhibitionList(List<ImgEntity> list) {
    }
    @Override
    public void getHighList(List<HighEntity> list) {
    }
    @Override
    public void getHomeFloat(ImgEntity entity) {
    }
    @Override
    public void getVideoDetail(VideoModel model) {

    }
    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserTokenModel) {
    }
    @Override
    public void getzhuanpan(ZhuanPanMode mode) {
    }
    @Override
    public void getqueryRight(String msg) {
    }
    @Override
    public void getNewInfomationList(List<NewInfomationEntity> list) {
    }
    @Override
    public void isperfect(IsPerfect isperfect) {
    }
    @Override
    public void showShare(ShareEntity sehareEntity) {
    }
}
