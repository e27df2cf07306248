/*
 * Drives the driver's "me" screen: it shows the logged-in user's profile, score, order badges and
 * app version, and routes each tapped entry to a native or web page. Views come from a layout that
 * is inflated once and kept in a field, then re-bound by ButterKnife each time onCreateView runs
 * and unbound in onDestroyView. Every onResume re-reads the logged-in member, repaints its text
 * and avatar, and asks three presenters for order counts, score and the server version. The
 * presenter callbacks implemented here fill the badges, the score text, and the stored
 * versionEntity with its update marker. onClick then uses that stored versionEntity to decide
 * between an "up to date" toast and the update screen.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.customer.ui.CustomerServiceActivity;
import appcan.jerei.zgzq.client.driver.ui.MyCarActivity;
import appcan.jerei.zgzq.client.driver.view.BadgeViewCircle;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.ui.HelpCenterActivity;
import appcan.jerei.zgzq.client.me.ui.MyMessageTypeActivity;
import appcan.jerei.zgzq.client.me.ui.SetActivity;
import appcan.jerei.zgzq.client.me.ui.UserInfoNewActivity;
import appcan.jerei.zgzq.client.me.ui.VersionUpdateActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.CircleImageView;

import java.util.List;

/**
 * 我的Fragment
 * 
 */
public class MeDriverFragment extends BaseFragment implements MeView,CommView,LoginView {

	/**
	 * These fields are filled by the generated injector from the layout and become null after
	 * onDestroyView, so code touching them must run between onCreateView and onDestroyView.
	 */
	CircleImageView headimg;
	TextView name;
	TextView tel;
	TextView set;
	LinearLayout mycarlin;
	LinearLayout myshoucanglin;
	LinearLayout myOrderLin;
	ImageView imageView;

	BadgeViewCircle bageView1;
	FrameLayout order1;
	BadgeViewCircle bageView2;
	FrameLayout order2;
	BadgeViewCircle bageView3;
	FrameLayout order3;
	BadgeViewCircle bageView4;
	FrameLayout order4;
	LinearLayout wdfwdLin;
	TextView myscore;
	LinearLayout wdjfLin;
	LinearLayout suggestLin;
	TextView versionname;
	LinearLayout jcgxLin;
	LinearLayout bzzxLin;
	RelativeLayout activityMain;

	/**
	 * Re-read from CommBiz in both onCreateView and onResume, so it reflects the login state at
	 * the last of those calls and can be null when nobody is logged in.
	 */
	UserModel user;
	CommPresenter commPresenter;
	LoginPresenter loginPresenter;
	MePresenter mePresenter;
	ImageView isver;
	/**
	 * Holds the inflated root across view destruction, so a second onCreateView returns the same
	 * View tree instead of inflating a new one.
	 */
	private View view;
    /**
     * Last non-null entity passed to getVersion; it stays null until one arrives, and onClick then
     * treats the server version as missing.
     */
    VersionEntity versionEntity;

