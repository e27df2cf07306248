/*
 * Connects the views of a HomeOwnNewFragment1021 layout to the fragment's fields and routes taps
 * on many of them to the fragment's single onClick method. inject walks the layout ids in a fixed
 * order: for each id it asks the ButterKnife Finder for the view inside source, casts it to the
 * declared type of the matching field and stores it on target. For clickable ids it also attaches
 * a debouncing listener that calls target.onClick with the tapped view. reset is the counterpart
 * that sets the same fields back to null, so the fields are only usable between a completed inject
 * and the next reset.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bounded type parameter lets inject assign the fragment's fields directly, which compiles
 * only because those fields are not private and this class sits in the fragment's package.
 */
public class HomeOwnNewFragment1021$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.HomeOwnNewFragment1021> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, so if any id is absent from source the call throws
   * at that point. Fields bound earlier stay set and later ones stay unassigned: a layout lacking
   * homebtn2 leaves surImg, mainBanner, ztListview and homebtn1 bound and everything from homebtn2
   * onward not. The quoted strings only label the field or method in the failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable id so the listener is attached to the very instance that was cast
    // into the field.
    View view;
    // castView casts to the field's declared type, so a different widget class at surImg in the
    // layout fails here rather than later when the fragment uses the field.
    view = finder.findRequiredView(source, R.id.surImg, "field 'surImg' and method 'onClick'");
    target.surImg = finder.castView(view, R.id.surImg, "field 'surImg'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a fast double tap yields one onClick call. The guard is static across these listeners, so
    // near-simultaneous taps on two different views are collapsed too.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every clickable view forwards here with itself as p0, so the fragment's onClick can
          // only tell which view was tapped from the view it receives.
          target.onClick(p0);
        }
      });
    // Display-only views take the shorter form: found, cast and assigned in one expression with no
    // listener, since nothing but the field needs the instance.
    target.mainBanner = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.mainBanner, "field 'mainBanner'"), R.id.mainBanner, "field 'mainBanner'"
    );
    target.ztListview = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.ztListview, "field 'ztListview'"), R.id.ztListview, "field 'ztListview'"
    );
    // homebtn1 through homebtn3 are bound well before homebtn0. Order only decides which fields
    // are already set if a lookup fails, not behaviour once inject completes.
    view = finder.findRequiredView(source, R.id.homebtn1, "field 'homebtn1' and method 'onClick'");
    target.homebtn1 = finder.castView(view, R.id.homebtn1, "field 'homebtn1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.homebtn2, "field 'homebtn2' and method 'onClick'");
    target.homebtn2 = finder.castView(view, R.id.homebtn2, "field 'homebtn2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.homebtn3, "field 'homebtn3' and method 'onClick'");
    target.homebtn3 = finder.castView(view, R.id.homebtn3, "field 'homebtn3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.bottomlistview = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.bottomlistview, "field 'bottomlistview'"), R.id.bottomlistview, "field 'bottomlistview'"
    );
    target.bottomlistviewNew = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.bottomlistviewNew, "field 'bottomlistviewNew'"), R.id.bottomlistviewNew, "field 'bottomlistviewNew'"
    );
    view = finder.findRequiredView(source, R.id.tv_bottomlistviewNew, "field 'tv_bottomlistviewNew' and method 'onClick'");
    target.tv_bottomlistviewNew = finder.castView(view, R.id.tv_bottomlistviewNew, "field 'tv_bottomlistviewNew'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.searchbtn, "field 'searchbtn' and method 'onClick'");
    target.searchbtn = finder.castView(view, R.id.searchbtn, "field 'searchbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name' and method 'onClick'");
    target.tv_car_name = finder.castView(view, R.id.tv_car_name, "field 'tv_car_name'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pai, "field 'tv_pai' and method 'onClick'");
    target.tv_pai = finder.castView(view, R.id.tv_pai, "field 'tv_pai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_ye gets no listener here, unlike tv_car_name and tv_pai just above it, so taps on it
    // never reach onClick through this class.
    target.tv_ye = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.tv_ye, "field 'tv_ye'"), R.id.tv_ye, "field 'tv_ye'"
    );
    target.menuGrid = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'"), R.id.menuGrid, "field 'menuGrid'"
    );
    view = finder.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onClick'");
    target.moreBtn = finder.castView(view, R.id.moreBtn, "field 'moreBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tv_ri_num = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.tv_ri_num, "field 'tv_ri_num'"), R.id.tv_ri_num, "field 'tv_ri_num'"
    );
    target.tv_ye_num = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.tv_ye_num, "field 'tv_ye_num'"), R.id.tv_ye_num, "field 'tv_ye_num'"
    );
    target.tv_gad = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.tv_gad, "field 'tv_gad'"), R.id.tv_gad, "field 'tv_gad'"
    );
    // The field name differs from the id here: activityMain is filled from R.id.activity_main, so
    // renaming the id means changing both id arguments while the field assignment stays the same.
    target.activityMain = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'"), R.id.activity_main, "field 'activityMain'"
    );
    target.relativelayout = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.relativelayout, "field 'relativelayout'"), R.id.relativelayout, "field 'relativelayout'"
    );
    view = finder.findRequiredView(source, R.id.homebtn0, "field 'homebtn0' and method 'onClick'");
    target.homebtn0 = finder.castView(view, R.id.homebtn0, "field 'homebtn0'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ybLin, "field 'ybLin' and method 'onClick'");
    target.ybLin = finder.castView(view, R.id.ybLin, "field 'ybLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.kbkLin, "field 'kbkLin' and method 'onClick'");
    target.kbkLin = finder.castView(view, R.id.kbkLin, "field 'kbkLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bxfwLin, "field 'bxfwLin' and method 'onClick'");
    target.bxfwLin = finder.castView(view, R.id.bxfwLin, "field 'bxfwLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.bottomLin = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.bottomLin, "field 'bottomLin'"), R.id.bottomLin, "field 'bottomLin'"
    );
    target.bannerLin = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.bannerLin, "field 'bannerLin'"), R.id.bannerLin, "field 'bannerLin'"
    );
    target.ybImg = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.ybImg, "field 'ybImg'"), R.id.ybImg, "field 'ybImg'"
    );
    target.kbkImg = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.kbkImg, "field 'kbkImg'"), R.id.kbkImg, "field 'kbkImg'"
    );
    target.bxfwImg = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.bxfwImg, "field 'bxfwImg'"), R.id.bxfwImg, "field 'bxfwImg'"
    );
    // mLayoutPoints reads R.id.layout_dots and mViewpager below reads R.id.myviewpager. The first
    // id argument decides which view is fetched. The second id only feeds castView's error
    // message, so both should name the same id.
    target.mLayoutPoints = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.layout_dots, "field 'mLayoutPoints'"), R.id.layout_dots, "field 'mLayoutPoints'"
    );
    target.mViewpager = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.myviewpager, "field 'mViewpager'"), R.id.myviewpager, "field 'mViewpager'"
    );
    target.listvw = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.listvw, "field 'listvw'"), R.id.listvw, "field 'listvw'"
    );
    target.home_message = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.home_message, "field 'home_message'"), R.id.home_message, "field 'home_message'"
    );
    view = finder.findRequiredView(source, R.id.msgLin1, "field 'msgLin1' and method 'onClick'");
    target.msgLin1 = finder.castView(view, R.id.msgLin1, "field 'msgLin1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.msgLin2, "field 'msgLin2' and method 'onClick'");
    target.msgLin2 = finder.castView(view, R.id.msgLin2, "field 'msgLin2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Clickable and display-only ids are interleaved rather than grouped. Only the presence of a
    // setOnClickListener call marks which views report taps to onClick.
    view = finder.findRequiredView(source, R.id.iv_huan, "field 'iv_huan' and method 'onClick'");
    target.iv_huan = finder.castView(view, R.id.iv_huan, "field 'iv_huan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_duan, "field 'll_duan' and method 'onClick'");
    target.ll_duan = finder.castView(view, R.id.ll_duan, "field 'll_duan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bao, "field 'rl_bao' and method 'onClick'");
    target.rl_bao = finder.castView(view, R.id.rl_bao, "field 'rl_bao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_re, "field 'rl_re' and method 'onClick'");
    target.rl_re = finder.castView(view, R.id.rl_re, "field 'rl_re'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rl_message' and method 'onClick'");
    target.rl_message = finder.castView(view, R.id.rl_message, "field 'rl_message'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // NavigationView_FABtn, zhuanpan and message_count are bound last and without listeners. If
    // any earlier lookup throws, these three are among the fields left unassigned.
    target.NavigationView_FABtn = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.NavigationView_FABtn, "field 'NavigationView_FABtn'"), R.id.NavigationView_FABtn, "field 'NavigationView_FABtn'"
    );
    target.zhuanpan = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.zhuanpan, "field 'zhuanpan'"), R.id.zhuanpan, "field 'zhuanpan'"
    );
    // Once this line returns, every field that reset clears holds a view cast to its declared
    // type.
    target.message_count = finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.message_count, "field 'message_count'"), R.id.message_count, "field 'message_count'"
    );
  }

  /**
   * Clears every field that inject assigned so the fragment no longer references the bound views.
   * The click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    // A field bound in inject but left out here would keep a reference to its view after reset, so
    // both lists have to change together.
    target.surImg = null;
    target.mainBanner = null;
    target.ztListview = null;
    target.homebtn1 = null;
    target.homebtn2 = null;
    target.homebtn3 = null;
    target.bottomlistview = null;
    target.bottomlistviewNew = null;
    target.tv_bottomlistviewNew = null;
    target.searchbtn = null;
    target.tv_car_name = null;
    target.tv_pai = null;
    target.tv_ye = null;
    target.menuGrid = null;
    target.moreBtn = null;
    target.tv_ri_num = null;
    target.tv_ye_num = null;
    target.tv_gad = null;
    target.activityMain = null;
    target.relativelayout = null;
    target.homebtn0 = null;
    target.ybLin = null;
    target.kbkLin = null;
    target.bxfwLin = null;
    target.bottomLin = null;
    target.bannerLin = null;
    target.ybImg = null;
    target.kbkImg = null;
    target.bxfwImg = null;
    target.mLayoutPoints = null;
    target.mViewpager = null;
    target.listvw = null;
    target.home_message = null;
    target.msgLin1 = null;
    target.msgLin2 = null;
    target.iv_huan = null;
    target.ll_duan = null;
    target.rl_bao = null;
    target.rl_re = null;
    target.rl_message = null;
    target.NavigationView_FABtn = null;
    target.zhuanpan = null;
    target.message_count = null;
  }
}
