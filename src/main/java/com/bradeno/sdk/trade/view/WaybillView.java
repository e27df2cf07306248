/*
 * A card view for one waybill that inflates its layout into itself, finds its child views once and
 * then exposes setters that push text, colors, visibility, click handling and a driver avatar URL
 * into those children. The (Context, AttributeSet) constructor inflates the layout and resolves
 * every child by resource name through EUExUtil; the setters use the fields it fills. The driver
 * avatar is a Fresco drawee set up to be drawn as a circle, with a placeholder image while loading
 * and another image on failure. Callers fill the card by calling the setters in any order.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.imageloader.main.FrescoLoader;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class WaybillView extends LinearLayout {
    private TextView commentView;
    /**
     * Kept so the view can resolve resources later; both constructors set it.
     */
    private Context context;
    private SimpleDraweeView driverIcon;
    /**
     * Cached so the placeholder, failure image and rounding can be set on one hierarchy object.
     */
    private GenericDraweeHierarchy driverIconHierarchy;
    private TextView driverNameView;
    private TextView billStatusView;
    private TextView fromAddressView;
    private TextView toAddressView;
    private TextView descriptionView;
    private TextView freightView;
    private View freightLayout;
    private TextView payAmountView;
    private TextView timeView;
    private TextView monthView;
    private RelativeLayout waybillLayout;
    private TextView middleLineView;

    /**
     * Stores the context only; it inflates nothing, so every child-view field stays null on this
     * path.
     */
    public WaybillView(Context context) {
        super(context);
        this.context = context;
    }

    public WaybillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Lets onDraw run; without it a LinearLayout with no background may skip its own drawing.
        setWillNotDraw(false);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(EUExUtil.getResLayoutID("trade_waybill_module"), this);
        this.waybillLayout = ((RelativeLayout) findViewById(EUExUtil.getResIdID("waybill_relative")));
        this.commentView = ((TextView) findViewById(EUExUtil.getResIdID("txt_comment")));
        this.driverIcon = ((SimpleDraweeView) findViewById(EUExUtil.getResIdID("civ_dirver_icon")));
        this.driverIconHierarchy = this.driverIcon.getHierarchy();
        this.driverIconHierarchy.setPlaceholderImage(ContextCompat.getDrawable(context, EUExUtil.getResDrawableID("contact_img_loading")));
        this.driverIconHierarchy.setFailureImage(ContextCompat.getDrawable(context, EUExUtil.getResDrawableID("header_default_driver")));
        // Round-as-circle crops the avatar and its placeholder and failure images to a circle.
        RoundingParams rp = new RoundingParams();
        rp.setRoundAsCircle(true);
        this.driverIconHierarchy.setRoundingParams(rp);
        this.driverNameView = ((TextView) findViewById(EUExUtil.getResIdID("driver_name")));
        this.timeView = ((TextView) findViewById(EUExUtil.getResIdID("txt_time")));
        this.monthView = ((TextView) findViewById(EUExUtil.getResIdID("tv_month")));
        this.billStatusView = ((TextView) findViewById(EUExUtil.getResIdID("txt_bill_status")));
        this.fromAddressView = ((TextView) findViewById(EUExUtil.getResIdID("txt_sourceplace")));
        this.toAddressView = ((TextView) findViewById(EUExUtil.getResIdID("txt_destinationplace")));
        this.descriptionView = ((TextView) findViewById(EUExUtil.getResIdID("txt_descriptions")));
        this.payAmountView = ((TextView) findViewById(EUExUtil.getResIdID("txt_message_fee")));
        this.freightView = ((TextView) findViewById(EUExUtil.getResIdID("txt_freight_fee")));
        // Held as a plain View because only its visibility is changed; hiding it hides the freight
        // text inside it.
        this.freightLayout = findViewById(EUExUtil.getResIdID("lay_freight"));
        this.middleLineView = ((TextView) findViewById(EUExUtil.getResIdID("txt_middle_line")));
    }

    public void setWaybillBtncomment(int resId) {
        this.commentView.setBackgroundResource(resId);
    }

    public void setWaybillBtncommentText(String text) {
        this.commentView.setText(text);
    }

    public void setWaybillBtncommentTextColor(int color) {
        this.commentView.setTextColor(color);
    }

    public void setWaybillDrivername(String name) {
        this.driverNameView.setText(name);
    }

    /**
     * The middle line is only updated while freight is shown. For example, (true, false) hides the
     * line, but a later (false, true) leaves it hidden, because only the freight layout is hidden.
     */
    public void setFreightAndLineVisibility(boolean showFreight, boolean showLine) {
        if (showFreight) {
            this.freightLayout.setVisibility(View.VISIBLE);
            if (showLine) {
                this.middleLineView.setVisibility(View.VISIBLE);
            } else
                this.middleLineView.setVisibility(View.GONE);
        } else {
            this.freightLayout.setVisibility(View.GONE);
        }
    }

    public void setBillStatus(String text) {
        this.billStatusView.setText(text);
    }

    public void setFromAddress(String text) {
        this.fromAddressView.setText(text);
    }

    public void setToAddress(String text) {
        this.toAddressView.setText(text);
    }

    public void setDescription(String text) {
        this.descriptionView.setText(text);
    }

    public void setFreightText(String text) {
        this.freightView.setText(text);
    }

    public void setWaybillPayAmount(String text) {
        this.payAmountView.setText(text);
    }

    public void setWaybillTime(String text) {
        this.timeView.setText(text);
    }

    public void setWayBillCommentClickListener(View.OnClickListener listener) {
        this.commentView.setOnClickListener(listener);
    }

    /**
     * GONE rather than INVISIBLE, so the button gives up its space in the layout.
     */
    public void setWayBillCommentIsVisible(boolean visible) {
        if (visible)
            this.commentView.setVisibility(View.VISIBLE);
        else
            this.commentView.setVisibility(View.GONE);
    }

    // Colors the text from the given start index to its end; null for null text.
    private SpannableStringBuilder buildColoredText(Context context, String text, int start) {
        // Stays null when text is null, so the caller gets null instead of an empty builder.
        SpannableStringBuilder builder = null;
        if (null != text) {
            builder = new SpannableStringBuilder(text);
            // The color comes from a named color resource, looked up each time the method is
            // called.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context
                    .getResources().getColor(EUExUtil.getResColorID("waybilllist_label_content")));
            // The span runs to the last character. Example: "Fee 120" with start 4 colors only
            // "120"; a start beyond the length makes setSpan throw IndexOutOfBoundsException.
            int end = text.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge of the span is not colored.
            builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Returns the view itself so callers can change it beyond the text and visibility setters.
     */
    public TextView getMonthView() {
        return this.monthView;
    }

    public void setMonthText(String text) {
        this.monthView.setText(text);
    }

    /**
     * GONE when hidden, so the month header takes no space, for example when the card is not the
     * first of its month.
     */
    public void setMonthViewVisibility(boolean visible) {
        int visibility;
        if (visible)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        this.monthView.setVisibility(visibility);
    }

    public void setDriverIcon(String url) {
        // Fresco fetches the URL asynchronously; the hierarchy shows the placeholder until the
        // image loads and the failure image if it cannot be fetched.
        FrescoLoader.getInstance().loadImageFromWeb(this.driverIcon, url, null);
    }
}
