/*
 * Binds the holder's video player field from the row view and clears it in reset;
 * ButterKnife.inject in the holder's constructor runs this injector.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoListAdapter$ViewHolder$$ViewInjector<T extends VideoListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the row has no view with this id, so the layout and field must
    // match.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = (JCVideoPlayerStandard) finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
  }

  @Override public void reset(T target) {
    target.videoplayer = null;
  }
}
