/*
 * Binds the nickname editor's views into an EditNicknameActivity. inject casts the title bar, save
 * button, clear icon and text field into target fields, and gives the save button and the clear
 * icon debouncing listeners that both call target.setOnClick, which tells them apart by view id.
 * reset nulls those four fields.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class EditNicknameActivity$$ViewInjector<T extends EditNicknameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    View view;
    // Both clickable views share setOnClick, so a new clickable id needs a matching case in that
    // method's switch.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'setOnClick'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.setOnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'setOnClick'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.setOnClick(clickedView);
      }
    });
    // The text field only gets a field reference, no listener.
    target.et_nickname = finder.castView(finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'"), R.id.et_nickname, "field 'et_nickname'");
  }

  /**
   * Clears the references only; listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.btn_save = null;
    target.iv_clear = null;
    target.et_nickname = null;
  }
}
