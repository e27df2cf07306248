/*
 * Binds MemberCenterActivity's view fields to views found in a layout source, wires click
 * handlers, and clears those fields again on reset. inject looks up each id through the
 * ButterKnife Finder, which raises an error when a required view is absent, casts it to the
 * field's type and stores it on the target. Views tied to a method get a DebouncingOnClickListener
 * that forwards to target.onClick, so the activity's single switch on view id handles every tap.
 * reset nulls the same fields so the target stops holding the views; the listeners stay attached
 * to the views.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MemberCenterActivity$$ViewInjector<T extends MemberCenterActivity> implements ButterKnife.Injector<T> {
    /**
     * The target parameter is final because each anonymous listener captures it. The string
     * arguments only label the field or method in the error raised when a lookup or cast fails.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.tab_layout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'");
        target.title_bar_wrapper = finder.castView(finder.findRequiredView(source, R.id.title_bar_wrapper, "field 'title_bar_wrapper'"), R.id.title_bar_wrapper, "field 'title_bar_wrapper'");
        // One local is reused for every id that needs both a field and a listener, so the listener
        // goes on the same instance that was just stored on the target.
        View view;
        // The description names both the field and onClick because a missing ll_novice view would
        // break both bindings at once.
        view = finder.findRequiredView(source, R.id.ll_novice, "field 'll_novice' and method 'onClick'");
        target.ll_novice = (LinearLayout) finder.castView(view, R.id.ll_novice, "field 'll_novice'");
        // DebouncingOnClickListener ignores further clicks after a handled one until it re-enables
        // itself on the main thread, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every routed handler calls the same onClick, which tells the source apart by
                // v.getId().
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_everyday, "field 'll_everyday' and method 'onClick'");
        target.ll_everyday = (LinearLayout) finder.castView(view, R.id.ll_everyday, "field 'll_everyday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Plain field bindings like this one attach no listener; castView infers the target type
        // from the field being assigned.
        target.tv_novice_x = finder.castView(finder.findRequiredView(source, R.id.tv_novice_x, "field 'tv_novice_x'"), R.id.tv_novice_x, "field 'tv_novice_x'");
        target.tv_incentive_x = finder.castView(finder.findRequiredView(source, R.id.tv_incentive_x, "field 'tv_incentive_x'"), R.id.tv_incentive_x, "field 'tv_incentive_x'");
        target.tv_incentive = finder.castView(finder.findRequiredView(source, R.id.tv_incentive, "field 'tv_incentive'"), R.id.tv_incentive, "field 'tv_incentive'");

        view = finder.findRequiredView(source, R.id.ll_incentive, "field 'll_incentive' and method 'onClick'");
        target.ll_incentive = (LinearLayout) finder.castView(view, R.id.ll_incentive, "field 'll_incentive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tv_everyday_x = finder.castView(finder.findRequiredView(source, R.id.tv_everyday_x, "field 'tv_everyday_x'"), R.id.tv_everyday_x, "field 'tv_everyday_x'");
        target.tv_novice = finder.castView(finder.findRequiredView(source, R.id.tv_novice, "field 'tv_novice'"), R.id.tv_novice, "field 'tv_novice'");
        target.tv_everyday = finder.castView(finder.findRequiredView(source, R.id.tv_everyday, "field 'tv_everyday'"), R.id.tv_everyday, "field 'tv_everyday'");
        target.novice = finder.castView(finder.findRequiredView(source, R.id.novice, "field 'novice'"), R.id.novice, "field 'novice'");
        target.txt_equity = finder.castView(finder.findRequiredView(source, R.id.txt_equity, "field 'txt_equity'"), R.id.txt_equity, "field 'txt_equity'");
        target.layout_benefit_1 = finder.castView(finder.findRequiredView(source, R.id.layout_benefit_1, "field 'layout_benefit_1'"), R.id.layout_benefit_1, "field 'layout_benefit_1'");
        target.layout_benefit_2 = finder.castView(finder.findRequiredView(source, R.id.layout_benefit_2, "field 'layout_benefit_2'"), R.id.layout_benefit_2, "field 'layout_benefit_2'");
        target.layout_benefit_3 = finder.castView(finder.findRequiredView(source, R.id.layout_benefit_3, "field 'layout_benefit_3'"), R.id.layout_benefit_3, "field 'layout_benefit_3'");

        // go_task_center is cast to TextView, unlike the three LinearLayout tabs above, because
        // its field has that type.
        view = finder.findRequiredView(source, R.id.go_task_center, "field 'go_task_center' and method 'onClick'");
        target.go_task_center = (TextView) finder.castView(view, R.id.go_task_center, "field 'go_task_center'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // back_button and txt_membershiprules have no field on the target. Their views are looked
        // up only to attach the click listener, and the local reference is then dropped.
        view = finder.findRequiredView(source, R.id.back_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.txt_membershiprules, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * reset clears only the field bindings, in the same order inject set them. back_button and
     * txt_membershiprules need nothing here because no field holds them, and every click listener
     * remains on its view.
     */
    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.tab_layout = null;
        target.title_bar_wrapper = null;
        target.ll_novice = null;
        target.ll_everyday = null;
        target.tv_novice_x = null;
        target.tv_incentive_x = null;
        target.tv_incentive = null;
        target.ll_incentive = null;
        target.tv_everyday_x = null;
        target.tv_novice = null;
        target.tv_everyday = null;
        target.novice = null;
        target.txt_equity = null;
        target.layout_benefit_1 = null;
        target.layout_benefit_2 = null;
        target.layout_benefit_3 = null;
        target.go_task_center = null;
    }
}
