package com.yalantis.ucrop.callback;

import android.net.Uri;

/** Stand-in for uCrop's BitmapCropCallback (the fork the code uses is not served): where the crop went. */
public interface BitmapCropCallback {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
