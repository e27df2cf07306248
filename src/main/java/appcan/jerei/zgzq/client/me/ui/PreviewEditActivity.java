/*
 * Pages through the passed images and crops or rotates the one on screen with uCrop. Each button
 * calls startCrop with a ratio and a rotate flag. startCrop turns the current item's path into a
 * source Uri, picks a new cache file as output and launches uCrop. On success, onActivityResult
 * records the output path in the LocalMedia of the page shown at that time and refreshes that
 * page; on failure it shows the error.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.adapter.ImagePreviewAdapter;

import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class PreviewEditActivity extends AppCompatActivity {

    private ViewPager2 viewPager;
    private ImagePreviewAdapter adapter;
    /**
     * Filled from the "media_data" extra, given to the adapter and edited in place by
     * onActivityResult.
     */
    private ArrayList<LocalMedia> mediaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_edit);

        // 接收传入的图片列表
        mediaList = getIntent().getParcelableArrayListExtra("media_data");

        viewPager = findViewById(R.id.view_pager);
        adapter = new ImagePreviewAdapter(this, mediaList);
        viewPager.setAdapter(adapter);

        setupButtons();
    }

    private void setupButtons() {
        // 旋转按钮
        findViewById(R.id.btn_rotate).setOnClickListener(v -> startCrop(0, 0, true));

        // 原图按钮
        findViewById(R.id.btn_original).setOnClickListener(v -> {
            Toast.makeText(this, "恢复原始", Toast.LENGTH_SHORT).show();
        });

        // 自由裁剪
        findViewById(R.id.btn_free).setOnClickListener(v -> startCrop(0, 0, false));

        // 1:1 裁剪
        findViewById(R.id.btn_1_1).setOnClickListener(v -> startCrop(1, 1, false));

        // 3:4 裁剪
        findViewById(R.id.btn_3_4).setOnClickListener(v -> startCrop(3, 4, false));

        // 4:3 裁剪
        findViewById(R.id.btn_4_3).setOnClickListener(v -> startCrop(4, 3, false));
    }

    /**
     * 启动裁剪页面
     */
    private void startCrop(float ratioX, float ratioY, boolean isRotateOnly) {
        int currentPos = viewPager.getCurrentItem();
        LocalMedia media = mediaList.get(currentPos);

        Uri sourceUri;
        String path = media.getAvailablePath();
        if (path.startsWith("content://") || path.startsWith("file://")) {
            sourceUri = Uri.parse(path);
        } else {
            sourceUri = Uri.fromFile(new File(path));
        }

        // 生成输出路径
        String fileName = "crop_" + System.currentTimeMillis() + ".jpg";
        // A millisecond timestamp gives each crop its own file in the cache directory, so earlier
        // results are not overwritten.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), fileName));

        UCrop.Options options = new UCrop.Options();
        // 开启自由裁剪（ratioX 和 ratioY 都为 0 且不是旋转模式）
        options.setFreeStyleCropEnabled(ratioX == 0 && ratioY == 0 && !isRotateOnly);

        // 旋转模式下显示底部控制条
        if (isRotateOnly) {
            options.setHideBottomControls(false);
            options.setAllowedGestures(0, 0, 3); // 定制手势
        }

        UCrop uCrop = UCrop.of(sourceUri, destinationUri);

        if (isRotateOnly) {
            uCrop.withAspectRatio(0,0);
        } else {
            // When both ratio parts are positive the crop box is fixed, for example 3:4 from
            // btn_3_4; free mode passes 0:0 and starts from the source image's own proportions.
            if (ratioX > 0 && ratioY > 0) {
                uCrop.withAspectRatio(ratioX, ratioY);
            } else {
                uCrop.useSourceImageAspectRatio();
            }
        }

        uCrop.withOptions(options);
        // Launches with UCrop.REQUEST_CROP, the code checked in onActivityResult.
        uCrop.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                // The page is read again here, on the assumption that it is still the one shown
                // when the crop started.
                int currentPos = viewPager.getCurrentItem();
                LocalMedia media = mediaList.get(currentPos);

                // 更新媒体信息
                media.setCut(true);
                media.setCutPath(resultUri.getPath());
                media.setCompressed(false); // 裁剪后通常需要重新压缩
                media.setCompressPath(null);

                // 刷新适配器
                adapter.notifyItemChanged(currentPos);

                Toast.makeText(this, "编辑成功", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                cropError.printStackTrace();
                Toast.makeText(this, "裁剪出错: " + cropError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
