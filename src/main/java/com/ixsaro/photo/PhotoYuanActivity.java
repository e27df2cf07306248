/*
 * Full-screen camera screen that previews the default camera on a SurfaceView and takes one still
 * photo. The surface callback opens and configures the camera when the surface appears and
 * releases it when the surface goes. The shutter calls takepicture, whose JPEG callback rotates,
 * downsizes and re-encodes the picture, writes it to a timestamped file, stores the bytes in
 * datamy, posts them in an ImageEvent and finishes with RESULT_OK. The camera field, shared by all
 * of these paths, is null whenever no camera is open.
 */
package com.ixsaro.photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zaltemex.application.JrApp;
import com.zaltemex.image.JRBitmapUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.ImageEvent;
import com.sh.zsh.ixsaro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

public class PhotoYuanActivity extends BaseActivity {
    private SurfaceView iv_surface;
    /**
     * Set in surfaceCreated and cleared on failure or surface loss; takepicture and onTouchEvent
     * check it before each use.
     */
    private Camera camera;
    private Activity mContext;

    private ImageView iv_fan, iv_photo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_photo);
        iv_surface = findViewById(R.id_2.surfaceview);
        iv_photo = findViewById(R.id_2.iv_photo);
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before capturing so a second tap cannot start another takePicture while
                // one is pending; a capture that fails or finds no camera enables it again.
                iv_photo.setEnabled(false);
                takepicture();
            }
        });
        iv_fan = findViewById(R.id_2.iv_fan);
        iv_fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult is called on this path, so the caller receives the default
                // RESULT_CANCELED.
                datamy = null;
                finish();
            }
        });
        mContext = this;
        init();
    }

    public void init() {
        SurfaceHolder holder = iv_surface.getHolder();
        // Fixes the surface buffer at 176x155 pixels whatever size the view is laid out at, and
        // the system scales it to fit the view.
        holder.setFixedSize(176, 155);
        holder.setKeepScreenOn(true);
        // Push buffers were required for camera preview on early Android versions; from API 11 on
        // this call is ignored.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(new MySurfaceCallback());
    }

    private final class MySurfaceCallback implements SurfaceHolder.Callback {
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

                wm.getDefaultDisplay();
                // Opens the first back-facing camera; on a device without one it returns null, and
                // the next call throws into the catch below.
                camera = Camera.open();

                Camera.Parameters parameters = camera.getParameters();
                // 设置大小和质量
                parameters.setJpegQuality(80);
                parameters.setPictureSize(1024, 768);
                try {
                    camera.setParameters(parameters);
                } catch (RuntimeException e) {
                    // A camera without the 1024x768 size refuses them and keeps its own.
                    e.printStackTrace();
                }
                // Turns only the on-screen preview to portrait; captured pictures keep the sensor
                // orientation, which is why onPictureTaken rotates them by 90 degrees.
                camera.setDisplayOrientation(90);

                camera.setPreviewDisplay(iv_surface.getHolder());
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                showMessage("无法打开相机");
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // Frees the camera when the surface goes; later shutter taps then find camera null and
            // simply re-enable the button.
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 触摸屏幕时自动对焦
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (camera != null) {
            // Focus is requested for each touch event that reaches the activity and is cancelled
            // as soon as it reports, whether it succeeded or not.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean success, Camera camera) {
                    camera.cancelAutoFocus();
                }
            });
        }
        return super.onTouchEvent(event);
    }

    public void takepicture()
    {
        // With no open camera the shutter is enabled again at once so the user can retry.
        if (camera == null) {
            iv_photo.setEnabled(true);
            return;
        }
        // Only the JPEG callback is passed; the platform stops the preview after a capture, so
        // both the success path and the catch restart it.
        camera.takePicture(null, null, new MyPictureCallback());// 得到相片的byte[]数据后交给MyPictureCallback处理
    }


    private final class MyPictureCallback implements Camera.PictureCallback {

        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                // data是字节数据，将其解析成位图
                Bitmap bitmap = Bytes2Bimap(data);

                Matrix matrix = new Matrix();

                int width = bitmap.getWidth();

                int height = bitmap.getHeight();

                matrix.setRotate(90f);

                Log.d("TAG", "width " + width);
                Log.d("TAG", "height " + height);
                // A 90-degree turn swaps the sides, so a 1024x768 picture comes out 768x1024.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                // 压缩大小
                bitmap = compressByBitmapSize(bitmap);
                // The PNG encoding gives the bytes that go to the file, to datamy and to the
                // event.
                byte[] rawImage = Bitmap2Bytes(bitmap);

                // 获取要存到本地的图片的文件目录
                final File dirpath = new File(JrApp.getContext().getExternalFilesDir
                        (Environment.DIRECTORY_PICTURES).toString() + "/image/");

                if (!dirpath.exists()) { // 如果目录不存在,创建
                    dirpath.mkdirs();
                }
                // Millisecond timestamps as names keep successive captures from overwriting one
                // another.
                final File myImgFile = new File(dirpath, System.currentTimeMillis() + ".jpg");

                FileOutputStream opimg = new FileOutputStream(myImgFile);
                try {
                    opimg.write(rawImage);
                } finally {
                    opimg.close();
                }

                camera.startPreview();
                datamy = rawImage;

                // Subscribers get the very array stored in datamy, so a change to its contents in
                // one place shows in the other.
                EventBus.getDefault().post(
                        new ImageEvent(rawImage)
                );

                // Only a result code is set; the picture reaches other code through datamy, the
                // file and the event, not through an Intent.
                PhotoYuanActivity.this.setResult(RESULT_OK);
                PhotoYuanActivity.this.finish();

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in decoding, scaling or writing lands here and leaves the screen
                // open so that another capture can be tried.
                iv_photo.setEnabled(true);
                if (PhotoYuanActivity.this.camera != null) {
                    PhotoYuanActivity.this.camera.startPreview();
                }
            }
        }
    }


    /**
     * 字节流转图片解析
     */
    @Override
    public Bitmap Bytes2Bimap(byte[] b) {
        // An empty array gives null; onPictureTaken then fails at getWidth, and its catch
        // re-enables the shutter.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }


    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap compressByBitmapSize(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The JPEG is encoded only to measure its size; these bytes are then discarded.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // 返回Kb做单位
        double length = bytes.length / 1024;
        if (length > 100) {
            // Dividing both sides by sqrt(length/120) scales the pixel count by 120/length: 480 KB
            // gives i = 4 and sqrt = 2, so 1024x768 becomes 512x384.
            double i = length / 120;
            double sqrt = Math.sqrt(i);
            Bitmap zoomed = JRBitmapUtils.zoomImage(bmp, bmp.getWidth() / sqrt, bmp.getHeight() / sqrt);
            // The input is recycled only when a scaled copy is returned, so callers must not touch
            // the argument after getting a different bitmap back.
            bmp.recycle();
            return zoomed;
        }
        return bmp;
    }

}
