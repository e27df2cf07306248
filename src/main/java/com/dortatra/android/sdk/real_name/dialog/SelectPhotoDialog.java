/*
 * Each call to show builds a new three-item AlertDialog list and maps the tapped index to one of
 * the listener's three callbacks. Every path calls the listener, so it must not be null. The back
 * key or a touch outside the dialog reaches onCancel through the cancel listener.
 */
package com.dortatra.android.sdk.real_name.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks where a photo for the page comes from: the camera or the album; cancelling (or closing the
 * dialog) tells onCancel.
 */
public class SelectPhotoDialog {

    private final Activity activity;
    private final OnSelectListener listener;

    public SelectPhotoDialog(Activity activity, OnSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into the items array: 0 is the camera, 1 the album,
                        // and anything else (that is, 2) the cancel item.
                        if (which == 0) {
                            listener.onTakePhoto();
                        } else if (which == 1) {
                            listener.onPickFromAlbum();
                        } else {
                            listener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public interface OnSelectListener {
        void onTakePhoto();

        void onPickFromAlbum();

        void onCancel();
    }
}
