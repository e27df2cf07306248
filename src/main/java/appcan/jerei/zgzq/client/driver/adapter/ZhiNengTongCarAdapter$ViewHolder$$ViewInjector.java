/*
 * Binds five fields of ZhiNengTongCarAdapter's row holder, the layouts rl and rl_xian, the text
 * views tv_name and tv_state and the image view iv_state, to the views with the same ids, and
 * nulls all of them on reset. The holder's constructor reaches this through ButterKnife.inject.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class ZhiNengTongCarAdapter$ViewHolder$$ViewInjector<T extends ZhiNengTongCarAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, naming the field, when the id is missing. castView then casts
    // the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'iv_state'");
    target.iv_state = finder.castView(view, R.id.iv_state, "field 'iv_state'");
    view = finder.findRequiredView(source, R.id.rl_xian, "field 'rl_xian'");
    target.rl_xian = finder.castView(view, R.id.rl_xian, "field 'rl_xian'");
  }

  @Override public void reset(T target) {
    target.rl = null;
    target.tv_name = null;
    target.tv_state = null;
    target.iv_state = null;
    target.rl_xian = null;
  }
}
