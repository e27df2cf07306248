/*
 * Binds the views of the voucher detail screen onto the fields of a VouchersDetailActivity and
 * clears them again. inject looks up each view by its resource ID in the given source, casts it to
 * the field's declared type and stores it in the matching target field. reset sets the same fields
 * back to null. The activity's fields hold no views until inject has run, so inject must come
 * before any code that touches them, and the fields must not be used after reset.
 */
package appcan.jerei.zgzq.client.vouchers.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

/**
 * Typed on T so that one binder also serves subclasses of the activity; the fields it writes are
 * package-private, so this class has to live in the activity's package.
 */
public class VouchersDetailActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.vouchers.ui.VouchersDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One View holder is reused for all 27 lookups; each value is read only by the cast on the
        // line after it.
        View view;
        // findRequiredView fails with an exception carrying the quoted field description when the
        // ID is absent from the source, so every view listed here must exist in the layout;
        // castView likewise reports a view of the wrong type under the same description.
        view = finder.findRequiredView(source, R.id.tv_code, "field 'priceCode'");
        target.priceCode = finder.castView(view, R.id.tv_code, "field 'priceCode'");
        view = finder.findRequiredView(source, R.id.btn_copy, "field 'copy'");
        target.copy = finder.castView(view, R.id.btn_copy, "field 'copy'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
        target.price = finder.castView(view, R.id.tv_price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_region, "field 'use_region'");
        target.use_region = finder.castView(view, R.id.tv_region, "field 'use_region'");
        view = finder.findRequiredView(source, R.id.ll_region, "field 'll_region'");
        target.ll_region = finder.castView(view, R.id.ll_region, "field 'll_region'");
        view = finder.findRequiredView(source, R.id.tv_time_end, "field 'endTime'");
        target.endTime = finder.castView(view, R.id.tv_time_end, "field 'endTime'");
        view = finder.findRequiredView(source, R.id.img_close, "field 'close'");
        target.close = finder.castView(view, R.id.img_close, "field 'close'");
        view = finder.findRequiredView(source, R.id.ly_rule, "field 'rule'");
        target.rule = finder.castView(view, R.id.ly_rule, "field 'rule'");
        view = finder.findRequiredView(source, R.id.ly_rule_new, "field 'rule_new'");
        target.rule_new = finder.castView(view, R.id.ly_rule_new, "field 'rule_new'");
        view = finder.findRequiredView(source, R.id.tv_motor, "field 'motor'");
        target.motor = finder.castView(view, R.id.tv_motor, "field 'motor'");
        view = finder.findRequiredView(source, R.id.tv_gearbox, "field 'gearbox'");
        target.gearbox = finder.castView(view, R.id.tv_gearbox, "field 'gearbox'");
        view = finder.findRequiredView(source, R.id.tv_carType, "field 'tv_carType'");
        target.tv_carType = finder.castView(view, R.id.tv_carType, "field 'tv_carType'");
        view = finder.findRequiredView(source, R.id.ly_motor, "field 'ly_motor'");
        target.ly_motor = finder.castView(view, R.id.ly_motor, "field 'ly_motor'");
        view = finder.findRequiredView(source, R.id.ly_gearbox, "field 'ly_gearbox'");
        target.ly_gearbox = finder.castView(view, R.id.ly_gearbox, "field 'ly_gearbox'");
        view = finder.findRequiredView(source, R.id.ly_carType, "field 'ly_carType'");
        target.ly_carType = finder.castView(view, R.id.ly_carType, "field 'ly_carType'");
        // Field names differ from the IDs in places (tv_name fills voucher_name, img_code fills
        // imgORCord), so the description string is what identifies the field in an error.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'voucher_name'");
        target.voucher_name = finder.castView(view, R.id.tv_name, "field 'voucher_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'voucher_time'");
        target.voucher_time = finder.castView(view, R.id.tv_time, "field 'voucher_time'");
        view = finder.findRequiredView(source, R.id.ly_time, "field 'ly_time'");
        target.ly_time = finder.castView(view, R.id.ly_time, "field 'ly_time'");
        view = finder.findRequiredView(source, R.id.tv_car, "field 'voucher_car'");
        target.voucher_car = finder.castView(view, R.id.tv_car, "field 'voucher_car'");
        view = finder.findRequiredView(source, R.id.ly_car, "field 'ly_car'");
        target.ly_car = finder.castView(view, R.id.ly_car, "field 'ly_car'");
        view = finder.findRequiredView(source, R.id.use_1, "field 'use_1'");
        target.use_1 = finder.castView(view, R.id.use_1, "field 'use_1'");
        view = finder.findRequiredView(source, R.id.usageRules, "field 'usageRules'");
        target.usageRules = finder.castView(view, R.id.usageRules, "field 'usageRules'");
        view = finder.findRequiredView(source, R.id.use_2, "field 'use_2'");
        target.use_2 = finder.castView(view, R.id.use_2, "field 'use_2'");
        view = finder.findRequiredView(source, R.id.use_3, "field 'use_3'");
        target.use_3 = finder.castView(view, R.id.use_3, "field 'use_3'");
        view = finder.findRequiredView(source, R.id.use_4, "field 'use_4'");
        target.use_4 = finder.castView(view, R.id.use_4, "field 'use_4'");
        view = finder.findRequiredView(source, R.id.tv_is_stack, "field 'tvIsStack'");
        target.tvIsStack = finder.castView(view, R.id.tv_is_stack, "field 'tvIsStack'");
        view = finder.findRequiredView(source, R.id.img_code, "field 'imgORCord'");
        target.imgORCord = finder.castView(view, R.id.img_code, "field 'imgORCord'");
    }

    /**
     * Drops every view reference that inject took, in the same order, so the target no longer
     * holds the views; this list must stay in step with inject whenever a binding is added or
     * removed.
     */
    @Override
    public void reset(T target) {
        target.priceCode = null;
        target.copy = null;
        target.price = null;
        target.use_region = null;
        target.ll_region = null;
        target.endTime = null;
        target.close = null;
        target.rule = null;
        target.rule_new = null;
        target.motor = null;
        target.gearbox = null;
        target.tv_carType = null;
        target.ly_motor = null;
        target.ly_gearbox = null;
        target.ly_carType = null;
        target.voucher_name = null;
        target.voucher_time = null;
        target.ly_time = null;
        target.voucher_car = null;
        target.ly_car = null;
        target.use_1 = null;
        target.usageRules = null;
        target.use_2 = null;
        target.use_3 = null;
        target.use_4 = null;
        target.tvIsStack = null;
        target.imgORCord = null;
    }
}
