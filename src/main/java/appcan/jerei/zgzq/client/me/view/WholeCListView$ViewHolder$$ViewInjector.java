/*
 * Binds the fields of a WholeCListView.ViewHolder to the child views of a list row and clears them
 * again. inject looks up each view by its R.id value and casts it to the field's type;
 * findRequiredView fails with the quoted field description when a layout lacks one of these ids.
 * reset nulls the same seven fields so the holder no longer refers to the row's views.
 */
package appcan.jerei.zgzq.client.me.view;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

/**
 * Type parameter T lets the same binder serve ViewHolder or any subclass of it.
 */
public class WholeCListView$ViewHolder$$ViewInjector<T extends WholeCListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.date = finder.castView(finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
    target.msgicon = finder.castView(finder.findRequiredView(source, R.id.msgicon, "field 'msgicon'"), R.id.msgicon, "field 'msgicon'");
    target.msgtitle = finder.castView(finder.findRequiredView(source, R.id.msgtitle, "field 'msgtitle'"), R.id.msgtitle, "field 'msgtitle'");
    target.msgContent = finder.castView(finder.findRequiredView(source, R.id.msgContent, "field 'msgContent'"), R.id.msgContent, "field 'msgContent'");
    target.detailBtn = finder.castView(finder.findRequiredView(source, R.id.detailBtn, "field 'detailBtn'"), R.id.detailBtn, "field 'detailBtn'");
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    target.isread = finder.castView(finder.findRequiredView(source, R.id.isread, "field 'isread'"), R.id.isread, "field 'isread'");
  }

  /**
   * Undoes inject field by field; it must list the same fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.date = null;
    target.msgicon = null;
    target.msgtitle = null;
    target.msgContent = null;
    target.detailBtn = null;
    target.img = null;
    target.isread = null;
  }
}
