/*
 * Binds the views of MachineHomeActivity's layout to its package-visible fields and sends taps on
 * six of them to the activity's single onClick(View). inject runs after the activity's content is
 * set. For each resource id, it finds the view, casts it to the type of the matching field and
 * assigns it. For the clickable views, it also attaches a debouncing listener that forwards the
 * tapped view. reset later clears every assigned field, so the activity no longer references its
 * views. The quoted strings only label the field or method in the errors raised when a view is
 * missing or has the wrong type.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.view.HorizontalListViewNew;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;
import com.youth.banner.Banner;

public class MachineHomeActivity$$ViewInjector<T extends MachineHomeActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required. findRequiredView throws with the quoted label when the id is
     * absent from source, so a layout without any of these ids fails injection instead of leaving
     * a null field. A field and its id need not share a name: ll_12 and ll_13 are bound from ids
     * ll_2 and ll_3.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view object is stored in the field and given the listener, so the field and the
        // click source are one view.
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1' and method 'onClick'");
        target.ll_1 = finder.castView(view, R.id.ll_1, "field 'll_1'");
        // DebouncingOnClickListener ignores repeat taps until it re-enables itself, then calls
        // doClick. onClick tells the rows apart by v.getId(), which is R.id.ll_1 here, not by the
        // field name.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });
        // Id ll_2 fills field ll_12; onClick switches on R.id.ll_2, so the id, not the field,
        // picks the branch.
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll_12' and method 'onClick'");
        target.ll_12 = finder.castView(view, R.id.ll_2, "field 'll_12'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll_13' and method 'onClick'");
        target.ll_13 = finder.castView(view, R.id.ll_3, "field 'll_13'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_4, "field 'll_4' and method 'onClick'");
        target.ll_4 = finder.castView(view, R.id.ll_4, "field 'll_4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });
        // These bindings have no listener. castView returns the type of the field it is assigned
        // to, so tv_car_name receives an EditText and the rest receive their declared widget
        // types.
        target.tv_car1 = finder.castView(finder.findRequiredView(source, R.id.tv_car1, "field 'tv_car1'"), R.id.tv_car1, "field 'tv_car1'");
        target.tv_car2 = finder.castView(finder.findRequiredView(source, R.id.tv_car2, "field 'tv_car2'"), R.id.tv_car2, "field 'tv_car2'");
        // Field tv_ca3 is bound from id tv_car3.
        target.tv_ca3 = finder.castView(finder.findRequiredView(source, R.id.tv_car3, "field 'tv_ca3'"), R.id.tv_car3, "field 'tv_ca3'");
        target.tv_car4 = finder.castView(finder.findRequiredView(source, R.id.tv_car4, "field 'tv_car4'"), R.id.tv_car4, "field 'tv_car4'");
        target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.menuGrid = finder.castView(finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'"), R.id.menuGrid, "field 'menuGrid'");
        target.listvw = finder.castView(finder.findRequiredView(source, R.id.listvw, "field 'listvw'"), R.id.listvw, "field 'listvw'");
        target.mainBanner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'mainBanner'"), R.id.banner, "field 'mainBanner'");
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        // mTextView is the search button that the activity shows while the search box has focus;
        // its taps also go to onClick.
        view = finder.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onClick'");
        target.mTextView = finder.castView(view, R.id.mTextView, "field 'mTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });
        target.tv_car_name = finder.castView(finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'"), R.id.tv_car_name, "field 'tv_car_name'");
        target.surImg = finder.castView(finder.findRequiredView(source, R.id.surImg, "field 'surImg'"), R.id.surImg, "field 'surImg'");
        target.carlist = finder.castView(finder.findRequiredView(source, R.id.carlist, "field 'carlist'"), R.id.carlist, "field 'carlist'");
        target.list_menuGrid = finder.castView(finder.findRequiredView(source, R.id.list_menuGrid, "field 'list_menuGrid'"), R.id.list_menuGrid, "field 'list_menuGrid'");
        target.sueLIn = finder.castView(finder.findRequiredView(source, R.id.sueLIn, "field 'sueLIn'"), R.id.sueLIn, "field 'sueLIn'");
        target.nodataLin = finder.castView(finder.findRequiredView(source, R.id.nodataLin, "field 'nodataLin'"), R.id.nodataLin, "field 'nodataLin'");
        target.dataLin = finder.castView(finder.findRequiredView(source, R.id.dataLin, "field 'dataLin'"), R.id.dataLin, "field 'dataLin'");
        target.iv_button = finder.castView(finder.findRequiredView(source, R.id.iv_button, "field 'iv_button'"), R.id.iv_button, "field 'iv_button'");
        // Tapping rl_button opens the brand popup, which the activity anchors below iv_button.
        view = finder.findRequiredView(source, R.id.rl_button, "field 'rl_button' and method 'onClick'");
        target.rl_button = finder.castView(view, R.id.rl_button, "field 'rl_button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });
        target.rl_2 = finder.castView(finder.findRequiredView(source, R.id.rl_2, "field 'rl_2'"), R.id.rl_2, "field 'rl_2'");
        target.dotsContainer = finder.castView(finder.findRequiredView(source, R.id.dots_container, "field 'dotsContainer'"), R.id.dots_container, "field 'dotsContainer'");
    }

    /**
     * Nulls all 25 fields assigned in inject. The listeners set on the views stay attached; only
     * the activity's references are dropped.
     */
    @Override
    public void reset(T target) {
        target.ll_1 = null;
        target.ll_12 = null;
        target.ll_13 = null;
        target.ll_4 = null;
        target.tv_car1 = null;
        target.tv_car2 = null;
        target.tv_ca3 = null;
        target.tv_car4 = null;
        target.image = null;
        target.menuGrid = null;
        target.listvw = null;
        target.mainBanner = null;
        target.bar = null;
        target.mTextView = null;
        target.tv_car_name = null;
        target.surImg = null;
        target.carlist = null;
        target.list_menuGrid = null;
        target.sueLIn = null;
        target.nodataLin = null;
        target.dataLin = null;
        target.iv_button = null;
        target.rl_button = null;
        target.rl_2 = null;
        target.dotsContainer = null;
    }
}
