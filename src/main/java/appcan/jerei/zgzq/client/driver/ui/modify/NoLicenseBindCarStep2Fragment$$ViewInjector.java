/*
 * Binds the step-two layout for binding a car without a driving licence to
 * NoLicenseBindCarStep2Fragment. inject looks up each view by id inside source, casts it to the
 * field's declared type, stores it on target, and attaches click listeners that forward to
 * target.onClick or target.onClickUploadImage. reset later nulls the stored fields. The fragment
 * calls ButterKnife.inject right after inflating its content view, so none of these fields can be
 * used before that call. The description strings handed to the finder name the field or method
 * involved, and they appear in the error raised when an id is missing or a view has the wrong
 * type.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T, so one injector serves the fragment and any subclass of it. T must expose the
 * package-visible fields this class writes and the onClick and onClickUploadImage methods it
 * calls.
 */
public class NoLicenseBindCarStep2Fragment$$ViewInjector<T extends NoLicenseBindCarStep2Fragment> implements ButterKnife.Injector<T> {

    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids makes inject fail
     * rather than leave a field null. The shared local view only matters within each block: every
     * listener is set on the view fetched just before it.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Plain field binding: the view is found, then cast to EditText. If the layout uses
        // another widget type for this id, castView fails here.
        target.etVehicleVin = (EditText) finder.castView(finder.findRequiredView(source, R.id.etVehicleVin, "field 'etVehicleVin'"), R.id.etVehicleVin, "field 'etVehicleVin'");
        // Reused for each id that also needs a click listener, so the same View object is both
        // stored on target and given the listener.
        View view;
        // The description names both the field and onClick, because this one lookup serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.tvVehicleUsage, "field 'tvVehicleUsage' and method 'onClick'");
        target.tvVehicleUsage = (TextView) finder.castView(view, R.id.tvVehicleUsage, "field 'tvVehicleUsage'");
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // current one has been dispatched, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                // Passes the clicked view on. The fragment's onClick switches on its id, so a
                // forwarded view does something only if it has a case there.
                target.onClick(v);
            }
        });
        target.etVehicleReason = (EditText) finder.castView(finder.findRequiredView(source, R.id.etVehicleReason, "field 'etVehicleReason'"), R.id.etVehicleReason, "field 'etVehicleReason'");
        // Panels are bound as plain View with no cast. The fragment only toggles their visibility
        // and looks up child views inside them.
        target.llayoutDriverLicensePanel = finder.findRequiredView(source, R.id.llayoutDriverLicensePanel, "field 'llayoutDriverLicensePanel'");
        target.flayoutDriverLicenseImagePanel = finder.findRequiredView(source, R.id.flayoutDriverLicenseImagePanel, "field 'flayoutDriverLicenseImagePanel'");
        target.tvDriverName = (EditText) finder.castView(finder.findRequiredView(source, R.id.tvDriverName, "field 'tvDriverName'"), R.id.tvDriverName, "field 'tvDriverName'");
        target.tvDriverLicenseNo = (EditText) finder.castView(finder.findRequiredView(source, R.id.tvDriverLicenseNo, "field 'tvDriverLicenseNo'"), R.id.tvDriverLicenseNo, "field 'tvDriverLicenseNo'");
        target.tvDriverLicenseValidPeriod = (EditText) finder.castView(finder.findRequiredView(source, R.id.tvDriverLicenseValidPeriod, "field 'tvDriverLicenseValidPeriod'"), R.id.tvDriverLicenseValidPeriod, "field 'tvDriverLicenseValidPeriod'");
        target.llayoutInvoicePanel = finder.findRequiredView(source, R.id.llayoutInvoicePanel, "field 'llayoutInvoicePanel'");
        target.flayoutInvoiceImagePanel = finder.findRequiredView(source, R.id.flayoutInvoiceImagePanel, "field 'flayoutInvoiceImagePanel'");
        // The field name tvRegCertificate differs from the layout id tv_reg_certificate; only the
        // id matters for the lookup.
        view = finder.findRequiredView(source, R.id.tv_reg_certificate, "field 'tvRegCertificate' and method 'onClick'");
        target.tvRegCertificate = (TextView) finder.castView(view, R.id.tv_reg_certificate, "field 'tvRegCertificate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onClick'");
        target.tvInvoice = (TextView) finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // Containers for the registration-certificate upload rows and the invoice upload row. The
        // fragment shows one and hides the other when the purchase proof mode changes.
        target.llRegc = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_regc, "field 'llRegc'"), R.id.ll_regc, "field 'llRegc'");
        target.rlInvoice = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice'"), R.id.rl_invoice, "field 'rlInvoice'");
        target.tvCarCertificateOcrTip = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_car_certificate_ocr_tip, "field 'tvCarCertificateOcrTip'"), R.id.tv_car_certificate_ocr_tip, "field 'tvCarCertificateOcrTip'");
        // The tv_ocr_* views are shared between invoice mode and registration-certificate mode;
        // the fragment relabels them whenever the mode switches.
        target.tv_ocr_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ocr_title, "field 'tv_ocr_title'"), R.id.tv_ocr_title, "field 'tv_ocr_title'");
        target.tv_ocr_l1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ocr_l1, "field 'tv_ocr_l1'"), R.id.tv_ocr_l1, "field 'tv_ocr_l1'");
        target.tv_ocr_l1_val = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ocr_l1_val, "field 'tv_ocr_l1_val'"), R.id.tv_ocr_l1_val, "field 'tv_ocr_l1_val'");
        target.tv_ocr_l2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ocr_l2, "field 'tv_ocr_l2'"), R.id.tv_ocr_l2, "field 'tv_ocr_l2'");
        target.tv_ocr_l2_val = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ocr_l2_val, "field 'tv_ocr_l2_val'"), R.id.tv_ocr_l2_val, "field 'tv_ocr_l2_val'");
        // For the third row only the value view is bound; no label view is looked up for it.
        target.tv_ocr_l3_val = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ocr_l3_val, "field 'tv_ocr_l3_val'"), R.id.tv_ocr_l3_val, "field 'tv_ocr_l3_val'");
        target.flUploadRegcSummaryInfoImagePanel = finder.findRequiredView(source, R.id.fl_upload_regc_summary_info_image_panel, "field 'flUploadRegcSummaryInfoImagePanel'");
        target.flMotorVehicleInfoImagePanel = finder.findRequiredView(source, R.id.fl_motor_vehicle_info_image_panel, "field 'flMotorVehicleInfoImagePanel'");
        target.llayoutIdcardPanel = finder.findRequiredView(source, R.id.llayoutIdcardPanel, "field 'llayoutIdcardPanel'");
        target.flayoutIdcardFrontImagePanel = finder.findRequiredView(source, R.id.flayoutIdcardFrontImagePanel, "field 'flayoutIdcardFrontImagePanel'");
        target.flayoutIdcardBackImagePanel = finder.findRequiredView(source, R.id.flayoutIdcardBackImagePanel, "field 'flayoutIdcardBackImagePanel'");
        target.tvIdcardName = (EditText) finder.castView(finder.findRequiredView(source, R.id.tvIdcardName, "field 'tvIdcardName'"), R.id.tvIdcardName, "field 'tvIdcardName'");
        target.tvIdcardNum = (EditText) finder.castView(finder.findRequiredView(source, R.id.tvIdcardNum, "field 'tvIdcardNum'"), R.id.tvIdcardNum, "field 'tvIdcardNum'");
        target.tvIdcardValidPeriod = (EditText) finder.castView(finder.findRequiredView(source, R.id.tvIdcardValidPeriod, "field 'tvIdcardValidPeriod'"), R.id.tvIdcardValidPeriod, "field 'tvIdcardValidPeriod'");
        target.flayoutVinPlateImagePanel = finder.findRequiredView(source, R.id.flayoutVinPlateImagePanel, "field 'flayoutVinPlateImagePanel'");
        // ivAgree is both stored and clickable. Its selected state acts as the agreement checkbox
        // that submitBindCar checks first.
        view = finder.findRequiredView(source, R.id.ivAgree, "field 'ivAgree' and method 'onClick'");
        target.ivAgree = (ImageView) finder.castView(view, R.id.ivAgree, "field 'ivAgree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // txt_update is stored so the fragment can reveal it after recognition, and clickable so
        // that tapping it enables editing of the OCR rows.
        view = finder.findRequiredView(source, R.id.txt_update, "field 'txt_update' and method 'onClick'");
        target.txt_update = (TextView) finder.castView(view, R.id.txt_update, "field 'txt_update'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // From here on, views are bound only for clicks. No field is assigned, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ivDriverLicenseExample, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivInvoiceExample, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivIdcardExample, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // The arrow and the text of the vehicle-usage row both forward to onClick, which handles
        // the two ids in one shared case.
        view = finder.findRequiredView(source, R.id.ivVehicleUsageArrow, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvInstructions, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // tvSubmit goes through the same onClick dispatch; the debouncing listener above keeps a
        // double tap from starting two submissions at once.
        view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // The upload rows forward to onClickUploadImage instead. That method records a photo type
        // per id before it opens the photo source dialog.
        view = finder.findRequiredView(source, R.id.llayoutUploadDriverLicense, "method 'onClickUploadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickUploadImage(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llayoutUploadInvoice, "method 'onClickUploadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickUploadImage(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llayoutUploadIdcardFront, "method 'onClickUploadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickUploadImage(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llayoutUploadIdcardBack, "method 'onClickUploadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickUploadImage(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llayoutUploadVinPlate, "method 'onClickUploadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickUploadImage(v);
            }
        });
        // The two registration-certificate page rows use snake_case ids but share the same upload
        // handler as the other rows.
        view = finder.findRequiredView(source, R.id.ll_upload_regc_summary_info, "method 'onClickUploadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickUploadImage(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_upload_motor_vehicle_info, "method 'onClickUploadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickUploadImage(v);
            }
        });
    }

    /**
     * Clears exactly the thirty-two fields that inject assigned, in the same order. Click
     * listeners already set on the views are not removed here.
     */
    @Override public void reset(T target) {
        target.etVehicleVin = null;
        target.tvVehicleUsage = null;
        target.etVehicleReason = null;
        target.llayoutDriverLicensePanel = null;
        target.flayoutDriverLicenseImagePanel = null;
        target.tvDriverName = null;
        target.tvDriverLicenseNo = null;
        target.tvDriverLicenseValidPeriod = null;
        target.llayoutInvoicePanel = null;
        target.flayoutInvoiceImagePanel = null;
        target.tvRegCertificate = null;
        target.tvInvoice = null;
        target.llRegc = null;
        target.rlInvoice = null;
        target.tvCarCertificateOcrTip = null;
        target.tv_ocr_title = null;
        target.tv_ocr_l1 = null;
        target.tv_ocr_l1_val = null;
        target.tv_ocr_l2 = null;
        target.tv_ocr_l2_val = null;
        target.tv_ocr_l3_val = null;
        target.flUploadRegcSummaryInfoImagePanel = null;
        target.flMotorVehicleInfoImagePanel = null;
        target.llayoutIdcardPanel = null;
        target.flayoutIdcardFrontImagePanel = null;
        target.flayoutIdcardBackImagePanel = null;
        target.tvIdcardName = null;
        target.tvIdcardNum = null;
        target.tvIdcardValidPeriod = null;
        target.flayoutVinPlateImagePanel = null;
        target.ivAgree = null;
        target.txt_update = null;
    }
}
