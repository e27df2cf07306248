/*
 * Binds CarBrandActivity's list view and letter side bar to its fields when ButterKnife.inject
 * runs. Each lookup goes through findRequiredView, which fails with the quoted field description
 * if the layout lacks the id, and reset clears both fields.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.lzj.sidebar.SideBarLayout;

public class CarBrandActivity$$ViewInjector<T extends CarBrandActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.sidebarView = (SideBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.sidebar, "field 'sidebarView'"), R.id.sidebar, "field 'sidebarView'");
  }

  @Override
  public void reset(T target) {
    target.recyclerView = null;
    target.sidebarView = null;
  }
}
