/*
 * Binds the views of a MeFragment2021 to its fields and sends their clicks to its onClick method.
 * inject looks up each id under source through the Finder and casts the result into the field of
 * the same name. For the tappable rows and tiles it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick. reset nulls the same 32 fields again. The fragment calls inject from
 * onCreateView once the layout exists, and calls reset from onDestroyView.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The generic bound lets inject write the fragment's package-private view fields directly. That
 * only works because this class sits in the same package as the fragment.
 */
public class MeFragment2021$$ViewInjector<T extends MeFragment2021> implements ButterKnife.Injector<T> {
	/**
	 * Each findRequiredView call fails with an exception if the id is missing from source. The
	 * quoted description names the binding in that error message, so a layout that lacks any of
	 * these ids breaks inflation of the whole page.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
		target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
		target.tel = finder.castView(view, R.id.tel, "field 'tel'");
		// A description that names both the field and the method tells you this id is stored in a
		// field and also wired for clicks.
		view = finder.findRequiredView(source, R.id.set, "field 'set' and method 'onClick'");
		target.set = finder.castView(view, R.id.set, "field 'set'");
		// ButterKnife's debouncing listener ignores a second click that arrives while the first is
		// still being handled. This keeps a fast double tap from starting the same screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				// Every listener forwards to the one shared onClick, which switches on
				// clickedView.getId(). A new clickable id therefore needs both a listener here and
				// a case there.
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.mycarlin, "field 'mycarlin' and method 'onClick'");
		target.mycarlin = finder.castView(view, R.id.mycarlin, "field 'mycarlin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.myshoucanglin, "field 'myshoucanglin' and method 'onClick'");
		target.myshoucanglin = finder.castView(view, R.id.myshoucanglin, "field 'myshoucanglin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.myOrderLin, "field 'myOrderLin' and method 'onClick'");
		target.myOrderLin = finder.castView(view, R.id.myOrderLin, "field 'myOrderLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		// imageView and the four badge views are bound as plain fields with no listener. Each
		// bageViewN is bound just before its orderN tile.
		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
		view = finder.findRequiredView(source, R.id.bageView1, "field 'bageView1'");
		target.bageView1 = finder.castView(view, R.id.bageView1, "field 'bageView1'");
		view = finder.findRequiredView(source, R.id.order1, "field 'order1' and method 'onClick'");
		target.order1 = finder.castView(view, R.id.order1, "field 'order1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.bageView2, "field 'bageView2'");
		target.bageView2 = finder.castView(view, R.id.bageView2, "field 'bageView2'");
		view = finder.findRequiredView(source, R.id.order2, "field 'order2' and method 'onClick'");
		target.order2 = finder.castView(view, R.id.order2, "field 'order2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.bageView3, "field 'bageView3'");
		target.bageView3 = finder.castView(view, R.id.bageView3, "field 'bageView3'");
		view = finder.findRequiredView(source, R.id.order3, "field 'order3' and method 'onClick'");
		target.order3 = finder.castView(view, R.id.order3, "field 'order3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.bageView4, "field 'bageView4'");
		target.bageView4 = finder.castView(view, R.id.bageView4, "field 'bageView4'");
		view = finder.findRequiredView(source, R.id.order4, "field 'order4' and method 'onClick'");
		target.order4 = finder.castView(view, R.id.order4, "field 'order4'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.wdfwdLin, "field 'wdfwdLin' and method 'onClick'");
		target.wdfwdLin = finder.castView(view, R.id.wdfwdLin, "field 'wdfwdLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.myscore, "field 'myscore'");
		target.myscore = finder.castView(view, R.id.myscore, "field 'myscore'");
		view = finder.findRequiredView(source, R.id.wdjfLin, "field 'wdjfLin' and method 'onClick'");
		target.wdjfLin = finder.castView(view, R.id.wdjfLin, "field 'wdjfLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.suggestLin, "field 'suggestLin' and method 'onClick'");
		target.suggestLin = finder.castView(view, R.id.suggestLin, "field 'suggestLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.versionname, "field 'versionname'");
		target.versionname = finder.castView(view, R.id.versionname, "field 'versionname'");
		view = finder.findRequiredView(source, R.id.jcgxLin, "field 'jcgxLin' and method 'onClick'");
		target.jcgxLin = finder.castView(view, R.id.jcgxLin, "field 'jcgxLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.bzzxLin, "field 'bzzxLin' and method 'onClick'");
		target.bzzxLin = finder.castView(view, R.id.bzzxLin, "field 'bzzxLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		// The layout id activity_main is stored in the field activityMain. The field name does not
		// have to match the id.
		view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
		target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
		view = finder.findRequiredView(source, R.id.isver, "field 'isver'");
		target.isver = finder.castView(view, R.id.isver, "field 'isver'");
		view = finder.findRequiredView(source, R.id.headLin, "field 'headLin' and method 'onClick'");
		target.headLin = finder.castView(view, R.id.headLin, "field 'headLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.topLin, "field 'topLin'");
		target.topLin = finder.castView(view, R.id.topLin, "field 'topLin'");
		view = finder.findRequiredView(source, R.id.moneyLin, "field 'moneyLin' and method 'onClick'");
		target.moneyLin = finder.castView(view, R.id.moneyLin, "field 'moneyLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.kefuLin, "field 'kefuLin' and method 'onClick'");
		target.kefuLin = finder.castView(view, R.id.kefuLin, "field 'kefuLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onClick(clickedView);
			}
		});
		// lin1, orderLin and otherLin are only bound so the fragment can adjust their margins.
		// They take no clicks.
		view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
		target.lin1 = finder.castView(view, R.id.lin1, "field 'lin1'");
		view = finder.findRequiredView(source, R.id.orderLin, "field 'orderLin'");
		target.orderLin = finder.castView(view, R.id.orderLin, "field 'orderLin'");
		view = finder.findRequiredView(source, R.id.otherLin, "field 'otherLin'");
		target.otherLin = finder.castView(view, R.id.otherLin, "field 'otherLin'");
	}

	/**
	 * After reset, every field is null until the next inject. Callbacks that arrive after the view
	 * is destroyed must therefore null-check these fields, as the fragment does for versionname,
	 * myscore and isver. The click listeners stay attached to the views themselves.
	 */
	@Override public void reset(T target) {
		target.headimg = null;
		target.name = null;
		target.tel = null;
		target.set = null;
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
		target.wdfwdLin = null;
		target.myscore = null;
		target.wdjfLin = null;
		target.suggestLin = null;
		target.versionname = null;
		target.jcgxLin = null;
		target.bzzxLin = null;
		target.activityMain = null;
		target.isver = null;
		target.headLin = null;
		target.topLin = null;
		target.moneyLin = null;
		target.kefuLin = null;
		target.lin1 = null;
		target.orderLin = null;
		target.otherLin = null;
	}
}
