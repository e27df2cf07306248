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

/**
 * The screens' title bar (layout widget_title_new): a back area on the left, the title in the
 * middle and a "more" text or image on the right. XML attributes: titleText, backText, canBack,
 * textColors. The back area finishes the host activity unless a BackClickListener consumes the
 * click or a back listener replaces it.
 */
public class TemplateTitleBar extends RelativeLayout {

    private String titleText;
    private boolean canBack;
    private String backText;
    private int textColors;
    private BackClickListener backClickListener;

    public TemplateTitleBar(Context context) {
        this(context, null);
    }

    public TemplateTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_title_new, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TemplateTitleBar, 0, 0);
        try {
            titleText = a.getString(R.styleable.TemplateTitleBar_titleText);
            canBack = a.getBoolean(R.styleable.TemplateTitleBar_canBack, false);
            backText = a.getString(R.styleable.TemplateTitleBar_backText);
            textColors = a.getResourceId(R.styleable.TemplateTitleBar_textColors, 0);
        } finally {
            a.recycle();
        }
        setUpView();
    }

    private void setUpView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(titleText);
        LinearLayout back = (LinearLayout) findViewById(R.id.title_back);
        back.setVisibility(canBack ? VISIBLE : INVISIBLE);
        TextView txt = (TextView) findViewById(R.id.txt_back);
        txt.setText(backText);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null && backClickListener.onClick()) {
                    return;
                }
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        if (textColors != 0) {
            int color = ContextCompat.getColor(getContext(), textColors);
            title.setTextColor(color);
            txt.setTextColor(color);
            ((TextView) findViewById(R.id.txt_more2)).setTextColor(color);
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        ((TextView) findViewById(R.id.title)).setText(titleText);
    }

    /** Replaces what the back area does (by default it finishes the activity). */
    public void setBackListener(OnClickListener onClickListener) {
        findViewById(R.id.title_back).setOnClickListener(onClickListener);
    }

    /** Runs before the back area finishes the activity; returning true keeps it open. */
    public void setBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setMoreTextContextAction(String text, OnClickListener onClickListener) {
        setMoreText(text == null || text.equals("") ? text : text + "  ", onClickListener);
    }

    /** Shows text on the right; null or empty text hides it. */
    public void setMoreText(String text, OnClickListener onClickListener) {
        TextView more = (TextView) findViewById(R.id.txt_more2);
        if (text != null && !text.equals("")) {
            more.setVisibility(VISIBLE);
            more.setText(text);
            if (onClickListener != null) {
                more.setOnClickListener(onClickListener);
            }
        } else {
            more.setText("");
            more.setVisibility(GONE);
        }
    }

    public void setMoreTextDrawableLeftAction(String text, int src, OnClickListener onClickListener) {
        setMoreTextContextAction(text, onClickListener);
        if (src > 0 && text != null && !text.equals("")) {
            TextView more = (TextView) findViewById(R.id.txt_more2);
            Drawable drawable = ContextCompat.getDrawable(getContext(), src);
            more.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            more.setCompoundDrawablePadding(15);
        }
    }

    /** Shows an image on the right; a resource of 0 hides it. */
    public void setMoreImgAction(int src, OnClickListener onClickListener) {
        ImageView more = (ImageView) findViewById(R.id.img_more2);
        if (src > 0) {
            more.setVisibility(VISIBLE);
            more.setImageDrawable(ContextCompat.getDrawable(getContext(), src));
            if (onClickListener != null) {
                more.setOnClickListener(onClickListener);
            }
        } else {
            more.setImageDrawable(null);
            more.setVisibility(GONE);
        }
    }

    /** Shows or hides what was put on the right with setMoreText* or setMoreImgAction. */
    public void setMoreBtnVisible(int visibility) {
        TextView more = (TextView) findViewById(R.id.txt_more2);
        ImageView img = (ImageView) findViewById(R.id.img_more2);
        if (visibility != VISIBLE || more.getText().length() > 0) {
            more.setVisibility(visibility);
        }
        if (visibility != VISIBLE || img.getDrawable() != null) {
            img.setVisibility(visibility);
        }
    }

    /** Sets the bar's background to a colour resource. */
    public void setcolorbg(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public interface BackClickListener {
        /** @return true when the click is handled and the activity must stay open */
        boolean onClick();
    }
}
