/*
 * Binds the suggestion screen's views to the activity's fields by resource id and attaches the
 * click handlers, and reset clears those fields again. inject looks every view up in source, so it
 * can only succeed once the layout containing these ids is in place. The submit view calls the
 * activity's no-argument onClick, while the four type buttons share onClick(View).
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SuggestActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.SuggestActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when source has no view with this id; the quoted text names the
        // field in that error so the missing binding can be found.
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        // castView casts to the field's declared type, so a layout element of a different widget
        // class fails here rather than later in the activity.
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'");
        target.upLoadImage = finder.castView(view, R.id.upLoadImage, "field 'upLoadImage'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
        target.contact = finder.castView(view, R.id.contact, "field 'contact'");
        // The submit view is both stored and given a listener, and its handler calls the
        // parameterless onClick, which validates the form and sends it.
        view = finder.findRequiredView(source, R.id.sub, "field 'sub' and method 'onClick'");
        target.sub = finder.castView(view, R.id.sub, "field 'sub'");
        // DebouncingOnClickListener ignores a click that follows another one too closely, so a
        // fast double tap on submit reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick();
            }
        });
        // Each type button passes itself to onClick(View), which reads the view's id to decide
        // which of the four becomes selected.
        view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
        target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // The two radiogroup containers are bound as fields only and get no listener.
        view = finder.findRequiredView(source, R.id.radiogroup1, "field 'radiogroup1'");
        target.radiogroup1 = finder.castView(view, R.id.radiogroup1, "field 'radiogroup1'");
        view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
        target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onClick'");
        target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.radiogroup2, "field 'radiogroup2'");
        target.radiogroup2 = finder.castView(view, R.id.radiogroup2, "field 'radiogroup2'");
        view = finder.findRequiredView(source, R.id.len, "field 'len'");
        target.len = finder.castView(view, R.id.len, "field 'len'");
        view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
        target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
    }

    @Override
    public void reset(T target) {
        // Nulls every injected field so the activity stops holding its views; listeners set during
        // inject stay on the views themselves.
        target.bar = null;
        target.content = null;
        target.upLoadImage = null;
        target.num = null;
        target.phone = null;
        target.contact = null;
        target.sub = null;
        target.btn1 = null;
        target.btn2 = null;
        target.radiogroup1 = null;
        target.btn3 = null;
        target.btn4 = null;
        target.radiogroup2 = null;
        target.len = null;
        target.theForm = null;
    }
}
