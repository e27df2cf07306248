/*
 * A title bar built from an inflated layout. XML attributes set the title, an optional back area
 * that finishes the host Activity, and an optional text colour. That colour applies to the title,
 * the back text and the right-hand text view. Public setters change the left image and the
 * right-hand image and text, each with an optional click listener. They can also turn the back
 * area into a text-only button.
 */
package com.melrevan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sh.zsh.jr_ui_library.R;

public class TemplateTitleBarNew extends RelativeLayout {

    private String titleText;
    private boolean canBack;
    private String backText;
    private int textColors;
    private int textarraw;

    public TemplateTitleBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_title_new, this);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TemplateTitleBar, 0, 0);

        try {
            titleText = a.getString(R.styleable.TemplateTitleBar_titleText);
            canBack = a
                    .getBoolean(R.styleable.TemplateTitleBar_canBack, false);
            backText = a.getString(R.styleable.TemplateTitleBar_backText);
            // Holds a colour resource id, or 0 when the attribute is absent; setUpView applies the
            // colour only when it is non-zero.
            textColors = a.getResourceId(R.styleable.TemplateTitleBar_textColors, 0);
            textarraw = a.getResourceId(R.styleable.TemplateTitleBar_textColors, 0);
            // Runs inside the try, so it reads the fields while the TypedArray is still valid. The
            // finally block recycles the array even if setup throws.
            setUpView();
        } finally {
            a.recycle();
        }
    }

    private void setUpView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(titleText);

        final LinearLayout txt_back = (LinearLayout) findViewById(R.id.title_back);
        // INVISIBLE keeps the back area's space in the layout when back navigation is off.
        txt_back.setVisibility(canBack ? VISIBLE : INVISIBLE);

        TextView txt = (TextView) findViewById(R.id.txt_back);
        if (canBack) {
            txt.setText(backText);
            txt_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        }
        if (textColors!=0){
            // The same resource colours the title, the back text and txt_more2. The image views
            // are left unchanged.
            title.setTextColor(ContextCompat.getColor(getContext(),textColors));
            txt.setTextColor(ContextCompat.getColor(getContext(),textColors));
            TextView more2 = (TextView) findViewById(R.id.txt_more2);
            more2.setTextColor(ContextCompat.getColor(getContext(),textColors));
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(titleText);
    }

    public void setLifeImg(int res, OnClickListener btnClick) {
        ImageView img_life = (ImageView) findViewById(R.id.img_life);
        img_life.setImageDrawable(getContext().getResources().getDrawable(res));
        // A null listener keeps whatever listener the image had before.
        if (btnClick != null) {
            img_life.setOnClickListener(btnClick);
        }
    }

    public void setMoreImgAction(int src, OnClickListener onClickListener) {
        ImageView more2 = (ImageView) findViewById(R.id.img_more2);
        // A src of 0 or below hides img_more2 instead of loading a drawable.
        if (src > 0) {
            more2.setVisibility(VISIBLE);
            more2.setImageDrawable(getContext().getResources().getDrawable(src));
            if (onClickListener != null)
                more2.setOnClickListener(onClickListener);
        } else {
            more2.setVisibility(GONE);
        }
    }

    public void setMoreTextDrawableLeftAction(String text, int src,
                                              OnClickListener onClickListener) {
        TextView more2 = (TextView) findViewById(R.id.txt_more2);
        // Null or empty text hides txt_more2. A later non-empty call makes it visible
        // again.
        if (text != null && !text.equals("")) {
            more2.setVisibility(VISIBLE);
            // With src of 0 or below, any left drawable set by an earlier call stays in place.
            if (src > 0) {
                Drawable mDrawable = getContext().getResources().getDrawable(src);
                more2.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null,
                        null, null);
                more2.setCompoundDrawablePadding(15);
            }
            // Two spaces are added after the text, so "Save" is shown as "Save  ".
            more2.setText(text + "  ");
            if (onClickListener != null)
                more2.setOnClickListener(onClickListener);
        } else {
            more2.setVisibility(GONE);
        }
    }

    public void setMoreTextContextAction(String text,
                                         OnClickListener onClickListener) {
        TextView more2 = (TextView) findViewById(R.id.txt_more2);
        // Null or empty text hides txt_more2, and a later non-empty call shows it again.
        if (text != null && !text.equals("")) {
            more2.setVisibility(VISIBLE);
            more2.setText(text + "  ");
            if (onClickListener != null)
                more2.setOnClickListener(onClickListener);
        } else {
            more2.setVisibility(GONE);
        }
    }

    public void getImgGone(){
        // Hides the text view txt_more2; img_more2 is not touched.
        TextView more2 = (TextView) findViewById(R.id.txt_more2);
        more2.setVisibility(GONE);
    }

    public void setTxtBackContextAction(String text, OnClickListener onClickListener){
        TextView txt = (TextView) findViewById(R.id.txt_back);
        // Turns the back area into a text-only button. The container is shown even when canBack is
        // false, and the img_back arrow is hidden.
        txt.setText(text + "  ");
        // The listener goes on the text view; the container keeps any listener set in setUpView.
        if (onClickListener != null)
            txt.setOnClickListener(onClickListener);
        txt.setVisibility(VISIBLE);
        LinearLayout more_back = (LinearLayout) findViewById(R.id.title_back);
        more_back.setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setVisibility(View.GONE);
    }


    public void setBackListener(OnClickListener onClickListener){
        // Does nothing when canBack is false. Otherwise it replaces the listener that finishes the
        // Activity.
        if (canBack)
            ((LinearLayout) findViewById(R.id.title_back)).setOnClickListener(onClickListener);
    }

    public void setRightImage(int src){
        ImageView img = (ImageView) findViewById(R.id.img_more2);
        // Always shows the image. Only setMoreImgAction with src of 0 or below hides it again.
        img.setVisibility(VISIBLE);
        img.setImageDrawable(getContext().getResources().getDrawable(src));
    }
}
