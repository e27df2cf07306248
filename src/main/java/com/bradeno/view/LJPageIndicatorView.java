/*
 * Draws a centred horizontal row of dot indicators that is as wide as its parent. updateIncatorNum
 * rebuilds the row with one dot per page and marks the first dot selected. updateSelectedPosition
 * then moves the highlight by resetting every dot and highlighting one.
 */
package com.bradeno.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class LJPageIndicatorView extends LinearLayout {
    private Context mContext;

    public LJPageIndicatorView(Context context) {
        this(context, null);
    }

    public LJPageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The height of 50 is in raw pixels, not dp, so it looks shorter on dense screens.
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 50);
        setLayoutParams(lp);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

    }

    public void updateIncatorNum(int num) {
        removeAllViews();
        // A count of 0 or 1 leaves no dots at all, because a single page needs no indicator.
        if (num > 1) {
            setBackgroundColor(Color.parseColor("#00000000"));
            // 在dp与像素之间转换。
            float scale = getResources().getDisplayMetrics().density;
            // The +0.5 rounds to the nearest pixel. At density 2.0 it gives 10.5, which becomes 10
            // px; at 1.5 it gives 8.0, which becomes 8 px.
            int wh = (int) (5 * scale + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wh, wh);
            // One params object is shared by every dot, and each dot gets a 20 px right margin,
            // the last one included.
            params.setMargins(0, 0, 20, 0);
            for (int i = 0; i < num; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(params);
                // setBackground only exists from API 16, so older devices use the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    imageView.setBackground(getResources().getDrawable(
                            ViewUtil.getResDrawableID("bg_double_circle")));
                } else {
                    imageView.setBackgroundDrawable(getResources().getDrawable(
                            ViewUtil.getResDrawableID("bg_double_circle")));
                }
                addView(imageView);
            }
            // After a rebuild the first dot is selected, whatever position was highlighted before.
            if (Build.VERSION.SDK_INT >= 16) {
                getChildAt(0).setBackground(
                        getResources().getDrawable(ViewUtil.getResDrawableID("bg_double_circle_selected")));
            } else {
                getChildAt(0).setBackgroundDrawable(
                        getResources().getDrawable(ViewUtil.getResDrawableID("bg_double_circle_selected")));
            }
        } else {
            setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    public void updateSelectedPosition(int position) {
        // Negative or too-large positions are ignored. With no dots, every call does nothing.
        if (position >= 0 && getChildCount() > position) {
            // Every dot goes back to the plain drawable before one is highlighted, so at most one
            // dot looks selected.
            for (int i = 0; i < getChildCount(); i++) {
                if (Build.VERSION.SDK_INT >= 16) {
                    getChildAt(i).setBackground(
                            getResources().getDrawable(ViewUtil.getResDrawableID("bg_double_circle")));
                } else {
                    getChildAt(i).setBackgroundDrawable(
                            getResources().getDrawable(ViewUtil.getResDrawableID("bg_double_circle")));
                }

            }
            if (Build.VERSION.SDK_INT >= 16) {
                getChildAt(position).setBackground(
                        getResources().getDrawable(ViewUtil.getResDrawableID("bg_double_circle_selected")));
            } else {
                getChildAt(position).setBackgroundDrawable(
                        getResources().getDrawable(ViewUtil.getResDrawableID("bg_double_circle_selected")));
            }

        }
    }
}
