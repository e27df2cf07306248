/*
 * Binds the views of SearchResultRefreshActivity's layout to the activity's fields and wires three
 * click targets to its onClick. inject looks up each id in source through the ButterKnife Finder,
 * casts the view to the field's type and assigns it, and reset sets the same fields back to null.
 * inject must run after the activity's content view is set, because every lookup here is required
 * and ButterKnife throws when an id is missing or the view has another type. The text passed with
 * each id only names the field in that error message.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The type parameter is bounded by the activity, so this injector also serves its subclasses.
 * ButterKnife.inject(this) in onCreate finds it by the activity's class name followed by
 * $$ViewInjector.
 */
public class SearchResultRefreshActivity$$ViewInjector<T extends SearchResultRefreshActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Holds the three views that need both a field and a click listener, so each looked-up
        // view is kept before it is cast.
        View view;
        // The search box. The activity reads its text on an IME search action and shows or hides
        // delSearch from it.
        target.mTextView = (EditText) finder.castView(finder.findRequiredView(source, R.id.mTextView, "field 'mTextView'"), R.id.mTextView, "field 'mTextView'");


        // Looked up once and used twice: it is cast into imgBack and given a listener that
        // forwards to onClick, where the img_back case finishes the activity.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener ignores clicks that arrive before its reset has run on the
        // main thread, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // The tab group and its eight buttons. The activity's checked-change listener maps each of
        // these ids to a setRadio index, so every id here needs a matching case there.
        target.rdoGroup = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rdoGroup, "field 'rdoGroup'"), R.id.rdoGroup, "field 'rdoGroup'");
        target.rdo_all = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rdo_all, "field 'rdo_all'"), R.id.rdo_all, "field 'rdo_all'");
        target.rdo_news = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rdo_news, "field 'rdo_news'"), R.id.rdo_news, "field 'rdo_news'");
        target.rdo_cycle = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rdo_cycle, "field 'rdo_cycle'"), R.id.rdo_cycle, "field 'rdo_cycle'");
        target.rdo_driver_school = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rdo_driver_school, "field 'rdo_driver_school'"), R.id.rdo_driver_school, "field 'rdo_driver_school'");
        target.rdo_activty = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rdo_activty, "field 'rdo_activty'"), R.id.rdo_activty, "field 'rdo_activty'");

        target.rdo_post = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rdo_post, "field 'rdo_post'"), R.id.rdo_post, "field 'rdo_post'");
        target.rdo_topic = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rdo_topic, "field 'rdo_topic'"), R.id.rdo_topic, "field 'rdo_topic'");
        target.rdo_product = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rdo_product, "field 'rdo_product'"), R.id.rdo_product, "field 'rdo_product'");


        // Section containers whose visibility setRadio, loadSearchResult and getProductSearch
        // switch on and off.
        target.cycle = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.cycle, "field 'cycle'"), R.id.cycle, "field 'cycle'");
        target.news = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.news, "field 'news'"), R.id.news, "field 'news'");
        target.driver_school = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.driver_school, "field 'driver_school'"), R.id.driver_school, "field 'driver_school'");
        target.activity_ll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.activity_ll, "field 'activity_ll'"), R.id.activity_ll, "field 'activity_ll'");

        target.dynamic_ll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.dynamic_ll, "field 'dynamic_ll'"), R.id.dynamic_ll, "field 'dynamic_ll'");
        target.topic_ll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.topic_ll, "field 'topic_ll'"), R.id.topic_ll, "field 'topic_ll'");
        target.product_ll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.product_ll, "field 'product_ll'"), R.id.product_ll, "field 'product_ll'");

        // One list per section. recycler_product is paged through RecyclerUtils, while
        // recycler_news, recycler_driver_school, recycler_activity, recycler_dynamic and
        // recycler_topic receive adapters in loadSearchResult.
        target.recycler_cycle = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_cycle, "field 'recycler_cycle'"), R.id.recycler_cycle, "field 'recycler_cycle'");
        target.recycler_news = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_news, "field 'recycler_news'"), R.id.recycler_news, "field 'recycler_news'");
        target.recycler_driver_school = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_driver_school, "field 'recycler_driver_school'"), R.id.recycler_driver_school, "field 'recycler_driver_school'");
        target.recycler_activity = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_activity, "field 'recycler_activity'"), R.id.recycler_activity, "field 'recycler_activity'");

        target.recycler_dynamic = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_dynamic, "field 'recycler_dynamic'"), R.id.recycler_dynamic, "field 'recycler_dynamic'");
        target.recycler_topic = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_topic, "field 'recycler_topic'"), R.id.recycler_topic, "field 'recycler_topic'");
        target.recycler_product = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_product, "field 'recycler_product'"), R.id.recycler_product, "field 'recycler_product'");


        // Section header labels. They are shown in the 全部 tab and hidden when a single-category
        // tab is selected.
        target.cycle_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.cycle_tv, "field 'cycle_tv'"), R.id.cycle_tv, "field 'cycle_tv'");
        target.news_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.news_tv, "field 'news_tv'"), R.id.news_tv, "field 'news_tv'");
        target.driver_school_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.driver_school_tv, "field 'driver_school_tv'"), R.id.driver_school_tv, "field 'driver_school_tv'");
        target.activity_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.activity_tv, "field 'activity_tv'"), R.id.activity_tv, "field 'activity_tv'");

        target.dynamic_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.dynamic_tv, "field 'dynamic_tv'"), R.id.dynamic_tv, "field 'dynamic_tv'");
        target.topic_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.topic_tv, "field 'topic_tv'"), R.id.topic_tv, "field 'topic_tv'");
        target.product_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.product_tv, "field 'product_tv'"), R.id.product_tv, "field 'product_tv'");


        // The clear button. Its onClick case empties the search box and finishes the activity, and
        // its visibility tracks whether the box holds text.
        view = finder.findRequiredView(source, R.id.del_search, "field 'delSearch' and method 'onClick'");
        target.delSearch = (ImageView) finder.castView(view, R.id.del_search, "field 'delSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // The empty-state view, and the pull-to-refresh container that RecyclerUtils attaches its
        // refresh and load-more listeners to.
        target.noDataRlgt = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.no_data_rlgt,
                "field 'noDataRlgt'"), R.id.no_data_rlgt, "field 'noDataRlgt'");
        target.srlRefresh = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.srl_Refresh,
                "field 'srlRefresh'"), R.id.srl_Refresh, "field 'srlRefresh'");
        // cancelbtn gets a listener but no field, so reset has nothing to clear for it. Its
        // onClick case reruns both searches.
        view = finder.findRequiredView(source, R.id.cancelbtn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Nulls every bound field so the activity no longer refers to the views. The click listeners
     * set in inject stay attached to the views.
     */
    @Override
    public void reset(T target) {
        target.mTextView = null;
        target.imgBack = null;

        target.rdoGroup = null;
        target.rdo_all = null;
        target.rdo_news = null;
        target.rdo_cycle = null;
        target.rdo_driver_school = null;
        target.rdo_activty = null;

        target.rdo_post = null;
        target.rdo_topic = null;
        target.rdo_product = null;

        target.cycle = null;
        target.news = null;
        target.driver_school = null;
        target.activity_ll = null;

        target.dynamic_ll = null;
        target.topic_ll = null;
        target.product_ll = null;

        target.recycler_cycle = null;
        target.recycler_news = null;
        target.recycler_driver_school = null;
        target.recycler_activity = null;

        target.recycler_dynamic = null;
        target.recycler_topic = null;
        target.recycler_product = null;

        target.cycle_tv = null;
        target.news_tv = null;
        target.driver_school_tv = null;
        target.activity_tv = null;

        target.dynamic_tv = null;
        target.topic_tv = null;
        target.product_tv = null;

        target.delSearch = null;
        target.noDataRlgt = null;
        target.srlRefresh = null;

    }
}
