/*
 * Binds views from a fragment's layout to that fragment's fields and sends clicks on some of those
 * views to the fragment's single onClick method. inject looks up each view by resource ID through
 * ButterKnife's Finder, casts it to the field's type and stores it on the target. For the
 * clickable views it also attaches a debouncing listener that forwards the click to
 * target.onClick. reset later sets the bound fields back to null. inject must run once the layout
 * holding all these IDs exists, and reset only clears field references: it does not remove the
 * listeners.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound on T lets the assignments below compile against the fragment's own fields, so
 * those fields must be visible from this class, which sits in the same package. A private field
 * would stop this class from compiling. Adding or removing a bound field on the fragment means
 * changing both inject and reset here.
 */
public class HomeSmartNewFragment$$ViewInjector<T extends HomeSmartNewFragment> implements ButterKnife.Injector<T> {
    /**
     * The source argument is whatever the Finder searches: a View, an Activity or a Dialog. Every
     * lookup here is required, so findRequiredView throws when the ID is absent from the source,
     * and castView throws when the view found is not of the field's type. The fields are set one
     * by one in this order. A failure stops the method at that point, with the fields above it
     * already set and those below it still unset.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The third argument is only text for the failure message. The type that castView casts to
        // is inferred from the field being assigned. Changing a field's declared type therefore
        // changes the cast without any edit to this line, but the layout's view must still match
        // the new type.
        target.vStatusBar = finder.castView(finder.findRequiredView(source, R.id.vStatusBar, "field 'vStatusBar'"), R.id.vStatusBar, "field 'vStatusBar'");
        target.llayoutTopPanel = finder.castView(finder.findRequiredView(source, R.id.llayoutTopPanel, "field 'llayoutTopPanel'"), R.id.llayoutTopPanel, "field 'llayoutTopPanel'");
        target.ivCarBrandLogo = finder.castView(finder.findRequiredView(source, R.id.ivCarBrandLogo, "field 'ivCarBrandLogo'"), R.id.ivCarBrandLogo, "field 'ivCarBrandLogo'");
        target.rlayoutTopCarAndImagePanel = finder.castView(finder.findRequiredView(source, R.id.rlayoutTopCarAndImagePanel, "field 'rlayoutTopCarAndImagePanel'"), R.id.rlayoutTopCarAndImagePanel, "field 'rlayoutTopCarAndImagePanel'");
        target.ivCarImage = finder.castView(finder.findRequiredView(source, R.id.ivCarImage, "field 'ivCarImage'"), R.id.ivCarImage, "field 'ivCarImage'");
        // For a view that both fills a field and takes a click, the view is looked up once into a
        // local and reused. The field and the listener then refer to the same object. The
        // description names both uses, so a missing-view failure says that both the field and the
        // onClick binding depend on this ID.
        View temp = finder.findRequiredView(source, R.id.tvCarInfo, "field 'tvCarInfo' and method 'onClick'");
        target.tvCarInfo = finder.castView(temp, R.id.tvCarInfo, "field 'tvCarInfo'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives after another click
        // from any such listener before the re-enable it posts to the view has run. doClick runs
        // only for accepted clicks. Two quick taps on different buttons here can therefore yield
        // one call to onClick.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                // The captured final target is the same fragment for every listener in this
                // method. Every listener calls the same onClick and passes the clicked view, so
                // any per-view behaviour has to be chosen inside that method from the view it
                // receives. Each listener also keeps a reference to the fragment for as long as
                // the view holds the listener.
                target.onClick(view);
            }
        });
        // Unlike its neighbours, this binding skips castView. findRequiredView returns a plain
        // View, so the field's declared type has to accept a View as is. Giving the field a
        // narrower type would need castView added here.
        target.flayoutUrea = finder.findRequiredView(source, R.id.flayoutUrea, "field 'flayoutUrea'");
        target.cpvUrea = finder.castView(finder.findRequiredView(source, R.id.cpvUrea, "field 'cpvUrea'"), R.id.cpvUrea, "field 'cpvUrea'");
        target.tvUrea = finder.castView(finder.findRequiredView(source, R.id.tvUrea, "field 'tvUrea'"), R.id.tvUrea, "field 'tvUrea'");
        target.cpvOils = finder.castView(finder.findRequiredView(source, R.id.cpvOils, "field 'cpvOils'"), R.id.cpvOils, "field 'cpvOils'");
        target.tvOils = finder.castView(finder.findRequiredView(source, R.id.tvOils, "field 'tvOils'"), R.id.tvOils, "field 'tvOils'");
        target.tvTipOils = finder.castView(finder.findRequiredView(source, R.id.tvTipOils, "field 'tvTipOils'"), R.id.tvTipOils, "field 'tvTipOils'");
        target.tvOilsStatus = finder.castView(finder.findRequiredView(source, R.id.tvOilsStatus, "field 'tvOilsStatus'"), R.id.tvOilsStatus, "field 'tvOilsStatus'");
        // This binding, like the plain ones around it, stores the view and does nothing else. Any
        // setup of the view's content is left to the fragment after inject returns.
        target.spvSpeed = finder.castView(finder.findRequiredView(source, R.id.spvSpeed, "field 'spvSpeed'"), R.id.spvSpeed, "field 'spvSpeed'");
        target.speed = finder.castView(finder.findRequiredView(source, R.id.speed, "field 'speed'"), R.id.speed, "field 'speed'");
        target.distance = finder.castView(finder.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'");
        target.tvDailyAverageOil = finder.castView(finder.findRequiredView(source, R.id.tvDailyAverageOil, "field 'tvDailyAverageOil'"), R.id.tvDailyAverageOil, "field 'tvDailyAverageOil'");
        target.tvUnitDailyAverageOil = finder.castView(finder.findRequiredView(source, R.id.tvUnitDailyAverageOil, "field 'tvUnitDailyAverageOil'"), R.id.tvUnitDailyAverageOil, "field 'tvUnitDailyAverageOil'");
        target.tvTipDailyAverageOil = finder.castView(finder.findRequiredView(source, R.id.tvTipDailyAverageOil, "field 'tvTipDailyAverageOil'"), R.id.tvTipDailyAverageOil, "field 'tvTipDailyAverageOil'");
        // This follows the same look-up-once pattern as tvCarInfo: the local view serves both the
        // cast into llayoutCarCheck and the click listener.
        View temp2 = finder.findRequiredView(source, R.id.llayoutCarCheck, "field 'llayoutCarCheck' and method 'onClick'");
        target.llayoutCarCheck = finder.castView(temp2, R.id.llayoutCarCheck, "field 'llayoutCarCheck'");
        temp2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // The group that starts here repeats the bindings of the image panel above under NoImage
        // IDs. Both groups are required lookups, so the layout must contain both panels for inject
        // to succeed, whichever one the fragment shows.
        target.rlayoutTopCarNoImagePanel = finder.castView(finder.findRequiredView(source, R.id.rlayoutTopCarNoImagePanel, "field 'rlayoutTopCarNoImagePanel'"), R.id.rlayoutTopCarNoImagePanel, "field 'rlayoutTopCarNoImagePanel'");
        View temp3 = finder.findRequiredView(source, R.id.tvCarInfoNoImage, "field 'tvCarInfoNoImage' and method 'onClick'");
        target.tvCarInfoNoImage = finder.castView(temp3, R.id.tvCarInfoNoImage, "field 'tvCarInfoNoImage'");
        temp3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // As with flayoutUrea, no castView is applied here, so this field too must accept a plain
        // View.
        target.flayoutUreaNoImage = finder.findRequiredView(source, R.id.flayoutUreaNoImage, "field 'flayoutUreaNoImage'");
        target.cpvUreaNoImage = finder.castView(finder.findRequiredView(source, R.id.cpvUreaNoImage, "field 'cpvUreaNoImage'"), R.id.cpvUreaNoImage, "field 'cpvUreaNoImage'");
        target.tvUreaNoImage = finder.castView(finder.findRequiredView(source, R.id.tvUreaNoImage, "field 'tvUreaNoImage'"), R.id.tvUreaNoImage, "field 'tvUreaNoImage'");
        target.cpvOilsNoImage = finder.castView(finder.findRequiredView(source, R.id.cpvOilsNoImage, "field 'cpvOilsNoImage'"), R.id.cpvOilsNoImage, "field 'cpvOilsNoImage'");
        target.tvOilsNoImage = finder.castView(finder.findRequiredView(source, R.id.tvOilsNoImage, "field 'tvOilsNoImage'"), R.id.tvOilsNoImage, "field 'tvOilsNoImage'");
        // The field name and the resource ID are spelled differently here. The description string
        // uses the field name, so a failure message names the field, and a search for the ID
        // spelling does not find the field. Renaming either one means editing both the ID and the
        // field name on this line.
        target.tvTipOilsNoImage = finder.castView(finder.findRequiredView(source, R.id.tvTipOlisNoImage, "field 'tvTipOilsNoImage'"), R.id.tvTipOlisNoImage, "field 'tvTipOilsNoImage'");
        // The field and the ID share this spelling, unlike tvOilsStatus in the image group. A
        // search for one spelling will not find its counterpart in the other group.
        target.tvOlisStatusNoImage = finder.castView(finder.findRequiredView(source, R.id.tvOlisStatusNoImage, "field 'tvOlisStatusNoImage'"), R.id.tvOlisStatusNoImage, "field 'tvOlisStatusNoImage'");
        target.spvSpeedNoImage = finder.castView(finder.findRequiredView(source, R.id.spvSpeedNoImage, "field 'spvSpeedNoImage'"), R.id.spvSpeedNoImage, "field 'spvSpeedNoImage'");
        target.speedNoImage = finder.castView(finder.findRequiredView(source, R.id.speedNoImage, "field 'speedNoImage'"), R.id.speedNoImage, "field 'speedNoImage'");
        target.distanceNoImage = finder.castView(finder.findRequiredView(source, R.id.distanceNoImage, "field 'distanceNoImage'"), R.id.distanceNoImage, "field 'distanceNoImage'");
        target.tvDailyAverageOilNoImage = finder.castView(finder.findRequiredView(source, R.id.tvDailyAverageOilNoImage, "field 'tvDailyAverageOilNoImage'"), R.id.tvDailyAverageOilNoImage, "field 'tvDailyAverageOilNoImage'");
        target.tvUnitDailyAverageOilNoImage = finder.castView(finder.findRequiredView(source, R.id.tvUnitDailyAverageOilNoImage, "field 'tvUnitDailyAverageOilNoImage'"), R.id.tvUnitDailyAverageOilNoImage, "field 'tvUnitDailyAverageOilNoImage'");
        target.tvTipDailyAverageOilNoImage = finder.castView(finder.findRequiredView(source, R.id.tvTipDailyAverageOilNoImage, "field 'tvTipDailyAverageOilNoImage'"), R.id.tvTipDailyAverageOilNoImage, "field 'tvTipDailyAverageOilNoImage'");
        // This is the NoImage counterpart of llayoutCarCheck. It is wired the same way, and clicks
        // on it reach the same onClick.
        View temp4 = finder.findRequiredView(source, R.id.llayoutCarCheckNoImage, "field 'llayoutCarCheckNoImage' and method 'onClick'");
        target.llayoutCarCheckNoImage = finder.castView(temp4, R.id.llayoutCarCheckNoImage, "field 'llayoutCarCheckNoImage'");
        temp4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // From here the bindings have no NoImage twin. One copy of each statistics view is bound
        // whichever top panel the layout shows.
        target.tvTotalOperatingDurationDay = finder.castView(finder.findRequiredView(source, R.id.tvTotalOperatingDurationDay, "field 'tvTotalOperatingDurationDay'"), R.id.tvTotalOperatingDurationDay, "field 'tvTotalOperatingDurationDay'");
        target.tvTotalOperatingDurationHour = finder.castView(finder.findRequiredView(source, R.id.tvTotalOperatingDurationHour, "field 'tvTotalOperatingDurationHour'"), R.id.tvTotalOperatingDurationHour, "field 'tvTotalOperatingDurationHour'");
        target.tvToalAvgEnergyConsumption = finder.castView(finder.findRequiredView(source, R.id.tvToalAvgEnergyConsumption, "field 'tvToalAvgEnergyConsumption'"), R.id.tvToalAvgEnergyConsumption, "field 'tvToalAvgEnergyConsumption'");
        target.tvUnitToalAvgEnergyConsumption = finder.castView(finder.findRequiredView(source, R.id.tvUnitToalAvgEnergyConsumption, "field 'tvUnitToalAvgEnergyConsumption'"), R.id.tvUnitToalAvgEnergyConsumption, "field 'tvUnitToalAvgEnergyConsumption'");
        target.tvTipToalAvgEnergyConsumption = finder.castView(finder.findRequiredView(source, R.id.tvTipToalAvgEnergyConsumption, "field 'tvTipToalAvgEnergyConsumption'"), R.id.tvTipToalAvgEnergyConsumption, "field 'tvTipToalAvgEnergyConsumption'");
        target.tvMonthAvgMileage = finder.castView(finder.findRequiredView(source, R.id.tvMonthAvgMileage, "field 'tvMonthAvgMileage'"), R.id.tvMonthAvgMileage, "field 'tvMonthAvgMileage'");
        // ivFleetImage is the first clickable view after the two top panels. It keeps both a field
        // and a listener, so the fragment can change the view through the field while clicks still
        // reach onClick.
        View temp5 = finder.findRequiredView(source, R.id.ivFleetImage, "field 'ivFleetImage' and method 'onClick'");
        target.ivFleetImage = finder.castView(temp5, R.id.ivFleetImage, "field 'ivFleetImage'");
        temp5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // The next three bindings, for quick repair, customer service and user manual, each take a
        // field and a listener. They use the same pattern as the clickable views above.
        View temp6 = finder.findRequiredView(source, R.id.llayoutQuickRepairSubmit, "field 'llayoutQuickRepairSubmit' and method 'onClick'");
        target.llayoutQuickRepairSubmit = finder.castView(temp6, R.id.llayoutQuickRepairSubmit, "field 'llayoutQuickRepairSubmit'");
        temp6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View temp7 = finder.findRequiredView(source, R.id.llayoutCustomerService, "field 'llayoutCustomerService' and method 'onClick'");
        target.llayoutCustomerService = finder.castView(temp7, R.id.llayoutCustomerService, "field 'llayoutCustomerService'");
        temp7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View temp8 = finder.findRequiredView(source, R.id.llayoutUserManual, "field 'llayoutUserManual' and method 'onClick'");
        target.llayoutUserManual = finder.castView(temp8, R.id.llayoutUserManual, "field 'llayoutUserManual'");
        temp8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // carlistview is stored only. Any adapter or item listener it needs has to be attached by
        // the fragment after inject returns.
        target.carlistview = finder.castView(finder.findRequiredView(source, R.id.carlistview, "field 'carlistview'"), R.id.carlistview, "field 'carlistview'");
        // ll_state, ll_monitor and ll_ranking get listeners. The text views inside them, bound
        // further down, get none, so only these containers are wired to onClick here.
        View temp9 = finder.findRequiredView(source, R.id.ll_state, "field 'll_state' and method 'onClick'");
        target.ll_state = finder.castView(temp9, R.id.ll_state, "field 'll_state'");
        temp9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View temp10 = finder.findRequiredView(source, R.id.ll_monitor, "field 'll_monitor' and method 'onClick'");
        target.ll_monitor = finder.castView(temp10, R.id.ll_monitor, "field 'll_monitor'");
        temp10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View temp11 = finder.findRequiredView(source, R.id.ll_ranking, "field 'll_ranking' and method 'onClick'");
        target.ll_ranking = finder.castView(temp11, R.id.ll_ranking, "field 'll_ranking'");
        temp11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // These six text views are bound without listeners. Changing their text through the fields
        // does not affect the click wiring of their containers.
        target.tv_state1 = finder.castView(finder.findRequiredView(source, R.id.tv_state1, "field 'tv_state1'"), R.id.tv_state1, "field 'tv_state1'");
        target.tv_state2 = finder.castView(finder.findRequiredView(source, R.id.tv_state2, "field 'tv_state2'"), R.id.tv_state2, "field 'tv_state2'");
        target.tv_monitor1 = finder.castView(finder.findRequiredView(source, R.id.tv_monitor1, "field 'tv_monitor1'"), R.id.tv_monitor1, "field 'tv_monitor1'");
        target.tv_monitor2 = finder.castView(finder.findRequiredView(source, R.id.tv_monitor2, "field 'tv_monitor2'"), R.id.tv_monitor2, "field 'tv_monitor2'");
        target.tv_ranking1 = finder.castView(finder.findRequiredView(source, R.id.tv_ranking1, "field 'tv_ranking1'"), R.id.tv_ranking1, "field 'tv_ranking1'");
        target.tv_ranking2 = finder.castView(finder.findRequiredView(source, R.id.tv_ranking2, "field 'tv_ranking2'"), R.id.tv_ranking2, "field 'tv_ranking2'");
        target.menuGrid = finder.castView(finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'"), R.id.menuGrid, "field 'menuGrid'");
        // Only the reference to the map view is stored. This class makes no lifecycle calls on it,
        // so any such calls are the fragment's to make.
        target.bmapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'"), R.id.bmapView, "field 'bmapView'");
        target.todaydis = finder.castView(finder.findRequiredView(source, R.id.todaydis, "field 'todaydis'"), R.id.todaydis, "field 'todaydis'");
        target.youhao = finder.castView(finder.findRequiredView(source, R.id.youhao, "field 'youhao'"), R.id.youhao, "field 'youhao'");
        target.pingjun = finder.castView(finder.findRequiredView(source, R.id.pingjun, "field 'pingjun'"), R.id.pingjun, "field 'pingjun'");
        target.chejiano = finder.castView(finder.findRequiredView(source, R.id.chejiano, "field 'chejiano'"), R.id.chejiano, "field 'chejiano'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.deviceno = finder.castView(finder.findRequiredView(source, R.id.deviceno, "field 'deviceno'"), R.id.deviceno, "field 'deviceno'");
        target.returndate = finder.castView(finder.findRequiredView(source, R.id.returndate, "field 'returndate'"), R.id.returndate, "field 'returndate'");
        target.locationaddr = finder.castView(finder.findRequiredView(source, R.id.locationaddr, "field 'locationaddr'"), R.id.locationaddr, "field 'locationaddr'");
        target.yunxingDate = finder.castView(finder.findRequiredView(source, R.id.yunxingDate, "field 'yunxingDate'"), R.id.yunxingDate, "field 'yunxingDate'");
        target.tv_car_name = finder.castView(finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'"), R.id.tv_car_name, "field 'tv_car_name'");
        target.ll_car_monitor = finder.castView(finder.findRequiredView(source, R.id.ll_car_monitor, "field 'll_car_monitor'"), R.id.ll_car_monitor, "field 'll_car_monitor'");
        target.ll_state_car = finder.castView(finder.findRequiredView(source, R.id.ll_state_car, "field 'll_state_car'"), R.id.ll_state_car, "field 'll_state_car'");
        target.c_zrppyhrank = finder.castView(finder.findRequiredView(source, R.id.c_zrppyhrank, "field 'c_zrppyhrank'"), R.id.c_zrppyhrank, "field 'c_zrppyhrank'");
        target.tv_zrppyhrank = finder.castView(finder.findRequiredView(source, R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'"), R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'");
        target.rl_car_diagnosis = finder.castView(finder.findRequiredView(source, R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'"), R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'");
        target.tv_diagnosis1 = finder.castView(finder.findRequiredView(source, R.id.tv_diagnosis1, "field 'tv_diagnosis1'"), R.id.tv_diagnosis1, "field 'tv_diagnosis1'");
        target.tv_diagnosis2 = finder.castView(finder.findRequiredView(source, R.id.tv_diagnosis2, "field 'tv_diagnosis2'"), R.id.tv_diagnosis2, "field 'tv_diagnosis2'");
        // ll_diagnosis is the only clickable view in the diagnosis group. rl_car_diagnosis,
        // tv_diagnosis1, tv_diagnosis2 and diagnosislist are bound as plain fields.
        View temp12 = finder.findRequiredView(source, R.id.ll_diagnosis, "field 'll_diagnosis' and method 'onClick'");
        target.ll_diagnosis = finder.castView(temp12, R.id.ll_diagnosis, "field 'll_diagnosis'");
        temp12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        target.diagnosislist = finder.castView(finder.findRequiredView(source, R.id.diagnosislist, "field 'diagnosislist'"), R.id.diagnosislist, "field 'diagnosislist'");
        target.c_day = finder.castView(finder.findRequiredView(source, R.id.c_day, "field 'c_day'"), R.id.c_day, "field 'c_day'");
        target.tv_day = finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'");
        // Here, too, the field name and the resource ID differ. The field is c_totaly and the ID
        // is c_total, and the description uses the field name. A rename has to touch both
        // spellings on this line and the field in reset.
        target.c_totaly = finder.castView(finder.findRequiredView(source, R.id.c_total, "field 'c_totaly'"), R.id.c_total, "field 'c_totaly'");
        target.tv_total = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total, "field 'tv_total'");
        target.tv_zrpyyh = finder.castView(finder.findRequiredView(source, R.id.tv_zrpyyh, "field 'tv_zrpyyh'"), R.id.tv_zrpyyh, "field 'tv_zrpyyh'");
        target.tv_zyzrpyyh = finder.castView(finder.findRequiredView(source, R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'"), R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'");
        target.tv_zyzrlc = finder.castView(finder.findRequiredView(source, R.id.tv_zyzrlc, "field 'tv_zyzrlc'"), R.id.tv_zyzrlc, "field 'tv_zyzrlc'");
        target.tv_zrlc = finder.castView(finder.findRequiredView(source, R.id.tv_zrlc, "field 'tv_zrlc'"), R.id.tv_zrlc, "field 'tv_zrlc'");
        target.tv_zyzlc = finder.castView(finder.findRequiredView(source, R.id.tv_zyzlc, "field 'tv_zyzlc'"), R.id.tv_zyzlc, "field 'tv_zyzlc'");
        target.tv_zlc = finder.castView(finder.findRequiredView(source, R.id.tv_zlc, "field 'tv_zlc'"), R.id.tv_zlc, "field 'tv_zlc'");
        target.ll_car_ranking = finder.castView(finder.findRequiredView(source, R.id.ll_car_ranking, "field 'll_car_ranking'"), R.id.ll_car_ranking, "field 'll_car_ranking'");
        // This starts a run of clickable views: ll_ceshi, ll_huan, iv_maintence, tv_dingwei,
        // tv_you and tv_jia. Each one is looked up once into its own local and then given a field
        // and a listener.
        View temp13 = finder.findRequiredView(source, R.id.ll_ceshi, "field 'll_ceshi' and method 'onClick'");
        target.ll_ceshi = finder.castView(temp13, R.id.ll_ceshi, "field 'll_ceshi'");
        temp13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View temp14 = finder.findRequiredView(source, R.id.ll_huan, "field 'll_huan' and method 'onClick'");
        target.ll_huan = finder.castView(temp14, R.id.ll_huan, "field 'll_huan'");
        temp14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View temp15 = finder.findRequiredView(source, R.id.iv_maintence, "field 'iv_maintence' and method 'onClick'");
        target.iv_maintence = finder.castView(temp15, R.id.iv_maintence, "field 'iv_maintence'");
        temp15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View temp16 = finder.findRequiredView(source, R.id.tv_dingwei, "field 'tv_dingwei' and method 'onClick'");
        target.tv_dingwei = finder.castView(temp16, R.id.tv_dingwei, "field 'tv_dingwei'");
        temp16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View temp17 = finder.findRequiredView(source, R.id.tv_you, "field 'tv_you' and method 'onClick'");
        target.tv_you = finder.castView(temp17, R.id.tv_you, "field 'tv_you'");
        temp17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View temp18 = finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia' and method 'onClick'");
        target.tv_jia = finder.castView(temp18, R.id.tv_jia, "field 'tv_jia'");
        temp18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // tv_gao sits between clickable neighbours but is bound as a field only, so clicks on it
        // are not routed to onClick by this class.
        target.tv_gao = finder.castView(finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'"), R.id.tv_gao, "field 'tv_gao'");
        // iv_gu is the last view that takes both a field and a listener. Its lookup description
        // records both uses.
        View temp19 = finder.findRequiredView(source, R.id.iv_gu, "field 'iv_gu' and method 'onClick'");
        target.iv_gu = finder.castView(temp19, R.id.iv_gu, "field 'iv_gu'");
        temp19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        target.tv_yi = finder.castView(finder.findRequiredView(source, R.id.tv_yi, "field 'tv_yi'"), R.id.tv_yi, "field 'tv_yi'");
        target.tv_yi_title = finder.castView(finder.findRequiredView(source, R.id.tv_yi_title, "field 'tv_yi_title'"), R.id.tv_yi_title, "field 'tv_yi_title'");
        target.tv_fen = finder.castView(finder.findRequiredView(source, R.id.tv_fen, "field 'tv_fen'"), R.id.tv_fen, "field 'tv_fen'");
        target.tv3_1 = finder.castView(finder.findRequiredView(source, R.id.tv3_1, "field 'tv3_1'"), R.id.tv3_1, "field 'tv3_1'");
        target.tv3_2 = finder.castView(finder.findRequiredView(source, R.id.tv3_2, "field 'tv3_2'"), R.id.tv3_2, "field 'tv3_2'");
        // tv_one is the last field binding. The three lookups that follow attach listeners without
        // storing the views on the target.
        target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        ((View) finder.findRequiredView(source, R.id.ivLocationInfo, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // No field keeps the ivLocationInfo view, so the fragment cannot reach it through a
            // field, and reset has nothing to clear for it. The lookup is still required, so the
            // layout must contain the ID.
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_add, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The iv_add view is wired for clicks only. Like ivLocationInfo, it goes to the shared
            // onClick without a stored reference.
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_del, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The iv_del lookup is the last step of inject. If it fails, every field above has
            // already been assigned and every listener above has already been attached.
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * reset clears the view fields that inject assigned, so the target stops holding references to
     * those views. It removes no click listeners, and it leaves the views themselves unchanged.
     */
    @Override
    public void reset(T target) {
        // After reset, any fragment code that reads these fields gets null. A call to inject with
        // a source that holds the layout is needed before the fields can be used again.
        target.vStatusBar = null;
        target.llayoutTopPanel = null;
        target.ivCarBrandLogo = null;
        target.rlayoutTopCarAndImagePanel = null;
        target.ivCarImage = null;
        target.tvCarInfo = null;
        target.flayoutUrea = null;
        target.cpvUrea = null;
        target.tvUrea = null;
        target.cpvOils = null;
        target.tvOils = null;
        target.tvTipOils = null;
        target.tvOilsStatus = null;
        target.spvSpeed = null;
        target.speed = null;
        target.distance = null;
        target.tvDailyAverageOil = null;
        target.tvUnitDailyAverageOil = null;
        target.tvTipDailyAverageOil = null;
        target.llayoutCarCheck = null;
        target.rlayoutTopCarNoImagePanel = null;
        target.tvCarInfoNoImage = null;
        target.flayoutUreaNoImage = null;
        target.cpvUreaNoImage = null;
        target.tvUreaNoImage = null;
        target.cpvOilsNoImage = null;
        target.tvOilsNoImage = null;
        target.tvTipOilsNoImage = null;
        target.tvOlisStatusNoImage = null;
        target.spvSpeedNoImage = null;
        target.speedNoImage = null;
        target.distanceNoImage = null;
        target.tvDailyAverageOilNoImage = null;
        target.tvUnitDailyAverageOilNoImage = null;
        target.tvTipDailyAverageOilNoImage = null;
        target.llayoutCarCheckNoImage = null;
        target.tvTotalOperatingDurationDay = null;
        target.tvTotalOperatingDurationHour = null;
        target.tvToalAvgEnergyConsumption = null;
        target.tvUnitToalAvgEnergyConsumption = null;
        target.tvTipToalAvgEnergyConsumption = null;
        target.tvMonthAvgMileage = null;
        target.ivFleetImage = null;
        target.llayoutQuickRepairSubmit = null;
        target.llayoutCustomerService = null;
        target.llayoutUserManual = null;
        target.carlistview = null;
        target.ll_state = null;
        target.ll_monitor = null;
        target.ll_ranking = null;
        target.tv_state1 = null;
        target.tv_state2 = null;
        target.tv_monitor1 = null;
        target.tv_monitor2 = null;
        target.tv_ranking1 = null;
        target.tv_ranking2 = null;
        target.menuGrid = null;
        target.bmapView = null;
        target.todaydis = null;
        target.youhao = null;
        target.pingjun = null;
        target.chejiano = null;
        target.scrollView = null;
        target.deviceno = null;
        target.returndate = null;
        target.locationaddr = null;
        target.yunxingDate = null;
        target.tv_car_name = null;
        target.ll_car_monitor = null;
        target.ll_state_car = null;
        target.c_zrppyhrank = null;
        target.tv_zrppyhrank = null;
        target.rl_car_diagnosis = null;
        target.tv_diagnosis1 = null;
        target.tv_diagnosis2 = null;
        target.ll_diagnosis = null;
        target.diagnosislist = null;
        target.c_day = null;
        target.tv_day = null;
        target.c_totaly = null;
        target.tv_total = null;
        target.tv_zrpyyh = null;
        target.tv_zyzrpyyh = null;
        target.tv_zyzrlc = null;
        target.tv_zrlc = null;
        target.tv_zyzlc = null;
        target.tv_zlc = null;
        target.ll_car_ranking = null;
        target.ll_ceshi = null;
        target.ll_huan = null;
        target.iv_maintence = null;
        target.tv_dingwei = null;
        target.tv_you = null;
        target.tv_jia = null;
        target.tv_gao = null;
        target.iv_gu = null;
        target.tv_yi = null;
        target.tv_yi_title = null;
        target.tv_fen = null;
        target.tv3_1 = null;
        target.tv3_2 = null;
        // tv_one is the last field cleared. The three listener-only views have no fields, so
        // nothing here covers them.
        target.tv_one = null;
    }
}
