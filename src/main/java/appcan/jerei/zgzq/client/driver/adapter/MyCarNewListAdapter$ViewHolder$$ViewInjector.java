/*
 * Binds the views of one inflated row to the fields of MyCarNewListAdapter.ViewHolder, and clears
 * those fields again. ButterKnife.inject, called from the ViewHolder constructor, finds this
 * injector by its class name. It then calls inject with the row view as the source. reset is the
 * counterpart: it drops every reference that inject handed out, so a holder kept past its row no
 * longer pins those views.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

/**
 * Bound to the ViewHolder type, so it also serves any subclass of it. It keeps no state of its
 * own, so one instance can bind any number of rows.
 */
public class MyCarNewListAdapter$ViewHolder$$ViewInjector<T extends MyCarNewListAdapter.ViewHolder> implements ButterKnife.Injector<T>
{

    /**
     * Each findRequiredView throws when the id is absent from the source view. castView throws
     * when the found view is not the declared widget type. So a layout edit that drops or retypes
     * an id fails here, at bind time, rather than later as a null field. The quoted text only
     * names the field in those error messages.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // llayoutCarInfoPanel and llayoutChangeIdentity are declared as plain View, so they skip
        // the castView step that every other field goes through.
        target.llayoutCarInfoPanel = finder.findRequiredView(source, R.id.llayoutCarInfoPanel, "field 'llayoutCarInfoPanel'");
        target.ivCarImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivCarImage, "field 'ivCarImage'"), R.id.ivCarImage, "field 'ivCarImage'");
        target.ivCarBrandImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivCarBrandImage, "field 'ivCarBrandImage'"), R.id.ivCarBrandImage, "field 'ivCarBrandImage'");
        target.carno = (TextView) finder.castView(finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
        target.carType = (TextView) finder.castView(finder.findRequiredView(source, R.id.carType, "field 'carType'"), R.id.carType, "field 'carType'");
        target.vin = (TextView) finder.castView(finder.findRequiredView(source, R.id.vin, "field 'vin'"), R.id.vin, "field 'vin'");
        target.tvSelectedCarTag = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvSelectedCarTag, "field 'tvSelectedCarTag'"), R.id.tvSelectedCarTag, "field 'tvSelectedCarTag'");
        target.baoxiuka = (TextView) finder.castView(finder.findRequiredView(source, R.id.baoxiuka, "field 'baoxiuka'"), R.id.baoxiuka, "field 'baoxiuka'");
        target.fuwu = (TextView) finder.castView(finder.findRequiredView(source, R.id.fuwu, "field 'fuwu'"), R.id.fuwu, "field 'fuwu'");
        target.baoxiu = (TextView) finder.castView(finder.findRequiredView(source, R.id.baoxiu, "field 'baoxiu'"), R.id.baoxiu, "field 'baoxiu'");
        target.baoxiu_qing = (TextView) finder.castView(finder.findRequiredView(source, R.id.baoxiu_qing, "field 'baoxiu_qing'"), R.id.baoxiu_qing, "field 'baoxiu_qing'");
        target.jieqin = (TextView) finder.castView(finder.findRequiredView(source, R.id.jieqin, "field 'jieqin'"), R.id.jieqin, "field 'jieqin'");
        target.baoxiuka_qing = (TextView) finder.castView(finder.findRequiredView(source, R.id.baoxiuka_qing, "field 'baoxiuka_qing'"), R.id.baoxiuka_qing, "field 'baoxiuka_qing'");
        target.isdefault = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.isdefault, "field 'isdefault'"), R.id.isdefault, "field 'isdefault'");
        target.ll_zhong = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_zhong, "field 'll_zhong'"), R.id.ll_zhong, "field 'll_zhong'");
        target.ll_qing = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_qing, "field 'll_qing'"), R.id.ll_qing, "field 'll_qing'");
        target.jieqin2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.jieqin2, "field 'jieqin2'"), R.id.jieqin2, "field 'jieqin2'");
        // The field name differs from its id here: ivUnbind reads my_car_tv_unbind. The error text
        // names the field, not the id.
        target.ivUnbind = (ImageView) finder.castView(finder.findRequiredView(source, R.id.my_car_tv_unbind, "field 'ivUnbind'"), R.id.my_car_tv_unbind, "field 'ivUnbind'");
        target.ivIdentityIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivIdentityIcon, "field 'ivIdentityIcon'"), R.id.ivIdentityIcon, "field 'ivIdentityIcon'");
        target.tvIdentityName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvIdentityName, "field 'tvIdentityName'"), R.id.tvIdentityName, "field 'tvIdentityName'");
        target.llayoutChangeIdentity = finder.findRequiredView(source, R.id.llayoutChangeIdentity, "field 'llayoutChangeIdentity'");
    }

    /**
     * Sets back to null the same twenty-one fields that inject fills, in the same order. Any field
     * added to inject must also be added here, or reset will leave it holding its view.
     */
    @Override
    public void reset(T target)
    {
        target.llayoutCarInfoPanel = null;
        target.ivCarImage = null;
        target.ivCarBrandImage = null;
        target.carno = null;
        target.carType = null;
        target.vin = null;
        target.tvSelectedCarTag = null;
        target.baoxiuka = null;
        target.fuwu = null;
        target.baoxiu = null;
        target.baoxiu_qing = null;
        target.jieqin = null;
        target.baoxiuka_qing = null;
        target.isdefault = null;
        target.ll_zhong = null;
        target.ll_qing = null;
        target.jieqin2 = null;
        target.ivUnbind = null;
        target.ivIdentityIcon = null;
        target.tvIdentityName = null;
        target.llayoutChangeIdentity = null;
    }
}
