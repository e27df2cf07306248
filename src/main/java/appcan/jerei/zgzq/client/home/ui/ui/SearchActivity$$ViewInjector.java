/*
 * Binds the views of the search screen's layout to SearchActivity's fields and connects its
 * clickable views, in the form ButterKnife's Injector interface expects. inject looks up each view
 * by resource id in the source through the Finder, casts it to the field's type and assigns it.
 * Five views get a DebouncingOnClickListener, and every one of those listeners forwards to the
 * activity's single onClick, which then branches on the view id. reset sets the same fields that
 * inject filled back to null.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the same binding code serve SearchActivity or any subclass of it, since
 * it only touches fields and onClick declared there.
 */
public class SearchActivity$$ViewInjector<T extends SearchActivity> implements ButterKnife.Injector<T> {

    /**
     * Called once with the activity as target; every field it assigns must be declared with a view
     * type that the layout's element can be cast to, or the cast fails at runtime.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is absent from the
        // source, so a layout change that drops an id breaks here rather than later with a null
        // field.
        target.idFlowlayout = finder.castView(finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'"), R.id.id_flowlayout, "field 'idFlowlayout'");
        target.idFlowlayout2 = finder.castView(finder.findRequiredView(source, R.id.id_flowlayout2, "field 'idFlowlayout2'"), R.id.id_flowlayout2, "field 'idFlowlayout2'");
        // The view is kept in a local because it is used twice: once to fill the field and once to
        // attach the click listener.
        View del_search = finder
                .findRequiredView(source, R.id.del_search, "field 'delSearch' and method 'onClick'");

        
        
        target.delSearch = (android.widget.ImageView) finder.castView(del_search, R.id.del_search, "field 'delSearch'");
         // The debouncing listener ignores a further click until the main loop has run once after
         // the first, so a quick double tap calls onClick only once.
         del_search.setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View view) {

                // All click listeners send the same call; the activity tells them apart by
                // view.getId().
                target.onClick(view);
            }
        });
        View img_back = finder
                .findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = (android.widget.ImageView) finder.castView(img_back, R.id.img_back, "field 'img_back'");
         img_back.setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });
        View iv_refresh = finder
                .findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
        target.iv_refresh = (android.widget.ImageView) finder.castView(iv_refresh, R.id.iv_refresh, "field 'iv_refresh'");
         iv_refresh.setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });
        // castView is generic, so the result takes the field's own type (an EditText here) without
        // an explicit cast.
        target.mTextView = finder.castView(finder.findRequiredView(source, R.id.mTextView, "field 'mTextView'"), R.id.mTextView, "field 'mTextView'");
        target.radio_group = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'"), R.id.radio_group, "field 'radio_group'");
        target.radio_new = finder.castView(finder.findRequiredView(source, R.id.radio_new, "field 'radio_new'"), R.id.radio_new, "field 'radio_new'");
        target.radio_top = finder.castView(finder.findRequiredView(source, R.id.radio_top, "field 'radio_top'"), R.id.radio_top, "field 'radio_top'");
        target.radio_hot = finder.castView(finder.findRequiredView(source, R.id.radio_hot, "field 'radio_hot'"), R.id.radio_hot, "field 'radio_hot'");
        target.radio_star = finder.castView(finder.findRequiredView(source, R.id.radio_star, "field 'radio_star'"), R.id.radio_star, "field 'radio_star'");
        target.radio_live = finder.castView(finder.findRequiredView(source, R.id.radio_live, "field 'radio_live'"), R.id.radio_live, "field 'radio_live'");
        target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        // The field and the id are spelled differently; binding follows the id, so renaming either
        // one only needs this line kept in step.
        target.speedFlay = finder.castView(finder.findRequiredView(source, R.id.speech_flay, "field 'speedFlay'"), R.id.speech_flay, "field 'speedFlay'");
        target.speechImg = finder.castView(finder.findRequiredView(source, R.id.speechImg, "field 'speechImg'"), R.id.speechImg, "field 'speechImg'");
        target.speechTxt = finder.castView(finder.findRequiredView(source, R.id.speechTxt, "field 'speechTxt'"), R.id.speechTxt, "field 'speechTxt'");
        target.speechLoadImg = finder.castView(finder.findRequiredView(source, R.id.speech_load_img, "field 'speechLoadImg'"), R.id.speech_load_img, "field 'speechLoadImg'");
        target.txt_wait = finder.castView(finder.findRequiredView(source, R.id.txt_wait, "field 'txt_wait'"), R.id.txt_wait, "field 'txt_wait'");
        View del_img = finder
                .findRequiredView(source, R.id.del_img, "field 'del_img' and method 'onClick'");
        target.del_img = (android.widget.ImageView) finder.castView(del_img, R.id.del_img, "field 'del_img'");
         del_img.setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.cancelbtn, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View view) {

                // The cancel button is bound for its click alone; no field holds it, which is why
                // reset has nothing to clear for it.
                target.onClick(view);
            }
        });

    }

    /**
     * Clears only the fields; after this, any activity code that touches these views would get
     * null.
     */
    @Override
    public void reset(T target) {
        target.idFlowlayout = null;
        target.idFlowlayout2 = null;
        target.delSearch = null;
        target.img_back = null;
        target.iv_refresh = null;
        target.mTextView = null;
        target.radio_group = null;
        target.radio_new = null;
        target.radio_top = null;
        target.radio_hot = null;
        target.radio_star = null;
        target.radio_live = null;
        target.listview = null;
        target.speedFlay = null;
        target.speechImg = null;
        target.speechTxt = null;
        target.speechLoadImg = null;
        target.txt_wait = null;
        target.del_img = null;
    }
}
