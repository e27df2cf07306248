/*
 * Binds the views of SearchResultActivity's layout to the activity's fields, wires its click
 * handlers, and later clears those fields. inject looks up each view id in the source through the
 * Finder and casts it into the matching target field. For the back arrow, the clear icon and the
 * cancel button, inject also attaches a debouncing listener that forwards the tap to
 * target.onClick. reset nulls the same fields so the activity stops holding views. inject has to
 * run before any of those fields is read, and the activity calls it right after setContentView.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter is bounded by SearchResultActivity, so a subclass reuses these bindings. The
 * target's fields are package-private, which is why this injector lives in the activity's own
 * package.
 */
public class SearchResultActivity$$ViewInjector<T extends SearchResultActivity> implements ButterKnife.Injector<T> {
	/**
	 * A single local view variable is reused for every lookup. Each setOnClickListener call
	 * therefore applies to the view found just before it, so a lookup and its listener must stay
	 * together.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the source, and the quoted description
		// names the field in that failure. The cast then fails if the found view is not the
		// field's declared type.
		view = finder.findRequiredView(source, R.id.mTextView, "field 'mTextView'");
		target.mTextView = finder.castView(view, R.id.mTextView, "field 'mTextView'");
		// img_back is both stored in imgBack and given a click listener, which is why its
		// description names the field and the method.
		view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
		target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
		// DebouncingOnClickListener ignores further taps until the current click has finished
		// dispatching, so a quick double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
			  View clicked
			) {
				target.onClick(clicked);
			}
		});
		// The radio group and its eight buttons are bound here. The checked-change listener is
		// attached later, in onCreate, not by this class.
		view = finder.findRequiredView(source, R.id.rdoGroup, "field 'rdoGroup'");
		target.rdoGroup = finder.castView(view, R.id.rdoGroup, "field 'rdoGroup'");
		view = finder.findRequiredView(source, R.id.rdo_all, "field 'rdo_all'");
		target.rdo_all = finder.castView(view, R.id.rdo_all, "field 'rdo_all'");
		view = finder.findRequiredView(source, R.id.rdo_news, "field 'rdo_news'");
		target.rdo_news = finder.castView(view, R.id.rdo_news, "field 'rdo_news'");
		view = finder.findRequiredView(source, R.id.rdo_cycle, "field 'rdo_cycle'");
		target.rdo_cycle = finder.castView(view, R.id.rdo_cycle, "field 'rdo_cycle'");
		view = finder.findRequiredView(source, R.id.rdo_driver_school, "field 'rdo_driver_school'");
		target.rdo_driver_school = finder.castView(view, R.id.rdo_driver_school, "field 'rdo_driver_school'");
		view = finder.findRequiredView(source, R.id.rdo_activty, "field 'rdo_activty'");
		target.rdo_activty = finder.castView(view, R.id.rdo_activty, "field 'rdo_activty'");
		view = finder.findRequiredView(source, R.id.rdo_post, "field 'rdo_post'");
		target.rdo_post = finder.castView(view, R.id.rdo_post, "field 'rdo_post'");
		view = finder.findRequiredView(source, R.id.rdo_topic, "field 'rdo_topic'");
		target.rdo_topic = finder.castView(view, R.id.rdo_topic, "field 'rdo_topic'");
		view = finder.findRequiredView(source, R.id.rdo_product, "field 'rdo_product'");
		target.rdo_product = finder.castView(view, R.id.rdo_product, "field 'rdo_product'");
		// These LinearLayouts are the section containers that the activity shows or hides as
		// results arrive and as tabs change.
		view = finder.findRequiredView(source, R.id.cycle, "field 'cycle'");
		target.cycle = finder.castView(view, R.id.cycle, "field 'cycle'");
		view = finder.findRequiredView(source, R.id.news, "field 'news'");
		target.news = finder.castView(view, R.id.news, "field 'news'");
		view = finder.findRequiredView(source, R.id.driver_school, "field 'driver_school'");
		target.driver_school = finder.castView(view, R.id.driver_school, "field 'driver_school'");
		view = finder.findRequiredView(source, R.id.activity_ll, "field 'activity_ll'");
		target.activity_ll = finder.castView(view, R.id.activity_ll, "field 'activity_ll'");
		view = finder.findRequiredView(source, R.id.dynamic_ll, "field 'dynamic_ll'");
		target.dynamic_ll = finder.castView(view, R.id.dynamic_ll, "field 'dynamic_ll'");
		view = finder.findRequiredView(source, R.id.topic_ll, "field 'topic_ll'");
		target.topic_ll = finder.castView(view, R.id.topic_ll, "field 'topic_ll'");
		view = finder.findRequiredView(source, R.id.product_ll, "field 'product_ll'");
		target.product_ll = finder.castView(view, R.id.product_ll, "field 'product_ll'");
		// One RecyclerView per section. The activity gives each one its layout manager and adapter
		// when results load.
		view = finder.findRequiredView(source, R.id.recycler_cycle, "field 'recycler_cycle'");
		target.recycler_cycle = finder.castView(view, R.id.recycler_cycle, "field 'recycler_cycle'");
		view = finder.findRequiredView(source, R.id.recycler_news, "field 'recycler_news'");
		target.recycler_news = finder.castView(view, R.id.recycler_news, "field 'recycler_news'");
		view = finder.findRequiredView(source, R.id.recycler_driver_school, "field 'recycler_driver_school'");
		target.recycler_driver_school = finder.castView(view, R.id.recycler_driver_school, "field 'recycler_driver_school'");
		view = finder.findRequiredView(source, R.id.recycler_activity, "field 'recycler_activity'");
		target.recycler_activity = finder.castView(view, R.id.recycler_activity, "field 'recycler_activity'");
		view = finder.findRequiredView(source, R.id.recycler_dynamic, "field 'recycler_dynamic'");
		target.recycler_dynamic = finder.castView(view, R.id.recycler_dynamic, "field 'recycler_dynamic'");
		view = finder.findRequiredView(source, R.id.recycler_topic, "field 'recycler_topic'");
		target.recycler_topic = finder.castView(view, R.id.recycler_topic, "field 'recycler_topic'");
		view = finder.findRequiredView(source, R.id.recycler_product, "field 'recycler_product'");
		target.recycler_product = finder.castView(view, R.id.recycler_product, "field 'recycler_product'");
		// These TextViews are the section headings, which setRadio turns visible for sections that
		// have data.
		view = finder.findRequiredView(source, R.id.cycle_tv, "field 'cycle_tv'");
		target.cycle_tv = finder.castView(view, R.id.cycle_tv, "field 'cycle_tv'");
		view = finder.findRequiredView(source, R.id.news_tv, "field 'news_tv'");
		target.news_tv = finder.castView(view, R.id.news_tv, "field 'news_tv'");
		view = finder.findRequiredView(source, R.id.driver_school_tv, "field 'driver_school_tv'");
		target.driver_school_tv = finder.castView(view, R.id.driver_school_tv, "field 'driver_school_tv'");
		view = finder.findRequiredView(source, R.id.activity_tv, "field 'activity_tv'");
		target.activity_tv = finder.castView(view, R.id.activity_tv, "field 'activity_tv'");
		view = finder.findRequiredView(source, R.id.dynamic_tv, "field 'dynamic_tv'");
		target.dynamic_tv = finder.castView(view, R.id.dynamic_tv, "field 'dynamic_tv'");
		view = finder.findRequiredView(source, R.id.topic_tv, "field 'topic_tv'");
		target.topic_tv = finder.castView(view, R.id.topic_tv, "field 'topic_tv'");
		view = finder.findRequiredView(source, R.id.product_tv, "field 'product_tv'");
		target.product_tv = finder.castView(view, R.id.product_tv, "field 'product_tv'");
		// del_search is bound to a field and also forwards taps to onClick, in the same way as
		// img_back.
		view = finder.findRequiredView(source, R.id.del_search, "field 'delSearch' and method 'onClick'");
		target.delSearch = finder.castView(view, R.id.del_search, "field 'delSearch'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
			  View clicked
			) {
				target.onClick(clicked);
			}
		});
		// The no-data panel is the one view the activity toggles from almost every callback,
		// including showMessage.
		view = finder.findRequiredView(source, R.id.no_data_rlgt, "field 'noDataRlgt'");
		target.noDataRlgt = finder.castView(view, R.id.no_data_rlgt, "field 'noDataRlgt'");
		// cancelbtn gets only a listener and no field, so reset has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.cancelbtn, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
			  View clicked
			) {
				target.onClick(clicked);
			}
		});
	}

	/**
	 * Sets every field that inject assigned back to null, in the same order. The click listeners
	 * stay attached to their views.
	 */
	@Override public void reset(T target) {
		target.mTextView = null;
		target.imgBack = null;
		target.rdoGroup = null;
		target.rdo_all = null;
		target.rdo_news = null;
		target.rdo_cycle = null;
		target.rdo_driver_school = null;
		target.rdo_activty = null;
		target.rdo_post = null;
		target.rdo_topic = null;
		target.rdo_product = null;
		target.cycle = null;
		target.news = null;
		target.driver_school = null;
		target.activity_ll = null;
		target.dynamic_ll = null;
		target.topic_ll = null;
		target.product_ll = null;
		target.recycler_cycle = null;
		target.recycler_news = null;
		target.recycler_driver_school = null;
		target.recycler_activity = null;
		target.recycler_dynamic = null;
		target.recycler_topic = null;
		target.recycler_product = null;
		target.cycle_tv = null;
		target.news_tv = null;
		target.driver_school_tv = null;
		target.activity_tv = null;
		target.dynamic_tv = null;
		target.topic_tv = null;
		target.product_tv = null;
		target.delSearch = null;
		target.noDataRlgt = null;
	}
}
