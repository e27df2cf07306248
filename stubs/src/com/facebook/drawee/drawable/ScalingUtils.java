package com.facebook.drawee.drawable;

import android.widget.ImageView;

/** Stand-in for Fresco's ScalingUtils (Fresco's pipeline needs Android-only native code): how the image fills its view. */
public class ScalingUtils {

    public static final class ScaleType {
        public static final ScaleType FIT_XY = new ScaleType(ImageView.ScaleType.FIT_XY);
        public static final ScaleType CENTER_CROP = new ScaleType(ImageView.ScaleType.CENTER_CROP);

        final ImageView.ScaleType imageViewScaleType;

        private ScaleType(ImageView.ScaleType imageViewScaleType) {
            this.imageViewScaleType = imageViewScaleType;
        }

        /** The platform's scale type that does the same. */
        public ImageView.ScaleType toImageViewScaleType() {
            return imageViewScaleType;
        }
    }
}
