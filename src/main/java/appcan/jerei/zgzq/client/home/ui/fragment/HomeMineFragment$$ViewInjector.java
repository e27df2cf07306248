/*
 * Binds the views of the mine-page layout to fields of a HomeMineFragment and sends clicks on many
 * of them to that fragment's single onClick(View) method, using ButterKnife's Finder and Injector
 * contract. inject runs first. It resolves each R.id constant against source through finder, casts
 * the result to the field's type and stores it, then attaches a DebouncingOnClickListener to each
 * clickable view. reset later sets every stored field back to null. The two methods share only the
 * target's fields; the injector keeps no state of its own, so one instance can serve any number of
 * targets.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound T extends HomeMineFragment lets inject write the fragment's view fields directly and
 * call onClick without casts. Those fields and onClick must therefore be reachable from this
 * package, so none of them can be private. A subclass of HomeMineFragment can reuse this injector,
 * since T may be any subtype.
 */
public class HomeMineFragment$$ViewInjector<T extends HomeMineFragment> implements ButterKnife.Injector<T> {

  /**
   * Steps run in source order, one view at a time, and every lookup is required. If an id is
   * absent from source, findRequiredView throws; if the view found is not of the field's type,
   * castView throws. Either way, fields set before the failure keep their new values and later
   * ones are left untouched. The quoted description strings serve only those error messages,
   * naming the field and, where present, the click method bound to that id. target is final
   * because the anonymous listeners below capture it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Plain field binding: look up by id, then cast to the declared type of headimg. castView's
    // return type is inferred from the field, so changing the field's type in the fragment changes
    // the cast with no edit here.
    target.headimg = finder.castView(finder.findRequiredView(source, R.id.headimg, "field 'headimg'"), R.id.headimg, "field 'headimg'");
    target.ivHeadImageV = finder.castView(finder.findRequiredView(source, R.id.ivHeadImageV, "field 'ivHeadImageV'"), R.id.ivHeadImageV, "field 'ivHeadImageV'");
    target.maskView = finder.castView(finder.findRequiredView(source, R.id.maskView, "field 'maskView'"), R.id.maskView, "field 'maskView'");
    target.verified_iv = finder.castView(finder.findRequiredView(source, R.id.verified_iv, "field 'verified_iv'"), R.id.verified_iv, "field 'verified_iv'");
    // The field name and id differ here: verified_tv is filled from R.id.verified. The pairing is
    // by id, never by name, so renaming either the field or the layout id needs this line kept in
    // step.
    target.verified_tv = finder.castView(finder.findRequiredView(source, R.id.verified, "field 'verified_tv'"), R.id.verified, "field 'verified_tv'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.identity = finder.castView(finder.findRequiredView(source, R.id.identity, "field 'identity'"), R.id.identity, "field 'identity'");
    target.identity_iv = finder.castView(finder.findRequiredView(source, R.id.identity_iv, "field 'identity_iv'"), R.id.identity_iv, "field 'identity_iv'");
    // One View local is reused for every view that also gets a listener, so the instance found
    // once is both stored in the field and given the listener, with no second lookup.
    View view;
    // The description names both the field and onClick, so a missing tv_task reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.tv_task, "field 'tv_task' and method 'onClick'");
    // castView is applied to the view already found, and the listener is then set on that same
    // object, so target.tv_task and the view later passed to onClick are identical.
    target.tv_task = finder.castView(view, R.id.tv_task, "field 'tv_task'");
    // DebouncingOnClickListener is ButterKnife's wrapper that forwards a click to doClick and
    // drops clicks arriving while an earlier click is still being handled, so a quick double tap
    // yields one onClick call rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // doClick receives the view that was clicked; nothing here inspects it before handing it
        // on.
        @Override public void doClick(
          View v
        ) {
          // Every listener in this method calls the same target.onClick(v), so onClick gets the
          // clicked view itself and must tell the cases apart from v, for example by v.getId(). A
          // click on tv_task arrives as onClick(target.tv_task).
          target.onClick(v);
        }
      });
    // tel and set get no listeners. Throughout inject, a view with a listener is first fetched
    // into the view local, while a view without one is fetched and cast inline.
    target.tel = finder.castView(finder.findRequiredView(source, R.id.tel, "field 'tel'"), R.id.tel, "field 'tel'");
    target.set = finder.castView(finder.findRequiredView(source, R.id.set, "field 'set'"), R.id.set, "field 'set'");
    view = finder.findRequiredView(source, R.id.mycarlin, "field 'mycarlin' and method 'onClick'");
    target.mycarlin = finder.castView(view, R.id.mycarlin, "field 'mycarlin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.myshoucanglin, "field 'myshoucanglin' and method 'onClick'");
    target.myshoucanglin = finder.castView(view, R.id.myshoucanglin, "field 'myshoucanglin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.myOrderLin, "field 'myOrderLin' and method 'onClick'");
    target.myOrderLin = finder.castView(view, R.id.myOrderLin, "field 'myOrderLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // There is no castView here: view1 is stored as the View found, unchanged, so its field type
    // is View and a narrower type would need a cast added.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.wdfwdLin, "field 'wdfwdLin' and method 'onClick'");
    target.wdfwdLin = finder.castView(view, R.id.wdfwdLin, "field 'wdfwdLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.wdjfLin, "field 'wdjfLin' and method 'onClick'");
    target.wdjfLin = finder.castView(view, R.id.wdjfLin, "field 'wdjfLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.suggestLin, "field 'suggestLin' and method 'onClick'");
    target.suggestLin = finder.castView(view, R.id.suggestLin, "field 'suggestLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.jcgxLin, "field 'jcgxLin' and method 'onClick'");
    target.jcgxLin = finder.castView(view, R.id.jcgxLin, "field 'jcgxLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bzzxLin, "field 'bzzxLin' and method 'onClick'");
    target.bzzxLin = finder.castView(view, R.id.bzzxLin, "field 'bzzxLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.used_Car, "field 'used_Car' and method 'onClick'");
    target.used_Car = finder.castView(view, R.id.used_Car, "field 'used_Car'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The field activityMain comes from R.id.activity_main; as with verified_tv, the id decides
    // which view is bound, not the field name.
    target.activityMain = finder.castView(finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'"), R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.headLin, "field 'headLin' and method 'onClick'");
    target.headLin = finder.castView(view, R.id.headLin, "field 'headLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.moneyLin, "field 'moneyLin' and method 'onClick'");
    target.moneyLin = finder.castView(view, R.id.moneyLin, "field 'moneyLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xiao, "field 'll_xiao' and method 'onClick'");
    target.ll_xiao = finder.castView(view, R.id.ll_xiao, "field 'll_xiao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.xuanchuanCode, "field 'xuanchuanCode' and method 'onClick'");
    target.xuanchuanCode = finder.castView(view, R.id.xuanchuanCode, "field 'xuanchuanCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.iv_xiao = finder.castView(finder.findRequiredView(source, R.id.iv_xiao, "field 'iv_xiao'"), R.id.iv_xiao, "field 'iv_xiao'");
    view = finder.findRequiredView(source, R.id.kefuLin, "field 'kefuLin' and method 'onClick'");
    target.kefuLin = finder.castView(view, R.id.kefuLin, "field 'kefuLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.aboutLin, "field 'aboutLin' and method 'onClick'");
    target.aboutLin = finder.castView(view, R.id.aboutLin, "field 'aboutLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao' and method 'onClick'");
    target.tv_qiandao = finder.castView(view, R.id.tv_qiandao, "field 'tv_qiandao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.tv_gao = finder.castView(finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'"), R.id.tv_gao, "field 'tv_gao'");
    target.tv_banben = finder.castView(finder.findRequiredView(source, R.id.tv_banben, "field 'tv_banben'"), R.id.tv_banben, "field 'tv_banben'");
    target.iv_update = finder.castView(finder.findRequiredView(source, R.id.iv_update, "field 'iv_update'"), R.id.iv_update, "field 'iv_update'");
    target.iv_message = finder.castView(finder.findRequiredView(source, R.id.iv_message, "field 'iv_message'"), R.id.iv_message, "field 'iv_message'");
    target.message_count = finder.castView(finder.findRequiredView(source, R.id.message_count, "field 'message_count'"), R.id.message_count, "field 'message_count'");
    // Each R.id constant must exist when this class compiles, so removing an id from the resources
    // breaks the build here. An id that exists but is missing from the inflated source instead
    // fails at run time in findRequiredView.
    view = finder.findRequiredView(source, R.id.heavy_truck_recommender, "field 'heavy_truck_recommender' and method 'onClick'");
    target.heavy_truck_recommender = finder.castView(view, R.id.heavy_truck_recommender, "field 'heavy_truck_recommender'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.ly_zqtjg5 = finder.castView(finder.findRequiredView(source, R.id.ly_zqtjg5, "field 'ly_zqtjg5'"), R.id.ly_zqtjg5, "field 'ly_zqtjg5'");
    target.llayoutDriverAuth = finder.castView(finder.findRequiredView(source, R.id.llayoutDriverAuth, "field 'llayoutDriverAuth'"), R.id.llayoutDriverAuth, "field 'llayoutDriverAuth'");
    target.llayoutReferrer = finder.castView(finder.findRequiredView(source, R.id.llayoutReferrer, "field 'llayoutReferrer'"), R.id.llayoutReferrer, "field 'llayoutReferrer'");
    target.tvSignStatusTip = finder.castView(finder.findRequiredView(source, R.id.tvSignStatusTip, "field 'tvSignStatusTip'"), R.id.tvSignStatusTip, "field 'tvSignStatusTip'");
    view = finder.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = finder.castView(view, R.id.tvAddCar, "field 'tvAddCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.lin_pinglun = finder.castView(finder.findRequiredView(source, R.id.lin_pinglun, "field 'lin_pinglun'"), R.id.lin_pinglun, "field 'lin_pinglun'");
    view = finder.findRequiredView(source, R.id.ll_csgy_next, "field 'll_csgy_next' and method 'onClick'");
    target.ll_csgy_next = finder.castView(view, R.id.ll_csgy_next, "field 'll_csgy_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_csgy, "field 'll_csgy' and method 'onClick'");
    target.ll_csgy = finder.castView(view, R.id.ll_csgy, "field 'll_csgy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mypinglun, "field 'mypinglun' and method 'onClick'");
    target.mypinglun = finder.castView(view, R.id.mypinglun, "field 'mypinglun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_recommend, "field 'lin_recommend' and method 'onClick'");
    target.lin_recommend = finder.castView(view, R.id.lin_recommend, "field 'lin_recommend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.member_center_more, "field 'member_center_more' and method 'onClick'");
    target.member_center_more = finder.castView(view, R.id.member_center_more, "field 'member_center_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSignInReady, "field 'tvSignInReady' and method 'onClick'");
    target.tvSignInReady = finder.castView(view, R.id.tvSignInReady, "field 'tvSignInReady'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.image_member = finder.castView(finder.findRequiredView(source, R.id.image_member, "field 'image_member'"), R.id.image_member, "field 'image_member'");
    target.tv_growth_desc = finder.castView(finder.findRequiredView(source, R.id.tv_growth_desc, "field 'tv_growth_desc'"), R.id.tv_growth_desc, "field 'tv_growth_desc'");
    // The id mine_ll_message and the field llMessage differ, as do several bindings that follow.
    // Error text names the field, so a failure report must be mapped back to the id by reading
    // this line.
    view = finder.findRequiredView(source, R.id.mine_ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = finder.castView(view, R.id.mine_ll_message, "field 'llMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = finder.castView(view, R.id.mine_ll_setting, "field 'llSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_car_tv_more, "field 'tvCarMore' and method 'onClick'");
    target.tvCarMore = finder.castView(view, R.id.mine_car_tv_more, "field 'tvCarMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // xbCarList is bound from mine_xb_carlist with no listener, so any clicks it handles itself
    // are not routed through onClick by this injector.
    target.xbCarList = finder.castView(finder.findRequiredView(source, R.id.mine_xb_carlist, "field 'xbCarList'"), R.id.mine_xb_carlist, "field 'xbCarList'");
    view = finder.findRequiredView(source, R.id.mine_ll_no_car, "field 'llNoCar' and method 'onClick'");
    target.llNoCar = finder.castView(view, R.id.mine_ll_no_car, "field 'llNoCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_task_tv_more, "field 'tvTaskMore' and method 'onClick'");
    target.tvTaskMore = finder.castView(view, R.id.mine_task_tv_more, "field 'tvTaskMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // xbTaskList and llNoTask are bound as fields only; unlike llNoCar above, llNoTask gets no
    // listener here.
    target.xbTaskList = finder.castView(finder.findRequiredView(source, R.id.mine_xb_tasklist, "field 'xbTaskList'"), R.id.mine_xb_tasklist, "field 'xbTaskList'");
    target.llNoTask = finder.castView(finder.findRequiredView(source, R.id.mine_ll_no_task, "field 'llNoTask'"), R.id.mine_ll_no_task, "field 'llNoTask'");
    view = finder.findRequiredView(source, R.id.tvSignIn, "field 'tvSignIn' and method 'onClick'");
    target.tvSignIn = finder.castView(view, R.id.tvSignIn, "field 'tvSignIn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.llayoutSignIn, "field 'llayoutSignIn' and method 'onClick'");
    target.llayoutSignIn = finder.castView(view, R.id.llayoutSignIn, "field 'llayoutSignIn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The counters for releases, collections, likes, comments, follows and fans are stored as
    // fields only. Click handling for those items is bound on the *_ll views near the end of
    // inject.
    target.txtRelease = finder.castView(finder.findRequiredView(source, R.id.txt_release, "field 'txtRelease'"), R.id.txt_release, "field 'txtRelease'");
    target.txtCollection = finder.castView(finder.findRequiredView(source, R.id.txt_collection, "field 'txtCollection'"), R.id.txt_collection, "field 'txtCollection'");
    target.txtLike = finder.castView(finder.findRequiredView(source, R.id.txt_like, "field 'txtLike'"), R.id.txt_like, "field 'txtLike'");
    target.txtComment = finder.castView(finder.findRequiredView(source, R.id.txt_comment, "field 'txtComment'"), R.id.txt_comment, "field 'txtComment'");
    target.txtFollow = finder.castView(finder.findRequiredView(source, R.id.txt_follow, "field 'txtFollow'"), R.id.txt_follow, "field 'txtFollow'");
    target.txtFans = finder.castView(finder.findRequiredView(source, R.id.txt_fans, "field 'txtFans'"), R.id.txt_fans, "field 'txtFans'");
    target.txt_membercenter = finder.castView(finder.findRequiredView(source, R.id.txt_membercenter, "field 'txt_membercenter'"), R.id.txt_membercenter, "field 'txt_membercenter'");
    target.tv_level = finder.castView(finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'"), R.id.tv_level, "field 'tv_level'");
    target.tv_growth_value = finder.castView(finder.findRequiredView(source, R.id.tv_growth_value, "field 'tv_growth_value'"), R.id.tv_growth_value, "field 'tv_growth_value'");
    target.iv_background = finder.castView(finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'"), R.id.iv_background, "field 'iv_background'");
    target.cl_vip = finder.castView(finder.findRequiredView(source, R.id.cl_vip, "field 'cl_vip'"), R.id.cl_vip, "field 'cl_vip'");
    target.txt_medal = finder.castView(finder.findRequiredView(source, R.id.txt_medal, "field 'txt_medal'"), R.id.txt_medal, "field 'txt_medal'");
    view = finder.findRequiredView(source, R.id.llayoutmedal, "field 'llayoutmedal' and method 'onClick'");
    target.llayoutmedal = finder.castView(view, R.id.llayoutmedal, "field 'llayoutmedal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_update, "field 'll_update' and method 'onClick'");
    target.ll_update = finder.castView(view, R.id.ll_update, "field 'll_update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.update_iv = finder.castView(finder.findRequiredView(source, R.id.update_iv, "field 'update_iv'"), R.id.update_iv, "field 'update_iv'");
    target.txt_version = finder.castView(finder.findRequiredView(source, R.id.txt_version, "field 'txt_version'"), R.id.txt_version, "field 'txt_version'");
    // The four badge views are fields only, so the fragment can change their text or visibility
    // later; nothing here sets a value on them.
    target.tvPayBadge = finder.castView(finder.findRequiredView(source, R.id.tvPayBadge, "field 'tvPayBadge'"), R.id.tvPayBadge, "field 'tvPayBadge'");
    target.tvDeliverBadge = finder.castView(finder.findRequiredView(source, R.id.tvDeliverBadge, "field 'tvDeliverBadge'"), R.id.tvDeliverBadge, "field 'tvDeliverBadge'");
    target.tvReceiveBadge = finder.castView(finder.findRequiredView(source, R.id.tvReceiveBadge, "field 'tvReceiveBadge'"), R.id.tvReceiveBadge, "field 'tvReceiveBadge'");
    target.tvRefundBadge = finder.castView(finder.findRequiredView(source, R.id.tvRefundBadge, "field 'tvRefundBadge'"), R.id.tvRefundBadge, "field 'tvRefundBadge'");
    // From here on, views are bound for clicks only. The description mentions only onClick, no
    // field is assigned, and reset has nothing to clear for them. The fragment can reach these
    // views only through the v passed to onClick.
    view = finder.findRequiredView(source, R.id.myPrize, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.my_voucher, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.llayoutTask, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mall_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The four order views (to pay, to deliver, to receive, refund) each get their own listener
    // but feed the same onClick, which must tell them apart from v.
    view = finder.findRequiredView(source, R.id.order_to_pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.order_to_deliver, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.order_to_receive, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.order_refund, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Release, collection, like, comment, follow and fans views are bound for clicks here, while
    // the matching counter views were stored as fields earlier under different ids.
    view = finder.findRequiredView(source, R.id.release_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.collection_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.like_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.comment_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.follow_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.fans_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // This is the last binding. If every lookup above succeeded, all fields are set and all
    // listeners attached once inject returns.
    view = finder.findRequiredView(source, R.id.llayoutmembercenter, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Sets to null each field that inject assigned, dropping the fragment's references to those
   * views. It does not touch the views themselves: listeners set by inject stay on them and still
   * hold target, and click-only views have no field to clear. After reset, reading any of these
   * fields in the fragment gives null until inject runs again with a new source.
   */
  @Override public void reset(T target) {
    // The order here follows inject's order of field assignment. Keep the two lists matched when
    // adding or removing a binding; a field missing from reset keeps referencing its view.
    target.headimg = null;
    target.ivHeadImageV = null;
    target.maskView = null;
    target.verified_iv = null;
    target.verified_tv = null;
    target.name = null;
    target.identity = null;
    target.identity_iv = null;
    target.tv_task = null;
    target.tel = null;
    target.set = null;
    target.mycarlin = null;
    target.myshoucanglin = null;
    target.myOrderLin = null;
    // view1 is cleared like the rest, even though inject stored it without a cast.
    target.view1 = null;
    target.wdfwdLin = null;
    target.wdjfLin = null;
    target.suggestLin = null;
    target.jcgxLin = null;
    target.bzzxLin = null;
    target.used_Car = null;
    target.activityMain = null;
    target.headLin = null;
    target.moneyLin = null;
    target.ll_xiao = null;
    target.xuanchuanCode = null;
    target.iv_xiao = null;
    target.kefuLin = null;
    target.aboutLin = null;
    target.tv_qiandao = null;
    target.tv_gao = null;
    target.tv_banben = null;
    target.iv_update = null;
    target.iv_message = null;
    target.message_count = null;
    target.heavy_truck_recommender = null;
    target.ly_zqtjg5 = null;
    target.llayoutDriverAuth = null;
    target.llayoutReferrer = null;
    target.tvSignStatusTip = null;
    target.tvAddCar = null;
    target.lin_pinglun = null;
    target.ll_csgy_next = null;
    target.ll_csgy = null;
    target.mypinglun = null;
    target.lin_recommend = null;
    target.member_center_more = null;
    target.tvSignInReady = null;
    target.image_member = null;
    target.tv_growth_desc = null;
    // Fields whose ids differ from their names are cleared by field name; ids play no part in
    // reset.
    target.llMessage = null;
    target.llSetting = null;
    target.tvCarMore = null;
    target.xbCarList = null;
    target.llNoCar = null;
    target.tvTaskMore = null;
    target.xbTaskList = null;
    target.llNoTask = null;
    target.tvSignIn = null;
    target.llayoutSignIn = null;
    target.txtRelease = null;
    target.txtCollection = null;
    target.txtLike = null;
    target.txtComment = null;
    target.txtFollow = null;
    target.txtFans = null;
    target.txt_membercenter = null;
    target.tv_level = null;
    target.tv_growth_value = null;
    target.iv_background = null;
    target.cl_vip = null;
    target.txt_medal = null;
    target.llayoutmedal = null;
    target.ll_update = null;
    target.update_iv = null;
    target.txt_version = null;
    target.tvPayBadge = null;
    target.tvDeliverBadge = null;
    target.tvReceiveBadge = null;
    // tvRefundBadge is the last field inject assigns; the click-only views bound after it in
    // inject have no counterpart here.
    target.tvRefundBadge = null;
  }
}
