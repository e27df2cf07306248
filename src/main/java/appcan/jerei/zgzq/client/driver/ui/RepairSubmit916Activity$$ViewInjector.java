/*
 * Binds the views of the RepairSubmit916Activity layout to fields of the target and routes their
 * clicks into its handlers. inject looks up each view by resource ID under source, casts it to the
 * field's type and stores it. Views with handlers also get a debounced click listener that calls
 * target.onClick(View), or target.changeRadios(CheckBox) for the radio check boxes. After the
 * single views, inject builds five CheckBox lists that share the same radio objects: one holds all
 * eight, and four hold pairs. reset later nulls every field and list that inject set, but leaves
 * the listeners attached to the views.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

/**Butter Knife 自动生成的代码。请勿修改！*/
public class RepairSubmit916Activity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity > implements ButterKnife.Injector<T> {
    /**
     * inject must run once the layout is in place under source, because every lookup is required.
     * findRequiredView fails on the first ID it cannot find and uses the quoted description in its
     * error. A missing or renamed ID therefore stops the binding at that point, and every field
     * after it stays unset.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. After a field is stored, the variable
        // is read again only to attach that view's listener, so each listener step must stay
        // directly after its own lookup and before the next one overwrites view.
        View view;
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        // castView casts the found view to the declared type of the field. A layout element whose
        // widget type differs from the field's type therefore fails here, during binding, rather
        // than later inside the activity.
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.carName, "field 'carName'");
        target.carName = finder.castView(view, R.id.carName, "field 'carName'");
        view = finder.findRequiredView(source, R.id.vin, "field 'vin'");
        target.vin = finder.castView(view, R.id.vin, "field 'vin'");
        view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
        target.carno = finder.castView(view, R.id.carno, "field 'carno'");
        view = finder.findRequiredView(source, R.id.contactname, "field 'contactname'");
        target.contactname = finder.castView(view, R.id.contactname, "field 'contactname'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        // The description names both the field and the handler because this view is bound twice:
        // its reference is stored in addr, and its clicks are sent to onClick.
        view = finder.findRequiredView(source, R.id.addr, "field 'addr' and method 'onClick'");
        target.addr = finder.castView(view, R.id.addr, "field 'addr'");
        // DebouncingOnClickListener ignores a click that follows a previous debounced click too
        // closely. A fast double tap on this view, or near-simultaneous taps on two bound views,
        // therefore reaches the target only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            // Every clickable view here shares this single onClick, so the activity must tell the
            // views apart by the passed view, for example by its ID. In this listener p0 is the
            // addr view itself.
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.servstation, "field 'servstation'");
        target.servstation = finder.castView(view, R.id.servstation, "field 'servstation'");
        // faultpart follows the same pattern as addr: it is stored as a field, and its clicks
        // reach the shared onClick through its own debounced listener.
        view = finder.findRequiredView(source, R.id.faultpart, "field 'faultpart' and method 'onClick'");
        target.faultpart = finder.castView(view, R.id.faultpart, "field 'faultpart'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // bug_desc_tv, content, num and upLoadImage are stored only as fields. No listener is
        // attached to them here.
        view = finder.findRequiredView(source, R.id.bug_desc_tv, "field 'bug_desc_tv'");
        target.bug_desc_tv = finder.castView(view, R.id.bug_desc_tv, "field 'bug_desc_tv'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'");
        target.upLoadImage = finder.castView(view, R.id.upLoadImage, "field 'upLoadImage'");
        // Clicks on subBtn go through the same debounce as the other views, so a quick second tap
        // does not reach onClick twice.
        view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onClick'");
        target.subBtn = finder.castView(view, R.id.subBtn, "field 'subBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.faultLin, "field 'faultLin'");
        target.faultLin = finder.castView(view, R.id.faultLin, "field 'faultLin'");
        view = finder.findRequiredView(source, R.id.inTime, "field 'inTime'");
        target.inTime = finder.castView(view, R.id.inTime, "field 'inTime'");
        // servProject is a clickable field like addr. The check boxes radio10 and radio11 are
        // bound separately below, in servProjectRadioList.
        view = finder.findRequiredView(source, R.id.servProject, "field 'servProject' and method 'onClick'");
        target.servProject = finder.castView(view, R.id.servProject, "field 'servProject'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.remark, "field 'remark'");
        view = finder.findRequiredView(source, R.id.yuyueLin, "field 'yuyueLin'");
        target.yuyueLin = finder.castView(view, R.id.yuyueLin, "field 'yuyueLin'");
        view = finder.findRequiredView(source, R.id.cardRemark, "field 'cardRemark'");
        target.cardRemark = finder.castView(view, R.id.cardRemark, "field 'cardRemark'");
        // editCarName and remarkdetail are both stored and routed to onClick. Their clicks share
        // the one debounce with every other bound view.
        view = finder.findRequiredView(source, R.id.editCarName, "field 'editCarName' and method 'onClick'");
        target.editCarName = finder.castView(view, R.id.editCarName, "field 'editCarName'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.remarkdetail, "field 'remarkdetail' and method 'onClick'");
        target.remarkdetail = finder.castView(view, R.id.remarkdetail, "field 'remarkdetail'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // contactLin and phoneLin are stored as fields and also send their clicks to onClick, like
        // the other clickable rows.
        view = finder.findRequiredView(source, R.id.contactLin, "field 'contactLin' and method 'onClick'");
        target.contactLin = finder.castView(view, R.id.contactLin, "field 'contactLin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.phoneLin, "field 'phoneLin' and method 'onClick'");
        target.phoneLin = finder.castView(view, R.id.phoneLin, "field 'phoneLin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // radio1 is stored as a field, but its clicks go to changeRadios rather than onClick. The
        // same holds for radio2 to radio6, radio10 and radio11.
        view = finder.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'changeRadios'");
        target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            // castParam casts the clicked view to CheckBox for changeRadios' first parameter. The
            // strings name the listener method, the handler and the argument positions, so a
            // failed cast reports which binding broke. Since p0 is the radio1 view, the cast holds
            // as long as that layout element is a CheckBox.
            target.changeRadios(
              finder.<android.widget.CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0)
            );
          }
        });
        view = finder.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'changeRadios'");
        target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.changeRadios(
              finder.<android.widget.CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0)
            );
          }
        });
        // stationDilog is both a field and an onClick source. It is bound here, between the radio
        // boxes, in the same way as the clickable rows above.
        view = finder.findRequiredView(source, R.id.stationDilog, "field 'stationDilog' and method 'onClick'");
        target.stationDilog = finder.castView(view, R.id.stationDilog, "field 'stationDilog'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // tv_faultpart is a plain field bound in the middle of the radio bindings. Its position
        // has no effect on the radio lists, which are built from IDs at the end.
        view = finder.findRequiredView(source, R.id.tv_faultpart, "field 'tv_faultpart'");
        target.tv_faultpart = finder.castView(view, R.id.tv_faultpart, "field 'tv_faultpart'");
        view = finder.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'changeRadios'");
        target.radio3 = finder.castView(view, R.id.radio3, "field 'radio3'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.changeRadios(
              finder.<android.widget.CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0)
            );
          }
        });
        view = finder.findRequiredView(source, R.id.radio4, "field 'radio4' and method 'changeRadios'");
        target.radio4 = finder.castView(view, R.id.radio4, "field 'radio4'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.changeRadios(
              finder.<android.widget.CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0)
            );
          }
        });
        view = finder.findRequiredView(source, R.id.radio5, "field 'radio5' and method 'changeRadios'");
        target.radio5 = finder.castView(view, R.id.radio5, "field 'radio5'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.changeRadios(
              finder.<android.widget.CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0)
            );
          }
        });
        view = finder.findRequiredView(source, R.id.radio6, "field 'radio6' and method 'changeRadios'");
        target.radio6 = finder.castView(view, R.id.radio6, "field 'radio6'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.changeRadios(
              finder.<android.widget.CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0)
            );
          }
        });
        // radio10 and radio11 come after radio6 both here and in checkBoxList, so they sit at
        // indexes 6 and 7 of that list.
        view = finder.findRequiredView(source, R.id.radio10, "field 'radio10' and method 'changeRadios'");
        target.radio10 = finder.castView(view, R.id.radio10, "field 'radio10'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.changeRadios(
              finder.<android.widget.CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0)
            );
          }
        });
        view = finder.findRequiredView(source, R.id.radio11, "field 'radio11' and method 'changeRadios'");
        target.radio11 = finder.castView(view, R.id.radio11, "field 'radio11'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.changeRadios(
              finder.<android.widget.CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0)
            );
          }
        });
        // ll_remark is stored without a listener.
        view = finder.findRequiredView(source, R.id.ll_remark, "field 'll_remark'");
        target.ll_remark = finder.castView(view, R.id.ll_remark, "field 'll_remark'");
        // rl_pai and rl_zi are stored and routed to onClick.
        view = finder.findRequiredView(source, R.id.rl_pai, "field 'rl_pai' and method 'onClick'");
        target.rl_pai = finder.castView(view, R.id.rl_pai, "field 'rl_pai'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.rl_zi, "field 'rl_zi' and method 'onClick'");
        target.rl_zi = finder.castView(view, R.id.rl_zi, "field 'rl_zi'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // tv_pai, tv_carBrand, tv_pai_name, tv_zi, tv_zi_name, et_count and iv_quan are plain
        // fields with no listener.
        view = finder.findRequiredView(source, R.id.tv_pai, "field 'tv_pai'");
        target.tv_pai = finder.castView(view, R.id.tv_pai, "field 'tv_pai'");
        view = finder.findRequiredView(source, R.id.tv_carBrand, "field 'tv_carBrand'");
        target.tv_carBrand = finder.castView(view, R.id.tv_carBrand, "field 'tv_carBrand'");
        view = finder.findRequiredView(source, R.id.tv_pai_name, "field 'tv_pai_name'");
        target.tv_pai_name = finder.castView(view, R.id.tv_pai_name, "field 'tv_pai_name'");
        view = finder.findRequiredView(source, R.id.tv_zi, "field 'tv_zi'");
        target.tv_zi = finder.castView(view, R.id.tv_zi, "field 'tv_zi'");
        view = finder.findRequiredView(source, R.id.tv_zi_name, "field 'tv_zi_name'");
        target.tv_zi_name = finder.castView(view, R.id.tv_zi_name, "field 'tv_zi_name'");
        view = finder.findRequiredView(source, R.id.et_count, "field 'et_count'");
        target.et_count = finder.castView(view, R.id.et_count, "field 'et_count'");
        view = finder.findRequiredView(source, R.id.iv_quan, "field 'iv_quan'");
        target.iv_quan = finder.castView(view, R.id.iv_quan, "field 'iv_quan'");
        // iv_Dilog and time_info get only a listener and no field. reset therefore has nothing to
        // clear for them, and the target can reach them only through the view passed to onClick.
        view = finder.findRequiredView(source, R.id.iv_Dilog, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.time_info, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // Builds checkBoxList from the same eight radio IDs, looked up again. The entries are the
        // same CheckBox objects stored in the radio fields, in this order, so index 0 is radio1
        // and index 7 is radio11. Each of these boxes also sits in exactly one of the four pair
        // lists that follow.
        target.checkBoxList = ButterKnife.Finder.listOf(
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio1, "field 'checkBoxList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio2, "field 'checkBoxList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio3, "field 'checkBoxList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio4, "field 'checkBoxList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio5, "field 'checkBoxList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio6, "field 'checkBoxList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio10, "field 'checkBoxList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio11, "field 'checkBoxList'"));
        // servProjectRadioList holds radio10 at index 0 and radio11 at index 1. These same two
        // boxes are the last two entries of checkBoxList.
        target.servProjectRadioList = ButterKnife.Finder.listOf(
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio10, "field 'servProjectRadioList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio11, "field 'servProjectRadioList'"));
        // servtypeRadioList holds radio1 and radio2, which are the first two entries of
        // checkBoxList.
        target.servtypeRadioList = ButterKnife.Finder.listOf(
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio1, "field 'servtypeRadioList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio2, "field 'servtypeRadioList'"));
        // servstationRadioList holds radio3 and radio4, which are entries 2 and 3 of checkBoxList.
        target.servstationRadioList = ButterKnife.Finder.listOf(
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio3, "field 'servstationRadioList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio4, "field 'servstationRadioList'"));
        // isuseRadioList holds radio5 and radio6. Together, the four pair lists cover all eight
        // entries of checkBoxList, with no box in two pairs.
        target.isuseRadioList = ButterKnife.Finder.listOf(
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio5, "field 'isuseRadioList'"), 
            finder.<android.widget.CheckBox>findRequiredView(source, R.id.radio6, "field 'isuseRadioList'"));
      }

  /**
   * reset clears every field and list that inject assigned, so the target stops holding the views.
   * It does not remove the click listeners, and those listeners keep a reference to target. A
   * click on a view that is still alive after reset therefore still reaches the handlers, which
   * will find these fields null.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.carName = null;
    target.vin = null;
    target.carno = null;
    target.contactname = null;
    target.phone = null;
    target.addr = null;
    target.servstation = null;
    target.faultpart = null;
    target.bug_desc_tv = null;
    target.content = null;
    target.num = null;
    target.upLoadImage = null;
    target.subBtn = null;
    target.faultLin = null;
    target.inTime = null;
    target.servProject = null;
    target.remark = null;
    target.yuyueLin = null;
    target.cardRemark = null;
    target.editCarName = null;
    target.remarkdetail = null;
    target.contactLin = null;
    target.phoneLin = null;
    target.radio1 = null;
    target.radio2 = null;
    target.stationDilog = null;
    target.tv_faultpart = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.radio6 = null;
    target.radio10 = null;
    target.radio11 = null;
    target.ll_remark = null;
    target.rl_pai = null;
    target.rl_zi = null;
    target.tv_pai = null;
    target.tv_carBrand = null;
    target.tv_pai_name = null;
    target.tv_zi = null;
    target.tv_zi_name = null;
    target.et_count = null;
    target.iv_quan = null;
    // The lists are cleared as whole references. The CheckBox objects inside them are the same
    // objects as the radio fields nulled above, so nothing further needs clearing.
    target.checkBoxList = null;
    target.servProjectRadioList = null;
    target.servtypeRadioList = null;
    target.servstationRadioList = null;
    target.isuseRadioList = null;
  }
}
