/*
 * Crop screen built on uCrop's UCropView. It loads the image named by the "path" extra, sets up a
 * fixed-ratio crop with scaling but no gesture rotation, and lets tagged buttons switch the aspect
 * ratio or rotate by 90 degrees. Confirm writes the crop as JPEG and returns its file path
 * together with the "position" extra through setResult, so the caller can match the result to its
 * source.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import appcan.jerei.zgzq.client.R;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

public class CustomCropActivity extends AppCompatActivity {

    private UCropView uCropView;
    private GestureCropImageView gestureCropImageView;
    private OverlayView overlayView;
    private TextView currentSelectedView;
    private int sourcePosition;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_crop);

        uCropView = findViewById(R.id.ucrop_view);
        iv_back = findViewById(R.id.iv_back);
        gestureCropImageView = uCropView.getCropImageView();
        overlayView = uCropView.getOverlayView();

        // 获取传递的图片路径
        String path = getIntent().getStringExtra("path");
        // Defaults to -1 when absent and is passed back unchanged with the result.
        sourcePosition = getIntent().getIntExtra("position", -1);
        if (path != null) {
            Uri uri;
            // Strings starting with "content" are parsed as content URIs; anything else, e.g.
            // "/storage/x.jpg", is wrapped as a file URI.
            if (path.startsWith("content")) {
                // 系统相册图片
                uri = Uri.parse(path);
            } else {
                // 拍照或自定义图片
                uri = Uri.fromFile(new File(path));
            }
            File dir = getExternalCacheDir();
            // A timestamped name gives every crop session its own output file in the external
            // cache directory.
            Uri tem = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
            try {
                // If loading throws, the trace is printed and the screen stays open with no image;
                // with a null path nothing is loaded at all.
                gestureCropImageView.setImageUri(uri, tem, false);
            } catch (Exception e) {
                e.printStackTrace();


            }
        }


        // 隐藏网格，显示边框
        overlayView.setShowCropGrid(false);
        overlayView.setShowCropFrame(true);

        // 允许缩放，禁止旋转
        gestureCropImageView.setScaleEnabled(true);
        gestureCropImageView.setRotateEnabled(false);
        // The screen starts in fixed-ratio mode, so the frame cannot be dragged freely until
        // "free" is chosen.
        overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE);

        // 确认按钮点击事件
        findViewById(R.id.tv_confirm).setOnClickListener(v -> saveCroppedImage());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 比例和旋转按钮点击事件
    public void onRatioClick(View v) {
        // Only TextViews take part in selection highlighting; the previous one is deselected so at
        // most one shows as selected.
        if (v instanceof android.widget.TextView) {
            if (currentSelectedView != null) currentSelectedView.setSelected(false);
            v.setSelected(true);
            currentSelectedView = (android.widget.TextView) v;
        }
        // Every view wired to this handler needs a String tag; a tag matching no case only
        // re-applies the scale and rotate settings.
        String tag = (String) v.getTag();
        gestureCropImageView.setScaleEnabled(true);
        gestureCropImageView.setRotateEnabled(false);
        switch (tag) {
            case "1:1":
                gestureCropImageView.setTargetAspectRatio(1.0f);
                overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE);
                break;
            case "4:3":
                // Ratios are width over height, so 4f / 3f is about 1.33 and 3f / 4f about 0.75.
                gestureCropImageView.setTargetAspectRatio(4f / 3f);
                overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE);
                break;
            case "3:4":
                gestureCropImageView.setTargetAspectRatio(3f / 4f);
                overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE);
                break;
            case "rotate":
                gestureCropImageView.postRotate(90f);
                // After the 90-degree turn the image is moved and scaled so it again covers the
                // crop frame.
                gestureCropImageView.setImageToWrapCropBounds();
                break;
            case "free":
                gestureCropImageView.setTargetAspectRatio(0f); // 自由比例
                overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_ENABLE);
                break;
            case "original":
                // "free" and "original" both pass 0f and differ only in whether the freestyle crop
                // mode is on.
                gestureCropImageView.setTargetAspectRatio(0f);
                overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE);
                break;
        }
    }

    // 裁剪并保存图片
    private void saveCroppedImage() {
        // Saves at JPEG quality 90; the result is reported asynchronously through the callback,
        // not returned here.
        gestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // 返回裁剪结果
                Intent intent = new Intent();
                // The plain file path of the result URI is returned, not the URI string.
                intent.putExtra("crop_path", resultUri.getPath());
                intent.putExtra("position", sourcePosition);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                // On failure the screen stays open so the user can retry.
                Toast.makeText(CustomCropActivity.this, "裁剪失败: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
