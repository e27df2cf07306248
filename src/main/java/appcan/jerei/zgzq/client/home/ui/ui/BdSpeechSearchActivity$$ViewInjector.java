/*
 * Binds the search screen's views to the activity's fields and routes clicks on five views to the
 * single handler onClic. Each step looks a view up by id with findRequiredView, which fails on a
 * missing view, and then casts it with castView to the field's type. The quoted description names
 * the field or method that needed the view and is used in those error messages. reset later clears
 * the same ten fields.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.view.flowlayout.TagFlowLayout;

public class BdSpeechSearchActivity$$ViewInjector<T extends BdSpeechSearchActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs once per inject call. The lookups and casts go through the finder, so the same code
     * works for whatever object source holds the views.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
        target.idFlowlayout = (TagFlowLayout) finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
        view = finder.findRequiredView(source, R.id.id_flowlayout2, "field 'idFlowlayout2'");
        target.idFlowlayout2 = (TagFlowLayout) finder.castView(view, R.id.id_flowlayout2, "field 'idFlowlayout2'");
        view = finder.findRequiredView(source, R.id.speechImg, "field 'speechImg'");
        target.speechImg = (ImageView) finder.castView(view, R.id.speechImg, "field 'speechImg'");
        view = finder.findRequiredView(source, R.id.speechTxt, "field 'speechTxt'");
        target.speechTxt = (TextView) finder.castView(view, R.id.speechTxt, "field 'speechTxt'");
        view = finder.findRequiredView(source, R.id.speech_load_img, "field 'speechLoadImg'");
        target.speechLoadImg = (ImageView) finder.castView(view, R.id.speech_load_img, "field 'speechLoadImg'");
        // del_search is both stored in a field and wired for clicks, so it shares one lookup.
        view = finder.findRequiredView(source, R.id.del_search, "field 'delSearch' and method 'onClic'");
        target.delSearch = (ImageView) finder.castView(view, R.id.del_search, "field 'delSearch'");
        // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
        // onClic only once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onClic(v);
            }
          });
        // img_back, iv_refresh, del_img and cancelbtn all call the same onClic, which tells them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClic'");
        target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onClic(v);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClic'");
        target.iv_refresh = (ImageView) finder.castView(view, R.id.iv_refresh, "field 'iv_refresh'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onClic(v);
            }
          });
        view = finder.findRequiredView(source, R.id.speech_flay, "field 'speedFlay'");
        target.speedFlay = (FrameLayout) finder.castView(view, R.id.speech_flay, "field 'speedFlay'");
        view = finder.findRequiredView(source, R.id.mTextView, "field 'mTextView'");
        target.mTextView = (EditText) finder.castView(view, R.id.mTextView, "field 'mTextView'");
        // del_img and cancelbtn have no field, so only their click listeners are set.
        view = finder.findRequiredView(source, R.id.del_img, "method 'onClic'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onClic(v);
            }
          });
        view = finder.findRequiredView(source, R.id.cancelbtn, "method 'onClic'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onClic(v);
            }
          });
    }

    /**
     * Nulls exactly the ten fields set by inject; the click listeners stay attached to the views.
     */
    @Override public void reset(T target) {
      target.idFlowlayout = null;
      target.idFlowlayout2 = null;
      target.speechImg = null;
      target.speechTxt = null;
      target.speechLoadImg = null;
      target.delSearch = null;
      target.img_back = null;
      target.iv_refresh = null;
      target.speedFlay = null;
      target.mTextView = null;
    }
  }
