/*
 * Shows one certificate photo slot whose child views switch visibility and text according to a
 * status string. The constructor inflates a layout looked up by name through EUExUtil and gives
 * the Fresco photo view rounded corners. setUploadPrompt has to come before updateStatus, because
 * updateStatus builds its texts from the stored certificate name and attaches the stored click
 * listener. setAddStatus then shows a local picture with every overlay hidden.
 */
package com.bradeno.sdk.party.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.baselib.utils.ScreenUtil;
import com.bradeno.imageloader.main.FrescoLoader;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class CertPhotoView extends RelativeLayout {

    /**
     * Holds the last value passed to updateStatus, which getStutas returns as is; setAddStatus
     * leaves it unchanged.
     */
    private String status;

    private TextView stampText;

    private ImageView coverImage;

    private SimpleDraweeView photoView;

    private TextView hintText;

    private LinearLayout addLayout;

    private TextView addText;

    /**
     * Set by setUploadPrompt; until then it is null, and Java string concatenation makes
     * updateStatus show texts such as "null已认证".
     */
    private String certTypeName;

    /**
     * Kept until updateStatus decides whether to attach it to the whole view.
     */
    private OnClickListener clickListener;

    public CertPhotoView(Context context) {
        this(context, null);

    }

    public CertPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Using this view as the root with attachToRoot true adds the inflated children directly
        // under it, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("party_view_cert_photo"), this,true);

        stampText = (TextView) findViewById(EUExUtil.getResIdID("party_cert_stamp_txt"));
        coverImage = (ImageView) findViewById(EUExUtil.getResIdID("party_cert_cover_imv"));
        photoView = (SimpleDraweeView) findViewById(EUExUtil.getResIdID("party_cert_imv"));
        hintText = (TextView) findViewById(EUExUtil.getResIdID("party_cert_hint_text"));
        addLayout = (LinearLayout) findViewById(EUExUtil.getResIdID("party_cert_add_layout"));
        addText = (TextView) findViewById(EUExUtil.getResIdID("party_cert_add_text"));


        /**
         * 设置圆角
         */
        photoView.getHierarchy().setPlaceholderImage(null);
        // CENTER_CROP fills the rounded frame and cuts off whatever overflows, so no empty bands
        // appear.
        photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // The 4 dp radius is converted to pixels for the current screen density before Fresco
        // rounds the corners.
        photoView.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(ScreenUtil.dp2px(context, 4.0F)));
    }

    /**
     * 设置添加状态下的提示文字
     *
     * @param resIdID
     * @param promptText
     */
    public void setUploadPrompt(int resIdID, String promptText, OnClickListener clickListener) {
        // Only the prompt text is used: it is shown at once and kept as certTypeName for the texts
        // updateStatus builds later.
        addText.setText("请上传" + promptText);
        this.certTypeName = promptText;
        this.clickListener = clickListener;
    }

    /**
     * 更新当前的状态,同时切换相应的文字提示
     *
     * @param status 当前状态
     * @param rejectStatus 为 true 时设置点击事件，否则不可点击
     */
    public void updateStatus(String status, boolean rejectStatus) {
        this.status = status;
        // Statuses are compared exactly; any value not matched below, including null, falls to the
        // last branch and shows the "已退回" stamp. This first branch hides the photo and every
        // overlay and leaves only the add area with gray text.
        if ("未申请".equals(status)) {
            photoView.setVisibility(GONE);
            addLayout.setVisibility(VISIBLE);
            hintText.setVisibility(GONE);
            coverImage.setVisibility(GONE);
            stampText.setVisibility(GONE);
            addText.setText("请上传" + certTypeName);
            addText.setTextColor(getContext().getResources().getColor(EUExUtil.getResColorID("deep_hint_gray")));
        } else if ("已审核".equals(status)) {
            addLayout.setVisibility(GONE);
            hintText.setVisibility(VISIBLE);
            coverImage.setVisibility(VISIBLE);
            stampText.setVisibility(GONE);
            photoView.setVisibility(VISIBLE);
            hintText.setText(certTypeName + "已认证");
        } else if ("审核中".equals(status)) {
            addLayout.setVisibility(GONE);
            photoView.setVisibility(VISIBLE);
            hintText.setVisibility(VISIBLE);
            coverImage.setVisibility(VISIBLE);
            stampText.setVisibility(GONE);
            hintText.setText(certTypeName + "审核中");
        } else if ("快过期".equals(status)) {
            addLayout.setVisibility(VISIBLE);
            hintText.setVisibility(GONE);
            photoView.setVisibility(VISIBLE);
            coverImage.setVisibility(VISIBLE);
            stampText.setVisibility(VISIBLE);
            stampText.setText("快过期");
            addText.setText("请重新上传" + certTypeName);
            addText.setTextColor(getContext().getResources().getColor(EUExUtil.getResColorID("lj_color_white")));
        } else if ("已过期".equals(status)) {
            addLayout.setVisibility(VISIBLE);
            hintText.setVisibility(GONE);
            photoView.setVisibility(VISIBLE);
            coverImage.setVisibility(VISIBLE);
            stampText.setVisibility(VISIBLE);
            stampText.setText("已过期");
            addText.setText("请重新上传" + certTypeName);
            addText.setTextColor(getContext().getResources().getColor(EUExUtil.getResColorID("lj_color_white")));
        } else {
            addLayout.setVisibility(VISIBLE);
            hintText.setVisibility(GONE);
            coverImage.setVisibility(VISIBLE);
            photoView.setVisibility(VISIBLE);
            stampText.setVisibility(VISIBLE);
            stampText.setText("已退回");
            addText.setText("请重新上传" + certTypeName);
            addText.setTextColor(getContext().getResources().getColor(EUExUtil.getResColorID("lj_color_white")));
        }

        // The listener is replaced on every call, so passing false removes one attached earlier;
        // if setUploadPrompt was never called, the stored listener is null either way.
        if (rejectStatus) {
            setOnClickListener(clickListener);
        } else {
            setOnClickListener(null);
        }
    }

    /**
     * 进入添加状态
     */
    public void setAddStatus(String picPath) {
        // Hides every overlay so the new picture is shown alone; status keeps its old value, so
        // getStutas still reports the last status given to updateStatus.
        addLayout.setVisibility(GONE);
        hintText.setVisibility(GONE);
        photoView.setVisibility(VISIBLE);
        stampText.setVisibility(GONE);
        coverImage.setVisibility(GONE);

        // Loads the picture from a local file path and passes no extra options to the loader.
        FrescoLoader.getInstance().loadImageFromLocalFile(photoView, picPath, null);
    }

    /**
     * Exposes the Fresco view so callers can load or inspect the image themselves.
     */
    public SimpleDraweeView getPhotoView() {
        return photoView;
    }

    /**
     * 返回该图片的状态（未申请、已审核、快过期等）
     */
    public String getStutas() {
        return status;
    }
}
