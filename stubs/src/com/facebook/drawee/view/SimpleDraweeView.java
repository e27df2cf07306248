package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * Stand-in for Fresco's SimpleDraweeView (Fresco's pipeline needs Android-only native code): an
 * ImageView with a hierarchy of placeholder, image and failure image; setImageURI loads the
 * image through Glide.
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
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            hierarchy.reset();
            return;
        }
        Glide.with(getContext()).load(uri).into(new CustomViewTarget<SimpleDraweeView, Drawable>(this) {
            @Override
            protected void onResourceLoading(Drawable placeholder) {
                hierarchy.reset();
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                hierarchy.setImage(resource, 1f, true);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                hierarchy.setFailure(null);
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                hierarchy.reset();
            }
        });
    }
}
