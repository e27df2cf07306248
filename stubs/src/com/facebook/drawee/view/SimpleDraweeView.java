package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * Stand-in for Fresco's SimpleDraweeView (Fresco's pipeline needs Android-only native code): an
 * ImageView whose hierarchy gives the placeholder and each image set on it their scale type and
 * rounding. Images are set on it by the SDK's own loader.
 */
public class SimpleDraweeView extends ImageView {

    private final GenericDraweeHierarchy hierarchy;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hierarchy = new GenericDraweeHierarchy(this);
        setScaleType(hierarchy.scaleTypeFor(getDrawable()));
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (hierarchy != null) {
            setScaleType(hierarchy.scaleTypeFor(drawable));
        }
    }
}
