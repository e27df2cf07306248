/*
 * Binds the views of BdSpeechResultActivity's layout to the activity's fields and wires its click
 * handlers, then clears those fields again on reset. inject looks up each id in the source with
 * findRequiredView, casts the view to the field's widget type and assigns it. Three ids (img_back,
 * del_search, cancelbtn) also get a listener that forwards every click to target.onClick. reset
 * nulls exactly the fields inject assigned, so the two methods must be changed together whenever a
 * binding is added or removed.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so that a subclass of the activity is bound through the same code;
 * ButterKnife.inject(this) in the activity's onCreate runs inject with the activity as both target
 * and source.
 */
public class BdSpeechResultActivity$$ViewInjector<T extends BdSpeechResultActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails for any id missing from the inflated layout, so every id used here must
   * exist in activity_voice_result; the quoted strings only name the binding in that failure.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTextView, "field 'mTextView'");
    target.mTextView = (EditText) finder.castView(view, R.id.mTextView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rdoGroup, "field 'rdoGroup'");
    target.rdoGroup = (RadioGroup) finder.castView(view, R.id.rdoGroup, "field 'rdoGroup'");
    view = finder.findRequiredView(source, R.id.rdo1, "field 'rdo1'");
    target.rdo1 = (RadioButton) finder.castView(view, R.id.rdo1, "field 'rdo1'");
    // The four underline views are stored as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    view = finder.findRequiredView(source, R.id.lv1, "field 'lv1'");
    target.lv1 = (ListView) finder.castView(view, R.id.lv1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.recycler_view2, "field 'recyclerView2'");
    target.recyclerView2 = (RecyclerView) finder.castView(view, R.id.recycler_view2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.recycler_view3, "field 'recyclerView3'");
    target.recyclerView3 = (RecyclerView) finder.castView(view, R.id.recycler_view3, "field 'recyclerView3'");
    view = finder.findRequiredView(source, R.id.recycler_view4, "field 'recyclerView4'");
    target.recyclerView4 = (RecyclerView) finder.castView(view, R.id.recycler_view4, "field 'recyclerView4'");
    // Like img_back, this id gets both a field and a click handler, since the activity toggles its
    // visibility as text changes.
    view = finder.findRequiredView(source, R.id.del_search, "field 'delSearch' and method 'onClick'");
    target.delSearch = (ImageView) finder.castView(view, R.id.del_search, "field 'delSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.no_data_rlgt, "field 'noDataRlgt'");
    target.noDataRlgt = (RelativeLayout) finder.castView(view, R.id.no_data_rlgt, "field 'noDataRlgt'");
    // cancelbtn only receives the click handler; no field holds it, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.cancelbtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Drops the activity's references to the bound views; the listeners attached in inject stay on
   * the views themselves.
   */
  @Override public void reset(T target) {
    target.mTextView = null;
    target.imgBack = null;
    target.rdoGroup = null;
    target.rdo1 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.lv1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.delSearch = null;
    target.noDataRlgt = null;
  }
}
