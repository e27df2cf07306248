/*
 * Binds the fourteen views of VerifyTrueOldActivity's layout to its package-private fields and
 * routes six of them to its single onClick(View) handler. inject runs once after the content view
 * is set, looking up each id through the ButterKnife finder and casting the view to the field's
 * type. reset later nulls every field so the activity no longer holds the views. The two methods
 * must stay in step: a field bound in inject but left out of reset keeps its view referenced.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VerifyTrueOldActivity$$ViewInjector<T extends VerifyTrueOldActivity> implements ButterKnife.Injector<T> {

	/**
	 * Each view is looked up with findRequiredView, so if the layout lacks any of these ids,
	 * injection fails with the quoted description instead of leaving a null field. castView checks
	 * the view's type the same way.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
	View view;
	view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
	target.bar = finder.castView(view, R.id.bar, "field 'bar'");
	view = finder.findRequiredView(source, R.id.rab_peijain, "field 'rabPeijain' and method 'onClick'");
	target.rabPeijain = finder.castView(view, R.id.rab_peijain, "field 'rabPeijain'");
	// DebouncingOnClickListener drops a second click that arrives before the first has been
	// handled, then hands the view to target.onClick, which tells the buttons apart by id. The
	// same wiring repeats for every clickable view below.
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View v) {
		  target.onClick(v);
		}
	});
	view = finder.findRequiredView(source, R.id.rab_youpin, "field 'rabYoupin' and method 'onClick'");
	target.rabYoupin = finder.castView(view, R.id.rab_youpin, "field 'rabYoupin'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View v) {
		  target.onClick(v);
		}
	});
	view = finder.findRequiredView(source, R.id.mingno, "field 'mingno'");
	target.mingno = finder.castView(view, R.id.mingno, "field 'mingno'");
	view = finder.findRequiredView(source, R.id.sm_youpinno, "field 'smYoupinno' and method 'onClick'");
	target.smYoupinno = finder.castView(view, R.id.sm_youpinno, "field 'smYoupinno'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View v) {
		  target.onClick(v);
		}
	});
	view = finder.findRequiredView(source, R.id.anno, "field 'anno'");
	target.anno = finder.castView(view, R.id.anno, "field 'anno'");
	view = finder.findRequiredView(source, R.id.youpinLin, "field 'youpinLin'");
	target.youpinLin = finder.castView(view, R.id.youpinLin, "field 'youpinLin'");
	view = finder.findRequiredView(source, R.id.peijianno, "field 'peijianno'");
	target.peijianno = finder.castView(view, R.id.peijianno, "field 'peijianno'");
	view = finder.findRequiredView(source, R.id.sm_peijianno, "field 'smPeijianno' and method 'onClick'");
	target.smPeijianno = finder.castView(view, R.id.sm_peijianno, "field 'smPeijianno'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View v) {
		  target.onClick(v);
		}
	});
	view = finder.findRequiredView(source, R.id.boxno, "field 'boxno'");
	target.boxno = finder.castView(view, R.id.boxno, "field 'boxno'");
	view = finder.findRequiredView(source, R.id.sm_boxno, "field 'smBoxno' and method 'onClick'");
	target.smBoxno = finder.castView(view, R.id.sm_boxno, "field 'smBoxno'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View v) {
		  target.onClick(v);
		}
	});
	view = finder.findRequiredView(source, R.id.peijianLin, "field 'peijianLin'");
	target.peijianLin = finder.castView(view, R.id.peijianLin, "field 'peijianLin'");
	view = finder.findRequiredView(source, R.id.sub, "field 'sub' and method 'onClick'");
	target.sub = finder.castView(view, R.id.sub, "field 'sub'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View v) {
		  target.onClick(v);
		}
	});
	view = finder.findRequiredView(source, R.id.tuno, "field 'tuno'");
	target.tuno = finder.castView(view, R.id.tuno, "field 'tuno'");
	}

	/**
	 * Clears the same fourteen fields that inject set, in the same order. Only the field
	 * references are dropped; the click listeners stay attached to the views.
	 */
	@Override public void reset(T target) {
	target.bar = null;
	target.rabPeijain = null;
	target.rabYoupin = null;
	target.mingno = null;
	target.smYoupinno = null;
	target.anno = null;
	target.youpinLin = null;
	target.peijianno = null;
	target.smPeijianno = null;
	target.boxno = null;
	target.smBoxno = null;
	target.peijianLin = null;
	target.sub = null;
	target.tuno = null;
	}
}
