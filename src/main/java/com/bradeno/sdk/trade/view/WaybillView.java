package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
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
    private Context context;
    private SimpleDraweeView driverIcon;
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
     * Only stores the context and inflates nothing, so every child view field stays null and the
     * setters below need an instance built with the two-argument constructor.
     */
    public WaybillView(Context paramContext) {
        super(paramContext);
        this.context = paramContext;
    }

    public WaybillView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.context = paramContext;
        // LinearLayout skips onDraw by default; this turns drawing back on for this view.
        setWillNotDraw(false);
        ((LayoutInflater) paramContext.getSystemService("layout_inflater")).inflate(EUExUtil.getResLayoutID("trade_waybill_module"), this);
        this.waybillLayout = ((RelativeLayout) findViewById(EUExUtil.getResIdID("waybill_relative")));
        this.commentView = ((TextView) findViewById(EUExUtil.getResIdID("txt_comment")));
        this.driverIcon = ((SimpleDraweeView) findViewById(EUExUtil.getResIdID("civ_dirver_icon")));
        // The hierarchy is set up once here: the placeholder shows while the image loads and the
        // failure image shows if loading fails. Later loads reuse these settings.
        this.driverIconHierarchy = this.driverIcon.getHierarchy();
        this.driverIconHierarchy.setPlaceholderImage(ContextCompat.getDrawable(paramContext, EUExUtil.getResDrawableID("contact_img_loading")));
        this.driverIconHierarchy.setFailureImage(ContextCompat.getDrawable(paramContext, EUExUtil.getResDrawableID("header_default_driver")));
        RoundingParams rp = new RoundingParams();
        // Crops the driver image into a circle.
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
        this.freightLayout = findViewById(EUExUtil.getResIdID("lay_freight"));
        this.middleLineView = ((TextView) findViewById(EUExUtil.getResIdID("txt_middle_line")));
    }

    public void setWaybillBtncomment(int paramInt) {
        this.commentView.setBackgroundResource(paramInt);
    }

    public void setWaybillBtncommentText(String paramString) {
        this.commentView.setText(paramString);
    }

    public void setWaybillBtncommentTextColor(int paramInt) {
        this.commentView.setTextColor(paramInt);
    }

    public void setWaybillDrivername(String paramString) {
        this.driverNameView.setText(paramString);
    }

    /**
     * The first flag shows or hides the whole freight block. The second flag is applied only when
     * the block is shown, so hiding the block leaves the middle line as it was.
     */
    public void setFreightAndLineVisibility(boolean paramBoolean1, boolean paramBoolean2) {
        if (paramBoolean1) {
            this.freightLayout.setVisibility(View.VISIBLE);
            if (paramBoolean2) {
                this.middleLineView.setVisibility(View.VISIBLE);
            } else
                this.middleLineView.setVisibility(View.GONE);
        } else {
            this.freightLayout.setVisibility(View.GONE);
        }
    }

    public void setBillStatus(String paramString) {
        this.billStatusView.setText(paramString);
    }

    public void setFromAddress(String paramString) {
        this.fromAddressView.setText(paramString);
    }

    public void setToAddress(String paramString) {
        this.toAddressView.setText(paramString);
    }

    public void setDescription(String paramString) {
        this.descriptionView.setText(paramString);
    }

    public void setFreightText(String paramString) {
        this.freightView.setText(paramString);
    }

    public void setWaybillPayAmount(String paramString) {
        this.payAmountView.setText(paramString);
    }

    public void setWaybillTime(String paramString) {
        this.timeView.setText(paramString);
    }

    public void setWayBillCommentClickListener(View.OnClickListener paramOnClickListener) {
        this.commentView.setOnClickListener(paramOnClickListener);
    }

    public void setWayBillCommentIsVisible(boolean paramBoolean) {
        // GONE, unlike INVISIBLE, frees the comment's space in the layout.
        if (paramBoolean)
            this.commentView.setVisibility(View.VISIBLE);
        else
            this.commentView.setVisibility(View.GONE);
    }

    // Colors the text from the given start index to its end; null for null text.
    private SpannableStringBuilder buildColoredText(Context paramContext, String paramString, int paramInt) {
        SpannableStringBuilder localSpannableStringBuilder = null;
        if (null != paramString) {
            localSpannableStringBuilder = new SpannableStringBuilder(paramString);
            ForegroundColorSpan localForegroundColorSpan = new ForegroundColorSpan(paramContext
                    .getResources().getColor(EUExUtil.getResColorID("waybilllist_label_content")));
            // The start index must lie between 0 and the text length. For "Freight: 300" with
            // start 9, the span covers 9 to 12 and colors "300".
            int j = paramString.length();
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span is not
            // colored.
            localSpannableStringBuilder.setSpan(localForegroundColorSpan, paramInt, j, 33);
        }
        return localSpannableStringBuilder;
    }

    /**
     * Returns the view itself so callers can change properties that have no setter here.
     */
    public TextView getMonthView() {
        return this.monthView;
    }

    public void setMonthText(String paramString) {
        this.monthView.setText(paramString);
    }

    public void setMonthViewVisibility(boolean paramBoolean) {
        int i;
        if (paramBoolean)
            i = View.VISIBLE;
        else
            i = View.GONE;
        this.monthView.setVisibility(i);
    }

    public void setDriverIcon(String paramString) {
        FrescoLoader.getInstance().loadImageFromWeb(this.driverIcon, paramString, null);
    }
}