	@Override
	public void startTime() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// A View can have only one parent, and returning a reused root that is still attached to
		// its old container would make the framework throw when it adds the root again. Detaching
		// it first avoids that.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			view = LayoutInflater.from(getActivity()).inflate(
					R.layout.fragment_me_news, null);
		}
		// Runs on both the fresh and the reused view because onDestroyView nulled the fields;
		// without this, the badge calls below would hit null fields on the second creation.
		ButterKnife.inject(this, view);

		// Each presenter is given this fragment as its view, which is why the class implements
		// MeView, CommView and LoginView.
		mePresenter = new MePresenter(this);
		commPresenter = new CommPresenter(this);
		loginPresenter=new LoginPresenter(this);
		user= CommBiz.instance().loginMember();

		// An empty or null head image falls back to the default head URL, and a failed load shows
		// R.drawable.headmoren. With no logged-in user nothing is loaded here.
		if(user!=null){
			if(user.getHeadImg()!=null&&!user.getHeadImg().equals("")){
				SystemConfig.getFullUrl();
				String fullUrl = user.getHeadImg();
				Glide.with(this.getActivity()).load(user.getHeadImg()).error(R.drawable.headmoren).into(headimg);
			}else{
				Glide.with(this.getActivity()).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(headimg);
			}
		}


		// Gives all four order badges the circle background before any count is set.
		bageView1.setBackgroundResource(R.drawable.circle);
		bageView2.setBackgroundResource(R.drawable.circle);
		bageView3.setBackgroundResource(R.drawable.circle);
		bageView4.setBackgroundResource(R.drawable.circle);
		return view;
	}


	@Override
	public void onResume() {
		super.onResume();
		// These three requests run on every resume, so returning from any opened page refreshes
		// the badges, the score and the update marker. The callbacks getOrderCount(List),
		// getMyScore and getVersion below are the ones that update those views.
		mePresenter.getOrderCount();
		mePresenter.getScore();
		// getVerName returns "" when the package lookup fails, so the label shows just "V"; with
		// version "2.1" it shows "V2.1".
		String versionName= getVerName(getActivity());
		versionname.setText("V"+versionName);
		loginPresenter.getVersion();
		// Reloaded because a page opened from this screen may have changed the profile. When user
		// is null, the name, phone and score text keep their previous values.
		user= CommBiz.instance().loginMember();
		if(user!=null){
			name.setText(user.getNickName());
			myscore.setText(user.getNowScore()+"");
			tel.setText(user.getUsern());
			if(user.getHeadImg()!=null&&!user.getHeadImg().equals("")){
				Glide.with(this.getActivity()).load(user.getHeadImg()).error(R.drawable.headmoren).into(headimg);
			}else{
				Glide.with(this.getActivity()).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(headimg);
			}
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields while the root in view is kept for reuse by the next
		// onCreateView.
		ButterKnife.reset(this);

	}

	/**
	 * One handler for every bound click. It reads the logged-in member again on each tap and picks
	 * the target page from the tapped view's id.
	 */
	public void onClick(View v) {
		UserModel user=CommBiz.instance().loginMember();
		switch (v.getId()) {
            case R.id.bzzxLin:
                Intent intent7 = new Intent(getActivity(), HelpCenterActivity.class);
                startActivity(intent7);
                break;
            case R.id.headLin:
                Intent intent5 = new Intent(getActivity(), UserInfoNewActivity.class);
                startActivity(intent5);
                break;
            case R.id.jcgxLin:
                String versionName= getVerName(getActivity());
                // Versions are compared by StringUtils.compareVersion, for example local "2.1"
                // against server "2.2" or "2.1.1" opens the update screen. A missing or empty
                // version counts as 0.
                // Equal versions count as current. The update screen opens only when the server
                // version is strictly greater.
                if(StringUtils.compareVersion(versionEntity!=null?versionEntity.getVersion():null,versionName)<=0){
                    showMessage("已经是最新版本");
                }else {
                    Intent intent6 = new Intent(getActivity(), VersionUpdateActivity.class);
                    startActivity(intent6);
                }

                break;
            case R.id.suggestLin:
                Intent intent4 = new Intent(getActivity(), WebActivity2.class);
                intent4.putExtra("url", UrlH5.H5my_feedback);
                startActivity(intent4);
                break;
            // The score page receives the member's current score in its query string, for example
            // score=120 when getNowScore() is 120.
            case R.id.wdjfLin:
                Intent intent3 = new Intent(getActivity(), WebActivity2.class);
                intent3.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/score.jsp?score="+user.getNowScore());
                startActivity(intent3);
                break;
            case R.id.moneyLin:
                Intent intent8 = new Intent(getActivity(), WebActivity2.class);
                intent8.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/red_envelopes/index.jsp");
                startActivity(intent8);
                break;
		case R.id.kefuLin:
			Intent intent10 = new Intent(getActivity(), CustomerServiceActivity.class);
			startActivity(intent10);
			break;
            case R.id.wdfwdLin:
                Intent intent2 = new Intent(getActivity(), WebActivity2.class);
                intent2.putExtra("url", UrlH5.H5service_order_list);
                startActivity(intent2);
                break;
            // The time parameter is the concatenation of a literal 1, so the query ends in time=1.
            case R.id.fwpjLin:
			Intent intent9 = new Intent(getActivity(), WebActivity2.class);
			intent9.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/recomm_server.jsp?time="+1);
			startActivity(intent9);
                break;
            case R.id.myscore:
			Intent intent11 = new Intent(getActivity(), WebActivity2.class);
			intent11.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/score.jsp?score="+CommBiz.instance().loginMember().getNowScore());
			startActivity(intent11);
            break;
            // Reports this tap through commPresenter.submsg with a fixed code before the
            // message-type screen opens.
            case R.id.mymsglin:
			commPresenter.submsg("1001001019", "");
			Intent intent12 = new Intent(getActivity(), MyMessageTypeActivity.class);
			startActivity(intent12);
            break;
            // All five order entries open the same order page and differ only in the flag: 0 for
            // myOrderLin, and 1 to 4 for order1 to order4. For example, order3 builds the front H5
            // base followed by "nativeuse/brand_part/user_order.jsp?flag=3&mobile=" and the
            // member's getUsern().
            case R.id.myOrderLin:
			Intent intent = new Intent(getActivity(), WebActivity2.class);
			intent.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/user_order.jsp?flag="+0+"&mobile="+user.getUsern());
			startActivity(intent);
            break;
            case R.id.order1:
			Intent intent44 = new Intent(getActivity(), WebActivity2.class);
			intent44.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/user_order.jsp?flag="+1+"&mobile="+user.getUsern());
			startActivity(intent44);
                break;
            case R.id.order2:
			Intent intent77 = new Intent(getActivity(), WebActivity2.class);
			intent77.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/user_order.jsp?flag="+2+"&mobile="+user.getUsern());
			startActivity(intent77);
                break;
            case R.id.order3:
			Intent intent88 = new Intent(getActivity(), WebActivity2.class);
			intent88.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/user_order.jsp?flag="+3+"&mobile="+user.getUsern());
			startActivity(intent88);
                break;
            case R.id.order4:
                Intent intent99 = new Intent(getActivity(), WebActivity2.class);
                intent99.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/user_order.jsp?flag="+4+"&mobile="+user.getUsern());
                startActivity(intent99);
                break;
            case R.id.mycarlin:
			Intent intent33 = new Intent(getActivity(), MyCarActivity.class);
			startActivity(intent33);
                break;
            case R.id.myshoucanglin:
			Intent intent3333 = new Intent(getActivity(), WebActivity2.class);
			intent3333.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/brand_part/user_collect.jsp?mobile="+user.getUsern());
			startActivity(intent3333);
                break;
            case R.id.set:
			Intent intent11111 = new Intent(getActivity(), SetActivity.class);
                startActivity(intent11111);
                break;
		default:
			break;
		}
	}

	/**
	 * 初始化联系电话
	 */
	public void initCantact() {
		// Builds a contact picker dialog from contact_layout. The transparent window background
		// lets the layout's own shape show instead of the default dialog frame. Tapping outside
		// closes it because it is cancelable.
		View contactlayout = LayoutInflater.from(getActivity()).inflate(R.layout.contact_layout, null);
		LinearLayout telLayout=(LinearLayout)contactlayout.findViewById(R.id.telLin);
		LinearLayout onlineLayout=(LinearLayout)contactlayout.findViewById(R.id.onlineLin);
		final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
		alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		alertDialog.setView(contactlayout);
		alertDialog.setCancelable(true);
		alertDialog.show();
		// Captured once when the dialog is built, so the online row uses the login state from that
		// moment, even if it changes while the dialog is open.
		final UserModel userModel= CommBiz.instance().loginMember();
		telLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in and does not place
				// the call. The dialog is dismissed after the activity is started.
				Intent intent=new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:400-000-0000"));
				startActivity(intent);
				alertDialog.dismiss();
			}
		});
		onlineLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), WebActivity2.class);
				// UID carries the mobile number and NAME carries the real name, or the nickname
				// when the real name is null or empty. Uri.encode escapes the name so spaces and
				// non-ASCII characters stay valid in the query. With no member, the page opens
				// without either parameter.
				if (userModel != null) {
					UserModel model = userModel;
					if (model.getRealName() != null && !model.getRealName().equals("")) {
						intent.putExtra("url", "https://im.example:30000/IM/MobileNew/index.html?UID=" + model.getMobile() + "&NAME=" + Uri.encode(model.getRealName()));
					} else {
						intent.putExtra("url", "https://im.example:30000/IM/MobileNew/index.html?UID=" + model.getMobile() + "&NAME=" + Uri.encode(model.getNickName()));
					}
				} else {
					intent.putExtra("url", "https://im.example:30000/IM/MobileNew/index.html");
				}
				startActivity(intent);
				alertDialog.dismiss();
			}
		});
	}
	/**
	 * Empty overrides like this one only satisfy the implemented view interfaces; this screen
	 * ignores those results.
	 */
	@Override
	public void getUserInfo(UserModel userModel) {

	}

	@Override
	public void updatePassSuccess(String msg) {

	}

	@Override
	public void RegisterSucc(UserModel userModel) {

	}

	@Override
	public void getStatus(int num) {

	}

	@Override
	public void signInStatus(int integer, String url) {

	}

	@Override
	public void getVerify(PersonVerifyEntity personVerifyEntity) {

	}

	@Override
	public void WxloginFail(String error) {

	}

	@Override
	public void editUserSuccess() {

	}

	@Override
	public void backAction(Object object) {

	}

	@Override
	public void getDetails(Object object) {

	}

	/**
	 * Applies counts only when the list has exactly four entries, taken in order for bageView1 to
	 * bageView4; lists of any other length are ignored. A zero count leaves that badge untouched.
	 * For example, counts [2, 0, 5, 1] set badges 1, 3 and 4 to 2, 5 and 1 and skip badge 2.
	 */
	@Override
	public void getOrderCount(List<CountEntity> list) {
		if(list!=null&&list.size()==4){
			if(list.get(0).getCount()!=0){
				bageView1.setBadgeCount(list.get(0).getCount());
			}
			if(list.get(1).getCount()!=0){
				bageView2.setBadgeCount(list.get(1).getCount());
			}
			if(list.get(2).getCount()!=0){
				bageView3.setBadgeCount(list.get(2).getCount());
			}
			if(list.get(3).getCount()!=0){
				bageView4.setBadgeCount(list.get(3).getCount());
			}
		}
	}

	/**
	 * Updates both the visible score and the score held on MyApplication.user, so later reads of
	 * that object see the new value.
	 */
	@Override
	public void getMyScore(ScoreEntity scoreEntity) {
		myscore.setText(scoreEntity.getNowScore()+"");
		MyApplication.user.setNowScore(scoreEntity.getNowScore());
	}

	@Override
	public void getMemberRows(List<PhoneRow> list) {

	}

	@Override
	public void loginSucc(UserModel model) {

	}

	@Override
	public void getMsgType(List<MsgTypeEntity> list) {

	}

	@Override
	public void loginOk(String nUrl) {

	}

	@Override
	public void loginFail(String msg) {

	}

	@Override
	public void loginSuccNew(UserModelNew user) {

	}

	@Override
	public void loginOkNew(UserModelNew user) {

	}

	@Override
	public void getWXUser(WXUserEntity weiXinUser) {

	}

	@Override
	public void getXieyi(ArticleData data) {

	}

	@Override
	public void findFail(String msg) {

	}

	@Override
	public void getVersion(VersionEntity entity) {
		// A null entity changes nothing, so versionEntity and the isver marker keep whatever the
		// last non-null response set. The marker is shown only when the server version is strictly
		// newer.
		if(entity!=null){
			this.versionEntity = entity;
			 // The local version comes from MyApplication here, not from getVerName(context).
			 String versionNumberC = MyApplication.getInstance().getVerName();
            if (StringUtils.compareVersion(entity.getVersion(), versionNumberC) <= 0) {
				isver.setVisibility(View.GONE);
            }else {
				isver.setVisibility(View.VISIBLE);
            }
		}
	}

	@Override
	public void getIsbindznt(String isSuccess) {

	}

	/**
	 * 返回当前程序版本号
	 */
	public static String getVerName(Context context) {
		// Reads versionName for this app's own package through PackageManager. If the package
		// cannot be found, the exception is only printed and the empty default is returned.
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verName;
	}
}
