/*
 * Capture callback: success passes the saved file and its bitmap, failure an error text.
 */
package com.ixsaro.photo;

import android.graphics.Bitmap;

import java.io.File;

public interface CameraTakeListener {

    void onSuccess(File imgFile, Bitmap bitmap);

    void onFail(String error);
}
