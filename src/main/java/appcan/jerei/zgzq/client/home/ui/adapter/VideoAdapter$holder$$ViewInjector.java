/*
 * Binds VideoAdapter.holder's image, title and item layout from a row view by resource id, failing
 * with the field name if a required id is missing. reset nulls all three fields again.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class VideoAdapter$holder$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.adapter.VideoAdapter.holder> implements ButterKnife.Injector<T> {

  /**
   * Runs from the holder constructor's ButterKnife.inject call, once per inflated row.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.itemlay, "field 'itemlay'");
    target.itemlay = finder.castView(view, R.id.itemlay, "field 'itemlay'");
  }

  @Override public void reset(T target) {
    target.img = null;
    target.title = null;
    target.itemlay = null;
  }
}
