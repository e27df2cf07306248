/*
 * Coupon row variant built from a different layout, with an extra arrow image. It finds its views
 * through the same EUExUtil name lookups. It has no count setter or enable switch, so callers
 * reach the count view through getCountView.
 */
package com.bradeno.sdk.trade.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * @类 功 能：优惠券表格视图Item
 */
public class TableViewCouponItemV extends RelativeLayout {

    private TextView leftView;
    private TextView rightView;
    private LinearLayout container;
    private TextView countView;
    private ImageView arrowView;

    public TableViewCouponItemV(Context context) {
        this(context, null);
    }

    public TableViewCouponItemV(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableViewCouponItemV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation must come before the lookups below; all three constructors end here.
        LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("trade_view_table_coupon_item"), this, true);
        leftView = (TextView) findViewById(EUExUtil.getResIdID("tv_couple_sel_label"));
        countView = (TextView) findViewById(EUExUtil.getResIdID("tv_couponCount"));
        rightView = (TextView) findViewById(EUExUtil.getResIdID("tv_coupon_sel"));
        container = (LinearLayout) findViewById(EUExUtil.getResIdID("ll_coupon_sel_box"));
        arrowView = (ImageView) findViewById(EUExUtil.getResIdID("tv_coupon_arraw"));
    }

    public TextView getCountView() {
        return countView;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public void setTextLeft(String left) {
        leftView.setText(left);
    }

    /**
     * Showing sets the arrow drawable as the image's background. Hiding uses INVISIBLE, which
     * keeps the arrow's space so the row does not shift, and paints a transparent background
     * color.
     */
    public void setmArrawVisible(boolean visible) {
        if (visible) {
            arrowView.setVisibility(View.VISIBLE);
            arrowView.setBackgroundResource(EUExUtil.getResDrawableID("trade_arrow_right"));
        } else {
            arrowView.setVisibility(View.INVISIBLE);
            arrowView.setBackgroundColor(getResources().getColor(EUExUtil.getResColorID("transparent")));
        }
    }

    public void setTextRight(String right) {
        rightView.setText(right);
    }
}
