/*
 * Binds the layout's views into the fields of an AddCarInfoNewActivity and connects every
 * clickable view to the activity's single onClick(View) handler. ButterKnife calls inject once the
 * content view exists, so that each field points at its view before the activity reads it. Later
 * it calls reset to drop those references. Between the two calls, the activity owns the bound
 * views and handles all their clicks in one method.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

/**
 * The type parameter lets a subclass of AddCarInfoNewActivity reuse this injector, since every
 * field and onClick call is made through T.
 */
public class AddCarInfoNewActivity$$ViewInjector<T extends AddCarInfoNewActivity> implements ButterKnife.Injector<T>{

	/**
	 * Order within this method matters only per view: each clickable view is looked up once and
	 * kept in a local, so the same instance is both cast into the field and given the listener.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws if the id is absent from source, and the description string
		// names the field in that error. A layout lacking any of these ids therefore fails here
		// rather than leaving a null field.
		target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
	    // The description mentions the method too, so a missing view reports that both the field
	    // and the click binding depend on it.
	    View imgView = finder.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
	    target.img = finder.castView(imgView, R.id.img, "field 'img'");
	    // Every clickable view here uses its own DebouncingOnClickListener but routes to the same
	    // target.onClick, so the activity must branch on v.getId() to tell them apart.
	    imgView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						// Debouncing means a fast double tap reaches onClick once, not twice,
						// which keeps actions like submitting or opening pickers from running
						// repeatedly.
						target.onClick(v);
					}
				});
		target.carno = finder.castView(finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
	    target.cartype = finder.castView(finder.findRequiredView(source, R.id.cartype, "field 'cartype'"), R.id.cartype, "field 'cartype'");
	    target.owner = finder.castView(finder.findRequiredView(source, R.id.owner, "field 'owner'"), R.id.owner, "field 'owner'");
	    target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
	    target.usetype = finder.castView(finder.findRequiredView(source, R.id.usetype, "field 'usetype'"), R.id.usetype, "field 'usetype'");
	    target.model = finder.castView(finder.findRequiredView(source, R.id.model, "field 'model'"), R.id.model, "field 'model'");
	    target.cardaino = finder.castView(finder.findRequiredView(source, R.id.cardaino, "field 'cardaino'"), R.id.cardaino, "field 'cardaino'");
	    target.engineno = finder.castView(finder.findRequiredView(source, R.id.engineno, "field 'engineno'"), R.id.engineno, "field 'engineno'");
	    target.regisdate = finder.castView(finder.findRequiredView(source, R.id.regisdate, "field 'regisdate'"), R.id.regisdate, "field 'regisdate'");
	    target.senddate = finder.castView(finder.findRequiredView(source, R.id.senddate, "field 'senddate'"), R.id.senddate, "field 'senddate'");
	    View renzhnegbtnView = finder.findRequiredView(source, R.id.renzhnegbtn, "field 'renzhnegbtn' and method 'onClick'");
	    target.renzhnegbtn = finder.castView(renzhnegbtnView, R.id.renzhnegbtn, "field 'renzhnegbtn'");
	    renzhnegbtnView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    View xieyiView = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
	    target.xieyi = finder.castView(xieyiView, R.id.xieyi, "field 'xieyi'");
	    xieyiView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    // Fields bound without a listener, such as these containers, are only read or shown and
	    // hidden by the activity; clicks on them do nothing through this injector.
	    target.imflin = finder.castView(finder.findRequiredView(source, R.id.imflin, "field 'imflin'"), R.id.imflin, "field 'imflin'");
	    target.btnlin = finder.castView(finder.findRequiredView(source, R.id.btnlin, "field 'btnlin'"), R.id.btnlin, "field 'btnlin'");
	    View btn1View = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
	    target.btn1 = finder.castView(btn1View, R.id.btn1, "field 'btn1'");
	    btn1View.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    View btn2View = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
	    target.btn2 = finder.castView(btn2View, R.id.btn2,"field 'btn2'");
	    btn2View.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    target.addcarLin = finder.castView(finder.findRequiredView(source, R.id.addcarLin, "field 'addcarLin'"), R.id.addcarLin, "field 'addcarLin'");
	    target.nocarLin = finder.castView(finder.findRequiredView(source, R.id.nocarLin, "field 'nocarLin'"), R.id.nocarLin, "field 'nocarLin'");
	    target.carinfoLin = finder.castView(finder.findRequiredView(source, R.id.carinfoLin, "field 'carinfoLin'"), R.id.carinfoLin, "field 'carinfoLin'");
	    View imgbigView = finder.findRequiredView(source, R.id.imgbig, "field 'imgbig' and method 'onClick'");
	    target.imgbig = finder.castView(imgbigView, R.id.imgbig, "field 'imgbig'");
	    imgbigView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    View readdpicView = finder.findRequiredView(source, R.id.readdpic, "field 'readdpic' and method 'onClick'");
	    target.readdpic = finder.castView(readdpicView, R.id.readdpic, "field 'readdpic'");
	    readdpicView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    // useArea is bound as a clickable view, unlike the plain text inputs around it, so taps on
	    // it reach the activity handler.
	    View useAreaView = finder.findRequiredView(source, R.id.useArea, "field 'useArea' and method 'onClick'");
	    target.useArea = finder.castView(useAreaView, R.id.useArea, "field 'useArea'");
	    useAreaView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    // castView converts the found View to the field's declared type, and a layout view of the
	    // wrong class fails here with the description naming the field.
	    target.vin = finder.castView(finder.findRequiredView(source, R.id.vin, "field 'vin'"), R.id.vin, "field 'vin'");
	    View fpimgView = finder.findRequiredView(source, R.id.fpimg, "field 'fpimg' and method 'onClick'");
	    target.fpimg = finder.castView(fpimgView, R.id.fpimg,"field 'fpimg'");
	    fpimgView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    target.fplin = finder.castView(finder.findRequiredView(source, R.id.fplin, "field 'fplin'"), R.id.fplin, "field 'fplin'");
	    View mpimgView = finder.findRequiredView(source, R.id.mpimg, "field 'mpimg' and method 'onClick'");
	    target.mpimg = finder.castView(mpimgView, R.id.mpimg,"field 'mpimg'");
	    mpimgView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    target.mplin = finder.castView(finder.findRequiredView(source, R.id.mplin, "field 'mplin'"), R.id.mplin, "field 'mplin'");
	    // subbtn follows the same pattern as the other clickable views: its listener forwards to
	    // onClick like all the rest.
	    View subbtnView = finder.findRequiredView(source, R.id.subbtn, "field 'subbtn' and method 'onClick'");
	    target.subbtn = finder.castView(subbtnView, R.id.subbtn, "field 'subbtn'");
	    subbtnView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onClick(v);
					}
				});
	    target.reason = finder.castView(finder.findRequiredView(source, R.id.reason, "field 'reason'"),R.id.reason, "field 'reason'");
	    // line1 and line2 skip castView because their fields accept any View, so any widget type
	    // in the layout is accepted for these ids.
	    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
	    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
	    // isagree is bound last and has no listener here, so the activity reads its state when
	    // needed instead of reacting to each toggle.
	    target.isagree = finder.castView(finder.findRequiredView(source, R.id.isagree, "field 'isagree'"), R.id.isagree, "field 'isagree'");
	}

	/**
	 * reset undoes inject's field assignments only; click listeners stay attached to the views,
	 * which are dropped with the layout once nothing else holds them.
	 */
	@Override
	public void reset(T t) {
		// Nulling every field lets the old view tree be garbage collected after the activity is
		// finished, and any later access to a field throws a NullPointerException instead of
		// touching a stale view.
		t.bar = null;
		t.img = null;
		t.carno = null;
		t.cartype = null;
		t.owner = null;
		t.address = null;
		t.usetype = null;
		t.model = null;
		t.cardaino = null;
		t.engineno = null;
		t.regisdate = null;
		t.senddate = null;
		t.renzhnegbtn = null;
		t.xieyi = null;
		t.imflin = null;
		t.btnlin = null;
		t.btn1 = null;
		t.btn2 = null;
		t.addcarLin = null;
		t.nocarLin = null;
		t.carinfoLin = null;
		t.imgbig = null;
		t.readdpic = null;
		t.useArea = null;
		t.vin = null;
		t.fpimg = null;
		t.fplin = null;
		t.mpimg = null;
		t.mplin = null;
		t.subbtn = null;
		t.reason = null;
		t.line1 = null;
		t.line2 = null;
		// Each field set in inject has a matching null here, so adding a bound field means adding
		// a line in both methods.
		t.isagree = null;
	}

}
