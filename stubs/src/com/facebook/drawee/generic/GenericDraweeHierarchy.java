package com.facebook.drawee.generic;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Stand-in for Fresco's GenericDraweeHierarchy (Fresco's pipeline needs Android-only native
 * code). It shows the placeholder on its view until another image is set there, gives each image
 * its scale type, and clips the view to a circle or rounded corners with a border.
 */
public class GenericDraweeHierarchy {

    private final ImageView view;
    private Drawable placeholder, failure;
    private ScalingUtils.ScaleType actualScale = ScalingUtils.ScaleType.CENTER_CROP, placeholderScale, failureScale;

    public GenericDraweeHierarchy(ImageView view) {
        this.view = view;
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        actualScale = scaleType;
        view.setScaleType(scaleTypeFor(view.getDrawable()));
    }

    public void setPlaceholderImage(Drawable drawable) {
        setPlaceholderImage(drawable, null);
    }

    public void setPlaceholderImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        boolean showing = view.getDrawable() == null || view.getDrawable() == placeholder;
        placeholder = drawable;
        placeholderScale = scaleType;
        if (showing) {
            view.setImageDrawable(drawable);
        }
    }

    public void setFailureImage(Drawable drawable) {
        setFailureImage(drawable, null);
    }

    /**
     * The failure image is only stored here, and this class never puts it on the view. Fresco's
     * hierarchy shows it by itself when loading fails.
     */
    public void setFailureImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        failure = drawable;
        failureScale = scaleType;
    }

    /** The platform scale type for a drawable shown on the view: the placeholder's, the failure image's or the image's. */
    public ImageView.ScaleType scaleTypeFor(Drawable drawable) {
        // An unset placeholder or failure scale type falls back to the actual image's, CENTER_CROP
        // by default. In Fresco, placeholder and failure images default to CENTER_INSIDE.
        ScalingUtils.ScaleType s = drawable != null && drawable == placeholder ? placeholderScale
                : drawable != null && drawable == failure ? failureScale : null;
        return (s != null ? s : actualScale).toImageViewScaleType();
    }

    public void setRoundingParams(final RoundingParams p) {
        if (p == null) {
            view.setClipToOutline(false);
            view.setForeground(null);
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                int w = v.getWidth(), h = v.getHeight();
                if (p.roundAsCircle) {
                    int d = Math.min(w, h);
                    outline.setOval((w - d) / 2, (h - d) / 2, (w + d) / 2, (h + d) / 2);
                } else if (p.radii[0] == p.radii[1] && p.radii[1] == p.radii[2] && p.radii[2] == p.radii[3]) {
                    outline.setRoundRect(0, 0, w, h, p.radii[0]);
                } else {
                    Path path = new Path();
                    path.addRoundRect(new RectF(0, 0, w, h), corners(p.radii), Path.Direction.CW);
                    outline.setPath(path);
                }
            }
        });
        view.setClipToOutline(true);
        view.invalidateOutline();
        if (p.borderWidth > 0) {
            GradientDrawable border = new GradientDrawable();
            border.setShape(p.roundAsCircle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            border.setCornerRadii(corners(p.radii));
            border.setStroke(Math.round(p.borderWidth), p.borderColor);
            view.setForeground(border);
        } else {
            view.setForeground(null);
        }
    }

    private static float[] corners(float[] r) {
        return new float[]{r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]};
    }
}
