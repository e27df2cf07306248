/*
 * Connects a BindNewCarStep2Fragment to the views of its layout for ButterKnife. inject looks up
 * each id in the source through the Finder and assigns the result to a target field, casting it
 * when the field has a narrower type than View. It also attaches a DebouncingOnClickListener to
 * eighteen views, which forwards each click to target.onClick or target.onClickUploadImage. reset
 * clears the same thirty-eight fields. inject has to run before the fragment reads any of these
 * fields, and reset only after the views are no longer used.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T so the one injector also serves subclasses of the fragment; every field it writes
 * must be reachable from this package, which is why it sits beside the fragment.
 */
public class BindNewCarStep2Fragment$$ViewInjector<T extends BindNewCarStep2Fragment> implements ButterKnife.Injector<T> {
    /**
     * Lookups run top to bottom, and findRequiredView throws as soon as an id is absent from
     * source. If that happens, the fields assigned before the failure stay set and the rest stay
     * null, so a layout change that drops one id breaks binding from that point on.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // These panels are stored without castView because findRequiredView already returns View,
        // which matches a field declared as View; no cast can fail for them.
        target.flayoutBluePlate = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.flayoutBluePlate, "field 'flayoutBluePlate'");
        target.flayoutYellowPlate = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.flayoutYellowPlate, "field 'flayoutYellowPlate'");
        target.flayoutGreenPlate = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.flayoutGreenPlate, "field 'flayoutGreenPlate'");
        target.flayoutYellowGreenPlate = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.flayoutYellowGreenPlate, "field 'flayoutYellowGreenPlate'");
        target.flayoutVehicleLicenseImagePanel = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.flayoutVehicleLicenseImagePanel, "field 'flayoutVehicleLicenseImagePanel'");
        // castView converts the found view to the field's declared type, and the quoted
        // description is what its error message uses, so an id pointing at the wrong widget type
        // is reported by field name.
        target.tvPlateNumber = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvPlateNumber, "field 'tvPlateNumber'"), appcan.jerei.zgzq.client.R.id.tvPlateNumber, "field 'tvPlateNumber'");
        target.tvVehicleOwner = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvVehicleOwner, "field 'tvVehicleOwner'"), appcan.jerei.zgzq.client.R.id.tvVehicleOwner, "field 'tvVehicleOwner'");
        target.tvVehicleIdent = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvVehicleIdent, "field 'tvVehicleIdent'"), appcan.jerei.zgzq.client.R.id.tvVehicleIdent, "field 'tvVehicleIdent'");
        target.llayoutDriverLicensePanel = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.llayoutDriverLicensePanel, "field 'llayoutDriverLicensePanel'");
        target.flayoutDriverLicenseImagePanel = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.flayoutDriverLicenseImagePanel, "field 'flayoutDriverLicenseImagePanel'");
        target.tvDriverName = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvDriverName, "field 'tvDriverName'"), appcan.jerei.zgzq.client.R.id.tvDriverName, "field 'tvDriverName'");
        target.tvDriverLicenseNo = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvDriverLicenseNo, "field 'tvDriverLicenseNo'"), appcan.jerei.zgzq.client.R.id.tvDriverLicenseNo, "field 'tvDriverLicenseNo'");
        target.tvDriverLicenseValidPeriod = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvDriverLicenseValidPeriod, "field 'tvDriverLicenseValidPeriod'"), appcan.jerei.zgzq.client.R.id.tvDriverLicenseValidPeriod, "field 'tvDriverLicenseValidPeriod'");
        // One local is reused for every view that needs a listener, so the same object can be both
        // stored and given its click handler without a second lookup.
        View view;
        // The description names both the field and the handler, so a missing id reports both
        // bindings that depend on it.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.txt_driver_update, "field 'tvDriverUpdate' and method 'onClick'");
        target.tvDriverUpdate = finder.castView(view, appcan.jerei.zgzq.client.R.id.txt_driver_update, "field 'tvDriverUpdate'");
        // DebouncingOnClickListener ignores a click that arrives before it has re-enabled clicking
        // on the next main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // target is final in the signature so the anonymous listener can capture
                        // it; the listener holds the fragment for as long as the view keeps the
                        // listener. onClick receives the view so it can tell sources apart by id.
                        target.onClick(v);
                    }
                });
        // Invoice panel and its image area are plain View fields, looked up the same way as the
        // licence panels above.
        target.llayoutInvoicePanel = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.llayoutInvoicePanel, "field 'llayoutInvoicePanel'");
        target.flayoutInvoiceImagePanel = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.flayoutInvoiceImagePanel, "field 'flayoutInvoiceImagePanel'");
        // Registration-certificate label is both stored and clickable; its clicks go to the shared
        // onClick, like the driver update label before it.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_reg_certificate, "field 'tvRegCertificate' and method 'onClick'");
        target.tvRegCertificate = finder.castView(view, appcan.jerei.zgzq.client.R.id.tv_reg_certificate, "field 'tvRegCertificate'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Invoice label follows the same stored-plus-click pattern, again routed to onClick.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_invoice, "field 'tvInvoice' and method 'onClick'");
        target.tvInvoice = finder.castView(view, appcan.jerei.zgzq.client.R.id.tv_invoice, "field 'tvInvoice'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // llRegc, rlInvoice and the OCR tip are cast to their declared field types; a mismatched
        // widget type throws here rather than later in the fragment.
        target.llRegc = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.ll_regc, "field 'llRegc'"), appcan.jerei.zgzq.client.R.id.ll_regc, "field 'llRegc'");
        target.rlInvoice = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.rl_invoice, "field 'rlInvoice'"), appcan.jerei.zgzq.client.R.id.rl_invoice, "field 'rlInvoice'");
        target.tvCarCertificateOcrTip = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_car_certificate_ocr_tip, "field 'tvCarCertificateOcrTip'"), appcan.jerei.zgzq.client.R.id.tv_car_certificate_ocr_tip, "field 'tvCarCertificateOcrTip'");

        // OCR display fields: a title, two label/value pairs, and a third value with no label
        // field bound here. Each is cast, so all must exist in the layout.
        target.tv_ocr_title = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_ocr_title, "field 'tv_ocr_title'"), appcan.jerei.zgzq.client.R.id.tv_ocr_title, "field 'tv_ocr_title'");
        target.tv_ocr_l1 = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_ocr_l1, "field 'tv_ocr_l1'"), appcan.jerei.zgzq.client.R.id.tv_ocr_l1, "field 'tv_ocr_l1'");
        target.tv_ocr_l1_val = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_ocr_l1_val, "field 'tv_ocr_l1_val'"), appcan.jerei.zgzq.client.R.id.tv_ocr_l1_val, "field 'tv_ocr_l1_val'");
        target.tv_ocr_l2 = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_ocr_l2, "field 'tv_ocr_l2'"), appcan.jerei.zgzq.client.R.id.tv_ocr_l2, "field 'tv_ocr_l2'");
        target.tv_ocr_l2_val = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_ocr_l2_val, "field 'tv_ocr_l2_val'"), appcan.jerei.zgzq.client.R.id.tv_ocr_l2_val, "field 'tv_ocr_l2_val'");
        target.tv_ocr_l3_val = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_ocr_l3_val, "field 'tv_ocr_l3_val'"), appcan.jerei.zgzq.client.R.id.tv_ocr_l3_val, "field 'tv_ocr_l3_val'");

        // Image panels for the registration summary and motor-vehicle info, stored as plain View,
        // matching the upload rows that feed them near the end of inject.
        target.flUploadRegcSummaryInfoImagePanel = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.fl_upload_regc_summary_info_image_panel, "field 'flUploadRegcSummaryInfoImagePanel'");
        target.flMotorVehicleInfoImagePanel = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.fl_motor_vehicle_info_image_panel, "field 'flMotorVehicleInfoImagePanel'");
        // ID-card front and back image panels plus the three text fields that show name, number
        // and validity period.
        target.flayoutIdcardFrontImagePanel = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.flayoutIdcardFrontImagePanel, "field 'flayoutIdcardFrontImagePanel'");
        target.flayoutIdcardBackImagePanel = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.flayoutIdcardBackImagePanel, "field 'flayoutIdcardBackImagePanel'");
        target.tvIdcardName = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvIdcardName, "field 'tvIdcardName'"), appcan.jerei.zgzq.client.R.id.tvIdcardName, "field 'tvIdcardName'");
        target.tvIdcardNum = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvIdcardNum, "field 'tvIdcardNum'"), appcan.jerei.zgzq.client.R.id.tvIdcardNum, "field 'tvIdcardNum'");
        target.tvIdcardValidPeriod = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvIdcardValidPeriod, "field 'tvIdcardValidPeriod'"), appcan.jerei.zgzq.client.R.id.tvIdcardValidPeriod, "field 'tvIdcardValidPeriod'");
        // ivAgree is stored and clickable, so the fragment can update its state while onClick
        // handles the tap.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.ivAgree, "field 'ivAgree' and method 'onClick'");
        target.ivAgree = finder.castView(view, appcan.jerei.zgzq.client.R.id.ivAgree, "field 'ivAgree'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Two "must" markers for the ID card and driver sections, stored only; they get no
        // listener.
        target.idcard_must = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.idcard_must, "field 'idcard_must'"), appcan.jerei.zgzq.client.R.id.idcard_must, "field 'idcard_must'");
        target.tv_driver_must = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_driver_must, "field 'tv_driver_must'"), appcan.jerei.zgzq.client.R.id.tv_driver_must, "field 'tv_driver_must'");
        // txt_update is the last view that is both stored and clickable; its lookup description
        // names the field and onClick.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.txt_update, "field 'txt_update' and method 'onClick'");
        target.txt_update = finder.castView(view, appcan.jerei.zgzq.client.R.id.txt_update, "field 'txt_update'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // From here on views only get a listener and are not kept in a field, so reset has nothing
        // to clear for them; the lookup still throws if the id is missing.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.ivVehicleLicenseExample, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Driver-licence example image, click only, routed to the same onClick as the other
        // example images.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.ivDriverLicenseExample, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Invoice example image, click only, also sent to onClick.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.ivInvoiceExample, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // ID-card example image, the last of the four example views that share onClick.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.ivIdcardExample, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Instructions link also goes through onClick, which therefore has to recognise eleven
        // different view ids in total.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvInstructions, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Submit shares onClick as well; the debouncing listener is what keeps a double tap from
        // producing two submit calls.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tvSubmit, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Upload rows go to a separate handler, onClickUploadImage, which receives the tapped row
        // and so can pick the matching image panel by its id.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.llayoutUploadVehicleLicense, "method 'onClickUploadImage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickUploadImage(v);
                    }
                });
        // Driver-licence upload row, sent to onClickUploadImage like the vehicle-licence row above
        // it.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.llayoutUploadDriverLicense, "method 'onClickUploadImage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickUploadImage(v);
                    }
                });
        // Invoice upload row, handled by onClickUploadImage.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.llayoutUploadInvoice, "method 'onClickUploadImage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickUploadImage(v);
                    }
                });
        // ID-card front and back each get their own row but share onClickUploadImage, so the
        // handler must separate the two ids.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.llayoutUploadIdcardFront, "method 'onClickUploadImage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickUploadImage(v);
                    }
                });
        // ID-card back upload row, the counterpart of the front row just above.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.llayoutUploadIdcardBack, "method 'onClickUploadImage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickUploadImage(v);
                    }
                });
        // Registration-summary upload row, tied to the flUploadRegcSummaryInfoImagePanel field
        // bound earlier.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.ll_upload_regc_summary_info, "method 'onClickUploadImage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickUploadImage(v);
                    }
                });
        // 上传车辆基本信息
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.ll_upload_motor_vehicle_info, "method 'onClickUploadImage'");
        // This is the seventh and last row routed to onClickUploadImage; it pairs with
        // flMotorVehicleInfoImagePanel.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickUploadImage(v);
                    }
                });
    }

    /**
     * Sets to null each of the thirty-eight fields inject assigned, in the same order, so the
     * fragment stops holding views once it no longer needs them. It does not remove any click
     * listener; those stay on the views.
     */
    @Override
    public void reset(T target) {
        target.flayoutBluePlate = null;
        target.flayoutYellowPlate = null;
        target.flayoutGreenPlate = null;
        target.flayoutYellowGreenPlate = null;
        target.flayoutVehicleLicenseImagePanel = null;
        target.tvPlateNumber = null;
        target.tvVehicleOwner = null;
        target.tvVehicleIdent = null;
        target.llayoutDriverLicensePanel = null;
        target.flayoutDriverLicenseImagePanel = null;
        target.tvDriverName = null;
        target.tvDriverLicenseNo = null;
        target.tvDriverLicenseValidPeriod = null;
        target.tvDriverUpdate = null;
        target.llayoutInvoicePanel = null;
        target.flayoutInvoiceImagePanel = null;
        target.tvRegCertificate = null;
        target.tvInvoice = null;
        target.llRegc = null;
        target.rlInvoice = null;
        target.tvCarCertificateOcrTip = null;


        // OCR text fields cleared as a group, mirroring the block that cast them in inject.
        target.tv_ocr_title = null;
        target.tv_ocr_l1 = null;
        target.tv_ocr_l1_val = null;
        target.tv_ocr_l2 = null;
        target.tv_ocr_l2_val = null;
        target.tv_ocr_l3_val = null;


        // The registration-summary and motor-vehicle image panels are cleared here, but their
        // upload rows were never stored, so they need no entry.
        target.flUploadRegcSummaryInfoImagePanel = null;
        target.flMotorVehicleInfoImagePanel = null;


        // ID-card panels and text, the agreement checkbox, the two marker views and txt_update end
        // the list; a field added to inject must also be added here or it keeps its view.
        target.flayoutIdcardFrontImagePanel = null;
        target.flayoutIdcardBackImagePanel = null;
        target.tvIdcardName = null;
        target.tvIdcardNum = null;
        target.tvIdcardValidPeriod = null;
        target.ivAgree = null;
        target.idcard_must = null;
        target.tv_driver_must = null;
        target.txt_update = null;
    }
}
