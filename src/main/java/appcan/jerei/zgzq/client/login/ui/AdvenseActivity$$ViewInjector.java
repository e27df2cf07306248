/*
 * Binds the views of AdvenseActivity after its layout is set. inject looks up bgimg, videoView,
 * time and readlin by id and casts each one into the matching field. It routes clicks on bgimg and
 * jumpout to target.onClick through ButterKnife's debouncing listeners, and reset clears the four
 * fields. findRequiredView throws when an id is missing from the layout, and the description
 * strings name the field or method in that error.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.views.CustomVideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AdvenseActivity$$ViewInjector<T extends AdvenseActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bgimg, "field 'bgimg' and method 'onClick'");
        target.bgimg = (ImageView) finder.castView(view, R.id.bgimg, "field 'bgimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.videoView = (CustomVideoView) finder.castView(finder.findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'");
        target.time = (TextView) finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.readlin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.readlin, "field 'readlin'"), R.id.readlin, "field 'readlin'");
        // jumpout has no field, so only its click listener is attached, and the shared view
        // variable is reused for it.
        view = finder.findRequiredView(source, R.id.jumpout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared here; the click listeners stay on the views.
        target.bgimg = null;
        target.videoView = null;
        target.time = null;
        target.readlin = null;
    }
}
