/*
 * Compound view that shows an origin and a destination, each as a city and a region, plus an
 * arrow, a distance, a transport amount and a flow of small description tags. The constructor
 * inflates the layout into this view and looks up every child once; the setters then change text,
 * colour, size, margins and padding on those children. The description methods rebuild the
 * XFlowLayout from strings through createDescriptionTag, styling tags by position: the first tag
 * uses style 1, the second style 2 and all later ones style 3.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.sdk.trade.common.view.XFlowLayout;
import com.bradeno.sdk.trade.utils.StringUtils;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class FromAndToAddressView extends LinearLayout {


    /**
     * Colour resource ids resolved once when the class loads and shared by all instances; each tag
     * turns them into actual colours through getResources().getColor when it is built.
     */
    private static int waybill1TextColor = EUExUtil.getResColorID("waybilldetail_waybill_1_text");
    private static int waybill2TextColor = EUExUtil.getResColorID("waybilldetail_waybill_2_text");
    private static int waybill3TextColor = EUExUtil.getResColorID("waybilldetail_waybill_3_text");

    private TextView fromCityView, fromRegionView, toCityView, toRegionView, distanceView, transAmoutView;
    private LinearLayout rootLayout;

    private ImageView arrowView;
    private XFlowLayout descriptionView;
    private Context context;

    public FromAndToAddressView(Context context) {
        this(context, null);
    }

    public FromAndToAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with this view as the parent, so the layout's children become children here; every
     * setter below relies on the lookups made in this constructor.
     */
    public FromAndToAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(EUExUtil.getResLayoutID("view_from_and_to_address"), this);

        fromCityView = (TextView) findViewById(EUExUtil.getResIdID("tv_from_city"));
        fromRegionView = (TextView) findViewById(EUExUtil.getResIdID("tv_from_area"));
        toCityView = (TextView) findViewById(EUExUtil.getResIdID("tv_to_city"));
        toRegionView = (TextView) findViewById(EUExUtil.getResIdID("tv_to_area"));
        descriptionView = (XFlowLayout) findViewById(EUExUtil.getResIdID("ll_descriptions"));
        arrowView = (ImageView) findViewById(EUExUtil.getResIdID("iv_arrow_to"));
        distanceView = (TextView) findViewById(EUExUtil.getResIdID("tv_distance"));
        transAmoutView = (TextView) findViewById(EUExUtil.getResIdID("tv_transamout"));
        rootLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("ll_root"));
    }

    public void setFromCityText(String fromCity) {
        fromCityView.setText(fromCity);
    }

    public void setFromCityTextColor(int fromCity) {
        fromCityView.setTextColor(fromCity);
    }

    /**
     * Size is taken in sp, as in the other size setters that pass COMPLEX_UNIT_SP.
     */
    public void setFromCityTextSize(int size) {
        fromCityView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setFromRegionText(String fromRegion) {
        fromRegionView.setText(fromRegion);
    }

    public void setFromRegionTextColor(int fromRegion) {
        fromRegionView.setTextColor(fromRegion);
    }

    public void setFromRegionTextSize(int size) {
        fromRegionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setToCityText(String toCity) {
        toCityView.setText(toCity);
    }

    public void setToCityTextColor(int toCity) {
        toCityView.setTextColor(toCity);
    }

    public void setToCityTextSize(int size) {
        toCityView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setToRegionText(String toRegion) {
        toRegionView.setText(toRegion);

    }

    public void setToRegionTextColor(int toRegion) {
        toRegionView.setTextColor(toRegion);
    }

    public void setToRegionTextSize(int size) {
        toRegionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public XFlowLayout getDesCriptionView() {
        return descriptionView;
    }

    /**
     * Takes a drawable resource id, not a Drawable.
     */
    public void setArrowResource(int drawable) {
        arrowView.setImageResource(drawable);
    }

    public void setDistanceText(String distance) {
        distanceView.setText(distance);
    }

    public void setDistanceTextColor(int color) {
        distanceView.setTextColor(color);
    }

    public void setDistanceTextSize(int size) {
        distanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTransAmoutText(String str) {
        transAmoutView.setText(str);
    }

    /**
     * Passes no unit, so TextView treats the value as sp, which gives the same result as the
     * setters that name COMPLEX_UNIT_SP explicitly.
     */
    public void setTransAmoutTextSize(int size) {
        transAmoutView.setTextSize(size);
    }

    public void setTransAmoutTextColor(int color) {
        transAmoutView.setTextColor(color);
    }

    public TextView getTransAmout() {
        return transAmoutView;
    }

    public TextView getDistanceView() {
        return distanceView;
    }

    /**
     * 将目的地的city与region靠左对齐
     */
    public void alignToTextsLeft() {
        // The cast needs the destination views to sit in a LinearLayout; this gravity is the
        // layout gravity inside that parent, and setLayoutParams applies it again and requests a
        // new layout.
        LinearLayout.LayoutParams toCityParams = (LinearLayout.LayoutParams) toCityView.getLayoutParams();
        toCityParams.gravity = Gravity.LEFT;
        toCityView.setLayoutParams(toCityParams);
        LinearLayout.LayoutParams toRegionParams = (LinearLayout.LayoutParams) toRegionView.getLayoutParams();
        toRegionParams.gravity = Gravity.LEFT;
        toRegionView.setLayoutParams(toRegionParams);
    }

    /**
     * Applies the same top margin, in pixels, to both region views, so the gap below each city
     * stays equal.
     */
    public void setCityToRegionMargin(int px) {
        LinearLayout.LayoutParams fromRegionViewParams = (LinearLayout.LayoutParams) fromRegionView.getLayoutParams();
        fromRegionViewParams.topMargin = px;
        fromRegionView.setLayoutParams(fromRegionViewParams);
        LinearLayout.LayoutParams toRegionParams = (LinearLayout.LayoutParams) toRegionView.getLayoutParams();
        toRegionParams.topMargin = px;
        toRegionView.setLayoutParams(toRegionParams);
    }

    /**
     * Pixel top margin above the tag flow.
     */
    public void setDescriptionMargin(int px) {
        LinearLayout.LayoutParams desParams = (LinearLayout.LayoutParams) descriptionView.getLayoutParams();
        desParams.topMargin = px;
        descriptionView.setLayoutParams(desParams);
    }

    /**
     * Applies one sp size to both city views.
     */
    public void setCityTextSize(int size) {
        setFromCityTextSize(size);
        setToCityTextSize(size);
    }

    public void setRegionTextSize(int size) {
        setFromRegionTextSize(size);
        setToRegionTextSize(size);
    }

    /**
     * Only the two city views are reset to the default typeface; the region views keep theirs.
     */
    public void setDefaultTypeface() {
        Typeface typeface = Typeface.DEFAULT;
        fromCityView.setTypeface(typeface);
        toCityView.setTypeface(typeface);
    }

    /**
     * The same pixel padding is applied on all four sides of the inner root layout, not of this
     * view itself.
     */
    public void setRootPadding(int padding) {
        rootLayout.setPadding(padding, padding, padding, padding);
    }

    public void setRootPaddingSides(int left, int top, int right, int bottom) {
        rootLayout.setPadding(left, top, right, bottom);
    }

    /**
     * Replaces the tags with one tag per semicolon-separated part, styled by position.
     */
    public void setDescription(String selectString) {
        // When StringUtils.isNotEmpty rejects the input, nothing is cleared and the tags already
        // shown stay.
        if (StringUtils.isNotEmpty(selectString)) {
            String[] selectWay;
            // String.split drops trailing empty parts but keeps inner ones, so "a;;b" makes an
            // empty middle tag and "a;b;" makes two tags.
            selectWay = selectString.split(";");
            descriptionView.removeAllViews();
            TextView selectWayTextView;
            // Tag spacing is 5 dp, converted to pixels for the current screen density.
            descriptionView.setHorizontalSpacing(DensityUtils.dip2px(context, 5));
            descriptionView.setVerticalSpacing(DensityUtils.dip2px(context, 5));
            for (int i = 0; i < selectWay.length; i++) {
                // Example: "a;b;c;d" gives a with style 1, b with style 2, and both c and d with
                // style 3.
                if (i == 0) {
                    selectWayTextView = createDescriptionTag(selectWay[i], context.getResources().getColor(waybill1TextColor), EUExUtil.getResDrawableID("shape_waybill_1"));
                } else if (i == 1) {
                    selectWayTextView = createDescriptionTag(selectWay[i], context.getResources().getColor(waybill2TextColor), EUExUtil.getResDrawableID("shape_waybill_2"));
                } else {
                    selectWayTextView = createDescriptionTag(selectWay[i], context.getResources().getColor(waybill3TextColor), EUExUtil.getResDrawableID("shape_waybill_3"));
                }
                descriptionView.addView(selectWayTextView);
            }
        }
    }

    /**
     * Builds the positional tags as setDescription does, then adds one more tag in style 3 for the
     * extra text.
     */
    public void setDescriptionWithExtra(String selectWayStr, String extraStr) {
        if (StringUtils.isNotEmpty(selectWayStr)) {
            String[] selectWay;
            selectWay = selectWayStr.split(";");
            descriptionView.removeAllViews();
            TextView selectWayTextView;
            descriptionView.setHorizontalSpacing(DensityUtils.dip2px(context, 5));
            descriptionView.setVerticalSpacing(DensityUtils.dip2px(context, 5));
            for (int i = 0; i < selectWay.length; i++) {
                if (i == 0) {
                    selectWayTextView = createDescriptionTag(selectWay[i], context.getResources().getColor(waybill1TextColor), EUExUtil.getResDrawableID("shape_waybill_1"));
                } else if (i == 1) {
                    selectWayTextView = createDescriptionTag(selectWay[i], context.getResources().getColor(waybill2TextColor), EUExUtil.getResDrawableID("shape_waybill_2"));
                } else {
                    selectWayTextView = createDescriptionTag(selectWay[i], context.getResources().getColor(waybill3TextColor), EUExUtil.getResDrawableID("shape_waybill_3"));
                }
                descriptionView.addView(selectWayTextView);
            }
        }
        // Checked on its own, so when selectWayStr is empty the extra tag is added after whatever
        // tags were already shown.
        if (StringUtils.isNotEmpty(extraStr)) {
            TextView extraTextView = createDescriptionTag(extraStr, context.getResources().getColor(waybill3TextColor), EUExUtil.getResDrawableID("shape_waybill_3"));
            descriptionView.addView(extraTextView);
        }
    }

    // 只显示前三个状态，status4 不使用
    public void setThreeDescriptions(String status1, String status2, String status3, String status4) {
        // Always clears first, so passing three empty statuses leaves no tags.
        descriptionView.removeAllViews();
        TextView selectWayTextView;
        descriptionView.setHorizontalSpacing(DensityUtils.dip2px(context, 5));
        descriptionView.setVerticalSpacing(DensityUtils.dip2px(context, 5));

        // Each status keeps its own style even if an earlier one is skipped; status2 alone still
        // gets style 2.
        if (StringUtils.isNotEmpty(status1)) {
            selectWayTextView = createDescriptionTag(status1, context.getResources().getColor(waybill1TextColor), EUExUtil.getResDrawableID("shape_waybill_1"));
            descriptionView.addView(selectWayTextView);
        }
        if (StringUtils.isNotEmpty(status2)) {
            selectWayTextView = createDescriptionTag(status2, context.getResources().getColor(waybill2TextColor), EUExUtil.getResDrawableID("shape_waybill_2"));
            descriptionView.addView(selectWayTextView);
        }
        if (StringUtils.isNotEmpty(status3)) {
            selectWayTextView = createDescriptionTag(status3, context.getResources().getColor(waybill3TextColor), EUExUtil.getResDrawableID("shape_waybill_3"));
            descriptionView.addView(selectWayTextView);
        }
    }

    /**
     * The color argument is passed to createDescriptionTag as the background drawable resource, so
     * it must be a resource id; the text colour is the fixed color_68758e.
     */
    public void setDescriptionWithColor(String selectString, int color) {
        if (StringUtils.isNotEmpty(selectString)) {
            String[] selectWay = selectString.split(";");
            descriptionView.removeAllViews();
            TextView selectWayTextView;
            descriptionView.setHorizontalSpacing(DensityUtils.dip2px(context, 5));
            descriptionView.setVerticalSpacing(DensityUtils.dip2px(context, 5));
            for (int i = 0; i < selectWay.length; i++) {
                selectWayTextView = createDescriptionTag(selectWay[i], context.getResources().getColor(EUExUtil.getResColorID("color_68758e")), color);
                // Overrides the 14 sp size and 5 dp side padding that createDescriptionTag set,
                // giving 12 sp text with no padding.
                selectWayTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                selectWayTextView.setPadding(0, 0, 0, 0);
                descriptionView.addView(selectWayTextView);
            }
        }
    }

    /**
     * Builds one left-aligned 14 sp tag with 5 dp padding left and right and the given background
     * resource; the caller adds it to the flow.
     */
    private TextView createDescriptionTag(String text, int textColor, int drawableRes) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(textColor);
        tv.setGravity(Gravity.LEFT);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding(DensityUtils.dip2px(context, 5), 0, DensityUtils.dip2px(context, 5), 0);
        tv.setBackgroundResource(drawableRes);

        return tv;
    }
}
