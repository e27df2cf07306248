/*
 * Binds the views of AdvenseNewActivity after its layout is set. inject looks up four required
 * views by id and casts each into the activity's field, then sends clicks on the jumpout view to
 * the activity's onClick. reset clears those fields again.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AdvenseNewActivity$$ViewInjector<T extends AdvenseNewActivity> implements ButterKnife.Injector<T>{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from the
        // inflated layout, so the layout must contain every id used here.
        target.vp_guide = (ViewPager2) finder.castView(finder.findRequiredView(source, R.id.vp_guide, "field 'vp_guide'"), R.id.vp_guide, "field 'vp_guide'");
        target.time = (TextView) finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.tv_ad = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ad, "field 'tv_ad'"), R.id.tv_ad, "field 'tv_ad'");
        target.readlin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.readlin, "field 'readlin'"), R.id.readlin, "field 'readlin'");
        View view;
        view = finder.findRequiredView(source, R.id.jumpout, "method 'onClick'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on jumpout
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field bindings are cleared; the listener set on jumpout stays on that view.
        target.vp_guide = null;
        target.time = null;
        target.tv_ad = null;
        target.readlin = null;
    }
}
