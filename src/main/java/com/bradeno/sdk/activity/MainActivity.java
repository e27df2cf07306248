/*
 * Home screen with three tabs (route, find goods, mine) backed by a ViewPager that cannot be
 * swiped, so tabs change only through tab clicks, onNewIntent or restored state. Setup runs in a
 * message posted from onCreate: views are found and the pager is built, which selects the
 * find-goods tab, then listeners are attached and the session is checked. currentTab holds the
 * selected tab constant and stops a selected tab from being shown again; updateTabSelection keeps
 * it in step with the selected state of icons and labels. The mine tab opens only when a login
 * token exists.
 */
package com.bradeno.sdk.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.common.view.NoScrollerViewPager;
import com.bradeno.sdk.trade.ui.home.FindGoodsFragment;
import com.bradeno.sdk.trade.ui.home.RouteFragment;
import com.bradeno.sdk.trade.utils.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class MainActivity extends BaseActivity {

  private static final int TAB_ROUTE = 0;//主页-我的路线
  private static final int TAB_FIND_GOODS = 1;//主页-找货
  /**
   * Tab constants are not pager positions: TAB_MINE is 3 while the mine page is at pager index 2,
   * so each show method passes the position separately.
   */
  private static final int TAB_MINE = 3;//主页-我的

  private View routeTab;
  private View findGoodsTab;
  private View mineTab;
  private ImageView routeIcon;
  private ImageView findGoodsIcon;
  private ImageView mineIcon;
  private TextView routeLabel;
  private TextView findGoodsLabel;
  private TextView mineLabel;

  private NoScrollerViewPager viewPager;
  private TabPagerAdapter pagerAdapter;

  private List<Fragment> fragments = new ArrayList<Fragment>();
  private int currentTab = TAB_ROUTE;

  private RouteFragment routeFragment;
  private FindGoodsFragment findGoodsFragment;
  private com.bradeno.sdk.party.mine.MineFragment mineFragment;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(EUExUtil.getResLayoutID("activity_driver_home"));
    // Setup is deferred to a posted message, so it runs after onCreate returns; until then
    // viewPager and the tab views are null.
    new Handler().post(new Runnable() {
      @Override public void run() {
        initView();
        initListener();
        initData();
      }
    });
  }

  /**
   * Every recognised type switches to the find-goods tab; a missing or unknown type changes
   * nothing.
   */
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (null != intent) {
      final String type = intent.getStringExtra("type");
      if ("setting".equals(type)) {
        if (currentTab != TAB_FIND_GOODS) {
          showFindGoodsTab();
        }
      } else if ("findGoodsList".equals(type)) {
        if (currentTab != TAB_FIND_GOODS) {
          showFindGoodsTab();
        }
      } else if ("tradeOrder".equals(type)) {
        if (currentTab != TAB_FIND_GOODS) {
          showFindGoodsTab();
        }
      } else if ("attentionLinePush".equals(type)) {
        //关注线路有推送
        showFindGoodsTabIfNotSelected();
      } else if ("wayBill".equals(type)) {
        //在途运单推送
        if (currentTab != TAB_FIND_GOODS) {
          showFindGoodsTab();
        }
      }
    }
  }

  protected void initView() {
    findViews();
    setupViewPager();
  }

  protected void initData() {
    localBroadcastManager = LocalBroadcastManager.getInstance(this);

    restoreSession();
  }

  private void restoreSession() {
    // TextUtils.isEmpty treats a null token and an empty token alike as logged out.
    if (!TextUtils.isEmpty(BradenoCommUtil.getToken())) {
      //已经登录
      NotificationUtil.init(this);
      //远程请求

      com.bradeno.sdk.remote.RemoteRequestManager.getInstance().request(MainActivity.this);

    } else {
      //没有登录
      showFindGoodsTab();
    }
  }

  protected void onRestoreInstanceState(final Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    LogUtil.e("MainActivity", "onRestoreInstanceState");
    if (null != savedInstanceState) {
      LogUtil.e("onRestoreInstanceState", savedInstanceState.getInt("currentIndex") + "");
      // Posted after the setup message queued in onCreate, so the views exist when this runs.
      new Handler().post(new Runnable() {
        @Override public void run() {
          // A saved TAB_ROUTE triggers nothing, so the pager stays on the find-goods tab chosen
          // during setup; a saved TAB_MINE still needs a token to take effect.
          if (savedInstanceState.getInt("currentIndex") != TAB_ROUTE) {
            if (savedInstanceState.getInt("currentIndex") == TAB_FIND_GOODS) {
              showFindGoodsTab();
            } else if (savedInstanceState.getInt("currentIndex") == TAB_MINE) {
              showMineTab();
            }
          }
        }
      });
    }
  }

  protected void onSaveInstanceState(Bundle outState) {
    // The tab constant is saved, not the pager position, so restore compares it with the TAB_
    // values.
    outState.putInt("currentIndex", currentTab);
  }

  protected void onResume() {
    super.onResume();
    LogUtil.e("onResume", "onResume");
  }

  protected void initListener() {
    // Each tab gets its own listener instance; they share no state and branch on the clicked
    // view's id.
    routeTab.setOnClickListener(new TabClickListener());
    findGoodsTab.setOnClickListener(new TabClickListener());
    mineTab.setOnClickListener(new TabClickListener());
  }

  private void setupViewPager() {
    // Resource ids are looked up by name at run time through EUExUtil.
    viewPager = (NoScrollerViewPager) findViewById(EUExUtil.getResIdID("main_pager"));
    // viewpager设置不可左右拖动
    viewPager.setNoScroll(true);

    /**
     * 设置各个Tab对应的Fragment
     */
    routeFragment = new RouteFragment(); // 注路线
    findGoodsFragment = new FindGoodsFragment(); // 找货
    mineFragment = new com.bradeno.sdk.party.mine.MineFragment();// 我的

    fragments.add(routeFragment);
    fragments.add(findGoodsFragment);
    fragments.add(mineFragment);

    // With three pages, a limit of 3 keeps every fragment attached, so switching tabs never
    // recreates them.
    viewPager.setOffscreenPageLimit(3);
    // The adapter holds the same list, so the order of the adds above defines the page positions.
    pagerAdapter = new TabPagerAdapter(fragments, getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);

    // This makes find goods the starting tab, even though currentTab starts as TAB_ROUTE.
    showFindGoodsTab();
  }

  private void findViews() {
    routeTab = findViewById(EUExUtil.getResIdID("linear1"));
    routeIcon = (ImageView) findViewById(EUExUtil.getResIdID("imageView1"));
    findGoodsTab = findViewById(EUExUtil.getResIdID("linear2"));
    findGoodsIcon = (ImageView) findViewById(EUExUtil.getResIdID("imageView2"));
    mineTab = findViewById(EUExUtil.getResIdID("linear4"));
    mineIcon = (ImageView) findViewById(EUExUtil.getResIdID("imageView4"));

    routeLabel = (TextView) findViewById(EUExUtil.getResIdID("textView1"));
    findGoodsLabel = (TextView) findViewById(EUExUtil.getResIdID("textView2"));
    mineLabel = (TextView) findViewById(EUExUtil.getResIdID("textView4"));
  }

  /**
   * Only the three known constants change the views; any other index still overwrites currentTab
   * but leaves the selection as it was.
   */
  private void updateTabSelection(int index) {
    currentTab = index;
    if (index == TAB_ROUTE) {
      routeLabel.setSelected(true);
      routeIcon.setSelected(true);
      findGoodsLabel.setSelected(false);
      findGoodsIcon.setSelected(false);
      mineLabel.setSelected(false);
      mineIcon.setSelected(false);
    } else if (index == TAB_FIND_GOODS) {
      routeLabel.setSelected(false);
      routeIcon.setSelected(false);
      findGoodsLabel.setSelected(true);
      findGoodsIcon.setSelected(true);
      mineLabel.setSelected(false);
      mineIcon.setSelected(false);
    } else if (index == TAB_MINE) {
      routeLabel.setSelected(false);
      routeIcon.setSelected(false);
      findGoodsLabel.setSelected(false);
      findGoodsIcon.setSelected(false);
      mineLabel.setSelected(true);
      mineIcon.setSelected(true);
    }
  }

  /**
   * 跳转到找货
   */
  private void showFindGoodsTab() {
    onEvent("homeTabDeliverGoodsClick", "切换至找货界面");
    // Page 1 is findGoodsFragment because of the order in which the fragments were added.
    viewPager.setCurrentItem(1, false);
    updateTabSelection(TAB_FIND_GOODS);
  }

  private void showRouteTab() {
    // This uses the same event id as the find-goods switch; only the description text tells them
    // apart.
    onEvent("homeTabDeliverGoodsClick", "切换至注路线界面");
    viewPager.setCurrentItem(0, false);
    updateTabSelection(TAB_ROUTE);
  }

  private void showMineTab() {
    // Without a token nothing happens: currentTab and the pager stay as they were, so a tap on the
    // mine tab has no effect.
    if (!TextUtils.isEmpty(BradenoCommUtil.getToken())) {
      onEvent("homeTabMineClick", "切换至找货我的");
      viewPager.setCurrentItem(2, false);
      updateTabSelection(TAB_MINE);
    }
  }

  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Scans the package's declared activities for a class name ending with target; a failed lookup
   * or null package info yields false.
   */
  private boolean hasActivityEndingWith(String target) {
    PackageInfo pInfo;
    try {
      pInfo = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
      if (pInfo == null) {
        return false;
      }
      for (int i = 0; i < pInfo.activities.length; i++) {
        if (pInfo.activities[i].name.endsWith(target)) {
          return true;
        }
      }
      return false;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Returns the first activity name with the suffix, in the order PackageManager lists them, or an
   * empty string when none matches or the lookup fails.
   */
  private String findActivityEndingWith(String target) {
    PackageInfo pInfo;
    try {
      pInfo = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
      if (pInfo == null) {
        return "";
      }
      LogUtil.e("length->" + pInfo.activities.length);
      for (int i = 0; i < pInfo.activities.length; i++) {
        ActivityInfo alias = pInfo.activities[i];
        if (alias.name.endsWith(target)) {
          LogUtil.i("has" + ">>>" + alias.name);
          return alias.name;
        }
      }
      return "";
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Every result received here is passed on to the find-goods fragment once it is attached; the
    // route and mine fragments receive none.
    if (findGoodsFragment != null && findGoodsFragment.isAdded()) {
      findGoodsFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  protected class TabClickListener implements View.OnClickListener {
    public void onClick(View v) {
      // These ids come from the same name lookups as findViews, so the names must stay in step
      // with those. Clicking the selected tab does nothing.
      if (v.getId() == EUExUtil.getResIdID("linear2")) {
        if (currentTab != TAB_FIND_GOODS) {
          showFindGoodsTab();
        }
      } else if (v.getId() == EUExUtil.getResIdID("linear1")) {
        if (currentTab != TAB_ROUTE) {
          showRouteTab();
        }
      } else if (v.getId() == EUExUtil.getResIdID("linear4")) {
        if (currentTab != TAB_MINE) {
          showMineTab();
        }
      }
    }
  }

  /**
   * Used for the followed-route push so that a repeated push does not reset the tab.
   */
  private void showFindGoodsTabIfNotSelected() {
    if (currentTab != TAB_FIND_GOODS) {
      showFindGoodsTab();
    }
  }

  class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    TabPagerAdapter(List<Fragment> fs, FragmentManager fm) {
      super(fm);
      fragments = fs;
    }

    /**
     * Positions index straight into the shared list: 0 is route, 1 is find goods, 2 is mine.
     */
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    public int getCount() {
      return fragments == null ? 0 : fragments.size();
    }
  }

  /**
   * Returns false once the activity is finishing, even if the route tab was the last one selected.
   */
  public boolean isRouteTabSelected() {
    return currentTab == TAB_ROUTE && !isFinishing();
  }
}
