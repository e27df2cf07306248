/*
 * The screen shows the back camera's preview on a SurfaceView and tries to decode every preview
 * frame with a shared ZXing reader. The camera opens only when both the surface exists and the
 * permission is granted. Either surfaceCreated, the permission result or onResume can trigger it,
 * and each path goes through openCamera's guard. The first decoded frame releases the camera and
 * finishes with the text. Pausing or losing the surface releases the camera so it can be reopened
 * later.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import appcan.jerei.zgzq.client.MyApplication;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixsaro.base.activity.BaseActivity;
import com.sh.zsh.code.shqrlibrary.R;

/**
 * Scans a bar or QR code of a part with the back camera and returns its text under the "code1"
 * extra. Without a camera, or without the permission to use it, it says so and the code can be
 * typed instead; back returns nothing.
 */
public class MipcaActivityCaptureCode1 extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * This code marks the camera permission request, so onRequestPermissionsResult can ignore
     * answers to any other request.
     */
    private static final int REQUEST_CAMERA = 301;
    /**
     * One reader is reused for every frame and reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder holder;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        MyApplication.activityList.add(this);
        // The view ids come from the scanning library's R class, under its id_2 group.
        findViewById(R.id_2.capture_imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id_2.preview_view)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The holder is stored before anything else so openCamera can still use it if permission
        // is granted later.
        holder = surfaceHolder;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // The request is asynchronous; its answer arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        // An empty result array, as happens when the dialog is dismissed, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            showMessage("未获得相机权限，请手动输入");
        }
    }

    private void openCamera() {
        // This guard stops a second open while the camera is held, and waits if the surface is not
        // ready yet.
        if (camera != null || holder == null) return;
        try {
            // Camera.open() returns null on a device without a back-facing camera and throws if
            // the camera is busy. Both cases end in the catch block.
            camera = Camera.open();
            if (camera == null) throw new RuntimeException("no back camera");
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Anything half set up is released, so the guard above allows a later retry.
            releaseCamera();
            showMessage("无法打开相机，请手动输入");
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The preview size is read on every frame, so a changed size is picked up.
        Camera.Size size = cam.getParameters().getPreviewSize();
        // The luminance plane alone needs width × height bytes; a 640×480 preview needs at least
        // 307200. A shorter buffer is skipped rather than decoded.
        if (data == null || size == null || data.length < size.width * size.height) return;
        // Only the luminance plane is used, cropped to the full frame and not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // The camera is released before finishing so no further frames reach this callback.
            releaseCamera();
            Intent intent = new Intent();
            intent.putExtra("code1", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException e) {
            // no code in this frame: wait for the next one
        } finally {
            // reset runs in finally, so any state kept from one attempt is cleared whether or not
            // it succeeded.
            reader.reset();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the holder stops onResume and openCamera from using a surface that is gone.
        holder = null;
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps; onResume reopens it.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera reopens only when the surface still exists and permission is held; otherwise
        // surfaceCreated or the permission result will open it.
        if (holder != null && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed before stopping, so no frame arrives while the camera is
            // being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
