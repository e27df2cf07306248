/*
 * Binds the vehicle detail screen's views to fields of the activity and links its clickable views
 * to the activity's click handler. inject finds each id in the source through ButterKnife's Finder
 * and casts it to the field's declared type. For clickable ids it also attaches a debounced
 * listener whose doClick passes the view to target.onClick, where the activity switches on the
 * view id. reset is meant to follow a matching inject and sets every field that inject assigned
 * back to null.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;
import com.melrevan.widget.jsbridje.BridgeWebView;

/**
 * The bound on T lets this injector serve the activity or a subclass. It writes the fields
 * directly, which works because they are package-private and this class is in the same package.
 */
public class MachineInfoActivity$$ViewInjector<T extends MachineInfoActivity> implements ButterKnife.Injector<T> {
	/**
	 * Every lookup goes through findRequiredView, so a layout that lacks any of these ids fails
	 * here instead of leaving a null field for later code. The quoted description is what the
	 * library puts into that failure message, and castView uses it again when the found view has a
	 * different type than the field.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.ll_moreDealer = (LinearLayout) finder.castView(
		finder.findRequiredView(
		source,
		R.id.ll_moreDealer,
		"field 'll_moreDealer'"),
		R.id.ll_moreDealer,
		"field 'll_moreDealer'");
		// One local is reused for each clickable id, because the same found view is both stored in
		// the field and given the listener.
		View view;
		// The description names both the field and onClick, since a missing view breaks both
		// bindings at once.
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
		// ButterKnife's debouncing listener shares one static gate across all its instances. After
		// a click, further clicks on any of these views are dropped until the re-enable step
		// posted to the main thread has run, which stops double taps from launching a screen
		// twice.
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			// All clickable views share the activity's single handler, which tells them apart only
			// by view id. A new clickable id therefore also needs a matching case in that switch.
			target.onClick(
		v
		);
		}
		});
		view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
		target.share = (ImageView) finder.castView(view, R.id.share, "field 'share'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		// Views without a click binding are only found and cast, and no listener is attached to
		// them.
		target.bar = (TemplateTitleBar) finder.castView(
		finder.findRequiredView(
		source,
		R.id.bar,
		"field 'bar'"),
		R.id.bar,
		"field 'bar'");
		target.masterImg = (ImageView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.master_img,
		"field 'masterImg'"),
		R.id.master_img,
		"field 'masterImg'");
		target.iv_photo = (TextView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.iv_photo,
		"field 'iv_photo'"),
		R.id.iv_photo,
		"field 'iv_photo'");
		target.imgCnt = (TextView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.img_cnt,
		"field 'imgCnt'"),
		R.id.img_cnt,
		"field 'imgCnt'");
		view = finder.findRequiredView(source, R.id.showImgs, "field 'showImgs' and method 'onClick'");
		target.showImgs = (LinearLayout) finder.castView(view, R.id.showImgs, "field 'showImgs'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		target.machinecarname = (TextView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.machinecarname,
		"field 'machinecarname'"),
		R.id.machinecarname,
		"field 'machinecarname'");
		target.tag = (LinearLayout) finder.castView(
		finder.findRequiredView(
		source,
		R.id.tag,
		"field 'tag'"),
		R.id.tag,
		"field 'tag'");
		view = finder.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClick'");
		target.shareBtn = (TextView) finder.castView(view, R.id.shareBtn, "field 'shareBtn'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		view = finder.findRequiredView(source, R.id.moreDealer, "field 'moreDealer' and method 'onClick'");
		target.moreDealer = (LinearLayout) finder.castView(view, R.id.moreDealer, "field 'moreDealer'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		target.dealerName = (TextView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.dealerName,
		"field 'dealerName'"),
		R.id.dealerName,
		"field 'dealerName'");
		target.distance = (TextView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.distance,
		"field 'distance'"),
		R.id.distance,
		"field 'distance'");
		target.addr = (TextView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.addr,
		"field 'addr'"),
		R.id.addr,
		"field 'addr'");
		target.tv_guo = (TextView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.tv_guo,
		"field 'tv_guo'"),
		R.id.tv_guo,
		"field 'tv_guo'");
		target.intro = (TextView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.intro,
		"field 'intro'"),
		R.id.intro,
		"field 'intro'");
		// The field type must match the layout's actual view class, or castView fails during
		// injection.
		target.webView = (BridgeWebView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.webView,
		"field 'webView'"),
		R.id.webView,
		"field 'webView'");
		target.bottomLin = (LinearLayout) finder.castView(
		finder.findRequiredView(
		source,
		R.id.bottomLin,
		"field 'bottomLin'"),
		R.id.bottomLin,
		"field 'bottomLin'");
		view = finder.findRequiredView(source, R.id.telephone, "field 'telephone' and method 'onClick'");
		target.telephone = (TextView) finder.castView(view, R.id.telephone, "field 'telephone'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		view = finder.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClick'");
		target.navigation = (TextView) finder.castView(view, R.id.navigation, "field 'navigation'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		view = finder.findRequiredView(source, R.id.custSev, "field 'custSev' and method 'onClick'");
		target.custSev = (LinearLayout) finder.castView(view, R.id.custSev, "field 'custSev'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		view = finder.findRequiredView(source, R.id.buyVeh, "field 'buyVeh' and method 'onClick'");
		target.buyVeh = (TextView) finder.castView(view, R.id.buyVeh, "field 'buyVeh'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		view = finder.findRequiredView(source, R.id.myConsult, "field 'myConsult' and method 'onClick'");
		target.myConsult = (TextView) finder.castView(view, R.id.myConsult, "field 'myConsult'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		target.ll_beijing = (RelativeLayout) finder.castView(
		finder.findRequiredView(
		source,
		R.id.ll_beijing,
		"field 'll_beijing'"),
		R.id.ll_beijing,
		"field 'll_beijing'");
		target.rl_addr = (RelativeLayout) finder.castView(
		finder.findRequiredView(
		source,
		R.id.rl_addr,
		"field 'rl_addr'"),
		R.id.rl_addr,
		"field 'rl_addr'");
		target.name_ll = (LinearLayout) finder.castView(
		finder.findRequiredView(
		source,
		R.id.name_ll,
		"field 'name_ll'"),
		R.id.name_ll,
		"field 'name_ll'");
		target.llDealerName = (LinearLayout) finder.castView(
		finder.findRequiredView(
		source,
		R.id.ll_dealerName,
		"field 'llDealerName'"),
		R.id.ll_dealerName,
		"field 'llDealerName'");
		view = finder.findRequiredView(source, R.id.collectbtn, "field 'collectbtn' and method 'onClick'");
		target.collectbtn = (LinearLayout) finder.castView(view, R.id.collectbtn, "field 'collectbtn'");
		view.setOnClickListener(
		new DebouncingOnClickListener()
		{
			@Override public void doClick(
		View v
		)
		{
			target.onClick(
		v
		);
		}
		});
		target.llButton = (RelativeLayout) finder.castView(
		finder.findRequiredView(
		source,
		R.id.ll_button,
		"field 'llButton'"),
		R.id.ll_button,
		"field 'llButton'");
		target.collectImg = (ImageView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.collectImg,
		"field 'collectImg'"),
		R.id.collectImg,
		"field 'collectImg'");
		target.star = (TextView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.star,
		"field 'star'"),
		R.id.star,
		"field 'star'");
		// The lookups are independent of each other, but they run in order. The first missing or
		// mistyped id therefore stops injection, and every field after it stays unset.
		target.sview = (ScrollView) finder.castView(
		finder.findRequiredView(
		source,
		R.id.sview,
		"field 'sview'"),
		R.id.sview,
		"field 'sview'");
	}

	/**
	 * Only the fields are cleared. The click listeners set in inject stay attached to the views,
	 * and they still forward to the target if those views receive clicks.
	 */
	@Override public void reset(T target) {
		target.ll_moreDealer = null;
		target.back = null;
		target.share = null;
		target.bar = null;
		target.masterImg = null;
		target.iv_photo = null;
		target.imgCnt = null;
		target.showImgs = null;
		target.machinecarname = null;
		target.tag = null;
		target.shareBtn = null;
		target.moreDealer = null;
		target.dealerName = null;
		target.distance = null;
		target.addr = null;
		target.tv_guo = null;
		target.intro = null;
		target.webView = null;
		target.bottomLin = null;
		target.telephone = null;
		target.navigation = null;
		target.custSev = null;
		target.buyVeh = null;
		target.myConsult = null;
		target.ll_beijing = null;
		target.rl_addr = null;
		target.name_ll = null;
		target.llDealerName = null;
		target.collectbtn = null;
		target.llButton = null;
		target.collectImg = null;
		target.star = null;
		target.sview = null;
	}
}
