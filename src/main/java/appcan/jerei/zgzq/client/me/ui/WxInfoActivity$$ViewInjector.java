/*
 * Binds WxInfoActivity's fields to the views of its layout by id and routes clicks on the unbind
 * view to the activity's parameterless onClick. Each lookup is required, so a missing id or a
 * wrong view type fails in the finder with the given description rather than leaving a null field.
 * reset releases every view reference that inject assigned.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class WxInfoActivity$$ViewInjector<T extends WxInfoActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.userHead, "field 'userHead'");
        target.userHead = finder.castView(view, R.id.userHead, "field 'userHead'");
        view = finder.findRequiredView(source, R.id.userHeadLayout, "field 'userHeadLayout'");
        target.userHeadLayout = finder.castView(view, R.id.userHeadLayout, "field 'userHeadLayout'");
        view = finder.findRequiredView(source, R.id.account, "field 'account'");
        target.account = finder.castView(view, R.id.account, "field 'account'");
        view = finder.findRequiredView(source, R.id.userNameLayout, "field 'userNameLayout'");
        target.userNameLayout = finder.castView(view, R.id.userNameLayout, "field 'userNameLayout'");
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = finder.castView(view, R.id.sex, "field 'sex'");
        view = finder.findRequiredView(source, R.id.sexlin, "field 'sexlin'");
        target.sexlin = finder.castView(view, R.id.sexlin, "field 'sexlin'");
        view = finder.findRequiredView(source, R.id.langua, "field 'langua'");
        target.langua = finder.castView(view, R.id.langua, "field 'langua'");
        view = finder.findRequiredView(source, R.id.lanLayout, "field 'lanLayout'");
        target.lanLayout = finder.castView(view, R.id.lanLayout, "field 'lanLayout'");
        // The unbind view is the only one with a listener, and it is wrapped in a debouncing
        // listener so rapid double taps produce a single call.
        view = finder.findRequiredView(source, R.id.unbind, "field 'unbind' and method 'onClick'");
        target.unbind = finder.castView(view, R.id.unbind, "field 'unbind'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clickedView
                    ) {
                        // The clicked view is dropped because the activity's onClick takes no
                        // argument.
                        target.onClick();
                    }
                });
    }

    /**
     * Clears the same ten fields that inject set, so the activity keeps no view references after
     * reset.
     */
    @Override public void reset(T target) {
        target.bar = null;
        target.userHead = null;
        target.userHeadLayout = null;
        target.account = null;
        target.userNameLayout = null;
        target.sex = null;
        target.sexlin = null;
        target.langua = null;
        target.lanLayout = null;
        target.unbind = null;
    }
}
