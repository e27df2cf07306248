/*
 * Binds the ten view fields of NewInfomationAdapter.ViewHolder to the views of an inflated
 * newinfomation_item row when ButterKnife.inject runs from the holder's constructor, and clears
 * them again in reset. Each field is looked up by its resource id. findRequiredView throws if the
 * id is absent, castView throws if the view is not of the field's type, and the quoted field name
 * goes into that error.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class NewInfomationAdapter$ViewHolder$$ViewInjector<T extends NewInfomationAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.goodText, "field 'goodText'");
    target.goodText = finder.castView(view, R.id.goodText, "field 'goodText'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.img31, "field 'img31'");
    target.img31 = finder.castView(view, R.id.img31, "field 'img31'");
    view = finder.findRequiredView(source, R.id.img32, "field 'img32'");
    target.img32 = finder.castView(view, R.id.img32, "field 'img32'");
    view = finder.findRequiredView(source, R.id.img33, "field 'img33'");
    target.img33 = finder.castView(view, R.id.img33, "field 'img33'");
    view = finder.findRequiredView(source, R.id.imgmoreLin, "field 'imgmoreLin'");
    target.imgmoreLin = finder.castView(view, R.id.imgmoreLin, "field 'imgmoreLin'");
    view = finder.findRequiredView(source, R.id.commentText, "field 'commentText'");
    target.commentText = finder.castView(view, R.id.commentText, "field 'commentText'");
    view = finder.findRequiredView(source, R.id.commLin, "field 'commLin'");
    target.commLin = finder.castView(view, R.id.commLin, "field 'commLin'");
  }

  /**
   * Sets the same ten fields to null, so the holder keeps no views until inject is called again.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.content = null;
    target.goodText = null;
    target.img = null;
    target.img31 = null;
    target.img32 = null;
    target.img33 = null;
    target.imgmoreLin = null;
    target.commentText = null;
    target.commLin = null;
  }
}
