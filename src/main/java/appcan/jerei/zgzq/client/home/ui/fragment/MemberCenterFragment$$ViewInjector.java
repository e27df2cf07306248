/*
 * Binds the member-center fragment's views once its layout is inflated. inject looks up each
 * required view in the source by resource id, casts it to the field's type and stores it on the
 * target; reset clears those same fields. The detail text view is the only one that also gets a
 * click listener, a debouncing one that forwards to the fragment's onClick. Injection must run
 * against a hierarchy that contains every listed id, because each lookup is a required one.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Generic over the fragment type so the same binder serves the fragment and its subclasses; the
 * target is the instance whose package-private fields are written.
 */
public class MemberCenterFragment$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.MemberCenterFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvLevel = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'"));
    target.iv_background = ((ShapeableImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'"), R.id.iv_background, "field 'iv_background'"));
    target.progress_growth = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progress_growth, "field 'progress_growth'"), R.id.progress_growth, "field 'progress_growth'"));
    target.layout_not_cur_level = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_not_cur_level, "field 'layout_not_cur_level'"), R.id.layout_not_cur_level, "field 'layout_not_cur_level'"));
    target.tv_beyond_level = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_beyond_level, "field 'tv_beyond_level'"), R.id.tv_beyond_level, "field 'tv_beyond_level'"));
    target.tv_close_level = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_close_level, "field 'tv_close_level'"), R.id.tv_close_level, "field 'tv_close_level'"));
    target.layout_growth = ((ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_growth, "field 'layout_growth'"), R.id.layout_growth, "field 'layout_growth'"));
    target.tv_growth_value = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_growth_value, "field 'tv_growth_value'"), R.id.tv_growth_value, "field 'tv_growth_value'"));
    // The detail view is fetched once into a local so that one instance can be stored in the field
    // and also given the listener; the description string names both uses for the error message.
    View view = (View)finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
    target.tv_detail = ((TextView)finder.castView(view, R.id.tv_detail, "field 'tv_detail'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.tv_pro_tot = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pro_tot, "field 'tv_pro_tot'"), R.id.tv_pro_tot, "field 'tv_pro_tot'"));
  }
  
  /**
   * Nulls exactly the fields that inject set, so the fragment stops referencing those views; the
   * click listener stays attached to the view itself.
   */
  @Override
  public void reset(T target)
  {
    target.tvLevel = null;
    target.iv_background = null;
    target.progress_growth = null;
    target.layout_not_cur_level = null;
    target.tv_beyond_level = null;
    target.tv_close_level = null;
    target.layout_growth = null;
    target.tv_growth_value = null;
    target.tv_detail = null;
    target.tv_pro_tot = null;
  }
}
