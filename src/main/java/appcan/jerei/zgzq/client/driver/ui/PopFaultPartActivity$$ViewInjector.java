/*
 * Binds the title bar, submit button and list of PopFaultPartActivity to their layout views, and
 * nulls them again in reset, following ButterKnife's injector contract. Each lookup is required,
 * so the layout must contain all three ids with matching view types.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.TemplateTitleBar;

public class PopFaultPartActivity$$ViewInjector<T extends PopFaultPartActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.subBtn = (TextView) finder.castView(finder.findRequiredView(source, R.id.subBtn, "field 'subBtn'"), R.id.subBtn, "field 'subBtn'");
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {
        target.bar = null;
        target.subBtn = null;
        target.recyclerView = null;
    }
}
