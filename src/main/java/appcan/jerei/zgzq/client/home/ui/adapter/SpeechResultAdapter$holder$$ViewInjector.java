/*
 * Binds SpeechResultAdapter.holder when ButterKnife.inject is called on a row. inject finds
 * logo_url, name and intro in source, casts each to its field type and assigns it, failing with
 * the field's name when one is absent. reset clears the three fields to null.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class SpeechResultAdapter$holder$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.adapter.SpeechResultAdapter.holder> implements ButterKnife.Injector<T> {
      @Override
  public void inject(final ButterKnife.Finder finder, T target, Object source) {
      target.logoUrl = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.logo_url, "field 'logoUrl'"), R.id.logo_url, "field 'logoUrl'");
      target.name = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
      target.intro = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.intro, "field 'intro'"), R.id.intro, "field 'intro'");
  }

  @Override public void reset(T target) {
      target.logoUrl = null;
      target.name = null;
      target.intro = null;
  }
}
