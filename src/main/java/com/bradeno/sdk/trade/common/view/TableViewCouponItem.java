/*
 * Coupon row view that inflates a named layout through EUExUtil resource lookups and keeps its
 * label, count, selection text and clickable container. setTextCount and setViewEnable set the
 * enabled state of those views, and clicks reach only the container.
 */
package com.bradeno.sdk.trade.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * @类 功 能：优惠券表格视图Item
 */
public class TableViewCouponItem extends RelativeLayout {

    private TextView leftView;
    private TextView rightView;
    private LinearLayout container;
    private TextView countView;

    public TableViewCouponItem(Context context) {
        this(context, null);
    }

    public TableViewCouponItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here with null attributes and style 0. The layout must be
     * inflated into this view before the lookups, or findViewById would find nothing.
     */
    public TableViewCouponItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("view_table_coupon_item"), this, true);
        leftView = (TextView) findViewById(EUExUtil.getResIdID("tv_couple_sel_label"));
        countView = (TextView) findViewById(EUExUtil.getResIdID("tv_couponCount"));
        rightView = (TextView) findViewById(EUExUtil.getResIdID("tv_coupon_sel"));
        container = (LinearLayout) findViewById(EUExUtil.getResIdID("ll_coupon_sel_box"));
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

    public void setTextCount(int count) {
        // A positive count shows the number plus a fixed suffix and enables the view; for example,
        // setTextCount(3) shows 3 and the suffix. Zero or a negative count shows a fixed no-coupon
        // text and disables the view.
        if (count > 0) {
            countView.setText(count + "张可用");
            countView.setEnabled(true);
        } else {
            countView.setText("无可用的券");
            countView.setEnabled(false);
        }
    }

    public void setTextRight(String right) {
        rightView.setText(right);
    }

    /**
     * Disabling also resets the texts through setTextCount(0) and a fixed right label. Enabling
     * does not restore them, and it turns the count view on whatever count it shows.
     */
    public void setViewEnable(boolean isEnable) {
        if (isEnable) {
            container.setEnabled(true);
            leftView.setEnabled(true);
            countView.setEnabled(true);
            rightView.setEnabled(true);
        } else {
            container.setEnabled(false);
            leftView.setEnabled(false);
            countView.setEnabled(false);
            rightView.setEnabled(false);
            setTextCount(0);
            setTextRight("未使用");
        }
    }

    public void setOnClickerListener(OnClickListener listener) {
        container.setOnClickListener(listener);
    }
}
