/*
 * Binds the machine search screen's views to its activity. inject looks up each required view by
 * id in the source, casts it to the field's type and stores it on the target. It also wires the
 * search button and the delete icon to the target's onClic through debouncing click listeners, and
 * reset clears the stored view fields again.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.view.flowlayout.TagFlowLayout;

public class MachineSearchActivity$$ViewInjector<T extends MachineSearchActivity> implements ButterKnife.Injector<T> {
    public MachineSearchActivity$$ViewInjector() {
    }

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.idFlowlayout = (TagFlowLayout)finder.castView((View)finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'"), R.id.id_flowlayout, "field 'idFlowlayout'");
        View view = (View)finder.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onClic'");
        target.sousuo = (TextView)finder.castView(view, R.id.sousuo, "field 'sousuo'");
        // This listener and the one on del_img both call the same onClic, so the activity must
        // tell them apart by the clicked view's id; del_img gets a listener but no field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClic(clicked);
            }
        });
        target.mTextView = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.mTextView, "field 'mTextView'"), R.id.mTextView, "field 'mTextView'");
        ((View)finder.findRequiredView(source, R.id.del_img, "method 'onClic'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClic(clicked);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the three fields set in inject are cleared; the click listeners stay attached to
        // the views.
        target.idFlowlayout = null;
        target.sousuo = null;
        target.mTextView = null;
    }
}
