/*
 * Binds MapViewActivity's view fields to views looked up by id in the given source, and sends taps
 * on the locate icon and the search button to the activity's onClick. inject fills each field with
 * findRequiredView and then castView, so a missing id or a wrong view type fails there with the
 * field name in the message. reset sets the same seven fields back to null.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.melrevan.widget.TemplateTitleBar;

public class MapViewActivity$$ViewInjector<T extends MapViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.provincity, "field 'provincity'");
    target.provincity = finder.castView(view, R.id.provincity, "field 'provincity'");
    // iv_local is declared as a plain View, so it is assigned without castView; like searchBtn,
    // its tap goes through DebouncingOnClickListener, which ignores repeat taps that come too
    // fast.
    view = finder.findRequiredView(source, R.id.iv_local, "field 'iv_local' and method 'onClick'");
    target.iv_local = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.searchText, "field 'searchText'");
    target.searchText = finder.castView(view, R.id.searchText, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = finder.castView(view, R.id.searchBtn, "field 'searchBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.bmapView = null;
    target.addr = null;
    target.provincity = null;
    target.iv_local = null;
    target.searchText = null;
    target.searchBtn = null;
  }
}
