/*
 * Binds each field of the old-car brand adapter's ViewHolder to its view in an inflated row, and
 * clears those fields again. ButterKnife.inject(this, view) in the ViewHolder constructor reaches
 * inject, which looks up every view by its R.id and casts it to the field's type. reset sets every
 * bound field back to null, so the holder stops referencing the row's views. The field list in
 * inject and reset must match the ViewHolder fields and ids in item_brand_model_old, or binding
 * fails at run time.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class OldBrandModelListAdapter$ViewHolder$$ViewInjector<T extends OldBrandModelListAdapter.ViewHolder>
        implements ButterKnife.Injector<T>
{
  /**
   * Each line asks findRequiredView for the id, which fails with the quoted field name if the row
   * has no such view. castView then casts the result to the field's declared type. The order of
   * the seventeen lookups does not matter because each one writes a different field.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.moreTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.moreTV, "field 'moreTV'"), R.id.moreTV, "field 'moreTV'"));
    holder.brand_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.brand_name, "field 'brand_name'"), R.id.brand_name, "field 'brand_name'"));
    holder.hot_tv21 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.hot_tv21, "field 'hot_tv21'"), R.id.hot_tv21, "field 'hot_tv21'"));
    holder.img = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'"));
    holder.img21 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img21, "field 'img21'"), R.id.img21, "field 'img21'"));
    holder.img22 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img22, "field 'img22'"), R.id.img22, "field 'img22'"));
    holder.name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'"));
    holder.tag = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tag, "field 'tag'"), R.id.tag, "field 'tag'"));
    holder.name21 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.name21, "field 'name21'"), R.id.name21, "field 'name21'"));
    holder.tag21 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tag21, "field 'tag21'"), R.id.tag21, "field 'tag21'"));
    holder.name22 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.name22, "field 'name22'"), R.id.name22, "field 'name22'"));
    holder.tag22 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tag22, "field 'tag22'"), R.id.tag22, "field 'tag22'"));
    holder.lin2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lin2, "field 'lin2'"), R.id.lin2, "field 'lin2'"));
    holder.info22 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.info22, "field 'info22'"), R.id.info22, "field 'info22'"));
    holder.info21 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.info21, "field 'info21'"), R.id.info21, "field 'info21'"));
    holder.lin1 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lin1, "field 'lin1'"), R.id.lin1, "field 'lin1'"));
    holder.title_lin = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.title_lin, "field 'title_lin'"), R.id.title_lin, "field 'title_lin'"));
  }
  
  /**
   * Nulls the same seventeen fields that inject sets, one for one, so a field added to inject must
   * be added here too.
   */
  @Override
  public void reset(T holder)
  {
    holder.moreTV = null;
    holder.brand_name = null;
    holder.hot_tv21 = null;
    holder.img = null;
    holder.img21 = null;
    holder.img22 = null;
    holder.name = null;
    holder.tag = null;
    holder.name21 = null;
    holder.tag21 = null;
    holder.name22 = null;
    holder.tag22 = null;
    holder.lin2 = null;
    holder.info22 = null;
    holder.info21 = null;
    holder.lin1 = null;
    holder.title_lin = null;
  }
}
