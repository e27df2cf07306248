/*
 * Binds the views of the MeOldFragment layout to that fragment's fields and releases them again.
 * inject finds each view by its R.id in source and casts it into the matching field of target. For
 * nineteen of the twenty-six views it also attaches a debouncing click listener that forwards to
 * target.onClick, which tells the views apart by id. reset clears the same twenty-six fields, so
 * inject must run once the layout exists and before any field is read, and reset once that layout
 * is gone.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Writes straight into MeOldFragment's fields, so those fields must stay non-private and this
 * class must stay in the fragment's package.
 */
public class MeOldFragment$$ViewInjector<T extends MeOldFragment> implements ButterKnife.Injector<T> {

	/**
	 * Each binding runs findRequiredView and then castView. findRequiredView fails when the id is
	 * absent from source, and the quoted description is what appears in that error, so it has to
	 * name the field and method really bound.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each listener captures target rather than view, so
		// reassigning view does not change which fragment a listener calls.
		View view;
		// DebouncingOnClickListener accepts one click, then ignores clicks on every debounced view
		// until it re-enables them with a post to the main thread, so a quick double tap on
		// headimg and set cannot run onClick twice.
		view = finder.findRequiredView(source, R.id.headimg, "field 'headimg' and method 'onClick'");
		target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		// name gets no listener; only views whose description also says "method 'onClick'" are
		// wired to clicks.
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		// set forwards to the same onClick as headimg; every forwarded click lands in that one
		// method, so the id of the passed view is what picks the action.
		view = finder.findRequiredView(source, R.id.set, "field 'set' and method 'onClick'");
		target.set = finder.castView(view, R.id.set, "field 'set'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mymsglin, "field 'mymsglin' and method 'onClick'");
		target.mymsglin = finder.castView(view, R.id.mymsglin, "field 'mymsglin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mycarlin, "field 'mycarlin' and method 'onClick'");
		target.mycarlin = finder.castView(view, R.id.mycarlin, "field 'mycarlin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.myshoucanglin, "field 'myshoucanglin' and method 'onClick'");
		target.myshoucanglin = finder.castView(view, R.id.myshoucanglin, "field 'myshoucanglin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.myOrderLin, "field 'myOrderLin' and method 'onClick'");
		target.myOrderLin = finder.castView(view, R.id.myOrderLin, "field 'myOrderLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		// imageView and bageView1 to bageView4 are display-only; in this block only order1 to
		// order4 take clicks.
		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
		view = finder.findRequiredView(source, R.id.bageView1, "field 'bageView1'");
		target.bageView1 = finder.castView(view, R.id.bageView1, "field 'bageView1'");
		view = finder.findRequiredView(source, R.id.order1, "field 'order1' and method 'onClick'");
		target.order1 = finder.castView(view, R.id.order1, "field 'order1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.bageView2, "field 'bageView2'");
		target.bageView2 = finder.castView(view, R.id.bageView2, "field 'bageView2'");
		view = finder.findRequiredView(source, R.id.order2, "field 'order2' and method 'onClick'");
		target.order2 = finder.castView(view, R.id.order2, "field 'order2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.bageView3, "field 'bageView3'");
		target.bageView3 = finder.castView(view, R.id.bageView3, "field 'bageView3'");
		view = finder.findRequiredView(source, R.id.order3, "field 'order3' and method 'onClick'");
		target.order3 = finder.castView(view, R.id.order3, "field 'order3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.bageView4, "field 'bageView4'");
		target.bageView4 = finder.castView(view, R.id.bageView4, "field 'bageView4'");
		view = finder.findRequiredView(source, R.id.order4, "field 'order4' and method 'onClick'");
		target.order4 = finder.castView(view, R.id.order4, "field 'order4'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.jypjLin, "field 'jypjLin' and method 'onClick'");
		target.jypjLin = finder.castView(view, R.id.jypjLin, "field 'jypjLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.wdfwdLin, "field 'wdfwdLin' and method 'onClick'");
		target.wdfwdLin = finder.castView(view, R.id.wdfwdLin, "field 'wdfwdLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.fwpjLin, "field 'fwpjLin' and method 'onClick'");
		target.fwpjLin = finder.castView(view, R.id.fwpjLin, "field 'fwpjLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.grzlLin, "field 'grzlLin' and method 'onClick'");
		target.grzlLin = finder.castView(view, R.id.grzlLin, "field 'grzlLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.wdjfLin, "field 'wdjfLin' and method 'onClick'");
		target.wdjfLin = finder.castView(view, R.id.wdjfLin, "field 'wdjfLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.bzzxLin, "field 'bzzxLin' and method 'onClick'");
		target.bzzxLin = finder.castView(view, R.id.bzzxLin, "field 'bzzxLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The layout id activity_main differs from the field name activityMain, so renaming either
		// one means updating both the id and the field here.
		view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
		target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
		// castView hands back the found View typed as the field; if the layout's widget class does
		// not match myscore's declared type, binding fails at this assignment rather than later.
		view = finder.findRequiredView(source, R.id.myscore, "field 'myscore' and method 'onClick'");
		target.myscore = finder.castView(view, R.id.myscore, "field 'myscore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.jcgxLin, "field 'jcgxLin' and method 'onClick'");
		target.jcgxLin = finder.castView(view, R.id.jcgxLin, "field 'jcgxLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.sjznLin, "field 'sjznLin' and method 'onClick'");
		target.sjznLin = finder.castView(view, R.id.sjznLin, "field 'sjznLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Nulls each of the twenty-six fields set in inject so the fragment no longer holds views from
	 * a destroyed layout; the click listeners stay attached to the views themselves.
	 */
	@Override public void reset(T target) {
		target.headimg = null;
		target.name = null;
		target.set = null;
		target.mymsglin = null;
		target.mycarlin = null;
		target.myshoucanglin = null;
		target.myOrderLin = null;
		target.imageView = null;
		target.bageView1 = null;
		target.order1 = null;
		target.bageView2 = null;
		target.order2 = null;
		target.bageView3 = null;
		target.order3 = null;
		target.bageView4 = null;
		target.order4 = null;
		target.jypjLin = null;
		target.wdfwdLin = null;
		target.fwpjLin = null;
		target.grzlLin = null;
		target.wdjfLin = null;
		target.bzzxLin = null;
		target.activityMain = null;
		target.myscore = null;
		target.jcgxLin = null;
		target.sjznLin = null;
	}
}
