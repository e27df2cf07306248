/*
 * Shows one complaint image full screen and closes on any touch. onCreate inflates the layout,
 * then initView finds the image view and sets the touch handler, and initData loads the URI from
 * the imageuri extra through FrescoLoader. initView must run first because initData configures the
 * view it finds.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.sdk.trade.base.BaseActivity;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 大图查看页面
 * 点击图片可以退出查看页面；
 */
public class ComplaintImagePreviewActivity extends BaseActivity implements View.OnClickListener {

    private SimpleDraweeView imageView;
    private String imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("waybill_complaint_preview"));
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void initView() {
        imageView = (SimpleDraweeView) findView(EUExUtil.getResIdID("waybill_imagepreview"));
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event, including the first press, finishes the page; returning true
                // consumes it.
                finish();
                return true;
            }
        });
    }


    @Override
    protected void initData() {
        imageUri = getIntent().getStringExtra("imageuri");
        // Placeholder and failure image use the same loading drawable, and all three are
        // center-cropped, set before the load starts.
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setPlaceholderImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("contact_img_loading")),
                ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setFailureImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("contact_img_loading")),
                ScalingUtils.ScaleType.CENTER_CROP);
        FrescoLoader.getInstance().loadImageFromWeb(imageView, imageUri, null);
    }

    @Override
    protected void initListener() {

    }
}
