/*
 * Binds the nine fields of UsedCarItemAdapter's ViewHolder to their views in a used_car_item row,
 * and clears them again. The ViewHolder constructor calls ButterKnife.inject, which reaches
 * inject, where each view is looked up by R.id with findRequiredView and cast to the field's type
 * by castView. reset nulls every field that inject sets. The ids and types here must match both
 * the layout and the ViewHolder fields, or binding fails at run time with the quoted field name.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;

import butterknife.ButterKnife;

public class UsedCarItemAdapter$ViewHolder$$ViewInjector<T extends UsedCarItemAdapter.ViewHolder>
        implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T holder, Object source)
  {
    // The cast target is the app's RoundCornerImageView, so the userdcarimg view in the layout
    // must be of that class.
    holder.userdcarimg = 
      ((RoundCornerImageView)finder.castView((View)finder.findRequiredView(source, R.id.userdcarimg, "field 'userdcarimg'"), 
      R.id.userdcarimg, "field 'userdcarimg'"));
    holder.brand_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.brand_name, "field 'brand_name'"), R.id.brand_name, "field 'brand_name'"));
    holder.cat_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.cat_name, "field 'cat_name'"), R.id.cat_name, "field 'cat_name'"));
    holder.emission_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.emission_name, "field 'emission_name'"), R.id.emission_name, "field 'emission_name'"));
    holder.factory_yea = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.factory_yea, "field 'factory_yea'"), R.id.factory_yea, "field 'factory_yea'"));
    holder.tv_price = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'"));
    holder.horsepower = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.horsepower, "field 'horsepower'"), R.id.horsepower, "field 'horsepower'"));
    holder.iv_praise = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_praise, "field 'iv_praise'"), R.id.iv_praise, "field 'iv_praise'"));
    holder.rl_praise = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_praise, "field 'rl_praise'"), R.id.rl_praise, "field 'rl_praise'"));
  }
  
  /**
   * Nulls the same nine fields that inject assigns, one for one.
   */
  @Override
  public void reset(T holder)
  {
    holder.userdcarimg = null;
    holder.brand_name = null;
    holder.cat_name = null;
    holder.emission_name = null;
    holder.factory_yea = null;
    holder.tv_price = null;
    holder.horsepower = null;
    holder.iv_praise = null;
    holder.rl_praise = null;
  }
}
